// Stand-in for the Tencent Cloud COS SDK (object storage on its vendor's servers): objects are kept
// under the app's files/cos folder, one folder per region and bucket.
package com.tencent.cos.xml.exception;

/** A refusal by the storage service, with its HTTP status and error code. */
public class CosXmlServiceException extends Exception {
    private final int statusCode;
    private final String errorCode;

    public CosXmlServiceException(int statusCode, String errorCode, String message) {
        super(message);
        this.statusCode = statusCode;
        this.errorCode = errorCode;
    }

    public int getStatusCode() { return statusCode; }

    public String getErrorCode() { return errorCode; }

    @Override
    public String toString() {
        return "CosXmlServiceException{" + statusCode + " " + errorCode + ": " + getMessage() + "}";
    }
}
