// Stand-in for the Baijiayun live UI's toast builder (the vendor's live-room UI is absent): a short toast of the
// text given.
package com.baijiayun.liveuibase.utils

import android.content.Context
import android.widget.Toast

class ToastUtil(private val context: Context) {
    private var text: CharSequence = ""

    fun setText(text: CharSequence) = apply { this.text = text }

    fun show() = Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}
