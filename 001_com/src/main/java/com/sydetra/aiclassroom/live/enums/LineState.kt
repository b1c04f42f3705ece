package com.sydetra.aiclassroom.live.enums

/**
 *   @desc : 线路状态
 */
enum class LineState {
    /**
     * AUTO is declared first, so its ordinal is 0 and LINE_1 is 1.
     */
    AUTO,   //自动
    LINE_1, //线路一
    LINE_2, //线路二
    LINE_3, //线路三
}
