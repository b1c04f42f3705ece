/*
 * Shows a full-screen activity opened through the router path, inflating its layout by view
 * binding in getLayout and running router injection in initView.
 */
package com.tellatec.videobusiness.ui

import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.archservice.ui.BaseActivity
import com.tellatec.videobusiness.databinding.ActivityDemoWeiqiBinding
import app.router.Router as ARouterHelper

@Route(path = "/open/demoProSkipVideoPlayer")
class DemoWeiqiActivity: BaseActivity() {
    /**
     * Set only in getLayout; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityDemoWeiqiBinding
    override fun getLayout(): Any {
        // 全屏
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        binding = ActivityDemoWeiqiBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        // Runs router injection on this activity, though this class declares no fields of its own
        // for it.
        ARouterHelper.getInstance().inject(this)
    }
}
