/*
 * Returns a lazy getter for the activity's view model store.
 */
package com.tellatec.talnonor.mingxi.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal fun ComponentActivity.viewModelStoreProvider(): () -> ViewModelStore {
    return { viewModelStore }
}
