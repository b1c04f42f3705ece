/*
 * Declares the browser-chrome callbacks that a WebView implementation overrides for progress,
 * titles, icons, windows, JavaScript dialogs, console messages, geolocation, permissions, file
 * choosers and custom views. Every member is abstract except getVisitedHistory. The JavaScript
 * dialog callbacks receive the JsResultHandle that a dialog such as JsDialog confirms or cancels.
 */
package com.uc.aosp.android.webkit;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;

import com.uc.webkit.impl.PermissionRequestImpl;

public abstract class WebChromeClientAdapter {

    public abstract void onProgressChanged(int i);

    public abstract boolean onJsBeforeUnload(String s, String s1, JsResultHandle jsresulthandle);

    public abstract boolean onCreateWindowRequest(boolean flag, boolean flag1, Message message);

    public abstract void onCloseWindow();

    public abstract void onReceivedIcon(Bitmap bitmap);

    public abstract boolean onJsAlert(String s, String s1, JsResultHandle jsresulthandle);

    public abstract void onReceivedTouchIcon(PermissionRequestImpl request);

    public abstract void onReceivedTitleText(String s);

    public abstract void onGeolocationPermissionsShowPrompt(String s, GeolocationCallback geolocationcallback);

    public abstract void onGeolocationPermissionsHidePrompt();

    public abstract boolean onJsConfirm(String s, String s1, JsResultHandle jsresulthandle);

    public abstract void openFileChooser(ValueCallback valuecallback);

    public abstract boolean onJsPrompt(String s, String s1, String s2, JsResultHandle jsresulthandle);

    public abstract boolean onConsoleMessage(ConsoleMessage consolemessage);

    public abstract boolean onShowFileChooser(ValueCallback valuecallback, FileChooserParams fileChooserParams);

    public abstract void onPermissionRequest(PermissionRequestImpl request);

    public abstract void onShowCustomView(View view, CustomViewHandler customViewHandler);

    public abstract void onHideCustomView();

    public abstract Bitmap getDefaultVideoPoster();

    public abstract void onGeolocationPermission(String s, boolean flag);

    /**
     * Because it is static it cannot be overridden; it answers at once by passing null to the
     * callback.
     */
    public static void getVisitedHistory(ValueCallback valuecallback) {
        valuecallback.onReceiveValue(null);
    }

    public abstract void onRequestFocus();
}
