// Stand-in for the Tencent Cloud COS SDK (object storage on its vendor's servers): objects are kept
// under the app's files/cos folder, one folder per region and bucket.
package com.tencent.cos.xml.exception;

import com.tencent.qcloud.core.common.QCloudClientException;

/** A failure on this side: a missing file, no credentials. */
public class CosXmlClientException extends QCloudClientException {
    public CosXmlClientException(String message) {
        super(message);
    }
}
