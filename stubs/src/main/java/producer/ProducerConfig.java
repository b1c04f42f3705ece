// Stand-in for Tencent CLS's producer settings (the SDK sends to its vendor's log service): the
// endpoint and the temporary credentials a client sends with.
package producer;

import android.content.Context;

public class ProducerConfig {
    final String endpoint;
    final String secretId;
    final String secretKey;
    final String token;

    public ProducerConfig(Context context, String endpoint, String secretId, String secretKey,
            String token, String sourceIp) {
        this.endpoint = endpoint;
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.token = token;
    }
}
