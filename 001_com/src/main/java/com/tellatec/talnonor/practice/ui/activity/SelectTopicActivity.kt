/*
 * Landscape web screen reached by route, with its own layout. getLayout inflates the binding,
 * stores the root in mRootView and returns it cast to RelativeLayout, which throws if the root is
 * another type.
 */
package com.tellatec.talnonor.practice.ui.activity

import android.widget.RelativeLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.talnonor.databinding.ActivitySelectTopicBinding
import com.tellatec.webservice.hybrid.HorizontalWebActivity

/**
 * 选题
 */
@Route(path = "/study/extendedTraining")
class SelectTopicActivity : HorizontalWebActivity() {
    override fun getLayout(): Any {
        mRootView = ActivitySelectTopicBinding.inflate(layoutInflater).root
        return mRootView as RelativeLayout
    }
}
