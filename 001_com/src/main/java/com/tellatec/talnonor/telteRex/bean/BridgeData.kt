/*
 * Defines fixed parameter maps for four cases and a lookup from an integer code to its
 * DigitalType.
 */
package com.tellatec.talnonor.telteRex.bean

val paramsTTS: Map<String, Any> = mapOf(
    "page_no" to 1,
    "courseware_component_id" to "cmp_1623",
    "type" to DigitalType.ONE_BY_ONE.type,
    "ai_courseware_id" to 218,
    "resource_owner_id" to 38745,
    "resource_owner_type" to 0
)

/**
 * Here courseware_component_id is an Int, while in paramsTTS it is a String, so a cast to String
 * would fail.
 */
val paramsVideo: Map<String, Any> = mapOf(
    "page_no" to 1,
    "courseware_component_id" to 102,
    "type" to DigitalType.ONE_BY_ONE.type,
    "ai_courseware_id" to 140,
    "resource_owner_id" to 38711,
    "resource_owner_type" to 1
)

val paramsQA: Map<String, Any> = mapOf(
    "page_no" to 1,
    "courseware_component_id" to 103,
    "type" to DigitalType.QA.type,
    "ai_courseware_id" to 140,
    "resource_owner_id" to 38711,
    "resource_owner_type" to 1
)

val paramsShadowing: Map<String, Any> = mapOf(
    "page_no" to 1,
    "courseware_component_id" to 105,
    "type" to DigitalType.SHADOWING.type,
    "ai_courseware_id" to 140,
    "resource_owner_id" to 38711,
    "resource_owner_type" to 1
)

/**
 * Scans values() in order and returns the first constant whose type matches, or null if none does.
 */
fun mapToDigitalType(type: Int): DigitalType? {
    return DigitalType.values().find { it.type == type }
}
