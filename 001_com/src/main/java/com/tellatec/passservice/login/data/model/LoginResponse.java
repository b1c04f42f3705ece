/*
 * Carries a login result in two parts, the token data and the user's profile, the latter reusing
 * UserInfoResponse.
 */
package com.tellatec.passservice.login.data.model;

import com.tellatec.archservice.data.ov.BaseModel;
import com.tellatec.passservice.user.data.model.UserInfoResponse;

/**
 * 登陆
 */
public class LoginResponse extends BaseModel<LoginResponse> {
    public LoginResponseData token;
    public UserInfoResponse userinfo;
}
