/*
 * Binds an image message row: it loads message_pic with rounded corners of radius 20 and shows the
 * time. A tap logs the message-list card click event with message_type and then opens route_url
 * through AppRouter.
 */
package com.tellatec.homebusiness.message

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tellatec.helper.loadRounded
import com.tellatec.homebusiness.R
import com.tellatec.homebusiness.message.data.model.MessageBean
import com.tellatec.router.AppRouter
import analytics.AnalyticsEvents

class ViewHolderTypeImg(itemView: View) : RecyclerView.ViewHolder(itemView) {
      fun bind(mContext: Context,messageBean: MessageBean) {
        val mIvTypeImg = itemView.findViewById<ImageView>(R.id.mIvTypeImg)
        val mTvTime = itemView.findViewById<TextView>(R.id.mTvTime)
        mIvTypeImg.loadRounded(link = messageBean.message_pic,radius = 20)
        mTvTime.setText(messageBean.time)
        itemView.setOnClickListener {
            AnalyticsEvents.logEventWithParams(AnalyticsEvents.messageListCardClick, mapOf("message_type" to messageBean.message_type))
            AppRouter.dispatchUrl(mContext, messageBean.route_url)
        }
    }
}
