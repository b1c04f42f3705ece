/*
 * Wraps the main-venue script: the operation key parses into a nested bean holding the remark as
 * title, a button label, a button route and a numeric id.
 */
package com.tellatec.advertisingbusiness.data.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.tellatec.archservice.data.ov.BaseModel;

/**
 * 主会场话术
 */
public class MainSpokeResponse extends BaseModel<MainSpokeResponse> {

    public static class MainSpokeBean {
        @JSONField(name = "remark")
        public String title;

        @JSONField(name = "button_title")
        public String btnTitle;

        @JSONField(name = "button_url")
        public String router;

        @JSONField(name = "id")
        public int id;
    }

    @JSONField(name = "operation")
    public MainSpokeBean mainSpokeBean;
}
