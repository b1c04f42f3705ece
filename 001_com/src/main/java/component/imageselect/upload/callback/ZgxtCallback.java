/*
 * Turns network results into upload outcomes for subclasses. onResponse sends a null or
 * unsuccessful BaseModel back through onFailure as an UploadException, and passes successful ones
 * to onSuccess. onFailure routes each UploadException to handleUploadException and other errors to
 * onError after wrapException maps socket and network failures to coded UploadExceptions.
 */
package component.imageselect.upload.callback;

import android.text.TextUtils;

import app.event.EventMessage;
import component.event.EventDispatcher;
import component.imageselect.upload.data.model.BaseModel;
import component.imageselect.upload.exception.UploadException;
import component.net.callback.NetWorkCallback;
import component.net.exception.NetWorkException;

import java.net.SocketException;
import java.net.SocketTimeoutException;

public abstract class ZgxtCallback<T extends BaseModel> extends NetWorkCallback<T> {
    @Override
    public void onFailure(Exception err) {
        super.onFailure(err);
        err.printStackTrace();
        if(err instanceof UploadException) {
            handleUploadException((UploadException) err);
        }else {
            onError(wrapException(err));
        }
    }

    /**
     * 处理上传异常
     */
    public final void handleUploadException(UploadException e) {
        switch (e.getCode()) {
            // 401 and 403 are reported as event 24 instead of an error
            case 403:
            case 401:
                EventDispatcher.getInstance().dispatch(new EventMessage(24,null));
                break;
            default:
                onError(wrapException(e));
                break;
        }
    }

    @Override
    public void onResponse(T response) {
        super.onResponse(response);
        if(null == response) {
            // A null response means the body could not be parsed; code 104 is neither 401 nor 403,
            // so it ends in onError.
            onFailure(new UploadException(104,"解析出错"));
        }else {
            // Example: isSuccess false, code 500, empty tips. The tips get the default text, and
            // onFailure passes UploadException(500, tips) through handleUploadException to
            // onError. With code 401 or 403, event 24 is dispatched and onError is not called.
            if(!response.isSuccess()) {
                if (TextUtils.isEmpty(response.getTips())) {
                    response.setTips("服务器异常，请稍后重试");
                }
                onFailure(new UploadException(response.getCode(), response.getTips()));
            }else {
                // The written onSuccess(BaseModel), not NetWorkCallback's, which comes back here.
                onSuccess((BaseModel<T>) response);
            }
        }
    }

    public abstract void onSuccess(final BaseModel<T> data);
    public abstract void onError(Exception err);

    public static Exception wrapException(Exception e) {
        // The checks run in this order, so the first match sets the code; exceptions of any other
        // type come back unchanged.
        if (e instanceof SocketTimeoutException) {
            e = new UploadException(102, "网络连接超时");
        } else if (e instanceof NetWorkException) {
            e = new UploadException(103, "服务器异常");
        } else if(e instanceof SocketException) {
            e = new UploadException(103, "您的网络已断开");
        }
        return e;
    }
}
