package com.sydetra.aiclassroom.skin

import java.util.LinkedHashMap
import java.util.LinkedHashSet
import skinsettings.SkinSettings

class SkinManager {

    val skinNames: LinkedHashMap<Int, String?> = LinkedHashMap()

    val listeners: MutableSet<SkinNameCallback> = LinkedHashSet()

    /**
     * Key 2 holds the math skin file name; isMathSkin compares against that same literal.
     */
    init {
        skinNames[1] = ""
        skinNames[2] = "skin_math.skin"
    }

    private object SkinManagerHolder {
        /**
         * The default lazy is synchronized, so every thread gets the same single instance.
         */
        val instance = lazy {
            SkinManager()
        }
    }

    companion object {

        fun getInstance(): SkinManager {
            return SkinManagerHolder.instance.value
        }

        @JvmStatic
        fun isMathSkin(): Boolean {
            // Reads the current name from SkinSettings, not from skinNames.
            return when (SkinSettings.getInstance().skinName) {
                "skin_math.skin" -> {
                    true
                }
                else -> {
                    false
                }
            }
        }

    }

}
