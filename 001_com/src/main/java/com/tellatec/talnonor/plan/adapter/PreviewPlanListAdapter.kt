/*
 * Shows a read-only preview of study plan items in a RecyclerView, each with a rounded cover
 * image, the course name, a tag and up to three detail rows that are rebuilt on every bind. Tag
 * text and study suggestion text come from static helpers on PlanListAdapter. Only the schedule
 * row's edit control is live, and it sends the item and its bound position to clickListener.
 */
package com.tellatec.talnonor.plan.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tellatec.commonservice.DebouncedClickListener
import com.tellatec.helper.ViewOutlineUtil
import com.tellatec.helper.loadRounded
import com.tellatec.talnonor.R
import com.tellatec.talnonor.plan.data.model.PlanListItemEntity

class PreviewPlanListAdapter(
    val list: MutableList<PlanListItemEntity>,
    val clickListener: (PlanListItemEntity, Int) -> Unit
) : RecyclerView.Adapter<PreviewPlanListAdapter.PlanViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_plan_edit, parent, false)
        return PlanViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
        val itemData = list[position]
        // The bottom view is shown only on the last item, so with 4 items only position 3 shows
        // it.
        holder.bottomView.visibility = if (position == list.size - 1) View.VISIBLE else View.GONE
        holder.courseName.text = itemData.course_name
        PlanListAdapter.bindTagInfo(holder.planType, itemData)
        holder.courseImage.loadRounded(itemData.cover_pic, 10)

        // Holders are recycled, so the old rows must be removed first or each rebind would stack
        // more rows under the item.
        holder.subRoot.removeAllViews()
        // All three rows are inflated and filled on every bind, even when the suggestion row is
        // never attached.
        val subView1 = LayoutInflater.from(holder.itemView.context).inflate(R.layout.item_plan_edit_sub, holder.subRoot, false)
        val subView2 = LayoutInflater.from(holder.itemView.context).inflate(R.layout.item_plan_edit_sub, holder.subRoot, false)
        val subView3 = LayoutInflater.from(holder.itemView.context).inflate(R.layout.item_plan_edit_sub, holder.subRoot, false)

        // The suggestion row is added only when study_suggest is non-empty, so an item shows two
        // or three rows, always in the order suggestion, frequency, schedule.
        if(!TextUtils.isEmpty(itemData.study_suggest)) {
            holder.subRoot.addView(subView1)
        }
        holder.subRoot.addView(subView2)
        holder.subRoot.addView(subView3)

        subView1.findViewById<TextView>(R.id.item_plan_sub_title).text = "学习建议"
        PlanListAdapter.bindStudySuggest(subView1.findViewById<TextView>(R.id.item_plan_sub_content), itemData)
        subView1.findViewById<View>(R.id.item_plan_sub_edit).visibility = View.GONE

        subView2.findViewById<TextView>(R.id.item_plan_sub_title).text = "建议学习频次"
        subView2.findViewById<TextView>(R.id.item_plan_sub_content).text = itemData.learn_frequency
        subView2.findViewById<View>(R.id.item_plan_sub_edit).visibility = View.GONE

        subView3.findViewById<TextView>(R.id.item_plan_sub_title).text = "学习安排"
        subView3.findViewById<TextView>(R.id.item_plan_sub_content).text = itemData.week_days
        // Only the schedule row is editable
        subView3.findViewById<View>(R.id.item_plan_sub_edit).apply {
            visibility = View.VISIBLE
            setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View) {
                    // The position captured during this bind is passed along with the item.
                    clickListener(itemData, position)
                }
            })
        }

        ViewOutlineUtil.setGone(holder.delete)
        ViewOutlineUtil.setGone(holder.deleteRoot)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Looks up each child view once when the item view is inflated, so binds reuse these
     * references.
     */
    class PlanViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val bottomView: View = itemView.findViewById(R.id.item_plan_edit_bottom)
        val courseImage: ImageView = itemView.findViewById(R.id.item_plan_course_img)
        val planType: TextView = itemView.findViewById(R.id.item_plan_edit_type)
        val courseName: TextView = itemView.findViewById(R.id.item_plan_edit_course_name)
        val subRoot: LinearLayout = itemView.findViewById(R.id.item_plan_edit_sub_root)
        val deleteRoot: View = itemView.findViewById(R.id.item_plan_edit_delete)
        val delete: TextView = itemView.findViewById(R.id.common_round_btn)
    }
}
