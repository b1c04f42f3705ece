/*
 * A bottom control bar for the live player that slides in and out and lets the user toggle full
 * screen, pick a definition and pick a line. Tapping the full-screen icon flips the shared screen
 * state in LineDefinitionManager between MIX and FULL_SCREEN and swaps the icon to match. The
 * definition and line controls each build a new popup on every tap, colour the option that matches
 * the manager's current state, and pass the chosen value to definitionListener or lineListener.
 * popShowListener receives true when a popup is opened and false when it is dismissed.
 */
package com.sydetra.aiclassroom.live.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.classroom.log.ClassroomLogger
import com.sydetra.aiclassroom.R
import com.sydetra.aiclassroom.live.enums.DefinitionState
import com.sydetra.aiclassroom.live.enums.LineState
import com.sydetra.aiclassroom.live.manager.LineDefinitionManager
import com.sydetra.aiclassroom.live.manager.PlayerScreenState

/**
 * Implements LiveOverlayControl by animating translationY. The locked flag is only stored and
 * returned here; nothing in this class reads it to block show or hide.
 */
class LiveBottomControllerLayout : RelativeLayout, LiveOverlayControl {
    var fullScreenButton: ImageView? = null

    /**
     * 显示清晰度
     */
    var definitionText: TextView? = null

    /**
     * 线路选择
     */
    var lineText: TextView? = null

    /**
     * Arrow next to the definition text. It points up while the definition popup is open and is
     * set back to the down arrow when either popup is dismissed.
     */
    var definitionOptionsButton: ImageView? = null
    /**
     * Receives the option picked in the definition popup. This class does not write the choice
     * back to LineDefinitionManager, so the highlighted option changes only once something else
     * updates definitionState.
     */
    var definitionListener: ((DefinitionState) -> Unit)? = null
    var lineListener: ((LineState) -> Unit)? = null
    /**
     * Called with true when a popup is about to open and with false from the popup's dismiss
     * listener.
     */
    var popShowListener: ((Boolean) -> Unit)? = null

    private var locked = false


    /**
     * Every constructor calls initView, so the child lookups are filled however the view is
     * created.
     */
    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(
        context: Context, attrs: AttributeSet, defStyle: Int
    ) : super(context, attrs, defStyle) {
        initView(context)
    }

    override fun show() {
        animate().translationY(0f).start()
    }

    override fun hide() {
        // Slides the bar down by its measured height minus 3, which leaves a 3-pixel strip on
        // screen. Before the first measure, measuredHeight is 0, so the bar moves up by 3 pixels
        // instead.
        animate().translationY((measuredHeight - 3).toFloat()).start()
    }

    override fun isLocked(): Boolean {
        return locked
    }

    override fun setLocked(locked: Boolean) {
        this.locked = locked
    }

    /**
     * These setters do the same as assigning the public properties directly. Passing null removes
     * the callback.
     */
    fun setDefinitionChangedListener(listener: ((DefinitionState) -> Unit)?) {
        definitionListener = listener
    }

    fun setLineChangedListener(listener: ((LineState) -> Unit)?) {
        lineListener = listener
    }

    fun setPopShowChangeListener(listener: ((Boolean) -> Unit)?) {
        popShowListener = listener
    }


    fun initView(context: Context) {
        // Inflating with attachToRoot set to true makes the layout's views children of this bar,
        // so the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.ds_layout_live_bottom_controller, this, true)
        setBackgroundResource(R.drawable.ds_bg_bottom_controller_layout)

        // 全屏按钮
        fullScreenButton = findViewById(R.id.iv_live_bottomController_fullScreenBtn)
        fullScreenButton?.setOnClickListener {
            val currentScreenState = LineDefinitionManager.screenState
            val dstScreenState =
                if (currentScreenState == PlayerScreenState.MIX) {
                    PlayerScreenState.FULL_SCREEN
                }else {
                    PlayerScreenState.MIX
                }

            // The change is dispatched with the old and new states before screenState is
            // overwritten, so the manager still holds the previous state during this call.
            LineDefinitionManager.dispatchScreenStateChanged(
                currentScreenState, dstScreenState
            )
            LineDefinitionManager.screenState = dstScreenState
            // The icon shows the target state: the whole icon in MIX and the small icon in full
            // screen.
            when(dstScreenState) {
                PlayerScreenState.MIX -> fullScreenButton?.setImageResource(R.drawable.ds_icon_bottom_whole)
                PlayerScreenState.FULL_SCREEN -> fullScreenButton?.setImageResource(R.drawable.ds_icon_bottom_small)
                else-> {}
            }
        }

        // 清晰度
        definitionText = findViewById(R.id.tv_live_bottomController_definition)
        // The label and the arrow button below have identical handlers, so tapping either one
        // opens the same popup.
        definitionText?.setOnClickListener { v ->
            ClassroomLogger.logRtcEvent("点击切换清晰度按钮", "info")
            popShowListener?.invoke(true)
            definitionOptionsButton?.setImageResource(R.drawable.ds_icon_arrow_up)
            showDefinitionPopup()
        }

        definitionOptionsButton = findViewById(R.id.iv_live_bottomController_definitionOptions)
        definitionOptionsButton?.setOnClickListener {
            ClassroomLogger.logRtcEvent("点击切换清晰度按钮", "info")
            popShowListener?.invoke(true)
            definitionOptionsButton?.setImageResource(R.drawable.ds_icon_arrow_up)
            showDefinitionPopup()
        }

        // 线路选择按钮
        lineText = findViewById(R.id.tv_live_bottomController_line)
        lineText?.setOnClickListener {
            ClassroomLogger.logRtcEvent("点击切换线路按钮", "info")
            popShowListener?.invoke(true)
            showLinePopup()
        }
    }

    /**
     * States other than HIGH, STANDARD and AUTO return early and leave the current label
     * unchanged.
     */
    fun updateDefinitionText(definitionState: DefinitionState) {
        val text = when (definitionState) {
            DefinitionState.HIGH -> "高清"
            DefinitionState.STANDARD -> "标清"
            DefinitionState.AUTO -> "自动"
            else -> return
        }
        definitionText?.text = text
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops a slide animation that is still running, so it does not keep going after the view
        // has left the window.
        animate().cancel()
    }

    fun showDefinitionPopup() {
        // A new content view and PopupWindow are built on every call. No reference to the previous
        // popup is kept.
        val contentView = LayoutInflater.from(context).inflate(R.layout.ds_pop_definition_selector, null)
        val popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            // A non-null background, together with outside touch and focus, lets a tap outside the
            // popup or the back key dismiss it. Dismissing fires the dismiss listener set below.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isOutsideTouchable = true
            isFocusable = true
        }
        val location = IntArray(2)
        definitionOptionsButton?.getLocationOnScreen(location)
        val btnLocation = location[0]
        val yOffset = location[1]
        // The x position is the button's centre minus 30dp. Example: a button at x = 200 px and 40
        // px wide, on a density-2 screen, gives 20 + 200 - 60 = 160 px. If the button is null, the
        // location stays {0, 0} and the width counts as 0.
        val xOffset = (definitionOptionsButton?.measuredWidth ?: 0) / 2 + btnLocation - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, resources.displayMetrics).toInt()

        // The popup's top is placed 130dp above the button's top edge on screen, so the popup
        // opens upward over the bar.
        popupWindow.showAtLocation(definitionOptionsButton, Gravity.NO_GRAVITY, xOffset, yOffset - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 130f, resources.displayMetrics).toInt())
        popupWindow.setOnDismissListener {
            definitionOptionsButton?.setImageResource(R.drawable.ds_icon_arrow_down)
            popShowListener?.invoke(false)
        }

        // The current state is read once, so the highlight shows the state at the moment the popup
        // opened.
        val currentDefinition = LineDefinitionManager.definitionState
        // Each option logs its message, then dismisses the popup (which runs the dismiss
        // listener), and finally reports the choice.
        val definitionClickListener: (DefinitionState, String) -> Unit = { definition, message ->
            ClassroomLogger.logRtcEvent(message, "info")
            popupWindow.dismiss()
            definitionListener?.invoke(definition)
        }

        contentView.findViewById<TextView>(R.id.btn_definition_high).apply {
            setTextColor(ContextCompat.getColor(context, if (DefinitionState.HIGH == currentDefinition) R.color.ds_text_option_selected else R.color.ds_text_option_unselect))
            setOnClickListener { definitionClickListener(DefinitionState.HIGH, "选择高清") }
        }

        contentView.findViewById<TextView>(R.id.btn_definition_low).apply {
            setTextColor(ContextCompat.getColor(context, if (DefinitionState.STANDARD == currentDefinition) R.color.ds_text_option_selected else R.color.ds_text_option_unselect))
            setOnClickListener { definitionClickListener(DefinitionState.STANDARD, "选择标清") }
        }

        contentView.findViewById<TextView>(R.id.btn_definition_auto).apply {
            setTextColor(ContextCompat.getColor(context, if (DefinitionState.AUTO == currentDefinition) R.color.ds_text_option_selected else R.color.ds_text_option_unselect))
            setOnClickListener { definitionClickListener(DefinitionState.AUTO, "选择自动") }
        }
    }

    /**
     * Follows the same pattern as the definition popup, with four line options checked against
     * LineDefinitionManager.lineState.
     */
    fun showLinePopup() {
        val contentView = LayoutInflater.from(context).inflate(R.layout.ds_pop_line_selector, null)
        val popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isOutsideTouchable = true
            isFocusable = true
        }
        val location = IntArray(2)
        lineText?.getLocationOnScreen(location)
        val btnLocation = location[0]
        val yOffset = location[1]

        // The popup's left edge lines up with the line text's left edge, and its top is 170dp
        // above the line text's top.
        popupWindow.showAtLocation(definitionOptionsButton, Gravity.NO_GRAVITY, btnLocation, yOffset - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 170f, resources.displayMetrics).toInt())
        popupWindow.setOnDismissListener {
            definitionOptionsButton?.setImageResource(R.drawable.ds_icon_arrow_down)
            popShowListener?.invoke(false)
        }

        val currentLine = LineDefinitionManager.lineState
        val lineClickListener: (LineState, String) -> Unit = { line, message ->
            ClassroomLogger.logRtcEvent(message, "info")
            popupWindow.dismiss()
            lineListener?.invoke(line)
        }

        contentView.findViewById<TextView>(R.id.btn_line_auto).apply {
            setTextColor(ContextCompat.getColor(context, if (LineState.AUTO == currentLine) R.color.ds_text_option_selected else R.color.ds_text_option_unselect))
            setOnClickListener { lineClickListener(LineState.AUTO, "选择：智能检测") }
        }

        contentView.findViewById<TextView>(R.id.btn_line_1).apply {
            setTextColor(ContextCompat.getColor(context, if (LineState.LINE_1 == currentLine) R.color.ds_text_option_selected else R.color.ds_text_option_unselect))
            setOnClickListener { lineClickListener(LineState.LINE_1, "选择：线路1") }
        }

        contentView.findViewById<TextView>(R.id.btn_line_2).apply {
            setTextColor(ContextCompat.getColor(context, if (LineState.LINE_2 == currentLine) R.color.ds_text_option_selected else R.color.ds_text_option_unselect))
            setOnClickListener { lineClickListener(LineState.LINE_2, "选择：线路2") }
        }

        contentView.findViewById<TextView>(R.id.btn_line_3).apply {
            setTextColor(ContextCompat.getColor(context, if (LineState.LINE_3 == currentLine) R.color.ds_text_option_selected else R.color.ds_text_option_unselect))
            setOnClickListener { lineClickListener(LineState.LINE_3, "选择：线路3") }
        }
    }
}
