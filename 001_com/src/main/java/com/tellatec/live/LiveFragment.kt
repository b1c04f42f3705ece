/*
 * Shows the live page URL from UrlConfig in a web fragment and pads its root 50 units from the
 * top, converted by toPixels. It asks the page to refresh each time the fragment is shown again.
 */
package com.tellatec.live

import android.view.View
import com.tellatec.commonservice.UrlConfig
import com.tellatec.helper.toPixels
import com.tellatec.webservice.fragment.BaseWebFragment
import app.core.Logger

class LiveFragment : BaseWebFragment() {

    companion object {
        const val TAG = "LiveFragment"
    }

    override fun initViews(view: View) {
        super.initViews(view)
        setRootViewTopPadding(50.0f.toPixels())
    }

    override fun getUrl(): String {
        return UrlConfig.getLivePageUrl()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Logger.d(TAG, "onHiddenChanged，hidden? $hidden")
        // The "onRefreshData" event goes to the page's JavaScript only when the fragment becomes
        // visible, not when it is hidden.
        if (!hidden) {
            callJsEventDispatch("onRefreshData")
        }
    }

    override fun onPause() {
        super.onPause()
        Logger.d(TAG, "onPause，unsubscribe enter live room event")
    }

    override fun onResume() {
        super.onResume()
        Logger.d(TAG, "onResume，subscribe enter live room event")
    }

}
