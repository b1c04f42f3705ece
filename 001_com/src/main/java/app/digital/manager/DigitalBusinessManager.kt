/*
 * Keeps one speech driver per owner key, each built from a config when it is registered.
 */
package app.digital.manager

import app.digital2.DigitalSpeechDriver
import com.sydetra.busi.digital.bean.DigitalBasicConfig
import com.sydetra.busi.digital.impl.DigitalBusinessImpl
import java.util.concurrent.ConcurrentHashMap

/**
 * 数字人业务管理
 */
object DigitalBusinessManager {

    private val businessByOwner = ConcurrentHashMap<String, DigitalSpeechDriver>()

    fun getBusiness(ownerKey: String = "defaultKey"): DigitalSpeechDriver {
        // Reading a key that was never registered throws IllegalStateException, so register must
        // run first.
        return businessByOwner[ownerKey] ?: error("DigitalBusinessManager ownerKey($ownerKey) is not registered.")
    }

    @Synchronized
    fun register(config: DigitalBasicConfig, ownerKey: String = "defaultKey"){
        require(ownerKey.isNotBlank()) { "ownerKey can not be blank." }
        (businessByOwner[ownerKey] as? DigitalBusinessImpl)?.release()
        businessByOwner[ownerKey] = DigitalBusinessImpl(config)
    }
}
