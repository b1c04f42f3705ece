/*
 * Lets web pages in a WebView pick a file and show a fullscreen custom view. onShowFileChooser
 * stores the page's callback, and requestStoragePermissions asks for storage and camera
 * permissions. launchPicker then starts the picker registered in attachActivity, and
 * deliverPickedPaths turns the returned paths into file URIs handed back through that callback;
 * otherwise cancelFileChooser answers with null. onShowCustomView and onHideCustomView swap the
 * WebView for the custom view in the activity's container and switch between landscape and
 * portrait. attachActivity must run before either flow can reach the activity.
 */
package app.web.filechooser

import android.Manifest
import android.content.pm.ActivityInfo
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import app.core.AppHolder
import app.core.Logger
import app.permission.PermissionSettingsDialog
import com.sydetra.component.web.webview.DsWebChromeClient
import com.sydetra.component.web.webview.DsWebView
import com.tellatec.WebService.R
import com.uc.webview.export.WebView
import component.imagepicker.PickerContract
import component.imagepicker.model.PickerConfigBean
import permission.request.PermissionRequester
import java.io.File
import web.bridge.PageOrientationListener

class FileChooserWebChromeClient : DsWebChromeClient() {
    /**
     * This is set only in onProgressChanged, so showing or hiding a custom view cannot change the
     * WebView's visibility until the page has reported progress at least once.
     */
    private var webView: WebView? = null
    private var customView: View? = null
    private var customViewContainer: RelativeLayout? = null
    private var customViewCallback: CustomViewCallback? = null

    // 页面方向监听
    private var listener: PageOrientationListener? = null

    private var activity: FragmentActivity? = null
    /**
     * This becomes false while the reason dialog is shown before the system request. It becomes
     * true again once the user is sent to settings or grants every permission.
     */
    var isPermissionGranted = true
        private set
    /**
     * Holds the page callback from onShowFileChooser. It is answered once, by deliverFileUri or
     * cancelFileChooser, and then cleared so that later answers are ignored.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private var pickerLauncher: ActivityResultLauncher<PickerConfigBean>? =
        activity?.registerForActivityResult(PickerContract()) { result ->
            if (result == null || result.isEmpty()) {
                return@registerForActivityResult
            }
            deliverPickedPaths(result)
        }

    private fun requestStoragePermissions() {
        // Without an activity no permission request is possible, so the page is answered with null
        // at once instead of being left waiting.
        val t = this.activity ?: run {
            cancelFileChooser()
            return
        }
        try {
            val message = "是否允许" +
                    AppHolder.getInstance().app.baseContext
                        .getString(R.string.app_name) + "APP\n\"拍摄笔记\"和\"存储笔记\""

            val permission: MutableList<String> = ArrayList()
            permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permission.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            permission.add(Manifest.permission.CAMERA)
            // The explanation dialog appears only on the pass before the system prompt, and a
            // permanent denial leads to the settings dialog. The final callback launches the
            // picker only when all three permissions are granted and cancels the chooser
            // otherwise.
            PermissionRequester.init(t).permissions(permission).explainReasonBeforeRequest()
                .onExplainRequestReason { scope, deniedList,
                                          beforeRequest ->
                    if (beforeRequest) {
                        isPermissionGranted = false
                        scope.showReasonDialog(deniedList, message, "确定")
                    }
                }.onForwardToSettings { scope, deniedList ->
                    isPermissionGranted = true
                    scope.showForwardToSettingsDialog(PermissionSettingsDialog(activity!!, message, deniedList))
                }.request { allGranted, grantedList,
                            deniedList ->
                    if (allGranted) {
                        isPermissionGranted = true
                        launchPicker()
                    } else {
                        cancelFileChooser()
                    }
                }
        } catch (e: Exception) {
            e.printStackTrace()
            cancelFileChooser()
        }
    }

    fun cancelFileChooser() {
        // Passing null to the page's callback reports that nothing was chosen. Clearing the field
        // afterwards keeps the same callback from being answered twice.
        if (filePathCallback != null) {
            filePathCallback!!.onReceiveValue(null)
        }
        filePathCallback = null
    }

    private fun deliverFileUri(uri: Uri?) {
        // A null uri leaves the callback pending. The first non-null uri answers it and clears it,
        // so any later uri in the same result is dropped.
        if (filePathCallback != null && uri != null) {
            filePathCallback!!.onReceiveValue(arrayOf(uri))
            filePathCallback = null
        }
    }

    private fun launchPicker() {
        try {
            // Nothing is launched until attachActivity has registered the launcher.
            if (null != pickerLauncher) {
                val config = PickerConfigBean()
                config.mediaType = 0
                // Together with deliverFileUri accepting only the first uri, this limits the
                // result to a single file.
                config.maxNum = 1
                config.cameraType = 1
                this.pickerLauncher!!.launch(config)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            cancelFileChooser()
        }
    }

    fun attachActivity(activity: FragmentActivity, listener: PageOrientationListener) {
        this.activity = activity
        this.listener = listener

        // If the layout has no such view this is null, and the safe calls in onShowCustomView then
        // skip adding the custom view.
        customViewContainer = this.activity!!.findViewById<RelativeLayout?>(R.id.container)


        // Under the androidx activity-result rules this registration must happen before the
        // activity reaches STARTED, so attachActivity belongs early in the activity's lifecycle. A
        // null or empty result cancels the pending chooser.
        pickerLauncher = this.activity?.registerForActivityResult(PickerContract()) { result ->
            if (result == null || result.isEmpty()) {
                cancelFileChooser()
                return@registerForActivityResult
            }
            deliverPickedPaths(result)
        }
    }

    override fun onHideCustomView() {
        try {
            webView?.visibility = View.VISIBLE
            // The WebView is made visible again even when no custom view is showing.
            if (customView == null) {
                return
            }
            customView!!.visibility = View.GONE
            customViewContainer?.removeView(customView)
            if (customViewCallback != null) {
                // Tells the page the custom view is gone. The callback reference itself is kept
                // until the next onShowCustomView replaces it.
                customViewCallback!!.onCustomViewHidden()
            }
            customView = null
            // 设置为竖屏
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            // Passing true reports portrait to the listener, matching the false sent from
            // onShowCustomView.
            listener?.onPageOrientationChange(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onHideCustomView()
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // A view that is not a DsWebView leaves the field null.
        this.webView = view as? DsWebView
    }

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        try {
            // Only one custom view is shown at a time. A second request is declined at once by
            // telling its callback that the view is hidden.
            if (customView != null) {
                callback?.onCustomViewHidden()
                return
            }

            customView = view
            val focusParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            focusParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            customViewContainer?.addView(customView, focusParams)
            customViewCallback = callback
            // The WebView is hidden so the centred custom view takes its place until
            // onHideCustomView restores it.
            webView?.visibility = View.GONE

            //设置为横屏
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            // 通知页面发生了方向变化
            listener?.onPageOrientationChange(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?
    ): Boolean {
        this.filePathCallback = filePathCallback
        requestStoragePermissions()
        // Returning true tells the WebView that this client answers the callback itself, either
        // with a uri or with null.
        return true
    }

    fun deliverPickedPaths(paths: List<String>) {
        // Logs how many paths came back; only the first usable one reaches the page.
        Logger.debug("结果" + paths.size)
        for (p in paths) {
            var uri = Uri.fromFile(File(p))
            if (uri != null) deliverFileUri(uri)
        }
    }
}
