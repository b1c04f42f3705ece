package com.sydetra.aiclassroom.live.bean.parse

import java.io.Serializable

/**
 * 分数换算
 * @param min     (Int) 计分区间-最小值
 * @param max     (Int) 计分区间-最大值
 */
data class ScoreConvertMap(val min: Int, val max: Int) : Serializable {
    /**
     * For example, min 60 and max 100 hash to 60 * 31 + 100 = 1960.
     */
    override fun hashCode(): Int {
        var result = min
        result = 31 * result + max
        return result
    }
}
