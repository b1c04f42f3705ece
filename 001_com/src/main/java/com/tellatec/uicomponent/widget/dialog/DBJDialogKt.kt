/*
 * Shows a DBJDialog whose content is the receiver string, with default title and button labels.
 * The two lambdas are wrapped in a DialogButtonListener, then the config is built against the
 * activity and shown at once.
 */
package com.tellatec.uicomponent.widget.dialog

import androidx.fragment.app.FragmentActivity

/**
 * 以当前字符串为内容显示对话框
 */
fun String.showDialog(
context: FragmentActivity,
title: String = "提示",
negativeStr: String = "取消",
positiveStr: String = "确定",
negative: (dialog: DBJDialog) -> Unit = {},
positive: (dialog: DBJDialog) -> Unit = {},
isCanceledOnTouchOutside: Boolean = true,
isCancelable: Boolean = true,
) {
    DBJDialog.DialogConfig().apply {
        setTitle(title)
        // Inside apply, plain this is the DialogConfig, so the qualified this@showDialog is needed
        // to reach the receiver string.
        setContentText(this@showDialog)
        setNegativeText(negativeStr)
        setPositiveText(positiveStr)
        this.isCanceledOnTouchOutside = isCanceledOnTouchOutside
        this.isCancelable = isCancelable
        setListener(object : DialogButtonListener {

            override fun onPositiveClick(dialog: DBJDialog) {
                positive(dialog)
            }

            override fun onNegativeClick(dialog: DBJDialog) {
                negative(dialog)
            }

        })
    }.build(context).show()
}
