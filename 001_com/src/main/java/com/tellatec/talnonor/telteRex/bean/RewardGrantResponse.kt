/*
 * Holds the reward totals before and after a grant, plus the granted amount.
 */
package com.tellatec.talnonor.telteRex.bean

import com.tellatec.archservice.data.ov.BaseModel

class RewardGrantResponse:BaseModel<RewardGrantResponse>() {
    var old_total_amount = 0
    var reward_amount = 0
    var new_total_amount = 0
}
