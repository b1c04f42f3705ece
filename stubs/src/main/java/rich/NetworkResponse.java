// Stand-in for the RichAuth carrier one-key login SDK (a sign-in service): see com/rich/oauth/core/RichAuth.
package rich;

/** An HTTP answer: its status and body. */
public class NetworkResponse {
    public final int statusCode;
    public final byte[] data;

    public NetworkResponse(int statusCode, byte[] data) {
        this.statusCode = statusCode;
        this.data = data;
    }
}
