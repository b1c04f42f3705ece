/*
 * Wraps an item view and caches its child views by id, so repeated binds skip findViewById. The
 * second constructor inflates a layout for the parent without attaching it.
 */
package com.tellatec.livenew.classroom.ui.adapter

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

class BaseHolder constructor(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    constructor(parent: ViewGroup, @LayoutRes resId: Int) : this(
        LayoutInflater.from(parent.context).inflate(resId, parent, false)
    )

    private val viewArray = SparseArray<View>()

    fun <T : View> getView(@IdRes viewId: Int): T {
        // The first lookup for an id searches the item view and stores the result. Later calls
        // return the cached view, cast to the caller's type.
        var v = viewArray[viewId]
        if (v == null) {
            v = itemView.findViewById(viewId)
            viewArray.put(viewId, v)
        }
        return v as T
    }

    val context: Context
        get() = itemView.context
}
