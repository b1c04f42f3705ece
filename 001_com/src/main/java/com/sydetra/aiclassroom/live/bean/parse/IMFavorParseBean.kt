package com.sydetra.aiclassroom.live.bean.parse

import androidx.annotation.Keep

//点赞
@Keep
data class IMFavorParseBean (var message_id: String)
