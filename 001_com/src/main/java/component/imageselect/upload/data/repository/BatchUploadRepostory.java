/*
 * Forwards each batch upload unchanged to the BatchUploadDataSource given to the constructor, so
 * results reach the caller's callback straight from that source.
 */
package component.imageselect.upload.data.repository;

import component.imageselect.upload.domain.UploadBatchUploadResult;

public class BatchUploadRepostory implements BatchUploadDataSource {
    public BatchUploadDataSource dataSource = null;

    public BatchUploadRepostory(BatchUploadDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public void batchUpload(UploadBatchUploadResult.RequestValues.Params params, BatchUploadCallBack callBack) {
        dataSource.batchUpload(params, callBack);
    }
}
