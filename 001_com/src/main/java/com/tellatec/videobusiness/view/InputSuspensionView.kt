/*
 * Floating text-input overlay for video playback. Construction inflates the layout, rounds corners
 * and wires listeners once; showInput then sets the mode, hint and extra params and opens the soft
 * keyboard. onKeyboardChanged, fed keyboard heights by a caller, pins the input bar just above the
 * keyboard, and when the keyboard closes it clears and hides the overlay and dispatches an event.
 * Submitting, by button or IME send, packs either the option bean or raw text into an ordered map
 * for EventDispatcher, while the left button toggles the shared VideoPlayerManager.
 */
package com.tellatec.videobusiness.view

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener

import com.component.videoplayer.manager.VideoPlayerManager
import com.tellatec.helper.setGone
import com.tellatec.helper.setRoundCorners
import com.tellatec.helper.toPixels
import com.tellatec.helper.setVisible
import com.tellatec.videobusiness.R
import com.tellatec.videobusiness.aiu.data.model.aiu.OptionListBean

import app.core.KeyboardUtils2
import app.core.Logger
import component.toolkit.utils.ScreenUtils
import app.core.ToastUtils2

import component.event.EventDispatcher

import app.event.EventMessage

import java.util.LinkedHashMap

class InputSuspensionView : FrameLayout {

    private lateinit var wordNumberTv: TextView
    private lateinit var leftTv: TextView
    private lateinit var etInput: EditText
    private lateinit var topView: View
    private lateinit var commitTv: TextView
    /**
     * 1 时提交 inputBean，其他值提交 inputContent
     */
    private var inputType = 1
    private var otherParams: Map<String, Any>? = null
    /**
     * While true, submitInput only shows a "thinking" toast and dispatches nothing; this class
     * never resets it.
     */
    var aiReplyMsg = false
    /**
     * Last keyboard height applied to the bar, so repeated reports of the same height skip
     * relayout.
     */
    private var typewritingHeight = 0
    private lateinit var mTeacherSpeak: FrameLayout

    /**
     * The context is force-unwrapped, so a null context throws before anything is inflated.
     */
    constructor(context: Context?) : super(context!!) {
        initViews()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(
        context!!, attrs
    ) {
        initViews()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!, attrs, defStyleAttr
    ) {
        initViews()
    }

    fun initViews() {
        val rootView = inflate(context, R.layout.view_aiu_input_top_view, null)
        wordNumberTv = rootView.findViewById<TextView>(R.id.top_view_word_number)
        leftTv = rootView.findViewById<TextView>(R.id.top_view_left_tv)
        etInput = rootView.findViewById<EditText>(R.id.top_view_et)
        topView = rootView.findViewById<View>(R.id.top_ll)
        commitTv = rootView.findViewById<TextView>(R.id.top_view_commit_tv)
        mTeacherSpeak = rootView.findViewById<FrameLayout>(R.id.mTeacherSpeak)

        // 设置统一圆角
        applyCornerRadius()
        bindListeners()
        addView(rootView)
    }

    fun applyCornerRadius() {
        leftTv.setRoundCorners(3f.toPixels())
        etInput.setRoundCorners(3f.toPixels())
    }

    fun bindListeners() {
        setOnClickListener {
            KeyboardUtils2.hideSoftInput(context, etInput)
        }
        // 继续/暂停按钮
        leftTv.setOnClickListener {
            val videoPlayerManager = VideoPlayerManager
            // The label names the next action: pausing shows "continue", resuming shows "pause".
            if (videoPlayerManager.isPlaying() == true) {
                leftTv.text = "继续"
                videoPlayerManager.pause()
            } else {
                leftTv.text = "暂停"
                videoPlayerManager.play()
            }
        }

        commitTv.setOnClickListener { submitInput() }

        etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // For example 19 characters shows a gray "19" and 20 shows a red "20"; the text
                // itself is never truncated here.
                val length = etInput.text.toString().length
                if (length >= 20) {
                    wordNumberTv.setTextColor(Color.RED)
                } else {
                    wordNumberTv.setTextColor(Color.parseColor("#D7D7D7"))
                }
                wordNumberTv.setText(length.toString())
            }
        })

        // Only the send action is consumed; other actions return false so default handling
        // continues.
        etInput.setOnEditorActionListener(OnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                submitInput()
                return@OnEditorActionListener true
            }
            false
        })
    }

    fun submitInput() {
        // Trimming makes whitespace-only input count as empty.
        val inputContent = etInput.text.toString().trim()
        if (TextUtils.isEmpty(inputContent)) {
            ToastUtils2.showToast("请输入内容")
            return
        }

        // The LinkedHashMap keeps insertion order, and inputType is stored as a String.
        val datas: MutableMap<String, Any?> = LinkedHashMap()
        datas["inputType"] = inputType.toString()
        if (inputType == 1) {
            // The bean is changed in place and sent as-is, so every holder of it sees the new
            // user_response, even if the busy check below then blocks dispatch.
            val inputBean = otherParams!!["inputBean"] as OptionListBean
            inputBean.user_response = inputContent
            datas["inputBean"] = inputBean
        } else {
            datas["inputContent"] = inputContent.toString()
        }
        if (aiReplyMsg) {
            ToastUtils2.showToast("AI老师正在思考你的问题...")
            return
        }
        EventDispatcher.getInstance().dispatch(
            EventMessage(
                1048656,
                datas,
            )
        )
        // Reached only after a dispatch; the early returns leave the keyboard open.
        KeyboardUtils2.hideSoftInput(context, etInput)
    }

    fun showInput(
        mInputType: Int,
        mOtherParams: Map<String, Any>? = null,
        width: Int? = 0,
        blackEdgeWidth: Int? = 0
    ) {
        // The width arguments are force-unwrapped, so an explicit null throws, while the default 0
        // passes.
        if (mInputType == 1) {
            etInput.hint = "我来说说"
            setInputWidth(mOtherParams, width!!, blackEdgeWidth!!)
        } else {
            etInput.hint = "举手发言"
            mTeacherSpeak.setGone()
        }
        Logger.e("调起输入法")

        // Stored before the keyboard opens, so the next submit uses this call's mode and params.
        otherParams = mOtherParams
        inputType = mInputType

        setVisible()
        etInput.requestFocus()
        KeyboardUtils2.showSoftInput(context, etInput)
    }

    /**
     * Syncs the label with playback that may have changed while the overlay was hidden.
     */
    fun updatePlayButtonText() {
        val videoPlayerManager = VideoPlayerManager
        if (videoPlayerManager.isPlaying() == true) {
            leftTv.text = "暂停"
        } else {
            leftTv.text = "继续"
        }
    }

    fun setInputWidth(mOtherParams: Map<String, Any>?, width: Int, blackEdgeWidth: Int) {
    }

    fun onKeyboardChanged(height: Int, isHide: Boolean, flRightView: View) {
        // A hide report while already gone needs no work.
        if (GONE == visibility && isHide) {
            return
        }
        if (typewritingHeight != height && height > 0) {
            typewritingHeight = height
            // 输入框顶部对齐到软键盘上方
            val layoutParams = topView.layoutParams as RelativeLayout.LayoutParams
            // Top margin is screen height minus keyboard height minus 44dp; with a 2000 px screen,
            // an 800 px keyboard and density 3, that is 2000 - 800 - 132 = 1068, leaving a 132 px
            // band. topView's parent must be a RelativeLayout or the cast throws.
            layoutParams.setMargins(0, ScreenUtils.getScreenHeight() - height - 44f.toPixels(), 0, 0)
            topView.layoutParams = layoutParams

            topView.setVisible()
            etInput.requestFocus()
        }
        // Already visible with the keyboard up, so nothing more is needed.
        if (VISIBLE == visibility && !isHide) {
            return
        }

        if (isHide) {
            // Clearing the text resets the counter through the watcher, so the next open starts
            // empty.
            etInput.setText("")
            setGone()
            EventDispatcher.getInstance().dispatch(
                EventMessage(
                    1048645,
                    null,
                )
            )
        } else if (height > 0) {
            this.setVisible()
            etInput.requestFocus()
            updatePlayButtonText()
        }
    }

    private fun setTopOneData(flRightView: View) {
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    companion object
}
