/*
 * Fills MainActivity's four @Autowired fields from its launching intent when initView calls
 * ARouter.inject, before the start tab is read. Each read uses the field's current value as the
 * default, so a missing extra keeps the declared value.
 */
package com.tellatec.banxue

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter 按类名查找此注入类，类名不可更改
class `MainActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a MainActivity; any other object makes this cast throw.
        val substitute = target as MainActivity
        substitute.ixnoriaIndex =
            substitute.getIntent().getIntExtra(
                "ixnoriaIndex",
                substitute.ixnoriaIndex,
            )
        substitute.isShowDialog =
            substitute.getIntent().getBooleanExtra(
                "mainIsShowDialog",
                substitute.isShowDialog,
            )
        substitute.index =
            substitute.getIntent().getIntExtra(
                "index",
                substitute.index,
            )
        // The bundle can be null when the intent carries no extras, so subPage is then left as it
        // is.
        substitute.subPage =
            if (substitute.getIntent().getExtras() == null) {
                substitute.subPage
            } else {
                substitute.getIntent().getExtras()!!.getString(
                    "subPage",
                    substitute.subPage,
                )
            }
    }
}
