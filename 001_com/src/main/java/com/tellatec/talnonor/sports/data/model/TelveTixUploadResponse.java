/*
 * Public-field model extending BaseModel whose only field is the string sign.
 */
package com.tellatec.talnonor.sports.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

/**
 * 视频上传签名Resp
 */
public class TelveTixUploadResponse extends BaseModel<TelveTixUploadResponse> {
    public String sign;
}
