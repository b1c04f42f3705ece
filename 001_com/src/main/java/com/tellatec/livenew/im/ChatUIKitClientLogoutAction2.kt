package com.tellatec.livenew.im

object ChatUIKitClientLogoutAction2 : (Int, String?) -> Unit {
    /**
     * Both code and msg are ignored; calling this has no effect.
     */
    override fun invoke(code: Int, msg: String?) {
        // no-op
    }
}
