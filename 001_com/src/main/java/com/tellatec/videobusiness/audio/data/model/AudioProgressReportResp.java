package com.tellatec.videobusiness.audio.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

/** Answer to a listening-progress report; nothing in it is read. */
public class AudioProgressReportResp extends BaseModel<AudioProgressReportResp> {
}
