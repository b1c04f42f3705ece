/*
 * Runs one worker thread that takes VideoFrame requests from requestQueue, fills each with decoded
 * RGBA pixels from a native JPEG reader, and puts it on resultQueue. Frames whose sourceType is
 * not 1 first try a frame decoded ahead of time by the inner PreloadController; after such a frame
 * is emitted, the worker preloads the next index in the direction of play. Frames with sourceType
 * 1 are looked up through frameIndexMap to a file in primaryDir. When alpha is supported, a second
 * image from secondaryDir is attached, and a border image, decoded once and cached, goes on every
 * frame. Buffers come from the shared ZDMBufferCache, and unused preloads are given back to it.
 */
package im.zego.digitalmobile.resource;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Pair;

import im.zego.digitalmobile.jni.DigitalMobileJNI;
import im.zego.digitalmobile.queue.DataQueue;
import im.zego.digitalmobile.render.VideoFrame;
import im.zego.digitalmobile.resource2.DigitalHumanLog;
import im.zego.digitalmobile.resource2.FrameSyncer;
import im.zego.digitalmobile.utils.ZDMBufferCache;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;

/**
 *  从资源图片中读取帧数据
 */
public final class ResourceImageReader {
    public final FrameSyncer metrics;
    public final ZDMBufferCache bufferCache;
    public final String framesDir;
    public final String secondaryDir;
    public final String primaryDir;
    public final String borderPath;
    /**
     * The key packs groupIndex from bit 48, clipIndex from bit 24 and frameIndex in the low bits.
     * Each key maps to a file number in primaryDir; for example group 1, clip 2, frame 3 gives the
     * key (1<<48)|(2<<24)|3.
     */
    public final Map<Long, Integer> frameIndexMap;
    public final boolean supportsAlpha;
    /**
     * Checked at the top of each loop in run, so setting it ends the worker only after the current
     * request is finished.
     */
    public boolean stopped = false;

    public final DataQueue requestQueue;
    public final DataQueue resultQueue;

    public final PreloadController preloader;

    /**
     * Set by the first successful loadBorder and reused after that; a failed load leaves it null,
     * so the next call tries again.
     */
    public Frame cachedBorder;

    // 异步线程方法
    public final void run() {
        DigitalMobileJNI.log(1, TAG, "ZDMImageReader thread run!");
        while (!stopped) {
            // A null result is skipped and the loop checks stopped again.
            VideoFrame frame = (VideoFrame) requestQueue.dequeue();
            if (frame == null) {
                continue;
            }
            Frame data;
            boolean traditional = frame.sourceType != 1;
            // sourceType 不为 1 时先取预加载的帧
            if (traditional) {
                data = preloader.takeCurrentFrame(frame.frameIndex);
                if (data == null) {
                    data = loadFormattedFrame(frame.frameIndex, Bitmap.CompressFormat.JPEG);
                }
            } else {
                // The map value is zero-padded to six digits, so 42 becomes 000042.jpg; the
                // shifted parts are longs, so 48- and 24-bit shifts do not overflow.
                String srcPath = String.format(Locale.US, "%s%c%06d.jpg",
                        primaryDir, File.separatorChar,
                        frameIndexMap.get((long) frame.groupIndex << 48 | (long) frame.clipIndex << 24 | frame.frameIndex));
                long begin = System.currentTimeMillis();
                data = readFrame(bufferCache, srcPath);
                metrics.readInterpolation.addSample(begin, System.currentTimeMillis());
                if (metrics.readInterpolation.sampleCount.get() % 75 == 0) {
                    metrics.readInterpolation.logStats(System.currentTimeMillis());
                }
            }
            // A frame whose read failed is dropped and never reaches resultQueue.
            if (data == null) {
                continue;
            }
            frame.pixels = data.buffer;
            frame.uvWidth = data.width;
            frame.uvHeight = data.height;
            frame.pixelsSize = data.size;

            // 读取 alpha 帧，优先使用预加载的结果
            if (supportsAlpha && !frame.skipAlpha) {
                Frame alphaFrame = preloader.takeSecondaryFrame(frame.frameIndex);
                if (alphaFrame == null) {
                    alphaFrame = loadSecondaryFrame(frame.frameIndex);
                }
                if (alphaFrame != null) {
                    frame.textureType = alphaFrame;
                }

            }

            // When the border cannot be loaded, the frame gets null data with width and height 0.
            Frame border = loadBorder();
            frame.borderData = (border != null) ? border.buffer :  null;
            frame.borderWidth = (border != null) ? border.width : 0;
            frame.borderHeight = (border != null) ? border.height : 0;
            resultQueue.enqueue(frame);

            // 仅在 sourceType 不为 1 时预加载下一帧
            if (traditional) {
                // Runs after enqueue, so reading the neighbour never delays the frame just
                // produced.
                preloader.preload(frame.frameIndex);
            }
        }
        DigitalMobileJNI.log(1, TAG, "ZDMImageReader thread finish!");
    }

    /**
     * The native reader returns a buffer whose last 12 bytes hold width, height and size as
     * little-endian ints. They are read from capacity minus 12, then the position goes back to 0
     * so consumers read pixels from the start. A failed decode logs the path and returns null.
     */
    public final Frame readFrame(ZDMBufferCache bufferCache, String filePath) {
        ByteBuffer buffer = DigitalMobileJNI.nativeReadRGBAJpeg(bufferCache, filePath);
        if (buffer == null) {
            DigitalMobileJNI.log(2, "ResourceImageReader", "" + filePath);
            return null;
        }
        Frame frame = new Frame();
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.position(buffer.capacity() - 12);
        frame.width = buffer.getInt();
        frame.height = buffer.getInt();
        frame.size = buffer.getInt();
        buffer.position(0);
        frame.buffer = buffer;
        return frame;
    }

    /**
     * Builds the path from framesDir, the index and imageSuffix(format), reads it, and records the
     * read time in readOrigin, logging stats when the count is a multiple of 75.
     */
    public final Frame loadFormattedFrame(int index, Bitmap.CompressFormat format) {
        String filePath = String.format(Locale.US, "",
                framesDir, File.separatorChar, index, imageSuffix(format));
        long begin = System.currentTimeMillis();
        Frame ret = readFrame(bufferCache, filePath);
        metrics.readOrigin.addSample(begin, System.currentTimeMillis());
        if (metrics.readOrigin.sampleCount.get() % 75 == 0) {
            metrics.readOrigin.logStats(System.currentTimeMillis());
        }
        return ret;
    }

    /**
     * The mask name is the six-digit zero-padded index, so index 7 reads 000007.jpg; times go to
     * readAlphaMask.
     */
    public final Frame loadSecondaryFrame(int index) {
        String filePath = String.format(Locale.US, "%s%c%06d.jpg",
                secondaryDir, File.separatorChar, index);
        long begin = System.currentTimeMillis();
        Frame ret = readFrame(bufferCache, filePath);
        metrics.readAlphaMask.addSample(begin, System.currentTimeMillis());
        if (metrics.readAlphaMask.sampleCount.get() % 75 == 0) {
            metrics.readAlphaMask.logStats(System.currentTimeMillis());
        }
        return ret;
    }

    /**
     * Any CompressFormat constant other than these five throws.
     */
    private String imageSuffix(Bitmap.CompressFormat format) {
        switch (format) {
            case PNG:
                return "";
            case JPEG:
                return "";
            case WEBP:
                return "";
            case WEBP_LOSSY:
                return "";
            case WEBP_LOSSLESS:
                return "";
            default:
                throw  new RuntimeException("Impossible image format " + format.name());
        }
    }

    /**
     * Holds at most one preloaded main frame and one secondary frame, each paired with its index.
     * Once three of the last ten takes were misses, preloading stays off for good.
     */
    public final class PreloadController {
        public final ZDMBufferCache bufferCache;
        public final boolean supportsAlpha;

        public boolean enabled = true;
        /**
         * Boolean outcomes of the last takeCurrentFrame calls, capped at 10; takeSecondaryFrame
         * records nothing here.
         */
        public final LinkedList recentHits = new LinkedList();
        /**
         * Index from the previous preload call, used to tell which way play is moving.
         */
        public int lastIndex = -1;
        public Pair<Integer, Frame> currentPreload;
        public Pair<Integer, Frame> nextPreload;

        public PreloadController(ZDMBufferCache bufferCache, boolean supportsAlpha) {
            this.bufferCache = bufferCache;
            this.supportsAlpha = supportsAlpha;
        }

        // 最近的命中记录中未命中达到 3 次后关闭预加载
        public final boolean checkEnabled() {
            // Once false, enabled is never set back to true.
            if (!enabled) {
                return false;
            }
            int misses = 0;
            for (int i = 0 ; i < recentHits.size(); i++) {
                if (!(Boolean) recentHits.get(i)) {
                    misses++;
                }
            }
            // For example the history true, false, true, false, false has 3 misses and turns
            // preloading off.
            if (misses >= 3) {
                enabled = false;
                DigitalMobileJNI.log(3, "PreloadController", "" + misses);
            }
            return enabled;
        }

        /**
         * A hit returns the buffer to the caller, who then owns it. A miss gives the buffer back
         * to bufferCache and returns null, so run reads from disk. Either way the slot is emptied,
         * but when preloading is off the slot is left untouched.
         */
        public final Frame takeCurrentFrame(int index) {
            if (currentPreload == null) {
                return null;
            }
            if (!checkEnabled()) {
                return null;
            }
            boolean hit = currentPreload.first == index;
            // Drops the oldest entry before adding, so the window stays at 10.
            if (recentHits.size() >= 10) {
                recentHits.remove(0);
            }
            recentHits.add(hit);
            Frame data = hit ? currentPreload.second : null;
            if (data == null) {
                bufferCache.giveBack(currentPreload.second.size, currentPreload.second.buffer);
            }
            currentPreload = null;
            return data;
        }

        /**
         * Same hit-or-give-back rule as takeCurrentFrame, but the result is not counted in
         * recentHits.
         */
        public final Frame takeSecondaryFrame(int index) {
            if (nextPreload == null) {
                return null;
            }
            if (!checkEnabled()) {
                return null;
            }
            Frame data = nextPreload.first == index ? nextPreload.second : null;
            if (data == null) {
                bufferCache.giveBack(nextPreload.second.size, nextPreload.second.buffer);
            }
            nextPreload = null;
            return data;
        }

        /**
         * Gives back any preloaded buffers that were never taken.
         */
        public final void destroy() {
            DigitalMobileJNI.log(1, "PreloadController", "destroy");
            if (currentPreload != null) {
                bufferCache.giveBack(currentPreload.second.size, currentPreload.second.buffer);
            }
            currentPreload = null;
            if (nextPreload != null) {
                bufferCache.giveBack(nextPreload.second.size, nextPreload.second.buffer);
            }
            nextPreload = null;
        }

        public final void preload(int index) {
            if (!checkEnabled()) {
                return;
            }
            // Unclaimed preloads are freed first, so at most one pair of buffers is held ahead.
            if (currentPreload != null) {
                bufferCache.giveBack(currentPreload.second.size, currentPreload.second.buffer);
                currentPreload = null;
            }
            if (nextPreload != null) {
                bufferCache.giveBack(nextPreload.second.size, nextPreload.second.buffer);
                nextPreload = null;
            }

            // If the index rose since the last call, the next is index+1, else index-1. Last 4 and
            // now 5 gives 6; last 5 and now 4 gives 3; last 0 and now 0 gives -1, which becomes 1.
            int nextIndex = lastIndex < index ? index + 1 : index - 1;
            // nextIndex 越过帧头时改为第 1 帧
            if (nextIndex == -1) {
                nextIndex = 1;
            }
            lastIndex = index;

            // The read runs on the worker thread, and a failed read leaves currentPreload empty.
            Frame frame = loadFormattedFrame(nextIndex, Bitmap.CompressFormat.JPEG);
            if (frame != null) {
                currentPreload = new Pair<>(nextIndex, frame);
            }
            if (supportsAlpha) {
                Frame secondaryFrame = loadSecondaryFrame(nextIndex);
                if (secondaryFrame != null) {
                    nextPreload = new Pair<>(nextIndex, secondaryFrame);
                }
            }
        }
    }

    /**
     * size is the byte count handed to giveBack when the buffer returns to the cache.
     */
    public static final class Frame {
        public ByteBuffer buffer;
        public int width;
        public int height;
        public int size;
    }

    private static final String TAG = "ResourceImageReader";

    /**
     * Starts the worker thread at once, after every field run uses has been set.
     */
    public ResourceImageReader(
            FrameSyncer metrics,
            ZDMBufferCache bufferCache,
            String framesDir,
            String secondaryDir,
            String primaryDir,
            String borderPath,
            boolean supportsAlpha,
            Map<Long, Integer> frameIndexMap,
            DataQueue inputQueue,
            DataQueue outputQueue) {
        DigitalHumanLog.log(TAG, "create, resourceSupportAlpha: " + supportsAlpha);
        this.metrics = metrics;
        this.bufferCache = bufferCache;
        this.framesDir = framesDir;
        this.secondaryDir = secondaryDir;
        this.primaryDir = primaryDir;
        this.borderPath = borderPath;
        this.frameIndexMap = frameIndexMap;
        this.requestQueue = inputQueue;
        this.resultQueue = outputQueue;
        preloader = new PreloadController(bufferCache, supportsAlpha);
        this.supportsAlpha = supportsAlpha;
        Thread thread = new Thread(this::run);
        thread.setName("ZDMImageReader");
        thread.start();
    }

    /**
     * synchronized guards the one-time fill of cachedBorder. Pixels are 4 bytes each, so a 100x50
     * border takes 20000 bytes from bufferCache.
     */
    public final synchronized Frame loadBorder() {
        if (cachedBorder != null) {
            return cachedBorder;
        }
        try (InputStream is = new FileInputStream(borderPath)) {
            Bitmap bitmap = BitmapFactory.decodeStream(is);

            int size = bitmap.getWidth() * bitmap.getHeight() * 4;
            ByteBuffer buffer = bufferCache.poll(size, "read border");
            bitmap.copyPixelsToBuffer(buffer);
            // Rewinds after the copy so consumers read from the first pixel.
            buffer.rewind();
            bitmap.recycle();

            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            Frame data = new Frame();
            cachedBorder = data;
            cachedBorder.buffer = buffer;
            cachedBorder.width = width;
            cachedBorder.height = height;
            cachedBorder.size = size;
            return data;
        } catch (Exception e) {
            DigitalMobileJNI.log(3, "ResourceImageReader", "" + e.getMessage());
            return null;
        }
    }
}
