/*
 * An image view that shows one of three icons for a media control: a disabled icon, an on icon
 * when the state is 1, and an off icon otherwise. The icon ids default to camera drawables, and
 * XML attributes read once during construction can replace them. changeState and applyDisabled
 * record the derived MediaViewState before and after a change, pass both states to the registered
 * listener and then redraw. The disabled flag always takes priority over the on/off state.
 */
package com.sydetra.aiclassroom.live.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import com.sydetra.aiclassroom.R
import com.sydetra.aiclassroom.live.enums.MediaViewState

/**
 * 媒体状态图标：禁用 / 开启(1) / 关闭(2)
 */
open class MediaImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Icon ids can be overridden by the disableRes, onRes and offRes XML attributes; offResId is
     * private, so only the other two can be reassigned from outside.
     */
    @DrawableRes var disableResId = R.drawable.ds_icon_stage_camera_disable
    @DrawableRes var onResId = R.drawable.ds_icon_stage_camera_on
    @DrawableRes private var offResId = R.drawable.ds_icon_stage_camera_off

    // 禁用状态
    var disabled = false

    // 启用状态
    var enableState = 2
        set(value) {
            // Only 1 (on) and 2 (off) are stored; any other value, such as 3, leaves the state and
            // the icon unchanged. Assigning here redraws but does not call onStateChanged.
            if (validStates.contains(value)) {
                field = value
                updateImageResource()
            } else {
                "设置无效的 MediaState：$value，仅支持 ON(1)/OFF(2)"
            }
        }

    /**
     * Receives the old state and then the new state, and is called only from changeState and
     * applyDisabled.
     */
    var onStateChanged: ((MediaViewState, MediaViewState) -> Unit)? = null

    //有效状态
    private companion object {
        val validStates = listOf(1, 2)
    }

    init {
        attrs?.let { loadAttributes(it) }
        scaleType = ImageView.ScaleType.CENTER_INSIDE
        updateImageResource()
    }

    fun changeState(newState: Int) {
        // While disabled, the on/off state cannot change, so a later applyDisabled(false) restores
        // the state held before disabling.
        if (disabled) return

        if (newState !in validStates) {
            "无效的 MediaState：$newState，仅支持 ON(1)/OFF(2)"
            return
        }

        if (newState == enableState) {
            val name = if (enableState == 1) "ON" else "OFF"
            "启用状态未发生变化！当前状态：$name"
            return
        }

        val oldState = currentState
        enableState = newState
        val newMediaState = currentState
        onStateChanged?.invoke(oldState, newMediaState)

        updateImageResource()
    }

    private fun loadAttributes(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MediaImageView)
        try {
            disableResId = typedArray.getResourceId(R.styleable.MediaImageView_disableRes, disableResId)
            onResId = typedArray.getResourceId(R.styleable.MediaImageView_onRes, onResId)
            offResId = typedArray.getResourceId(R.styleable.MediaImageView_offRes, offResId)
        } finally {
            typedArray.recycle()
        }
    }

    fun applyDisabled(newDisabled: Boolean) {
        if (newDisabled == disabled) {
            "禁用状态未发生变化！当前状态：${if (newDisabled) "已禁用" else "未禁用"}"
            return
        }

        val oldState = currentState
        disabled = newDisabled
        val newMediaState = currentState
        onStateChanged?.invoke(oldState, newMediaState)

        updateImageResource()
    }

    val isMediaOn: Boolean get() = disabled == false && enableState == 1

    fun updateImageResource() {
        val resId = when {
            disabled -> disableResId
            enableState == 1 -> onResId
            else -> offResId
        }
        setImageResource(resId)
    }

    val currentState: MediaViewState
        get() = when {
            disabled -> MediaViewState.DISABLED
            enableState == 1 -> MediaViewState.ENABLED
            else -> MediaViewState.NOT_ENABLED
        }

    fun setOnStateChangedListener(listener: ((MediaViewState, MediaViewState) -> Unit)?) {
        onStateChanged = listener
    }

}
