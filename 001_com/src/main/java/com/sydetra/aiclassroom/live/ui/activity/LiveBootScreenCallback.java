/*
 * Reports screen events through the boot activity's reporter: "screen_start" when the course event
 * is done and "screen_end" when it stops. Each callback reads the activity's reporter at call
 * time.
 */
package com.sydetra.aiclassroom.live.ui.activity;

import app.course2.CourseEventListener;

/**
 * 屏幕事件开始与结束的回调
 */
public final class LiveBootScreenCallback implements CourseEventListener {

    public final DsLiveBootActivity activity;

    @Override
    public final void onDone() {
        DsLiveBootActivity dsLiveBootActivity = this.activity;
        int bootFlags = DsLiveBootActivity.bootFlags;
        dsLiveBootActivity.getReporter().report("screen_start");
    }

    @Override
    public final void onStop() {
        DsLiveBootActivity dsLiveBootActivity = this.activity;
        int bootFlags = DsLiveBootActivity.bootFlags;
        dsLiveBootActivity.getReporter().report("screen_end");
    }

    public LiveBootScreenCallback(DsLiveBootActivity dsLiveBootActivity) {
        this.activity = dsLiveBootActivity;
    }
}
