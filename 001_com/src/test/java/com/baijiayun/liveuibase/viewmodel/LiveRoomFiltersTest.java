/*
 * Exercises the live-room view model's filter and handler objects by invoking each one directly
 * with a model. Most of them also take a RouterViewModel whose LiveRoom carries the current user.
 * The router helper builds that router for a given user, and the tests check which user types each
 * filter lets through, how question events set the router's two new-question flags, and that the
 * speak queue's mix mode blocks media. One test instead opens the room through the classroom path,
 * pushes events into the room's observables, idles the main looper and reads the router's live
 * values. The @After hook leaves that room so it does not carry into the next test.
 */
package com.baijiayun.liveuibase.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.baijiayun.livebase.context.LPConstants.LPUserType;
import com.baijiayun.livebase.models.LPJsonModel;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.LPCommandLotteryModel;
import com.baijiayun.livecore.models.LPComponentDestroyModel;
import com.baijiayun.livecore.models.LPForbidUserModel;
import com.baijiayun.livecore.models.LPKVModel;
import com.baijiayun.livecore.models.LPLotteryResultModel;
import com.baijiayun.livecore.models.LPMessageModel;
import com.baijiayun.livecore.models.LPQuestionPubModel;
import com.baijiayun.livecore.models.LPQuestionSendModel;
import com.baijiayun.livecore.models.LPRoomRollCallResultModel;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.roomresponse.LPResActiveModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomForbidListModel;
import com.baijiayun.livecore.models.roomresponse.LPResVirtualGoodsModel;
import com.baijiayun.liveuibase.base.LiveRoomActivity;
import com.baijiayun.liveuibase.toolbox.questionanswer.QuestionStatus;
import com.google.gson.JsonObject;
import com.tellatec.livenew.classroom.ui.activity.LiveClassroomPath;

import io.reactivex.Observable;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The live-room view model's filters and updaters: the room server's events pass through them into the router
 * of the Baijiayun room that the classroom's switch of platform opens; their rules on the room's users.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LiveRoomFiltersTest {

    /**
     * Fixed users shared by every test; the staff-filter loop compares them by identity (user ==
     * STUDENT), so each must stay one instance.
     */
    private static final LPUserModel STUDENT = new LPUserModel("11", "s-11", "Li", LPUserType.Student, 0);
    private static final LPUserModel TEACHER = new LPUserModel("1", "t-1", "Wang", LPUserType.Teacher, 0);
    /**
     * Only this user has a non-zero final argument; the assertions below expect the JSON staff
     * filters to drop it, while the key-value and destroy filters let it through.
     */
    private static final LPUserModel GROUP_ASSISTANT = new LPUserModel("2", "a-2", "Zhao", LPUserType.Assistant, 3);

    /**
     * Runs after every test, so a room opened through the classroom path is left before the next
     * test starts.
     */
    @After
    public void leave() throws Exception {
        LiveClassroomPath.leave();
    }

    /**
     * A fresh router per call, with a room whose current user is the given one; the filters read
     * the user from this room, so separate routers keep the cases apart.
     */
    private static RouterViewModel router(LPUserModel user) {
        RouterViewModel router = new RouterViewModel();
        router.setLiveRoom(new LiveRoom(51L, user));
        return router;
    }

    // LIVE-038: only teachers pass the teacher filter; a room's forbid list
    // is taken apart into its users, streamed one by one.
    @Test
    public void teachersPassAndAForbidListStreamsItsUsers() {
        // The teacher filter looks at the user alone; both the assistant and the student are
        // rejected, so assistant rank does not count as teacher.
        assertTrue(SubscribeTeacherUserFilter.INSTANCE.invoke(TEACHER));
        assertFalse(SubscribeTeacherUserFilter.INSTANCE.invoke(GROUP_ASSISTANT));
        assertFalse(SubscribeTeacherUserFilter.INSTANCE.invoke(STUDENT));

        LPForbidUserModel first = new LPForbidUserModel(), second = new LPForbidUserModel();
        // The extractor returns the forbid list's users in order.
        List<LPForbidUserModel> users = SubscribeForbidUserListExtractor.INSTANCE.invoke(
                new LPResRoomForbidListModel(List.of(first, second)));
        // The converter's result is wrapped so toList can gather every emission; it must give back
        // the same two items in the same order.
        assertEquals(List.of(first, second),
                Observable.wrap(SubscribeForbidUsersToFlowable.INSTANCE.invoke(users)).toList().blockingGet());
    }

    // LIVE-038: in the Baijiayun room opened from the classroom, the room server's lottery, lottery start,
    // answer start, message wall, roll call and questions reach the student's router, the last one kept;
    // LIVE-037: the lottery's animation shows its result as it ends.
    @Test
    public void theRoomServersEventsReachAStudentsRouter() throws Exception {
        // Opens the room as the classroom does, so the router below is the one the activity wired
        // to the room's observables.
        LiveRoomActivity activity = LiveClassroomPath.openBjyRoom("0");
        RouterViewModel router = activity.getRouterViewModel();
        LiveRoom room = router.getLiveRoom();
        LPLotteryResultModel lottery1 = new LPLotteryResultModel(), lottery2 = new LPLotteryResultModel();
        // Two lottery results are sent; the router must hold the second, since its value keeps
        // only the latest.
        room.getObservableOfLotteryResult().onNext(lottery1);
        room.getObservableOfLotteryResult().onNext(lottery2);
        LPCommandLotteryModel start = new LPCommandLotteryModel();
        room.getObservableOfCommandLotteryStart().onNext(start);
        com.baijiayun.livecore.models.LPAnswerModel answer = new com.baijiayun.livecore.models.LPAnswerModel();
        room.getObservableOfAnswerStart().onNext(answer);
        LPMessageModel message = new LPMessageModel();
        room.getObservableOfMsgWallState().onNext(message);
        LPRoomRollCallResultModel rollCall = new LPRoomRollCallResultModel();
        room.getObservableOfRollCallResult().onNext(rollCall);
        // Status 0, sent by the room's own current user: the handler treats this as the user's own
        // unpublished question.
        room.getObservableOfQuestionSend().onNext(new LPQuestionSendModel(0, room.getCurrentUser()));
        // Runs any work queued on the main looper before the assertions read the router's values.
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(lottery2, router.getAction2Lottery().getValue());
        // The activity holds the very same last lottery instance that the router holds.
        assertSame(lottery2, activity.getLotteryInfo());
        assertSame(start, router.getActionCommandLotteryStart().getValue());
        assertSame(answer, router.getAnswerStart().getValue());
        assertSame(message, router.getActionMsgWallState().getValue());
        assertSame(rollCall, router.getActionRollCallResult().getValue());
        // The own unpublished question sets only the new-question flag, and the published flag is
        // never set (null).
        assertEquals(Boolean.TRUE, router.getHasNewQa().getValue());
        assertNull(router.getHasNewQaPublished().getValue());
    }

    // LIVE-038: a teacher's student-only events stop; destroy events pass only for staff.
    @Test
    public void studentOnlyEventsStopForStaff() {
        // For a student, the active and virtual-goods filters pass, while the staff-only destroy
        // filter rejects.
        RouterViewModel student = router(STUDENT);
        assertTrue(new SubscribeStudentActiveFilter56(student).invoke(new LPResActiveModel()));
        assertTrue(new SubscribeStudentVirtualGoodsFilter58(student).invoke(new LPResVirtualGoodsModel()));
        assertFalse(new SubscribeTeacherOrAssistantDestroyFilter46(student).invoke(new LPComponentDestroyModel()));

        // For a teacher, every student-only filter rejects and the destroy filter passes.
        RouterViewModel teacher = router(TEACHER);
        assertFalse(new SubscribeStudentLotteryResultFilter40(teacher).invoke(new LPLotteryResultModel()));
        assertFalse(new SubscribeStudentCommandLotteryFilter42(teacher).invoke(new LPCommandLotteryModel()));
        assertFalse(new SubscribeStudentActiveFilter56(teacher).invoke(new LPResActiveModel()));
        assertFalse(new SubscribeStudentVirtualGoodsFilter58(teacher).invoke(new LPResVirtualGoodsModel()));
        assertTrue(new SubscribeTeacherOrAssistantDestroyFilter46(teacher).invoke(new LPComponentDestroyModel()));
        // A separate router for the assistant shows that the destroy filter passes staff of either
        // kind.
        assertTrue(new SubscribeTeacherOrAssistantDestroyFilter46(router(GROUP_ASSISTANT))
                .invoke(new LPComponentDestroyModel()));
    }

    // LIVE-038: the JSON filters drop the messages of room and group staff; the key-value filter drops
    // only the room's staff, so a group's assistant gets it; a message with no data is dropped too.
    @Test
    public void staffFiltersTellRoomAndGroupStaffApart() {
        // An empty JSON object still counts as data for the with-data filter; only the null
        // payload at the end is rejected.
        LPJsonModel json = new LPJsonModel(new JsonObject());
        for (LPUserModel user : List.of(STUDENT, TEACHER, GROUP_ASSISTANT)) {
            RouterViewModel router = router(user);
            // This is an identity check against the shared constant, so it is true only for the
            // student instance.
            boolean student = user == STUDENT;
            assertEquals(student, new SubscribeNotStaffJsonFilter15(router).invoke(json));
            assertEquals(student, new SubscribeNotStaffJsonFilter19(router).invoke(json));
            assertEquals(student, new SubscribeNotStaffJsonFilter21(router).invoke(json));
            assertEquals(student, new SubscribeNotStaffJsonFilter24(router).invoke(json));
            assertEquals(student, new SubscribeNotStaffJsonWithDataFilter17(router).invoke(json));
            // The key-value filter drops only the teacher, so both the assistant and the student
            // get true.
            assertEquals(user != TEACHER, new SubscribeNotStaffKvFilter38(router).invoke(new LPKVModel()));
        }
        // A null payload fails the with-data filter even for a student, who passes every other
        // case.
        assertFalse(new SubscribeNotStaffJsonWithDataFilter17(router(STUDENT)).invoke(new LPJsonModel(null)));
    }

    // LIVE-038: a published question flags both new-question marks for a student, the student's own
    // unpublished one only the new-question mark, another's nothing; staff get only the new-question mark.
    @Test
    public void questionsFlagNewQuestionsByStatusAndOwner() {
        // The numeric status of a published question; the other events here use 0, which the
        // assertions treat as unpublished.
        int published = QuestionStatus.QuestionPublished.getStatus();
        RouterViewModel router = router(STUDENT);
        LiveRoomViewModel room = new LiveRoomViewModel(router);
        // An unpublished question owned by another student's id ("s-12" versus this student's
        // "s-11") changes nothing.
        new SubscribeQuestionPublishedHandler44(router, room).invoke(new LPQuestionPubModel(0, "s-12"));
        // A send by the teacher is not the student's own, so the flag is still null afterwards.
        new SubscribeQuestionSendHandler45(router, room).invoke(new LPQuestionSendModel(0, TEACHER));
        assertNull(router.getHasNewQa().getValue());
        // The student's own send sets the new-question flag but leaves the published flag unset.
        new SubscribeQuestionSendHandler45(router, room).invoke(new LPQuestionSendModel(0, STUDENT));
        assertEquals(Boolean.TRUE, router.getHasNewQa().getValue());
        assertNull(router.getHasNewQaPublished().getValue());
        // The published status sets the published flag even though the owner is another student.
        new SubscribeQuestionPublishedHandler44(router, room).invoke(new LPQuestionPubModel(published, "s-12"));
        assertEquals(Boolean.TRUE, router.getHasNewQaPublished().getValue());

        // A fresh router, so earlier flags do not carry over; the owner id "s-11" matches this
        // student, so the unpublished question sets the new-question flag.
        RouterViewModel other = router(STUDENT);
        new SubscribeQuestionPublishedHandler44(other, new LiveRoomViewModel(other))
                .invoke(new LPQuestionPubModel(0, "s-11"));
        assertEquals(Boolean.TRUE, other.getHasNewQa().getValue());

        // For staff, even a published question sent by a student sets only the new-question flag.
        RouterViewModel staff = router(GROUP_ASSISTANT);
        new SubscribeQuestionSendHandler45(staff, new LiveRoomViewModel(staff))
                .invoke(new LPQuestionSendModel(published, STUDENT));
        assertEquals(Boolean.TRUE, staff.getHasNewQa().getValue());
        assertNull(staff.getHasNewQaPublished().getValue());
    }

    // LIVE-038: media pass only while the streams are not mixed and only for a real user (not "-1").
    @Test
    public void mixedStreamsAndThePlaceholderUserAreDropped() {
        RouterViewModel router = router(STUDENT);
        // The filter receives a supplier of the user and reads it on each call.
        SubscribeNotMixModeRealUserFilter filter = new SubscribeNotMixModeRealUserFilter(router);
        assertTrue(filter.invoke(() -> TEACHER));
        // The user with id "-1" is dropped even while mix mode is off.
        assertFalse(filter.invoke(() -> new LPUserModel("-1", "", "", LPUserType.Student, 0)));
        // Switching mix mode on in the room's speak queue drops even the teacher, so the filter
        // checks the current mode on every call.
        router.getLiveRoom().getSpeakQueueVM().setMixModeOn(true);
        assertFalse(filter.invoke(() -> TEACHER));
    }
}
