/*
 * Binds one history entry to a name and a cover image, and sets a click handler. On click, the
 * handler first notifies the optional listener, then logs an analytics event, then opens a screen
 * chosen by course_type. Known types go to fixed router paths with course_id. Any other type uses
 * the entry's baseRouter, or shows an upgrade toast when that is empty.
 */
package com.tellatec.talnonor.home.ui.tophistory

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tellatec.helper.ViewOutlineUtil
import com.tellatec.helper.loadAny
import com.tellatec.helper.toPixels
import com.tellatec.router.AppRouter
import com.tellatec.talnonor.R
import com.tellatec.talnonor.home.data.model.RaldaRiaHistoryTopBean
import raldaria.history.RaldaRiaHistoryClickListener
import analytics.AnalyticsEvents
import app.core.AppHolder
import app.core.ToastUtils2
import app.router.Router

class RaldaRiaViewHolder(
    itemView: View, private val click: RaldaRiaHistoryClickListener?
) : RecyclerView.ViewHolder(itemView) {

    private val name: TextView = itemView.findViewById(R.id.tv_study_top_history_name)
    private val img: ImageView = itemView.findViewById(R.id.iv_study_top_history_bg)

    internal fun bind(item: RaldaRiaHistoryTopBean) {
        name.text = item.course_name + item.courseLearning
        ViewOutlineUtil.setRoundCorners(img, 8f.toPixels())
        img.loadAny(item.cover_pic)
        itemView.setOnClickListener {
            // adapterPosition can be RecyclerView.NO_POSITION if the row was removed before the
            // click is handled.
            click?.clickItem(item, adapterPosition)
            AnalyticsEvents.logEventWithParams(AnalyticsEvents.studyRecentlyClick,
                mapOf("index" to AnalyticsEvents.studyRecentlyClick))
            // Types 4 and 5 share one path, and type 3 is not listed, so it falls through to
            // baseRouter. For example, course_type 2 opens the video album intro with goods_id 0.
            when (item.course_type) {
                1 -> {
                    Router.getInstance().build("/study/detail")
                        .withInt("course_id", item.course_id)
                        .withInt("index", 1).navigation()
                }
                2 -> {
                    Router.getInstance().build("/videoAlbum/intro")
                        .withInt("course_id", item.course_id)
                        .withInt("goods_id", 0)
                        .navigation()
                }
                4, 5 -> {
                    Router.getInstance().build("/study/detail-u")
                        .withInt("course_id", item.course_id)
                        .withInt("index", 1).navigation()
                }
                6 -> {
                    Router.getInstance().build("/study/detailUL")
                        .withInt("course_id", item.course_id)
                        .withInt("index", 1).navigation()
                }
                else -> {
                    if (!TextUtils.isEmpty(item.baseRouter)) {
                        // This dispatches with the application context rather than the row's
                        // context.
                        AppRouter.dispatchUrl(AppHolder.instance.app, item.baseRouter)
                    } else {
                        ToastUtils2.showToast(AppHolder.instance.app.getString(R.string.toast_study_upgrade_new_version))
                    }
                }

            }
        }
    }
}
