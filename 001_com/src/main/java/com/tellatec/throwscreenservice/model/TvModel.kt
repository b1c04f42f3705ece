/*
 * Holds a TV entry's id, name and checked flag as mutable fields, with value-based equality from
 * the data class.
 */
package com.tellatec.throwscreenservice.model

data class TvModel(
    var id: String,
    var name: String,
    var isChecked: Boolean
)
