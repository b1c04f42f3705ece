/*
 * Holds one splash-screen advertisement parsed by fastjson, each field bound to the JSON key named
 * in its annotation; times and second counts arrive as plain numbers.
 */
package com.tellatec.advertisingbusiness.data.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 启动页广告
 */
public class AdvertisingSplash {

    @JSONField(name = "id")
    public String id;

    @JSONField(name = "image")
    public String image;

    @JSONField(name = "url")
    public String url;

    @JSONField(name = "start_time")
    public long start_time;

    @JSONField(name = "end_time")
    public long end_time;

    @JSONField(name = "seconds")
    public int seconds;

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "detail_img")
    public String detail_img;

    @JSONField(name = "background_seconds")
    public int background_seconds;

    /**
     * Starts as an empty string and keeps it when the key is absent, unlike the other strings
     * here, which stay null.
     */
    @JSONField(name = "report_type")
    public String reportType = "";

    @JSONField(name = "report_title")
    public String reportTitle = "";
}
