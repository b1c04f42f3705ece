/*
 * Holds temporary storage credentials that fastjson reads from capitalised JSON keys such as
 * TmpSecretId and ExpiredTime, with the start and expiry times kept as longs.
 */
package com.tellatec.upload.data.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.tellatec.archservice.data.ov.BaseModel;

/**
 * sts临时密钥bean
 */
public class CosStsBean extends BaseModel<CosStsBean> {
    @JSONField(name = "SessionToken")
    public String sessionToken;
    @JSONField(name = "StartTime")
    public long startTime;
    @JSONField(name = "Bucket")
    public String bucket;
    @JSONField(name = "Region")
    public String region;
    @JSONField(name = "TmpSecretId")
    public String tmpSecretId;
    @JSONField(name = "TmpSecretKey")
    public String tmpSecretKey;
    @JSONField(name = "ExpiredTime")
    public long expiredTime;

    /**
     * Unlike the other fields, path carries no JSONField name, so no capitalised key maps to it.
     */
    public String path;
}
