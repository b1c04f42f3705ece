/*
 * Sends HTTP requests through HttpClient and parses each response into WebNetBean, always adding
 * the login token as the Authorization header and then applying the caller's headers. get and
 * postForm resolve url against the configured web base URL. postBody instead sends body as a raw
 * string to url without setting a base URL.
 */
package web

import com.tellatec.commonservice.AppOptions
import com.tellatec.manager.AppServiceManager
import com.sydetra.aiclassroom.web.bean.WebNetBean
import app.http.HttpClient

object WebClient {
    fun get(url: String, headers: Map<String, String>?): WebNetBean? {
        return HttpClient.getInstance().get().baseUrl(AppOptions.CommonConfig.webURL).addHeader("Authorization", AppServiceManager.instance.loginService.getToken()).headers(headers)
                .url(url).build().execute(WebNetBean::class.java)
    }

    fun postForm(url: String, param: Map<String, String>, headers: Map<String, String>?): WebNetBean? {
        return HttpClient.getInstance().post().baseUrl(AppOptions.CommonConfig.webURL).params(param).addHeader("Authorization", AppServiceManager.instance.loginService.getToken())
                .headers(headers).url(url).build().execute(WebNetBean::class.java)
    }

    fun postBody(url: String, body: String?, headers: Map<String, String>?): WebNetBean? {
        return HttpClient.getInstance().postString().url(url)
                .addHeader("Authorization", AppServiceManager.instance.loginService.getToken()).headers(headers).content(body).build()
                .execute(WebNetBean::class.java)
    }
}
