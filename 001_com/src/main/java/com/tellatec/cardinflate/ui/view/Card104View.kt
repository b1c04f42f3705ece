/*
 * Shows a vertical card: a header row inflated from card_103 above a RecyclerView whose rows come
 * from Card104Adapter. init builds both children once and hides the header. setData then fills the
 * header through bind and installs a new adapter over the view's own items list. The header's more
 * link routes through AppRouter and logs an analytics event in onMoreClick.
 */
package com.tellatec.cardinflate.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tellatec.cardinflate.R
import com.tellatec.cardinflate.data.model.Card104Entity
import com.tellatec.cardinflate.data.model.Card104ItemEntity
import com.tellatec.cardinflate.ui.adapter.Card104Adapter
import com.tellatec.helper.setGone
import com.tellatec.helper.setInvisible
import com.tellatec.helper.setVisible
import com.tellatec.router.AppRouter
import com.umeng.analytics.MobclickAgent
import app.core.AppHolder
import cardhelper.CardInflater as CardUtils

class Card104View : LinearLayout {

    /**
     * Backing list handed to Card104Adapter; it is cleared and refilled on every successful
     * setData, so it never aliases the entity's own list.
     */
    private val items = mutableListOf<Card104ItemEntity>()
    private var headerView: View? = null
    private var recyclerView: RecyclerView? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(
        context,
        attributeSet
    ) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) :
            super(context, attributeSet, defStyle) {
        init()
    }

    private fun init() {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL

        headerView = LayoutInflater.from(context).inflate(
            R.layout.card_103,
            this,
            false
        )
        addView(headerView)
        headerView?.setGone()

        recyclerView = RecyclerView(context)
        recyclerView?.isNestedScrollingEnabled = false
        recyclerView?.layoutManager = LinearLayoutManager(context)
        addView(
            recyclerView,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
        )
    }

    fun bind(entity: Card104Entity) {
        // A labelShow of 0 hides the whole header and returns early, so the label text, more text
        // and more click listener from any earlier bind stay untouched.
        if (entity.labelShow == 0) {
            headerView?.setGone()
            return
        }

        headerView?.setVisible()
        val labelView = headerView?.findViewById<TextView>(R.id.card_103_label)
        val moreView = headerView?.findViewById<TextView>(R.id.card_103_more)
        if (entity.label.isNullOrEmpty().not()) {
            labelView?.text = entity.label
            if (entity.labelColor.isNullOrEmpty().not()) {
                CardUtils.setTextColorSafe(labelView, entity.labelColor!!)
            }
        } else {
            labelView?.text = ""
        }

        if (entity.more.isNullOrEmpty()) {
            // Invisible rather than gone keeps the more slot's space; the empty listener replaces
            // one installed by an earlier bind.
            moreView?.setInvisible()
            moreView?.setOnClickListener { }
        } else {
            moreView?.setVisible()
            moreView?.text = entity.more
            val right = AppCompatResources.getDrawable(
                context,
                R.drawable.ic_baseline_keyboard_arrow_right_18
            )
            // setCompoundDrawables draws nothing for a drawable without bounds, so they are set
            // from its minimum size first.
            right?.setBounds(0, 0, right.minimumWidth, right.minimumHeight)
            moreView?.setCompoundDrawables(null, null, right, null)
            if (entity.moreColor.isNullOrEmpty().not()) {
                CardUtils.setTextColorSafe(moreView, entity.moreColor!!)
            }
            moreView?.setOnClickListener {
                onMoreClick(this, entity, it)
            }
        }
    }

    fun setData(data: Card104Entity?) {
        // Null data or an empty list leaves the header and rows from the previous call unchanged.
        if (data == null || data.list.isNullOrEmpty()) {
            return
        }
        bind(data)
        // maxNum caps the rows only when it is in 1..list.size: maxNum 3 with 5 items shows 3,
        // while maxNum 0 or 8 with 5 items shows all 5.
        val count =
            if (data.maxNum > 0 && data.maxNum <= data.list.size) data.maxNum else data.list.size
        items.clear()
        items.addAll(data.list.subList(0, count))
        recyclerView?.adapter = Card104Adapter(items)
    }

    companion object {
        private fun onMoreClick(
            cardView: Card104View,
            entity: Card104Entity,
            view: View
        ) {
            // Routes to entity.router, then logs home_course_more_click with a name of label-more;
            // a null label or more appears as the text null in that string.
            AppRouter.dispatchUrl(cardView.context, entity.router)
            val map = mapOf<String, Any>("name" to "${entity.label}-${entity.more}")
            MobclickAgent.onEventObject(
                AppHolder.getInstance().app,
                "home_course_more_click",
                map
            )
        }
    }


}
