// Stand-in for the RichAuth carrier one-key login SDK (a sign-in service): see com/rich/oauth/core/RichAuth.
package rich;

import android.content.Context;

import ye.PageStateListener;
import ye.RequestHandle;
import ye.ResultListener;

/** The carrier SDK's client: the auth page's config and listener, and its requests. */
public class AuthClient {
    private static AuthClient instance;

    public final Context context;
    public PageStateListener pageStateListener;
    public AuthPageConfig authPageConfig;

    private AuthClient(Context context) {
        this.context = context;
    }

    public static synchronized AuthClient getInstance(Context context) {
        if (instance == null) instance = new AuthClient(context);
        return instance;
    }

    public RequestHandle request(ResultListener listener) {
        return new RequestHandle(listener);
    }
}
