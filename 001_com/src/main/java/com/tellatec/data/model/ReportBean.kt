/*
 * Holds four mutable text fields: theme, level, node and detail.
 */
package com.tellatec.data.model

data class ReportBean(var theme: String, var level: String, var node: String, var detail: String)
