package com.tellatec.livenew.im

object ChatUIKitClientLogoutAction1 : () -> Unit {
    /**
     * Calling this has no effect and it returns nothing.
     */
    override fun invoke() {
        // no-op
    }
}
