package com.hyphenate;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessagePinInfo;
import com.hyphenate.chat.EMMessageReactionChange;
import com.hyphenate.chat.EMRecallMessageInfo;

import java.util.List;

/** Stand-in for the Hyphenate IM message listener: every event defaults to nothing. */
public interface EMMessageListener {

    /**
     * This method is abstract in the Hyphenate SDK, so implementers must write it there; here it
     * defaults to nothing.
     */
    default void onMessageReceived(List<EMMessage> messages) {}

    default void onCmdMessageReceived(List<EMMessage> messages) {}

    default void onMessageRead(List<EMMessage> messages) {}

    default void onMessageDelivered(List<EMMessage> messages) {}

    default void onMessageRecalledWithExt(List<EMRecallMessageInfo> recallMessageInfo) {}

    default void onMessageChanged(EMMessage message, Object change) {}

    default void onReactionChanged(List<EMMessageReactionChange> messageReactionChangeList) {}

    default void onMessageContentChanged(EMMessage messageModified, String operatorId, long operationTime) {}

    default void onMessagePinChanged(String messageId, String conversationId, EMMessagePinInfo.PinOperation pinOperation, EMMessagePinInfo pinInfo) {}
}
