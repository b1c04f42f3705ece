/*
 * Builds a vertical card block in code: a label row with a "more" link, a row pairing one tall
 * card with two stacked short cards, and a bottom row of two short cards, all inflated from
 * card_mode_grade_top. The init block calls initViews, which stores the five card views and the
 * label and more text views in fields. setData later reads those fields, so it relies on
 * construction having finished. setData takes exactly five entities and hands each one to
 * bindCard, which fills a single card and routes its clicks.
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
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import app.core.DensityUtils2 as DensityUtils
import cardhelper.CardInflater
import com.tellatec.cardinflate.R
import com.tellatec.cardinflate.data.model.HomeCard5Entity
import com.tellatec.cardinflate.data.model.HomeCardEntity
import com.tellatec.helper.setInvisible
import com.tellatec.helper.setVisible
import com.tellatec.router.AppRouter
import com.tellatec.helper.ImageLoader

class Card12View : FrameLayout {
    /**
     * These params objects are shared: smallCardParams is set on both stacked cards and
     * bottomCardParams on both bottom cards, so changing one object resizes both cards that hold
     * it.
     */
    @JvmField
    var bigCardParams: LinearLayout.LayoutParams? = null
    @JvmField
    var smallCardParams: LinearLayout.LayoutParams? = null
    @JvmField
    var bottomCardParams: LinearLayout.LayoutParams? = null
    /**
     * Card slots filled by setData in list order: index 0 goes to bigCardView, 1 and 2 to the
     * stacked pair, and 3 and 4 to the bottom row.
     */
    @JvmField
    var bigCardView: View?=null
    @JvmField
    var smallCardTopView:View?=null
    @JvmField
    var smallCardBottomView:View?=null
    @JvmField
    var bottomLeftCardView:View?=null
    @JvmField
    var bottomRightCardView:View?=null
    /**
     * Title and link text views found inside the inflated label layout; they stay null until
     * initViews runs.
     */
    @JvmField
    var labelView:TextView?=null
    @JvmField
    var moreView:TextView?=null
    /**
     * 竖向布局
     */
    fun initViews(){
        val container = LinearLayout(context)
        container.orientation = LinearLayout.VERTICAL

        //label 区
        val labelLayout = LayoutInflater.from(context).inflate(R.layout.card_mode_5_label,container,false) as RelativeLayout
        val labelLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        labelLayoutParams.topMargin = DensityUtils.dp2px(10f)
        labelLayout.layoutParams = labelLayoutParams
        labelView = labelLayout.findViewById(R.id.card_mode_5_label_label)
        moreView = labelLayout.findViewById(R.id.card_mode_5_label_more)
        labelView?.text = ""

        //内容区
        val scrollLayout = LinearLayout(context)
        scrollLayout.orientation = LinearLayout.HORIZONTAL
        scrollLayout.gravity = Gravity.CENTER
        // leftWidth is half of what getWidthExcluding returns once two outer margins and one
        // margin size are removed, so two cards and their gap fill one row.
        val leftWidth=CardInflater.getWidthExcluding(context,CardInflater.getMarginPx(context)*2+CardInflater.getMarginSize(context)*1)/2
        val bigCardLayout = LinearLayout(context)
        bigCardLayout.orientation = LinearLayout.VERTICAL
        // the big card spans the height of the two stacked small cards
        val bigCardHeight=(leftWidth*0.57f*2+CardInflater.getMarginSize(context)).toInt()
        bigCardParams = LinearLayout.LayoutParams(
            leftWidth, bigCardHeight)
        bigCardParams?.setMargins(
            CardInflater.getHalfMarginSize(context),
            CardInflater.getHalfMarginSize(context),
            CardInflater.getHalfMarginSize(context),
            CardInflater.getHalfMarginSize(context))
        val smallCardHeight=(leftWidth*0.57f).toInt()
        smallCardParams = LinearLayout.LayoutParams(
            leftWidth, smallCardHeight)
        smallCardParams?.setMargins(
            CardInflater.getHalfMarginSize(context),
            CardInflater.getHalfMarginSize(context),
            CardInflater.getHalfMarginSize(context),
            CardInflater.getHalfMarginSize(context))
        // Inflated with this as parent but not attached, so the layout's root attributes resolve
        // against a FrameLayout; its params are replaced by bigCardParams right after.
        bigCardView = LayoutInflater.from(context).inflate(R.layout.card_mode_grade_top,this,false)

        smallCardTopView = LayoutInflater.from(context).inflate(R.layout.card_mode_grade_top,bigCardLayout,false)
        smallCardBottomView = LayoutInflater.from(context).inflate(R.layout.card_mode_grade_top,bigCardLayout,false)
        bigCardView?.layoutParams = bigCardParams
        smallCardTopView?.layoutParams = smallCardParams
        smallCardBottomView?.layoutParams = smallCardParams
        // Each card clips its content to the outline from getOutlineProvider, so images inside
        // follow that outline's shape.
        bigCardView?.outlineProvider = CardInflater.getOutlineProvider()
        bigCardView?.clipToOutline = true
        smallCardTopView?.outlineProvider = CardInflater.getOutlineProvider()
        smallCardTopView?.clipToOutline = true
        smallCardBottomView?.outlineProvider = CardInflater.getOutlineProvider()
        smallCardBottomView?.clipToOutline = true
        scrollLayout.addView(bigCardView)
        bigCardLayout.addView(smallCardTopView)
        bigCardLayout.addView(smallCardBottomView)
        scrollLayout.addView(bigCardLayout)
        // The top row is as wide as getWidthExcluding with nothing excluded and as tall as the big
        // card plus getMarginPx.
        val scrollLayoutParams = if (bigCardParams!=null) {
            FrameLayout.LayoutParams(
                CardInflater.getWidthExcluding(context,0),
                bigCardParams!!.height + CardInflater.getMarginPx(
                    context
                )
            )
        } else {
            null
        }
        scrollLayout.layoutParams = scrollLayoutParams

        //bottom 卡片区
        val bottomScrollLayout = LinearLayout(context)
        bottomScrollLayout.orientation = LinearLayout.HORIZONTAL
        bottomScrollLayout.gravity = Gravity.CENTER
        // The bottom row uses the same width and height as the stacked short cards, so all four
        // short cards match in size.
        bottomCardParams = LinearLayout.LayoutParams(
            leftWidth, smallCardHeight)
        bottomCardParams?.setMargins(
            CardInflater.getHalfMarginSize(context),
            CardInflater.getHalfMarginSize(context),
            CardInflater.getHalfMarginSize(context),
            CardInflater.getHalfMarginSize(context))
        bottomLeftCardView = LayoutInflater.from(context).inflate(R.layout.card_mode_grade_top,bottomScrollLayout,false)
        bottomRightCardView = LayoutInflater.from(context).inflate(R.layout.card_mode_grade_top,bottomScrollLayout,false)

        bottomLeftCardView?.layoutParams = bottomCardParams
        bottomRightCardView?.layoutParams = bottomCardParams
        bottomLeftCardView?.outlineProvider = CardInflater.getOutlineProvider()
        bottomLeftCardView?.clipToOutline = true
        bottomRightCardView?.outlineProvider = CardInflater.getOutlineProvider()
        bottomRightCardView?.clipToOutline = true


        bottomScrollLayout.addView(bottomLeftCardView)
        bottomScrollLayout.addView(bottomRightCardView)

        //卡片布局
        container.addView(labelLayout)
        container.addView(scrollLayout)
        container.addView(bottomScrollLayout)
        // The container has no explicit layout params, so it takes the FrameLayout defaults when
        // it is added here.
        addView(container)
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    init {
        initViews()
    }

    /**
     * Fills one card. A click opens entity.router through AppRouter. The tips strip is 20dp tall
     * for the big card and 17dp otherwise, and it is set to GONE when tips is empty. The image
     * loads only when the view holds card_mode_grade_img and imageUrl is non-empty; otherwise the
     * card keeps any image it showed before. A null view turns every step into a no-op.
     */
    fun bindCard(context: Context, view: View?,entity:HomeCardEntity,isBigImage:Boolean=false){
        val itemView = view
        itemView?.setOnClickListener {
            AppRouter.dispatchUrl(context,entity.router)
        }
        val imageView = itemView?.findViewById<ImageView>(R.id.card_mode_grade_img)
        val tipsView = itemView?.findViewById<TextView>(R.id.card_mode_grade_tips)

        if(isBigImage){
            tipsView?.let {v->
                val tipsViewLayoutParams = v.layoutParams
                tipsViewLayoutParams?.height = DensityUtils.dp2px(20f)
                v.layoutParams = tipsViewLayoutParams
            }
        }else{
            tipsView?.let {v->
                val tipsViewLayoutParams = v.layoutParams
                tipsViewLayoutParams?.height = DensityUtils.dp2px(17f)
                v.layoutParams = tipsViewLayoutParams
            }
        }


        if(!TextUtils.isEmpty(entity.tips)){
            tipsView?.visibility = View.VISIBLE
            tipsView?.text = entity.tips
        }else{
            tipsView?.visibility = View.GONE
        }

        if(imageView!=null&&!TextUtils.isEmpty(entity?.imageUrl)){
            ImageLoader.with(context).load(entity.imageUrl!!).into(imageView)
        }
    }
    /**
     * Does nothing unless the entity is non-null and its list holds exactly five items; any other
     * input leaves the previous content in place.
     */
    fun setData(card5Entity: HomeCard5Entity?) {
        if(card5Entity==null){
            return
        }
        if(card5Entity.list==null||card5Entity.list!!.isEmpty()){
            return
        }
        if (card5Entity.list!!.size != 5) {
            return
        }
        // The label colour is applied only when both label and labelColor are non-empty; otherwise
        // the text view keeps its current colour.
        if (card5Entity.label.isNullOrEmpty()) {
            labelView?.text = ""
        }else{
            labelView?.text = card5Entity.label
            if(!card5Entity.labelColor.isNullOrEmpty()){
                CardInflater.setTextColorSafe(labelView,card5Entity.labelColor)
            }
        }

        if (card5Entity.more.isNullOrEmpty()) {
            // The link is made invisible rather than gone, so the row keeps its space. The empty
            // listener replaces any listener set by an earlier call, so a hidden link no longer
            // routes.
            moreView?.let { it.setInvisible() }
            moreView?.setOnClickListener {  }
        }else{
            moreView?.let { it.setVisible() }
            moreView?.text = card5Entity.more
            val drawable = AppCompatResources.getDrawable(context,R.drawable.ic_baseline_keyboard_arrow_right_18)
            // setCompoundDrawables uses the bounds already on the drawable, so the arrow is given
            // its minimum width and height first.
            drawable?.setBounds(0,
                0,
                drawable.minimumWidth,
                drawable.minimumHeight
            )
            moreView?.setCompoundDrawables(null, null, drawable, null)

            if(!card5Entity.moreColor.isNullOrEmpty()){
                CardInflater.setTextColorSafe(moreView,card5Entity.moreColor)
            }
            moreView?.setOnClickListener {
                AppRouter.dispatchUrl(context,card5Entity.router)
            }
        }
        // Only the first card is bound with isBigImage true, which gives it the taller tips strip.
        bindCard(context,bigCardView,card5Entity.list!![0],true)
        bindCard(context,smallCardTopView,card5Entity.list!![1])
        bindCard(context,smallCardBottomView,card5Entity.list!![2])
        bindCard(context,bottomLeftCardView,card5Entity.list!![3])
        bindCard(context,bottomRightCardView,card5Entity.list!![4])
    }
}
