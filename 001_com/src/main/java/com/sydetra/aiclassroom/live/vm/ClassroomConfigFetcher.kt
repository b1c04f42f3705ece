/*
 * Fetches the live classroom configuration for the room id in the entry parameters through the
 * view model's repository, and returns the repository's Result unchanged to the caller.
 */
package com.sydetra.aiclassroom.live.vm

import com.sydetra.aiclassroom.live.bean.ClassroomConfigResponse
import com.sydetra.aiclassroom.live.bean.EnterRoomParamsBean
import com.sydetra.component.net.Result
import kotlinx.coroutines.CoroutineScope

/**
 * 获取直播间配置。
 */
internal class ClassroomConfigFetcher(
    private val vm: LiveBootViewModel,
    private val params: EnterRoomParamsBean,
) {
    suspend operator fun invoke(scope: CoroutineScope): Result<ClassroomConfigResponse> =
        vm.repository.getLiveClassroomConfig(params.roomId)
}
