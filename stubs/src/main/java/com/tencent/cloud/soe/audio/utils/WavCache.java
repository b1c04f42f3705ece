package com.tencent.cloud.soe.audio.utils;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the SOE recording cache: writes recorded 16 kHz mono 16-bit samples to a .pcm file
 * and turns it into a .wav file beside it.
 */
public final class WavCache {

    private static final int SAMPLE_RATE = 16000;

    private WavCache() {}

    public static DataOutputStream creatPmcFileByPath(String dir, String name) {
        try {
            File d = new File(dir);
            d.mkdirs();
            return new DataOutputStream(new BufferedOutputStream(new FileOutputStream(new File(d, name))));
        } catch (IOException e) {
            return null;
        }
    }

    public static void savePcmData(DataOutputStream out, short[] data, int length) {
        if (out == null || data == null) return;
        try {
            for (int i = 0; i < length; i++) {
                out.write(data[i] & 0xff);
                out.write((data[i] >> 8) & 0xff);
            }
        } catch (IOException ignored) {
            // the sample is lost; the file keeps what was written
        }
    }

    public static void closeDataOutputStream(DataOutputStream out) {
        if (out == null) return;
        try {
            out.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    /** Writes dir/name.wav (name ending in .pcm) from dir/name: a 44-byte RIFF header, then the samples. */
    public static void makePCMFileToWAVFile(String dir, String pcmName) {
        File pcm = new File(dir, pcmName);
        File wav = new File(dir, pcmName.replace(".pcm", ".wav"));
        if (!pcm.exists()) return;
        long dataLen = pcm.length();
        try (InputStream in = new FileInputStream(pcm); OutputStream out = new BufferedOutputStream(new FileOutputStream(wav))) {
            DataOutputStream h = new DataOutputStream(out);
            h.writeBytes("RIFF");
            h.writeInt(Integer.reverseBytes((int) (36 + dataLen)));
            h.writeBytes("WAVEfmt ");
            h.writeInt(Integer.reverseBytes(16));
            h.writeShort(Short.reverseBytes((short) 1));
            h.writeShort(Short.reverseBytes((short) 1));
            h.writeInt(Integer.reverseBytes(SAMPLE_RATE));
            h.writeInt(Integer.reverseBytes(SAMPLE_RATE * 2));
            h.writeShort(Short.reverseBytes((short) 2));
            h.writeShort(Short.reverseBytes((short) 16));
            h.writeBytes("data");
            h.writeInt(Integer.reverseBytes((int) dataLen));
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) h.write(buf, 0, n);
            h.flush();
        } catch (IOException ignored) {
            // no wav file
        }
    }
}
