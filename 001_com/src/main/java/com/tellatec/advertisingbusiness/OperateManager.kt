/*
 * Fetches operation popup data, decides whether a popup may appear, and shows one of several
 * dialog kinds, logging show and click analytics and uploading a record when the user acts.
 * getOperationInfo loads a response on a GlobalScope coroutine, stores it in operationResponse,
 * may preload its background image and then calls tryShowDialog. showCurrentOperation or
 * showOperation later turn a response into a dialog chosen by its operation type. The
 * WarningStateManager showing flag is shared state: paths that show a dialog set it true right
 * before show() and clear it from a dismiss listener, while paths that show nothing clear it at
 * once.
 */
package com.tellatec.advertisingbusiness

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import analytics.AnalyticsEvents
import app.core.AppHolder
import app.core.Logger
import app.core.SpHelper
import app.warning.state.WarningStateManager
import com.alibaba.fastjson.JSON
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.tellatec.advertisingbusiness.data.model.Operation
import com.tellatec.advertisingbusiness.data.model.OperationResponse
import com.tellatec.advertisingbusiness.data.repo.AdvertisingRepo
import com.tellatec.advertisingbusiness.utils.FloatingWindowManager
import com.tellatec.router.AppRouter
import com.tellatec.uicomponent.dialog.ImageBoxDialog
import com.tellatec.uicomponent.dialog.ImageDialog
import com.tellatec.uicomponent.dialog.TextDialog
import com.tellatec.uicomponent.dialog.TextRedemptionTipsDialog
import com.tellatec.uicomponent.dialog.TrainingAccountDialog
import com.tellatec.updateservice.data.model.UpdateEntity
import component.event.EventDispatcher
import app.event.EventMessage
import com.tellatec.helper.ImageLoader
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import update.UpdateManager

/**
 * Singleton, so canShow and operationResponse are shared by every caller, and getOperationInfo
 * writes both from background coroutines.
 */
object OperateManager {
    //为 true 时跳过运营弹框，获取数据结束后置为 false
    private var canShow: Boolean = true

    //最近一次获取的运营弹窗数据
    private var operationResponse: OperationResponse? = null
    //尝试展示运营弹框
    private fun tryShowDialog(activity: Activity,type: String) {
        Logger.debug("OperateManager", " EventConstants.EVENT_OPERATE_DIALOG   需要弹框  --- $type")
        if(canShow){
            //弹框不允许弹出，直接返回
            return
        }
        //如果其他弹框已经显示了就不显示了
        if(!canShow && FloatingWindowManager.hasOtherWindows(activity)){
            return
        }
        // Checks the per-trigger switch from the saved app config; a closed switch also clears
        // canShow before returning.
        if(!isSwitchOpen(type)){
            canShow = false
            return
        }
        // bg_image is read only for the log line; the event below carries a null payload, so its
        // data lives in operationResponse, which showCurrentOperation reads.
        val bgImage = operationResponse?.operation?.bg_image
        Logger.debug("OperateManager", "EventConstants.EVENT_OPERATE_DIALOG 数据  --- $type --- $bgImage")
        EventDispatcher.getInstance().dispatch(EventMessage(1048592, null))
    }

    /**
     * Maps the trigger type to one boolean in the JSON stored under dbj_android_app_config: "1" to
     * coldBootSwitch, "2" to tabClickSwitch, "3" to foregroundShowSwitch, and any other type to
     * false.
     */
    private fun isSwitchOpen(type: String): Boolean {
        try {
            val defaultSp = SpHelper.getSp("config")
            val config = defaultSp.getString("dbj_android_app_config")
            // With no saved config every trigger counts as closed.
            if (TextUtils.isEmpty(config)) {
                return false
            }
            val jsonObject = JSON.parseObject(config)
            // A missing key yields null and defaults to true, e.g. config {"tabClickSwitch":false}
            // gives false for type "2" but true for types "1" and "3".
            val coldBootSwitch = jsonObject?.getBoolean("coldBootSwitch") ?: true
            val tabClickSwitch = jsonObject?.getBoolean("tabClickSwitch") ?: true
            val foregroundShowSwitch = jsonObject?.getBoolean("foregroundShowSwitch") ?: true
            Logger.info(" EventConstants.EVENT_OPERATE_DIALOG  isOpen $type --- $jsonObject")
            return when (type) {
                "1" -> {
                    coldBootSwitch
                }

                "2" -> {
                    tabClickSwitch
                }

                "3" -> {
                    foregroundShowSwitch
                }

                else -> false
            }
        } catch (e: Exception) {
            // Any exception, such as malformed JSON, falls through to the final false.
            e.printStackTrace()
        }
        return false
    }

    //展示运营弹框
    fun showCurrentOperation(context: Context) {
        // Uses whatever the last fetch stored; before any fetch has stored a response this is
        // null, which showOperation handles by clearing the showing flag.
        showOperation(context,operationResponse)
    }

    fun reportPointsPopupClickWithJump(reportType: String?,reportTitle: String?) {
        Logger.info(
            "AdvertisingActivity ---- mobPointsPopupClick " + " --- " + reportType + " -- " + reportTitle
        )
        // Logs homePopupClick with reportType as the key and reportTitle as the value, plus a
        // fixed click_button entry; skipped when either argument is null or empty.
        if (!TextUtils.isEmpty(reportTitle) && !TextUtils.isEmpty(reportType)) {

            AnalyticsEvents.logEventWithParams(
                AnalyticsEvents.homePopupClick,
                mapOf(reportType to reportTitle,"click_button" to "跳转页面")
            )
        }
    }

    fun reportPointsPopupClick(reportType: String?,reportTitle: String?) {
        Logger.info(
            "AdvertisingActivity ---- mobPointsPopupClick " + " --- " + reportType + " -- " + reportTitle
        )
        // Logs the homePopupShow event with the same skip rule, without the click_button entry.
        if (!TextUtils.isEmpty(reportTitle) && !TextUtils.isEmpty(reportType)) {

            AnalyticsEvents.logEventWithParams(
                AnalyticsEvents.homePopupShow,
                mapOf(reportType to reportTitle)
            )
        }
    }


    fun showOperation(context: Context,operate: OperationResponse?) {
        // A null response, isShow false or a null operation each clear the showing flag and return
        // without reporting anything.
        operate ?: run {
            WarningStateManager.getInstance().isShowing = false
            return
        }
        if(!operate.isShow){
            WarningStateManager.getInstance().isShowing = false
            return
        }
        val operation1 = operate.operation ?: run {
            WarningStateManager.getInstance().isShowing = false
            return
        }
        //上报弹窗展示
        reportPointsPopupClick(
            operation1.reportType,
            operation1.reportTitle
        )

        // The show event was reported above before the type is checked, so types that end up
        // showing nothing, such as unknown types or type 9 outside a resumed activity, are still
        // reported.
        Logger.info(" EventConstants.EVENT_OPERATE_DIALOG   parseInfo  --- ${operation1.type}")
        val operationType = operation1.type
        when (operationType) {
            1 -> {
                //升级弹框
                when (operation1.upType) {
                    // upType 1 or 2 goes through UpdateManager; any other upType falls back to a
                    // plain text dialog that uploads with operation type 1.
                    1, 2 -> {
                        showUpdateDialog(context, operation1)
                    }

                    else -> {
                        showTextDialog(context, operation1,operationType)
                    }
                }
            }

            2 -> {
                //带图片的公告弹窗

                showImageDialog(context, operation1,operationType)
            }

            3 -> {
                //页面弹窗--- 释放弹窗状态后交给页面处理
                WarningStateManager.getInstance().isShowing = false
                EventDispatcher.getInstance()
                    .dispatch(EventMessage(1048598, operation1))
            }

            4 -> {
                //文字兑换码弹窗
                showTextRedemptionDialog(context, operation1,operationType)
            }

            5 -> {
                //训练账号弹窗
                showTrainingAccountDialog(context, operation1,operationType)
            }

            // Types 7 and 8 reuse the dialogs of types 4 and 5; the passed operationType keeps the
            // uploaded record distinct.
            7 -> {
                //文字兑换码弹窗
                showTextRedemptionDialog(context, operation1,operationType)
            }

            8 -> {
                //训练账号弹窗
                showTrainingAccountDialog(context, operation1,operationType)
            }

            9 -> {
                //图片盒子弹窗
                //弹窗弹出之前需要判断一下当前的页面是否可以弹出
                if(context is AppCompatActivity && context.lifecycle.currentState == Lifecycle.State.RESUMED){
                    showImageBoxDialog(context,operation1,operation1.type)
                }else{
                    // Covers a context that is not an AppCompatActivity or is not resumed: the
                    // popup is dropped for this call, not queued.
                    WarningStateManager.getInstance().isShowing = false
                }
            }

            else -> {
                // Unknown types, 6 included, show nothing.
                WarningStateManager.getInstance().isShowing = false
            }
        }
    }

    //展示图片盒子弹窗
    private fun showImageBoxDialog(context: Context, showInfo: Operation, type: Int) {
        Logger.info("showInfo - $showInfo")
        val build = ImageBoxDialog(context)
            .withImgUrl(showInfo.bg_image)
            .withText(showInfo.text)
            .withTextBold(showInfo.text_bold)
            .withCancelable(false)
            .withOutsideCancel(false)
            .withDismissOnClick(true)

        // Cancel, not confirm, is the path that logs a click and follows showInfo.route; confirm
        // only uploads the record with orderNo.
        build.withListener(object : ImageBoxDialog.Listener {
            override fun onConfirm() {
                uploadDialogInfo(showInfo.id, type, showInfo.orderNo)
            }

            override fun onCancel() {
                //提交记录
                reportPointsPopupClickWithJump(showInfo.reportType, showInfo.reportTitle)
                uploadDialogInfo(showInfo.id, type, showInfo.orderNo)
                AppRouter.dispatchUrl(AppHolder.getInstance().app, showInfo.route)
            }
        })
        build.setOnDismissListener(DialogInterface.OnDismissListener {
            onImageBoxDismiss(it)
        })
        // Set just before show() so the flag is true while the dialog is up; the dismiss listener
        // above clears it.
        WarningStateManager.getInstance().isShowing = true
        build.show()
    }

    //展示运营图片弹窗
    private fun showImageDialog(context: Context, showInfo: Operation, type: Int) {
        val build = ImageDialog(context)
            .withImgUrl(showInfo.bg_image)
            .withCancelable(false)
            .withOutsideCancel(false)
            .withDismissOnClick(true)
        // Same flow as the image box dialog, but the upload omits orderNo, which uploadDialogInfo
        // sends as an empty string.
        build.withListener(object : ImageDialog.Listener {
            override fun onConfirm() {
                uploadDialogInfo(showInfo.id, type)
            }

            override fun onCancel() {
                //提交记录
                reportPointsPopupClickWithJump(showInfo.reportType, showInfo.reportTitle)
                uploadDialogInfo(showInfo.id, type)
                AppRouter.dispatchUrl(AppHolder.getInstance().app, showInfo.route)
            }
        })
        build.setOnDismissListener(DialogInterface.OnDismissListener {
            onImageDismiss(it)
        })

        WarningStateManager.getInstance().isShowing = true
        build.show()
    }

    //展示更新弹窗
    private fun showUpdateDialog(context: Context, showInfo: Operation) {
        // Copies the update fields into an UpdateEntity; this path never sets the showing flag
        // itself, and the callback given to checkUpdate clears it.
        val upData = UpdateEntity()
        upData.version = showInfo.version
        upData.updateMsg = showInfo.text
        upData.route = showInfo.route
        upData.md5 = showInfo.android_md5
        upData.isNeedCheckSignature = showInfo.is_need_check_signature
        upData.upType = showInfo.upType

        UpdateManager.checkUpdate(context, upData) {
            WarningStateManager.getInstance().isShowing = false
        }
    }

    //展示文字提示弹窗
    private fun showTextDialog(context: Context, showInfo: Operation, operationType: Int) {
        // The back key can cancel it only when is_click_disappear is true; an outside touch never
        // cancels it.
        val build = TextDialog(context)
            .withPositive(
                showInfo.sure_title,
                showInfo.sure_title_color,
                showInfo.sure_title_bgcolor
            )
            .withTitle(showInfo.title, showInfo.title_color)
            .withContent(showInfo.text, showInfo.text_color)
            .withCanceledOnTouchOutside(false)
            .withDismissOnButton(false)
            .withCancelable(showInfo.is_click_disappear)

        if (showInfo.is_only_sure) {
            // Confirm-only popups get an empty negative label in place of the configured cancel
            // button.
            build.withNegative("")
        } else {
            build.withNegative(
                showInfo.cancel_title,
                showInfo.cancel_title_color,
                showInfo.cancel_title_bgcolor
            )
        }
        // Positive logs the click, uploads and follows route; negative only uploads, with no
        // orderNo in either case.
        build.withListener(object : TextDialog.TextDialogListener {
            override fun onPositive() {
                //提交记录
                reportPointsPopupClickWithJump(showInfo.reportType, showInfo.reportTitle)
                uploadDialogInfo(showInfo.id, operationType)
                AppRouter.dispatchUrl(AppHolder.getInstance().app, showInfo.route)
            }

            override fun onNegative() {
                uploadDialogInfo(showInfo.id, operationType)
            }
        })
        build.setOnDismissListener(DialogInterface.OnDismissListener {
            onTextDismiss(it)
        })
        WarningStateManager.getInstance().isShowing = true
        build.show()
    }

    //展示训练账号弹窗
    private fun showTrainingAccountDialog(context: Context, showInfo: Operation, type: Int) {
        Logger.info("showInfo - $showInfo")
        val build = TrainingAccountDialog(context)
            .setImgUrl(showInfo.bg_image)
            .setContentText(showInfo.text)
            .setTextBold(showInfo.text_bold)
            .setBtnText(showInfo.sure_title)
            .setBackKeyCancelable(false)
            .setOutsideCancelable(false)
            .setAutoDismiss(true)
        // Confirm logs the click, uploads with orderNo and follows route; close only uploads.
        build.setListener(object : TrainingAccountDialog.TrainingAccountListener {
            override fun onConfirmClick() {
                //上报点击事件
                reportPointsPopupClickWithJump(showInfo.reportType, showInfo.reportTitle)
                uploadDialogInfo(showInfo.id, type, showInfo.orderNo)
                AppRouter.dispatchUrl(AppHolder.getInstance().app, showInfo.route)
            }

            override fun onCloseClick() {
                uploadDialogInfo(showInfo.id, type, showInfo.orderNo)
            }
        })
        build.setOnDismissListener(DialogInterface.OnDismissListener {

            onTrainingDismiss(it)
        })
        WarningStateManager.getInstance().isShowing = true
        build.show()

    }

    //展示文字兑换码弹窗
    private fun showTextRedemptionDialog(context: Context, showInfo: Operation, type: Int) {
        // Null text fields become empty strings before they reach the dialog.
        val build = TextRedemptionTipsDialog(context)
            .setBgImgUrl(showInfo.backgroundUrl ?: "")
            .setAgreement(showInfo.agreement1 ?: "", showInfo.agreement2 ?: "",showInfo.bottomText ?: "")
            .setPositive("占位")
            .setTitleAndColor(showInfo.channelName)
            .setContentAndColor(showInfo.busProductName)
            .setBackKeyCancelable(false)
            .setOutsideCancelable(false)
            .setAutoDismiss(true)
        // Positive follows rightRouter rather than route; the negative button opens agreement2Url
        // without uploading, so only positive and close leave a record.
        build.setListener(object : TextRedemptionTipsDialog.TextRedemptionTipsListener {
            override fun onPositiveClick() {
                reportPointsPopupClickWithJump(showInfo.reportType, showInfo.reportTitle)
                uploadDialogInfo(showInfo.id, type, showInfo.orderNo)
                AppRouter.dispatchUrl(AppHolder.getInstance().app, showInfo.rightRouter)
            }

            override fun onNegativeClick() {
                //跳转协议页
                AppRouter.dispatchUrl(
                    AppHolder.getInstance().app,
                    showInfo.agreement2Url
                )
            }

            override fun onClose() {
                uploadDialogInfo(showInfo.id, type, showInfo.orderNo)
            }
        })
        build.setOnDismissListener(DialogInterface.OnDismissListener {

            onRedemptionDismiss(it)
        })
        WarningStateManager.getInstance().isShowing = true
        build.show()


    }

    //上报运营弹窗信息
    fun uploadDialogInfo(id: String?, type: Int = 0, orderNo: String? = null) {
        // Returns at once while the upload runs on GlobalScope; a null id or orderNo is sent as an
        // empty string and type as its decimal text, e.g. 9 becomes "9". A failure is logged and
        // not passed to the caller.
        GlobalScope.launch {
            try {
                AdvertisingRepo.uploadDialogInfo(id ?: "", type.toString(), orderNo ?: "")
                Logger.log( "上报成功")
            } catch (e: Exception) {
                Logger.log("上报失败")
                e.printStackTrace()
            }
        }
    }

    //获取运营弹窗数据
    fun getOperationInfo(activity: Activity, type1: String = "",isMain: Boolean = false) {
        // type1 is both the request parameter and the trigger type later checked by isSwitchOpen.
        GlobalScope.launch {
            try {
                val info = AdvertisingRepo.getOperateDialogInfo(type1)
                // Overwrites the stored response even with null; if the fetch throws, this line is
                // skipped and the previous response stays.
                operationResponse = info

                val bgImage = operationResponse?.operation?.bg_image
                val operationType = operationResponse?.operation?.type
                // Preloads only for image types 2 and 9 with a non-empty image, and only when
                // isMain is false.
                if(!isMain && (operationType == 2 || operationType == 9) && !TextUtils.isEmpty(bgImage)){
                    ImageLoader.with(AppHolder.getInstance().app).load(bgImage).listener(object :
                        RequestListener<Drawable>{
                        // Both callbacks return true, which tells Glide the outcome is handled and
                        // the target is not notified; preload() loads the image with no view
                        // attached.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            return true
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            return true
                        }

                    }).preload()
                }


                // Called before the finally block, so tryShowDialog sees canShow as it was before
                // this fetch finished; on the first fetch that is the initial true.
                tryShowDialog(activity, type1)
            }catch (e: Exception) {
               e.printStackTrace()
            }
            finally {
                // Runs on success and failure alike, and nothing in this object sets canShow back
                // to true, so after the first fetch it stays false.
                canShow = false
            }

        }
    }



    /**
     * Each dismiss handler only clears the showing flag that the matching show method set before
     * show(); the dialog argument is not read.
     */
    private fun onTrainingDismiss(dialog: DialogInterface) {
        WarningStateManager.getInstance().isShowing = false
    }

    private fun onImageDismiss(dialog: DialogInterface) {
        WarningStateManager.getInstance().isShowing = false
    }

    private fun onImageBoxDismiss(dialog: DialogInterface) {
        WarningStateManager.getInstance().isShowing = false
    }

    private fun onRedemptionDismiss(dialog: DialogInterface) {
        WarningStateManager.getInstance().isShowing = false
    }


    private fun onTextDismiss(dialog: DialogInterface) {
        WarningStateManager.getInstance().isShowing = false
    }

}
