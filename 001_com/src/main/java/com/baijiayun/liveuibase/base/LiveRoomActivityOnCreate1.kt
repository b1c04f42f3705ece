/*
 * Factory that returns a new RouterViewModel with no arguments on every call.
 */
package com.baijiayun.liveuibase.base

import com.baijiayun.liveuibase.viewmodel.RouterViewModel

internal object LiveRoomActivityOnCreate1 : Function0<RouterViewModel> {
    override fun invoke(): RouterViewModel {
        return RouterViewModel()
    }
}
