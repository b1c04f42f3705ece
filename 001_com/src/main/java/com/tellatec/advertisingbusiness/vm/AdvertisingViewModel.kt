/*
 * Exposes as LiveData the splash ad that AdvertisingManager holds when the ViewModel is created;
 * the value is read once and is null if none is set.
 */
package com.tellatec.advertisingbusiness.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tellatec.advertisingbusiness.AdvertisingManager
import com.tellatec.advertisingbusiness.data.model.AdvertisingSplash
import com.tellatec.archservice.vm.BaseViewModel

/**
 * class name: AdvertisingViewModel
 *
 * description: 广告页VM
 */
class AdvertisingViewModel : BaseViewModel() {
    private val _showInfo = MutableLiveData<AdvertisingSplash>()
    var showInfo: LiveData<AdvertisingSplash> = _showInfo

    init {
        // setValue must run on the main thread, so this ViewModel has to be constructed there.
        _showInfo.value = hasInfo()
    }

    /**
     * 检查AdvertisingManager里面是否设置了广告，如可初始化了数据
     */
    private fun hasInfo(): AdvertisingSplash? {
        return AdvertisingManager.getCurrentSplash()
    }
}
