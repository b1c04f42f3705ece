// Stand-in for the Tencent Cloud COS SDK (object storage on its vendor's servers): objects are kept
// under the app's files/cos folder, one folder per region and bucket.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.tag.InitiateMultipartUpload;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Uploads one file as a multipart upload: its parts are kept under the upload id until the last
 * one is written, so an upload started again with that id goes on from where it stopped.
 */
public class COSXMLUploadTask extends COSXMLTask {
    public static class COSXMLUploadTaskResult extends CosXmlResult {
        public String eTag;
    }

    private final CosXmlService service;
    private final TransferConfig config;
    private final CosXmlRequest request;
    private final String srcPath;
    private final String uploadId;

    COSXMLUploadTask(CosXmlService service, TransferConfig config, String bucket, String cosPath,
            String srcPath, String uploadId) {
        this.service = service;
        this.config = config;
        this.request = new CosXmlRequest(bucket, cosPath);
        this.srcPath = srcPath;
        this.uploadId = uploadId == null || uploadId.isEmpty() ? UUID.randomUUID().toString() : uploadId;
        new Thread(this::run, "cos-upload").start();
    }

    private void run() {
        awaitListeners();
        state(TransferState.IN_PROGRESS);
        try {
            File src = new File(srcPath);
            if (!src.isFile()) throw new CosXmlClientException("source file not found: " + srcPath);
            service.checkCredentials();
            File target = service.objectFile(request.bucket, request.cosPath);
            File parts = service.partsFile(request.bucket, uploadId);
            InitiateMultipartUpload init = new InitiateMultipartUpload();
            init.bucket = request.bucket;
            init.key = request.cosPath;
            init.uploadId = uploadId;
            if (initListener != null) initListener.onSuccess(init);
            long total = src.length();
            long done = parts.isFile() ? Math.min(parts.length(), total) : 0;
            try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(parts, true)) {
                if (in.skip(done) != done) throw new CosXmlClientException("cannot resume at " + done);
                byte[] buf = new byte[config.partSize];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                    done += n;
                    if (progressListener != null) progressListener.onProgress(done, total);
                }
            }
            target.getParentFile().mkdirs();
            if (!parts.renameTo(target)) throw new CosXmlClientException("cannot complete " + request.cosPath);
            COSXMLUploadTaskResult result = new COSXMLUploadTaskResult();
            // The access URL is a local file URI, not the HTTPS object URL the real service
            // returns.
            result.accessUrl = target.toURI().toString();
            // The eTag is the byte count in hex, not the content digest the real service returns,
            // so files of equal length get equal tags.
            result.eTag = Long.toHexString(total);
            state(TransferState.COMPLETED);
            if (resultListener != null) resultListener.onSuccess(request, result);
        } catch (CosXmlClientException e) {
            fail(e, null);
        } catch (CosXmlServiceException e) {
            fail(null, e);
        } catch (IOException e) {
            fail(new CosXmlClientException(e.toString()), null);
        }
    }

    private void fail(CosXmlClientException client, CosXmlServiceException service) {
        state(TransferState.FAILED);
        if (resultListener != null) resultListener.onFail(request, client, service);
    }
}
