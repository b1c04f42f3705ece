/*
 * Mutable holder pairing an event id with its data, both empty by default.
 */
package com.sydetra.component.digital.bean

class CustomCommand {
    var eventId: String = ""    // 事件ID

    var eventData: String = ""  // 事件数据

}
