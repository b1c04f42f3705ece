/*
 * Acts as the submit handler for the issue-feedback dialog and hands the chosen categories to the
 * host activity, which reports the outcome through two toast lambdas.
 */
package com.tellatec.talnonor.telteRex.fragment

import app.core.ToastUtils2
import com.tellatec.talnonor.mingxi.ui.dialog.MxIssueFeedbackDialogFragment
import com.tellatec.talnonor.telteRex.activity.TelteRexCoursewareActivity

/** MxIssueFeedbackDialogFragment 的反馈提交回调 */
internal class FeedbackSubmitAction(
    private val hostActivity: TelteRexCoursewareActivity,
) : (List<MxIssueFeedbackDialogFragment.SelectedCategory>) -> Unit {
    override fun invoke(selected: List<MxIssueFeedbackDialogFragment.SelectedCategory>) {
        // The first lambda shows a fixed success toast; the second shows whatever message the
        // activity passes back.
        hostActivity.submitFeedbackFromFragment(selected, { ToastUtils2.show("反馈提交成功") }, { ToastUtils2.show(it) })
    }
}
