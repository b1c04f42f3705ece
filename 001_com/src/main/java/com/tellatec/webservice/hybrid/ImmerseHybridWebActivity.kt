/*
 * Shows the equity level page, routed at /my/equitylevel, with the header laid over the web
 * content. The header starts transparent and becomes white as the page scrolls. Its right title
 * button opens the rule description page.
 */
package com.tellatec.webservice.hybrid

import android.graphics.Color
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.commonservice.UrlConfig
import com.tellatec.helper.ViewOutlineUtil
import app.core.DensityUtils2
import app.core.Logger
import app.scroll.OnScrollChangedListener

@Route(path = "/my/equitylevel")
class ImmerseHybridWebActivity : CommonWebActivity() {

    override fun initView() {
        super.initView()
        // The root stops applying system-window insets and the header applies them instead, so the
        // content can extend under the status bar.
        mRootView?.fitsSystemWindows = false

        // 模拟header
        mHeaderView?.apply {
            fitsSystemWindows = true
            viewLine?.let { ViewOutlineUtil.setGone(it) }
            rightTitleView.text = "规则说明"
            rightTitleView.setOnClickListener(RuleDescriptionClickListener())
        }
        // -1 is MATCH_PARENT, so the content fills the root and sits behind the header.
        mSwipeRefreshContainer?.layoutParams = FrameLayout.LayoutParams(-1, -1)
        mRootView?.removeView(mHeaderView)
        // Removing and re-adding the header makes it the last child, so it is drawn above the web
        // content.
        mRootView?.addView(mHeaderView)

        val maxAlphaDistance = DensityUtils2.dp2px(40f)
        webView?.setScrollChanged(object : OnScrollChangedListener {
            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                if(webView != null){
                    // The page counts as being at the bottom when the scaled content height is
                    // less than 10 px beyond the visible bottom; both branches only log.
                    if (webView!!.contentHeight*webView!!.scale - (webView!!.height + webView!!.scrollY) < 10) {
                        Logger.debug("已经处于底端")
                    } else if (webView!!.scrollY == 0) {
                        Logger.debug("已经处于顶端")
                    }
                    // Alpha grows linearly over 40 dp of scroll; for example, at 120 px for 40 dp,
                    // scrollY 60 gives 127, and 120 or more is capped at 255.
                    var alpha = webView!!.scrollY*255/maxAlphaDistance
                    if (alpha >255) alpha = 255
                    mHeaderView?.setBackgroundColor(Color.argb(alpha, 255, 255, 255))
                }
            }
        })
    }

    override fun getUrl(): String {
        return UrlConfig.instance.equityLevelListUrl
    }


}
