/*
 * Pairs an integer state code, default NO_STATE, with nullable data.
 */
package com.sydetra.aiclassroom.bean

import androidx.annotation.Keep
import com.sydetra.aiclassroom.bean.UiStateAnnotation.Companion.NO_STATE

@Keep
open class UiState<T> (
    val state:Int = NO_STATE,
    val data:T? = null
)
