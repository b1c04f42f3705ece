/*
 * Carries a batch upload from the presenter to the repository. executeUseCase reads the Params
 * inside RequestValues, calls the repository, and reports to the UseCase callback. Success wraps
 * the BatchUploadEntity in a ResponseValue, and errors reach the callback as they arrived.
 */
package component.imageselect.upload.domain;

import component.imageselect.upload.data.model.BatchUploadEntity;
import component.imageselect.upload.data.repository.BatchUploadDataSource;
import component.imageselect.upload.data.repository.BatchUploadRepostory;
import component.net.request.Mapper;
import component.struct.executor.UseCase;

import java.util.List;

public class UploadBatchUploadResult extends UseCase<UploadBatchUploadResult.RequestValues, UploadBatchUploadResult.ResponseValue> {
    public BatchUploadRepostory repository;

    public UploadBatchUploadResult(BatchUploadRepostory repository) {
        this.repository = repository;
    }

    @Override
    public void executeUseCase(RequestValues requestValues) {
        repository.batchUpload(requestValues.params, new BatchUploadDataSource.BatchUploadCallBack() {
            @Override
            public void onSuccess(BatchUploadEntity entity) {
                ResponseValue responseValue = new ResponseValue(entity);
                // getCallback() is read when the result arrives, so whichever callback the UseCase
                // holds at that moment receives it.
                getCallback().onSuccess(responseValue);
            }

            @Override
            public void onError(Exception err) {
                getCallback().onError(err);
            }
        });
    }

    public static final class RequestValues implements UseCase.RequestValues {

        public RequestValues.Params params;

        public RequestValues(Params params) {
            this.params = params;
        }

        /**
         * censor becomes the is_censor field only when non-empty; formParams lists the multipart
         * fields sent with the request.
         */
        public static class Params {
            public String censor;
            public List<Mapper<String, String, String>> formParams;
        }
    }

    public static final class ResponseValue implements UseCase.ResponseValue {
        public BatchUploadEntity entity;

        public ResponseValue(BatchUploadEntity entity) {
            this.entity = entity;
        }
    }
}
