/*
 * Holds the update-check result, with fastjson mapping the JSON key operation onto updateData.
 */
package com.tellatec.updateservice.data.model

import com.alibaba.fastjson.annotation.JSONField
import com.tellatec.archservice.data.ov.BaseModel

/**
 * 返回数据
 */
class UpdateResponse : BaseModel<UpdateResponse>() {

    @JSONField(name = "operation")
    var updateData: VersionUpdateEntity? = null
    /**
     * Also prints the inherited isShow flag.
     */
    override fun toString(): String {
        return "UpdateResponse{ isShow= ${isShow}, " +
                "updateData=$updateData }"
    }

}
