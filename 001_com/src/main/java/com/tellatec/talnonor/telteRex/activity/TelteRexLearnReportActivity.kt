/*
 * Opens the learning report fragment for the url injected by the router, and closes at once when
 * no url was passed.
 */
package com.tellatec.talnonor.telteRex.activity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.archservice.ui.BaseActivity
import com.tellatec.talnonor.R
import com.tellatec.talnonor.databinding.ActvityTelteRexLearnReportBinding
import com.tellatec.talnonor.telteRex.fragment.TelteRexLearnReportFragment
import app.router.Router

/**
 * 超级泛读学习效果page
 */
@Route(path = "/study/telteRexLearnReport")
class TelteRexLearnReportActivity : BaseActivity() {
    private lateinit var binding: ActvityTelteRexLearnReportBinding

    @Autowired(name = "url")
    @JvmField
    var url = ""

    override fun getLayout(): Any {
        binding = ActvityTelteRexLearnReportBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        // Injection must come before the check below; until then url keeps its empty default.
        Router.getInstance().inject(this)

        if (url.isEmpty()) {
            finish()
            return
        }

        supportFragmentManager.beginTransaction().apply {
            replace(R.id.flContainer, TelteRexLearnReportFragment.newInstance(url))
        }.commitAllowingStateLoss()
    }

}
