/*
 * Token callback that forwards a non-empty token to the fragment's view model for renewal;
 * null-or-empty checks skip empty tokens.
 */
package com.tellatec.livenew.im

import android.text.TextUtils

class LiveImTokenExpireAction(
    private val fragment: LiveImFragment
) : (String) -> Unit {
    override fun invoke(token: String) {
        if (!TextUtils.isEmpty(token)) {
            fragment.mViewModel?.renewToken(token)
        }
    }
}
