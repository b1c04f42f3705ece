/*
 * Shows the course detail page in a web view. The page URL comes from the router-injected course,
 * index and goods ids. Back closes the screen at once, and a shared retry count is set when the
 * views are built.
 */
package com.tellatec.talnonor.detail.ui.webview

import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.commonservice.CommonConfig2
import com.tellatec.commonservice.UrlConfig
import com.tellatec.webservice.hybrid.CommonWebActivity
import kotlin.jvm.JvmField

/**
 * 课程详情web
 * **/
@Route(path = "/study/detailUL")
class DetailULWebActivity : CommonWebActivity() {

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
     * A non-empty webUrl wins. Otherwise the query is built from the injected ids, with index sent
     * as "from": courseId 12, index 3, goodsId 7 give detailUlUrl +
     * "?course_id=12&from=3&goods_id=7".
     */
    override fun getUrl(): String {
        if (!TextUtils.isEmpty(webUrl)) {
            return webUrl ?: ""
        }
        return UrlConfig.instance.detailUlUrl + "?course_id=${courseId}&from=${index}&goods_id=" + goodsId
    }

    override fun initView() {
        super.initView()
        // The value goes into the shared CommonConfig2 setting, so it applies beyond this screen
        // until something else assigns it.
        CommonConfig2.retryCount = 2
    }

    /**
     * Calls finish() without super, so the base class's back handling is skipped.
     */
    override fun onBackPressed() {
        finish()
    }
}
