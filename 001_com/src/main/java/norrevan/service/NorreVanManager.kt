/*
 * Provides a process-wide entry point that relays casting calls to an INorreVanService, created
 * eagerly as NorreVanServiceImpl. Every relay uses a safe call, so if service is set to null those
 * calls silently do nothing. getLogDir2 is the exception: it reads the log directory straight from
 * the LelinkSourceSDK singleton and does not depend on service.
 */
package norrevan.service

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import app.norrevan.ScreenStateListener
import app.norrevan.NorreVanController
import com.tellatec.throwscreenservice.impl.NorreVanServiceImpl
import com.tellatec.throwscreenservice.interfacc.INorreVanService
import com.hpplay.sdk.source.api.LelinkSourceSDK

@SuppressLint("StaticFieldLeak")
object NorreVanManager {
    /**
     * Mutable so another implementation, or null, can be swapped in at runtime; each method reads
     * the current value at call time.
     */
    var service: INorreVanService? = NorreVanServiceImpl()

    fun init(context: Context, appId: String, appSecret: String, androidId: String) {
        service?.initSdk(context, appId, appSecret, androidId)
    }

    fun startNorreVan(
        context: Context,
        targetView: FrameLayout?,
        videoUrl: String,
        actionListener: ScreenStateListener?,
        isScreen: Boolean,
        norreVanState: Int,
        defaultNorreVanState: Int,
        mINorreVanListener: NorreVanController?
    ) {
        service?.startNorreVan(
            context,
            targetView,
            videoUrl,
            actionListener,
            isScreen,
            norreVanState,
            defaultNorreVanState,
            mINorreVanListener
        )
    }

    fun playVideo(videoUrl: String) {
        service?.playVideo(videoUrl)
    }

    fun getLogDir2(): String {
        return LelinkSourceSDK.getInstance().logDir
    }

    fun release() {
        // release only calls stop on the service; service itself is not cleared, so later calls
        // still reach the same instance.
        service?.stop()
    }

    fun setListener(listener: View.OnClickListener) {
        service?.setFloatClickListener(listener)
    }

}
