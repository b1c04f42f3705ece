/*
 * Lays out a titled grid of five image cards: a label row on top, then one large card beside two
 * columns of two small cards each. buildLayout runs from every constructor, creates all views once
 * and fixes their sizes from CardUtils width helpers. setData later binds a five-item list to
 * those views by position, with bindGradeCard filling one card. Views are reused across setData
 * calls, so each bind overwrites what the previous one set.
 */
package com.tellatec.cardinflate.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.tellatec.cardinflate.R
import com.tellatec.cardinflate.data.model.HomeCard5Entity
import com.tellatec.cardinflate.data.model.HomeCardEntity
import com.tellatec.helper.setInvisible
import com.tellatec.helper.setVisible
import com.tellatec.router.AppRouter
import app.core.DensityUtils2.dpToPx
import com.tellatec.helper.ImageLoader
import cardhelper.CardInflater as CardUtils

class Card11View : FrameLayout {

    // 布局
    private var bigCardView: View? = null
    private var leftTopView: View? = null
    private var leftBottomView: View? = null
    private var rightTopView: View? = null
    private var rightBottomView: View? = null
    private var labelView: TextView? = null
    private var moreView: TextView? = null

    private var largeParams: LinearLayout.LayoutParams? = null
    private var smallParams: LinearLayout.LayoutParams? = null

    constructor(context: Context) : super(context) {
        buildLayout()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(
        context,
        attributeSet
    ) {
        buildLayout()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) :
            super(context, attributeSet, defStyle) {
        buildLayout()
    }

    fun buildLayout() {
        // 左边右边布局
        val container = LinearLayout(context)
        container.orientation = LinearLayout.HORIZONTAL
        container.gravity = Gravity.CENTER


        // three columns share the width left after the margins
        val imageWidth =
            CardUtils.getWidthExcluding(
                context,
                CardUtils.getMarginPx(context) * 2 + CardUtils.getMarginSize(context) * 2
            ) / 3

        val leftContainer = LinearLayout(context)
        leftContainer.orientation = LinearLayout.VERTICAL

        val rightContainer = LinearLayout(context)
        rightContainer.orientation = LinearLayout.VERTICAL

        // The large card spans two small heights plus one getMarginSize gap so it can sit beside a
        // stacked pair; with imageWidth 300 a small card is 183 px tall and, for a 20 px margin
        // size, the large one is 386 px.
        val largeHeight = imageWidth * 0.61f * 2 + CardUtils.getMarginSize(context)
        largeParams = LinearLayout.LayoutParams(imageWidth, largeHeight.toInt()).apply {
            val margin2 = CardUtils.getHalfMarginSize(context)
            setMargins(margin2, margin2, margin2, margin2)
        }

        val smallHeight = imageWidth * 0.61f
        // smallParams is one LayoutParams object shared by all four small cards, so changing it
        // later changes all of them at once.
        smallParams = LinearLayout.LayoutParams(imageWidth, smallHeight.toInt()).apply {
            val margin2 = CardUtils.getHalfMarginSize(context)
            setMargins(margin2, margin2, margin2, margin2)
        }

        // Cards are inflated with a parent but not attached, so they can be added to their
        // containers below; the layoutParams assigned next replace whatever inflation produced.
        bigCardView = LayoutInflater.from(context).inflate(R.layout.card_mode_grade_top, this, false)
        leftTopView = LayoutInflater.from(context).inflate(R.layout.card_mode_grade_top, leftContainer, false)
        leftBottomView = LayoutInflater.from(context).inflate(R.layout.card_mode_grade_top, leftContainer, false)
        rightTopView = LayoutInflater.from(context).inflate(R.layout.card_mode_grade_top, rightContainer, false)
        rightBottomView = LayoutInflater.from(context).inflate(R.layout.card_mode_grade_top, rightContainer, false)

        bigCardView?.layoutParams = largeParams
        leftTopView?.layoutParams = smallParams
        leftBottomView?.layoutParams = smallParams
        rightTopView?.layoutParams = smallParams
        rightBottomView?.layoutParams = smallParams

        bigCardView?.outlineProvider = CardUtils.getOutlineProvider()
        bigCardView?.clipToOutline = true

        leftTopView?.outlineProvider = CardUtils.getOutlineProvider()
        leftTopView?.clipToOutline = true
        leftBottomView?.outlineProvider = CardUtils.getOutlineProvider()
        leftBottomView?.clipToOutline = true

        rightTopView?.outlineProvider = CardUtils.getOutlineProvider()
        rightTopView?.clipToOutline = true
        rightBottomView?.outlineProvider = CardUtils.getOutlineProvider()
        rightBottomView?.clipToOutline = true

        container.addView(bigCardView)
        leftContainer.addView(leftTopView)
        leftContainer.addView(leftBottomView)
        rightContainer.addView(rightTopView)
        rightContainer.addView(rightBottomView)

        container.addView(leftContainer)
        container.addView(rightContainer)

        // The row's height is the large card's height plus getMarginPx; the let never yields null
        // here because largeParams was assigned just above.
        container.layoutParams = largeParams?.let { largeParams ->
            LayoutParams(
                CardUtils.getWidthExcluding(context, 0),
                largeParams.height + CardUtils.getMarginPx(context)
            )
        }

        // label
        val labelContainer = LinearLayout(context)
        labelContainer.orientation = LinearLayout.VERTICAL
        // The local labelView is the whole inflated label row; the fields labelView and moreView
        // keep only the two TextViews inside it, which setData updates.
        val labelView = LayoutInflater.from(context).inflate(R.layout.card_mode_5_label, labelContainer, false)
        this.labelView = labelView?.findViewById(R.id.card_mode_5_label_label)
        this.moreView = labelView?.findViewById(R.id.card_mode_5_label_more)
        this.labelView?.text = ""
        labelContainer.addView(labelView)

        // Added after the label row, so the vertical container shows the label above the card
        // grid.
        labelContainer.addView(container)

        addView(labelContainer)
    }

    fun setData(card5Entity: HomeCard5Entity?) {
        if (card5Entity == null) {
            return
        }
        if (card5Entity.list.isNullOrEmpty()) {
            return
        }

        // Exactly five items are required, one per card; any other count returns without touching
        // the views, leaving the previous contents in place.
        if (card5Entity.list.size != 5) {
            return
        }

        // 设置标签
        if (card5Entity.label.isNullOrEmpty().not()) {
            labelView?.text = card5Entity.label
            if (card5Entity.labelColor.isNullOrEmpty().not()) {
                CardUtils.setTextColorSafe(labelView, card5Entity.labelColor!!)
            }
        } else {
            labelView?.text = ""
        }

        // Handled as in Card104View.bind: shown with a bounded right arrow, or made invisible,
        // keeping its space, with an empty listener replacing any earlier one.
        if (card5Entity.more.isNullOrEmpty().not()) {
            moreView?.setVisible()
            moreView?.text = card5Entity.more
            val right = AppCompatResources.getDrawable(context, R.drawable.ic_baseline_keyboard_arrow_right_18)
            right?.setBounds(0, 0, right.minimumWidth, right.minimumHeight)
            moreView?.setCompoundDrawables(null, null, right, null)
            if (card5Entity.moreColor.isNullOrEmpty().not()) {
                CardUtils.setTextColorSafe(moreView, card5Entity.moreColor!!)
            }
            moreView?.setOnClickListener {
                onMoreClick(this, card5Entity, it)
            }
        } else {
            moreView?.setInvisible()
            moreView?.setOnClickListener {  }
        }

        // Items map by index: 0 to the large card, 1 and 2 to the left column top and bottom, 3
        // and 4 to the right column top and bottom.
        val gradeList = card5Entity.list
        // 大图
        bindGradeCard(context, bigCardView, gradeList[0], true)
        // 小图
        bindGradeCard(context, leftTopView, gradeList[1])
        bindGradeCard(context, leftBottomView, gradeList[2])
        bindGradeCard(context, rightTopView, gradeList[3])
        bindGradeCard(context, rightBottomView, gradeList[4])
    }

    fun bindGradeCard(context: Context, view: View?, entity: HomeCardEntity, isBigImage: Boolean = false) {
        view?.setOnClickListener {
            onGradeClick(context, entity, it)
        }
        val imageView = view?.findViewById<ImageView>(R.id.card_mode_grade_img)
        val tipsView = view?.findViewById<TextView>(R.id.card_mode_grade_tips)
        if (isBigImage) {
            // Only the tips strip height differs by card size: dpToPx(20f) on the large card,
            // dpToPx(17f) on small ones.
            tipsView?.layoutParams = tipsView?.layoutParams?.apply {
                this.height = dpToPx(20f)
            }
        } else {
            tipsView?.layoutParams = tipsView?.layoutParams?.apply {
                this.height = dpToPx(17f)
            }
        }

        // Tips are GONE when empty, so a card bound earlier with tips loses them on rebind.
        if (entity.tips.isNullOrEmpty().not()) {
            tipsView?.visibility = View.VISIBLE
            tipsView?.text = entity.tips
        } else {
            tipsView?.visibility = View.GONE
        }

        if (imageView != null) {
            // No load is started for a null or empty URL, so the ImageView keeps whatever image it
            // already held.
            if (!entity.imageUrl.isNullOrEmpty()) {
                ImageLoader.with(context)
                    .load(entity.imageUrl)
                    .into(imageView)
            }
        }
    }

    companion object {
        private fun onMoreClick(
            cardView: Card11View,
            entity: HomeCard5Entity,
            view: View
        ) {
            // Unlike Card104View's more click, this only routes and logs no event.
            AppRouter.dispatchUrl(cardView.context, entity.router)
        }
    }

    /**
     * Each grade card's tap routes with that card's own entity, captured when bindGradeCard set
     * the listener.
     */
    private fun onGradeClick(context: Context, entity: HomeCardEntity, view: View) {
        AppRouter.dispatchUrl(context, entity.router)
    }
}
