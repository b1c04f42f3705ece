/*
 * Extends the base start config with a studentName, empty by default.
 */
package com.sydetra.busi.digital.bean

class DigitalViewStartConfig : DigitalStartConfig() {

    /**
     * 学生名称
     */
    var studentName = ""
}
