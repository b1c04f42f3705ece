/*
 * Exercises the RtcManager singleton under Robolectric: it initialises the engine, logs in as 1001
 * and joins class-1 with a listener that logs each callback as a string. A second engine, created
 * directly through the RTC SDK, joins the same channel as a broadcaster with uid 9, mutes and
 * leaves, with the manager's own role switch to ANCHOR made in between. After the main looper is
 * drained, the logged events must appear in exactly that order.
 */
package com.sydetra.component.rtc;

import android.app.Application;
import android.os.Looper;

import com.sydetra.component.rtc.bean.ChannelParams;
import com.sydetra.component.rtc.bean.RtcConfig;
import com.sydetra.component.rtc.enums.UserRole;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.Constants;
import io.agora.rtc2.RtcConnection;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;
import io.agora.rtc2.RtcEngineEx;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** RtcManager over the RTC stand-in: the student joins, sees the teacher come, mute and go, and goes on stage. */
@RunWith(RobolectricTestRunner.class)
public class RtcManagerTest {

    private final List<String> events = new ArrayList<>();

    /**
     * The manager is a process-wide singleton, so it is released after each test to keep engine
     * and channel state out of the next one.
     */
    @After
    public void release() {
        RtcManager.Companion.getInstance().release();
    }

    // CLASSROOM-055
    @Test
    public void studentSeesTeacherEventsAndSwitchesRole() {
        Application app = RuntimeEnvironment.getApplication();
        RtcManager rtc = RtcManager.Companion.getInstance();
        RtcConfig config = new RtcConfig();
        config.setAppId("app");
        rtc.initEngine(app, config);
        // The login uid is the local uid that onJoinChannelSuccess reports, as the expected entry
        // joined class-1 1001 shows.
        rtc.login("1001");
        ChannelParams params = new ChannelParams();
        params.setChannelId("class-1");
        int joined = rtc.joinChannel(app, params, new AbsRtcEventListener() {
            @Override public void onJoinChannelSuccess(String channel, String uid) { events.add("joined " + channel + " " + uid); }
            @Override public void onRemoteUserJoinChannel(String uid) { events.add("in " + uid); }
            @Override public void onRemoteUserAudioMuted(String uid, boolean muted) { events.add("mic " + uid + " " + muted); }
            @Override public void onRemoteUserLeaveChannel(String uid, int reason) { events.add("out " + uid); }
            @Override public void onClientRoleChanged(UserRole oldRole, UserRole newRole) { events.add(oldRole + ">" + newRole); }
        });
        // A return value of 0 marks a successful join request.
        assertEquals(0, joined);

        RtcEngineConfig teacherConfig = new RtcEngineConfig();
        teacherConfig.mAppId = "app";
        // This engine plays the teacher; its connection uid 9 reaches the student's listener as
        // the string 9 in the in, mic and out events.
        RtcEngineEx teacher = (RtcEngineEx) RtcEngine.create(teacherConfig);
        ChannelMediaOptions options = new ChannelMediaOptions();
        options.clientRoleType = Constants.CLIENT_ROLE_BROADCASTER;
        RtcConnection connection = new RtcConnection("class-1", 9);
        teacher.joinChannelEx("t", connection, options, null);
        teacher.muteLocalAudioStreamEx(true, connection);
        rtc.setUserRole("class-1", "1001", UserRole.ANCHOR);
        teacher.leaveChannelEx(connection);
        // Idling the main looper runs the callbacks queued there before the list is compared.
        shadowOf(Looper.getMainLooper()).idle();

        // Role changes are logged as old>new, so AUDIENCE>ANCHOR shows that the student started as
        // audience.
        assertEquals(List.of("joined class-1 1001", "in 9", "mic 9 true", "AUDIENCE>ANCHOR", "out 9"), events);
    }
}
