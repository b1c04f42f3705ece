package com.sydetra.component.player.sdk.utils

import android.content.Context
import app.core.NetworkUtils2

/** Whether the device has a connected network. */
fun isNetworkConnected(context: Context?): Boolean = NetworkUtils2.isNetworkAvailable(context)

@JvmName("isContextNetworkConnected")
fun Context.isNetworkConnected(): Boolean = isNetworkConnected(this)
