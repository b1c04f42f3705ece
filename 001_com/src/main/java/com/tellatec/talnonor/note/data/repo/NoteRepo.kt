/*
 * Wraps three NoteApi calls (fetch guide, fetch info, submit note) as suspend functions that pass
 * the params map unchanged and run the request on a caller-chosen dispatcher, IO by default, so
 * the calling coroutine suspends instead of running the request itself.
 */
package com.tellatec.talnonor.note.data.repo

import com.tellatec.talnonor.note.data.model.NoteCommitResponse
import com.tellatec.talnonor.note.data.model.NoteGuideResponse
import com.tellatec.talnonor.note.data.model.NoteInfoResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import talnonor.note.NoteApi

object NoteRepo {

    suspend fun getNoteGuide(
        params: Map<String, String>,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): NoteGuideResponse {
        // withContext returns the API result once the call finishes and rethrows any exception it
        // throws to the caller; another dispatcher changes only where the request runs.
        return withContext(defaultDispatcher) {
            NoteApi.fetchNoteGuide(params)
        }
    }

    suspend fun getNoteInfo(
        params: Map<String, String>,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): NoteInfoResponse {
        return withContext(defaultDispatcher) {
            NoteApi.fetchNoteInfo(params)
        }
    }

    suspend fun submitNoteInfo(
        params: Map<String, String>,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): NoteCommitResponse {
        return withContext(defaultDispatcher) {
            NoteApi.submitNote(params)
        }
    }
}
