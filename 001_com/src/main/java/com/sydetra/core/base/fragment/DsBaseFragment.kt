package com.sydetra.core.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * ViewBinding 的 Fragment 基类
 * onCreateView 生成 binding；onViewCreated 顺序：initData → initView → startObserve
 */
abstract class DsBaseFragment<T : ViewBinding> : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; binding throws outside that span.
     */
    private var _binding: T? = null

    @get:JvmName("binding")
    val binding: T get() = _binding!!

    /** The same binding, in the call form that some fragments use. */
    fun getBinding(): T = binding

    /** 生成 Binding（必须返回非空） */
    abstract fun initBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = initBinding(inflater, container)
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initView()
        startObserve()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    @CallSuper
    open fun initData() {}

    @CallSuper
    open fun initView() {}

    @CallSuper
    open fun startObserve() {}
}
