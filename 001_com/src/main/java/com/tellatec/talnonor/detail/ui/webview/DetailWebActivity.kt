/*
 * Opens the course detail web page for the injected course, index and goods ids. When views are
 * initialised, it sets the shared retry count to zero.
 */
package com.tellatec.talnonor.detail.ui.webview

import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.commonservice.CommonConfig2
import com.tellatec.commonservice.UrlConfig
import com.tellatec.webservice.hybrid.CommonWebActivity
import kotlin.jvm.JvmField

/*
* 课程详情web
*/
@Route(path = "/study/detail")
class DetailWebActivity : CommonWebActivity() {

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
     * An explicitly supplied webUrl is returned unchanged. Otherwise, for example, ids 5, 1 and 9
     * give detailUrl + "?course_id=5&from=1&goods_id=9", with index carried as "from".
     */
    override fun getUrl(): String {
        if (!TextUtils.isEmpty(webUrl)) {
            return webUrl ?: ""
        }
        return UrlConfig.instance.detailUrl + "?course_id=${courseId}&from=${index}&goods_id=" + goodsId
    }

    override fun initView() {
        super.initView()
        // Zero is written to the shared CommonConfig2 field, replacing whatever value another
        // screen set before.
        CommonConfig2.retryCount = 0
    }
}
