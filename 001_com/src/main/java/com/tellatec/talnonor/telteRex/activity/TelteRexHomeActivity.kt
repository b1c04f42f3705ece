/*
 * Routed activity whose only job is hosting TelteRexHomeFragment in flContainer. initView injects
 * url and module from the intent, then passes both to the fragment's factory.
 */
package com.tellatec.talnonor.telteRex.activity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.archservice.ui.BaseActivity
import com.tellatec.talnonor.R
import com.tellatec.talnonor.databinding.ActivityTelteRexHomeBinding
import com.tellatec.talnonor.telteRex.fragment.TelteRexHomeFragment
import app.router.Router

/**
 * 超级泛读营首页：承载营地 H5 页面（TelteRexHomeFragment）
 */
@Route(path = "/study/telteRexHome")
class TelteRexHomeActivity : BaseActivity() {
    private lateinit var binding: ActivityTelteRexHomeBinding

    @Autowired(name = "url")
    @JvmField
    var url = ""

    @Autowired(name = "module")
    @JvmField
    var module = ""

    override fun getLayout(): Any {
        binding = ActivityTelteRexHomeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        // Injection must precede the transaction, or the fragment would receive the empty
        // defaults; absent extras leave them empty too.
        Router.getInstance().inject(this)
        // commitAllowingStateLoss lets the replace run even after state was saved, at the cost of
        // losing it on restore.
        supportFragmentManager.beginTransaction()
            .replace(R.id.flContainer, TelteRexHomeFragment.newInstance(url, module))
            .commitAllowingStateLoss()
    }
}
