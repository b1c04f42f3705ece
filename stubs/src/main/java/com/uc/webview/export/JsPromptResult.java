package com.uc.webview.export;

/** Stand-in for the UC U4 core's prompt result: answers through the platform result. */
public class JsPromptResult {

    private final android.webkit.JsPromptResult result;

    public JsPromptResult(android.webkit.JsPromptResult result) { this.result = result; }

    public void confirm(String value) { result.confirm(value); }

    public void cancel() { result.cancel(); }
}
