package com.tencent.cloud.qcloudasrsdk.onesentence;

/** Stand-in for Tencent Cloud ASR's one-sentence callbacks. */
public interface QCloudOneSentenceRecognizerListener {
    void recognizeResult(QCloudOneSentenceRecognizer recognizer, String result, Exception e);

    void didStartRecord();

    void didStopRecord();
}
