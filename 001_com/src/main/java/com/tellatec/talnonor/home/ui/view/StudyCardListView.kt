/*
 * Turns the plan sections for the study plan into a flat list of StudyCardItem cards and shows
 * them in a vertical RecyclerView with StudyCardAdapter. Each section's plat_type picks its card
 * kind: 1 gives one read-plan card, 2 one course-list card, 3 one card per camp, and any other
 * value adds nothing. The view hides itself whenever no cards result.
 */
package com.tellatec.talnonor.home.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tellatec.talnonor.R
import com.tellatec.talnonor.home.adapter.StudyCardAdapter
import com.tellatec.talnonor.home.data.model.StudyCardItem
import com.tellatec.talnonor.home.data.model.StudyCardListData
import com.tellatec.talnonor.note.ui.ConfigurableSpaceDecoration

/***
 * 学习闭环-我的计划
 */
class StudyCardListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val adapter = StudyCardAdapter()

    init {
        inflate(context, R.layout.content_recycler_view, this)

        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            // No gap above the first card, 16dp above every other card and 16dp below the last
            // one.
            addItemDecoration(
                ConfigurableSpaceDecoration(
                    topFirstDp = 0,
                    topOtherDp = 16,
                    bottomLastDp = 16,
                    horizontalDp = 0
                )
            )
            // Qualified so the RecyclerView's own adapter property is set from this view's field
            // rather than being assigned to itself.
            adapter = this@StudyCardListView.adapter
        }
    }


    fun setData(planList: List<StudyCardListData>?) {
        // Example: sections of plat_type 1 with two plans, 2 with an empty record list, and 3 with
        // three camps give four cards: one READ_PLAN card holding both plans and three camp cards,
        // while the empty type-2 section yields none.
        val studyCardItems = planList?.flatMap {
            when (it.plat_type) {
                1 -> {
                    if (it.supper_plan_list.isNotEmpty()) {
                        listOf(
                            StudyCardItem(
                                title = it.plat_name,
                                type = StudyCardItem.Companion.CardType.READ_PLAN,
                                dataList = it.supper_plan_list
                            )
                        )
                    } else {
                        emptyList()
                    }
                }

                2 -> {
                    if (it.record_live_list.isNotEmpty()){
                        listOf(
                            StudyCardItem(
                                title = it.plat_name,
                                type = StudyCardItem.Companion.CardType.COURSE_LIST,
                                dataList = it.record_live_list
                            )
                        )
                    }else {
                        emptyList()
                    }
                }

                3 -> {
                    it.toCardItems()
                }

                else -> emptyList()
            }

        } ?: emptyList()

        adapter.setData(studyCardItems)
        // Visibility follows the flattened card list, so a non-empty input whose sections all map
        // to nothing still hides the view.
        visibility =  if (studyCardItems.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Each camp becomes its own card with a one-element dataList and the section's plat_name as
     * title; camp_status 2 selects CAMP_STARTED and any other value CAMP_NOT_STARTED. The 10
     * passed to buildList is only an initial capacity.
     */
    fun StudyCardListData.toCardItems(): List<StudyCardItem<*>> {
        val allSupperPlans = buildList(10) {
            supper_plan_camp.forEach { camp ->
                add(
                    StudyCardItem(
                        title = plat_name,
                        type = if (camp.camp_info.camp_status == 2)
                            StudyCardItem.Companion.CardType.CAMP_STARTED
                        else StudyCardItem.Companion.CardType.CAMP_NOT_STARTED,
                        dataList = listOf(camp)
                    )
                )
            }

        }
        return allSupperPlans
    }
}
