/*
 * Link target read by fastjson, mapping link_url and index_name onto camel-case properties.
 */
package com.tellatec.talnonor.telteRex.bean

import com.alibaba.fastjson.annotation.JSONField

class LinkUriBean {
    @JSONField(name = "link_url")
    var linkUrl: String = ""

    var pageType = 1
    @JSONField(name = "index_name")
    var indexName: String = ""
}
