/*
 * Fills one card for a reading camp that has not begun, using the first ReadPlanCampItem in the
 * card's data list and returning early, with views left unchanged, when there is none. bind sets
 * the title, a countdown day count and the start date. The countdown number gets a vertical
 * gradient once the view has been laid out. The countdown area opens either the guide video route
 * or the item's route URL. The teacher section shows only when the assistant data allows it, and
 * its button routes to the assistant URL or opens a dialog, depending on whether BindWxManager
 * reports the app as installed.
 */
package com.tellatec.talnonor.home.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.core.AppHolder
import com.tellatec.helper.ViewOutlineUtil
import com.tellatec.helper.loadAny
import com.tellatec.passservice.bindWx.BindWxManager
import com.tellatec.router.AppRouter
import com.tellatec.talnonor.R
import com.tellatec.talnonor.home.data.model.ReadPlanCampItem
import com.tellatec.talnonor.home.data.model.StudyCardItem
import com.tellatec.talnonor.home.ui.dialog.CampAddAssistantDialog
import app.router.Router

class CampNotStartedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Views are looked up once per holder and reused by every bind.
     */
    private val tvTitle: TextView = itemView.findViewById(R.id.tv_camp_title)
    private val tvCountdownDays: TextView = itemView.findViewById(R.id.tv_camp_countdown_days)
    private val tvCampDate: TextView = itemView.findViewById(R.id.tv_camp_date)
    private val llTeacherSection: View = itemView.findViewById(R.id.ll_camp_teacher_section)
    private val ivTeacherAvatar: ImageView = itemView.findViewById(R.id.iv_camp_teacher_avatar)
    private val tvTeacherName: TextView = itemView.findViewById(R.id.tv_camp_teacher_name)
    private val btnAddAssistant: TextView = itemView.findViewById(R.id.btn_camp_add_assistant)
    private val btnCampCountdown: View = itemView.findViewById(R.id.ll_camp_countdown)

    @SuppressLint("SetTextI18n")
    fun bind(cardItem: StudyCardItem<*>) {
        // filterIsInstance drops elements of other types, so a card with mixed data still binds
        // its first camp item; an empty or camp-less list leaves the holder showing whatever it
        // bound last.
        val item = cardItem.dataList.filterIsInstance<ReadPlanCampItem>()
            .firstOrNull() ?: return

        tvTitle.text = item.course_name
        val remainDays = item.camp_info.remain_days
        // Zero and negative remaining days both display 0, e.g. -3 shows as "0".
        tvCountdownDays.text = if (remainDays > 0) {
            remainDays.toString()
        } else {
            "0"
        }
        // The gradient needs the measured height, so apply it after layout
        tvCountdownDays.post {
            val height = tvCountdownDays.height.toFloat()
            // Height is still zero if the view has not been laid out or is gone, and then the
            // shader is skipped, leaving whatever shader the paint already had.
            if (height > 0) {
                // The gradient runs top to bottom across the view's own height, e.g. a 60px view
                // goes from y=0 to y=60, and CLAMP holds the end colors outside that range.
                val gradient = LinearGradient(
                    0f, 0f, 0f, height,
                    Color.parseColor("#FF5F57"),
                    Color.parseColor("#FFD870"),
                    Shader.TileMode.CLAMP
                )
                tvCountdownDays.paint.shader = gradient
                // Setting the paint's shader directly does not request a redraw, so invalidate is
                // needed for the gradient to appear.
                tvCountdownDays.invalidate()
            }
        }

        val campDate = item.camp_info.start_at
        tvCampDate.text = "$campDate  开营"

        btnCampCountdown.setOnClickListener {
            // Status 1 sends the user through the guide video screen first, passing the final
            // route URL along so that screen can continue to it; any other status goes straight to
            // the route URL.
            if (item.pre_video.status == 1) {
                val path = "/study/telteRexGuide"
                val postcard = Router.getInstance().build(path)
                postcard.withString("video_load_url", item.pre_video.video_url)
                postcard.withString("extra_route_url", item.route_url)
                postcard.withInt("extra_video_stage", 2)
                postcard.withInt("extra_course_id", item.course_id)
                postcard.navigation()
            } else {
                AppRouter.dispatchUrl(AppHolder.getInstance().app, item.route_url)
            }
        }
        // The section hides when is_add_assistant equals 2 or the assistant id is zero or less, so
        // it shows only when neither holds.
        if (item.assistant_info.is_add_assistant == 2 || item.assistant_info.assistant_id <= 0) {
            ViewOutlineUtil.setGone(llTeacherSection)
        } else {
            ViewOutlineUtil.setVisible(llTeacherSection)
            ivTeacherAvatar.loadAny(
                item.assistant_info.assistant_avatar,
                R.drawable.ds_icon_avatar_default,
                circle = true
            )
            tvTeacherName.text = item.assistant_info.assistant_name
            // Text, background and color are set on every bind, so a recycled holder never keeps
            // another item's button state.
            btnAddAssistant.text = "添加专属班主任"
            btnAddAssistant.setBackgroundResource(R.drawable.icon_study_card_teacher_no_add_wx_bg)
            btnAddAssistant.setTextColor(Color.parseColor("#FFF8E7"))
            btnAddAssistant.setOnClickListener {
                if (BindWxManager.instance.isInstalled()) {
                    AppRouter.dispatchUrl(
                        AppHolder.getInstance().app,
                        item.assistant_info.route_url
                    )
                } else {
                    val context = itemView.context
                    // The dialog needs a FragmentActivity to show in; with any other context the
                    // click does nothing.
                    if (context is FragmentActivity) {
                        CampAddAssistantDialog.newInstance(item.assistant_info.staff_id)
                            .show(context)
                    }
                }
            }
        }
    }
}
