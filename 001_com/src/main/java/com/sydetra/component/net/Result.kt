/*
 * Represents an operation's outcome as Success with data or Error with an exception. The extra msg
 * and errorCode fields are plain vars that can be set after construction.
 */
package com.sydetra.component.net

/** 代表一个操作的结果 */
sealed class Result<out T> {

    /** 表示操作成功，并包含相关的数据 */
    data class Success<T>(val data: T) : Result<T>() {
        /**
         * Declared in the body, so the data-class equals, hashCode and copy ignore it.
         */
        var msg: String? = null
        override fun toString(): String {
            return "Success(data=$data)"
        }
    }

    /**  * 表示操作失败，并包含相关的异常信息 */
    data class Error(val exception: Exception) : Result<Nothing>() {
        var msg: String = ""
        var errorCode: Int = -1

        init {
            // Starts from the exception's message, or empty if it has none.
            msg = exception.message ?: ""
        }

        override fun toString(): String {
            return "Error(exception=$exception)"
        }
    }

    override fun toString(): String {
        return when (this) {
            is Success -> "Success[data=$data]  msg=$msg "
            is Error -> "Error[exception=$exception]  errorCode=$errorCode  msg=$msg"
        }
    }
}
