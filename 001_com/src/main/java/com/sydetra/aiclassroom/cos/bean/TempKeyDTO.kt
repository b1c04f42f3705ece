/*
 * Holds nullable credentials with expiry and creation times, both defaulting to zero.
 */
package com.sydetra.aiclassroom.cos.bean

class TempKeyDTO {
    var credentials: CredentialsDTO? = null
    var expiredTime: Long = 0
    var createTime: Long = 0
}
