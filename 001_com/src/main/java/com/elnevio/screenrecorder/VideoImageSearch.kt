/*
 * Loads a JSON array of records from the app's "img.json" asset and caches each record's image
 * list in a map keyed by its name. Loading happens once, the first time the object is accessed.
 * Records with a null name or a null image list are skipped, and a later record with a repeated
 * name replaces the earlier one.
 */
package com.elnevio.screenrecorder

import com.alibaba.fastjson.JSON
import app.core.AppHolder as App
import app.core.Logger as LogUtils
import java.io.BufferedReader
import java.io.InputStreamReader

object VideoImageSearch {
    private val imageCache: MutableMap<String, List<ImageBean>> = hashMapOf()

    init {
        initData()
    }

    private fun initData() {
        val inputReader = BufferedReader(
            InputStreamReader(
            App.getInstance().context.assets?.open("img.json")
        ))
        val lines = inputReader.use { it.readText() }
        val parseArray = JSON.parseArray(lines, VideoBean::class.java)
        for (bean in parseArray) {
            val name = bean.name
            val images = bean.images
            if (name != null && images != null) {
                imageCache[name] = images
            }
        }
        LogUtils.e("----VideoImageSearch----initData---")
    }

    class VideoBean {
        var name: String? = ""
        var images: List<ImageBean>? = null
    }

    class ImageBean
}
