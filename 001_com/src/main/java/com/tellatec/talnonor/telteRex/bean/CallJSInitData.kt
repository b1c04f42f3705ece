/*
 * Bundles type, env and version strings with a CallJSInitConfigData payload as one data-class
 * value.
 */
package com.tellatec.talnonor.telteRex.bean

data class CallJSInitData(
    var type: String,
    var env: String,
    var version: String,
    var data: CallJSInitConfigData
)
