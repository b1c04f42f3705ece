/*
 * Integer IDs for the four busi.digital layouts that the binding classes inflate.
 */
package com.sydetra.busi.digital;

public final class R$layout {
    public static final int busi_digital_bottom_view = 2131492983;
    public static final int busi_digital_default_view = 2131492984;
    public static final int busi_digital_permission_confirm = 2131492985;
    public static final int busi_digital_top_view = 2131492986;

    private R$layout() {
    }
}
