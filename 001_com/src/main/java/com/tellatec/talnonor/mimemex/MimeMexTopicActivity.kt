/*
 * Routed horizontal web screen that supplies its own inflated layout.
 */
package com.tellatec.talnonor.mimemex

import android.widget.RelativeLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.talnonor.databinding.ActivitySelectTopicBinding
import com.tellatec.webservice.hybrid.HorizontalWebActivity

@Route(path = "/study/mimeMexSelectTopic")
class MimeMexTopicActivity : HorizontalWebActivity() {

    override fun getLayout(): Any {
        // The root is kept in mRootView, and the cast throws unless the layout root is a
        // RelativeLayout.
        mRootView = ActivitySelectTopicBinding.inflate(layoutInflater).root
        return mRootView as RelativeLayout
    }

}
