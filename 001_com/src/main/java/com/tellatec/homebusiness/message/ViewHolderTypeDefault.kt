/*
 * Puts a message's title, route title and time into the plain text row, and makes a tap on the
 * whole row open route_url through AppRouter.
 */
package com.tellatec.homebusiness.message

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tellatec.homebusiness.R
import com.tellatec.homebusiness.message.data.model.MessageBean
import com.tellatec.router.AppRouter

class ViewHolderTypeDefault(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bind(mContext: Context, messageBean: MessageBean) {
        // Views are looked up on each bind instead of being cached in the holder.
        val mTvContent = itemView.findViewById<TextView>(R.id.mTvContent)
        val mTvTypeName = itemView.findViewById<TextView>(R.id.mTvTypeName)
        val mTvTime = itemView.findViewById<TextView>(R.id.mTvTime)
        mTvContent.setText(messageBean.title)
        mTvTypeName.setText(messageBean.route_title)
        mTvTime.setText(messageBean.time)
        itemView.setOnClickListener {
            AppRouter.dispatchUrl(mContext,messageBean.route_url)
        }
    }
}
