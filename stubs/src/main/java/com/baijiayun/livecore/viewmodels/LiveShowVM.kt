// Stand-in for the Baijiayun live SDK's live-show part (the SDK is absent): its click report of a product link
// goes to the vendor's data server, which is not rebuilt.
package com.baijiayun.livecore.viewmodels

import com.baijiayun.livecore.models.LPProductLinkClickEventModel

class LiveShowVM {
    fun uploadProductLinkClickEvent(model: LPProductLinkClickEventModel) = Unit
}
