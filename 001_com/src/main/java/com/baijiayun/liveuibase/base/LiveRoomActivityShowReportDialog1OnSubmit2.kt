/*
 * Callback for a failed report submit: shows the failure toast, prints the stack trace, then
 * disposes disposableOfReport if it is non-null.
 */
package com.baijiayun.liveuibase.base

import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.utils.ToastUtil

internal class LiveRoomActivityShowReportDialog1OnSubmit2(
    private val activity: LiveRoomActivity
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        ToastUtil(activity)
                .setText(activity.getString(R.string.bjy_base_submit_fail)).show()
        e.printStackTrace()
        activity.disposableOfReport?.dispose()
    }
}
