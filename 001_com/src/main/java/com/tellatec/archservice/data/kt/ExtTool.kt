package com.tellatec.archservice.data.kt

import com.tellatec.archservice.data.net.DCode
import com.tellatec.archservice.data.net.DException
import com.tellatec.archservice.data.ov.BaseModel
import app.response.unwrapResponse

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

/** The data sources' names for app.response.unwrapResponse: data for the success code, else it throws. */
@Throws(Exception::class)
fun <T> BaseModel<T>.checkResponse(): T = unwrapResponse()

@Throws(Exception::class)
fun <T> BaseModel<T>.checkResult(): T = unwrapResponse()

/** data when the code is SUCCESS, else null (no throw). */
fun <T> BaseModel<T>?.takeIfValid(): T? = if (this != null && code == DCode.SUCCESS) data else null
