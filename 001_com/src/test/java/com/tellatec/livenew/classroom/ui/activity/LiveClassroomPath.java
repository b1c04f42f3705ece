package com.tellatec.livenew.classroom.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.router.Router;
import backend.TestBackend;
import com.baijiayun.liveuibase.base.LiveRoomActivity;
import com.hyphenate.chat.EMClient;
import com.tellatec.livenew.classroom.manager.RtmMessageManager;
import com.tellatec.rtc.rtm.RtmManager;
import com.tellatec.serviceinterface.interfacc.ILiveNewService;
import hyphenate.ImServer;

import io.agora.rtc2.RtcEngine;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.PublishOptions;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmConfig;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import rtcengine.RtcEngineManager;

/**
 * The way into the live classroom as the app takes it (the new classroom's provider, enterLive, then the
 * activity its route starts), the teacher's RTM events on the class's channel, and the Baijiayun room that the
 * teacher's switch of platform opens from there. Each test leaves through leave().
 */
public final class LiveClassroomPath {
    private static final ResultCallback<Void> IGNORE = new ResultCallback<Void>() {
        @Override public void onSuccess(Void responseInfo) {}
        @Override public void onFailure(ErrorInfo errorInfo) {}
    };

    /** A classroom that the teacher hands to the Baijiayun room 5105, with the student 42 of group 3 in role ROLE. */
    public static final String BJY_CLASSROOM = "{\"bjy\":{\"room_id\":\"5105\",\"sign\":\"s\",\"user_number\":\"42\","
            + "\"user_name\":\"小明\",\"user_role\":\"ROLE\",\"group_id\":\"3\"},\"custome\":{"
            + "\"rtm_info\":{\"aid\":\"app-1\",\"token\":\"rtm-t\",\"rtm_member_id\":\"42\","
            + "\"student_channel_id\":\"s-42\",\"subclass_channel_id\":\"sub-3\"}}}";

    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private LiveClassroomPath() {
    }

    /** The room as the app opens it: the provider's enterLive, then the activity its route starts. */
    public static ActivityController<LiveBootActivity> enter(String classroom) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestBackend.startSignedOut(app);
        TestBackend.pointRouterAt(app);
        // A classroom test before this one may have left its own student signed in to IM.
        if (EMClient.getInstance().isLoggedIn()) EMClient.getInstance().logout(true, new com.hyphenate.EMCallBack() {
            @Override public void onSuccess() { }
            @Override public void onError(int code, String error) { }
        });
        Router.getInstance().navigation(ILiveNewService.class).enterLive(classroom,
                "{\"student_id\":42,\"real_name\":\"小明\"}", "{\"room_id\":\"r1\",\"lesson_name\":\"第一课\"}");
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(LiveBootActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<LiveBootActivity> controller = Robolectric.buildActivity(LiveBootActivity.class, intent).setup();
        opened.add(controller);
        return controller;
    }

    /** The teacher's RTM event on the class's channel, as the room's RtmObserver receives it. */
    public static void teacherSends(String eventId, String payload) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        RtmClient teacher = RtmClient.create(new RtmConfig.Builder("app-1", "teacher").build());
        teacher.login("t", IGNORE);
        teacher.publish("sub-3", new JSONObject().put("event_id", eventId).put("payload", payload).toString(),
                new PublishOptions(), IGNORE);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The Baijiayun room that the teacher's switch to platform 1 opens from the classroom (LiveServiceImpl,
     * LiveClient, the SDK's room entry), for a user of the given role ("1" teacher, "0" student).
     */
    public static LiveRoomActivity openBjyRoom(String role) throws Exception {
        enter(BJY_CLASSROOM.replace("ROLE", role));
        return switchToBjyRoom();
    }

    /** The teacher's switch to platform 1 in the entered classroom, and the Baijiayun room it opens. */
    public static LiveRoomActivity switchToBjyRoom() throws Exception {
        teacherSends("switch_platform", "{\"platform\":\"1\"}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LiveRoomActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<LiveRoomActivity> room = Robolectric.buildActivity(LiveRoomActivity.class, intent).setup();
        opened.add(room);
        return room.get();
    }

    /** Closes what the test opened and releases the RTC, RTM and IM sessions. */
    public static void leave() throws Exception {
        for (ActivityController<?> controller : opened) {
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        opened.clear();
        RtmManager.Companion.getInstance().release();
        RtmMessageManager.Companion.getInstance().reset();
        RtcEngineManager.instance.destroy();
        RtcEngine.destroy();
        TestBackend.idleUntil(() -> !EMClient.getInstance().isLoggedIn());
        ImServer.reset();
    }
}
