package com.iflytek.cloud;

/** Stand-in of the iFlytek MSC speech SDK (not served by any registry): one result chunk, as JSON text. */
public class RecognizerResult {
    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
