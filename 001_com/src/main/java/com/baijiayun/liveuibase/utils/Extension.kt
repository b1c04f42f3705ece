/*
 * Adds Kotlin extension helpers for live-room UI code. They cover closing non-presenter speakers,
 * tying Rx subscriptions to a lifecycle, and fetching an activity-scoped RouterViewModel from a
 * dialog fragment. They also open the system file picker behind a storage permission request,
 * report product link clicks, and show centred toasts. Each helper stands alone, and none shares
 * state with another.
 */
package com.baijiayun.liveuibase.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.baijiahulian.common.permission.AppPermissions
import com.baijiayun.bjyutils.text.HyperLinkHelper
import com.baijiayun.bjyutils.toast.ToastCompat
import com.baijiayun.livebase.base.BaseDialogFragment
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.models.LPProductLinkClickEventModel
import com.baijiayun.livecore.viewmodels.SpeakQueueVM
import com.baijiayun.liveuibase.viewmodel.RouterViewModel
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable

/**
 * Closes the speaking of every active user except the presenter.
 */
fun SpeakQueueVM.closeAllSpeakers(){
    // A null or empty list returns at once, so nothing is closed.
    if (activeUserList == null || activeUserList.isEmpty()) {
        return
    }
    for (user in activeUserList) {
        // Presenters keep speaking; every other active user gets closeOtherSpeak with their
        // userId.
        if (isPresenterUser(user.user)) {
            continue
        }
        closeOtherSpeak(user.user.userId)
    }
}
fun <T> Observable<T>.disposeUntilDestroy(lifecycleOwner: LifecycleOwner):ObservableSubscribeProxy<T>{
    // Callers must subscribe on the returned proxy, which disposes the subscription when the owner
    // reaches ON_DESTROY.
    return `as`(
        AutoDispose.autoDisposable(
            AndroidLifecycleScopeProvider.from(
                lifecycleOwner, Lifecycle.Event.ON_DESTROY
            )
        )
    )
}

val BaseDialogFragment.routerViewModel:RouterViewModel? get(){
    // Scoping to the activity hands every fragment of that activity the same RouterViewModel
    // instance; a detached fragment gets null.
    return if (activity != null) ViewModelProvider(activity as FragmentActivity).get(
        RouterViewModel::class.java
    ) else null
}
fun Fragment.openSystemFileManager(requestCode: Int, withFragment: Boolean = false){
    // From API 33 the media-images permission is requested, otherwise external storage read.
    AppPermissions.newPermissions(activity)
        .request(if (Build.VERSION.SDK_INT >= 33) "android.permission.READ_MEDIA_IMAGES" else "android.permission.READ_EXTERNAL_STORAGE")
        .subscribe {
            if (it) {
                // Any MIME type that can be opened as a stream is accepted.
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "*/*"
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                try {
                    // With withFragment true the result goes to this fragment's onActivityResult,
                    // otherwise to the activity's.
                    if (withFragment)
                        startActivityForResult(
                            intent,
                            requestCode
                        )
                    else activity?.startActivityForResult(
                        intent,
                        requestCode
                    )
                } catch (e: ActivityNotFoundException) {
                    if (activity != null) {
                        activity!!.showToastMessage(
                            "亲，木有文件管理器啊-_-!!"
                        )
                    }
                }
            } else {
                // When the permission is denied, the user is sent toward system settings instead
                // of the picker.
                BaseUtilsKt.showSystemSettingDialog(
                    activity,
                    12345
                )
            }
        }

}
fun LiveRoom.reportProductLinkEvent(textView: TextView){
    // Nothing changes unless the partner config enables click reporting.
    if (partnerConfig.enableProductLinkClickDataReport) {
        val spannable = SpannableString(textView.text)
        // Each link click uploads a model with the clicked url and the current room and user
        // details.
        HyperLinkHelper.setClickListener(spannable) { view: View, url: String ->
            val model = LPProductLinkClickEventModel().apply {
                productLink = url
                roomId = roomInfo.roomId.toString()
                groupId = currentUser.group
                userName = currentUser.name
                userNumber = currentUser.number
            }
            liveShowVM.uploadProductLinkClickEvent(model)
        }
        // The text is replaced with the spannable so the click listeners actually take effect.
        textView.text = spannable
    }
}
fun Activity.showToastMessage(message: String) {
    // An empty message shows nothing.
    if (TextUtils.isEmpty(message)) return
    runOnUiThread(Runnable {
        // The runnable may run later, so the activity state is checked again at that point.
        if (isFinishing || this.isDestroyed) return@Runnable
        // The application context is used so the toast does not depend on this activity.
        ToastCompat.showToastCenter(applicationContext, message, Toast.LENGTH_SHORT)
    })
}
fun Activity.showToastMessage(resId:Int){
    showToastMessage(resources.getString(resId))
}
