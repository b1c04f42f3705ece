/*
 * Integer ID of the single dialog theme style in busi.digital.
 */
package com.sydetra.busi.digital;

public final class R$style {
    public static final int Theme_Busi_Digital_Dialog = 2132017738;

    private R$style() {
    }
}
