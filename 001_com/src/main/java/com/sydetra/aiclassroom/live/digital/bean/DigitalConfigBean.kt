/*
 * Bundles the settings for a digital-human session: app and user login values, room and stream
 * ids, the two views, the protocol string and the character strings.
 */
package com.sydetra.aiclassroom.live.digital.bean

import android.view.View
import im.zego.digitalmobile.ZegoPreviewView

/**
 * No parameter has a default, so callers must supply every value, including live View references.
 */
data class DigitalConfigBean(
    var roomType: Int,
    var logPath : String,
    var appId : Long ,
    var userId : String ,
    var userName : String ,
    var token : String ,
    var roomId : String,
    var userStreamId : String,
    var agentStreamId : String,
    var digitalHumanConfig : String ,
    var digitalView : ZegoPreviewView,
    var selfView : View,
    var protocol: String,
    var beginCharacters: String,
    var endCharacters: String,
    var filterChars: List<String>
)
