/*
 * Copies the "url" string extra from the activity's intent into Demo3PlayerActivity.url when
 * inject() runs; with no extras, or no such key, url keeps its current value.
 */
package com.tellatec.videobusiness.ui

import app.router.Router as ARouterHelper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

public class `Demo3PlayerActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  public override fun inject(target: Any) {
    serializationService = ARouterHelper.getInstance().navigation(SerializationService::class.java)
    val substitute = target as `Demo3PlayerActivity`
    substitute.`url` = substitute.intent.extras?.getString("url",
        substitute.`url`) ?: substitute.`url`
  }
}
