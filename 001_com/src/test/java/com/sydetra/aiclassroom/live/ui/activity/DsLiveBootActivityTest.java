/*
 * Robolectric tests that drive the live classroom activity end to end against a local test
 * backend. Before each test a user is signed in. Each test then opens a room through
 * ClassroomManager.enterLiveRoom and waits for the view model's UI state to reach 2 (entered) or 3
 * (failed). It then checks the views, the dialogs and the requests the backend received since the
 * test began. A test that overrides a backend answer restores the plain theme-1 config, or its
 * other default, in a finally block, so later tests do not inherit it.
 */
package com.sydetra.aiclassroom.live.ui.activity;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.course2.ScreenCastHelper;
import backend.Backend;
import backend.TestBackend;
import com.tellatec.talnonor.SignedIn;

import com.sydetra.aiclassroom.R;
import com.sydetra.aiclassroom.live.bean.EnterRoomParamsBean;
import com.sydetra.aiclassroom.live.ui.dialog.ExitClassRoomDialog;
import com.sydetra.aiclassroom.live.ui.dialog.MagicCoinDialog;
import com.sydetra.aiclassroom.live.ui.dialog.MagicCoinRankDialog;
import com.sydetra.aiclassroom.live.ui.dialog.OpsShowDialog;
import com.sydetra.aiclassroom.live.ui.fragment.LiveRtcFragment;
import com.sydetra.aiclassroom.live.enums.DefinitionState;
import com.sydetra.aiclassroom.live.manager.LineDefinitionManager;
import com.sydetra.aiclassroom.live.ui.view.MessageHatView;
import com.sydetra.aiclassroom.live.ui.view.VideoPlayerLayout;
import com.sydetra.aiclassroom.live.vm.CoursewareViewModel;
import com.sydetra.aiclassroom.live.ui.dialog.SelectRoleDialog;
import com.sydetra.aiclassroom.live.ui.dialog.SelectSeatDialog;
import com.sydetra.aiclassroom.manager.ClassroomManager;
import com.sydetra.aiclassroom.skin.SkinManager;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import android.view.SurfaceView;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.Constants;
import io.agora.rtc2.RtcConnection;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;
import io.agora.rtc2.RtcEngineEx;

import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kotlin.Unit;

import app.core.AppHolder;
import app.kvstore.KeyValueStore;
import im.zego.digitalmobile.bean.ResourceConfig;

import com.tellatec.banxue.InitManager;

import norrevan.dialog.TvPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** CLASSROOM-002/003/020/025/026/027/028/029/030/044/046/049/052: the room opened by ClassroomManager.enterLiveRoom enters with its ids, loads the theme's skin, asks before leaving, and leaves with user_out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DsLiveBootActivityTest {

    /**
     * The application context; skin, courseware and digital-human files are created under its
     * directories.
     */
    private Application app;
    private Backend backend;
    /**
     * Size of the backend's received-request list when this test signed in; since() skips
     * everything before this index.
     */
    private int from;

    /**
     * Runs before every test: it starts a backend with its providers, initialises the classroom
     * manager and logs in as uid 1001 with the session the backend's accounts hand out for that
     * phone number.
     */
    @Before
    public void signIn() throws Exception {
        backend = TestBackend.startWithProviders();
        // Captured right after the backend starts, so requests made by sign-in and later steps
        // count, but earlier tests' requests do not.
        from = backend.received().size();
        app = RuntimeEnvironment.getApplication();
        ClassroomManager manager = ClassroomManager.Companion.getInstance();
        manager.init(app, false, option -> Unit.INSTANCE);
        manager.login("1001", backend.accounts().signIn("13800000000"));
    }


    /**
     * Default ids: later assertions read 11 as the room and classroom id, 13 as the subclass id
     * and 14 as the schedule class id.
     */
    private ActivityController<DsLiveBootActivity> enter() {
        return enter(new EnterRoomParamsBean(11, 12, 13, 14));
    }

    /**
     * enterLiveRoom only starts an activity; Robolectric records that intent, and
     * getNextStartedActivity pops it so the built activity gets the same extras before setup runs
     * create, start and resume.
     */
    private ActivityController<DsLiveBootActivity> enter(EnterRoomParamsBean ids) {
        ClassroomManager.Companion.getInstance().enterLiveRoom(app, ids);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(DsLiveBootActivity.class, intent).setup();
    }

    /**
     * Returns 0 while the UI state has no value yet, so the polling loops never dereference null
     * before the first state arrives.
     */
    private static int state(DsLiveBootActivity room) {
        return room.getViewModel().getUiState().getValue() == null ? 0 : room.getViewModel().getUiState().getValue().getState();
    }

    /** The latest request to path since this test began (an earlier test in the JVM may have hit it too). */
    private Backend.Received since(String path) {
        // Returns null when the path was not requested since this test began, which is what the
        // "!= null" waits poll for.
        return SignedIn.since(backend, from, path);
    }

    // CLASSROOM-002: the room entered and left; CLASSROOM-021: the enter-room loading view reaches success; CLASSROOM-030: the exit confirm; CLASSROOM-046: the log key
    // COMMON-054: the room's repositories reach the classroom backend through ClassroomApiClient
    @Test
    public void theRoomIsEnteredWithItsIdsAndLeftWithUserOut() throws Exception {
        // Kept apart from from because the signature check below scans every request after this
        // point, not only the latest one.
        int before = backend.received().size();
        ActivityController<DsLiveBootActivity> controller = enter(new EnterRoomParamsBean(21, 22, 23, 24));
        DsLiveBootActivity room = controller.get();
        // Entering is asynchronous; state 2 is reached only after the enter and config calls
        // answer.
        TestBackend.idleUntil(() -> state(room) == 2);
        assertEquals(2, state(room));
        // The enter call carries the room id in its JSON body, while the config call below carries
        // it as a query parameter; both take the first id, 21.
        assertTrue(since("/live/v1/classroom/enter").body.contains("\"room_id\":21"));
        assertEquals("21", since("/class/v1/classroom/config").params.get("room_id"));
        // The room asked for, with the signed-in user's student (1001 is 13800000000's uid).
        assertEquals(24, room.getViewModel().getLiveBaseData().getClassInfo().getScheduleClassId());
        assertEquals(1001, room.getViewModel().getLiveBaseData().getUserInfo().getStudentId());
        // The user_in event is posted after entering, so it is awaited before its body is read.
        TestBackend.idleUntil(() -> since("/live/v1/classroom/event") != null);
        assertTrue(since("/live/v1/classroom/event").body.contains("user_in"));
        // The room's logs wait for a CLS key, which is asked for (CLASSROOM-046).
        TestBackend.idleUntil(() -> backend.received().stream().skip(before).anyMatch(r -> r.path.equals("/live/v1/tencent/getSignature")
                && "4".equals(r.params.get("purpose"))));

        // Back shows the exit confirmation instead of finishing; the main looper must idle so the
        // dialog's fragment transaction commits before it is looked up by class name.
        room.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        ExitClassRoomDialog exit = (ExitClassRoomDialog) room.getSupportFragmentManager()
                .findFragmentByTag(ExitClassRoomDialog.class.getName());
        View dialog = exit.requireView();
        assertEquals("确定离开教室？", ((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString());
        // Until the confirm button is clicked the activity stays alive; only that click sets it
        // finishing.
        assertFalse(room.isFinishing());
        dialog.findViewById(R.id.exit_class_room_confirm).performClick();
        assertTrue(room.isFinishing());
        // Driving the lifecycle to destroy comes before waiting for user_out, which is awaited
        // only after the room is torn down.
        controller.pause().stop().destroy();
        // since returns the latest event request, so its body switches from user_in to user_out
        // once the leave event is sent.
        TestBackend.idleUntil(() -> since("/live/v1/classroom/event").body.contains("user_out"));
        assertTrue(since("/live/v1/classroom/event").body.contains("user_out"));
    }

    // CLASSROOM-052: the theme's skin; CLASSROOM-021: the loading view's failure and retry
    @Test
    public void aThemeWhoseSkinIsMissingFailsAndRetryEntersOnceItIsThere() throws Exception {
        // Theme id 2 needs a skin file that does not exist yet, so entering is expected to end in
        // the failure state 3.
        backend.answer("/class/v1/classroom/config", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"theme\":{\"id\":2}}}");
        try {
            DsLiveBootActivity room = enter().get();
            TestBackend.idleUntil(() -> state(room) == 3);
            assertEquals(3, state(room));
            View retry = room.getLoadingView().findViewById(R.id.llRetry);
            assertEquals(View.VISIBLE, retry.getVisibility());

            // The skin is looked for as dsSkins/skin_math.skin under the external files directory;
            // an empty file is enough here for the retry to succeed.
            File skins = new File(app.getExternalFilesDir(null), "dsSkins");
            skins.mkdirs();
            new File(skins, "skin_math.skin").createNewFile();
            // Retry re-runs the enter flow from the loading view, which now finds the skin and
            // reaches state 2 with the math skin active.
            retry.performClick();
            TestBackend.idleUntil(() -> state(room) == 2);
            assertEquals(2, state(room));
            assertTrue(SkinManager.isMathSkin());
        } finally {
            backend.answer("/class/v1/classroom/config", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"theme\":{\"id\":1}}}");
        }
    }

    /**
     * Idles the main looper first so any pending dialog show has committed; returns null when no
     * fragment has that tag, which the absence checks rely on.
     */
    private static Fragment dialog(DsLiveBootActivity room, Class<?> type) {
        shadowOf(Looper.getMainLooper()).idle();
        return room.getSupportFragmentManager().findFragmentByTag(type.getName());
    }

    // CLASSROOM-026: SelectRoleDialog; CLASSROOM-027: SelectSeatDialog
    @Test
    public void aRoomWithRolesAndSeatsHasTheUserPickARoleThenASeat() throws Exception {
        // Roles and seats are both open, with one role and three seats: a leader seat with id 0, a
        // free seat 7 and seat 8 already taken by student 40.
        backend.answer("/class/v1/classroom/config", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"theme\":{\"id\":1},"
                + "\"config\":{\"role_open\":1,\"seat_open\":1},"
                + "\"role_list\":[{\"role_id\":5,\"role_name\":\"孙悟空\"}],"
                + "\"seat_list\":[{\"name\":\"班长\",\"is_leader\":1,\"seat_id\":0,\"user_name\":\"\",\"user_avatar\":\"\"},"
                + "{\"name\":\"一排\",\"seat_id\":7,\"user_name\":\"\",\"user_avatar\":\"\"},"
                + "{\"name\":\"二排\",\"seat_id\":8,\"is_pick\":1,\"student_id\":40,\"user_name\":\"小红\",\"user_avatar\":\"\"}]}}");
        try {
            DsLiveBootActivity room = enter().get();
            TestBackend.idleUntil(() -> state(room) == 2);
            // The role dialog comes first; the seat dialog must not show until a role is picked.
            SelectRoleDialog role = (SelectRoleDialog) dialog(room, SelectRoleDialog.class);
            assertNotNull(role);
            assertNull(dialog(room, SelectSeatDialog.class));
            // The only role is picked for the user after a short delay; confirming posts it.
            View confirm = role.requireView().findViewById(R.id.roleConfirm);
            // Confirm stays disabled until the only role has been picked automatically.
            TestBackend.idleUntil(confirm::isEnabled);
            confirm.performClick();
            TestBackend.idleUntil(() -> since("/live/v1/classroom/role/pick") != null);
            assertTrue(since("/live/v1/classroom/role/pick").body.contains("\"role_id\":5"));
            // The pick carries the default room id, 11.
            assertTrue(since("/live/v1/classroom/role/pick").body.contains("\"room_id\":11"));

            // Picking a role swaps the dialogs: the seat dialog appears and the role dialog is
            // gone.
            TestBackend.idleUntil(() -> dialog(room, SelectSeatDialog.class) != null);
            SelectSeatDialog seat = (SelectSeatDialog) dialog(room, SelectSeatDialog.class);
            assertNull(dialog(room, SelectRoleDialog.class));
            RecyclerView seats = seat.requireView().findViewById(R.id.recyclerview);
            // One adapter item for each of the three listed seats.
            TestBackend.idleUntil(() -> seats.getAdapter().getItemCount() == 3);
            // Confirming with no seat chosen sends nothing; the random seat asks the server for one (seat 0).
            seat.requireView().findViewById(R.id.seatConfirm).performClick();
            // Checked right after the click with no idling, so it holds only if confirm sends
            // nothing when no seat is selected.
            assertNull(since("/live/v1/classroom/seat/pick"));
            seat.requireView().findViewById(R.id.tvRandomChoose).performClick();
            TestBackend.idleUntil(() -> since("/live/v1/classroom/seat/pick") != null);
            assertTrue(since("/live/v1/classroom/seat/pick").body.contains("\"seat_id\":0"));
            // A successful seat pick dismisses the seat dialog.
            TestBackend.idleUntil(() -> dialog(room, SelectSeatDialog.class) == null);
        } finally {
            backend.answer("/class/v1/classroom/config", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"theme\":{\"id\":1}}}");
        }
    }

    // CLASSROOM-003: LiveRtcFragment binds the teacher's stream
    @Test
    public void theTeachersVideoShowsOnceHeJoinsTheRoomsLiveChannel() throws Exception {
        DsLiveBootActivity room = enter().get();
        TestBackend.idleUntil(() -> state(room) == 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(room.getSupportFragmentManager().findFragmentById(R.id.fl_classroom_rtc) instanceof LiveRtcFragment);
        VideoPlayerLayout player = room.findViewById(R.id.v_classroom_player);
        // No teacher has joined yet, so the player holds no video view.
        assertEquals(0, player.getPlayerContainer().getChildCount());

        // A second RTC engine in the same process stands in for the teacher; it joins channel
        // live-11 (room 11) as broadcaster uid 21, which the room's fragment sees as a remote
        // user.
        RtcEngineConfig config = new RtcEngineConfig();
        config.mAppId = "rtc-app";
        RtcEngineEx teacher = (RtcEngineEx) RtcEngine.create(config);
        ChannelMediaOptions options = new ChannelMediaOptions();
        options.clientRoleType = Constants.CLIENT_ROLE_BROADCASTER;
        RtcConnection connection = new RtcConnection("live-11", 21);
        teacher.joinChannelEx("t", connection, options, null);
        shadowOf(Looper.getMainLooper()).idle();
        // Once the remote join is handled, the fragment adds a SurfaceView to the player container
        // for the teacher's stream.
        assertTrue(player.getPlayerContainer().getChildAt(0) instanceof SurfaceView);
        assertEquals(View.VISIBLE, room.findViewById(R.id.pv_liveState_loading).getVisibility());
        // The teacher leaves so later tests start with an empty channel.
        teacher.leaveChannelEx(connection);
    }

    /** CLASSROOM-020: the definition picker under the video switches the teacher's stream, shows the choice and says so. */
    // CLASSROOM-020
    @Test
    public void theStudentPicksTheStandardDefinitionAndIsToldSo() throws Exception {
        ActivityController<DsLiveBootActivity> controller = enter();
        DsLiveBootActivity room = controller.get();
        TestBackend.idleUntil(() -> state(room) == 2);
        shadowOf(Looper.getMainLooper()).idle();
        TextView definition = room.findViewById(R.id.tv_live_bottomController_definition);
        definition.performClick();
        // The definition label opens a popup window, which Robolectric reports as the latest one
        // shown.
        PopupWindow picker = shadowOf(app).getLatestPopupWindow();
        assertTrue(picker.isShowing());
        // Choosing the low definition closes the popup and relabels the control after the main
        // looper idles.
        picker.getContentView().findViewById(R.id.btn_definition_low).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(picker.isShowing());
        assertEquals("标清", definition.getText().toString());
        ViewGroup tips = room.findViewById(R.id.fl_tip_container);
        // Tips are appended to the container, so the last child is the newest tip.
        assertEquals("已切换至标清", ((MessageHatView) tips.getChildAt(tips.getChildCount() - 1)).getBinding().tip.getText().toString());
        // The choice outlives the room (the next room joins on it): back to the default, and the room left.
        LineDefinitionManager.INSTANCE.setDefinitionState(DefinitionState.HIGH);
        controller.pause().stop().destroy();
    }

    /** CLASSROOM-049: with preload on, the room downloads the listed package, unzips it and names its folder after the courseware code, where the AI courseware looks for it. */
    // CLASSROOM-049
    // COMMON-056: classroom ZipUtils extracts the preloaded courseware
    @Test
    public void thePreloadedCoursewarePackageIsFoundByTheAiCourseware() throws Exception {
        // An in-memory zip whose only entry sits in a c83 folder; the room must rename that folder
        // to the courseware code, c-83.
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("c83/index.html"));
            out.write("<html></html>".getBytes());
        }
        // The package is served by the same backend that the list's package_url points at.
        backend.answerFile("/pkg/c83.zip", zip.toByteArray());
        backend.answer("/class/v1/classroom/config", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"theme\":{\"id\":1},\"config\":{\"courseware_preload\":1}}}");
        backend.answer("/live/v1/interaction/courseware/config/list", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"game_preload_list\":[],"
                + "\"ai_courseware_preload_list\":[{\"courseware_code\":\"c-83\",\"package_md5\":\"md5-83\",\"package_url\":\"" + backend.url() + "/pkg/c83.zip\"}]}}");
        ActivityController<DsLiveBootActivity> controller = enter();
        try {
            DsLiveBootActivity room = controller.get();
            TestBackend.idleUntil(() -> state(room) == 2);
            // A separate view model resolves the path; resolving is retried on every poll because
            // the download and unzip run in the background.
            CoursewareViewModel courseware = new CoursewareViewModel();
            TestBackend.idleUntil(() -> {
                courseware.resolveCoursewarePath("c-83", "md5-83", "index.html");
                return !courseware.getFilePath().getValue().isEmpty();
            });
            assertEquals("1001", since("/live/v1/interaction/courseware/config/list").params.get("student_id"));
            // The expected path is md5-83, then c-83, then index.html: the package lands in a
            // folder named by its md5, and the unzipped folder is renamed to the code.
            assertTrue(courseware.getFilePath().getValue(), courseware.getFilePath().getValue().endsWith("md5-83" + File.separator + "c-83" + File.separator + "index.html"));
        } finally {
            // The room is torn down and both answers restored even when the wait or assertions
            // fail.
            controller.pause().stop().destroy();
            backend.answer("/class/v1/classroom/config", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"theme\":{\"id\":1}}}");
            backend.answer("/live/v1/interaction/courseware/config/list", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"game_preload_list\":[],\"ai_courseware_preload_list\":[]}}");
        }
    }

    /**
     * With digital-human preload on, the room asks which digital humans to keep ready: one cached
     * that the list no longer names is deleted, and one whose download fails (the render info names a
     * package the backend doesn't hold) is not kept.
     */
    // CLASSROOM-050: DigitalCacheManager's diff (delete what is no longer listed, keep only what downloaded)
    // CLASSROOM-064: the vendored Zego SDK's resource delete, and its preload failing at a package that can't be had
    @Test
    public void aDigitalHumanNoLongerListedIsDeletedAndAFailedDownloadIsNotKept() throws Exception {
        // Seeds a cached digital human: the stored id set holds d-0, and folder r-0 holds a
        // config.json naming d-0.
        KeyValueStore.INSTANCE.putStringSet("DIGITAL_IDS", Set.of("d-0"));
        File cached = new File(app.getFilesDir(), "ZegoDigitalMobile" + File.separator + "r-0");
        cached.mkdirs();
        ResourceConfig.writeToFile(new File(cached, "config.json"), "d-0", "");
        backend.answer("/class/v1/classroom/config", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"theme\":{\"id\":1},\"config\":{\"digital_human_preload\":1}}}");
        // The preload list names only d-1, so d-0 must be dropped, while d-1's download fails and
        // is not added.
        backend.answer("/live/v1/interaction/digitalHuman/preload", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"list\":[\"d-1\"],"
                + "\"app_id\":7,\"token\":\"zt\",\"user_id\":\"zu\"}}");
        int before = backend.received().size();
        ActivityController<DsLiveBootActivity> controller = enter();
        try {
            // The default passed is {d-0}, so an absent key never counts as empty; the wait ends
            // only when an empty set has been stored.
            TestBackend.idleUntil(() -> KeyValueStore.INSTANCE.getStringSet("DIGITAL_IDS", Set.of("d-0")).isEmpty());
            assertTrue(KeyValueStore.INSTANCE.getStringSet("DIGITAL_IDS", Set.of("d-0")).isEmpty());
            // Deleting d-0 also removes its resource folder from disk.
            assertFalse(cached.exists());
            // Takes the first preload request after before, since several may follow entering.
            Backend.Received asked = backend.received().stream().skip(before)
                    .filter(r -> r.path.equals("/live/v1/interaction/digitalHuman/preload")).findFirst().get();
            // The classroom id is the room's first id, 11.
            assertEquals("11", asked.params.get("classroom_id"));
            assertEquals("21", asked.params.get("teacher_id"));
        } finally {
            controller.pause().stop().destroy();
            backend.answer("/class/v1/classroom/config", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"theme\":{\"id\":1}}}");
            backend.answer("/live/v1/interaction/digitalHuman/preload", "{\"code\":200,\"msg\":\"ok\",\"data\":{}}");
        }
    }

    /** CLASSROOM-044: the top navigation's cast button lists the TVs; the chosen one is told the live stream, and the cast is reported. */
    // CLASSROOM-044
    // COMMON-005, COMMON-059, COMMON-065: NorreVanDialog device picker, ScreenCastHelper and NorreVanManager cast the live
    @Test
    public void castingToATvAsksForTheLiveStreamAndReportsTheStart() throws Exception {
        // Casting is shown only when the room config has display_screen_open set.
        backend.answer("/class/v1/classroom/config", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"theme\":{\"id\":1},\"config\":{\"display_screen_open\":1}}}");
        backend.answer("/live/v1/classroom/screen/cast/config", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"screen_cast_type\":\"1\"}}");
        try {
            // The start after consent (on the app's holder, as APP sets it) hands the cast SDK the app's keys.
            AppHolder.getInstance().app = app;
            InitManager.initSdks(app);
            // A fake TV receiver added to the cast SDK so the picker has one device to list.
            LelinkServiceInfo tv = new LelinkServiceInfo("客厅电视", "tv-1", false);
            LelinkSourceSDK.getInstance().addReceiver(tv);
            DsLiveBootActivity room = enter().get();
            TestBackend.idleUntil(() -> state(room) == 2);
            shadowOf(Looper.getMainLooper()).idle();
            room.findViewById(R.id.iv_liveTopNav_norreVanBtn).performClick();
            // Picks the first listed device, the single receiver added above.
            TvPicker.pickFirst();
            // Choosing a TV asks for the live stream address of classroom 11.
            TestBackend.idleUntil(() -> since("/live/v1/classroom/stream/url") != null);
            assertEquals("11", since("/live/v1/classroom/stream/url").params.get("classroom_id"));
            TestBackend.idleUntil(() -> since("/live/v1/classroom/event").body.contains("screen_start"));
            assertTrue(since("/live/v1/classroom/event").body.contains("screen_start"));
            // The served address, decrypted (CryptoUtils2), names the room and is what the TV plays.
            TestBackend.idleUntil(() -> !ScreenCastHelper.castUrl.isEmpty());
            assertEquals("rtmp://127.0.0.1/live/classroom-11", ScreenCastHelper.castUrl);
            assertTrue(LelinkSourceSDK.getInstance().getConnectInfos().contains(tv));
            // The TV is disconnected and removed so later tests list no receivers.
            LelinkSourceSDK.getInstance().disconnect(tv);
            LelinkSourceSDK.getInstance().removeReceiver(tv);
        } finally {
            // castUrl is static, so it is cleared for later tests whether or not the assertions
            // pass.
            ScreenCastHelper.castUrl = "";
            backend.answer("/class/v1/classroom/config", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"theme\":{\"id\":1}}}");
        }
    }

    // CLASSROOM-028: MagicCoinDialog; CLASSROOM-029: MagicCoinRankDialog
    @Test
    public void theTopNavigationShowsTheUsersCoinsAndTheCoinRanking() throws Exception {
        // Turns on both the user's coin button and the coin ranking in the top navigation.
        backend.answer("/class/v1/classroom/config", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"theme\":{\"id\":1},"
                + "\"config\":{\"my_magic_coin_open\":1,\"magic_coin_rank_open\":1}}}");
        try {
            DsLiveBootActivity room = enter().get();
            TestBackend.idleUntil(() -> state(room) == 2);
            shadowOf(Looper.getMainLooper()).idle();
            // The seat button stays hidden because this config does not open seats.
            assertEquals(View.GONE, room.findViewById(R.id.iv_liveTopNav_seatBtn).getVisibility());

            room.findViewById(R.id.iv_liveTopNav_myCoinBtn).performClick();
            MagicCoinDialog coins = (MagicCoinDialog) dialog(room, MagicCoinDialog.class);
            TextView lesson = coins.requireView().findViewById(R.id.tv_magicCoin_obtainInLesson);
            // The lesson count is filled in asynchronously, so it is awaited before the total is
            // read.
            TestBackend.idleUntil(() -> "12".contentEquals(lesson.getText()));
            assertEquals("340", ((TextView) coins.requireView().findViewById(R.id.tv_magicCoin_total)).getText().toString());
            // The summary call uses the schedule class id, the fourth id, 14.
            assertEquals("14", since("/live/v1/incentive/magiccoin/summary").params.get("schedule_class_id"));

            room.findViewById(R.id.iv_liveTopNav_coinRankBtn).performClick();
            MagicCoinRankDialog rank = (MagicCoinRankDialog) dialog(room, MagicCoinRankDialog.class);
            RecyclerView list = rank.requireView().findViewById(R.id.rv_magicCoinRank_list);
            // The ranking list is loaded asynchronously; two entries are expected from the
            // backend's answer.
            TestBackend.idleUntil(() -> list.getAdapter().getItemCount() == 2);
            assertEquals("2", ((TextView) rank.requireView().findViewById(R.id.tv_magicCoinRank_myself_rank)).getText().toString());
            // The ranking call uses the subclass id, the third id, 13.
            assertEquals("13", since("/live/v1/incentive/magiccoin/rank").params.get("subclass_id"));
        } finally {
            backend.answer("/class/v1/classroom/config", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"theme\":{\"id\":1}}}");
        }
    }

    // CLASSROOM-025: OpsShowDialog
    @Test
    public void theOperationsSlotBeforeClassOpensItsPageInTheSidePanel() throws Exception {
        // The slot image points at a drawable inside the app, so showing it needs no network.
        String image = "android.resource://" + app.getPackageName() + "/" + R.drawable.ds_live_not_start;
        backend.answer("/class/v1/classroom/config", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"theme\":{\"id\":1},"
                + "\"dbj_live_ops_position_config\":{\"ops_position_img_url\":\"" + image + "\","
                + "\"ops_position_route\":\"https://ops.example/page\"}}}");
        try {
            DsLiveBootActivity room = enter().get();
            TestBackend.idleUntil(() -> state(room) == 2);
            shadowOf(Looper.getMainLooper()).idle();
            // Clicking the image in the live-state area opens the slot's page in the side panel
            // dialog.
            room.findViewById(R.id.lv_liveState_image).performClick();
            assertNotNull(dialog(room, OpsShowDialog.class));
        } finally {
            backend.answer("/class/v1/classroom/config", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"theme\":{\"id\":1}}}");
        }
    }
}
