/*
 * Adapts the app's INetworkHostingService to the a4_2 interface the core calls. Transaction
 * requests become TransactionAdapter wrappers and preconnect requests are forwarded. While no
 * service is set, these return null and -1.
 */
package com.uc.sdk_glue.extension;

import com.uc.webview.export.extension.INetworkHostingService;

import org.chromium.android_webview.a4_2;
import org.chromium.android_webview.c4_2;

public final class NetworkHostingBridge
implements a4_2 {
    public volatile INetworkHostingService hostingService;

    @Override
    public final c4_2 a(int type, String url, String owner) {
        // The volatile field is read once into a local, so a concurrent change to null can't slip
        // in between the null check and the call.
        INetworkHostingService iNetworkHostingService = this.hostingService;
        if (iNetworkHostingService == null) {
            return null;
        }
        INetworkHostingService.ITransaction iTransaction = iNetworkHostingService.createTransaction(LiveStateImageListener.lookup(owner), type, url);
        if (iTransaction == null) {
            return null;
        }
        return new TransactionAdapter(iTransaction);
    }

    @Override
    public final int a(int type, String url) {
        INetworkHostingService iNetworkHostingService = this.hostingService;
        if (iNetworkHostingService == null) {
            return -1;
        }
        return iNetworkHostingService.RequestPreconnection(type, url);
    }
}
