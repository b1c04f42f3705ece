/*
 * Shows a fixed confirmation toast; submitFeedback receives it as the success handler.
 */
package com.tellatec.talnonor.mingxi.ui.activity

import app.core.ToastUtils2

internal val feedbackSuccessCallback: () -> Unit = { ToastUtils2.show("反馈提交成功") }
