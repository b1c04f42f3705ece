/*
 * Implements the resource interface for the Tencent platform by reporting success at once. Both
 * preload and delete ignore their context and config arguments and return true with an empty
 * message.
 */
package com.sydetra.component.digital.tencent

import android.content.Context

import com.sydetra.component.digital.bean.DigitalConfigResourceBean
import com.sydetra.component.digital.interfaces.IDigitalHumanResource

/**
 * 腾讯数字人资源下载（占位实现）
 */
class TencentResourceClientImpl : IDigitalHumanResource {

    override suspend fun preload(context: Context?, resourceConfigBean: DigitalConfigResourceBean?): Pair<Boolean, String> {
        return true to ""
    }

    override suspend fun delete(context: Context?, resourceConfigBean: DigitalConfigResourceBean?): Pair<Boolean, String> {
        return true to ""
    }
}
