/*
 * Strips the network wrapper from a response. A success code yields data, and any other code
 * throws instead of returning.
 */
package app.response

import app.warning.state.WarningStateManager
import com.tellatec.archservice.data.net.DException
import com.tellatec.archservice.data.net.ErrorCodes
import com.tellatec.archservice.data.ov.BaseModel

/** 针对网络层脱一层data
 * 并做统一业务异常处理
 * */
@Throws(Exception::class)
fun <T> BaseModel<T>.unwrapResponse(): T {
    if (code == ErrorCodes.successCode) {
        return data
    }
    // The warning-event code throws whatever WarningStateManager builds from this response. Every
    // other code throws DException with code and msg.
    throw if (code == ErrorCodes.warningEventCode) { //访问预警
        WarningStateManager.getInstance().buildException(this)
    } else {
        DException(code, msg)
    }
}

/**
 * Object form of BaseModel.unwrapResponse(), for callers that write ResponseHelper.unwrapResponse(x).
 */
object ResponseHelper {
    @JvmStatic
    @Throws(Exception::class)
    fun <T> unwrapResponse(model: BaseModel<T>): T = model.unwrapResponse()
}
