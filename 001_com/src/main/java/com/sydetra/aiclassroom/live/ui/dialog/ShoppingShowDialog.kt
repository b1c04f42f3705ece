/*
 * Shows a web page from the right edge of the live classroom, loads opsUrl from the arguments, and
 * bridges the page to native code. The page's "DsAIClassroom_Shopping" actions open a purchase
 * page in WebActivity or hide the dialog. Goods lists from LiveBootViewModel are pushed to the
 * page through onListChange, but only once the page has finished loading. Load callbacks drive the
 * LoadStateController and isLoadFinish, which together with goodsList decide when the list is
 * sent. Hiding sets flag, so a later onStart hides again instead of notifying the page.
 */
package com.sydetra.aiclassroom.live.ui.dialog

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.sydetra.aiclassroom.R
import com.sydetra.aiclassroom.live.bean.GoodsInfo
import com.sydetra.aiclassroom.live.ui.view.LoadState
import com.sydetra.aiclassroom.live.ui.view.LoadStateController
import com.sydetra.aiclassroom.live.vm.LiveBootViewModel
import com.sydetra.aiclassroom.manager.ClassroomBasicOption
import com.sydetra.aiclassroom.manager.ClassroomManager
import com.sydetra.aiclassroom.web.WebActivity
import com.sydetra.component.web.bridge.BridgeMessage
import com.sydetra.component.web.bridge.IBridge
import com.sydetra.component.web.bridge.IBridgeFlow
import com.sydetra.component.web.webview.DsWebLoadListener
import com.sydetra.component.web.webview.safeDestroy
import com.sydetra.component.web.webview.useDefaultSetting
import com.sydetra.core.base.dialg.DsBaseDialog
import com.google.gson.Gson
import com.uc.webview.export.WebResourceError
import com.uc.webview.export.WebResourceRequest
import com.uc.webview.export.WebResourceResponse
import com.uc.webview.export.WebView
import app.databinding.WebViewContainerBinding
import app.classroom.util.Logger
import app.classroom.util.ToastHelper

class ShoppingShowDialog : DsBaseDialog<WebViewContainerBinding>(), DsWebLoadListener, IBridgeFlow {

    /**
     * The view model is scoped to the hosting activity, so the dialog shares the activity's goods
     * list; the cast fails if context is not a FragmentActivity.
     */
    private val liveBootViewModel by lazy {
        ViewModelProvider((context as FragmentActivity)).get(LiveBootViewModel::class.java)
    }
    private var stateView: LoadStateController? = null

    private var opsUrl: String = ""
    private var classroomId: String = ""
    private var className: String = ""

    /**
     * Set to true by onLoadFinish or onLoadTimeout and back to false by onLoadStart; the list is
     * injected only while this is true.
     */
    private var isLoadFinish = false

    /**
     * Set by hideDialog and never cleared here; once it is true, every onStart hides the dialog
     * again.
     */
    private var flag = false
    /**
     * Holds the last non-empty list from the view model; an empty list never overwrites it.
     */
    private var goodsList = listOf<GoodsInfo>()

    override fun setWidth(): Int {
        return requireContext().resources.getDimensionPixelSize(R.dimen.live_ops_dialog_width);
    }

    override fun setHeight(): Int {
        return ScreenUtils.getScreenHeight();
    }

    override fun setDimAmount(): Float {
        return 0f
    }

    override fun setGravity(): Int {
        return Gravity.END
    }

    override fun initBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): WebViewContainerBinding {
        return WebViewContainerBinding.inflate(inflater, container, false);
    }

    override fun initWindow() {
        super.initWindow();
        // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog window reach the activity behind
        // it, so the live screen stays usable while the panel is open.
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        )
    }

    override fun windowAnimations(): Int {
        return R.style.magic_dialog_animation
    }

    override fun isCanceledOnTouchOutside() = false

    /**
     * Arguments are copied before the view exists because onViewCreated loads opsUrl right away; a
     * missing key gives an empty string.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            opsUrl = getString(OPS_URL, "");
            classroomId = getString(CLASSROOM_ID, "");
            className = getString(CLASS_NAME, "");
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = view.context
        with(binding.webView) {
            useDefaultSetting()
            webLoadListener = this@ShoppingShowDialog
            // The listener, bridge flow and state controller are wired up before loadUrl, so the
            // first onLoadStart already finds stateView.
            setBridgeFlow(this@ShoppingShowDialog)
            stateView = LoadStateController
                .withRetry(LoadStateController(context), retryClickListener)
                .attachTo(binding.webView)

            loadUrl(opsUrl)

            addBridgeHandler("DsAIClassroom_Shopping", object : IBridge {

                override fun handleAction(msg: BridgeMessage, flow: IBridgeFlow?): String {
                    when(msg.action) {
                        "purchaseGoodsPage" -> {
                            // Platform code 8 gives "xxj" here and true for the isLandscapeScreen
                            // extra below; any other code gives "app" and false.
                            val fromPage = if (ClassroomBasicOption.platform.code == 8) "xxj" else "app"
                            msg.params?.apply {
                                // The url param is followed only when the current page's host
                                // matches opsUrl's host, ignoring case; the dialog is hidden in
                                // every case.
                                if (get("url").toString().isNotEmpty() && isFromOpsPage()) {
                                    // Parameters are appended with "&", so the page's url is
                                    // expected to carry a query already; only className is
                                    // URI-encoded.
                                    val link = "${get("url")}&uid=${ClassroomManager.getUid()}&class_name=${Uri.encode(className)}&source_type=1&classroom_id=$classroomId&user_token=${ClassroomManager.getToken()}&fromPage=${fromPage}";

                                    // The token is masked before logging, e.g.
                                    // "user_token=abc&x=1" becomes "user_token=***&x=1".
                                    Logger.logInfo(TAG, link.replace(Regex("user_token=[^&]*"), "user_token=***"));

                                    val intent = Intent(requireContext(), WebActivity::class.java)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                                    val bundle = Bundle()
                                    val isShowScreenPortrait = ClassroomBasicOption.platform.code == 8
                                    bundle.putString("url", link);
                                    bundle.putBoolean("isLandscapeScreen", isShowScreenPortrait);

                                    intent.putExtras(bundle)

                                    startActivity(intent)
                                }
                            }
                            hideDialog()
                        }

                        "closeGoodsPage" -> hideDialog()
                    }
                    // Every action, including an unknown one, returns an empty string to the
                    // bridge.
                    return ""
                }
            });
        }

        // If the page has not finished loading, the list is only stored; onLoadFinish or onStart
        // sends it later.
        liveBootViewModel.shoppingGoodsLists.observe(this) {
            if (it.isNotEmpty()) {
                goodsList = it

                if (isLoadFinish) {
                    sendGoodsListToWeb()
                }
            }
        }
    }

    /**
     * Retry reloads opsUrl only when the device is connected; otherwise it shows a toast and
     * leaves the state as it is.
     */
    private val retryClickListener: (View) -> Unit = { _ ->
        if (NetworkUtils.isConnected()) {
            binding.webView.loadUrl(opsUrl)
        } else {
            ToastHelper.showToast(getString(R.string.ds_network_error_tips))
        }
    }

    private fun isFromOpsPage(): Boolean {
        // A missing host on either side, such as a webView with no url yet, counts as not being on
        // the ops page.
        val opsHost = Uri.parse(opsUrl).host ?: return false
        val pageHost = binding.webView.url?.let { Uri.parse(it).host } ?: return false
        return opsHost.equals(pageHost, ignoreCase = true)
    }

    private fun sendGoodsListToWeb() {
        if (goodsList.isEmpty()) return

        // Builds javascript:onListChange('<json>') with the Gson output inside single quotes, so
        // the page receives the list as one string argument.
        val eventScript = "javascript:onListChange('" + Gson().toJson(goodsList) + "')"

        binding.webView.evaluateJavascript(eventScript, ::onListChangeCallback)
    }

    /**
     * Only logs; the value returned by the script is ignored.
     */
    private fun onListChangeCallback(value: String?) {
        Logger.logInfo(TAG, "通过 onListChange JS 事件，把当前商品列表数据传给 H5~")
    }

    override fun onStart() {
        super.onStart();

        // After hideDialog, the dialog stays hidden each time it is started again.
        if (flag) {
            hideDialog()
        } else {
            try {
                val easyWeb = binding.webView;
                // callJS builds a call to the page's eventDispatchFunction with "onPageShow"; if
                // evaluateJavascript throws, the script is loaded as a URL instead.
                val auth = easyWeb.callJS("eventDispatchFunction", "onPageShow");

                try {
                    easyWeb.evaluateJavascript(auth, null);
                } catch (e: Exception) {
                    easyWeb.loadUrl(auth);
                }

                // Resends the stored list on each start, so the page shows the latest list when
                // the dialog becomes visible again.
                if (isLoadFinish && goodsList.isNotEmpty()) {
                    sendGoodsListToWeb()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            val easyWeb = binding.webView;
            // Mirrors onStart with "onPageHide", so the page is told the dialog is no longer
            // visible.
            val auth = easyWeb.callJS("eventDispatchFunction", "onPageHide");
            try {
                easyWeb.evaluateJavascript(auth, null);
            } catch (e: Exception) {
                easyWeb.loadUrl(auth);
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The WebView is destroyed before the base dismiss handling runs.
        with(binding.webView) {
            safeDestroy()
        }
        super.onDismiss(dialog)
    }

    /**
     * webview 相关回调
     */
    override fun onJsCallback(bridgeMsg: BridgeMessage, value: String?) {
        // Passes the bridge message's callback function, callback id and result back into the
        // page.
        try {
            binding.webView.evaluateJavascript(
                bridgeMsg.callbackFunction,
                bridgeMsg.callbackId,
                value
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onReceiveTitle(title: String) {
    }

    override fun onProgressChanged(newProgress: Int, url: String?) {
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
    }

    override fun onLoadStart(url: String?) {
        // 加载中的状态
        stateView?.let {
            it.setState(LoadState.LOADING)
            val loadingView = it.loadingLayout.findViewById<TextView>(R.id.tvLoading)
            loadingView?.text = it.loadingText
            loadingView?.visibility = View.VISIBLE
        }
        // Clearing this stops a list from being injected into a half-loaded page.
        isLoadFinish = false
    }

    override fun onLoadFinish(success: Boolean, url: String?) {
        if (success || !NetworkUtils.isConnected()) {
            stateView?.setState(LoadState.NET_ERROR);
            isLoadFinish = true

            return
        }
        // 内容状态
        stateView?.setState(LoadState.CONTENT);
        // Marks the page as loaded, then sends any list that arrived while it was loading.
        isLoadFinish = true;
        if (goodsList.isNotEmpty()) {
            sendGoodsListToWeb()
        }
    }

    override fun onLoadTimeout(url: String?) {
        // 请求超时的处理
        stateView?.setState(LoadState.NET_ERROR);
        // A timeout also sets isLoadFinish, so a list that arrives later is still sent through
        // onListChange.
        isLoadFinish = true
    }

    override fun onExecuteAction(bridgeMsg: BridgeMessage) {
    }

    override fun onInterceptAction(bridgeMsg: BridgeMessage): Boolean {
        return false;
    }

    /**
     * The window is hidden rather than dismissed, so onDismiss and safeDestroy do not run here;
     * flag keeps the dialog hidden on later starts.
     */
    private fun hideDialog() {
        flag = true;
        dialog?.hide();
    }

    /**
     * OPS_URL, CLASSROOM_ID and CLASS_NAME are the argument keys read in onCreate.
     */
    companion object {
        private const val TAG = "ShoppingShowDialog"
        private const val OPS_URL = "ops_url"
        private const val CLASSROOM_ID = "classroom_id"
        private const val CLASS_NAME = "class_name"
    }
}
