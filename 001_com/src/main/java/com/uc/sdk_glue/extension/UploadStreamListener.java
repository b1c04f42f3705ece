/*
 * Relays the core's e4_2 upload-stream events to the app's IClient, passing the stored
 * IUploadStream each time. a(int) reports a rewind result, b(int) a read result and a()
 * destruction.
 */
package com.uc.sdk_glue.extension;

import com.uc.webview.export.extension.INetworkHostingService;

import org.chromium.android_webview.e4_2;

final class UploadStreamListener
implements e4_2 {
    public INetworkHostingService.IUploadStream.IClient client;
    public INetworkHostingService.IUploadStream uploadStream;

    public UploadStreamListener(INetworkHostingService.IUploadStream.IClient iClient, INetworkHostingService.IUploadStream iUploadStream) {
        this.client = iClient;
        this.uploadStream = iUploadStream;
    }

    @Override
    public final void a(int result) {
        this.client.OnRewindCompleted(this.uploadStream, result);
    }

    @Override
    public final void a() {
        this.client.OnDestroyed(this.uploadStream);
    }

    @Override
    public final void b(int result) {
        this.client.OnReadCompleted(this.uploadStream, result);
    }
}
