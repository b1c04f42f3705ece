/*
 * Carries a BottomTip's report data: an event name plus separate title and type strings for show
 * and for click, all nullable.
 */
package com.tellatec.advertisingbusiness.data.model

import com.alibaba.fastjson.annotation.JSONField

data class Report(
    @JSONField(name="reportEvent") var reportEvent: String? = null,
    @JSONField(name="reportShowTitle") var reportShowTitle: String? = null,
    @JSONField(name="reportShowType") var reportShowType: String? = null,
    @JSONField(name="reportClickTitle") var reportClickTitle: String? = null,
    @JSONField(name="reportClickType") var reportClickType: String? = null,
)
