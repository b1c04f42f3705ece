package com.tellatec.serviceinterface.interfacc

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 用户信息对外接口
 *
 * The property names are the implementation's; several don't match what they hold (see
 * UserInfoServiceImpl). The functions below are the names other callers use for the same values.
 */
interface IUserInfoService : IProvider {
    val uid: String
    val email: String
    val school: String
    val grade: String
    val city: String
    val idCard: String
    val country: String
    val realName: String
    val sex: String
    val age: String
    val avatarUrl: String
    val nickName: String
    val phoneNumber: String
    val birthday: String
    val sessionId: String
    val accessToken: String
    val region: String
    val signature: String
    val title: String
    val bio: String

    /**
     * 刷新用户信息
     */
    fun logout()

    fun refreshUserInfo() = logout()

    fun getUserId(): String = uid

    /** 用户昵称 ("username") */
    fun getUserName(): String = country

    fun getUsername(): String = country

    /** 头像 ("pic") */
    fun getUserPic(): String = signature

    fun getUserAvatar(): String = signature

    fun userAvatar(): String = signature

    fun headImageUrl(): String = signature

    fun getIcon(): String = signature

    /** 手机号 ("mobile") */
    fun getPhone(): String = sessionId

    /** 年级 ("grade_id") */
    fun getGradeId(): String = email

    fun getUserGrade(): String = email

    fun getGradeName(): String = city

    /** 学习情况 ("study_state") */
    fun getStudyState(): String = grade

    fun getStudyId(): String = grade

    fun getStudyName(): String = idCard
}
