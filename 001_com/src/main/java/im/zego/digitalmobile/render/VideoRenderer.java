package im.zego.digitalmobile.render;

import im.zego.digitalmobile.queue.DataItem;
import im.zego.digitalmobile.queue.DataQueue;
import im.zego.digitalmobile.texture.GlProgram;

/**
 * Draws the frames of a runtime's queue with its GL program, on the GL thread of the
 * TextureRenderView that it is set on. A runtime sets program, frameQueue and frameListener, then
 * initialized.
 */
public class VideoRenderer {

    public interface FrameListener {
        void onFirstFrame();

        void onFrame(VideoFrame frame);
    }

    public GlProgram program;
    public DataQueue frameQueue;
    public FrameListener frameListener;
    public volatile boolean initialized = false;
    private boolean firstFrameDrawn = false;

    /**
     * Draws the next queued frame into a surface of the given size; returns whether one was drawn.
     */
    public boolean drawFrame(int width, int height) {
        if (!initialized) {
            return false;
        }
        DataItem item = frameQueue.dequeue();
        if (!(item instanceof VideoFrame)) {
            return false;
        }
        VideoFrame frame = (VideoFrame) item;
        if (program.program == 0) {
            program.createProgram(frame);
        }
        program.draw(frame, width, height);
        if (!firstFrameDrawn) {
            firstFrameDrawn = true;
            frameListener.onFirstFrame();
        }
        frameListener.onFrame(frame);
        return true;
    }
}
