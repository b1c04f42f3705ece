/*
 * Shows a centered confirm dialog whose size, background, title, subtitle and buttons all come
 * from a Config. The companion show stores the Config on a new instance before showing it; onStart
 * sizes the window from it, and onViewCreated fills the views and calls setupButtons. When config
 * is null, the window wraps its content and no views are bound. Button taps run onLeftClick or
 * onRightClick and then dismiss the dialog.
 */
package com.tellatec.uicomponent.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import analytics.createRoundRect
import analytics.roundIntPx
import com.tellatec.uicomponent.R
import com.tellatec.uicomponent.databinding.DialogCustomConfirmBinding
import com.tellatec.uicomponent.widget.dialog.BaseDialog
import java.io.Serializable
import com.tellatec.helper.ImageLoader

class CustomConfigDialogFragment : BaseDialog<DialogCustomConfirmBinding>(R.layout.dialog_custom_confirm) {

    /**
     * Every field has a default, so callers set only what differs; windowWidthDp and
     * windowHeightDp are converted with roundIntPx in onStart.
     */
    data class Config(
        var bgImageUrl: String? = null,
        var title: String? = null,
        var subTitle: String? = null,
        var windowWidthDp: Int = 330,
        var windowHeightDp: Int = 209,
        var titleTextColor: Int = Color.WHITE,
        var subTitleTextColor: Int = Color.WHITE,
        var isClickBlankClose: Boolean = true,
        var leftText: String? = null,
        var rightText: String? = null,
        var leftTextColor: Int = Color.parseColor("#949393"),
        var rightTextColor: Int = Color.parseColor("#D47B0E"),
        var leftBgColor: Int = Color.WHITE,
        var leftOutlineWidthDp: Float = 1f,
        var leftOutlineColor: Int = Color.parseColor("#CBCBCB"),
        var rightBgColor: Int = Color.parseColor("#FEEA87"),
        var rightOutlineWidthDp: Float = 0f,
        var rightOutlineColor: Int = Color.TRANSPARENT,
        var isOnlyShowOneButton: Boolean = false // 是否仅展示右侧按钮
    ) : Serializable

    companion object {
        fun show(activity: FragmentActivity, config: Config): CustomConfigDialogFragment {
            val dialog = CustomConfigDialogFragment()
            // Config must be set before show, because the fragment transaction runs later and
            // onStart and onViewCreated read it then; it lives only in this field.
            dialog.config = config
            dialog.show(activity.supportFragmentManager, "CustomConfigDialogFragment")
            return dialog
        }
    }

    private var config: Config? = null
    var onLeftClick: (() -> Unit)? = null
    /**
     * Both callbacks are read when a button is clicked, not during setup, so they can still be
     * assigned after show returns.
     */
    var onRightClick: (() -> Unit)? = null

    override fun windowAnimations(): Int = 0

    override fun setGravity(): Int = Gravity.CENTER

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_TITLE removes the dialog title area and theme 0 keeps the default theme;
        // setStyle must run before the dialog is created.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // 背景透明，避免系统默认背景影响
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // With the defaults, the width becomes 330.roundIntPx() and the height
            // 209.roundIntPx().
            val lp = attributes ?: WindowManager.LayoutParams()
            val cfg = config
            if (cfg != null) {
                lp.width = cfg.windowWidthDp.roundIntPx()
                lp.height = cfg.windowHeightDp.roundIntPx()
            } else {
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            attributes = lp
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cfg = config ?: return

        // 点击空白处是否关闭
        dialog?.setCanceledOnTouchOutside(cfg.isClickBlankClose)
        // Outside taps and back-press cancelling follow the same flag, so with isClickBlankClose
        // false the dialog closes only through its buttons.
        isCancelable = cfg.isClickBlankClose

        // 背景图
        if (!cfg.bgImageUrl.isNullOrEmpty()) {
            // A URL is loaded into ivBg, with ic_bg_dialog shown while loading and on error;
            // without one, only the view background is set.
            ImageLoader.with(this)
                .load(cfg.bgImageUrl)
                .placeholder(R.drawable.ic_bg_dialog)
                .error(R.drawable.ic_bg_dialog)
                .into(binding.ivBg)
        } else {
            // 无网络图时使用内置背景
            binding.ivBg.setBackgroundResource(R.drawable.shape_common_white_20)
        }

        // 标题
        binding.tvTitle.text = cfg.title ?: ""
        binding.tvTitle.setTextColor(cfg.titleTextColor)
        // A null title becomes empty text and the view is hidden, so a title of "" is hidden too.
        binding.tvTitle.visibility = if (cfg.title.isNullOrEmpty()) View.GONE else View.VISIBLE

        // 副标题
        binding.tvSubtitle.text = cfg.subTitle ?: ""
        binding.tvSubtitle.setTextColor(cfg.subTitleTextColor)
        binding.tvSubtitle.visibility = if (cfg.subTitle.isNullOrEmpty()) View.GONE else View.VISIBLE

        // 按钮
        setupButtons(cfg)
    }

    /**
     * 事件监听
     */
    private fun setupButtons(cfg: Config) {
        val tvLeft = binding.btnLeft
        val tvRight = binding.btnRight

        // Gives a button its text, color and a rounded background from createRoundRect with radius
        // 25f. Its click handler runs onClick before dismissAllowingStateLoss, which does not
        // throw if state was already saved.
        fun applyButton(
            target: AppCompatTextView,
            text: String?,
            textColor: Int,
            bgColor: Int,
            strokeWidthDp: Float,
            strokeColor: Int,
            onClick: () -> Unit
        ) {
            target.text = text ?: ""
            target.setTextColor(textColor)
            target.background = createRoundRect(
                bgColor,
                25f,
                strokeWidthDp,
                strokeColor
            )
            target.setOnClickListener {
                onClick()
                dismissAllowingStateLoss()
            }
        }

        // One-button mode ignores all left settings and configures the right button even when
        // rightText is null or empty.
        if (cfg.isOnlyShowOneButton) {
            // 仅显示一个按钮：只显示右侧，文案取右按钮配置
            tvLeft.visibility = View.GONE
            applyButton(
                tvRight,
                cfg.rightText,
                cfg.rightTextColor,
                cfg.rightBgColor,
                cfg.rightOutlineWidthDp,
                cfg.rightOutlineColor
            ) { onRightClick?.invoke() }
            return
        }

        // Otherwise a button shows only with non-empty text: a null leftText with rightText "OK"
        // shows only the right button.
        val leftVisible = !cfg.leftText.isNullOrEmpty()
        val rightVisible = !cfg.rightText.isNullOrEmpty()

        if (!leftVisible) tvLeft.visibility = View.GONE else tvLeft.visibility = View.VISIBLE
        if (!rightVisible) tvRight.visibility = View.GONE else tvRight.visibility = View.VISIBLE

        if (leftVisible) {
            applyButton(
                tvLeft,
                cfg.leftText,
                cfg.leftTextColor,
                cfg.leftBgColor,
                cfg.leftOutlineWidthDp,
                cfg.leftOutlineColor
            ) { onLeftClick?.invoke() }
        }
        if (rightVisible) {
            applyButton(
                tvRight,
                cfg.rightText,
                cfg.rightTextColor,
                cfg.rightBgColor,
                cfg.rightOutlineWidthDp,
                cfg.rightOutlineColor
            ) { onRightClick?.invoke() }
        }
    }
}
