/*
 * Describes one configured plan entry: title, subtitle, button text, route, icon, bury_point_key
 * and bury_point_value, each mapped from a JSON name that differs from the field name.
 */
package com.tellatec.talnonor.plan.data.model;

import com.alibaba.fastjson.annotation.JSONField;

public class StudyPlanConfigBean {
    @JSONField(name = "name")
    public String title;
    @JSONField(name = "desc")
    public String subTitle;
    @JSONField(name = "btn_title")
    public String clickTile;
    @JSONField(name = "router")
    public String routeUrl;
    @JSONField(name = "icon")
    public String rightIcon;

    /**
     * Has no JSON name; stays 0 unless set through the full constructor.
     */
    public int localIcon = 0;

    @JSONField(name = "bury_point_key")
    public String buryPointKey;

    @JSONField(name = "bury_point_value")
    public String buryPointValue;

    public StudyPlanConfigBean(String title, String subTitle, String clickTile, String routeUrl, String rightIcon, int localIcon, String buryPointKey, String buryPointValue) {
        this.title = title;
        this.subTitle = subTitle;
        this.clickTile = clickTile;
        this.routeUrl = routeUrl;
        this.rightIcon = rightIcon;
        this.localIcon = localIcon;
        this.buryPointKey = buryPointKey;
        this.buryPointValue = buryPointValue;
    }

    /**
     * Lets the bean be created empty and then filled field by field.
     */
    public StudyPlanConfigBean() {

    }
}
