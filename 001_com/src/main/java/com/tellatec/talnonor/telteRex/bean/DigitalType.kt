package com.tellatec.talnonor.telteRex.bean

/**
 * Each type code equals its constant's ordinal, 0 to 4; reordering breaks that match.
 */
enum class DigitalType(val type: Int) {
    NO_DIGITAL(0),// 暂无数字人
    BROADCASTER(1),// 数字人播报
    QA(2),// 数字人问答
    ONE_BY_ONE(3),// 数字人逐句发音
    SHADOWING(4);// 跟读评测
}
