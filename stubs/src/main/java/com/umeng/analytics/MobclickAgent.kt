// Stand-in for the Umeng analytics SDK (reports go to its vendor's servers): events are kept in
// memory, newest last.
package com.umeng.analytics

import android.content.Context

object MobclickAgent {
    @JvmStatic
    val events = mutableListOf<Pair<String, Map<String, Any?>>>()

    @JvmStatic
    fun onEventObject(context: Context?, eventId: String, params: Map<String, Any?>?) {
        events.add(eventId to (params ?: emptyMap()))
    }
}
