/*
 * Carries a show flag and one nested operation block describing a popup: colors, a background
 * image, remark text, a button with its link, a follow-up frame, a list of positions, and exposure
 * and click report strings. With no JSONField annotations here, fastjson binds these fields by
 * their Java names.
 */
package com.tellatec.advertisingbusiness.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

import java.util.List;

public class MainAddVesponse extends BaseModel<MainAddVesponse> {

    public boolean is_show;

    public OperationDTO operation;
    public static class OperationDTO {
        /**
         * 冲刺营添加V信内容弹窗的背景颜色
         */
        public String bg_color;
        public String bg_image;
        public String remark;
        public String remark_color;
        public String button_title;
        public String button_title_color;
        public String button_bg_color;
        public String button_url;
        public NextFrameDTO next_frame;

        public List<String> position;

        public String addVExposureType;

        public String addVExposureTitle;

        public String addVClickType;

        public String addVClickTitle;

        public static class NextFrameDTO {
            public String bg_image;
            public String button_url;
        }
    }
}
