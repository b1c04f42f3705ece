package com.sydetra.aiclassroom.live.enums

/**
 *   @desc : 清晰度状态
 */
enum class DefinitionState {
    /**
     * AUTO is declared last, so its ordinal is 2.
     */
    HIGH,   //高清
    STANDARD,   //标准
    AUTO,   //自动
}
