/*
 * Exposes an activity's ViewModelStore as a no-argument function, reading the store each time it
 * is invoked.
 */
package com.tellatec.talnonor.telteRex.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
