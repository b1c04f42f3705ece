package com.tellatec.albumbusiness.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import app.router.Router

/**
 * What arouter-compiler writes for AlbumListActivity's @Autowired fields (no annotation processing
 * in this build): a missing extra keeps the field's value, 0.
 */
class `AlbumListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = Router.getInstance().navigation(SerializationService::class.java)
        val substitute = target as AlbumListActivity
        substitute.courseId = substitute.intent.getIntExtra("course_id", substitute.courseId)
        substitute.goodsId = substitute.intent.getIntExtra("goods_id", substitute.goodsId)
    }
}
