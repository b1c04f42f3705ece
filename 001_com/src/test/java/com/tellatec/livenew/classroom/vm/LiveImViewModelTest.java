package com.tellatec.livenew.classroom.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import backend.TestBackend;
import chat.ChatRoomManager;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMFetchMessageOption;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.tellatec.livenew.classroom.bean.ClassInfo;
import com.tellatec.livenew.classroom.bean.LessonInfo;
import com.tellatec.livenew.classroom.bean.RoomUserInfo;
import com.tellatec.livenew.classroom.bean.RtmInfo;

import hyphenate.ImServer;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The class chat's IM steps (LIVE-005/006) as the chat screen drives LiveImViewModel over the
 * Hyphenate stand-in, after the room's ChatRoomManager has set up the SDK: the student logs in
 * with the room's token and joins its chat room; a text carrying the student's and the lesson's
 * attributes reaches the room on the IM server, and a classmate's message comes back in the room's
 * history; a student on the room's mute list is told so on joining.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveImViewModelTest {

    private static final String ROOM = "chat-9";
    private LiveImViewModel vm;
    private RoomUserInfo student;

    @Before
    public void joinTheRoom() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestBackend.startSignedOut(app);
        TestBackend.pointRouterAt(app);
        ChatRoomManager.INSTANCE.getInstance().init(app);
        student = new Gson().fromJson("{\"student_id\":42,\"real_name\":\"小明\"}", RoomUserInfo.class);
        vm = new LiveImViewModel();
        vm.login("42", "im-token");
        TestBackend.idleUntil(() -> Boolean.TRUE.equals(vm.getLogin().getValue()));
        assertEquals(Boolean.TRUE, vm.getLogin().getValue());
    }

    @After
    public void leave() throws Exception {
        vm.onDestroy(ROOM);
        TestBackend.idleUntil(() -> !EMClient.getInstance().isLoggedIn());
        ImServer.reset();
    }

    // LIVE-006: HyphenateManager logs in, joins the room, sends with attributes and pages the history.
    @Test
    public void aTextReachesTheRoomAndAClassmatesMessageComesBackInTheHistory() throws Exception {
        vm.joinChatRoom(ROOM, false, student);
        TestBackend.idleUntil(() -> Boolean.TRUE.equals(vm.getJoinChatRoom().getValue()));

        EMMessage text = vm.createTextSendMessage("老师好", ROOM);
        vm.createMessageAddAttribute(text, "", student, new RtmInfo(),
                new Gson().fromJson("{\"room_id\":\"r1\",\"class_id\":\"c3\"}", LessonInfo.class), new ClassInfo());
        vm.sendMessage(text);
        TestBackend.idleUntil(() -> !ImServer.history(ROOM).isEmpty());
        EMMessage sent = ImServer.history(ROOM).get(0);
        assertEquals("42", sent.getFrom());
        assertEquals("老师好", ((EMTextMessageBody) sent.getBody()).getMessage());
        assertEquals("小明", ((JSONObject) sent.ext().get("user_info")).getString("name"));
        assertEquals("r1", ((JSONObject) sent.ext().get("class_info")).getString("class_room_id"));

        ImServer.postText(ROOM, "77", "我也来了", Collections.emptyMap());
        vm.doAsyncFetchHistoryMessages(ROOM, EMConversation.EMConversationType.ChatRoom, 40, "", new EMFetchMessageOption());
        TestBackend.idleUntil(() -> vm.getHistoryMessages().getValue() != null);
        List<EMMessage> history = vm.getHistoryMessages().getValue();
        assertEquals(2, history.size());
        assertTrue(history.stream().anyMatch(m -> "77".equals(m.getFrom())
                && "我也来了".equals(((EMTextMessageBody) m.getBody()).getMessage())));
    }

    // LIVE-006: HyphenateManager's mute-list check on joining.
    @Test
    public void aStudentOnTheMuteListIsToldSoOnJoining() throws Exception {
        ImServer.setMuted(ROOM, Collections.singletonList("42"), true);
        vm.joinChatRoom(ROOM, false, student);
        TestBackend.idleUntil(() -> Boolean.TRUE.equals(vm.getJoinChatRoom().getValue()));
        vm.asyncCheckIfInMuteList(ROOM);
        TestBackend.idleUntil(() -> vm.isPersonageMemberMuted().getValue() != null);
        assertEquals(Boolean.TRUE, vm.isPersonageMemberMuted().getValue());
    }
}
