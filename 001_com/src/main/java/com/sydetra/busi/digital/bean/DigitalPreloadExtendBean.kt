/*
 * Resource URL and token used for preloading, both empty by default.
 */
package com.sydetra.busi.digital.bean

class DigitalPreloadExtendBean {
    var avatar_resource_url: String = ""
    var token: String = ""
}
