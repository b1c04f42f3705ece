/*
 * Response model holding an encrypt string and a timestamp, read by fastjson from the JSON keys of
 * the same names.
 */
package com.tellatec.talnonor.study.data.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.tellatec.archservice.data.ov.BaseModel;

public class NorreVanUrlResponse extends BaseModel<NorreVanUrlResponse> {

    @JSONField(name = "encrypt")
    public String encrypt;

    @JSONField(name = "timestamp")
    public long timestamp;

}
