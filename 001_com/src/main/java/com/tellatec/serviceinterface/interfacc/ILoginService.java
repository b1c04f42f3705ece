package com.tellatec.serviceinterface.interfacc;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 登录服务对外接口
 * <p>
 * Callers reach the same few actions under several names; those names delegate to the four
 * members below so each action stays written once, in LoginServiceImpl.
 */
public interface ILoginService extends IProvider {

    /**
     * 用户token, "" when signed out
     */
    String getToken();

    /**
     * 是否已登录
     */
    boolean isLoggedIn();

    /**
     * 打开登录页
     *
     * @param activity 当前页面, may be null
     * @param bindPage 登录后返回的页面, may be null
     */
    void gotoLogin(Activity activity, String bindPage);

    /**
     * 退出登录; remote also signs out on the server
     */
    void setRemoteLogin(boolean remote);

    /**
     * 是否处于登录流程中 (set while the login pages are open)
     */
    boolean isInLoginFlow();

    /**
     * 设置用户信息; null clears the stored profile
     */
    void setUserInfo(Object userInfo);

    default boolean isLogin() {
        return isLoggedIn();
    }

    default void gotoLogin(Activity activity) {
        gotoLogin(activity, null);
    }

    default void login(Activity activity) {
        gotoLogin(activity, null);
    }

    default void login(Activity activity, String bindPage) {
        gotoLogin(activity, bindPage);
    }

    default void toLogin(Activity activity) {
        gotoLogin(activity, null);
    }

    default void showLogin(Context context) {
        gotoLogin(context instanceof Activity ? (Activity) context : null, null);
    }

    default void goLogin(Activity activity) {
        gotoLogin(activity, null);
    }

    default void goToLogin(Activity activity) {
        gotoLogin(activity, null);
    }

    default void startLogin(Activity activity) {
        gotoLogin(activity, null);
    }

    default void loginAndGetToken(Activity activity) {
        gotoLogin(activity, null);
    }

    /**
     * Callers pass false: the user is signed out locally.
     */
    default void setLoginState(boolean state) {
        setRemoteLogin(state);
    }

    default void setLoginStatus(boolean state) {
        setRemoteLogin(state);
    }

    default void updateLoginState(boolean state) {
        setRemoteLogin(state);
    }

    default void logout(Object userInfo) {
        setUserInfo(userInfo);
    }

    default boolean isLoginRequired() {
        return !isLoggedIn();
    }

    /**
     * true signs the user out (on the server too), so the next page asks for a login.
     */
    default void setLoginRequired(boolean required) {
        setRemoteLogin(required);
    }
}
