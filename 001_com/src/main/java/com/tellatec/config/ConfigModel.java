package com.tellatec.config;

import com.tellatec.archservice.data.ov.BaseModel;

/**
 * Answer of the config requests: data is kept as JSON text, which ConfigManager reads with
 * JSONObject.
 */
public class ConfigModel extends BaseModel<String> {
}
