/*
 * Uses the producer's extras when one is given, else the activity defaults; this is evaluated on
 * each call.
 */
package com.tellatec.talnonor.mingxi.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal fun ComponentActivity.viewModelExtrasProvider(extrasProducer: (() -> CreationExtras)?): () -> CreationExtras {
    return { extrasProducer?.invoke() ?: defaultViewModelCreationExtras }
}
