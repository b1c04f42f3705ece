package com.sydetra.aiclassroom.live.enums

/**
 *   @desc : 视频控制控件的的状态
 */
enum class MediaViewState {
    DISABLED,       //禁用状态
    ENABLED,        //可用状态
    /**
     * This is kept separate from DISABLED: a control not switched on versus one blocked.
     */
    NOT_ENABLED     //未开启状态
}
