/*
 * Mutable holder for an avatar resource URL and a token, both empty by default.
 */
package com.tellatec.talnonor.telteRex.bean

class DigitalPreloadExtendBean {
    var avatar_resource_url: String = ""
    var token: String = ""
}
