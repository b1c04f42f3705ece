/*
 * Hosts a web learning report whose page can close its activity through a bridge action, and
 * covers the page with a loading view while it loads and a retryable error view when loading fails
 * or times out.
 */
package com.tellatec.talnonor.telteRex.fragment

import android.content.Context
import android.os.Bundle
import app.core.Logger
import app.telterex.log.TelteRexLog
import com.sydetra.component.web.bridge.BridgeMessage
import com.sydetra.component.web.bridge.IBridge
import com.sydetra.component.web.bridge.IBridgeFlow
import com.tellatec.talnonor.telteRex.util.createErrorView
import com.tellatec.talnonor.telteRex.util.createLoadingView
import com.tellatec.webservice.fragment.BaseWebU4Fragment

class TelteRexLearnReportFragment : BaseWebU4Fragment(), IBridge {
    /**
     * The url is stored in the arguments under "url", which initView reads back after recreation
     * as well as on first creation.
     */
    companion object Factory {
        /**
         * 获取 fragment 实例
         **/
        fun newInstance(url: String): TelteRexLearnReportFragment = TelteRexLearnReportFragment().apply {
            arguments = Bundle().apply {
                putString("url", url)
            }
        }
    }
    private var url: String? = null

    /**
     * Each message is logged, but only "closeLearnReport" acts, finishing the host activity; every
     * action returns an empty string.
     */
    override fun handleAction(msg: BridgeMessage, flow: IBridgeFlow?): String {
        Logger.d("telteRex", "学习报告收到bridge " + msg.action + "  " + msg.params)
        TelteRexLog.log("info", "学习报告收到bridge " + msg.action + "  " + msg.params)
        if (msg.action == "closeLearnReport") {
            requireActivity().finish()
        }
        return ""
    }

    override fun initView() {
        super.initView()
        // The handler is registered under "TelteRex" before the page is loaded.
        addBridge("TelteRex", this)
        url = arguments?.getString("url")
        loadUrl()
    }

    /**
     * A successful load removes the loading cover added in onLoadStart; a failure shows an error
     * view whose retry calls loadUrl again.
     */
    override fun onLoadFinish(isFailed: Boolean, url: String?) {
        super.onLoadFinish(isFailed, url)
        if (isFailed) {
            addStateCoverView(createErrorView(requireContext()) { loadUrl() })
        } else {
            removeStateCoverView()
        }
    }

    override fun onLoadStart(url: String?) {
        super.onLoadStart(url)
        addStateCoverView(createLoadingView(requireContext()))
    }

    override fun onLoadTimeout(url: String?) {
        super.onLoadTimeout(url)
        addStateCoverView(createErrorView(requireContext()) { loadUrl() })
    }

    /**
     * Returns an empty string when no url argument was given.
     */
    override fun getUrl(): String {
        return url ?: ""
    }
}
