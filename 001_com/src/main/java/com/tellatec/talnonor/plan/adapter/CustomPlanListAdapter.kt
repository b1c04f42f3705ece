/*
 * Shows a fixed list of chosen course beans as rounded cards with a title and cover, and reports
 * taps on each card's delete view to the caller. The adapter only reads the list it was built
 * with. For rows to change, the caller must update that list and notify the adapter itself.
 */
package com.tellatec.talnonor.plan.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tellatec.helper.loadRounded
import com.tellatec.helper.setRoundCorners
import com.tellatec.helper.toPixels
import com.tellatec.talnonor.R
import com.tellatec.talnonor.plan.data.model.SelectCourseTabBean

class CustomPlanListAdapter(
    val list: List<SelectCourseTabBean>,
    val clickListener: (bean: SelectCourseTabBean, position: Int) -> Unit
) :
    RecyclerView.Adapter<CustomPlanListAdapter.PlanViewHolder>() {
    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
        val bean = list[position]
        holder.bgRoot.setRoundCorners(16f.toPixels())

        holder.courseName.text = bean.courseName
        holder.courseImage.loadRounded(bean.coverPic, 10)
        // The callback receives the position captured when this row was bound. That position stays
        // the same until the row is bound again, even if the list has shifted.
        holder.deleteRoot.setOnClickListener {
            clickListener.invoke(bean, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder {
        val cell =
            LayoutInflater.from(parent.context).inflate(R.layout.item_custom_plan_course, parent, false)
        return PlanViewHolder(cell)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Looks up the card's views once per inflated row, so binding only sets their content.
     */
    class PlanViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val bgRoot = itemView.findViewById<View>(R.id.item_custom_course_root)
        val courseImage = itemView.findViewById<ImageView>(R.id.iv_cover)
        val courseName = itemView.findViewById<TextView>(R.id.tv_title)
        val deleteRoot = itemView.findViewById<View>(R.id.iv_delete)
    }
}
