package com.uc.webview.export;

/** Stand-in for the UC U4 core's resource error: the platform error it was made from. */
public class WebResourceError {

    private final android.webkit.WebResourceError error;

    public WebResourceError(android.webkit.WebResourceError error) { this.error = error; }

    public int getErrorCode() { return error.getErrorCode(); }

    public CharSequence getDescription() { return error.getDescription(); }
}
