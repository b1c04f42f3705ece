/*
 * Callback pair for an ad: onClick when it is tapped, onClose when it is dismissed.
 */
package com.tellatec.advertisingbusiness

interface AdvertisingClickListener {
    fun onClick()
    fun onClose()
}
