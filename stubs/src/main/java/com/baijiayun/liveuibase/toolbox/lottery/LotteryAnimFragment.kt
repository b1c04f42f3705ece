// Stand-in for the Baijiayun live UI's lottery animation (the vendor's toolbox is absent): the fragment and the
// listener it tells when its animation is dismissed. The animation is not drawn: it is dismissed as it starts.
package com.baijiayun.liveuibase.toolbox.lottery

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment

class LotteryAnimFragment : Fragment() {
    var animListener: AnimListener? = null

    interface AnimListener {
        fun onAnimDismiss()
    }

    override fun onStart() {
        super.onStart()
        Handler(Looper.getMainLooper()).post { animListener?.onAnimDismiss() }
    }
}
