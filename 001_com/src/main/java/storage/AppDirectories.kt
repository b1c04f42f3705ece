package storage

import app.core.AppHolder
import java.io.File

/** The app's working folders under its own files folder (PathUtils): logs and a cache. */
class AppDirectories private constructor() {

    companion object {
        private val instance = AppDirectories()

        @JvmStatic
        fun getInstance(): AppDirectories = instance
    }

    fun getLogDir(): String = dir("log")

    fun getCacheDir(): String = dir("cache")

    private fun dir(name: String): String =
        File(PathUtils.getRootDir(AppHolder.getInstance().app), name).apply { mkdirs() }.path
}
