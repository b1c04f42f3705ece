// Stand-in for the older Tencent Cloud ASR SDK's credential holder: keeps the secret key it is given.
package com.tencent.aai.auth;

public class LocalCredentialProvider {
    public final String secretKey;

    public LocalCredentialProvider(String secretKey) {
        this.secretKey = secretKey;
    }
}
