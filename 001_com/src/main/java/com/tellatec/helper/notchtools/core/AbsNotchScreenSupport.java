/*
 * Base for notch handlers whose default portrait and landscape handling both fall back to the
 * status-bar-only path. Each path first calls setFullScreenWithSystemUi with false on the activity
 * window, then, only when a callback is given, builds a NotchProperty from getNotchHeight and
 * isNotchScreen, which are not defined here, and hands it to the callback.
 */
package com.tellatec.helper.notchtools.core;

import android.app.Activity;

import com.tellatec.helper.notchtools.helper.NotchStatusBarUtils;

/**
 * 具体的手机异形屏的效果实现类
 */
public abstract class AbsNotchScreenSupport implements INotchSupport {

    @Override
    public void adaptNotchPortrait(Activity activity, OnNotchCallBack callBack) {
        // Portrait and landscape behave the same unless a subclass overrides one of them.
        adaptStatusBarOnly(activity, callBack);
    }

    @Override
    public void adaptNotchLandscape(Activity activity, OnNotchCallBack callBack) {
        adaptStatusBarOnly(activity, callBack);
    }

    @Override
    public void adaptStatusBar(Activity activity, OnNotchCallBack callBack) {
        NotchStatusBarUtils.setFullScreenWithSystemUi(activity.getWindow(), false);
        // The notch height measured here is also passed on as the top margin.
        notifyNotchPropertyWithHeight(activity, getNotchHeight(activity.getWindow()), callBack);
    }

    public void adaptStatusBarOnly(Activity activity, OnNotchCallBack callBack) {
        NotchStatusBarUtils.setFullScreenWithSystemUi(activity.getWindow(), false);
        notifyNotchProperty(activity, callBack);
    }

    public void notifyNotchPropertyWithHeight(Activity activity, int notchHeight, OnNotchCallBack callBack) {
        // With a null callback nothing is measured and no property is built.
        if (callBack != null) {
            NotchProperty property = new NotchProperty();
            // getNotchHeight is called again here, so the reported height and the margin come from
            // two separate calls.
            property.setNotchHeight(getNotchHeight(activity.getWindow()));
            property.setNotch(isNotchScreen(activity.getWindow()));
            property.setMarginTop(notchHeight);
            callBack.onNotchPropertyCallback(property);
        }
    }

    /**
     * Unlike the variant above, this leaves the property's top margin unset.
     */
    public void notifyNotchProperty(Activity activity, OnNotchCallBack callBack) {
        if (callBack != null) {
            NotchProperty property = new NotchProperty();
            property.setNotchHeight(getNotchHeight(activity.getWindow()));
            property.setNotch(isNotchScreen(activity.getWindow()));
            callBack.onNotchPropertyCallback(property);
        }
    }
}
