/*
 * Defers reading the activity's default view model factory until the returned function is called.
 */
package com.tellatec.talnonor.mingxi.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal fun ComponentActivity.viewModelFactoryProvider(): () -> ViewModelProvider.Factory {
    return { defaultViewModelProviderFactory }
}
