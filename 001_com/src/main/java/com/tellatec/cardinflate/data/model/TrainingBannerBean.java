/*
 * fastjson fills these fields from the training home's banner data: a list of slides, each with
 * its images, two title lines, a subtitle and a route.
 */
package com.tellatec.cardinflate.data.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * The training home's carousel: its slides, each drawn by IxnoriaBannerAdapter.
 */
public class TrainingBannerBean {
    /**
     * This stays null when the JSON has no slide_show key, since the field has no default.
     */
    @JSONField(name = "slide_show")
    public List<SlideShowBean> slideShow;

    public static class SlideShowBean {
        @JSONField(name = "background_url")
        public String backgroundUrl;

        @JSONField(name = "icon_url")
        public String iconUrl;

        @JSONField(name = "button_url")
        public String buttonUrl;

        @JSONField(name = "title1")
        public String title1;

        @JSONField(name = "title2")
        public String title2;

        @JSONField(name = "sub_title")
        public String subTitle;

        @JSONField(name = "route")
        public String route;
    }
}
