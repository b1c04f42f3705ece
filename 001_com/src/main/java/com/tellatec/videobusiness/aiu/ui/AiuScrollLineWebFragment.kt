/*
 * Shows a web page on a transparent background on top of the shared web fragment. It lets the host
 * attach a touch listener to its web view, and it reloads the page whenever a dispatched event
 * with code 1048596 arrives. Registration for that event starts in initViewAfter and ends in
 * onDestroy.
 */
package com.tellatec.videobusiness.aiu.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.tellatec.webservice.fragment.BaseWebFragment
import component.event.EventDispatcher
import app.event.EventMessage

open class AiuScrollLineWebFragment: BaseWebFragment() {

    private var onTouchListener: View.OnTouchListener? = null

    fun setUrl(url: String) {
        this.url = url
        // BaseWebFragment takes its url from the arguments as its view is made.
        arguments = Bundle().apply { putString("url", url) }
    }

    /**
     * The listener is read only once, in initViews, so it must be set before the view is created
     * for it to reach the web view.
     */
    fun setWebViewOnTouchListener(listener: View.OnTouchListener) {
        onTouchListener = listener
    }

    override fun initViewAfter() {
        super.initViewAfter()
        EventDispatcher.getInstance().register(1048596, this)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initViews(view: View) {
        super.initViews(view)
        webView.setBackgroundColor(0)
        webView.setOnTouchListener(onTouchListener)
    }

    /**
     * Each call sends a light event with the id to the page's JavaScript. The first call only
     * clears firstComing, and each later call reloads the page when needRefresh is 1.
     */
    fun lightStar(id: String = "901") {
        callJsEventDispatch("light", id)
        if (firstComing) {
            firstComing = false
        } else {
            if (needRefresh == 1) {
                reload()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventDispatcher.getInstance().unregister(1048596, this)
    }

    /**
     * Left empty, so nothing runs here when a page load starts.
     */
    override fun onLoadStart(url: String?) {

    }

    override fun onEvent(event: EventMessage?) {
        super.onEvent(event)
        val code = event?.code
        if (code == 1048596) {
            reload()
        }
    }
}
