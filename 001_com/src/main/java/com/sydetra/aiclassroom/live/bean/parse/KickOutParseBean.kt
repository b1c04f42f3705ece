package com.sydetra.aiclassroom.live.bean.parse

import androidx.annotation.Keep

//踢人下线
@Keep
data class KickOutParseBean(var message:String ="")
