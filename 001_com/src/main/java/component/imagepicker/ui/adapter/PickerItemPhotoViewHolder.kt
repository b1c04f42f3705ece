/*
 * Holder for a photo row, keeping the image and its check mark so the adapter can load the picture
 * and set the selected state.
 */
package component.imagepicker.ui.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import component.imagepicker.R
import component.imagepicker.zoom.CheckView

class PickerItemPhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * 初始化的时候控件findViewById
     */
    val ivImage: ImageView = itemView.findViewById(R.id.image)
    val checkView: CheckView = itemView.findViewById(R.id.checkView)
}
