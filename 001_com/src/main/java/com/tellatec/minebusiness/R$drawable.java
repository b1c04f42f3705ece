/*
 * Holds 926 named int constants and a private constructor, so the class has no behaviour, no
 * mutable state and no required order of calls. Every field is public static final with a literal
 * initializer, which makes it a compile-time constant that javac copies into each class that names
 * it. The values rise strictly from the first field to the last, so no two names share a value.
 * Many families of similar names sit in runs of consecutive numbers, but the runs have holes and
 * some suffixes do not follow their numeric order. Code therefore has to name each constant and
 * never derive one from another.
 */
package com.tellatec.minebusiness;

/**
 * Being final with a private constructor, the class can be neither subclassed nor instantiated, so
 * its static fields are its only surface. Each field is a constant expression, so a changed value
 * here reaches other classes only when they are recompiled, because their copies were fixed when
 * they were built. All values are positive and far below Integer.MAX_VALUE (2147483647 −
 * 2131232409 = 16251238), so callers can hold them in int without overflow.
 */
public final class R$drawable {
  /**
   * This is the smallest value in the class, 2131230762, and every later field is larger than the
   * one above it. Here the neighbour is exactly one higher (2131230763), but many steps further
   * down are bigger than one, so adding an offset to a known value does not reliably yield another
   * field.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230762;

  public static final int abc_action_bar_item_background_material = 2131230763;

  public static final int abc_btn_borderless_material = 2131230764;

  public static final int abc_btn_check_material = 2131230765;

  public static final int abc_btn_check_material_anim = 2131230766;

  /**
   * The suffixes 000 and 015 do not carry into the values, which are simply consecutive:
   * 2131230767 here and 2131230768 next. A suffix that looks numeric is no guide to the number a
   * field holds.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230767;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230768;

  public static final int abc_btn_colored_material = 2131230769;

  public static final int abc_btn_default_mtrl_shape = 2131230770;

  public static final int abc_btn_radio_material = 2131230771;

  public static final int abc_btn_radio_material_anim = 2131230772;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230773;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230774;

  /**
   * The two values are 2131230775 and 2131230776, one apart, even though the suffixes 00001 and
   * 00012 differ by eleven. Only the order of declaration, not the digits in the name, matches the
   * order of values.
   */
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

  /**
   * The six star fields run from 2131230795 to 2131230800 in the order shown: the three full sizes
   * first, then the three half sizes. The sizes 16, 36 and 48 in the names play no part in the
   * numbers.
   */
  public static final int abc_ic_star_black_16dp = 2131230795;

  public static final int abc_ic_star_black_36dp = 2131230796;

  public static final int abc_ic_star_black_48dp = 2131230797;

  public static final int abc_ic_star_half_black_16dp = 2131230798;

  public static final int abc_ic_star_half_black_36dp = 2131230799;

  public static final int abc_ic_star_half_black_48dp = 2131230800;

  public static final int abc_ic_voice_search_api_material = 2131230801;

  /**
   * In this stretch each _light field is its _dark partner plus one: item background
   * 2131230802/2131230803, pressed 2131230808/2131230809, transition 2131230810/2131230811,
   * disabled 2131230812/2131230813, selector 2131230814/2131230815. The focused and longpressed
   * fields between them have no dark or light pair.
   */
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

  /**
   * The six select-handle fields also come in dark/light pairs, with light one above dark. Left is
   * 2131230836/2131230837, middle 2131230838/2131230839 and right 2131230840/2131230841, so
   * position and theme both follow declaration order.
   */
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
   * The run of 86 abc_ fields ends here. Together they hold every value from 2131230762 to
   * 2131230847 with no hole, since 2131230847 − 2131230762 + 1 = 86.
   */
  public static final int abc_vector_test = 2131230847;

  /**
   * The value jumps by six, from 2131230847 on the field above to 2131230853 here. No field in
   * this class holds 2131230848 through 2131230852, so those numbers match no name.
   */
  public static final int ai_u_writing_brush = 2131230853;

  public static final int ai_u_writing_brush_send = 2131230854;

  /**
   * The value jumps again, from 2131230854 to 2131230863. The four anylayer_ fields then fill
   * 2131230863 to 2131230866 one by one.
   */
  public static final int anylayer_common_bg = 2131230863;

  public static final int anylayer_common_bg_press_white = 2131230864;

  public static final int anylayer_common_loading_rect = 2131230865;

  public static final int anylayer_toast_bg = 2131230866;

  /**
   * The five auth_code_ fields take 2131230870 to 2131230874 without a hole. The normal and press
   * confirm shapes are neighbours at 2131230871 and 2131230872.
   */
  public static final int auth_code_cancel_shape = 2131230870;

  public static final int auth_code_confirm_normal_shape = 2131230871;

  public static final int auth_code_confirm_press_shape = 2131230872;

  public static final int auth_code_dialog_bg_shape = 2131230873;

  public static final int auth_code_shape = 2131230874;

  /**
   * The hide and show fields are 2131230875 and 2131230876. The m3_avd_ fields further down have
   * similar names but the distinct values 2131231995 and 2131231996, so the two sets are never
   * equal.
   */
  public static final int avd_hide_password = 2131230875;

  public static final int avd_show_password = 2131230876;

  /**
   * The selector field sits between check and uncheck both by name and by value: 2131230878,
   * 2131230879, 2131230880.
   */
  public static final int banner_ind_check = 2131230878;

  public static final int banner_ind_selector = 2131230879;

  public static final int banner_ind_uncheck = 2131230880;

  public static final int base_dialog_close = 2131230881;

  /**
   * There are 27 values between base_dialog_close (2131230881) and this field (2131230908). The
   * twelve bg_common_ fields then run without a hole from 2131230908 to 2131230919.
   */
  public static final int bg_common_button_round = 2131230908;

  public static final int bg_common_gray = 2131230909;

  public static final int bg_common_purple_10 = 2131230910;

  public static final int bg_common_white = 2131230911;

  public static final int bg_common_white_10 = 2131230912;

  public static final int bg_common_white_10_bottom = 2131230913;

  public static final int bg_common_white_10_stroke = 2131230914;

  public static final int bg_common_white_10_top = 2131230915;

  public static final int bg_common_white_24_bottom = 2131230916;

  /**
   * bg_common_white_6 holds 2131230917, while ds_bg_common_white_6 holds 2131231149,
   * ds_shape_common_white_6 2131231409 and shape_common_white_6 2131232244. Names that share a
   * suffix under different prefixes are separate constants with separate values.
   */
  public static final int bg_common_white_6 = 2131230917;

  public static final int bg_common_white_9_lucency = 2131230918;

  public static final int bg_common_yellow_10 = 2131230919;

  public static final int bg_delete_account = 2131230922;

  public static final int bg_developer_api_env = 2131230926;

  public static final int bg_dialog_norrevan = 2131230931;

  /**
   * The landscape variant is exactly one above its plain partner (2131230931 and 2131230932). Code
   * that chooses between them by orientation has to name both fields explicitly.
   */
  public static final int bg_dialog_norrevan_landscape = 2131230932;

  /**
   * Three fields end in name_math and each holds its own value: this one 2131230934,
   * busi_digital_bg_name_math 2131231053 and ds_bg_digital_name_math 2131231156.
   */
  public static final int bg_digital_name_math = 2131230934;

  public static final int bg_grade_equity_progressbar = 2131230947;

  public static final int bg_header_back = 2131230948;

  public static final int bg_image_big = 2131230950;

  public static final int bg_image_small = 2131230951;

  public static final int bg_mine_rights = 2131230966;

  public static final int bg_mine_rights_5 = 2131230967;

  public static final int bg_pay_round = 2131230989;

  public static final int bg_red_dot = 2131231001;

  /**
   * The normal, pressed and selector fields follow one another at 2131231006, 2131231007 and
   * 2131231008.
   */
  public static final int bg_save_image_normal = 2131231006;

  public static final int bg_save_image_pressed = 2131231007;

  public static final int bg_save_image_selector = 2131231008;

  public static final int bg_settings_thumb = 2131231009;

  public static final int bg_settings_track = 2131231010;

  public static final int bg_throw_screen_choose = 2131231031;

  public static final int bg_throw_screen_exit = 2131231032;

  public static final int bg_unbind_wx_cancel = 2131231036;

  public static final int bind_wx_logo = 2131231038;

  public static final int bind_wx_point = 2131231039;

  /**
   * The eight checkbox and radio fields from here to btn_radio_on_to_off_mtrl_animation fill
   * 2131231045 to 2131231052 without a hole. Each static state is directly followed by its
   * animation field.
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
   * The fifteen busi_digital_ fields hold every value from 2131231053 to 2131231067, which is
   * 2131231067 − 2131231053 + 1 = 15.
   */
  public static final int busi_digital_bg_name_math = 2131231053;

  public static final int busi_digital_bg_preview = 2131231054;

  public static final int busi_digital_dialog_permission_left = 2131231055;

  public static final int busi_digital_dialog_permission_right = 2131231056;

  /**
   * busi_digital_icon_camera_error (2131231057), ds_icon_camera_error (2131231255) and
   * icon_camera_error (2131231658) all end the same way but are three distinct values. The same
   * holds for the three camera_loading fields that follow each of them.
   */
  public static final int busi_digital_icon_camera_error = 2131231057;

  public static final int busi_digital_icon_camera_loading = 2131231058;

  /**
   * In this run level n holds 2131231059 + n for n from 0 to 4; level 3, for example, is
   * 2131231062. The off field follows at 2131231064. The formula rests only on the present
   * declarations, so any lookup built on it has to be checked again whenever fields here change.
   */
  public static final int busi_digital_icon_mic_digital_0 = 2131231059;

  public static final int busi_digital_icon_mic_digital_1 = 2131231060;

  public static final int busi_digital_icon_mic_digital_2 = 2131231061;

  public static final int busi_digital_icon_mic_digital_3 = 2131231062;

  public static final int busi_digital_icon_mic_digital_4 = 2131231063;

  public static final int busi_digital_icon_mic_digital_off = 2131231064;

  public static final int busi_digital_icon_video_connect = 2131231065;

  public static final int busi_digital_mic_anim = 2131231066;

  public static final int busi_digital_shape_common_white = 2131231067;

  public static final int card_text_bg = 2131231070;

  public static final int check_box_default = 2131231074;

  public static final int check_box_select = 2131231075;

  /**
   * The failed, loading and success fields are consecutive at 2131231076, 2131231077 and
   * 2131231078, in name order rather than in any order of outcome.
   */
  public static final int check_failed = 2131231076;

  public static final int check_loading = 2131231077;

  public static final int check_success = 2131231078;

  public static final int confirm_shape = 2131231083;

  /**
   * The seventeen ct_account_ fields and ct_logo_image fill the eighteen values from 2131231086 to
   * 2131231103 without a hole.
   */
  public static final int ct_account_auth_goback_nomal = 2131231086;

  public static final int ct_account_auth_goback_press = 2131231087;

  public static final int ct_account_auth_goback_selector = 2131231088;

  public static final int ct_account_auth_loginbtn_disable = 2131231089;

  public static final int ct_account_auth_loginbtn_selector = 2131231090;

  public static final int ct_account_auth_privacy_checkbox = 2131231091;

  public static final int ct_account_auth_privacy_checked = 2131231092;

  public static final int ct_account_auth_privacy_uncheck = 2131231093;

  public static final int ct_account_brand_logo = 2131231094;

  public static final int ct_account_dialog_cancel_selector = 2131231095;

  public static final int ct_account_dialog_confirm_selector = 2131231096;

  public static final int ct_account_dialog_conner_bg = 2131231097;

  public static final int ct_account_login_loading = 2131231098;

  public static final int ct_account_login_loading_icon = 2131231099;

  public static final int ct_account_logo_circle_shade = 2131231100;

  public static final int ct_account_logo_corner_shade = 2131231101;

  public static final int ct_account_progressbar_gradient = 2131231102;

  public static final int ct_logo_image = 2131231103;

  /**
   * The eight cucc_ fields take 2131231104 to 2131231111. Their names echo fields further down,
   * such as login_bg, oauth_cursor and selector_button_ctc, but every value here differs from
   * those.
   */
  public static final int cucc_login_bg = 2131231104;

  public static final int cucc_login_bg_ctc = 2131231105;

  public static final int cucc_login_bg_gray = 2131231106;

  public static final int cucc_oauth_anim_loading_dialog = 2131231107;

  public static final int cucc_oauth_cursor = 2131231108;

  public static final int cucc_oauth_loading_bg = 2131231109;

  public static final int cucc_selector_button_ctc = 2131231110;

  public static final int cucc_selector_button_cucc = 2131231111;

  public static final int custom_dialog_bg = 2131231112;

  public static final int custom_loading_dialog_bg = 2131231113;

  /**
   * The six values after custom_loading_dialog_bg (2131231113) are skipped, and the design_ fields
   * resume at 2131231119. design_password_eye (2131231122) and m3_password_eye (2131231997) are
   * separate values.
   */
  public static final int design_fab_background = 2131231119;

  public static final int design_ic_visibility = 2131231120;

  public static final int design_ic_visibility_off = 2131231121;

  public static final int design_password_eye = 2131231122;

  public static final int design_snackbar_background = 2131231123;

  /**
   * The developer_options_ fields pair a ripple with a shape, and the shape is always one above:
   * bottom 2131231124/2131231125, mid 2131231126/2131231127, plain 2131231128/2131231129, top
   * 2131231130/2131231131.
   */
  public static final int developer_options_bottom_ripple = 2131231124;

  public static final int developer_options_bottom_shape = 2131231125;

  public static final int developer_options_mid_ripple = 2131231126;

  public static final int developer_options_mid_shape = 2131231127;

  public static final int developer_options_ripple = 2131231128;

  public static final int developer_options_shape = 2131231129;

  public static final int developer_options_top_ripple = 2131231130;

  public static final int developer_options_top_shape = 2131231131;

  /**
   * The select and unselect fields are 2131231132 and 2131231133. selector_dialog_agreement, much
   * further down at 2131232195, is its own constant and equals neither.
   */
  public static final int dialog_agreement_select = 2131231132;

  public static final int dialog_agreement_unselect = 2131231133;

  public static final int digital_preview_bg = 2131231134;

  public static final int drawable_common_one_key_login = 2131231140;

  /**
   * The ds_ fields start here. All 325 of them, down to ds_web_progressbar_bg at 2131231466, are
   * consecutive except for one hole at 2131231207. That gives 66 values before the hole and 259
   * after it.
   */
  public static final int ds_animation_voice_play = 2131231141;

  public static final int ds_bg_answer_choose = 2131231142;

  public static final int ds_bg_answer_un_enable_submit = 2131231143;

  public static final int ds_bg_answer_unchoose = 2131231144;

  public static final int ds_bg_bottom_controller_layout = 2131231145;

  public static final int ds_bg_btn_voice_reading = 2131231146;

  public static final int ds_bg_classroom_live_magic_list = 2131231147;

  /**
   * ds_bg_common_white_3 and ds_bg_common_white_6 are neighbours (2131231148 and 2131231149). Here
   * too the trailing number in a name says nothing about the value.
   */
  public static final int ds_bg_common_white_3 = 2131231148;

  public static final int ds_bg_common_white_6 = 2131231149;

  public static final int ds_bg_dialog_permission_no_btn = 2131231150;

  public static final int ds_bg_dialog_permission_yes_btn = 2131231151;

  public static final int ds_bg_digital_course_left_view = 2131231152;

  public static final int ds_bg_digital_course_time_format = 2131231153;

  public static final int ds_bg_digital_course_voice = 2131231154;

  public static final int ds_bg_digital_name = 2131231155;

  public static final int ds_bg_digital_name_math = 2131231156;

  public static final int ds_bg_digital_one_by_one_left = 2131231157;

  public static final int ds_bg_digital_one_by_one_left_content_pad = 2131231158;

  public static final int ds_bg_digital_one_by_one_left_pad = 2131231159;

  public static final int ds_bg_digital_one_by_one_voice = 2131231160;

  public static final int ds_bg_digital_topic = 2131231161;

  public static final int ds_bg_in_unison = 2131231162;

  public static final int ds_bg_magic_coin_rank_item = 2131231163;

  public static final int ds_bg_magic_coin_rank_title = 2131231164;

  public static final int ds_bg_magic_currency = 2131231165;

  public static final int ds_bg_magic_rank_radio_group = 2131231166;

  public static final int ds_bg_magic_rank_radio_left = 2131231167;

  public static final int ds_bg_magic_rank_radio_right = 2131231168;

  public static final int ds_bg_magiccoin_coin = 2131231169;

  public static final int ds_bg_magiccoin_my_coin = 2131231170;

  public static final int ds_bg_magiccoin_obtain_in_lesson = 2131231171;

  public static final int ds_bg_magiccoin_total_coin = 2131231172;

  public static final int ds_bg_ono_by_digital = 2131231173;

  public static final int ds_bg_ono_by_digital2 = 2131231174;

  public static final int ds_bg_ono_by_digital_preview = 2131231175;

  public static final int ds_bg_pk_top_ranking = 2131231176;

  public static final int ds_bg_pk_volume_change = 2131231177;

  public static final int ds_bg_pk_words = 2131231178;

  public static final int ds_bg_quote_white_6 = 2131231179;

  /**
   * clicked comes before unclick by value (2131231180 and 2131231181). A two-state toggle has to
   * map each state to its field by name, not by adding a boolean to a base.
   */
  public static final int ds_bg_raise_hand_clicked = 2131231180;

  public static final int ds_bg_raise_hand_unclick = 2131231181;

  public static final int ds_bg_rank_left_btn_unselect = 2131231182;

  public static final int ds_bg_rank_right_btn_unselect = 2131231183;

  public static final int ds_bg_ranking_self = 2131231184;

  public static final int ds_bg_recyclerview_seat_reward = 2131231185;

  /**
   * big, middle and small sit at 2131231186, 2131231187 and 2131231188. That follows the name
   * order, which here happens to match size from largest down, though the values carry no size
   * meaning.
   */
  public static final int ds_bg_reward_big = 2131231186;

  public static final int ds_bg_reward_middle = 2131231187;

  public static final int ds_bg_reward_small = 2131231188;

  public static final int ds_bg_seat_item = 2131231189;

  public static final int ds_bg_seat_item_top = 2131231190;

  public static final int ds_bg_seat_level = 2131231191;

  public static final int ds_bg_seat_name = 2131231192;

  public static final int ds_bg_seat_recycleview = 2131231193;

  public static final int ds_bg_seat_select = 2131231194;

  public static final int ds_bg_seat_select_txt = 2131231195;

  public static final int ds_bg_select_role = 2131231196;

  public static final int ds_bg_shopping_discount_price_bg = 2131231197;

  public static final int ds_bg_shopping_price_bg = 2131231198;

  public static final int ds_bg_shopping_top = 2131231199;

  public static final int ds_bg_shopping_top_circle = 2131231200;

  public static final int ds_bg_stage_volume_change = 2131231201;

  public static final int ds_bg_start_ip = 2131231202;

  public static final int ds_bg_start_load = 2131231203;

  public static final int ds_bg_start_loading = 2131231204;

  public static final int ds_bg_start_progress = 2131231205;

  /**
   * This field, 2131231206, is the last before the only hole in the ds_ block.
   */
  public static final int ds_bg_start_progress_holder = 2131231206;

  /**
   * This field is 2131231208, so 2131231207 is held by no field in the class.
   */
  public static final int ds_bg_throw_screen_icon = 2131231208;

  public static final int ds_bg_toast_tips = 2131231209;

  public static final int ds_bg_voice_reading = 2131231210;

  public static final int ds_bg_voice_reading_result = 2131231211;

  public static final int ds_by_ono_by_digital_time = 2131231212;

  public static final int ds_center_error_btn_bg = 2131231213;

  public static final int ds_digital_coursewore_bg = 2131231214;

  public static final int ds_enter_room_loading = 2131231215;

  public static final int ds_exit_class_room_cancel_bg = 2131231216;

  public static final int ds_exit_class_room_confirm_bg = 2131231217;

  public static final int ds_exit_dialog_bg = 2131231218;

  public static final int ds_ic_brightness = 2131231219;

  public static final int ds_ic_custom_content_loading = 2131231220;

  public static final int ds_ic_custom_net_error = 2131231221;

  public static final int ds_ic_custom_no_data = 2131231222;

  public static final int ds_ic_exit_class_room = 2131231223;

  public static final int ds_ic_exit_class_room2 = 2131231224;

  public static final int ds_ic_exit_class_room3 = 2131231225;

  public static final int ds_ic_image = 2131231226;

  public static final int ds_ic_in_unison_desc = 2131231227;

  public static final int ds_ic_in_unison_name = 2131231228;

  public static final int ds_ic_ranking_reward = 2131231229;

  public static final int ds_ic_ranking_reward_name = 2131231230;

  public static final int ds_ic_seat_reward = 2131231231;

  public static final int ds_ic_seat_reward_name = 2131231232;

  public static final int ds_ic_toast_hat = 2131231233;

  public static final int ds_ic_voice = 2131231234;

  /**
   * The three play frames are 2131231235, 2131231236 and 2131231237, so frame n is 2131231234 + n
   * for n from 1 to 3. ds_ic_voice just above holds 2131231234 itself.
   */
  public static final int ds_ic_voice_play_1 = 2131231235;

  public static final int ds_ic_voice_play_2 = 2131231236;

  public static final int ds_ic_voice_play_3 = 2131231237;

  /**
   * The place suffixes 1st, 2nd and 3rd sort in numeric order here, giving 2131231238, 2131231239
   * and 2131231240.
   */
  public static final int ds_icon_1st_reward = 2131231238;

  public static final int ds_icon_2nd_reward = 2131231239;

  public static final int ds_icon_3rd_reward = 2131231240;

  public static final int ds_icon_add = 2131231241;

  public static final int ds_icon_all_member_reward = 2131231242;

  public static final int ds_icon_all_member_reward_name = 2131231243;

  public static final int ds_icon_answer = 2131231244;

  public static final int ds_icon_answer_first_person_name = 2131231245;

  public static final int ds_icon_answer_reward_name = 2131231246;

  public static final int ds_icon_answer_right_reward_name = 2131231247;

  public static final int ds_icon_arrow_down = 2131231248;

  public static final int ds_icon_arrow_up = 2131231249;

  public static final int ds_icon_avatar_default = 2131231250;

  public static final int ds_icon_bei = 2131231251;

  public static final int ds_icon_bottom_small = 2131231252;

  public static final int ds_icon_bottom_whole = 2131231253;

  /**
   * Within the ds_icon_camera_ group the values run disable, error, loading, off, on (2131231254
   * to 2131231258). That is alphabetical order, not the order of any camera state flow.
   */
  public static final int ds_icon_camera_disable = 2131231254;

  public static final int ds_icon_camera_error = 2131231255;

  public static final int ds_icon_camera_loading = 2131231256;

  public static final int ds_icon_camera_off = 2131231257;

  public static final int ds_icon_camera_on = 2131231258;

  public static final int ds_icon_chat_user_default_avatar = 2131231259;

  public static final int ds_icon_choose_seat_tip = 2131231260;

  public static final int ds_icon_coin_one = 2131231261;

  public static final int ds_icon_digital_close = 2131231262;

  public static final int ds_icon_enter_room_error = 2131231263;

  public static final int ds_icon_enter_room_leave = 2131231264;

  public static final int ds_icon_gold_coin = 2131231265;

  public static final int ds_icon_im_btn_keyboard = 2131231266;

  public static final int ds_icon_im_btn_voice = 2131231267;

  public static final int ds_icon_im_send_bg = 2131231268;

  public static final int ds_icon_im_top_view = 2131231269;

  public static final int ds_icon_in_unison_top = 2131231270;

  public static final int ds_icon_leave_role = 2131231271;

  public static final int ds_icon_live_game_close = 2131231272;

  public static final int ds_icon_live_player_lock = 2131231273;

  public static final int ds_icon_live_player_unlock = 2131231274;

  public static final int ds_icon_magic_coin = 2131231275;

  /**
   * The three rank icons are 2131231276 to 2131231278, so rank r is 2131231275 + r.
   * ds_icon_magic_coin just above holds 2131231275.
   */
  public static final int ds_icon_magic_icon_rank_1 = 2131231276;

  public static final int ds_icon_magic_icon_rank_2 = 2131231277;

  public static final int ds_icon_magic_icon_rank_3 = 2131231278;

  public static final int ds_icon_math_video_connect = 2131231279;

  public static final int ds_icon_message_bubble_jiantou = 2131231280;

  public static final int ds_icon_message_im_bg = 2131231281;

  /**
   * This second mic_digital run holds 2131231282 + n for level n from 0 to 4, with off at
   * 2131231287. Level 0 here (2131231282) is not equal to busi_digital_icon_mic_digital_0
   * (2131231059) or icon_mic_digital_0 (2131231744).
   */
  public static final int ds_icon_mic_digital_0 = 2131231282;

  public static final int ds_icon_mic_digital_1 = 2131231283;

  public static final int ds_icon_mic_digital_2 = 2131231284;

  public static final int ds_icon_mic_digital_3 = 2131231285;

  public static final int ds_icon_mic_digital_4 = 2131231286;

  public static final int ds_icon_mic_digital_off = 2131231287;

  public static final int ds_icon_mic_disable = 2131231288;

  public static final int ds_icon_mic_off = 2131231289;

  public static final int ds_icon_mic_on = 2131231290;

  /**
   * The three mic voice fields are 2131231291, 2131231292 and 2131231293, so voice level n is
   * 2131231290 + n. ds_icon_mic_on just above holds 2131231290.
   */
  public static final int ds_icon_mic_voice_1 = 2131231291;

  public static final int ds_icon_mic_voice_2 = 2131231292;

  public static final int ds_icon_mic_voice_3 = 2131231293;

  /**
   * Digit d maps to 2131231294 + d across all ten number fields; for example, 7 gives 2131231301,
   * which is ds_icon_number_7. The field after the nine digits, ds_icon_number_dian, holds
   * 2131231304.
   */
  public static final int ds_icon_number_0 = 2131231294;

  public static final int ds_icon_number_1 = 2131231295;

  public static final int ds_icon_number_2 = 2131231296;

  public static final int ds_icon_number_3 = 2131231297;

  public static final int ds_icon_number_4 = 2131231298;

  public static final int ds_icon_number_5 = 2131231299;

  public static final int ds_icon_number_6 = 2131231300;

  public static final int ds_icon_number_7 = 2131231301;

  public static final int ds_icon_number_8 = 2131231302;

  public static final int ds_icon_number_9 = 2131231303;

  public static final int ds_icon_number_dian = 2131231304;

  public static final int ds_icon_oral_reward_name = 2131231305;

  public static final int ds_icon_pk_close = 2131231306;

  public static final int ds_icon_pk_integral = 2131231307;

  /**
   * For the pk item icons, camera close, disabled and open are 2131231308 to 2131231310, and the
   * mic fields with the same endings are 2131231311 to 2131231313. The mic value is the camera
   * value for the same state plus three.
   */
  public static final int ds_icon_pk_item_camera_close = 2131231308;

  public static final int ds_icon_pk_item_camera_disabled = 2131231309;

  public static final int ds_icon_pk_item_camera_open = 2131231310;

  public static final int ds_icon_pk_item_mic_close = 2131231311;

  public static final int ds_icon_pk_item_mic_disabled = 2131231312;

  public static final int ds_icon_pk_item_mic_open = 2131231313;

  public static final int ds_icon_pk_remind_bg = 2131231314;

  public static final int ds_icon_pk_remind_head = 2131231315;

  public static final int ds_icon_pk_remind_xing = 2131231316;

  public static final int ds_icon_pk_voice_keep_trying = 2131231317;

  public static final int ds_icon_pk_voice_like = 2131231318;

  public static final int ds_icon_raise_hand = 2131231319;

  public static final int ds_icon_reading_result_close = 2131231320;

  public static final int ds_icon_record_score_choose = 2131231321;

  public static final int ds_icon_record_score_un_choose = 2131231322;

  public static final int ds_icon_role_base = 2131231323;

  public static final int ds_icon_role_confirm = 2131231324;

  public static final int ds_icon_role_confirm_not = 2131231325;

  public static final int ds_icon_role_name_default = 2131231326;

  public static final int ds_icon_role_name_selected = 2131231327;

  public static final int ds_icon_role_sby = 2131231328;

  public static final int ds_icon_role_syt = 2131231329;

  public static final int ds_icon_role_wsw = 2131231330;

  public static final int ds_icon_seat_hat = 2131231331;

  public static final int ds_icon_seat_reward_choose = 2131231332;

  public static final int ds_icon_seat_reward_un_choose = 2131231333;

  public static final int ds_icon_single_member_reward_name = 2131231334;

  /**
   * Each stage device has disable, off and on in that value order: camera 2131231335 to
   * 2131231337, mic 2131231338 to 2131231340. The stage_off and stage_on fields follow at
   * 2131231344 and 2131231345.
   */
  public static final int ds_icon_stage_camera_disable = 2131231335;

  public static final int ds_icon_stage_camera_off = 2131231336;

  public static final int ds_icon_stage_camera_on = 2131231337;

  public static final int ds_icon_stage_mic_disable = 2131231338;

  public static final int ds_icon_stage_mic_off = 2131231339;

  /**
   * The plain mic_on field is 2131231340 and its numbered variants _1 to _3 are 2131231341 to
   * 2131231343. So variant n is the plain value plus n.
   */
  public static final int ds_icon_stage_mic_on = 2131231340;

  public static final int ds_icon_stage_mic_on_1 = 2131231341;

  public static final int ds_icon_stage_mic_on_2 = 2131231342;

  public static final int ds_icon_stage_mic_on_3 = 2131231343;

  public static final int ds_icon_stage_off = 2131231344;

  public static final int ds_icon_stage_on = 2131231345;

  public static final int ds_icon_top_nav_magic = 2131231346;

  public static final int ds_icon_top_nav_msg = 2131231347;

  public static final int ds_icon_top_nav_rank = 2131231348;

  public static final int ds_icon_top_nav_seat = 2131231349;

  public static final int ds_icon_top_nav_tv = 2131231350;

  public static final int ds_icon_video_connect = 2131231351;

  public static final int ds_icon_video_speech_camera = 2131231352;

  public static final int ds_icon_video_speech_close_btn = 2131231353;

  public static final int ds_icon_voice_count_down_jiantou = 2131231354;

  public static final int ds_icon_voice_like = 2131231355;

  /**
   * The suffixes sort as text, so _10 falls between _1 and _2. The fields hold _1 = 2131231356,
   * _10 = 2131231357, then _n = 2131231356 + n for n from 2 to 9. Adding 1 to the _1 value gives
   * 2131231357, which is _10 and not _2.
   */
  public static final int ds_icon_voice_like_1 = 2131231356;

  public static final int ds_icon_voice_like_10 = 2131231357;

  public static final int ds_icon_voice_like_2 = 2131231358;

  public static final int ds_icon_voice_like_3 = 2131231359;

  public static final int ds_icon_voice_like_4 = 2131231360;

  public static final int ds_icon_voice_like_5 = 2131231361;

  public static final int ds_icon_voice_like_6 = 2131231362;

  public static final int ds_icon_voice_like_7 = 2131231363;

  public static final int ds_icon_voice_like_8 = 2131231364;

  public static final int ds_icon_voice_like_9 = 2131231365;

  public static final int ds_icon_voice_reading_loading = 2131231366;

  public static final int ds_icon_voice_reading_result = 2131231367;

  public static final int ds_icon_voice_reading_start = 2131231368;

  public static final int ds_icon_voice_reading_stop = 2131231369;

  public static final int ds_icon_voice_reading_top = 2131231370;

  public static final int ds_icon_voice_record_bg = 2131231371;

  public static final int ds_icon_voice_record_select = 2131231372;

  public static final int ds_icon_voice_record_unselect = 2131231373;

  public static final int ds_icon_wall_star = 2131231374;

  public static final int ds_icon_web_load_error = 2131231375;

  public static final int ds_icon_welcome = 2131231376;

  public static final int ds_icon_x = 2131231377;

  public static final int ds_live_bg = 2131231378;

  public static final int ds_live_end = 2131231379;

  public static final int ds_live_error = 2131231380;

  public static final int ds_live_net_error = 2131231381;

  public static final int ds_live_not_start = 2131231382;

  public static final int ds_live_pk_blue_bg = 2131231383;

  public static final int ds_live_pk_item_student_blue_bg = 2131231384;

  public static final int ds_live_pk_item_student_red_bg = 2131231385;

  public static final int ds_live_pk_lightning_icon = 2131231386;

  public static final int ds_live_pk_red_bg = 2131231387;

  public static final int ds_live_shopping_card_btn_bg = 2131231388;

  public static final int ds_mic_anim = 2131231389;

  public static final int ds_mic_video_speech_anim = 2131231390;

  public static final int ds_progress_bar_bg = 2131231391;

  public static final int ds_progress_voice_reading = 2131231392;

  public static final int ds_right_dialog_bottom_bg = 2131231393;

  public static final int ds_select_dialog_voice_permission_left = 2131231394;

  public static final int ds_select_dialog_voice_permission_right = 2131231395;

  public static final int ds_selector_answer_submit = 2131231396;

  public static final int ds_selector_rank_radio_group_left = 2131231397;

  public static final int ds_selector_rank_radio_group_right = 2131231398;

  public static final int ds_selector_role_bt_confirm = 2131231399;

  public static final int ds_selector_send_button_bg = 2131231400;

  public static final int ds_shape_bg_class_name = 2131231401;

  public static final int ds_shape_bg_live_toast = 2131231402;

  public static final int ds_shape_bg_toast = 2131231403;

  public static final int ds_shape_bg_voice_txt_quote = 2131231404;

  public static final int ds_shape_brightness_voice_bg = 2131231405;

  public static final int ds_shape_common_purple_17 = 2131231406;

  public static final int ds_shape_common_white_10 = 2131231407;

  public static final int ds_shape_common_white_24 = 2131231408;

  public static final int ds_shape_common_white_6 = 2131231409;

  public static final int ds_shape_definition_pop = 2131231410;

  public static final int ds_shape_game_close_bg = 2131231411;

  public static final int ds_shape_line_pop = 2131231412;

  public static final int ds_shape_message_click_bubble_bg = 2131231413;

  public static final int ds_shape_message_im_bg = 2131231414;

  public static final int ds_shape_message_item_wall_bg = 2131231415;

  public static final int ds_shape_message_list_like_bg = 2131231416;

  public static final int ds_shape_message_top_bg = 2131231417;

  public static final int ds_shape_message_unknown_bg = 2131231418;

  public static final int ds_shape_message_voice_send_bg = 2131231419;

  public static final int ds_shape_one_by_diaital_preview = 2131231420;

  public static final int ds_shape_overlay_bottom = 2131231421;

  public static final int ds_shape_overlay_top = 2131231422;

  public static final int ds_shape_pk_courseware_a_bg = 2131231423;

  public static final int ds_shape_pk_courseware_b_bg = 2131231424;

  public static final int ds_shape_radio3_eeeef7 = 2131231425;

  public static final int ds_shape_reading_evaluation_loading = 2131231426;

  public static final int ds_shape_reward_bg = 2131231427;

  public static final int ds_shape_send_bg = 2131231428;

  public static final int ds_shape_send_btn_bg = 2131231429;

  public static final int ds_shape_send_et_bg_clickable = 2131231430;

  public static final int ds_shape_send_et_bg_unclickable = 2131231431;

  public static final int ds_shape_stage_offline_overlay = 2131231432;

  public static final int ds_shape_video_speech_bg = 2131231433;

  public static final int ds_shape_video_speech_top_bg = 2131231434;

  public static final int ds_shape_voice_send_cancel_select = 2131231435;

  public static final int ds_shape_voice_send_cancel_unselect = 2131231436;

  public static final int ds_shape_voice_send_time_bg = 2131231437;

  public static final int ds_shape_web_load_error_retry = 2131231438;

  public static final int ds_shape_white_corner30 = 2131231439;

  public static final int ds_switch_common_track_selected = 2131231440;

  public static final int ds_switch_common_track_unselected = 2131231441;

  public static final int ds_switch_thumb = 2131231442;

  public static final int ds_switch_track_style = 2131231443;

  public static final int ds_top_nav_back = 2131231444;

  public static final int ds_top_nav_bg = 2131231445;

  public static final int ds_txt_digital_ai = 2131231446;

  public static final int ds_uikit_chat_item_menu_unsent = 2131231447;

  public static final int ds_uikit_chat_row_ite_like = 2131231448;

  public static final int ds_uikit_chat_row_item_wall = 2131231449;

  public static final int ds_uikit_chat_row_receive_bubble_bg = 2131231450;

  public static final int ds_uikit_chat_voice_icon = 2131231451;

  /**
   * Each voice_playing base is followed by its three frames, f1 to f3. chatfrom uses 2131231452 to
   * 2131231455 and chatto uses 2131231456 to 2131231459, so chatto is always its chatfrom partner
   * plus four.
   */
  public static final int ds_uikit_chatfrom_voice_playing = 2131231452;

  public static final int ds_uikit_chatfrom_voice_playing_f1 = 2131231453;

  public static final int ds_uikit_chatfrom_voice_playing_f2 = 2131231454;

  public static final int ds_uikit_chatfrom_voice_playing_f3 = 2131231455;

  public static final int ds_uikit_chatto_voice_playing = 2131231456;

  public static final int ds_uikit_chatto_voice_playing_f1 = 2131231457;

  public static final int ds_uikit_chatto_voice_playing_f2 = 2131231458;

  public static final int ds_uikit_chatto_voice_playing_f3 = 2131231459;

  public static final int ds_uikit_msg_status_received = 2131231460;

  public static final int ds_uikit_msg_status_sent = 2131231461;

  public static final int ds_vicon_back = 2131231462;

  public static final int ds_video_speech_tip_text = 2131231463;

  public static final int ds_voice_from_icon = 2131231464;

  public static final int ds_voice_to_icon = 2131231465;

  /**
   * This is the last ds_ field, at 2131231466, closing the block that began with
   * ds_animation_voice_play at 2131231141.
   */
  public static final int ds_web_progressbar_bg = 2131231466;

  /**
   * Nine values separate this from the last ds_ field (2131231466 to 2131231475). The four
   * guide_mine fields then give 2131231474 + n for n from 1 to 4.
   */
  public static final int guide_mine1 = 2131231475;

  public static final int guide_mine2 = 2131231476;

  public static final int guide_mine3 = 2131231477;

  public static final int guide_mine4 = 2131231478;

  /**
   * The three guide_throw_screen_ fields are 2131231479 to 2131231481 and do not adjoin
   * bg_throw_screen_choose (2131231031) or throw_btn_switch_type (2131232368).
   */
  public static final int guide_throw_screen_button = 2131231479;

  public static final int guide_throw_screen_gesture = 2131231480;

  public static final int guide_throw_screen_icon = 2131231481;

  public static final int ic_ai_msg_bg = 2131231487;

  public static final int ic_ai_scorll = 2131231488;

  public static final int ic_arrow_back_black_24 = 2131231494;

  public static final int ic_arrow_drop_down_white_24dp = 2131231496;

  public static final int ic_arrow_more = 2131231497;

  public static final int ic_baseline_chevron_right_24 = 2131231503;

  public static final int ic_baseline_delete_forever_24 = 2131231504;

  public static final int ic_baseline_keyboard_arrow_right_18 = 2131231505;

  public static final int ic_baseline_person_24 = 2131231506;

  public static final int ic_bg_dialog = 2131231507;

  public static final int ic_check_white_18dp = 2131231511;

  public static final int ic_clear_black_24 = 2131231512;

  public static final int ic_clock_black_24dp = 2131231513;

  public static final int ic_custom_content_loading = 2131231514;

  public static final int ic_custom_net_error = 2131231515;

  public static final int ic_custom_no_data = 2131231516;

  public static final int ic_custom_no_login_data = 2131231517;

  public static final int ic_custom_not_login = 2131231518;

  public static final int ic_empty_dracula = 2131231522;

  public static final int ic_empty_zhihu = 2131231523;

  public static final int ic_eye_close = 2131231525;

  public static final int ic_eye_open = 2131231526;

  public static final int ic_fast_corse = 2131231527;

  /**
   * ic_fast_corse (2131231527) and ic_fast_level (2131231532) bracket the four entrance fields.
   * Entrance n is 2131231527 + n.
   */
  public static final int ic_fast_entrance_1 = 2131231528;

  public static final int ic_fast_entrance_2 = 2131231529;

  public static final int ic_fast_entrance_3 = 2131231530;

  public static final int ic_fast_entrance_4 = 2131231531;

  public static final int ic_fast_level = 2131231532;

  public static final int ic_gif = 2131231533;

  public static final int ic_icon_aiu_back = 2131231539;

  public static final int ic_image = 2131231542;

  public static final int ic_image_box_close = 2131231543;

  public static final int ic_image_box_temp_bg = 2131231544;

  public static final int ic_keyboard_black_24dp = 2131231545;

  /**
   * The three launcher fields are consecutive at 2131231546, 2131231547 and 2131231548.
   */
  public static final int ic_launcher = 2131231546;

  public static final int ic_launcher_background = 2131231547;

  public static final int ic_launcher_foreground = 2131231548;

  public static final int ic_m3_chip_check = 2131231555;

  public static final int ic_m3_chip_checked_circle = 2131231556;

  public static final int ic_m3_chip_close = 2131231557;

  public static final int ic_mine_bottom_close = 2131231560;

  public static final int ic_mtrl_checked_circle = 2131231571;

  public static final int ic_mtrl_chip_checked_black = 2131231572;

  public static final int ic_mtrl_chip_checked_circle = 2131231573;

  public static final int ic_mtrl_chip_close_circle = 2131231574;

  public static final int ic_nav_top_tv = 2131231576;

  public static final int ic_nav_top_tv_u = 2131231577;

  public static final int ic_photo_camera_white_24dp = 2131231579;

  public static final int ic_play_circle_outline_white_48dp = 2131231580;

  /**
   * These radio fields are 2131231581 and 2131231582. picker_icon_preview_radio_off and _on are
   * 2131232150 and 2131232151, so each has its own constant.
   */
  public static final int ic_preview_radio_off = 2131231581;

  public static final int ic_preview_radio_on = 2131231582;

  public static final int ic_search_black_24 = 2131231587;

  /**
   * The values still rise here, from 2131231587 to 2131231597, even though ic_norrevan sorts
   * before ic_search by name. Declaration order follows the numbers, not the alphabet, and a new
   * field has to go where its value fits. The six ic_norrevan_ fields run 2131231597 to
   * 2131231602.
   */
  public static final int ic_norrevan_close = 2131231597;

  public static final int ic_norrevan_loading = 2131231598;

  public static final int ic_norrevan_more = 2131231599;

  public static final int ic_norrevan_newstv = 2131231600;

  public static final int ic_norrevan_switch = 2131231601;

  public static final int ic_norrevan_wifi = 2131231602;

  public static final int ic_throwscreening_back = 2131231603;

  public static final int ic_throwscreening_bg = 2131231604;

  public static final int ic_training_account_bg = 2131231605;

  public static final int ico_share = 2131231608;

  public static final int icon_account_manager_phone_replace_success = 2131231614;

  public static final int icon_arraw_buttom = 2131231630;

  public static final int icon_back = 2131231651;

  public static final int icon_back_black = 2131231652;

  public static final int icon_camera_error = 2131231658;

  public static final int icon_camera_loading = 2131231659;

  public static final int icon_card5_arrow = 2131231660;

  public static final int icon_card_5_tips = 2131231661;

  public static final int icon_card_mode7_album = 2131231662;

  public static final int icon_close_dialog = 2131231666;

  public static final int icon_delete = 2131231674;

  public static final int icon_device_manager_computer = 2131231679;

  public static final int icon_device_manager_computer_current = 2131231680;

  public static final int icon_device_manager_phone = 2131231681;

  public static final int icon_device_manager_phone_current = 2131231682;

  public static final int icon_device_manager_xxj = 2131231683;

  public static final int icon_device_manager_xxj_current = 2131231684;

  /**
   * The icon_ixnoria_ fields hold 2131231685 and 2131231686, between
   * icon_device_manager_xxj_current (2131231684) and icon_dialog_close (2131231689). This is
   * another place where name order and value order part.
   */
  public static final int icon_ixnoria_training_guide1_card = 2131231685;

  public static final int icon_ixnoria_training_guide1_gesture = 2131231686;

  public static final int icon_dialog_close = 2131231689;

  public static final int icon_dialog_growth = 2131231690;

  /**
   * The five dialog level fields give 2131231701 + n for n from 1 to 5. For example, v3 is
   * 2131231704.
   */
  public static final int icon_dialog_v1 = 2131231702;

  public static final int icon_dialog_v2 = 2131231703;

  public static final int icon_dialog_v3 = 2131231704;

  public static final int icon_dialog_v4 = 2131231705;

  public static final int icon_dialog_v5 = 2131231706;

  public static final int icon_go_login = 2131231722;

  public static final int icon_loading_error = 2131231737;

  public static final int icon_math_video_connect = 2131231742;

  /**
   * This is the third mic_digital run, at 2131231744 + n for n from 0 to 4, with off at
   * 2131231749. The same level in the three runs gives three different numbers.
   */
  public static final int icon_mic_digital_0 = 2131231744;

  public static final int icon_mic_digital_1 = 2131231745;

  public static final int icon_mic_digital_2 = 2131231746;

  public static final int icon_mic_digital_3 = 2131231747;

  public static final int icon_mic_digital_4 = 2131231748;

  public static final int icon_mic_digital_off = 2131231749;

  public static final int icon_mine_address = 2131231754;

  public static final int icon_mine_avatar = 2131231755;

  public static final int icon_mine_coupon = 2131231756;

  public static final int icon_mine_customer_service = 2131231757;

  public static final int icon_mine_edit = 2131231758;

  public static final int icon_mine_edit_iv = 2131231759;

  public static final int icon_mine_exchange = 2131231760;

  public static final int icon_mine_grade_equity_bg = 2131231761;

  public static final int icon_mine_grade_equity_count = 2131231762;

  public static final int icon_mine_grade_equity_right = 2131231763;

  public static final int icon_mine_help = 2131231764;

  public static final int icon_mine_mine = 2131231765;

  public static final int icon_mine_no_king = 2131231766;

  public static final int icon_mine_no_vip_bg = 2131231767;

  public static final int icon_mine_no_vip_left = 2131231768;

  public static final int icon_mine_no_vip_right = 2131231769;

  public static final int icon_mine_order = 2131231770;

  public static final int icon_mine_outer_bg = 2131231771;

  public static final int icon_mine_right_arrow = 2131231772;

  public static final int icon_mine_rv_left_blue = 2131231773;

  public static final int icon_mine_setting = 2131231774;

  public static final int icon_mine_settings = 2131231775;

  public static final int icon_mine_user_bind_wx = 2131231776;

  /**
   * As with the voice_like fields, text order puts v11 between v1 and v2. So v is 2131231777, v1
   * 2131231778, v11 2131231779, and vn for n from 2 to 5 is 2131231778 + n; v2, for example, is
   * 2131231780.
   */
  public static final int icon_mine_v = 2131231777;

  public static final int icon_mine_v1 = 2131231778;

  public static final int icon_mine_v11 = 2131231779;

  public static final int icon_mine_v2 = 2131231780;

  public static final int icon_mine_v3 = 2131231781;

  public static final int icon_mine_v4 = 2131231782;

  public static final int icon_mine_v5 = 2131231783;

  public static final int icon_oval_back = 2131231812;

  public static final int icon_permissionx_btn = 2131231813;

  public static final int icon_permissionx_top = 2131231814;

  /**
   * The three icon_shopping_ fields run 2131231835 to 2131231837. ds_live_shopping_card_btn_bg
   * (2131231388) is unrelated by value.
   */
  public static final int icon_shopping_card = 2131231835;

  public static final int icon_shopping_card_goods_close = 2131231836;

  public static final int icon_shopping_pic_close = 2131231837;

  /**
   * There are 68 values between icon_shopping_pic_close (2131231837) and this field (2131231905),
   * none held by any field here.
   */
  public static final int icon_talk_progress = 2131231905;

  public static final int icon_talk_progress_bottom = 2131231906;

  /**
   * The twelve icon_update_ fields hold every value from 2131231925 to 2131231936. The numbered
   * top fields are 2131231933 + n for n from 1 to 3.
   */
  public static final int icon_update_close = 2131231925;

  public static final int icon_update_content = 2131231926;

  public static final int icon_update_content_top = 2131231927;

  public static final int icon_update_custom_scrollbar = 2131231928;

  public static final int icon_update_dian = 2131231929;

  public static final int icon_update_ensure_button = 2131231930;

  public static final int icon_update_logo = 2131231931;

  public static final int icon_update_title1 = 2131231932;

  public static final int icon_update_title2 = 2131231933;

  public static final int icon_update_top1 = 2131231934;

  public static final int icon_update_top2 = 2131231935;

  public static final int icon_update_top3 = 2131231936;

  public static final int icon_validate_code_web_error_title = 2131231940;

  public static final int icon_video_connect = 2131231941;

  public static final int icon_vip1 = 2131231948;

  public static final int icon_web_horizontal_back = 2131231949;

  public static final int img_back_top = 2131231960;

  /**
   * The nine jpush_ fields run without a hole from 2131231965 to 2131231973.
   */
  public static final int jpush_btn_blue_bg = 2131231965;

  public static final int jpush_btn_grey_bg = 2131231966;

  public static final int jpush_cancel_btn_bg = 2131231967;

  public static final int jpush_close = 2131231968;

  public static final int jpush_ic_richpush_actionbar_back = 2131231969;

  public static final int jpush_ic_richpush_actionbar_divider = 2131231970;

  public static final int jpush_interstitial_bg = 2131231971;

  public static final int jpush_richpush_btn_selector = 2131231972;

  public static final int jpush_richpush_progressbar = 2131231973;

  public static final int loading_bg = 2131231982;

  public static final int loading_logo = 2131231983;

  /**
   * The login_bg trio is 2131231985 to 2131231987, while the cucc_login_bg trio with the same
   * endings is 2131231104 to 2131231106. Both trios keep the plain, ctc, gray order, yet no value
   * is shared.
   */
  public static final int login_bg = 2131231985;

  public static final int login_bg_ctc = 2131231986;

  public static final int login_bg_gray = 2131231987;

  public static final int login_icon_arrow = 2131231988;

  public static final int login_icon_eye_close = 2131231989;

  public static final int login_icon_eye_open = 2131231990;

  public static final int login_icon_set_pwd_tip = 2131231991;

  public static final int login_logo_icon = 2131231992;

  public static final int login_wx_logo = 2131231993;

  /**
   * The eleven m3_ fields fill 2131231994 to 2131232004 without a hole.
   */
  public static final int m3_appbar_background = 2131231994;

  public static final int m3_avd_hide_password = 2131231995;

  public static final int m3_avd_show_password = 2131231996;

  public static final int m3_password_eye = 2131231997;

  public static final int m3_popupmenu_background_overlay = 2131231998;

  public static final int m3_radiobutton_ripple = 2131231999;

  public static final int m3_selection_control_ripple = 2131232000;

  public static final int m3_tabs_background = 2131232001;

  public static final int m3_tabs_line_indicator = 2131232002;

  public static final int m3_tabs_rounded_line_indicator = 2131232003;

  public static final int m3_tabs_transparent_background = 2131232004;

  public static final int mask_bottom_text_shape = 2131232005;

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

  public static final int mic_anim = 2131232016;

  public static final int mine_gudie_relay_shape = 2131232018;

  public static final int mine_gudie_text_shape = 2131232019;

  public static final int mine_guide_circlre = 2131232020;

  public static final int mine_guide_equity_box_main = 2131232021;

  public static final int mine_guide_horn = 2131232022;

  public static final int mine_guide_line = 2131232023;

  /**
   * The 37 mtrl_ fields from here to mtrl_tabs_default_indicator hold every value from 2131232027
   * to 2131232063.
   */
  public static final int mtrl_bottomsheet_drag_handle = 2131232027;

  public static final int mtrl_checkbox_button = 2131232028;

  public static final int mtrl_checkbox_button_checked_unchecked = 2131232029;

  public static final int mtrl_checkbox_button_icon = 2131232030;

  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131232031;

  public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131232032;

  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131232033;

  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131232034;

  public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131232035;

  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131232036;

  public static final int mtrl_checkbox_button_unchecked_checked = 2131232037;

  public static final int mtrl_dialog_background = 2131232038;

  public static final int mtrl_dropdown_arrow = 2131232039;

  public static final int mtrl_ic_arrow_drop_down = 2131232040;

  public static final int mtrl_ic_arrow_drop_up = 2131232041;

  public static final int mtrl_ic_cancel = 2131232042;

  public static final int mtrl_ic_check_mark = 2131232043;

  public static final int mtrl_ic_checkbox_checked = 2131232044;

  public static final int mtrl_ic_checkbox_unchecked = 2131232045;

  public static final int mtrl_ic_error = 2131232046;

  public static final int mtrl_ic_indeterminate = 2131232047;

  public static final int mtrl_navigation_bar_item_background = 2131232048;

  public static final int mtrl_popupmenu_background = 2131232049;

  public static final int mtrl_popupmenu_background_overlay = 2131232050;

  /**
   * The thumb variants sort by whole name, so word order matters. checked_pressed is 2131232053
   * but pressed_checked is 2131232056, and unchecked_checked (2131232059) differs from
   * checked_unchecked (2131232054).
   */
  public static final int mtrl_switch_thumb = 2131232051;

  public static final int mtrl_switch_thumb_checked = 2131232052;

  public static final int mtrl_switch_thumb_checked_pressed = 2131232053;

  public static final int mtrl_switch_thumb_checked_unchecked = 2131232054;

  public static final int mtrl_switch_thumb_pressed = 2131232055;

  public static final int mtrl_switch_thumb_pressed_checked = 2131232056;

  public static final int mtrl_switch_thumb_pressed_unchecked = 2131232057;

  public static final int mtrl_switch_thumb_unchecked = 2131232058;

  public static final int mtrl_switch_thumb_unchecked_checked = 2131232059;

  public static final int mtrl_switch_thumb_unchecked_pressed = 2131232060;

  public static final int mtrl_switch_track = 2131232061;

  public static final int mtrl_switch_track_decoration = 2131232062;

  public static final int mtrl_tabs_default_indicator = 2131232063;

  public static final int navigation_empty_icon = 2131232064;

  public static final int negative_button_bg = 2131232065;

  public static final int normal_dialog_bg = 2131232068;

  public static final int normal_dialog_bg_normal = 2131232069;

  public static final int normal_dialog_bg_press = 2131232070;

  public static final int note_cancel = 2131232073;

  public static final int note_confirm = 2131232076;

  /**
   * The eleven notification_ fields and notify_panel_notification_icon_bg fill the twelve values
   * from 2131232078 to 2131232089.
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
   * These three oauth_ fields are 2131232090 to 2131232092. The cucc_oauth_ fields with the same
   * endings are 2131231107 to 2131231109.
   */
  public static final int oauth_anim_loading_dialog = 2131232090;

  public static final int oauth_cursor = 2131232091;

  public static final int oauth_loading_bg = 2131232092;

  /**
   * There are 42 values between oauth_loading_bg (2131232092) and this field (2131232134).
   * pay_wx_ic follows at 2131232135.
   */
  public static final int pay_ali_ic = 2131232134;

  public static final int pay_wx_ic = 2131232135;

  public static final int permissionx_default_dialog_bg = 2131232137;

  public static final int permissionx_ic_alert = 2131232138;

  public static final int permissionx_ic_location = 2131232139;

  public static final int permissionx_ic_setting = 2131232140;

  public static final int permissionx_ic_storage = 2131232141;

  /**
   * The twelve picker_ fields hold every value from 2131232144 to 2131232155.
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

  public static final int positive_button_bg = 2131232159;

  public static final int pull_arrow = 2131232165;

  public static final int qrcode_dialog_bg = 2131232166;

  public static final int refresh_success = 2131232167;

  public static final int rich_oauth_root_bg = 2131232168;

  public static final int save_image_dialog_shape = 2131232169;

  public static final int select_text_c1c1c1_fff = 2131232186;

  /**
   * The ctc and cucc selector fields are 2131232187 and 2131232188. The similarly named
   * cucc_selector_button_ctc and cucc_selector_button_cucc hold 2131231110 and 2131231111.
   */
  public static final int selector_button_ctc = 2131232187;

  public static final int selector_button_cucc = 2131232188;

  public static final int selector_code_text_color = 2131232191;

  public static final int selector_common_button = 2131232192;

  public static final int selector_common_round_button = 2131232193;

  public static final int selector_dialog_agreement = 2131232195;

  public static final int selector_eye = 2131232196;

  public static final int selector_login_button = 2131232197;

  public static final int selector_login_button_no = 2131232198;

  public static final int shape_auth_btn_bg = 2131232216;

  public static final int shape_auth_login_other_mobile = 2131232217;

  public static final int shape_bg_with_corner = 2131232219;

  public static final int shape_common_black_16 = 2131232225;

  public static final int shape_common_blue_8 = 2131232226;

  public static final int shape_common_button_round = 2131232227;

  public static final int shape_common_gray_button_round = 2131232228;

  public static final int shape_common_purple_10 = 2131232229;

  public static final int shape_common_purple_17 = 2131232230;

  public static final int shape_common_round_button_disable = 2131232231;

  /**
   * The shape_common_white_ fields run from 2131232232 to 2131232244, next to the bg_common_white_
   * family by name but far from it by value; bg_common_white_10 is 2131230912, while
   * shape_common_white_10 here is 2131232233.
   */
  public static final int shape_common_white = 2131232232;

  public static final int shape_common_white_10 = 2131232233;

  public static final int shape_common_white_10_bottom = 2131232234;

  public static final int shape_common_white_10_stroke = 2131232235;

  public static final int shape_common_white_10_top = 2131232236;

  public static final int shape_common_white_15 = 2131232237;

  public static final int shape_common_white_18 = 2131232238;

  public static final int shape_common_white_20 = 2131232239;

  public static final int shape_common_white_21_top = 2131232240;

  public static final int shape_common_white_24 = 2131232241;

  public static final int shape_common_white_24_bottom = 2131232242;

  public static final int shape_common_white_30 = 2131232243;

  public static final int shape_common_white_6 = 2131232244;

  public static final int shape_common_yellow_10 = 2131232245;

  public static final int shape_dailog_range_no = 2131232250;

  public static final int shape_dailog_range_ok = 2131232251;

  public static final int shape_header_back = 2131232261;

  /**
   * false and false1 are 2131232264 and 2131232265. The trailing 1 adds one here only because the
   * two names sort next to each other.
   */
  public static final int shape_login_button_false = 2131232264;

  public static final int shape_login_button_false1 = 2131232265;

  public static final int shape_mine_bottom_right_round = 2131232270;

  public static final int shape_mine_device_manager_del = 2131232271;

  public static final int shape_mine_device_manager_tag = 2131232272;

  public static final int shape_mine_equity_level_btn = 2131232273;

  public static final int shape_mine_equity_level_corner_marker = 2131232274;

  public static final int shape_mine_head_portrait_border = 2131232275;

  public static final int shape_mine_no_vip_left = 2131232276;

  public static final int shape_mine_rv_corner_marker = 2131232277;

  public static final int shape_mine_rv_first_title_bg = 2131232278;

  public static final int shape_mine_userinfo_bg = 2131232279;

  public static final int shape_orange_default = 2131232287;

  public static final int shape_reset_pwd_bg = 2131232309;

  public static final int shape_study_default_card_text = 2131232331;

  public static final int shape_unbind_wx_bg = 2131232341;

  public static final int text_dialog_bg = 2131232358;

  public static final int text_dialog_bg1 = 2131232359;

  public static final int text_dialog_btn_false = 2131232360;

  public static final int text_dialog_btn_true = 2131232361;

  public static final int text_dialog_btn_true_new = 2131232362;

  public static final int text_dialog_gradual_change = 2131232363;

  /**
   * Each pressed field is its normal partner plus one: left 2131232364/2131232365 and right
   * 2131232366/2131232367.
   */
  public static final int throw_btn_left_normal = 2131232364;

  public static final int throw_btn_left_pressed = 2131232365;

  public static final int throw_btn_right_normal = 2131232366;

  public static final int throw_btn_right_pressed = 2131232367;

  public static final int throw_btn_switch_type = 2131232368;

  public static final int toast_bg = 2131232371;

  public static final int tooltip_frame_dark = 2131232372;

  public static final int tooltip_frame_light = 2131232373;

  public static final int training_dialog_btn_bg = 2131232375;

  /**
   * The 21 umcsdk_ fields fill 2131232376 to 2131232396 without a hole. Each check/uncheck image
   * has a variant with a trailing 1 that is one higher.
   */
  public static final int umcsdk_check_image = 2131232376;

  public static final int umcsdk_check_image1 = 2131232377;

  public static final int umcsdk_exception_bg = 2131232378;

  public static final int umcsdk_exception_icon = 2131232379;

  public static final int umcsdk_get_smscode_btn_bg = 2131232380;

  public static final int umcsdk_load_complete_w = 2131232381;

  public static final int umcsdk_load_dot_white = 2131232382;

  public static final int umcsdk_login_btn_bg = 2131232383;

  public static final int umcsdk_login_btn_normal = 2131232384;

  public static final int umcsdk_login_btn_press = 2131232385;

  public static final int umcsdk_login_btn_unable = 2131232386;

  public static final int umcsdk_mobile_logo = 2131232387;

  public static final int umcsdk_return_bg = 2131232388;

  public static final int umcsdk_return_nowbg = 2131232389;

  public static final int umcsdk_shape_input = 2131232390;

  public static final int umcsdk_sms_normal = 2131232391;

  public static final int umcsdk_sms_press = 2131232392;

  public static final int umcsdk_sms_unable = 2131232393;

  public static final int umcsdk_toast_bg = 2131232394;

  public static final int umcsdk_uncheck_image = 2131232395;

  public static final int umcsdk_uncheck_image1 = 2131232396;

  public static final int updata_content_bottom_shape = 2131232397;

  public static final int upload_loading_bg = 2131232398;

  public static final int upload_loading_gif_bg = 2131232399;

  public static final int upload_loading_logo = 2131232400;

  public static final int utils_toast_bg = 2131232401;

  public static final int video_back_webview = 2131232404;

  /**
   * This is the largest value, 2131232409. From 2131230762 up to it there are 1648 numbers, and
   * 926 fields use 926 of them, so 722 numbers in that range match no name here.
   */
  public static final int web_progressbar_bg = 2131232409;

  /**
   * This constructor is empty and private, so no instance can be made. The class has no instance
   * fields, so an instance would hold nothing anyway.
   */
  private R$drawable() {}
}
