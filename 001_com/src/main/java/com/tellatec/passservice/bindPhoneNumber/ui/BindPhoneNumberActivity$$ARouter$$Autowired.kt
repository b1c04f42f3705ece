package com.tellatec.passservice.bindPhoneNumber.ui

import com.alibaba.android.arouter.facade.template.ISyringe

/** The injector ARouter looks up for BindPhoneNumberActivity's @Autowired weiXinOpenid (no annotation processing here). */
class `BindPhoneNumberActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as BindPhoneNumberActivity
        substitute.wxOpenId = substitute.intent.getStringExtra("weiXinOpenid") ?: substitute.wxOpenId
    }
}
