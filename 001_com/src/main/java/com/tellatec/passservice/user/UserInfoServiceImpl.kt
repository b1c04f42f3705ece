/*
 * Exposes the signed-in user's profile fields under the ARouter path /pass/userinfo_service by
 * reading strings from the SpHelper store named dybx_sp_common_config. Nothing is cached: every
 * property access reads the store again and passes "" as the default. So a getter always shows
 * whatever was last written there, and two reads can differ if a write happens between them. Two
 * properties are derived rather than read directly. city takes the id from email and looks it up
 * in AppOptions.UserInfoConfig.gradeMap, and idCard takes the id from grade and looks it up in
 * studyStateMap. No setup call is needed before reading.
 */
package com.tellatec.passservice.user

import android.content.Context
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.commonservice.AppOptions
import com.tellatec.serviceinterface.interfacc.IUserInfoService
import app.core.SpHelper

@Route(path = "/pass/userinfo_service")
class UserInfoServiceImpl : IUserInfoService {
    /**
     * Left empty because every getter fetches its SpHelper instance by name on each call, so there
     * is no state to prepare.
     */
    override fun init(context: Context?) {

    }

    /**
     * Returns the stored uid as is; an unset key gives the "" default passed here.
     */
    override val uid: String
        get() = SpHelper.getInstance("dybx_sp_common_config")
            .getString("uid", "")

    override val email: String
        get() {
            val stageId = SpHelper.getInstance("dybx_sp_common_config")
                .getString("grade_id", "")
            // A stored "100" is hidden. For example, grade_id "100" gives "", while "3" gives "3".
            // city reads this filtered value, not the raw key.
            return if (stageId != "100") stageId else ""
        }

    override val school: String
        get() = SpHelper.getInstance("dybx_sp_common_config")
            .getString("wx_nick_name", "")

    override val grade: String
        get() = SpHelper.getInstance("dybx_sp_common_config")
            .getString("study_state", "")

    override val city: String
        get() {
            // Because this goes through email, a stored "100" has already become "" and so maps to
            // "".
            val gradeId = email
            // Empty, "0" and the text "null" give "". An id missing from gradeMap also gives "".
            return if (TextUtils.isEmpty(gradeId) || gradeId == "0" || gradeId == "null") {
                ""
            } else AppOptions.UserInfoConfig.gradeMap[gradeId]?.toString() ?: ""
        }

    override val idCard: String
        get() {
            val gradeId = grade
            // Uses the same filters and fallback as city, but the id comes from grade (the
            // study_state key) and is looked up in studyStateMap. For example, "0" gives ""
            // without any lookup.
            return if (TextUtils.isEmpty(gradeId) || gradeId == "0" || gradeId == "null") {
                ""
            } else AppOptions.UserInfoConfig.studyStateMap[gradeId]?.toString() ?: ""
        }

    override val country: String
        get() = SpHelper.getInstance("dybx_sp_common_config")
            .getString("username", "")

    override val realName: String
        get() = SpHelper.getInstance("dybx_sp_common_config")
            .getString("origin_mobile", "")

    override val sex: String
        get() = SpHelper.getInstance("dybx_sp_common_config")
            .getString("user_equity_king_router", "")

    override val age: String
        get() = SpHelper.getInstance("dybx_sp_common_config")
            .getString("birthday", "")

    override val avatarUrl: String
        get() = SpHelper.getInstance("dybx_sp_common_config")
            .getString("real_name", "")

    override val nickName: String
        get() = SpHelper.getInstance("dybx_sp_common_config")
            .getString("wx_bind_status", "")

    override val phoneNumber: String
        get() = SpHelper.getInstance("dybx_sp_common_config")
            .getString("user_king_is_show", "")

    override val birthday: String
        get() = SpHelper.getInstance("dybx_sp_common_config")
            .getString("user_equity_level_status", "")

    override val sessionId: String
        get() = SpHelper.getInstance("dybx_sp_common_config")
            .getString("mobile", "")

    override val accessToken: String
        get() = SpHelper.getInstance("dybx_sp_common_config")
            .getString("user_equity_level_router", "")

    override val region: String
        get() = SpHelper.getInstance("dybx_sp_common_config")
            .getString("equity_level_icon", "")

    override val signature: String
        get() = SpHelper.getInstance("dybx_sp_common_config")
            .getString("pic", "")

    override fun logout() {
        // Only delegates to UserInfoManager.requestUserInfo; this class itself writes nothing to
        // the store.
        UserInfoManager.requestUserInfo()
    }

    override val title: String
        get() = SpHelper.getInstance("dybx_sp_common_config")
            .getString("user_king_img", "")

    override val bio: String
        get() = SpHelper.getInstance("dybx_sp_common_config")
            .getString("wx_head_url", "")
}
