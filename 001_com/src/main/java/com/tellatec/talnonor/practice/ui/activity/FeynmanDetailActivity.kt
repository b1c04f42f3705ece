/*
 * Web page activity whose back press finishes the activity directly, replacing whatever back
 * handling the parent class has.
 */
package com.tellatec.talnonor.practice.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.webservice.hybrid.CommonWebActivity

@Route(path = "/study/exercisePosterResult")
class FeynmanDetailActivity: CommonWebActivity() {
  override fun onBackPressed() {
    finish()
  }
}
