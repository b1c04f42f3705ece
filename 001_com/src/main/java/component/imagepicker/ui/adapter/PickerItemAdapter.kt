/*
 * Shows picker entries where each entry's fileType picks the layout: 0 for a photo, 1 for a video,
 * and anything else for a custom row. Photo and video rows load their image through Glide, show a
 * check mark from the entry's isSelect flag, and report check taps and row taps to one listener.
 * Other rows report only a tap, carrying the entry's cameraType. The caller changes selection
 * through setIsSelect, which writes into the shared list and redraws, and can turn the check marks
 * on or off with isEnabled.
 */
package component.imagepicker.ui.adapter

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.picker.PickerItemListener
import com.bumptech.glide.Glide
import component.imagepicker.R
import component.imagepicker.model.PickerFileItem

class PickerItemAdapter constructor(
        val data: MutableList<PickerFileItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until setOnItemClickListener is called; the safe calls ignore taps made before
     * that.
     */
    private var mOnItemClickListener: ((PickerItemListener))? = null
    /**
     * Applied to the check marks only when a row binds, so a change shows on rows bound
     * afterwards, for example after setIsSelect's refresh.
     */
    private var isEnabled = true
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        when (viewType) {
            0 -> {
                val itemView =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.picker_item_photo_view,
                        parent,
                        false
                    )
                holder = PickerItemPhotoViewHolder(itemView)
            }
            1 -> {
                val itemView =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.picker_item_video_view,
                        parent,
                        false
                    )
                holder = PickerItemVideoViewHolder(itemView)
            }
            else -> {
                val itemView =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.picker_item_custom_view,
                        parent,
                        false
                    )
                holder = PickerItemCustomViewHolder(itemView)
            }
        }
        return holder
    }

    /**
     * Must agree with the when blocks in onCreateViewHolder and onBindViewHolder, or the casts
     * there fail on a holder of the wrong type.
     */
    override fun getItemViewType(position: Int): Int {
        return data[position].fileType
    }

    fun isEnabled(isEnabled: Boolean) {
        this.isEnabled = isEnabled
    }

    override fun getItemCount(): Int {
        return data.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (data[position].fileType) {
            0 -> {
                val photoHolder = holder as PickerItemPhotoViewHolder
                Glide.with(photoHolder.ivImage)
                    .load(data[position].filePath)
                    .into(photoHolder.ivImage)
                photoHolder.checkView.isEnabled = isEnabled
                if (data[position].isSelect) {
                    photoHolder.checkView.isChecked = true
                } else {
                    photoHolder.checkView.isChecked = false
                }
                photoHolder.checkView.setOnClickListener {
                    mOnItemClickListener?.onItemSelectEven(position, data[position])
                }
                holder.itemView.setOnClickListener {
                    mOnItemClickListener?.onItemClickListener(data, position)
                }

            }
            1 -> {
                val videoHolder = holder as PickerItemVideoViewHolder
                Glide.with(videoHolder.ivImage)
                    .load(data[position].filePath)
                    .into(videoHolder.ivImage)
                // The duration is divided by 1000 and read as seconds; example: 65000 becomes 65
                // and shows as 01:05.
                videoHolder.mItemVideoDuration.text =
                    DateUtils.formatElapsedTime((data[position].videoDuration / 1000).toLong())
                videoHolder.checkView.isEnabled = isEnabled
                if (data[position].isSelect) {
                    videoHolder.checkView.isChecked = true
                } else {
                    videoHolder.checkView.isChecked = false
                }
                videoHolder.checkView.setOnClickListener {
                    mOnItemClickListener?.onItemSelectEven(position, data[position])
                }
                holder.itemView.setOnClickListener {
                    mOnItemClickListener?.onItemClickListener(data, position)
                }

            }
            else -> {
                // Custom rows get only this tap handler; nothing is loaded into their image here.
                holder.itemView.setOnClickListener {
                    mOnItemClickListener?.onItemCameraClickListener(data[position].cameraType)
                }
            }
        }
    }


    /**
     * Changes the entry object inside the list passed in, so anyone holding that list sees the new
     * flag, then redraws every row to update the check marks.
     */
    fun setIsSelect(position: Int, isSelect: Boolean) {
        data[position].isSelect = isSelect
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(mOnItemClickListener: PickerItemListener) {
        this.mOnItemClickListener = mOnItemClickListener
    }
}
