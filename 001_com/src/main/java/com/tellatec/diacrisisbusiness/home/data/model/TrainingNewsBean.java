/*
 * Parses training news page content into banner and state strings plus nested advantage and detail
 * sections, typed as a BaseModel of itself.
 */
package com.tellatec.diacrisisbusiness.home.data.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.tellatec.archservice.data.ov.BaseModel;

public class TrainingNewsBean extends BaseModel<TrainingNewsBean> {
    @JSONField(name = "new_user")
    public String newUser;

    /**
     * The JSON key, not the field name, decides binding: new_user_banner fills newUserTop and
     * to_open_banner fills noOpenTop.
     */
    @JSONField(name = "new_user_banner")
    public String newUserTop;

    @JSONField(name = "to_open_banner")
    public String noOpenTop;

    @JSONField(name = "open")
    public String open;

    @JSONField(name = "no_open")
    public String noOpen;

    @JSONField(name = "no_login")
    public String noLogin;

    @JSONField(name = "login")
    public String login;

    // 优势
    @JSONField(name = "ixnoria_advantage")
    public TrainingNewsadvantagelBean ixnoriaAdvantage;

    // 模块
    @JSONField(name = "ixnoria_detail")
    public TrainingNewsDetailBean ixnoriaDetail;
}
