package com.tellatec.commonservice

interface StudyConfigs {
    /**
     * Mutable shared defaults. Assignments affect every reader in the process.
     */
    companion object Defaults {
        var featureEnabled: Boolean = true
        var maxRetries: Int = 10
        var maxItems: Int = 30
        var retryCount: Int = 3
        var requestTimeout: Int = 30
        var pollInterval: Int = 15
        /** How many days ahead of today a study plan's dates can be picked. */
        var limitDays: Int = 60
        val planDayLimit: Int get() = limitDays
        var myStudyTitle: String = "我的学习"
        var familyServiceTitle: String = "家庭伴学服务平台"

        fun isStudyPlanEnabled(): Boolean = featureEnabled

        fun getDailyPlanFoldCount(): Int = retryCount
    }
}
