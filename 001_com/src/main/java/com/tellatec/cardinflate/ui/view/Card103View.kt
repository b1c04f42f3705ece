/*
 * Shows a single header row with a title and an optional "more" link that routes through
 * AppRouter. Each constructor inflates the row from card_103 once and caches its two text views.
 * Unlike the grid cards, setData fills these cached views in place, so it can be called repeatedly
 * without adding rows.
 */
package com.tellatec.cardinflate.ui.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import cardhelper.CardInflater.setTextColorSafe
import com.tellatec.cardinflate.R
import com.tellatec.cardinflate.data.model.Card103Entity
import com.tellatec.helper.setInvisible
import com.tellatec.helper.setVisible
import com.tellatec.router.AppRouter

@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
class Card103View : FrameLayout {

    /**
     * Declared without initializers, so every constructor must assign both from the inflated row,
     * and all three do.
     */
    var labelView: TextView
    var moreView: TextView
    val container = LinearLayout(context)

    constructor(context: Context) : super(context) {
        container.orientation = LinearLayout.VERTICAL
        container.gravity = Gravity.CENTER
        val card103View =
            LayoutInflater.from(context).inflate(R.layout.card_103, container, false)
        labelView = card103View.findViewById(R.id.card_103_label)
        moreView = card103View.findViewById(R.id.card_103_more)
        container.addView(card103View)
        addView(container)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        container.orientation = LinearLayout.VERTICAL
        container.gravity = Gravity.CENTER
        val card103View =
            LayoutInflater.from(context).inflate(R.layout.card_103, container, false)
        labelView = card103View.findViewById(R.id.card_103_label)
        moreView = card103View.findViewById(R.id.card_103_more)
        container.addView(card103View)
        addView(container)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        container.orientation = LinearLayout.VERTICAL
        container.gravity = Gravity.CENTER
        val card103View =
            LayoutInflater.from(context).inflate(R.layout.card_103, container, false)
        labelView = card103View.findViewById(R.id.card_103_label)
        moreView = card103View.findViewById(R.id.card_103_more)
        container.addView(card103View)
        addView(container)
    }

    fun setData(entity: Card103Entity?) {
        if (entity == null) return
        // A null entity leaves the current text and link unchanged. An empty label clears the
        // title. labelColor is applied only with a non-empty label, so a color set by an earlier
        // call stays on the view when the new entity gives none.
        if (!TextUtils.isEmpty(entity.label)) {
            labelView.text = entity.label
            if (!TextUtils.isEmpty(entity.labelColor)) {
                labelView.setTextColorSafe(entity.labelColor)
            }
        } else {
            labelView.text = ""
        }

        if (!TextUtils.isEmpty(entity.more)) {
            moreView.setVisible()
            moreView.text = entity.more
            //一定要设置Bounds，要不然箭头图片不会显示
            val rightDrawable = AppCompatResources.getDrawable(
                context,
                R.drawable.ic_baseline_keyboard_arrow_right_18
            )
            // A null drawable skips setBounds and leaves the link without an arrow.
            rightDrawable?.setBounds(
                0,
                0,
                rightDrawable.minimumWidth,
                rightDrawable.minimumHeight
            )
            //画到右边啦
            moreView.setCompoundDrawables(null, null, rightDrawable, null)
            if (!TextUtils.isEmpty(entity.moreColor)) {
                moreView.setTextColorSafe(entity.moreColor)
            }
            // The same moreView is reused across setData calls, so each call must install its own
            // listener.
            moreView.setOnClickListener {
                openRoute(entity)
            }
        } else {
            moreView.setInvisible()
            // This no-op listener overwrites any route listener left by an earlier entity, so a
            // tap on the hidden link no longer opens the old router.
            moreView.setOnClickListener {
                onNoOpClick(it)
            }
        }

    }

    private fun openRoute(data: Card103Entity) {
        AppRouter.dispatchUrl(context, data.router)
    }

    private fun onNoOpClick(view: View) {
        //不用干啥
    }

}
