/*
 * Overlay input bar for chat messages, with an edit field, a character counter and a send button.
 * It hides itself on send, on a background tap, or when told the keyboard has closed. Construction
 * inflates the layout and wires the listeners. showKeyboard applies the length limit, focuses the
 * field and reveals the view after a short delay. Typed text updates the counter and the send
 * button, and a send goes through sendMessage to the callback set by setSendCallBack.
 */
package com.tellatec.livenew.im.widget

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
import com.tellatec.livenew.R
import com.tellatec.livenew.im.extensions.viewScope
import com.tellatec.livenew.im.manager.IMConfig
import app.core.KeyboardUtils2 as KeyboardUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InputKeyboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private var inputEditText: EditText? = null // 输入框
    private var wordNumberView: TextView? = null // 字数显示控件
    private var sendView: TextView? = null // 发送按钮
    private var inputLayout: View? = null // 输入框容器
    private var sendCallback: ((String) -> Unit)? = null

    /**
     * The view fields are declared above this block, so their null initializers run first and init
     * then fills them; moving init above them would reset the fields to null.
     */
    init {
        initView()
    }

    @SuppressLint("SetTextI18n")
    private fun setListeners() {
        inputEditText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The counter shows the current length over the configured limit, e.g. 12
                // characters with a limit of 100 reads "12/100", and sending is enabled only for
                // non-empty text.
                val length = inputEditText?.text.toString().length
                sendView?.isEnabled = (length > 0)
                wordNumberView?.text = "$length/${IMConfig.maxLength()}"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // Only the IME send action is consumed; other actions return false and keep their default
        // handling.
        inputEditText?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendMessage(inputEditText?.text.toString())
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        sendView?.setOnClickListener {
            sendMessage(inputEditText?.text.toString())
        }

        // 背景点击时，隐藏键盘
        this.setOnClickListener {
            // Hides the whole overlay together with the soft keyboard.
            this.visibility = View.GONE
            KeyboardUtils.hideSoftInput(context, inputEditText)
        }
    }

    private fun initView() {
        val rootView =
            FrameLayout.inflate(context, R.layout.view_im_keyboard, null)
        inputEditText = rootView.findViewById(R.id.mImEditText)
        wordNumberView = rootView.findViewById(R.id.mTvWordNumber)
        sendView = rootView.findViewById(R.id.mTvSend)
        inputLayout = rootView.findViewById(R.id.mRelativeLayoutInputView)
        setListeners()
        addView(rootView)
    }

    /**
     * 隐藏键盘
     */
    fun hideIfVisible(): Boolean {
        if (this.visibility == View.VISIBLE) {
            this.visibility = View.GONE
            return true
        }
        return false
    }

    /**
     * Empty text is ignored and nothing changes. Otherwise the callback gets the text first, then
     * clearing the field runs the watcher again, which resets the counter to 0 and disables send,
     * before the keyboard and view are hidden.
     */
    private fun sendMessage(messageText: String) {
        if (TextUtils.isEmpty(messageText)) {
            return
        }
        sendCallback?.invoke(messageText)
        inputEditText?.setText("")
        KeyboardUtils.hideSoftInput(context, inputEditText)
        this.visibility = View.GONE
    }

    fun showKeyboard() {
        // The view turns visible 150 ms later, while the focus and soft-input request below happen
        // at once.
        viewScope(this).launch {
            delay(150)
            this@InputKeyboardView.visibility = View.VISIBLE
        }
        // Replaces any filters already set on the field with a single cap of IMConfig.maxLength(),
        // reapplied each time this runs.
        val filters = arrayOfNulls<InputFilter>(1)
        val lengthFilter = InputFilter.LengthFilter(IMConfig.maxLength())
        filters[0] = lengthFilter
        inputEditText?.filters = filters as Array<out InputFilter>
        inputEditText?.requestFocus()
        // 键盘弹起
        KeyboardUtils.showSoftInput(context, inputEditText)
    }


    fun setSendCallBack(sendCallBack: (String) -> Unit) {
        this.sendCallback = sendCallBack
    }

    /**
     *
     * 键盘弹起时 [keyboardHeight] 为键盘高度，关闭时为0
     */
    fun setViewHeightChange(keyboardHeight: Int) {
        if (keyboardHeight == 0) {
            this.visibility = View.GONE
            return
        }
        inputLayout?.let {
            // The container's parent must give it RelativeLayout params, or this cast throws; a
            // keyboard height of 800 sets a bottom margin of 800.
            val layoutParams = it.layoutParams as RelativeLayout.LayoutParams
            layoutParams.bottomMargin = keyboardHeight
            it.layoutParams = layoutParams
        }
    }
}
