package com.tencent.aai.audio.data;

/** Stand-in for Tencent Cloud ASR's microphone source: it only remembers whether audio is kept. */
public class AudioRecordDataSource {
    public final boolean saveAudio;

    public AudioRecordDataSource(boolean saveAudio) {
        this.saveAudio = saveAudio;
    }
}
