/*
 * Exposes the casting service under the BindImpl annotation; each method passes its arguments
 * unchanged to the matching NorreVanManager call.
 */
package com.tellatec.throwscreenservice

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.tellatec.throwscreeninterface.INorreVanActionListener
import com.tellatec.throwscreeninterface.INorreVanService
import com.alvobex.bindinterfaceannoatation.BindImpl

/**
 * Every call goes to the single NorreVanManager object, so all instances share one state.
 */
@BindImpl
class NorreVanServiceImpl : INorreVanService {

    override fun init(context: Context, appId: String, appSecret: String) {
        NorreVanManager.initSdk(context, appId, appSecret)
    }

    /**
     * Clears the views, listener and dialog, but the SDK binding and stored credentials remain.
     */
    override fun onActivityDestroy() {
        NorreVanManager.release()
    }

    override fun rightHelpClick(listener: View.OnClickListener) {
        NorreVanManager.setRightHelpListener(listener)
    }


    override fun startBrowse(
        targetView: FrameLayout,
        videoUrl: String,
        actionListener: INorreVanActionListener
    ) {
        // Needs init to have bound the SDK; otherwise binding is retried, a toast is shown and
        // nothing else happens.
        NorreVanManager.startNorreVan(targetView, videoUrl, actionListener)
    }

    override fun tryToPlayOnTv(videoUrl: String) {
        NorreVanManager.playOnTv(videoUrl)
    }
}
