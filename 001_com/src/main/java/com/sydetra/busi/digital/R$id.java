/*
 * Integer IDs for views in the busi.digital layouts; the binding classes look up views under names
 * matching these, such as ivSelfCamera and tvVideoConnect.
 */
package com.sydetra.busi.digital;

public final class R$id {
    public static final int clDigital = 2131296641;
    public static final int clDigitalInclude = 2131296642;
    public static final int clSelf = 2131296645;
    public static final int clSelfInclude = 2131296646;
    public static final int digitalView = 2131296843;
    public static final int ivDigitalHolder = 2131297226;
    public static final int ivDigitalMic = 2131297227;
    public static final int ivDigitalNameBg = 2131297228;
    public static final int ivSelfCamera = 2131297249;
    public static final int ivSelfMic = 2131297250;
    public static final int ivSelfNameBg = 2131297251;
    public static final int selfView = 2131298264;
    public static final int tvDigitalName = 2131298524;
    public static final int tvSelfName = 2131298557;
    public static final int tvVideoConnect = 2131298575;
    public static final int tv_permissionx_content = 2131298752;
    public static final int tv_permissionx_negative = 2131298753;
    public static final int tv_permissionx_positive = 2131298754;

    /**
     * Private, so this holder of constants cannot be instantiated from outside.
     */
    private R$id() {
    }
}
