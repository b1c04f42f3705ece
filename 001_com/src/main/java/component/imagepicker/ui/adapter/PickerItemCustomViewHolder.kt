/*
 * Holder for rows that are neither photo nor video, keeping only the image view found at creation.
 */
package component.imagepicker.ui.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import component.imagepicker.R

class PickerItemCustomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * 初始化的时候控件findViewById
     */
    val ivImage: ImageView = itemView.findViewById(R.id.image)
}
