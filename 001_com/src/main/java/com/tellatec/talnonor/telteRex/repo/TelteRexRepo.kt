/*
 * Moves each server call for courseware interaction, digital-human setup and teardown,
 * text-to-speech, audio, progress, reward and guide reporting off the caller's thread and hands it
 * to TelteRexRepository. Each method takes one request bean, id or parameter map, switches to its
 * dispatcher with withContext, calls exactly one repository method and returns that value. Most
 * methods assert that the repository result is non-null. For those, a null reply reaches the
 * suspended caller as a thrown NullPointerException. The courseware progress, evaluation audio and
 * guide video methods return the repository value without that check. The object holds no state of
 * its own between calls.
 */
package com.tellatec.talnonor.telteRex.repo

import com.sydetra.busi.digital.bean.DigitalPreloadRequest
import com.tellatec.archservice.data.ov.BaseModel
import com.tellatec.passservice.login.data.model.IdentifyCodeResponse
import com.tellatec.talnonor.telteRex.bean.AddDigitalRequestBean
import com.tellatec.talnonor.telteRex.bean.AudioBeginRequestBean
import com.tellatec.talnonor.telteRex.bean.AudioEndRequestBean
import com.tellatec.talnonor.telteRex.bean.CoursewareProgressReportRequest
import com.tellatec.talnonor.telteRex.bean.DelDigitalRequestBean
import com.tellatec.talnonor.telteRex.bean.DigitalTTSRequestBean
import com.tellatec.talnonor.telteRex.bean.EvaluationAudioReportRequestBean
import com.tellatec.talnonor.telteRex.bean.LearnReportRequestBean
import com.tellatec.talnonor.telteRex.bean.ReportStepRequest
import com.tellatec.talnonor.telteRex.bean.RewardGrantRequest
import com.tellatec.talnonor.telteRex.bean.RewardGrantResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Thin suspend wrappers over TelteRexRepository. Each call moves to the given dispatcher, which
 * is Dispatchers.IO unless the caller passes another one.
 */
object TelteRexRepo {
    /** The repository itself, as its callers reach it. */
    val instance: TelteRexRepo get() = this


    /**
     * 页面交互步骤上报
     */
    suspend fun reportInteractionStepResult(
        bean: ReportStepRequest,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ) = withContext(defaultDispatcher) {
        // The !! turns a null repository result into a NullPointerException thrown inside
        // withContext, so the caller gets an exception rather than a null value; the same holds
        // for every wrapper below that uses !!.
        return@withContext TelteRexRepository.reportStep(bean)!!
    }

    /**
     * 上报学习进度
     */
    suspend fun reportLearnProgress(
        bean: LearnReportRequestBean,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ) = withContext(defaultDispatcher) {
        return@withContext TelteRexRepository.reportLearnProgress(bean)!!
    }

    /**
     * 数字人文字转语音
     */
    suspend fun actionDigitalTTS(
        bean: DigitalTTSRequestBean,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ) = withContext(defaultDispatcher) {
        return@withContext TelteRexRepository.requestTts(bean)!!
    }

    /**
     * 交互-开始语音
     */
    suspend fun beginInteractionAudio(
        bean: AudioBeginRequestBean,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ) = withContext(defaultDispatcher) {
        // Starts a voice turn; endInteractionAudio sends its matching end, and neither wrapper
        // checks that the two are called in order.
        return@withContext TelteRexRepository.beginAudio(bean)!!
    }

    /**
     * 删除数字人实例
     */
    suspend fun delDigitalInstance(
        bean: DelDigitalRequestBean,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ) = withContext(defaultDispatcher) {
        return@withContext TelteRexRepository.deleteDigital(bean)!!
    }

    /**
     * 交互-结束语音
     */
    suspend fun endInteractionAudio(
        bean: AudioEndRequestBean,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ) = withContext(defaultDispatcher) {
        return@withContext TelteRexRepository.endAudio(bean)!!
    }

    /**
     * 请求数字人组件
     */
    suspend fun getDigitalHumanComponents(
        aiCoursewareId: Int,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ) = withContext(defaultDispatcher) {
        // The Int courseware id is passed through unchanged, so zero or negative ids reach the
        // repository without any check here.
        return@withContext TelteRexRepository.getDigitalComponents(aiCoursewareId)!!
    }

    /**
     * 创建数字人实例
     */
    suspend fun getDigitalInstance(
        bean: AddDigitalRequestBean,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ) = withContext(defaultDispatcher) {
        return@withContext TelteRexRepository.addDigital(bean)!!
    }

    /**
     * 数字人预加载
     */
    suspend fun getDigitalPreloadData(
        bean: DigitalPreloadRequest,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ) = withContext(defaultDispatcher) {
        return@withContext TelteRexRepository.preloadDigital(bean)!!
    }

    /**
     * 获取当前任务类型
     */
    suspend fun getTaskInfoStageType(
        taskId: Int,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ) = withContext(defaultDispatcher) {
        // The task id goes through unchecked, as in getDigitalHumanComponents; the stage type is
        // whatever the repository's non-null result holds.
        return@withContext TelteRexRepository.getTaskInfo(taskId)!!
    }

    /**
     * 发奖
     */
    suspend fun grantReward(
        bean: RewardGrantRequest,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): RewardGrantResponse {
        // The explicit RewardGrantResponse return type matches the non-null value that !!
        // produces, so no cast is needed.
        return withContext(defaultDispatcher) {
            TelteRexRepository.grantReward(bean)!!
        }
    }

    /**
     * 引导页打点上报
     */
    suspend fun guideEventReport(
        params: Map<String, Int>,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): IdentifyCodeResponse? {
        // The declared return type is nullable, but because of the !! this method either returns a
        // value or throws; it does not return null.
        return withContext(defaultDispatcher) {
            return@withContext TelteRexRepository.reportGuideEvent(params)!!
        }
    }

    /**
     * 上报课件进度
     */
    suspend fun reportCoursewareProgress(
        bean: CoursewareProgressReportRequest,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): BaseModel<*> {
        return withContext(defaultDispatcher) {
            // No null assertion here: the repository's BaseModel<*> is returned exactly as
            // received.
            TelteRexRepository.reportCoursewareProgress(bean)
        }
    }

    /**
     * 上报测评音频
     */
    suspend fun reportEvaluationAudio(
        bean: EvaluationAudioReportRequestBean,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): BaseModel<*> {
        // As with the courseware progress report, the result comes back without a null assertion.
        return withContext(defaultDispatcher) {
            TelteRexRepository.reportEvaluationAudio(bean)
        }
    }

    /**
     * Sends the guide video status map on the given dispatcher and returns the repository's
     * BaseModel<*> as is. The map's keys and values pass through unchanged, so an empty map is
     * sent as it stands.
     */
    suspend fun reportGuideVideoStatus(
        params: Map<String, Int>,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): BaseModel<*> {
        return withContext(defaultDispatcher) {
            TelteRexRepository.reportGuideVideoStatus(params)
        }
    }
}
