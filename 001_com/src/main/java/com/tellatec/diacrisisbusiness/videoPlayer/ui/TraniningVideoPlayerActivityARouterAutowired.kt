/*
 * Copies the routed videoPlayerId extra into the activity's urlId field.
 */
package com.tellatec.diacrisisbusiness.videoPlayer.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import app.router.Router

// 从路由参数中注入 videoPlayerId
class `TraniningVideoPlayerActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any){
    serializationService=Router.getInstance().navigation(SerializationService::class.java)
 target as TraniningVideoPlayerActivity
    // When there are no extras, or getString falls back to its default for a missing key, urlId
    // keeps its current value.
    target.urlId = if (target.intent.extras == null)
      target.urlId else target.intent.extras!!.getString("videoPlayerId", target.urlId)
  }
}
