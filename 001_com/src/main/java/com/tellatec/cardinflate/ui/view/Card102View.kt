/*
 * Builds a card from a Card102Entity: an optional header row from card_103, then a grid of at most
 * three columns whose item and picture sizes are scaled from the available width. setData clears
 * the inner LinearLayout, then calls addLabelRow before setupGrid. setupGrid computes the picture
 * width and height and passes them to Card102Adapter. With exactly three columns it also adds a
 * Card102Decoration, which spreads the items across the row and spaces the rows apart.
 */
package com.tellatec.cardinflate.ui.view

import android.content.Context
import android.graphics.Rect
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
import cardhelper.CardInflater.getHalfMarginPx
import cardhelper.CardInflater.getMarginPx
import cardhelper.CardInflater.getWidthExcluding
import cardhelper.CardInflater.setTextColorSafe
import com.tellatec.cardinflate.R
import com.tellatec.cardinflate.data.model.Card102Entity
import com.tellatec.cardinflate.ui.adapter.Card102Adapter
import com.tellatec.helper.setInvisible
import com.tellatec.helper.setVisible
import com.tellatec.router.AppRouter

@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
class Card102View : FrameLayout {

    val container = LinearLayout(context)

    /**
     * Each setupGrid call sets this to 3, or to the item count when the list has fewer than 3
     * items.
     */
    var columnCount = 3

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
     * Works the same way as the header in Card101View: a labelShow of 0 adds no row, and the
     * "more" link is shown and routed only when entity.more is non-empty.
     */
    fun addLabelRow(entity: Card102Entity) {
        if (entity.labelShow == 0) {
            return
        }
        val card103ItemView = LayoutInflater.from(context).inflate(R.layout.card_103, container, false)
        val label = card103ItemView.findViewById<TextView>(R.id.card_103_label)
        val more = card103ItemView.findViewById<TextView>(R.id.card_103_more)
        container.addView(card103ItemView)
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

    /**
     * A new RecyclerView is assigned on each setupGrid call. Reading this field before the first
     * call throws UninitializedPropertyAccessException.
     */
    lateinit var recyclerView: RecyclerView

    fun setupGrid(data: Card102Entity) {
        columnCount = 3
        // For example, a two-item list gives two columns, while four or more items still give
        // three.
        if (data.list.size < columnCount) {
            columnCount = data.list.size
        }
        recyclerView = RecyclerView(context)
        recyclerView.isNestedScrollingEnabled = false
        container.addView(recyclerView,
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                setMargins(
                    context.getMarginPx(),
                    context.getHalfMarginPx(),
                    context.getMarginPx(),
                    context.getHalfMarginPx()
                )
            })

        //设置列数和间距, 列数默认3, 数据不足3个时按数据个数
        recyclerView.layoutManager = GridLayoutManager(context, columnCount)
        // The width comes from getWidthExcluding with two margins deducted, the same margins the
        // grid gets on its left and right.
        val contentWidth = context.getWidthExcluding(context.getMarginPx() * 2)
        //按332宽的设计稿比例换算item和图片宽度
        val itemWidth = contentWidth * 139 / 332
        // Multiplying before dividing keeps integer precision. For example, a contentWidth of 332
        // gives an itemWidth of 139, a picWidth of 104 and a picHeight of 139.
        val picWidth = itemWidth * 104 / 139
        val picHeight = itemWidth
        if (columnCount == 3) {
            if (recyclerView.itemDecorationCount == 0) {
                // These values split the gap left after three pictures. With a contentWidth of
                // 332, the leftover is 332 - 3*104 = 20, so dx = 20/6 = 3 and dy = 20/2 = 10. With
                // one or two columns, no decoration is added.
                val dx =
                    (contentWidth - columnCount * picWidth) / (columnCount * (columnCount - 1))
                val dy =
                    (contentWidth - columnCount * picWidth) / (columnCount - 1)
                recyclerView.addItemDecoration(Card102Decoration(columnCount, dx, dy))
            }
        }
        val adapter = Card102Adapter(data.list, picWidth, picHeight)
        recyclerView.adapter = adapter
    }

    /**
     * A null entity, or a null or empty list, returns before clearing, so the previous content
     * stays. Otherwise the old header and grid are removed, so repeated calls replace the content
     * rather than stack it.
     */
    fun setData(data: Card102Entity?) {
        if (data == null) return
        if (data.list.isNullOrEmpty()) {
            return
        }
        container.removeAllViews()
        addLabelRow(data)
        setupGrid(data)
    }


    /**
     * 设置间距,构建item的偏移量
     */
    class Card102Decoration(
        //最大纵列表数
        private val column: Int,
        //每个横向item的左侧间距步长，按所在列序号倍增
        private val delta: Int,
        //每个横向item的顶侧间距
        private val top: Int
    ) : RecyclerView.ItemDecoration() {
        /**
         * Left grows by delta for each column index, and every item after the first row gets the
         * top gap. For example, with column 3, delta 3 and top 10, adapter position 4 sits in
         * column 1 of the second row, so it gets left = 3 and top = 10.
         */
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val index = parent.getChildAdapterPosition(view)
            outRect.left = delta * (index % column)
            if (index >= column) {
                outRect.top = top
            }
        }
    }

}


/**
 * Used by the "more" link's listener to send the entity's router to AppRouter.
 */
private fun openRoute(data: Card102Entity, context: Context) {
    AppRouter.dispatchUrl(context, data.router)
}

private fun onNoOpClick(view: View) {
    //不用干啥
}
