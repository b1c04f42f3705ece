/*
 * Singleton repository whose suspend functions each pass their arguments unchanged to one shared
 * AiPracticeApi object. Each call runs inside withContext on a dispatcher the caller can choose,
 * which defaults to Dispatchers.IO. The caller suspends until the API call finishes and gets its
 * result back as is. Nothing is cached, retried or transformed, and because there is no try/catch,
 * any exception thrown by the API reaches the caller. The lazily built API object is the only
 * state, and every function reuses it.
 */
package com.tellatec.talnonor.practice.data.repo

import com.tellatec.archservice.data.ov.EmptyResponse
import com.tellatec.talnonor.practice.data.model.AICoursewareConfigBean
import com.tellatec.talnonor.practice.data.model.AICoursewareInfo
import com.tellatec.talnonor.practice.data.model.DigitalConfigResponseBean
import com.tellatec.talnonor.practice.data.model.DigitalDelResponseBean
import com.tellatec.talnonor.practice.data.model.DigitalHumanPreloadInfo
import com.tellatec.talnonor.practice.data.model.TopicChangedBean
import com.tellatec.talnonor.practice.data.model.TopicInfoBean
import com.tellatec.talnonor.practice.data.model.TopicReduceResponseBean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.practice.AiPracticeApi

object DigitalPracticeRepo {

    /**
     * by lazy builds the API on first use with synchronized initialization by default, so callers
     * that arrive at the same moment still share one instance.
     */
    private val digitalDataSource by lazy { AiPracticeApi() }

    //课件预加载数据
    suspend fun coursewarePreload(
        taskId: Int, // 任务id
        businessType: Int, // 业务类型
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): List<AICoursewareInfo> {
        // withContext moves the call onto the given dispatcher and returns its value to the
        // suspended caller. Tests can pass their own dispatcher instead of relying on
        // Dispatchers.IO.
        return withContext(defaultDispatcher) {
            digitalDataSource.getCoursewarePreload(
                taskId, businessType
            )
        }
    }

    // 创建数字人交互实例
    suspend fun createDigitalInstance(
        businessType: Int, // 业务类型
        businessId: Int,   //任务Id
        relationId: Int,   //课程Id
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): DigitalConfigResponseBean? {
        // The return type is nullable, and whatever generateInstance yields, including null, is
        // passed straight through, so callers must check for null.
        return withContext(defaultDispatcher) {
            digitalDataSource.generateInstance(
                businessType, businessId, relationId
            )
        }
    }

    //删除数字人交互实例
    suspend fun delDigitalInstance(
        interactionId: Long,
        instanceId: String,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): DigitalDelResponseBean {
        // interactionId and instanceId together name the instance. The same pair is also taken by
        // interruptDigitalHuman, sendTTS and topicChange.
        return withContext(defaultDispatcher) {
            digitalDataSource.deleteInstance(interactionId, instanceId)
        }
    }

    // 预加载数字人信息
    suspend fun digitalHumanPreload(
        businessType: Int, // 业务类型
        relationId: Int // 课程id
        , defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): List<DigitalHumanPreloadInfo> {
        // Only businessType and relationId are sent. Unlike coursewarePreload, no taskId is
        // involved.
        return withContext(defaultDispatcher) {
            digitalDataSource.getDigitalHumanPreload(
                businessType, relationId
            )
        }
    }

    suspend fun getAICoursewareConfigInfo(
        aiCoursewareId: Int, defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): AICoursewareConfigBean? {
        // A null from getAiCoursewareConfig is returned as is, with no default config put in its
        // place.
        return withContext(defaultDispatcher) {
            digitalDataSource.getAiCoursewareConfig(
                aiCoursewareId
            )
        }
    }

    /**
     * 拉取上课中的题目信息
     */
    suspend fun getTopicInfo(
        taskId: Int,
        topicId: Int,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): TopicInfoBean? {
        return withContext(defaultDispatcher) {
            digitalDataSource.getTopicInfo(
                taskId, topicId
            )
        }
    }

    suspend fun interruptDigitalHuman(
        interactionId: Long,
        instanceId: String,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): EmptyResponse {
        // Returns the API's EmptyResponse directly, so the caller only learns whether the call
        // completed or threw.
        return withContext(defaultDispatcher) {
            digitalDataSource.interruptInstance(interactionId, instanceId)
        }
    }

    /**
     * tts复读
     *
     * @param interactionId 交互id
     * @param type          复读类型，默认为 1
     */
    suspend fun retellTTS(
        interactionId: Long,
        type: Int = 1,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): EmptyResponse {
        // type falls back to 1 when the caller leaves it out, and is forwarded unchanged to
        // retellTts.
        return withContext(defaultDispatcher) {
            digitalDataSource.retellTts(interactionId, type)
        }
    }

    /**
     * 每个句子的发送
     */
    suspend fun sendTTS(
        interactionId: Long, instanceId: String, type: Int, defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): EmptyResponse? {
        // This is the only EmptyResponse-returning function here whose result is nullable, so a
        // null from instanceTts reaches the caller.
        return withContext(defaultDispatcher) {
            digitalDataSource.instanceTts(interactionId, instanceId, type)
        }
    }

    /**
     * type 为 1 时开启复读，否则结束复读
     */
    suspend fun startOrEndRetell(
        type: Int, interactionId: Long, defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): EmptyResponse {
        return withContext(defaultDispatcher) {
            // Only exactly 1 starts a retell. Any other value, such as 0 or 2, calls endRetell.
            if (type == 1) {
                digitalDataSource.startRetell(interactionId)
            } else {
                digitalDataSource.endRetell(interactionId)
            }
        }
    }

    /**
     * 切换题目
     * @param interactionId 交互id
     * @param instanceId    实例id
     * @param currentTopicId 当前题目id
     * @param nextTopicId   下一题id
     */
    suspend fun topicChange(
        interactionId: Long,
        instanceId: String,
        currentTopicId: Int,
        nextTopicId: Int
        , defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): TopicChangedBean? {
        return withContext(defaultDispatcher) {
            // The ids go to the API in the order current then next. For example, moving from topic
            // 3 to 4 passes (…, 3, 4), so swapping the arguments would reverse the move.
            digitalDataSource.changeTopic(
                interactionId, instanceId, currentTopicId, nextTopicId
            )
        }
    }

    suspend fun topicReduce(
        taskId: Int,
        resourceType: Int,
        resourceId: Int, defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): TopicReduceResponseBean {
        return withContext(defaultDispatcher) {
            // Unlike topicChange, the result here is declared non-null.
            digitalDataSource.reduceQuota(taskId, resourceType, resourceId)
        }
    }
}
