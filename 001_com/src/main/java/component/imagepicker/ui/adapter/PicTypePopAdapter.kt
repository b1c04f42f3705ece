/*
 * Shows the picker's directories, one row each with a cover loaded through Glide, a name and an
 * item count, and marks one row as selected. Tapping a row stores its position, rebinds every row
 * so only that row shows the select mark, and then hands the tapped directory to the listener.
 * Selection state lives only in this adapter and starts on the first row.
 */
package component.imagepicker.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.picker.PickerTypeListener
import com.bumptech.glide.Glide
import component.imagepicker.R
import component.imagepicker.model.PickerDirectoryBean

class PicTypePopAdapter(
    val data: List<PickerDirectoryBean>,
    private val clickListener: PickerTypeListener
) : RecyclerView.Adapter<PicTypePopViewHolder>() {

    /**
     * Index of the marked row; it starts at 0, so the first directory looks selected before any
     * tap.
     */
    private var selectPosition = 0
    private fun setSelectPosition(position: Int) {
        selectPosition = position
        // A full refresh is used because both the old and the new selected row must redraw their
        // mark.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PicTypePopViewHolder {
        return PicTypePopViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.picker_item_type_view,
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: PicTypePopViewHolder, position: Int) {
        Glide.with(holder.albumCover).load(data[position].directoryCover)
            .into(holder.albumCover)
        holder.albumName.text = data[position].directoryName
        when (position) {
            0 -> {
                // The first directory may start with a camera entry (type 2), which is not counted
                if (data[position].data.size > 0 && data[position].data.get(0).fileType == 2) {
                    // Example: a first directory holding a camera entry plus 9 media items has
                    // size 10 and shows 9.
                    holder.albumMediaCount.text =
                        (data[position].data.size - 1).toString()
                } else {
                    holder.albumMediaCount.text = data[position].data.size.toString()
                }
            }
            else -> holder.albumMediaCount.text = data[position].data.size.toString()
        }

        holder.itemView.setOnClickListener {
            setSelectPosition(position)
            clickListener.onTypeClickListener(data[position])
        }
        if (selectPosition == position) {
            holder.albumMediaSelect.visibility = View.VISIBLE
        } else {
            holder.albumMediaSelect.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
