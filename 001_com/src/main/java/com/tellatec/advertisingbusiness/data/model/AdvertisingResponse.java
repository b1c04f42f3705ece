package com.tellatec.advertisingbusiness.data.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.tellatec.archservice.data.ov.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动页广告配置: whether splashes are on, and the splashes to show.
 */
public class AdvertisingResponse extends BaseModel<AdvertisingResponse> {

    @JSONField(name = "is_open")
    public boolean isOpen;

    @JSONField(name = "splashs")
    public List<AdvertisingSplash> splashs = new ArrayList<>();
}
