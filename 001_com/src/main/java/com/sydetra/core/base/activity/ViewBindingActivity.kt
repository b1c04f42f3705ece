/*
 * Base activity that inflates a ViewBinding, sets it as content view and then calls three setup
 * hooks in a fixed order.
 */
package com.sydetra.core.base.activity

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding

abstract class ViewBindingActivity<T : ViewBinding> : StatusBarEnhanceActivity() {

    lateinit var binding: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is assigned before any hook runs, so hooks may use it; reading it earlier throws
        // because it is lateinit.
        binding = initBinding()
        setContentView(binding.root)
        initData()
        initView()
        startObserve()
    }

    @CallSuper
    open fun initData() {}

    @CallSuper
    open fun initView() {}

    @CallSuper
    open fun startObserve() {}

    abstract fun initBinding(): T


}
