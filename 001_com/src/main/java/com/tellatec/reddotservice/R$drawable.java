/*
 * Maps drawable resource names to integer IDs, one public static final int per name, in a class
 * that holds no state and has no methods. Each value uses Android's resource ID layout: a package
 * byte, a type byte and a 16-bit entry index. All fields share the prefix 0x7f08 and differ only
 * in the entry index. Because every field is a compile-time constant, the numbers are copied into
 * any class that reads them. They must therefore agree with the resource table the app ships with,
 * or lookups by these IDs will point at the wrong entry or at none.
 */
package com.tellatec.reddotservice;

/**
 * The class is final and its one constructor is private, so it can be neither subclassed nor
 * instantiated and acts only as a holder for the constants. The dollar sign is part of the
 * declared top-level name, so Java code must refer to it as R$drawable exactly, not through a
 * nested-class path.
 */
public final class R$drawable {
  /**
   * 0x7f08002a splits as package byte 0x7f, type byte 0x08 and entry index 0x002a, which is 42.
   * Every field in the class keeps the same two high bytes, so the entry index alone tells them
   * apart.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08002a;

  /**
   * This is entry 0x2b, or 43, one above the field before it. Neighbours are consecutive in this
   * stretch, but that spacing does not hold across the class, so no ID should ever be derived from
   * another by adding an offset.
   */
  public static final int abc_action_bar_item_background_material = 0x7f08002b;

  public static final int abc_btn_borderless_material = 0x7f08002c;

  public static final int abc_btn_check_material = 0x7f08002d;

  /**
   * The animated variant has its own entry, 0x2e, next to the static one at 0x2d. Swapping one
   * name for the other in calling code silently loads a different resource rather than failing.
   */
  public static final int abc_btn_check_material_anim = 0x7f08002e;

  /**
   * The _000 and _015 suffixes are part of the names as they stand. The two fields are separate
   * entries, 0x2f and 0x30, and do not mark the ends of a range of frames held in this class.
   */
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
   * This is entry 0x7f, or 127. It is the highest value of the block whose names begin with abc_,
   * and the next field does not follow on from it.
   */
  public static final int abc_vector_test = 0x7f08007f;

  /**
   * Entry 0x9b is 155, which is 28 above the previous field's 127. The entry indexes are therefore
   * not a dense sequence, and a loop stepping through a numeric range of IDs would reach values
   * that no field here names.
   */
  public static final int avd_hide_password = 0x7f08009b;

  public static final int avd_show_password = 0x7f08009c;

  public static final int base_dialog_close = 0x7f0800a1;

  /**
   * Like every field, this is static final with a constant initializer, so javac inlines the
   * number into each class that reads it. If a value here changes, classes compiled against the
   * old value keep using it until they are recompiled too.
   */
  public static final int bg_common_button_round = 0x7f0800bc;

  public static final int bg_common_gray = 0x7f0800bd;

  public static final int bg_common_purple_10 = 0x7f0800be;

  public static final int bg_common_white = 0x7f0800bf;

  public static final int bg_common_white_10 = 0x7f0800c0;

  public static final int bg_common_white_10_bottom = 0x7f0800c1;

  public static final int bg_common_white_10_stroke = 0x7f0800c2;

  public static final int bg_common_white_10_top = 0x7f0800c3;

  public static final int bg_common_white_24_bottom = 0x7f0800c4;

  public static final int bg_common_white_6 = 0x7f0800c5;

  public static final int bg_common_white_9_lucency = 0x7f0800c6;

  public static final int bg_common_yellow_10 = 0x7f0800c7;

  public static final int bg_dialog_norrevan = 0x7f0800d3;

  public static final int bg_dialog_norrevan_landscape = 0x7f0800d4;

  public static final int bg_digital_name_math = 0x7f0800d6;

  public static final int bg_header_back = 0x7f0800e4;

  public static final int bg_image_big = 0x7f0800e6;

  public static final int bg_image_small = 0x7f0800e7;

  /**
   * Each value in the class is unique. If two names shared one value, both would resolve to the
   * same resource, and a switch using both as case labels would not compile because of the
   * duplicate label.
   */
  public static final int bg_red_dot = 0x7f080119;

  public static final int bg_throw_screen_choose = 0x7f080137;

  public static final int bg_throw_screen_exit = 0x7f080138;

  public static final int btn_checkbox_checked_mtrl = 0x7f080145;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080146;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f080147;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080148;

  public static final int btn_radio_off_mtrl = 0x7f080149;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08014a;

  public static final int btn_radio_on_mtrl = 0x7f08014b;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08014c;

  /**
   * Fields with the busi_digital_ prefix form a family parallel to the icon_mic_digital_ and
   * icon_camera_ fields further down, but they carry different entry indexes. Code must name the
   * family it means, because the two never resolve to the same resource.
   */
  public static final int busi_digital_bg_name_math = 0x7f08014d;

  public static final int busi_digital_bg_preview = 0x7f08014e;

  public static final int busi_digital_dialog_permission_left = 0x7f08014f;

  public static final int busi_digital_dialog_permission_right = 0x7f080150;

  public static final int busi_digital_icon_camera_error = 0x7f080151;

  public static final int busi_digital_icon_camera_loading = 0x7f080152;

  /**
   * The five level fields 0 through 4 are consecutive as written, 0x7f080153 through 0x7f080157.
   * Code that picks a level by adding an index to the _0 value depends on that spacing staying
   * intact whenever these values change.
   */
  public static final int busi_digital_icon_mic_digital_0 = 0x7f080153;

  public static final int busi_digital_icon_mic_digital_1 = 0x7f080154;

  public static final int busi_digital_icon_mic_digital_2 = 0x7f080155;

  public static final int busi_digital_icon_mic_digital_3 = 0x7f080156;

  public static final int busi_digital_icon_mic_digital_4 = 0x7f080157;

  /**
   * The _off value, 0x7f080158, is exactly one above the _4 value. A bound written as less than
   * this field would therefore admit exactly the five level IDs 0x153 to 0x157.
   */
  public static final int busi_digital_icon_mic_digital_off = 0x7f080158;

  public static final int busi_digital_icon_video_connect = 0x7f080159;

  public static final int busi_digital_mic_anim = 0x7f08015a;

  public static final int busi_digital_shape_common_white = 0x7f08015b;

  public static final int custom_dialog_bg = 0x7f080188;

  public static final int design_fab_background = 0x7f08018f;

  public static final int design_ic_visibility = 0x7f080190;

  public static final int design_ic_visibility_off = 0x7f080191;

  public static final int design_password_eye = 0x7f080192;

  public static final int design_snackbar_background = 0x7f080193;

  public static final int dialog_agreement_select = 0x7f08019c;

  public static final int dialog_agreement_unselect = 0x7f08019d;

  public static final int digital_preview_bg = 0x7f08019e;

  /**
   * The four guide_mine fields run from 0x7f0802f3 to 0x7f0802f6. The field right after the fourth
   * is guide_throw_screen_button at 0x2f7, so a range check that runs one past the fourth would
   * accept an unrelated resource.
   */
  public static final int guide_mine1 = 0x7f0802f3;

  public static final int guide_mine2 = 0x7f0802f4;

  public static final int guide_mine3 = 0x7f0802f5;

  public static final int guide_mine4 = 0x7f0802f6;

  public static final int guide_throw_screen_button = 0x7f0802f7;

  public static final int guide_throw_screen_gesture = 0x7f0802f8;

  public static final int guide_throw_screen_icon = 0x7f0802f9;

  public static final int ic_arrow_back_black_24 = 0x7f080306;

  public static final int ic_bg_dialog = 0x7f080313;

  public static final int ic_clear_black_24 = 0x7f080318;

  public static final int ic_clock_black_24dp = 0x7f080319;

  public static final int ic_custom_content_loading = 0x7f08031a;

  public static final int ic_custom_net_error = 0x7f08031b;

  public static final int ic_custom_no_data = 0x7f08031c;

  public static final int ic_custom_no_login_data = 0x7f08031d;

  public static final int ic_custom_not_login = 0x7f08031e;

  public static final int ic_icon_aiu_back = 0x7f080333;

  public static final int ic_image = 0x7f080336;

  public static final int ic_image_box_close = 0x7f080337;

  public static final int ic_image_box_temp_bg = 0x7f080338;

  public static final int ic_keyboard_black_24dp = 0x7f080339;

  public static final int ic_launcher_background = 0x7f08033b;

  public static final int ic_launcher_foreground = 0x7f08033c;

  public static final int ic_m3_chip_check = 0x7f080343;

  public static final int ic_m3_chip_checked_circle = 0x7f080344;

  public static final int ic_m3_chip_close = 0x7f080345;

  public static final int ic_mtrl_checked_circle = 0x7f080353;

  public static final int ic_mtrl_chip_checked_black = 0x7f080354;

  public static final int ic_mtrl_chip_checked_circle = 0x7f080355;

  public static final int ic_mtrl_chip_close_circle = 0x7f080356;

  public static final int ic_nav_top_tv = 0x7f080358;

  public static final int ic_nav_top_tv_u = 0x7f080359;

  /**
   * This field, 0x363, sits before ic_norrevan_close at 0x36d, even though its name sorts later.
   * The fields are ordered by ascending value, not by name, and that ordering holds for every
   * field in the class, which makes duplicates easy to spot by scanning.
   */
  public static final int ic_search_black_24 = 0x7f080363;

  /**
   * Names such as this one are used exactly as spelled. A name and its value must always change
   * together, because code that reads the field only ever sees the number.
   */
  public static final int ic_norrevan_close = 0x7f08036d;

  public static final int ic_norrevan_loading = 0x7f08036e;

  public static final int ic_norrevan_more = 0x7f08036f;

  public static final int ic_norrevan_newstv = 0x7f080370;

  public static final int ic_norrevan_switch = 0x7f080371;

  public static final int ic_norrevan_wifi = 0x7f080372;

  public static final int ic_throwscreening_back = 0x7f080373;

  public static final int ic_throwscreening_bg = 0x7f080374;

  public static final int ic_training_account_bg = 0x7f080375;

  public static final int ico_share = 0x7f080378;

  public static final int icon_back = 0x7f0803a3;

  public static final int icon_camera_error = 0x7f0803aa;

  public static final int icon_camera_loading = 0x7f0803ab;

  public static final int icon_ixnoria_training_guide1_card = 0x7f0803c5;

  public static final int icon_ixnoria_training_guide1_gesture = 0x7f0803c6;

  public static final int icon_go_login = 0x7f0803ea;

  public static final int icon_loading_error = 0x7f0803f9;

  public static final int icon_math_video_connect = 0x7f0803fe;

  /**
   * This second set of mic level icons occupies 0x7f080400 to 0x7f080404, with _off at 0x405. It
   * keeps the same consecutive layout as the busi_digital_ set at 0x153, but every value differs
   * from that set.
   */
  public static final int icon_mic_digital_0 = 0x7f080400;

  public static final int icon_mic_digital_1 = 0x7f080401;

  public static final int icon_mic_digital_2 = 0x7f080402;

  public static final int icon_mic_digital_3 = 0x7f080403;

  public static final int icon_mic_digital_4 = 0x7f080404;

  public static final int icon_mic_digital_off = 0x7f080405;

  /**
   * The names icon_mine_v1 and icon_mine_v11 differ by one character, yet their values are
   * adjacent, 0x422 and 0x423. A typo between them would compile cleanly and load the wrong image.
   */
  public static final int icon_mine_v1 = 0x7f080422;

  public static final int icon_mine_v11 = 0x7f080423;

  public static final int icon_oval_back = 0x7f080444;

  public static final int icon_permissionx_btn = 0x7f080445;

  public static final int icon_permissionx_top = 0x7f080446;

  public static final int icon_talk_progress = 0x7f0804a1;

  public static final int icon_talk_progress_bottom = 0x7f0804a2;

  public static final int icon_video_connect = 0x7f0804c5;

  public static final int loading_bg = 0x7f0804ee;

  public static final int loading_logo = 0x7f0804ef;

  public static final int m3_appbar_background = 0x7f0804fa;

  public static final int m3_avd_hide_password = 0x7f0804fb;

  public static final int m3_avd_show_password = 0x7f0804fc;

  public static final int m3_password_eye = 0x7f0804fd;

  public static final int m3_popupmenu_background_overlay = 0x7f0804fe;

  public static final int m3_radiobutton_ripple = 0x7f0804ff;

  public static final int m3_selection_control_ripple = 0x7f080500;

  public static final int m3_tabs_background = 0x7f080501;

  public static final int m3_tabs_line_indicator = 0x7f080502;

  public static final int m3_tabs_rounded_line_indicator = 0x7f080503;

  public static final int m3_tabs_transparent_background = 0x7f080504;

  public static final int mask_bottom_text_shape = 0x7f080505;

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
   * mic_anim, at 0x510, is a separate entry from busi_digital_mic_anim at 0x15a. The two animation
   * IDs are not interchangeable.
   */
  public static final int mic_anim = 0x7f080510;

  public static final int mine_gudie_relay_shape = 0x7f080512;

  public static final int mine_gudie_text_shape = 0x7f080513;

  public static final int mine_guide_circlre = 0x7f080514;

  public static final int mine_guide_equity_box_main = 0x7f080515;

  public static final int mine_guide_horn = 0x7f080516;

  public static final int mine_guide_line = 0x7f080517;

  public static final int mtrl_bottomsheet_drag_handle = 0x7f08051b;

  /**
   * The ten mtrl_checkbox_button fields fill the consecutive entries 0x51c to 0x525. Within this
   * block only, each field's value is the block start plus its position, counting from zero.
   */
  public static final int mtrl_checkbox_button = 0x7f08051c;

  public static final int mtrl_checkbox_button_checked_unchecked = 0x7f08051d;

  public static final int mtrl_checkbox_button_icon = 0x7f08051e;

  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f08051f;

  public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f080520;

  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f080521;

  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f080522;

  public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f080523;

  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f080524;

  public static final int mtrl_checkbox_button_unchecked_checked = 0x7f080525;

  public static final int mtrl_dialog_background = 0x7f080526;

  public static final int mtrl_dropdown_arrow = 0x7f080527;

  public static final int mtrl_ic_arrow_drop_down = 0x7f080528;

  public static final int mtrl_ic_arrow_drop_up = 0x7f080529;

  public static final int mtrl_ic_cancel = 0x7f08052a;

  public static final int mtrl_ic_check_mark = 0x7f08052b;

  public static final int mtrl_ic_checkbox_checked = 0x7f08052c;

  public static final int mtrl_ic_checkbox_unchecked = 0x7f08052d;

  public static final int mtrl_ic_error = 0x7f08052e;

  public static final int mtrl_ic_indeterminate = 0x7f08052f;

  public static final int mtrl_navigation_bar_item_background = 0x7f080530;

  public static final int mtrl_popupmenu_background = 0x7f080531;

  public static final int mtrl_popupmenu_background_overlay = 0x7f080532;

  /**
   * The ten mtrl_switch_thumb fields take entries 0x533 through 0x53c, one per named state
   * combination. The state words in each name are used as they stand and say nothing about the
   * order in which the states occur.
   */
  public static final int mtrl_switch_thumb = 0x7f080533;

  public static final int mtrl_switch_thumb_checked = 0x7f080534;

  public static final int mtrl_switch_thumb_checked_pressed = 0x7f080535;

  public static final int mtrl_switch_thumb_checked_unchecked = 0x7f080536;

  public static final int mtrl_switch_thumb_pressed = 0x7f080537;

  public static final int mtrl_switch_thumb_pressed_checked = 0x7f080538;

  public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f080539;

  public static final int mtrl_switch_thumb_unchecked = 0x7f08053a;

  public static final int mtrl_switch_thumb_unchecked_checked = 0x7f08053b;

  public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f08053c;

  public static final int mtrl_switch_track = 0x7f08053d;

  public static final int mtrl_switch_track_decoration = 0x7f08053e;

  public static final int mtrl_tabs_default_indicator = 0x7f08053f;

  public static final int navigation_empty_icon = 0x7f080540;

  /**
   * negative_button_bg, at 0x541, and positive_button_bg, at 0x59f, are 94 entries apart. Fields
   * whose names pair up are not necessarily neighbours, so no pairing can be computed from the
   * values.
   */
  public static final int negative_button_bg = 0x7f080541;

  public static final int normal_dialog_bg = 0x7f080544;

  public static final int normal_dialog_bg_normal = 0x7f080545;

  public static final int normal_dialog_bg_press = 0x7f080546;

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

  public static final int permissionx_default_dialog_bg = 0x7f080589;

  public static final int permissionx_ic_alert = 0x7f08058a;

  public static final int permissionx_ic_location = 0x7f08058b;

  public static final int permissionx_ic_setting = 0x7f08058c;

  public static final int permissionx_ic_storage = 0x7f08058d;

  public static final int positive_button_bg = 0x7f08059f;

  public static final int pull_arrow = 0x7f0805a5;

  public static final int refresh_success = 0x7f0805a7;

  public static final int selector_common_round_button = 0x7f0805c1;

  public static final int selector_dialog_agreement = 0x7f0805c3;

  /**
   * Each shape_common_ field has its own entry, separate from any bg_common_ field with a similar
   * suffix. For example, shape_common_white_10 is 0x5e9 while bg_common_white_10 is 0xc0, so the
   * two prefixes never alias each other.
   */
  public static final int shape_bg_with_corner = 0x7f0805db;

  public static final int shape_common_black_16 = 0x7f0805e1;

  public static final int shape_common_blue_8 = 0x7f0805e2;

  public static final int shape_common_button_round = 0x7f0805e3;

  public static final int shape_common_gray_button_round = 0x7f0805e4;

  public static final int shape_common_purple_10 = 0x7f0805e5;

  public static final int shape_common_purple_17 = 0x7f0805e6;

  public static final int shape_common_round_button_disable = 0x7f0805e7;

  public static final int shape_common_white = 0x7f0805e8;

  public static final int shape_common_white_10 = 0x7f0805e9;

  public static final int shape_common_white_10_bottom = 0x7f0805ea;

  public static final int shape_common_white_10_stroke = 0x7f0805eb;

  public static final int shape_common_white_10_top = 0x7f0805ec;

  public static final int shape_common_white_15 = 0x7f0805ed;

  public static final int shape_common_white_18 = 0x7f0805ee;

  public static final int shape_common_white_20 = 0x7f0805ef;

  public static final int shape_common_white_21_top = 0x7f0805f0;

  public static final int shape_common_white_24 = 0x7f0805f1;

  public static final int shape_common_white_24_bottom = 0x7f0805f2;

  public static final int shape_common_white_30 = 0x7f0805f3;

  public static final int shape_common_white_6 = 0x7f0805f4;

  public static final int shape_common_yellow_10 = 0x7f0805f5;

  public static final int shape_dailog_range_no = 0x7f0805fa;

  public static final int shape_dailog_range_ok = 0x7f0805fb;

  public static final int shape_header_back = 0x7f080605;

  /**
   * text_dialog_bg at 0x666 and text_dialog_bg1 at 0x667 are distinct entries, despite names that
   * differ only by a trailing digit.
   */
  public static final int text_dialog_bg = 0x7f080666;

  public static final int text_dialog_bg1 = 0x7f080667;

  public static final int text_dialog_btn_false = 0x7f080668;

  public static final int text_dialog_btn_true = 0x7f080669;

  public static final int text_dialog_btn_true_new = 0x7f08066a;

  public static final int text_dialog_gradual_change = 0x7f08066b;

  /**
   * The throw_btn fields come in normal and pressed pairs: left takes 0x66c and 0x66d, right takes
   * 0x66e and 0x66f. Each pressed value is one above its normal value as written here.
   */
  public static final int throw_btn_left_normal = 0x7f08066c;

  public static final int throw_btn_left_pressed = 0x7f08066d;

  public static final int throw_btn_right_normal = 0x7f08066e;

  public static final int throw_btn_right_pressed = 0x7f08066f;

  public static final int throw_btn_switch_type = 0x7f080670;

  public static final int toast_bg = 0x7f080673;

  public static final int tooltip_frame_dark = 0x7f080674;

  public static final int tooltip_frame_light = 0x7f080675;

  public static final int training_dialog_btn_bg = 0x7f080677;

  public static final int updata_content_bottom_shape = 0x7f08068d;

  /**
   * This is the last field and the highest value, 0x7f080691, whose entry index is 0x691, or 1681.
   * Every other value in the class is lower, in keeping with the ascending order.
   */
  public static final int utils_toast_bg = 0x7f080691;

  /**
   * Because the constructor is private and nothing inside the class calls it, the class never has
   * an instance. All access goes through the static fields.
   */
  private R$drawable() {}
}
