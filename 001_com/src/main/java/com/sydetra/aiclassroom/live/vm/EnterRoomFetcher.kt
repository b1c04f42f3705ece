/*
 * Enters the live room by copying the room, class, subclass and scheduled-class ids from the entry
 * parameters into an EnterRoomRequest and sending it through the view model's repository.
 */
package com.sydetra.aiclassroom.live.vm

import com.sydetra.aiclassroom.live.bean.ClassroomResponse
import com.sydetra.aiclassroom.live.bean.EnterRoomParamsBean
import com.sydetra.aiclassroom.live.bean.request.EnterRoomRequest
import com.sydetra.component.net.Result
import kotlinx.coroutines.CoroutineScope

/**
 * 进入直播间：EnterRoomRequest。
 */
internal class EnterRoomFetcher(
    private val vm: LiveBootViewModel,
    private val params: EnterRoomParamsBean,
) {
    /**
     * The repository's Result is returned as is, so success and failure handling is left to the
     * caller.
     */
    suspend operator fun invoke(scope: CoroutineScope): Result<ClassroomResponse> =
        vm.repository.enterRoom(
            EnterRoomRequest(
                room_id = params.roomId,
                class_id = params.classId,
                subclass_id = params.subclassId,
                schedule_class_id = params.scheduleClassId,
            )
        )
}
