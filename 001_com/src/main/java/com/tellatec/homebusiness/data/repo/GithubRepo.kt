/*
 * Wraps the data source's repository search so it runs off the caller's thread, on IO by default.
 */
package com.tellatec.homebusiness.data.repo

import com.tellatec.homebusiness.data.datasource.GithubDataSource
import com.tellatec.homebusiness.data.model.RepoSearchResponse

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object GithubRepo {

    /**
     * Runs the repository search on the given dispatcher.
     */
    suspend fun getSearchRepo(
        dispatcher: CoroutineDispatcher = Dispatchers.IO,
    ): RepoSearchResponse {
        // withContext suspends the caller and resumes it in its own context with the result.
        return withContext(dispatcher) {
            GithubDataSource.getResult()
        }
    }
}
