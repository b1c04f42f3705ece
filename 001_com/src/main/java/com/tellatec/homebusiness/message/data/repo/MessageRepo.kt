/*
 * Runs the message-info fetch for the given page and size inside withContext on the supplied
 * dispatcher, which is Dispatchers.Default unless the caller passes one, and returns the nullable
 * response to the suspended caller.
 */
package com.tellatec.homebusiness.message.data.repo

import app.message.MessageRepository
import com.tellatec.homebusiness.message.data.model.MessageInfoResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object MessageRepo {
    suspend fun getMessageInfo(
        page: String,
        size: String,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
    ): MessageInfoResponse? {
        return withContext(defaultDispatcher) {
            MessageRepository.fetchMessageInfo(page, size)
        }
    }
}
