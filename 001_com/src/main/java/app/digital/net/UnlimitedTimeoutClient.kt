/*
 * Network client whose OkHttp builder has no call or read time limit.
 */
package app.digital.net

import com.sydetra.busi.digital.bean.DigitalBasicConfig
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

class UnlimitedTimeoutClient(config: DigitalBasicConfig) : BaseNetClient(config) {

    override fun configureClient(builder: OkHttpClient.Builder) {
        // In OkHttp a zero timeout means no limit; connecting still fails after 30 seconds and a
        // write after five minutes.
        builder.callTimeout(0, TimeUnit.SECONDS)
        builder.connectTimeout(30, TimeUnit.SECONDS)
        builder.readTimeout(0, TimeUnit.SECONDS)
        builder.writeTimeout(5, TimeUnit.MINUTES)
    }

    override val timeout: Long = 0L

}
