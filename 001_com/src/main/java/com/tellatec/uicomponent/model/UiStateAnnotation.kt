/*
 * Defines the five integer state codes for UiState and limits annotated Int values to them.
 */
package com.tellatec.uicomponent.model

import androidx.annotation.IntDef

@IntDef(UiStateAnnotation.NO_STATE,UiStateAnnotation.LOADING,UiStateAnnotation.SUCCESS,UiStateAnnotation.ERROR,UiStateAnnotation.EMPTY)
@Retention(AnnotationRetention.SOURCE)
annotation class UiStateAnnotation {
    companion object {
        const val NO_STATE = 0
        const val LOADING = 1
        const val SUCCESS = 2
        const val ERROR = 3
        const val EMPTY = 4
    }
}
