/*
 * Video URL with an integer status; status defaults to 1 and the URL to empty.
 */
package com.tellatec.talnonor.home.data.model

data class PreVideo(
    var status: Int = 1,
    var video_url: String = ""
)
