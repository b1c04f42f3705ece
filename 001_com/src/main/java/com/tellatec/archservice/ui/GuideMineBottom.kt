/*
 * A FrameLayout that inflates guide_mine_bottom_view, keeps references to its child views and
 * fills them from a JSON config string stored under the "config" SpHelper instance. bindConfig
 * parses that string and loads the equity-box image, choosing the tablet or phone image. It then
 * decides whether the guide mask, horn group and bottom text are visible and sets the guide text.
 * Last, it sizes the children as fractions of the screen width. Every constructor runs the same
 * steps: inflate, find views, set click handlers, add the view, then bind. Tapping the content or
 * the mask hides the whole view and resets the stored guide flag.
 */
package com.tellatec.archservice.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.core.DensityUtils2
import component.toolkit.utils.ScreenUtils
import app.core.SpHelper
import app.guide.GuideSpHelper
import analytics.DeviceInfo
import com.alibaba.fastjson.JSON
import com.tellatec.helper.loadAny
import com.tellatec.helper.setGone
import com.tellatec.helper.setRoundCorners
import com.tellatec.helper.setVisible
import com.tellatec.uicomponent.R

/**
 * Turns off lint's MissingInflatedId check for the findViewById calls made on the inflated layout.
 */
@SuppressLint("MissingInflatedId")
class GuideMineBottom : FrameLayout {

    /**
     * Each reference is set once in whichever constructor runs; if an id is absent from the
     * layout, findViewById yields null and the later safe calls skip that view.
     */
    var maskView: View? = null
    var equityBoxMainImage: ImageView? = null
    var hornRelay: RelativeLayout? = null
    var guideLine: ImageView? = null
    var guideCircle: ImageView? = null
    var guideHorn: ImageView? = null
    var guideText: TextView? = null
    var maskBottomText: TextView? = null

    /**
     * 主图宽为屏幕宽的92.2%
     * 高为主图宽的26.7%
     */
    constructor(context: Context) : super(context) {
        // Inflated without a parent, so the layout's root params are not applied; addView below
        // attaches it with FrameLayout's default params.
        val itemView = LayoutInflater.from(context).inflate(R.layout.guide_mine_bottom_view, null)
        maskView = itemView.findViewById(R.id.mask_view)
        equityBoxMainImage = itemView.findViewById(R.id.equity_box_main_image)
        hornRelay = itemView.findViewById(R.id.horn_relay)
        guideLine = itemView.findViewById(R.id.guide_line)
        guideCircle = itemView.findViewById(R.id.guide_circle)
        guideHorn = itemView.findViewById(R.id.guide_horn)
        guideText = itemView.findViewById(R.id.guide_text)
        maskBottomText = itemView.findViewById(R.id.mask_bottom_text)

        // A tap anywhere on the inflated content or on the mask hides the whole guide view, not
        // just the mask.
        itemView.setOnClickListener {
            hideGuide()
        }
        maskView?.setOnClickListener {
            hideGuide()
        }

        addView(itemView)
        // Runs after addView, once every reference above has been set.
        bindConfig()
    }

    /**
     * Same steps as the one-argument constructor; this form is used when the view is inflated from
     * XML.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        val itemView = LayoutInflater.from(context).inflate(R.layout.guide_mine_bottom_view, null)
        maskView = itemView.findViewById(R.id.mask_view)
        equityBoxMainImage = itemView.findViewById(R.id.equity_box_main_image)
        hornRelay = itemView.findViewById(R.id.horn_relay)
        guideLine = itemView.findViewById(R.id.guide_line)
        guideCircle = itemView.findViewById(R.id.guide_circle)
        guideHorn = itemView.findViewById(R.id.guide_horn)
        guideText = itemView.findViewById(R.id.guide_text)
        maskBottomText = itemView.findViewById(R.id.mask_bottom_text)

        itemView.setOnClickListener {
            hideGuide()
        }
        maskView?.setOnClickListener {
            hideGuide()
        }

        addView(itemView)
        bindConfig()
    }

    /**
     * Same steps again, with a default style attribute passed on to FrameLayout.
     */
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        val itemView = LayoutInflater.from(context).inflate(R.layout.guide_mine_bottom_view, null)
        maskView = itemView.findViewById(R.id.mask_view)
        equityBoxMainImage = itemView.findViewById(R.id.equity_box_main_image)
        hornRelay = itemView.findViewById(R.id.horn_relay)
        guideLine = itemView.findViewById(R.id.guide_line)
        guideCircle = itemView.findViewById(R.id.guide_circle)
        guideHorn = itemView.findViewById(R.id.guide_horn)
        guideText = itemView.findViewById(R.id.guide_text)
        maskBottomText = itemView.findViewById(R.id.mask_bottom_text)

        itemView.setOnClickListener {
            hideGuide()
        }
        maskView?.setOnClickListener {
            hideGuide()
        }

        addView(itemView)
        bindConfig()
    }

    /**
     * bindConfig shows the mask only while isNorreVanShown is true for this key, and this
     * resets that same key.
     */
    fun hideGuide() {
        GuideSpHelper.resetNorreVanShown("is_show_mine_guide")
        // Hides the whole view, equity image included, not only the mask.
        visibility = View.GONE
    }

    fun bindConfig() {
        try {
            // A null result from parseObject keeps the defaults below; a thrown parse error goes
            // to the catch, which hides the overlay.
            val config = SpHelper.getInstance("config").getString("dbj_android_app_config")
            var equityBoxImage = ""
            var equityBoxImagePad = ""
            var equityBoxRoute = ""
            // Defaults to "true", so the guide can still show when the config lacks this key; any
            // other value, even "True", hides the overlay.
            var equityBoxLeadShowSwitch = "true"
            var equityBoxLeadText = ""
            val jsonObject = JSON.parseObject(config)
            // 解析 JSON 数据
            if (jsonObject != null) {
                equityBoxImage = jsonObject.getString("equityBoxImage") ?: ""
                equityBoxImagePad = jsonObject.getString("equityBoxImagePad") ?: ""
                equityBoxRoute = jsonObject.getString("equityBoxRoute") ?: ""
                equityBoxLeadShowSwitch = jsonObject.getString("equityBoxLeadShowSwitch") ?: "true"
                equityBoxLeadText = jsonObject.getString("equityBoxLeadText") ?: ""
            }
            //加载背景图
            val tab = DeviceInfo.isTablet(context)
            // Tablets get equityBoxImagePad and phones get equityBoxImage; if the key is absent,
            // an empty string is still passed to loadAny.
            val curImage = if (tab) {
                equityBoxImagePad
            } else {
                equityBoxImage
            }
            equityBoxMainImage?.loadAny(curImage)
            //设置配置遮罩
            if (GuideSpHelper.isNorreVanShown("is_show_mine_guide") && equityBoxLeadShowSwitch == "true") {
                maskView?.setVisible()
                hornRelay?.setVisible()
                maskBottomText?.setVisible()
            } else {
                maskView?.setGone()
                hornRelay?.setGone()
                maskBottomText?.setGone()
            }
            //设置遮罩文案
            if (equityBoxLeadText == "") {
                guideText?.text = "会员权益升级为权益中心啦！点击查看即可了解！"
            } else {
                guideText?.text = equityBoxLeadText
            }
            // Sizing runs only when nothing above throws; otherwise the catch hides the overlay
            // and the sizes stay as inflated.
            adjustLayoutSizes()
        } catch (e: Exception) {
            e.printStackTrace()
            maskView?.setGone()
            hornRelay?.setGone()
            maskBottomText?.setGone()
        }
    }

    fun adjustLayoutSizes() {
        // Holds the image width, 92.2% of the screen width. For a 1080 px screen: 1080 - 84.24 =
        // 995.76, so the width is 995 and the height is 995.76 * 0.267 = 265.87, truncated to 265.
        val rootLeftMargin =
            ScreenUtils.getScreenWidth() - ScreenUtils.getScreenWidth() * 0.078
        equityBoxMainImage?.layoutParams?.width = rootLeftMargin.toInt()
        equityBoxMainImage?.layoutParams?.height =
            (rootLeftMargin * 0.267).toInt()
        equityBoxMainImage?.setRoundCorners(DensityUtils2.dp2px(16f))

        // The horn group is 86% of the screen width, e.g. 928 px on a 1080 px screen.
        val hornWidth = (ScreenUtils.getScreenWidth() * 0.86).toInt()
        hornRelay?.layoutParams?.width = hornWidth

        // These casts require a non-null view whose parent is a RelativeLayout; otherwise they
        // throw, and when called from bindConfig the catch then hides the overlay.
        val guideLineLp = guideLine?.layoutParams as RelativeLayout.LayoutParams
        // The line starts at 26% of the screen width, e.g. 280 px on a 1080 px screen.
        val lineLeftMargin = (ScreenUtils.getScreenWidth() * 0.26).toInt()
        guideLineLp.marginStart = lineLeftMargin

        val guideCircleLp = guideCircle?.layoutParams as RelativeLayout.LayoutParams
        // The circle's start margin is the line's start margin minus 8 dp; its top margin is 46
        // dp.
        guideCircleLp.setMargins(
            (ScreenUtils.getScreenWidth() * 0.26).toInt() - DensityUtils2.dp2px(8f),
            DensityUtils2.dp2px(46f), 0, 0
        )

        val guideHornLp = guideHorn?.layoutParams as RelativeLayout.LayoutParams
        // Top margins of 42 dp for the horn, 46 dp for the circle and 54 dp for the text place
        // them at fixed offsets from the top of the horn group.
        guideHornLp.setMargins(
            0,
            DensityUtils2.dp2px(42f), 0, 0
        )

        val guideTextLp = guideText?.layoutParams as RelativeLayout.LayoutParams
        guideTextLp.setMargins(
            DensityUtils2.dp2px(8f),
            DensityUtils2.dp2px(54f), 0, 0
        )
    }
}
