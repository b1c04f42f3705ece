package com.sydetra.aiclassroom.live.bean.parse

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

//连麦
@Keep
@Parcelize
data class InUnisonParseBean(var message_text:String,var count:Int):Parcelable
