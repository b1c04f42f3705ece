package service.web.system.bridge;

import com.alibaba.fastjson.JSONObject;

import component.thread.base.ParamRunnable;

import service.web.panel.BasisView;

final class StorageBridge$8 implements ParamRunnable<StringBuilder, Object> {
    String callbackId;
    BasisView view;
    String jsCallback;

    @Override
    public Object run(StringBuilder paramStringBuilder) {
        // Nothing is reported when callbackId is null.
        if (callbackId != null) {
            JSONObject localJSONObject = new JSONObject();

            // The key flips from "status" to "value" on success, giving
            // {"status":"success","value":...}. A null builder gives {"status":"fail"}.
            String str = "status";
            String value;
            if (paramStringBuilder != null) {
                localJSONObject.put("status", "success");
                value = paramStringBuilder.toString();
                str = "value";
            } else {
                value = "fail";
            }
            localJSONObject.put(str, value);
            view.notifyResult(callbackId, jsCallback, localJSONObject.toJSONString());
        }
        return null;
    }
}
