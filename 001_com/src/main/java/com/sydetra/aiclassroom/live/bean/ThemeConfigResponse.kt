/*
 * Holds a theme id, which defaults to 1, and a name, which defaults to empty.
 */
package com.sydetra.aiclassroom.live.bean

class ThemeConfigResponse {
    var id: Int = 1
    var name: String = ""
}
