// Stand-in for the RichAuth carrier one-key login SDK (a sign-in service): see com/rich/oauth/core/RichAuth.
package rich;

import android.content.Context;

import ye.RequestHandle;
import ye.ResultListener;

/** The access code without a page: the carrier's token. */
public class AccessCodeTask extends AuthTask {
    public AccessCodeTask(AuthClient client, Context context, RequestHandle request, RequestHandle handle,
                          String appId, String appKey, ResultListener listener) {
        super(client, context, request, handle, appId, appKey, listener);
    }
}
