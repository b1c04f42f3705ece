/*
 * Holds 1650 named int constants that other code uses as Android resource identifiers; there are
 * no methods and no state beyond these values. Each value follows Android's packed layout of one
 * package byte, one type byte and a 16-bit entry. All of them share the bytes 0x7f and 0x08, and
 * the entry rises by exactly one per declaration, with no gap, from 0x002a at the first field to
 * 0x069b at the last. Each field is static, final and set from a literal, so it is a compile-time
 * constant, and the Java compiler copies the number into every class that names it. Nothing here
 * needs to be called or initialised in any order, and the private constructor leaves the class
 * with no instances.
 */
package com.tellatec.banxue;

/**
 * The class is final, has only static members and has a private constructor, so it can be neither
 * subclassed nor instantiated. The dollar sign is an ordinary Java identifier character. Here it
 * gives this top-level class the same binary name a nested class drawable inside a class R of this
 * package would have. A name-based lookup such as Class.forName on com.tellatec.banxue.R$drawable
 * therefore resolves to this class.
 */
public final class R$drawable {
  /**
   * This is the first and lowest value in the class. Split into its parts, 0x7f08002a gives (v >>>
   * 24) & 0xff = 0x7f, (v >>> 16) & 0xff = 0x08 and v & 0xffff = 0x002a, which is entry 42. In
   * decimal the whole int is 2131230762, the form a log shows when the value is not printed in
   * hex. Entries 0 to 41 under the same two high bytes are not used by any field here.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08002a;

  public static final int abc_action_bar_item_background_material = 0x7f08002b;

  public static final int abc_btn_borderless_material = 0x7f08002c;

  public static final int abc_btn_check_material = 0x7f08002d;

  public static final int abc_btn_check_material_anim = 0x7f08002e;

  /**
   * Entry 0x2f is five steps after the first field: 42 + 5 = 47. The field is a constant variable
   * in the Java sense, so the compiler writes 0x7f08002f straight into any class that names it. A
   * compiled caller therefore holds no reference to this class for it, and editing this literal
   * has no effect on callers until they are compiled again.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08002f;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080030;

  public static final int abc_btn_colored_material = 0x7f080031;

  public static final int abc_btn_default_mtrl_shape = 0x7f080032;

  public static final int abc_btn_radio_material = 0x7f080033;

  public static final int abc_btn_radio_material_anim = 0x7f080034;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080035;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080036;

  /**
   * The digit run at the end of this name plays no part in its value. 0x7f080037 is entry 55,
   * thirteen places after the first field. The next field, whose name ends in 00012, is simply
   * 0x7f080038, one higher. Reading numbers out of names here gives wrong results; only the
   * literal decides.
   */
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

  /**
   * Entry 0x47 = 71 is the thirtieth field, at zero-based position 29. Moving this declaration up
   * or down would not change its number, because each field carries its own literal and no value
   * is computed from its place. The one-step rise between fields is a property of the literals as
   * written. Any added field needs its own distinct literal to keep every value unique.
   */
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

  /**
   * Every value in the class lies between 0x7f08002a and 0x7f08002a + 1649, and each is unique,
   * because the literals rise strictly by one in declaration order; this one is entry 82 (0x52).
   * Since no two fields share a number, any set of them can serve together as case labels in one
   * switch without the compiler rejecting a duplicate label.
   */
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

  /**
   * Entry 0x62 = 98. Every value starts with the byte 0x7f, which is below 0x80, so the sign bit
   * of the int is clear and every constant is positive. A plain signed comparison such as a < b
   * therefore orders any two of these fields the same way as their declarations, with no unsigned
   * handling needed.
   */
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

  /**
   * Entry 0x6f = 111, position 69. A test that an int has the same package and type bytes as every
   * field here is (v & 0xffff0000) == 0x7f080000. For this field, 0x7f08006f & 0xffff0000 leaves
   * 0x7f080000. Zero, or a value with a different second byte, fails that test.
   */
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
   * This is the last entry whose index fits in seven bits: 0x7f = 127, position 85, decimal
   * 2131230847. The entry part is 16 bits wide, so nothing changes at this point. The next field
   * continues at 0x80 with no gap and no effect on the sign of the int.
   */
  public static final int abc_vector_test = 0x7f08007f;

  /**
   * Entry 0x80 = 128. The literal 0x7f080080 is the int 2131230848, well inside the positive
   * range. Only a literal whose top byte reached 0x80 would turn negative, and no field here comes
   * near that, since the largest entry is 0x069b.
   */
  public static final int account_coupon_list_item_pressed_bg = 0x7f080080;

  public static final int ai_u_bottom_say = 0x7f080081;

  public static final int ai_u_bottom_say1 = 0x7f080082;

  /**
   * Values follow declaration order, not the numbers at the end of names. This field, ending in
   * 11, holds entry 0x83, and the field after it, ending in 2, holds 0x84. Code that expects
   * suffix 2 to have a lower value than suffix 11 would find the opposite here.
   */
  public static final int ai_u_bottom_say11 = 0x7f080083;

  public static final int ai_u_bottom_say2 = 0x7f080084;

  public static final int ai_u_writing_brush = 0x7f080085;

  public static final int ai_u_writing_brush_send = 0x7f080086;

  public static final int aiu_banner = 0x7f080087;

  public static final int aiu_left_scroll_bg = 0x7f080088;

  public static final int aiu_left_star_off = 0x7f080089;

  public static final int aiu_left_star_on = 0x7f08008a;

  public static final int aiu_line_scroll_new_view_guide = 0x7f08008b;

  public static final int aiu_person_count_shape = 0x7f08008c;

  public static final int anim_aiu_line_scroll_collapse = 0x7f08008d;

  public static final int anim_aiu_line_scroll_new_bottom_up = 0x7f08008e;

  public static final int anylayer_common_bg = 0x7f08008f;

  public static final int anylayer_common_bg_press_white = 0x7f080090;

  public static final int anylayer_common_loading_rect = 0x7f080091;

  public static final int anylayer_toast_bg = 0x7f080092;

  public static final int audio_notification_logo = 0x7f080093;

  public static final int audio_notification_logo1 = 0x7f080094;

  public static final int audio_seekbar_progress_drawable = 0x7f080095;

  public static final int auth_code_cancel_shape = 0x7f080096;

  public static final int auth_code_confirm_normal_shape = 0x7f080097;

  public static final int auth_code_confirm_press_shape = 0x7f080098;

  public static final int auth_code_dialog_bg_shape = 0x7f080099;

  public static final int auth_code_shape = 0x7f08009a;

  /**
   * Entry 0x9b = 155, position 113, so the full value is 0x7f08009b, or 2131230875 in decimal.
   * Reading the field by name through reflection, for example getDeclaredField on this class
   * followed by getInt with a null target, returns that same number, because the field is static.
   */
  public static final int avd_hide_password = 0x7f08009b;

  public static final int avd_show_password = 0x7f08009c;

  public static final int banner_bg = 0x7f08009d;

  public static final int banner_ind_check = 0x7f08009e;

  public static final int banner_ind_selector = 0x7f08009f;

  public static final int banner_ind_uncheck = 0x7f0800a0;

  public static final int base_dialog_close = 0x7f0800a1;

  public static final int bg_1v1_end_btn = 0x7f0800a2;

  public static final int bg_1v1_next_btn = 0x7f0800a3;

  public static final int bg_aiu_class_exercise = 0x7f0800a4;

  public static final int bg_aiu_class_exercise_cloud = 0x7f0800a5;

  public static final int bg_aiu_class_exercise_title1 = 0x7f0800a6;

  public static final int bg_aiu_study_bg = 0x7f0800a7;

  public static final int bg_aiu_tree_right = 0x7f0800a8;

  public static final int bg_answer_btn = 0x7f0800a9;

  public static final int bg_answer_correct = 0x7f0800aa;

  public static final int bg_answer_error = 0x7f0800ab;

  public static final int bg_audio_big_image = 0x7f0800ac;

  public static final int bg_audio_indicator_checked = 0x7f0800ad;

  public static final int bg_audio_indicator_unchecked = 0x7f0800ae;

  public static final int bg_audio_play_bottom = 0x7f0800af;

  public static final int bg_audio_play_mine = 0x7f0800b0;

  /**
   * Entry 0xb1 = 177. Subtracting the first field gives the distance between two constants in
   * declaration steps: 0x7f0800b1 − 0x7f08002a = 0x87 = 135, which is exactly this field's
   * zero-based position. That identity holds for every field here only because the literals have
   * no gaps.
   */
  public static final int bg_audio_play_record_mic = 0x7f0800b1;

  public static final int bg_audio_uploading_progressbar = 0x7f0800b2;

  public static final int bg_btn_se = 0x7f0800b3;

  public static final int bg_btn_un = 0x7f0800b4;

  public static final int bg_calendar_plan_week_select = 0x7f0800b5;

  public static final int bg_calendar_plan_week_unselect = 0x7f0800b6;

  public static final int bg_camp_countdown_number = 0x7f0800b7;

  public static final int bg_challenge_success = 0x7f0800b8;

  public static final int bg_class_ex_option = 0x7f0800b9;

  public static final int bg_class_ex_option_un = 0x7f0800ba;

  public static final int bg_class_name_gradient = 0x7f0800bb;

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

  public static final int bg_content_sub_bottom = 0x7f0800c8;

  public static final int bg_current_subtitle = 0x7f0800c9;

  public static final int bg_delete_account = 0x7f0800ca;

  public static final int bg_delete_plan_btn = 0x7f0800cb;

  public static final int bg_detail_tab_checked = 0x7f0800cc;

  public static final int bg_detail_tab_default = 0x7f0800cd;

  public static final int bg_developer_api_env = 0x7f0800ce;

  /**
   * Entry 0xcf = 207, position 165. This is a compile-time constant, and under the Java language
   * rules, reading a constant variable does not trigger initialisation of its class. The class has
   * no static initialiser to run, and none is needed for any value to be correct.
   */
  public static final int bg_ixnoria_icon = 0x7f0800cf;

  public static final int bg_dialog_audio_exit_left = 0x7f0800d0;

  public static final int bg_dialog_audio_exit_right = 0x7f0800d1;

  public static final int bg_dialog_k_player = 0x7f0800d2;

  public static final int bg_dialog_norrevan = 0x7f0800d3;

  public static final int bg_dialog_norrevan_landscape = 0x7f0800d4;

  public static final int bg_digital_course_time_format = 0x7f0800d5;

  public static final int bg_digital_name_math = 0x7f0800d6;

  public static final int bg_drag_a = 0x7f0800d7;

  public static final int bg_drag_q = 0x7f0800d8;

  public static final int bg_edit_guangbiao = 0x7f0800d9;

  public static final int bg_edit_userinfo_dialog = 0x7f0800da;

  public static final int bg_edit_userinfo_item = 0x7f0800db;

  public static final int bg_edit_userinfo_item_small = 0x7f0800dc;

  public static final int bg_edit_userinfo_pop_divider = 0x7f0800dd;

  public static final int bg_f2e6fd_radius14 = 0x7f0800de;

  public static final int bg_go_bg = 0x7f0800df;

  public static final int bg_go_board = 0x7f0800e0;

  public static final int bg_go_txt1 = 0x7f0800e1;

  public static final int bg_go_txt2 = 0x7f0800e2;

  public static final int bg_grade_equity_progressbar = 0x7f0800e3;

  public static final int bg_header_back = 0x7f0800e4;

  public static final int bg_home_icon = 0x7f0800e5;

  public static final int bg_image_big = 0x7f0800e6;

  /**
   * Entry 0xe7 = 231. In hex, the last four digits of the literal are the entry, so 0x7f0800e7
   * reads straight off as entry 0x00e7. In decimal the same int, 2131230951, hides that split.
   * Converting back means subtracting 2131230720, the shared 0x7f080000 base.
   */
  public static final int bg_image_small = 0x7f0800e7;

  public static final int bg_item_part_default = 0x7f0800e8;

  public static final int bg_item_part_none = 0x7f0800e9;

  public static final int bg_item_part_selected = 0x7f0800ea;

  public static final int bg_item_plan_edit = 0x7f0800eb;

  public static final int bg_item_plan_edit_text = 0x7f0800ec;

  public static final int bg_item_study_home = 0x7f0800ed;

  public static final int bg_k_float_301 = 0x7f0800ee;

  public static final int bg_live_icon = 0x7f0800ef;

  public static final int bg_live_select = 0x7f0800f0;

  public static final int bg_live_unselect = 0x7f0800f1;

  public static final int bg_mask = 0x7f0800f2;

  public static final int bg_mask_2 = 0x7f0800f3;

  public static final int bg_mask_video_directory = 0x7f0800f4;

  public static final int bg_mine_icon = 0x7f0800f5;

  public static final int bg_mine_rights = 0x7f0800f6;

  public static final int bg_mine_rights_5 = 0x7f0800f7;

  public static final int bg_mingxi_activity = 0x7f0800f8;

  public static final int bg_mingxi_courseware_title = 0x7f0800f9;

  public static final int bg_mingxi_leave_dialog_card = 0x7f0800fa;

  public static final int bg_mingxi_span = 0x7f0800fb;

  public static final int bg_mingxi_task_finished_btn = 0x7f0800fc;

  public static final int bg_mingxi_video_mask = 0x7f0800fd;

  public static final int bg_mingxi_voice_recorder = 0x7f0800fe;

  /**
   * Entry 0xff = 255 is the highest value whose entry fits in the low byte alone. The next field
   * moves to 0x100, so a mask of 0xff no longer recovers the entry from there on. The mask 0xffff
   * works for every field, from 0x002a to 0x069b.
   */
  public static final int bg_mingxi_voice_recorder_pad = 0x7f0800ff;

  /**
   * Entry 0x100 = 256, position 214. From here the third byte of the literal is nonzero:
   * 0x7f080100 has the bytes 0x7f, 0x08, 0x01 and 0x00. The expression (v >>> 8) & 0xff now gives
   * 1, where it gave 0 for every earlier field.
   */
  public static final int bg_mx_feedback_label = 0x7f080100;

  public static final int bg_mx_issue_category_indicator = 0x7f080101;

  public static final int bg_mx_issue_feedback_card = 0x7f080102;

  public static final int bg_mx_issue_feedback_submit = 0x7f080103;

  public static final int bg_mx_issue_feedback_submit_disabled = 0x7f080104;

  public static final int bg_mx_issue_list_bottom_fade = 0x7f080105;

  public static final int bg_mx_star_count = 0x7f080106;

  public static final int bg_mx_student_offline = 0x7f080107;

  public static final int bg_mx_teacher_finished = 0x7f080108;

  public static final int bg_mx_user_name = 0x7f080109;

  public static final int bg_note_img_item = 0x7f08010a;

  public static final int bg_note_item_image = 0x7f08010b;

  public static final int bg_note_label = 0x7f08010c;

  public static final int bg_pay_round = 0x7f08010d;

  public static final int bg_plan_list_finish = 0x7f08010e;

  public static final int bg_playing_status = 0x7f08010f;

  public static final int bg_protocol_exit = 0x7f080110;

  public static final int bg_purple_stroke_round = 0x7f080111;

  public static final int bg_question = 0x7f080112;

  public static final int bg_read_progress = 0x7f080113;

  public static final int bg_read_progress_bottom = 0x7f080114;

  public static final int bg_recent_study_tag = 0x7f080115;

  public static final int bg_record_course_status_0 = 0x7f080116;

  /**
   * This field and its two neighbours share a stem and end in 0, 1 and 2; their values are 0x116,
   * 0x117 and 0x118. The match between suffix and step comes from the literals alone, and nothing
   * in the class computes one value from another. Code that picks among them by adding the suffix
   * to the first value depends on the literals staying exactly as written.
   */
  public static final int bg_record_course_status_1 = 0x7f080117;

  public static final int bg_record_course_status_2 = 0x7f080118;

  public static final int bg_red_dot = 0x7f080119;

  public static final int bg_right_upgrade_empty_round = 0x7f08011a;

  public static final int bg_right_upgrade_round = 0x7f08011b;

  public static final int bg_round_gray = 0x7f08011c;

  public static final int bg_round_primary = 0x7f08011d;

  public static final int bg_save_image_normal = 0x7f08011e;

  public static final int bg_save_image_pressed = 0x7f08011f;

  public static final int bg_save_image_selector = 0x7f080120;

  public static final int bg_settings_thumb = 0x7f080121;

  public static final int bg_settings_track = 0x7f080122;

  public static final int bg_speech_txt = 0x7f080123;

  public static final int bg_speech_txt_shadow = 0x7f080124;

  public static final int bg_sr_challenge_success = 0x7f080125;

  public static final int bg_start_progress_holder = 0x7f080126;

  public static final int bg_study_card_teacher_bg = 0x7f080127;

  public static final int bg_study_card_teacher_code_bg = 0x7f080128;

  public static final int bg_study_card_teacher_code_close = 0x7f080129;

  public static final int bg_study_card_teacher_code_title_tv = 0x7f08012a;

  public static final int bg_study_center_title_setting_line = 0x7f08012b;

  public static final int bg_study_icon = 0x7f08012c;

  public static final int bg_study_selete = 0x7f08012d;

  /**
   * Entry 0x12e = 302, position 260, decimal 2131231022. Each field here is public, so a class in
   * any package can read it. Each is also final, so no code can assign to it, and the value stays
   * fixed for the life of the program.
   */
  public static final int bg_study_tips = 0x7f08012e;

  public static final int bg_study_unselete = 0x7f08012f;

  public static final int bg_super_read_loading = 0x7f080130;

  public static final int bg_tab_selected = 0x7f080131;

  public static final int bg_tab_unselected = 0x7f080132;

  public static final int bg_talk_show = 0x7f080133;

  public static final int bg_talk_show_track_1 = 0x7f080134;

  public static final int bg_talk_show_track_2 = 0x7f080135;

  public static final int bg_talk_show_track_bg = 0x7f080136;

  public static final int bg_throw_screen_choose = 0x7f080137;

  public static final int bg_throw_screen_exit = 0x7f080138;

  public static final int bg_title_plan_add = 0x7f080139;

  public static final int bg_title_right_round = 0x7f08013a;

  public static final int bg_title_right_round1 = 0x7f08013b;

  public static final int bg_unbind_wx_cancel = 0x7f08013c;

  /**
   * Entry 0x13d = 317, position 275. The distance to the last field is 0x69b − 0x13d = 0x55e =
   * 1374 steps. With the 275 steps before this field, that accounts for all 1650 fields: 275 + 1 +
   * 1374 = 1650.
   */
  public static final int big_note_bg = 0x7f08013d;

  public static final int bind_wx_logo = 0x7f08013e;

  public static final int bind_wx_point = 0x7f08013f;

  public static final int bottom_ope_text_bg = 0x7f080140;

  public static final int bottom_small = 0x7f080141;

  public static final int bottom_view_bg = 0x7f080142;

  public static final int bottom_whole = 0x7f080143;

  public static final int btn_bg_uq100 = 0x7f080144;

  public static final int btn_checkbox_checked_mtrl = 0x7f080145;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080146;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f080147;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080148;

  public static final int btn_radio_off_mtrl = 0x7f080149;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08014a;

  public static final int btn_radio_on_mtrl = 0x7f08014b;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08014c;

  public static final int busi_digital_bg_name_math = 0x7f08014d;

  public static final int busi_digital_bg_preview = 0x7f08014e;

  public static final int busi_digital_dialog_permission_left = 0x7f08014f;

  public static final int busi_digital_dialog_permission_right = 0x7f080150;

  public static final int busi_digital_icon_camera_error = 0x7f080151;

  public static final int busi_digital_icon_camera_loading = 0x7f080152;

  /**
   * This field starts a run of five fields ending in 0 to 4, which hold 0x153 through 0x157. A
   * field ending in off follows at 0x158. This one is entry 0x153 = 339, position 297. Each value
   * is a separate literal, and the class has no array or method that maps a level number to one of
   * them.
   */
  public static final int busi_digital_icon_mic_digital_0 = 0x7f080153;

  public static final int busi_digital_icon_mic_digital_1 = 0x7f080154;

  public static final int busi_digital_icon_mic_digital_2 = 0x7f080155;

  public static final int busi_digital_icon_mic_digital_3 = 0x7f080156;

  public static final int busi_digital_icon_mic_digital_4 = 0x7f080157;

  public static final int busi_digital_icon_mic_digital_off = 0x7f080158;

  public static final int busi_digital_icon_video_connect = 0x7f080159;

  public static final int busi_digital_mic_anim = 0x7f08015a;

  public static final int busi_digital_shape_common_white = 0x7f08015b;

  /**
   * Entry 0x15c = 348, decimal 2131231068, position 306. Comparing these ids with == is exact,
   * because they are primitive ints. Boxing and object identity only come into play if a caller
   * stores them as Integer in a collection.
   */
  public static final int button_checked = 0x7f08015c;

  public static final int button_unchecked = 0x7f08015d;

  public static final int card_text_bg = 0x7f08015e;

  public static final int center_control_view_bg = 0x7f08015f;

  public static final int center_control_view_bg3 = 0x7f080160;

  public static final int center_error_btn_bg = 0x7f080161;

  public static final int check_box_default = 0x7f080162;

  public static final int check_box_select = 0x7f080163;

  public static final int check_failed = 0x7f080164;

  public static final int check_loading = 0x7f080165;

  public static final int check_success = 0x7f080166;

  public static final int ci_drawable_default = 0x7f080167;

  public static final int ci_drawable_default_video = 0x7f080168;

  public static final int ci_drawable_select = 0x7f080169;

  public static final int ci_drawable_select_video = 0x7f08016a;

  public static final int confirm_shape = 0x7f08016b;

  public static final int coupon_list_item_pressed_bg = 0x7f08016c;

  public static final int course_progress = 0x7f08016d;

  public static final int ct_account_auth_goback_nomal = 0x7f08016e;

  public static final int ct_account_auth_goback_press = 0x7f08016f;

  public static final int ct_account_auth_goback_selector = 0x7f080170;

  public static final int ct_account_auth_loginbtn_disable = 0x7f080171;

  public static final int ct_account_auth_loginbtn_selector = 0x7f080172;

  public static final int ct_account_auth_privacy_checkbox = 0x7f080173;

  /**
   * Entry 0x174 = 372, position 330. The field before holds 0x173 and the field after holds 0x175.
   * Within any stretch of the file, a value can be checked by counting: each declaration further
   * down adds one to the entry.
   */
  public static final int ct_account_auth_privacy_checked = 0x7f080174;

  public static final int ct_account_auth_privacy_uncheck = 0x7f080175;

  public static final int ct_account_brand_logo = 0x7f080176;

  public static final int ct_account_dialog_cancel_selector = 0x7f080177;

  public static final int ct_account_dialog_confirm_selector = 0x7f080178;

  public static final int ct_account_dialog_conner_bg = 0x7f080179;

  public static final int ct_account_login_loading = 0x7f08017a;

  public static final int ct_account_login_loading_icon = 0x7f08017b;

  public static final int ct_account_logo_circle_shade = 0x7f08017c;

  public static final int ct_account_logo_corner_shade = 0x7f08017d;

  public static final int ct_account_progressbar_gradient = 0x7f08017e;

  public static final int ct_logo_image = 0x7f08017f;

  public static final int cucc_login_bg = 0x7f080180;

  public static final int cucc_login_bg_ctc = 0x7f080181;

  public static final int cucc_login_bg_gray = 0x7f080182;

  public static final int cucc_oauth_anim_loading_dialog = 0x7f080183;

  public static final int cucc_oauth_cursor = 0x7f080184;

  public static final int cucc_oauth_loading_bg = 0x7f080185;

  public static final int cucc_selector_button_ctc = 0x7f080186;

  public static final int cucc_selector_button_cucc = 0x7f080187;

  public static final int custom_dialog_bg = 0x7f080188;

  public static final int custom_loading_dialog_bg = 0x7f080189;

  /**
   * Entry 0x18a = 394, position 352, decimal 2131231114. A field's position can be recovered from
   * its value alone as (v & 0xffff) − 42. Here 394 − 42 = 352, which matches its place among the
   * declarations.
   */
  public static final int cv_bg_material = 0x7f08018a;

  public static final int demo_bg_blue = 0x7f08018b;

  public static final int demo_bg_yellow = 0x7f08018c;

  public static final int demo_ic_close = 0x7f08018d;

  public static final int demo_ic_right = 0x7f08018e;

  public static final int design_fab_background = 0x7f08018f;

  public static final int design_ic_visibility = 0x7f080190;

  public static final int design_ic_visibility_off = 0x7f080191;

  public static final int design_password_eye = 0x7f080192;

  public static final int design_snackbar_background = 0x7f080193;

  public static final int developer_options_bottom_ripple = 0x7f080194;

  public static final int developer_options_bottom_shape = 0x7f080195;

  public static final int developer_options_mid_ripple = 0x7f080196;

  public static final int developer_options_mid_shape = 0x7f080197;

  public static final int developer_options_ripple = 0x7f080198;

  public static final int developer_options_shape = 0x7f080199;

  public static final int developer_options_top_ripple = 0x7f08019a;

  public static final int developer_options_top_shape = 0x7f08019b;

  public static final int dialog_agreement_select = 0x7f08019c;

  public static final int dialog_agreement_unselect = 0x7f08019d;

  public static final int digital_preview_bg = 0x7f08019e;

  public static final int drawable_bottom_left_round = 0x7f08019f;

  public static final int drawable_bottom_left_round_pressed = 0x7f0801a0;

  public static final int drawable_bottom_nav_round = 0x7f0801a1;

  public static final int drawable_bottom_right_round = 0x7f0801a2;

  public static final int drawable_bottom_right_round_pressed = 0x7f0801a3;

  public static final int drawable_common_one_key_login = 0x7f0801a4;

  /**
   * Entry 0x1a5 = 421, position 379. The class has 1650 static fields. That is far below the 65535
   * fields per class that the class-file format allows, since the field count is stored in two
   * bytes.
   */
  public static final int ds_animation_voice_play = 0x7f0801a5;

  public static final int ds_bg_answer_choose = 0x7f0801a6;

  public static final int ds_bg_answer_un_enable_submit = 0x7f0801a7;

  public static final int ds_bg_answer_unchoose = 0x7f0801a8;

  public static final int ds_bg_bottom_controller_layout = 0x7f0801a9;

  public static final int ds_bg_btn_voice_reading = 0x7f0801aa;

  public static final int ds_bg_classroom_live_magic_list = 0x7f0801ab;

  public static final int ds_bg_common_white_3 = 0x7f0801ac;

  public static final int ds_bg_common_white_6 = 0x7f0801ad;

  public static final int ds_bg_dialog_permission_no_btn = 0x7f0801ae;

  public static final int ds_bg_dialog_permission_yes_btn = 0x7f0801af;

  public static final int ds_bg_digital_course_left_view = 0x7f0801b0;

  public static final int ds_bg_digital_course_time_format = 0x7f0801b1;

  public static final int ds_bg_digital_course_voice = 0x7f0801b2;

  public static final int ds_bg_digital_name = 0x7f0801b3;

  public static final int ds_bg_digital_name_math = 0x7f0801b4;

  public static final int ds_bg_digital_one_by_one_left = 0x7f0801b5;

  public static final int ds_bg_digital_one_by_one_left_content_pad = 0x7f0801b6;

  public static final int ds_bg_digital_one_by_one_left_pad = 0x7f0801b7;

  public static final int ds_bg_digital_one_by_one_voice = 0x7f0801b8;

  public static final int ds_bg_digital_topic = 0x7f0801b9;

  public static final int ds_bg_in_unison = 0x7f0801ba;

  public static final int ds_bg_magic_coin_rank_item = 0x7f0801bb;

  public static final int ds_bg_magic_coin_rank_title = 0x7f0801bc;

  /**
   * Entry 0x1bd = 445. Because the field is static, reading it needs no instance. That fits the
   * private constructor: no object of this class exists to read it from, and none can be made
   * outside the class.
   */
  public static final int ds_bg_magic_currency = 0x7f0801bd;

  public static final int ds_bg_magic_rank_radio_group = 0x7f0801be;

  public static final int ds_bg_magic_rank_radio_left = 0x7f0801bf;

  public static final int ds_bg_magic_rank_radio_right = 0x7f0801c0;

  public static final int ds_bg_magiccoin_coin = 0x7f0801c1;

  public static final int ds_bg_magiccoin_my_coin = 0x7f0801c2;

  public static final int ds_bg_magiccoin_obtain_in_lesson = 0x7f0801c3;

  public static final int ds_bg_magiccoin_total_coin = 0x7f0801c4;

  public static final int ds_bg_ono_by_digital = 0x7f0801c5;

  public static final int ds_bg_ono_by_digital2 = 0x7f0801c6;

  public static final int ds_bg_ono_by_digital_preview = 0x7f0801c7;

  public static final int ds_bg_pk_top_ranking = 0x7f0801c8;

  public static final int ds_bg_pk_volume_change = 0x7f0801c9;

  public static final int ds_bg_pk_words = 0x7f0801ca;

  public static final int ds_bg_quote_white_6 = 0x7f0801cb;

  public static final int ds_bg_raise_hand_clicked = 0x7f0801cc;

  public static final int ds_bg_raise_hand_unclick = 0x7f0801cd;

  public static final int ds_bg_rank_left_btn_unselect = 0x7f0801ce;

  public static final int ds_bg_rank_right_btn_unselect = 0x7f0801cf;

  public static final int ds_bg_ranking_self = 0x7f0801d0;

  public static final int ds_bg_recyclerview_seat_reward = 0x7f0801d1;

  public static final int ds_bg_reward_big = 0x7f0801d2;

  public static final int ds_bg_reward_middle = 0x7f0801d3;

  /**
   * Entry 0x1d4 = 468, position 426, decimal 2131231188. The type is plain int, so the compiler
   * treats this value like any other int. Passing it where some other int is expected, or passing
   * some other int where one of these ids is expected, compiles without complaint.
   */
  public static final int ds_bg_reward_small = 0x7f0801d4;

  public static final int ds_bg_seat_item = 0x7f0801d5;

  public static final int ds_bg_seat_item_top = 0x7f0801d6;

  public static final int ds_bg_seat_level = 0x7f0801d7;

  public static final int ds_bg_seat_name = 0x7f0801d8;

  public static final int ds_bg_seat_recycleview = 0x7f0801d9;

  public static final int ds_bg_seat_select = 0x7f0801da;

  public static final int ds_bg_seat_select_txt = 0x7f0801db;

  public static final int ds_bg_select_role = 0x7f0801dc;

  public static final int ds_bg_shopping_discount_price_bg = 0x7f0801dd;

  public static final int ds_bg_shopping_price_bg = 0x7f0801de;

  public static final int ds_bg_shopping_top = 0x7f0801df;

  public static final int ds_bg_shopping_top_circle = 0x7f0801e0;

  public static final int ds_bg_stage_volume_change = 0x7f0801e1;

  public static final int ds_bg_start_ip = 0x7f0801e2;

  public static final int ds_bg_start_load = 0x7f0801e3;

  public static final int ds_bg_start_loading = 0x7f0801e4;

  public static final int ds_bg_start_progress = 0x7f0801e5;

  public static final int ds_bg_start_progress_holder = 0x7f0801e6;

  public static final int ds_bg_start_progress_percent = 0x7f0801e7;

  public static final int ds_bg_throw_screen_icon = 0x7f0801e8;

  public static final int ds_bg_toast_tips = 0x7f0801e9;

  public static final int ds_bg_voice_reading = 0x7f0801ea;

  public static final int ds_bg_voice_reading_result = 0x7f0801eb;

  /**
   * Entry 0x1ec = 492, position 450. From ds_bg_reward_small at 0x1d4 to here is 0x1ec − 0x1d4 =
   * 24. There are exactly 24 declarations from that field to this one, as the one-step rule
   * requires.
   */
  public static final int ds_by_ono_by_digital_time = 0x7f0801ec;

  public static final int ds_center_error_btn_bg = 0x7f0801ed;

  public static final int ds_digital_coursewore_bg = 0x7f0801ee;

  public static final int ds_enter_room_loading = 0x7f0801ef;

  public static final int ds_exit_class_room_cancel_bg = 0x7f0801f0;

  public static final int ds_exit_class_room_confirm_bg = 0x7f0801f1;

  public static final int ds_exit_dialog_bg = 0x7f0801f2;

  public static final int ds_ic_brightness = 0x7f0801f3;

  public static final int ds_ic_custom_content_loading = 0x7f0801f4;

  public static final int ds_ic_custom_net_error = 0x7f0801f5;

  public static final int ds_ic_custom_no_data = 0x7f0801f6;

  public static final int ds_ic_exit_class_room = 0x7f0801f7;

  public static final int ds_ic_exit_class_room2 = 0x7f0801f8;

  public static final int ds_ic_exit_class_room3 = 0x7f0801f9;

  public static final int ds_ic_image = 0x7f0801fa;

  public static final int ds_ic_in_unison_desc = 0x7f0801fb;

  public static final int ds_ic_in_unison_name = 0x7f0801fc;

  public static final int ds_ic_ranking_reward = 0x7f0801fd;

  public static final int ds_ic_ranking_reward_name = 0x7f0801fe;

  /**
   * Entry 0x1ff = 511 is the last value before the entry reaches 512. In 0x1ff, bits 0 to 8 are
   * all set. The next field, 0x200, sets bit 9 alone and clears the rest.
   */
  public static final int ds_ic_seat_reward = 0x7f0801ff;

  /**
   * Entry 0x200 = 512, position 470, decimal 2131231232. Its literal has a zero low byte, since
   * 0x7f080200 & 0xff = 0, and that is an ordinary value here like any other. Only a whole int of
   * 0 would differ, and no field in this class is 0.
   */
  public static final int ds_ic_seat_reward_name = 0x7f080200;

  public static final int ds_ic_toast_hat = 0x7f080201;

  public static final int ds_ic_voice = 0x7f080202;

  public static final int ds_ic_voice_play_1 = 0x7f080203;

  public static final int ds_ic_voice_play_2 = 0x7f080204;

  public static final int ds_ic_voice_play_3 = 0x7f080205;

  public static final int ds_icon_1st_reward = 0x7f080206;

  public static final int ds_icon_2nd_reward = 0x7f080207;

  public static final int ds_icon_3rd_reward = 0x7f080208;

  public static final int ds_icon_add = 0x7f080209;

  public static final int ds_icon_all_member_reward = 0x7f08020a;

  public static final int ds_icon_all_member_reward_name = 0x7f08020b;

  public static final int ds_icon_answer = 0x7f08020c;

  public static final int ds_icon_answer_first_person_name = 0x7f08020d;

  public static final int ds_icon_answer_reward_name = 0x7f08020e;

  public static final int ds_icon_answer_right_reward_name = 0x7f08020f;

  public static final int ds_icon_arrow_down = 0x7f080210;

  public static final int ds_icon_arrow_up = 0x7f080211;

  public static final int ds_icon_avatar_default = 0x7f080212;

  public static final int ds_icon_bei = 0x7f080213;

  public static final int ds_icon_bottom_small = 0x7f080214;

  public static final int ds_icon_bottom_whole = 0x7f080215;

  public static final int ds_icon_camera_disable = 0x7f080216;

  /**
   * Entry 0x217 = 535. A field further down has the same name after its prefix and holds 0x3aa.
   * Similar names in this class carry no shared or related values, so each value must be read from
   * its own literal.
   */
  public static final int ds_icon_camera_error = 0x7f080217;

  public static final int ds_icon_camera_loading = 0x7f080218;

  public static final int ds_icon_camera_off = 0x7f080219;

  public static final int ds_icon_camera_on = 0x7f08021a;

  public static final int ds_icon_chat_user_default_avatar = 0x7f08021b;

  public static final int ds_icon_choose_seat_tip = 0x7f08021c;

  public static final int ds_icon_coin_one = 0x7f08021d;

  public static final int ds_icon_digital_close = 0x7f08021e;

  public static final int ds_icon_enter_room_error = 0x7f08021f;

  public static final int ds_icon_enter_room_leave = 0x7f080220;

  public static final int ds_icon_gold_coin = 0x7f080221;

  public static final int ds_icon_im_btn_keyboard = 0x7f080222;

  public static final int ds_icon_im_btn_voice = 0x7f080223;

  public static final int ds_icon_im_send_bg = 0x7f080224;

  public static final int ds_icon_im_top_view = 0x7f080225;

  public static final int ds_icon_in_unison_top = 0x7f080226;

  public static final int ds_icon_leave_role = 0x7f080227;

  public static final int ds_icon_live_game_close = 0x7f080228;

  public static final int ds_icon_live_player_lock = 0x7f080229;

  public static final int ds_icon_live_player_unlock = 0x7f08022a;

  public static final int ds_icon_magic_coin = 0x7f08022b;

  public static final int ds_icon_magic_icon_rank_1 = 0x7f08022c;

  public static final int ds_icon_magic_icon_rank_2 = 0x7f08022d;

  public static final int ds_icon_magic_icon_rank_3 = 0x7f08022e;

  public static final int ds_icon_math_video_connect = 0x7f08022f;

  public static final int ds_icon_message_bubble_jiantou = 0x7f080230;

  public static final int ds_icon_message_im_bg = 0x7f080231;

  /**
   * Entry 0x232 = 562, position 520. An earlier field whose name differs only in its prefix holds
   * 0x153. The two are 0x232 − 0x153 = 0xdf = 223 steps apart, so neither can be derived from the
   * other.
   */
  public static final int ds_icon_mic_digital_0 = 0x7f080232;

  public static final int ds_icon_mic_digital_1 = 0x7f080233;

  public static final int ds_icon_mic_digital_2 = 0x7f080234;

  public static final int ds_icon_mic_digital_3 = 0x7f080235;

  public static final int ds_icon_mic_digital_4 = 0x7f080236;

  public static final int ds_icon_mic_digital_off = 0x7f080237;

  public static final int ds_icon_mic_disable = 0x7f080238;

  public static final int ds_icon_mic_off = 0x7f080239;

  public static final int ds_icon_mic_on = 0x7f08023a;

  public static final int ds_icon_mic_voice_1 = 0x7f08023b;

  public static final int ds_icon_mic_voice_2 = 0x7f08023c;

  public static final int ds_icon_mic_voice_3 = 0x7f08023d;

  /**
   * This field starts a run of ten fields ending in 0 to 9, which hold 0x23e through 0x247
   * (entries 574 to 583). Within the run, the offset from the first equals the suffix, for example
   * 0x23e + 9 = 0x247. That holds only because these literals were written that way.
   */
  public static final int ds_icon_number_0 = 0x7f08023e;

  public static final int ds_icon_number_1 = 0x7f08023f;

  public static final int ds_icon_number_2 = 0x7f080240;

  public static final int ds_icon_number_3 = 0x7f080241;

  public static final int ds_icon_number_4 = 0x7f080242;

  public static final int ds_icon_number_5 = 0x7f080243;

  public static final int ds_icon_number_6 = 0x7f080244;

  public static final int ds_icon_number_7 = 0x7f080245;

  public static final int ds_icon_number_8 = 0x7f080246;

  /**
   * Entry 0x247 = 583 ends the run of ten. The next field, at 0x248, keeps the same stem but has a
   * non-digit ending. Adding one past the ninth value therefore lands on that field, not on
   * anything numbered 10.
   */
  public static final int ds_icon_number_9 = 0x7f080247;

  public static final int ds_icon_number_dian = 0x7f080248;

  public static final int ds_icon_oral_reward_name = 0x7f080249;

  public static final int ds_icon_pk_close = 0x7f08024a;

  public static final int ds_icon_pk_integral = 0x7f08024b;

  public static final int ds_icon_pk_item_camera_close = 0x7f08024c;

  public static final int ds_icon_pk_item_camera_disabled = 0x7f08024d;

  public static final int ds_icon_pk_item_camera_open = 0x7f08024e;

  public static final int ds_icon_pk_item_mic_close = 0x7f08024f;

  public static final int ds_icon_pk_item_mic_disabled = 0x7f080250;

  public static final int ds_icon_pk_item_mic_open = 0x7f080251;

  public static final int ds_icon_pk_remind_bg = 0x7f080252;

  public static final int ds_icon_pk_remind_head = 0x7f080253;

  public static final int ds_icon_pk_remind_xing = 0x7f080254;

  public static final int ds_icon_pk_voice_keep_trying = 0x7f080255;

  public static final int ds_icon_pk_voice_like = 0x7f080256;

  public static final int ds_icon_raise_hand = 0x7f080257;

  public static final int ds_icon_reading_result_close = 0x7f080258;

  public static final int ds_icon_record_score_choose = 0x7f080259;

  public static final int ds_icon_record_score_un_choose = 0x7f08025a;

  /**
   * Entry 0x25b = 603, position 561, decimal 2131231323. The full value does not fit in a short,
   * because the top two bytes 0x7f08 are part of it. Only the entry, 0x025b, fits in 16 bits.
   */
  public static final int ds_icon_role_base = 0x7f08025b;

  public static final int ds_icon_role_confirm = 0x7f08025c;

  public static final int ds_icon_role_confirm_not = 0x7f08025d;

  public static final int ds_icon_role_name_default = 0x7f08025e;

  public static final int ds_icon_role_name_selected = 0x7f08025f;

  public static final int ds_icon_role_sby = 0x7f080260;

  public static final int ds_icon_role_syt = 0x7f080261;

  public static final int ds_icon_role_wsw = 0x7f080262;

  public static final int ds_icon_seat_hat = 0x7f080263;

  public static final int ds_icon_seat_reward_choose = 0x7f080264;

  public static final int ds_icon_seat_reward_un_choose = 0x7f080265;

  public static final int ds_icon_single_member_reward_name = 0x7f080266;

  public static final int ds_icon_stage_camera_disable = 0x7f080267;

  public static final int ds_icon_stage_camera_off = 0x7f080268;

  public static final int ds_icon_stage_camera_on = 0x7f080269;

  public static final int ds_icon_stage_mic_disable = 0x7f08026a;

  public static final int ds_icon_stage_mic_off = 0x7f08026b;

  public static final int ds_icon_stage_mic_on = 0x7f08026c;

  public static final int ds_icon_stage_mic_on_1 = 0x7f08026d;

  public static final int ds_icon_stage_mic_on_2 = 0x7f08026e;

  public static final int ds_icon_stage_mic_on_3 = 0x7f08026f;

  public static final int ds_icon_stage_off = 0x7f080270;

  public static final int ds_icon_stage_on = 0x7f080271;

  public static final int ds_icon_top_nav_magic = 0x7f080272;

  public static final int ds_icon_top_nav_msg = 0x7f080273;

  public static final int ds_icon_top_nav_rank = 0x7f080274;

  public static final int ds_icon_top_nav_seat = 0x7f080275;

  public static final int ds_icon_top_nav_tv = 0x7f080276;

  public static final int ds_icon_video_connect = 0x7f080277;

  public static final int ds_icon_video_speech_camera = 0x7f080278;

  public static final int ds_icon_video_speech_close_btn = 0x7f080279;

  public static final int ds_icon_voice_count_down_jiantou = 0x7f08027a;

  public static final int ds_icon_voice_like = 0x7f08027b;

  /**
   * Entry 0x27c = 636. This field starts a run whose suffixes go 1, 10, 2, 3 and on up to 9.
   * Because values follow declaration order, suffix 10 holds 0x27d, right after this one, and
   * suffix 9 holds 0x285, the highest in the run.
   */
  public static final int ds_icon_voice_like_1 = 0x7f08027c;

  /**
   * Entry 0x27d = 637, position 595. Sorting these constants by value gives the declaration order,
   * not the order of the numbers in their names. By value, this field comes before the one ending
   * in 2, at 0x27e.
   */
  public static final int ds_icon_voice_like_10 = 0x7f08027d;

  public static final int ds_icon_voice_like_2 = 0x7f08027e;

  public static final int ds_icon_voice_like_3 = 0x7f08027f;

  public static final int ds_icon_voice_like_4 = 0x7f080280;

  public static final int ds_icon_voice_like_5 = 0x7f080281;

  public static final int ds_icon_voice_like_6 = 0x7f080282;

  public static final int ds_icon_voice_like_7 = 0x7f080283;

  public static final int ds_icon_voice_like_8 = 0x7f080284;

  public static final int ds_icon_voice_like_9 = 0x7f080285;

  public static final int ds_icon_voice_reading_loading = 0x7f080286;

  public static final int ds_icon_voice_reading_result = 0x7f080287;

  public static final int ds_icon_voice_reading_start = 0x7f080288;

  public static final int ds_icon_voice_reading_stop = 0x7f080289;

  public static final int ds_icon_voice_reading_top = 0x7f08028a;

  public static final int ds_icon_voice_record_bg = 0x7f08028b;

  public static final int ds_icon_voice_record_select = 0x7f08028c;

  public static final int ds_icon_voice_record_unselect = 0x7f08028d;

  public static final int ds_icon_wall_star = 0x7f08028e;

  public static final int ds_icon_web_load_error = 0x7f08028f;

  public static final int ds_icon_welcome = 0x7f080290;

  public static final int ds_icon_x = 0x7f080291;

  public static final int ds_live_bg = 0x7f080292;

  public static final int ds_live_end = 0x7f080293;

  public static final int ds_live_error = 0x7f080294;

  public static final int ds_live_net_error = 0x7f080295;

  /**
   * Entry 0x296 = 662, decimal 2131231382. The class defines only int fields, so nothing here ties
   * a value to a file, a size or a colour. That link is kept outside this class, and this file
   * alone cannot tell which resource a value selects.
   */
  public static final int ds_live_not_start = 0x7f080296;

  public static final int ds_live_pk_blue_bg = 0x7f080297;

  public static final int ds_live_pk_item_student_blue_bg = 0x7f080298;

  public static final int ds_live_pk_item_student_red_bg = 0x7f080299;

  public static final int ds_live_pk_lightning_icon = 0x7f08029a;

  public static final int ds_live_pk_red_bg = 0x7f08029b;

  public static final int ds_live_shopping_card_btn_bg = 0x7f08029c;

  public static final int ds_mic_anim = 0x7f08029d;

  public static final int ds_mic_video_speech_anim = 0x7f08029e;

  public static final int ds_progress_bar_bg = 0x7f08029f;

  public static final int ds_progress_voice_reading = 0x7f0802a0;

  public static final int ds_right_dialog_bottom_bg = 0x7f0802a1;

  public static final int ds_select_dialog_voice_permission_left = 0x7f0802a2;

  public static final int ds_select_dialog_voice_permission_right = 0x7f0802a3;

  public static final int ds_selector_answer_submit = 0x7f0802a4;

  public static final int ds_selector_rank_radio_group_left = 0x7f0802a5;

  public static final int ds_selector_rank_radio_group_right = 0x7f0802a6;

  public static final int ds_selector_role_bt_confirm = 0x7f0802a7;

  public static final int ds_selector_send_button_bg = 0x7f0802a8;

  public static final int ds_shape_bg_class_name = 0x7f0802a9;

  public static final int ds_shape_bg_live_toast = 0x7f0802aa;

  public static final int ds_shape_bg_toast = 0x7f0802ab;

  public static final int ds_shape_bg_voice_txt_quote = 0x7f0802ac;

  public static final int ds_shape_brightness_voice_bg = 0x7f0802ad;

  public static final int ds_shape_common_purple_17 = 0x7f0802ae;

  public static final int ds_shape_common_white_10 = 0x7f0802af;

  /**
   * Entry 0x2b0 = 688, position 646. Counting positions 0 to 1649, the middle of the class falls
   * between positions 824 and 825, with entries 866 and 867. This field's entry of 688 puts it
   * before that midpoint.
   */
  public static final int ds_shape_common_white_24 = 0x7f0802b0;

  public static final int ds_shape_common_white_6 = 0x7f0802b1;

  public static final int ds_shape_definition_pop = 0x7f0802b2;

  public static final int ds_shape_game_close_bg = 0x7f0802b3;

  public static final int ds_shape_line_pop = 0x7f0802b4;

  public static final int ds_shape_message_click_bubble_bg = 0x7f0802b5;

  public static final int ds_shape_message_im_bg = 0x7f0802b6;

  public static final int ds_shape_message_item_wall_bg = 0x7f0802b7;

  public static final int ds_shape_message_list_like_bg = 0x7f0802b8;

  public static final int ds_shape_message_top_bg = 0x7f0802b9;

  public static final int ds_shape_message_unknown_bg = 0x7f0802ba;

  public static final int ds_shape_message_voice_send_bg = 0x7f0802bb;

  public static final int ds_shape_one_by_diaital_preview = 0x7f0802bc;

  public static final int ds_shape_overlay_bottom = 0x7f0802bd;

  public static final int ds_shape_overlay_top = 0x7f0802be;

  public static final int ds_shape_pk_courseware_a_bg = 0x7f0802bf;

  public static final int ds_shape_pk_courseware_b_bg = 0x7f0802c0;

  public static final int ds_shape_radio3_eeeef7 = 0x7f0802c1;

  public static final int ds_shape_reading_evaluation_loading = 0x7f0802c2;

  public static final int ds_shape_reward_bg = 0x7f0802c3;

  public static final int ds_shape_send_bg = 0x7f0802c4;

  public static final int ds_shape_send_btn_bg = 0x7f0802c5;

  public static final int ds_shape_send_et_bg_clickable = 0x7f0802c6;

  public static final int ds_shape_send_et_bg_unclickable = 0x7f0802c7;

  public static final int ds_shape_stage_offline_overlay = 0x7f0802c8;

  public static final int ds_shape_video_speech_bg = 0x7f0802c9;

  /**
   * Entry 0x2ca = 714. Because constant values are copied into the classes that use them, a search
   * of compiled callers for this field's name finds nothing. Searching for the number 0x7f0802ca,
   * or 2131231434 in decimal, does find those uses.
   */
  public static final int ds_shape_video_speech_top_bg = 0x7f0802ca;

  public static final int ds_shape_voice_send_cancel_select = 0x7f0802cb;

  public static final int ds_shape_voice_send_cancel_unselect = 0x7f0802cc;

  public static final int ds_shape_voice_send_time_bg = 0x7f0802cd;

  public static final int ds_shape_web_load_error_retry = 0x7f0802ce;

  public static final int ds_shape_white_corner30 = 0x7f0802cf;

  public static final int ds_switch_common_track_selected = 0x7f0802d0;

  public static final int ds_switch_common_track_unselected = 0x7f0802d1;

  public static final int ds_switch_thumb = 0x7f0802d2;

  public static final int ds_switch_track_style = 0x7f0802d3;

  public static final int ds_top_nav_back = 0x7f0802d4;

  public static final int ds_top_nav_bg = 0x7f0802d5;

  public static final int ds_txt_digital_ai = 0x7f0802d6;

  public static final int ds_uikit_chat_item_menu_unsent = 0x7f0802d7;

  public static final int ds_uikit_chat_row_ite_like = 0x7f0802d8;

  public static final int ds_uikit_chat_row_item_wall = 0x7f0802d9;

  public static final int ds_uikit_chat_row_receive_bubble_bg = 0x7f0802da;

  public static final int ds_uikit_chat_voice_icon = 0x7f0802db;

  public static final int ds_uikit_chatfrom_voice_playing = 0x7f0802dc;

  public static final int ds_uikit_chatfrom_voice_playing_f1 = 0x7f0802dd;

  public static final int ds_uikit_chatfrom_voice_playing_f2 = 0x7f0802de;

  public static final int ds_uikit_chatfrom_voice_playing_f3 = 0x7f0802df;

  public static final int ds_uikit_chatto_voice_playing = 0x7f0802e0;

  public static final int ds_uikit_chatto_voice_playing_f1 = 0x7f0802e1;

  public static final int ds_uikit_chatto_voice_playing_f2 = 0x7f0802e2;

  public static final int ds_uikit_chatto_voice_playing_f3 = 0x7f0802e3;

  public static final int ds_uikit_msg_status_received = 0x7f0802e4;

  public static final int ds_uikit_msg_status_sent = 0x7f0802e5;

  public static final int ds_vicon_back = 0x7f0802e6;

  public static final int ds_video_speech_tip_text = 0x7f0802e7;

  public static final int ds_voice_from_icon = 0x7f0802e8;

  public static final int ds_voice_to_icon = 0x7f0802e9;

  public static final int ds_web_progressbar_bg = 0x7f0802ea;

  /**
   * Entry 0x2eb = 747, position 705. The high digits 7f08 are the same literal text on every
   * field. A change to them would have to be made on all 1650 fields together to keep the rule
   * that only the low 16 bits differ.
   */
  public static final int fragment_home_add_teacher_close = 0x7f0802eb;

  public static final int fragment_home_add_teacher_head = 0x7f0802ec;

  public static final int full_scree_pause = 0x7f0802ed;

  public static final int full_scree_play = 0x7f0802ee;

  public static final int gif_play_record_big = 0x7f0802ef;

  public static final int gif_play_record_small = 0x7f0802f0;

  public static final int gif_speech_finger = 0x7f0802f1;

  public static final int gif_trumpet = 0x7f0802f2;

  public static final int guide_mine1 = 0x7f0802f3;

  public static final int guide_mine2 = 0x7f0802f4;

  public static final int guide_mine3 = 0x7f0802f5;

  public static final int guide_mine4 = 0x7f0802f6;

  public static final int guide_throw_screen_button = 0x7f0802f7;

  public static final int guide_throw_screen_gesture = 0x7f0802f8;

  public static final int guide_throw_screen_icon = 0x7f0802f9;

  public static final int heart = 0x7f0802fa;

  public static final int home_app_logo = 0x7f0802fb;

  public static final int home_icon_msg = 0x7f0802fc;

  public static final int home_icon_msg_num_bg = 0x7f0802fd;

  public static final int home_icon_one_key = 0x7f0802fe;

  public static final int ic_ai_msg_bg = 0x7f0802ff;

  public static final int ic_ai_scorll = 0x7f080300;

  public static final int ic_album_back = 0x7f080301;

  public static final int ic_album_play_close = 0x7f080302;

  public static final int ic_album_play_more = 0x7f080303;

  /**
   * Entry 0x304 = 772, decimal 2131231492. Its third byte is 0x03, so (v >>> 8) & 0xff = 3, and
   * its low byte gives v & 0xff = 4. The entry is 3 × 256 + 4 = 772.
   */
  public static final int ic_alert = 0x7f080304;

  public static final int ic_alert_time = 0x7f080305;

  public static final int ic_arrow_back_black_24 = 0x7f080306;

  public static final int ic_arrow_down = 0x7f080307;

  public static final int ic_arrow_drop_down_white_24dp = 0x7f080308;

  public static final int ic_arrow_more = 0x7f080309;

  public static final int ic_audio_playing = 0x7f08030a;

  public static final int ic_back_homework = 0x7f08030b;

  public static final int ic_back_read = 0x7f08030c;

  public static final int ic_baseline_add_24 = 0x7f08030d;

  public static final int ic_baseline_add_bg = 0x7f08030e;

  public static final int ic_baseline_chevron_right_24 = 0x7f08030f;

  public static final int ic_baseline_delete_forever_24 = 0x7f080310;

  public static final int ic_baseline_keyboard_arrow_right_18 = 0x7f080311;

  public static final int ic_baseline_person_24 = 0x7f080312;

  public static final int ic_bg_dialog = 0x7f080313;

  public static final int ic_brightness = 0x7f080314;

  public static final int ic_challenge_success = 0x7f080315;

  public static final int ic_challenge_success_empty = 0x7f080316;

  public static final int ic_check_white_18dp = 0x7f080317;

  public static final int ic_clear_black_24 = 0x7f080318;

  public static final int ic_clock_black_24dp = 0x7f080319;

  public static final int ic_custom_content_loading = 0x7f08031a;

  public static final int ic_custom_net_error = 0x7f08031b;

  public static final int ic_custom_no_data = 0x7f08031c;

  public static final int ic_custom_no_login_data = 0x7f08031d;

  /**
   * Entry 0x31e = 798, position 756. Zero is not among the values in this class. An int field
   * elsewhere that still holds its default of 0 can therefore always be told apart from every
   * constant here.
   */
  public static final int ic_custom_not_login = 0x7f08031e;

  public static final int ic_debug = 0x7f08031f;

  public static final int ic_ixnoria_select = 0x7f080320;

  public static final int ic_ixnoria_unselect = 0x7f080321;

  public static final int ic_empty_dracula = 0x7f080322;

  public static final int ic_empty_zhihu = 0x7f080323;

  public static final int ic_environment_preview = 0x7f080324;

  public static final int ic_eye_close = 0x7f080325;

  public static final int ic_eye_open = 0x7f080326;

  public static final int ic_fast_corse = 0x7f080327;

  public static final int ic_fast_entrance_1 = 0x7f080328;

  public static final int ic_fast_entrance_2 = 0x7f080329;

  public static final int ic_fast_entrance_3 = 0x7f08032a;

  public static final int ic_fast_entrance_4 = 0x7f08032b;

  public static final int ic_fast_level = 0x7f08032c;

  public static final int ic_gif = 0x7f08032d;

  public static final int ic_goon_study = 0x7f08032e;

  public static final int ic_home_black_24dp = 0x7f08032f;

  public static final int ic_home_preview = 0x7f080330;

  public static final int ic_home_select = 0x7f080331;

  public static final int ic_home_unselect = 0x7f080332;

  public static final int ic_icon_aiu_back = 0x7f080333;

  public static final int ic_icon_item_note_add1 = 0x7f080334;

  public static final int ic_icon_note_delete1 = 0x7f080335;

  public static final int ic_image = 0x7f080336;

  public static final int ic_image_box_close = 0x7f080337;

  public static final int ic_image_box_temp_bg = 0x7f080338;

  public static final int ic_keyboard_black_24dp = 0x7f080339;

  /**
   * Entry 0x33a = 826, position 784, decimal 2131231546. The two fields below share this field's
   * stem with longer endings and hold 0x33b and 0x33c. The three values are separate literals, and
   * none is computed from the others.
   */
  public static final int ic_launcher = 0x7f08033a;

  public static final int ic_launcher_background = 0x7f08033b;

  public static final int ic_launcher_foreground = 0x7f08033c;

  public static final int ic_lock_close = 0x7f08033d;

  public static final int ic_lock_close1 = 0x7f08033e;

  public static final int ic_lock_close_u = 0x7f08033f;

  public static final int ic_lock_open = 0x7f080340;

  public static final int ic_lock_open1 = 0x7f080341;

  public static final int ic_lock_open_u = 0x7f080342;

  public static final int ic_m3_chip_check = 0x7f080343;

  public static final int ic_m3_chip_checked_circle = 0x7f080344;

  public static final int ic_m3_chip_close = 0x7f080345;

  public static final int ic_main_bottom_close = 0x7f080346;

  public static final int ic_mind_guidance_back = 0x7f080347;

  public static final int ic_mine_bottom_close = 0x7f080348;

  public static final int ic_mine_select = 0x7f080349;

  public static final int ic_mine_unselect = 0x7f08034a;

  public static final int ic_mingxi_audio_mic = 0x7f08034b;

  public static final int ic_mingxi_back = 0x7f08034c;

  public static final int ic_mingxi_close_camera = 0x7f08034d;

  public static final int ic_mingxi_reward_start = 0x7f08034e;

  public static final int ic_mingxi_task_finished_pic = 0x7f08034f;

  public static final int ic_mingxi_title_left = 0x7f080350;

  public static final int ic_mingxi_voice_recognizing = 0x7f080351;

  public static final int ic_mingxi_voice_stop = 0x7f080352;

  public static final int ic_mtrl_checked_circle = 0x7f080353;

  /**
   * Entry 0x354 = 852. Java field names are case-sensitive, and every name here is lower case with
   * underscores and digits. Callers must use each name exactly as written, since the class offers
   * no alias or lookup by any other spelling.
   */
  public static final int ic_mtrl_chip_checked_black = 0x7f080354;

  public static final int ic_mtrl_chip_checked_circle = 0x7f080355;

  public static final int ic_mtrl_chip_close_circle = 0x7f080356;

  public static final int ic_mx_issue_dialog_close = 0x7f080357;

  public static final int ic_nav_top_tv = 0x7f080358;

  public static final int ic_nav_top_tv_u = 0x7f080359;

  public static final int ic_nav_top_tv_u_player = 0x7f08035a;

  public static final int ic_photo_camera_white_24dp = 0x7f08035b;

  public static final int ic_play_circle_outline_white_48dp = 0x7f08035c;

  public static final int ic_preview_radio_off = 0x7f08035d;

  public static final int ic_preview_radio_on = 0x7f08035e;

  public static final int ic_retell_close = 0x7f08035f;

  public static final int ic_retry_study = 0x7f080360;

  public static final int ic_score_select = 0x7f080361;

  public static final int ic_score_unselect = 0x7f080362;

  public static final int ic_search_black_24 = 0x7f080363;

  public static final int ic_study_alert = 0x7f080364;

  public static final int ic_study_black_24dp = 0x7f080365;

  public static final int ic_study_result = 0x7f080366;

  public static final int ic_study_select = 0x7f080367;

  public static final int ic_study_unselect = 0x7f080368;

  public static final int ic_super_read_coin_bg = 0x7f080369;

  public static final int ic_super_read_coin_pill_bg = 0x7f08036a;

  public static final int ic_tabbar_new_mark = 0x7f08036b;

  public static final int ic_teacher_coming = 0x7f08036c;

  public static final int ic_norrevan_close = 0x7f08036d;

  public static final int ic_norrevan_loading = 0x7f08036e;

  public static final int ic_norrevan_more = 0x7f08036f;

  public static final int ic_norrevan_newstv = 0x7f080370;

  public static final int ic_norrevan_switch = 0x7f080371;

  public static final int ic_norrevan_wifi = 0x7f080372;

  public static final int ic_throwscreening_back = 0x7f080373;

  public static final int ic_throwscreening_bg = 0x7f080374;

  public static final int ic_training_account_bg = 0x7f080375;

  public static final int ic_video_loading_bar = 0x7f080376;

  public static final int ic_voice = 0x7f080377;

  public static final int ico_share = 0x7f080378;

  /**
   * Entry 0x379 = 889, position 847. This starts a run of five short names that hold 0x379 to
   * 0x37d. The last of them is 0x37d = 893, and the field after the run continues at 0x37e.
   */
  public static final int icon1 = 0x7f080379;

  public static final int icon2 = 0x7f08037a;

  public static final int icon3 = 0x7f08037b;

  public static final int icon4 = 0x7f08037c;

  public static final int icon5 = 0x7f08037d;

  public static final int icon_account_manager_phone_replace_success = 0x7f08037e;

  public static final int icon_ai_msg_ai_head = 0x7f08037f;

  public static final int icon_ai_msg_class_exercise_option_fault = 0x7f080380;

  public static final int icon_ai_msg_class_exercise_option_right = 0x7f080381;

  public static final int icon_ai_msg_like_select = 0x7f080382;

  public static final int icon_ai_msg_like_unselect = 0x7f080383;

  public static final int icon_ai_msg_remind_continue = 0x7f080384;

  public static final int icon_ai_msg_remind_over = 0x7f080385;

  public static final int icon_ai_msg_remind_replay = 0x7f080386;

  public static final int icon_ai_msg_replay_self_bg = 0x7f080387;

  public static final int icon_ai_msg_replay_self_bg1 = 0x7f080388;

  public static final int icon_ai_msg_replay_teacher_bg = 0x7f080389;

  public static final int icon_ai_msg_replay_teacher_bg1 = 0x7f08038a;

  public static final int icon_ai_msg_self_head = 0x7f08038b;

  public static final int icon_aiu_input_class_exercise_bg = 0x7f08038c;

  public static final int icon_alarm_clock = 0x7f08038d;

  public static final int icon_arraw_buttom = 0x7f08038e;

  public static final int icon_audio_bg_left = 0x7f08038f;

  public static final int icon_audio_bg_right = 0x7f080390;

  public static final int icon_audio_big = 0x7f080391;

  public static final int icon_audio_history_default = 0x7f080392;

  public static final int icon_audio_history_error = 0x7f080393;

  /**
   * Entry 0x394 = 916, decimal 2131231636. Counting works backward as well as forward: 916 − 42 =
   * 874 declarations come before this one, and 1649 − 874 = 775 come after it.
   */
  public static final int icon_audio_history_shenhe = 0x7f080394;

  public static final int icon_audio_mine_disable = 0x7f080395;

  public static final int icon_audio_mine_enable = 0x7f080396;

  public static final int icon_audio_mine_progress_bg = 0x7f080397;

  public static final int icon_audio_pause = 0x7f080398;

  public static final int icon_audio_play = 0x7f080399;

  public static final int icon_audio_play_disable = 0x7f08039a;

  public static final int icon_audio_record_continue = 0x7f08039b;

  public static final int icon_audio_record_finish = 0x7f08039c;

  public static final int icon_audio_record_ing = 0x7f08039d;

  public static final int icon_audio_record_mic = 0x7f08039e;

  public static final int icon_audio_record_mic_disable = 0x7f08039f;

  public static final int icon_audio_record_seekbar = 0x7f0803a0;

  public static final int icon_audio_record_stop = 0x7f0803a1;

  public static final int icon_avatar = 0x7f0803a2;

  public static final int icon_back = 0x7f0803a3;

  public static final int icon_back_black = 0x7f0803a4;

  public static final int icon_back_k = 0x7f0803a5;

  public static final int icon_calendar_dialog_close = 0x7f0803a6;

  public static final int icon_calendar_floating_crying1 = 0x7f0803a7;

  public static final int icon_calendar_floating_crying2 = 0x7f0803a8;

  public static final int icon_calendar_floating_smiling = 0x7f0803a9;

  /**
   * Entry 0x3aa = 938, position 896. An earlier field whose name ends the same way after a
   * different prefix holds 0x217. The two are 0x3aa − 0x217 = 0x193 = 403 steps apart, and the
   * code gives them no relation to each other.
   */
  public static final int icon_camera_error = 0x7f0803aa;

  public static final int icon_camera_loading = 0x7f0803ab;

  public static final int icon_card5_arrow = 0x7f0803ac;

  public static final int icon_card_5_tips = 0x7f0803ad;

  public static final int icon_card_mode7_album = 0x7f0803ae;

  public static final int icon_choice_question_correct = 0x7f0803af;

  public static final int icon_choice_question_error = 0x7f0803b0;

  public static final int icon_clock = 0x7f0803b1;

  public static final int icon_close_dialog = 0x7f0803b2;

  public static final int icon_content_arrow = 0x7f0803b3;

  public static final int icon_content_arrow_gray = 0x7f0803b4;

  public static final int icon_content_sub_lock = 0x7f0803b5;

  public static final int icon_content_sub_notstart = 0x7f0803b6;

  public static final int icon_course_item_false = 0x7f0803b7;

  public static final int icon_course_item_true = 0x7f0803b8;

  public static final int icon_custom_plan_course_delete = 0x7f0803b9;

  public static final int icon_delete = 0x7f0803ba;

  public static final int icon_detail_info = 0x7f0803bb;

  public static final int icon_develop_learning_bg1 = 0x7f0803bc;

  public static final int icon_develop_learning_bg2 = 0x7f0803bd;

  public static final int icon_develop_learning_plan_top = 0x7f0803be;

  public static final int icon_device_manager_computer = 0x7f0803bf;

  public static final int icon_device_manager_computer_current = 0x7f0803c0;

  public static final int icon_device_manager_phone = 0x7f0803c1;

  public static final int icon_device_manager_phone_current = 0x7f0803c2;

  public static final int icon_device_manager_xxj = 0x7f0803c3;

  public static final int icon_device_manager_xxj_current = 0x7f0803c4;

  public static final int icon_ixnoria_training_guide1_card = 0x7f0803c5;

  public static final int icon_ixnoria_training_guide1_gesture = 0x7f0803c6;

  /**
   * Entry 0x3c7 = 967. This name ends in an underscore, which Java accepts as an identifier
   * character. Callers must include it, because the same name without the underscore is not
   * declared in this class.
   */
  public static final int icon_dialog_ = 0x7f0803c7;

  public static final int icon_dialog_bottom_close = 0x7f0803c8;

  public static final int icon_dialog_close = 0x7f0803c9;

  public static final int icon_dialog_growth = 0x7f0803ca;

  public static final int icon_dialog_k_finish_course_1 = 0x7f0803cb;

  public static final int icon_dialog_k_finish_course_2 = 0x7f0803cc;

  public static final int icon_dialog_k_finish_course_bg = 0x7f0803cd;

  public static final int icon_dialog_k_finish_course_lian = 0x7f0803ce;

  public static final int icon_dialog_k_finish_course_tab_bg = 0x7f0803cf;

  public static final int icon_dialog_k_finish_course_title_bg = 0x7f0803d0;

  public static final int icon_dialog_k_finish_course_title_txt = 0x7f0803d1;

  public static final int icon_dialog_k_finish_course_voice_bg = 0x7f0803d2;

  public static final int icon_dialog_k_finish_course_voice_tab = 0x7f0803d3;

  public static final int icon_dialog_k_learning_report_bg = 0x7f0803d4;

  public static final int icon_dialog_k_shou = 0x7f0803d5;

  public static final int icon_dialog_v1 = 0x7f0803d6;

  public static final int icon_dialog_v2 = 0x7f0803d7;

  public static final int icon_dialog_v3 = 0x7f0803d8;

  public static final int icon_dialog_v4 = 0x7f0803d9;

  public static final int icon_dialog_v5 = 0x7f0803da;

  public static final int icon_digital_interaction = 0x7f0803db;

  public static final int icon_digital_interaction_mic_bg = 0x7f0803dc;

  public static final int icon_directory_left = 0x7f0803dd;

  public static final int icon_drop_error = 0x7f0803de;

  public static final int icon_edit_info_arrow_down = 0x7f0803df;

  public static final int icon_edit_info_arrow_up = 0x7f0803e0;

  public static final int icon_edit_info_bg = 0x7f0803e1;

  public static final int icon_edit_info_star = 0x7f0803e2;

  /**
   * Entry 0x3e3 = 995, position 953, decimal 2131231715. Entry 999 (0x3e7) is four declarations
   * later and entry 1000 (0x3e8) is five later. Decimal and hex round numbers fall at different
   * places, so a position is easiest to work out from the hex form.
   */
  public static final int icon_excellent = 0x7f0803e3;

  public static final int icon_fb_speaker = 0x7f0803e4;

  public static final int icon_finger = 0x7f0803e5;

  public static final int icon_free_trial = 0x7f0803e6;

  public static final int icon_go_black = 0x7f0803e7;

  public static final int icon_go_black_add = 0x7f0803e8;

  public static final int icon_go_last = 0x7f0803e9;

  public static final int icon_go_login = 0x7f0803ea;

  public static final int icon_go_white = 0x7f0803eb;

  public static final int icon_go_white_add = 0x7f0803ec;

  public static final int icon_good_job = 0x7f0803ed;

  public static final int icon_hot_grid_guide = 0x7f0803ee;

  public static final int icon_hot_grid_guide_finger = 0x7f0803ef;

  public static final int icon_indefinitely = 0x7f0803f0;

  public static final int icon_interactive_nav_lock = 0x7f0803f1;

  public static final int icon_interactive_nav_playing = 0x7f0803f2;

  public static final int icon_interactive_nav_unlock = 0x7f0803f3;

  public static final int icon_item_plan_edit = 0x7f0803f4;

  public static final int icon_k_view_page_left = 0x7f0803f5;

  public static final int icon_k_view_page_right = 0x7f0803f6;

  public static final int icon_learning_out_comes_right = 0x7f0803f7;

  public static final int icon_little_lock = 0x7f0803f8;

  public static final int icon_loading_error = 0x7f0803f9;

  public static final int icon_lrc_play_btn = 0x7f0803fa;

  public static final int icon_lrc_play_music = 0x7f0803fb;

  public static final int icon_m_iv_slide_guide1 = 0x7f0803fc;

  public static final int icon_m_iv_slide_guide_bg1 = 0x7f0803fd;

  public static final int icon_math_video_connect = 0x7f0803fe;

  /**
   * Entry 0x3ff = 1023 is the last entry below 0x400. From the next field on, bit 10 of the entry
   * is set, since 0x400 = 1024. Every later field keeps that bit, because the entries keep rising
   * and the highest, 0x69b, is below 0x800.
   */
  public static final int icon_mic = 0x7f0803ff;

  public static final int icon_mic_digital_0 = 0x7f080400;

  public static final int icon_mic_digital_1 = 0x7f080401;

  public static final int icon_mic_digital_2 = 0x7f080402;

  public static final int icon_mic_digital_3 = 0x7f080403;

  public static final int icon_mic_digital_4 = 0x7f080404;

  public static final int icon_mic_digital_off = 0x7f080405;

  public static final int icon_mic_speech = 0x7f080406;

  public static final int icon_mic_speech_gray = 0x7f080407;

  public static final int icon_mic_speech_trans = 0x7f080408;

  public static final int icon_micing = 0x7f080409;

  public static final int icon_mine_address = 0x7f08040a;

  public static final int icon_mine_avatar = 0x7f08040b;

  public static final int icon_mine_coupon = 0x7f08040c;

  public static final int icon_mine_customer_service = 0x7f08040d;

  public static final int icon_mine_edit = 0x7f08040e;

  public static final int icon_mine_edit_iv = 0x7f08040f;

  public static final int icon_mine_exchange = 0x7f080410;

  public static final int icon_mine_grade_equity_bg = 0x7f080411;

  public static final int icon_mine_grade_equity_count = 0x7f080412;

  public static final int icon_mine_grade_equity_right = 0x7f080413;

  public static final int icon_mine_help = 0x7f080414;

  public static final int icon_mine_mine = 0x7f080415;

  public static final int icon_mine_no_king = 0x7f080416;

  public static final int icon_mine_no_vip_bg = 0x7f080417;

  public static final int icon_mine_no_vip_left = 0x7f080418;

  public static final int icon_mine_no_vip_right = 0x7f080419;

  public static final int icon_mine_order = 0x7f08041a;

  public static final int icon_mine_outer_bg = 0x7f08041b;

  public static final int icon_mine_right_arrow = 0x7f08041c;

  public static final int icon_mine_rv_left_blue = 0x7f08041d;

  public static final int icon_mine_setting = 0x7f08041e;

  public static final int icon_mine_settings = 0x7f08041f;

  public static final int icon_mine_user_bind_wx = 0x7f080420;

  public static final int icon_mine_v = 0x7f080421;

  public static final int icon_mine_v1 = 0x7f080422;

  /**
   * Entry 0x423 = 1059. The neighbours of this field end in 1 and 2, and this field's suffix 11
   * sits between them in both position and value. The three values 0x422, 0x423 and 0x424 follow
   * declaration order, not numeric suffix order.
   */
  public static final int icon_mine_v11 = 0x7f080423;

  public static final int icon_mine_v2 = 0x7f080424;

  public static final int icon_mine_v3 = 0x7f080425;

  public static final int icon_mine_v4 = 0x7f080426;

  public static final int icon_mine_v5 = 0x7f080427;

  public static final int icon_music_off = 0x7f080428;

  public static final int icon_music_on = 0x7f080429;

  public static final int icon_mx_answer_book_icon = 0x7f08042a;

  public static final int icon_mx_answer_card_bg = 0x7f08042b;

  public static final int icon_mx_answer_curve_line = 0x7f08042c;

  public static final int icon_mx_answer_selected = 0x7f08042d;

  public static final int icon_mx_answer_title_label = 0x7f08042e;

  public static final int icon_mx_answer_wrong = 0x7f08042f;

  public static final int icon_mx_issue_feedback_submit_bg = 0x7f080430;

  public static final int icon_mx_issue_feedback_top_xing = 0x7f080431;

  public static final int icon_mx_leave_btn_left = 0x7f080432;

  public static final int icon_mx_leave_btn_right = 0x7f080433;

  public static final int icon_mx_leave_dialog_top = 0x7f080434;

  public static final int icon_mx_reward_star = 0x7f080435;

  public static final int icon_net_close = 0x7f080436;

  public static final int icon_net_warning = 0x7f080437;

  public static final int icon_node = 0x7f080438;

  public static final int icon_node_complete = 0x7f080439;

  public static final int icon_node_curr = 0x7f08043a;

  public static final int icon_note_delete = 0x7f08043b;

  public static final int icon_note_tips = 0x7f08043c;

  public static final int icon_note_upload_count = 0x7f08043d;

  public static final int icon_note_upload_et = 0x7f08043e;

  public static final int icon_note_upload_play_guide_false = 0x7f08043f;

  public static final int icon_note_upload_play_guide_true = 0x7f080440;

  /**
   * Entry 0x441 = 1089, position 1047, decimal 2131231809. Naming a constant that is not declared
   * here is a compile error in the caller, not a run-time failure. This is because the compiler
   * must resolve each constant to its literal.
   */
  public static final int icon_note_upload_replay = 0x7f080441;

  public static final int icon_note_upload_share_pyq = 0x7f080442;

  public static final int icon_note_upload_share_wx = 0x7f080443;

  public static final int icon_oval_back = 0x7f080444;

  public static final int icon_permissionx_btn = 0x7f080445;

  public static final int icon_permissionx_top = 0x7f080446;

  public static final int icon_picture_book_auto = 0x7f080447;

  public static final int icon_picture_book_finger = 0x7f080448;

  public static final int icon_picture_book_first_guide = 0x7f080449;

  public static final int icon_picture_book_pause = 0x7f08044a;

  public static final int icon_picture_book_play = 0x7f08044b;

  public static final int icon_picture_book_speak = 0x7f08044c;

  public static final int icon_picture_book_speak_dynamic = 0x7f08044d;

  public static final int icon_picture_book_speak_left_right = 0x7f08044e;

  public static final int icon_plan_add = 0x7f08044f;

  public static final int icon_play = 0x7f080450;

  public static final int icon_play_gray = 0x7f080451;

  public static final int icon_play_record_big = 0x7f080452;

  public static final int icon_qr_code_occlusion1 = 0x7f080453;

  public static final int icon_question_102_item_bg = 0x7f080454;

  public static final int icon_question_102_trumpet = 0x7f080455;

  public static final int icon_question_back = 0x7f080456;

  public static final int icon_re_record = 0x7f080457;

  public static final int icon_re_record2 = 0x7f080458;

  public static final int icon_read_lock = 0x7f080459;

  /**
   * Entry 0x45a = 1114. The class has no method that returns a value for a name or a name for a
   * value. Without reflection, the only way from text to number is the field name written in
   * source.
   */
  public static final int icon_right_arrow = 0x7f08045a;

  public static final int icon_shopping_card = 0x7f08045b;

  public static final int icon_shopping_card_goods_close = 0x7f08045c;

  public static final int icon_shopping_pic_close = 0x7f08045d;

  public static final int icon_speaker = 0x7f08045e;

  public static final int icon_speech_next = 0x7f08045f;

  public static final int icon_speech_next_big = 0x7f080460;

  public static final int icon_speech_next_gray = 0x7f080461;

  public static final int icon_speech_recording = 0x7f080462;

  public static final int icon_speech_recording_trans = 0x7f080463;

  public static final int icon_speech_skip = 0x7f080464;

  public static final int icon_sports_upload_shu = 0x7f080465;

  public static final int icon_sports_upload_video = 0x7f080466;

  public static final int icon_sports_upload_video_del = 0x7f080467;

  public static final int icon_sports_upload_video_play = 0x7f080468;

  public static final int icon_sports_upload_video_play_2 = 0x7f080469;

  public static final int icon_sports_video_play = 0x7f08046a;

  /**
   * Entry 0x46b = 1131, position 1089. This starts four fields ending in 0 to 3, at 0x46b to
   * 0x46e, where the digit suffix matches the offset from the first. After the run, unrelated
   * names continue at 0x46f.
   */
  public static final int icon_study_0 = 0x7f08046b;

  public static final int icon_study_1 = 0x7f08046c;

  public static final int icon_study_2 = 0x7f08046d;

  public static final int icon_study_3 = 0x7f08046e;

  public static final int icon_study_ban_gray = 0x7f08046f;

  public static final int icon_study_calendar_left = 0x7f080470;

  public static final int icon_study_calendar_reset = 0x7f080471;

  public static final int icon_study_calendar_tight = 0x7f080472;

  public static final int icon_study_card_bookmark = 0x7f080473;

  public static final int icon_study_card_camp_bell = 0x7f080474;

  public static final int icon_study_card_camp_open_bg = 0x7f080475;

  public static final int icon_study_card_teacher_add_wx_bg = 0x7f080476;

  public static final int icon_study_card_teacher_add_wx_bg1 = 0x7f080477;

  public static final int icon_study_card_teacher_download_bg = 0x7f080478;

  public static final int icon_study_card_teacher_download_top = 0x7f080479;

  public static final int icon_study_card_teacher_no_add_wx_bg = 0x7f08047a;

  public static final int icon_study_center_home_progress_bar_complete = 0x7f08047b;

  public static final int icon_study_center_home_progress_bar_smiling_face = 0x7f08047c;

  public static final int icon_study_center_learning_calendar_tv_years = 0x7f08047d;

  public static final int icon_study_center_title_open_remind_left = 0x7f08047e;

  public static final int icon_study_center_title_setting_red_dot = 0x7f08047f;

  public static final int icon_study_default_left_top = 0x7f080480;

  public static final int icon_study_good = 0x7f080481;

  public static final int icon_study_good1 = 0x7f080482;

  public static final int icon_study_good2 = 0x7f080483;

  public static final int icon_study_good3 = 0x7f080484;

  /**
   * Entry 0x485 = 1157, decimal 2131231877. It ends a run at 0x481 to 0x485 whose suffixes are
   * none, 1, 2, 3 and 4. The field with no digit takes the first value, and suffix n maps to 0x481
   * + n.
   */
  public static final int icon_study_good4 = 0x7f080485;

  public static final int icon_study_history_select_tab = 0x7f080486;

  public static final int icon_study_history_time_limited = 0x7f080487;

  public static final int icon_study_history_time_limited1 = 0x7f080488;

  public static final int icon_study_home_bg_outer = 0x7f080489;

  public static final int icon_study_home_calendar_crying_face = 0x7f08048a;

  public static final int icon_study_home_calendar_left = 0x7f08048b;

  public static final int icon_study_home_calendar_right = 0x7f08048c;

  public static final int icon_study_home_calendar_smiling_face = 0x7f08048d;

  public static final int icon_study_home_calendar_tab1 = 0x7f08048e;

  public static final int icon_study_home_calendar_tab2 = 0x7f08048f;

  public static final int icon_study_home_calendar_tab3 = 0x7f080490;

  public static final int icon_study_home_no_course = 0x7f080491;

  public static final int icon_study_home_right = 0x7f080492;

  public static final int icon_study_home_top_more = 0x7f080493;

  public static final int icon_study_jiang_gray = 0x7f080494;

  public static final int icon_study_loading_common_back = 0x7f080495;

  public static final int icon_study_play_arrow = 0x7f080496;

  public static final int icon_study_star = 0x7f080497;

  public static final int icon_study_star_un = 0x7f080498;

  public static final int icon_super_read_status_back = 0x7f080499;

  public static final int icon_super_read_status_error = 0x7f08049a;

  public static final int icon_talk_back = 0x7f08049b;

  public static final int icon_talk_bg = 0x7f08049c;

  /**
   * Entry 0x49d = 1181, position 1139. The run starting here ends in 1, 2 and 3 at 0x49d to 0x49f,
   * and the next field, ending in bg, takes 0x4a0. Within the run, 0x49d + (n − 1) gives the field
   * ending in n.
   */
  public static final int icon_talk_count_down_1 = 0x7f08049d;

  public static final int icon_talk_count_down_2 = 0x7f08049e;

  public static final int icon_talk_count_down_3 = 0x7f08049f;

  public static final int icon_talk_count_down_bg = 0x7f0804a0;

  public static final int icon_talk_progress = 0x7f0804a1;

  public static final int icon_talk_progress_bottom = 0x7f0804a2;

  public static final int icon_talk_show_finish_bow = 0x7f0804a3;

  public static final int icon_talk_show_finish_check = 0x7f0804a4;

  public static final int icon_talk_show_finish_love_left = 0x7f0804a5;

  public static final int icon_talk_show_finish_love_right = 0x7f0804a6;

  public static final int icon_talk_show_finish_star = 0x7f0804a7;

  public static final int icon_talk_show_finish_word = 0x7f0804a8;

  public static final int icon_talk_show_guide_1 = 0x7f0804a9;

  public static final int icon_talk_show_guide_2 = 0x7f0804aa;

  public static final int icon_talk_show_guide_3 = 0x7f0804ab;

  public static final int icon_talk_show_guide_4 = 0x7f0804ac;

  public static final int icon_talk_show_light = 0x7f0804ad;

  public static final int icon_talk_type_1 = 0x7f0804ae;

  public static final int icon_talk_type_2 = 0x7f0804af;

  public static final int icon_talk_video_stop = 0x7f0804b0;

  public static final int icon_temp_right_vip = 0x7f0804b1;

  public static final int icon_tv_goto_study_arrange_left = 0x7f0804b2;

  public static final int icon_tv_look_right_bg = 0x7f0804b3;

  public static final int icon_unread_num = 0x7f0804b4;

  public static final int icon_update_close = 0x7f0804b5;

  public static final int icon_update_content = 0x7f0804b6;

  public static final int icon_update_content_top = 0x7f0804b7;

  public static final int icon_update_custom_scrollbar = 0x7f0804b8;

  public static final int icon_update_dian = 0x7f0804b9;

  public static final int icon_update_ensure_button = 0x7f0804ba;

  public static final int icon_update_logo = 0x7f0804bb;

  /**
   * Entry 0x4bc = 1212. The field after it has the same stem with suffix 2 at 0x4bd. Three fields
   * of another stem, ending in 1 to 3, then follow at 0x4be to 0x4c0. Values next to each other
   * need not share a stem.
   */
  public static final int icon_update_title1 = 0x7f0804bc;

  public static final int icon_update_title2 = 0x7f0804bd;

  public static final int icon_update_top1 = 0x7f0804be;

  public static final int icon_update_top2 = 0x7f0804bf;

  public static final int icon_update_top3 = 0x7f0804c0;

  public static final int icon_upgrade_right = 0x7f0804c1;

  public static final int icon_uq_correct = 0x7f0804c2;

  public static final int icon_uq_error = 0x7f0804c3;

  public static final int icon_validate_code_web_error_title = 0x7f0804c4;

  public static final int icon_video_connect = 0x7f0804c5;

  public static final int icon_video_directory_free_trial = 0x7f0804c6;

  public static final int icon_video_directory_right_arrow = 0x7f0804c7;

  public static final int icon_video_directory_status_lock = 0x7f0804c8;

  public static final int icon_video_directory_time = 0x7f0804c9;

  public static final int icon_video_play_lock = 0x7f0804ca;

  public static final int icon_view_k_tv = 0x7f0804cb;

  public static final int icon_vip1 = 0x7f0804cc;

  public static final int icon_web_horizontal_back = 0x7f0804cd;

  public static final int icon_well_done = 0x7f0804ce;

  public static final int icon_wq_drop_disable = 0x7f0804cf;

  public static final int icon_wq_drop_enable = 0x7f0804d0;

  public static final int icon_wq_question_back = 0x7f0804d1;

  public static final int icon_wq_radio_bg = 0x7f0804d2;

  public static final int icon_wq_radio_item = 0x7f0804d3;

  public static final int icon_wq_radio_left = 0x7f0804d4;

  public static final int icon_wq_tip_bg = 0x7f0804d5;

  public static final int img1_drag = 0x7f0804d6;

  public static final int img2_drag = 0x7f0804d7;

  public static final int img_back_top = 0x7f0804d8;

  /**
   * Entry 0x4d9 = 1241, position 1199, decimal 2131231961. The next field holds 0x4da, exactly one
   * higher. Comparing a value against each constant by name keeps a check correct even if either
   * literal is changed; relying on a fixed offset does not.
   */
  public static final int img_go_correct = 0x7f0804d9;

  public static final int img_go_wrong = 0x7f0804da;

  public static final int img_type800 = 0x7f0804db;

  public static final int img_video_bg = 0x7f0804dc;

  public static final int jpush_btn_blue_bg = 0x7f0804dd;

  public static final int jpush_btn_grey_bg = 0x7f0804de;

  public static final int jpush_cancel_btn_bg = 0x7f0804df;

  public static final int jpush_close = 0x7f0804e0;

  public static final int jpush_ic_richpush_actionbar_back = 0x7f0804e1;

  public static final int jpush_ic_richpush_actionbar_divider = 0x7f0804e2;

  public static final int jpush_interstitial_bg = 0x7f0804e3;

  public static final int jpush_richpush_btn_selector = 0x7f0804e4;

  public static final int jpush_richpush_progressbar = 0x7f0804e5;

  public static final int line_radio_button_selector = 0x7f0804e6;

  public static final int list_item_pressed_bg = 0x7f0804e7;

  public static final int live_drawable_toast_bg = 0x7f0804e8;

  public static final int live_end = 0x7f0804e9;

  public static final int live_error = 0x7f0804ea;

  public static final int live_net_error = 0x7f0804eb;

  public static final int live_not_start = 0x7f0804ec;

  public static final int live_transcoding = 0x7f0804ed;

  public static final int loading_bg = 0x7f0804ee;

  public static final int loading_logo = 0x7f0804ef;

  public static final int lock_bg = 0x7f0804f0;

  public static final int login_bg = 0x7f0804f1;

  public static final int login_bg_ctc = 0x7f0804f2;

  public static final int login_bg_gray = 0x7f0804f3;

  public static final int login_icon_arrow = 0x7f0804f4;

  public static final int login_icon_eye_close = 0x7f0804f5;

  public static final int login_icon_eye_open = 0x7f0804f6;

  public static final int login_icon_set_pwd_tip = 0x7f0804f7;

  public static final int login_logo_icon = 0x7f0804f8;

  public static final int login_wx_logo = 0x7f0804f9;

  /**
   * Entry 0x4fa = 1274, position 1232. That is about three quarters of the way through by count,
   * since 1232 / 1649 ≈ 0.747. The entry, 1274, is exactly 1232 above the first entry of 42.
   */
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

  public static final int mic_anim = 0x7f080510;

  public static final int mid_note_bg = 0x7f080511;

  public static final int mine_gudie_relay_shape = 0x7f080512;

  public static final int mine_gudie_text_shape = 0x7f080513;

  public static final int mine_guide_circlre = 0x7f080514;

  /**
   * Entry 0x515 = 1301, position 1259, decimal 2131232021. The values cover 0x2a to 0x69b with no
   * holes. A lookup table indexed by (v & 0xffff) − 42 would therefore need exactly 1650 slots to
   * cover every field here.
   */
  public static final int mine_guide_equity_box_main = 0x7f080515;

  public static final int mine_guide_horn = 0x7f080516;

  public static final int mine_guide_line = 0x7f080517;

  public static final int msg_icon_avatar = 0x7f080518;

  public static final int msg_icon_bg = 0x7f080519;

  public static final int msg_icon_jiantou = 0x7f08051a;

  public static final int mtrl_bottomsheet_drag_handle = 0x7f08051b;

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
   * Entry 0x533 = 1331. This starts a run of ten fields with one stem, through 0x53c. Two fields
   * with a related stem follow at 0x53d and 0x53e. Order within the run is by declaration only.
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

  public static final int negative_button_bg = 0x7f080541;

  public static final int new_account_list_item_pressed_bg = 0x7f080542;

  public static final int next_music = 0x7f080543;

  public static final int normal_dialog_bg = 0x7f080544;

  public static final int normal_dialog_bg_normal = 0x7f080545;

  public static final int normal_dialog_bg_press = 0x7f080546;

  public static final int note_bg = 0x7f080547;

  public static final int note_btn = 0x7f080548;

  public static final int note_cancel = 0x7f080549;

  public static final int note_circle_default = 0x7f08054a;

  public static final int note_circle_select = 0x7f08054b;

  public static final int note_confirm = 0x7f08054c;

  public static final int note_pager_bg_shape = 0x7f08054d;

  public static final int notification_action_background = 0x7f08054e;

  /**
   * Entry 0x54f = 1359, position 1317, decimal 2131232079. Nothing in this class can change after
   * compilation. Reads from any thread therefore see the same value, and no reader can alter what
   * another reader sees.
   */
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

  public static final int oauth_anim_loading_dialog = 0x7f08055a;

  public static final int oauth_cursor = 0x7f08055b;

  public static final int oauth_loading_bg = 0x7f08055c;

  public static final int online_person = 0x7f08055d;

  /**
   * Entry 0x55e = 1374. The digit groups in this name, and in the names after it, are part of the
   * identifier only. The value 0x7f08055e comes from its position, 1332, and the next field is one
   * higher whatever its digits say.
   */
  public static final int p_01_00_12_00_19 = 0x7f08055e;

  public static final int p_01_00_19_00_30 = 0x7f08055f;

  public static final int p_01_00_30_00_37 = 0x7f080560;

  public static final int p_01_00_37_00_44 = 0x7f080561;

  public static final int p_01_00_44_00_50 = 0x7f080562;

  public static final int p_01_00_50_01_01 = 0x7f080563;

  public static final int p_01_01_01_01_10 = 0x7f080564;

  public static final int p_01_01_10_01_24 = 0x7f080565;

  public static final int p_02_00_00_00_39 = 0x7f080566;

  public static final int p_04_00_00_00_02 = 0x7f080567;

  public static final int p_04_00_02_00_07 = 0x7f080568;

  public static final int p_04_00_07_00_41 = 0x7f080569;

  public static final int p_04_00_41_01_43 = 0x7f08056a;

  public static final int p_06_00_51_01_38 = 0x7f08056b;

  public static final int p_dan_01_19_29 = 0x7f08056c;

  public static final int p_dan_01_30_36 = 0x7f08056d;

  public static final int p_dan_01_37_44 = 0x7f08056e;

  public static final int p_dan_01_50_60 = 0x7f08056f;

  public static final int p_dan_01_61_84 = 0x7f080570;

  public static final int p_dan_03_142_147 = 0x7f080571;

  public static final int p_dan_luobinwang_30_49 = 0x7f080572;

  public static final int p_dan_luzhaolin_00_26 = 0x7f080573;

  /**
   * Entry 0x574 = 1396, position 1354. Hex arithmetic alone locates a field: 0x574 − 0x2a = 0x54a
   * = 1354, its zero-based place among all the declarations.
   */
  public static final int p_list_01_00_14 = 0x7f080574;

  public static final int p_list_01_15_84 = 0x7f080575;

  public static final int p_list_02_00_26 = 0x7f080576;

  public static final int p_list_02_27_39 = 0x7f080577;

  public static final int p_list_03_00_03 = 0x7f080578;

  public static final int p_list_04_00_03 = 0x7f080579;

  public static final int p_list_04_21_103 = 0x7f08057a;

  public static final int p_list_07_01 = 0x7f08057b;

  public static final int p_list_07_02 = 0x7f08057c;

  public static final int p_list_07_03 = 0x7f08057d;

  public static final int p_list_07_04 = 0x7f08057e;

  public static final int p_list_07_05 = 0x7f08057f;

  public static final int p_list_07_06 = 0x7f080580;

  public static final int p_list_07_07 = 0x7f080581;

  public static final int p_list_07_08 = 0x7f080582;

  public static final int p_list_question_1 = 0x7f080583;

  public static final int p_list_question_2 = 0x7f080584;

  public static final int p_list_question_2_pre = 0x7f080585;

  public static final int pay_ali_ic = 0x7f080586;

  public static final int pay_wx_ic = 0x7f080587;

  public static final int permanent_tag_bg = 0x7f080588;

  public static final int permissionx_default_dialog_bg = 0x7f080589;

  public static final int permissionx_ic_alert = 0x7f08058a;

  public static final int permissionx_ic_location = 0x7f08058b;

  public static final int permissionx_ic_setting = 0x7f08058c;

  public static final int permissionx_ic_storage = 0x7f08058d;

  public static final int pic_add_teacher = 0x7f08058e;

  /**
   * Entry 0x58f = 1423, decimal 2131232143. A static final int takes no per-instance memory; its
   * value is recorded once as the field's constant. Callers that inline it carry their own copy of
   * the number.
   */
  public static final int pic_service = 0x7f08058f;

  public static final int picker_icon_camera = 0x7f080590;

  public static final int picker_icon_check_arrows = 0x7f080591;

  public static final int picker_icon_check_back = 0x7f080592;

  public static final int picker_icon_check_white_18dp = 0x7f080593;

  public static final int picker_icon_item_type_select = 0x7f080594;

  public static final int picker_icon_play_circle_outline_white_48dp = 0x7f080595;

  public static final int picker_icon_preview_radio_off = 0x7f080596;

  public static final int picker_icon_preview_radio_on = 0x7f080597;

  public static final int picker_shape_activity_top_bg = 0x7f080598;

  public static final int picker_shape_loading_dialog_bg = 0x7f080599;

  public static final int picker_shape_use_bg = 0x7f08059a;

  public static final int picker_shape_use_select_bg = 0x7f08059b;

  public static final int plan_cover_bg = 0x7f08059c;

  public static final int point_black = 0x7f08059d;

  public static final int point_white = 0x7f08059e;

  public static final int positive_button_bg = 0x7f08059f;

  public static final int pre_music = 0x7f0805a0;

  public static final int progress_bar_bg = 0x7f0805a1;

  public static final int progress_bar_style_plan = 0x7f0805a2;

  public static final int progress_bar_style_plan_transparent = 0x7f0805a3;

  public static final int progress_bar_style_study = 0x7f0805a4;

  public static final int pull_arrow = 0x7f0805a5;

  public static final int qrcode_dialog_bg = 0x7f0805a6;

  public static final int refresh_success = 0x7f0805a7;

  public static final int rich_oauth_root_bg = 0x7f0805a8;

  public static final int save_image_dialog_shape = 0x7f0805a9;

  /**
   * Entry 0x5aa = 1450, position 1408. The five fields starting here share one stem with different
   * endings and hold 0x5aa to 0x5ae. The next two hold 0x5af and 0x5b0 under a shorter stem.
   * Nothing in the code groups them.
   */
  public static final int scroll_line_bg = 0x7f0805aa;

  public static final int scroll_line_bg_new = 0x7f0805ab;

  public static final int scroll_line_bg_new1 = 0x7f0805ac;

  public static final int scroll_line_bg_new12 = 0x7f0805ad;

  public static final int scroll_line_bg_new_bottom = 0x7f0805ae;

  public static final int scroll_line_close = 0x7f0805af;

  public static final int scroll_line_open = 0x7f0805b0;

  public static final int seekbar_bg = 0x7f0805b1;

  public static final int seekbar_progress_drawable = 0x7f0805b2;

  public static final int select_bottom_left_round = 0x7f0805b3;

  public static final int select_bottom_right_round = 0x7f0805b4;

  public static final int select_btn_bg200 = 0x7f0805b5;

  public static final int select_picture_book_play_status = 0x7f0805b6;

  public static final int select_play_or_pause = 0x7f0805b7;

  public static final int select_play_or_pause_u = 0x7f0805b8;

  public static final int select_range_setting_commit_bg = 0x7f0805b9;

  public static final int select_text_c1c1c1_fff = 0x7f0805ba;

  /**
   * Entry 0x5bb = 1467. An earlier field has this same name with a prefix added and holds 0x186.
   * The two are 0x5bb − 0x186 = 0x435 = 1077 steps apart, so using the wrong one still compiles
   * but yields an unrelated number.
   */
  public static final int selector_button_ctc = 0x7f0805bb;

  public static final int selector_button_cucc = 0x7f0805bc;

  public static final int selector_calendar_plan_week = 0x7f0805bd;

  public static final int selector_calendar_plan_week_text = 0x7f0805be;

  public static final int selector_code_text_color = 0x7f0805bf;

  public static final int selector_common_button = 0x7f0805c0;

  public static final int selector_common_round_button = 0x7f0805c1;

  public static final int selector_detail_tab = 0x7f0805c2;

  public static final int selector_dialog_agreement = 0x7f0805c3;

  public static final int selector_eye = 0x7f0805c4;

  public static final int selector_login_button = 0x7f0805c5;

  public static final int selector_login_button_no = 0x7f0805c6;

  public static final int selector_music = 0x7f0805c7;

  public static final int selector_mx_issue_option_bg = 0x7f0805c8;

  public static final int selector_mx_issue_option_text = 0x7f0805c9;

  public static final int selector_note_upload_play_video_guide = 0x7f0805ca;

  public static final int selector_picture_book_auto_play = 0x7f0805cb;

  public static final int selector_text_color = 0x7f0805cc;

  public static final int selector_wq_drop = 0x7f0805cd;

  public static final int shape_advertising_btn = 0x7f0805ce;

  public static final int shape_ai_msg_32d1a8_90 = 0x7f0805cf;

  public static final int shape_ai_msg_80ffd8b7_90 = 0x7f0805d0;

  public static final int shape_ai_msg_ffe6d4_3 = 0x7f0805d1;

  public static final int shape_ai_msg_head_gif_bg = 0x7f0805d2;

  public static final int shape_ai_msg_option_select = 0x7f0805d3;

  public static final int shape_ai_msg_option_unselect = 0x7f0805d4;

  public static final int shape_ai_msg_white_8 = 0x7f0805d5;

  public static final int shape_ai_msg_white_8_70 = 0x7f0805d6;

  public static final int shape_album_list_bottom_bg = 0x7f0805d7;

  /**
   * Entry 0x5d8 = 1496, position 1454, decimal 2131232216. There are 1649 − 1454 = 195 fields
   * still to come. The entry therefore ends at 1496 + 195 = 1691, which is the 0x69b of the last
   * declaration.
   */
  public static final int shape_auth_btn_bg = 0x7f0805d8;

  public static final int shape_auth_login_other_mobile = 0x7f0805d9;

  public static final int shape_bg_qa = 0x7f0805da;

  public static final int shape_bg_with_corner = 0x7f0805db;

  public static final int shape_border_aiu_person_head = 0x7f0805dc;

  public static final int shape_brightness_voice_bg = 0x7f0805dd;

  public static final int shape_class_exercise_option_default = 0x7f0805de;

  public static final int shape_class_exercise_option_fault = 0x7f0805df;

  public static final int shape_class_exercise_option_right = 0x7f0805e0;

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

  /**
   * Entry 0x5f2 = 1522. The fields around this one share a stem whose names carry trailing numbers
   * such as 6, 10, 15, 24 and 30. Those numbers do not enter the values, which climb by one per
   * declaration.
   */
  public static final int shape_common_white_24_bottom = 0x7f0805f2;

  public static final int shape_common_white_30 = 0x7f0805f3;

  public static final int shape_common_white_6 = 0x7f0805f4;

  public static final int shape_common_yellow_10 = 0x7f0805f5;

  public static final int shape_course_item_bg1 = 0x7f0805f6;

  public static final int shape_course_item_bg2 = 0x7f0805f7;

  public static final int shape_course_tab_bg1 = 0x7f0805f8;

  public static final int shape_course_tab_bg2 = 0x7f0805f9;

  public static final int shape_dailog_range_no = 0x7f0805fa;

  public static final int shape_dailog_range_ok = 0x7f0805fb;

  public static final int shape_dailog_range_setting_no = 0x7f0805fc;

  public static final int shape_dailog_range_setting_ok = 0x7f0805fd;

  public static final int shape_diacrisi_introduce_top_bg_gradient = 0x7f0805fe;

  public static final int shape_dialog_exit_btn = 0x7f0805ff;

  public static final int shape_dialog_learning_btn = 0x7f080600;

  public static final int shape_dialog_resume_btn = 0x7f080601;

  public static final int shape_gradient_ramp_button_bg = 0x7f080602;

  public static final int shape_gradual_aiu_remind_top = 0x7f080603;

  public static final int shape_green_btn_round_corner = 0x7f080604;

  public static final int shape_header_back = 0x7f080605;

  public static final int shape_introduce_white_bg21 = 0x7f080606;

  public static final int shape_line_upgrade_right = 0x7f080607;

  public static final int shape_login_button_false = 0x7f080608;

  public static final int shape_login_button_false1 = 0x7f080609;

  public static final int shape_look_status_bg_finish = 0x7f08060a;

  public static final int shape_look_status_bg_not = 0x7f08060b;

  public static final int shape_look_status_bg_progress = 0x7f08060c;

  public static final int shape_main_bottom_right_round = 0x7f08060d;

  public static final int shape_mine_bottom_right_round = 0x7f08060e;

  public static final int shape_mine_device_manager_del = 0x7f08060f;

  /**
   * Entry 0x610 = 1552, position 1510, decimal 2131232272. Its third byte is 0x06 and its low byte
   * is 0x10, so 6 × 256 + 16 = 1552. The entry is always the third and fourth bytes read together
   * as one unsigned 16-bit number.
   */
  public static final int shape_mine_device_manager_tag = 0x7f080610;

  public static final int shape_mine_equity_level_btn = 0x7f080611;

  public static final int shape_mine_equity_level_corner_marker = 0x7f080612;

  public static final int shape_mine_head_portrait_border = 0x7f080613;

  public static final int shape_mine_no_vip_left = 0x7f080614;

  public static final int shape_mine_rv_corner_marker = 0x7f080615;

  public static final int shape_mine_rv_first_title_bg = 0x7f080616;

  public static final int shape_mine_userinfo_bg = 0x7f080617;

  public static final int shape_mx_bg_answer_option_default = 0x7f080618;

  public static final int shape_mx_bg_answer_option_right = 0x7f080619;

  public static final int shape_mx_bg_answer_option_selector = 0x7f08061a;

  public static final int shape_mx_bg_answer_option_wrong = 0x7f08061b;

  public static final int shape_mx_bg_answer_select_dialog = 0x7f08061c;

  public static final int shape_note_upload_share_bottom_bg = 0x7f08061d;

  public static final int shape_note_upload_share_bottom_item_bg = 0x7f08061e;

  public static final int shape_orange_default = 0x7f08061f;

  public static final int shape_picture_book_count_bg = 0x7f080620;

  public static final int shape_play_record_progressbar = 0x7f080621;

  public static final int shape_play_record_progressbar_bg = 0x7f080622;

  public static final int shape_purple_stroke_round = 0x7f080623;

  public static final int shape_range_add_teacher_bg = 0x7f080624;

  public static final int shape_range_add_teacher_btn_bg = 0x7f080625;

  public static final int shape_range_msg_time_bg = 0x7f080626;

  public static final int shape_range_msg_type_bg = 0x7f080627;

  public static final int shape_range_setting_commit_bg = 0x7f080628;

  public static final int shape_range_setting_commit_bg_unselect = 0x7f080629;

  public static final int shape_range_setting_content_text_bg_gouke = 0x7f08062a;

  public static final int shape_range_setting_content_text_bg_kaitong = 0x7f08062b;

  public static final int shape_range_setting_content_text_bg_true = 0x7f08062c;

  public static final int shape_range_setting_head = 0x7f08062d;

  public static final int shape_range_settingbutton_bg_buy = 0x7f08062e;

  /**
   * Entry 0x62f = 1583. The field just before it has the same name without the final 1 and holds
   * 0x62e. The trailing digit adds nothing to the value beyond the usual one-step rise.
   */
  public static final int shape_range_settingbutton_bg_buy1 = 0x7f08062f;

  public static final int shape_rectangle_neigong_bg = 0x7f080630;

  public static final int shape_rectangle_today_bg = 0x7f080631;

  public static final int shape_rectangle_viewpager_bg = 0x7f080632;

  public static final int shape_rectangle_white_bg = 0x7f080633;

  public static final int shape_red_circle = 0x7f080634;

  public static final int shape_reset_pwd_bg = 0x7f080635;

  public static final int shape_right_upgrade_empty_round = 0x7f080636;

  public static final int shape_right_upgrade_round = 0x7f080637;

  public static final int shape_select_border = 0x7f080638;

  public static final int shape_select_border_correct_101 = 0x7f080639;

  public static final int shape_select_border_correct_102 = 0x7f08063a;

  public static final int shape_select_border_error_101 = 0x7f08063b;

  public static final int shape_select_border_error_102 = 0x7f08063c;

  public static final int shape_select_btn_bg200 = 0x7f08063d;

  public static final int shape_select_btn_bg200_false = 0x7f08063e;

  public static final int shape_select_btn_pass = 0x7f08063f;

  public static final int shape_solid_fff_r8 = 0x7f080640;

  public static final int shape_splash_bg = 0x7f080641;

  public static final int shape_sports_upload_hint_bg = 0x7f080642;

  public static final int shape_status_bar_bg = 0x7f080643;

  public static final int shape_stroke_gray_radius13 = 0x7f080644;

  public static final int shape_study_center_daiy_plan_item_view_arrow = 0x7f080645;

  public static final int shape_study_center_daiy_plan_item_view_arrow_bottom = 0x7f080646;

  public static final int shape_study_center_daiy_plan_item_view_arrow_up = 0x7f080647;

  public static final int shape_study_center_daiy_plan_item_view_bg = 0x7f080648;

  /**
   * Entry 0x649 = 1609, position 1567. Name length costs nothing at run time in callers that
   * inline the value. The name is kept only in this class's own field table, and the caller holds
   * just the int 0x7f080649.
   */
  public static final int shape_study_center_home_center_calendar_bg = 0x7f080649;

  public static final int shape_study_default_btn_bg = 0x7f08064a;

  public static final int shape_study_default_card_text = 0x7f08064b;

  public static final int shape_study_default_number_students = 0x7f08064c;

  public static final int shape_study_fragment_item_bottom = 0x7f08064d;

  public static final int shape_study_fragment_item_top = 0x7f08064e;

  public static final int shape_study_history_time_limited = 0x7f08064f;

  public static final int shape_super_read_status_error = 0x7f080650;

  public static final int shape_title_right = 0x7f080651;

  public static final int shape_title_right1 = 0x7f080652;

  public static final int shape_training_login_button_bg = 0x7f080653;

  public static final int shape_training_rights_button_bg = 0x7f080654;

  public static final int shape_unbind_wx_bg = 0x7f080655;

  public static final int shape_unread_num_bg = 0x7f080656;

  public static final int shape_upgrade_right_card = 0x7f080657;

  public static final int shape_week_view_jin = 0x7f080658;

  public static final int skin_btn_check = 0x7f080659;

  public static final int skin_btn_check_box = 0x7f08065a;

  public static final int skin_btn_check_box_outline_blank = 0x7f08065b;

  public static final int skin_btn_radio = 0x7f08065c;

  public static final int skin_btn_radio_checked = 0x7f08065d;

  public static final int skin_btn_radio_unchecked = 0x7f08065e;

  public static final int small_note_bg = 0x7f08065f;

  /**
   * Entry 0x660 = 1632, decimal 2131232352. The three fields starting here each end in 1 and hold
   * 0x660 to 0x662. Sharing that suffix makes their values adjacent but not otherwise related.
   */
  public static final int splash_bg1 = 0x7f080660;

  public static final int splash_bottom1 = 0x7f080661;

  public static final int splash_center1 = 0x7f080662;

  public static final int start_study_button_bg = 0x7f080663;

  public static final int study_bg = 0x7f080664;

  public static final int tab_indicator = 0x7f080665;

  public static final int text_dialog_bg = 0x7f080666;

  public static final int text_dialog_bg1 = 0x7f080667;

  public static final int text_dialog_btn_false = 0x7f080668;

  public static final int text_dialog_btn_true = 0x7f080669;

  public static final int text_dialog_btn_true_new = 0x7f08066a;

  public static final int text_dialog_gradual_change = 0x7f08066b;

  public static final int throw_btn_left_normal = 0x7f08066c;

  public static final int throw_btn_left_pressed = 0x7f08066d;

  public static final int throw_btn_right_normal = 0x7f08066e;

  public static final int throw_btn_right_pressed = 0x7f08066f;

  public static final int throw_btn_switch_type = 0x7f080670;

  public static final int time_icon = 0x7f080671;

  public static final int toast_background = 0x7f080672;

  public static final int toast_bg = 0x7f080673;

  public static final int tooltip_frame_dark = 0x7f080674;

  public static final int tooltip_frame_light = 0x7f080675;

  public static final int top_view_bg = 0x7f080676;

  public static final int training_dialog_btn_bg = 0x7f080677;

  /**
   * Entry 0x678 = 1656, position 1614. After this one come 1649 − 1614 = 35 more fields, with
   * entries 0x679 to 0x69b. Since 0x69b − 0x678 = 0x23 = 35, the count and the values agree.
   */
  public static final int umcsdk_check_image = 0x7f080678;

  public static final int umcsdk_check_image1 = 0x7f080679;

  public static final int umcsdk_exception_bg = 0x7f08067a;

  public static final int umcsdk_exception_icon = 0x7f08067b;

  public static final int umcsdk_get_smscode_btn_bg = 0x7f08067c;

  public static final int umcsdk_load_complete_w = 0x7f08067d;

  public static final int umcsdk_load_dot_white = 0x7f08067e;

  public static final int umcsdk_login_btn_bg = 0x7f08067f;

  public static final int umcsdk_login_btn_normal = 0x7f080680;

  public static final int umcsdk_login_btn_press = 0x7f080681;

  public static final int umcsdk_login_btn_unable = 0x7f080682;

  public static final int umcsdk_mobile_logo = 0x7f080683;

  public static final int umcsdk_return_bg = 0x7f080684;

  public static final int umcsdk_return_nowbg = 0x7f080685;

  public static final int umcsdk_shape_input = 0x7f080686;

  public static final int umcsdk_sms_normal = 0x7f080687;

  public static final int umcsdk_sms_press = 0x7f080688;

  public static final int umcsdk_sms_unable = 0x7f080689;

  public static final int umcsdk_toast_bg = 0x7f08068a;

  public static final int umcsdk_uncheck_image = 0x7f08068b;

  public static final int umcsdk_uncheck_image1 = 0x7f08068c;

  public static final int updata_content_bottom_shape = 0x7f08068d;

  public static final int upload_loading_bg = 0x7f08068e;

  public static final int upload_loading_gif_bg = 0x7f08068f;

  public static final int upload_loading_logo = 0x7f080690;

  /**
   * Entry 0x691 = 1681, decimal 2131232401. Ten fields remain after this one, and 0x691 + 10 =
   * 0x69b, the last value in the class.
   */
  public static final int utils_toast_bg = 0x7f080691;

  public static final int video_back = 0x7f080692;

  public static final int video_back_u = 0x7f080693;

  public static final int video_back_webview = 0x7f080694;

  public static final int video_end = 0x7f080695;

  public static final int video_end_u = 0x7f080696;

  public static final int video_start = 0x7f080697;

  public static final int video_start_u = 0x7f080698;

  public static final int web_progressbar_bg = 0x7f080699;

  public static final int white_radius = 0x7f08069a;

  /**
   * This is the last and highest value: entry 0x69b = 1691, position 1649, decimal 2131232411. Its
   * distance from the first field, 0x69b − 0x2a = 0x671 = 1649, equals its position. With values
   * rising one step at a time, that means no entry between the first and last is missing or
   * repeated.
   */
  public static final int zan_vertical = 0x7f08069b;

  /**
   * This is the only constructor, and it is private, so code outside the class cannot create an
   * instance. Every member is static, so an instance would have nothing to offer, and the body is
   * empty.
   */
  private R$drawable() {}
}
