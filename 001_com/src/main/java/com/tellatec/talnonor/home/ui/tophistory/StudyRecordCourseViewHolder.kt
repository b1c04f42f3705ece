/*
 * Binds one recorded-or-live course card in a study plan list: bind fills the text views from a
 * RecordLiveBean, picks the status badge background and text colour from live_status, and installs
 * a click handler. The click handler routes by the same live_status: 1 opens the live classroom,
 * and 4 opens a replay unless the item is expired and has an expire_toast, in which case
 * showTipDialog shows that dialog instead. Any other value dispatches route_url through AppRouter.
 * Views are looked up once in init and reused each time the holder is recycled for another item.
 */
package com.tellatec.talnonor.home.ui.tophistory

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsEvents
import com.sydetra.aiclassroom.live.bean.EnterReplayParamsBean
import com.sydetra.aiclassroom.live.bean.EnterRoomParamsBean
import com.sydetra.aiclassroom.manager.ClassroomManager
import com.tellatec.helper.loadGifResource
import com.tellatec.router.AppRouter
import com.tellatec.talnonor.R
import com.tellatec.talnonor.home.data.model.CalendarPageItem
import com.tellatec.talnonor.home.data.model.ExpireInfoBean
import com.tellatec.talnonor.home.data.model.RecordLiveBean
import com.tellatec.uicomponent.widget.dialog.DBJDialog
import com.tellatec.uicomponent.widget.dialog.DialogButtonListener

class StudyRecordCourseViewHolder(itemView: View, private val itemClick: ((CalendarPageItem, Int) -> Unit)?) :
        RecyclerView.ViewHolder(itemView) {
    private val tvCourseName: TextView
    private val tvCourseDesc: TextView
    private val tvTime: TextView
    private val tvCourseStatus: TextView
    private val ivPlaying: ImageView
    private val llCourseStatus: View

    /**
     * Looked up once per holder, so each bind only writes text and styling; the casts throw if the
     * layout lacks one of these ids or holds a different view type under it.
     */
    init {
        tvCourseName = itemView.findViewById<View>(R.id.tvCourseName) as TextView
        tvCourseDesc = itemView.findViewById<View>(R.id.tvCourseDesc) as TextView
        tvTime = itemView.findViewById<View>(R.id.tvTime) as TextView
        tvCourseStatus = itemView.findViewById<View>(R.id.tvCourseStatus) as TextView
        ivPlaying = itemView.findViewById<View>(R.id.ivPlaying) as ImageView
        llCourseStatus = itemView.findViewById(R.id.llCourseStatus)
    }

    /**
     * Logs the card-view analytics event on every call, so a card bound again after scrolling back
     * into view is counted again.
     */
    fun bind(item: RecordLiveBean) {
        val params: Map<String?, String?> = mapOf(
                "Card_View_on_Courses_in_the_Plan_flive" to "卡片_计划里的录直播课程_展示"
        )
        AnalyticsEvents.logEventWithParams(AnalyticsEvents.studyPlanClickEvent, params)
        tvCourseName.text = item.course_name
        tvCourseDesc.text = item.lesson_name
        tvTime.text = item.start_desc
        tvCourseStatus.text = item.live_desc
        // The playing animation is visible only for status 1, yet loadGifResource is still called
        // for every item whatever its visibility.
        ivPlaying.visibility = if (item.live_status == 1) View.VISIBLE else View.GONE
        ivPlaying.loadGifResource(R.drawable.ic_audio_playing)
        // Each branch sets both the background and the text colour because a recycled holder keeps
        // whatever the previous item left; statuses 4 and 1 get white text on their own
        // backgrounds, and every other status falls back to the _0 background with #ff6F6F6F text.
        when (item.live_status) {
            4    -> {
                llCourseStatus.background = ContextCompat.getDrawable(
                        itemView.context, R.drawable.bg_record_course_status_2)
                tvCourseStatus.setTextColor(Color.WHITE)
            }
            1 ->   //直播中
            {
                llCourseStatus.background = ContextCompat.getDrawable(
                        itemView.context, R.drawable.bg_record_course_status_1)
                tvCourseStatus.setTextColor(Color.WHITE)
            }
            else                 -> {
                llCourseStatus.background = ContextCompat.getDrawable(
                        itemView.context, R.drawable.bg_record_course_status_0)
                tvCourseStatus.setTextColor(Color.parseColor("#ff6F6F6F"))
            }
        }
        //设置item点击事件
        itemView.setOnClickListener {
            // Expired status-4 items stop here with the dialog and log no click event; an expired
            // item whose expire_toast is null falls through to the replay like an unexpired one.
            if (item.live_status == 4 && item.expire == 1 && item.expire_toast != null) {
                showTipDialog(item.expire_toast!!)
                return@setOnClickListener
            }
            val params: Map<String?, String?> = mapOf(
                    "Card_Click_on_Courses_in_the_Plan_flive" to "卡片_计划里的录直播课程_点击"
            )
            AnalyticsEvents.logEventWithParams(AnalyticsEvents.studyPlanClickEvent, params)
            when (item.live_status) {
                1 -> ClassroomManager.instance
                    .enterLiveRoom(itemView.context, EnterRoomParamsBean(
                            roomId = item.inner_room_id,
                            classId = item.class_id,
                            subclassId = item.subclass_id,
                            scheduleClassId = item.schedule_class_id
                    ))
                // The replay takes string ids: inner_room_id as its room and subclass_id as its subclass.
                4    -> ClassroomManager.instance.enterReplayVideo(itemView.context,
                        EnterReplayParamsBean(
                                roomId = item.inner_room_id.toString(),
                                subclassId = item.subclass_id.toString()
                        )
                )
                else -> AppRouter.dispatchUrl(itemView.context, item.route_url)
            }
        }
    }

    /**
     * Requires itemView.context to be a FragmentActivity or the cast throws; only the positive
     * button text is set, and DismissDialogListener closes the dialog on either button.
     */
    fun showTipDialog(info: ExpireInfoBean) {
        DBJDialog.DialogConfig()
                .setTitle(info.title)
                .setContentText(info.content)
                .setPositiveText(info.button)
                .setListener(DismissDialogListener())
                .build(itemView.context as FragmentActivity)
                .show()
    }

    //提示弹窗按钮回调，点击任一按钮关闭弹窗
    class DismissDialogListener : DialogButtonListener {
        override fun onNegativeClick(dialog: DBJDialog) {
            dialog.dismiss()
        }

        override fun onPositiveClick(dialog: DBJDialog) {
            dialog.dismiss()
        }
    }
}
