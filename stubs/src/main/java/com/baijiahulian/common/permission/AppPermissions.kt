// Stand-in for the Baijiayun SDK's permission helper (the vendor's library is absent): asks for the permissions
// through the tree's own permission requester and tells, as one Observable item, whether all were granted; a tip
// view given with the request shows while the system asks.
package com.baijiahulian.common.permission

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import permission.request.PermissionRequester
import permission.request.RequestCallback

open class AppPermissions(protected val activity: FragmentActivity) {

    open fun request(vararg permissions: String): Observable<Boolean> = request(null, *permissions)

    /** tipView shows over the activity's content while the system asks. */
    open fun request(tipView: View?, vararg permissions: String): Observable<Boolean> = Observable.create { emitter ->
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        tipView?.let { content.addView(it) }
        PermissionRequester.init(activity).permissions(*permissions).request(RequestCallback { allGranted, _, _ ->
            tipView?.let { content.removeView(it) }
            emitter.onNext(allGranted)
            emitter.onComplete()
        })
    }

    companion object {
        @JvmStatic
        fun newPermissions(activity: FragmentActivity?) = AppPermissions(requireNotNull(activity))
    }
}
