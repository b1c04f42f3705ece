/*
 * Top-level fastjson model of a search reply: total_count becomes count, and items becomes a list
 * of Repo.
 */
package com.tellatec.homebusiness.data.model

import androidx.annotation.Keep

import com.alibaba.fastjson.annotation.JSONCreator
import com.alibaba.fastjson.annotation.JSONField

@Keep
data class RepoSearchResponse @JSONCreator constructor(
    @JSONField(name = "total_count")
    val count: Int?,
    @JSONField(name = "items")
    val items: List<Repo>?,
)
