/*
 * Hands the message list to the delegate by reference, so either side's later changes affect one
 * list.
 */
package com.sydetra.busi.digital.impl

import app.digital2.OneByOneDigitalCallback
import com.sydetra.component.digital.bean.AudioChatMessage
import kotlinx.coroutines.CoroutineScope

fun CoroutineScope.onMessageList(delegate: OneByOneDigitalCallback,
                                 messagesList: MutableList<AudioChatMessage>){
    delegate.onMessageList(messagesList)
}
