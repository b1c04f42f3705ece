/*
 * Hosts a dialog's content inside a FrameLayout from the shared container layout: after BaseDialog
 * inflates the binding, onViewCreated asks the subclass for content and places it there. Cancel,
 * outside-touch and animation settings come from the BaseDialogConfig passed to the constructor,
 * which a builder-style subclass fills through chained setters and turns into a dialog through
 * build. Gravity is fixed to center.
 */
package com.tellatec.uicomponent.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StyleRes
import androidx.fragment.app.FragmentActivity
import com.tellatec.uicomponent.R
import com.tellatec.uicomponent.databinding.DialogBaseContainerBinding
import java.io.Serializable
import java.lang.ref.WeakReference

/**
 * 以容器布局承载内容视图的对话框基类，内容由子类通过 createContentView 提供
 */
abstract class BaseContainerDialog(
        private var baseConfig: BaseDialogConfig<*,*>
) : BaseDialog<DialogBaseContainerBinding>(R.layout.dialog_base_container) {

    /**
     * Return a View to add it as is, or a layout resource Int to inflate it. Return null to leave
     * the container untouched; any other type clears the container and adds nothing.
     */
    abstract fun createContentView(): Any?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super has set binding in onCreateView, which getContentContainer depends on.
        addContentView()
    }

    private fun addContentView() {
        createContentView()?.let {
            getContentContainer().removeAllViews()
            when (it) {
                is View -> {
                    getContentContainer().addView(it)
                }
                is Int -> {
                    // Inflated with no parent, so the inflated root's own layout_ attributes are
                    // not turned into FrameLayout params.
                    val view = LayoutInflater.from(requireContext()).inflate(it, null, false)
                    getContentContainer().addView(view)
                }
            }
        }
    }

    /**
     * Valid only once onCreateView has assigned binding; calling it earlier throws because binding
     * is lateinit.
     */
    fun getContentContainer(): FrameLayout {
        return binding.contentFrame
    }

    override fun isCancelable(): Boolean {
        return baseConfig.mIsCancelable
    }

    override fun isCancelableAndTouchOutside(): Boolean {
        return baseConfig.mIsCancelable
    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return baseConfig.mIsCanceledOnTouchOutside
    }

    override fun windowAnimations(): Int {
        return baseConfig.mWindowAnimations
    }

    override fun setGravity(): Int {
        return Gravity.CENTER
    }

    /**
     * C is the concrete config type itself, so each setter can return getChildConfig() and keep
     * the chain typed as the subclass; D is the dialog type that build produces.
     */
    abstract class BaseDialogConfig<C : BaseDialogConfig<C, D>, D : BaseContainerDialog> : Serializable {
        /** 宿主 Activity 的弱引用  */
        internal var mContextRef: WeakReference<FragmentActivity>? = null

        /** 进入退出动画  */
        @StyleRes
        internal var mWindowAnimations = 0

        /** 点击外部是否取消 */
        internal var mIsCanceledOnTouchOutside = true

        /** 设置是否可取消  */
        internal var mIsCancelable = true

        /** The property form that DBJDialogKt.showDialog sets. */
        var isCanceledOnTouchOutside: Boolean
            get() = mIsCanceledOnTouchOutside
            /**
             * Renamed on the JVM because the default setter name would clash with the chained
             * setCanceledOnTouchOutside(Boolean) below, which takes the same parameter.
             */
            @JvmName("assignCanceledOnTouchOutside") set(value) { mIsCanceledOnTouchOutside = value }

        var isCancelable: Boolean
            get() = mIsCancelable
            /**
             * Same renaming, avoiding a clash with setCancelable(Boolean).
             */
            @JvmName("assignCancelable") set(value) { mIsCancelable = value }

        /**
         * 设置宿主 Activity，以弱引用持有，避免内存泄漏
         * @param context 宿主 Activity
         */
        fun setContext(context: FragmentActivity): C {
            mContextRef = WeakReference(context)
            return getChildConfig()
        }

        /**
         * 设置进入退出动画.
         */
        fun setWindowAnimations(@StyleRes animations: Int): C {
            mWindowAnimations = animations
            return getChildConfig()
        }

        /**
         * 获得子类Config
         */
        abstract fun getChildConfig(): C

        /**
         * 设置是否可以点外部关闭
         */
        fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean): C {
            mIsCanceledOnTouchOutside = canceledOnTouchOutside
            return getChildConfig()
        }

        fun setCancelable(isCancelable: Boolean): C {
            mIsCancelable = isCancelable
            return getChildConfig()
        }

        abstract fun build(mContext: FragmentActivity): D
    }
}
