/*
 * Uploads images as a multipart request to a URL read from SelectionSpec when the singleton is
 * created. upload schedules work on FunctionalThread's background thread. There the token from
 * SelectionSpec is checked, sent as the Authorization header, and the request is run with execute.
 * The response is checked level by level before the list goes to the view. After a success, the
 * URL and the full response JSON are saved through NetworkErrorSaveUtil on a separate thread.
 */
package component.imageselect.uploadnew;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import component.imageselect.matisse.internal.entity.SelectionSpec;
import component.imageselect.uploadnew.model.UploadNewData;
import component.imageselect.uploadnew.model.UploadResponse;
import component.imageselect.uploadnew.view.UploadNewView;
import component.net.NetHelper;
import component.net.callback.NetWorkCallback;
import component.net.request.IRequestBuild;
import component.net.request.Mapper;
import component.net.util.NetworkErrorSaveUtil;
import component.thread.FunctionalThread;
import app.core.Logger;
import component.toolkit.utils.ToastUtils;

import java.util.List;

public class UploadManager {

    public static final UploadManager INSTANCE = new UploadManager();
    /**
     * Set only in the constructor, so later changes in SelectionSpec do not reach this singleton
     * unless the field is assigned again.
     */
    public String uploadUrl;

    private UploadManager() {
        uploadUrl = SelectionSpec.getInstance().z;
    }

    public static UploadManager getInstance() {
        return INSTANCE;
    }

    public void upload(final List<Mapper<String, String, String>> formParams, final UploadNewView view) {

        FunctionalThread.getInstance()
                .planRunnable(new Runnable() {
                    @Override
                    public void run() {
                        // The token is read on the background thread for each upload. An empty
                        // token shows a toast, reports failure to view and returns.
                        String token = SelectionSpec.getInstance().A.getToken();
                        if (TextUtils.isEmpty(token)){
                            ToastUtils.showTextToast("token 不能为空！");
                            // The failure call is posted to the main looper so the view gets it on
                            // the UI thread, while the toast is called directly from the
                            // background thread.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    view.onUploadFail("token 不能为空！");
                                }
                            });
                            return;
                        }

                        // Unlike the empty-token path, the callbacks below call view directly
                        // without posting to the main looper.
                        final IRequestBuild build = NetHelper.getInstance().newMultiRequest();
                        build.addHeader("Authorization", token);
                        build.addFormParams(formParams)
                                .url(uploadUrl)
                                .build()
                                .execute(new NetWorkCallback<UploadResponse>() {
                                    @Override
                                    public void onFailure(Exception err) {
                                        // The view hears of the failure before the toast and log;
                                        // nothing is saved on this path.
                                        view.onUploadFail(err.getMessage());
                                        ToastUtils.showTextToast("图片上传失败");
                                        Logger.debug("-------图片上传失败------" + err.getMessage());
                                    }

                                    @Override
                                    public void onResponse(UploadResponse response) {

                                        Logger.debug("-------图片上传成功------");

                                        // A null response, data or list is reported to view as a
                                        // failure.
                                        if (response == null) {
                                            view.onUploadFail("图片上传失败");
                                            return;
                                        }

                                        UploadNewData data = response.getData();
                                        if (data == null) {
                                            view.onUploadFail("图片上传失败");
                                            return;
                                        }

                                        List list = data.getList();
                                        if (list == null) {
                                            view.onUploadFail("图片上传失败");
                                            return;
                                        }

                                        // This toast shows only when a list was returned.
                                        ToastUtils.showTextToast("图片上传成功!");

                                        Logger.debug("-------图片上传返回的结果------" + JSON.toJSONString(list));

                                        view.onUploadSuccess(list);

                                        // Each successful response is written with the URL on the
                                        // first line and the JSON after it.
                                        saveErrorInBackground(uploadUrl + "\n" + JSON.toJSONString(response));
                                    }
                                });
                    }
                }).runInBackground().start();

    }

    /**
     * 在线程里面保存错误
     */
    public final void saveErrorInBackground(final String uploadResult) {
        // A new thread is started per call, so the saves of back-to-back uploads may finish in any
        // order.
        new Thread(() -> saveError(uploadResult)).start();
    }

    /**
     * 保存返回结果
     */
    public static void saveError(String uploadResult) {
        // The file name is read from the save config on each call, and the text is stored under
        // that name.
        String fileName = NetworkErrorSaveUtil.getInstance().getSaveConfig().getFileName();
        NetworkErrorSaveUtil.getInstance().save(fileName, uploadResult);
    }
}
