/*
 * Binds one message row that carries an image, in the same way as the text-only row: it loads
 * message_pic into the type image and fills the content, title and time views. It shows the arrow
 * only for a non-empty route_url, and on tap it logs the message_type click event and dispatches
 * route_url.
 */
package com.tellatec.homebusiness.message

import analytics.AnalyticsEvents
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tellatec.helper.loadImageWithTransform
import com.tellatec.homebusiness.R
import com.tellatec.homebusiness.message.data.model.MessageBean
import com.tellatec.router.AppRouter

class ViewHolderTypeTxtImg(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bind(mContext: Context, messageBean: MessageBean) {
        // Each view is looked up by id again on every bind call, since the holder keeps no
        // references between binds.
        val mTvContent = itemView.findViewById<TextView>(R.id.mTvContent)
        val mTvTypeName = itemView.findViewById<TextView>(R.id.mTvTypeName)
        val mTvTime = itemView.findViewById<TextView>(R.id.mTvTime)
        val mIvTypeImg = itemView.findViewById<ImageView>(R.id.mIvTypeImg)
        val mIvjiantou = itemView.findViewById<ImageView>(R.id.mIvjiantou)
        // The helper extension receives 20 as its transform argument alongside the picture URL.
        mIvTypeImg.loadImageWithTransform(messageBean.message_pic, 20)
        mTvContent.text = messageBean.message_content
        mTvTypeName.text = messageBean.route_title
        mTvTime.text = messageBean.time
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
