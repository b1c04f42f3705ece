// Stand-ins for the Baijiayun live SDK's room-server answers (the SDK is absent) that the pad live room's
// filters pass or drop.
package com.baijiayun.livecore.models.roomresponse

class LPResActiveModel

class LPResVirtualGoodsModel
