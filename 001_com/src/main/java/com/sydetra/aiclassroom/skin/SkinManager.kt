package com.sydetra.aiclassroom.skin

import java.util.LinkedHashMap
import java.util.LinkedHashSet
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine
import skinengine.SkinEngine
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

    /**
     * Loads the skin of a classroom theme from the skin folder (SkinPathProvider) and tells the
     * listeners its name; a theme without a skin name goes back to the app's own look. False when
     * the skin fails to load or the engine is not set up (ClassroomManager.init).
     */
    suspend fun requestSkinNet(themeId: Int): Boolean {
        val engine = SkinEngine.getInstance() ?: return false
        val skinName = Ref.ObjectRef<String>().apply { element = skinNames[themeId] ?: "" }
        if (skinName.element.isEmpty()) {
            engine.restoreDefaultTheme()
            return true
        }
        return suspendCancellableCoroutine { continuation ->
            engine.loadSkin(skinName.element, SkinLoadCallback(this, skinName, continuation), SkinPathProvider().type)
        }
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
