package im.zego.digitalmobile.render;

import java.nio.ByteBuffer;

import im.zego.digitalmobile.resource.ResourceImageReader;

/**
 * A frame on its way to the renderer: the RTC frame, and for the ROI runtime the resource image
 * it is blended into (pixels, uvWidth x uvHeight), its alpha mask and border.
 */
public class VideoFrame extends FrameInfo {
    public ByteBuffer pixels;
    public int pixelsSize;
    public int uvWidth;
    public int uvHeight;
    public ResourceImageReader.Frame textureType;
    public ByteBuffer borderData;
    public int borderWidth;
    public int borderHeight;
    /** Which resource frame is read: 1 reads the primary (interpolation) frames */
    public int sourceType;
    public int groupIndex;
    public int clipIndex;
    public boolean skipAlpha;
    /** The head rectangle inside the resource image: left, top, right, bottom */
    public int bufferIndex;
    public int planeCount;
    public int frameType;
    public int flags;
    public boolean released;

    public VideoFrame() {
    }

    public VideoFrame(FrameInfo info) {
        this.buffer = info.buffer;
        this.size = info.size;
        this.stride = info.stride;
        this.width = info.width;
        this.height = info.height;
        this.frameIndex = info.frameIndex;
    }
}
