/*
 * Gson fills three nullable strings from JSON, so amounts need null checks and parsing before any
 * arithmetic.
 */
package com.sydetra.aiclassroom.live.bean

import com.google.gson.annotations.SerializedName

class UserLessonMagicCoinBean {
   //可用神力
   @SerializedName("amount_lesson")
   var amountLesson: String? = null
   //总神力
   @SerializedName("amount_total")
   var amountTotal: String? = null
   //神力说明
   @SerializedName("exchange_desc")
   var exchangeDesc: String? = null
}
