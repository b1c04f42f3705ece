/*
 * Switch entry whose type is fixed, while its text and open state can change.
 */
package com.tellatec.minebusiness.data.model

data class SwitchItem(val type: SwitchEnum,var text: String,var isOpen: Boolean)
