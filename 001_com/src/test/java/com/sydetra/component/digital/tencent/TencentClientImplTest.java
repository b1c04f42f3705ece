/*
 * Drives TencentClientImpl in a Robolectric room where extra TRTC sub-clouds join as the avatar
 * and robot users, so the client's callbacks can be matched to what those members do. Each test
 * starts the client with a DigitalConfigBean and reads the recorded lines from DigitalEvents. The
 * robot reaches the client only through custom command messages carrying JSON, which the client
 * turns into command, subtitle-list, order and speaking callbacks. After each test, every member
 * leaves, the client stops and the shared TRTC instance is destroyed, so the next test begins with
 * a fresh cloud.
 */
package com.sydetra.component.digital.tencent;

import android.app.Application;
import android.widget.FrameLayout;

import com.sydetra.component.digital.DigitalEvents;
import com.sydetra.component.digital.bean.DigitalConfigBean;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Tencent digital human over the TRTC stand-in: the avatar and the AI robot play the other members. */
@RunWith(RobolectricTestRunner.class)
public class TencentClientImplTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final DigitalEvents events = new DigitalEvents();
    private final TencentClientImpl client = new TencentClientImpl();
    /**
     * Every cloud made by member() is kept here so that stop() can take each one out of the room.
     */
    private final List<TRTCCloud> members = new ArrayList<>();

    @After
    public void stop() {
        // Members are sub-clouds of the shared instance, so they leave before that instance is
        // destroyed.
        for (TRTCCloud member : members) member.exitRoom();
        client.stopDigital();
        TRTCCloud.destroySharedInstance();
    }

    private TRTCCloud member(String userId) {
        // A sub-cloud gives each member its own user id in the same room the client joins, which
        // is "room-1" in every config here.
        TRTCCloud cloud = TRTCCloud.sharedInstance(app).createSubCloud();
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.userId = userId;
        params.strRoomId = "room-1";
        cloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
        members.add(cloud);
        return cloud;
    }

    private static void send(TRTCCloud robot, String json) {
        // Sends with command id 1 and the reliable and ordered flags set. The client reports each
        // message as "command cmd_1" first and then as the JSON's type.
        robot.sendCustomCmdMsg(1, json.getBytes(StandardCharsets.UTF_8), true, true);
    }

    private DigitalConfigBean cloudConfig() {
        // App id 1400000001 and signature "sig" pass the checks that the refusal test trips. The
        // avatar and robot user ids must match the ids passed to member().
        return new DigitalConfigBean(1400000001L, "stu-1", "sig", "room-1").useTencentCloudRender("avatar-1", "robot-1");
    }

    // CLASSROOM-058: the Tencent client
    @Test
    public void cloudSessionShowsTheAvatarAndJoinsTheRobotsSubtitles() {
        FrameLayout container = new FrameLayout(app);
        DigitalConfigBean config = cloudConfig();
        // With remote render on, a container is required; without one, start is refused with
        // -50004, as the next test shows.
        config.getRenderConfig().setAttachRemoteRender(true);
        config.getRenderConfig().setDigitalContainerView(container);
        client.startDigital(app, config, events);

        // The avatar publishing video is what yields "user ADD" followed by "human".
        member("avatar-1").startLocalPreview(true, null);
        TRTCCloud robot = member("robot-1");
        robot.startLocalAudio(1);
        // Two pieces of round 3. Each gives a one-item list, because the end piece replaces the
        // partial one, and only the end piece adds an orders line.
        send(robot, "{\"type\":\"10000\",\"sender\":\"robot-1\",\"payload\":{\"text\":\"Hel\",\"roundid\":\"3\",\"end\":false}}");
        send(robot, "{\"type\":\"10000\",\"sender\":\"robot-1\",\"payload\":{\"text\":\"Hello\",\"roundid\":\"3\",\"end\":true}}");
        // Type 10001 carries the speaking state, which comes out as "speaking 2".
        send(robot, "{\"type\":\"10001\",\"sender\":\"robot-1\",\"payload\":{\"state\":2}}");
        // The robot leaving makes "user DELETE" the last event.
        robot.exitRoom();

        assertTrue(container.getChildAt(0) instanceof TXCloudVideoView);
        List<String> e = events.events;
        assertEquals(List.of("login", "user ADD", "human", "user ADD", "first audio",
                "command cmd_1", "command 10000", "messages 1",
                "command cmd_1", "command 10000", "messages 1"), e.subList(0, 11));
        assertTrue(e.get(11), e.get(11).startsWith("orders 3 ") && e.get(11).contains("\"Hello\""));
        assertEquals(List.of("command cmd_1", "command 10001", "speaking 2", "user DELETE"), e.subList(12, e.size()));
        assertEquals(1, events.messages.size());
        assertEquals("Hello", events.messages.get(0).getData().getText());
    }

    @Test
    public void badSettingsAreRefusedBeforeAnythingStarts() {
        // Each start is refused before entering a room. An empty avatar id, app id 0 and an empty
        // signature each give "login failed -50002". Remote render with no container gives "human
        // failed -50004". A local render with an empty key also gives -50002.
        client.startDigital(app, new DigitalConfigBean(1400000001L, "stu-1", "sig", "room-1").useTencentCloudRender("", "robot-1"), events);
        client.startDigital(app, new DigitalConfigBean(0L, "stu-1", "sig", "room-1").useTencentCloudRender("avatar-1", "robot-1"), events);
        client.startDigital(app, new DigitalConfigBean(1400000001L, "stu-1", "", "room-1").useTencentCloudRender("avatar-1", "robot-1"), events);
        DigitalConfigBean noContainer = cloudConfig();
        noContainer.getRenderConfig().setAttachRemoteRender(true);
        client.startDigital(app, noContainer, events);
        client.startDigital(app, new DigitalConfigBean(0L, "", "", "").useTencentLocalRender("vh-app", "", "/m/human", "/m/common", "robot-1", true), events);

        assertEquals(List.of("login failed -50002", "login failed -50002", "login failed -50002",
                "human failed -50004", "login failed -50002"), events.events);
    }

    // CLASSROOM-065: a local render whose 2D avatar fails its init is refused as a local init error
    @Test
    public void aLocalRenderWhoseAvatarFailsItsInitIsALocalInitError() {
        FrameLayout container = new FrameLayout(app);
        // Unlike the refused local config above, this one sets the key, so start reaches the 2D
        // avatar init. When that init fails, it is reported with no login line before it.
        DigitalConfigBean config = new DigitalConfigBean(0L, "", "", "")
                .useTencentLocalRender("vh-app", "vh-key", "/m/human", "/m/common", "robot-1", true);
        config.getRenderConfig().setAttachRemoteRender(true);
        config.getRenderConfig().setDigitalContainerView(container);
        client.startDigital(app, config, events);

        assertEquals(List.of("human failed " + TencentErrorCode.ERROR_LOCAL_INIT), events.events);
    }
}
