/*
 * The live classroom player's bottom control bar: it inflates its layout, wires the full-screen
 * button, the definition text and icon, and the line text to click handlers, and slides in and out
 * for FadingLockable. Tapping the definition text or icon, or the line text, reports an analytics
 * event, signals popShowChangeListener(true) and opens a new PopupWindow whose options are
 * coloured from ClassroomStateManager's current state. Choosing an option dismisses the popup,
 * which fires popShowChangeListener(false), and then passes the choice to
 * definitionChangedListener or lineChangedListener. A choice never changes the labels here;
 * callers refresh them through updateDefinitionText and updateLineText.
 */
package com.tellatec.livenew.classroom.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tellatec.livenew.R
import com.tellatec.livenew.classroom.manager.ClassroomStateManager
import com.tellatec.livenew.classroom.manager.DefinitionState
import com.tellatec.livenew.classroom.manager.LineState
import com.tellatec.livenew.classroom.manager.PlayerScreenState
import analytics.AnalyticsReporter
import controllayer.FadingLockable
import app.core.DensityUtils2 as DensityUtil

class LiveBottomControllerLayout: RelativeLayout, FadingLockable {
    /**
     * Stored by setLocked and returned by isLocked; slideIn and slideOut in this class do not read
     * it themselves.
     */
    private var locked: Boolean = false

    // 大屏按钮
    private var fullScreenButton: ImageView? = null
    // 清晰度
    private var definitionText: TextView? = null
    // 清晰度弹框icon按钮
    private var definitionIcon: ImageView? = null
    // 线路
    private var lineText: TextView? = null
    // 清晰度变化回调
    var definitionChangedListener:((DefinitionState)->Unit)?=null
    // 线路变化回调
    var lineChangedListener:((LineState)->Unit)?=null
    // 弹框弹出收起变化回调
    var popShowChangeListener:((Boolean)->Unit)?=null

    /**
     * Every constructor ends in initView, so the child views and click handlers exist whichever
     * constructor inflation or code uses.
     */
    constructor(context: Context) : super(context){
        initView(context)
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
        initView(context, attrs)
    }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ){
        initView(context, attrs, defStyleAttr)
    }

    private fun initView(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) {
        // Attaching to this RelativeLayout adds the layout's children directly to this view, which
        // the findViewById calls below rely on.
        LayoutInflater.from(context).inflate(R.layout.layout_live_bottom_controller, this, true)
        // 设置背景
        setBackgroundResource(R.drawable.bottom_view_bg)
        // 获取大屏按钮
        fullScreenButton = findViewById<ImageView>(R.id.iv_live_bottomController_fullScreenBtn)?.apply {
            // If an id is missing from the layout, findViewById gives null, the field stays null,
            // and every later ?. call on it does nothing.
            setOnClickListener {
                onFullScreenClick(it)
            }
        }
        // 获取清晰度文本
        definitionText = findViewById<TextView>(R.id.tv_live_bottomController_definition)?.apply {
            // The definition text and the arrow icon both lead to openDefinitionSelector, so
            // either one opens the same popup.
            setOnClickListener {
                onDefinitionTextClick(it)
            }
        }
        // 获取清晰度弹框按钮
        definitionIcon = findViewById<ImageView>(R.id.iv_live_bottomController_definitionOptions)?.apply {
            setOnClickListener {
                onDefinitionIconClick(it)
            }
        }
        // 获取线路文本
        lineText = findViewById<TextView>(R.id.tv_live_bottomController_line)?.apply {
            setOnClickListener {
                onLineTextClick(it)
            }
        }
    }

    /**
     * 更新清晰度显示
     */
    fun updateDefinitionText(definitionState: DefinitionState) {
        // Any state not listed leaves the current text unchanged.
        when(definitionState) {
            DefinitionState.AUTO -> definitionText?.text = "自动"
            DefinitionState.STANDARD -> definitionText?.text = "标清"
            DefinitionState.HIGH -> definitionText?.text = "高清"
            else -> {}
        }
    }

    /**
     * 更新线路显示
     */
    fun updateLineText(line: LineState) {
        // Any state not listed leaves the current line label unchanged.
        when(line) {
            LineState.AUTO -> lineText?.text = "智能检测"
            LineState.LINE_1 -> lineText?.text = "线路一"
            LineState.LINE_2 -> lineText?.text = "线路二"
            LineState.LINE_3 -> lineText?.text = "线路三"
            else -> {}
        }
    }

    override fun slideOut() {
        // Shifts the bar down by all but 3 px of its measured height, so with a height of 120 it
        // moves 117 px and a 3 px strip remains in its old place.
        animate().translationY((measuredHeight - 3).toFloat()).start()
    }

    override fun slideIn() {
        // Returns the bar to its laid-out position from wherever slideOut left it.
        animate().translationY(0f).start()
    }

    override fun setLocked(lockState: Boolean) {
        locked = lockState
    }

    override fun isLocked(): Boolean {
        return locked
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops any running slide once the view leaves the window.
        animate().cancel()
    }

    /**
     * 点击全屏按钮响应
     */
    private fun onFullScreenClick(view: View) {
        // The state is synced before it is read, so the icon follows the mode reported after the
        // sync; MIX shows bottom_whole, FULL_SCREEN shows bottom_small, and other modes leave the
        // icon as it is.
        ClassroomStateManager.syncState()
        when(ClassroomStateManager.playerScreenState()){
            PlayerScreenState.MIX -> {
                fullScreenButton?.setImageResource(R.drawable.bottom_whole)
            }
            PlayerScreenState.FULL_SCREEN -> {
                fullScreenButton?.setImageResource(R.drawable.bottom_small)
            }
            else -> {}
        }
    }

    /**
     * 点击清晰度按钮响应
     */
    private fun onDefinitionTextClick(view: View) {
        openDefinitionSelector()
    }

    /**
     * 点击清晰度弹框按钮响应
     */
    private fun onDefinitionIconClick(view: View) {
        openDefinitionSelector()
    }

    /**
     * 点击线路切换按钮响应
     */
    private fun onLineTextClick(view: View) {
        openLineSelector()
    }

    /**
     * 重置清晰度弹框按钮状态
     */
    private fun resetDefinitionIcon() {
        definitionIcon?.setImageResource(R.drawable.icon_arrow_down)
    }

    /**
     * 打开清晰度选择器
     */
    private fun openDefinitionSelector() {
        // The analytics event and popShowChangeListener(true) fire before the popup exists;
        // onDefinitionPopupDismiss sends the matching false.
        AnalyticsReporter.reportEvent("点击切换清晰度按钮")
        popShowChangeListener?.invoke(true)
        // The arrow points up while the popup is open and is reset to down by the dismiss handler.
        definitionIcon?.setImageResource(R.drawable.icon_arrow_up)
        // 点击显示清晰度选择弹框
        showDefinitionPopup()
    }

    /**
     * 显示清晰度选择弹框
     */
    private fun showDefinitionPopup() {
        // A new view and PopupWindow are built on every open, so each popup reads the current
        // state afresh and holds no state between opens.
        val popupView = LayoutInflater.from(context).inflate(R.layout.pop_definition_selector, null)
        val popupWindow = PopupWindow(
            popupView,
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // The transparent background together with outside touchability makes a touch outside the
        // popup dismiss it.
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.isOutsideTouchable = true
        // A focusable popup takes input focus, so the back key dismisses it rather than reaching
        // the screen behind.
        popupWindow.isFocusable = true

        // 计算弹框位置，显示在清晰度弹框按钮的上方
        val location = IntArray(2)
        // The icon's screen coordinates are written into location as [x, y].
        definitionIcon?.getLocationOnScreen(location)
        val x = location[0]
        // The popup's left edge is the icon's horizontal centre minus 30 dp, and its top is 130 dp
        // above the icon; an icon at (500, 900) with width 40, where dp2px gives 60 and 260,
        // places it at (460, 640).
        val y = location[1]

        // 显示弹框
        popupWindow.showAtLocation(
            definitionIcon,
            Gravity.NO_GRAVITY,
            x + (definitionIcon?.measuredWidth?:0)/2 - DensityUtil.dp2px(30f),
            y - DensityUtil.dp2px(130f)
        )

        // 监听弹窗消失事件
        popupWindow.setOnDismissListener {
            // This runs on every dismissal, whether from a touch outside, the back key or an
            // option click.
            onDefinitionPopupDismiss()
        }

        // 获取当前清晰度
        val definitionState = ClassroomStateManager.definitionState()

        // 处理高清选项点击
        popupView.findViewById<TextView>(R.id.btn_definition_high).apply {
            // The option matching the state read when the popup opened gets the selected colour
            // and the others get the unselected one; colours are not updated while the popup stays
            // open.
            if(DefinitionState.HIGH == definitionState){
                setTextColor(ContextCompat.getColor(context, R.color.text_option_selected))
            }else{
                setTextColor(ContextCompat.getColor(context, R.color.text_option_unselect))
            }
            setOnClickListener {
                // The popup is passed along so the handler can dismiss it after a choice.
                onHighDefinitionClick(popupWindow, it)
            }
        }

        // 处理标清选项点击
        popupView.findViewById<TextView>(R.id.btn_definition_low).apply {
            if(DefinitionState.STANDARD == definitionState){
                setTextColor(ContextCompat.getColor(context, R.color.text_option_selected))
            }else{
                setTextColor(ContextCompat.getColor(context, R.color.text_option_unselect))
            }
            setOnClickListener {
                onStandardDefinitionClick(popupWindow, it)
            }
        }

        // 处理自动选项点击
        popupView.findViewById<TextView>(R.id.btn_definition_auto).apply {
            if(DefinitionState.AUTO == definitionState){
                setTextColor(ContextCompat.getColor(context, R.color.text_option_selected))
            }else{
                setTextColor(ContextCompat.getColor(context, R.color.text_option_unselect))
            }
            setOnClickListener {
                onAutoDefinitionClick(popupWindow, it)
            }
        }
    }

    /**
     * 处理高清点击
     */
    private fun onHighDefinitionClick(popupWindow: PopupWindow, view: View) {
        AnalyticsReporter.reportEvent("选择高清")
        // All three definition handlers report their own analytics event and then share
        // onDefinitionSelected.
        onDefinitionSelected(popupWindow, DefinitionState.HIGH)
    }

    /**
     * 处理标清点击
     */
    private fun onStandardDefinitionClick(popupWindow: PopupWindow, view: View) {
        AnalyticsReporter.reportEvent("选择标清")
        onDefinitionSelected(popupWindow, DefinitionState.STANDARD)
    }

    /**
     * 处理自动清晰度点击
     */
    private fun onAutoDefinitionClick(popupWindow: PopupWindow, view: View) {
        AnalyticsReporter.reportEvent("选择自动")
        onDefinitionSelected(popupWindow, DefinitionState.AUTO)
    }

    /**
     * 清晰度弹框关闭响应
     */
    private fun onDefinitionPopupDismiss() {
        // Sends the false that pairs with the true sent in openDefinitionSelector.
        resetDefinitionIcon()
        popShowChangeListener?.invoke(false)
    }

    /**
     * 清晰度选择响应
     */
    private fun onDefinitionSelected(popupWindow: PopupWindow, definition: DefinitionState) {
        // Dismissing first runs the dismiss listener, so the icon reset and
        // popShowChangeListener(false) happen before definitionChangedListener receives the
        // choice.
        popupWindow.dismiss()
        definitionChangedListener?.invoke(definition)
    }

    /**
     * 打开线路切换弹框
     */
    private fun openLineSelector() {
        // Unlike the definition selector, this leaves the arrow icon as it is when the popup
        // opens.
        AnalyticsReporter.reportEvent("点击切换线路按钮")
        popShowChangeListener?.invoke(true)
        // 点击显示线路选择弹框
        showLinePopup()
    }

    /**
     * 显示线路选择弹框
     */
    private fun showLinePopup() {
        // 获取弹框布局
        val popupView = LayoutInflater.from(context).inflate(R.layout.pop_line_selector, null)
        // 创建弹框
        val popupWindow = PopupWindow(
            popupView,
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // As with the definition popup: outside touches and the back key dismiss it.
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true

        // 计算弹框位置，显示在线路文本的上方
        val location = IntArray(2)
        // The position comes from the line text's screen coordinates.
        lineText?.getLocationOnScreen(location)
        val x = location[0]
        // The popup's left edge lines up with the line text's left edge and its top sits 170 dp
        // above it; text at (300, 900) with dp2px(170f) giving 340 places it at (300, 560).
        val y = location[1]

        // 显示弹框
        popupWindow.showAtLocation(
            definitionIcon,
            Gravity.NO_GRAVITY,
            x,
            y -  DensityUtil.dp2px(170f),
        )

        // 监听弹窗消失事件
        popupWindow.setOnDismissListener {
            // Runs for every dismissal, including the one triggered by an option click.
            onLinePopupDismiss()
        }

        // 获取当前线路
        val lineState = ClassroomStateManager.lineState()

        // 处理自动选项点击
        popupView.findViewById<TextView>(R.id.btn_line_auto).apply {
            // Same colouring rule as the definition options, using the line state read when the
            // popup opened.
            if(LineState.AUTO == lineState){
                setTextColor(ContextCompat.getColor(context, R.color.text_option_selected))
            }else{
                setTextColor(ContextCompat.getColor(context, R.color.text_option_unselect))
            }
            setOnClickListener {
                onAutoLineClick(popupWindow, it)
            }
        }
        // 处理线路1选项点击
        popupView.findViewById<TextView>(R.id.btn_line_1).apply {
            if(LineState.LINE_1 == lineState){
                setTextColor(ContextCompat.getColor(context, R.color.text_option_selected))
            }else{
                setTextColor(ContextCompat.getColor(context, R.color.text_option_unselect))
            }
            setOnClickListener {
                onLine1Click(popupWindow, it)
            }
        }
        // 处理线路2选项点击
        popupView.findViewById<TextView>(R.id.btn_line_2).apply {
            if(LineState.LINE_2 == lineState){
                setTextColor(ContextCompat.getColor(context, R.color.text_option_selected))
            }else{
                setTextColor(ContextCompat.getColor(context, R.color.text_option_unselect))
            }
            setOnClickListener {
                onLine2Click(popupWindow, it)
            }
        }
        // 处理线路3选项点击
        popupView.findViewById<TextView>(R.id.btn_line_3).apply {
            if(LineState.LINE_3 == lineState){
                setTextColor(ContextCompat.getColor(context, R.color.text_option_selected))
            }else{
                setTextColor(ContextCompat.getColor(context, R.color.text_option_unselect))
            }
            setOnClickListener {
                onLine3Click(popupWindow, it)
            }
        }
    }

    /**
     * 处理智能检测点击
     */
    private fun onAutoLineClick(popupWindow: PopupWindow, view: View){
        AnalyticsReporter.reportEvent("选择：智能检测")
        // All four line handlers report their own analytics event and then share onLineSelected.
        onLineSelected(popupWindow, LineState.AUTO)
    }

    /**
     * 处理线路一点击
     */
    private fun onLine1Click(popupWindow: PopupWindow, view: View){
        AnalyticsReporter.reportEvent("选择：线路1")
        onLineSelected(popupWindow, LineState.LINE_1)
    }

    /**
     * 处理线路二点击
     */
    private fun onLine2Click(popupWindow: PopupWindow, view: View){
        AnalyticsReporter.reportEvent("选择：线路2")
        onLineSelected(popupWindow, LineState.LINE_2)
    }

    /**
     * 处理线路三点击
     */
    private fun onLine3Click(popupWindow: PopupWindow, view: View){
        AnalyticsReporter.reportEvent("选择：线路3")
        onLineSelected(popupWindow, LineState.LINE_3)
    }

    /**
     * 线路选择响应
     */
    private fun onLineSelected(popupWindow: PopupWindow, line: LineState){
        // Same order as onDefinitionSelected: the dismiss callbacks run before lineChangedListener
        // receives the line.
        popupWindow.dismiss()
        lineChangedListener?.invoke(line)
    }

    /**
     * 线路选择弹框关闭响应
     */
    private fun onLinePopupDismiss(){
        // Resetting the definition arrow here means it points down after either popup closes.
        resetDefinitionIcon()
        popShowChangeListener?.invoke(false)
    }

}
