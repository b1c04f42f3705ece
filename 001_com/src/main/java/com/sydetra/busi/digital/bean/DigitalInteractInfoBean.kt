package com.sydetra.busi.digital.bean

/**
 * 启用数字人的参数
 */
class DigitalInteractInfoBean {
    //互动id
    var interact_id: Long = 0
}
