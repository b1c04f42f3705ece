package service.web.system.bridge;

import com.alibaba.fastjson.JSONObject;

class StorageBridge$10$1
        implements Runnable {
    JSONObject result;
    StorageBridge$10 owner;

    @Override
    public void run() {
        StorageBridge$10 owner = this.owner;
        // result must be set before run, or toJSONString throws NullPointerException.
        owner.view.notifyResult(owner.callbackId, owner.jsCallback, this.result.toJSONString());
    }
}
