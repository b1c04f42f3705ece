package com.tellatec.videobusiness.audio.view;

/**
 * One timed line of an LRC file, as LrcParser reads it: its start in milliseconds and its text.
 */
public class LrcLine {
    private long time;
    private String text;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
