// Stand-in for the RichAuth carrier one-key login SDK (a sign-in service): see com/rich/oauth/core/RichAuth.
package rich;

/** A parsed answer: the result, or the error that parsing gave. */
public class ParsedResponse {
    public final Object result;
    public final RequestError error;

    public ParsedResponse(Object result, RequestError error) {
        this.result = result;
        this.error = error;
    }

    public interface SuccessListener {
        void onSuccess(Object response);
    }

    public interface ErrorListener {
        void onError(RequestError error);
    }
}
