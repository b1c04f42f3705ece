/*
 * A two-button exit dialog whose button labels come from the constructor. The left button reports
 * onCancel with a null map and the right button reports onConfirm, and both then dismiss the
 * dialog. onCreate inflates the layout, wires the buttons through initViews, and lets the back key
 * or an outside touch close the dialog. That kind of close calls neither callback here. onStart
 * centres the window and sets its width before the superclass start runs.
 */
package com.tellatec.videobusiness.audio.view

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import analytics.DeviceInfo
import com.tellatec.uicomponent.dialog.DDialog
import com.tellatec.videobusiness.R

/**
 * 退出离开课程弹框
 */
class AudioExitDialog(context: Context, leftString: String, rightString: String) :
    DDialog<AudioExitDialog>(context) {

    private val leftText = leftString
    private val rightText = rightString

    /**
     * With no listener set, both buttons only dismiss the dialog.
     */
    var listener: AudioExitDialog.ClickListener? = null

    interface ClickListener {
        fun onConfirm()
        fun onCancel(map: HashMap<String, String>? /* = java.util.HashMap<kotlin.String, kotlin.String>? */)
    }

    fun setClickListener(clickListener: AudioExitDialog.ClickListener) {
        listener = clickListener
    }

    private fun onLeftClick(view: View) {
        listener?.onCancel(null)
        dismiss()
    }

    private fun onRightClick(view: View) {
        listener?.onConfirm()
        dismiss()
    }

    /**
     * Must run after setContentView, because both lookups need the inflated audio_exit_dialog
     * layout.
     */
    fun initViews() {
        findViewById<TextView>(R.id.audio_exit_dialog_left).apply {
            text = leftText
            setOnClickListener { onLeftClick(it) }
        }
        findViewById<TextView>(R.id.audio_exit_dialog_right).apply {
            text = rightText
            setOnClickListener { onRightClick(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.audio_exit_dialog)
        initViews()
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    // 设置居中
    override fun onStart() {
        val window = window
        // A null window leaves the size and position at the dialog defaults.
        if (window != null) {
            val helper = DeviceInfo.helper
            // The width is helper.tabletWidth, and maxBitmapSize replaces it only when isTablet is
            // true. The height always wraps the content.
            var width: Int = helper.tabletWidth
            if (helper.isTablet(context)) {
                width = helper.maxBitmapSize
            }
            window.setGravity(Gravity.CENTER)
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        super.onStart()
    }

}
