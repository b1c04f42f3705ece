/*
 * Holds a process-wide flag for whether a warning is being shown, and turns a server response that
 * carries a warning into an exception. The flag is volatile and is read or written through
 * synchronized accessors, while setShowingInternal writes it directly. The single instance comes
 * from a nested holder object.
 */
package app.warning.state

import com.tellatec.archservice.data.net.DException
import com.tellatec.archservice.data.net.WarningException
import com.tellatec.archservice.data.ov.BaseModel
import com.tellatec.archservice.data.ov.WarningData

class WarningStateManager {
   
    @Volatile
    private var showing = false

    @Synchronized
    fun isShowing(): Boolean = showing

    @Synchronized
    fun setShowing(isShowing: Boolean) {
        setShowingInternal(isShowing)
    }

    /** The callers' form: WarningStateManager.getInstance().isShowing = value. */
    var isShowing: Boolean
        @JvmName("isShowingState") get() = isShowing()
        @JvmName("setShowingState") set(value) = setShowing(value)

    fun setShowingInternal(value: Boolean) {
        showing = value
    }

    @Throws(DException::class, WarningException::class)
    fun buildException(baseModel: BaseModel<*>): Exception {
        val warningData = WarningData()
        warningData.localWarningId = System.currentTimeMillis()
        try {
            // The payload is read as a nested BaseModel; when it is not one, the warning fields
            // keep their defaults.
            val warningBaseModel = baseModel.data as? BaseModel<*>
            warningBaseModel?.let {
                warningData.showWarning = warningBaseModel.isShow
                warningData.warningContent = warningBaseModel.warningContent
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // If reading the nested model throws, a DException with the outer code and message is
            // thrown instead of the WarningException.
            throw DException(baseModel.code, baseModel.msg)
        }
        throw WarningException(baseModel.code, baseModel.msg, warningData)
    }

    private object Holder {
        val holder = WarningStateManager()
    }

    companion object {
        private val instance: WarningStateManager = Holder.holder
        fun getInstance(): WarningStateManager = instance
    }
}
