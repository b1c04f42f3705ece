/*
 * Holds no state or behaviour, only a public no-argument constructor.
 */
package com.tellatec.helper.statusbar;

class StatusBarBgColor {

    public StatusBarBgColor() {
    }
}
