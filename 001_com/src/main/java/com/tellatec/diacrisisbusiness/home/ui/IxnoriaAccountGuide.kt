package com.tellatec.diacrisisbusiness.home.ui

import android.content.Context

/**
 * Only holds a Context given at construction, in a mutable property.
 */
class IxnoriaAccountGuide(contextObj: Context) {
    var context = contextObj
}
