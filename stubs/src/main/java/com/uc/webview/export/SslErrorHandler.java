package com.uc.webview.export;

/** Stand-in for the UC U4 core's SSL error handler: hands the choice to the platform handler. */
public class SslErrorHandler {

    private final android.webkit.SslErrorHandler handler;

    public SslErrorHandler(android.webkit.SslErrorHandler handler) { this.handler = handler; }

    public void proceed() { handler.proceed(); }

    public void cancel() { handler.cancel(); }
}
