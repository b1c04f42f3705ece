/*
 * Copies the "url" intent extra into DemoMultipleVideoPlayerActivity.url, and fails with a cast
 * error for any other object.
 */
package com.tellatec.videobusiness.ui

import router.ActivityRouterHolder
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class DemoMultipleVideoPlayerActivityARouterAutowired : ISyringe {

  private var serializationService: SerializationService? = null

  override fun inject(`object`: Any) {
    serializationService = ActivityRouterHolder.getInstance().getService<SerializationService>(SerializationService::class.java)

    val substitute = `object` as DemoMultipleVideoPlayerActivity
    // The getString default and the elvis both fall back to the current url, so injection never
    // writes null.
    substitute.url = substitute.intent.extras?.getString("url", substitute.url) ?: substitute.url

  }
}
