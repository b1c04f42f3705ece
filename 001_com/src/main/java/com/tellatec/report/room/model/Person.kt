/*
 * Room entity for one person row; a null id lets Room assign the key on insert.
 */
package com.tellatec.report.room.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 学生信息表
 */
@Entity
class Person(
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
    var name: String?,
    var feature: ByteArray? = null,
    var bh: String,
    var loginName: String? = null,

    var isPolice: Boolean = false
) {

    /**
     * Leaves out feature, so the byte array never appears in the printed text.
     */
    override fun toString(): String {
        return "Person(id=$id, bh=$bh, name=$name,loginName=$loginName, isPolice=${isPolice})"
    }
}
