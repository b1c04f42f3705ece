/*
 * Builds a home-screen block of three cards, one tall card beside a column of two short ones, and
 * fills them from a list of three HomeCardEntity items. The constructor lays everything out once,
 * sizing cards from CardInflater's screen width and margins and using layoutMode to pick the side:
 * the tall card goes left when it is 2 and right otherwise. setData must then hand list positions
 * to the cards in that same visual order, and the tall card gets a two-line subtitle. Tapping a
 * card sends its entity's router string to AppRouter.
 */
package com.tellatec.cardinflate.ui.view

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import cardhelper.CardInflater
import com.tellatec.cardinflate.R
import com.tellatec.cardinflate.data.model.HomeCardEntity
import com.tellatec.router.AppRouter
import app.core.DensityUtils2 as DensityUtils
import com.tellatec.helper.ImageLoader

/**
 * layoutMode is fixed at construction because buildLayout runs from init and the child order in
 * the row cannot change afterwards.
 */
class GradeCardView @JvmOverloads constructor(
    private val layoutMode: Int,
    context: Context,
) : FrameLayout(context) {

    /**
     * Kept as a field so setData and the outer container's height can read the tall card's
     * computed height.
     */
    private var firstCardParams: LinearLayout.LayoutParams? = null
    private var otherCardParams: LinearLayout.LayoutParams? = null

    /**
     * firstCard is always the tall card; secondCard and thirdCard are always the top and bottom of
     * the stacked column, whichever side each ends up on.
     */
    private var firstCard: View? = null
    private var secondCard: View? = null
    private var thirdCard: View? = null

    init {
        buildLayout()
    }

    private fun buildLayout() {
        val parentLl = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
        }
        // 1. 计算父容器宽度（减去左右边距）
        val margin = CardInflater.getMarginPx(context) * 2
        // The width left for the two columns after removing both outer margins plus one gap
        // between the columns; if it comes to 1000 px, each column is 500 px wide.
        val parentWidth = CardInflater.getWidthExcluding(context, margin + CardInflater.getMarginSize(context))
        val childWidth = parentWidth / 2
        // 2. 构建子布局
        val childLl = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }
        // Short cards use a 0.61 height-to-width ratio, so a 500 px column gives 305 px cards.
        val leftHeight = (childWidth * 0.61f)
        val rightItemHeight = leftHeight
        // The tall card spans two short cards plus the gap between them, so its bottom lines up
        // with the column's bottom: 305 * 2 + a 20 px gap gives 630 px.
        val parentHeight = (rightItemHeight * 2 + CardInflater.getMarginSize(context)).toInt() // 左侧卡片高度

        // 3. 动态计算子卡片高度（与父容器高度同步）
        firstCardParams = LinearLayout.LayoutParams(childWidth, parentHeight).apply {
            // Half a margin on every side of every card puts a full margin between neighbouring
            // cards.
            val marginMini = CardInflater.getHalfMarginSize(context)
            setMargins(marginMini, marginMini, marginMini, marginMini)
        }
        // The second and third cards share this one params instance, so both always get the same
        // size.
        val otherParams = LinearLayout.LayoutParams(childWidth, rightItemHeight.toInt()).apply {
            val marginMini = CardInflater.getHalfMarginSize(context)
            setMargins(marginMini, marginMini, marginMini, marginMini)
        }

        // 4. 初始化子卡片并设置布局参数（关键：给每个卡片应用LayoutParams）
        firstCard = LayoutInflater.from(context).inflate(R.layout.card_mode_grade, this, false)
        secondCard = LayoutInflater.from(context).inflate(R.layout.card_mode_grade, childLl, false)
        thirdCard = LayoutInflater.from(context).inflate(R.layout.card_mode_grade, childLl, false)

        // 关键步骤：将比例化的LayoutParams设置给每个卡片
        firstCard?.layoutParams = firstCardParams
        secondCard?.layoutParams = otherParams
        thirdCard?.layoutParams = otherParams

        // Clipping to the outline from CardInflater trims the card's contents, such as its image,
        // to that outline's shape.
        firstCard?.apply {
            outlineProvider = CardInflater.getOutlineProvider()
            clipToOutline = true
        }
        secondCard?.apply {
            outlineProvider = CardInflater.getOutlineProvider()
            clipToOutline = true
        }
        thirdCard?.apply {
            outlineProvider = CardInflater.getOutlineProvider()
            clipToOutline = true
        }

        // The order of addView calls decides left and right: in mode 2 the tall card is added
        // first and sits left, otherwise the column is added first and the tall card sits right.
        if (layoutMode == 2) {
            parentLl?.addView(firstCard)
            childLl.addView(secondCard)
            childLl.addView(thirdCard)
            parentLl.addView(childLl)
        } else {
            childLl.addView(secondCard)
            childLl.addView(thirdCard)
            parentLl.addView(childLl)
            parentLl.addView(firstCard)
        }

        // 5. 设置父容器布局参数
        val parentLayoutParams = firstCardParams?.let {
            // 父容器高度 = 左侧卡片高度 + 间距
            val parentFixedHeight = it.height + CardInflater.getMarginPx(context)
            // The row spans the full width and is as tall as the tall card plus one margin, for
            // example 630 px + marginPx.
            LayoutParams(
                CardInflater.getWidthExcluding(context, 0), // 总宽度
                parentFixedHeight
            )
        }
        parentLl.layoutParams = parentLayoutParams
        addView(parentLl)
    }

    /**
     * The text strip is 70 dp tall when two or more subtitle lines are allowed and 50 dp
     * otherwise, and it is pinned to the bottom of its parent. Empty fields leave whatever the
     * view already shows, so binding again with a blank title keeps the earlier text.
     */
    private fun bindCard(context: Context, view: View?, data: HomeCardEntity, viewHeight: Int?, maxLine :Int = 1) {
        val height = if (maxLine >= 2) {
            DensityUtils.dpToPx(70f)
        } else {
            DensityUtils.dpToPx(50f)
        }
        val textParams =
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                height
            ).apply {
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            }
        view?.setOnClickListener {
            onCardClick(context, data, it)
        }
        val textLl = view?.findViewById<LinearLayout>(R.id.card_mode_grade_text_ll)
        val imageView = view?.findViewById<ImageView>(R.id.card_mode_grade_img)
        val titleText = view?.findViewById<TextView>(R.id.card_mode_grade_title)
        val subTitleText = view?.findViewById<TextView>(R.id.card_mode_grade_subtitle)
        subTitleText?.maxLines = maxLine
        val tipsText = view?.findViewById<TextView>(R.id.card_mode_grade_tips)
        textLl?.layoutParams = textParams

        // 分别更新标题、副标题、标签的内容
        if (!TextUtils.isEmpty(data.title) && titleText != null) {
            titleText.text = data.title
        }
        if (!TextUtils.isEmpty(data.subTitle) && subTitleText != null) {
            // Each '#' in the subtitle becomes a line break, so "a#b" shows two lines, limited by
            // the maxLines set above.
            subTitleText.text = data.subTitle.replace("#","\n")
        }
        if (!TextUtils.isEmpty(data.tips) && tipsText != null) {
            tipsText.text = data.tips
        }
        if (!TextUtils.isEmpty(data.titleColor) && titleText != null) {
            CardInflater.setTextColorSafe(titleText, data.titleColor)
        }
        if (!TextUtils.isEmpty(data.subTitleColor) && subTitleText != null) {
            CardInflater.setTextColorSafe(subTitleText, data.subTitleColor)
        }
        if (!TextUtils.isEmpty(data.tipsColor) && tipsText != null) {
            CardInflater.setTextColorSafe(tipsText, data.tipsColor)
        }
        if (!TextUtils.isEmpty(data.textBgColor) && textLl != null) {
            CardInflater.setBackgroundColorSafe(textLl, data.textBgColor)
        }

        if (imageView != null) {
            ImageLoader.with(context).load(data.imageUrl).into(imageView)
        }
    }

    /**
     * Anything other than exactly three entries is ignored, including null and empty lists, and
     * the cards keep their previous contents.
     */
    fun setData(data: List<HomeCardEntity>?) {
        if (data.isNullOrEmpty()) return
        if (data.size != 3) return

        // List order follows the cards left to right and then top to bottom. In mode 2 item 0 is
        // the tall card and items 1 and 2 are the column; otherwise items 0 and 1 are the column
        // and item 2 is the tall card.
        if (layoutMode == 2) {
            bindCard(context, firstCard, data[0], firstCardParams?.height,2)
            bindCard(context, secondCard, data[1], otherCardParams?.height)
            bindCard(context, thirdCard, data[2], otherCardParams?.height)
        } else {
            bindCard(context, secondCard, data[0], otherCardParams?.height)
            bindCard(context, thirdCard, data[1], otherCardParams?.height)
            bindCard(context, firstCard, data[2], firstCardParams?.height,2)
        }
    }

    /**
     * Navigation depends only on the entity's router string.
     */
    private fun onCardClick(context: Context, any: HomeCardEntity, view: View) {
        AppRouter.dispatchUrl(context, any.router)
    }
}
