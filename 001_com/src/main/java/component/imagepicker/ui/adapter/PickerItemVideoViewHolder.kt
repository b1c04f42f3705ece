/*
 * Holder for a video row: image, check mark and duration text, found once at creation and filled
 * in by the adapter on each bind.
 */
package component.imagepicker.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import component.imagepicker.R
import component.imagepicker.zoom.CheckView

class PickerItemVideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * 初始化的时候控件findViewById
     */
    val ivImage: ImageView = itemView.findViewById(R.id.image)
    val checkView: CheckView = itemView.findViewById(R.id.checkView)
    val mItemVideoDuration: TextView = itemView.findViewById(R.id.mItemVideoDuration)
}
