/*
 * Base for the history row holders. bind does nothing unless a subclass overrides it, getClickView
 * defaults to the whole row, and each holder fetches the user info service once when it is
 * constructed.
 */
package com.tellatec.talnonor.history.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tellatec.manager.AppServiceManager
import com.tellatec.serviceinterface.interfacc.IUserInfoService
import com.tellatec.talnonor.home.data.model.CourseInfoBean

/**
 * ViewHolder基类
 */
open class StudyHistoryBaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    open fun getClickView(): View {
        return itemView
    }

    val userInfo:IUserInfoService = AppServiceManager.getUserInfoService()


    open fun bind(item: CourseInfoBean,itemCount: Int) {}
}
