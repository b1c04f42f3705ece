/*
 * String tags for two kinds of live room, held as constants.
 */
package com.sydetra.component.player.ui.constant

object LiveType{
    //无声直播间(声网直播)
    const val AGORA = "sound"
    //小班课
    const val CLASS_IN = "class_in"
}
