package service.web.system.bridge;

import com.alibaba.fastjson.JSONObject;

import component.thread.base.ParamRunnable;

import service.web.panel.BasisView;

final class StorageBridge$6 implements ParamRunnable<Boolean, Object> {
    String callbackId;
    BasisView view;
    String jsCallback;

    @Override
    public Object run(final Boolean paramBoolean) {
        // No callback id, no reply.
        if (callbackId != null) {
            JSONObject localJSONObject = new JSONObject();
            // paramBoolean is unboxed, so null throws NullPointerException.
            localJSONObject.put("status", paramBoolean ? "success" : "fail");
            view.notifyResult(callbackId, jsCallback, localJSONObject.toJSONString());
        }
        return null;
    }
}
