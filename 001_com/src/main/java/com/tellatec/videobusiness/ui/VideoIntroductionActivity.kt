/*
 * Shows a video introduction screen with a header and an image. Tapping the image routes to the
 * full-screen player, passing the url this screen received and introduction set to false.
 */
package com.tellatec.videobusiness.ui

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.videobusiness.databinding.ActivityVideoIntroductionBinding
import com.tellatec.videobusiness.vm.VideoIntroductionViewModel

import kotlin.jvm.JvmField

import app.router.Router

@Route(path = "/open/introduction")
class VideoIntroductionActivity : BaseVMActivity<VideoIntroductionViewModel>() {
    @Autowired(name = "url")
    @JvmField
    var url: String = ""

    private var binding: ActivityVideoIntroductionBinding? = null
    override fun getLayout(): Any {
        binding = ActivityVideoIntroductionBinding.inflate(layoutInflater)
        // binding is assigned here and later read by initView.
        return binding!!.root
    }

    override fun initView() {
        supportActionBar?.hide()
        // Injection fills url from the intent's "url" extra before the click handler below reads
        // it.
        Router.getInstance().inject(this)
        binding?.aboutHeader?.leftIconView?.setOnClickListener { finish() }
        binding?.aboutHeader?.centerTitleView?.text = "视频介绍"
        binding?.videoIntroductionImage?.setOnClickListener {
            // The url is read when the tap happens, so it carries whatever value injection left in
            // the field.
            Router.getInstance().build("/open/fullScreenVideoPlayer")
                .withBoolean("introduction", false)
                .withString("url", url)
                .navigation()
        }
    }

    override fun getVMClass(): Class<VideoIntroductionViewModel> =
        VideoIntroductionViewModel::class.java

}
