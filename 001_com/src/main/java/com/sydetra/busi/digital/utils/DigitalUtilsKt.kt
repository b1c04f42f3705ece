/*
 * Runs a runtime permission request whose explain and go-to-settings callbacks each show a
 * PermissionConfirmDialog, and reduces the outcome to one all-granted flag for the caller. Beside
 * it sit view and text helpers: Base64 text XOR-decoded against a repeating key, the app's display
 * label, and dp-sized rounded-corner clipping of a view. None of the functions keep state between
 * calls.
 */
package com.sydetra.busi.digital.utils

import android.content.Context
import android.graphics.Outline
import android.util.Base64
import android.util.TypedValue
import android.view.View
import android.view.ViewOutlineProvider
import androidx.fragment.app.FragmentActivity
import com.sydetra.busi.digital.view.PermissionConfirmDialog
import permission.request.PermissionRequester
import permission.request.ExplainScope
import permission.request.ForwardScope

/**
 * The two message strings go to different dialogs: permissionContent to the explain-reason dialog
 * and permissionToSettingContent to the settings dialog. The result callback receives only the
 * requester's allGranted value.
 */
fun requestPermissions(
    context: FragmentActivity,
    permissions: List<String>,
    permissionContent: String,
    permissionToSettingContent: String,
    result: (allSuccess: Boolean) -> Unit
) {
    PermissionRequester.from(context)
        .permissions(permissions)
        .explainBeforeRequest()
        .onExplainReason { scope, deniedList, firstRequest ->
            showRationale(
                context,
                permissionContent,
                scope,
                deniedList,
                firstRequest
            )
        }
        .onForwardToSettings { scope, deniedList ->
            showSettingsDialog(
                context,
                permissionToSettingContent,
                scope,
                deniedList
            )
        }
        .request { allGranted, grantedList, deniedList ->
            invokeResult(
                result,
                allGranted,
                grantedList,
                deniedList
            )
        }
}

private fun showRationale(
    context: FragmentActivity,
    permissionContent: String,
    scope: ExplainScope,
    deniedList: List<String>,
    firstRequest: Boolean
) {
    // The reason dialog is shown only when the requester marks this as the first request; on any
    // later explain callback this function shows nothing.
    if (firstRequest){
        val dialog = PermissionConfirmDialog(
            context = context,
            message = permissionContent,
            permissions = deniedList,
        )
        scope.showReasonDialog(dialog)
    }
}

private fun showSettingsDialog(
    context: FragmentActivity,
    permissionToSettingContent: String,
    scope: ForwardScope,
    deniedList: List<String>
) {
    val dialog = PermissionConfirmDialog(
        context = context,
        message = permissionToSettingContent,
        permissions = deniedList
    )
    scope.showSettingsDialog(dialog)
}

private fun invokeResult(
    result: (allGranted: Boolean) -> Unit,
    allSuccess: Boolean,
    grantedList: List<String>,
    deniedList: List<String>
) {
    result.invoke(allSuccess)
}

/**
 * XOR 解码：Base64解码 → XOR → UTF-8字符串
 */
fun xorDecode(encrypted: String, key: String): String {
    if (encrypted.isEmpty() || key.isEmpty()) return ""
    val keyBytes = key.toByteArray(Charsets.UTF_8)
    // Malformed Base64 is caught and returned as an empty result instead of throwing.
    val cipherBytes = try {
        Base64.decode(encrypted, Base64.DEFAULT)
    } catch (_: Exception) {
        return ""
    }
    // The key repeats over the data: with a 3-byte key, cipher byte 4 is XORed with key byte 1 (4
    // % 3). The result is read as UTF-8, so invalid sequences come out as replacement characters.
    val result = ByteArray(cipherBytes.size) { i ->
        (cipherBytes[i].toInt() xor keyBytes[i % keyBytes.size].toInt()).toByte()
    }
    return String(result, Charsets.UTF_8)
}

/** [xorDecode] in the extension form DigitalBusinessImpl calls it: this string, decoded with [key]. */
@JvmName("xorDecodeString")
fun String.xorDecode(key: String): String = xorDecode(this, key)

fun getAppName(context: Context): String {
    return context.packageManager.getApplicationLabel(context.applicationInfo).toString()

}

/** 为视图的4个角添加指定dp半径的圆角裁剪 */
fun View.roundCorners(radiusDp: Float) {
    // The radius is converted to pixels once, at call time: 8dp on a screen of density 2.0 gives
    // 16px.
    val radiusPx = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        radiusDp,
        resources.displayMetrics
    )
    this.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // Width and height are read each time the outline is requested, so the rounding
            // follows later size changes while the radius stays fixed.
            outline.setRoundRect(0, 0, view.width, view.height, radiusPx)
        }
    }
    // Without this flag the outline only shapes the shadow; setting it clips the view's drawing to
    // the rounded rectangle.
    this.clipToOutline = true
}
