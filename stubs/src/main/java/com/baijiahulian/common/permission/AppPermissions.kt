// Stand-in for the Baijiayun SDK's permission helper (the vendor's library is absent): asks for the permissions
// through the tree's own permission requester and tells, as one Observable item, whether all were granted.
package com.baijiahulian.common.permission

import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import permission.request.PermissionRequester
import permission.request.RequestCallback

open class AppPermissions(protected val activity: FragmentActivity) {

    open fun request(vararg permissions: String): Observable<Boolean> = Observable.create { emitter ->
        PermissionRequester.init(activity).permissions(*permissions).request(RequestCallback { allGranted, _, _ ->
            emitter.onNext(allGranted)
            emitter.onComplete()
        })
    }

    companion object {
        @JvmStatic
        fun newPermissions(activity: FragmentActivity?) = AppPermissions(requireNotNull(activity))
    }
}
