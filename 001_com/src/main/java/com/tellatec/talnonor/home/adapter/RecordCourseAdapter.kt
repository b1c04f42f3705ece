/*
 * Shows a list of recorded courses, one row per RecordLive, each row holding its own horizontal
 * list of teachers. setData replaces the whole list and redraws every row. Each bind fills the
 * texts, logs a view event and rebuilds the teacher list. A row click logs a click event and then
 * passes the row's item to the callback set through setOnItemClickListener.
 */
package com.tellatec.talnonor.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsEvents
import com.tellatec.helper.loadAny
import com.tellatec.talnonor.R
import com.tellatec.talnonor.home.data.model.RecordLive
import com.tellatec.talnonor.home.data.model.Teacher

class RecordCourseAdapter : RecyclerView.Adapter<RecordCourseAdapter.RecordCourseViewHolder>() {

    /**
     * Owned by the adapter and changed only by setData; view holders also read it to find the last
     * row.
     */
    private val planList = mutableListOf<RecordLive>()
    /**
     * Stays null until setOnItemClickListener is called; clicks are still logged but go nowhere
     * until then.
     */
    private var onItemClickListener: ((RecordLive) -> Unit)? = null

    /**
     * 设置数据
     * @param plans 新的数据列表
     */
    fun setData(plans: List<RecordLive>) {
        // Clearing and then adding copies the elements, so later changes to the caller's list do
        // not change what is shown.
        planList.clear()
        planList.addAll(plans)
        // Every row is rebound, so a row that was last before the update gets its divider back.
        notifyDataSetChanged()
    }

    inner class RecordCourseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvClassName: TextView = itemView.findViewById(R.id.tvClassName)
        private val tvTime: TextView = itemView.findViewById(R.id.tvTime)
        private val teacherList: RecyclerView = itemView.findViewById(R.id.teacherList)
        private val tvNotAddWx: TextView = itemView.findViewById(R.id.tvNotAddWx)
        private val viewDiverLine: View = itemView.findViewById(R.id.viewDiverLine)

        fun bind(item: RecordLive) {
            // Runs on each bind, so a row that scrolls back into view logs the event again.
            AnalyticsEvents.logEventWithParams(
                AnalyticsEvents.topTeacherCouresView,
                mapOf(
                    "Top_teacher_coures_View"
                            to "\u540d\u5e08\u7cbe\u54c1\u8bfe\u6a21\u5757_\u5c55\u793a"
                )
            )
            tvClassName.text = item.course_name
            tvTime.text = item.attend_class_at
            tvNotAddWx.text = item.add_wx_tips_desc
            // Only the value 1 shows the tip; any other value hides it. Both branches set
            // visibility because recycled holders keep the previous row's state.
            if (item.is_show_add_wx_tips == 1) {
                AnalyticsEvents.logEventWithParams(
                    AnalyticsEvents.topTeacherCouresView,
                    mapOf(
                        "Top_teacher_coures_Add_teacher_View"
                                to "\u540d\u5e08\u7cbe\u54c1\u8bfe\u6a21\u5757_\u6dfb\u52a0\u73ed\u4e3b\u4efb\u5c55\u793a"
                    )
                )
                tvNotAddWx.visibility = View.VISIBLE
            } else {
                tvNotAddWx.visibility = View.GONE
            }
            // Keeps the inner horizontal list from joining nested scrolling with the outer list.
            teacherList.isNestedScrollingEnabled = false
            // A new layout manager and TeacherAdapter are made on every bind, so the teacher list
            // always matches the current item.
            teacherList.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(
                itemView.context,
                androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL,
                false
            )
            teacherList.adapter = TeacherAdapter(item.teacher)
            // For example, with 3 rows lastIndex is 2, so only the row at position 2 hides its
            // divider.
            val isLastItem = bindingAdapterPosition == planList.lastIndex
            viewDiverLine.visibility = if (isLastItem) View.GONE else View.VISIBLE

            // Set again on every bind so that a recycled view reports its current item and not an
            // earlier one.
            itemView.setOnClickListener {
                AnalyticsEvents.logEventWithParams(
                    AnalyticsEvents.topTeacherCouresClick,
                    mapOf(
                        "Top_teacher_coures_Click"
                                to "\u540d\u5e08\u7cbe\u54c1\u8bfe\u6a21\u5757_\u70b9\u51fb\u8bfe\u7a0b"
                    )
                )
                onItemClickListener?.invoke(item)
            }
        }
    }

    /**
     * Shows a fixed list of teachers given at construction; it has no way to update that list.
     */
    class TeacherAdapter(val teacherList: List<Teacher>) :
        RecyclerView.Adapter<TeacherAdapter.TeacherViewHolder>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): TeacherViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_teacher, parent, false)
            return TeacherViewHolder(view)
        }

        override fun onBindViewHolder(
            holder: TeacherViewHolder,
            position: Int
        ) {
            holder.bind(teacherList[position])
        }

        override fun getItemCount(): Int = teacherList.size

        inner class TeacherViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val tvTeacherName: TextView = itemView.findViewById(R.id.tvTeacherName)
            private val ivTeacherAvatar: ImageView = itemView.findViewById(R.id.ivTeacherAvatar)

            fun bind(teacher: Teacher) {
                // Shows the avatar cropped to a circle, with a default avatar drawable as the
                // placeholder.
                ivTeacherAvatar.loadAny(
                    data = teacher.avatar,
                    placeholder = R.drawable.ds_icon_avatar_default,
                    circle = true
                )
                tvTeacherName.text = teacher.teacher_name
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecordCourseViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_record_course, parent, false)
        return RecordCourseViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: RecordCourseViewHolder,
        position: Int
    ) {
        holder.bind(planList[position])
    }

    override fun getItemCount(): Int = planList.size

    fun setOnItemClickListener(listener: (RecordLive) -> Unit) {
        onItemClickListener = listener
    }
}
