/*
 * A stateless singleton whose suspend functions each run one AiStudyApi call inside withContext
 * and return that call's result unchanged. The dispatcher defaults to Dispatchers.IO, and callers
 * may pass another one. No state is shared between the functions, so they can be called in any
 * order. Nothing is caught here, so any exception thrown by AiStudyApi reaches the caller's
 * coroutine.
 */
package com.tellatec.videobusiness.aiu.data.repo

import ai.study.AiStudyApi
import android.util.SparseArray
import com.tellatec.videobusiness.aiu.data.model.AiAnswerBean
import com.tellatec.videobusiness.aiu.data.model.AiAskBean
import com.tellatec.videobusiness.aiu.data.model.AiLessonVideoResp
import com.tellatec.videobusiness.aiu.data.model.InventedAnswerBean
import com.tellatec.videobusiness.aiu.data.model.LikeResponse
import com.tellatec.videobusiness.aiu.data.model.NoteResponse
import com.tellatec.videobusiness.aiu.data.model.OnLineUserBean
import com.tellatec.videobusiness.aiu.data.model.aiu.AiMsgListBean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AiUPlayerRepo {

    /**
     * Returns the same InventedAnswerBean type as inventedAnswer but reads it through
     * fetchInventedAnswer rather than submitAnswer, so the two are not interchangeable.
     */
    suspend fun defaultVideoAnswer(
        para: Map<String, String>,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): InventedAnswerBean = withContext(defaultDispatcher) {
        return@withContext AiStudyApi.fetchInventedAnswer(para)
    }

    suspend fun upvote(
        para: Map<String, String>,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): LikeResponse = withContext(defaultDispatcher) {
        return@withContext AiStudyApi.likeAnswer(para)
    }

    /**
     * Written with a block body and a plain return, but it behaves like the expression-bodied
     * functions: it switches dispatcher, calls submitAnswer and hands back its result.
     */
    suspend fun inventedAnswer(
        para: Map<String, String>,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): InventedAnswerBean {
        return withContext(defaultDispatcher) {
            AiStudyApi.submitAnswer(para)
        }
    }

    suspend fun aiAsk(
        para: Map<String, String>,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): AiAskBean = withContext(defaultDispatcher) {
        return@withContext AiStudyApi.askAi(para)
    }

    /**
     * Unlike the map-based requests, this takes the id and clientUnique as separate strings and
     * forwards them in that order to fetchAiAnswer.
     */
    suspend fun aiAnswer(
        id: String,
        clientUnique: String,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): AiAnswerBean = withContext(defaultDispatcher) {
        return@withContext AiStudyApi.fetchAiAnswer(id, clientUnique)
    }

    suspend fun getStudyInfo(
        lessonId: String,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): NoteResponse = withContext(defaultDispatcher) {
        return@withContext AiStudyApi.fetchNote(lessonId)
    }

    /**
     * All four arguments go unchanged to downloadFile, and its SparseArray result, which maps int
     * keys to strings, is returned as is.
     */
    suspend fun getSubtitle(
        url: String,
        fileDir: String,
        fileName: String,
        type: Int,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): SparseArray<String> = withContext(defaultDispatcher) {
        return@withContext AiStudyApi.downloadFile(url, fileDir, fileName, type)
    }

    suspend fun onLineUser(
        para: Map<String, String>,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): OnLineUserBean = withContext(defaultDispatcher) {
        return@withContext AiStudyApi.fetchOnlineUsers(para)
    }

    suspend fun getMsgBeans(
        para: Map<String, String>,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): AiMsgListBean = withContext(defaultDispatcher) {
        return@withContext AiStudyApi.fetchAiMessages(para)
    }


    /**
     * Both ids are passed in order to fetchLessonVideo on the chosen dispatcher.
     */
    suspend fun aiLessonVideo(
        lessonId: String, lessonTaskId: String,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): AiLessonVideoResp {
        return withContext(defaultDispatcher) {
            AiStudyApi.fetchLessonVideo(lessonId, lessonTaskId)
        }
    }
}
