/*
 * Source-only annotation that names the allowed decoder Int values 0 to 2.
 */
package com.sydetra.component.rtc.enums

@Retention(AnnotationRetention.SOURCE)
annotation class DecoderType {
    companion object {
        const val DEFAULT = 0
        const val HARDWARE = 1
        const val SOFTWARE = 2
    }
}
