/*
 * Requests upload settings and temporary credentials and uploads files. Each call adds the common
 * parameters and the login token and returns the unwrapped body. Config and STS requests go to the
 * H5 host, with the provider fixed to tencent on config, while file uploads go to the CDN host.
 */
package app.upload.api

import app.response.unwrapResponse
import com.tellatec.commonservice.AppOptions
import com.tellatec.commonservice.HostConfig
import com.tellatec.manager.AppServiceManager
import com.tellatec.upload.data.model.CosConfigBean
import com.tellatec.upload.data.model.CosStsBean
import com.tellatec.upload.data.model.UpLoadResponse
import app.http.HttpClient
import net.rentarex.Triple2

/**
 * describe:上传服务相关
 */
object UploadApi2 {
    /** Callers also reach it as UploadApi2.instance. */
    val instance: UploadApi2
        get() = this


    //文件上传
    val uploadPicUrl = HostConfig.instance.getCdnHost() + "/base/uploadPic"

    /**
     * STS 使用临时密钥
     */
    private var stsUrl = HostConfig.instance.getH5Host() + "/course/v1/common/cos/sts"

    /**
     * Built once at object initialization, like the other URLs, so later host changes are not
     * picked up.
     */
    private var cosConfigUrl = HostConfig.instance.getH5Host() + "/course/v1/common/cos/config"


    fun fetchCosConfig(fileType: String, business: String, subBusiness: String?): CosConfigBean {
        val requestBuilder = HttpClient.getInstance().doGet()
            .setUrl(cosConfigUrl)
            .addParam("Authorization", AppServiceManager.loginService.token)
            .addQueryParams(AppOptions.CommonConfig.getCommonParams())
            .addQueryParam("provider", "tencent")
            .addQueryParam("file_type", fileType)
            .addQueryParam("business", business)
        // sub_business is sent only when given and non-empty, so null and an empty string both
        // leave it out.
        subBusiness?.run {
            if (this.isNotEmpty()) {
                requestBuilder.addQueryParam("sub_business", subBusiness)
            }
        }
        return requestBuilder.build().execute(CosConfigBean::class.java).unwrapResponse()
    }

    fun fetchCosSts(map: Map<String, String>): CosStsBean {
        // The caller's entries are added after the common ones, so the request carries both sets.
        return HttpClient.getInstance().doGet()
            .addQueryParams(AppOptions.CommonConfig.getCommonParams())
            .addQueryParams(map)
            .addParam("Authorization", AppServiceManager.loginService.token.toString())
            .setUrl(stsUrl)
            .build()
            .execute(CosStsBean::class.java)
            .unwrapResponse()
    }


    /**
     * Each triple is passed to addFileParts as one file part. The multipart request is built first
     * and then executed.
     */
    fun uploadFiles(params: MutableList<Triple2<String, String, String>>): UpLoadResponse {
        val httpRequestBuilder = HttpClient.getInstance().doUploadFile()
            .addQueryParams(AppOptions.CommonConfig.getCommonParams())
            .addFileParts(params)
            .addParam("Authorization", AppServiceManager.loginService.token)
            .setUrl(uploadPicUrl)
            .build()
        return httpRequestBuilder
            .execute(UpLoadResponse::class.java).unwrapResponse()
    }
}
