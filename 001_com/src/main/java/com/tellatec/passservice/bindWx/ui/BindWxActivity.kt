/*
 * Screen that drives binding: its button starts a WeChat auth request, and the flow continues
 * through dispatcher events. On -101 it takes the event data as the auth code and hands it to the
 * manager's bindWx; on -103 it toasts success and closes. Listeners are registered in initView and
 * removed in onDestroy, so events after destruction are not handled here. -104 is registered, but
 * onEvent has no branch for it, so a failed bind leaves the screen open with only the manager's
 * toast.
 */
package com.tellatec.passservice.bindWx.ui

import android.view.View
import app.core.ToastUtils2
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.archservice.ui.BaseActivity
import com.tellatec.passservice.bindWx.BindWxManager
import com.tellatec.passservice.databinding.ActivityBindWxBinding
import component.event.EventDispatcher
import app.event.EventListener2
import app.event.EventMessage

@Route(path = "/pass/bind_wei_xin")
class BindWxActivity: BaseActivity(), EventListener2 {
    private lateinit var binding: ActivityBindWxBinding
    override fun getLayout(): View {
        binding = ActivityBindWxBinding.inflate(layoutInflater)
        return binding.root
    }

    // -101: auth code received, -102: auth failed, -103: bind succeeded, -104: bind failed
    private fun registerEvent() {
        EventDispatcher.getInstance().register(-101, this)
        EventDispatcher.getInstance().register(-102, this)
        EventDispatcher.getInstance().register(-103, this)
        EventDispatcher.getInstance().register(-104, this)
    }

    private fun unregisterEvent() {
        EventDispatcher.getInstance().unregister(-101, this)
        EventDispatcher.getInstance().unregister(-102, this)
        EventDispatcher.getInstance().unregister(-103, this)
        EventDispatcher.getInstance().unregister(-104, this)
    }

    override fun initView() {
        registerEvent()
        supportActionBar?.hide()
        // Both header buttons just close the screen without binding.
        binding.bindWxHeader.tvRight.text = "暂不绑定"
        binding.bindWxHeader.tvRight.setOnClickListener {
            finish()
        }
        binding.bindWxHeader.ivBack.setOnClickListener {
            finish()
        }

        binding.tvLoginCommon.setOnClickListener {
            BindWxManager.sendAuthRequest()
        }
    }

    override fun onDestroy() {
        unregisterEvent()
        // Sent after unregistering, so this screen does not receive its own event; other listeners
        // get code 5242880 with empty data.
        EventDispatcher.getInstance().dispatch(EventMessage(5242880, ""))
        super.onDestroy()
    }

    override fun onEvent(event: EventMessage?) {
        if (event?.code == -101) {
            // Assumes -101 always carries a String; any other type throws ClassCastException here.
            val code = event.data as String
            // The auth code is the only request parameter passed to the bind call.
            val params = mutableMapOf(
                "code" to code
            )
            BindWxManager.bindWx(params)
        } else if (event?.code == -103) {
            ToastUtils2.show("绑定成功")
            finish()
        } else if (event?.code == -102) {

        }
    }
}
