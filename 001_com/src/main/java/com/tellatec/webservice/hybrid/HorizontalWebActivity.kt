/*
 * Shows a web page under its own title bar and back button, routed at /web/hybridHorizontal, with
 * the status bar hidden. The loading state is shown both when a load starts and on reload.
 * Orientation handling is turned off, so Back goes straight to web history or closes the activity.
 */
package com.tellatec.webservice.hybrid

import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.WebService.R

@Route(path = "/web/hybridHorizontal")
open class HorizontalWebActivity: CommonWebActivity() {

    val tvTitle by lazy {
        findViewById<TextView>(R.id.tv_title)
    }

    val ivBackBtn by lazy {
        findViewById<ImageView>(R.id.iv_left)
    }

    override fun initView() {
        super.initView()
        ivBackBtn?.setOnClickListener {
            onBackPressed()
        }
    }

    override fun getLayout(): Any {
        return R.layout.layout_web_horizontal
    }

    override fun orientationChangeEnable(): Boolean {
        return false
    }

    override fun onCreateAfter() {
        super.onCreateAfter()
        hideStatusBar()
    }

    override fun onReceiveTitle(title: String) {
        // The page title is shown only when the current URL does not contain it, so a title that
        // is just part of the address is not displayed.
        if (!webView?.url?.contains(title)!!) {
            tvTitle?.text = title
        }
    }

    /**
     * Does not call the superclass, so only this class's reload runs.
     */
    override fun reloading() {
        reload()
    }

    override fun reload() {
        isShowContent = false
        mStateLayout?.showLoading()
        mAgentWeb?.loadUrl(getUrl())
    }

    override fun onLoadStart(url: String?) {
        isShowContent = false
        mStateLayout?.showLoading()
    }

}
