/*
 * Opens the series web page for the router-injected course, index and goods ids. The base web
 * activity's other behaviour is left as it is.
 */
package com.tellatec.talnonor.detail.ui.webview

import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.commonservice.UrlConfig
import com.tellatec.webservice.hybrid.CommonWebActivity
import kotlin.jvm.JvmField

@Route(path = "/study/series-u")
class DetailWebBeforeActivity : CommonWebActivity() {

    @Autowired(name = "course_id")
    @JvmField
    var courseId: Int = 0

    @Autowired(name = "index")
    @JvmField
    var index: Int = 0

    @Autowired(name = "goods_id")
    @JvmField
    var goodsId: Int = 0

    /**
     * A non-empty webUrl is used directly. If it is null or empty, ids 8, 2 and 4 produce
     * seriesUrl + "?course_id=8&from=2&goods_id=4".
     */
    override fun getUrl(): String {
        if (!TextUtils.isEmpty(webUrl)) {
            return webUrl ?: ""
        }
        return UrlConfig.instance.seriesUrl + "?course_id=${courseId}&from=${index}&goods_id=" + goodsId
    }
}
