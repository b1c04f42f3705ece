/*
 * Function object that builds a new ChatroomListenerAdapter bound to the given holder each time it
 * is invoked.
 */
package com.tellatec.livenew.im

class ChatroomListenerProvider(
    private val holder: ChatroomListenerHolder
) : () -> ChatroomListenerAdapter {
    override fun invoke(): ChatroomListenerAdapter {
        return ChatroomListenerAdapter(holder)
    }
}
