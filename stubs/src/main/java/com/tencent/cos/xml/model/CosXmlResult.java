// Stand-in for the Tencent Cloud COS SDK (object storage on its vendor's servers): objects are kept
// under the app's files/cos folder, one folder per region and bucket.
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public int httpCode = 200;
    /** Where the object can be read. */
    public String accessUrl;
}
