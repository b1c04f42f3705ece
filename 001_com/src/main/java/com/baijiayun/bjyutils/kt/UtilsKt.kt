/*
 * Stateless helpers for Android apps: unit conversion, number and time formatting, masking of
 * phone numbers and names, clipboard, sound, connectivity, Bluetooth and foreground checks,
 * status-bar styling and view-tree edits. Each call reads the services or views it is given and
 * returns at once, except playAudio, whose playback starts later in a load callback.
 * getEncodePhoneNumber builds on isMobileNumber, and isFocus builds on isAppForeground.
 */
@file:JvmName("UtilsKt")

package com.baijiayun.bjyutils.kt

import android.app.Activity
import android.app.ActivityManager
import android.bluetooth.BluetoothManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.media.AudioManager
import android.media.SoundPool
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText

import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment

import com.baijiayun.bjyutils.reactivex.RxUtils

import java.util.regex.Matcher
import java.util.regex.Pattern

import io.reactivex.Observable
import io.reactivex.Observer

/**
 * This file is a kotlin partial-extension library of BJYUtils
 * It works with BJYUtils library
 * Please import com.baijiayun.bjyutils.kt.* or a specific function name to use it
 **/


fun Fragment.canShowDialog(): Boolean {
    // True only when the fragment has a host activity that is neither finishing nor destroyed.
    return activity != null && !activity!!.isFinishing && !activity!!.isDestroyed
}


fun View.clicks(): Observable<Int?> {
    return RxUtils.clicks(this)
}

/**
 * Uses the system display metrics rather than a Context's, and truncates: 10.dp at density 2.625
 * is 26.25, giving 26.
 */
val Int.dp: Int
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics).toInt()

val Float.dp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)

//sp转px
fun Int.sp(context: Context): Int {
    // Adding 0.5 before truncating rounds half up: 14 at scaledDensity 1.1 is 15.4 + 0.5 = 15.9,
    // giving 15.
    val scale = context.resources.displayMetrics.scaledDensity
    return (this * scale + 0.5f).toInt()
}

/**
 * Cuts rather than rounds to two decimals: 3.14159 becomes 314, then 3.14, and -1.239 becomes
 * -1.23 because toInt truncates toward zero.
 */
val Float.two: Float
    get() = (this * 100).toInt() / 100.0f

fun startActivityByUrl(context: Context?, url1: String) {
    var url = url1
    if (context == null || TextUtils.isEmpty(url)) {
        return
    }
    if (TextUtils.isEmpty(url) || !url!!.startsWith("http://") && !url.startsWith("https://") && !TextUtils.isEmpty(url)) {
        url = "http://$url"
    }
    // Failures such as no app handling the URI are only printed, so the caller gets no signal.
    try {
        val it = Intent()
        it.action = Intent.ACTION_VIEW
        it.data = Uri.parse(url)
        context.startActivity(it)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}




/**
 * Empty text yields 0; other text goes through toInt, which throws NumberFormatException for input
 * such as "12a". The long property below follows the same rule.
 */
val String.int: Int
    get() = if (this.isNullOrEmpty()) 0 else this.toInt()

val String.long: Long
    get() = if (this.isNullOrEmpty()) 0L else this.toLong()

//删除光标前的一个字符
fun deleteLastChar(editText: EditText) {
    // selectionStart is -1 with no selection and 0 at the start; neither has a character before it
    // to delete.
    val curPosition: Int = editText.selectionStart
    if (curPosition <= 0) {
        return
    }
    editText.text.delete(curPosition - 1, curPosition)
}

/**
 * 判断是否仅有Emoji
 */
fun isOnlyEmojis(source: String) = filterEmoji(source, "").isNullOrEmpty()


/**
 * 过滤Emoji
 */
fun filterEmoji(source: String, slipStr: String?): String {
    // Blank input comes back unchanged; otherwise every match of the pattern is replaced by
    // slipStr.
    return if (source.isBlank()) {
        source
    } else {
        val emojiRex = "[\\ud800\\udc00-\\udbff\\udfff\\ud800-\\udfff]"
        source.replace(emojiRex.toRegex(), slipStr!!)
    }
}

/**
 * 方向
 */
fun isOrientationLandscape(context: Context): Boolean {
    return context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}

/**
 * 设置状态栏颜色，并使用浅色状态栏样式
 */
fun setStatusBarWithTheme(activity: Activity?, @ColorInt attrColor: Int) {
    // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older versions are left
    // untouched.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        return
    }
    activity?.let {
        val window = it.window
        //取消设置透明状态栏,使 ContentView 内容不再覆盖状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        //设置状态栏颜色
        window.statusBarColor = attrColor
        //稳定布局，并使用深色状态栏图标
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)

    }
}

/**
 * Makes the status bar transparent and lets content draw beneath it; assigning systemUiVisibility
 * replaces every flag set earlier, including the light-status-bar flag.
 */
fun immersiveStatusBar(
    window: Window,
) {
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
    window.statusBarColor = Color.TRANSPARENT
    //使 ContentView 内容覆盖状态栏，这是为了使被 ContentView 覆盖的 状态栏背景变为透明
    //，同时也要着重设置这个，否则上面的设置无效
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
}
/**
 * 拷贝
 */
fun copy(context: Context, copyStr: String): Boolean {
    // Any exception, including a failed cast of the service, becomes false instead of propagating.
    return try {
        //获取剪贴板管理器
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // 创建普通字符型ClipData
        val mClipData = ClipData.newPlainText("Label", copyStr)
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData)
        true
    } catch (e: Exception) {
        false
    }

}


/**
 * 播放Audio，音量取系统媒体音量
 */
fun playAudio(context: Context, resId: Int): SoundPool {
    //获取系统媒体音量
    val audioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    val mStreamVolume: Int = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
    // Holds one stream; the media volume index read above is reused for both channels, and the
    // pool is returned unreleased, so the caller owns it and must release it.
    val soundPool = SoundPool(1, AudioManager.STREAM_MUSIC, 0)
    val soundID: Int = soundPool.load(context, resId, 1)
    //set loadComplete listener
    soundPool.setOnLoadCompleteListener { _, _, _ ->
        //Play sound
        soundPool.play(soundID, mStreamVolume.toFloat(), mStreamVolume.toFloat(), 0, 0, 1f)
    }
    return soundPool
}


/**
 * 判断当前App是否处于前台
 */
fun isAppForeground(context: Context?): Boolean {
    // A null context, missing service or empty process list gives false; otherwise true only if a
    // process named after this package has IMPORTANCE_FOREGROUND.
    val activityManager = context?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
    val appProcesses = activityManager?.runningAppProcesses
    return if (appProcesses == null || appProcesses.size == 0) {
        false
    } else {
        for (appProcess in appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                && appProcess.processName == context?.packageName
            ) {
                return true
            }
        }
        false
    }
}

/**
 * 蓝牙是否开启（不判断蓝牙权限）
 * 注意不能在此方法判断权限，在此无法实现基于targetSdkVersion的API级别权限申请逻辑
 */
fun isBluetoothEnable(context: Context?): Boolean {
    // The safe cast returns false for a null context or an unexpected service, and a device
    // without an adapter also gives false.
    val bluetoothManager = context?.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager ?: return false
    val mBluetoothAdapter = bluetoothManager.adapter
    return mBluetoothAdapter != null && mBluetoothAdapter.isEnabled
}

/**
 * 当前设备是否连接WiFi（在app使用了4G等流量的情况下用于提示不要使用流量）
 * @param context Context
 * @return Boolean
 */
fun isWifiConnected(context: Context?): Boolean {
    if (null == context) {
        return false
    }
    val mConnectivityManager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // From M the active network's transports are checked; with no active network the capabilities
    // are null and the function ends at false. Older versions use NetworkInfo's type.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val network = mConnectivityManager.activeNetwork
        val networkCapabilities = mConnectivityManager.getNetworkCapabilities(network)
        if (networkCapabilities != null) {
            return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
        }
    } else {
        mConnectivityManager.activeNetworkInfo?.apply {
            return isConnected && type == ConnectivityManager.TYPE_WIFI
        }
    }
    return false
}


/**
 * 当前设备是否连接移动数据（在app使用了4G等流量的情况下用于提示不要使用流量）
 * @param context Context
 * @return Boolean
 */
fun isMobileData(context: Context?): Boolean {
    if (null == context) {
        return false
    }
    val mConnectivityManager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val network = mConnectivityManager.activeNetwork
        val networkCapabilities = mConnectivityManager.getNetworkCapabilities(network)
        if (networkCapabilities != null) {
            return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
        }
    } else {
        mConnectivityManager.activeNetworkInfo?.apply {
            return isConnected && type == ConnectivityManager.TYPE_MOBILE
        }
    }
    return false
}

/**
 * 网络是否可用（在app使用了4G等流量的情况下用于提示不要使用流量）
 */
fun isNetworkAvailable(context: Context?): Boolean {
    if (null == context) {
        return false
    }
    val mConnectivityManager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val network = mConnectivityManager.activeNetwork
        val networkCapabilities = mConnectivityManager.getNetworkCapabilities(network)
        if (networkCapabilities != null) {
            // Only Wi-Fi, cellular and Ethernet count, so a Bluetooth-only transport gives false;
            // before M any connected active network counts.
            return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        }
    } else {
        return mConnectivityManager.activeNetworkInfo?.isConnected == true
    }
    return false
}
/**
 * 验证手机号
 */
fun isMobileNumber(mobiles: String?): Boolean {
    var p: Pattern? = null
    // 验证手机号
    // 验证带区号的
    p = Pattern.compile("((\\d{11})|^((\\d{7,8})|(\\d{4}|\\d{3})-(\\d{7,8})|(\\d{4}|\\d{3})-(\\d{7,8})-(\\d{4}|\\d{3}|\\d{2}|\\d{1})|(\\d{7,8})-(\\d{4}|\\d{3}|\\d{2}|\\d{1}))$)")
    val matcher: Matcher? = mobiles?.let { p?.matcher(it) }
    return matcher?.matches() ?: false

}


/**
 * 手机号脱敏：保留前三位和后四位，中间用星号代替
 */
fun getEncodePhoneNumber(originName:String?):String{
	// Only 11-digit numbers change: 12345678901 becomes 123****8901. Accepted forms like
	// 010-1234567 miss the replace pattern and come back unchanged, as does any non-matching text;
	// null gives an empty string.
	originName?.let {
		return if(isMobileNumber(it)){
			originName.replace("^(\\d{3})\\d{4}(\\d{4})$".toRegex(),"\$1****\$2")
		}else{
			it
		}
	}
	return ""
}



//隐藏姓名处理
fun getEncodeName(originName:String?):String{
	// Keeps the first UTF-16 char and appends three asterisks, so "Name" becomes "N***"; null or
	// empty gives an empty string.
	var resultName = ""
	if (!TextUtils.isEmpty(originName)){
		resultName = originName!!.substring(0,1) + "***"
	} else {
		return resultName
	}
	return resultName
}




/**
 * 获得当前手机的内存大小。
 * @param context 上下文。
 * @return 当前手机内存大小。以字节为单位。
 */
fun getTotalMemory(context: Context): Long {
    val activityManager: ActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val info = ActivityManager.MemoryInfo()
    activityManager.let { it.getMemoryInfo(info) }
    return info.totalMem
}


/**
 * Format time
 * @param timeSeconds Int
 * @return String
 */
fun getFormatterTime(timeSeconds: Int): String {
    //00:00:00
    val sTimeHour = String.format("%02d", timeSeconds / 3600)
    // Hours do not wrap at 24: 3725 seconds gives 01:02:05 and 90000 gives 25:00:00.
    val sTimeMinute = String.format("%02d", timeSeconds / 60 % 60)
    val sTimeSecond = String.format("%02d", timeSeconds % 60)
    return "$sTimeHour:$sTimeMinute:$sTimeSecond"
}


fun convertLikeCount(likeCount: Int):String {
    // Thresholds are strict, so 10000 stays "10000", 12345 gives 1.23w, 150000 gives 15.0w,
    // 2000000 gives 200w, 20000000 gives 2.0kw, 150000000 gives 1.5亿 and 1500000000 gives 15亿.
    // Format bands round, integer bands truncate, and String.format follows the default locale's
    // decimal separator.
    return when {
        likeCount > 1000000000 -> {
            "${likeCount / 100000000}" + "亿"
        }
        likeCount > 100000000 -> {
            val countStr =String.format("%.1f", (likeCount * 1.0f / 100000000))
            "$countStr" + "亿"
        }
        likeCount > 10000000 -> {
            val countStr =String.format("%.1f", (likeCount * 1.0f / 10000000))
            "$countStr" + "kw"
        }
        likeCount > 1000000 -> {
            "${likeCount / 10000}" + "w"
        }
        likeCount > 100000 -> {
            val countStr =String.format("%.1f", (likeCount * 1.0f / 10000))
            "$countStr" + "w"
        }
        likeCount > 10000 -> {
            val countStr =String.format("%.2f", (likeCount * 1.0f / 10000))
            "$countStr" + "w"
        }
        else -> {
            likeCount.toString()
        }
    }
}


/**
 * 从父view上移除自己
 * @param view View?
 */
fun removeViewFromParent(view: View?) {
    val parent = view?.parent
    if (parent == null) {
        return
    }
    // Only a ViewGroup parent can remove children; a view whose parent is another ViewParent type
    // is left attached.
    if (parent is ViewGroup) {
        parent.removeView(view)
    }

}
/**
 * 得到父view
 * @param view View?
 * @return ViewGroup?
 */

fun getParentViewGroup(view: View?): ViewGroup? {
    val parent = view?.parent
    return if (parent != null && parent is ViewGroup) {
        parent
    } else {
        null
    }
}

fun checkMainThread(observer: Observer<*>):Boolean {
    // Off the main thread the error is delivered to the observer instead of thrown, and false is
    // returned; on the main thread nothing else happens.
    if (Looper.myLooper() !== Looper.getMainLooper()) {
        observer.onError(IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().name))
        return false
    }
    return true
}

fun isFocus(context: Context?): Boolean {
    // From N an activity in multi-window mode never counts as focused; in every other case the
    // answer is whether the app is in the foreground.
    return if (context is Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        if (context.isInMultiWindowMode) {
            false
        } else {
            isAppForeground(context)
        }
    } else {
        isAppForeground(context)
    }
}

/**
 * Null and empty both count as empty; a list holding only nulls does not.
 */
fun <V> isEmptyList(sourceList:List<V?>?):Boolean{
    return sourceList == null || sourceList.isEmpty()
}

fun <V> isEmptySet(sourceSet:Set<V?>?):Boolean{
    return sourceSet == null || sourceSet.isEmpty()
}
