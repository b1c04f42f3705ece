/*
 * Connects a view to the batch upload use case. batchUpload packs the form fields and the censor
 * value into request values and runs the use case through the UseCaseHandler. The result goes back
 * to the view as the entity on success or as the error message on failure.
 */
package component.imageselect.upload.presentation.presenter;

import component.imageselect.upload.domain.UploadBatchUploadResult;
import component.imageselect.upload.panel.UploadBatchUploadView;
import component.net.request.Mapper;
import component.struct.executor.UseCase;
import component.struct.executor.UseCaseHandler;

import java.util.List;

/**
 * 批量上传presenter
 */
public class BatchUploadPresenter {

    public UploadBatchUploadView view;
    public UseCaseHandler useCaseHandler;
    public UploadBatchUploadResult useCase;

    public BatchUploadPresenter(UploadBatchUploadView view, UseCaseHandler useCaseHandler, UploadBatchUploadResult useCase) {
        this.view = view;
        this.useCaseHandler = useCaseHandler;
        this.useCase = useCase;
    }

    public void batchUpload(List<Mapper<String, String, String>> formParams, String censor) {
        UploadBatchUploadResult.RequestValues.Params params = new UploadBatchUploadResult.RequestValues.Params();
        params.formParams = formParams;
        params.censor = censor;
        useCaseHandler.execute(useCase, new UploadBatchUploadResult.RequestValues(params), new UseCase.UseCaseCallback<UploadBatchUploadResult.ResponseValue>() {

            @Override
            public void onSuccess(UploadBatchUploadResult.ResponseValue response) {
                // view is checked on each result, so setting this public field to null makes later
                // results be dropped rather than fail.
                if (view != null) {
                    view.batchUploadSuccess(response.entity);
                }
            }

            @Override
            public void onError(Exception e) {
                if (view != null) {
                    // Only the message reaches the view, and it is null if the exception was
                    // created without one.
                    view.batchUploadFail(e.getMessage());
                }
            }
        });
    }
}
