package com.tellatec.talnonor.telteRex.viewmodel

import com.sydetra.component.digital.bean.DigitalConfigBean

internal class TelteRexDigitalCoordinatorJoinRoomActionCallback(
    private val digitalConfigBean: DigitalConfigBean
) : () -> String? {
    /**
     * Reads roomId on every call, so later changes to the config are seen.
     */
    override fun invoke(): String? {
        return digitalConfigBean.roomId
    }
}
