// Stand-in for the RichAuth carrier one-key login SDK (a sign-in service): see core/RichAuth.
package com.rich.oauth.callback;

import android.content.Context;

import org.json.JSONObject;

public interface TokenCallback {
    void onPressBackListener(Context context);

    void onAuthLoginListener(Context context);

    void onCheckboxChecked(Context context, JSONObject jsonObject);

    void onLoginClickStart(Context context, JSONObject jsonObject);

    void onLoginClickComplete(Context context, JSONObject jsonObject);

    void onCheckboxCheckedChange(boolean checked);

    void onTokenFailureResult(String error);

    void onTokenSuccessResult(String token, String carrier);
}
