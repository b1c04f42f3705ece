/*
 * Uploads a local audio file to a COS bucket with temporary session credentials given at
 * construction, and reports progress, success and failure to an UploadListener. Each constructor
 * copies the credential and bucket fields, then builds the CosXmlService with this object as its
 * credential provider, so fetchNewCredentials later hands those stored values to the SDK. upload
 * starts a transfer whose callbacks share the uploadId field: it is set when a multipart upload
 * starts, cleared on success and kept on failure, so resumeUpload or abortMultipartUpload can
 * reuse it. Abort and delete run asynchronously and only print their failures.
 */
package app.upload2;

import android.content.Context;

import androidx.annotation.Nullable;

import app.core.Logger;

import com.tellatec.upload.data.model.CosStsBean;
import com.tellatec.upload.model.AudioUploadParamEntity;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.AbortMultiUploadRequest;
import com.tencent.cos.xml.model.object.AbortMultiUploadResult;
import com.tencent.cos.xml.model.object.DeleteObjectRequest;
import com.tencent.cos.xml.model.object.DeleteObjectResult;
import com.tencent.cos.xml.model.tag.InitiateMultipartUpload;
import com.tencent.cos.xml.transfer.COSXMLTask;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.InitMultipleUploadListener;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;

import java.io.File;

/**
 * Extends the SDK's lifecycle credential provider, so the service built in initCosService calls
 * back into this object whenever it needs credentials.
 */
public class AudioUploader extends BasicLifecycleCredentialProvider {

    public CosXmlService cosXmlService;
    public Context context;
    public String secretId = "";
    public String secretKey = "";
    public String token = "";
    public long expiredTime = 0;
    public long startTime = 0;
    public String region = "";
    public String bucket = "";
    public String key = "";
    /**
     * Null means the next upload starts fresh; a non-null value is handed to the transfer manager
     * to continue that multipart upload, and the progress and failure callbacks turn null into ""
     * before passing it to the listener.
     */
    public String uploadId = "";
    /**
     * Serves as the object key (cosPath) for both upload and abort; the key field is not read by
     * either.
     */
    public String fileId = "";
    public UploadListener listener;

    public String getUploadId() {
        return uploadId;
    }

    /**
     * @param context               上下文
     * @param accessKeyPairDTO      上传参数
     * @param listener              上传监听器
     */
    public AudioUploader(Context context, AudioUploadParamEntity accessKeyPairDTO, UploadListener listener) {
        this.context = context;
        region = accessKeyPairDTO.region;
        secretId = accessKeyPairDTO.temp_key.credentials.tmpSecretId;
        secretKey = accessKeyPairDTO.temp_key.credentials.tmpSecretKey;
        token = accessKeyPairDTO.temp_key.credentials.token;
        expiredTime = accessKeyPairDTO.temp_key.expiredTime;
        startTime = accessKeyPairDTO.temp_key.createTime;
        bucket = accessKeyPairDTO.bucket;
        key = accessKeyPairDTO.key;
        // Starts null so the first upload call begins a new transfer instead of resuming one.
        uploadId = null;
        this.fileId = accessKeyPairDTO.file_id;
        this.listener = listener;

        // Must come last, because the service config reads region and the credentials come from
        // the fields set above.
        initCosService();
    }

    /**
     * @param context               上下文
     * @param accessKeyPairDTO      上传参数
     * @param listener              上传监听器
     */
    public AudioUploader(Context context, CosStsBean accessKeyPairDTO, UploadListener listener, String fileId) {
        this.context = context;
        region = accessKeyPairDTO.region;
        secretId = accessKeyPairDTO.tmpSecretId;
        secretKey = accessKeyPairDTO.tmpSecretKey;
        token = accessKeyPairDTO.sessionToken;
        expiredTime = accessKeyPairDTO.expiredTime;
        startTime = accessKeyPairDTO.startTime;
        bucket = accessKeyPairDTO.bucket;
        uploadId = null;
        this.listener = listener;
        this.fileId = fileId;
        initCosService();
    }

    public final void initCosService() {
        // Builds an HTTPS config for the stored region; passing this as the provider ties every
        // signed request to fetchNewCredentials.
        CosXmlServiceConfig cosXmlServiceConfig = new CosXmlServiceConfig.Builder()
                .setRegion(region)
                .isHttps(true) // 使用 HTTPS 请求
                .builder();

        // 初始化 COS Service
        cosXmlService = new CosXmlService(context, cosXmlServiceConfig, this);
    }

    /**
     * Returns as soon as the task is created; outcomes arrive only through the callbacks below,
     * and each call builds its own TransferManager with default settings.
     */
    public void upload(String filePath) {
        Logger.e("AudioPlayRecordActivity ::: path = " + filePath);
        // 创建 TransferConfig
        TransferConfig transferConfig = new TransferConfig.Builder().build();

        // 初始化 TransferManager
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
        String bucket = this.bucket; // 存储桶
        String cosPath = fileId;  //fileId
        String srcPath = new File(filePath).toString(); // 本地文件的绝对路径


        // With uploadId null the SDK starts a new upload; with an id stored by resumeUpload it is
        // asked to continue that multipart upload.
        COSXMLTask cosxmlTask = transferManager.upload(bucket, cosPath, srcPath, uploadId);
        cosxmlTask.setInitMultipleUploadListener(new InitMultipleUploadListener() {
            @Override
            public void onSuccess(InitiateMultipartUpload initiateMultipartUpload) {
                // 保存uploadId以便后续使用
                uploadId = initiateMultipartUpload.uploadId;
                Logger.d("Upload", "UploadId obtained: " + uploadId);
            }
        });
        cosxmlTask.setCosXmlProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(long complete, long target) {
                // Progress can fire before any multipart id exists, for example on a small file
                // sent in one request, so the listener gets "" rather than null; a call with
                // complete 512 and target 2048 passes ("", 512, 2048).
                if (uploadId == null) {
                    uploadId = "";
                }
                listener.onProgress(uploadId, complete, target);
            }
        });
        cosxmlTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                COSXMLUploadTask.COSXMLUploadTaskResult cosxmlResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                // The listener gets fileId, not the upload id; clearing uploadId afterwards makes
                // the next upload call start a new transfer.
                listener.onSuccess(fileId);
                // 上传完成后清除uploadId
                uploadId = null;
            }

            @Override
            public void onFail(CosXmlRequest request, @Nullable CosXmlClientException clientException,
                               @Nullable CosXmlServiceException serviceException) {
                // A client exception takes precedence over a service exception when building the
                // message; if both are null the text becomes "Unknown error".
                String errMsg = "";
                if (clientException != null) {
                    errMsg = clientException.toString();
                } else if (serviceException != null) {
                    errMsg = serviceException.toString();
                } else {
                    errMsg = "Unknown error";
                }

                // 检查是否是权限问题
                if (serviceException != null && serviceException.getStatusCode() == 403) {
                    Logger.e("Upload", "Permission denied: " + serviceException.getErrorCode());
                }
                if (uploadId == null) {
                    uploadId = "";
                }
                // 失败时不清除uploadId，保留用于可能的重试或清理
                Logger.e("Upload", "Upload failed, uploadId preserved: " + uploadId);
                // Every branch above assigns errMsg, so whether the listener is told depends only
                // on fileId being set.
                if(fileId != null && errMsg != null){
                    listener.onFail(fileId, uploadId, errMsg);
                }
                if (clientException != null) {
                    clientException.printStackTrace();
                } else {
                    serviceException.printStackTrace();
                }
            }
        });

        // 设置状态监听
        cosxmlTask.setTransferStateListener(new TransferStateListener() {
            @Override
            public void onStateChanged(TransferState state) {

            }
        });
    }

    /**
     * Intended for an id kept from an earlier onFail; it overwrites the field, so the transfer
     * started by upload tries to continue that multipart upload.
     */
    public void resumeUpload(String filePath, String uploadId) {
        this.uploadId = uploadId;
        upload(filePath);
    }

    @Override
    public QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException {
        Logger.e("AudioPlayRecordActivity :: fetchNewCredentials");
        return new SessionQCloudCredentials(secretId, secretKey, token, startTime, expiredTime);
    }

    /**
     * Uses the argument rather than the uploadId field, which stays unchanged, and addresses the
     * object by bucket and fileId; the outcome is not reported to the listener.
     */
    public void abortMultipartUpload(String uploadId) {
        // 创建取消上传请求对象
        AbortMultiUploadRequest abortMultiUploadRequest = new AbortMultiUploadRequest(bucket, fileId, uploadId);
        // 执行取消上传操作
        cosXmlService.abortMultiUploadAsync(abortMultiUploadRequest, new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                AbortMultiUploadResult r = (AbortMultiUploadResult) result;
            }

            @Override
            public void onFail(CosXmlRequest request, @Nullable CosXmlClientException clientException,
                         @Nullable CosXmlServiceException serviceException) {
                if (clientException != null) {
                    clientException.printStackTrace();
                } else {
                    serviceException.printStackTrace();
                }
            }
        });
    }

    /**
     * Takes bucket and key as arguments, independent of the fields, so any object the credentials
     * allow can be targeted; success is not reported back.
     */
    public void deleteObject(String bucket, String key) {
        // 创建删除请求对象
        DeleteObjectRequest request = new DeleteObjectRequest(bucket, key);
        // 执行删除操作
        cosXmlService.deleteObjectAsync(request, new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult result) {
                DeleteObjectResult deleteResult = (DeleteObjectResult) result;
            }

            @Override
            public void onFail(CosXmlRequest cosXmlRequest, @Nullable CosXmlClientException clientException,
                               @Nullable CosXmlServiceException serviceException) {
                // 删除错误
                if (clientException != null) {
                    clientException.printStackTrace();
                } else {
                    serviceException.printStackTrace();
                }

            }
        });
    }
}
