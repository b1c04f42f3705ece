/*
 * Decides whether this device should take an update described by the server. shouldUpdate checks
 * an enable switch and a channel that is not an empty string. It then filters by manufacturer, SDK
 * level and model, in that order. For each filter, a non-empty white list is used and the black
 * list is ignored; otherwise the black list rejects the device. Last, the app's channel must be
 * listed and its version code must be below the server's. Any exception during the checks gives
 * false.
 */
package com.tellatec.updateservice.strategy

import android.os.Build
import android.text.TextUtils
import com.tellatec.uicomponent.utils.DeviceUtil
import com.tellatec.updateservice.data.model.UpdateEntity
import app.core.AppHolder as App
import java.util.Locale

/**
 * 按渠道、厂商、SDK版本和机型名单判断的升级策略
 */
class DYUpdateStrategy : UpdateStrategy<UpdateEntity> {

    /**
     * 当前机型是否命中黑名单
     * 命中返回true
     */
    fun isBlacklisted(list: String?, value: String): Boolean {
        if (list == null) {
            return false
        }
        // The list is split on commas only and is neither trimmed nor lowercased, so entries must
        // be lowercase with no spaces: "xiaomi,oppo" matches "Xiaomi", but "xiaomi, oppo" never
        // matches "OPPO".
        val array = list.split(",")
        val lowerValue: String = value.lowercase(Locale.ROOT)
        if (array.contains(lowerValue)) {
            return true
        }
        return false
    }

    /**
     * 当前机型是否命中白名单
     * 命中返回true
     */
    fun isWhitelisted(list: String?, value: String): Boolean {
        if (list == null) {
            return false
        }
        // Same matching as isBlacklisted, and a null list matches nothing.
        val array = list.split(",")
        val lowerValue: String = value.lowercase(Locale.ROOT)
        if (array.contains(lowerValue)) {
            return true
        }
        return false
    }

    override fun shouldUpdate(updateEntity: UpdateEntity): Boolean {
        //开关变量控制
        if(updateEntity.isEnable == 0){
            return false
        }
        //渠道为空字符串时不升级
        if(updateEntity.channelId?.isEmpty() == true){
            return false
        }
        // A null channelId passes the check above but matches no channel below, so it also ends in
        // false.
        try {
            //优先判断手机厂商是否命中白名单
            if(TextUtils.isEmpty(updateEntity.phoneManufacturerWhite)){
                if(isBlacklisted(updateEntity.phoneManufacturerBlack, Build.MANUFACTURER)){
                    return false
                }
            }else{
                if(!isWhitelisted(updateEntity.phoneManufacturerWhite, Build.MANUFACTURER)){
                   return false
                }
            }
            //优先判断Android SDK版本是否命中白名单
            if(TextUtils.isEmpty(updateEntity.phoneSdkIntWhite)){
                // SDK_INT is compared as decimal text, so the lists hold entries such as "29,30".
                if(isBlacklisted(updateEntity.phoneSdkIntBlack, Build.VERSION.SDK_INT.toString())){
                    return false
                }
            }else{
                if(!isWhitelisted(updateEntity.phoneSdkIntWhite, Build.VERSION.SDK_INT.toString())){
                    return false
                }
            }
            //优先判断手机型号是否命中白名单
            if(TextUtils.isEmpty(updateEntity.phoneModelWhite)){
                // The model is tried both as reported and with spaces removed, so "Pixel 7" is
                // rejected by either "pixel 7" or "pixel7".
                if(isBlacklisted(updateEntity.phoneModelBlack, Build.MODEL)){
                    return false
                }
                //命中黑名单时，对机型名称进行去空判断
                if(isBlacklisted(updateEntity.phoneModelBlack, Build.MODEL.replace(" ",""))){
                    return false
                }
            }else{
                //客户端命中白名单时，需要对手机机型名称加空或者小写对比
                if(!isWhitelisted(updateEntity.phoneModelWhite, Build.MODEL.lowercase(Locale.ROOT)) &&
                    !isWhitelisted(updateEntity.phoneModelWhite, Build.MODEL.replace(" ",""))){
                    return false
                }
            }

            //判断渠道是否命中变量, 命中渠道还需要版本对比
            val channel = DeviceUtil.getChannel2(App.getInstance().app)
            // The version check runs only after a channel match. A lower local code, such as 12
            // against 13, is the only path that returns true.
            if (isWhitelisted(updateEntity.channelId, channel)) {
                //渠道匹配了的话，再判断版本号，本地的小于服务器的版本，返回true，可升级
                if (DeviceUtil.getVersionCode(App.getInstance().app) < updateEntity.versionCode) {
                    return true
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return false
    }
}
