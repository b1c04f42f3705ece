package com.tellatec.diacrisisbusiness.cysafen.data.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.tellatec.archservice.data.ov.BaseModel;

/**
 * The AI diagnosis login (/ai/login): the token that the AI page's JS asks for, as the whole
 * response is handed to it.
 */
public class CysaFenLoginResponse extends BaseModel<CysaFenLoginResponse> {

    @JSONField(name = "token")
    public String token;
}
