/*
 * Pools ByteBuffers in per-size FIFO queues keyed by the size the caller passes. poll reuses a
 * queued buffer or allocates a new heap buffer, giveBack returns one to its size's queue, and
 * clear drops every pooled buffer. The public methods are synchronized on the instance, so they
 * share one lock over the map.
 */
package im.zego.digitalmobile.utils;

import im.zego.digitalmobile.config.ZegoDigitalHumanLogConfig;
import im.zego.digitalmobile.resource2.DigitalHumanLog;
import im.zego.digitalmobile.jni.DigitalMobileJNI;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Queue;

public class ZDMBufferCache {

    private static final String TAG = "ZDMBufferCache";
    /**
     * The key is whatever size the caller supplies, and giveBack does not check it against the
     * buffer's capacity.
     */
    private final HashMap<Integer, Queue<ByteBuffer>> mMap = new HashMap<>();

    public synchronized ByteBuffer poll(int bufferSize, String usage) {
        Queue<ByteBuffer> queue = getQueue(bufferSize);

        if (queue.isEmpty()) {
            String bufferUsage = "allocate new buffer, usage: " + usage;
            ZegoDigitalHumanLogConfig logConfig = DigitalHumanLog.config;
            DigitalMobileJNI.log(1, TAG, bufferUsage);
            // The new buffer is not tracked in the map; it joins a queue only when handed to
            // giveBack.
            return ByteBuffer.allocate(bufferSize);
        }

        return queue.poll();
    }

    /**
     * Creates an empty queue on first use of a size. It takes no lock itself and is only called
     * from the synchronized methods.
     */
    private Queue<ByteBuffer> getQueue(int size) {
        if (!mMap.containsKey(size)) {
            mMap.put(size, new LinkedList<>());
        }
        return mMap.get(size);
    }

    public synchronized void clear() {
        mMap.clear();
    }

    public synchronized void giveBack(int bufferSize, ByteBuffer buffer) {
        if (buffer != null) {
            // Only the position is reset. The limit and old contents stay as they were, so a
            // reused buffer may still hold earlier data.
            buffer.position(0);
            getQueue(bufferSize).add(buffer);
        }
    }
}
