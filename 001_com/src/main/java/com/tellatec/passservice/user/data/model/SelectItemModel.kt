package com.tellatec.passservice.user.data.model

//选择模型
data class SelectItemModel(
    val id: String,
    val name: String,
    var isSelect: Boolean
)
