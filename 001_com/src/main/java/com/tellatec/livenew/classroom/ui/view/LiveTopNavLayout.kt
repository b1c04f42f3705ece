/*
 * Builds the top bar of the live screen: a back area, a title and a row of icon options created
 * from OptionItemData. Option icons are tagged with their name, so setOptionEnabled can find them
 * later, and clicks report the index and name to a listener. The FadingLockable methods slide the
 * bar up or back, but only after isFixed is set to false. The lock flag is only stored and
 * returned here.
 */
package com.tellatec.livenew.classroom.ui.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import com.tellatec.livenew.R
import com.tellatec.livenew.databinding.LayoutLiveTopNavBinding
import controllayer.FadingLockable
import app.core.Logger

/**
 *  描述：直播界面顶部层导间件
 *
 */
class LiveTopNavLayout : RelativeLayout, FadingLockable {
    lateinit var mBinding : LayoutLiveTopNavBinding

    private var context: Context? = null
    private var locked = false
    private var optionsListener :((Int, String)-> Unit)? =null
    /**
     * Defaults to true, so slideIn and slideOut log and return until a caller sets it to false.
     */
    var isFixed = true

    constructor(context: Context) : super(context){
        initView(context,null,0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context,attrs){
        initView(context,attrs,0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle){
        initView(context,attrs,defStyle)
    }

    override fun slideOut() {
        if(isFixed){
            Logger.d("LiveTopNavLayout","startFadeOut, isFixed=true, 不执行退出动画")
            return
        }
        // Moves the bar up by its height less 3 px, leaving a thin strip on screen: a 120 px bar
        // gets translationY -117.
        animate().translationY(-(measuredHeight-3).toFloat())
            .start()
    }

    fun initView(context: Context, attrs: AttributeSet?, defStyle: Int){
        this.context = context
        mBinding = LayoutLiveTopNavBinding.inflate(LayoutInflater.from(context),this,true)
        mBinding.llLiveTopNavOptions.apply {
            // A divider that is invisible and only the option-space dimension wide, drawn only
            // between icons (SHOW_DIVIDER_MIDDLE), spaces the options without adding gaps at the
            // ends.
            dividerDrawable = GradientDrawable().also{
                it.setSize(resources.getDimensionPixelSize(R.dimen.live_top_nav_option_space),1)
            }
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        }
    }

    /**
     * The lookup uses the tag that setOptionsView sets to the option name. If no icon has that
     * name, nothing happens. If two share a name, only the first found changes.
     */
    fun setOptionEnabled(option:String,clickable: Boolean){
        try {
            mBinding.llLiveTopNavOptions.findViewWithTag<View>(option)?.isEnabled = clickable
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops a slide still running when the view leaves the window.
        animate().cancel()
    }

    override fun slideIn() {
        if(isFixed){
            Logger.d("LiveTopNavLayout","startFadeIn, isFixed=true, 不执行显示动画")
            return
        }
        animate().translationY(0f)
            .start()
    }

    override fun setLocked(locked: Boolean) {
        this.locked = locked
    }

    override fun isLocked(): Boolean {
        return locked
    }

    fun setOnBackClickListener(l:OnClickListener?){
        mBinding.llLiveTopNavLeftContainer.setOnClickListener(l)
    }

    fun setOptionsItemClickListener(listener:(Int,String)->Unit){
        optionsListener = listener
    }

    /**
     * Old icons are always removed first, so a null or empty list clears the row.
     */
    fun setOptionsView(options:List<OptionItemData>?){
        mBinding.llLiveTopNavOptions.apply {
            removeAllViews()
            if(options.isNullOrEmpty()) return

            options.forEachIndexed { index, option ->
                val view = ImageView(getContext())
                val params = LinearLayout.LayoutParams(
                    resources.getDimensionPixelSize(R.dimen.live_top_nav_option_width),
                    resources.getDimensionPixelSize(R.dimen.live_top_nav_option_height)
                )
                view.scaleType = ImageView.ScaleType.CENTER_INSIDE
                view.setImageResource(option.iconResId)
                view.tag = option.name
                // The listener is read at click time, so setOptionsItemClickListener may be called
                // before or after this.
                view.setOnClickListener {
                    optionsListener?.invoke(index,option.name)
                }
                mBinding.llLiveTopNavOptions.addView(view,params)
            }
        }
    }

    fun setTitle(title: String?){
        // Null becomes an empty title instead of leaving the old text.
        mBinding.tvLiveTopNavTitle.text = title?:""
    }

    /**
     * The name serves as both the view tag and the value given to the click listener.
     */
    data class OptionItemData(
        var name: String = "",
        @DrawableRes var iconResId:Int = 0
    )

}
