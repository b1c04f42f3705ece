/*
 * Manages a splash advertisement. It fetches the ad list from a repository, caches it as JSON in
 * shared preferences and preloads its images. When the app returns from the background, it picks
 * the first cached ad whose time window covers now and routes to the advertising page. createView
 * builds the ad view with a countdown that closes it, and reports show and click events.
 * loadValidSplash must set currentSplash before createView runs, because createView dereferences
 * it with !!.
 */
package com.tellatec.advertisingbusiness

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import analytics.AnalyticsEvents
import app.core.AppHolder
import app.core.Logger
import app.core.SpHelper
import com.tellatec.helper.ImageLoader
import app.router.Router
import com.alibaba.fastjson.JSON
import com.tellatec.advertisingbusiness.data.model.AdvertisingSplash
import com.tellatec.advertisingbusiness.data.repo.AdvertisingRepo
import com.tellatec.helper.loadImageWithOptions
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object AdvertisingManager : AppVisibilityListener {
    /**
     * Set only by loadValidSplash; it keeps its previous value when no ad qualifies.
     */
    private var currentSplash: AdvertisingSplash? = null

    fun getCurrentSplash(): AdvertisingSplash? = currentSplash

    /**
     * Ticks on the given looper, decrementing the shared counter and updating the label until the
     * counter reaches zero, then calls onClose.
     */
    private class CountdownHandler(
        looper: Looper,
        private val listener: BottomTipActionListener,
        private val remaining: Ref.IntRef,
        private val tipView: TextView
    ) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            // For example, starting at 3, the label shows 2, then 1, and the next tick reaches 0
            // and calls onClose; 11111 is the only message scheduled.
            remaining.element--
            if (remaining.element <= 0) {
                listener.onClose()
            } else {
                tipView.text = "跳过${remaining.element}"
                sendEmptyMessageDelayed(11111, 1000)
            }

        }

    }

    fun createView(context: Context, actionListener: BottomTipActionListener): View {
        // The initial 6 is immediately overwritten by the ad's seconds.
        val remaining = Ref.IntRef().apply { element = 6 }
        remaining.element = currentSplash!!.seconds
        val view = LayoutInflater.from(context).inflate(R.layout.activity_advertising, null)
        val iv_bg = view.findViewById<ImageView>(R.id.iv_bg)
        val iv_skip = view.findViewById<ImageView>(R.id.iv_skip)
        val tvClose = view.findViewById<TextView>(R.id.tv_close)
        iv_bg.loadImageWithOptions(currentSplash?.image)
        iv_skip.loadImageWithOptions(currentSplash?.detail_img)
        tvClose.text = "跳过${remaining.element}"
        // The counter object is shared, so ticks and the label read the same remaining value.
        val tempHandler = CountdownHandler(Looper.getMainLooper(), actionListener, remaining, tvClose)

        iv_skip.setOnClickListener {
            // Cancelling the pending tick first keeps the countdown from also calling onClose
            // after the user has acted.
            tempHandler.removeMessages(11111)
            reportClick(currentSplash?.reportTitle)
            actionListener.onAction()
        }
        tvClose.setOnClickListener {
            tempHandler.removeMessages(11111)
            actionListener.onClose()
        }
        currentSplash?.id?.let { OperateManager.uploadDialogInfo(it, 2) }
        tempHandler.sendEmptyMessageDelayed(11111, 1000)
        // Starts fully transparent and fades in over 300 ms.
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate()
            .alpha(1f)
            .setDuration(300)
            .setListener(null)
        currentSplash?.reportTitle?.let { reportShow(it) }
        return view
    }

    fun loadValidSplash(): Boolean {
        // Returns false when ads are switched off, no JSON is cached, the list is empty, or no
        // ad's window contains now; a parse failure also switches the flag off, so later calls
        // return early.
        if (!SpHelper.getSp("sp_advertising").getBoolean("advertising_is_show", false)) return false
        val raw = SpHelper.getSp("sp_advertising").getString("advertising_raw_json")
        if (TextUtils.isEmpty(raw)) return false
        try {
            val list = JSON.parseArray(raw, AdvertisingSplash::class.java)
            if (list == null || list.size <= 0) return false
            for (item in list) {
                if (isInTimeRange(item)) {
                    currentSplash = item
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SpHelper.getSp("sp_advertising").putBoolean("advertising_is_show", false)
        }
        return false
    }

    fun isInTimeRange(data: AdvertisingSplash): Boolean {
        val now = System.currentTimeMillis() / 1000
        // Compares in seconds with inclusive bounds, so an ad with start 100 and end 200 is valid
        // at both 100 and 200.
        return now in data.start_time..data.end_time
    }

    fun reportClick(reportTitle: String?) {
        Logger.d("AdvertisingActivity ---- mobPointsClick  --- ${reportTitle}")
        // The log line is written before this check, so an empty title is logged but not sent to
        // analytics.
        if (TextUtils.isEmpty(reportTitle)) return
        val params = mapOf<String, Any>("name" to reportTitle!!, "click_button" to "跳转页面")
        AnalyticsEvents.logEventWithParams(AnalyticsEvents.splashClick, params)

    }

    fun reportShow(reportTitle: String?) {
        Logger.d("AdvertisingActivity ---- mobPointsShow  --- ${reportTitle}")
        if (TextUtils.isEmpty(reportTitle)) return
        val params = mapOf<String, Any>("name" to reportTitle!!)
        AnalyticsEvents.logEventWithParams(AnalyticsEvents.splashShow, params)
    }

    fun preloadImage(url: String?) {
        if (TextUtils.isEmpty(url)) return
        ImageLoader.with(AppHolder.getInstance().app).load(url).preload()
    }

    // AppVisibilityListener 实现
    private var lastBackgroundTime: Long = -1

    override fun onBack() {
        Logger.i("应用到了后台")
        lastBackgroundTime = System.currentTimeMillis() / 1000
    }

    override fun onFront() {
        Logger.i("应用到了前台")
        if (lastBackgroundTime == -1L) {

        } else {
            val currentTime = System.currentTimeMillis() / 1000

            // For example, background at 1000 and front at 1045 gives 45, which exceeds the
            // default 30, so the page opens; with background_seconds of 60 it would not.
            val duration = currentTime - lastBackgroundTime
            // This runs first so that currentSplash holds the ad whose threshold is compared.
            if (loadValidSplash()) {
                if (duration > (currentSplash?.background_seconds ?: 30)){
                    Router.getInstance().build("/advertising/advertising").withInt("advertisingType", 1).navigation()
                }
            }

        }

    }

    fun loadAdvertisingInfo() {
        // Runs in GlobalScope, so the request is not bound to any screen; any exception switches
        // ads off.
        GlobalScope.launch {
            try {
                val response = AdvertisingRepo.getAdvertisingInfo()
                if (response != null) {
                    SpHelper.getSp("sp_advertising").putBoolean("advertising_is_show", response.isOpen)
                    // The list is stored as raw JSON so loadValidSplash can re-parse it later
                    // without a network call.
                    SpHelper.getSp("sp_advertising").putString("advertising_raw_json", JSON.toJSON(response.splashs).toString())
                    response.splashs.forEach {
                        preloadImage(it.image)
                        preloadImage(it.detail_img)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                SpHelper.getSp("sp_advertising").putBoolean("advertising_is_show", false)
            }
        }
    }
}
