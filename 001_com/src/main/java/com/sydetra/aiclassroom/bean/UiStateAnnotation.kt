/*
 * Source-retained IntDef that lets lint flag Int values outside the five state constants wherever
 * this annotation is applied.
 */
package com.sydetra.aiclassroom.bean

import androidx.annotation.IntDef
import com.sydetra.aiclassroom.bean.UiStateAnnotation.Companion.EMPTY
import com.sydetra.aiclassroom.bean.UiStateAnnotation.Companion.ERROR
import com.sydetra.aiclassroom.bean.UiStateAnnotation.Companion.LOADING
import com.sydetra.aiclassroom.bean.UiStateAnnotation.Companion.NO_STATE
import com.sydetra.aiclassroom.bean.UiStateAnnotation.Companion.SUCCESS

@IntDef(
    NO_STATE, LOADING, SUCCESS, ERROR, EMPTY
)
/**
 * SOURCE retention drops the annotation after compilation, so it only guides static checks.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class UiStateAnnotation {
    companion object {
        const val NO_STATE = 0
        const val LOADING = 1
        const val SUCCESS = 2
        const val ERROR = 3 // 加载失败
        const val EMPTY = 4 // 数据为空
    }
}
