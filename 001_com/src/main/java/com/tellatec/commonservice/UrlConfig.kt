/*
 * Holds the app's web page addresses, each made by appending a path to HostConfig.apiHost. The
 * vals are computed when the companion is first initialized, so they keep the host current at that
 * moment. getAnswerQuestionUrl and getScrollLineUrl are functions that build their address on
 * every call and pick up a later host. Most other functions are aliases that return one of the
 * stored vals, so several names can lead to the same page. instance returns the companion itself,
 * so UrlConfig.x and UrlConfig.instance.x reach the same members.
 */
package com.tellatec.commonservice

/**
 * The interface declares nothing itself; all members live on its companion.
 */
interface UrlConfig {

    companion object UrlConfigImpl {
        /** Callers reach these as UrlConfig.instance.x. */
        val instance: UrlConfigImpl
            get() = this

        /**
         * Each of the three agreement documents is reachable under three function names, and all
         * of them return the same stored value.
         */
        fun userAgreementUrl() = userServiceAgreementUrl
        fun privacyPolicyUrl() = privacyAgreementUrl
        fun childPrivacyUrl() = childAgreementUrl
        fun userProtocolUrl() = userServiceAgreementUrl
        fun privacyProtocolUrl() = privacyAgreementUrl
        fun childProtocolUrl() = childAgreementUrl
        fun getUserAgreementUrl() = userServiceAgreementUrl
        fun getPrivacyUrl() = privacyAgreementUrl
        fun getChildProtectionUrl() = childAgreementUrl
        /**
         * getComplaintUrl and trainingDataUrl both return reportUrl, so they open the same page.
         */
        fun getComplaintUrl() = reportUrl

        // 用户协议
        val userServiceAgreementUrl = HostConfig.apiHost + "/agreement/userservice/v2"
        // 隐私协议
        val privacyAgreementUrl = HostConfig.apiHost + "/agreement/userprivacy/v2"
        // 儿童隐私权协议
        val childAgreementUrl = HostConfig.apiHost + "/agreement/child/v2"
        /**
         * The complaint page and the training data page share this address.
         */
        val reportUrl = HostConfig.apiHost + "/report"
        // 投屏页
        val screenProjectionUrl = HostConfig.apiHost + "/douyuxingchen/screen-projection"
        // 直播中投屏页
        val screenDescLiveUrl = HostConfig.apiHost + "/screen-desc-u?isLiving=1"
        // 服务号页
        val serviceNumberUrl = HostConfig.apiHost + "/douyuxingchen/serivce/serviceNumber"
        // 收货地址页
        val addressUrl = HostConfig.apiHost + "/douyuxingchen/address?requireLogin=1"
        // 回看
        val detailUrl = HostConfig.apiHost + "/douyuxingchen/detail"
        /**
         * The three detail pages differ only in their path suffix, and each is kept as its own
         * value.
         */
        val detailUlUrl = HostConfig.apiHost + "/douyuxingchen/detailUL"
        val detailUUrl = HostConfig.apiHost + "/douyuxingchen/detail-u"
        // 系列课页
        val seriesUrl = HostConfig.apiHost + "/douyuxingchen/series-u"
        // 普通投屏
        val screenDescUrl = HostConfig.apiHost + "/douyuxingchen/screen-desc-u"
        // 特权 - 特权等级对比列表
        val equityLevelListUrl = HostConfig.apiHost + "/equity-level/list"
        // 等级规则说明
        val levelRuleUrl = HostConfig.apiHost + "/levelRule/show"
        /**
         * Built on the same host as every other page in this file.
         */
        val mapUrl = HostConfig.apiHost + "/map"
        // 日积月累回看页
        val notesDetailUrl = HostConfig.apiHost + "/notesDetail"
        /**
         * notesDetailAltUrl below has the same path, so both names give the same address.
         */
        fun getNoteShareUrl() = notesDetailUrl
        val sportsUrl = HostConfig.apiHost + "/fullsore-sports"
        /** The training-video results page (TelveTixShareActivity). */
        fun getShareUrl() = sportsUrl
        // 日积月累回看页
        val notesDetailAltUrl = HostConfig.apiHost + "/notesDetail"

        // 学习提醒
        val learningReminderUrl = HostConfig.apiHost + "/learning-reminder"
        // 今日任务
        val planTodayUrl = HostConfig.apiHost + "/plan/today"

        // 错题本
        val wrongQuestionBookUrl = HostConfig.apiHost + "/ixnoria/wrongQuestionBook"
        /**
         * Returns the stored wrong-question-book address rather than building it again.
         */
        fun wrongQuestionUrl() = wrongQuestionBookUrl
        /** The training report, which IxnoriaHomeNewFragment opens as reportUrl. */
        fun trainingDataUrl() = reportUrl

        // 训练成绩报告页
        val trainReportDetailUrl = HostConfig.apiHost + "/train-report-detail"

        /**
         * Kept alongside trainReportDetailUrl with a different path, so callers choose between the
         * two pages by name.
         */
        val trainReportDetailNewUrl = HostConfig.apiHost + "/train-report-detail-new"

        // 答题页
        fun getAnswerQuestionUrl() = HostConfig.apiHost + "/ixnoria/answerQuestion"

        // 错题分析页
        val wrongAnswerQuestionUrl = HostConfig.apiHost + "/ixnoria/wrongAnswerQuestion"

        // 直播间
        val liveBroadcastUrl = HostConfig.apiHost + "/live-broadcast"
        /** The live tab's page (LiveFragment). */
        fun getLivePageUrl() = liveBroadcastUrl

        // 知识星线页 (AIU lesson side panel); the path is chosen here, the code names none.
        fun getScrollLineUrl() = HostConfig.apiHost + "/douyuxingchen/star-line"

        /**
         * Like the other vals, fixed to the host read when the companion is first initialized.
         */
        val mimeMexResultUrl = HostConfig.apiHost + "/douyuxingchen/mimemex/result"
    }
}
