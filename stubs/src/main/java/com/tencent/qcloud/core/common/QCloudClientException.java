// Stand-in for the Tencent Cloud COS SDK (object storage on its vendor's servers): objects are kept
// under the app's files/cos folder, one folder per region and bucket.
package com.tencent.qcloud.core.common;

public class QCloudClientException extends Exception {
    public QCloudClientException(String message) {
        super(message);
    }
}
