package service.web.system.bridge;

import com.alibaba.fastjson.JSONObject;

import component.thread.base.ParamRunnable;

import service.web.panel.BasisView;

final class StorageBridge$2 implements ParamRunnable<StringBuilder, Object> {
    String callbackId;
    BasisView view;
    String jsCallback;

    @Override
    public Object run(StringBuilder paramStringBuilder) {
        // Without a callback id nothing is sent to the page.
        if (callbackId != null) {
            JSONObject localJSONObject = new JSONObject();

            // The key starts as "status" and becomes "value" on success. The reply is
            // {"status":"success","value":...} or {"status":"fail"}.
            String str = "status";
            String value;
            if (paramStringBuilder != null) {
                localJSONObject.put("status", "success");
                value = paramStringBuilder.toString();
                str = "value";
            } else{
                value = "fail";
            }
            localJSONObject.put(str, value);
            view.notifyResult(callbackId, jsCallback, localJSONObject.toJSONString());
        }
        return null;
    }
}
