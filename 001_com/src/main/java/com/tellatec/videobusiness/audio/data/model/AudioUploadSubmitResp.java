package com.tellatec.videobusiness.audio.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

/** Answer to submitting a follow-up recording: only its code is read (200 is success). */
public class AudioUploadSubmitResp extends BaseModel<Object> {
}
