/*
 * A bottom chat input bar that inflates a layout holding an edit field, a character counter and a
 * send button into this FrameLayout. Each edit refreshes the counter and the send button's enabled
 * state and colour. Sending through the keyboard's send action or the send button passes the text
 * to the callback, clears the field, hides the soft keyboard and hides the bar. The host calls
 * showKeyboard to reveal the bar and setViewHeightChange with the keyboard height to lift the
 * input row, where a height of 0 hides the bar.
 */
package com.sydetra.aiclassroom.live.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.KeyboardUtils
import com.sydetra.aiclassroom.R
import com.sydetra.aiclassroom.skin.SkinManager

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * @des 底部输入聊天框
 */
class InputKeyboardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    private var editText: EditText? = null
    private var wordCountView: TextView? = null
    private var sendView: TextView? = null
    /**
     * Used both as the counter's denominator and as the LengthFilter cap that showKeyboard
     * installs.
     */
    private var maxLength: Int = 20
    private var inputView: View? = null
    /**
     * Stays null until setSendCallBack is called; a send without it still clears the field and
     * hides the bar.
     */
    private var sendCallBack: ((text: String) -> Unit)? = null

    init {
        initViews()
    }

    private fun initViews() {
        val rootView = View.inflate(context, R.layout.ds_view_im_keyboard, null)
        editText = rootView.findViewById(R.id.mImEditText)
        wordCountView = rootView.findViewById(R.id.mTvWordNumber)
        sendView = rootView.findViewById(R.id.mTvSend)
        inputView = rootView.findViewById(R.id.mRelativeLayoutInputView)
        addListeners()
        addView(rootView)
    }

    @SuppressLint("SetTextI18n")
    private fun addListeners() {
        editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // Counts the characters of the whole current text, so typing "hi" gives 2 and
                // shows "2/20" with the default cap.
                val wordNum = editText?.text.toString().length
                sendView?.isEnabled = wordNum > 0
                if (wordNum > 0) {
                    sendView?.isEnabled = true
                    // The enabled text colour depends on the math skin, while the disabled colour
                    // is always white.
                    sendView?.setTextColor(ContextCompat.getColor(context, if (SkinManager.isMathSkin()) R.color.ds_color_333333 else R.color.ds_white))
                } else {
                    sendView?.isEnabled = false
                    sendView?.setTextColor(ContextCompat.getColor(context, R.color.ds_white))
                }
                wordCountView?.text = "$wordNum/$maxLength"
            }
        })
        editText?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                //send
                val input = editText?.text.toString()
                // On empty input the send action is still consumed by returning true, but nothing
                // is sent and the bar stays visible.
                if (!TextUtils.isEmpty(input)) {
                    sendCallBack?.invoke(input)
                    editText?.setText("")
                    editText?.let { KeyboardUtils.hideSoftInput(it) }
                    visibility = View.GONE
                }
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        sendView?.setOnClickListener {
            val input = editText?.text.toString()
            if (!TextUtils.isEmpty(input)) {
                sendCallBack?.invoke(input)
                editText?.setText("")
                editText?.let { KeyboardUtils.hideSoftInput(it) }
                visibility = View.GONE
            }
        }
        // Only clicks that reach this frame itself, and not a child that handles them, hide the
        // bar and the keyboard.
        setOnClickListener {
            visibility = View.GONE
            editText?.let { KeyboardUtils.hideSoftInput(it) }
        }

    }

    /**
     * The counter text updates on the next edit; the input cap applies from the next showKeyboard.
     */
    fun setMaxLength(maxLength: Int) {
        this.maxLength = maxLength
    }

    fun setSendCallBack(sendCallBack: (text: String) -> Unit) {
        this.sendCallBack = sendCallBack
    }

    fun setViewHeightChange(keyboardHeight: Int) {
        if (keyboardHeight == 0) {
            //关闭
            visibility = View.GONE
            return
        }
        //打开
        inputView?.let {
            // The cast requires the input row's layout params to be RelativeLayout.LayoutParams,
            // or it throws ClassCastException.
            val layoutParams = it.layoutParams as RelativeLayout.LayoutParams
            // The margin equals the keyboard height, so a height of 800 lifts the input row 800 px
            // above the bottom edge.
            layoutParams.bottomMargin = keyboardHeight
            it.layoutParams = layoutParams
        }
    }

    fun showKeyboard() {
        (context as? AppCompatActivity)?.lifecycleScope?.launch {
            // The keyboard is requested at once, but the bar only appears after 150 ms. This
            // coroutine runs only when the context is an AppCompatActivity and ends with that
            // activity's lifecycle.
            delay(150L)
            visibility = View.VISIBLE
        }
        // The filter is rebuilt on every call, which is why a new setMaxLength value applies from
        // the next showKeyboard.
        editText?.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        editText?.requestFocus()
        editText?.let { KeyboardUtils.showSoftInput(it) }
    }
}
