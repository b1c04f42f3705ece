package com.tellatec.talnonor.detail.ui.contents

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.tellatec.archservice.ui.BaseFragment
import com.tellatec.talnonor.databinding.FragmentContentsBinding
import com.tellatec.talnonor.detail.data.model.GroupEntity
import com.tellatec.talnonor.detail.data.model.LessonStateEnum
import com.tellatec.talnonor.detail.data.model.StudyDetailResponse
import com.tellatec.talnonor.detail.data.model.SubGroupEntity
import com.tellatec.talnonor.detail.vm.DetailViewModel

/**
 * 详情-目录: the course's lessons as expandable groups, each with its parts. The lesson at index
 * `progress` (the one being studied) is expanded when the contents first load.
 */
class ContentsFragment : BaseFragment() {
    companion object {
        private const val PROGRESS = "progress"

        fun newInstance(progress: Int) = ContentsFragment().apply {
            arguments = Bundle().apply { putInt(PROGRESS, progress) }
        }
    }

    private lateinit var binding: FragmentContentsBinding
    private val adapter by lazy { GroupAdapter(requireActivity()) }
    private val detailViewModel: DetailViewModel by activityViewModels()
    private var expandedLessonId: Int? = null

    override fun getLayout(): View = FragmentContentsBinding.inflate(layoutInflater).also {
        binding = it
    }.root

    override fun initViews(view: View) {
        binding.contentRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.contentRecyclerView.adapter = adapter
        detailViewModel.detail.observe(viewLifecycleOwner) { detail ->
            val course = detail?.course ?: return@observe
            val groups = (course.lessons ?: emptyList()).map { toGroup(course, it) }
            val opened = groups.find { it.lessonId == expandedLessonId }
                ?: groups.getOrNull(arguments?.getInt(PROGRESS) ?: 0)
            adapter.submit(groups)
            opened?.let {
                expandedLessonId = it.lessonId
                adapter.expandGroup(it)
            }
        }
    }

    /**
     * Part flags as the child rows read them: a free lesson (tag 2) may be tried (canTry 2), a
     * lesson with status 2 has no resource yet (its update text covers it), a locked part can't
     * be read (canRead 2).
     */
    private fun toGroup(course: StudyDetailResponse.Course, info: StudyDetailResponse.Course.LessonInfo): GroupEntity {
        val parts = (info.parts ?: emptyList()).map { e ->
            SubGroupEntity(
                course.uiConfig, course.courseId, info.lessonId, e.taskId, e.workId, e.partType,
                info.tag, info.hasBuy, info.lessonStatus, if (e.isLock == 1) 2 else 1,
                e.partName, info.updateDes, LessonStateEnum.trans(e.studyStatus), e.progress.toString()
            )
        }
        return GroupEntity(
            course.uiConfig, info.lessonName, info.lessonSubName, info.lessonId, info.hasBuy,
            info.tag, info.lessonType, false, parts
        )
    }
}
