/*
 * Handles a dialog button press by closing the dialog, then asking the view model to retry
 * granting the reward.
 */
package com.tellatec.talnonor.telteRex.activity

import com.tellatec.uicomponent.widget.dialog.DBJDialog

internal class RetryGrantClickListener(
    private val activity: TelteRexCoursewareActivity
) : Function1<DBJDialog, Unit> {
    override fun invoke(dialog: DBJDialog) {
        dialog.dismiss()
        // Skipped when mViewModel is null, though the dialog has already closed.
        activity.mViewModel?.retryGrantReward()
    }
}
