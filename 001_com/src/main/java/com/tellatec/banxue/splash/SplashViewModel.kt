/*
 * Exposes whether privacy consent is stored in the sp_main preferences, and lets the splash screen
 * record consent, which makes the LiveData emit true.
 */
package com.tellatec.banxue.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.SpHelper
import com.tellatec.archservice.vm.BaseViewModel

class SplashViewModel : BaseViewModel() {
    private val _showPrivacy = MutableLiveData<Boolean>()
    var showPrivacy: LiveData<Boolean> = _showPrivacy

    init {
        // The stored value is read at construction, so observers get the current state as soon as
        // they subscribe.
        _showPrivacy.value = hasAgreed()
    }

    private fun hasAgreed(): Boolean {
        return SpHelper.getInstance("sp_main").getBoolean("main_showPrivacy_v2", false)
    }

    fun agreePrivacy() {
        SpHelper.getInstance("sp_main").putBoolean("main_showPrivacy_v2", true)
        // The value is re-read from storage instead of set directly. As a LiveData value set, it
        // must run on the main thread.
        _showPrivacy.value = hasAgreed()
    }
}
