/*
 * Pulls the first video track's compressed samples out of an MP4 with MediaExtractor. It joins
 * them after the track's codec-specific data into one in-memory stream, copies that into a direct
 * buffer and passes it to the native call that writes frames under outputDir. getMp4Info
 * separately lists every track's format as text. Each method creates its own extractor and
 * releases it in finally, so calls do not share state.
 */
package im.zego.digitalmobile.offset;

import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;

import im.zego.digitalmobile.jni.DigitalMobileJNI;

/**
 * Reads the H.264 track of a resource MP4 and hands its stream to the native decoder, which
 * writes one image per frame.
 */
public final class Mp4Extractor {

    private static final String TAG = "Mp4Extractor";

    private Mp4Extractor() {
    }

    /** Decodes the video track of videoFile into frames under outputDir; false on any failure. */
    public static boolean extractH264ToFrames(File videoFile, String outputDir) {
        MediaExtractor extractor = new MediaExtractor();
        try {
            // An unreadable path or file throws here and ends in the catch, which logs it and
            // returns false.
            extractor.setDataSource(videoFile.getAbsolutePath());
            int track = findVideoTrack(extractor);
            if (track < 0) {
                DigitalMobileJNI.log(3, TAG, "no video track in " + videoFile);
                return false;
            }
            // Selecting the track makes readSampleData and advance walk only this track's samples.
            extractor.selectTrack(track);
            MediaFormat format = extractor.getTrackFormat(track);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Annex-B stream: parameter sets first, then the samples in order.
            for (String key : new String[]{"csd-0", "csd-1"}) {
                ByteBuffer csd = format.getByteBuffer(key);
                if (csd != null) {
                    byte[] bytes = new byte[csd.remaining()];
                    // duplicate() copies the bytes out without moving the format's own buffer
                    // position.
                    csd.duplicate().get(bytes);
                    stream.write(bytes);
                }
            }
            // The sample buffer is sized from the track's declared max input size, or else 1024 *
            // 1024 = 1,048,576 bytes, and every sample must fit in it.
            int maxSize = format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)
                    ? format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE) : 1024 * 1024;
            ByteBuffer sample = ByteBuffer.allocate(maxSize);
            int read;
            // readSampleData returns -1 once the selected track has no more samples, which ends
            // the loop.
            while ((read = extractor.readSampleData(sample, 0)) >= 0) {
                stream.write(sample.array(), 0, read);
                // clear resets the position so the next sample is again written from offset 0.
                // array() works because allocate gives a heap buffer.
                sample.clear();
                extractor.advance();
            }
            byte[] data = stream.toByteArray();
            // JNI can address a direct buffer in place. flip sets the limit to data.length and the
            // position to 0, so the native side sees the whole stream.
            ByteBuffer buffer = ByteBuffer.allocateDirect(data.length);
            buffer.put(data).flip();
            return DigitalMobileJNI.nativeDecodeH264ToFrames(buffer, outputDir, 1);
        } catch (Exception e) {
            DigitalMobileJNI.log(3, TAG, "extract " + videoFile + " failed: " + e.getMessage());
            return false;
        } finally {
            extractor.release();
        }
    }

    /** The tracks' formats of an MP4, one a line; null if it can't be read. */
    public static String getMp4Info(String path) {
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(path);
            StringBuilder info = new StringBuilder();
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                info.append("track ").append(i).append(": ").append(extractor.getTrackFormat(i)).append('\n');
            }
            return info.toString();
        } catch (Exception e) {
            return null;
        } finally {
            extractor.release();
        }
    }

    /**
     * Returns the index of the first track whose MIME type starts with video/, or -1 when there is
     * none, including for a file with no tracks.
     */
    private static int findVideoTrack(MediaExtractor extractor) {
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith("video/")) {
                return i;
            }
        }
        return -1;
    }
}
