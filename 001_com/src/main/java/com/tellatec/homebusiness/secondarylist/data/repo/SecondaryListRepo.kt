/*
 * Fetches one page of a group's assembly list inside withContext on the given dispatcher, which
 * defaults to Dispatchers.Default, so the caller suspends until the nullable ListResponse is
 * returned.
 */
package com.tellatec.homebusiness.secondarylist.data.repo

import app.secondary.SecondaryListRepository
import com.tellatec.homebusiness.secondarylist.data.model.ListResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SecondaryListRepo {

    suspend fun getSecondaryList(
        groupId: Int,
        pageNum: Int,
        pageSize: Int,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
    ): ListResponse? {
        return withContext(defaultDispatcher) {
            SecondaryListRepository.fetchAssemblyList(groupId, pageNum, pageSize)
        }
    }
}
