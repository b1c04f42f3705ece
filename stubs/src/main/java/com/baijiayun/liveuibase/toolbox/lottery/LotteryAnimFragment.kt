// Stand-in for the Baijiayun live UI's lottery animation (the vendor's toolbox is absent): the fragment and the
// listener it tells when its animation is dismissed.
package com.baijiayun.liveuibase.toolbox.lottery

import androidx.fragment.app.Fragment

class LotteryAnimFragment : Fragment() {
    interface AnimListener {
        fun onAnimDismiss()
    }
}
