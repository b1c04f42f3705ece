package com.tencent.aai.model;

import com.tencent.aai.audio.data.AudioRecordDataSource;

/** Stand-in for Tencent Cloud ASR's request: the audio source and the engine's options. */
public class AudioRecognizeRequest {
    public final AudioRecordDataSource source;
    public final String engineModelType;

    AudioRecognizeRequest(AudioRecordDataSource source, String engineModelType) {
        this.source = source;
        this.engineModelType = engineModelType;
    }

    public static class Builder {
        private AudioRecordDataSource source;
        private String engineModelType = "16k_zh";

        public Builder pcmAudioDataSource(AudioRecordDataSource source) { this.source = source; return this; }

        public Builder setEngineModelType(String type) { this.engineModelType = type; return this; }

        /**
         * These six filter and option setters ignore their value here; the SDK sends each with the
         * request.
         */
        public Builder setFilterDirty(int value) { return this; }

        public Builder setFilterModal(int value) { return this; }

        public Builder setFilterPunc(int value) { return this; }

        public Builder setConvert_num_mode(int value) { return this; }

        public Builder setNeedvad(int value) { return this; }

        public Builder setWordInfo(int value) { return this; }

        public AudioRecognizeRequest build() { return new AudioRecognizeRequest(source, engineModelType); }
    }
}
