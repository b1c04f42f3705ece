/*
 * Exposes a core d4 upload stream to the app as an INetworkHostingService.IUploadStream by
 * forwarding each call. Every method casts the stored d4 to AwNetworkHostingService.AwTransaction,
 * so the stream given to the constructor must be of that class or each call throws
 * ClassCastException.
 */
package com.uc.sdk_glue.extension;

import com.uc.webview.export.extension.INetworkHostingService;

import org.chromium.android_webview.AwNetworkHostingService;
import org.chromium.android_webview.d4;

final class UploadStreamAdapter
extends INetworkHostingService.IUploadStream {
    public d4 transaction;

    public UploadStreamAdapter(d4 stream) {
        this.transaction = stream;
    }

    @Override
    public final void destroy() {
        ((AwNetworkHostingService.AwTransaction) this.transaction).c();
    }

    @Override
    public final int read(byte[] buffer) {
        return ((AwNetworkHostingService.AwTransaction) this.transaction).a(buffer);
    }

    @Override
    public final int readAsync(byte[] buffer) {
        return ((AwNetworkHostingService.AwTransaction) this.transaction).b(buffer);
    }

    @Override
    public final void rewind() {
        ((AwNetworkHostingService.AwTransaction) this.transaction).e();
    }

    @Override
    public final void rewindAsync() {
        ((AwNetworkHostingService.AwTransaction) this.transaction).f();
    }

    @Override
    public final void setStreamClient(INetworkHostingService.IUploadStream.IClient iClient) {
        d4 stream = this.transaction;
        // The listener is given this adapter, so the client's callbacks receive the same stream
        // object the client was handed.
        UploadStreamListener uploadStreamListener = new UploadStreamListener(iClient, this);
        ((AwNetworkHostingService.AwTransaction) stream).a(uploadStreamListener);
    }
}
