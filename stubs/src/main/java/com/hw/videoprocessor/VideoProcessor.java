// Stand-in for hw VideoProcessor (MediaCodec re-encoding, not served by Maven Central): no codec
// runs here, so the processor writes the input unchanged to the output and reports it done.
package com.hw.videoprocessor;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class VideoProcessor {
    /** Progress of a processing run, 0..1. */
    public interface ProgressListener {
        void onProgress(float progress);
    }

    public static Processor processor(Context context) {
        return new Processor();
    }

    public static final class Processor {
        private String input;
        private String output;
        private int bitrate;
        private ProgressListener listener;

        public Processor input(String path) {
            input = path;
            return this;
        }

        public Processor output(String path) {
            output = path;
            return this;
        }

        /** Target bitrate in bits per second; 0 keeps the source's. */
        public Processor bitrate(int bitrate) {
            this.bitrate = bitrate;
            return this;
        }

        public Processor progressListener(ProgressListener listener) {
            this.listener = listener;
            return this;
        }

        /** Blocks until the output is written; throws when the input can't be read. */
        public void process() throws IOException {
            File in = new File(input);
            if (!in.isFile()) throw new IOException("input not found: " + input);
            if (listener != null) listener.onProgress(0f);
            if (!in.getCanonicalPath().equals(new File(output).getCanonicalPath())) {
                Files.copy(in.toPath(), new File(output).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            if (listener != null) listener.onProgress(1f);
        }
    }
}
