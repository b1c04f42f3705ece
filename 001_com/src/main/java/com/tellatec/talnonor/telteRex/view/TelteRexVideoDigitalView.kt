/*
 * Builds a vertical stack of two rounded panels, a digital-person panel and a local-user panel,
 * separated by a 10dp spacer. setData copies a DigitalViewData snapshot into both panels: name,
 * avatar image, placeholder visibility and mic state. Each mic icon switches between a static
 * image and a running animation around a sound-level threshold of 5. The two getters expose the
 * inner render container and TextureView so callers can draw into them.
 */
package com.tellatec.talnonor.telteRex.view

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.sydetra.aiclassroom.R
import com.tellatec.helper.loadAny
import com.tellatec.manager.AppServiceManager
import com.tellatec.talnonor.databinding.LayoutSrDigitalCameraViewBinding
import com.tellatec.talnonor.databinding.LayoutSrLocalCameraViewBinding
import com.tellatec.talnonor.telteRex.bean.DigitalViewData
import com.tellatec.talnonor.telteRex.util.applyRoundedCorners

class TelteRexVideoDigitalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DraggableView(context, attrs, defStyleAttr) {
    private lateinit var digitalCameraBinding: LayoutSrDigitalCameraViewBinding
    private lateinit var localCameraBinding: LayoutSrLocalCameraViewBinding
    var digitalAnimationDrawable: AnimationDrawable? = null
    var localAnimationDrawable:AnimationDrawable? = null
    init {
        orientation = VERTICAL
        initViews()
    }

    /**
     * The drawable type check makes repeated calls idempotent. For example, levels 8, 9 and 3
     * start the animation on 8, do nothing on 9, and stop it and restore the static icon on 3.
     */
    private fun setDigitalMicVolume(soundLevel: Float) {
        if (soundLevel > 5) {
            if (digitalCameraBinding.ivDigitalMic.drawable !is AnimationDrawable) {
                digitalCameraBinding.ivDigitalMic.setImageResource(R.drawable.ds_mic_anim)
                // This cast throws ClassCastException unless ds_mic_anim inflates to an
                // AnimationDrawable. The reference is kept so the else branch can stop it later.
                digitalAnimationDrawable = digitalCameraBinding.ivDigitalMic.drawable as AnimationDrawable
                digitalAnimationDrawable?.start()
            }
        } else {
            if (digitalCameraBinding.ivDigitalMic.drawable is AnimationDrawable) {
                digitalAnimationDrawable?.stop()
                digitalCameraBinding.ivDigitalMic.setImageResource(R.drawable.ds_icon_mic_digital_0)
            }
        }
    }

    /**
     * Same switching as the digital mic, but it keeps its own AnimationDrawable field so the two
     * icons animate independently.
     */
    private fun setLocalMicVolume(soundLevel: Float) {
        val localMic = localCameraBinding.ivSelfMic

        if (soundLevel > 5) {  // 设置一个合适的阈值
            if (localMic.drawable !is AnimationDrawable) {
                localMic.setImageResource(R.drawable.ds_mic_anim)
                localAnimationDrawable = localMic.drawable as AnimationDrawable
                localAnimationDrawable?.start()
            }
        } else {
            if (localMic.drawable is AnimationDrawable) {
                localAnimationDrawable?.stop()
                localMic.setImageResource(R.drawable.ds_icon_mic_digital_0)
            }
        }
    }

    /**
     * This runs from init. The two lateinit bindings must be assigned here before setData or the
     * getters are called, and the addView order fixes the top-to-bottom order of the panels.
     */
    fun initViews() {
        // 初始化数字人摄像头视图
        digitalCameraBinding = LayoutSrDigitalCameraViewBinding.inflate(
            LayoutInflater.from(context), this, false
        ).apply {
            root.applyRoundedCorners(8F)
            addView(root)
        }

        // 添加分割空间
        View(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                dpToPx(10f)  // 10dp间距
            )
        }.also { addView(it) }

        // 初始化本地摄像头视图
        localCameraBinding = LayoutSrLocalCameraViewBinding.inflate(
            LayoutInflater.from(context), this, false
        ).apply {
            root.applyRoundedCorners(8F)
            // The user name is read once at construction and is not refreshed by setData.
            tvSelfName.text = AppServiceManager.getUserInfoService().getUserName()
            addView(root)
        }

        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }

    fun setData(data: DigitalViewData) {
        // 设置数字人信息
        digitalCameraBinding.apply {
            tvDigitalName.text = data.digitalName
            // The avatar is loaded even when the placeholder ends up hidden on the next line.
            ivDigitalHolder.loadAny(data.digitalAvatarUrl)

            // 根据状态显示/隐藏数字人占位图
            ivDigitalHolder.isVisible = data.digitalAvatarVisible
        }

        // 根据状态显示/隐藏本地摄像头占位图
        localCameraBinding.apply {
            // The camera placeholder shows while localCameraState is false and hides once it is
            // true.
            ivSelfCamera.isVisible = !data.localCameraState
        }
        setDigitalMicVolume(data.digitalSoundLevel)
        setLocalMicVolume(data.localSoundLevel)
    }

    // 辅助方法，将dp转为px
    fun dpToPx(dp: Float): Int {
        // Adding 0.5 before toInt rounds half up for positive values: 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28.0, which becomes 28px.
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    // 获取数字人渲染视图
    fun getDigitalViewContainer(): FrameLayout {
        return digitalCameraBinding.digitalView
    }

    // 获取本地摄像头视图
    fun getLocalCameraTextureView(): TextureView {
        return localCameraBinding.selfView
    }
}
