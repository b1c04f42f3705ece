/*
 * Fetches the home page data in the background, stores it as JSON in the "sp_main" preferences,
 * and passes image URLs from its content items to DateImageUtil.loadImage. preDownload is the only
 * public entry: it calls HomeRepo.getHomeData, then cacheHomeJson, then preDownloadImages for each
 * item in list order. Errors at each stage are caught and printed, not thrown.
 */
package com.tellatec.homebusiness.ui

import cardhelper.CardInflater
import com.alibaba.fastjson.JSON
import com.tellatec.cardinflate.data.model.HomeContentItem
import com.tellatec.helper.DateImageUtil
import com.tellatec.homebusiness.data.repo.HomeRepo
import app.core.SpHelper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object HomeImgPreDownload {

    /**
     * 预缓存首页
     */
    private fun preDownloadImages(bean: HomeContentItem?) {
        // The try covers one item only, so a parse error in one item is printed and the loop in
        // preDownload goes on to the next item.
        try {
            if (bean == null) {
                return
            }
            // Only type codes 0, 20, 21 and 5 are handled, each with its own CardInflater parser,
            // and any other code loads nothing. A null parse result or an empty list also loads
            // nothing.
            when (bean.type) {
                0 -> {
                    val entity = CardInflater.parseBanner(bean.content)
                    if (entity != null) {
                        if (entity.list.isNullOrEmpty()) {
                            return
                        }
                        entity.list.forEach {
                            DateImageUtil.loadImage(it.imageUrl)
                        }
                    }
                }

                20 -> {
                    val entity = CardInflater.parseCard101(bean.content)
                    if (entity != null) {
                        if (entity.list.isNullOrEmpty()) {
                            return
                        }
                        entity.list.forEach {
                            DateImageUtil.loadImage(it.imageUrl)
                        }
                    }
                }

                21 -> {
                    val entity = CardInflater.parseCard102(bean.content)
                    if (entity != null) {
                        if (entity.list.isNullOrEmpty()) {
                            return
                        }
                        entity.list.forEach {
                            DateImageUtil.loadImage(it.imageUrl)
                        }
                    }
                }

                5 -> {
                    val entity = CardInflater.parseCard104(bean.content)
                    if (entity != null) {
                        if (entity.list.isNullOrEmpty()) {
                            return
                        }
                        entity.list.forEach {
                            DateImageUtil.loadImage(it.imageUrl)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 本地缓存 homeJson
     */
    private fun cacheHomeJson(homeResponse: String, time: String = "0") {
        // When "pre_home_switch" is true, the stored JSON is left as it was. If the flag was never
        // set, it defaults to false and the new JSON is written.
        if (SpHelper.getInstance("sp_main").getBoolean("pre_home_switch", false)) {
            return
        }
        SpHelper.getInstance("sp_main").putString("main_home_json", homeResponse)
    }

    fun preDownload() {
        // GlobalScope ties this work to no screen, so it keeps running after the caller is gone.
        GlobalScope.launch {
            try {
                val homeResp = HomeRepo.getHomeData("1000")
                homeResp?.let {
                    val homeJson = JSON.toJSONString(it)
                    // The JSON is stored before the content check, so a response with an empty
                    // content list is still cached.
                    cacheHomeJson(homeJson)
                }
                val list = homeResp?.content
                if (homeResp == null || list.isNullOrEmpty()) {
                    return@launch
                }
                list.forEach {
                    preDownloadImages(it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
