package com.tellatec.talnonor.sports.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

/**
 * 训练视频提交Resp
 */
public class TelveTixUploadSubmitResponse extends BaseModel<TelveTixUploadSubmitResponse> {
}
