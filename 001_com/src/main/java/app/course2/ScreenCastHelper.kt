/*
 * Starts screen casting by turning a numeric supportWay string and the course type into a cast
 * type and a default way. It passes these, together with the container view, the castUrl field and
 * the callbacks wrapped in a CourseScreenHandler, to NorreVanManager.startNorreVan. courseType and
 * castUrl live on the singleton, so they keep their values between calls. A separate path
 * registers a NorreVanManager listener that opens the screen-share web page.
 */
package app.course2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import app.classroom.net.ClassroomApiClient
import app.kvstore.KeyValueStore
import norrevan.service.NorreVanManager
import com.sydetra.aiclassroom.live.ui.activity.LiveBootScreenCallback
import com.sydetra.aiclassroom.replay.ReplayVideoActivity
import com.sydetra.aiclassroom.web.WebActivity

object ScreenCastHelper {

    @JvmField
    var courseType: Int = 0
    @JvmField
    var castUrl: String = ""

    fun startScreenCast(
        context: Context,
        ll: FrameLayout,
        courseType: Int,
        supportWay: String = "",
        releaseList: (() -> Unit)? = null,
        changeListener: ReplayVideoActivity.ChangeListener? = null,
        moreListener: LiveBootScreenCallback? = null,
        isShowSb: Boolean = true
    ) {
        // 课程类型(1:直播;2:点播;3:互动课)
        this.courseType = courseType
        // Reset on every call, so the castUrl passed to startNorreVan below is empty unless it
        // is changed in between.
        this.castUrl = ""

        // 投屏类型：1 悦播投屏 2 小鱼投屏 3 同时支持
        var type = 5
        // type stays 5 and way stays -1 when supportWay is empty, non-numeric or outside 1..4.
        var way = -1
        var parseInt = -1
        if (supportWay.isNotEmpty() && TextUtils.isDigitsOnly(supportWay)) {
            try {
                // isDigitsOnly accepts digit strings too long for an Int, such as "99999999999";
                // the catch then leaves parseInt at -1, so they fall to the defaults.
                parseInt = Integer.parseInt(supportWay)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        //获取三方是否优先,(1,默认悦播，2默认小鱼),(1悦播,2小鱼)
        when (parseInt) {
            1 -> {
                type = 1
                way = 1
            }
            2 -> {
                type = 2
                way = 2
            }
            // Values 3 and 4 both give type 3 and differ only in the fallback way used when
            // nothing is stored for the course type. For example, supportWay "4" for a live course
            // with nothing stored gives way 2.
            3 -> {
                type = 3
                // Reads the courseType field just set from the parameter; course types other than
                // 1 to 3 give way -1.
                way = when (this.courseType) {
                    1 -> KeyValueStore.instance.getInt("norreVanCourseLive", 1)
                    2 -> KeyValueStore.instance.getInt("norreVanCourseDefault", 1)
                    3 -> KeyValueStore.instance.getInt("norreVanCourseInteraction", 1)
                    else -> -1
                }
            }
            4 -> {
                type = 3
                way = when (this.courseType) {
                    1 -> KeyValueStore.instance.getInt("norreVanCourseLive", 2)
                    2 -> KeyValueStore.instance.getInt("norreVanCourseDefault", 2)
                    3 -> KeyValueStore.instance.getInt("norreVanCourseInteraction", 2)
                    else -> -1
                }
            }
        }

        NorreVanManager.startNorreVan(
            context,
            ll,
            castUrl,
            changeListener,
            isShowSb,
            type,
            way,
            CourseScreenHandler(releaseList, moreListener)
        )
    }

    /**
     * 绑定投屏分享的事件
     */
    fun bindScreenShareAction(context: Context) {
        // The lambda captures this context and uses it to open the share page for the view it
        // receives.
        NorreVanManager.setListener { view ->
            openScreenSharePage(context,view)
        }
    }


    /**
     * 打开投屏分享页面
     */
    fun openScreenSharePage(context: Context, view: View) {
        val intent = Intent(context, WebActivity::class.java)
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        val bundle = Bundle()
        // The page URL is the H5 base URL from ClassroomApiClient followed by "/screen-share".
        ClassroomApiClient.instance.apply { bundle.putString("url", getH5BaseUrl() + "/screen-share") }
        intent.putExtras(bundle)
        context.startActivity(intent)

    }


}
