package com.tellatec.talnonor.telteRex.viewmodel

import app.core.Logger

/**
 * Writes broadcast messages to the debug log under the telteRex tag.
 */
private val TelteRexDigitalCoordinatorDigitalBroadcast2 = log@{ message: String ->
    Logger.d("telteRex", message)
}
