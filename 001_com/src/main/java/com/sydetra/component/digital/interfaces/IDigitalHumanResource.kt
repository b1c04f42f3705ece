/*
 * Declares suspending preload and delete operations for digital-human resources, each returning a
 * success flag paired with a message string.
 */
package com.sydetra.component.digital.interfaces

import android.content.Context

import com.sydetra.component.digital.bean.DigitalConfigResourceBean

interface IDigitalHumanResource {
    suspend fun preload(
        context: Context?,
        resourceConfigBean: DigitalConfigResourceBean?
    ): Pair<Boolean, String>

    suspend fun delete(
        context: Context?,
        resourceConfigBean: DigitalConfigResourceBean?
    ): Pair<Boolean, String>
}
