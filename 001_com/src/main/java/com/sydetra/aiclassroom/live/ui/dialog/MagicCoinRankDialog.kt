/*
 * Shows a side panel that ranks students by magic coins, in one of two modes chosen by a radio
 * group: a single subgroup ranking or a paged class-wide ranking. Requests go out through loadRank
 * to an activity-scoped MagicCoinViewModel. Results come back through its rank and loadState
 * LiveData into showRank and the loading overlay. The fields pageIndex, loadingMore and classMode
 * are shared by the scroll listener, the observers and loadRank, so a mode switch resets them
 * before reloading. The ids read in onCreate are reused by every request.
 */
package com.sydetra.aiclassroom.live.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ScreenUtils
import com.sydetra.aiclassroom.R
import com.sydetra.aiclassroom.live.bean.RankBean
import com.sydetra.aiclassroom.live.ui.adapter.RankAdapter
import com.sydetra.aiclassroom.live.ui.view.LoadState
import com.sydetra.aiclassroom.live.vm.MagicCoinViewModel
import com.sydetra.core.base.dialg.DsBaseDialog
import app.databinding.RadioRecyclerBinding

// 排名弹窗
class MagicCoinRankDialog : DsBaseDialog<ViewBinding>() {

    // 班级排名模式
    private var classMode: Boolean = false

    // 当前班级排名页码
    private var pageIndex: Int = 0

    // 是否正在加载更多
    private var loadingMore = false


    //region ## * 数据参数

    // 排名类型
    private var rankType = TYPE_SUBCLASS

    // 用户 id
    private var studentId: String = ""

    // 用户所在的班级 id
    private var classId: String = ""

    // 用户所在的组 id
    private var subclassId: String = ""

    // 用户所在教室 id
    private var classroomId: String = ""

    // 用户所在上课班级 id
    private var scheduleClassId: String = ""

    //endregion


    private val adapter = RankAdapter()

    /**
     * Scoped to the hosting activity rather than to this dialog, so any caller using the same
     * activity gets this same instance and its LiveData.
     */
    private val viewModel by lazy {
        ViewModelProvider(this.requireActivity()).get(MagicCoinViewModel::class.java)
    }

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return RadioRecyclerBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding as RadioRecyclerBinding).apply {
            recycler.adapter = adapter
            // Endless scrolling applies only in class mode; the subgroup ranking is fetched in one
            // request and never paged.
            recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (!classMode) {
                        return
                    }
                    val layoutManager = recyclerView.layoutManager
                    val linearLayoutManager =
                        if (layoutManager is LinearLayoutManager) layoutManager else null
                            ?: return
                    val count = linearLayoutManager.itemCount
                    val position = linearLayoutManager.findLastVisibleItemPosition()
                    // Fewer than PAGE_SIZE items means the whole ranking fit in less than one
                    // page, so there is nothing more to fetch. The loadingMore flag blocks
                    // duplicate requests while one is in flight.
                    if (loadingMore || count < PAGE_SIZE) {
                        // 正在加载更多, 或者不足一页数据
                        return
                    }
                    // This fires once the last visible index reaches the final two rows. With 20
                    // items, position 18 gives 20 < 21 and requests page 2.
                    if (count < position + 3) {
                        // 班级排名滑动到最后时，需要加载更多
                        loadingMore = true
                        loadRank()
                    }
                }
            })

            // Switching tabs restarts paging from page 1 and clears loadingMore, so the next
            // result replaces the list instead of being appended.
            radioGroup.setOnCheckedChangeListener { _, checkId ->
                if (checkId == R.id.rbtn_magicCoinRank_subclass) {
                    classMode = false
                    rankType = TYPE_SUBCLASS
                    secondRadio.setTextColor(ContextCompat.getColor(view.context, R.color.ds_white))
                    firstRadio.setTextColor(ContextCompat.getColor(view.context, R.color.ds_rank_radio_name_unselect))
                } else if (checkId == R.id.rbtn_magicCoinRank_class) {
                    rankType = TYPE_CLASS
                    classMode = true
                    secondRadio.setTextColor(resources.getColor(R.color.ds_rank_radio_name_unselect))
                    firstRadio.setTextColor(resources.getColor(R.color.ds_white))
                }
                pageIndex = 0
                loadingMore = false
                loadRank()
            }
        }
        viewModel.rank.observe(viewLifecycleOwner) {
            showRank(it)
        }
        viewModel.loadState.observe(viewLifecycleOwner) {
            when (it) {
                LoadState.LOADING -> {
                    // The full overlay appears only for first-page or tab loads; while paging, the
                    // list stays visible.
                    if (!loadingMore) {
                        (binding as RadioRecyclerBinding).frame.visibility = View.VISIBLE
                    }
                }
                LoadState.CONTENT -> {
                    if (!loadingMore) {
                        (binding as RadioRecyclerBinding).frame.visibility = View.GONE
                    }
                    // Clearing the flag here reopens the scroll trigger. showRank needs it still
                    // set when an appended page arrives.
                    loadingMore = false
                }
                else -> {
                }
            }
        }
        // The first load uses the subgroup ranking, because that is the default rankType.
        loadRank()
    }

    private fun loadRank() {
        // Class mode asks for page pageIndex + 1 of PAGE_SIZE rows with subgroup "0". Subgroup
        // mode sends "0" for page and count and passes the user's subclassId. With pageIndex 0,
        // the first class request is page "1", count "20".
        val rankPage = if (TYPE_CLASS == rankType) (pageIndex + 1).toString() else "0"
        val rankCount = if (TYPE_CLASS == rankType) "$PAGE_SIZE" else "0"
        val rankSubclassId = if (TYPE_CLASS == rankType) "0" else subclassId
        viewModel.getRankCoinList(
            studentId, classId, rankSubclassId, classroomId, scheduleClassId, rankPage, rankCount
        )
    }

    private fun showRank(it: RankBean) {
        if (TYPE_CLASS == rankType) {
            // pageIndex counts the class pages already received, so the next loadRank asks for the
            // following page.
            ++pageIndex
        }
        // A paged result is appended and leaves the user's own row untouched. Any other result
        // replaces the list and refreshes that row.
        if (classMode && loadingMore) {
            it.rank?.run {
                adapter.addRankItems(this)
            }
            return
        }
        it.rank?.run {
            adapter.setRankItems(this)
        }
        it.mine?.apply {
            // 显示自己的排名
            var rankText = "99+"
            try {
                val user = if (sort != null) Integer.parseInt(sort) else 999
                if (user <= 100) {
                    rankText = user.toString()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            (binding as RadioRecyclerBinding).secondText.text = rankText
            (binding as RadioRecyclerBinding).firstText.text = studentName
            (binding as RadioRecyclerBinding).thirdText.text = amount
        }
    }

    /**
     * Together these overrides make a full-height, fixed-width panel anchored to the end edge,
     * with no dimming behind it.
     */
    override fun setGravity(): Int {
        return Gravity.END
    }

    override fun setDimAmount(): Float {
        return 0.0F
    }

    override fun windowAnimations(): Int {
        return R.style.magic_dialog_animation
    }

    override fun setHeight(): Int {
        return ScreenUtils.getScreenHeight()
    }

    override fun setWidth(): Int {
        return resources.getDimensionPixelSize(R.dimen.magic_coin_rank_dialog_width)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments leave each id as an empty string, and that empty string is sent with
        // every request.
        arguments?.run {
            studentId = getString(STUDENT_ID, "")
            classId = getString(CLASS_ID, "")
            subclassId = getString(SUBCLASS_ID, "")
            classroomId = getString(CLASSROOM_ID, "")
            scheduleClassId = getString(SCHEDULE_CLASS_ID, "")
        }
    }

    companion object {
        const val STUDENT_ID = "student_id"
        const val CLASS_ID = "class_id"
        const val SUBCLASS_ID = "subclass_id"
        const val CLASSROOM_ID = "classroom_id"
        const val SCHEDULE_CLASS_ID = "schedule_class_id"

        private const val TYPE_CLASS = "type_class"
        private const val TYPE_SUBCLASS = "type_subclass"

        // 班级排名每页条数
        private const val PAGE_SIZE = 20
    }
}
