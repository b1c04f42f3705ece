/*
 * Copies a response body into caches while a caller reads it. Each read goes to source, and the
 * bytes it returns pass to writeCache, which counts them and writes them to memoryOut and buffer.
 * On close, commit aborts the disk editor for a failed or short copy. Otherwise it stores a
 * MemoryCacheEntity under the hashed key, writes the header JSON to metaOut and commits the
 * editor.
 */
package service.web.cache;

import android.util.LruCache;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import service.web.cache.disklru.DiskLruCache;
import service.web.cache.entity.MemoryCacheEntity;
import service.web.cache.utils.JsonWrapper;

/**
 * Passes reads through to source. Bytes read are also copied to
 * memoryOut and buffer, and close() commits them to the disk and memory caches.
 */
public class ResourseInputStream extends InputStream {
    private LruCache memoryCache;
    private OutputStream memoryOut, headerOut, metaOut;
    private InputStream source;
    private DiskLruCache.Editor editor;
    /**
     * Expected body length. Zero or less turns off the length check in commit, leaving writeFailed
     * as the only reason to discard.
     */
    private int contentLength;
    private HttpCache httpCache;
    private int written;
    /**
     * Set once any write to memoryOut throws and never cleared, so one failure discards the whole
     * entry.
     */
    private boolean writeFailed;
    private String key;
    private ByteArrayOutputStream buffer;

    @Override
    public int available() throws IOException {
        return source.available();
    }

    @Override
    public void close() {
        // Any exception from commit is printed and swallowed, so close never throws to the reader.
        try {
            commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void commit() throws Exception {
        source.close();
        if (memoryOut != null) {
            // an incomplete download is discarded
            if (writeFailed || (contentLength > 0 && written != contentLength)) {
                // For example, contentLength 1000 with written 900 ends here, while with
                // contentLength -1 only a write failure does.
                closeOutputs();
                if (editor != null) {
                    editor.abort();
                }
                return;
            }
            String headers = JsonWrapper.mapToJson(httpCache.getHeaders());
            // A failure while building the memory entry is ignored, so the disk commit below still
            // runs.
            if (buffer != null) {
                try {
                    MemoryCacheEntity cacheEntity = new MemoryCacheEntity();
                    byte[] bytes = buffer.toByteArray();
                    cacheEntity.consumeStream(new ByteArrayInputStream(bytes));
                    cacheEntity.handleHeaders(httpCache.getHeaders());
                    // The memory cache is charged for body plus header bytes, for example 2048 +
                    // 120 = 2168, which sizeOf in WebViewCache.MemoryLruCache returns.
                    cacheEntity.setValue(bytes.length + headers.getBytes().length);
                    memoryCache.put(WebViewCache.cacheKey(key), cacheEntity);
                } catch (Exception e) {
                }
            }
            // The finally block closes every output even when a flush or the editor commit throws,
            // and that exception then reaches close.
            try {
                memoryOut.flush();
                metaOut.write(headers.getBytes());
                metaOut.flush();
                headerOut.flush();
                editor.commit();
            } finally {
                closeOutputs();
            }
        } else {
            // No memoryOut means no copy was made, so any open disk edit is dropped.
            if (editor != null) {
                editor.abort();
            }
        }
    }

    private void closeOutputs() {
        OutputStream[] streams = {headerOut, memoryOut, metaOut};
        for (OutputStream stream : streams) {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void writeCache(byte[] arr, int offset, int length) {
        OutputStream output = memoryOut;
        if (output == null) {
            return;
        }
        // Source returns -1 at end of stream, and only positive lengths are written or counted, so
        // that -1 leaves written unchanged.
        if (length > 0) {
            written += length;
            try {
                output.write(arr, offset, length);
            } catch (IOException e) {
                e.printStackTrace();
                writeFailed = true;
            }
            // buffer still gets the bytes after a memoryOut failure, but commit returns before
            // using it.
            if (buffer != null) {
                buffer.write(arr, offset, length);
            }
        }
    }

    @Override
    public synchronized void mark(int readLimit) {
        source.mark(readLimit);
    }

    @Override
    public boolean markSupported() {
        return source.markSupported();
    }

    @Override
    public int read() throws IOException {
        // Bytes skipped bypass writeCache and are not counted in written.
        int b = source.read();
        // A single byte goes through the same copy path as bulk reads by way of a one-element
        // array.
        if (b != -1) {
            writeCache(new byte[]{(byte) b}, 0, 1);
        }
        return b;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        int count = source.read(buffer);
        writeCache(buffer, 0, count);
        return count;
    }

    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        int readCount = source.read(buffer, offset, count);
        writeCache(buffer, offset, readCount);
        return readCount;
    }

    @Override
    public synchronized void reset() throws IOException {
        source.reset();
    }

    @Override
    public long skip(long i) throws IOException {
        return source.skip(i);
    }

    public interface IWriteFinish {

    }
}
