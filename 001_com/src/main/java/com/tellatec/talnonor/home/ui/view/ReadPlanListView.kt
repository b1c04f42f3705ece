/*
 * A titled wrapper around a vertical RecyclerView of ReadPlanItem rows driven by ReadPlanAdapter.
 * setData feeds the list and hides the whole view when there is nothing to show, and start-study
 * clicks from the adapter are forwarded to whichever listener the host set last.
 */
package com.tellatec.talnonor.home.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tellatec.talnonor.R
import com.tellatec.talnonor.home.adapter.ReadPlanAdapter
import com.tellatec.talnonor.home.data.model.ReadPlanItem

/**
 * 功能描述：学习闭环-我的计划里面计划（下面挨个展示具体的”只读计划“，点击对应的开始学习）UI
 */
class ReadPlanListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val titleView: TextView
    private val recyclerView: RecyclerView
    private val adapter = ReadPlanAdapter()

    //点击[开始学习]事件回调
    private var startStudyListener: ((ReadPlanItem) -> Unit)? = null

    init {
        // The layout has to be inflated into this view first, since both views below are found
        // inside read_plan_list_view.
        inflate(context, R.layout.read_plan_list_view, this)
        titleView = findViewById(R.id.tv_study_plan_list_title)
        recyclerView = findViewById(R.id.rv_study_plan_list)

        // 初始化RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter

        // 设置点击事件
        setupClickListeners()
    }

    /**
     * A null list hides the view and leaves the adapter's earlier rows in place; an empty list
     * also hides the view but is still passed to the adapter.
     */
    fun setData(planList: List<ReadPlanItem>?) {
        visibility = if (planList.isNullOrEmpty()) View.GONE else View.VISIBLE
        planList?.let {
            adapter.setData(it)
        }
    }

    /**
     * Registered once from init; the lambda reads startStudyListener at click time, so a listener
     * set later still gets clicks, and clicks before any is set are dropped.
     */
    private fun setupClickListeners() {
        adapter.setOnStartStudyClickListener { planItem ->
            startStudyListener?.invoke(planItem)
        }
    }
    fun setOnStartStudyClickListener(listener: (ReadPlanItem) -> Unit) {
        startStudyListener = listener
    }


    fun setTitle(title: String) {
        titleView.text = title
    }

}
