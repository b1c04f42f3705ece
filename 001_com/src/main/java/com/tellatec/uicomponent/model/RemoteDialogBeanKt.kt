/*
 * Converts a RemoteDialogBean into the CustomConfigDialogFragment.Config that the dialog uses,
 * choosing the window size by device type and resolving each button color string through
 * parseColor. The JvmName keeps the Java class name as RemoteDialogBeanKt instead of the default
 * RemoteDialogBeanKtKt.
 */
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
    // On a tablet the dialog uses 356×244 dp; otherwise 326×194
    // dp.
    if (DeviceInfo.isTablet(AppHolder.getInstance().app)) {
        pair = Pair(356, 244)
    } else {
        pair = Pair(326, 194)
    }

    // Texts are passed through as they are and may be null, while outline widths are converted
    // from Int to Float dp.
    return CustomConfigDialogFragment.Config(
        bgImageUrl = external.bgImgUrl,
        title = external.titleStyle.text,
        subTitle = external.subTitleStyle.text,
        windowWidthDp = pair.first,
        windowHeightDp = pair.second,
        titleTextColor = external.titleStyle.resolvedColor(),
        subTitleTextColor = external.subTitleStyle.resolvedColor(),
        isClickBlankClose = external.isClickBlankClose,
        leftText = leftButtonStyle.text,
        rightText = rightButtonStyle.text,
        leftTextColor = leftButtonStyle.resolvedTextColor(),
        rightTextColor = rightButtonStyle.resolvedTextColor(),
        leftBgColor = leftButtonStyle.resolvedBgColor(),
        leftOutlineWidthDp = leftButtonStyle.outlineWidth.toFloat(),
        leftOutlineColor = leftButtonStyle.resolvedOutlineColor(),
        rightBgColor = rightButtonStyle.resolvedBgColor(),
        rightOutlineWidthDp = rightButtonStyle.outlineWidth.toFloat(),
        rightOutlineColor = rightButtonStyle.resolvedOutlineColor(),
        isOnlyShowOneButton = external.isOnlyShowOneButton,
    )
}

@ColorInt
fun parseColor(colorString: String?, @ColorInt defaultColor: Int): Int {
    // Null or blank input returns the default without parsing. Anything else goes to
    // Color.parseColor, and if a bad format such as "#12" makes it throw, the exception is caught
    // and the default is returned as well.
    return try {
        if (colorString.isNullOrBlank()) defaultColor
        else Color.parseColor(colorString)
    } catch (e: Exception) {
        defaultColor
    }
}
