/*
 * Shows the given message as a toast; submitFeedback receives it as the error handler.
 */
package com.tellatec.talnonor.mingxi.ui.activity

import app.core.ToastUtils2

internal val feedbackErrorCallback: (String) -> Unit = { msg -> ToastUtils2.show(msg) }
