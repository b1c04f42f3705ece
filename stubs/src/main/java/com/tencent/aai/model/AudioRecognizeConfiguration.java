package com.tencent.aai.model;

/** Stand-in for Tencent Cloud ASR's session options (silence detection, volume callbacks, compression). */
public class AudioRecognizeConfiguration {
    public final long silenceTimeOut;

    AudioRecognizeConfiguration(long silenceTimeOut) {
        this.silenceTimeOut = silenceTimeOut;
    }

    public static class Builder {
        private long silenceTimeOut = 5000;

        /**
         * Apart from audioFlowSilenceTimeOut, these setters ignore their argument here; the SDK
         * keeps each option.
         */
        public Builder setSilentDetectTimeOut(boolean on) { return this; }

        public Builder setSilentDetectTimeOutAutoStop(boolean on) { return this; }

        public Builder audioFlowSilenceTimeOut(int millis) { this.silenceTimeOut = millis; return this; }

        public Builder minVolumeCallbackTime(int millis) { return this; }

        public Builder isCompress(boolean compress) { return this; }

        public AudioRecognizeConfiguration build() { return new AudioRecognizeConfiguration(silenceTimeOut); }
    }
}
