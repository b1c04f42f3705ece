/*
 * Runs a WebView client that serves some GET requests itself through HTTP DNS and limits page
 * navigation to a set of allowed hosts. When the HttpDnsUtils switch is on, shouldInterceptRequest
 * passes http/https GETs to resolveAndOpen. For matching hosts, resolveAndOpen looks up an IP,
 * connects to the IP URL with the original Host header, an SNI socket factory and a certificate
 * check against that host, and follows redirects by calling itself. Any null result sends the
 * request back to the default WebView handling. allowedHosts is filled in init and read by
 * isAllowedHost, which decides in shouldOverrideUrlLoading whether to load fallbackUrl instead.
 */
package com.tellatec.webservice.hybrid

import android.text.TextUtils
import com.sydetra.component.web.webview.DsWebViewClient
import com.tellatec.banxue.hook.OkHttpUrlFactory
import com.tellatec.commonservice.HttpDnsUtils
import com.tellatec.manager.AppServiceManager
import com.uc.webview.export.WebResourceRequest
import com.uc.webview.export.WebResourceResponse
import com.uc.webview.export.WebView
import app.core.Logger
import app.core.SpHelper
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession
import app.webview.TlsSniSocketFactory
import app.webview.WebState

class SecurityWebViewClient : DsWebViewClient() {

    /**
     * Property initializers run in order before init, so this is set by the time init adds hosts
     * to it.
     */
    val allowedHosts = WebState.urls
    /**
     * Read once when the client is built; the page loaded for a blocked link is this value, not
     * any later WebState.currentUrl.
     */
    val fallbackUrl = WebState.currentUrl
    val TAG = "SecurityWebViewClient"

    companion object {
        const val DOMAIN_COM= "vendor.example"

        /**
         * Checks the server certificate against the Host request property, which resolveAndOpen
         * sets to the original host name. Only when that property is absent does it use the
         * connection URL's host, which is then the IP.
         */
        private fun verifyHost(conn: HttpURLConnection, hostname: String?, session: SSLSession?): Boolean {
            // 以原始域名（请求头中的Host）校验证书
            val requestHost = conn.getRequestProperty("Host")
            val host = requestHost ?: (conn as HttpsURLConnection).url.host
            val verifier =
                HttpsURLConnection.getDefaultHostnameVerifier()
            val verified = verifier.verify(host, session)
            return verified
        }
    }

    init {
        try {
            // 按;分割出的每个key读取一个允许访问的域名
            val pageInfo = WebState.lastPageInfo
            // first is the SpHelper store name and second a ';'-separated list of keys; each key's
            // stored string is added as one allowed host.
            val key = pageInfo?.first
            val saveKey = pageInfo?.second
            if (key != null && saveKey != null) {
                saveKey.split(";").forEach {
                    allowedHosts.add(SpHelper.of(key).getString(it))
                }
            }
        } catch (e: Exception) {
            // Any failure here leaves allowedHosts with whatever it held before, and the client is
            // still built.
            e.printStackTrace()
        }
    }

    /**
     * Exact host match only: with "a.com" allowed, "sub.a.com" is refused. An empty set, a
     * non-http(s) scheme or a string URL() cannot parse all give false.
     */
    fun isAllowedHost(url: String): Boolean {
        try {
            if (allowedHosts.size == 0) {
                return false
            }
            val uri = URL(url)
            return if (uri.protocol == "http" || uri.protocol == "https") {
                allowedHosts.contains(uri.host)
            } else {
                false
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        return false
    }

    /**
     * Returns an open connection whose response code has already been read, or null when the
     * caller should let the WebView load the URL itself.
     */
    fun resolveAndOpen(path:String, headers:MutableMap<String, String>?,reffer:String?): HttpURLConnection? {
        try {
            val tempUrl= URL(path)
            // Only hosts in the HTTP DNS list or whose name contains DOMAIN_COM are resolved; all
            // others return null at once.
            if(HttpDnsUtils.isHostInHttpDnsList(tempUrl.host) || tempUrl.host.toString().contains(DOMAIN_COM))
            {
                val resoveus=AppServiceManager.instance.iDNSLookup.lookup(tempUrl.host);
                Logger.debug(TAG, "ips = ${resoveus} , host=${tempUrl.host}")

                val ipandipv6=resoveus.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if(ipandipv6.size==2) {
                    var ip="";
                    if("0"!=ipandipv6[0]){
                        ip=ipandipv6[0]
                    }else if("0"!=ipandipv6[1]){
                        ip="[${ipandipv6[1]}]";
                    }
                    Logger.debug(TAG, "ip = $ip")
                    if(!TextUtils.isEmpty(ip)){
                        val newurl=tempUrl.host.toRegex().replaceFirst(path,ip)
                        Logger.debug(TAG, "newUrl = $newurl")
                        // The connection goes to the IP, so the Host header, the hostname verifier
                        // and the SNI factory below are what keep the original name in the request
                        // and the TLS handshake.
                        var rhsUrlNotTest= URL(newurl).openConnection();
                        val urlConnectionSafely =
                            OkHttpUrlFactory.createOkHttpUrlConnectionSafely(rhsUrlNotTest)
                                ?: throw NullPointerException("null cannot be cast to non-null type java.net.HttpURLConnection")
                        val urlConnection = urlConnectionSafely as HttpURLConnection

                        urlConnection.connectTimeout = 30000
                        urlConnection.readTimeout = 30000
                        // Redirects are turned off so each hop goes back through this method and
                        // gets its own DNS lookup.
                        urlConnection.instanceFollowRedirects=false
                        // 添加头部信息
                        headers?.forEach { (key, value) ->
                            urlConnection.setRequestProperty(key, value)
                        }

                        // 在请求中添加Host头部
                        urlConnection.setRequestProperty("Host", tempUrl.host)
                        // 对HTTPS请求进行特殊处理
                        if (urlConnection is HttpsURLConnection) {
                            // 使用HostnameVerifier校验原始域名
                            urlConnection.hostnameVerifier = HostnameVerifier { hostname, session ->
                                verifyHost(urlConnection,hostname,session)
                            }

                            // 关键SSL配置：SNI设置
                            urlConnection.sslSocketFactory = TlsSniSocketFactory(urlConnection)
                        }

                        // Reading the response code sends the request, so every header and TLS
                        // setting must already be set above this line.
                        val status = urlConnection.responseCode

                        if (status in 300..399) {
                            // If any request header name contains "Cookie", a redirect is not
                            // followed here and null hands the request back to the WebView.
                            if(headers?.keys?.any { it.contains("Cookie") } == true){
                                urlConnection.disconnect()
                                return null;
                            }
                            // 获取location header
                            var location= urlConnection.getHeaderField("Location")
                            if(location == null){
                                location= urlConnection.getHeaderField("location")
                            }
                            urlConnection.disconnect()
                            if (location != null) {
                                Logger.debug(TAG, "recursiveRequest, location = $location")
                                if (!location.startsWith("http://") && !location.startsWith("https://")) {
                                   val url = URL(path)
                                    location = URL(url, location).toString()
                                }

                                // 递归调用resolveAndOpen进行处理
                                Logger.debug(TAG,"recursiveRequest, path = $path")
                                return resolveAndOpen(location,headers,path)
                            } else {
                                // 无location，让web自行处理
                                Logger.error(TAG, "recursiveRequest,  无法获取location信息，让浏览器获取")
                                return null
                            }
                        }

                        return urlConnection
                    }else{
                        Logger.error(TAG, "ip 解析失败")
                        return null
                    }
                }else{
                    return null
                }
            }else{
                Logger.debug(TAG, "我是x配置数据 示例域名没有匹配，不拦截")
                return null
            }
        }catch (e: MalformedURLException) {
            Logger.error(TAG, "异常 $e")
        }catch (e: IOException) {
            Logger.error(TAG, "异常 $e")
        }catch (e: Exception) {
            Logger.error(TAG, "异常 $e")
        }
        Logger.error(TAG, "recursiveRequest,   nullnullnullnull  -- 最后")
        return null

    }


    /**
     * Gives the WebView a response only for http/https GETs whose response MIME type HttpDnsUtils
     * accepts. Every other case, including exceptions, goes to the default handling.
     */
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {

        // 判断开关是否开启
        val switchState=HttpDnsUtils.shouldInterceptHttp();
        if(!switchState){
            Logger.debug(TAG, "开关关闭，不拦截("+request?.url+')')
            return super.shouldInterceptRequest(view, request)
        }

        val scheme=request?.url?.scheme?.trim()?.toString();
        val method=request?.method
        val headers=request?.requestHeaders
        // If request is null this becomes the string "null", which resolveAndOpen cannot parse, so
        // it returns null.
        val url=request?.url.toString()
        Logger.debug(TAG, "scheme:"+scheme+" , method:"+method+" , url:$url")

        if((scheme.equals("http",true) || scheme.equals("https",true)) && method.equals("get",true)) {
            try {
                Logger.debug(TAG, "进入try , url:"+url)
                var conn= resolveAndOpen(url, headers,null)
                if(conn == null){
                    return super.shouldInterceptRequest(view, request)
                }
                val mime = conn?.contentType
                val encoding: String? = null
                var headersmime:String?=null

                if(mime!=null){
                    // Keeps the part before the first ';': "text/html; charset=utf-8" gives
                    // "text/html".
                    headersmime=mime.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                    val strings = mime.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    if(strings.size>1 && strings[1].contains("=")){
                        val str = strings[1]
                        val startIndex = str.indexOf("=",0,false)+1
                        // 解析出的charset不参与后续处理，编码保持为空
                        str.substring(startIndex)
                    }
                }

                var statusCode=conn.responseCode
                val responseMessage=conn.responseMessage
                val responseheaders = conn.headerFields.keys
                Logger.debug(TAG, "responseCode=${statusCode} , response=$responseMessage, $url")
                if(TextUtils.isEmpty(headersmime)){
                    Logger.debug(TAG, "mime为空，不拦截")
                    conn.disconnect()
                    return super.shouldInterceptRequest(view, request)
                }else if(!TextUtils.isEmpty(encoding) || HttpDnsUtils.isMimeIntercepted(headersmime)){
                    // The connection is left open here because the WebView reads the body from
                    // this stream. Connections that are not used are disconnected in the other
                    // branches.
                    val response=WebResourceResponse(headersmime,encoding,conn.getInputStream());
                    response.setStatusCodeAndReasonPhrase(statusCode,responseMessage);
                    val map= hashMapOf<String, String>()
                    // The status line's null key is left out.
                    responseheaders.filterNotNull().forEach{
                        // For a header name that repeats, getHeaderField returns only its last
                        // value. The status line stands under a null name: it is no header.
                        if (it != null) map[it] = conn.getHeaderField(it)
                    }
                    response.setResponseHeaders(map)
                    return response
                }else{
                    conn.disconnect()
                    return super.shouldInterceptRequest(view, request)
                }
            }catch (e: MalformedURLException) {
                e.printStackTrace()
                Logger.error(TAG, "异常 $e")
            }catch (e: IOException) {
                e.printStackTrace()
                Logger.error(TAG, "异常 $e")
            }
        }
        Logger.debug(TAG, "无拦截")
        return super.shouldInterceptRequest(view, request)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        val requestUrl = request?.url?.toString()?:""
        // Allowed URLs go to the default handling. For any other URL, fallbackUrl is loaded and
        // true cancels the original navigation. A null URL becomes "", which fails to parse and so
        // counts as not allowed.
        return if (isAllowedHost(requestUrl)) {
            super.shouldOverrideUrlLoading(view, request)
        } else {
            view?.loadUrl(fallbackUrl)
            true
        }
    }
}
