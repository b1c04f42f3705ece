/*
 * A course picker with a horizontal tab strip and a vertical course list. setData regroups the
 * response: allDataMap keeps the full list under ALL_DATA_KEY plus one sublist per tag built from
 * the same bean objects, and tabLists holds a synthetic "全部" tab followed by the server's
 * tag_sort. Tapping a tab swaps the course list to that tag's sublist. Tapping a course toggles
 * its id in allSelectSet, up to a cap, and reports the count through selectCountCallback.
 * getSelectCourseIds turns the selected ids into a comma-joined string.
 */
package com.tellatec.talnonor.plan.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsEvents
import app.core.Logger
import app.core.ToastUtils2
import com.tellatec.commonservice.StudyConfigs
import com.tellatec.talnonor.R
import com.tellatec.talnonor.plan.adapter.CourseItemAdapter
import com.tellatec.talnonor.plan.adapter.SelectCourseTabAdapter
import com.tellatec.talnonor.plan.data.model.SelectCourseResponse
import com.tellatec.talnonor.plan.data.model.SelectCourseTabBean
import com.tellatec.talnonor.plan.vm.PlanningSelectViewModel

class PlanSelectCourseView : FrameLayout {
    // 选中的tab index
    private var selectedTabIndex = 0

    //课程列表
    private var itemRecyclerView: RecyclerView? = null

    //tab列表
    private var tabRecyclerView: RecyclerView? = null

    //全部分类数据
// Key: 用于区分的标签 (tag), Value: 该标签下的课程列表
    val allDataMap: MutableMap<String, MutableList<SelectCourseTabBean>> = mutableMapOf()

    //tab数据
    val tabLists = mutableListOf<SelectCourseTabBean>()

    //已选
    val allSelectSet = mutableSetOf<String>()

    //selectCourseIds
    fun getSelectCourseIds(): String {
        return joinSelectedIds()
    }

    /**
     * 获取已选中课程ID，拼接成字符串,使用逗号分隔；例如["1","2","3"]->"1,2,3"
     */
    private fun joinSelectedIds(): String {
        // An empty selection returns "" at once. Otherwise ids come out in insertion order,
        // because mutableSetOf keeps order: {"1","2","3"} builds "1,2,3," and the trailing comma
        // is cut off below.
        if (allSelectSet.isEmpty()) {
            return ""
        }
        val sb = StringBuilder("")
        allSelectSet.forEach {
            sb.append(it + ",")
        }
        val str = sb.toString()
        return if (str.isNotEmpty()) {
            sb.substring(0, sb.length - 1)
        } else {
            ""
        }
    }

    //adapter
    private var courseAdapter: CourseItemAdapter? = null
    private var tabAdapter: SelectCourseTabAdapter? = null

    /**
     * 选择的课程数量回调
     */
    var selectCountCallback: ((Int) -> Unit)? = null

    constructor(context: Context?) : super(context!!) {
        initViews()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initViews()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    /**
     * 构建单元列表数据
     */
    private fun buildTabData(selectCourseResponse: SelectCourseResponse) {
        // The response's own list object is stored as the full list, so the per-tag buckets and
        // the full list share the same bean instances.
        val allItems: List<SelectCourseTabBean> = selectCourseResponse.list
        // Clearing here means every setData starts fresh: no selected ids, and tab index 0
        // selected.
        allDataMap.clear()
        tabLists.clear()
        allSelectSet.clear()
        selectedTabIndex = 0
        //先全量
        allDataMap[PlanningSelectViewModel.ALL_DATA_KEY] = allItems as MutableList<SelectCourseTabBean>
        // Groups by tag. For A(x), B(y), C(x) the map becomes {ALL:[A,B,C], x:[A,C], y:[B]}.
        allItems.forEach { item ->
            val tagKey = item.tag
            val currentList = allDataMap[tagKey]
            if (currentList == null) {
                allDataMap[tagKey] = mutableListOf(item)
            } else {
                currentList.add(item)
            }
        }
        // The synthetic tab sits at index 0 and starts selected, matching selectedTabIndex = 0.
        val allTab = SelectCourseTabBean()
        allTab.tag = PlanningSelectViewModel.ALL_DATA_KEY
        allTab.tagName = "全部"
        allTab.isSelected = true
        tabLists.add(allTab)
        tabLists.addAll(selectCourseResponse.tag_sort)
    }

    private fun initViews() {
        val view = LayoutInflater.from(context).inflate(R.layout.plan_select_course_view, this, true)
        tabRecyclerView = view.findViewById(R.id.rv_tab)
        itemRecyclerView = view.findViewById(R.id.rv_item)

        // At construction tabAdapter is still null, so this only sets the layout manager; the
        // adapter is attached when setData calls it again.
        initTabList()
    }

    /**
     * 设置数据
     */
    fun setData(originalData: SelectCourseResponse, isSmallLayout: Boolean = false) {
        buildTabData(originalData)
        // Adapters are created only on the first setData, so isSmallLayout from later calls has no
        // effect.
        if (tabAdapter == null) {
            tabAdapter = SelectCourseTabAdapter(isSmallLayout)
            initTabList()
        }
        tabAdapter?.submitList(tabLists)
        tabAdapter?.notifyDataSetChanged()

        if (courseAdapter == null) {
            courseAdapter = CourseItemAdapter(isSmallLayout)
            initItemList()
        }
        // After new data the list always shows every course, in line with the reset to the "全部"
        // tab.
        courseAdapter?.submitList(allDataMap[PlanningSelectViewModel.ALL_DATA_KEY])
        courseAdapter?.notifyDataSetChanged()
    }

    private fun initItemList() {
        // The selection cap is read from StudyConfigs.Defaults.maxRetries.
        val max = StudyConfigs.Defaults.maxRetries
        val layoutManager = LinearLayoutManager(context)
        itemRecyclerView?.layoutManager = layoutManager
        // RecyclerView requires stable ids to be set before the adapter is attached, otherwise it
        // throws IllegalStateException.
        courseAdapter?.setHasStableIds(true)
        itemRecyclerView?.adapter = courseAdapter
        courseAdapter?.setItemClick { bean, i ->
            if (bean.isCanChoose) {
                // The click event is logged for every tap on a choosable course, before the cap
                // check.
                val params: Map<String, String> = mapOf(
                    "My_Purchased_Courses_Course_Card_Click" to "我的已购课程_课程卡片_点击"
                )
                AnalyticsEvents.logEventWithParams(AnalyticsEvents.studyPlanClickEvent, params)
                val selectCount = allSelectSet.size
                //如果是选中操作要判断选择的个数
                if (!bean.isSelected && selectCount >= max) {
                    // Only new selections are capped; deselecting is always allowed. With a cap of
                    // 3 and 3 selected, tapping an unselected course shows this toast and changes
                    // nothing.
                    ToastUtils2.showToast("一次最多选择${max}门课程")
                    return@setItemClick
                }
                //选中还是未选中变换
                if (bean.isSelected) {
                    allSelectSet.remove(bean.courseId)
                } else {
                    allSelectSet.add(bean.courseId)
                }
                //同时需要变更列表中的内容
                allDataMap[PlanningSelectViewModel.ALL_DATA_KEY]?.forEach {
                    // The flag is flipped on every bean in the full list with this courseId.
                    // Because tag lists hold the same objects, the list being shown updates too.
                    if (it.courseId == bean.courseId) {
                        it.isSelected = !it.isSelected
                    }
                }
                // Only the tapped row is redrawn, with the bean as payload.
                courseAdapter?.notifyItemChanged(i, bean)
                selectCountCallback?.invoke(allSelectSet.size)
            }
            // This runs for every tap, including courses that cannot be chosen.
            Logger.e("成功${allSelectSet.size}")
        }
    }

    private fun initTabList() {
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        tabRecyclerView?.layoutManager = linearLayoutManager
        tabRecyclerView?.adapter = tabAdapter
        tabAdapter?.setItemClick { tabData, i ->
            if (selectedTabIndex != i) {
                // Only the old and new tab rows are redrawn, and selectedTabIndex keeps pointing
                // at the highlighted tab.
                tabLists[selectedTabIndex].isSelected = false
                tabAdapter?.notifyItemChanged(selectedTabIndex)
                tabLists[i].isSelected = true
                tabAdapter?.notifyItemChanged(i)
                selectedTabIndex = i
            }
            // For "全部" this is the full list; a tag in tag_sort with no courses has no bucket and
            // yields null.
            val dataList = allDataMap[tabData.tag]
            courseAdapter?.submitList(dataList)
            courseAdapter?.notifyDataSetChanged()
        }
    }

}
