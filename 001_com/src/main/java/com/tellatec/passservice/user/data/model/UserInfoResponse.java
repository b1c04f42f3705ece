/*
 * Plain holder for a user's profile, with public mutable fields and no logic of its own. Most
 * values, including flags and ids, are kept as Strings.
 */
package com.tellatec.passservice.user.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

/**
 * 用户信息
 */
public class UserInfoResponse extends BaseModel<UserInfoResponse> {
    public static final int DEVICE_CODE_STATUS = 110003;
    /**
     * The WX_BIND_STATUS_* values are Strings, like bind_status, so checks against them need
     * equals rather than ==.
     */
    public static final String WX_BIND_STATUS_SUCCESS = "200";
    public static final String WX_BIND_STATUS_FALSE = "1";
    public static final String WX_BIND_STATUS_PHONE_LOGIN = "2";

    public String bind_status;
    public String uid;
    public String reset_pwd_token;
    public int show_reset_pwd;
    public String pic;
    public String openid;
    public String source;
    public String is_set_pwd;
    public String is_user_perfect;
    public String grade_id;
    public Equity equity;
    public String account;
    /**
     * device_code is an int, like DEVICE_CODE_STATUS; a new instance holds 0 until it is assigned.
     */
    public int device_code;
    public String username;
    public String real_name;
    public String birthday;
    public String country_code;
    public String mobile;
    public String origin_mobile;
    public String gender;
    public String study_state;
    public WXInfo wechat_info;
    public String is_king;
    public String king_img;
    public String king_show;
    public String king_traget_url;
    public String vip_traget_url;
}
