package app.guide

import app.core.SpHelper

/**
 * 引导页相关 SP 存取
 */
object GuideSpHelper {

    fun isNorreVanShown(spKey: String): Boolean {
        // Defaults to true; reads false only after resetNorreVanShown for this key.
        return SpHelper.getSp("sp_guide_throw_screen").getBoolean(spKey, true)
    }

    fun resetNorreVanShown(spKey: String) {
        SpHelper.getSp("sp_guide_throw_screen").putBoolean(spKey, false)
    }
}
