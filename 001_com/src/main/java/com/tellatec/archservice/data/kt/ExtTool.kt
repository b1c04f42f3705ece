package com.tellatec.archservice.data.kt

import com.tellatec.archservice.data.net.DCode
import com.tellatec.archservice.data.net.DException
import com.tellatec.archservice.data.ov.BaseModel

@Throws(DException::class)
fun <T> BaseModel<T>.extractData(): T? {
    // Only SUCCESS returns; any other code throws with the server's code and message.
    if (this.code == DCode.SUCCESS) {
        return this.data
    } else {
        throw DException(this.code, this.msg)
    }
}

/** The data of a successful answer, as [extractData] (the name the data sources call it by). */
@Throws(DException::class)
fun <T> BaseModel<T>.unwrapData(): T? = extractData()
