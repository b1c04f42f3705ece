/*
 * Sends a multipart batch upload request and adapts its ZgxtCallback outcome to a
 * RestApi.BatchUploadCallBack. Success hands on only the payload from BaseModel.getData(), and
 * errors pass through as ZgxtCallback produced them.
 */
package component.imageselect.upload.data.net;

import android.text.TextUtils;

import component.imageselect.upload.callback.ZgxtCallback;
import component.imageselect.upload.data.model.BaseModel;
import component.imageselect.upload.data.model.BatchUploadEntity;
import component.imageselect.upload.domain.UploadBatchUploadResult;
import component.net.NetHelper;
import component.net.request.IRequestBuild;

public class RestApiImpl implements RestApi {
    @Override
    public void batchUpload(UploadBatchUploadResult.RequestValues.Params params, final BatchUploadCallBack callBack) {
        IRequestBuild build = NetHelper.getInstance().newMultiRequest();
        // is_censor is added only when censor is non-null and non-empty, so an empty string sends
        // no such field.
        if (!TextUtils.isEmpty(params.censor)) {
            build.addParam("is_censor", params.censor);
        }

        // The URL is the backend.url system property, or the default host when it is unset,
        // followed by the fixed batch upload path.
        build.addFormParams(params.formParams)
             // backend.url: the local backend stand-in, for runs and tests.
             .url(System.getProperty("backend.url", "https://app.upload-host.example") + "/naapi/thirdparty/qiniu/batchupload")
             .build()
             .enqueue(new ZgxtCallback<BatchUploadEntity>() {

                 @Override
                 public void onSuccess(BaseModel<BatchUploadEntity> data) {
                     callBack.onSuccess(data.getData());
                 }

                 @Override
                 public void onError(Exception err) {
                     callBack.onError(err);
                 }
             });
    }
}
