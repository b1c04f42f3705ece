// Stand-in for the voice SDK that APP configures at start-up: it keeps the recorder listener,
// the feature switch and the OkHttp interceptors that its requests are to go through.
package sdk

import okhttp3.Interceptor

class VoiceSdk private constructor() {
    val interceptors = mutableListOf<Interceptor>()

    fun addInterceptor(interceptor: Interceptor) {
        interceptors.add(interceptor)
    }

    companion object {
        private val instance = VoiceSdk()

        @JvmStatic
        var recorderListener: Any? = null

        @JvmStatic
        var featureEnabled: Boolean = false

        @JvmStatic
        fun getInstance(): VoiceSdk = instance
    }
}
