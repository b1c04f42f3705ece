package com.baijiayun.liveuibase.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.baijiayun.livebase.context.LPConstants;
import com.baijiayun.livecore.models.LPForbidUserModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomForbidListModel;

import io.reactivex.Observable;

import java.util.List;

import org.junit.Test;

/**
 * The live-room view model's filters that need no view model (LiveRoomViewModel, their only user,
 * is absent): driven through their own invoke.
 */
public class LiveRoomFiltersTest {

    // LIVE-038 (no caller in the tree): only teachers pass the teacher filter; a room's forbid list
    // is taken apart into its users, streamed one by one.
    @Test
    public void teachersPassAndAForbidListStreamsItsUsers() {
        assertTrue(SubscribeTeacherUserFilter.INSTANCE.invoke(() -> LPConstants.LPUserType.Teacher));
        assertFalse(SubscribeTeacherUserFilter.INSTANCE.invoke(() -> LPConstants.LPUserType.Assistant));
        assertFalse(SubscribeTeacherUserFilter.INSTANCE.invoke(() -> LPConstants.LPUserType.Student));

        LPForbidUserModel first = new LPForbidUserModel(), second = new LPForbidUserModel();
        List<LPForbidUserModel> users = SubscribeForbidUserListExtractor.INSTANCE.invoke(
                new LPResRoomForbidListModel(List.of(first, second)));
        assertEquals(List.of(first, second),
                Observable.wrap(SubscribeForbidUsersToFlowable.INSTANCE.invoke(users)).toList().blockingGet());
    }
}
