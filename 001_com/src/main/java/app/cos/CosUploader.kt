/*
 * Uploads one local file to Tencent COS object storage using temporary credentials handed in at
 * construction. The constructor copies region, bucket, object key, file id and the temporary key
 * into fields, then builds the COS service with this object as its credential provider, so
 * fetchNewCredentials serves the stored key whenever the SDK asks. Each upload call starts a
 * transfer task and forwards progress, failure and success to the UploadLogCallback, passing the
 * file id on failure and success. A multipart upload id reported by the SDK is kept for later
 * upload calls on the same instance.
 */
package app.cos

import android.content.Context
import com.sydetra.aiclassroom.cos.bean.CosUploadParamEntity
import com.tencent.cos.xml.CosXmlService
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.model.tag.InitiateMultipartUpload
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager
import com.tencent.cos.xml.transfer.TransferState
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials
import com.tencent.qcloud.core.auth.SessionQCloudCredentials
import java.io.File

class CosUploader(
    private val context: Context, mCosUploadParamEntity: CosUploadParamEntity,
    private val mUpLoadAudioEven: UploadLogCallback
): BasicLifecycleCredentialProvider() {

    private lateinit var cosXmlService: CosXmlService
    private var secretId:String = ""
    private var secretKey:String = ""
    private var sessionToken:String = ""

    private var region:String = ""
    private var bucket:String = ""
    private var cosPath:String = ""
    private var uploadId:String? = null

    private var fileId = ""

    /**
     * expiredTime and createTime fall back to 0 when the temporary key or these fields are
     * missing.
     */
    private val expiredTime: Long
    private val createTime: Long

    /**
     * This block must stay below the field declarations, because Kotlin runs property initializers
     * and init blocks in textual order, so fields declared after it would reset the copied values
     * to empty strings.
     */
    init {
        region = mCosUploadParamEntity.region
        secretId = mCosUploadParamEntity.temp_key?.credentials?.tmpSecretId ?: ""
        secretKey = mCosUploadParamEntity.temp_key?.credentials?.tmpSecretKey ?: ""
        sessionToken = mCosUploadParamEntity.temp_key?.credentials?.token ?: ""
        expiredTime = mCosUploadParamEntity.temp_key?.expiredTime?: 0L
        createTime = mCosUploadParamEntity.temp_key?.createTime?:0L
        bucket = mCosUploadParamEntity.bucket
        cosPath = mCosUploadParamEntity.key
        fileId = mCosUploadParamEntity.file_id

        initService()
    }

    /**
     * The byte counts are dropped, so the callback only learns that progress happened.
     */
    private fun onProgress(complete: Long, target: Long) {
        mUpLoadAudioEven.onProgress()
    }

    private fun onInitMultipartUpload(upload: InitiateMultipartUpload) {
        uploadId = upload.uploadId
    }

    private fun onTransferState(state: TransferState) {

    }

    private fun initService() {
        val serviceConfig = CosXmlServiceConfig.Builder()
            .setRegion(region)
            .isHttps(true)
            .builder()

        cosXmlService = CosXmlService(context, serviceConfig, this)
    }

    fun upload(path: String) {
        //传入一个 TransferConfig 对象 transferConfig , 默认使用 TransferConfig 参数
        val transferConfig = TransferConfig.Builder().build()
        //初始化 TransferManager
        val transferManager = TransferManager(cosXmlService, transferConfig)
        // uploadId is null on the first call, so the SDK starts a fresh upload; once
        // onInitMultipartUpload has stored an id, later calls pass it back.
        val cosxmlUploadTask =
            transferManager.upload(bucket, cosPath, File(path).toString(), uploadId)

        cosxmlUploadTask.setInitMultipleUploadListener(::onInitMultipartUpload)

        cosxmlUploadTask.setCosXmlProgressListener { progress, max -> onProgress(progress, max) }
        // 设置返回结果
        cosxmlUploadTask.setCosXmlResultListener(object : CosXmlResultListener {
            override fun onFail(request: CosXmlRequest, clientException: CosXmlClientException?, serviceException: CosXmlServiceException?) {
                // For a service-side failure clientException is null, so the service exception is
                // reported instead.
                mUpLoadAudioEven.onFail(fileId, (clientException ?: serviceException).toString())
                if (clientException != null)  {
                    clientException.printStackTrace()
                } else if (serviceException != null)  {
                    serviceException.printStackTrace()
                }
            }

            override fun onSuccess(request: CosXmlRequest, result: CosXmlResult) {
                val cosxmlResult = result as COSXMLUploadTask.COSXMLUploadTaskResult
                mUpLoadAudioEven.onSuccess(fileId)
            }
        })
        cosxmlUploadTask.setTransferStateListener(::onTransferState)
    }

    /**
     * Builds session credentials from the values copied in the constructor, so every refresh
     * returns the same temporary key and validity window.
     */
    override fun fetchNewCredentials(): QCloudLifecycleCredentials {
        return SessionQCloudCredentials(secretId, secretKey, sessionToken, createTime, expiredTime)
    }
}
