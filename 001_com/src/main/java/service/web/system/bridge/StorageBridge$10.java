package service.web.system.bridge;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import service.web.panel.BasisView;

final class StorageBridge$10
        extends SimpleTarget<Bitmap> {
    String callbackId;
    BasisView view;
    String jsCallback;

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        JSONObject result = new JSONObject();
        // The status is "fail" only when a null bitmap is delivered.
        result.put("status", resource != null ? "success" : "fail");
        StorageBridge$10$1 notifier = new StorageBridge$10$1();
        notifier.result = result;
        notifier.owner = this;
        // run is called directly rather than posted, so the page is notified on the thread that
        // delivered the resource.
        notifier.run();
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        onResourceReady(null, null);
    }
}
