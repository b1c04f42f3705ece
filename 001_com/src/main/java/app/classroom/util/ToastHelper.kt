package app.classroom.util

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.sydetra.aiclassroom.R
import com.sydetra.aiclassroom.manager.ClassroomManager
import java.lang.ref.WeakReference

fun String.showToast(gravity: Int = Gravity.CENTER, iconResId: Int = 0) {
    // Blank or whitespace-only strings show nothing.
    if (this.trim().isNotBlank()) {
        val context = WeakReference(ClassroomManager.getContext()).get()
        val inflate = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater;
        val layout = inflate.inflate(R.layout.ds_toast_layout, null);
        val tvToast: TextView = layout.findViewById(R.id.tvToast);
        tvToast.setText(this);
        // Only the result of iconResId == 1 is passed on. The value itself is never used as a
        // drawable.
        ToastUtils().setDurationIsLong(iconResId == 1).setGravity(gravity, 0, 0).show(layout);
    }
}

/**
 * The classroom's toasts in the form its screens call them: the message, whether it shows the
 * icon (1) and a type that only the callers tell apart. An empty or null message shows nothing.
 */
object ToastHelper {
    fun showToast(msg: String?, iconResId: Int = 0, type: Int = 0) {
        msg?.showToast(iconResId = iconResId)
    }

    /** A server-side failure, shown as it came. */
    fun systemInnerError(msg: String) {
        msg.showToast()
    }
}
