/*
 * Route id of two mutable ints. getID joins them with a dot, e.g. major 3 and minor 12 give
 * "3.12".
 */
package com.uc.sdk_glue.extension;

import com.uc.webview.export.extension.IRouteID;

final class RouteIdImpl
implements IRouteID {
    public int major;
    public int minor;

    public RouteIdImpl(int major, int minor) {
        this.major = major;
        this.minor = minor;
    }

    @Override
    public final String getID() {
        return String.valueOf(this.major) + "." + String.valueOf(this.minor);
    }
}
