/*
 * Maps a business type to a support state: 1 reads liveConfigs, 2 reads playbackConfigs and 3
 * reads interactivePlaybackConfigs. These integer modes come from the JSON under
 * "dbj_android_lebo_config", alongside per-type values cached in the "name_sp_throw_screen_config"
 * store. resolveSupportState takes its mode from a digits-only supportWay or from that config,
 * then turns it into a pair of a state and a value. For modes 3 and 4 the value comes from
 * getNorreVanDefault, which reads what saveNorreVanState writes.
 */
package com.tellatec.commonservice

import android.text.TextUtils
import app.core.SpHelper
import com.alibaba.fastjson.JSON

class LeboUtils {
    companion object LeboConfig {

        fun getLeboConfigJson(): String? {
            val sp = SpHelper.getSp("config")
            return sp.getString("dbj_android_lebo_config")
        }

        fun getLiveConfigs() : Int {
            var res = 0
            var config = getLeboConfigJson()
            if (!config.isNullOrEmpty()) {
                // getIntValue gives 0 for a missing key, so a missing field and an absent config
                // both give 0, which resolveSupportState treats as unsupported.
                res = JSON.parseObject(config).getIntValue("liveConfigs");
            }
            return res
        }

        fun getPlaybackConfigs() : Int {
            var res = 0
            var config = getLeboConfigJson()
            if (!config.isNullOrEmpty()) {
                res = JSON.parseObject(config).getIntValue("playbackConfigs");
            }
            return res
        }

        fun getInteractiveConfigs() : Int {
            var res = 0
            var config = getLeboConfigJson()
            if (!config.isNullOrEmpty()) {
                res = JSON.parseObject(config).getIntValue("interactivePlaybackConfigs");
            }
            return res
        }

        /**
         * 获取x页面配置或缓存获取
         */
        fun getNorreVanDefault(norreVanCourseState :Int, xPageDefault :Int): Int {
            // Only states 1 to 3 read the cache; any other state returns -1. xPageDefault is
            // returned when nothing was saved under that key.
            var defaultStatus = -1
            when(norreVanCourseState){
                1 -> {
                    var sp = SpHelper.getSp("name_sp_throw_screen_config")
                    defaultStatus =  sp.getInt("norreVanCourseLive", xPageDefault)
                }
                2 -> {
                    var sp = SpHelper.getSp("name_sp_throw_screen_config")
                    defaultStatus =  sp.getInt("norreVanCourseDefault", xPageDefault)
                }
                3 -> {
                    var sp = SpHelper.getSp("name_sp_throw_screen_config")
                    defaultStatus =  sp.getInt("norreVanCourseInteraction", xPageDefault)
                }
            }
            return defaultStatus
        }
        /**
         * 数据缓存
         */
        fun saveNorreVanState(norreVanCourseState :Int, norreVanState: Int) {
            var status = norreVanState
            // A 6 passed in is stored as 2, so it reads back as 2.
            if (status == 6) {
                status = 2
            }
            when (norreVanCourseState) {
                2 -> {
                    var sp = SpHelper.getSp("name_sp_throw_screen_config")
                    sp.putInt("norreVanCourseDefault", status)
                }
                3 -> {
                    var sp = SpHelper.getSp("name_sp_throw_screen_config")
                    sp.putInt("norreVanCourseInteraction", status)
                }
                else -> {
                    var sp = SpHelper.getSp("name_sp_throw_screen_config")
                    sp.putInt("norreVanCourseLive", status)
                }
            }
        }

        /**
         * 判断是否处于该状态
         */
        fun isUnsupported(businessType: Int) : Boolean {
            // supportWay is left empty, so only the config decides. State 5 covers unknown types,
            // mode 0 and any mode not mapped below.
            return resolveSupportState(businessType).first == 5
        }

        fun resolveSupportState(businessType: Int, supportWay: String = ""): Pair<Int, Int> {
           var parseWay = -1
            // A digits-only supportWay overrides the config, even for an unknown type: supportWay
            // "3" with type 7 gives (3, -1). A number too large for Int makes toInt throw, which
            // leaves parseWay at -1 and gives (5, -1).
            if (supportWay.isNotEmpty() && TextUtils.isDigitsOnly(supportWay)) {
                try {
                    parseWay = supportWay.toInt()
                } catch (e : Exception) {
                    e.printStackTrace()
                }
            } else {
                parseWay = when (businessType) {
                    1 -> getLiveConfigs()
                    2 -> getPlaybackConfigs()
                    3 -> getInteractiveConfigs()
                    else -> return Pair(5, -1)
                }
            }

            // Example: liveConfigs 4 for type 1 gives (3, 2) when nothing is cached, and (3, 1)
            // after saveNorreVanState(1, 1). Modes 1 and 2 map to themselves.
            return when (parseWay) {
                1 -> Pair(1, 1)
                2 -> Pair(2, 2)
                3 -> Pair(3, getNorreVanDefault(businessType, 1))
                4 -> Pair(3, getNorreVanDefault(businessType, 2))
                else -> Pair(5, -1)
            }
        }

    }
}
