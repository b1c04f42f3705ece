/*
 * Shows an inflated error layout with a retry button and a back button, and moves the back button
 * below the status bar. Callers wire both buttons through setClickListeners. If no back listener
 * is given, the back button finishes the hosting activity.
 */
package com.tellatec.talnonor.telteRex.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import com.tellatec.talnonor.databinding.LayoutStatusTelteRexErrorBinding

class ErrorStatusView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    /**
     * Inflated and attached to this view during construction, and public so callers can reach the
     * layout's other children.
     */
    val binding = LayoutStatusTelteRexErrorBinding.inflate(LayoutInflater.from(context), this, true)

    fun setClickListeners(retryClick: OnClickListener, backClick: OnClickListener? = null) {
        binding.tvRetry.setOnClickListener(retryClick)
        binding.ivBack.setOnClickListener { v ->
            handleBackClick(backClick, v)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // 设置 OnApplyWindowInsetsListener
        ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
            // 获取状态栏区域信息
            val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())

            // 以状态栏高度作为返回按钮的顶部 padding
            binding.ivBack.let { statusBarFill ->
                statusBarFill.setPadding(
                    paddingLeft,
                    statusBarInsets.top,
                    paddingRight,
                    paddingBottom
                )

            }
            insets
        }

        // 请求应用窗口 insets
        ViewCompat.requestApplyInsets(this)
    }

    private fun handleBackClick(listener: OnClickListener?, v: View) {
        if (null == listener) {
            // Precondition: with no listener, the view's context must be a FragmentActivity or
            // this cast throws.
            val context = context as FragmentActivity
            context.finish()
            return
        }

        return listener.onClick(v)
    }
}
