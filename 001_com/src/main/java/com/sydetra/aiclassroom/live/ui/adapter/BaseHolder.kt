/*
 * Holds a list row and caches its child views by id, so repeated binds on a recycled row look each
 * view up only once.
 */
package com.sydetra.aiclassroom.live.ui.adapter

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

class BaseHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    constructor(parent: ViewGroup, @LayoutRes layoutId: Int) : this(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

    private val views = SparseArray<View>()

    val context: Context
        get() = itemView.context

    //    调用findView()隐藏了强制类型转换
    fun <T : View> findView(@IdRes viewId: Int): T {
        // A missing view is stored as null, and a null read repeats the lookup on the next call.
        // The cast is unchecked, so asking for the wrong type fails with ClassCastException at the
        // caller.
        var view = views[viewId]
        if (view == null) {
            view = itemView.findViewById(viewId)
            views.put(viewId, view)
        }
        return view as T
    }

    /** The view under this id, in the form the adapters ask for it. */
    fun getView(@IdRes viewId: Int): View = findView(viewId)
}
