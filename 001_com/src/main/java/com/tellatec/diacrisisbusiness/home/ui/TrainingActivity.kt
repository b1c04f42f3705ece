/*
 * Screen titled 诊训介绍 that hosts one TrainingFragment, with the back view closing the activity. The
 * introduceType route parameter, "1" unless injected, reaches the fragment through its arguments
 * bundle.
 */
package com.tellatec.diacrisisbusiness.home.ui

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.tellatec.archservice.ui.BaseActivity
import com.tellatec.diacrisisbusiness.R
import com.tellatec.diacrisisbusiness.databinding.ActivityTrainingBinding
import kotlin.jvm.JvmField

@Route(path = "/ixnoria/intro")
class TrainingActivity : BaseActivity() {
    private lateinit var binding: ActivityTrainingBinding

    @JvmField
    @Autowired(name = "introduceType")
    var introduceType: String = "1"

    /**
     * Built on first access, and introduceType is copied into the bundle at that moment. Changes
     * made to the field afterwards never reach the fragment.
     */
    private val mTrainingFragment: TrainingFragment by lazy {
        val trainingFragment = TrainingFragment()
        val bundle = Bundle()
        bundle.putString("introduceType", introduceType)
        trainingFragment.arguments = bundle
        trainingFragment
    }

    override fun getLayout(): Any {
        // initView reads binding, so it must run after this.
        binding = ActivityTrainingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        // Injection must happen before the transaction below first touches mTrainingFragment, or
        // the fragment gets the default value.
        ARouter.getInstance().inject(this)

        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.mFrameLayout, mTrainingFragment)
        transaction.commit()

        binding.mCommonHeaderView.titleView.text = "诊训介绍"
        binding.mCommonHeaderView.backView.setOnClickListener {
            finish()
        }
    }
}
