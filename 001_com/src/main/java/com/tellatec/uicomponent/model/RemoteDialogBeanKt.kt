@file:JvmName("RemoteDialogBeanKt")

package com.tellatec.uicomponent.model

import android.graphics.Color
import androidx.annotation.ColorInt
import app.core.AppHolder
import analytics.DeviceInfo
import com.tellatec.uicomponent.view.CustomConfigDialogFragment

fun mapToInternalConfig(external: RemoteDialogBean): CustomConfigDialogFragment.Config {
    val leftButtonStyle = external.leftButtonStyle
    val rightButtonStyle = external.rightButtonStyle

    val pair: Pair<Int, Int>
    // When the DeviceInfo.dpToPx boolean is true, the dialog uses 356×244 dp; otherwise 326×194
    // dp.
    if (DeviceInfo.dpToPx(AppHolder.getInstance().app)) {
        pair = Pair(356, 244)
    } else {
        pair = Pair(326, 194)
    }

    // The left button maps to negative and the right to positive. Text goes through raw and may be
    // null. Integer outline widths become Float.
    return CustomConfigDialogFragment.Config(
        bgImgUrl = external.bgImgUrl,
        title = external.titleStyle.text,
        desc = external.subTitleStyle.text,
        widthDp = pair.first,
        heightDp = pair.second,
        titleColor = external.titleStyle.resolvedColor(),
        descColor = external.subTitleStyle.resolvedColor(),
        isClickBlankToClose = external.isClickBlankClose,
        negativeText = leftButtonStyle.text,
        positiveText = rightButtonStyle.text,
        negativeTextColor = leftButtonStyle.resolvedTextColor(),
        positiveTextColor = rightButtonStyle.resolvedTextColor(),
        negativeBgColor = leftButtonStyle.resolvedBgColor(),
        negativeOutlineWidth = leftButtonStyle.outlineWidth.toFloat(),
        negativeOutlineColor = leftButtonStyle.resolvedOutlineColor(),
        positiveBgColor = rightButtonStyle.resolvedBgColor(),
        positiveOutlineWidth = rightButtonStyle.outlineWidth.toFloat(),
        positiveOutlineColor = rightButtonStyle.resolvedOutlineColor(),
        isShowOneButton = external.isOnlyShowOneButton,
    )
}

@ColorInt
fun parseColor(colorString: String?, @ColorInt defaultColor: Int): Int {
    // Null or blank input returns defaultColor without parsing. "#FF0000" parses, but "#12" makes
    // Color.parseColor throw, and the catch returns defaultColor.
    return try {
        if (colorString.isNullOrBlank()) defaultColor
        else Color.parseColor(colorString)
    } catch (e: Exception) {
        defaultColor
    }
}
