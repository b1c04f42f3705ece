/*
 * Wraps a result with its status, code and message; the factories fill in code 200 for success,
 * the given code for error, and null for loading.
 */
package com.tellatec.archservice.data.ov

data class Resource<T>(
        val status: Status,
        val data: T?,
        val code: Int?,
        val message: String?) {
    companion object {
        fun <T> success(data: T): Resource<T> = Resource(Status.SUCCESS, data, 200,null)

        fun <T> error(msg: String, code: Int?, data: T?): Resource<T> = Resource(Status.ERROR, data, code, msg)

        fun <T> loading(data: T): Resource<T?> = Resource(Status.LOADING, data, null,null)
    }
}
