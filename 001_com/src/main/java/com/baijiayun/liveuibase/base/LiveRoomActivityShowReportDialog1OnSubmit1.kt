/*
 * Callback for a successful report submit: ignores the Boolean, shows the success toast, then
 * disposes disposableOfReport if it is non-null.
 */
package com.baijiayun.liveuibase.base

import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.utils.ToastUtil

internal class LiveRoomActivityShowReportDialog1OnSubmit1(
    private val activity: LiveRoomActivity
) : Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        ToastUtil(activity)
                .setText(activity.getString(R.string.bjy_base_submit_success)).show()
        activity.disposableOfReport?.dispose()
    }
}
