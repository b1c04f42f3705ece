/*
 * Displays a rounded-corner panel that shows either a static avatar image or a container that
 * callers fill with their own rendering view. onSizeChanged rebuilds a rounded-rectangle path from
 * the new size, and dispatchDraw clips every child to that path. setData picks which of the two
 * children is visible, and getDigitalViewContainer hands the container out for callers to attach
 * content.
 */
package com.tellatec.talnonor.telteRex.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.sydetra.core.utils.dp2px
import com.tellatec.helper.loadAny
import com.tellatec.talnonor.databinding.LayoutSrTtsRenderViewBinding
import com.tellatec.talnonor.telteRex.bean.DigitalViewData

class TelteRexTTSDigitalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DraggableView(context, attrs, defStyleAttr) {
    private val binding = LayoutSrTtsRenderViewBinding.inflate(LayoutInflater.from(context), this, false)
    private val cornerRadius = 8.dp2px().toFloat()  // 圆角半径（像素）
    private val clipPath = Path()  // 裁剪路径




    init {
        addView(binding.root)
    }

    // 重写 dispatchDraw，对所有子视图应用裁剪
    override fun dispatchDraw(canvas: Canvas) {
        val checkpoint = canvas.save()
        // clipPath is only filled in onSizeChanged; restoreToCount afterwards keeps the clip from
        // leaking into anything drawn after the children.
        canvas.clipPath(clipPath)  // 裁剪子视图的绘制内容
        super.dispatchDraw(canvas)  // 绘制子视图
        canvas.restoreToCount(checkpoint)
    }

    // 视图尺寸变化时更新裁剪路径
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Without reset, each resize would add another rectangle on top of the shapes from earlier
        // sizes.
        clipPath.reset()
        clipPath.addRoundRect(
            0f, 0f, w.toFloat(), h.toFloat(),
            cornerRadius, cornerRadius,
            Path.Direction.CW
        )
    }


    fun setData(data: DigitalViewData) {
        // Avatar mode holds only when the avatar flag is on and the digital flag is off.
        val digitalAvatarShowing = data.digitalAvatarVisible && !data.digitalVisible
        binding.ivLocalBroadcastPlaceholder.isVisible =
            digitalAvatarShowing && data.digitalAvatarUrl.isNotBlank()
        // The load is queued with post, so it runs on a later pass of the UI loop rather than
        // inside setData.
        if (binding.ivLocalBroadcastPlaceholder.isVisible) {
            binding.ivLocalBroadcastPlaceholder.post {
                loadDigitalAvatar(data)
            }
        }
        // The container depends only on the mode, not the URL: with avatar mode on and a blank
        // URL, both children end up hidden.
        binding.flDigitalContainer.isVisible = !digitalAvatarShowing
    }

    fun getDigitalViewContainer(): FrameLayout{
        return binding.flDigitalContainer
    }

    private fun loadDigitalAvatar(data: DigitalViewData) {
        binding.ivLocalBroadcastPlaceholder.loadAny(data.digitalAvatarUrl)
    }
}
