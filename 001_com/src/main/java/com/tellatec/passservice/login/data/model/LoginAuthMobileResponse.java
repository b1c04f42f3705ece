/*
 * A response whose body carries a login token object and the user's info, both read as public
 * fields.
 */
package com.tellatec.passservice.login.data.model;

import com.tellatec.archservice.data.ov.BaseModel;
import com.tellatec.passservice.user.data.model.UserInfoResponse;

/**
 * 本机号码、微信登录与微信绑定手机号的返回：令牌与用户信息
 */
public class LoginAuthMobileResponse extends BaseModel<LoginAuthMobileResponse> {
    public LoginResponseData token;
    public UserInfoResponse userinfo;
}
