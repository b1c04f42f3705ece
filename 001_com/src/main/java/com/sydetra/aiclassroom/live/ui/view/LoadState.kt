/*
 * Lists the load states a screen can be in, from loading to errors.
 */
package com.sydetra.aiclassroom.live.ui.view

enum class LoadState {
    DEFAULT,
    LOADING,
    CONTENT,
    EMPTY,
    NET_ERROR,
    DATA_ERROR,
    LOGIN_VIEW,
}
