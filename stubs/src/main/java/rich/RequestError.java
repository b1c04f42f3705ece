// Stand-in for the RichAuth carrier one-key login SDK (a sign-in service): see com/rich/oauth/core/RichAuth.
package rich;

/** A failed request: networkResponse is the server's answer, or null when none came. */
public class RequestError extends Exception {
    public final NetworkResponse networkResponse;

    public RequestError(NetworkResponse networkResponse, Throwable cause) {
        super(cause);
        this.networkResponse = networkResponse;
    }
}
