/*
 * Wraps each API call it exposes in withContext so the blocking network work runs on a
 * caller-chosen dispatcher, Dispatchers.IO by default, while callers stay suspended rather than
 * blocked. Every function forwards to one MineApi.instance method and returns its nullable result
 * unchanged. No state is shared between calls, and no call order is required. Callers must invoke
 * these from a coroutine.
 */
package com.tellatec.minebusiness.data.repo

import com.tellatec.minebusiness.data.model.AccountModel
import com.tellatec.minebusiness.data.model.DevicesManagerRepo
import com.tellatec.minebusiness.data.model.MineConfigModel
import com.tellatec.minebusiness.data.model.MineMyOrderMarkerRepo
import com.tellatec.minebusiness.data.model.MineUserEquityRepo
import mine.api.MineApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object MineRepo {
    // 获取个人中心配置
    suspend fun getMineData(
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): List<List<MineConfigModel>>? {
        // withContext suspends the caller until the API call finishes on defaultDispatcher, then
        // resumes on the caller's own context; tests can pass a different dispatcher instead of
        // IO.
        return withContext(defaultDispatcher) {
            MineApi.instance.getPersonalCenter()
        }
    }

    // 获取等级对应权益
    suspend fun getGradeEquity(
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): MineUserEquityRepo? {
        return withContext(defaultDispatcher) {
            MineApi.instance.getUserEquities()
        }
    }

    // 获取我的订单标记
    suspend fun getMyOrderMarker(
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): MineMyOrderMarkerRepo? {
        return withContext(defaultDispatcher) {
            MineApi.instance.getMyOrderMarker()
        }
    }
    // 获取设备列表
    suspend fun getDevices(
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): DevicesManagerRepo? {
        return withContext(defaultDispatcher) {
            MineApi.instance.getDeviceList()
        }
    }
    // 获取短信验证码
    suspend fun getDeviceSms(
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): AccountModel? {
        return withContext(defaultDispatcher) {
            MineApi.instance.sendSmsToken()
        }
    }
    // 删除设备
    suspend fun getDeviceDel(
        code: String,
        delImei: String,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): AccountModel? {
        return withContext(defaultDispatcher) {
            // code and delImei are forwarded unchanged and in this order, with no check here for
            // empty strings.
            MineApi.instance.deleteDevice(code, delImei)
        }
    }
}
