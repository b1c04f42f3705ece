/*
 * Shows the course detail web page and adds a header icon that opens a description page. initView
 * registers three event codes, onDestroy unregisters them, and onEvent relays download results and
 * network changes to the page's JavaScript. Network changes reach the page one second after the
 * event arrives.
 */
package com.tellatec.talnonor.detail.ui.webview

import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.archservice.R
import com.tellatec.commonservice.CommonConfig2
import com.tellatec.commonservice.UrlConfig
import com.tellatec.helper.ViewOutlineUtil
import com.tellatec.webservice.hybrid.CommonWebActivity
import component.event.EventDispatcher
import app.event.EventMessage
import web.bridge.JsBridge
import kotlin.jvm.JvmField
import app.core.Logger
import app.router.Router

/**
 * 课程详情web
 */
@Route(path = "/study/detail-u")
class DetailWebSelfMainActivity : CommonWebActivity() {
    @Autowired(name = "course_id")
    @JvmField
    var courseId: Int = 0

    @Autowired(name = "index")
    @JvmField
    var index: Int = 0

    @Autowired(name = "goods_id")
    @JvmField
    var goodsId: Int = 0

    /**
     * 投屏
     */
    private fun initNorreVanView() {
        // Any exception while setting up the header icon is printed and swallowed, so initView
        // still goes on to register its listeners.
        try {
            // With no header view or no right icon view, nothing is shown and no click handler is
            // set.
            mHeaderView?.let { hv ->
                hv.rightIconView?.run {
                    ViewOutlineUtil.setVisible(this)
                    setImageResource(R.drawable.ic_nav_top_tv_u)
                    // The click routes to "/web/hybrid" and passes screenDescUrl as the "url"
                    // string.
                    setOnClickListener {
                        Router.getInstance().build("/web/hybrid")
                            .withString("url", UrlConfig.instance.screenDescUrl)
                            .navigation()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A non-empty webUrl takes precedence. Otherwise the query is built from the ids, for example
     * 3, 0 and 6 give detailUUrl + "?course_id=3&from=0&goods_id=6".
     */
    override fun getUrl(): String {
        if (!TextUtils.isEmpty(webUrl)) {
            return webUrl ?: ""
        }
        return UrlConfig.instance.detailUUrl + "?course_id=${courseId}&from=${index}&goods_id=" + goodsId
    }

    override fun initView() {
        super.initView()
        //投屏入口
        initNorreVanView()

        //hybrid jsbridge监听
        EventDispatcher.getInstance().register(1048626, this)
        // These registrations must match the unregister calls in onDestroy code for code, or the
        // dispatcher keeps a reference to this activity.
        EventDispatcher.getInstance().register(1048627, this)
        EventDispatcher.getInstance().register(1048617, this)
        // This writes the shared CommonConfig2 field, so it overrides the value earlier screens
        // set.
        CommonConfig2.retryCount = 1
    }

    /**
     * Unregisters exactly the three codes registered in initView, after the base class's teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        //解除hybrid jsbridge监听
        EventDispatcher.getInstance().unregister(1048626, this)
        EventDispatcher.getInstance().unregister(1048627, this)
        EventDispatcher.getInstance().unregister(1048617, this)
    }

    /**
     * The base class handles the event first. A null event has a null code and matches no branch.
     */
    override fun onEvent(event: EventMessage?) {
        super.onEvent(event)
        when (event?.code) {
            //资源下载完成
            1048626 -> {
                // A null payload returns early, and a payload that is not a String sends nothing
                // to the page.
                val data = event.data ?: return
                if (data is String) {
                    JsBridge.callJsEventDispatchWithDefaults(
                        this,
                        "jsFileDownloadFinish"/*eventName*/
                    )
                }
            }
            //资源下载失败
            1048627 -> {
                // The failure event is forwarded whatever its payload.
                JsBridge.callJsEventDispatchWithDefaults(
                    this,
                    "jsFileDownloadFail"/*eventName*/
                )
            }
            //网络变化相关
            1048617 -> {
                //延迟1秒再通知
                webView?.postDelayed({
                    // The event is read again when the delay runs, and only a payload equal to
                    // Boolean true counts as connected. Null or any other value reports a
                    // disconnect. If webView is null, nothing is posted at all.
                    if (event?.data == true) {
                        Logger.d(TAG, "网络恢复~")
                        JsBridge.callJsEventDispatchWithDefaults(
                            this,
                            "jsNetworkConnect"/*eventName*/
                        )
                    } else {
                        Logger.d(TAG, "网络断开~")
                        JsBridge.callJsEventDispatchWithDefaults(
                            this,
                            "jsNetworkDisconnect"/*eventName*/
                        )
                    }

                }, 1000)
            }
        }
    }

    companion object {
        /**
         * Log tag for the network messages in onEvent.
         */
        private const val TAG = "DetailWebSelfMainActivity"
    }
}
