/*
 * Holds a storage region, bucket and path, read by fastjson from the JSON keys of the same names
 * and typed through BaseModel on itself.
 */
package com.tellatec.upload.data.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.tellatec.archservice.data.ov.BaseModel;

/**
 * cos配置bean
 */
public class CosConfigBean extends BaseModel<CosConfigBean> {
    @JSONField(name = "region")
    public String region;
    @JSONField(name = "bucket")
    public String bucket;
    @JSONField(name = "path")
    public String path;
}
