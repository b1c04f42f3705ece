/*
 * Holds this learner's own rank entry and the ranking list, both nullable.
 */
package com.sydetra.aiclassroom.live.bean

/**
 * 学员排名数据
 */
class RankBean {
    var mine: RankItem? = null
    var rank: MutableList<RankItem>? = null
}
