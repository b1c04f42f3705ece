/*
 * Supplies default handling for page-load, error, security, input and new-window events, to be
 * overridden event by event. The defaults refuse rather than proceed: SSL errors and HTTP auth
 * requests are cancelled, URL loading and key events are not overridden, and no replacement
 * response is intercepted.
 */
package com.uc.aosp.android.webkit;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import com.uc.webkit.impl.WebResourceErrorImpl;
import com.uc.webkit.impl.WebResourceRequestImpl;

import org.chromium.base.helper.ViewHelper;
import org.chromium.base.helper.ViewRootHelper;

public class WebViewClientAdapter {

  public void onPageStarted(AospWebView aospwebview, String s, Bitmap bitmap) {}

  public void onPageFinished(AospWebView aospwebview, String s) {}

  public void onLoadResource(String s) {}

  public void onUpdateVisitedHistory(String s, boolean flag) {}

  /**
   * Only the first message is sent to its target; the second is never sent.
   */
  public void onFormResubmit(Message message, Message message1) {
    message.sendToTarget();
  }

  public void onReceivedSslError(
      SslErrorHandler2 sslerrorhandler2, SslError sslerror) {
    sslerrorhandler2.cancel();
  }

  public void onReceivedHttpAuthRequest(
      AuthHandler authhandler, String s, String s1) {
    authhandler.cancel();
  }

  public boolean shouldOverrideUrlLoading(WebResourceRequestImpl request) {
    request.getUrl().toString();
    return false;
  }

  public boolean shouldOverrideKeyEvent(KeyEvent keyevent) {
    return false;
  }

  /**
   * An unhandled key goes back to the view root for normal dispatch; if getViewRootImpl returns
   * null, the key is dropped.
   */
  public void onUnhandledKeyEvent(AospWebView aospwebview, KeyEvent keyevent) {
    Object obj = ViewHelper.getViewRootImpl(aospwebview);
    if (obj != null) ViewRootHelper.dispatchUnhandledInputEvent(obj, keyevent);
  }

  public void onScaleChanged(float f, float f1) {}

  public void onReceivedTitle(String s) {}

  public void onDownloadStart(String s, String s1, String s2) {}

  public WebResourceResponse shouldInterceptRequest(WebResourceRequestImpl request) {
    request.getUrl().toString();
    return null;
  }

  public void onPageFinishedResource(WebResourceRequestImpl request, WebResourceErrorImpl error) {
    if (request.isForMainFrame()) {
      error.getErrorCode();
      error.getDescription().getClass();
      request.getUrl().toString();
    }
  }

  public void onResourceResponse(WebResourceRequestImpl request, WebResourceResponse webresourceresponse) {}

  /**
   * Posts PostedWindowTask to run 200 ms later and returns true at once. new Handler() binds to
   * the calling thread's Looper, so this must be called on a thread that has one, such as the UI
   * thread.
   */
  public boolean onCreateWindow(AospWebView aospwebview, WindowTransport windowtransport) {
    new Handler().postDelayed(new PostedWindowTask(aospwebview), 200L);
    return true;
  }
}
