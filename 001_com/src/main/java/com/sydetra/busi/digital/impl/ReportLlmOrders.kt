/*
 * Forwards a round number and its order JSON unchanged to the callback's llmOrders.
 */
package com.sydetra.busi.digital.impl

import app.digital2.OneByOneDigitalCallback

/** 转发大模型下发的指令（orderJson 为 JSON 字符串）。 */
internal fun reportLlmOrders(delegate: OneByOneDigitalCallback, round: Long, orderJson: String) {
    delegate.llmOrders(round, orderJson)
}
