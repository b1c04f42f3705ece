/*
 * Data class holding a request flag, a permission list and two content strings. Equality compares
 * all four.
 */
package com.sydetra.busi.digital.bean

data class DigitalPermissionConfig(
    var isNeedRequestPermission: Boolean,
    var permissions: List<String>,
    var permissionContent: String,
    var permissionToSettingContent: String
)
