/*
 * Posts a "toast_tip" message carrying the submit-success text to the listeners of
 * RtmMessageManager's shared instance.
 */
package app.classroom.util

import android.widget.Toast
import com.sydetra.aiclassroom.live.bean.parse.RtmMessageBean
import com.sydetra.aiclassroom.live.manager.RtmMessageManager
import java.lang.ref.WeakReference

var toastRef: WeakReference<Toast>? = null

fun showSubmitSuccessTip() {
    RtmMessageManager.instance.notifyListener(
        RtmMessageBean("toast_tip", "提交成功！")
    )
}
