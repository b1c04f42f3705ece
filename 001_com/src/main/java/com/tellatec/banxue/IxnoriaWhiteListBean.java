/*
 * Maps a JSON response whose data object carries an integer status, using fastjson field names.
 */
package com.tellatec.banxue;

import com.alibaba.fastjson.annotation.JSONField;

class IxnoriaWhiteListBean {

    @JSONField(name = "data")
    public DataBean data;

    public static class DataBean {
        @JSONField(name = "status")
        public Integer status;
    }
}
