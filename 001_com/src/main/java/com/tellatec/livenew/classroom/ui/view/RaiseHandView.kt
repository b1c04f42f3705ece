/*
 * Renders a raise-hand button and runs the student's request cycle. A tap on an unraised button
 * asks for microphone permission, then checks a cooldown since the hand was last lowered, then
 * disables itself and reports true through onRaiseHandClickListener. A tap on a raised button
 * disables itself and reports false. The view stays disabled until setRaised or unlockAndReset
 * runs, so each change must be confirmed from outside. setRaised owns the visual state and stamps
 * the lowering time that the cooldown reads, while hideRaiseHand and unlockAndReset clear that
 * stamp.
 */
package com.tellatec.livenew.classroom.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.tellatec.livenew.R
import app.permission.PermissionRationaleDialog as PermissionSettingDialog
import com.tellatec.livenew.databinding.LayoutRaiseHandBinding
import app.permission.PermissionRationaleDialog
import app.core.ToastUtils2 as ToastUtil2
import com.permissionx.guolindev.PermissionX

class RaiseHandView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutRaiseHandBinding

    private var raised = false
    /**
     * Whole seconds from SystemClock.elapsedRealtime; 0 makes the cooldown count from device boot
     * instead of from a lowering.
     */
    private var lastRaiseTime = 0L //上次放下举手的时间(秒)
    var onRaiseHandClickListener: ((raise: Boolean) -> Unit)? = null //举手点击事件
    /**
     * Cooldown in seconds, compared against the gap since lastRaiseTime.
     */
    var interval = 30

    init {
        binding = LayoutRaiseHandBinding.inflate(LayoutInflater.from(context), this, true)
        setBackgroundResource(R.drawable.bg_raise_hand_unclick)
        setOnClickListener {
            toggleRaiseHand()
        }
    }

    /**
     * Disabling before invoking the listener stops a second tap from sending a duplicate request
     * while the first is pending.
     */
    fun toggleRaiseHand() {
        if (raised) {
            isEnabled = false
            onRaiseHandClickListener?.invoke(false)
        } else {
            // The hosting context must be a FragmentActivity, or these casts throw
            // ClassCastException.
            PermissionX.init(context as FragmentActivity)
                .permissions("android.permission.RECORD_AUDIO")
                .explainReasonBeforeRequest()
                .onExplainRequestReason { scope, deniedList, beforeRequest ->
                    if (beforeRequest) {
                        // The rationale is shown only before the system prompt, not after a
                        // denial; a permanent denial goes to the settings dialog below instead.
                        scope.showRequestReasonDialog(
                            PermissionRationaleDialog(
                                context as FragmentActivity,
                                "是否允许示例App申请麦克风权限用于上台发言",
                                deniedList
                            )
                        )
                    }
                }
                .onForwardToSettings { scope, deniedList ->
                    scope.showForwardToSettingsDialog(
                        PermissionSettingDialog(
                            context as FragmentActivity,
                            "示例App申请麦克风权限用于上台发言，需要您在设置页面打开麦克风权限",
                            deniedList
                        )
                    )
                }
                .request { allGranted, _, _ ->
                    if (!allGranted) {
                        // Without the permission nothing is reported and the button stays enabled.
                        return@request
                    }
                    //判断时间频率
                    val currentTimeMillis = SystemClock.elapsedRealtime() / 1000
                    // Both values are whole seconds, so this is a gap in seconds: lowered at 1000
                    // and tapped at 1020 gives 20 < 30 and the toast; tapped at 1030 gives 30 and
                    // the raise goes through.
                    val intervalMs = currentTimeMillis - lastRaiseTime
                    if (intervalMs < interval) {
                        ToastUtil2.showToast("操作太频繁，一会儿再试哦")
                        return@request
                    }
                    isEnabled = false
                    onRaiseHandClickListener?.invoke(true)
                }
        }
    }

    fun hideRaiseHand() {
        // setRaised(false) stamps lastRaiseTime when the hand was up, so the reset has to come
        // after it to clear the cooldown.
        setRaised(false)
        visibility = GONE
        lastRaiseTime = 0L //重置举手时间
    }

    fun unlockAndReset() {
        isEnabled = true
        lastRaiseTime = 0L
    }
    /**
     * 是否举手
     */
    @SuppressLint("SetTextI18n")
    fun setRaised(isRaised: Boolean) {
        // Re-enables even when the state is unchanged, which releases the lock set by
        // toggleRaiseHand after a rejected or repeated request.
        isEnabled = true
        if (raised == isRaised) return
        raised = isRaised
        if (isRaised) {
            // The icon and text margins switch between the raised and normal dimensions;
            // reassigning layoutParams makes the change take effect.
            val iconParams = binding.ivRaiseHandIcon.layoutParams as? LayoutParams
            iconParams?.topMargin = resources.getDimensionPixelSize(R.dimen.raised_hand_icon_top_margin)
            binding.ivRaiseHandIcon.layoutParams = iconParams
            val textParams = binding.tvRaiseHandText.layoutParams as? LayoutParams
            textParams?.bottomMargin =
                resources.getDimensionPixelSize(R.dimen.raised_hand_text_bottom_margin)
            binding.tvRaiseHandText.layoutParams = textParams

            binding.tvRaiseHandText.text = "已举手\n等待老师连线"
            setBackgroundResource(R.drawable.bg_raise_hand_clicked)
        } else {
            val iconParams = binding.ivRaiseHandIcon.layoutParams as? LayoutParams
            iconParams?.topMargin =
                resources.getDimensionPixelSize(R.dimen.not_raise_hand_icon_top_margin)
            binding.ivRaiseHandIcon.layoutParams = iconParams
            val textParams = binding.tvRaiseHandText.layoutParams as? LayoutParams
            textParams?.bottomMargin =
                resources.getDimensionPixelSize(R.dimen.not_raise_hand_text_bottom_margin)
            binding.tvRaiseHandText.layoutParams = textParams
            binding.tvRaiseHandText.text = "举手"
            setBackgroundResource(R.drawable.bg_raise_hand_unclick)
            // Only a real change from raised to lowered records this time and starts the cooldown.
            lastRaiseTime = SystemClock.elapsedRealtime() / 1000
        }
    }

}
