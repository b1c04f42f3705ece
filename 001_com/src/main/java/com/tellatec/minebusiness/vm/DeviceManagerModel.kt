/*
 * Holds a device list and a deletion flag for observers, each exposed read-only over a private
 * MutableLiveData. Every action goes through the base class's launch, given a success block and an
 * error block, and a failed delete reloads the list.
 */
package com.tellatec.minebusiness.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.Logger
import app.core.ToastUtils2
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.minebusiness.data.model.DevicesManagerRepo
import com.tellatec.minebusiness.data.repo.MineRepo

class DeviceManagerModel : BaseViewModel() {

    private val _devices = MutableLiveData<DevicesManagerRepo>()
    val devices:LiveData<DevicesManagerRepo> = _devices

    /**
     * Only ever set to true, after the delete call returns without error.
     */
    private val _deviceDel = MutableLiveData<Boolean>()
    val deviceDel:LiveData<Boolean> = _deviceDel


    fun getDeviceDel(code:String,delImei:String){
        launch({
            _showDialog.value = true
            MineRepo.getDeviceDel(code,delImei)
            _deviceDel.value = true
            _showDialog.value = false
        },{
            // Hides the dialog shown at the start, then reloads the device list.
            _showDialog.value = false
            ToastUtils2.e(it.message.toString())
            fetchDevices()
        })
    }

    fun getDeviceSms(){
        launch({
            MineRepo.getDeviceSms()
            ToastUtils2.e("请查收验证码")
        },{
            ToastUtils2.e(it.message.toString())
        })
    }


    fun fetchDevices(){
        launch({
            val repo = MineRepo.getDevices()
            _devices.value = repo
        },{
            // Failure only logs, so _devices keeps its previous value.
            Logger.e("设备列表获取失败error="+it.message)
        })
    }

}
