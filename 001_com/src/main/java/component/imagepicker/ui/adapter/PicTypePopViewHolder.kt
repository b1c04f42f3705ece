/*
 * Holds the four views of one directory row, looked up once when the row is created, so each bind
 * sets cover, name, count and mark without searching again.
 */
package component.imagepicker.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import component.imagepicker.R

class PicTypePopViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val albumCover: ImageView = itemView.findViewById(R.id.album_cover)
    val albumName: TextView = itemView.findViewById(R.id.album_name)
    val albumMediaCount: TextView = itemView.findViewById(R.id.album_media_count)
    val albumMediaSelect: ImageView = itemView.findViewById(R.id.album_media_select)
}
