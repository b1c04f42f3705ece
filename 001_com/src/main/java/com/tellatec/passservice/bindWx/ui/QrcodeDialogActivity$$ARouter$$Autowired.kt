package com.tellatec.passservice.bindWx.ui

import com.alibaba.android.arouter.facade.template.ISyringe

/** The injector ARouter looks up for QrcodeDialogActivity's @Autowired imgUrl (no annotation processing here). */
class `QrcodeDialogActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as QrcodeDialogActivity
        substitute.imgUrl = substitute.intent.getStringExtra("imgUrl") ?: substitute.imgUrl
    }
}
