/*
 * Binds a general study card: it sets the title, then fills the inner list according to the card
 * type. Reading-plan cards reuse one ReadPlanAdapter per holder. Course-list cards get a new
 * RecordCourseAdapter on every bind. In both cases a click opens the chosen item's route_url
 * through AppRouter.
 */
package com.tellatec.talnonor.home.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tellatec.router.AppRouter
import app.core.AppHolder
import com.tellatec.talnonor.R
import com.tellatec.talnonor.home.data.model.ReadPlanItem
import com.tellatec.talnonor.home.data.model.RecordLive
import com.tellatec.talnonor.home.data.model.StudyCardItem
import com.tellatec.talnonor.note.ui.ConfigurableSpaceDecoration

class StudyCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val tvTitle: TextView = itemView.findViewById(R.id.tv_study_plan_list_title)
    private val rvPlanList: RecyclerView = itemView.findViewById(R.id.rv_study_plan_list)

    /**
     * Created once per holder with its click callback, then reused across binds by calling
     * setData.
     */
    private val readPlanAdapter = ReadPlanAdapter().apply {
        setOnStartStudyClickListener {
            AppRouter.dispatchUrl(AppHolder.getInstance().app, it.route_url)
        }
    }

    fun bind(cardItem: StudyCardItem<*>) {
        tvTitle.text = cardItem.title

        when (cardItem.type) {
            StudyCardItem.Companion.CardType.READ_PLAN -> {
                // The count check stops repeated binds of a recycled holder from stacking spacing
                // decorations.
                if (rvPlanList.itemDecorationCount == 0) {
                    rvPlanList.addItemDecoration(
                        ConfigurableSpaceDecoration(0, 22, 12, 22)
                    )
                }
                // The as? cast with mapNotNull drops entries that are not ReadPlanItem, including
                // nulls.
                readPlanAdapter.setData(
                    cardItem.dataList.mapNotNull { it as? ReadPlanItem }
                )
                // The item animator is removed so that replacing the data does not animate rows.
                rvPlanList.itemAnimator = null
                rvPlanList.adapter = readPlanAdapter
            }
            StudyCardItem.Companion.CardType.COURSE_LIST -> {
                if (rvPlanList.itemDecorationCount == 0) {
                    rvPlanList.addItemDecoration(
                        ConfigurableSpaceDecoration(0, 22, 16, 22)
                    )
                }
                // A new adapter is made per bind, so its data and click callback belong only to
                // this card.
                val courseAdapter = RecordCourseAdapter()
                val list = cardItem.dataList.mapNotNull { it as? RecordLive }
                courseAdapter.setData(list)
                courseAdapter.setOnItemClickListener { model ->
                    AppRouter.dispatchUrl(AppHolder.getInstance().app, model.route_url)
                }
                rvPlanList.itemAnimator = null
                rvPlanList.adapter = courseAdapter
            }
            else -> {
                // do nothing
            }
        }
    }
}
