package com.sydetra.aiclassroom.live.im.enums

/**
 * get history message from local or server
 *
 */
enum class ChatUIKitLoadDataType {
    /**
     * LOCAL reads history stored on the device, while ROAM fetches it from the server.
     */
    LOCAL,
    ROAM,
    SEARCH,
    THREAD;
}
