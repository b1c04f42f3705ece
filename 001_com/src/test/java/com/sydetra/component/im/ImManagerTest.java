/*
 * Takes the singleton ImManager through one chat-room session against ImServer: SDK init, a
 * refused and then an accepted login, joining a room, receiving, sending, being muted and paging
 * history. Its suspend functions are called from Java by handing them the continuation from
 * runBlocking, and each result is checked as Ok or Err. Because ImManager is one shared instance,
 * the @After logout and ImServer.reset stop one test's login, room and messages from reaching the
 * next.
 */
package com.sydetra.component.im;

import com.sydetra.component.im.api.Err;
import com.sydetra.component.im.api.IMessageListener;
import com.sydetra.component.im.api.ImConversationType;
import com.sydetra.component.im.api.ImFetchMessageOption;
import com.sydetra.component.im.api.Ok;
import com.sydetra.component.im.api.Result;
import com.sydetra.component.im.bean.ImError;
import com.sydetra.component.im.bean.ImMessage;
import com.sydetra.component.im.bean.ImTextMessageBody;

import hyphenate.ImServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** ImManager over the IM stand-in: log in, join the class chat room, receive, send, muted send fails, page history. */
@RunWith(RobolectricTestRunner.class)
public class ImManagerTest {

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> T await(Function1<Continuation<Object>, Object> call) throws InterruptedException {
        // Runs the suspend call to completion on the test thread. The lambda passes runBlocking's
        // continuation as the Kotlin function's last parameter, the raw cast bridges its generic
        // type, and the result is cast unchecked to whatever type the caller assigns.
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> call.invoke((Continuation) cont));
    }

    @After
    public void logout() {
        // Both callbacks just return Unit, so the outcome of logout is ignored.
        ImManager.Companion.getInstance().logout(() -> kotlin.Unit.INSTANCE, e -> kotlin.Unit.INSTANCE);
        ImServer.reset();
    }

    // CLASSROOM-057
    @Test
    public void chatRoomMessagesFlowBothWaysAndMuteBlocksSending() throws Exception {
        ImManager im = ImManager.Companion.getInstance();
        im.initSdk(RuntimeEnvironment.getApplication(), "org#app", false);
        // An empty token comes back as Err, so the second login is the one that counts.
        assertTrue(await(c -> im.login("stu-1", "", c)) instanceof Err);
        assertTrue(await(c -> im.login("stu-1", "im-token", c)) instanceof Ok);
        Result<String, ImError> joined = await(c -> im.joinChatRoom("room-5", true, null, c));
        // A successful join yields the room id.
        assertEquals(new Ok<>("room-5"), joined);

        List<String> received = new ArrayList<>();
        im.addMessageListener(new IMessageListener() {
            @Override public void onMessageReceived(List<ImMessage> messages) {
                // The body is cast to text, which holds here because only text messages are
                // posted. Each entry is stored as sender:text.
                for (ImMessage m : messages) received.add(m.getFrom() + ":" + ((ImTextMessageBody) m.getBody()).getText());
            }
            @Override public void onCmdMessageReceived(List<ImMessage> messages) {}
            @Override public void onMessageChanged(ImMessage message, Object change) {}
            @Override public void onMessageContentChanged(ImMessage message, String operatorId, long operationTime) {}
            @Override public void onMessageDelivered(List<ImMessage> messages) {}
            @Override public void onMessageRead(List<ImMessage> messages) {}
            @Override public void onMessageRecalled(List<? extends com.hyphenate.chat.EMRecallMessageInfo> recallMessageInfo) {}
            @Override public void onReactionChanged(Object any) {}
        });
        ImServer.postText("room-5", "teacher", "上课了", null);
        // A message to another room must not reach the listener. The check runs straight after
        // posting, so delivery has happened by the time postText returns.
        ImServer.postText("room-9", "teacher", "另一个教室", null);
        assertEquals(List.of("teacher:上课了"), received);

        ImMessage mine = im.createTextSendMessage("老师好", "room-5");
        assertEquals(new Ok<>(true), await(c -> im.sendMessage(mine, c)));

        // Muting stu-1 makes checkIfInMuteList report true, and the next send comes back as Err.
        ImServer.setMuted("room-5", Collections.singletonList("stu-1"), true);
        assertEquals(new Ok<>(true), await(c -> im.checkIfInMuteList("room-5", c)));
        Object muted = await(c -> im.sendMessage(im.createTextSendMessage("还能说吗", "room-5"), c));
        assertTrue(muted instanceof Err);

        // Page size 1 with a null start gives a single message: the student's successful send, not
        // the teacher's earlier one.
        Result<List<ImMessage>, ImError> page = await(c -> im.fetchHistoryMessages("room-5", ImConversationType.ChatRoom, 1, null,
                new ImFetchMessageOption(), c));
        List<ImMessage> history = ((Ok<List<ImMessage>>) page).getValue();
        assertEquals(1, history.size());
        assertEquals("stu-1", history.get(0).getFrom());
        assertEquals("老师好", ((ImTextMessageBody) history.get(0).getBody()).getText());
    }
}
