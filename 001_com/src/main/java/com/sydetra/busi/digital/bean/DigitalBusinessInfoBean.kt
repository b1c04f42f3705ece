/*
 * Pairs a business type with a countdown, both defaulting to zero.
 */
package com.sydetra.busi.digital.bean

class DigitalBusinessInfoBean {
    var business_type: Int = 0
    var countdown: Int = 0
}
