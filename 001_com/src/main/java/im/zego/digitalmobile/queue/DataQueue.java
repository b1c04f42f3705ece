/*
 * A small FIFO buffer between producer and consumer threads. queueLock guards the list, and
 * waitLock is used only to signal. enqueue drops the oldest item when the list is over the limit
 * and hands that item's buffers to bufferCache. It then appends and wakes any waiters. dequeue
 * takes the head, waiting up to one second when the list is empty, and returns null if nothing
 * arrived.
 */
package im.zego.digitalmobile.queue;

import im.zego.digitalmobile.config.ZegoDigitalHumanLogConfig;
import im.zego.digitalmobile.render.FrameInfo;
import im.zego.digitalmobile.render.VideoFrame;
import im.zego.digitalmobile.resource.ResourceImageReader;
import im.zego.digitalmobile.resource2.DigitalHumanLog;
import im.zego.digitalmobile.jni.DigitalMobileJNI;
import im.zego.digitalmobile.utils.ZDMBufferCache;

import java.util.LinkedList;
import java.util.Locale;
import java.util.concurrent.locks.ReentrantLock;

public final class DataQueue {

    // 数据缓存队列
    public final LinkedList<DataItem> queue = new LinkedList<>();
    public final ZDMBufferCache bufferCache;
    public final String name;
    public final int maxSize;

    public final Object waitLock = new Object();
    public final ReentrantLock queueLock = new ReentrantLock();

    public DataQueue(ZDMBufferCache bufferCache, String name) {
        this.name = name;
        this.bufferCache = bufferCache;
        this.maxSize = 5;
    }

    public final void enqueue(VideoFrame item) {
        queueLock.lock();
        // The check is strictly greater than. A queue of 5 still accepts a 6th item; at 6, one
        // item is dropped before appending, so the size stays at 6.
        if (queue.size() > maxSize) {
            String msg = String.format(Locale.getDefault(), "%s queue failed, queue size is %d, greater than max size %d", name, queue.size(), maxSize);
            // reading the field initializes DigitalHumanLog before logging
            ZegoDigitalHumanLogConfig logConfig = DigitalHumanLog.config;
            DigitalMobileJNI.log(2, "ZegoDataQueue", msg);
            // The drop evicts the head, the oldest item, so the newest frames are kept.
            DataItem dataItem = queue.poll();
            // Without a cache, the dropped item's buffers are simply discarded.
            if (bufferCache != null) {
                if (dataItem instanceof VideoFrame) {
                    VideoFrame videoFrame = (VideoFrame) dataItem;
                    bufferCache.giveBack(videoFrame.size, videoFrame.buffer);
                    bufferCache.giveBack(videoFrame.pixelsSize, videoFrame.pixels);
                    final ResourceImageReader.Frame textureType = videoFrame.textureType;
                    if (textureType != null) {
                        bufferCache.giveBack(textureType.size, textureType.buffer);
                    }
                } else if (dataItem instanceof FrameInfo) {
                    FrameInfo frameInfo = (FrameInfo) dataItem;
                    bufferCache.giveBack(frameInfo.size, frameInfo.buffer);
                }
            }
        }
        queue.offer(item);
        // notifyAll must hold the waitLock monitor. Here it is taken while queueLock is held, and
        // dequeue never holds queueLock while holding waitLock, so the two cannot deadlock.
        synchronized (waitLock) {
            try {
                waitLock.notifyAll();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        queueLock.unlock();
    }

    public final DataItem dequeue() {
        queueLock.lock();

        if (queue.isEmpty()) {
            // queueLock is released before waiting, so enqueue can add an item and send the
            // notify.
            queueLock.unlock();
            synchronized (waitLock) {
                try {
                    // The wait is bounded, so a missed notify delays the consumer by at most one
                    // second.
                    waitLock.wait(1000);
                } catch (InterruptedException ignored) {
                    // The interrupt flag is restored so the caller's thread can still see it.
                    Thread.currentThread().interrupt();
                }
            }
            queueLock.lock();
        }

        // Returns null if the queue is still empty after the wait.
        DataItem dataItem = queue.poll();
        queueLock.unlock();
        return dataItem;
    }
}
