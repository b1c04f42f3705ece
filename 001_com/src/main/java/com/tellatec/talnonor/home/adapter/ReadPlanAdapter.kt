/*
 * Shows a list of read plans through ListAdapter, which diffs each submitted list against the
 * current one and rebinds only changed rows. Items are matched by course_id and count as unchanged
 * when == holds. Each row's click is passed to one adapter-wide listener that is read at click
 * time, so the listener can be set before or after data arrives.
 */
package com.tellatec.talnonor.home.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tellatec.helper.loadAny
import com.tellatec.talnonor.R
import com.tellatec.talnonor.home.data.model.ReadPlanItem

class ReadPlanAdapter : ListAdapter<ReadPlanItem, ReadPlanAdapter.ReadPlanViewHolder>(DIFF_CALLBACK) {
    /**
     * Stays null until setOnStartStudyClickListener is called; clicks before then do nothing.
     */
    private var onStartStudyClickListener: ((ReadPlanItem) -> Unit)? = null

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ReadPlanItem>() {
            override fun areItemsTheSame(oldItem: ReadPlanItem, newItem: ReadPlanItem): Boolean {
                // Row identity rests on course_id alone, so a changed title with the same id is
                // treated as an update to the existing row, not as a removal and insertion.
                return oldItem.course_id == newItem.course_id
            }

            override fun areContentsTheSame(oldItem: ReadPlanItem, newItem: ReadPlanItem): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onBindViewHolder(holder: ReadPlanViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ReadPlanViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_read_plan, parent, false)
        return ReadPlanViewHolder(view)
    }

    fun setData(plans: List<ReadPlanItem>) {
        // ListAdapter computes the diff off the main thread, and resubmitting the same list
        // instance is ignored.
        submitList(plans)
    }

    fun setOnStartStudyClickListener(listener: (ReadPlanItem) -> Unit) {
        this.onStartStudyClickListener = listener
    }

    inner class ReadPlanViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivPlanCover: ImageView = itemView.findViewById(R.id.iv_plan_cover)
        private val tvPlanTitle: TextView = itemView.findViewById(R.id.tv_plan_title)
        private val tvPlanProgress: TextView = itemView.findViewById(R.id.tv_plan_progress)
        private fun setProgressText(completedCount: Int, totalCount: Int) {
            val fullText = "本周计划已完成 $completedCount/$totalCount"
            val spannableString = SpannableString(fullText)
            
            val completedCountStr = completedCount.toString()
            // The prefix holds no digits, so the first match is the completed count, e.g. in
            // "…3/10" only "3" turns red; for 0/0 the span also lands on the first 0.
            val startIndex = fullText.indexOf(completedCountStr)
            if (startIndex != -1) {
                val endIndex = startIndex + completedCountStr.length
                spannableString.setSpan(
                    ForegroundColorSpan(Color.RED), 
                    startIndex, 
                    endIndex, 
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            
            tvPlanProgress.text = spannableString
        }

        fun bind(item: ReadPlanItem) {
            tvPlanTitle.text = item.course_name
            setProgressText(item.completed_week_lesson_number, item.total_week_lesson_number)
            // The text is set before this check, but a total of zero or less hides the progress
            // line entirely.
            tvPlanProgress.visibility = if (item.total_week_lesson_number > 0) View.VISIBLE else View.GONE

            itemView.setOnClickListener {
                // The field is read when the click happens, not at bind time, so a listener set
                // later also reaches rows that are already bound.
                onStartStudyClickListener?.invoke(item)
            }

            ivPlanCover.loadAny(item.course_cover_pic_url, radius = 8)
        }
    }
}
