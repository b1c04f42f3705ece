package im.zego.digitalmobile.render;

import java.nio.ByteBuffer;

import im.zego.digitalmobile.queue.DataItem;

/**
 * One decoded RTC frame: the copied first plane and its geometry, plus the values that the
 * stream's SEI carries for it.
 */
public class FrameInfo extends DataItem {
    /** Copy of the frame's first plane, taken from ZDMBufferCache */
    public ByteBuffer buffer;
    /** Size the buffer was polled with, used to give it back */
    public int size;
    public int stride;
    public int width;
    public int height;
    public int frameIndex;
    public int seiValue1;
    public int seiValue2;
    public int seiValue3;
    public int seiValue5;
    public int seiValue6;
    public int seiValue7;
    public int seiValue8;
}
