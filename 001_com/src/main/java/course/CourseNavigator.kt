/*
 * Routes a tapped course entry to its screen and styles the entry's expiry label. jumpToCourse
 * picks a router path from course_type and passes the course id, plus progress and a buy flag for
 * some types. Unmatched types fall back to the entry's own router URL or to a toast.
 * updateExpireTime chooses the label's background, text and color from the permanent flag,
 * end_day_desc and the style template, and hides the label when there is no description.
 * CourseNavigator and the TextView extension only forward to these two functions.
 */
package course

import android.app.Application
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.core.AppHolder
import app.core.ToastUtils2
import com.tellatec.helper.setGone
import com.tellatec.helper.toPixels
import com.tellatec.router.AppRouter
import com.tellatec.talnonor.R
import com.tellatec.talnonor.home.data.model.CourseInfoBean
import app.router.Router

/**
 * 点击item进行分发处理
 */
fun jumpToCourse(item: CourseInfoBean) {
    when (item.course_type) {
        1 -> {
            Router.getInstance()
                .build("/study/detail")
                .withInt("course_id", item.course_id)
                .withInt("index", 1)
                .withInt("progress", item.study_num)
                .withBoolean("show_buy", item.renew_state == 1).navigation()
        }
        4, 5 -> {
            val path = "/study/detail-u"
            Router.getInstance()
                .build(path)
                .withInt("course_id", item.course_id)
                .withInt("index", 1)
                .withInt("progress", item.study_num)
                .withBoolean("show_buy", item.renew_state == 1).navigation()
        }
        6 -> {
            // Unlike types 1, 4 and 5, this path sends no progress or buy flag.
            val path = "/study/detailUL"
            Router.getInstance()
                .build(path)
                .withInt("course_id", item.course_id)
                .withInt("index", 1).navigation()
        }
        //免费视频专辑
        2 -> {
            Router.getInstance()
                .build("/videoAlbum/intro")
                .withInt("course_id", item.course_id)
                .withInt("goods_id", item.goods?.id?.toInt() ?: 0)
                .navigation()
        }
        else -> {
            //调用通用跳转
            if (!TextUtils.isEmpty(item.baseRouter)) {
                val application: Application = AppHolder.getInstance().app
                //jump to native or compontent
                AppRouter.dispatchUrl(application, item.baseRouter)
            } else if (!TextUtils.isEmpty(item.clickMissTips)) {
                ToastUtils2.showToast(item.clickMissTips)
            } else {
                ToastUtils2.showToast(AppHolder.getInstance().app.getString(R.string.toast_study_upgrade_new_version))
            }
        }
    }
}

fun updateExpireTime(tvExpireTime: TextView, item: CourseInfoBean) {
    val style_template = item.style_template
    // Color and visibility are reset on every call, so earlier settings on the same view do not
    // carry over; only the permanent branch changes the color afterwards.
    tvExpireTime.setTextColor(Color.WHITE)
    tvExpireTime.visibility = View.VISIBLE
    // This branch only checks that permanent_color is present; the text color it applies is the
    // fixed value below.
    if (item.is_permanent == 1 && !TextUtils.isEmpty(style_template.permanent_color)) {
        tvExpireTime.setBackground(tvExpireTime.context.getDrawable(R.drawable.icon_study_history_time_limited1))
        // Padding is 5 on the left and right, 0 on top and 2 on the bottom, each converted by
        // toPixels.
        tvExpireTime.setPadding(5.0f.toPixels(), 0, 5.0f.toPixels(), 2.0f.toPixels())
        tvExpireTime.setText(item.end_day_desc)
        tvExpireTime.setTextColor(Color.parseColor("#F8E56B"))
    } else if (!TextUtils.isEmpty(item.end_day_desc) && !TextUtils.isEmpty(style_template.effective_color)) {
        tvExpireTime.setBackground(tvExpireTime.context.getDrawable(R.drawable.icon_study_history_time_limited))
        tvExpireTime.setPadding(5.0f.toPixels(), 0, 5.0f.toPixels(), 2.0f.toPixels())
        tvExpireTime.setText(item.end_day_desc)
    } else if (!TextUtils.isEmpty(item.end_day_desc)) {
        tvExpireTime.setBackground(tvExpireTime.context.getDrawable(R.drawable.icon_study_history_time_limited))
        tvExpireTime.setPadding(5.0f.toPixels(), 0, 5.0f.toPixels(), 2.0f.toPixels())
        tvExpireTime.setText(item.end_day_desc)
    } else {
        tvExpireTime.setGone()
    }
}

/**
 * The forms the list holders call: CourseNavigator.jumpToCourse / updateExpireTime, and
 * updateExpireTime on the label itself.
 */
object CourseNavigator {
    fun jumpToCourse(item: CourseInfoBean) = course.jumpToCourse(item)

    fun updateExpireTime(tvExpireTime: TextView, item: CourseInfoBean) =
        course.updateExpireTime(tvExpireTime, item)
}

/**
 * Without JvmName, this extension and the two-parameter function compile to the same JVM
 * signature, because the receiver becomes the first parameter.
 */
@JvmName("updateExpireTimeOf")
fun TextView.updateExpireTime(item: CourseInfoBean) = updateExpireTime(this, item)
