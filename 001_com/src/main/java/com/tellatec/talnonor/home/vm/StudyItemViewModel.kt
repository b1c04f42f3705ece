/*
 * Loads courses for one classify id page by page and publishes them as one flat list, with a
 * header item of viewType 100 placed before each run of courses sharing a classify id. A
 * first-page call resets the accumulated list and the header lookup, while a next-page call
 * appends to them, so calls have to come in page order.
 */
package com.tellatec.talnonor.home.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.manager.AppServiceManager
import com.tellatec.talnonor.home.data.model.ClassifyInfoBean
import com.tellatec.talnonor.home.data.model.CourseInfoBean
import com.tellatec.talnonor.home.data.repo.RaldaRiaRepo
import com.sydetra.aiclassroom.live.ui.view.LoadState

class StudyItemViewModel : BaseViewModel() {

    /**
     * Classify details keyed by classify_id, filled from each response and read when header items
     * are built.
     */
    private val styleMap = mutableMapOf<Int, ClassifyInfoBean>()
    /**
     * All courses and headers published so far; result is set to this same list.
     */
    private val courses = mutableListOf<CourseInfoBean>()
    private val tempCoursesList = mutableListOf<CourseInfoBean>() // 临时课程列表

    private val _result = MutableLiveData<List<CourseInfoBean>>()
    val result: LiveData<List<CourseInfoBean>> = _result

    private val _hasMore = MutableLiveData<Boolean>()
    val hasMore: LiveData<Boolean> = _hasMore

    private val _errorState = MutableLiveData<Exception>()
    val errorState: LiveData<Exception> = _errorState

    /**
     * Page last requested; reset to 1 for a first-page load and stepped back when a next-page load
     * fails.
     */
    private var pageNum: Int = 1
    var isNext: Boolean? = false

    fun getRaldaRiaInfo(manual: Boolean,  nextPage: Boolean = false, pageSize: Int = 20,classify_id:Int) {
       isNext = nextPage
       launch({
            if (!manual) _loadingState.value = LoadState.LOADING
            if (nextPage) {
                pageNum += 1
            } else pageNum = 1

            if (!AppServiceManager.getLoginService().isLoggedIn()) {
                _loadingState.value = LoadState.LOGIN_VIEW
                return@launch
            }

            val response = RaldaRiaRepo.getHomeData(classify_id,pageNum,pageSize)//分类id
            val lastCourseClassifyId: Int
            if (response?.courses != null && response.courses.size > 0) {
                if (!nextPage) {
                    courses.clear()
                    styleMap.clear()
                }
                // The previous page's last classify id is carried forward only when the new page
                // continues that group, so no second header is added. For example, if the old list
                // ends with id 5 and the new page starts with 5, lastId becomes 5 and that old
                // item's flag turns true.
                lastCourseClassifyId = when {
                    !nextPage || courses.size < 2 -> {
                        -1
                    }else -> {
                        when(response.courses[0].course_classify_id) {
                            courses[courses.size - 1].course_classify_id -> {
                                courses[courses.size - 1].isGoneCurrentLast = true
                                courses[courses.size - 1].course_classify_id
                            }else -> {
                                -1
                            }
                        }
                    }
                }
                response.classifyInfo.forEach { bean ->
                    styleMap[bean.classify_id] = bean
                }
                tempCoursesList.clear()
                // 缓存索引，减少循环调用 response.courses.size
                val coursesSize = response.courses.size
                // 添加课程到courses
                var lastId = lastCourseClassifyId
                var i = 0
                while (i < coursesSize) {
                    // A change of classify id starts a new group, so its header goes in before the
                    // course.
                    if (lastId != response.courses[i].course_classify_id) {
                        val bean = CourseInfoBean().apply {
                            viewType = 100
                            val temp = styleMap[response.courses[i].course_classify_id]
                            course_name = temp?.name.toString()
                            lesson_count = temp?.course_count!!
                        }
                        tempCoursesList.add(bean)
                    }
                    // The flag is true for every course except the last of its group within this
                    // page, so ids [5,5,7] give true, false, false.
                    response.courses[i].apply {
                        isGoneCurrentLast = true
                        if (i + 1 == response.courses.size || i + 1 < response.courses.size && course_classify_id != response.courses[i + 1].course_classify_id) {
                            isGoneCurrentLast = false
                        }
                    }
                    tempCoursesList.add(response.courses[i])
                    if (i + 1 != response.courses.size && i + 1 < response.courses.size) {
                        lastId = response.courses[i + 1].course_classify_id
                    }
                    // The next iteration compares against the current course's classify id.
                    lastId = response.courses[i].course_classify_id
                    i++
                }
                // The page's final item always ends up false, matching the loop.
                tempCoursesList.last().isGoneCurrentLast = false
                courses.addAll(tempCoursesList)
                _result.value = courses
                _loadingState.value = LoadState.CONTENT
            } else {
                // An empty later page leaves the list unchanged, while an empty first page
                // publishes the response's courses, which may be null.
                if (nextPage) {
                    _loadingState.value = LoadState.CONTENT
                } else{
                    _result.value = response?.courses
                    _loadingState.value = LoadState.EMPTY
                }
            }
            // Set after either branch; hasMore is true only when the page reports 1.
            _hasMore.value = (response?.page?.hasMore == 1)
        }, {
           _loadingState.value = LoadState.NET_ERROR
           _errorState.value = it
           // Undoes the increment made for this failed page, so a retry requests the same page
           // again.
           if (nextPage) if (pageNum > 1) pageNum -=1
       })
    }
    fun setLoginOut() {
    }

    override fun onCleared() {
        super.onCleared()
    }

}
