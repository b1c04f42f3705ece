/*
 * Shows nearby cast receivers from the Lelink SDK, as a bottom sheet or a right-side panel, and
 * connects to the one tapped. show starts SDK browsing and the spinner, and the host passes
 * results to setDevices, which posts a refresh. The refresh filters the devices by the mode label
 * and swaps the spinner for the list. The label itself is the state: when it reads the mirror
 * text, only devices that can mirror are listed, and onTvClick reports that mode before
 * connecting. Before onCreate the views are null, so setDevices and setSwitchText have no visible
 * effect.
 */
package norrevan.dialog

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.window.ui.WindowUtils
import com.tellatec.throwscreenservice.R
import com.tellatec.throwscreenservice.adapter.BrowseAdapter
import com.hpplay.sdk.source.api.LelinkSourceSDK
import com.hpplay.sdk.source.bean.BrowserConfigBean
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo

/**
 * isScreen picks a full-width bottom sheet or a full-height right-side panel; norreVanState 1
 * starts in cast mode, 2 in mirror mode.
 */
class NorreVanDialog(
    context: Context,
    private val isScreen: Boolean, private val isShowNorreVanSwitch: Boolean,
    private val norreVanState: Int
) : Dialog(context, R.style.d_dialog), BrowseAdapter.OnTvClickListener {

    /**
     * Public but only assigned in initViews; onCreate dereferences it with !! to build the
     * animator, so initViews must run first.
     */
    var loadingImage: ImageView? = null
    /**
     * -1 means unset, but onCreate always assigns one of the two animation styles from isScreen
     * before checking it.
     */
    private var animationRes: Int = -1
    /**
     * Never assigned in this class, so onCreate starts with CENTER gravity, which
     * applyWindowLayout then replaces.
     */
    private var gravity = -1
    private var closeButton: ImageView? = null
    private var helpButton: TextView? = null
    private var switchStateText: TextView? = null
    private var loadingView: View? = null
    private var deviceList: RecyclerView? = null
    private var browseAdapter: BrowseAdapter? = null
    /**
     * setDevices stores the caller's list by reference, not a copy, so dismiss clearing it also
     * empties the caller's list.
     */
    private var devices: MutableList<LelinkServiceInfo> = ArrayList()
    private var loadingAnimator: ObjectAnimator? = null
    private var helpClickListener: View.OnClickListener? = null

    private var dialogListener: NorreVanDialogListener? = null
    /**
     * Filtering compares the switch label with these exact strings, so only a label equal to
     * mirrorText turns on mirror filtering.
     */
    private val castText = "投屏"
    private val mirrorText = "镜像"

    override fun onCreate(savedInstanceState: Bundle?) {

        if (isScreen) {
            animationRes = R.style.custom_common_dialog_animation
        } else {
            animationRes = R.style.custom_common_dialog_animation_left_right
        }
        if (gravity != -1) {
            window?.setGravity(gravity)
        } else {
            window?.setGravity(Gravity.CENTER)
        }
        if (animationRes != -1) {
            window?.setWindowAnimations(animationRes)
        }
        setContentView(R.layout.dialog_norrevan)
        initViews()
        setupListeners()
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        // Runs after setContentView, so this size and gravity replace the earlier CENTER: bottom
        // and full width for isScreen, right edge and full height otherwise.
        applyWindowLayout(isScreen)

        // One full turn per second, repeating forever; show starts it and dismiss cancels it.
        loadingAnimator = ObjectAnimator.ofFloat(loadingImage!!, "rotation", 0f, 360f)
        loadingAnimator?.apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
        }
    }

    private fun initViews() {
        val norreVanRoot = findViewById<RelativeLayout>(R.id.rl_root)
        if (isScreen) {
            norreVanRoot.background = context.getDrawable(R.drawable.bg_dialog_norrevan)
            norreVanRoot.setPadding(0, 0, 0, 0)
            val layoutParams = norreVanRoot.layoutParams
            if (layoutParams != null) {
                // Portrait sheet is a fixed 420dp tall and full width; requestLayout below applies
                // the new params.
                layoutParams.height = WindowUtils.dpToPx(context, 420f)
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            }

        } else {
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            norreVanRoot.background =
                context.getDrawable(R.drawable.bg_dialog_norrevan_landscape)
            // Landscape panel is 382dp wide, with its right edge padded by the status bar height.
            norreVanRoot.setPadding(0, 0, getStatusBarHeight(context), 0)
            val layoutParams = norreVanRoot.layoutParams
            if (layoutParams != null) {
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.width = WindowUtils.dpToPx(context, 382f)
            }

        }
        norreVanRoot.requestLayout()
        findViewById<TextView>(R.id.mNorreVanTitle)
        loadingImage = findViewById<ImageView>(R.id.throw_screen_loading_img)
        closeButton = findViewById<ImageView>(R.id.throw_screen_close)
        helpButton = findViewById<TextView>(R.id.throw_screen_help)
        switchStateText = findViewById<TextView>(R.id.throw_screen_switch_state)
        loadingView = findViewById<View?>(R.id.throw_screen_loading)
        deviceList = findViewById<RecyclerView>(R.id.throw_screen_list)
        browseAdapter = BrowseAdapter()

        // Any other state keeps the layout's own text, which matches neither label, so every
        // device is listed.
        when (norreVanState) {
            1 -> {
                switchStateText?.text = castText
            }

            2 -> {
                switchStateText?.text = mirrorText
            }
        }
        if (isShowNorreVanSwitch) {
            //开关开启
            switchStateText?.visibility = View.VISIBLE
        } else {
            switchStateText?.visibility = View.GONE
        }
    }

    private fun setupListeners() {
        helpButton?.setOnClickListener(this::onHelpClick)
        switchStateText?.setOnClickListener(this::onSwitchClick)
        closeButton?.setOnClickListener(this::onCloseClick)
        browseAdapter?.setOnTvListItemClickListener(this)
        deviceList?.layoutManager = LinearLayoutManager(context)
        deviceList?.adapter = browseAdapter
    }

    private fun applyWindowLayout(isScreen: Boolean) {
        if (isScreen) {
            window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            window?.setGravity(Gravity.BOTTOM)
        } else {
            window?.setLayout(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            window?.setGravity(Gravity.RIGHT or Gravity.END)
        }
    }

    /**
     * Changes the mode label and refilters at once; switching to mirrorText hides devices that
     * cannot mirror.
     */
    fun setSwitchText(text: String) {
        switchStateText?.text = text
        updateDeviceList(getFilteredDevices())
    }

    fun setDevices(list: MutableList<LelinkServiceInfo>?) {
        list?.let {
            this.devices = it
            // The refresh is posted through the loading view; if onCreate has not run, loadingView
            // is null and nothing refreshes until a later call.
            loadingView?.post { refreshDevices() }
        }
    }

    private fun refreshDevices() {
        updateDeviceList(getFilteredDevices())
    }

    override fun show() {
        val config = BrowserConfigBean()
        // Turns on all four discovery protocols; an SDK exception is swallowed so the dialog still
        // shows, only without results.
        try {
            config.useLelink = true
            config.useDlna = true
            config.useBLE = true
            config.useSonic = true
            LelinkSourceSDK.getInstance().startBrowse(config)

        } catch (e: Exception) {
        }

        window?.let { window ->
            WindowUtils.setNotFocusableFlag(window)
            super.show()  // 显示 Dialog
            // Keeps a second show call from restarting a rotation that is already running.
            if (loadingAnimator?.isRunning != true) {
                loadingAnimator?.start()
            }
            WindowUtils.enableImmersiveMode(window)    // 启用沉浸式模式
            WindowUtils.clearNotFocusableFlag(window)
        }
    }

    override fun dismiss() {
        // Cleanup sits inside a try so that an SDK failure still reaches super.dismiss and the
        // window closes.
        try {
            LelinkSourceSDK.getInstance().stopBrowse()
            devices.clear()
            if (loadingAnimator?.isRunning == true) {
                loadingAnimator?.cancel()
            }
        } catch (_: Exception) {
        }
        super.dismiss()
    }

    private fun getFilteredDevices(): List<LelinkServiceInfo> {
        val filtered = mutableListOf<LelinkServiceInfo>()
        // With devices A and B where only A can mirror, mirror mode returns a new list [A]; any
        // other label returns the devices list object itself.
        if (switchStateText?.text == mirrorText) {
            for (device in devices) {
                if (LelinkSourceSDK.getInstance().canPlayScreen(device)) {
                    filtered += device
                }
            }
        } else {
            return devices
        }
        return filtered
    }

    internal fun updateDeviceList(
        newList: List<LelinkServiceInfo>
    ) {
        // An empty result brings the loading view back instead of showing an empty list; the
        // adapter keeps its old items, but they are hidden.
        if (newList.isEmpty()) {
            loadingView?.visibility = View.VISIBLE
            deviceList?.visibility = View.GONE
        } else {
            // Visibility is written only when it differs from the target.
            if (loadingView?.visibility != View.GONE) {
                loadingView?.visibility = View.GONE
            }
            if (deviceList?.visibility != View.VISIBLE) {

                deviceList?.visibility = View.VISIBLE
            }
            browseAdapter?.updateTvList(newList)
        }
    }

    override fun onTvClick(lelinkServiceInfo: LelinkServiceInfo) {
        // Reports the mode before connecting; dismiss then stops browsing and clears the devices
        // after any tap.
        dialogListener?.onMirrorChanged(switchStateText?.text == mirrorText)
        LelinkSourceSDK.getInstance().connect(lelinkServiceInfo)
        dismiss()
    }

    fun getSelectedDevice(): LelinkServiceInfo? {
        return browseAdapter?.getSelectedTv();
    }

    fun setHelpClickListener(listener: View.OnClickListener) {
        helpClickListener = listener
    }

    fun setSelectedDevice(lelinkServiceInfo: LelinkServiceInfo) {
        browseAdapter?.setSelectedTv(lelinkServiceInfo)
    }

    private fun getStatusBarHeight(context: Context): Int {
        // Looks up the platform's status_bar_height dimension by name.
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return context.resources.getDimensionPixelSize(resId)
    }

    private fun onHelpClick(view: View) {
        // Forwards to the host's listener, then closes the dialog.
        helpClickListener?.onClick(helpButton)
        dismiss()
    }

    private fun onSwitchClick(view: View) {
        // Taps do nothing while the switch is hidden; otherwise the host decides, and only
        // setSwitchText changes the label.
        if (!isShowNorreVanSwitch) return
        dialogListener?.onSwitchClicked()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    fun setDialogListener(mNorreVanDialogListener: NorreVanDialogListener) {
        dialogListener = mNorreVanDialogListener
    }

    // 定义接口
    interface NorreVanDialogListener {
        /**
         * Only notifies the host; the dialog changes nothing by itself.
         */
        fun onSwitchClicked()
        /**
         * True when the label read mirrorText at the moment a device was tapped.
         */
        fun onMirrorChanged(isNorreVanMirror: Boolean)

    }
}
