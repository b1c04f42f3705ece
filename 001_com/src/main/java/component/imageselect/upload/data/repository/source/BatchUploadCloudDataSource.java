/*
 * Runs batch uploads through a RestApi and relays each outcome to the caller's
 * BatchUploadDataSource callback, converting between the two callback types.
 */
package component.imageselect.upload.data.repository.source;

import component.imageselect.upload.data.model.BatchUploadEntity;
import component.imageselect.upload.data.net.RestApi;
import component.imageselect.upload.data.repository.BatchUploadDataSource;
import component.imageselect.upload.domain.UploadBatchUploadResult;

public class BatchUploadCloudDataSource implements BatchUploadDataSource {

    public final RestApi restApi;

    public BatchUploadCloudDataSource(RestApi restApi) {
        this.restApi = restApi;
    }

    @Override
    public void batchUpload(UploadBatchUploadResult.RequestValues.Params params, BatchUploadCallBack callBack) {
        // A new adapter is made per call, so each upload keeps its own callBack; the entity and
        // the error are passed on without change.
        restApi.batchUpload(params, new RestApi.BatchUploadCallBack() {
            @Override
            public void onSuccess(BatchUploadEntity entity) {
                callBack.onSuccess(entity);
            }

            @Override
            public void onError(Exception err) {
                callBack.onError(err);
            }
        });
    }
}
