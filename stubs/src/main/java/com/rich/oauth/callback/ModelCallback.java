// Stand-in for the RichAuth carrier one-key login SDK (a sign-in service): see com/rich/oauth/core/RichAuth.
package com.rich.oauth.callback;

import android.content.Context;

import org.json.JSONObject;

/**
 * Receives pre-login, login and access-code outcomes, each with an operator code, and the privacy
 * checkbox's changes.
 */
public interface ModelCallback {
    void onPreLoginSuccessResult(String json, int operator);

    void onPreLoginFailuresResult(String json, int operator);

    void onSuccessResult(String json, int operator);

    void onFailureResult(String json, int operator);

    void onGetAccessCodeSuccessResult(String token, int operator);

    void onGetAccessCodeFailureResult(String json, int operator);

    void onCheckedChangeListener(boolean checked);

    void onCheckBoxChecked(Context context, JSONObject json);
}
