/*
 * Copies launch-intent extras into the fields of a CheckoutActivity, keeping each field's current
 * value when its key is absent. Each of the six string fields is read with Bundle.getString and
 * the field's own value as the default. Each of the two long fields is read with getLongExtra the
 * same way. It must run before the activity reads these fields.
 */
package com.tellatec.pay.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import app.router.Router

// Fills the @Autowired fields of CheckoutActivity from its intent extras
class `CheckoutActivity$$ARouter$$Autowired` : ISyringe {
  private lateinit var serializationService: SerializationService

  override fun inject(target: Any) {
    serializationService = Router.getInstance().navigation(SerializationService::class.java)

    // The cast throws ClassCastException if inject is handed any other type.
    val substitute = target as CheckoutActivity
    // When the intent carries no extras bundle at all, the field keeps its declared default.
    // Otherwise getString returns that default when the key is missing.
    substitute.price = substitute.intent.run {
      if (extras == null) {
        target.price
      } else {
        extras!!.getString("real_price", target.price)
      }
    }
    substitute.des = substitute.intent.run {
      if (extras == null) {
        target.des
      } else {
        extras!!.getString("goods_name", target.des)
      }
    }
    // getLongExtra already falls back to the given default when the key is missing, so longs need
    // no null check on extras.
    substitute.goodsId = substitute.intent.getLongExtra("goods_id", target.goodsId)
    substitute.targetView = substitute.intent.run {
      if (extras == null) {
        target.targetView
      } else {
        extras!!.getString("target_view", target.targetView)
      }
    }
    substitute.orderId = substitute.intent.getLongExtra("order_id", target.orderId)
    substitute.successBtnDes = substitute.intent.run {
      if (extras == null) {
        target.successBtnDes
      } else {
        extras!!.getString("success_btn_name", target.successBtnDes)
      }
    }
    substitute.successBtnRouter = substitute.intent.run {
      if (extras == null) {
        target.successBtnRouter
      } else {
        extras!!.getString("success_btn_router", target.successBtnRouter)
      }
    }
    substitute.diagnose = substitute.intent.run {
      if (extras == null) {
        target.diagnose
      } else {
        extras!!.getString("diagnose", target.diagnose)
      }
    }
  }
}
