/*
 * One call, the batch upload, with its own callback that receives the parsed entity or the
 * failure.
 */
package component.imageselect.upload.data.net;

import component.imageselect.upload.data.model.BatchUploadEntity;
import component.imageselect.upload.domain.UploadBatchUploadResult;

/**
 * The upload server's calls (RestApiImpl).
 */
public interface RestApi {

    void batchUpload(UploadBatchUploadResult.RequestValues.Params params, BatchUploadCallBack callBack);

    interface BatchUploadCallBack {
        void onSuccess(BatchUploadEntity entity);

        void onError(Exception err);
    }
}
