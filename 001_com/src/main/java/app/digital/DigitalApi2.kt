package app.digital

import com.sydetra.busi.digital.bean.DigitalEventRequest
import com.sydetra.busi.digital.bean.DigitalEventResponse
import com.sydetra.busi.digital.bean.DigitalPreloadRequest
import com.sydetra.busi.digital.bean.DigitalPreloadResponse
import com.sydetra.busi.digital.bean.DigitalResourcesConfigResponse
import com.sydetra.busi.digital.bean.DigitalStartRequest
import com.sydetra.busi.digital.bean.DigitalStartResponse
import com.sydetra.busi.digital.bean.DigitalStopRequest
import com.sydetra.busi.digital.bean.DigitalStopResponse
import com.sydetra.component.net.BaseResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 数字人 API (Retrofit 接口)
 */
interface DigitalApi2 {

    // 学习互动数字人 预加载
    @POST("/course/v1/digitalhuman/preload")
    suspend fun preload(@Body request: DigitalPreloadRequest): BaseResponse<DigitalPreloadResponse?>

    // 学习互动数字人 开始互动
    @POST("/course/v1/digitalhuman/interact/start")
    suspend fun startInteraction(@Body request: DigitalStartRequest): BaseResponse<DigitalStartResponse?>

    // 学习互动数字人 事件接口
    @POST("/course/v1/digitalhuman/interact/event")
    suspend fun sendEvent(@Body request: DigitalEventRequest): BaseResponse<DigitalEventResponse?>

    // 学习互动数字人 结束互动
    @POST("/course/v1/digitalhuman/interact/stop")
    suspend fun stopInteraction(@Body request: DigitalStopRequest): BaseResponse<DigitalStopResponse?>

    // 资源配置
    @GET("/course/v1/common/app/jscript/dispatch")
    suspend fun fetchResourcesConfig(
        @Query("project_type") projectType: String
    ): BaseResponse<DigitalResourcesConfigResponse?>
}
