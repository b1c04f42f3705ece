/*
 * Offers an update only when isEnable is exactly 1 and the installed version code is below the
 * server's. Any other value, or an exception while reading the local version, gives false.
 */
package com.tellatec.updateservice.strategy

import com.tellatec.uicomponent.utils.DeviceUtil
import com.tellatec.updateservice.data.model.UpdateEntity
import app.core.AppHolder as App

class DefaultUpdateStrategy : UpdateStrategy<UpdateEntity> {
    override fun shouldUpdate(updateEntity: UpdateEntity): Boolean {
        try {
            if (1 != updateEntity.isEnable) {
                return false
            }
            if (DeviceUtil.getVersionCode(App.getInstance().app) < updateEntity.versionCode) {
                return true
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return false
    }
}
