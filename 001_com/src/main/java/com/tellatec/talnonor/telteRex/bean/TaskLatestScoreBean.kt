/*
 * Pairs a courseware page number with the latest score on it.
 */
package com.tellatec.talnonor.telteRex.bean

class TaskLatestScoreBean {
    var page_no: Int = 0
    var score: Int = 0
}
