/*
 * Builds a vertical card from a Card101Entity: an optional header row inflated from card_103, with
 * a title and a tappable "more" link, followed by a grid RecyclerView filled by Card101Adapter.
 * setData is the entry point. It clears the inner LinearLayout and then calls addLabelRow before
 * setupGrid, so the header always sits above the grid. The "more" link passes the entity's router
 * to AppRouter through the file-level openRoute helper.
 */
package com.tellatec.cardinflate.ui.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cardhelper.CardInflater.getMarginPx
import cardhelper.CardInflater.setTextColorSafe
import com.tellatec.cardinflate.R
import com.tellatec.cardinflate.data.model.Card101Entity
import com.tellatec.cardinflate.ui.adapter.Card101Adapter
import com.tellatec.helper.setInvisible
import com.tellatec.helper.setVisible
import com.tellatec.router.AppRouter

@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
class Card101View : FrameLayout {

    /**
     * Vertical column that holds every child this card adds. The FrameLayout itself holds only
     * this one view, which each constructor adds.
     */
    val container = LinearLayout(context)

    constructor(context: Context) : super(context) {
        layoutParams = ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        container.orientation = LinearLayout.VERTICAL
        addView(container)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        layoutParams = ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        container.orientation = LinearLayout.VERTICAL
        addView(container)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        layoutParams = ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        container.orientation = LinearLayout.VERTICAL
        addView(container)
    }

    /**
     * A labelShow of 0 adds no row; any other value adds one. Inflating with container as the root
     * but attachToRoot false resolves the row's XML layout params against the LinearLayout before
     * the row is added by hand.
     */
    fun addLabelRow(entity: Card101Entity) {
        if (entity.labelShow == 0) {
            return
        }
        val card103View = LayoutInflater.from(context).inflate(R.layout.card_103, container, false)
        val label = card103View.findViewById<TextView>(R.id.card_103_label)
        val more = card103View.findViewById<TextView>(R.id.card_103_more)
        container.addView(card103View)
        if (!TextUtils.isEmpty(entity.label)) {
            label.text = entity.label
            if (!TextUtils.isEmpty(entity.labelColor)) {
                label.setTextColorSafe(entity.labelColor)
            }
        } else {
            label.text = ""
        }
        if (!TextUtils.isEmpty(entity.more)) {
            more.setVisible()
            more.text = entity.more
            //一定要设置Bounds，要不然箭头图片不会显示
            val rightDrawable = AppCompatResources.getDrawable(
                context, R.drawable.ic_baseline_keyboard_arrow_right_18
            )
            // If the drawable can't be loaded, setBounds is skipped and setCompoundDrawables
            // receives null, so the link shows with no arrow.
            rightDrawable?.setBounds(
                0, 0, rightDrawable.minimumWidth, rightDrawable.minimumHeight
            )
            //画到右边啦
            more.setCompoundDrawables(null, null, rightDrawable, null)
            if (!TextUtils.isEmpty(entity.moreColor)) {
                more.setTextColorSafe(entity.moreColor)
            }
            more.setOnClickListener {
                openRoute(entity, context)
            }
        } else {
            more.setInvisible()
            more.setOnClickListener {
                onNoOpClick(it)
            }
        }
    }

    fun setupGrid(data: Card101Entity) {
        layoutParams = ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val recyclerView = RecyclerView(context)
        // Turned off so the grid does not run its own nested scrolling inside a scrolling parent.
        recyclerView.isNestedScrollingEnabled = false
        container.addView(
            recyclerView,
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                setMargins(context.getMarginPx(), 0, context.getMarginPx(), 0)
            },
        )
        //column不在1到4之间时做个兼容，默认4列
        val viewColumnCount = if (data.column < 1 || data.column > 4) 4 else data.column
        // For example, a column of 2 gives two columns, while 0 or 5 falls back to four.
        recyclerView.layoutManager = GridLayoutManager(
            context, viewColumnCount
        )
        val adapter = Card101Adapter(data.list)
        recyclerView.adapter = adapter
    }

    /**
     * A null entity, or a null or empty list, returns before removeAllViews, so the card keeps
     * what it showed before. Otherwise the old rows are cleared first, so calling setData again
     * replaces the content instead of stacking a second header and grid.
     */
    fun setData(data: Card101Entity?) {
        if (data == null) return
        if (data.list.isNullOrEmpty()) {
            return
        }
        container.removeAllViews()
        addLabelRow(data)
        setupGrid(data)
    }

}

/**
 * Called by the "more" link's click listener. It hands the entity's router string and the view's
 * context to AppRouter.
 */
private fun openRoute(data: Card101Entity, context: Context) {
    AppRouter.dispatchUrl(context, data.router)
}

private fun onNoOpClick(view: View) {
    //不用干啥
}
