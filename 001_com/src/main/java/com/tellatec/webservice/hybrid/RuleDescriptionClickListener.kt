/*
 * Handles a click that opens the /web/hybrid page with the level rule URL and a fixed
 * rule-description title, ignoring repeated clicks.
 */
package com.tellatec.webservice.hybrid

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.tellatec.commonservice.UrlConfig
import com.tellatec.uicomponent.view.SingleClickListener

class RuleDescriptionClickListener: SingleClickListener() {
    override fun onSingleClick(v: View) {
        ARouter.getInstance().build("/web/hybrid")
            .withString("url", UrlConfig.instance.levelRuleUrl)
            .withString("title", "规则说明")
            .navigation()
    }
}
