package com.sydetra.aiclassroom.live.im;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;
import backend.TestBackend;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.hyphenate.chat.EMClient;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMRecallMessageInfo;
import com.hyphenate.chat.EMTextMessageBody;
import com.sydetra.aiclassroom.R;
import com.sydetra.aiclassroom.live.bean.EnterRoomParamsBean;
import com.sydetra.aiclassroom.live.ui.activity.DsLiveBootActivity;
import com.sydetra.aiclassroom.manager.ClassroomManager;

import app.im.cache.ImUserCache;

import com.google.gson.Gson;

import hyphenate.ImServer;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.PublishOptions;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmConfig;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.junit.After;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** CLASSROOM-004: the room's chat beside the video logs in to IM, joins the room's chat room, shows what classmates say and sends what the user types. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveImFragmentTest {

    private static final ResultCallback<Void> IGNORE = new ResultCallback<Void>() {
        @Override public void onSuccess(Void responseInfo) {}
        @Override public void onFailure(ErrorInfo errorInfo) {}
    };

    private Application app;
    private ActivityController<DsLiveBootActivity> controller;

    @Before
    public void signIn() throws Exception {
        Backend backend = TestBackend.startWithProviders();
        app = RuntimeEnvironment.getApplication();
        ImServer.reset();
        // The chat's send interval runs from the last send of the process (one per test here).
        ImUserCache.INSTANCE.setLastRefreshTime(0);
        ClassroomManager manager = ClassroomManager.Companion.getInstance();
        manager.init(app, false, option -> Unit.INSTANCE);
        manager.login("1001", backend.accounts().signIn("13800000000"));
    }

    @After
    public void leaveIm() {
        if (controller != null) controller.pause().stop().destroy();
        ImServer.reset();
    }

    private DsLiveBootActivity enter() throws Exception {
        ClassroomManager.Companion.getInstance().enterLiveRoom(app, new EnterRoomParamsBean(11, 12, 13, 14));
        Intent intent = shadowOf(app).getNextStartedActivity();
        controller = Robolectric.buildActivity(DsLiveBootActivity.class, intent).setup();
        DsLiveBootActivity room = controller.get();
        TestBackend.idleUntil(() -> EMClient.getInstance().chatroomManager().isJoined("cr-11"));
        return room;
    }

    /** The texts of the chat rows on screen, in order. */
    private static List<String> rows(DsLiveBootActivity room) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = room.findViewById(R.id.message_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 800);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.tv_userid);
            TextView content = row.findViewById(R.id.tv_chatcontent);
            if (content != null) texts.add(name.getText() + ": " + content.getText());
        }
        return texts;
    }

    // COMMON-057: live IM chat adapter and ImUserCache
    @Test
    public void aClassmatesMessageShowsWithTheirNameAndTheUsersTextGoesToTheChatRoom() throws Exception {
        DsLiveBootActivity room = enter();
        assertEquals("1001", EMClient.getInstance().getCurrentUser());

        ImServer.postText("cr-11", "32", "老师好", Collections.<String, Object>singletonMap("user_info", "{\"name\":\"小红\"}"));
        assertEquals(Collections.singletonList("小红: 老师好"), rows(room));

        room.findViewById(R.id.mBottomTextView).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        View keyboard = room.findViewById(R.id.mInputKeyboardView);
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        ((EditText) keyboard.findViewById(R.id.mImEditText)).setText("我会了");
        keyboard.findViewById(R.id.mTvSend).performClick();
        TestBackend.idleUntil(() -> ImServer.history("cr-11").size() == 2);

        EMMessage sent = ImServer.history("cr-11").get(1);
        assertEquals("1001", sent.getFrom());
        assertEquals("我会了", ((EMTextMessageBody) sent.getBody()).getMessage());
        assertTrue(sent.ext().get("user_info").toString().contains("\"name\":\"小禾\""));
        assertEquals(View.GONE, keyboard.getVisibility());
        assertEquals("小禾: 我会了", rows(room).get(1));
    }

    @Test
    public void pullingTheListDownShowsWhatWasSaidBeforeTheUserCameIn() throws Exception {
        ImServer.postText("cr-11", "21", "同学们好", Collections.<String, Object>singletonMap("user_info", "{\"name\":\"王老师\"}"));
        ImServer.postText("cr-11", "32", "老师好", Collections.<String, Object>singletonMap("user_info", "{\"name\":\"小红\"}"));
        DsLiveBootActivity room = enter();
        assertEquals(Collections.emptyList(), rows(room));

        SmartRefreshLayout refresh = room.findViewById(R.id.refresh_layout);
        assertTrue(refresh.autoRefresh());
        TestBackend.idleUntil(() -> !refresh.isRefreshing());
        assertEquals(java.util.Arrays.asList("王老师: 同学们好", "小红: 老师好"), rows(room));
        // Fewer than a page (40): nothing older is left, so the list stops asking.
        assertFalse(refresh.autoRefresh());
    }

    @Test
    public void theTeacherPutsAMessageOnTheWallOverRtmAndTakesItDown() throws Exception {
        DsLiveBootActivity room = enter();
        EMMessage said = ImServer.postText("cr-11", "32", "我画好了", Collections.<String, Object>singletonMap("user_info", "{\"name\":\"小红\"}"));
        rows(room);
        RtmClient teacher = RtmClient.create(new RtmConfig.Builder("rtm-app", "teacher").build());
        teacher.login("t", IGNORE);
        String payload = "{\"student_id\":32,\"type\":1,\"title\":\"\",\"message_id\":\"" + said.getMsgId() + "\",\"message_text\":\"我画好了\"}";
        teacher.publish("s-1001", "{\"event_id\":\"im_message_onwall\",\"payload\":" + new Gson().toJson(payload) + "}", new PublishOptions(), IGNORE);
        rows(room);
        View row = ((RecyclerView) room.findViewById(R.id.message_list)).getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.mIvWallTop).getVisibility());

        teacher.publish("s-1001", "{\"event_id\":\"im_message_downwall\",\"payload\":" + new Gson().toJson(payload) + "}", new PublishOptions(), IGNORE);
        rows(room);
        row = ((RecyclerView) room.findViewById(R.id.message_list)).getChildAt(0);
        assertEquals(View.GONE, row.findViewById(R.id.mIvWallTop).getVisibility());
    }

    private static void type(DsLiveBootActivity room, String text) {
        room.findViewById(R.id.mBottomTextView).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        View keyboard = room.findViewById(R.id.mInputKeyboardView);
        ((EditText) keyboard.findViewById(R.id.mImEditText)).setText(text);
        keyboard.findViewById(R.id.mTvSend).performClick();
    }

    @Test
    public void aUserTheTeacherMutedSeesTheHintAndSendsNothingUntilUnmuted() throws Exception {
        DsLiveBootActivity room = enter();
        ImServer.setMuted("cr-11", Collections.singletonList("1001"), true);
        shadowOf(Looper.getMainLooper()).idle();
        TextView hint = room.findViewById(R.id.mDisableSendMsgView);
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals("你已被老师禁言", hint.getText().toString());
        type(room, "能听见吗");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ImServer.history("cr-11").isEmpty());

        ImServer.setMuted("cr-11", Collections.singletonList("1001"), false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, hint.getVisibility());
        type(room, "能听见吗");
        TestBackend.idleUntil(() -> ImServer.history("cr-11").size() == 1);
        assertEquals(1, ImServer.history("cr-11").size());
    }

    @Test
    public void theUsersOwnMessageIsRecalledFromItsLongPressMenu() throws Exception {
        DsLiveBootActivity room = enter();
        type(room, "发错了");
        TestBackend.idleUntil(() -> ImServer.history("cr-11").size() == 1);
        assertEquals(Collections.singletonList("小禾: 发错了"), rows(room));

        RecyclerView list = room.findViewById(R.id.message_list);
        list.getChildAt(0).findViewById(R.id.bubble).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        View content = menu.getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        RecyclerView items = content.findViewById(R.id.rv_content);
        assertEquals("撤回", ((TextView) items.getChildAt(0).findViewById(R.id.tv_pop_func)).getText().toString());
        items.getChildAt(0).performClick();
        TestBackend.idleUntil(() -> ImServer.history("cr-11").isEmpty());

        assertTrue(ImServer.history("cr-11").isEmpty());
        assertFalse(menu.isShowing());
        assertTrue(rows(room).get(0).endsWith(": 我 撤回了一条消息"));
    }

    @Test
    public void eachRecallOfOneBatchLeavesItsNotice() throws Exception {
        DsLiveBootActivity room = enter();
        type(room, "发错了");
        TestBackend.idleUntil(() -> ImServer.history("cr-11").size() == 1);
        EMMessage mine = ImServer.history("cr-11").get(0);
        EMMessage theirs = ImServer.postText("cr-11", "32", "我也发错了", Collections.<String, Object>singletonMap("user_info", "{\"name\":\"小红\"}"));
        assertEquals(2, rows(room).size());

        List<EMRecallMessageInfo> batch = new ArrayList<>();
        for (EMMessage m : Arrays.asList(mine, theirs)) {
            EMRecallMessageInfo info = new EMRecallMessageInfo(m.getFrom(), m.getMsgId(), null);
            info.setRecallMessage(m);
            batch.add(info);
        }
        for (EMMessageListener l : EMClient.getInstance().chatManager().listeners()) l.onMessageRecalledWithExt(batch);
        List<String> texts = rows(room);
        assertTrue(texts.get(0), texts.get(0).endsWith(": 我 撤回了一条消息"));
        assertTrue(texts.get(1), texts.get(1).endsWith(": 小红 撤回了一条消息"));
    }
}
