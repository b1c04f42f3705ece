/*
 * An empty class whose only member is a public no-argument constructor.
 */
package com.tellatec.helper.statusbar;

class StatusBarIconColor {

    public StatusBarIconColor() {
    }
}
