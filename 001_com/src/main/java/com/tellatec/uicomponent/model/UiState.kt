package com.tellatec.uicomponent.model

import androidx.annotation.Keep

/**
 * 通用UI状态实体
 */
@Keep
open class UiState<T> (
    val state: Int = UiStateAnnotation.NO_STATE, //状态
    val data: T? = null, //数据
)
