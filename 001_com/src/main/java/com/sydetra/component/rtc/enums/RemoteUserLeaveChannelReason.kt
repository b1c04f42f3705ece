package com.sydetra.component.rtc.enums

/**
 * Reasons run from 0 to 3. With SOURCE retention, any other Int still compiles and passes at
 * runtime.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class RemoteUserLeaveChannelReason {
    companion object {
        /**
         * ：远端用户调用 leaveChannel() 方法或
         * setClientRole(UserRole.AUDIENCE) 方法，离开频道。
         */
        const val QUIT = 0

        /**
         * ：因第三方 SDK 错误、网络异常或进程不活跃原因，如应用程序崩溃、
         * 设备强制退出应用程序、设备关机或设备断开与网络的连接等原因，导致用
         * 户离开频道。
         */
        const val DROPPED = 1

        /**
         * ：远端用户因长时间没有活跃在频道被踢出。
         */
        const val KICK_OUT = 2

        /**
         * ：远端用户变为成观众角色。(直播场景)
         */
        const val BECOME_AUDIENCE = 3
    }
}
