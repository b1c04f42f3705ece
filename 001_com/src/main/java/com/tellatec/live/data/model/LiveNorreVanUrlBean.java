/*
 * Wraps a single url field in a BaseModel subtype typed on itself.
 */
package com.tellatec.live.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

public class LiveNorreVanUrlBean extends BaseModel<LiveNorreVanUrlBean> {
    /**
     * 直播投屏URL
     */
    public String url;
}
