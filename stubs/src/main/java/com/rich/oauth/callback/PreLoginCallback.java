// Stand-in for the RichAuth carrier one-key login SDK (a sign-in service): see core/RichAuth.
package com.rich.oauth.callback;

public interface PreLoginCallback {
    void onPreLoginFailure(String errorMsg);

    void onPreLoginSuccess();
}
