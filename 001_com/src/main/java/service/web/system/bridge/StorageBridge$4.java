package service.web.system.bridge;

import com.alibaba.fastjson.JSONObject;

import component.thread.base.ParamRunnable;

import service.web.panel.BasisView;

final class StorageBridge$4 implements ParamRunnable<Boolean, Object> {
    String callbackId;
    BasisView view;
    String jsCallback;

    @Override
    public Object run(final Boolean paramBoolean) {
        // A null callback id means no reply is sent.
        if (callbackId != null) {
            JSONObject localJSONObject = new JSONObject();
            // A null Boolean throws NullPointerException on unboxing.
            localJSONObject.put("status", paramBoolean ? "success" : "fail");
            view.notifyResult(callbackId, jsCallback, localJSONObject.toJSONString());
        }
        return null;
    }
}
