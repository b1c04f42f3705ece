/*
 * Lays out three cards in one row: a tall card next to a vertical column of two short cards. The
 * tall card is on the left when layoutMode equals LAYOUT_MODE_TWO_THREE and on the right for any
 * other value. The constructor builds and sizes all three views once through buildLayout, so
 * setData only fills in content and never changes the structure. setData takes exactly three
 * entities and passes them in screen order to bindCard, which sets texts, colors, the image and a
 * click that routes through AppRouter.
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
import com.bumptech.glide.Glide
import com.tellatec.cardinflate.CardInflateManager
import com.tellatec.cardinflate.R
import com.tellatec.cardinflate.data.model.HomeCardEntity
import com.tellatec.router.AppRouter
import app.core.DensityUtils2 as DensityUtils

/**
 * layoutMode is read both when building and when binding, so one value decides both where the tall
 * card sits and which list entry it receives.
 */
class Card2Or3View(
    private val layoutMode: Int,
    context: Context
) : FrameLayout(context) {
    /**
     * Layout params of the tall card; buildLayout also reads their height to size the outer
     * container.
     */
    private var firstCardParams: LinearLayout.LayoutParams? = null
    private var secondCardParams: LinearLayout.LayoutParams? = null
    /**
     * firstCardView is the tall card, and secondCardView and thirdCardView are the top and bottom
     * short cards; all three are assigned in buildLayout, which runs from init.
     */
    private var firstCardView: View? = null
    private var secondCardView: View? = null
    private var thirdCardView: View? = null

    init {
        buildLayout()
    }

    private fun buildLayout() {
        val llContainer = LinearLayout(context).also {
            it.orientation = LinearLayout.HORIZONTAL
            it.gravity = Gravity.CENTER
        }
        // Half of the width that getCardWidth returns for two outer margins plus one gap, so the
        // two columns share that width equally.
        val halfCardWidth = CardInflateManager.getCardWidth(
            context,
            CardInflateManager.getMargin(context) * 2 + CardInflateManager.getMarginSize(
                context
            )
        ) / 2
        val rightLl = LinearLayout(context).also {
            it.orientation = LinearLayout.VERTICAL
        }
        // 大卡高度 = 两张小卡高度 + 间距
        val height = (2 * (halfCardWidth * 0.61f) + CardInflateManager.getMarginSize(context)).toInt()
        // For example, halfCardWidth 200 gives each short card 200 * 0.61 = 122 px, and the tall
        // card 2 * 122 + marginSize, which is 264 px when marginSize is 20.
        val width = halfCardWidth
        firstCardParams = LinearLayout.LayoutParams(width, height).also {
            // Every card gets the half margin on all four sides.
            val margin = CardInflateManager.getHalfMarginSize(context)
            it.setMargins(margin, margin, margin, margin)
        }
        // Both short cards share this one params object, so any change to it resizes both.
        val smallCardParams = LinearLayout.LayoutParams(
            halfCardWidth,
            (halfCardWidth * 0.61f).toInt()
        )
            .also {
                val margin = CardInflateManager.getHalfMarginSize(context)
                it.setMargins(margin, margin, margin, margin)
            }
        // Inflated with attachToRoot false: the parent only supplies default layout params, which
        // are replaced just below, and the views join the tree in the branch on layoutMode.
        firstCardView =
            LayoutInflater.from(context).inflate(R.layout.card_mode_grade, this, false)
        secondCardView =
            LayoutInflater.from(context).inflate(R.layout.card_mode_grade, rightLl, false)
        thirdCardView =
            LayoutInflater.from(context).inflate(R.layout.card_mode_grade, rightLl, false)
        firstCardView?.layoutParams = firstCardParams
        secondCardView?.layoutParams = smallCardParams
        thirdCardView?.layoutParams = smallCardParams
        // Each card clips its content to CardInflateManager's outline provider, so the image
        // follows that outline.
        firstCardView?.outlineProvider = CardInflateManager.outlineProvider
        firstCardView?.clipToOutline = true
        secondCardView?.outlineProvider = CardInflateManager.outlineProvider
        secondCardView?.clipToOutline = true
        thirdCardView?.outlineProvider = CardInflateManager.outlineProvider
        thirdCardView?.clipToOutline = true
        // The order of adding sets the position in the horizontal row: tall card then column for
        // LAYOUT_MODE_TWO_THREE, column then tall card otherwise.
        if (layoutMode == LAYOUT_MODE_TWO_THREE) {
            llContainer.addView(firstCardView)
            rightLl.addView(secondCardView)
            rightLl.addView(thirdCardView)
            llContainer.addView(rightLl)
        } else {
            rightLl.addView(secondCardView)
            rightLl.addView(thirdCardView)
            llContainer.addView(rightLl)
            llContainer.addView(firstCardView)
        }
        // The container spans getCardWidth(context, 0) and is one getMargin taller than the tall
        // card, e.g. 264 + 16 = 280 px.
        llContainer.layoutParams = firstCardParams?.let {
            val containerHeight = it.height + CardInflateManager.getMargin(context)
            LayoutParams(
                CardInflateManager.getCardWidth(context, 0),
                containerHeight
            )
        }
        addView(llContainer)
    }

    /**
     * Fills one inflated card from an entity. maxLines caps the subtitle and also picks the height
     * of the text block: 70dp for two or more lines, 50dp otherwise.
     */
    private fun bindCard(
        context: Context,
        view: View?,
        entity: HomeCardEntity,
        firstCardViewHeight: Int?,
        maxLines: Int = 1
    ) {
        val textHeight = if (maxLines >= 2) DensityUtils.dp2px(70f) else DensityUtils.dp2px(50f)

        val textLayoutParams =
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                textHeight
            ).also {
                // Pins the text block to the bottom of the card; these are RelativeLayout params,
                // so card_mode_grade_text_ll is expected to sit inside a RelativeLayout.
                it.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            }
        // Clicks route by entity.router; binding the view again replaces the earlier listener.
        view?.setOnClickListener {
            onCardClick(
                context,
                entity,
                it
            )
        }
        val llText = view?.findViewById<LinearLayout>(R.id.card_mode_grade_text_ll)
        val img = view?.findViewById<ImageView>(R.id.card_mode_grade_img)
        val title = view?.findViewById<TextView>(R.id.card_mode_grade_title)
        val subtitle = view?.findViewById<TextView>(R.id.card_mode_grade_subtitle)
        subtitle?.maxLines = maxLines
        val tip = view?.findViewById<TextView>(R.id.card_mode_grade_tips)
        llText?.layoutParams = textLayoutParams
        // Null or empty fields are skipped, so a card that is bound again keeps its earlier text
        // or color for them. A '#' in the subtitle becomes a line break, e.g. 'Math#Grade 3' shows
        // on two lines.
        entity.title.takeIfNotEmpty { title?.text = it }
        entity.subTitle.takeIfNotEmpty { subtitle?.text = it.replace("#", "\n") }
        entity.tips.takeIfNotEmpty { tip?.text = it }

        entity.titleColor.takeIfNotEmpty {
            title?.let { tv ->
                CardInflateManager.setTextColorSafe(tv, it)
            }
        }
        entity.subTitleColor.takeIfNotEmpty {
            subtitle?.let { tv ->
                CardInflateManager.setTextColorSafe(tv, it)
            }
        }
        entity.tipsColor.takeIfNotEmpty {
            tip?.let { tv ->
                CardInflateManager.setTextColorSafe(tv, it)
            }
        }
        entity.textBgColor.takeIfNotEmpty {
            llText?.let { ll ->
                CardInflateManager.setBackgroundColorSafe(ll, it)
            }
        }
        // Glide loads imageUrl into the card's ImageView using this context; no load starts when
        // the view is null.
        img?.let { Glide.with(context).load(entity.imageUrl).into(it) }
    }

    /**
     * Binds only when given exactly three entities; null, empty or any other size leaves every
     * card as it was.
     */
    fun setData(data: List<HomeCardEntity>?) {
        if (data == null || data.isEmpty()) {
            return
        }
        if (data.size != 3) {
            return
        }
        // List order follows screen order. In LAYOUT_MODE_TWO_THREE, item 0 goes to the tall left
        // card and items 1 and 2 to the right column, top to bottom. Otherwise items 0 and 1 fill
        // the left column and item 2 goes to the tall right card. Only the tall card allows two
        // subtitle lines.
        if (layoutMode == LAYOUT_MODE_TWO_THREE) {
            bindCard(context, firstCardView, data[0], firstCardParams?.height, maxLines = 2)
            bindCard(context, secondCardView, data[1], secondCardParams?.height)
            bindCard(context, thirdCardView, data[2], secondCardParams?.height)
        } else {
            bindCard(context, secondCardView, data[0], secondCardParams?.height)
            bindCard(context, thirdCardView, data[1], secondCardParams?.height)
            bindCard(context, firstCardView, data[2], firstCardParams?.height, maxLines = 2)
        }
    }

    companion object {
        // 大卡在左，两张小卡在右
        private const val LAYOUT_MODE_TWO_THREE = 2

        /**
         * Runs block only for a non-null, non-empty string; because the function is inline,
         * callers allocate no lambda object.
         */
        private inline fun String?.takeIfNotEmpty(block: (String) -> Unit) {
            if (this != null && !TextUtils.isEmpty(this)) {
                block(this)
            }
        }

        private fun onCardClick(
            context: Context,
            entity: HomeCardEntity,
            it: View?
        ) {
            // Hands the entity's router string to AppRouter with the given context.
            AppRouter.dispatchUrl(context, entity.router)
        }
    }
}
