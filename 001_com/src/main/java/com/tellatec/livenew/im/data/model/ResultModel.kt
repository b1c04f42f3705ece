package com.tellatec.livenew.im.data.model

/** The outcome of one IM call: t on success, code and error on failure. */
class ResultModel<T> {
    var code: Int = 0
    var error: String? = null
    var t: T? = null
}
