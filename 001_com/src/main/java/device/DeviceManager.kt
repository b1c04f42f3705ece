/*
 * Contract with two operations: restarting a timer, and removing a device by its code string.
 */
package device

interface DeviceManager {
    /**
     * 重新计时
     */
    fun restartRepeatTime()

    /**
     * 移除设备
     */
    fun removeDevice(code: String)
}
