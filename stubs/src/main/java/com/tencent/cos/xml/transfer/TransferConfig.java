// Stand-in for the Tencent Cloud COS SDK (object storage on its vendor's servers): objects are kept
// under the app's files/cos folder, one folder per region and bucket.
package com.tencent.cos.xml.transfer;

public class TransferConfig {
    /** Bytes written between two progress reports. */
    final int partSize;

    private TransferConfig(Builder b) {
        partSize = b.partSize;
    }

    public static class Builder {
        private int partSize = 64 * 1024;

        public TransferConfig build() {
            return new TransferConfig(this);
        }
    }
}
