package com.tellatec.videobusiness.utils;

import com.tencent.aai.audio.utils.WavCache;

import java.io.DataOutputStream;

/**
 * Writes one buffer to the PCM stream; the single-thread executor keeps writes in arrival order.
 */
class TxSpeechRecognizer$3$1 implements Runnable {
    public final TxSpeechRecognizer$3 listener;
    public final short[] samples;
    public final int length;
    // Taken when the write is queued, so a later session's stream is never written to.
    public final DataOutputStream stream;

    public TxSpeechRecognizer$3$1(TxSpeechRecognizer$3 listener, short[] samples, int length) {
        this.listener = listener;
        this.samples = samples;
        this.length = length;
        this.stream = listener.pcmStream;
    }

    public void run() {
        WavCache.savePcmData(this.stream, samples, length);
    }
}
