package component.imageselect.upload.data.repository;

import component.imageselect.upload.data.model.BatchUploadEntity;
import component.imageselect.upload.domain.UploadBatchUploadResult;

/**
 * Where a batch upload goes (the repository and its cloud source).
 */
public interface BatchUploadDataSource {

    void batchUpload(UploadBatchUploadResult.RequestValues.Params params, BatchUploadCallBack callBack);

    interface BatchUploadCallBack {
        void onSuccess(BatchUploadEntity entity);

        void onError(Exception err);
    }
}
