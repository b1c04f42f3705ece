/*
 * Holds int identifiers for drawable resources, one public static final int field per name, so
 * other code names a drawable by field and passes the int on. There is no computation and no
 * mutable state: the class is final, its only constructor is private, and every other member is a
 * static int field. Most fields are literal-initialized constant variables, which javac copies
 * into each class that reads them. Seven are blank finals filled in by the static block at the
 * end, so they are read at run time, and the first read of one triggers class initialization.
 */
package com.tellatec.passservice;

/**
 * The class is final and declares only a private constructor, so Java source outside this class
 * can neither subclass nor instantiate it, and every field is reached as R$drawable.name. The '$'
 * is an ordinary Java identifier character, so the name needs no escaping. Every field is a plain
 * int, so two ids are compared with == and nothing here ties one id to another beyond the values
 * written.
 */
public final class R$drawable {
  /**
   * A field initialised inline with a literal, as here, is a constant variable. javac writes
   * 0x7f08002a directly into any class that reads abc_ab_share_pack_mtrl_alpha, and such a read
   * does not trigger initialization of R$drawable. If this literal changes, classes compiled
   * earlier keep the old number until they are recompiled. Readers of the seven blank finals
   * assigned in the static block instead pick up whatever that block assigns when the class
   * initializes.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08002a;
  
  public static final int abc_action_bar_item_background_material = 0x7f08002b;
  
  public static final int abc_btn_borderless_material = 0x7f08002c;
  
  /**
   * abc_btn_check_material (0x7f08002d) and abc_btn_check_material_anim (0x7f08002e) share a
   * prefix and sit one apart. That adjacency is a fact of the current literals, not a rule the
   * class enforces, so code wanting the _anim id should read that field rather than add one to the
   * plain id.
   */
  public static final int abc_btn_check_material = 0x7f08002d;
  
  public static final int abc_btn_check_material_anim = 0x7f08002e;
  
  /**
   * The digit groups in these two names are part of the identifier only, and nothing in this class
   * parses them. The two fields simply hold 0x7f08002f and 0x7f080030.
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
   * abc_vector_test closes the run of abc_ names at 0x7f08007f, and the next field starts at
   * 0x7f08008f, sixteen higher. No field in this class holds any of the fifteen values between
   * them, so stepping an int from the first id in the class to the last would visit numbers that
   * name no field here.
   */
  public static final int abc_vector_test = 0x7f08007f;
  
  public static final int anylayer_common_bg = 0x7f08008f;
  
  public static final int anylayer_common_bg_press_white = 0x7f080090;
  
  public static final int anylayer_common_loading_rect = 0x7f080091;
  
  public static final int anylayer_toast_bg = 0x7f080092;
  
  /**
   * avd_hide_password (0x7f08009b) and avd_show_password (0x7f08009c) sit one apart.
   * m3_avd_hide_password and m3_avd_show_password further down hold 0x7f0804fb and 0x7f0804fc. So
   * the prefix, not the shared suffix, decides which int a name gives.
   */
  public static final int avd_hide_password = 0x7f08009b;
  
  public static final int avd_show_password = 0x7f08009c;
  
  public static final int base_dialog_close = 0x7f0800a1;
  
  /**
   * Declared without an initializer, this is a blank final: it is not a constant variable even
   * though it is static, final and int. It gets 0x7f0800bc from the static block at the end of the
   * class, one below bg_common_gray (0x7f0800bd). Because it is not a constant expression, it
   * cannot serve as a switch case label or an annotation element value, and every read goes
   * through the field at run time.
   */
  public static final int bg_common_button_round;
  
  /**
   * bg_common_gray keeps an inline literal, so unlike the field above it is usable in a switch.
   * For example, case R$drawable.bg_common_gray compiles, while case
   * R$drawable.bg_common_button_round is rejected as not a constant expression.
   */
  public static final int bg_common_gray = 0x7f0800bd;
  
  public static final int bg_common_purple_10 = 0x7f0800be;
  
  /**
   * Another blank final, assigned 0x7f0800bf during class initialization. Its first read from any
   * class forces R$drawable to initialize, which runs the whole static block once before the value
   * is returned.
   */
  public static final int bg_common_white;
  
  /**
   * Assigned 0x7f0800c0 by the static block. Java requires exactly one definite assignment to a
   * blank static final, so adding an inline initializer here while keeping its line in the block
   * fails to compile. Deleting that line in the block also fails to compile.
   */
  public static final int bg_common_white_10;
  
  /**
   * Gets 0x7f0800c1 at run time. With bg_common_white_10_stroke at 0x7f0800c2 and
   * bg_common_white_10_top at 0x7f0800c3, these white_10 variants hold consecutive values, though
   * only the stroke field is a compile-time constant.
   */
  public static final int bg_common_white_10_bottom;
  
  /**
   * Initialised inline, so code that reads only this field and other literal-initialized fields
   * never causes R$drawable to be initialized. The static block runs only when one of the seven
   * blank finals is first read.
   */
  public static final int bg_common_white_10_stroke = 0x7f0800c2;
  
  /**
   * Set to 0x7f0800c3 during class initialization, between bg_common_white_10_stroke (0x7f0800c2)
   * and bg_common_white_24_bottom (0x7f0800c4), which are both compile-time constants.
   */
  public static final int bg_common_white_10_top;
  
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
  
  public static final int bg_red_dot = 0x7f080119;
  
  /**
   * bg_save_image_normal, bg_save_image_pressed and bg_save_image_selector hold 0x7f08011e,
   * 0x7f08011f and 0x7f080120. This class records no relation between the three; they are
   * independent ints that happen to be consecutive.
   */
  public static final int bg_save_image_normal = 0x7f08011e;
  
  public static final int bg_save_image_pressed = 0x7f08011f;
  
  public static final int bg_save_image_selector = 0x7f080120;
  
  public static final int bg_throw_screen_choose = 0x7f080137;
  
  public static final int bg_throw_screen_exit = 0x7f080138;
  
  public static final int bind_wx_logo = 0x7f08013e;
  
  public static final int bind_wx_point = 0x7f08013f;
  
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
   * The five busi_digital_icon_mic_digital_N fields run from 0x7f080153 for N = 0 to 0x7f080157
   * for N = 4, so for these five the value equals 0x7f080153 + N.
   * busi_digital_icon_mic_digital_off follows at 0x7f080158. That arithmetic holds only for the
   * literals as written.
   */
  public static final int busi_digital_icon_mic_digital_0 = 0x7f080153;
  
  public static final int busi_digital_icon_mic_digital_1 = 0x7f080154;
  
  public static final int busi_digital_icon_mic_digital_2 = 0x7f080155;
  
  public static final int busi_digital_icon_mic_digital_3 = 0x7f080156;
  
  public static final int busi_digital_icon_mic_digital_4 = 0x7f080157;
  
  public static final int busi_digital_icon_mic_digital_off = 0x7f080158;
  
  public static final int busi_digital_icon_video_connect = 0x7f080159;
  
  /**
   * busi_digital_mic_anim is 0x7f08015a. busi_digital_icon_video_connect (0x7f080159) lies between
   * it and the _off icon, so the base-plus-N pattern of the mic icons does not reach this field.
   */
  public static final int busi_digital_mic_anim = 0x7f08015a;
  
  public static final int busi_digital_shape_common_white = 0x7f08015b;
  
  public static final int ct_account_auth_goback_nomal = 0x7f08016e;
  
  public static final int ct_account_auth_goback_press = 0x7f08016f;
  
  public static final int ct_account_auth_goback_selector = 0x7f080170;
  
  public static final int ct_account_auth_loginbtn_disable = 0x7f080171;
  
  public static final int ct_account_auth_loginbtn_selector = 0x7f080172;
  
  public static final int ct_account_auth_privacy_checkbox = 0x7f080173;
  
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
  
  /**
   * cucc_login_bg (0x7f080180) and login_bg (0x7f0804f1) end in the same words but hold unrelated
   * values. The same holds for cucc_login_bg_ctc against login_bg_ctc and cucc_login_bg_gray
   * against login_bg_gray, so each name must be read from its own field.
   */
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
  
  public static final int design_fab_background = 0x7f08018f;
  
  public static final int design_ic_visibility = 0x7f080190;
  
  public static final int design_ic_visibility_off = 0x7f080191;
  
  public static final int design_password_eye = 0x7f080192;
  
  public static final int design_snackbar_background = 0x7f080193;
  
  public static final int dialog_agreement_select = 0x7f08019c;
  
  public static final int dialog_agreement_unselect = 0x7f08019d;
  
  public static final int digital_preview_bg = 0x7f08019e;
  
  public static final int drawable_common_one_key_login = 0x7f0801a4;
  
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
  
  /**
   * ds_bg_digital_name_math (0x7f0801b4), bg_digital_name_math (0x7f0800d6) and
   * busi_digital_bg_name_math (0x7f08014d) share an ending yet hold three different ints. Swapping
   * one field name for another changes which id is passed even though the names look alike.
   */
  public static final int ds_bg_digital_name_math = 0x7f0801b4;
  
  public static final int ds_bg_digital_one_by_one_left = 0x7f0801b5;
  
  public static final int ds_bg_digital_one_by_one_left_content_pad = 0x7f0801b6;
  
  public static final int ds_bg_digital_one_by_one_left_pad = 0x7f0801b7;
  
  public static final int ds_bg_digital_one_by_one_voice = 0x7f0801b8;
  
  public static final int ds_bg_digital_topic = 0x7f0801b9;
  
  public static final int ds_bg_in_unison = 0x7f0801ba;
  
  public static final int ds_bg_magic_coin_rank_item = 0x7f0801bb;
  
  public static final int ds_bg_magic_coin_rank_title = 0x7f0801bc;
  
  public static final int ds_bg_magic_currency = 0x7f0801bd;
  
  public static final int ds_bg_magic_rank_radio_group = 0x7f0801be;
  
  public static final int ds_bg_magic_rank_radio_left = 0x7f0801bf;
  
  public static final int ds_bg_magic_rank_radio_right = 0x7f0801c0;
  
  public static final int ds_bg_magiccoin_coin = 0x7f0801c1;
  
  public static final int ds_bg_magiccoin_my_coin = 0x7f0801c2;
  
  public static final int ds_bg_magiccoin_obtain_in_lesson = 0x7f0801c3;
  
  public static final int ds_bg_magiccoin_total_coin = 0x7f0801c4;
  
  public static final int ds_bg_ono_by_digital = 0x7f0801c5;
  
  /**
   * ds_bg_ono_by_digital2 holds 0x7f0801c6, one above ds_bg_ono_by_digital (0x7f0801c5). The
   * trailing 2 is part of the identifier; no code here treats it as an index.
   */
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
  
  public static final int ds_bg_throw_screen_icon = 0x7f0801e8;
  
  public static final int ds_bg_toast_tips = 0x7f0801e9;
  
  public static final int ds_bg_voice_reading = 0x7f0801ea;
  
  public static final int ds_bg_voice_reading_result = 0x7f0801eb;
  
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
  
  /**
   * ds_ic_exit_class_room, ds_ic_exit_class_room2 and ds_ic_exit_class_room3 hold 0x7f0801f7,
   * 0x7f0801f8 and 0x7f0801f9. They are three separate constants, each readable in a switch.
   */
  public static final int ds_ic_exit_class_room = 0x7f0801f7;
  
  public static final int ds_ic_exit_class_room2 = 0x7f0801f8;
  
  public static final int ds_ic_exit_class_room3 = 0x7f0801f9;
  
  public static final int ds_ic_image = 0x7f0801fa;
  
  public static final int ds_ic_in_unison_desc = 0x7f0801fb;
  
  public static final int ds_ic_in_unison_name = 0x7f0801fc;
  
  public static final int ds_ic_ranking_reward = 0x7f0801fd;
  
  public static final int ds_ic_ranking_reward_name = 0x7f0801fe;
  
  public static final int ds_ic_seat_reward = 0x7f0801ff;
  
  public static final int ds_ic_seat_reward_name = 0x7f080200;
  
  public static final int ds_ic_toast_hat = 0x7f080201;
  
  public static final int ds_ic_voice = 0x7f080202;
  
  /**
   * ds_ic_voice_play_N for N = 1 to 3 equals 0x7f080202 + N. 0x7f080202 is ds_ic_voice itself, so
   * ds_ic_voice_play_2 is 0x7f080204.
   */
  public static final int ds_ic_voice_play_1 = 0x7f080203;
  
  public static final int ds_ic_voice_play_2 = 0x7f080204;
  
  public static final int ds_ic_voice_play_3 = 0x7f080205;
  
  /**
   * ds_icon_1st_reward, ds_icon_2nd_reward and ds_icon_3rd_reward take 0x7f080206 to 0x7f080208 in
   * that order, so a place from 1 to 3 maps to 0x7f080205 + place for these literals.
   */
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
  
  /**
   * ds_icon_magic_icon_rank_N equals 0x7f08022b + N for N = 1 to 3. The base 0x7f08022b is
   * ds_icon_magic_coin, the field just before, so rank_1 is 0x7f08022c and rank_3 is 0x7f08022e.
   */
  public static final int ds_icon_magic_icon_rank_1 = 0x7f08022c;
  
  public static final int ds_icon_magic_icon_rank_2 = 0x7f08022d;
  
  public static final int ds_icon_magic_icon_rank_3 = 0x7f08022e;
  
  public static final int ds_icon_math_video_connect = 0x7f08022f;
  
  public static final int ds_icon_message_bubble_jiantou = 0x7f080230;
  
  public static final int ds_icon_message_im_bg = 0x7f080231;
  
  /**
   * ds_icon_mic_digital_0 to _4 run from 0x7f080232 to 0x7f080236, with _off at 0x7f080237. This
   * is the same shape as the busi_digital set but with a different base: ds_icon_mic_digital_2 is
   * 0x7f080234, while busi_digital_icon_mic_digital_2 is 0x7f080155. The two sets cannot be
   * exchanged by value.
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
  
  /**
   * ds_icon_mic_voice_1 to _3 hold 0x7f08023b to 0x7f08023d, directly after ds_icon_mic_on
   * (0x7f08023a). So _N equals 0x7f08023a + N for these three.
   */
  public static final int ds_icon_mic_voice_1 = 0x7f08023b;
  
  public static final int ds_icon_mic_voice_2 = 0x7f08023c;
  
  public static final int ds_icon_mic_voice_3 = 0x7f08023d;
  
  /**
   * ds_icon_number_N for N = 0 to 9 holds 0x7f08023e + N in the literals shown; for example,
   * ds_icon_number_7 is 0x7f08023e + 7 = 0x7f080245. ds_icon_number_dian takes the next value,
   * 0x7f080248, right after ds_icon_number_9 at 0x7f080247. Mapping a digit to its id by adding it
   * to _0 depends on this run staying unbroken, which the class does not enforce.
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
  
  public static final int ds_icon_number_9 = 0x7f080247;
  
  public static final int ds_icon_number_dian = 0x7f080248;
  
  public static final int ds_icon_oral_reward_name = 0x7f080249;
  
  public static final int ds_icon_pk_close = 0x7f08024a;
  
  public static final int ds_icon_pk_integral = 0x7f08024b;
  
  /**
   * ds_icon_pk_item_camera_close, _disabled and _open hold 0x7f08024c to 0x7f08024e. The three
   * pk_item mic fields after them repeat the same suffix order at 0x7f08024f to 0x7f080251, so
   * each mic id is its camera counterpart plus 3.
   */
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
  
  /**
   * ds_icon_stage_camera_disable, _off and _on take 0x7f080267 to 0x7f080269, and the stage mic
   * trio takes 0x7f08026a to 0x7f08026c, again three above its camera match.
   * ds_icon_stage_mic_on_1 to _3 continue at 0x7f08026d to 0x7f08026f.
   */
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
  
  /**
   * ds_icon_voice_like is 0x7f08027b, and the numbered names after it are not in numeric order. _1
   * is 0x7f08027c, _10 is 0x7f08027d, then _2 is 0x7f08027e through _9 at 0x7f080285. For N from 2
   * to 9, _N equals 0x7f08027c + N; only _1 and _10 fall outside that rule.
   */
  public static final int ds_icon_voice_like = 0x7f08027b;
  
  public static final int ds_icon_voice_like_1 = 0x7f08027c;
  
  /**
   * Holding 0x7f08027d, one above ds_icon_voice_like_1, this field comes second when the numbered
   * like ids are walked by value, so adding one to _1 gives _10 rather than _2.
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
  
  /**
   * ds_icon_voice_reading_loading, _result, _start, _stop and _top occupy 0x7f080286 to
   * 0x7f08028a. Their order follows the suffix spelling, not any order in which they might be
   * shown.
   */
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
  
  public static final int ds_live_not_start = 0x7f080296;
  
  public static final int ds_live_pk_blue_bg = 0x7f080297;
  
  public static final int ds_live_pk_item_student_blue_bg = 0x7f080298;
  
  public static final int ds_live_pk_item_student_red_bg = 0x7f080299;
  
  public static final int ds_live_pk_lightning_icon = 0x7f08029a;
  
  public static final int ds_live_pk_red_bg = 0x7f08029b;
  
  public static final int ds_live_shopping_card_btn_bg = 0x7f08029c;
  
  /**
   * ds_mic_anim (0x7f08029d), mic_anim (0x7f080510) and busi_digital_mic_anim (0x7f08015a) are
   * three unrelated ints. Each caller gets exactly the id of the field it names.
   */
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
  
  /**
   * ds_uikit_chatfrom_voice_playing is 0x7f0802dc, and its _f1 to _f3 follow as 0x7f0802dc + N.
   * The chatto set repeats the shape from 0x7f0802e0, so chatto_fN equals chatfrom_fN + 4; for
   * example, chatfrom_f1 is 0x7f0802dd and chatto_f1 is 0x7f0802e1.
   */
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
   * guide_mine1 to guide_mine4 hold 0x7f0802f3 to 0x7f0802f6, so guide_mineN equals 0x7f0802f2 + N
   * for N = 1 to 4.
   */
  public static final int guide_mine1 = 0x7f0802f3;
  
  public static final int guide_mine2 = 0x7f0802f4;
  
  public static final int guide_mine3 = 0x7f0802f5;
  
  public static final int guide_mine4 = 0x7f0802f6;
  
  public static final int guide_throw_screen_button = 0x7f0802f7;
  
  public static final int guide_throw_screen_gesture = 0x7f0802f8;
  
  public static final int guide_throw_screen_icon = 0x7f0802f9;
  
  public static final int ic_arrow_back_black_24 = 0x7f080306;
  
  public static final int ic_arrow_drop_down_white_24dp = 0x7f080308;
  
  public static final int ic_baseline_chevron_right_24 = 0x7f08030f;
  
  public static final int ic_bg_dialog = 0x7f080313;
  
  public static final int ic_check_white_18dp = 0x7f080317;
  
  public static final int ic_clear_black_24 = 0x7f080318;
  
  public static final int ic_clock_black_24dp = 0x7f080319;
  
  public static final int ic_custom_content_loading = 0x7f08031a;
  
  public static final int ic_custom_net_error = 0x7f08031b;
  
  public static final int ic_custom_no_data = 0x7f08031c;
  
  public static final int ic_custom_no_login_data = 0x7f08031d;
  
  public static final int ic_custom_not_login = 0x7f08031e;
  
  public static final int ic_empty_dracula = 0x7f080322;
  
  public static final int ic_empty_zhihu = 0x7f080323;
  
  /**
   * ic_eye_close (0x7f080325) and ic_eye_open (0x7f080326) are compile-time constants. The
   * similarly named login_icon_eye_close and login_icon_eye_open are blank finals, so only this
   * pair can appear in switch case labels.
   */
  public static final int ic_eye_close = 0x7f080325;
  
  public static final int ic_eye_open = 0x7f080326;
  
  public static final int ic_gif = 0x7f08032d;
  
  public static final int ic_icon_aiu_back = 0x7f080333;
  
  public static final int ic_image = 0x7f080336;
  
  public static final int ic_image_box_close = 0x7f080337;
  
  public static final int ic_image_box_temp_bg = 0x7f080338;
  
  public static final int ic_keyboard_black_24dp = 0x7f080339;
  
  /**
   * ic_launcher, ic_launcher_background and ic_launcher_foreground hold 0x7f08033a, 0x7f08033b and
   * 0x7f08033c. Each is its own constant; nothing here composes one from the others.
   */
  public static final int ic_launcher = 0x7f08033a;
  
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
  
  public static final int ic_photo_camera_white_24dp = 0x7f08035b;
  
  public static final int ic_play_circle_outline_white_48dp = 0x7f08035c;
  
  /**
   * ic_preview_radio_off and ic_preview_radio_on (0x7f08035d, 0x7f08035e) are distinct from
   * picker_icon_preview_radio_off and _on (0x7f080596, 0x7f080597). The two pairs share suffixes
   * but no values.
   */
  public static final int ic_preview_radio_off = 0x7f08035d;
  
  public static final int ic_preview_radio_on = 0x7f08035e;
  
  public static final int ic_search_black_24 = 0x7f080363;
  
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
  
  public static final int icon_arraw_buttom = 0x7f08038e;
  
  public static final int icon_back = 0x7f0803a3;
  
  public static final int icon_back_black = 0x7f0803a4;
  
  public static final int icon_camera_error = 0x7f0803aa;
  
  public static final int icon_camera_loading = 0x7f0803ab;
  
  public static final int icon_close_dialog = 0x7f0803b2;
  
  public static final int icon_delete = 0x7f0803ba;
  
  public static final int icon_ixnoria_training_guide1_card = 0x7f0803c5;
  
  public static final int icon_ixnoria_training_guide1_gesture = 0x7f0803c6;
  
  public static final int icon_go_login = 0x7f0803ea;
  
  public static final int icon_loading_error = 0x7f0803f9;
  
  public static final int icon_math_video_connect = 0x7f0803fe;
  
  /**
   * A third mic_digital set: icon_mic_digital_0 to _4 hold 0x7f080400 + N, and _off is 0x7f080405.
   * ds_icon_mic_digital_0 is 0x7f080232 and busi_digital_icon_mic_digital_0 is 0x7f080153, so the
   * prefix chosen decides which of three ids a digit maps to.
   */
  public static final int icon_mic_digital_0 = 0x7f080400;
  
  public static final int icon_mic_digital_1 = 0x7f080401;
  
  public static final int icon_mic_digital_2 = 0x7f080402;
  
  public static final int icon_mic_digital_3 = 0x7f080403;
  
  public static final int icon_mic_digital_4 = 0x7f080404;
  
  public static final int icon_mic_digital_off = 0x7f080405;
  
  /**
   * icon_mine_v1 (0x7f080422) and icon_mine_v11 (0x7f080423) sit one apart. v11 is a separate
   * name, not a variant computed from v1.
   */
  public static final int icon_mine_v1 = 0x7f080422;
  
  public static final int icon_mine_v11 = 0x7f080423;
  
  public static final int icon_oval_back = 0x7f080444;
  
  public static final int icon_permissionx_btn = 0x7f080445;
  
  public static final int icon_permissionx_top = 0x7f080446;
  
  public static final int icon_shopping_card = 0x7f08045b;
  
  public static final int icon_shopping_card_goods_close = 0x7f08045c;
  
  public static final int icon_shopping_pic_close = 0x7f08045d;
  
  public static final int icon_talk_progress = 0x7f0804a1;
  
  public static final int icon_talk_progress_bottom = 0x7f0804a2;
  
  public static final int icon_validate_code_web_error_title = 0x7f0804c4;
  
  public static final int icon_video_connect = 0x7f0804c5;
  
  public static final int icon_web_horizontal_back = 0x7f0804cd;
  
  public static final int jpush_btn_blue_bg = 0x7f0804dd;
  
  public static final int jpush_btn_grey_bg = 0x7f0804de;
  
  public static final int jpush_cancel_btn_bg = 0x7f0804df;
  
  public static final int jpush_close = 0x7f0804e0;
  
  public static final int jpush_ic_richpush_actionbar_back = 0x7f0804e1;
  
  public static final int jpush_ic_richpush_actionbar_divider = 0x7f0804e2;
  
  public static final int jpush_interstitial_bg = 0x7f0804e3;
  
  public static final int jpush_richpush_btn_selector = 0x7f0804e4;
  
  public static final int jpush_richpush_progressbar = 0x7f0804e5;
  
  public static final int loading_bg = 0x7f0804ee;
  
  public static final int loading_logo = 0x7f0804ef;
  
  public static final int login_bg = 0x7f0804f1;
  
  public static final int login_bg_ctc = 0x7f0804f2;
  
  public static final int login_bg_gray = 0x7f0804f3;
  
  public static final int login_icon_arrow = 0x7f0804f4;
  
  /**
   * Blank final: the static block assigns 0x7f0804f5, between login_icon_arrow (0x7f0804f4) and
   * login_icon_set_pwd_tip (0x7f0804f7). Reading it from another class triggers initialization of
   * R$drawable, which assigns all seven blank finals in that same single pass.
   */
  public static final int login_icon_eye_close;
  
  /**
   * Assigned 0x7f0804f6 at class initialization, one above login_icon_eye_close. Because it is
   * read through the field at run time, a class compiled against an earlier value still sees the
   * number the static block assigns.
   */
  public static final int login_icon_eye_open;
  
  public static final int login_icon_set_pwd_tip = 0x7f0804f7;
  
  public static final int login_logo_icon = 0x7f0804f8;
  
  public static final int login_wx_logo = 0x7f0804f9;
  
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
  
  public static final int mine_gudie_relay_shape = 0x7f080512;
  
  public static final int mine_gudie_text_shape = 0x7f080513;
  
  public static final int mine_guide_circlre = 0x7f080514;
  
  public static final int mine_guide_equity_box_main = 0x7f080515;
  
  public static final int mine_guide_horn = 0x7f080516;
  
  public static final int mine_guide_line = 0x7f080517;
  
  public static final int mtrl_bottomsheet_drag_handle = 0x7f08051b;
  
  /**
   * mtrl_checkbox_button through mtrl_checkbox_button_unchecked_checked occupy the ten values
   * 0x7f08051c to 0x7f080525. Their order follows the name spelling, so position in the run says
   * nothing about the state a name mentions.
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
   * The ten mtrl_switch_thumb fields span 0x7f080533 to 0x7f08053c, and mtrl_switch_track follows
   * at 0x7f08053d. A name such as mtrl_switch_thumb_checked_pressed (0x7f080535) and
   * mtrl_switch_thumb_pressed_checked (0x7f080538) list the same words in a different order, yet
   * they are separate ids.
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
  
  public static final int normal_dialog_bg = 0x7f080544;
  
  public static final int normal_dialog_bg_normal = 0x7f080545;
  
  public static final int normal_dialog_bg_press = 0x7f080546;
  
  public static final int note_cancel = 0x7f080549;
  
  public static final int note_confirm = 0x7f08054c;
  
  /**
   * The notification_ names run from 0x7f08054e to 0x7f080558, with
   * notify_panel_notification_icon_bg following at 0x7f080559. None of them is a blank final, so
   * reading any of them does not initialize the class.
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
  
  public static final int oauth_anim_loading_dialog = 0x7f08055a;
  
  public static final int oauth_cursor = 0x7f08055b;
  
  public static final int oauth_loading_bg = 0x7f08055c;
  
  public static final int permissionx_default_dialog_bg = 0x7f080589;
  
  public static final int permissionx_ic_alert = 0x7f08058a;
  
  public static final int permissionx_ic_location = 0x7f08058b;
  
  public static final int permissionx_ic_setting = 0x7f08058c;
  
  public static final int permissionx_ic_storage = 0x7f08058d;
  
  /**
   * picker_icon_camera through picker_shape_use_select_bg take the twelve consecutive values
   * 0x7f080590 to 0x7f08059b.
   */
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
  
  public static final int positive_button_bg = 0x7f08059f;
  
  public static final int pull_arrow = 0x7f0805a5;
  
  public static final int qrcode_dialog_bg = 0x7f0805a6;
  
  public static final int refresh_success = 0x7f0805a7;
  
  public static final int rich_oauth_root_bg = 0x7f0805a8;
  
  public static final int save_image_dialog_shape = 0x7f0805a9;
  
  public static final int select_text_c1c1c1_fff = 0x7f0805ba;
  
  public static final int selector_button_ctc = 0x7f0805bb;
  
  public static final int selector_button_cucc = 0x7f0805bc;
  
  public static final int selector_code_text_color = 0x7f0805bf;
  
  public static final int selector_common_button = 0x7f0805c0;
  
  public static final int selector_common_round_button = 0x7f0805c1;
  
  public static final int selector_dialog_agreement = 0x7f0805c3;
  
  public static final int selector_eye = 0x7f0805c4;
  
  public static final int selector_login_button = 0x7f0805c5;
  
  public static final int selector_login_button_no = 0x7f0805c6;
  
  public static final int shape_auth_btn_bg = 0x7f0805d8;
  
  public static final int shape_auth_login_other_mobile = 0x7f0805d9;
  
  public static final int shape_bg_with_corner = 0x7f0805db;
  
  public static final int shape_common_black_16 = 0x7f0805e1;
  
  public static final int shape_common_blue_8 = 0x7f0805e2;
  
  public static final int shape_common_button_round = 0x7f0805e3;
  
  public static final int shape_common_gray_button_round = 0x7f0805e4;
  
  public static final int shape_common_purple_10 = 0x7f0805e5;
  
  public static final int shape_common_purple_17 = 0x7f0805e6;
  
  public static final int shape_common_round_button_disable = 0x7f0805e7;
  
  /**
   * shape_common_white (0x7f0805e8) is a compile-time constant, while bg_common_white is a blank
   * final assigned 0x7f0800bf. The names differ only in their prefix, but only this one can appear
   * in a switch case.
   */
  public static final int shape_common_white = 0x7f0805e8;
  
  /**
   * In the shape_common_white_N names the number does not order the values. _10 is 0x7f0805e9, _15
   * is 0x7f0805ed, _20 is 0x7f0805ef, _30 is 0x7f0805f3 and _6 is 0x7f0805f4, the highest of the
   * set, because the run follows spelling, where 6 sorts after 30.
   */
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
  
  public static final int shape_login_button_false = 0x7f080608;
  
  public static final int shape_login_button_false1 = 0x7f080609;
  
  public static final int shape_reset_pwd_bg = 0x7f080635;
  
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
  
  public static final int toast_bg = 0x7f080673;
  
  public static final int tooltip_frame_dark = 0x7f080674;
  
  public static final int tooltip_frame_light = 0x7f080675;
  
  public static final int training_dialog_btn_bg = 0x7f080677;
  
  /**
   * umcsdk_check_image and umcsdk_check_image1 hold 0x7f080678 and 0x7f080679, and their uncheck
   * counterparts hold 0x7f08068b and 0x7f08068c. The trailing 1 makes a separate name, not an
   * index.
   */
  public static final int umcsdk_check_image = 0x7f080678;
  
  public static final int umcsdk_check_image1 = 0x7f080679;
  
  public static final int umcsdk_exception_bg = 0x7f08067a;
  
  public static final int umcsdk_exception_icon = 0x7f08067b;
  
  public static final int umcsdk_get_smscode_btn_bg = 0x7f08067c;
  
  public static final int umcsdk_load_complete_w = 0x7f08067d;
  
  public static final int umcsdk_load_dot_white = 0x7f08067e;
  
  public static final int umcsdk_login_btn_bg = 0x7f08067f;
  
  /**
   * umcsdk_login_btn_normal, _press and _unable take 0x7f080680 to 0x7f080682. umcsdk_sms_normal,
   * _press and _unable repeat that suffix order at 0x7f080687 to 0x7f080689, so each sms id is its
   * login_btn counterpart plus 7.
   */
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
  
  public static final int utils_toast_bg = 0x7f080691;
  
  public static final int video_back_webview = 0x7f080694;
  
  /**
   * web_progressbar_bg holds 0x7f080699, the largest value in this class. ds_web_progressbar_bg
   * shares its ending but holds 0x7f0802ea.
   */
  public static final int web_progressbar_bg = 0x7f080699;
  
  // Assigned here rather than inline, so these are not compile-time constants
  static {
    // Each line assigns one blank final exactly once, as Java requires. No assignment reads
    // another field, so the order of these seven lines has no visible effect; swapping the first
    // two, for instance, still leaves bg_common_button_round at 0x7f0800bc and bg_common_white at
    // 0x7f0800bf.
    bg_common_button_round = 0x7f0800bc;
    bg_common_white = 0x7f0800bf;
    bg_common_white_10 = 0x7f0800c0;
    bg_common_white_10_bottom = 0x7f0800c1;
    bg_common_white_10_top = 0x7f0800c3;
    // login_icon_eye_close and login_icon_eye_open receive 0x7f0804f5 and 0x7f0804f6 here, in the
    // same pass as the five bg_common fields. After class initialization completes, all seven hold
    // these values for the life of the class.
    login_icon_eye_close = 0x7f0804f5;
    login_icon_eye_open = 0x7f0804f6;
  }
  
  /**
   * The only constructor is private and nothing in this class calls it. Because a constructor is
   * declared, Java adds no default one, so new R$drawable() fails to compile anywhere outside this
   * class.
   */
  private R$drawable() {}
}
