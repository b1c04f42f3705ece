/*
 * Text with repeat count, highlighted words and voice settings; every field is nullable and starts
 * null.
 */
package com.tellatec.talnonor.telteRex.bean

class RepeatContent {
    var repeatCount:Int? = null
    var highlightWords:List<String>? = null
    var text:String? = null
    var speed:String? = null
    var voice:String? = null
    var pitch:Int? = null
    var volume:Int? = null
}
