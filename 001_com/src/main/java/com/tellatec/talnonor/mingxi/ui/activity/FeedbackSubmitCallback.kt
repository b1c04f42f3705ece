/*
 * Builds a handler that forwards the selected feedback categories to the view model's
 * submitFeedback, together with the shared success and error toast callbacks.
 */
package com.tellatec.talnonor.mingxi.ui.activity

import com.tellatec.talnonor.mingxi.ui.dialog.MxIssueFeedbackDialogFragment

internal val MingXiCoursewareActivity.feedbackSubmitCallback: (List<MxIssueFeedbackDialogFragment.SelectedCategory>) -> Unit
    get() {
        val activity = this
        return { selected ->
            activity.mViewModel.submitFeedback(selected, feedbackSuccessCallback, feedbackErrorCallback)
        }
    }
