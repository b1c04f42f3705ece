/*
 * Copies the launching intent's "course_id", "goods_id" and "play_index" int extras into
 * AlbumPlayActivity's fields when Router inject runs.
 */
package com.tellatec.albumbusiness.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import app.router.Router

class `AlbumPlayActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = Router.getInstance().navigation(SerializationService::class.java)
        val target = `object` as AlbumPlayActivity
        // A missing extra keeps the field's current value, so mCurrentIndex stays -1 and the ids
        // stay 0.
        target.mCourseId = target.intent.getIntExtra("course_id", target.mCourseId)
        target.mGoodsId = target.intent.getIntExtra("goods_id", target.mGoodsId)
        target.mCurrentIndex = target.intent.getIntExtra("play_index", target.mCurrentIndex)
    }
}
