/*
 * Collects the view model's challenge-success flow and hands each emitted state to
 * ChallengeSuccessCollector.
 */
package com.tellatec.talnonor.telteRex.activity

internal suspend fun TelteRexCoursewareActivity.observeChallengeSuccess() {
    // Nothing is collected when mViewModel or the flow is null.
    mViewModel?.challengeSuccessLiveData?.collect(ChallengeSuccessCollector(this))
}
