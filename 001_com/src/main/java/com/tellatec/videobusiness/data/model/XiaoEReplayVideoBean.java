/*
 * Holds one replay video record as plain public fields. The outer bean wraps a single VideoBean
 * under video and extends BaseModel parameterized with its own type. The nested class is static,
 * so VideoBean values can exist without an outer instance.
 */
package com.tellatec.videobusiness.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

public class XiaoEReplayVideoBean extends BaseModel<XiaoEReplayVideoBean> {
    public VideoBean video;

    public static class VideoBean {
        public String cover_pic_id;
        public String client_timestamp;
        public long server_timestamp;
        public int cloud_app_id;
        public String vido_file_url;
        public String cipher_sign;
        public String cloud_file_id;
        public String hls_file_id;
        public String sub_app_id;
        public int cipher_exists;
        public String cloud_video_url;
        public String vido_file_id;
        public int duration;
        public String watermark;
        public long study_duration;
        public String video_url;
    }
}
