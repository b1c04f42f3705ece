package com.tellatec.helper

import android.annotation.SuppressLint
import android.text.TextUtils
import app.core.AppHolder
import com.bumptech.glide.Glide
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 图片预加载
 */
fun String.loadImage() {
    // An empty string makes no request.
    if(!TextUtils.isEmpty(this)){
        // backend.url: the local backend stand-in, for runs and tests: it serves the image in
        // place of the host that the URL names.
        val url = System.getProperty("backend.url")?.let { this.replaceFirst(Regex("^https?://[^/]+"), it) } ?: this
        Glide.with(AppHolder.getInstance().app)
            .load(url)
            .preload()
    }
}

/**
 * 时间格式转换，接收者为时间戳
 * @param pattern 日期格式（默认 yyyy-MM-dd）
 */
@SuppressLint("SimpleDateFormat")
fun Long.formatDate(pattern: String = "yyyy-MM-dd"): String {
    // The receiver is epoch milliseconds, and it is formatted in the default time zone.
    val date = Date(this)
    val simpleDateFormat = SimpleDateFormat(pattern)
    var newDate = ""
    // A failed format returns an empty string.
    try {
        newDate = simpleDateFormat.format(date)
    } catch (e: Exception) {
    }
    return newDate
}

/** Object form of the extensions above, for callers that write DateImageUtil.loadImage(url). */
object DateImageUtil {
    fun loadImage(url: String) = url.loadImage()
    fun formatDate(time: Long) = time.formatDate()
}
