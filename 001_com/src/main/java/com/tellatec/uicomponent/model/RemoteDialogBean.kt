/*
 * Carries the dialog settings that come from a remote source. Every field has a default, so a bean
 * with missing fields still maps to a usable config.
 */
package com.tellatec.uicomponent.model

data class RemoteDialogBean(
    var bgImgUrl: String? = null,
    var isClickBlankClose: Boolean = true,
    var titleStyle: RemoteTitleStyle = RemoteTitleStyle(),
    var subTitleStyle: RemoteTitleStyle = RemoteTitleStyle(),
    var isOnlyShowOneButton: Boolean = false,
    var leftButtonStyle: RemoteButtonStyle = RemoteButtonStyle(),
    var rightButtonStyle: RemoteButtonStyle = RemoteButtonStyle(),
)
