/*
 * Shows the homework analysis web page with the same no-title layout; getLayout stores the
 * inflated root in mRootView, and that root must be a RelativeLayout for the cast to succeed.
 */
package com.tellatec.talnonor.practice.ui.activity

import android.widget.RelativeLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.talnonor.databinding.ActivityNoTitleWebPageBinding
import com.tellatec.webservice.hybrid.CommonWebActivity

@Route(path = "/study/homeworkAnalysis")
class HomeworkAnalysisActivity: CommonWebActivity() {
  override fun getLayout(): Any {
    mRootView = ActivityNoTitleWebPageBinding.inflate(layoutInflater).root
    return mRootView as RelativeLayout
  }
}
