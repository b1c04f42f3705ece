/*
 * Keeps one boolean per key in the "sp_guide_throw_screen" store; it reads true until
 * markGuideShown writes false for that key.
 */
package com.tellatec.uicomponent.guide

import app.core.SpHelper as SPUtils

object GuideConst {
    fun hasShownGuide(spKey: String): Boolean {
        return SPUtils.getInstance("sp_guide_throw_screen").getBoolean(spKey, true)
    }

    fun markGuideShown(spKey: String) {
        SPUtils.getInstance("sp_guide_throw_screen").put(spKey, false)
    }
}
