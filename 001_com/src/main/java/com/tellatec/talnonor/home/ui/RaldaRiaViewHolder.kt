/*
 * Binds one course row and wires its click targets. bind fills in the cover, the title, the update
 * time, either the growth-level label or the expiry label, the progress text and the
 * upgrade-rights button. It then sets listeners that route by courseType to a study or video album
 * page, or show a toast for types it does not handle. Holders are reused, so most views are
 * written in both branches of each check, which keeps values from a previously bound item from
 * staying on screen.
 */
package com.tellatec.talnonor.home.ui

import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.core.ToastUtils2

import com.tellatec.helper.loadAny
import com.tellatec.helper.setBackgroundImage
import com.tellatec.helper.setGone
import com.tellatec.helper.setVisible
import com.tellatec.talnonor.R
import com.tellatec.talnonor.home.data.model.CourseBean

import dialog.ExchangeDialog

import app.router.Router

class RaldaRiaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val coverView: ImageView = itemView.findViewById(R.id.iv_cover)
    val tagView: ImageView = itemView.findViewById(R.id.iv_tongguan_cover)
    val titleView: TextView = itemView.findViewById(R.id.tv_title)
    val updateTimeView: TextView = itemView.findViewById(R.id.tv_update_time)
    val expireTimeView: TextView = itemView.findViewById(R.id.tv_expire_time)
    val growthTimeView: TextView = itemView.findViewById(R.id.tv_expire_growth)
    val startLearnView: TextView = itemView.findViewById(R.id.tv_learn)
    val upgradeRightView: TextView = itemView.findViewById(R.id.tv_renewal)
    val progressView: TextView = itemView.findViewById(R.id.tv_progress)//学习进度

    /**
     * Called from the adapter's onBindViewHolder each time this holder shows an item. Listeners
     * are replaced on every call, so they capture the current item rather than an earlier one.
     */
    internal fun bind(item: CourseBean) {
        coverView.loadAny(item.cover)
        // A non-empty levelIcon shows the growth label with that icon as its background and hides
        // the expiry label. Otherwise the expiry label shows instead, so exactly one of the two is
        // visible.
        if (!TextUtils.isEmpty(item.levelIcon)){
            //成长等级
            growthTimeView.setBackgroundImage(item.levelIcon)
            growthTimeView.setVisible()
            expireTimeView.setGone()
        }else{
            growthTimeView.setGone()
            expireTimeView.setVisible()
        }
        titleView.text = item.title
        if (item.updateTime.isNullOrEmpty()) {
            // INVISIBLE rather than GONE keeps the view's space in the layout when there is no
            // update time.
            updateTimeView.visibility = View.INVISIBLE
        } else {
            updateTimeView.visibility = View.VISIBLE
            updateTimeView.text = "最近更新：" + item.updateTime
        }
        if (!TextUtils.isEmpty(item.expireTime)){
            // study_right is a format string filled with expireTime. An empty expireTime clears
            // the text so a reused holder does not show the previous course's date.
            expireTimeView.text = expireTimeView.getContext().getString(R.string.study_right, item.expireTime)
        }else{
            expireTimeView.text = ""
        }
        if (!TextUtils.isEmpty(item.levelRightsDes)){
            // Html.fromHtml parses levelRightsDes as markup. If it throws, the stack trace is
            // printed and the growth label keeps whatever text it had before.
            try {
                growthTimeView.text = Html.fromHtml(item.levelRightsDes)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }else{
            growthTimeView.text = ""
        }
        progressView.text = item.currentProgressTips.toString()
        // A whole-row click routes by courseType. Type 1 opens /study/detail; types 4 and 5 open
        // /study/detail-u. Both routes pass the course id, index 1, the current progress, and
        // show_buy set to true when reBuyStatus is 1. Type 2 opens the video album intro, and any
        // other type shows a toast asking the user to upgrade.
        itemView.setOnClickListener {
            when (item.courseType) {
                1 -> {
                    Router.getInstance().build("/study/detail")
                        .withInt("course_id", item.id)
                        .withInt("index", 1)
                        .withInt("progress", item.current)
                        .withBoolean("show_buy", item.reBuyStatus == 1)
                        .navigation()
                }
                4 -> {
                    Router.getInstance().build("/study/detail-u")
                        .withInt("course_id", item.id)
                        .withInt("index", 1)
                        .withInt("progress", item.current)
                        .withBoolean("show_buy", item.reBuyStatus == 1)
                        .navigation()
                }
                2 -> {
                    Router.getInstance().build("/videoAlbum/intro").withInt("course_id", item.id)
                        .withInt("goods_id", item.goods?.id?.toInt() ?: 0)
                        .navigation()
                }
                5 -> {
                    Router.getInstance().build("/study/detail-u")
                        .withInt("course_id", item.id)
                        .withInt("index", 1)
                        .withInt("progress", item.current)
                        .withBoolean("show_buy", item.reBuyStatus == 1)
                        .navigation()
                }
                else -> {
                    ToastUtils2.showToast("暂不支持本课程，请升级最新版本")
                }
            }
        }
        // Hidden first, so every path below ends with the button gone unless all checks pass. This
        // includes showEquity 1 with a null goods id, which has no else branch.
        upgradeRightView.setGone()
        // The upgrade button shows only when showEquity is 1, goods has a non-zero id and
        // rightCopy is non-empty. For example, showEquity 1 with goods id 0 hides it.
        if (item.showEquity == 1){
            if (item.goods?.id != null) {
                if (item.goods.id != 0L){
                    if (!item.rightCopy.isNullOrEmpty()){
                        upgradeRightView.setVisible()
                        upgradeRightView.text = item.rightCopy
                    }else{
                        upgradeRightView.setGone()
                    }
                }else{
                    upgradeRightView.setGone()
                }
            }
        }else{
            upgradeRightView.setGone()
        }

        // A null or empty studyCopy falls back to the default start-learning label.
        if (item.studyCopy.isNullOrEmpty()){
            startLearnView.text = "开始学习"
        }else{
            startLearnView.text = item.studyCopy
        }
        // Uses the same routing as the row click, except that types 1, 4 and 5 omit the show_buy
        // extra.
        startLearnView.setOnClickListener {
            when (item.courseType) {
                1 -> {
                    Router.getInstance().build("/study/detail")
                        .withInt("course_id", item.id)
                        .withInt("index", 1)
                        .withInt("progress", item.current)
                        .navigation()
                }
                4 -> {
                    Router.getInstance().build("/study/detail-u")
                        .withInt("course_id", item.id)
                        .withInt("index", 1)
                        .withInt("progress", item.current)
                        .navigation()
                }
                2 -> {
                    Router.getInstance().build("/videoAlbum/intro").withInt("course_id", item.id)
                        .withInt("goods_id", item.goods?.id?.toInt() ?: 0)
                        .navigation()
                }
                5 -> {
                    Router.getInstance().build("/study/detail-u")
                        .withInt("course_id", item.id)
                        .withInt("index", 1)
                        .withInt("progress", item.current)
                        .navigation()
                }
                else -> {
                    ToastUtils2.showToast("暂不支持本课程，请升级最新版本")
                }
            }
        }

        //升级权益
        upgradeRightView.setOnClickListener {
            // The dialog receives rightCopy twice, along with the goods rights description and the
            // goods id. The button is only visible when goods has a non-zero id.
            ExchangeDialog.showUpgradeDialog(itemView.context,item.rightCopy, item.goods.goodsRightDes,item.rightCopy,item.goods.id)
        }
    }

}
