package io.agora.rtc2.video;

import android.view.View;

/** Stand-in for the Agora RTC video canvas: the view a stream renders into. */
public class VideoCanvas {

    public View view;
    public int renderMode;
    public int uid;
    public int sourceType;
    public int mediaPlayerId;

    public VideoCanvas(View view) { this.view = view; }

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }
}
