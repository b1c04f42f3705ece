/*
 * Parsed config whose only value, pitch_thres, fills pitchThres, which defaults to 0.
 */
package com.tellatec.talnonor.mimemex.data.model

import com.alibaba.fastjson.annotation.JSONField
import com.tellatec.archservice.data.ov.BaseModel

class MimeMexConfig : BaseModel<MimeMexConfig>() {

    @JSONField(name = "pitch_thres")
    var pitchThres = 0 //音调阈值
}
