/*
 * Factory that returns a new default ErrorFragmentModel each time it is invoked.
 */
package com.baijiayun.liveuibase.base

import com.baijiayun.liveuibase.error.ErrorFragmentModel

internal object LiveRoomActivityShowErrorDlgErrorModel1 : Function0<ErrorFragmentModel> {
    override fun invoke(): ErrorFragmentModel {
        return ErrorFragmentModel()
    }
}
