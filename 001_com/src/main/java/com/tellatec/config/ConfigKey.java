package com.tellatec.config;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One entry of the "keywords" list sent to /config/main: a config key and the modify_ver last
 * saved for it ("" asks for the config whatever its version).
 */
public class ConfigKey {

    @JSONField(name = "key")
    public String key;

    @JSONField(name = "modify_ver")
    public String modify_ver;

    public ConfigKey(String key, String modify_ver) {
        this.key = key;
        this.modify_ver = modify_ver;
    }
}
