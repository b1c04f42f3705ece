// Stand-in for Walle's channel reader: the channel is written into a signed APK's signing block,
// and a build here has none, so the default channel is returned.
package com.meituan.android.walle

import android.content.Context

object WalleChannelReader {
    @JvmStatic
    fun getChannel(context: Context, defaultChannel: String): String? = defaultChannel
}
