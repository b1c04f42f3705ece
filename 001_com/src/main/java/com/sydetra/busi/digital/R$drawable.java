/*
 * Integer IDs for the drawable resources of the busi.digital package, one constant per drawable
 * name, held as fixed int values.
 */
package com.sydetra.busi.digital;

public final class R$drawable {
    public static final int busi_digital_bg_name_math = 2131231053;
    public static final int busi_digital_bg_preview = 2131231054;
    public static final int busi_digital_dialog_permission_left = 2131231055;
    public static final int busi_digital_dialog_permission_right = 2131231056;
    public static final int busi_digital_icon_camera_error = 2131231057;
    public static final int busi_digital_icon_camera_loading = 2131231058;
    public static final int busi_digital_icon_mic_digital_0 = 2131231059;
    public static final int busi_digital_icon_mic_digital_1 = 2131231060;
    public static final int busi_digital_icon_mic_digital_2 = 2131231061;
    public static final int busi_digital_icon_mic_digital_3 = 2131231062;
    public static final int busi_digital_icon_mic_digital_4 = 2131231063;
    public static final int busi_digital_icon_mic_digital_off = 2131231064;
    public static final int busi_digital_icon_video_connect = 2131231065;
    public static final int busi_digital_mic_anim = 2131231066;
    public static final int busi_digital_shape_common_white = 2131231067;

    /**
     * Private, so this holder of constants cannot be instantiated from outside.
     */
    private R$drawable() {
    }
}
