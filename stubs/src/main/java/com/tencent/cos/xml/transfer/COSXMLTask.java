// Stand-in for the Tencent Cloud COS SDK (object storage on its vendor's servers): objects are kept
// under the app's files/cos folder, one folder per region and bucket.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A transfer in progress. Its work waits (up to 5 s) for the result listener, so listeners set
 * right after the task is made see all of it.
 */
public abstract class COSXMLTask {
    private final CountDownLatch listening = new CountDownLatch(1);
    protected volatile InitMultipleUploadListener initListener;
    protected volatile CosXmlProgressListener progressListener;
    protected volatile CosXmlResultListener resultListener;
    protected volatile TransferStateListener stateListener;

    public void setInitMultipleUploadListener(InitMultipleUploadListener l) { initListener = l; }

    public void setCosXmlProgressListener(CosXmlProgressListener l) { progressListener = l; }

    public void setCosXmlResultListener(CosXmlResultListener l) {
        resultListener = l;
        listening.countDown();
    }

    protected void awaitListeners() {
        try {
            listening.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public void setTransferStateListener(TransferStateListener l) { stateListener = l; }

    protected void state(TransferState s) {
        TransferStateListener l = stateListener;
        if (l != null) l.onStateChanged(s);
    }
}
