/*
 * Holds LiveData for a video album's directory, a lesson's detail and a recommendation list, each
 * filled by a VideoDirectoryRepo call inside launch with a success lambda and a failure lambda.
 * Directory and recommendation loads share the base class's _loadingState. Lesson detail reports
 * through its own _videoLoadingState, so a video load can show its state apart from the page.
 * getCard5Data only reshapes a recommendation response for card display.
 */
package com.tellatec.albumbusiness.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tellatec.albumbusiness.data.model.VideoAlbumDetailResponse
import com.tellatec.albumbusiness.data.model.VideoDirectoryResponse
import com.tellatec.albumbusiness.data.model.VideoRecommendResponse
import com.tellatec.albumbusiness.data.repo.VideoDirectoryRepo
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.cardinflate.data.model.HomeCard5Entity
import com.tellatec.cardinflate.data.model.HomeCardEntity
import com.sydetra.aiclassroom.live.ui.view.LoadState

class VideoAlbumViewModel : BaseViewModel() {
    private val _detail: MutableLiveData<VideoDirectoryResponse> = MutableLiveData()
    val detail: LiveData<VideoDirectoryResponse> = _detail

    private val _videoDetail: MutableLiveData<VideoAlbumDetailResponse> = MutableLiveData()
    val videoDetail: LiveData<VideoAlbumDetailResponse> = _videoDetail

    private val _recommendList: MutableLiveData<VideoRecommendResponse> = MutableLiveData()
    val recommendList: LiveData<VideoRecommendResponse> = _recommendList

    /**
     * Public and mutable, unlike the other backing fields; only getVideoInfo updates it.
     */
    val _videoLoadingState: MutableLiveData<LoadState> = MutableLiveData()
    val videoLoadingState: LiveData<LoadState> = _videoLoadingState

    /**
     * Returns null only for a null response. A null groupData leaves the header fields null, and a
     * null content yields an empty list rather than null. Three content items become three
     * HomeCardEntity copies in the same order.
     */
    fun getCard5Data(entity: VideoRecommendResponse?): HomeCard5Entity? {
        if (entity == null) {
            return null
        }
        return HomeCard5Entity().apply {
            label = entity.groupData?.label
            labelColor = entity.groupData?.labelColor
            more = entity.groupData?.more
            moreColor = entity.groupData?.moreColor
            router = entity.groupData?.router
            list = mutableListOf<HomeCardEntity>().apply {
                entity.content?.forEach {
                    val temp = HomeCardEntity().apply {
                        imageUrl = it.imageUrl
                        title = it.title
                        subTitle = it.subTitle
                        router = it.router
                    }
                    add(temp)
                }
            }
        }
    }

    fun getRecommendList() {
        launch({
            _loadingState.value = LoadState.LOADING
            // LOADING is set before the suspend call and CONTENT only after the value is assigned,
            // so observers receive the data before the content state. The second lambda sets
            // NET_ERROR instead.
            _recommendList.value =
                VideoDirectoryRepo.instance.getVideoAlbumRecommendList()
            _loadingState.value = LoadState.CONTENT
        }, {
            _loadingState.value = LoadState.NET_ERROR
        })
    }

    fun getStudyDetail(courseId: Int = 0, goodId: Int = 0) {
        launch({
            _loadingState.value = LoadState.LOADING
            // Both ids default to 0 when the caller omits them.
            _detail.value =
                VideoDirectoryRepo.instance.getVideoDirectoryInfo(courseId, goodId)
            _loadingState.value = LoadState.CONTENT
        }, {
            _loadingState.value = LoadState.NET_ERROR
        })
    }

    fun getVideoInfo(lessonId: String) {
        launch({
            _videoLoadingState.value = LoadState.LOADING
            _videoDetail.value = VideoDirectoryRepo.instance.getVideoAlbumDetail(lessonId)
            _videoLoadingState.value = LoadState.CONTENT
        }, {
            _videoLoadingState.value = LoadState.NET_ERROR
        })
    }
}
