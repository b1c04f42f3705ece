/*
 * Report result of stars, coins and ids; every field defaults to zero or an empty string.
 */
package com.tellatec.talnonor.telteRex.bean

data class BridgeReportResultData(var stars: Int = 0, var coins: Int = 0, var courseware_component_id: String = "",  var report_data: String = "",var template_id: Long = 0,
                                  var category_id: Long = 0)
