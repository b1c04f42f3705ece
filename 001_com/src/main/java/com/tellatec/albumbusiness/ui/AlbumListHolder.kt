/*
 * Holds the views of one lesson row and fills them from a Lesson in bind. bind first sets the
 * index, title and duration, then picks the watch-status label and colours from study_status, then
 * applies the access state. In that last step type 2 shows the try icon, otherwise hasBuy 2 shows
 * a lock and hides the label. Status 2 then overrides both with the mask and the lock. Later steps
 * overwrite earlier ones, so the order of these blocks decides what a row shows.
 */
package com.tellatec.albumbusiness.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tellatec.albumbusiness.R
import com.tellatec.albumbusiness.data.model.VideoDirectoryResponse
import com.tellatec.helper.setGone
import com.tellatec.helper.setVisible

open class AlbumListHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val tvIndex: TextView
    private val tvTitle: TextView
    private val tvTime: TextView
    private val tvLookStatus: TextView
    private val ivTry: ImageView
    private val ivRight: ImageView
    private val tvMask: TextView

    init {
        tvIndex = itemView.findViewById(R.id.tv_index_left)
        tvTitle = itemView.findViewById(R.id.tv_name)
        tvTime = itemView.findViewById(R.id.tv_time)
        tvLookStatus = itemView.findViewById(R.id.tv_look_status)
        ivTry = itemView.findViewById(R.id.content_item_try)
        ivRight = itemView.findViewById(R.id.content_item_arrow)
        tvMask = itemView.findViewById(R.id.content_item_tv_mask)
    }

    /**
     * 将百分比进度转换为 整数
     */
    private fun calculatePercentage(content: String): String {
        // Keeps only the text before the first dot without rounding, so "45.67" becomes "45" and
        // "80" stays "80".
        val list = content.split(".")
        return if (list.isEmpty()) {
            "0"
        } else {
            list[0]
        }

    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun bind(position: Int, item: VideoDirectoryResponse.Lesson) {
        // position is zero-based, so the first row shows 1.
        tvIndex.text = (position + 1).toString()
        tvTitle.text = item.name
        tvTime.text = "时长：${item.duration}"
        // Statuses 2 and 4 both show the progress percentage, and 4 also colours the title with
        // the primary colour; 1 and 3 show fixed labels.
        when (item.study_status) {
            1 -> {
                tvLookStatus.setVisible()
                tvLookStatus.setTextColor(context.getColor(R.color.color_FF9170))
                tvLookStatus.text = "未观看"
                tvTitle.setTextColor(context.getColor(R.color.color_333333))
            }
            2 -> {
                tvLookStatus.setVisible()
                tvLookStatus.setTextColor(context.getColor(R.color.colorPrimary))
                tvLookStatus.text = "已观看${calculatePercentage(item.progress)}%"
                tvTitle.setTextColor(context.getColor(R.color.color_333333))
            }
            3 -> {
                tvLookStatus.setVisible()
                tvLookStatus.setTextColor(context.getColor(R.color.color_999999))
                tvLookStatus.text = "已看完"
                tvTitle.setTextColor(context.getColor(R.color.color_333333))
            }

            4 -> {
                tvLookStatus.setVisible()
                tvLookStatus.setTextColor(context.getColor(R.color.colorPrimary))
                tvLookStatus.text = "已观看${calculatePercentage(item.progress)}%"
                tvTitle.setTextColor(context.getColor(R.color.colorPrimary))
            }
        }
        // type 2 is checked before hasBuy, so a type 2 lesson keeps the try icon and arrow even
        // when hasBuy is 2.
        if (2 == item.type) {
            ivTry.setVisible()
            ivRight.setImageResource(R.drawable.icon_video_directory_right_arrow)
        } else if (2 == item.hasBuy) {
            ivTry.setGone()
            ivRight.setImageResource(R.drawable.icon_video_directory_status_lock)
            tvTitle.setTextColor(context.getColor(R.color.color_999999))
            tvLookStatus.setGone()
        } else {
            ivTry.setGone()
            ivRight.setImageResource(R.drawable.icon_video_directory_right_arrow)
        }
        // status 为 2 时显示锁定
        if (2 == item.status) {
            // This runs after the type and hasBuy block, so it replaces that block's icon, title
            // colour and label, even for type 2 lessons.
            tvMask.setVisible()
            ivTry.setGone()
            ivRight.setImageResource(R.drawable.icon_video_directory_status_lock)
            tvTitle.setTextColor(context.getColor(R.color.color_999999))
            tvLookStatus.setGone()
        } else {
            // The mask is hidden explicitly because a recycled holder may still show it from an
            // earlier row.
            tvMask.setGone()
        }
    }

    private val context: Context
        get() = itemView.context

    /**
     * Exposes the whole row so the adapter can attach its tap handler to it.
     */
    val clickView: View
        get() = itemView
}
