/*
 * Renders a card made of a header row followed by one row per list item, all inside a vertical
 * LinearLayout that this FrameLayout holds. Each constructor builds the same container and
 * inflates the header into it, so child 0 of container is always the header row. setData fills the
 * header from a HomeCard5Entity, removes the item rows left by the previous call, and inflates a
 * fresh row for each entry in the entity's list. Taps on the "more" text and on each row call
 * AppRouter.dispatchUrl with that entity's router value.
 */
package com.tellatec.cardinflate.ui.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import cardhelper.CardInflater
import com.tellatec.cardinflate.R
import com.tellatec.cardinflate.data.model.HomeCard5Entity
import com.tellatec.cardinflate.data.model.HomeCardEntity
import com.tellatec.helper.setGone
import com.tellatec.helper.setInvisible
import com.tellatec.helper.loadImageWithOptions
import com.tellatec.helper.loadRounded
import com.tellatec.helper.toPixels
import com.tellatec.helper.setVisible
import com.tellatec.router.AppRouter

class Card7View:FrameLayout{
    /**
     * Created in the property initializer, so it exists before any constructor body adds the
     * header to it. It is the only view added directly to this FrameLayout.
     */
    private val container: LinearLayout = LinearLayout(context)
    /**
     * Bound from the inflated header in every constructor, so setData can use it without a check.
     */
    private lateinit var labelText : TextView
    private lateinit var moreText : TextView

    constructor(context: Context):super(context){
        container.orientation = LinearLayout.VERTICAL
        container.gravity = Gravity.CENTER
        val label = LayoutInflater.from(context).inflate(R.layout.card_mode_5_label,
            container, false)
        labelText = label.findViewById(R.id.card_mode_5_label_label)
        moreText = label.findViewById(R.id.card_mode_5_label_more)
        container.addView(label)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Only the bottom margin is set, from CardInflater.getHalfMarginPx; the top and side
        // margins stay zero.
        layoutParams.setMargins(0, 0, 0, CardInflater.getHalfMarginPx(context))
        container.layoutParams = layoutParams
        addView(container)
    }

    /**
     * This repeats the one-argument setup exactly, so any change to the header or the container
     * must be made in all three constructors.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        container.orientation = LinearLayout.VERTICAL
        container.gravity = Gravity.CENTER
        val label = LayoutInflater.from(context).inflate(R.layout.card_mode_5_label,
            container, false)
        labelText = label.findViewById(R.id.card_mode_5_label_label)
        moreText = label.findViewById(R.id.card_mode_5_label_more)
        container.addView(label)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(0, 0, 0, CardInflater.getHalfMarginPx(context))
        container.layoutParams = layoutParams
        addView(container)
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attributeSet, defStyleAttr) {
        container.orientation = LinearLayout.VERTICAL
        container.gravity = Gravity.CENTER
        val label = LayoutInflater.from(context).inflate(R.layout.card_mode_5_label,
            container, false)
        labelText = label.findViewById(R.id.card_mode_5_label_label)
        moreText = label.findViewById(R.id.card_mode_5_label_more)
        container.addView(label)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(0, 0, 0, CardInflater.getHalfMarginPx(context))
        container.layoutParams = layoutParams
        addView(container)
    }

    /**
     * Returns without changes when the entity is null or its list is null or empty, so the view
     * keeps whatever an earlier call rendered, including its old rows.
     */
    fun setData(card5Entity: HomeCard5Entity?) {
        if (card5Entity==null){
            return
        }
        if (card5Entity.list.isNullOrEmpty()){
            return;
        }
        // The label color is applied only when the label is not empty, and it is never reset, so a
        // color from an earlier bind stays on the TextView.
        if (!TextUtils.isEmpty(card5Entity.label)) {
            labelText.text = card5Entity.label
            if (!TextUtils.isEmpty(card5Entity.labelColor)) {
                CardInflater.setTextColorSafe(labelText, card5Entity.labelColor)
            }
        }else{
            labelText.text = ""
        }
        if (!TextUtils.isEmpty(card5Entity.more)) {
            moreText.setVisible()
            moreText.text = card5Entity.more
            // setCompoundDrawables uses the drawable's own bounds, so they are set here to its
            // minimum size; with zero-size bounds the arrow would not show.
            val drawable = AppCompatResources.getDrawable(context,R.drawable.ic_baseline_keyboard_arrow_right_18)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            moreText.setCompoundDrawables(null, null, drawable, null)
            if (!TextUtils.isEmpty(card5Entity.moreColor)) {
                CardInflater.setTextColorSafe(moreText, card5Entity.moreColor)
            }
            moreText.setOnClickListener{
                openMoreRouter(this,card5Entity,it)
            }
        }else{
            // The empty listener replaces one set by an earlier bind, so the hidden "more" text no
            // longer routes with stale data.
            moreText.setInvisible()
            moreText.setOnClickListener {}
        }
        // Keeps the header at index 0 and drops every item row from the previous call. For
        // example, with childCount 4, removeViews(1, 3) leaves only the header.
        if (container.childCount>1){
            container.removeViews(1,container.childCount-1)
        }

        card5Entity.list?.run {
            forEach { item->
                val view = LayoutInflater.from(context).inflate(R.layout.card_mode_7_content, container,false)
                // item is captured per iteration, so each row's click target routes with its own
                // list entry.
                view.findViewById<View>(R.id.card_mode_7_content_ll).setOnClickListener {
                    openItemRouter(this@Card7View,item,it)
                }
                val title = view.findViewById<TextView>(R.id.card_mode_7_content_title)
                val subtitle = view.findViewById<TextView>(R.id.card_mode_7_content_subtitle)
                val tips = view.findViewById<TextView>(R.id.card_mode_7_content_tips)
                val des = view.findViewById<TextView>(R.id.card_mode_7_content_des)
                val desLabel = view.findViewById<ImageView>(R.id.card_mode_7_content_label)
                val imageView = view.findViewById<ImageView>(R.id.card_mode_7_content_img)
                // Each row is inflated fresh, so a field skipped here for an empty value keeps the
                // default from card_mode_7_content, not the text of another item.
                if (!TextUtils.isEmpty(item.title)){
                    title.text = item.title
                }
                if (!TextUtils.isEmpty(item.subTitle)){
                    subtitle.text = item.subTitle
                }
                // tips is the only field whose visibility follows its data: an empty count sets it
                // gone, otherwise it is shown with that text.
                if (!TextUtils.isEmpty(item.count)){
                    tips.text = item.count
                    tips.setVisible()
                }else{
                    tips.setGone()
                }
                if (!TextUtils.isEmpty(item.des)){
                    des.text = item.des
                }
                if (!TextUtils.isEmpty(item.desLabel)){
                    desLabel.loadRounded(item.desLabel)
                }
                if (!TextUtils.isEmpty(item.titleColor)) {
                    CardInflater.setTextColorSafe(title, item.titleColor)
                }
                if (!TextUtils.isEmpty(item.subTitleColor)) {
                    CardInflater.setTextColorSafe(subtitle, item.subTitleColor)
                }
                if (!TextUtils.isEmpty(item.tipsColor)) {
                    CardInflater.setTextColorSafe(tips, item.tipsColor)
                }

                imageView.loadImageWithOptions(item.imageUrl)

                val lp = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // The margins are 15 on the sides and 10 above and below, converted with toPixels.
                // Each row gets its own params object.
                lp.setMargins(15.toFloat().toPixels(), 10F.toPixels(), 15F.toPixels(), 10F.toPixels())
               view.layoutParams = lp
                container.addView(view)
            }
        }
    }

    /**
     * Reads router from the header entity captured in setData at the moment the click happens.
     */
    private fun openMoreRouter(card7View: Card7View, item: HomeCard5Entity, it: View?) {
        AppRouter.dispatchUrl(card7View.context, item.router)
    }

    private fun openItemRouter(card7View: Card7View, item: HomeCardEntity, it: View?) {
        AppRouter.dispatchUrl(card7View.context, item.router)
    }
}
