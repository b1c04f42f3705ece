/*
 * Wraps parsed interaction data of any type with a flag and text for unsupported tips.
 */
package com.sydetra.aiclassroom.live.bean.parse

class BaseInteractionParseBean<T>(
    val is_show_unsupported_tips: Int,
    val unsupported_tips: String,
    val interaction_data: T
)
