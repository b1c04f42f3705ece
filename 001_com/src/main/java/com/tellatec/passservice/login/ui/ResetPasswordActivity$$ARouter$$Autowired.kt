/*
 * Fills a ResetPasswordActivity's token and account fields from the matching string extras of its
 * launching intent when inject runs. Each field keeps its existing value if the intent has no
 * extras or the key is absent.
 */
package com.tellatec.passservice.login.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import app.router.Router

class `ResetPasswordActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = Router.getInstance()
            .navigation(SerializationService::class.java)
        val t = target as ResetPasswordActivity

        t.token =
            if (null == t.intent.extras) t.token else t.intent.extras!!.getString("token", t.token);
        t.account =
            if (null == t.intent.extras) t.account else t.intent.extras!!.getString(
                "account",
                t.account
            );
    }
}
