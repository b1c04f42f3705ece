/*
 * Shows a homework courseware as a row of pages in a ViewPager2 that only the view model can move.
 * initView first injects the route extras into the annotated fields. It then starts the load,
 * showing a loading dialog tied to the view model, and starts three collectors. The first closes
 * the dialog on an Empty state, the second follows the current page index and the third rebuilds
 * the pager whenever the URL list changes. The injection must come before the load, because the
 * request parameters are built from those fields.
 */
package com.tellatec.talnonor.courseware.ui

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.archservice.ui.BaseActivity
import com.tellatec.talnonor.R
import com.tellatec.talnonor.courseware.model.HomeworkRequestParams
import com.tellatec.talnonor.courseware.viewmodel.HomeworkCourseViewModel
import com.tellatec.talnonor.databinding.ActivityHomeworkCoursewareBinding
import com.tellatec.talnonor.telteRex.dialog.TelteRexLoadingDialog
import com.tellatec.talnonor.telteRex.util.enterImmersiveMode
import com.tellatec.talnonor.telteRex.viewmodel.LoadState2
import kotlinx.coroutines.launch
import app.router.Router

@Route(path = "/study/extendedListenAndRecitation")
class HomeworkCourseActivity : BaseActivity() {


    /**
     * The loading dialog also uses this activity-scoped view model as its load-state provider.
     */
    private val viewModel: HomeworkCourseViewModel by viewModels()
    private var courseLoadingDialog: TelteRexLoadingDialog? = null
    lateinit var binding: ActivityHomeworkCoursewareBinding

    @JvmField
    @Autowired(name = "task_id")
    var taskId: Int = 0

    @JvmField
    @Autowired(name = "task_resources_id")
    var taskResourcesId: Int = 0

    @JvmField
    @Autowired(name = "resource_type")
    var resourceType: Int = 0

    @JvmField
    @Autowired(name = "resource_id")
    var resourceId: Int = 0

    @JvmField
    @Autowired(name = "content_type")
    var contentType: Int = 0

    @JvmField
    @Autowired(name = "schedule_class_id")
    var scheduleClassId: Int = 0

    @JvmField
    @Autowired(name = "task_group_id")
    var taskGroupId: Int = 0

    // 课件id
    @JvmField
    @Autowired(name = "courseware_id")
    var coursewareId: Int = 0

    @JvmField
    @Autowired(name = "position")
    var position: Int = 0

    @JvmField
    @Autowired(name = "lesson_id")
    var lessonId: Int = 0


    @JvmField
    @Autowired(name = "class_id")
    var classId: Int = 0

    @JvmField
    @Autowired(name = "assignment_id")
    var assignmentId: Int = 0

    @JvmField
    @Autowired(name = "subclass_id")
    var subclassId: Int = 0

    @JvmField
    @Autowired(name = "course_id")
    var courseId: Int = 0

    @JvmField
    @Autowired(name = "status")
    var homeworkStatus: Int = 0

    /**
     * The page count is fixed when the adapter is built, so a new URL list needs a new adapter
     * rather than a change to this one.
     */
    inner class CoursewarePagerAdapter(val pageCount: Int) :
        FragmentStateAdapter(this@HomeworkCourseActivity) {
        override fun getItemCount(): Int = pageCount

        override fun createFragment(position: Int): Fragment {
            return HomeworkCoursewareFragment.newInstance(position)
        }
    }

    private fun initData() {
            // The values are read at call time, so retries send whatever the fields hold after
            // injection.
            viewModel.initData(HomeworkRequestParams().apply {
                resource_type = resourceType
                // resource_id takes coursewareId, so resource_id and courseware_id carry the same
                // value, and the injected resourceId is not sent.
                resource_id = coursewareId
                content_type = contentType
                schedule_class_id = scheduleClassId
                task_group_id = taskGroupId
                courseware_id = coursewareId
                task_id = taskId
                task_resources_id = taskResourcesId
                // The "position" extra is sent as audio_progress.
                audio_progress = position
                lesson_id = lessonId
                class_id = classId
                subclass_id = subclassId
                assignment_id = assignmentId
                course_id = courseId
                status = homeworkStatus
            })
    }

    private fun initLoadingDialog() {
        // The request starts before the dialog exists, and the dialog only gets the view model as
        // its state provider after show.
        initData()
        courseLoadingDialog  = TelteRexLoadingDialog().apply {
            setCustomConfig(R.drawable.ic_back_homework, "正在加载中...", R.drawable.ds_bg_start_load)
            setLoadCallback(object : TelteRexLoadingDialog.LoadCallback {
                override fun onLoadAnimationEnd() {
                }

                override fun onRetry() {
                    // A retry reissues the request with the same injected parameters.
                    initData()
                }

                override fun onBack() {
                    finish()
                }
            })
            show(supportFragmentManager, "TelteRexLoadingDialog")
            setLoadStateProvider(viewModel)
        }
    }

    override fun getLayout(): Any {
        binding = ActivityHomeworkCoursewareBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        enterImmersiveMode(window)
        // Must run before initLoadingDialog, because initData reads the injected fields.
        Router.getInstance().inject(this)
        initLoadingDialog()
        initObserver()
    }

    private fun initObserver() {
        lifecycleScope.launch {
            launch {
                viewModel.loadState.collect {
                    // Only Empty closes the dialog here; every other state is left to the dialog
                    // itself.
                    if (it is LoadState2.Empty) {
                        courseLoadingDialog?.dismiss()
                    }
                }
            }
            launch {
                // setCurrentItem without a second argument scrolls smoothly to the new index.
                viewModel.currentPageIndex.collect { index ->
                    binding.coursewarePager.setCurrentItem(index)
                }
            }

            launch {
                viewModel.webPageUrls.collect {
                    // Every emission, including the first, rebuilds the adapter from the list's
                    // current value.
                    setupViewPager()
                }
            }
        }
    }

    private fun setupViewPager() {
        val pageCount = viewModel.webPageUrls.value.size
        // With an empty list the pager keeps whatever adapter it had, or none.
        if (pageCount <= 0) return

        binding.coursewarePager.apply {
            // 彻底禁止用户手动滑动
            isUserInputEnabled = false
            orientation = ViewPager2.ORIENTATION_HORIZONTAL

            // 关键：设置 offscreenPageLimit 为 pageCount，意味着所有页面都会被预加载和创建。
            offscreenPageLimit = pageCount

            adapter = CoursewarePagerAdapter(pageCount)
            // Each rebuild goes back to page 0 without animation, whatever index was shown before.
            setCurrentItem(0, false)
        }
    }
}
