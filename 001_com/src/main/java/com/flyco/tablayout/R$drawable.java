/*
 * Defines one integer constant per named drawable inside a final holder class that carries no
 * state and no methods, so nothing here depends on call order. Every value shares the upper
 * sixteen bits 0x7f08 and differs only in the low half, which ranges from 0x002a to 0x0675.
 * Reading the fields top to bottom, the names are in alphabetical order and the values strictly
 * increase, so no two constants share a value. Runs of consecutive values are broken by jumps,
 * which means position in the file does not determine a value.
 */
package com.flyco.tablayout;

/**
 * Declared final and given only a private constructor, so the class can be neither subclassed nor
 * instantiated. Each member is a static field read through the class name, and the class exists
 * only as a namespace for these numbers.
 */
public final class R$drawable {
  /**
   * Being public, static, final, of type int and initialized with a literal, each field is a
   * constant variable, so javac copies its value into every class that reads it. Changing a value
   * here without recompiling those readers leaves them holding the old number.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08002a;

  /**
   * In this first run the values step by exactly one: 0x7f08002a above, then 0x7f08002b here, then
   * 0x7f08002c. This continues without a break down to 0x7f08007f.
   */
  public static final int abc_action_bar_item_background_material = 0x7f08002b;

  public static final int abc_btn_borderless_material = 0x7f08002c;

  public static final int abc_btn_check_material = 0x7f08002d;

  public static final int abc_btn_check_material_anim = 0x7f08002e;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08002f;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080030;

  public static final int abc_btn_colored_material = 0x7f080031;

  public static final int abc_btn_default_mtrl_shape = 0x7f080032;

  public static final int abc_btn_radio_material = 0x7f080033;

  public static final int abc_btn_radio_material_anim = 0x7f080034;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080035;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080036;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080037;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080038;

  public static final int abc_cab_background_internal_bg = 0x7f080039;

  public static final int abc_cab_background_top_material = 0x7f08003a;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f08003b;

  public static final int abc_control_background_material = 0x7f08003c;

  public static final int abc_dialog_material_background = 0x7f08003d;

  public static final int abc_edit_text_material = 0x7f08003e;

  public static final int abc_ic_ab_back_material = 0x7f08003f;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080040;

  public static final int abc_ic_clear_material = 0x7f080041;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080042;

  public static final int abc_ic_go_search_api_material = 0x7f080043;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080044;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080045;

  public static final int abc_ic_menu_overflow_material = 0x7f080046;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080047;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080048;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080049;

  public static final int abc_ic_search_api_material = 0x7f08004a;

  public static final int abc_ic_star_black_16dp = 0x7f08004b;

  public static final int abc_ic_star_black_36dp = 0x7f08004c;

  public static final int abc_ic_star_black_48dp = 0x7f08004d;

  public static final int abc_ic_star_half_black_16dp = 0x7f08004e;

  public static final int abc_ic_star_half_black_36dp = 0x7f08004f;

  public static final int abc_ic_star_half_black_48dp = 0x7f080050;

  public static final int abc_ic_voice_search_api_material = 0x7f080051;

  public static final int abc_item_background_holo_dark = 0x7f080052;

  public static final int abc_item_background_holo_light = 0x7f080053;

  public static final int abc_list_divider_material = 0x7f080054;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080055;

  public static final int abc_list_focused_holo = 0x7f080056;

  public static final int abc_list_longpressed_holo = 0x7f080057;

  public static final int abc_list_pressed_holo_dark = 0x7f080058;

  public static final int abc_list_pressed_holo_light = 0x7f080059;

  /**
   * Long names change nothing about the value, which still follows the same single step:
   * 0x7f080059 above, then 0x7f08005a here, then 0x7f08005b.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f08005a;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f08005b;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f08005c;

  public static final int abc_list_selector_disabled_holo_light = 0x7f08005d;

  public static final int abc_list_selector_holo_dark = 0x7f08005e;

  public static final int abc_list_selector_holo_light = 0x7f08005f;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080060;

  public static final int abc_popup_background_mtrl_mult = 0x7f080061;

  public static final int abc_ratingbar_indicator_material = 0x7f080062;

  public static final int abc_ratingbar_material = 0x7f080063;

  public static final int abc_ratingbar_small_material = 0x7f080064;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080065;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080066;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080067;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080068;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080069;

  public static final int abc_seekbar_thumb_material = 0x7f08006a;

  public static final int abc_seekbar_tick_mark_material = 0x7f08006b;

  public static final int abc_seekbar_track_material = 0x7f08006c;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f08006d;

  public static final int abc_spinner_textfield_background_material = 0x7f08006e;

  public static final int abc_switch_thumb_material = 0x7f08006f;

  public static final int abc_switch_track_mtrl_alpha = 0x7f080070;

  public static final int abc_tab_indicator_material = 0x7f080071;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f080072;

  public static final int abc_text_cursor_material = 0x7f080073;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080074;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f080075;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080076;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080077;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080078;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080079;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f08007a;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f08007b;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08007c;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08007d;

  public static final int abc_textfield_search_material = 0x7f08007e;

  /**
   * The first consecutive run ends here at 0x7f08007f. The next field jumps to 0x7f08009b, a step
   * of 0x1c (28), so the values are unique and increasing but not dense. A new field therefore
   * cannot be given a correct value by counting its neighbours.
   */
  public static final int abc_vector_test = 0x7f08007f;

  public static final int avd_hide_password = 0x7f08009b;

  public static final int avd_show_password = 0x7f08009c;

  /**
   * After another jump, from 0x7f08009c to 0x7f080145, the eight btn_ fields run consecutively
   * from 0x7f080145 to 0x7f08014c.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f080145;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080146;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f080147;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080148;

  public static final int btn_radio_off_mtrl = 0x7f080149;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08014a;

  public static final int btn_radio_on_mtrl = 0x7f08014b;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08014c;

  /**
   * The five design_ fields form one more consecutive block, 0x7f08018f through 0x7f080193,
   * sitting after a gap that follows 0x7f08014c.
   */
  public static final int design_fab_background = 0x7f08018f;

  public static final int design_ic_visibility = 0x7f080190;

  public static final int design_ic_visibility_off = 0x7f080191;

  public static final int design_password_eye = 0x7f080192;

  public static final int design_snackbar_background = 0x7f080193;

  /**
   * Neighbouring single fields can be far apart in value. This one is 0x7f080319 and the next is
   * 0x7f080339, a step of 0x20 (32), even though no field appears between them here.
   */
  public static final int ic_clock_black_24dp = 0x7f080319;

  public static final int ic_keyboard_black_24dp = 0x7f080339;

  public static final int ic_mtrl_checked_circle = 0x7f080353;

  public static final int ic_mtrl_chip_checked_black = 0x7f080354;

  public static final int ic_mtrl_chip_checked_circle = 0x7f080355;

  public static final int ic_mtrl_chip_close_circle = 0x7f080356;

  /**
   * The ten material_ fields take the consecutive values 0x7f080506 through 0x7f08050f, one per
   * line in the order shown.
   */
  public static final int material_cursor_drawable = 0x7f080506;

  public static final int material_ic_calendar_black_24dp = 0x7f080507;

  public static final int material_ic_clear_black_24dp = 0x7f080508;

  public static final int material_ic_edit_black_24dp = 0x7f080509;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f08050a;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f08050b;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f08050c;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08050d;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08050e;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08050f;

  /**
   * From here to the end, short consecutive runs and gaps alternate. The mtrl_ fields start at
   * 0x7f080526 and continue through 0x7f08052a.
   */
  public static final int mtrl_dialog_background = 0x7f080526;

  public static final int mtrl_dropdown_arrow = 0x7f080527;

  public static final int mtrl_ic_arrow_drop_down = 0x7f080528;

  public static final int mtrl_ic_arrow_drop_up = 0x7f080529;

  public static final int mtrl_ic_cancel = 0x7f08052a;

  /**
   * This value is four above mtrl_ic_cancel (0x7f08052a to 0x7f08052e), and the next field is
   * three further on at 0x7f080531. Adjacent lines can therefore differ by any positive amount.
   */
  public static final int mtrl_ic_error = 0x7f08052e;

  public static final int mtrl_popupmenu_background = 0x7f080531;

  /**
   * These two fields are consecutive, 0x7f08053f then 0x7f080540, even though their names start
   * with different prefixes. Consecutive values do not imply a shared prefix.
   */
  public static final int mtrl_tabs_default_indicator = 0x7f08053f;

  public static final int navigation_empty_icon = 0x7f080540;

  /**
   * The eleven notification_ fields and the notify_ field that follows them form one consecutive
   * run of twelve values, 0x7f08054e to 0x7f080559.
   */
  public static final int notification_action_background = 0x7f08054e;

  public static final int notification_bg = 0x7f08054f;

  public static final int notification_bg_low = 0x7f080550;

  public static final int notification_bg_low_normal = 0x7f080551;

  public static final int notification_bg_low_pressed = 0x7f080552;

  public static final int notification_bg_normal = 0x7f080553;

  public static final int notification_bg_normal_pressed = 0x7f080554;

  public static final int notification_icon_background = 0x7f080555;

  public static final int notification_template_icon_bg = 0x7f080556;

  public static final int notification_template_icon_low_bg = 0x7f080557;

  public static final int notification_tile_bg = 0x7f080558;

  public static final int notify_panel_notification_icon_bg = 0x7f080559;

  /**
   * These last two fields hold the largest values in the class, 0x7f080674 and 0x7f080675. Like
   * every other field, their upper sixteen bits are 0x7f08.
   */
  public static final int tooltip_frame_dark = 0x7f080674;

  public static final int tooltip_frame_light = 0x7f080675;

  /**
   * Declaring this private no-argument constructor replaces the implicit public one the language
   * would otherwise supply. As a result, new R$drawable() does not compile outside this class.
   */
  private R$drawable() {}
}
