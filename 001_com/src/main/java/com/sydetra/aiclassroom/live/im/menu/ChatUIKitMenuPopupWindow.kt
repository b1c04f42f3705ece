/*
 * Shows a message's menu in its own focusable popup, built from an inflated layout holding a list,
 * an arrow, top and bottom menu rows and dividers. The helper fills itemModels and itemMap and
 * passes the list to the adapter. layoutAndShow sizes the menu from the count of visible items,
 * picks the top or bottom row from the anchor's place on screen, and shows the popup at the
 * anchor. A tapped item dismisses everything and goes to itemClickListener.
 */
package com.sydetra.aiclassroom.live.im.menu

import chat.ui.ChatMenuAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydetra.aiclassroom.R
import com.sydetra.aiclassroom.live.im.bean.ChatUIKitMenuItem
import com.sydetra.component.im.api.ImMessageStatus
import com.sydetra.component.im.bean.ImMessage
import listener.OnMenuItemClickListener
import listener.OnItemClickListener
import app.classroom.util.Logger
import util.StatusBarUtils
import java.util.Collections

/**
 * Easeui menu layout
 */
@SuppressLint("RestrictedApi")
class ChatUIKitMenuPopupWindow : PopupWindow, OnItemClickListener {
    private var recyclerView: RecyclerView? = null
    private val messageView: View
    private var arrowView: AppCompatImageView? = null
    private var topMenuLayout: LinearLayoutCompat? = null
    private var bottomMenuLayout: LinearLayoutCompat? = null
    private var topDivider: View? = null
    private var bottomDivider: View? = null
    val adapter: ChatMenuAdapter by lazy {
        ChatMenuAdapter()
    }

    /**
     * Adapter positions index into this list, so it must stay in the order the adapter was given;
     * itemMap keys the same items by menuId.
     */
    val itemModels = arrayListOf<ChatUIKitMenuItem>()
    val itemMap = hashMapOf<Int, ChatUIKitMenuItem>()

    var itemClickListener: OnMenuItemClickListener? = null
    var dismissListener: MenuDismissListener? = null
    /**
     * This is the window layoutAndShow actually shows; the outer PopupWindow gets no content here.
     */
    val popupContainer: PopupWindow
    var menuHeight: Int = 0
    var spaceHeight: Int = 0
    var itemHeight: Int = 0
    val message: ImMessage?

    constructor(context: Context?, msgView: View, message: ImMessage?) : super() {
        messageView = msgView
        this.message = message

        val layout = LayoutInflater.from(context).inflate(R.layout.ds_uikit_pop_operate, null)
        layout?.let {
            recyclerView = it.findViewById(R.id.rv_content)
            arrowView = it.findViewById(R.id.iv_arrow)
            topMenuLayout = it.findViewById(R.id.ll_menu_top)
            bottomMenuLayout = it.findViewById(R.id.ll_menu_bottom)
            topDivider = it.findViewById(R.id.v_top_divider)
            bottomDivider = it.findViewById(R.id.v_bottom_divider)
        }

        arrowView?.visibility = View.VISIBLE

        recyclerView?.let {
            it.layoutManager = LinearLayoutManager(context)
            it.setHasFixedSize(true)
            it.adapter = adapter
            adapter.setOnItemClickListener(this)
            adapter.setItems(itemModels)
        }

        popupContainer = PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupContainer.isFocusable = true
        popupContainer.isOutsideTouchable = true
        popupContainer.setBackgroundDrawable(BitmapDrawable())

        popupContainer.animationStyle = androidx.appcompat.R.style.Base_Animation_AppCompat_Dialog
    }
    /**
     * Maps the tapped view to its row's adapter position. The menu closes first, and NO_POSITION
     * (-1) or any index outside itemModels stops before the listener is called.
     */
    override fun onItemClick(view: View?) {
        val itemView = view?.let { recyclerView?.findContainingItemView(it) }
        val position = itemView?.let { recyclerView?.getChildAdapterPosition(it) } ?: RecyclerView.NO_POSITION
        dismiss()
        if (position !in itemModels.indices) return
        val item = itemModels[position]
        itemClickListener?.onMenuItemClick(item)
    }

    /**
     * Also closes popupContainer, the visible window, and then tells dismissListener.
     */
    override fun dismiss() {
        super.dismiss()
        topDivider?.visibility = View.GONE
        bottomDivider?.visibility = View.GONE
        popupContainer?.dismiss()
        dismissListener?.onDismiss()
    }

    fun layoutAndShow() {
        if (itemModels.size == 0) {
            return
        }

        val visibleItems = itemModels.mapNotNull {
            if (it.isVisible) it else null
        }
        val count = visibleItems.size
        val maxCount = if (count > 10) 10 else count
        var height: Int
        val statusHeight = StatusBarUtils.getStatusBarHeight()
        itemHeight = 44
        val location = IntArray(2)
        messageView.getLocationOnScreen(location)
        // Example: 3 visible items give a height of 162dp and a spaceHeight of 81dp; 7 give 270dp,
        // with a spaceHeight of 214dp for a SUCCESS message, else 143dp.
        when {
            maxCount > 5 -> {
                height = 270.dpToPx()
                spaceHeight = if (message?.status == ImMessageStatus.SUCCESS) {
                    (itemHeight + 170).dpToPx()
                } else {
                    143.dpToPx()
                }
            }
            else -> {
                height = (maxCount * 54).dpToPx()
                spaceHeight = 81.dpToPx()
            }
        }
        menuHeight = height

        // location[1] is the anchor's top on screen. When the room above it exceeds the status bar
        // plus spaceHeight, a SUCCESS message gets the top row; otherwise it gets the bottom row.
        // Other statuses leave both rows as they were.
        if (location[1] > statusHeight + spaceHeight) {
            arrowView?.visibility = View.VISIBLE
            if (message?.status == ImMessageStatus.SUCCESS) {
                topMenuLayout?.visibility = View.VISIBLE
                bottomMenuLayout?.visibility = View.GONE
            }
        } else {
            if (message?.status == ImMessageStatus.SUCCESS) {
                topMenuLayout?.visibility = View.GONE
                bottomMenuLayout?.visibility = View.VISIBLE
            }
        }

        val x = location[0]
        val y = location[1]
        // With NO_GRAVITY, the popup's top-left lands at the anchor's horizontal centre and at its
        // top less the status bar height; for example, x 100 and width 400 give 300.
        val xOffset = x + messageView.width / 2

        val yOffset = y - statusHeight
        Logger.i("message111", "气泡 ---  location = $y --- height = ${menuHeight} -- statusHeight = ${messageView.width}")
        popupContainer.showAtLocation(messageView, Gravity.NO_GRAVITY, xOffset, yOffset)
    }

    companion object {
        /**
         * Added to an item's index to form its order, so index 0 gets order 10.
         */
        const val baseValue: Int = 10

        /**
         * 菜单排序
         */
        fun ArrayList<ChatUIKitMenuItem>.sortByOrder() {
            // Compares only the sign of the order difference; equal orders keep their list order,
            // since the sort is stable.
            Collections.sort(this) { o1, o2 ->
                val i = o1.order - o2.order
                if (i > 0) 1 else if (i == 0) 0 else -1
            }
        }

        /**
         * dp值转px值
         * @return px值
         */
        fun Int.dpToPx(): Int {
            // Uses the system display density and rounds half up: 54 at density 2.75 gives 148.5 +
            // 0.5, so 149.
            val scale: Float = Resources.getSystem().displayMetrics.density
            return (this * scale + 0.5f).toInt()
        }
    }
}
