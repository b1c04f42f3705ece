/*
 * A single named message switch stored as "0" or "1", with fastjson mapping the cn_name key.
 */
package com.tellatec.livenew.classroom.bean

import com.alibaba.fastjson.annotation.JSONField

class MessageSettingBean {
    var key: String = ""
    @JSONField(name = "cn_name")
    var cnName: String = ""
    var value: String = "0"//0 关闭，1 打开

    /**
     * Flips only "0" and "1". Any other value, such as "", is left unchanged.
     */
    fun switch(){
        if (value == "1"){
            value = "0"
        }else if (value == "0"){
            value = "1"
        }
    }
    /**
     * Stores the same string form that switch reads.
     */
    var isEnable: Boolean
        get() = value == "1"
        set(enable) {
            if (enable){
                value = "1"
            }else{
                value = "0"
            }
        }
}
