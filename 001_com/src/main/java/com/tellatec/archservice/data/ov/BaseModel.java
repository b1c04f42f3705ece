/*
 * Generic response envelope for fastjson: status code, message, typed data, and two fields under
 * renamed JSON keys.
 */
package com.tellatec.archservice.data.ov;

import com.alibaba.fastjson.annotation.JSONField;

public class BaseModel<T> {
    public int code;
    public String msg;
    public T data;
    @JSONField(name = "operation_update")
    public WarningContent warningContent;
    @JSONField(name = "is_Show")
    public boolean isShow;
}
