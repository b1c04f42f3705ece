// Stand-in for the Tencent Cloud COS SDK (object storage on its vendor's servers): objects are kept
// under the app's files/cos folder, one folder per region and bucket.
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.object.AbortMultiUploadRequest;
import com.tencent.cos.xml.model.object.AbortMultiUploadResult;
import com.tencent.cos.xml.model.object.DeleteObjectRequest;
import com.tencent.cos.xml.model.object.DeleteObjectResult;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;

import java.io.File;

public class CosXmlService {
    private final File root;
    private final BasicLifecycleCredentialProvider credentials;

    public CosXmlService(Context context, CosXmlServiceConfig config, BasicLifecycleCredentialProvider credentials) {
        // Only the region is read from the config; its https setting, which the real SDK uses to
        // pick the request scheme, has no effect here because no request leaves the device.
        this.root = new File(new File(context.getFilesDir(), "cos"), config.region);
        this.credentials = credentials;
    }

    /** Where an object of a bucket is kept. */
    public File objectFile(String bucket, String cosPath) {
        return new File(new File(root, bucket), cosPath);
    }

    /** Where the parts of an unfinished multipart upload are kept. */
    public File partsFile(String bucket, String uploadId) {
        File dir = new File(new File(root, bucket), ".uploads");
        dir.mkdirs();
        return new File(dir, uploadId);
    }

    /** Refuses a request whose credentials are missing or expired, as the service does (403). */
    public void checkCredentials() throws CosXmlClientException, CosXmlServiceException {
        QCloudLifecycleCredentials c;
        try {
            c = credentials.getCredentials();
        } catch (QCloudClientException e) {
            throw new CosXmlClientException("no credentials: " + e.getMessage());
        }
        if (c == null || !c.isValid()) {
            throw new CosXmlServiceException(403, "AccessDenied", "credentials missing or expired");
        }
    }

    public void abortMultiUploadAsync(AbortMultiUploadRequest request, CosXmlResultListener listener) {
        run(request, listener, () -> {
            File parts = partsFile(request.bucket, request.uploadId);
            if (!parts.delete() && parts.exists()) throw new CosXmlClientException("cannot abort " + request.uploadId);
            return new AbortMultiUploadResult();
        });
    }

    public void deleteObjectAsync(DeleteObjectRequest request, CosXmlResultListener listener) {
        run(request, listener, () -> {
            File object = objectFile(request.bucket, request.cosPath);
            if (!object.exists()) throw new CosXmlServiceException(404, "NoSuchKey", request.cosPath);
            object.delete();
            return new DeleteObjectResult();
        });
    }

    private interface Call {
        com.tencent.cos.xml.model.CosXmlResult run() throws CosXmlClientException, CosXmlServiceException;
    }

    private void run(CosXmlRequest request, CosXmlResultListener listener, Call call) {
        new Thread(() -> {
            try {
                checkCredentials();
                listener.onSuccess(request, call.run());
            } catch (CosXmlClientException e) {
                listener.onFail(request, e, null);
            } catch (CosXmlServiceException e) {
                listener.onFail(request, null, e);
            }
        }, "cos-request").start();
    }
}
