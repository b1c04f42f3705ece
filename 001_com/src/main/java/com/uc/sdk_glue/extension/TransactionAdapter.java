/*
 * Wraps an INetworkHostingService.ITransaction so the core can drive it through the c4_2
 * interface. Each method forwards one-to-one, and the core's delegate and upload stream are
 * wrapped in DelegateAdapter and UploadStreamAdapter before being passed on.
 */
package com.uc.sdk_glue.extension;

import com.uc.webview.export.extension.INetworkHostingService;

import org.chromium.android_webview.b4_2;
import org.chromium.android_webview.c4_2;
import org.chromium.android_webview.d4;

final class TransactionAdapter
implements c4_2 {
    public INetworkHostingService.ITransaction transaction;

    public TransactionAdapter(INetworkHostingService.ITransaction iTransaction) {
        this.transaction = iTransaction;
    }

    @Override
    public final void a(b4_2 delegate) {
        // Each call builds a new DelegateAdapter, so calling twice hands the transaction a second
        // wrapper.
        this.transaction.setDelegate(new DelegateAdapter(delegate));
    }

    @Override
    public final void a(d4 stream) {
        // The same holds for upload streams: each call builds a new UploadStreamAdapter around the
        // given stream.
        this.transaction.setUploadStream(new UploadStreamAdapter(stream));
    }

    @Override
    public final void a(String key, String value) {
        this.transaction.setExtraInfo(key, value);
    }

    @Override
    public final void a(int flags) {
        this.transaction.setRequestFlags(flags);
    }

    @Override
    public final void a(String method) {
        this.transaction.setMethod(method);
    }

    @Override
    public final void b(String name, String value) {
        this.transaction.setHeader(name, value);
    }

    @Override
    public final void cancel() {
        this.transaction.cancel();
    }

    @Override
    public final void start() {
        this.transaction.start();
    }
}
