// Stand-ins for the Baijiayun live SDK's room event and report models (the SDK is absent) that the pad
// live room's view-model filters and updaters take, with the fields they read or fill.
package com.baijiayun.livecore.models

import com.baijiayun.livebase.models.imodels.IUserModel

class LPLotteryResultModel

class LPCommandLotteryModel

class LPAnswerModel

class LPMessageModel

class LPKVModel

class LPRoomRollCallResultModel

class LPComponentDestroyModel

class LPRoomInfo(val roomId: Long)

/** A question as the room publishes it: its status flags and its asker's number. */
class LPQuestionPubModel(val status: Int, val owner: String)

/** A question as sent: its status flags and its sender. */
class LPQuestionSendModel(val status: Int, val from: IUserModel)

class LPProductLinkClickEventModel {
    var productLink: String? = null
    var roomId: String? = null
    var groupId = 0
    var userName: String? = null
    var userNumber: String? = null
}

/** The partner's settings that the room receives at entry: the custom web page's size and place. */
class LPPartnerConfig {
    var liveCustomWebpageSize = floatArrayOf()
    var liveCustomWebpageSizePortrait = floatArrayOf()
    var liveCustomWebpagePosition = floatArrayOf()
    var liveCustomWebpagePositionPortrait = floatArrayOf()
    var enableProductLinkClickDataReport = false
}
