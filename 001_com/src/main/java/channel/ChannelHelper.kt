package channel

import android.content.Context
import com.meituan.android.walle.WalleChannelReader

/** The distribution channel written into the APK (Walle), or [defaultChannel] without one. */
object ChannelHelper {
    @JvmStatic
    fun getChannel(context: Context, defaultChannel: String): String? =
        WalleChannelReader.getChannel(context, defaultChannel)
}
