package service.web.system.bridge;

import com.alibaba.fastjson.JSONObject;

import component.net.callback.NetWorkCallback;

import service.web.panel.BasisView;

final class FetchBridge$2
        extends NetWorkCallback<String> {
    String callbackId;
    BasisView view;
    String jsCallback;

    @Override
    public void onFailure(Exception paramException) {
        // Without a callback id nothing reaches the page, on failure or success.
        if (this.callbackId != null) {
            JSONObject localJSONObject = new JSONObject();
            // The page receives {"network":"fail"}; the exception is not passed on.
            localJSONObject.put("network", "fail");
            this.view.notifyResult(this.callbackId, this.jsCallback, localJSONObject.toJSONString());
        }
    }

    @Override
    public void onSuccess(String paramString) {
        if (this.callbackId != null) {
            // The response body is forwarded unchanged as the result.
            this.view.notifyResult(this.callbackId, this.jsCallback, paramString);
        }
    }
}
