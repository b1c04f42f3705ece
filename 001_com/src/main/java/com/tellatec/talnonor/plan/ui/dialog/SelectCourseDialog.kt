/*
 * Dialog that shows a PlanSelectCourseView for the given course response, or an empty-state panel
 * when the response is null, and reports confirm or close to a listener. The confirm button starts
 * disabled and follows the course view's selectCountCallback, enabled only while the reported
 * count is non-zero. Both buttons notify the listener and then dismiss; back and outside taps do
 * not cancel.
 */
package com.tellatec.talnonor.plan.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import analytics.DeviceInfo
import app.core.AppHolder
import core.dpToPx
import core.screenWidth
import com.tellatec.helper.setRoundCorners
import com.tellatec.helper.toPixels
import com.tellatec.helper.setVisible
import com.tellatec.talnonor.R
import com.tellatec.talnonor.plan.data.model.SelectCourseResponse
import com.tellatec.talnonor.plan.ui.PlanDataListener
import com.tellatec.talnonor.plan.ui.view.PlanSelectCourseView
import com.tellatec.uicomponent.dialog.DDialog

class SelectCourseDialog(context: Context, private val response: SelectCourseResponse?) :
    DDialog<SelectCourseDialog>(
        context
    ) {

    private var courseView: PlanSelectCourseView? = null
    private var confirmButton: TextView? = null

    private var clickListener: PlanDataListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.select_course_dialog)
        initViews()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun onStart() {
        val outMetrics = window
        if (outMetrics != null) {
            // Width is DeviceInfo.tabletWidth, or DeviceInfo.maxBitmapSize on tablets; the height
            // wraps the content.
            var dialogWidth = DeviceInfo.tabletWidth
            if (DeviceInfo.isTablet(context)) {
                dialogWidth = DeviceInfo.maxBitmapSize
            }
            window?.setGravity(Gravity.CENTER)
            window?.setLayout(
                dialogWidth,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }

        super.onStart()
    }

    private fun initViews() {
        // With no response, the empty panel is shown with rounded corners and a 23dp top margin on
        // its text. The course view below is still sized but receives no data, so confirm stays
        // disabled.
        if (response == null) {
            // 空状态
            findViewById<View?>(R.id.include_empty)?.setVisible()
            // 处理圆角
            findViewById<View?>(R.id.fl_include_bg)?.setRoundCorners(24f.toPixels())
            findViewById<View>(R.id.include_empty).findViewById<View>(R.id.ll_root_empty)
                ?.setOnClickListener { onEmptyClick(it) }

            findViewById<View>(R.id.include_empty).findViewById<TextView>(R.id.tv_empty_name)?.apply {
                text = "请先购课再制定学习计划"
            }
            (findViewById<View>(R.id.include_empty)
                .findViewById<TextView>(R.id.tv_empty_name)?.layoutParams as LinearLayout.LayoutParams).setMargins(
                0, 23f.toPixels(), 0, 0
            )

        }

        confirmButton = findViewById<View>(R.id.select_course_dialog_confirm)
            .findViewById(R.id.common_round_btn)
        confirmButton?.text = "确认"
        confirmButton?.isEnabled = false
        confirmButton?.setOnClickListener { onConfirmClick(it) }
        findViewById<View>(R.id.select_course_dialog_close).setOnClickListener { onCloseClick(it) }

        courseView = findViewById(R.id.select_course_view)
        // Non-tablets get a 330dp course view when 388 divided by screenWidth falls below
        // 0.4330357, and 388dp otherwise. For example, a screenWidth of 1080 gives about 0.359, so
        // a phone uses 330dp.
        val ratio = 388f / screenWidth
        var height = 388f.dpToPx
        if (ratio < 0.4330357f) {
            if (!DeviceInfo.isTablet(AppHolder.getInstance().app)) {
                height = 330f.dpToPx
            }
        }
        courseView?.run {
            val params = layoutParams
            params?.height = height
            layoutParams = params
        }

        response?.run {
            courseView?.setData(this, true)
        }

        courseView?.selectCountCallback = {
            confirmButton?.isEnabled = it != 0
        }
    }

    private fun onEmptyClick(view: View) {

    }

    /**
     * Passes null to onSubmit, so the chosen courses are not handed over by this dialog, then
     * dismisses.
     */
    private fun onConfirmClick(view: View) {
        clickListener?.onSubmit(null)
        dismiss()
    }

    private fun onCloseClick(view: View) {
        clickListener?.onComplete()
        dismiss()
    }

    fun setClickListener(clickListener: PlanDataListener) {
        this.clickListener = clickListener
    }
}
