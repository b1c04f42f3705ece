package com.sydetra.aiclassroom.bean

/**
 * The device the classroom runs on, sent to the classroom as [code]. A phone sends 3, the platform
 * code the app's own requests carry (AppOptions); 8 is the learning device (see ShoppingShowDialog).
 */
enum class PlatformType(val code: Int) {
    PHONE(3)
}
