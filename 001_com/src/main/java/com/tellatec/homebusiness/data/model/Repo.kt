/*
 * Fastjson model of one repository in a search reply: @JSONField maps the API's snake_case keys,
 * such as stargazers_count to stars, onto Kotlin properties, and owner becomes the nested Owner.
 */
package com.tellatec.homebusiness.data.model

import com.alibaba.fastjson.annotation.JSONCreator
import com.alibaba.fastjson.annotation.JSONField

/**
 * Every field is nullable, so callers must handle absent values.
 */
data class Repo @JSONCreator constructor(
    @JSONField(name = "id")
    val id: Int?,
    @JSONField(name = "name")
    val name: String?,
    @JSONField(name = "full_name")
    val fullName: String?,
    @JSONField(name = "description")
    val description: String?,
    @JSONField(name = "owner")
    val owner: Owner?,
    @JSONField(name = "stargazers_count")
    val stars: Int?,
) {
    data class Owner @JSONCreator constructor(
        @JSONField(name = "login")
        val login: String?,
        @JSONField(name = "url")
        val url: String?,
        @JSONField(name = "avatar_url")
        val avatar: String?,
    )
}
