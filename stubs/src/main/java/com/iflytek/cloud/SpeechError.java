package com.iflytek.cloud;

/** Stand-in of the iFlytek MSC speech SDK (not served by any registry): a failed session's error. */
public class SpeechError extends Exception {
}
