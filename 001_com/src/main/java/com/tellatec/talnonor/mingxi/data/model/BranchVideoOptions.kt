/*
 * Interaction options for a branch video together with its duration.
 */
package com.tellatec.talnonor.mingxi.data.model

import androidx.annotation.Keep

@Keep
data class BranchVideoOptions(
    var options: MutableList<InteractionOption>? = mutableListOf(),
    var duration: Int
)
