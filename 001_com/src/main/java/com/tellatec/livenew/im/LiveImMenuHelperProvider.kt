/*
 * Function object returning a new ChatMenuHelper on every invocation.
 */
package com.tellatec.livenew.im

import com.tellatec.livenew.im.menu.ChatMenuHelper

object LiveImMenuHelperProvider : () -> ChatMenuHelper {
    override fun invoke(): ChatMenuHelper {
        return ChatMenuHelper()
    }
}
