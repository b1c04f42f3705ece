/*
 * Shows one lesson's course as an expandable list. ARouter injects lesson_id in initView, onResume
 * asks DetailViewModel for the study detail, and the detail observer turns each lesson that has
 * parts into a GroupEntity holding one SubGroupEntity per part. The list and exGroup fields are
 * shared by the observer and the expand listener, so the group the user last expanded is expanded
 * again after every refetch, matched by lessonId. Load errors appear in tvTestK, which each resume
 * hides again before the new request.
 */
package com.tellatec.talnonor.detail.ui.testk

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.talnonor.databinding.ActivityTestKDetailBinding
import com.tellatec.talnonor.detail.data.model.GroupEntity
import com.tellatec.talnonor.detail.data.model.LessonStateEnum
import com.tellatec.talnonor.detail.data.model.StudyDetailResponse
import com.tellatec.talnonor.detail.data.model.SubGroupEntity
import com.tellatec.talnonor.detail.vm.DetailViewModel
import com.thoughtbot.expandablerecyclerview.listeners.GroupExpandCollapseListener
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup
import com.tellatec.helper.setGone
import com.tellatec.helper.setVisible
import app.core.DensityUtils2
import android.graphics.Rect

@Route(path = "/study/detailTestK")
class TestKDetailActivity : BaseVMActivity<DetailViewModel>() {
    /**
     * Set only in getLayout; any access before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding:ActivityTestKDetailBinding
    @JvmField
    @Autowired(name = "lesson_id")
    var lessonId = 0

    /**
     * Rebuilt from scratch on every detail emission and then handed to the adapter.
     */
    private var list:MutableList<GroupEntity> = mutableListOf()
    /**
     * The group to keep expanded. The expand listener sets it, and the observer swaps it for the
     * newly built group with the same lessonId.
     */
    private var exGroup: GroupEntity? = null
    private val adapter:TestKGroupAdapter by lazy {
        TestKGroupAdapter(this)
    }

    private fun initData() {
        // Shows the error message below a fixed prompt in tvTestK.
        mViewModel?.detailErrorMsg?.observe(this, Observer {
            binding.tvTestK.setVisible()
            binding.tvTestK.text = "请返回上个页面重新输入正确id：\n${it.toString()}"
        })
        mViewModel?.detail?.observe(this, Observer {
            val response = it as StudyDetailResponse
            val courseId = response.course.courseId
            val mUiConfig = response.course.uiConfig
            try {
                val lesson = response.course.lessons
                // Clearing first stops repeated emissions from appending duplicate groups.
                list.clear()
                (lesson.indices).forEachIndexed { index, i ->
                    val info = lesson[index]
                    var desc = info.updateDes
                    val uiId = info.lessonId
                    val lessonStatus = info.lessonStatus
                    val subList = mutableListOf<SubGroupEntity>()
                    // A group is built and added only inside this block, so a lesson whose parts
                    // is null yields no row at all.
                    info.parts?.let { parts ->
                        for (j in parts.indices){
                            val e = parts[j]
                            subList.add(
                                SubGroupEntity(
                                    mUiConfig,
                                    courseId,
                                    uiId,
                                    e.taskId,
                                    e.workId,
                                    e.partType,
                                    info.lessonType,
                                    info.hasBuy,
                                    lessonStatus,
                                    e.isLock,
                                    e.partName,
                                    desc,
                                    LessonStateEnum.trans(status = e.studyStatus),
                                    e.progress.toString()
                                )
                            )
                        }
                        // Only the first lesson starts selected.
                        val isSelected = index == 0
                        // An empty or null colour is replaced with white on the response object
                        // itself.
                        if(TextUtils.isEmpty(info.backgroundColor)){
                            info.backgroundColor = "#FFFFFF"
                        }

                        val groupEntity = GroupEntity(
                            mUiConfig,
                            info.lessonName,
                            info.lessonSubName,
                            uiId,
                            info.hasBuy,
                            info.tag,
                            info.lessonType,
                            isSelected,
                            subList
                        )
                        // On the first load nothing has been expanded yet, so the first lesson
                        // becomes the group to expand.
                        if(exGroup == null && isSelected){
                            exGroup = groupEntity
                        }
                        // After a refetch the old exGroup is a stale object. Replacing it with the
                        // new group of equal lessonId lets expandGroup find it in the fresh list,
                        // so a group with lessonId 42 expanded before onResume is expanded again
                        // afterwards.
                        if(exGroup?.lessonId == groupEntity.lessonId){
                            exGroup = groupEntity
                        }
                        list.add(groupEntity)
                    }
                }
                adapter.submit(list)
                binding.rvTestK?.adapter?.notifyDataSetChanged()
                // If no lesson had parts, exGroup stays null on the first load and nothing
                // expands.
                if(exGroup != null){
                    adapter?.expandGroup(exGroup!!)
                }
            }catch (e: Exception){
                e.printStackTrace()
            }
        })
    }

    override fun initView() {
        // Must run before onResume reads lessonId.
        ARouter.getInstance().inject(this)
        binding.chvTitle.tvTitle.text = "新系列体验"
        binding.chvTitle.setOnClickListener {
            finish()
        }
        supportActionBar?.hide()
        binding.rvTestK?.layoutManager = LinearLayoutManager(this)
        binding.rvTestK?.adapter = adapter
        adapter.setOnGroupExpandCollapseListener(object : GroupExpandCollapseListener{
            override fun onGroupExpanded(group: ExpandableGroup<*>?) {
                // Collapsing leaves exGroup unchanged, so a collapsed group is still expanded
                // again on the next load.
                exGroup = group as GroupEntity?
            }

            override fun onGroupCollapsed(group: ExpandableGroup<*>?) {

            }
        })
        binding.rvTestK?.addItemDecoration(object : RecyclerView.ItemDecoration(){
            override fun getItemOffsets(outRect: Rect, position: Int, parent: RecyclerView) {
                super.getItemOffsets(outRect, position, parent)
                val adapter = parent.adapter
                // Adds 15dp below the last item only. With 8 items, position 7 is the one where
                // itemCount == position + 1.
                if(adapter != null && adapter.itemCount == position + 1){
                    outRect.bottom = DensityUtils2.dp2px(15f)
                }
            }
        })
        initData()
        initListener()
        initData()
    }

    override fun getVMClass(): Class<DetailViewModel> {
        return DetailViewModel::class.java
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the screen clears any old error, refetches and
        // rebuilds the list.
        binding.tvTestK.setGone()
        mViewModel?.getStudyDetail(lessonId = lessonId)
    }

    override fun getLayout(): View {
        binding = ActivityTestKDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    private fun initListener() {
    }
}
