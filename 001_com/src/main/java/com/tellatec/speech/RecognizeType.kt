package com.tellatec.speech

/** What a recognizer is prepared for: KPlayerRecognize scores a recorded answer as one sentence. */
enum class RecognizeType {
    KPlayerRecognize
}
