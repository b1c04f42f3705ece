/*
 * Options for fetchHistoryMessages, where saving fetched messages locally is on by default.
 */
package com.sydetra.component.im.api

class ImFetchMessageOption() {
    /**
     *从服务端获取到消息后是否插入到本地会话中
     */
    var isSave = true
}
