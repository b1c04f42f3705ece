/*
 * Holds the home and study page state as LiveData: tabs, whether the user has courses, the study
 * calendar, study cards, the assistant QR code, and a paged course list with header rows for each
 * classify mixed in. Each fetch runs through BaseViewModel.launch with a success block and a
 * failure block, and most fetches return early when the user is not logged in. getRaldaRiaInfo
 * keeps courses, styleMap and pageNum between calls. A first-page call (nextPage false) resets
 * them, so it must come before any next-page calls.
 */
package com.tellatec.talnonor.home.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.Logger
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.manager.AppServiceManager
import com.tellatec.talnonor.home.data.model.AssistantQrcodeResponse
import com.tellatec.talnonor.home.data.model.ClassifyInfoBean
import com.tellatec.talnonor.home.data.model.CourseInfoBean
import com.tellatec.talnonor.home.data.model.StudyCardListData
import com.tellatec.talnonor.home.data.model.RaldaRiaTabBean
import com.tellatec.talnonor.home.data.model.StudyPlanCalendarResponse
import com.tellatec.talnonor.home.data.repo.RaldaRiaRepo
import com.sydetra.aiclassroom.live.ui.view.LoadState
import study.home.api.RaldaRiaApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RaldaRiaViewModel : BaseViewModel() {
    // 首页tab
    private val _tab = MutableLiveData<List<RaldaRiaTabBean>>()
    val tab: LiveData<List<RaldaRiaTabBean>> = _tab

    //是否有课程
    private val _isHaveCourse = MutableLiveData<Boolean>()
    val isHaveCourse: LiveData<Boolean> = _isHaveCourse

    // 异常
    private val _errorState = MutableLiveData<Exception>()
    val errorState: LiveData<Exception> = _errorState

    private val _studyPlanCalendar = MutableLiveData<StudyPlanCalendarResponse>()
    val studyPlanCalendar: LiveData<StudyPlanCalendarResponse> = _studyPlanCalendar

    private val _studyCardData = MutableLiveData<List<StudyCardListData>>()
    val studyCardData: LiveData<List<StudyCardListData>> = _studyCardData

    // 助教二维码链接
    private val _assistantQrcodeUrl = MutableLiveData<AssistantQrcodeResponse?>()
    val assistantQrcodeUrl: LiveData<AssistantQrcodeResponse?> = _assistantQrcodeUrl

    /**
     * 获取一次性的 分类
     */
    private val styleMap = LinkedHashMap<Int, ClassifyInfoBean>()

    /**
     * 课程列表
     */
    private val courses = ArrayList<CourseInfoBean>()

    private val tempCoursesList = ArrayList<CourseInfoBean>()

    /**
     * 返回结果
     * 分类列表 + 课程列表
     */
    private val _result = MutableLiveData<List<CourseInfoBean>>()
    val result: LiveData<List<CourseInfoBean>> = _result

    /**
     * 是否有下一页
     */
    private val _hasMore = MutableLiveData<Boolean>()
    val hasMore: LiveData<Boolean> = _hasMore

    // 加载页码
    private var pageNum = 1

    // 是否加载下一页
    var isNext: Boolean? = false

    /**
     * 加载 全部课程 列表
     */
    fun getRaldaRiaInfo(nextPage: Boolean = false, pageSize: Int = 20, classify_id: Int) {
        // Records whether the latest course request was for a later page.
        isNext = nextPage
        launch({
            if (nextPage) {
                pageNum++
            } else {
                pageNum = 1
            }
            if (!AppServiceManager.instance.loginService.isLogin()) {
                return@launch
            }
            val response =
                RaldaRiaRepo.getHomeData(classify_id, pageNum, pageSize)
            if (response?.courses != null && response.courses.size > 0) {
                if (!nextPage) {//非翻页逻辑
                    courses.clear()
                    styleMap.clear()
                }
                var lastClassifyId = -1
                // When paging, if the new page's first course has the same classify id as the last
                // stored row, lastClassifyId is set to that id so the loop adds no second header.
                // For example, stored rows ending in classify 5 and a page starting with 5 give no
                // header, while a page starting with 7 gets one.
                if (nextPage && courses.size >= 2) {
                    var newClassifyId: Int = response.courses[0].course_classify_id
                    val currentLastClassifyId = courses[courses.size - 1].course_classify_id
                    if (newClassifyId == currentLastClassifyId) {
                        // The previous last row is no longer the end of its group, because the
                        // group carries on into this page.
                        courses[courses.size - 1].isGoneCurrentLast = true
                        lastClassifyId = currentLastClassifyId
                    }
                }
                //计算大类分组，所以需要和上一个 大类分组的id比较，不同则属于新一组大类
                response.classifyInfo.forEach {
                    // styleMap collects entries across pages, and a repeated classify_id replaces
                    // the older entry.
                    styleMap[it.classify_id] = it
                }
                //把大类分组信息，按顺序添加大类
                tempCoursesList.clear()
                for (i in 0 until response.courses.size) {
                    if (lastClassifyId != response?.courses?.get(i)?.course_classify_id) {//computeSubTitle
                        val classifyInfoBean = CourseInfoBean()
                        // viewType 100 marks a header row. Its course_name holds the classify name
                        // and its lesson_count holds the classify's course_count. The !! throws
                        // when no classifyInfo entry matches the course's classify id.
                        classifyInfoBean.viewType = 100
                        styleMap[response.courses[i].course_classify_id].also {
                            classifyInfoBean.course_name = it?.name.toString()
                            classifyInfoBean.lesson_count = it?.course_count!!
                        }
                        tempCoursesList.add(classifyInfoBean)
                    }

                    //课程填充
                    response.courses[i].also {
                        // A course's isGoneCurrentLast ends up true only when the next course on
                        // the page shares its classify id. For example, ids [3,3,4] give true,
                        // false, false.
                        it.isGoneCurrentLast = true
                        if (i + 1 != response.courses.size) {
                            if (it.course_classify_id == response.courses[i + 1].course_classify_id) {
                                it.isGoneCurrentLast = true
                            } else {
                                it.isGoneCurrentLast = false
                            }
                        } else {
                            it.isGoneCurrentLast = false
                        }
                        tempCoursesList.add(it)
                    }

                    if (i + 1 != response.courses.size) {
                        if (i < response.courses.size) {
                            lastClassifyId =
                                response.courses[i + 1].course_classify_id
                        }
                    } else {
                        lastClassifyId = -1
                        continue
                    }
                    lastClassifyId = response.courses[i].course_classify_id
                }
                // The final row of the page is always set to false, matching the value set
                // above. The list is non-empty because courses was non-empty.
                tempCoursesList.last().isGoneCurrentLast = false
                courses.addAll(tempCoursesList)
                // Publishes the same accumulated ArrayList instance each time, not a copy.
                _result.value = courses
            } else {
                if (!nextPage) {
                    // An empty or null first page publishes the response's courses as they are and
                    // leaves the stored rows uncleared. An empty later page publishes nothing.
                    _result.value = response?.courses
                }
            }
            // hasMore is true only when page.hasMore equals 1, and it is false when the response
            // is null.
            _hasMore.value = response?.page?.hasMore == 1
        },
            {
                // A failed next-page load steps pageNum back, never below 1, so a retry asks for
                // the same page again.
                if (nextPage) {
                    if (pageNum > 1) {
                        pageNum--
                    }
                }
            })
    }

    // 获取学习计划日历与学习卡片数据
    fun getStudyPlanCalendar(date: String) {
        // The calendar and the study cards load in two separate launches, so one can fail without
        // stopping the other.
        launch({
            if (AppServiceManager.instance.loginService.isLogin()) {
                val response = RaldaRiaRepo.getStudyPlanCalendar(date)
                _studyPlanCalendar.value = response
                Logger.e(response.toString())
            }
        }, {
            Logger.e(it.message)
        })

        // 学习卡片数据
        launch({
            if (AppServiceManager.instance.loginService.isLogin()) {
                // This runs on the IO dispatcher, which is why it uses postValue where the
                // calendar block assigns value.
                withContext(Dispatchers.IO) {
                    val response = RaldaRiaApi.getMyCourses()
                    _studyCardData.postValue(response)
                    Logger.e(response.toString())
                }
            }
        }, {
            Logger.e(it.message)
        })
    }

    fun getTab(manual: Boolean = false) {
        launch({
            // The state goes LOADING first. When logged out it ends at LOGIN_VIEW and returns
            // before CONTENT is set.
            _loadingState.value = LoadState.LOADING
            if (AppServiceManager.instance.loginService.isLogin()) {
                val response = RaldaRiaRepo.getHomeTab()

                // Courses count as present only for a non-empty contentLists. When there are none,
                // tab keeps its previous value.
                if (null != response && null != response?.contentLists && (response.contentLists?.size ?: 0) > 0) {
                    _isHaveCourse.value = true
                    _tab.value = response.contentLists
                } else {
                    Logger.e("-----学习页----已登录----没有购买课程")
                    _isHaveCourse.value = false
                }
            } else {
                Logger.e("-----学习页----未登录----")
                _isHaveCourse.value = false
                _loadingState.value = LoadState.LOGIN_VIEW
                return@launch
            }
            _loadingState.value = LoadState.CONTENT
        }, {
            // Any failure publishes the exception and switches the page to NET_ERROR.
            _errorState.value = it
            _loadingState.value = LoadState.NET_ERROR
        })
    }

    fun setLoginOut() {
        // Only the study cards are cleared on logout. The other LiveData keep their last values.
        _studyCardData.value = null
        Logger.e("-----学习页----退出登录操作----")
    }

    fun fetchAssistantQrcode(staffId: String) {
        launch({
            // Unlike the other fetches, this runs without a login check. A failure posts null, so
            // observers receive a null value.
            val resp = RaldaRiaRepo.getAssistantQrcode(staffId)
            _assistantQrcodeUrl.postValue(resp)
        }, {
            _assistantQrcodeUrl.postValue(null)
        })
    }


    /**
     * Does nothing beyond the base class cleanup.
     */
    override fun onCleared() {
        super.onCleared()
    }

}
