/*
 * Mutable request body; interaction_id and finish_status default to 0, record_task_id to empty.
 */
package com.tellatec.talnonor.telteRex.bean

class AudioEndRequestBean {
    var interaction_id: Int = 0
    var finish_status: Int = 0  //录音终止状态
    var record_task_id = ""
}
