/*
 * Declares the integer IDs of the drawable resources this image-picker module can reference, one
 * public static final int per drawable name. Each value follows the Android resource ID layout
 * that resource APIs such as Resources.getDrawable accept, and these APIs throw
 * Resources.NotFoundException for an ID missing from the packaged resource table. The class holds
 * no mutable state, has no methods and requires no call order. Field names are sorted
 * alphabetically and their values rise with them, so reading down the file also reads the IDs in
 * ascending order.
 */
package component.imagepicker;

/**
 * Marked final and given only a private constructor, so it can be neither subclassed nor
 * instantiated. It serves purely as a namespace for the static constants below.
 */
public final class R$drawable {
  /**
   * Worked decoding: 2131230762 is 0x7F08002A. In the Android ID layout the top byte 0x7F marks
   * the application package, the next byte 0x08 is the resource type shared by every field here,
   * and the low 16 bits 0x002A give entry 42. Because the field is static final and set from a
   * literal, it is a compile-time constant that javac copies into every class reading it, so
   * changing it here alone leaves those callers holding the old number until they are recompiled.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230762;
  
  /**
   * From the previous field through abc_vector_test, the 86 fields take the 86 values 2131230762
   * to 2131230847, each exactly one above the one before.
   */
  public static final int abc_action_bar_item_background_material = 2131230763;
  
  public static final int abc_btn_borderless_material = 2131230764;
  
  public static final int abc_btn_check_material = 2131230765;
  
  public static final int abc_btn_check_material_anim = 2131230766;
  
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230767;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230768;
  
  public static final int abc_btn_colored_material = 2131230769;
  
  public static final int abc_btn_default_mtrl_shape = 2131230770;
  
  public static final int abc_btn_radio_material = 2131230771;
  
  public static final int abc_btn_radio_material_anim = 2131230772;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230773;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230774;
  
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230775;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230776;
  
  public static final int abc_cab_background_internal_bg = 2131230777;
  
  public static final int abc_cab_background_top_material = 2131230778;
  
  public static final int abc_cab_background_top_mtrl_alpha = 2131230779;
  
  public static final int abc_control_background_material = 2131230780;
  
  public static final int abc_dialog_material_background = 2131230781;
  
  public static final int abc_edit_text_material = 2131230782;
  
  public static final int abc_ic_ab_back_material = 2131230783;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230784;
  
  public static final int abc_ic_clear_material = 2131230785;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230786;
  
  public static final int abc_ic_go_search_api_material = 2131230787;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230788;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230789;
  
  public static final int abc_ic_menu_overflow_material = 2131230790;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230791;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230792;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 2131230793;
  
  public static final int abc_ic_search_api_material = 2131230794;
  
  public static final int abc_ic_star_black_16dp = 2131230795;
  
  public static final int abc_ic_star_black_36dp = 2131230796;
  
  public static final int abc_ic_star_black_48dp = 2131230797;
  
  public static final int abc_ic_star_half_black_16dp = 2131230798;
  
  public static final int abc_ic_star_half_black_36dp = 2131230799;
  
  public static final int abc_ic_star_half_black_48dp = 2131230800;
  
  public static final int abc_ic_voice_search_api_material = 2131230801;
  
  public static final int abc_item_background_holo_dark = 2131230802;
  
  public static final int abc_item_background_holo_light = 2131230803;
  
  public static final int abc_list_divider_material = 2131230804;
  
  public static final int abc_list_divider_mtrl_alpha = 2131230805;
  
  public static final int abc_list_focused_holo = 2131230806;
  
  public static final int abc_list_longpressed_holo = 2131230807;
  
  public static final int abc_list_pressed_holo_dark = 2131230808;
  
  public static final int abc_list_pressed_holo_light = 2131230809;
  
  public static final int abc_list_selector_background_transition_holo_dark = 2131230810;
  
  public static final int abc_list_selector_background_transition_holo_light = 2131230811;
  
  public static final int abc_list_selector_disabled_holo_dark = 2131230812;
  
  public static final int abc_list_selector_disabled_holo_light = 2131230813;
  
  public static final int abc_list_selector_holo_dark = 2131230814;
  
  public static final int abc_list_selector_holo_light = 2131230815;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230816;
  
  public static final int abc_popup_background_mtrl_mult = 2131230817;
  
  public static final int abc_ratingbar_indicator_material = 2131230818;
  
  public static final int abc_ratingbar_material = 2131230819;
  
  public static final int abc_ratingbar_small_material = 2131230820;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230821;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230822;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230823;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230824;
  
  public static final int abc_scrubber_track_mtrl_alpha = 2131230825;
  
  public static final int abc_seekbar_thumb_material = 2131230826;
  
  public static final int abc_seekbar_tick_mark_material = 2131230827;
  
  public static final int abc_seekbar_track_material = 2131230828;
  
  public static final int abc_spinner_mtrl_am_alpha = 2131230829;
  
  public static final int abc_spinner_textfield_background_material = 2131230830;
  
  public static final int abc_switch_thumb_material = 2131230831;
  
  public static final int abc_switch_track_mtrl_alpha = 2131230832;
  
  public static final int abc_tab_indicator_material = 2131230833;
  
  public static final int abc_tab_indicator_mtrl_alpha = 2131230834;
  
  public static final int abc_text_cursor_material = 2131230835;
  
  public static final int abc_text_select_handle_left_mtrl_dark = 2131230836;
  
  public static final int abc_text_select_handle_left_mtrl_light = 2131230837;
  
  public static final int abc_text_select_handle_middle_mtrl_dark = 2131230838;
  
  public static final int abc_text_select_handle_middle_mtrl_light = 2131230839;
  
  public static final int abc_text_select_handle_right_mtrl_dark = 2131230840;
  
  public static final int abc_text_select_handle_right_mtrl_light = 2131230841;
  
  public static final int abc_textfield_activated_mtrl_alpha = 2131230842;
  
  public static final int abc_textfield_default_mtrl_alpha = 2131230843;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230844;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230845;
  
  public static final int abc_textfield_search_material = 2131230846;
  
  /**
   * This is the last of the unbroken run that started at the top of the class. Its value,
   * 2131230847, is entry 0x7F (127) under the same 0x7F08 prefix.
   */
  public static final int abc_vector_test = 2131230847;
  
  /**
   * The value jumps from 2131230847 to 2131230875, skipping 27 IDs that no field here names. Code
   * must therefore never compute a neighbouring drawable by adding or subtracting one from a
   * constant.
   */
  public static final int avd_hide_password = 2131230875;
  
  public static final int avd_show_password = 2131230876;
  
  /**
   * This field opens a block of eight checkbox and radio constants running without a gap from
   * 2131231045 to 2131231052. That block sits 169 IDs past the previous field at 2131230876.
   */
  public static final int btn_checkbox_checked_mtrl = 2131231045;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231046;
  
  public static final int btn_checkbox_unchecked_mtrl = 2131231047;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231048;
  
  public static final int btn_radio_off_mtrl = 2131231049;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 2131231050;
  
  public static final int btn_radio_on_mtrl = 2131231051;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 2131231052;
  
  /**
   * The five design_ fields take 2131231119 through 2131231123 with no gap, after a jump of 67
   * from the last radio constant.
   */
  public static final int design_fab_background = 2131231119;
  
  public static final int design_ic_visibility = 2131231120;
  
  public static final int design_ic_visibility_off = 2131231121;
  
  public static final int design_password_eye = 2131231122;
  
  public static final int design_snackbar_background = 2131231123;
  
  /**
   * The two ic_ fields here are far apart: this one at 2131231513 and the next at 2131231545, a
   * step of 32.
   */
  public static final int ic_clock_black_24dp = 2131231513;
  
  public static final int ic_keyboard_black_24dp = 2131231545;
  
  /**
   * The four ic_mtrl_ fields run from 2131231571 to 2131231574 with no gap.
   */
  public static final int ic_mtrl_checked_circle = 2131231571;
  
  public static final int ic_mtrl_chip_checked_black = 2131231572;
  
  public static final int ic_mtrl_chip_checked_circle = 2131231573;
  
  public static final int ic_mtrl_chip_close_circle = 2131231574;
  
  /**
   * This field begins ten material_ constants numbered 2131232006 through 2131232015, after a jump
   * of 432 from 2131231574.
   */
  public static final int material_cursor_drawable = 2131232006;
  
  public static final int material_ic_calendar_black_24dp = 2131232007;
  
  public static final int material_ic_clear_black_24dp = 2131232008;
  
  public static final int material_ic_edit_black_24dp = 2131232009;
  
  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232010;
  
  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131232011;
  
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131232012;
  
  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232013;
  
  public static final int material_ic_menu_arrow_down_black_24dp = 2131232014;
  
  public static final int material_ic_menu_arrow_up_black_24dp = 2131232015;
  
  /**
   * The five fields from here to mtrl_ic_cancel run from 2131232038 to 2131232042 with no gap.
   */
  public static final int mtrl_dialog_background = 2131232038;
  
  public static final int mtrl_dropdown_arrow = 2131232039;
  
  public static final int mtrl_ic_arrow_drop_down = 2131232040;
  
  public static final int mtrl_ic_arrow_drop_up = 2131232041;
  
  public static final int mtrl_ic_cancel = 2131232042;
  
  /**
   * This value is 2131232046, so the three IDs 2131232043 to 2131232045 have no field in this
   * class.
   */
  public static final int mtrl_ic_error = 2131232046;
  
  /**
   * This value is 2131232049; the next field jumps to 2131232063.
   */
  public static final int mtrl_popupmenu_background = 2131232049;
  
  public static final int mtrl_tabs_default_indicator = 2131232063;
  
  /**
   * This value, 2131232064, is just one above mtrl_tabs_default_indicator even though the name
   * prefix changes. Adjacency of values therefore says nothing about which drawables belong
   * together.
   */
  public static final int navigation_empty_icon = 2131232064;
  
  /**
   * This field opens twelve notification and notify_ constants from 2131232078 through 2131232089
   * with no gap. Alphabetical order places notification_ before notify_ because i sorts before y.
   */
  public static final int notification_action_background = 2131232078;
  
  public static final int notification_bg = 2131232079;
  
  public static final int notification_bg_low = 2131232080;
  
  public static final int notification_bg_low_normal = 2131232081;
  
  public static final int notification_bg_low_pressed = 2131232082;
  
  public static final int notification_bg_normal = 2131232083;
  
  public static final int notification_bg_normal_pressed = 2131232084;
  
  public static final int notification_icon_background = 2131232085;
  
  public static final int notification_template_icon_bg = 2131232086;
  
  public static final int notification_template_icon_low_bg = 2131232087;
  
  public static final int notification_tile_bg = 2131232088;
  
  public static final int notify_panel_notification_icon_bg = 2131232089;
  
  /**
   * This field opens twelve picker_ constants from 2131232144 through 2131232155 with no gap.
   * Being ordinary drawable IDs, they resolve only if the packaged resource table contains those
   * exact entries.
   */
  public static final int picker_icon_camera = 2131232144;
  
  public static final int picker_icon_check_arrows = 2131232145;
  
  public static final int picker_icon_check_back = 2131232146;
  
  public static final int picker_icon_check_white_18dp = 2131232147;
  
  public static final int picker_icon_item_type_select = 2131232148;
  
  public static final int picker_icon_play_circle_outline_white_48dp = 2131232149;
  
  public static final int picker_icon_preview_radio_off = 2131232150;
  
  public static final int picker_icon_preview_radio_on = 2131232151;
  
  public static final int picker_shape_activity_top_bg = 2131232152;
  
  public static final int picker_shape_loading_dialog_bg = 2131232153;
  
  public static final int picker_shape_use_bg = 2131232154;
  
  public static final int picker_shape_use_select_bg = 2131232155;
  
  /**
   * Here the values jump 216, from 2131232155 to 2131232371. The three remaining fields are
   * numbered back to back.
   */
  public static final int toast_bg = 2131232371;
  
  public static final int tooltip_frame_dark = 2131232372;
  
  /**
   * At 2131232373, or 0x7F080675, this is the largest value in the class. Its low 16 bits give
   * entry 1653.
   */
  public static final int tooltip_frame_light = 2131232373;
  
  /**
   * Nothing in the class calls this constructor, so no instance is ever created. All access goes
   * through the static fields.
   */
  private R$drawable() {}
}
