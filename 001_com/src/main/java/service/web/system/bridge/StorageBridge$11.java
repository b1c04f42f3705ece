package service.web.system.bridge;

import com.alibaba.fastjson.JSONObject;

import component.thread.base.ParamRunnable;

import service.web.panel.BasisView;

final class StorageBridge$11 implements ParamRunnable<Boolean, Object> {
    String callbackId;
    BasisView view;
    String jsCallback;

    @Override
    public Object run(final Boolean paramBoolean) {
        // With no callback id the outcome is not reported.
        if (callbackId != null) {
            JSONObject localJSONObject = new JSONObject();
            // Unboxing a null Boolean here throws NullPointerException.
            localJSONObject.put("status", paramBoolean ? "success" : "fail");
            view.notifyResult(callbackId, jsCallback, localJSONObject.toJSONString());
        }
        return null;
    }
}
