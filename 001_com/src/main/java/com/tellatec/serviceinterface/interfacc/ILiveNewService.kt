package com.tellatec.serviceinterface.interfacc

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 直播数据对外通讯接口 （新版）
 */
interface ILiveNewService: IProvider {

    /**
     * 获取rtc token
     */
    fun getLiveToken(): String

    /**
     * 获取roomID
     */
    fun getRoomId(): String

    /**
     * 获取classroomId
     */
    fun getClassroomId(): String

    /**
     * 获取 userid
     */
    fun getUserId(): String

    /**
     * 获取 lessonId
     */
    fun getLessonId(): String

    /**
     * 加入房间
     *
     * @param classroom 课堂ID
     * @param userInfo 用户信息
     * @param lessonInfo 课程信息
     */
    fun enterLive(classroom: String, userInfo: String, lessonInfo: String)

    /**
     * 释放RTC引擎
     */
    fun release()
}
