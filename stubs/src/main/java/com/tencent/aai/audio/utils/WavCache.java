package com.tencent.aai.audio.utils;

import java.io.DataOutputStream;

/**
 * Stand-in for Tencent Cloud ASR's recording cache; it writes the files as the SOE stand-in's
 * cache does (16 kHz mono 16-bit PCM, and a .wav beside it).
 */
public final class WavCache {
    private WavCache() {}

    public static DataOutputStream creatPmcFileByPath(String dir, String name) {
        return com.tencent.cloud.soe.audio.utils.WavCache.creatPmcFileByPath(dir, name);
    }

    public static void savePcmData(DataOutputStream out, short[] data, int length) {
        com.tencent.cloud.soe.audio.utils.WavCache.savePcmData(out, data, length);
    }

    public static void closeDataOutputStream(DataOutputStream out) {
        com.tencent.cloud.soe.audio.utils.WavCache.closeDataOutputStream(out);
    }

    /** The older SDK's form (16 kHz mono). */
    public static void makePCMFileToWAVFile(String dir, String pcmName) {
        com.tencent.cloud.soe.audio.utils.WavCache.makePCMFileToWAVFile(dir, pcmName);
    }

    public static void makePCMFileToWAVFile(String dir, String pcmName, short channels, int sampleRate) {
        com.tencent.cloud.soe.audio.utils.WavCache.makePCMFileToWAVFile(dir, pcmName);
    }
}
