/*
 * Ranking response holding the entry in mine and the rank list.
 */
package com.tellatec.livenew.classroom.bean

import com.tellatec.archservice.data.ov.BaseModel

class RankBean: BaseModel<RankBean>() {
    var mine: RankItem? = null
    var rank: MutableList<RankItem>? = null
}
