/*
 * Supplies a new LiveRepository on every call, never reusing one.
 */
package com.sydetra.aiclassroom.live.vm

import com.sydetra.aiclassroom.live.repo.LiveRepository

internal object LiveBootRepositoryFactory: () -> LiveRepository {
    override fun invoke(): LiveRepository = LiveRepository()
}
