// Stand-in for the RichAuth carrier one-key login SDK: a sign-in service that needs the carrier's
// network and servers, so it is not rebuilt. It answers "not available" (pre-login fails, no
// operator, no token) unless a test's own call gives it a phone token with setAvailable().
package com.rich.oauth.core;

import android.app.Activity;
import android.content.Context;

import com.rich.oauth.callback.InitCallback;
import com.rich.oauth.callback.PreLoginCallback;
import com.rich.oauth.callback.TokenCallback;

public class RichAuth {
    private static final RichAuth INSTANCE = new RichAuth();

    private String token;
    private String operatorType = "";
    private UIConfigBuild page;
    private RequestQueue requestQueue;

    public static RichAuth getInstance() {
        return INSTANCE;
    }

    /** For a test: the next login answers this token from this carrier; null makes it unavailable. */
    public void setAvailable(String token, String operatorType) {
        this.token = token;
        this.operatorType = token == null ? "" : operatorType;
    }

    /** The phone token a test gave (setAvailable), or null: the carrier tasks in rich/ ask it. */
    public String carrierToken() {
        return token;
    }

    public synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) requestQueue = new RequestQueue();
        return requestQueue;
    }

    public void init(Context context, String appId, InitCallback callback) {
        callback.onInitSuccess();
    }

    public void preLogin(Activity activity, PreLoginCallback callback) {
        if (token == null) {
            callback.onPreLoginFailure("一键登录不可用");
        } else {
            callback.onPreLoginSuccess();
        }
    }

    public String getOperatorType(Context context) {
        return operatorType;
    }

    /** Opens the auth page: here no page is shown; the token comes back at once. */
    public void login(Activity activity, TokenCallback callback, UIConfigBuild config) {
        page = config;
        if (token == null) {
            callback.onTokenFailureResult("一键登录不可用");
        } else {
            callback.onTokenSuccessResult(token, operatorType);
        }
    }

    /** The page last asked for, until it is closed. */
    public UIConfigBuild getAuthPage() {
        return page;
    }

    public void closeOauthPage() {
        page = null;
    }

    public void setSecondPrivacyCallback(boolean agreed) {
    }
}
