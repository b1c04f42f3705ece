/*
 * Declares a serializable account service. It offers a login check, a call to open the login page,
 * and getters for the current user's id, name, icon, token, grade and student fields, plus the
 * user as one JSON string. The nested listener interfaces are empty here, so no callbacks are
 * declared.
 */
package service.interfaces;

import java.io.Serializable;

/**
 * 用户基本信息使用passport
 */
public interface IPassport extends Serializable {

    /**
     * 跳转到登录页
     */
    void gotoLoginPage(boolean isLoginMain, int childCount);

    /**
     * 用户登录结果监听
     */
    interface LoginListener {

    }

    /**
     * 到别的账号上登陆了
     */
    interface LogOutListener {

    }

    /**
     * 是否登录
     */
    boolean isLogin();

    /**
     * 修改密码结果监听
     */
    interface SetPwdListener {

    }

    interface RevisePhoneNumListener {

    }

    /**
     * 刷新用户数据监听
     */
    interface RefreshUserInfoListener {

    }

    /**
     * 获取用户id
     */
    String getUid();

    /**
     * 获取用户名
     */
    String getName();

    /**
     * 获取用户头像
     */
    String getUserIcon();

    /**
     * 获取当前用户token
     */
    String getToken();

    /**
     * 获取当前登录用户的classId
     */
    String getStuGradeId();

    String getUserUid();

    String getUserStudenName();

    String getUserStudenNo();

    String getUserStudenGrade();


    String getUserJsonToString();

    /**
     * 获取当前登录用户的studentId
     */
    String getStuId();

    String getUserName();


    /**
     * Takes no arguments and returns nothing, so any reaction to a lost login happens inside the
     * implementation.
     */
    void loginLose();


}
