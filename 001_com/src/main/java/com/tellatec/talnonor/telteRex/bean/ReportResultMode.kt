package com.tellatec.talnonor.telteRex.bean

/** 上报结果模式 */
enum class ReportResultMode {
    // 打点并发放集星凭证
    GRANT_AND_STEP,

    // 仅打点
    STEP_ONLY,

    // 仅发放集星凭证
    GRANT_ONLY
}
