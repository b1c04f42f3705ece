package chat

import android.content.Context
import app.router.Router
import com.tellatec.serviceinterface.interfacc.ILiveNewService

/**
 * The live room's chat set-up, before its chat screen logs in: the IM SDK is set up by the new
 * classroom's provider (/liveNew/liveService), whose init does it once.
 */
object ChatRoomManager {
    fun getInstance() = this

    fun init(context: Context) {
        Router.getInstance().navigation(ILiveNewService::class.java)?.init(context)
    }
}
