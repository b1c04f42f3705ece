package service.web.system.bridge;

import com.alibaba.fastjson.JSONObject;

import component.net.callback.NetWorkCallback;

import service.web.panel.BasisView;

final class FetchBridge$3
        extends NetWorkCallback<String> {
    String callbackId;
    BasisView view;
    String jsCallback;

    @Override
    public void onFailure(Exception paramException) {
        // A null callback id drops the outcome silently.
        if (this.callbackId != null) {
            JSONObject localJSONObject = new JSONObject();
            // Failure is reported only as {"network":"fail"}; the exception's details are lost.
            localJSONObject.put("network", "fail");
            this.view.notifyResult(this.callbackId, this.jsCallback, localJSONObject.toJSONString());
        }
    }

    @Override
    public void onSuccess(String paramString) {
        if (this.callbackId != null) {
            // The body goes to the page as received, without wrapping.
            this.view.notifyResult(this.callbackId, this.jsCallback, paramString);
        }
    }
}
