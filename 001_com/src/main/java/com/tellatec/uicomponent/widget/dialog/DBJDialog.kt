/*
 * Builds a fixed-width confirm dialog with an optional title, a message and up to two buttons, all
 * styled from a DialogConfig. Callers chain DialogConfig setters and then call build with a
 * FragmentActivity. build stores the activity weakly and wraps the same config object in a
 * DBJDialog, after which the caller calls show. The dialog reads the config only when its view is
 * created, so setters applied after build but before show still take effect. Button clicks are
 * forwarded to the config's DialogButtonListener together with the dialog itself.
 */
package com.tellatec.uicomponent.widget.dialog

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.FragmentActivity
import app.core.DensityUtils2
import com.tellatec.uicomponent.R

class DBJDialog private constructor(
    private var config: DialogConfig
) : BaseContainerDialog(config) {

    /**
     * Gives an all-default config with no activity reference and no listener; a FragmentManager
     * uses this no-arg constructor when it recreates the fragment.
     */
    constructor() : this(DialogConfig())

    fun show() {
        // If no activity was set or it has been garbage-collected, nothing is shown and no error
        // is raised.
        this.config.mContextRef?.get()?.let {
            super.show(it)
        }
    }

    override fun setWidth(): Int {
        // Replaces BaseDialog's MATCH_PARENT width; height stays WRAP_CONTENT.
        return DensityUtils2.dp2px(300f)
    }

    override fun createContentView(): Any {
        val root = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_dbj_content, null, false)
        val contentContainer = root.findViewById<LinearLayoutCompat>(R.id.content_container)
        val tvTitle = root.findViewById<TextView>(R.id.tv_title)
        val tvContent = root.findViewById<TextView>(R.id.tv_content)
        val tvCancel = root.findViewById<TextView>(R.id.tv_cancel)
        val tvConfirm = root.findViewById<TextView>(R.id.tv_confirm)

        // 背景
        if (config.resId != 0) {
            // A resId of 0 means unset, so only a nonzero value reaches this branch; otherwise the
            // default drawable below is used.
            contentContainer.setBackgroundResource(config.resId)
        } else {
            contentContainer.setBackgroundResource(R.drawable.shape_common_white_20)
        }

        // 标题
        config.titleStr.let {
            // An empty title hides the view with GONE, so it takes no space above the message.
            if (it.isNotEmpty()) {
                tvTitle.visibility = View.VISIBLE
                tvTitle.text = it
                tvTitle.textSize = config.titleTextSize
                tvTitle.setTextColor(config.titleTextColor)
            } else {
                tvTitle.visibility = View.GONE
            }
        }

        // 内容
        tvContent.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutGravityListener(tvContent))
        // The gravity listener is registered just above, before this text is set, and picks the
        // gravity once the first layout has measured the final line count.
        tvContent.text = config.contentStr
        // TextView.setTextSize(Float) reads the value in sp.
        tvContent.textSize = config.contentTextSize
        tvContent.setTextColor(config.contentTextColor)

        // 取消按钮
        config.negativeStr.let {
            // An empty label hides the button; with both labels empty the dialog has no buttons,
            // and closing it then depends on the cancel settings.
            if (it.isNotEmpty()) {
                tvCancel.visibility = View.VISIBLE
                tvCancel.text = it
                tvCancel.textSize = config.negativeTextSize
                tvCancel.setTextColor(config.negativeTextColor)
                tvCancel.setOnClickListener {
                    // Only forwards the click and does not dismiss the dialog, so the listener
                    // must do that; a null listener makes the button do nothing.
                    config.listener?.onNegativeClick(this)
                }
            } else {
                tvCancel.visibility = View.GONE
            }
        }

        // 确定按钮
        config.positiveStr.let {
            if (it.isNotEmpty()) {
                tvConfirm.visibility = View.VISIBLE
                tvConfirm.text = it
                tvConfirm.textSize = config.positiveTextSize
                tvConfirm.setTextColor(config.positiveTextColor)
                tvConfirm.setOnClickListener {
                    config.listener?.onPositiveClick(this)
                }
            } else {
                tvConfirm.visibility = View.GONE
            }
        }
        // Returned as a View, so BaseContainerDialog adds it to its container directly.
        return root
    }

    /**
     * Passes BaseContainerDialog as D while build returns DBJDialog, which Kotlin allows as a
     * covariant return; every setter returns this, so calls chain.
     */
    class DialogConfig : BaseDialogConfig<DialogConfig, BaseContainerDialog>() {
        /** 确认取消回调 */
        internal var listener: DialogButtonListener? = null

        /** 背景样式 */
        @DrawableRes
        internal var resId: Int = 0

        /** 标题内容 */
        internal var titleStr: String = ""
        /** 标题文字大小 */
        internal var titleTextSize: Float = 20f
        /** 标题文字颜色*/
        @ColorInt
        internal var titleTextColor: Int = Color.parseColor("#001834")


        /** 显示内容 */
        internal var contentStr: String = ""
        /** 内容文字大小 */
        internal var contentTextSize: Float = 17f
        /** 内容文字颜色*/
        @ColorInt
        internal var contentTextColor: Int = Color.parseColor("#333333")

        /** 取消文字内容 */
        internal var negativeStr: String = ""
        /** 确认文字内容 */
        internal var positiveStr: String = ""

        /** 取消文字颜色*/
        @ColorInt
        internal var negativeTextColor: Int = Color.parseColor("#AF72FF")

        /** 确定文字颜色*/
        @ColorInt
        internal var positiveTextColor: Int = Color.parseColor("#FFFFFF")

        /** 取消文字大小 */
        internal var negativeTextSize: Float = 16f
        /** 确认文字大小 */
        internal var positiveTextSize: Float = 16f

        /**
         * Returning this makes the inherited base setters also return DialogConfig.
         */
        override fun getChildConfig(): DialogConfig {
            return this
        }

        /**
         * Stores the activity before creating the dialog because DBJDialog.show reads it back from
         * this config.
         */
        override fun build(mContext: FragmentActivity): DBJDialog {
            this.setContext(mContext)
            return DBJDialog(this)
        }

        /**
         *页面展示内容样式
         */
        fun setBackgroundDre(@DrawableRes resId: Int): DialogConfig {
            // Pass 0 to fall back to the default background.
            this.resId = resId
            return this
        }

        /**
         *页面展示内容标题
         */
        fun setTitle(str: String): DialogConfig {
            this.titleStr = str
            return this
        }

        /**
         *页面标题文字大小
         */
        fun setTitleSize(universalSize: Float): DialogConfig {
            this.titleTextSize = universalSize
            return this
        }

        /**
         *页面标题文字颜色
         */
        fun setTitleTextColor(@ColorInt color: Int): DialogConfig {
            this.titleTextColor = color
            return this
        }

        /**
         *页面展示内容
         */
        fun setContentText(str: String): DialogConfig {
            this.contentStr = str
            return this
        }

        /**
         *页面内容文字大小
         */
        fun setContentTextSize(universalSize: Float): DialogConfig {
            this.contentTextSize = universalSize
            return this
        }

        /**
         *页面内容文字颜色
         */
        fun setContentTextColor(@ColorInt color: Int): DialogConfig {
            this.contentTextColor = color
            return this
        }

        /**
         *页面取消文字展示内容
         */
        fun setNegativeText(str: String): DialogConfig {
            this.negativeStr = str
            return this
        }

        /**
         *页面取消文字颜色
         */
        fun setNegativeTextColor(@ColorInt color: Int): DialogConfig {
            this.negativeTextColor = color
            return this
        }


        /**
         *页面取消文字大小
         */
        fun setNegativeTextSize(universalSize: Float): DialogConfig {
            this.negativeTextSize = universalSize
            return this
        }

        /**
         *页面确定文字展示内容
         */
        fun setPositiveText(str: String): DialogConfig {
            this.positiveStr = str
            return this
        }

        /**
         *页面确定文字颜色
         */
        fun setPositiveTextColor(@ColorInt color: Int): DialogConfig {
            this.positiveTextColor = color
            return this
        }

        /**
         *页面确定文字大小
         */
        fun setPositiveTextSize(universalSize: Float): DialogConfig {
            this.positiveTextSize = universalSize
            return this
        }

        /**
         *页面确定取消回调
         */
        fun setListener(listener: DialogButtonListener): DialogConfig {
            // Replaces any earlier listener; one listener handles both buttons.
            this.listener = listener
            return this
        }
    }
}
