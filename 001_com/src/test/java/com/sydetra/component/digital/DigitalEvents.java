/*
 * Records each callback of the digital-human interface as one short text line in events, in
 * arrival order, so a test can compare a whole session with a single list equality. Codes, round
 * numbers, ids, status values and enum names go into each line, and most message strings are
 * dropped. onMessageList also keeps the list it was given in messages.
 */
package com.sydetra.component.digital;

import com.sydetra.component.digital.bean.AudioChatMessage;
import com.sydetra.component.digital.bean.DigitalNetworkQualityInfo;
import com.sydetra.component.digital.enums.DigitalNetworkQualityLevel;
import com.sydetra.component.digital.enums.RoomUpdateType;
import com.sydetra.component.digital.interfaces.IOneByOneDigital;

import java.util.ArrayList;
import java.util.List;

/** Writes down what a digital-human client reports, one line an event (sound levels left out). */
public class DigitalEvents implements IOneByOneDigital {
    /**
     * Every callback except the two sound-level ones appends here. The field is final, so a test
     * can hold the reference while the list fills.
     */
    public final List<String> events = new ArrayList<>();
    /**
     * Starts empty, so size checks work before any subtitle list arrives.
     */
    public List<AudioChatMessage> messages = new ArrayList<>();

    /**
     * Keeps the caller's list itself rather than adding to it, so messages holds only the latest
     * list. The size written to the event is taken at the time of the call.
     */
    @Override public void onMessageList(List<AudioChatMessage> list) { messages = list; events.add("messages " + list.size()); }
    @Override public void soundLevelTooLow() { events.add("too low"); }
    @Override public void loginRoomSuccess() { events.add("login"); }
    @Override public void loginRoomFail(int code, String msg) { events.add("login failed " + code); }
    @Override public void digitalHumanSuccess() { events.add("human"); }
    @Override public void digitalHumanFail(int code, String msg) { events.add("human failed " + code); }
    /**
     * The whole JSON is kept so that a test can search it for the spoken text.
     */
    @Override public void llmOrders(long round, String json) { events.add("orders " + round + " " + json); }
    @Override public void onRecvCustomCommand(String room, String id, String data) { events.add("command " + id); }
    @Override public void onPlayerRecvAudioFirstFrame() { events.add("first audio"); }
    @Override public void onPublisherCapturedVideoFirstFrame() { events.add("first video"); }
    @Override public void onRoomUserUpdate(String room, RoomUpdateType type) { events.add("user " + type); }
    @Override public void onDigitalHumanSpeakStatus(int status, String driveId) { events.add("speak " + status + " " + driveId); }
    @Override public void onSpeakingState(String room, int type) { events.add("speaking " + type); }
    @Override public void onNetworkQualityChanged(DigitalNetworkQualityLevel level, DigitalNetworkQualityInfo info) { events.add("net " + level); }
    @Override public void onCapturedSoundLevelUpdate(float level) { }
    @Override public void onRemoteSoundLevelUpdate(float level) { }
    @Override public void onRoomRuntimeError(int code, String msg) { events.add("runtime error " + code); }
}
