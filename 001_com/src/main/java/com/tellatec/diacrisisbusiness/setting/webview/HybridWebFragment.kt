/*
 * Reloads its web page whenever event code 1048596 is dispatched, registered from initViewAfter
 * until onDestroy. A host can call setVisibleToUser to decide whether JavaScript is called on
 * resume.
 */
package com.tellatec.diacrisisbusiness.setting.webview

import com.tellatec.webservice.fragment.BaseWebFragment
import component.event.EventDispatcher
import app.event.EventMessage

open class HybridWebFragment : BaseWebFragment() {

    /**
     * Starts true, so JavaScript is called on resume until a host passes false.
     */
    private var isVisibleToUser: Boolean = true

    override fun initViewAfter() {
        super.initViewAfter()
        EventDispatcher.getInstance().register(1048596, this)
    }
    override fun onDestroy() {
        super.onDestroy()
        EventDispatcher.getInstance().unregister(1048596, this)
    }

    override fun onEvent(event: EventMessage?) {
        super.onEvent(event)

        if (event?.code == 1048596) {
            //刷新 web 页面
            myReload()
        }
    }

    fun myReload() {
        reload()
    }

    override fun shouldCallJsOnResume(): Boolean {
        return isVisibleToUser
    }

    fun setVisibleToUser(visibleToUser: Boolean) {
        isVisibleToUser = visibleToUser
    }

}
