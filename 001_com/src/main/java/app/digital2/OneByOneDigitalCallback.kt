/*
 * Callbacks for a one-by-one digital session: errors, speech channel state changes and the start
 * result, each with an empty default so implementers override only the ones they need.
 */
package app.digital2

import com.sydetra.busi.digital.bean.DigitalSpeechChannelInfo
import com.sydetra.busi.digital.bean.DigitalSpeechChannelState
import com.sydetra.busi.digital.bean.DigitalStartResponse
import com.sydetra.component.digital.interfaces.IOneByOneDigital

interface OneByOneDigitalCallback : IOneByOneDigital {


     fun onDigitalError(code: Int, msg: String) {}

    /**
     * 语音通道状态变化
     */
     fun onSpeechChannelStateChanged(state: DigitalSpeechChannelState, detail: DigitalSpeechChannelInfo) {}

    /**
     * 开始服务返回
     */
     fun onDigitalStartResult(result: DigitalStartResponse) {}
}
