package com.tellatec.passservice.login.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

/**
 * 验证码发送、登出等只看 code 与 msg 的返回
 */
public class IdentifyCodeResponse extends BaseModel<IdentifyCodeResponse> {
}
