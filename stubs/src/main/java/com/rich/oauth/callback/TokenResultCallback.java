// Stand-in for the RichAuth carrier one-key login SDK (a sign-in service): see com/rich/oauth/core/RichAuth.
package com.rich.oauth.callback;

public interface TokenResultCallback {
    void getTokenSuccess(String token);

    void getTokenFailure(String json);
}
