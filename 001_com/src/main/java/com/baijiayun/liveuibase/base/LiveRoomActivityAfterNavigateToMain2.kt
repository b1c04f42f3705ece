/*
 * Error callback that ignores every Throwable passed to it.
 */
package com.baijiayun.liveuibase.base

internal object LiveRoomActivityAfterNavigateToMain2 : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
    }
}
