/*
 * Wraps a single video_file_id string in a BaseModel subtype typed on itself.
 */
package com.tellatec.live.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

public class LivePlaybackUrlBean extends BaseModel<LivePlaybackUrlBean> {
    //视频id
    public String video_file_id;
}
