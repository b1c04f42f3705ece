package com.sydetra.busi.digital.impl

import android.Manifest
import android.content.Context
import permission.request.PermissionRequester

/** The permission checks DigitalBusinessImpl makes before it starts the SDK. */
internal object PermissionHelper {
    fun isMicrophoneGranted(context: Context): Boolean =
        PermissionRequester.isGranted(context, Manifest.permission.RECORD_AUDIO)
}
