/*
 * Resolves a skin name to a file inside a "dsSkins" folder under the app's external files
 * directory, and gives the skin engine a fixed type number.
 */
package com.sydetra.aiclassroom.skin

import android.content.Context
import skinsource.SkinResolver
import java.io.File

class SkinPathProvider : SkinResolver() {


    /**
     * For example, "skin_math.skin" resolves to <external files dir>/dsSkins/skin_math.skin.
     */
    override fun getSkinPath(context: Context, skinName: String): String = SkinDirectory.getSkinDirectory(context) + File.separator + skinName

    override fun getType(): Int = Integer.MAX_VALUE - 1


    private object SkinDirectory {
        /**
         * Returns the "dsSkins" folder under the external files directory, creating it when missing.
         */
        fun getSkinDirectory(context: Context): String {
            // The !! throws when getExternalFilesDir returns null, for instance when shared
            // storage is unavailable.
            return File(context.getExternalFilesDir(null)!!.absolutePath, "dsSkins").let {
                if (it.exists()==false) {
                    it.mkdirs()
                }
                it.absolutePath
            }
        }
    }
}
