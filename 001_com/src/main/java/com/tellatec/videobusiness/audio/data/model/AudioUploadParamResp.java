package com.tellatec.videobusiness.audio.data.model;

import com.tellatec.archservice.data.ov.BaseModel;
import com.tellatec.upload.model.AudioUploadParamEntity;

/** 音频上传临时凭证 response. */
public class AudioUploadParamResp extends BaseModel<AudioUploadParamEntity> {
}
