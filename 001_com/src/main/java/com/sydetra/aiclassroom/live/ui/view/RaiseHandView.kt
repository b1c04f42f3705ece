/*
 * A raise-hand button that turns a tap into a request. A tap on a raised hand asks to lower it.
 * Otherwise, once microphone permission is granted and a cooldown has passed, the tap asks to
 * raise the hand, and either wish is reported through onRaiseHandClickListener. The tap does not
 * change the shown state: the view disables itself until updateRaisedState reports the confirmed
 * state, which re-enables it and switches icon margins, text and background. Lowering records the
 * time that the next raise is measured against.
 */
package com.sydetra.aiclassroom.live.ui.view

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.databinding.RaiseHandBinding
import app.classroom.util.ToastHelper
import com.blankj.utilcode.util.AppUtils
import com.sydetra.aiclassroom.R
import com.sydetra.aiclassroom.live.ui.dialog.PermissionSettingDialog
import com.sydetra.aiclassroom.live.ui.dialog.PermissionTipsDialog
import permission.request.PermissionRequester

class RaiseHandView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: RaiseHandBinding? = RaiseHandBinding.inflate(LayoutInflater.from(context), this)

    private var raised: Boolean = false

    /**
     * Seconds since boot (elapsedRealtime divided by 1000) at which the hand was last shown as
     * lowered.
     */
    var lastRaiseTime: Long = 0

    /**
     * The unit is seconds, matching the elapsedRealtime / 1000 values it is compared with.
     */
    private var interval = 30 // 举手最短间隔时间

    init {
        setBackgroundResource(R.drawable.ds_bg_raise_hand_unclick)
        setOnClickListener {
            toggleRaiseHand()
        }
    }

    var onRaiseHandClickListener: ((isRaised: Boolean) -> Unit)? = null

    fun setInterval(interval: Int) {
        this.interval = interval
    }

    private fun toggleRaiseHand() {
        if (raised) {
            // Stays disabled until updateRaisedState answers, so repeated taps do not send
            // repeated requests.
            isEnabled = false
            onRaiseHandClickListener?.invoke(false) ?: return
        } else {
            // Raising needs RECORD_AUDIO; the context must be a FragmentActivity, or the cast
            // throws.
            PermissionRequester.from(context as FragmentActivity)
                .permissions(Manifest.permission.RECORD_AUDIO)
                .explainBeforeRequest()
                .onExplainReason { requester: permission.request.ExplainScope, deniedList: List<String>, doNotAskAgain: Boolean ->
                    if (doNotAskAgain) {
                        // The reason dialog is shown only when the user chose not to be asked
                        // again.
                        requester.showReasonDialog(PermissionTipsDialog(context as FragmentActivity, "是否允许${AppUtils.getAppName()}申请麦克风权限用于连麦", deniedList))
                    }
                }
                .onForwardToSettings { requester: permission.request.ForwardScope, deniedList: List<String> ->
                    requester.showSettingsDialog(
                        PermissionSettingDialog(
                            context as FragmentActivity,
                            "${AppUtils.getAppName()}App申请麦克风权限用于连麦，需要您在设置页面打开麦克风权限",
                            deniedList
                        )
                    )
                }
                .request { allGranted: Boolean, grantedList: List<String?>, deniedList: List<String?> ->
                    if (allGranted) {
                        // With the default interval of 30, a hand lowered at 100 s gives 20 < 30
                        // on a tap at 120 s, so the toast is shown. A tap at 130 s gives 30, which
                        // passes. If permission is not fully granted, nothing happens.
                        val currentTime: Long = SystemClock.elapsedRealtime() / 1000
                        if (currentTime - lastRaiseTime < interval) {
                            // 操作距离上次时间小于间隔时间，提示“操作太频繁，一会儿再试哦”信息
                            ToastHelper.showToast("操作太频繁，一会儿再试哦", 0, 3)
                            return@request
                        }

                        isEnabled = false
                        onRaiseHandClickListener?.invoke(true) ?: return@request
                    }
                }
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateRaisedState(isRaised: Boolean) {
        // Always re-enables the view, even when the state is unchanged, ending the wait started by
        // a tap.
        isEnabled = true
        // Margins, text and background are touched only on an actual change.
        if (raised != isRaised) {
            raised = isRaised
            if (isRaised) {
                // 已举手状态下
                val raiseHandParams = binding?.icon?.layoutParams as? LayoutParams
                raiseHandParams?.topMargin = resources.getDimensionPixelSize(R.dimen.raised_hand_icon_top_margin)
                binding?.icon?.layoutParams = raiseHandParams
                val textParams = binding?.text?.layoutParams as? LayoutParams
                textParams?.bottomMargin = resources.getDimensionPixelSize(R.dimen.raised_hand_text_bottom_margin)
                binding?.text?.layoutParams = textParams
                binding?.text?.text = "已举手\n等待老师连线"
                setBackgroundResource(R.drawable.ds_bg_raise_hand_clicked)
            } else {
                // 未举手状态下
                val raiseHandParams = binding?.icon?.layoutParams as? LayoutParams
                raiseHandParams?.topMargin = resources.getDimensionPixelSize(R.dimen.not_raise_hand_icon_top_margin)
                binding?.icon?.layoutParams = raiseHandParams
                val textParams = binding?.text?.layoutParams as? LayoutParams
                textParams?.bottomMargin = resources.getDimensionPixelSize(R.dimen.not_raise_hand_text_bottom_margin)
                binding?.text?.layoutParams = textParams
                binding?.text?.text = "举手"
                setBackgroundResource(R.drawable.ds_bg_raise_hand_unclick)
                // Starts the cooldown from the moment the lowered state is shown.
                lastRaiseTime = SystemClock.elapsedRealtime() / 1000
            }
        }
    }
}
