// Stand-in for the Tencent Cloud COS SDK (object storage on its vendor's servers): objects are kept
// under the app's files/cos folder, one folder per region and bucket.
package com.tencent.cos.xml.model.tag;

/** The start of a multipart upload: the id under which its parts are kept and resumed. */
public class InitiateMultipartUpload {
    public String bucket;
    public String key;
    public String uploadId;
}
