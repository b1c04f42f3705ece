package com.tellatec.livenew.im

object ChatUIKitClientLoginAction3 : () -> Unit {
    /**
     * Calling this has no effect and it returns nothing.
     */
    override fun invoke() {
        // no-op
    }
}
