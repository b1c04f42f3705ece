package com.uc.webview.export;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the UC U4 web core's WebView (the U4 core is a native engine that can't run here):
 * the platform WebView, which is the "system core" (type 2) that U4 falls back to.
 */
public class WebView extends android.webkit.WebView {

    public static final int CORE_TYPE_SYSTEM = 2;

    public WebView(Context context) { super(context); }

    public WebView(Context context, AttributeSet attrs) { super(context, attrs); }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public int getCurrentViewCoreType() { return CORE_TYPE_SYSTEM; }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) { coreOnScrollChanged(l, t, oldl, oldt); }

    /** U4's scroll hook, which subclasses override; the system core calls it from onScrollChanged. */
    public void coreOnScrollChanged(int l, int t, int oldl, int oldt) { super.onScrollChanged(l, t, oldl, oldt); }
}
