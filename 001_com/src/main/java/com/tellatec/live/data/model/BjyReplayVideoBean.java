/*
 * Replay video details as plain public fields: file and cloud ids, a cipher signature and presence
 * flag, durations, cast type, watermark text and student id.
 */
package com.tellatec.live.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

public class BjyReplayVideoBean extends BaseModel<BjyReplayVideoBean> {
    public String video_file_id;
    public String cloud_file_id;
    public int cloud_app_id;
    public String cipher_sign;
    public int duration;
    public int study_duration;
    public int cipher_exists; //是否存在加密
    public int screen_cast_type;
    public String watermark; //水印文字
    public int student_id;
}
