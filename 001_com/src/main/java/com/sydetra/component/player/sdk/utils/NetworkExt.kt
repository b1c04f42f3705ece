package com.sydetra.component.player.sdk.utils

import android.content.Context
import app.core.NetworkUtils2

/** Whether the device has a connected network. */
fun Context.isNetworkConnected(): Boolean = NetworkUtils2.isNetworkAvailable(this)
