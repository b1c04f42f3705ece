/*
 * Gives callers a set of AospWebView operations on one fixed view: every method forwards its
 * arguments unchanged to a static AospWebView helper, with the wrapped view as first argument, and
 * returns that helper's result.
 */
package com.uc.aosp.android.webkit;

import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

public final class WebViewWrapper {

  /**
   * The wrapped view, set once in the constructor and not checked for null.
   */
  public final AospWebView webView;

  public final int getScrollX() { return AospWebView.superGetScrollX(webView); }

  public final void scrollTo(int x, int y) { AospWebView.superScrollTo(webView, x, y); }

  public final boolean dispatchKeyEvent(KeyEvent keyevent) {
    return AospWebView.superDispatchKeyEvent(webView, keyevent);
  }

  public final boolean isFocused() { return AospWebView.superIsFocused(webView); }

  public final boolean onTouchEvent(MotionEvent motionevent) {
    return AospWebView.superOnTouchEvent(webView, motionevent);
  }

  public final boolean requestFocusNode(int i, Rect rect) {
    return AospWebView.superRequestFocusNode(webView, i, rect);
  }

  public final void setLayoutParams(ViewGroup.LayoutParams layoutParams) { AospWebView.superSetLayoutParams(webView, layoutParams); }

  /**
   * The seven arguments pass through in the same order.
   */
  public final void layoutContent(int l, int i1, int j1, int k1, int l1, int i2, boolean flag) {
    AospWebView.superLayoutContent(webView, l, i1, j1, k1, l1, i2, flag);
  }

  public final void setScrollPosition(int i, int j) { AospWebView.superSetScrollPosition(webView, i, j); }

  public WebViewWrapper(AospWebView aospwebview) { webView = aospwebview; }
}
