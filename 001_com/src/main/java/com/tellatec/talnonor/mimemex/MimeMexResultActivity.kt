/*
 * Shows a routed web page, keeps the screen awake after loading and reloads the page when the
 * running activity gets a new intent.
 */
package com.tellatec.talnonor.mimemex

import android.content.Intent
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.webservice.hybrid.CommonWebActivity

@Route(path = "/study/mimeMexResult")
class MimeMexResultActivity : CommonWebActivity() {

    override fun onLoadFinish(conformFailed: Boolean, url: String?) {
        super.onLoadFinish(conformFailed, url)
        // Set on every load, whatever conformFailed is.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        //刷新h5
        reload()
    }

}
