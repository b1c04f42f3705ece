/*
 * Shows a full-width dialog at the bottom of the screen that lists cast receivers found by the
 * Lelink SDK and connects to the one the user taps. show() starts a browse over the Lelink, DLNA,
 * BLE and sonic protocols, then shows the dialog and spins the loading image. Callers pass results
 * to addDevices, which skips devices already in serviceList and posts list refreshes to the UI
 * thread. Tapping a row connects and dismisses, and dismiss() stops browsing, empties the list and
 * stops the spinner before closing.
 */
package com.tellatec.throwscreenservice.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tellatec.throwscreenservice.R
import com.tellatec.throwscreenservice.adapter.BrowseAdapter
import com.tellatec.uicomponent.dialog.DDialog
import com.hpplay.sdk.source.api.LelinkSourceSDK
import com.hpplay.sdk.source.bean.BrowserConfigBean
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import app.core.Logger as LogUtils

class NorreVanDialog(context: Context) : DDialog<NorreVanDialog>(context),
    BrowseAdapter.OnTvListItemClickListener {
    /**
     * Optional; the help text's click handler calls it just before the dialog dismisses itself.
     */
    private var helpClickListener: View.OnClickListener? = null

    fun setHelpClickListener(listener: View.OnClickListener) {
        helpClickListener = listener
    }

    /**
     * Each view is looked up on first access. That access must come after setContentView in
     * onCreate so the lookup sees the inflated layout.
     */
    private val loadingViewLazy =
        lazy { findViewById<ImageView>(R.id.throw_screen_loading_img) }

    private val loadingView: ImageView
        get() = loadingViewLazy.value


    private val closeViewLazy = lazy { findViewById<ImageView>(R.id.throw_screen_close) }
    private val closeView: ImageView
        get() = closeViewLazy.value


    private val helpViewLazy = lazy { findViewById<TextView>(R.id.throw_screen_help) }
    private val helpView: TextView
        get() = helpViewLazy.value


    private val defaultViewLazy = lazy { findViewById<View>(R.id.throw_screen_loading) }
    private val defaultView: View
        get() = defaultViewLazy.value



    private val recyclerViewLazy = lazy { findViewById<RecyclerView>(R.id.throw_screen_list) }
    private val recyclerView: RecyclerView
        get() = recyclerViewLazy.value


    /**
     * The adapter holds the selection, so selectedTv and setSelectedTv work through it and can be
     * used before the dialog is created.
     */
    private val adapterLazy = lazy { BrowseAdapter() }
    private val adapter: BrowseAdapter
        get() = adapterLazy.value


    private val configBeanLazy = lazy { BrowserConfigBean() }


    /**
     * Null until onCreate builds it, which is why show() and dismiss() read it through safe calls.
     */
    private var animator: ObjectAnimator? = null

    val selectedTv: LelinkServiceInfo?
        get() = adapter.selectedTv

    fun setSelectedTv(lelinkServiceInfo: LelinkServiceInfo) {
        adapter.selectedTv = lelinkServiceInfo
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_norrevan)
        // Runs after setContentView because its lazy view lookups need the inflated layout.
        initViews()

        // Back presses and outside touches cancel the dialog, and Dialog.cancel ends in dismiss(),
        // so browsing also stops on those paths.
        setCancelable(true)
        // 触摸屏幕消失
        setCanceledOnTouchOutside(true)
        //设置弹窗样式
        this.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        //调整底部弹出
        this.window?.setGravity(Gravity.BOTTOM)

        // Makes one full turn per second and repeats from 0 indefinitely; it is built here but
        // started in show().
        animator = ObjectAnimator.ofFloat(loadingView, "rotation", 0f, 360f)
        animator?.apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
        }
    }

    private fun initViews() {
        // The help callback fires before dismiss, so it runs while the dialog is still showing.
        helpView.setOnClickListener {
            helpClickListener?.onClick(helpView)
            this.dismiss()
        }
        closeView.setOnClickListener {
            this.dismiss()
        }
        // The dialog itself receives row taps through onTvListItemClick.
        adapter.setOnTvListItemClickListener(this)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
    }

    override fun show() {
        // Each show builds a fresh config with all four discovery protocols enabled. If browsing
        // fails to start, the error is logged and the dialog still shows its loading view.
        val bean = BrowserConfigBean()
        try {
            bean.useLelink = true
            bean.useDlna = true
            bean.useBLE = true
            bean.useSonic = true
            LelinkSourceSDK.getInstance().startBrowse(bean)
        } catch (e: Exception) {
            LogUtils.e("------扫描到可投屏设备数量-------startBrowse----异常----${e.message}")
        }
        super.show()
        // After super.show(), so the first show's onCreate has built the animator. Starting only
        // when idle keeps a repeated show() from restarting the spin.
        if (animator?.isRunning == false) {
            animator?.start()
        }
    }

    /**
     * Requests the connection and closes at once without waiting for the result; dismiss then
     * stops browsing.
     */
    override fun onTvListItemClick(lelinkServiceInfo: LelinkServiceInfo) {
        LelinkSourceSDK.getInstance().connect(lelinkServiceInfo)
        dismiss()
    }

    /**
     * All cleanup steps share one try block, so an exception from any step skips the steps after
     * it, but super.dismiss still closes the dialog.
     */
    override fun dismiss() {
        try {
            LelinkSourceSDK.getInstance().stopBrowse()
            // Clearing the list lets the same devices be added again on the next show, since
            // addDevices filters with contains.
            serviceList.clear()
            if (animator?.isRunning!!) {
                animator?.cancel()
            }
        } catch (e: java.lang.Exception) {
        }
        super.dismiss()
    }


    /**
     * Devices gathered during the current browse, in arrival order; contains compares them with
     * equals.
     */
    private val serviceList = ArrayList<LelinkServiceInfo>()

    /**
     * A null list is ignored. Each new device posts its own updateUi, so a batch with three new
     * devices schedules three refreshes, and each one passes the whole list.
     */
    fun addDevices(devices: List<LelinkServiceInfo>?) {
        devices?.let {
            for (d in it) {
                if (!serviceList.contains(d)) {
                    serviceList.add(d)
                    // post queues the refresh on the UI thread, so the view changes never run on
                    // the caller's thread.
                    defaultView.post {
                        updateUi()
                    }

                }
            }
        }
    }

    /**
     * The first refresh hides the loading placeholder and shows the list; later refreshes only
     * pass the full list to the adapter.
     */
    private fun updateUi() {
        LogUtils.e("------扫描到可投屏设备数量-------更新UI--------列表数据-------" + serviceList.size)
        if (defaultView.visibility != View.GONE) {
            defaultView.visibility = View.GONE
        }
        if (recyclerView.visibility != View.VISIBLE) {
            recyclerView.visibility = View.VISIBLE
        }

        adapter.updateTvList(serviceList)
    }
}
