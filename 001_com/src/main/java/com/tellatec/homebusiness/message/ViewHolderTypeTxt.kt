/*
 * Binds one text-only message row: it fills the content, route title and time views from the
 * message, shows the arrow icon only when the message has a route URL, and on tap logs a
 * card-click analytics event tagged with message_type before passing route_url to the router.
 */
package com.tellatec.homebusiness.message

import analytics.AnalyticsEvents
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tellatec.homebusiness.R
import com.tellatec.homebusiness.message.data.model.MessageBean
import com.tellatec.router.AppRouter

class ViewHolderTypeTxt(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bind(mContext: Context, messageBean: MessageBean) {
        val mTvContent = itemView.findViewById<TextView>(R.id.mTvContent)
        val mTvTypeName = itemView.findViewById<TextView>(R.id.mTvTypeName)
        val mTvTime = itemView.findViewById<TextView>(R.id.mTvTime)
        val mIvjiantou = itemView.findViewById<ImageView>(R.id.mIvjiantou)
        mTvContent.text = messageBean.message_content
        mTvTypeName.text = messageBean.route_title
        mTvTime.text = messageBean.time
        // A null or empty route_url hides the arrow with GONE, so the arrow takes no layout space;
        // any other value shows it.
        if (TextUtils.isEmpty(messageBean.route_url)) {
            mIvjiantou.visibility = View.GONE
        } else {
            mIvjiantou.visibility = View.VISIBLE
        }
        itemView.setOnClickListener {
            //统计
            val map = mapOf("message_type" to messageBean.message_type)
            AnalyticsEvents.logEventWithParams(AnalyticsEvents.messageListCardClick, map)
            AppRouter.dispatchUrl(mContext, messageBean.route_url)
        }
    }
}
