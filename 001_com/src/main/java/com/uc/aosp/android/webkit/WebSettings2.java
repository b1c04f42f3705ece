/*
 * Exposes the JavaScript-enabled setting through static calls that fetch the current settings
 * implementation from the WebView provider and call its abstract getter or setter.
 */
package com.uc.aosp.android.webkit;

import com.uc.webkit.impl.WebViewChromiumFactoryProvider;

public abstract class WebSettings2 {
    
    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Cloning always fails, even for subclasses that implement Cloneable, since the method is
        // final.
        throw new CloneNotSupportedException("doesn't implement Cloneable");
    }
    
    public static boolean isJavaScriptEnabled() {
        return getSettingsImpl().getJavaScriptEnabled();
    }
    
    public static com.uc.webkit.impl.WebSettingsImpl getSettingsImpl() {
        return ((WebViewChromiumFactoryProvider) WebViewFactory.getProvider()).b();
    }
    
    public abstract boolean getJavaScriptEnabled();
    
    public static void setJavaScriptEnabled(boolean flag) {
        getSettingsImpl().setJavaScriptEnabledImpl(flag);
    }
    
    public abstract void setJavaScriptEnabledImpl(boolean flag);
}
