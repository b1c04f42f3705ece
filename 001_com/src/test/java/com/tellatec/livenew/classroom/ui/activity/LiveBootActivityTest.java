package com.tellatec.livenew.classroom.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppHolder;
import backend.Backend;
import backend.TestBackend;
import com.tellatec.talnonor.SignedIn;
import com.alibaba.fastjson.JSON;
import com.baijiayun.livebase.context.LPConstants;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.liveuibase.base.LiveRoomActivity;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.tellatec.banxue.InitManager;
import com.tellatec.commonservice.ScreenCastManager;
import com.tellatec.live.BJYNorreVanViewManager;
import com.tellatec.livenew.R;
import com.tellatec.livenew.classroom.ui.dialog.ExitClassRoomDialog;
import com.tellatec.livenew.classroom.ui.dialog.SelectRoleDialog;
import com.tellatec.livenew.classroom.ui.dialog.SelectSeatDialog;
import com.tellatec.livenew.classroom.ui.fragment.VideoPlayerFragment;
import com.tellatec.livenew.classroom.ui.view.FrameLayoutTipContainerView;
import com.tellatec.livenew.classroom.ui.view.LiveTopNavLayout;
import com.tellatec.livenew.classroom.ui.view.RaiseHandView;
import com.tellatec.livenew.classroom.ui.view.TipsCenterView;
import com.tellatec.livenew.classroom.ui.view.VideoPlayerLayout;
import com.tellatec.livenew.classroom.ui.view.VoiceReadingResultView;
import com.tellatec.livenew.classroom.ui.view.VoiceReadingView;
import com.tellatec.livenew.im.widget.InputKeyboardView;
import com.tellatec.livenew.util.audio.AudioEvaluationListener;
import com.tellatec.livenew.util.audio.AudioEvaluationManager;
import com.tellatec.livenew.util.audio.AudioEvaluationParams;
import com.tellatec.livenew.util.audio.AudioEvaluator;
import com.tellatec.manager.AppServiceManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import hyphenate.ImServer;

import com.tencent.cloud.soe.TAIOralController;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.Collections;

import org.json.JSONObject;
import norrevan.dialog.TvPicker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/**
 * The live classroom (LIVE-001) as the new classroom's provider opens it (/liveNew/liveService
 * enterLive, then /liveNew/liveBoot): the user picks the room's role, which the server takes; the
 * doors open over the teacher's video, the room joins its live channel through the RTC engine and
 * waits for the teacher; a student with no seat then gets the seat map; back asks before the room
 * closes, and the class's end closes it after the delay the teacher's status gives. The top bar's cast
 * option casts the room's stream to the picked TV. The teacher opening hand raising shows the hand (LIVE-004), whose raise is posted and
 * shown. The teacher switching the class to the other platform hands the room to the BJY live
 * room (ILiveService) and closes it. The room's chat (LIVE-005) joins its chat room: a classmate's
 * message shows in it, a text typed in the room's text bar reaches the chat room, and the student's
 * own message is recalled from its long-press menu; the teacher muting the class closes the chat's
 * input until the class is unmuted. The teacher's oral test (LIVE-016) is recorded, scored, submitted
 * and its recording uploaded; its result (LIVE-017) offers a retry, which brings the test back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveBootActivityTest {

    private static final String CLASSROOM = "{\"custome\":{"
            + "\"config\":{\"component_config\":{\"role_open\":\"1\",\"seat_open\":\"1\"},"
            + "\"role_list\":[{\"role_id\":\"7\",\"role_name\":\"队长\"}],"
            + "\"seat_list\":[{\"seat_id\":\"s1\",\"name\":\"1\"},{\"seat_id\":\"s2\",\"name\":\"2\"}]},"
            + "\"live_info\":{\"aid\":\"app-1\",\"token\":\"t-1\",\"channel_id\":\"lesson-7\"},"
            + "\"class_info\":{\"class_name\":\"三班\",\"teacher_id\":\"900\"},"
            + "\"rtm_info\":{\"aid\":\"app-1\",\"token\":\"rtm-t\",\"rtm_member_id\":\"42\","
            + "\"student_channel_id\":\"s-42\",\"subclass_channel_id\":\"sub-3\"}}}";

    private static final String CHAT_CLASSROOM = CLASSROOM.replace("\"role_open\":\"1\",", "").replace("\"live_info\"",
            "\"chatroom_info\":{\"chat_room_id\":\"chat-9\",\"token\":\"im-t\"},\"live_info\"");

    private ActivityController<LiveBootActivity> controller;

    @After
    public void leaveTheRoom() throws Exception {
        LiveClassroomPath.leave();
    }

    private LiveBootActivity enter(String classroom) throws Exception {
        controller = LiveClassroomPath.enter(classroom);
        return controller.get();
    }

    private static void teacherSends(String eventId, String payload) throws Exception {
        LiveClassroomPath.teacherSends(eventId, payload);
    }

    private static ExitClassRoomDialog exitDialog(LiveBootActivity room) {
        return (ExitClassRoomDialog) room.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ExitClassRoomDialog).findFirst().orElse(null);
    }

    private static Fragment tagged(LiveBootActivity room, Class<?> type) {
        shadowOf(Looper.getMainLooper()).idle();
        return room.getSupportFragmentManager().findFragmentByTag(type.getName());
    }

    // LIVE-001 entry; LIVE-010: back asks before the room closes (ExitClassRoomDialog).
    @Test
    public void theRoomFromItsRoutePicksTheRoleJoinsTheLiveChannelAndOpensTheSeatMap() throws Exception {
        LiveBootActivity room = enter(CLASSROOM);
        Backend backend = TestBackend.start();
        int from = backend.received().size();
        LiveTopNavLayout nav = room.findViewById(R.id.rl_classRoom_topNav);
        assertEquals("第一课", nav.getMBinding().tvLiveTopNavTitle.getText().toString());

        // The role comes first: the picker opens after half a second, the only role preselected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        SelectRoleDialog role = (SelectRoleDialog) tagged(room, SelectRoleDialog.class);
        assertNotNull(role);
        assertNull(room.getSupportFragmentManager().findFragmentById(R.id.fl_classRoom_video));
        View confirm = role.requireView().findViewById(R.id.roleConfirm);
        TestBackend.idleUntil(confirm::isEnabled);
        confirm.performClick();
        TestBackend.idleUntil(() -> tagged(room, SelectRoleDialog.class) == null);
        assertEquals("7", JSON.parseObject(SignedIn.since(backend, from, "/live/v1/classroom/role/pick").body).getString("role_id"));

        // Then the doors open over the teacher's video; once they are open the room joins its channel.
        Fragment video = room.getSupportFragmentManager().findFragmentById(R.id.fl_classRoom_video);
        assertTrue(video instanceof VideoPlayerFragment);
        for (int i = 0; i < 20 && tagged(room, SelectSeatDialog.class) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertEquals(View.GONE, room.findViewById(R.id.open_door_view).getVisibility());
        VideoPlayerLayout player = video.requireView().findViewById(R.id.v_classroom_player);
        TextView state = player.getLiveStateShowView().findViewById(R.id.lv_liveState_desc);
        assertEquals("老师正在来的路上，请稍安勿躁", state.getText().toString());
        assertNotNull(tagged(room, SelectSeatDialog.class));

        // Back asks before leaving; the room closes once the student confirms.
        room.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        ExitClassRoomDialog exit = exitDialog(room);
        assertFalse(room.isFinishing());
        exit.requireView().findViewById(R.id.exit_class_room_confirm).performClick();
        assertTrue(room.isFinishing());
    }

    @Test
    public void theTeacherOpensHandRaisingAndTheRaisedHandIsPostedAndShown() throws Exception {
        LiveBootActivity room = enter(CLASSROOM.replace("\"role_open\":\"1\",", ""));
        Backend backend = TestBackend.start();
        int from = backend.received().size();
        RaiseHandView hand = room.findViewById(R.id.v_classroom_raiseHand);
        assertEquals(View.GONE, hand.getVisibility());
        teacherSends("on_stage_operation", "{\"stage_type\":1,\"stage_id\":61,\"user_list\":[]}");
        assertEquals(View.VISIBLE, hand.getVisibility());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // A hand goes up at most once a stage's raise interval (30 s) after it last went down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        hand.performClick();
        TestBackend.idleUntil(() -> SignedIn.since(backend, from, "/live/v1/interaction/mic/hand/action") != null);
        JSONObject sent = new JSONObject(SignedIn.since(backend, from, "/live/v1/interaction/mic/hand/action").body);
        assertEquals("61", sent.getString("stage_id"));
        assertEquals("1", sent.getString("hand_type"));
        TestBackend.idleUntil(hand::isEnabled);
        assertEquals("已举手\n等待老师连线", ((TextView) hand.getChildAt(1)).getText().toString());
    }

    // LIVE-010: the class's end gives the forced notice, whose confirm closes the room.
    @Test
    public void theClassEndingClosesTheRoomAfterItsDelay() throws Exception {
        LiveBootActivity room = enter(CLASSROOM.replace("\"role_open\":\"1\",", ""));
        teacherSends("classroom_status", "{\"classroom_id\":11,\"status\":2,\"out_class_delay\":1}");
        assertNull(exitDialog(room));
        // The countdown polls the clock once a second on its own thread: the clock moves on while it runs.
        for (int i = 0; i < 60 && exitDialog(room) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(100);
        }
        ExitClassRoomDialog exit = exitDialog(room);
        assertEquals("本节课已结束，期待下一次见面",
                ((TextView) exit.requireView().findViewById(R.id.tvMessage)).getText().toString());
        exit.requireView().findViewById(R.id.exit_class_room_confirm).performClick();
        assertTrue(room.isFinishing());
    }

    // LIVE-028: the teacher's switch hands the room to the Baijiayun room (LiveServiceImpl, LiveClient) and closes.
    @Test
    public void aSwitchToTheOtherPlatformHandsTheRoomToTheBjyRoomAndCloses() throws Exception {
        LiveBootActivity classroom = enter(LiveClassroomPath.BJY_CLASSROOM.replace("ROLE", "0"));
        LiveRoomActivity bjy = LiveClassroomPath.switchToBjyRoom();
        assertEquals("5105", BJYNorreVanViewManager.INSTANCE.getRoomId());
        assertTrue(classroom.isFinishing());
        LiveRoom room = bjy.getRouterViewModel().getLiveRoom();
        assertEquals(5105L, room.getRoomInfo().getRoomId());
        assertEquals("小明", room.getCurrentUser().getName());
        assertEquals(LPConstants.LPUserType.Student, room.getCurrentUser().getType());
        assertEquals(3, room.getCurrentUser().getGroup());
    }

    // LIVE-001's cast: the top bar's cast option lists the TV; the picked one is given the room's stream
    // address (/live/v1/classroom/stream/url asked with live_platform, decrypted by AesDecryptor)
    @Test
    public void theCastOptionCastsTheRoomsStreamToThePickedTv() throws Exception {
        // The start after consent, on the app's holder as APP sets it, hands the cast SDK the app's keys.
        AppHolder.getInstance().app = RuntimeEnvironment.getApplication();
        InitManager.initSdks(RuntimeEnvironment.getApplication());
        LelinkServiceInfo tv = new LelinkServiceInfo("客厅电视", "tv-1", false);
        LelinkSourceSDK.getInstance().addReceiver(tv);
        try {
            LiveBootActivity room = enter(CLASSROOM.replace("\"role_open\":\"1\",", "\"display_screen_open\":\"1\",")
                    .replace("\"config\":{", "\"config\":{\"live_display_screen_config\":{\"projection_screen_type\":\"1\"},"));
            LiveTopNavLayout nav = room.findViewById(R.id.rl_classRoom_topNav);
            nav.findViewWithTag("norreVan").performClick();
            TvPicker.pickFirst();
            TestBackend.idleUntil(() -> !ScreenCastManager.ScreenCastController.getUrl().isEmpty());
            assertEquals("rtmp://127.0.0.1/live/classroom-r1", ScreenCastManager.ScreenCastController.getUrl());
            assertTrue(LelinkSourceSDK.getInstance().getConnectInfos().contains(tv));
        } finally {
            LelinkSourceSDK.getInstance().disconnect(tv);
            LelinkSourceSDK.getInstance().removeReceiver(tv);
        }
    }

    /** The chat's list row at position, as its adapter binds it. */
    private static String chatRow(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView).getText().toString();
    }

    // LIVE-005: a classmate's message, its wall and like marks; a typed text sent and recalled.
    @Test
    public void aClassmatesMessageShowsInTheChatAndATypedTextReachesTheChatRoomAndIsRecalledFromItsMenu() throws Exception {
        LiveBootActivity room = enter(CHAT_CLASSROOM);
        // Once the doors open, the chat logs in with the room's token and joins its chat room.
        TestBackend.idleUntil(() -> !EMClient.getInstance().chatManager().listeners().isEmpty());
        ImServer.postText("chat-9", "77", "我也来了", Collections.emptyMap());
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) ((ViewGroup) room.findViewById(R.id.layoutChatMessage)).getChildAt(0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("77: 我也来了", chatRow(list, 0));

        // The teacher puts the message on the wall and likes it, then takes it down again.
        String id = ImServer.history("chat-9").get(0).getMsgId();
        teacherSends("im_message_onwall", "{\"student_id\":77,\"type\":1,\"title\":\"\",\"message_id\":\"" + id
                + "\",\"message_text\":\"我也来了\"}");
        teacherSends("im_message_favor", "{\"message_id\":\"" + id + "\"}");
        assertEquals("77: 我也来了 [上墙] [赞]", chatRow(list, 0));
        teacherSends("im_message_downwall", "{\"student_id\":77,\"type\":1,\"title\":\"\",\"message_id\":\"" + id
                + "\",\"message_text\":\"我也来了\"}");
        assertEquals("77: 我也来了 [赞]", chatRow(list, 0));

        // The chat's text bar opens the room's keyboard; what is sent there goes to the chat room.
        room.findViewById(R.id.mBottomTextView).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        InputKeyboardView input = room.findViewById(R.id.mInputKeyboardView);
        assertEquals(View.VISIBLE, input.getVisibility());
        ((EditText) input.findViewById(R.id.mImEditText)).setText("老师好");
        input.findViewById(R.id.mTvSend).performClick();
        TestBackend.idleUntil(() -> ImServer.history("chat-9").size() == 2);
        EMMessage sent = ImServer.history("chat-9").get(1);
        assertEquals("42", sent.getFrom());
        assertEquals("老师好", ((EMTextMessageBody) sent.getBody()).getMessage());
        assertEquals(2, list.getAdapter().getItemCount());

        // A long press on the student's own message opens its menu; recalling it takes it from the chat room.
        RecyclerView.ViewHolder own = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(own, 1);
        own.itemView.performLongClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals("撤回", menu.getMenu().getItem(0).getTitle().toString());
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        TestBackend.idleUntil(() -> chatRow(list, 1).equals("我 撤回了一条消息"));
        assertEquals(1, ImServer.history("chat-9").size());
    }

    /** Whether the room's chat panel shows a tip with this text. */
    private static boolean chatTipShows(LiveBootActivity room, String text) {
        ViewGroup panel = room.findViewById(R.id.fl_classRoom_chat);
        for (int i = 0; i < panel.getChildCount(); i++) {
            View tip = panel.getChildAt(i);
            if (tip instanceof TipsCenterView
                    && text.equals(((TextView) tip.findViewById(R.id.tvTip)).getText().toString())) return true;
        }
        return false;
    }

    private static void touch(View view, int action) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
    }

    // LIVE-005: press-to-talk in the chat: a press under a second is too short; a take that the speech
    // recognizer can't turn into text (its service can't be reached here) is not sent.
    @Test
    public void aVoiceTakeTooShortOrNotRecognizedIsNotSent() throws Exception {
        LiveBootActivity room = enter(CHAT_CLASSROOM);
        TestBackend.idleUntil(() -> !EMClient.getInstance().chatManager().listeners().isEmpty());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        room.findViewById(R.id.mBottomSwitchView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View talk = room.findViewById(R.id.mVoiceRecorderView);
        assertEquals(View.VISIBLE, talk.getVisibility());

        touch(talk, MotionEvent.ACTION_DOWN);
        touch(talk, MotionEvent.ACTION_UP);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(chatTipShows(room, "说话时间太短"));

        // A press comes at most once a second, and a take shorter than that is too short.
        Thread.sleep(1100);
        touch(talk, MotionEvent.ACTION_DOWN);
        Thread.sleep(1100);
        touch(talk, MotionEvent.ACTION_UP);
        TestBackend.idleUntil(() -> chatTipShows(room, "语音发送失败"));
        assertTrue(chatTipShows(room, "语音发送失败"));
        assertEquals(0, ImServer.history("chat-9").size());
    }

    // LIVE-005: the chat's IM token is renewed ahead of its expiry while the class is on.
    @Test
    public void theChatsTokenIsRenewedBeforeItExpiresWhileTheClassIsOn() throws Exception {
        LiveBootActivity room = enter(CHAT_CLASSROOM);
        Backend backend = TestBackend.start();
        TestBackend.idleUntil(() -> "im-t".equals(EMClient.getInstance().getAccessToken()));
        int from = backend.received().size();
        teacherSends("classroom_status", "{\"classroom_id\":11,\"status\":1}");
        ImServer.tokenWillExpire(EMClient.getInstance().getCurrentUser());
        // The backend stand-in renews a token as "<type>-token-<student>-<count>".
        TestBackend.idleUntil(() -> EMClient.getInstance().getAccessToken().startsWith("im-token-42-"));
        assertTrue(EMClient.getInstance().getAccessToken().startsWith("im-token-42-"));
        Backend.Received renew = backend.received().stream().skip(from).filter(r -> r.path.equals("/live/v1/auth/token/refresh")
                && r.body.contains("\"im\"")).findFirst().orElse(null);
        JSONObject asked = new JSONObject(renew.body);
        assertEquals("im", asked.getString("type"));
        assertEquals("42", asked.getString("student_id"));
        assertEquals("r1", asked.getString("classroom_id"));
    }

    // LIVE-005: the chat's mute states (the whole class, the student alone).
    @Test
    public void theTeacherMutingTheClassClosesTheChatsInputUntilUnmuted() throws Exception {
        LiveBootActivity room = enter(CHAT_CLASSROOM);
        TestBackend.idleUntil(() -> !EMClient.getInstance().chatManager().listeners().isEmpty());
        TextView muted = room.findViewById(R.id.mDisableSendMsgView);
        assertEquals(View.GONE, muted.getVisibility());
        teacherSends("im_mute_class", "{\"classId\":\"3\",\"directorId\":\"900\",\"type\":1}");
        assertEquals(View.VISIBLE, muted.getVisibility());
        assertEquals("全体禁言", muted.getText().toString());
        teacherSends("im_mute_class", "{\"classId\":\"3\",\"directorId\":\"900\",\"type\":0}");
        assertEquals(View.GONE, muted.getVisibility());

        // The teacher muting the student alone in the chat room closes it too, until the student is unmuted.
        ImServer.setMuted("chat-9", Collections.singletonList("42"), true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, muted.getVisibility());
        assertEquals("你已被老师禁言", muted.getText().toString());
        ImServer.setMuted("chat-9", Collections.singletonList("42"), false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, muted.getVisibility());
    }

    /** The teacher's oral test card: id, and seconds left to read. */
    private static String oralTest(int id, int seconds) {
        return "{\"live_room_id\":1,\"oral_test_id\":" + id + ",\"oral_content\":\"Good morning\","
                + "\"oral_type\":2,\"oral_score_coeff\":\"1.0\",\"status\":1,\"operator_id\":1,\"operator_type\":1,"
                + "\"start_timestamp\":0,\"end_timestamp\":" + (System.currentTimeMillis() + seconds * 1000L)
                + ",\"end_second\":" + seconds + ",\"standard_oral_url\":\"\",\"standard_oral_second\":3,"
                + "\"soe_auth\":{\"app_id\":\"1\",\"token\":\"t\",\"tmp_secret_id\":\"i\",\"tmp_secret_key\":\"k\"}}";
    }

    /**
     * Starts a take on the card, which the speaker is heard saying (nothing when null); the take's
     * recording gets its length (2.3 s), and the card stops it.
     */
    private static void speak(VoiceReadingView card, String heard) throws Exception {
        File dir = new File(AppServiceManager.INSTANCE.getFileProviderPath(), "audio_evaluation");
        Set<String> before = new HashSet<>(Arrays.asList(dir.list() == null ? new String[0] : dir.list()));
        View record = (View) card.findViewById(R.id.ivStatusIcon).getParent();
        record.performClick();
        TestBackend.idleUntil(() -> card.getReadingStatus() == 1);
        assertEquals(1, card.getReadingStatus());
        for (String name : dir.list()) {
            if (name.endsWith(".pcm") && !before.contains(name)) {
                ShadowMediaMetadataRetriever.addMetadata(new File(dir, name.replace(".pcm", ".wav")).getPath(),
                        MediaMetadataRetriever.METADATA_KEY_DURATION, "2300");
            }
        }
        if (heard != null) assertTrue(TAIOralController.hear(heard));
        record.performClick();
    }

    // LIVE-016: the teacher's oral test card recorded, scored and submitted;
    // LIVE-017: its result offers a retry, which a result with 3 s or less left refuses.
    @Test
    public void theTeachersOralTestIsRecordedScoredSubmittedAndItsResultOffersARetry() throws Exception {
        LiveBootActivity room = enter(CLASSROOM.replace("\"role_open\":\"1\",", ""));
        Backend backend = TestBackend.start();
        int from = backend.received().size();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        teacherSends("oral_test_launch", oralTest(5, 30));
        FrameLayoutTipContainerView tips = room.findViewById(R.id.flTipContainer);
        VoiceReadingView reading = (VoiceReadingView) tips.getChildAt(tips.getChildCount() - 1);
        // Half of "Good morning" is heard: the take scores 50.
        speak(reading, "good evening");
        TestBackend.idleUntil(() -> tips.hasChildOfClass(VoiceReadingResultView.class));

        JSONObject sent = new JSONObject(SignedIn.since(backend, from, "/live/v1/interaction/oral/submit").body);
        assertEquals("5", sent.getString("oral_test_id"));
        assertEquals(50.0, new JSONObject(sent.getString("soe_result")).getJSONObject("result").getDouble("SuggestedScore"), 0);
        assertEquals("3", sent.getString("audio_second"));
        assertNull(SignedIn.since(backend, from, "/live/v1/interaction/oral/fail/report"));
        assertFalse(tips.hasChildOfClass(VoiceReadingView.class));
        VoiceReadingResultView result = (VoiceReadingResultView) tips.getChildAt(tips.getChildCount() - 1);
        assertEquals("评测题目：Good morning", ((TextView) result.findViewById(R.id.tvTitleContent)).getText().toString());

        result.findViewById(R.id.tvRetryRecord).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(tips.hasChildOfClass(VoiceReadingResultView.class));
        assertTrue(tips.hasChildOfClass(VoiceReadingView.class));

        // The retried take's result, with 3 s or less left, refuses a further retry.
        speak((VoiceReadingView) tips.getChildAt(tips.getChildCount() - 1), "Good morning");
        TestBackend.idleUntil(() -> tips.hasChildOfClass(VoiceReadingResultView.class));
        VoiceReadingResultView last = (VoiceReadingResultView) tips.getChildAt(tips.getChildCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(28));
        last.findViewById(R.id.tvRetryRecord).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("测评已结束", ShadowToast.getTextOfLatestToast());
        assertTrue(tips.hasChildOfClass(VoiceReadingResultView.class));
        assertFalse(tips.hasChildOfClass(VoiceReadingView.class));
    }

    private static long submits(Backend backend) {
        return backend.received().stream().filter(r -> r.path.equals("/live/v1/interaction/oral/submit")).count();
    }

    // LIVE-016: a take with no score is not submitted and, with time left, the card stays for another try;
    // with no answer at all (weak network) the card gives up 30 s after the stop and, its time over, closes.
    @Test
    public void anOralTakeWithNoScoreOrNoAnswerFailsAndIsNotSubmitted() throws Exception {
        LiveBootActivity room = enter(CLASSROOM.replace("\"role_open\":\"1\",", ""));
        Backend backend = TestBackend.start();
        long before = submits(backend);
        AudioEvaluationManager evaluation = AudioEvaluationManager.Companion.getInstance();
        AudioEvaluator sdk = evaluation.getDelegate();
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
            FrameLayoutTipContainerView tips = room.findViewById(R.id.flTipContainer);
            // Nothing heard, so no score: the take is not submitted, and with time left the card asks for another try.
            teacherSends("oral_test_launch", oralTest(5, 10));
            VoiceReadingView reading = (VoiceReadingView) tips.getChildAt(tips.getChildCount() - 1);
            speak(reading, null);
            TestBackend.idleUntil(() -> reading.getReadingStatus() == 0);
            assertEquals("测评失败，请重新测评", ShadowToast.getTextOfLatestToast());
            assertEquals(0, reading.getReadingStatus());
            assertTrue(tips.hasChildOfClass(VoiceReadingView.class));

            // The evaluation stand-in always answers; a weak network that never does is an evaluator that never
            // answers: 30 s after the stop the card gives up and, its time over, closes.
            evaluation.setDelegate(new AudioEvaluator() {
                @Override public void start(AudioEvaluationParams params, AudioEvaluationListener l) { l.onStart(); }
                @Override public void stop() {}
                @Override public void release() {}
            });
            View record = (View) reading.findViewById(R.id.ivStatusIcon).getParent();
            record.performClick();
            record.performClick();
            assertEquals(2, reading.getReadingStatus());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
            assertEquals("测评失败", ShadowToast.getTextOfLatestToast());
            assertFalse(tips.hasChildOfClass(VoiceReadingView.class));
            assertEquals(before, submits(backend));
        } finally {
            evaluation.setDelegate(sdk);
        }
    }
}
