/*
 * Shows an app-update prompt for an UpdateEntity passed in the launching intent, then starts the
 * download and reports its progress or failure. start() puts the entity into the intent,
 * onCreateAfter reads it back into mUpdateEntity, and initView builds and shows the update dialog,
 * with ChangelogDialogCallback adding one row per changelog line. Pressing confirm calls
 * downloadApk, which passes this activity, a DownloadCallback, to UpdateManager. Forced updates
 * then stay open with a progress dialog, while other updates finish at once. A download failure
 * removes both dialogs and offers a retry.
 */
package com.tellatec.updateservice.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.core.Logger
import app.core.NetworkUtils2
import app.core.ToastUtils2
import app.download2.DownloadCallback
import app.warning.state.WarningStateManager
import analytics.AnalyticsEvents
import com.tellatec.UpdateService.R
import com.tellatec.archservice.ui.BaseActivity
import com.tellatec.uicomponent.dialog.NormalDialog
import com.tellatec.uicomponent.dialog.NormalDialogExt
import com.tellatec.updateservice.data.model.UpdateEntity
import update.UpdateManager
import java.io.File

class UpdateActivity : BaseActivity(), DownloadCallback {

    private var mProgressTextView: TextView? = null
    private var mProgressContent: String? = null
    private var mDownloadProgressDialog: NormalDialogExt? = null
    /**
     * Not private because ChangelogDialogCallback reads it to find views inside the update dialog.
     */
    var mUploadDialog: NormalDialogExt? = null
    private var mUpdateEntity: UpdateEntity? = null

    /**
     * The checks run in order: with no network it shows a toast and stops, and a finishing
     * activity stops. The update dialog is then closed, and a progress dialog already on screen
     * ends the call, so a second tap or retry does not start a second update.
     */
    private fun downloadApk(force: Boolean, data: UpdateEntity) {
        if(!NetworkUtils2.isConnected()){
            ToastUtils2.showToast(getString(R.string.toast_update_net_error))
            return
        }

        if (isDestroyed || isFinishing) {
            Logger.d(TAG, "downloadApk, 页面已经销毁，无法执行后续的逻辑")
            return
        }

        val showUpdateDialog = mUploadDialog

        if (showUpdateDialog != null && showUpdateDialog.isShowing) {
            Logger.d(TAG, "关闭 UploadDialog ")
            mUploadDialog?.dismiss()
        }

        if (mDownloadProgressDialog?.isShowing == true) {
            return
        }

        // The activity is the second argument and implements onProgress and onFailure below.
        UpdateManager.startUpdate(force, this@UpdateActivity)

        // The branch follows data.isForceUpdate, not force, so a retry from onFailure (force =
        // true) for a non-forced entity still finishes the activity.
        if (data.isForceUpdate) {
            if (mDownloadProgressDialog == null) {
                mDownloadProgressDialog = NormalDialogExt(this)
                    .withLayout(R.layout.layout_progress_dialog)
                    .withCancelable(false)
                    .withCanceledOnTouchOutside(false)
            }
            mDownloadProgressDialog?.show()
            Logger.d(TAG, "强升级->显示进度弹窗")
            // Looked up after show so that onProgress writes into the progress dialog. It stays
            // null for non-forced updates, so onProgress then changes nothing on screen.
            mProgressTextView = mDownloadProgressDialog?.findViewById(R.id.progress_text_view)
        } else {
            Logger.d(TAG, "普通升级->finish UpdateActivity")
            finish()
        }
    }

    // 弹窗按钮点击事件
    private fun mobPointsPopupClick(isForceUpgrade: Boolean = false) {
        try {
            val pairs: MutableMap<String, Any> = mutableMapOf()
            pairs["click_button"] = "跳转页面"
            if(isForceUpgrade) {
                pairs["forceUpgrade"] = "强制升级"
            }else{
                pairs["normalUpgrade"] = "普通升级"
            }
            AnalyticsEvents.logEventWithParams(
                AnalyticsEvents.homePopupClick,
                pairs
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 打开弹窗事件
    private fun mobPointsPopupShow(isForceUpgrade: Boolean = false) {
        try {
            val pairs: MutableMap<String, Any> = mutableMapOf()
            if(isForceUpgrade) {
                pairs["forceUpgrade"] = "强制升级"
            }else{
                pairs["normalUpgrade"] = "普通升级"
            }
            AnalyticsEvents.logEventWithParams(
                AnalyticsEvents.homePopupShow,
                pairs
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the update dialog only on the first call. Later calls just show the same instance
     * again, so the title, changelog and click handlers keep the values of the first entity.
     */
    private fun showUpdateDialog(data: UpdateEntity) {
        Logger.d(TAG, "showUpdateDialog, entity=$data")
        val changeLog = data.updateMsg
        val title = "v${data.version}版本更新"
        val isForceUpdate = data.isForceUpdate
        if (mUploadDialog == null) {
            mUploadDialog = NormalDialogExt(this)
                .withLayout(R.layout.layout_update_dialog_new1)
                .withText(R.id.update_title, title)
                .withCancelable(false)
                .withCanceledOnTouchOutside(false)
                .withListener(
                    ChangelogDialogCallback(
                        isForceUpdate,
                        this,
                        changeLog.split("\n")
                    )
                )

            // Logged once, when the dialog is built, not on each later show.
            mobPointsPopupShow(isForceUpdate)

            mUploadDialog?.setOnShowListener {
                val confirmViews: View? = mUploadDialog?.findViewById(R.id.ensure_button)
                //强更下没有关闭按钮，非强更的时候使用
                val closeViews: View? = mUploadDialog?.findViewById(R.id.mViewClose)
                // Wired only when visible, and ChangelogDialogCallback makes it visible only for
                // non-forced updates.
                if (closeViews != null && closeViews.visibility == View.VISIBLE) {
                    closeViews.setOnClickListener {
                        mUploadDialog?.cancel()
                        finish()
                    }
                }

                if (confirmViews != null) {
                    confirmViews.setOnClickListener {
                        downloadApk(isForceUpdate, data)
                        mobPointsPopupClick(isForceUpgrade = isForceUpdate)
                    }
                }
            }
        }

        // Showing is skipped while the dialog is already shown or the activity is going away. An
        // exception from show() is logged and swallowed.
        if (!mUploadDialog!!.isShowing && !isFinishing && !isDestroyed) {
            try {
                mUploadDialog?.show()
                Logger.d(TAG, "UploadDialog 显示")
            } catch (e: Exception) {
                Logger.d(TAG, "执行 mUploadDialog.show() 方法异常，e=${e.message}")
                e.printStackTrace()
            }

        } else {
            Logger.d(
                TAG,
                "mUploadDialog 不执行show，原因：isShowing? ${mUploadDialog?.isShowing}" + "isFinishing=" + isFinishing + ", isDestroyed=" + isDestroyed
            )
        }

    }

    /**
     * Show listener for the update dialog. It reveals the close button for non-forced updates and
     * inflates one item per changelog line, so updateMsg "a\nb" yields two rows.
     */
    class ChangelogDialogCallback(
        private val forceUpdate: Boolean,
        private val activity: UpdateActivity,
        private val changelog: List<String>,
    ) : NormalDialogExt.DialogShowListener {

        override fun onShow() {
            if (!forceUpdate) {
                val closeView =
                    activity.mUploadDialog?.findViewById<View>(R.id.mViewClose)
                closeView?.visibility = View.VISIBLE
            }

            var logLayout =
                activity.mUploadDialog?.findViewById<LinearLayout>(R.id.mLinearLayout)

            // Cleared first so that showing the dialog again does not add the same lines twice.
            logLayout?.removeAllViews()
            for (text in changelog) {
                val view: View? = LayoutInflater.from(activity.baseContext).inflate(
                    R.layout.layout_update_dialog_item,
                    null
                )
                val tvView = view?.findViewById<TextView>(R.id.changelog)
                tvView?.text = text
                logLayout?.addView(view)
            }
        }


    }

    override fun getLayout(): Any {
        return 0
    }

    /**
     * mUpdateEntity is set only in onCreateAfter. If it is missing, the activity closes instead of
     * showing anything.
     */
    override fun initView() {
        val entity: UpdateEntity? = mUpdateEntity
        if (entity != null) {
            showUpdateDialog(entity)
        } else {
            Logger.d(TAG, "UpdateActivity启动成功，数据异常（mUpdateEntity=null），finish")
            finish()
        }
    }

    override fun onSuccess(filePath: String, file: File) {
    }

    override fun onCreateAfter() {
        super.onCreateAfter()

        val intent = intent
        if (intent != null) {
            // Shadows the outer intent with null when the extra is absent, which leaves
            // mUpdateEntity null.
            var intent = if (intent.hasExtra(KEY_UPDATE_DATA)) intent else null
            if (intent != null) {
                // API 33 and above use the typed getParcelableExtra overload, and older versions
                // use the untyped one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    mUpdateEntity =
                        intent.getParcelableExtra(KEY_UPDATE_DATA, UpdateEntity::class.java)
                } else {
                    mUpdateEntity = intent.getParcelableExtra(KEY_UPDATE_DATA)
                }
            }
        }
    }

    override fun onFailure(statusCode: Int, errorMsg: String) {
        if (isDestroyed || isFinishing) {
            Logger.d(
                TAG,
                "onFailure, 页面已经销毁，无法执行后续的逻辑, statusCode=$statusCode, errorMsg=$errorMsg"
            )
            return
        }

        // Both dialogs are closed and nulled, so the guard in downloadApk does not block a retry
        // and a new progress dialog is built.
        if (mDownloadProgressDialog != null && mDownloadProgressDialog!!.isShowing) {
            mDownloadProgressDialog?.dismiss()
        }
        mDownloadProgressDialog = null
        mUploadDialog?.cancel()
        mUploadDialog = null

        val dlg = NormalDialog(this@UpdateActivity)
        dlg.withTitle("$errorMsg，是否重新下载")
            .withPositiveText("重试")
            .withListener(object : NormalDialog.Listener {
                override fun onPositive() {
                    mUpdateEntity?.let {
                        // A retry always passes force = true, whatever the entity says.
                        downloadApk(true, it)
                    }
                }

                override fun onNegative() {
                }
            }).withCancelable(false)
            .withOutsideCancel(false)
            .show()
    }

    override fun onProgress(currentBytes: Long, totalBytes: Long) {
        // The percentage uses integer division. For example, 1,234 of 10,000 bytes gives 123400 /
        // 10000 = 12, shown as "12%". When either value is not positive, currentBytes is divided
        // by a fixed constant instead.
        val content = if (currentBytes > 0 && totalBytes > 0) {
            (currentBytes * 100 / totalBytes).toString() + "%"
        } else {
            ((currentBytes * 100 / (16720299)).toString() + "%")
        }
        mProgressContent = content
        mProgressTextView?.text = content
    }

    override fun onResume() {
        super.onResume()
        // The shared WarningStateManager flag is true from onResume until onStop clears it.
        WarningStateManager.getInstance().isShowing = true
    }

    override fun onStop() {
        WarningStateManager.getInstance().isShowing = false
        super.onStop()
    }

    companion object {
        private const val TAG = "VersionCheck"
        private const val KEY_UPDATE_DATA = "com.tellatec.updateservice.version_update"
        private const val REQUEST_CODE = 1013

        /**
         * A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity and gets no
         * result back. An Activity context starts it for a result with the caller's requestCode.
         */
        fun start(context: Context, updateEntity: UpdateEntity, requestCode: Int) {
            val starter = Intent(context, UpdateActivity::class.java)
            starter.putExtra(KEY_UPDATE_DATA, updateEntity)
            if (context !is Activity) {
                starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(starter)
            } else {
                context.startActivityForResult(starter, requestCode)
            }
        }
    }
}
