/*
 * Every entry ends in show(context, msg) or showInContext, and both post to one main-looper
 * Handler, so toasts are created in posting order; a null context falls back to the application
 * from AppHolder.
 */
package app.core

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/**
 * Short toasts from any thread; they are shown on the main thread. Null or empty text shows
 * nothing.
 */
object ToastUtils2 {
    /**
     * Created on first use; Looper.getMainLooper works from any thread, so that first use need not
     * be on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun show(context: Context?, msg: CharSequence?) {
        if (msg.isNullOrEmpty()) return
        // The application context is used even when an activity is passed, so the posted lambda
        // holds the application rather than the activity.
        val ctx = context?.applicationContext ?: AppHolder.getInstance().app
        mainHandler.post { Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show() }
    }

    @JvmStatic fun show(msg: CharSequence?) = show(null, msg)
    /**
     * The resource string is read on the calling thread; an empty string resource shows nothing.
     */
    @JvmStatic fun show(resId: Int) = show(null, AppHolder.getInstance().app.getString(resId))
    @JvmStatic fun showRes(resId: Int) = show(resId)
    @JvmStatic fun showText(msg: CharSequence?) = show(null, msg)
    @JvmStatic fun showToast(msg: CharSequence?) = show(null, msg)
    @JvmStatic fun showToast(resId: Int) = show(resId)
    @JvmStatic fun showToast(context: Context?, msg: CharSequence?) = show(context, msg)
    @JvmStatic fun showError(msg: CharSequence?) = show(null, msg)
    @JvmStatic fun error(msg: CharSequence?) = show(null, msg)
    @JvmStatic fun e(msg: CharSequence?) = show(null, msg)

    /** Shows msg through context, for the long duration when isLong. */
    @JvmStatic
    fun showInContext(msg: CharSequence?, isLong: Boolean, context: Context) {
        if (msg.isNullOrEmpty()) return
        val duration = if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        mainHandler.post { Toast.makeText(context.applicationContext, msg, duration).show() }
    }
}
