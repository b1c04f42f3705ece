// Stand-in for Meituan Walle's channel reader (not served from Maven Central). A build made here
// carries no Walle channel block in its APK signature, so the default channel is returned.
package com.meituan.android.walle

import android.content.Context

object WalleChannelReader {
    @JvmStatic
    fun getChannel(context: Context, defaultChannel: String): String? = defaultChannel
}
