/*
 * Source-only annotation that names the allowed transport Int values 0 to 2.
 */
package com.sydetra.component.rtc.enums

@Retention(AnnotationRetention.SOURCE)
annotation class ProtocolType {
    companion object {
        const val DEFAULT = 0
        const val UDP = 1
        const val TCP = 2
    }
}
