/*
 * Supplies CreationExtras lazily for view model creation, preferring a caller-given producer over
 * the activity's defaults.
 */
package com.tellatec.talnonor.telteRex.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // A null producer falls back to the activity's default extras, which are read at call
        // time.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
