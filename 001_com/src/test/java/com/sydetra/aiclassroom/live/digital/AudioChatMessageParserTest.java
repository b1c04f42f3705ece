package com.sydetra.aiclassroom.live.digital;

import com.sydetra.component.digital.bean.AudioChatMessage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The digital human's subtitle stream: ASR updates by sequence, LLM pieces merged, orders reported once. */
@RunWith(RobolectricTestRunner.class)
public class AudioChatMessageParserTest {

    private final List<String> instructions = new ArrayList<>();
    private List<AudioChatMessage> messages = new ArrayList<>();
    private final AudioChatMessageParser parser = new AudioChatMessageParser();

    {
        parser.setListener(new AudioChatMessageParser.MessageListener() {
            @Override public void onMessagesUpdated(ArrayList<AudioChatMessage> list) { messages = new ArrayList<>(list); }
            @Override public void onInstruction(long round, String json) { instructions.add(round + " " + json); }
        });
    }

    private static String channel(JSONObject content) throws JSONException {
        return new JSONObject().put("method", "liveroom.room.on_recive_room_channel_message")
                .put("params", new JSONObject().put("msg_content", content.toString())).toString();
    }

    private void send(int cmd, long round, long seq, String messageId, String text, String protocol) throws JSONException {
        JSONObject content = new JSONObject().put("Cmd", cmd).put("Round", round).put("SeqId", seq)
                .put("Data", new JSONObject().put("MessageId", messageId).put("Text", text));
        parser.handleChannelMessage(channel(content), protocol, "「", "」", List.of("OK. "));
    }

    @Test
    public void asrUpdatesBySequenceAndLlmPiecesMergeIntoOneOrder() throws JSONException {
        send(3, 5, 1, "a1", "hel", "v2");
        send(3, 5, 2, "a1", "hello", "v2");
        send(3, 5, 2, "a1", "stale", "v2");
        send(4, 5, 3, "m1", "OK. Say 「ap", "v2");
        send(4, 5, 4, "m1", "ple」", "v2");
        send(4, 5, 5, "m1", " again", "v2");

        assertEquals(2, messages.size());
        assertEquals("hello", messages.get(0).getData().getText());
        assertEquals("OK. Say 「apple」 again", messages.get(1).getData().getText());
        assertEquals(1, instructions.size());
        JSONObject order = new JSONObject(instructions.get(0).substring(2));
        assertEquals("Say 「apple」", order.getString("data"));
        assertEquals(5, order.getLong("round"));
    }

    @Test
    public void v1ReportsOnlyMetadataCommands() throws JSONException {
        JSONObject meta = new JSONObject().put("Cmd", 102).put("Round", 7).put("Data", new JSONObject().put("action", "next"));
        parser.handleChannelMessage(channel(meta), "v1", "「", "」", List.of());
        send(3, 7, 1, "a1", "ignored", "v1");
        parser.handleChannelMessage("{\"method\":\"other\"}", "v1", "「", "」", List.of());

        assertEquals(1, instructions.size());
        JSONObject order = new JSONObject(instructions.get(0).substring(2));
        assertEquals("v1", order.getString("version"));
        assertEquals("next", order.getJSONObject("data").getString("action"));
        assertEquals(0, messages.size());
    }
}
