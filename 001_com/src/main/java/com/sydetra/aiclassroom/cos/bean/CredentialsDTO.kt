/*
 * Holds a temporary secret id, secret key and token, all defaulting to empty.
 */
package com.sydetra.aiclassroom.cos.bean

class CredentialsDTO {
    var tmpSecretId: String = ""
    var tmpSecretKey: String = ""
    var token: String = ""
}
