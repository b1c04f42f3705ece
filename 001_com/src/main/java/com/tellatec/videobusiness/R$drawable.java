/*
 * Gives each drawable name its own fixed int constant, for code to pass to Android calls that load
 * drawables. Every member is a public static final int set from a literal, so there is no state to
 * change and no order of calls to keep. javac copies each value into every class that reads it,
 * and reading one does not initialize this class. Values climb down the file with gaps. They
 * follow name order character by character in most places but not all, so neither a suffix digit
 * nor a neighbouring value is a reliable way to reach a constant.
 */
package com.tellatec.videobusiness;

/**
 * The class is final, has a private constructor and declares no methods, so it serves only as a
 * holder of constants. Nothing can subclass it, and nothing outside it can create an instance. Its
 * binary name, com.tellatec.videobusiness.R$drawable, is the same one a nested class drawable
 * inside a class R of this package would compile to. Only one of the two can therefore exist in a
 * single build output.
 */
public final class R$drawable {
  /**
   * This is the lowest value in the file, 2131230762; the last constant holds 2131232410, a span
   * of 1648. The field is static, final and set from an int literal, which makes it a constant
   * variable. javac therefore copies 2131230762 into every class that reads it. Changing the
   * literal here has no effect on those callers until they are recompiled as well.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230762;

  /**
   * The opening run rises by exactly one per constant: 2131230762, 2131230763, 2131230764 and
   * onward. Every value in the file is distinct, so each name stands for its own drawable. If two
   * names held the same int, any code that compares these values or switches on them could no
   * longer tell the two apart.
   */
  public static final int abc_action_bar_item_background_material = 2131230763;

  /**
   * Because these fields are compile-time constants, they are legal as switch case labels and as
   * annotation element values. A switch that lists several of them compiles only while their
   * values stay distinct. A duplicated literal would therefore surface as a compile error in any
   * such switch rather than as a wrong branch at run time.
   */
  public static final int abc_btn_borderless_material = 2131230764;

  /**
   * An int like this is what Android calls such as Context.getDrawable, Resources.getDrawable and
   * ImageView.setImageResource take. Resources.getDrawable throws Resources.NotFoundException when
   * no packaged drawable matches the int. If a hand-typed number is used in place of the named
   * constant, a mistake in it shows up only at run time, not at compile time.
   */
  public static final int abc_btn_check_material = 2131230765;

  public static final int abc_btn_check_material_anim = 2131230766;

  /**
   * The _000 and _015 in these two names are not offsets. Their values, 2131230767 and 2131230768,
   * differ by one, not by 15, so no frame number can be worked out from a suffix. The same holds
   * for the _00001 and _00012 pair further down, which sits at 2131230775 and 2131230776.
   */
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

  /**
   * Compare these values with == while they are plain ints. Putting them into a collection such as
   * List<Integer> boxes each one, and by default Integer.valueOf caches only -128 to 127. Two
   * boxed copies of 2131230782 can therefore be different objects, so boxed copies must be
   * compared with equals, not ==.
   */
  public static final int abc_edit_text_material = 2131230782;

  public static final int abc_ic_ab_back_material = 2131230783;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230784;

  public static final int abc_ic_clear_material = 2131230785;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230786;

  public static final int abc_ic_go_search_api_material = 2131230787;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230788;

  /**
   * These ints sit close to Integer.MAX_VALUE, which is 2147483647. Above the highest value here,
   * 2131232410, the headroom is 2147483647 − 2131232410 = 16251237. Arithmetic that adds more than
   * that to any constant wraps silently to a negative int instead of failing.
   */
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

  /**
   * Every value in the file is positive, from 2131230762 up. A 0 or any negative int therefore
   * never equals a constant here, which is what lets such a value stand for "no drawable" without
   * clashing with a real one.
   */
  public static final int abc_list_pressed_holo_light = 2131230809;

  public static final int abc_list_selector_background_transition_holo_dark = 2131230810;

  public static final int abc_list_selector_background_transition_holo_light = 2131230811;

  public static final int abc_list_selector_disabled_holo_dark = 2131230812;

  public static final int abc_list_selector_disabled_holo_light = 2131230813;

  public static final int abc_list_selector_holo_dark = 2131230814;

  public static final int abc_list_selector_holo_light = 2131230815;

  /**
   * A static final field cannot be reassigned, not even by code inside this class. The mapping
   * from each name to its value is therefore fixed for as long as the program runs.
   */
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

  /**
   * Because every read is inlined at compile time, reading this or any other constant from another
   * class does not trigger initialization of R$drawable. That follows from the Java rule for
   * constant variables, not from anything this class does.
   */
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
   * abc_vector_test, at 2131230847, is followed directly by account_coupon_list_item_pressed_bg at
   * 2131230848. The unbroken +1 run that starts at the top of the file continues across this
   * change of prefix, and it carries on through 108 constants up to 2131230869.
   */
  public static final int abc_vector_test = 2131230847;

  public static final int account_coupon_list_item_pressed_bg = 2131230848;

  /**
   * These four values follow name order character by character, not the numeric order of the
   * suffix. ai_u_bottom_say is 2131230849, say1 is 2131230850, say11 is 2131230851 and say2 is
   * 2131230852. So say1 plus one gives say11, not say2.
   */
  public static final int ai_u_bottom_say = 2131230849;

  public static final int ai_u_bottom_say1 = 2131230850;

  public static final int ai_u_bottom_say11 = 2131230851;

  public static final int ai_u_bottom_say2 = 2131230852;

  public static final int ai_u_writing_brush = 2131230853;

  public static final int ai_u_writing_brush_send = 2131230854;

  public static final int aiu_banner = 2131230855;

  public static final int aiu_left_scroll_bg = 2131230856;

  public static final int aiu_left_star_off = 2131230857;

  public static final int aiu_left_star_on = 2131230858;

  public static final int aiu_line_scroll_new_view_guide = 2131230859;

  public static final int aiu_person_count_shape = 2131230860;

  public static final int anim_aiu_line_scroll_collapse = 2131230861;

  public static final int anim_aiu_line_scroll_new_bottom_up = 2131230862;

  public static final int anylayer_common_bg = 2131230863;

  public static final int anylayer_common_bg_press_white = 2131230864;

  public static final int anylayer_common_loading_rect = 2131230865;

  public static final int anylayer_toast_bg = 2131230866;

  public static final int audio_notification_logo = 2131230867;

  public static final int audio_notification_logo1 = 2131230868;

  /**
   * This is the last value of the opening unbroken run. The next constant is 2131230875, so no
   * constant here holds any of the five numbers 2131230870 through 2131230874.
   */
  public static final int audio_seekbar_progress_drawable = 2131230869;

  public static final int avd_hide_password = 2131230875;

  public static final int avd_show_password = 2131230876;

  public static final int banner_bg = 2131230877;

  public static final int banner_ind_check = 2131230878;

  public static final int banner_ind_selector = 2131230879;

  public static final int banner_ind_uncheck = 2131230880;

  public static final int base_dialog_close = 2131230881;

  /**
   * After base_dialog_close at 2131230881 the values jump to 2131230884. Neither 2131230882 nor
   * 2131230883 has a name in this class, so stepping from the previous value would reach a number
   * with no constant; use the named field.
   */
  public static final int bg_aiu_class_exercise = 2131230884;

  public static final int bg_aiu_class_exercise_cloud = 2131230885;

  public static final int bg_aiu_class_exercise_title1 = 2131230886;

  public static final int bg_aiu_study_bg = 2131230887;

  public static final int bg_aiu_tree_right = 2131230888;

  public static final int bg_answer_btn = 2131230889;

  public static final int bg_answer_correct = 2131230890;

  public static final int bg_answer_error = 2131230891;

  public static final int bg_audio_big_image = 2131230892;

  public static final int bg_audio_indicator_checked = 2131230893;

  public static final int bg_audio_indicator_unchecked = 2131230894;

  public static final int bg_audio_play_bottom = 2131230895;

  public static final int bg_audio_play_mine = 2131230896;

  public static final int bg_audio_play_record_mic = 2131230897;

  public static final int bg_audio_uploading_progressbar = 2131230898;

  public static final int bg_btn_se = 2131230899;

  public static final int bg_btn_un = 2131230900;

  /**
   * Four numbers are skipped between bg_btn_un at 2131230900 and bg_class_ex_option at 2131230905:
   * 2131230901 through 2131230904 have no constant here.
   */
  public static final int bg_class_ex_option = 2131230905;

  public static final int bg_class_ex_option_un = 2131230906;

  /**
   * 2131230907 has no constant here, so bg_class_ex_option_un and bg_common_button_round are two
   * apart rather than one.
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

  public static final int bg_common_white_6 = 2131230917;

  public static final int bg_common_white_9_lucency = 2131230918;

  public static final int bg_common_yellow_10 = 2131230919;

  /**
   * This is a gap of eight. Nothing in this class holds 2131230920 through 2131230927, and
   * bg_common_yellow_10 at 2131230919 is the value just before it.
   */
  public static final int bg_dialog_audio_exit_left = 2131230928;

  public static final int bg_dialog_audio_exit_right = 2131230929;

  /**
   * bg_dialog_norrevan, at 2131230931, and bg_dialog_norrevan_landscape, at 2131230932, are
   * separate constants. Nothing in this class ties one to the other, so whichever code loads one
   * of them decides which it wants.
   */
  public static final int bg_dialog_k_player = 2131230930;

  public static final int bg_dialog_norrevan = 2131230931;

  public static final int bg_dialog_norrevan_landscape = 2131230932;

  /**
   * 2131230933 is skipped here. Further on, 2131230938 through 2131230942, 2131230947 and
   * 2131230949 are skipped as well.
   */
  public static final int bg_digital_name_math = 2131230934;

  public static final int bg_drag_a = 2131230935;

  public static final int bg_drag_q = 2131230936;

  public static final int bg_edit_guangbiao = 2131230937;

  public static final int bg_go_bg = 2131230943;

  public static final int bg_go_board = 2131230944;

  public static final int bg_go_txt1 = 2131230945;

  public static final int bg_go_txt2 = 2131230946;

  public static final int bg_header_back = 2131230948;

  public static final int bg_image_big = 2131230950;

  public static final int bg_image_small = 2131230951;

  public static final int bg_k_float_301 = 2131230958;

  /**
   * This is one of the widest jumps in the file, from 2131230958 to 2131230991. That leaves 32
   * numbers, 2131230959 through 2131230990, without a name in this class.
   */
  public static final int bg_playing_status = 2131230991;

  public static final int bg_question = 2131230994;

  public static final int bg_red_dot = 2131231001;

  public static final int bg_save_image_normal = 2131231006;

  public static final int bg_save_image_pressed = 2131231007;

  public static final int bg_save_image_selector = 2131231008;

  public static final int bg_speech_txt = 2131231011;

  public static final int bg_speech_txt_shadow = 2131231012;

  /**
   * A run of 18 numbers, 2131231013 through 2131231030, is skipped between bg_speech_txt_shadow
   * and bg_throw_screen_choose.
   */
  public static final int bg_throw_screen_choose = 2131231031;

  public static final int bg_throw_screen_exit = 2131231032;

  public static final int big_note_bg = 2131231037;

  public static final int bind_wx_logo = 2131231038;

  public static final int bind_wx_point = 2131231039;

  public static final int bottom_ope_text_bg = 2131231040;

  public static final int bottom_small = 2131231041;

  public static final int bottom_view_bg = 2131231042;

  public static final int bottom_whole = 2131231043;

  public static final int btn_bg_uq100 = 2131231044;

  public static final int btn_checkbox_checked_mtrl = 2131231045;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231046;

  public static final int btn_checkbox_unchecked_mtrl = 2131231047;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231048;

  public static final int btn_radio_off_mtrl = 2131231049;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131231050;

  public static final int btn_radio_on_mtrl = 2131231051;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131231052;

  public static final int busi_digital_bg_name_math = 2131231053;

  public static final int busi_digital_bg_preview = 2131231054;

  public static final int busi_digital_dialog_permission_left = 2131231055;

  public static final int busi_digital_dialog_permission_right = 2131231056;

  public static final int busi_digital_icon_camera_error = 2131231057;

  public static final int busi_digital_icon_camera_loading = 2131231058;

  /**
   * busi_digital_icon_mic_digital_0 through _4 hold 2131231059 to 2131231063, one apart. _off
   * follows at 2131231064 because the letter o sorts after the digits. Reaching level n as the _0
   * value plus n relies on that adjacency, and nothing in this class enforces it.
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

  public static final int button_checked = 2131231068;

  public static final int button_unchecked = 2131231069;

  public static final int card_text_bg = 2131231070;

  public static final int center_control_view_bg = 2131231071;

  public static final int center_control_view_bg3 = 2131231072;

  public static final int center_error_btn_bg = 2131231073;

  /**
   * Values 2131231074 through 2131231079 are skipped before this constant, and 2131231081 is
   * skipped after it. As a result, ci_drawable_default_video and ci_drawable_select_video are two
   * apart, not one.
   */
  public static final int ci_drawable_default_video = 2131231080;

  public static final int ci_drawable_select_video = 2131231082;

  public static final int coupon_list_item_pressed_bg = 2131231084;

  public static final int course_progress = 2131231085;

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

  public static final int demo_bg_blue = 2131231115;

  public static final int demo_bg_yellow = 2131231116;

  public static final int demo_ic_close = 2131231117;

  public static final int demo_ic_right = 2131231118;

  public static final int design_fab_background = 2131231119;

  public static final int design_ic_visibility = 2131231120;

  public static final int design_ic_visibility_off = 2131231121;

  public static final int design_password_eye = 2131231122;

  public static final int design_snackbar_background = 2131231123;

  /**
   * Eight numbers, 2131231124 through 2131231131, have no constant here. dialog_agreement_select
   * starts again at 2131231132.
   */
  public static final int dialog_agreement_select = 2131231132;

  public static final int dialog_agreement_unselect = 2131231133;

  public static final int digital_preview_bg = 2131231134;

  /**
   * 2131231135 through 2131231139 are skipped between digital_preview_bg at 2131231134 and this
   * constant at 2131231140.
   */
  public static final int drawable_common_one_key_login = 2131231140;

  public static final int ds_animation_voice_play = 2131231141;

  public static final int ds_bg_answer_choose = 2131231142;

  public static final int ds_bg_answer_un_enable_submit = 2131231143;

  public static final int ds_bg_answer_unchoose = 2131231144;

  public static final int ds_bg_bottom_controller_layout = 2131231145;

  public static final int ds_bg_btn_voice_reading = 2131231146;

  public static final int ds_bg_classroom_live_magic_list = 2131231147;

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

  /**
   * The three ds_bg_ono_by_digital values show how digits and underscores order. The plain name is
   * 2131231173, digital2 is 2131231174 and digital_preview is 2131231175, because the character 2
   * sorts before the underscore.
   */
  public static final int ds_bg_ono_by_digital = 2131231173;

  public static final int ds_bg_ono_by_digital2 = 2131231174;

  public static final int ds_bg_ono_by_digital_preview = 2131231175;

  public static final int ds_bg_pk_top_ranking = 2131231176;

  public static final int ds_bg_pk_volume_change = 2131231177;

  public static final int ds_bg_pk_words = 2131231178;

  public static final int ds_bg_quote_white_6 = 2131231179;

  public static final int ds_bg_raise_hand_clicked = 2131231180;

  public static final int ds_bg_raise_hand_unclick = 2131231181;

  public static final int ds_bg_rank_left_btn_unselect = 2131231182;

  public static final int ds_bg_rank_right_btn_unselect = 2131231183;

  public static final int ds_bg_ranking_self = 2131231184;

  public static final int ds_bg_recyclerview_seat_reward = 2131231185;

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

  public static final int ds_bg_start_progress_holder = 2131231206;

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

  public static final int ds_ic_voice_play_1 = 2131231235;

  public static final int ds_ic_voice_play_2 = 2131231236;

  public static final int ds_ic_voice_play_3 = 2131231237;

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

  public static final int ds_icon_magic_icon_rank_1 = 2131231276;

  public static final int ds_icon_magic_icon_rank_2 = 2131231277;

  public static final int ds_icon_magic_icon_rank_3 = 2131231278;

  public static final int ds_icon_math_video_connect = 2131231279;

  public static final int ds_icon_message_bubble_jiantou = 2131231280;

  public static final int ds_icon_message_im_bg = 2131231281;

  /**
   * This set has the same shape as the busi_digital_ set: 2131231282 to 2131231286 for levels 0 to
   * 4, with _off at 2131231287. The two sets share no values, so a level index only lands on the
   * intended drawable when it is applied to the matching base.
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

  public static final int ds_icon_mic_voice_1 = 2131231291;

  public static final int ds_icon_mic_voice_2 = 2131231292;

  public static final int ds_icon_mic_voice_3 = 2131231293;

  /**
   * ds_icon_number_0 through _9 run contiguously from 2131231294 to 2131231303. For a digit d from
   * 0 to 9, the _0 value plus d equals the matching constant; for example, 2131231294 + 7 =
   * 2131231301, which is ds_icon_number_7. ds_icon_number_dian follows at 2131231304. Such
   * arithmetic holds only while these eleven values stay adjacent, so the named fields remain the
   * dependable way to refer to each.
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

  public static final int ds_icon_stage_camera_disable = 2131231335;

  public static final int ds_icon_stage_camera_off = 2131231336;

  public static final int ds_icon_stage_camera_on = 2131231337;

  public static final int ds_icon_stage_mic_disable = 2131231338;

  public static final int ds_icon_stage_mic_off = 2131231339;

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

  /**
   * ds_icon_voice_like is 2131231355, and the numbered frames follow name order, not number order.
   * _1 is 2131231356, _10 is 2131231357 and _2 is 2131231358, up to _9 at 2131231365. Adding an
   * offset to the _1 value therefore reaches the wrong frame: 2131231356 + 1 is _10, not _2.
   */
  public static final int ds_icon_voice_like = 2131231355;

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

  /**
   * ds_mic_anim (2131231389) and ds_mic_video_speech_anim (2131231390) are adjacent only because
   * no other ds_mic name sorts between them. Nothing here makes either one derivable from the
   * other.
   */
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

  /**
   * Subtracting the lowest value, 2131230762, maps every constant into the range 0 to 1648; this
   * one, 2131231409, maps to 647. A lookup table indexed that way would need 1649 slots, and many
   * of them would match no constant here.
   */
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
   * Each base name sorts before its _f variants. ds_uikit_chatfrom_voice_playing is 2131231452,
   * with f1 to f3 at 2131231453 to 2131231455. The chatto set repeats the pattern at 2131231456 to
   * 2131231459.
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

  public static final int ds_web_progressbar_bg = 2131231466;

  /**
   * 2131231467 and 2131231468 have no constant here. full_scree_pause comes three above
   * ds_web_progressbar_bg at 2131231466.
   */
  public static final int full_scree_pause = 2131231469;

  public static final int full_scree_play = 2131231470;

  public static final int gif_play_record_big = 2131231471;

  public static final int gif_play_record_small = 2131231472;

  public static final int gif_speech_finger = 2131231473;

  public static final int gif_trumpet = 2131231474;

  public static final int guide_mine1 = 2131231475;

  public static final int guide_mine2 = 2131231476;

  public static final int guide_mine3 = 2131231477;

  public static final int guide_mine4 = 2131231478;

  public static final int guide_throw_screen_button = 2131231479;

  public static final int guide_throw_screen_gesture = 2131231480;

  public static final int guide_throw_screen_icon = 2131231481;

  public static final int heart = 2131231482;

  /**
   * Four numbers, 2131231483 through 2131231486, are skipped between heart and ic_ai_msg_bg.
   */
  public static final int ic_ai_msg_bg = 2131231487;

  public static final int ic_ai_scorll = 2131231488;

  public static final int ic_arrow_back_black_24 = 2131231494;

  public static final int ic_arrow_drop_down_white_24dp = 2131231496;

  public static final int ic_arrow_more = 2131231497;

  public static final int ic_baseline_chevron_right_24 = 2131231503;

  public static final int ic_baseline_keyboard_arrow_right_18 = 2131231505;

  public static final int ic_bg_dialog = 2131231507;

  public static final int ic_brightness = 2131231508;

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

  public static final int ic_launcher = 2131231546;

  public static final int ic_launcher_background = 2131231547;

  public static final int ic_launcher_foreground = 2131231548;

  /**
   * Each lock icon comes as a triple ordered plain, then 1, then _u. ic_lock_close is 2131231549,
   * close1 is 2131231550 and close_u is 2131231551. The open triple follows at 2131231552 to
   * 2131231554. The digit 1 sorts before the underscore, which is why the _u form comes last.
   */
  public static final int ic_lock_close = 2131231549;

  public static final int ic_lock_close1 = 2131231550;

  public static final int ic_lock_close_u = 2131231551;

  public static final int ic_lock_open = 2131231552;

  public static final int ic_lock_open1 = 2131231553;

  public static final int ic_lock_open_u = 2131231554;

  public static final int ic_m3_chip_check = 2131231555;

  public static final int ic_m3_chip_checked_circle = 2131231556;

  public static final int ic_m3_chip_close = 2131231557;

  /**
   * Thirteen numbers, 2131231558 through 2131231570, are skipped between ic_m3_chip_close and
   * ic_mtrl_checked_circle.
   */
  public static final int ic_mtrl_checked_circle = 2131231571;

  public static final int ic_mtrl_chip_checked_black = 2131231572;

  public static final int ic_mtrl_chip_checked_circle = 2131231573;

  public static final int ic_mtrl_chip_close_circle = 2131231574;

  public static final int ic_nav_top_tv = 2131231576;

  public static final int ic_nav_top_tv_u = 2131231577;

  public static final int ic_nav_top_tv_u_player = 2131231578;

  public static final int ic_photo_camera_white_24dp = 2131231579;

  public static final int ic_play_circle_outline_white_48dp = 2131231580;

  public static final int ic_preview_radio_off = 2131231581;

  public static final int ic_preview_radio_on = 2131231582;

  public static final int ic_search_black_24 = 2131231587;

  /**
   * Here value order and name order part ways. ic_teacher_coming, at 2131231596, comes before
   * ic_norrevan_close, at 2131231597, even though t sorts after n. Look a value up by its field,
   * not by guessing from its alphabetical neighbours.
   */
  public static final int ic_teacher_coming = 2131231596;

  public static final int ic_norrevan_close = 2131231597;

  public static final int ic_norrevan_loading = 2131231598;

  public static final int ic_norrevan_more = 2131231599;

  public static final int ic_norrevan_newstv = 2131231600;

  public static final int ic_norrevan_switch = 2131231601;

  public static final int ic_norrevan_wifi = 2131231602;

  public static final int ic_throwscreening_back = 2131231603;

  public static final int ic_throwscreening_bg = 2131231604;

  public static final int ic_training_account_bg = 2131231605;

  public static final int ic_video_loading_bar = 2131231606;

  public static final int ic_voice = 2131231607;

  public static final int ico_share = 2131231608;

  public static final int icon1 = 2131231609;

  public static final int icon2 = 2131231610;

  public static final int icon3 = 2131231611;

  public static final int icon4 = 2131231612;

  public static final int icon5 = 2131231613;

  public static final int icon_ai_msg_ai_head = 2131231615;

  public static final int icon_ai_msg_class_exercise_option_fault = 2131231616;

  public static final int icon_ai_msg_class_exercise_option_right = 2131231617;

  public static final int icon_ai_msg_like_select = 2131231618;

  public static final int icon_ai_msg_like_unselect = 2131231619;

  public static final int icon_ai_msg_remind_continue = 2131231620;

  public static final int icon_ai_msg_remind_over = 2131231621;

  public static final int icon_ai_msg_remind_replay = 2131231622;

  public static final int icon_ai_msg_replay_self_bg = 2131231623;

  public static final int icon_ai_msg_replay_self_bg1 = 2131231624;

  public static final int icon_ai_msg_replay_teacher_bg = 2131231625;

  public static final int icon_ai_msg_replay_teacher_bg1 = 2131231626;

  public static final int icon_ai_msg_self_head = 2131231627;

  public static final int icon_aiu_input_class_exercise_bg = 2131231628;

  public static final int icon_arraw_buttom = 2131231630;

  public static final int icon_audio_bg_left = 2131231631;

  public static final int icon_audio_bg_right = 2131231632;

  public static final int icon_audio_big = 2131231633;

  public static final int icon_audio_mine_disable = 2131231637;

  public static final int icon_audio_mine_enable = 2131231638;

  public static final int icon_audio_mine_progress_bg = 2131231639;

  public static final int icon_audio_pause = 2131231640;

  public static final int icon_audio_play = 2131231641;

  public static final int icon_audio_play_disable = 2131231642;

  public static final int icon_audio_record_continue = 2131231643;

  public static final int icon_audio_record_finish = 2131231644;

  public static final int icon_audio_record_ing = 2131231645;

  public static final int icon_audio_record_mic = 2131231646;

  public static final int icon_audio_record_mic_disable = 2131231647;

  public static final int icon_audio_record_seekbar = 2131231648;

  public static final int icon_audio_record_stop = 2131231649;

  public static final int icon_avatar = 2131231650;

  public static final int icon_back = 2131231651;

  public static final int icon_back_black = 2131231652;

  public static final int icon_back_k = 2131231653;

  public static final int icon_camera_error = 2131231658;

  public static final int icon_camera_loading = 2131231659;

  public static final int icon_card5_arrow = 2131231660;

  public static final int icon_card_5_tips = 2131231661;

  public static final int icon_card_mode7_album = 2131231662;

  public static final int icon_choice_question_correct = 2131231663;

  public static final int icon_choice_question_error = 2131231664;

  public static final int icon_close_dialog = 2131231666;

  public static final int icon_delete = 2131231674;

  /**
   * icon_ixnoria_training_guide1_card, at 2131231685, is also out of name order. It sits between
   * icon_delete (2131231674) and icon_dialog_k_finish_course_1 (2131231691). The numbers
   * 2131231675 to 2131231684 and 2131231687 to 2131231690 have no name here.
   */
  public static final int icon_ixnoria_training_guide1_card = 2131231685;

  public static final int icon_ixnoria_training_guide1_gesture = 2131231686;

  public static final int icon_dialog_k_finish_course_1 = 2131231691;

  public static final int icon_dialog_k_finish_course_2 = 2131231692;

  public static final int icon_dialog_k_finish_course_bg = 2131231693;

  public static final int icon_dialog_k_finish_course_lian = 2131231694;

  public static final int icon_dialog_k_finish_course_tab_bg = 2131231695;

  public static final int icon_dialog_k_finish_course_title_bg = 2131231696;

  public static final int icon_dialog_k_finish_course_title_txt = 2131231697;

  public static final int icon_dialog_k_finish_course_voice_bg = 2131231698;

  public static final int icon_dialog_k_finish_course_voice_tab = 2131231699;

  public static final int icon_dialog_k_learning_report_bg = 2131231700;

  public static final int icon_dialog_k_shou = 2131231701;

  public static final int icon_drop_error = 2131231710;

  public static final int icon_fb_speaker = 2131231716;

  public static final int icon_finger = 2131231717;

  public static final int icon_go_black = 2131231719;

  public static final int icon_go_black_add = 2131231720;

  public static final int icon_go_last = 2131231721;

  public static final int icon_go_login = 2131231722;

  public static final int icon_go_white = 2131231723;

  public static final int icon_go_white_add = 2131231724;

  public static final int icon_hot_grid_guide = 2131231726;

  public static final int icon_hot_grid_guide_finger = 2131231727;

  public static final int icon_interactive_nav_lock = 2131231729;

  public static final int icon_interactive_nav_playing = 2131231730;

  public static final int icon_interactive_nav_unlock = 2131231731;

  public static final int icon_k_view_page_left = 2131231733;

  public static final int icon_k_view_page_right = 2131231734;

  public static final int icon_loading_error = 2131231737;

  public static final int icon_lrc_play_btn = 2131231738;

  public static final int icon_lrc_play_music = 2131231739;

  public static final int icon_m_iv_slide_guide1 = 2131231740;

  public static final int icon_m_iv_slide_guide_bg1 = 2131231741;

  public static final int icon_math_video_connect = 2131231742;

  public static final int icon_mic = 2131231743;

  public static final int icon_mic_digital_0 = 2131231744;

  public static final int icon_mic_digital_1 = 2131231745;

  public static final int icon_mic_digital_2 = 2131231746;

  public static final int icon_mic_digital_3 = 2131231747;

  public static final int icon_mic_digital_4 = 2131231748;

  public static final int icon_mic_digital_off = 2131231749;

  public static final int icon_mic_speech = 2131231750;

  public static final int icon_mic_speech_gray = 2131231751;

  public static final int icon_mic_speech_trans = 2131231752;

  public static final int icon_micing = 2131231753;

  public static final int icon_mine_avatar = 2131231755;

  /**
   * Twenty-two numbers, 2131231756 through 2131231777, are skipped before this constant.
   * icon_mine_v1 is 2131231778 and icon_mine_v11 is 2131231779, so the one-digit and two-digit
   * names end up adjacent.
   */
  public static final int icon_mine_v1 = 2131231778;

  public static final int icon_mine_v11 = 2131231779;

  public static final int icon_music_off = 2131231784;

  public static final int icon_music_on = 2131231785;

  public static final int icon_node = 2131231800;

  public static final int icon_node_complete = 2131231801;

  public static final int icon_node_curr = 2131231802;

  public static final int icon_oval_back = 2131231812;

  public static final int icon_permissionx_btn = 2131231813;

  public static final int icon_permissionx_top = 2131231814;

  public static final int icon_picture_book_auto = 2131231815;

  public static final int icon_picture_book_finger = 2131231816;

  public static final int icon_picture_book_first_guide = 2131231817;

  public static final int icon_picture_book_pause = 2131231818;

  public static final int icon_picture_book_play = 2131231819;

  public static final int icon_picture_book_speak = 2131231820;

  public static final int icon_picture_book_speak_dynamic = 2131231821;

  public static final int icon_picture_book_speak_left_right = 2131231822;

  public static final int icon_play = 2131231824;

  public static final int icon_play_gray = 2131231825;

  public static final int icon_play_record_big = 2131231826;

  public static final int icon_qr_code_occlusion1 = 2131231827;

  public static final int icon_question_102_item_bg = 2131231828;

  public static final int icon_question_102_trumpet = 2131231829;

  public static final int icon_question_back = 2131231830;

  public static final int icon_re_record = 2131231831;

  public static final int icon_re_record2 = 2131231832;

  public static final int icon_shopping_card = 2131231835;

  public static final int icon_shopping_card_goods_close = 2131231836;

  public static final int icon_shopping_pic_close = 2131231837;

  public static final int icon_speaker = 2131231838;

  public static final int icon_speech_next = 2131231839;

  public static final int icon_speech_next_big = 2131231840;

  public static final int icon_speech_next_gray = 2131231841;

  public static final int icon_speech_recording = 2131231842;

  public static final int icon_speech_recording_trans = 2131231843;

  public static final int icon_speech_skip = 2131231844;

  /**
   * This is the widest jump in the file. The previous constant is 2131231844 and this one is
   * 2131231905, so the 60 numbers 2131231845 through 2131231904 have no name in this class.
   */
  public static final int icon_talk_progress = 2131231905;

  public static final int icon_talk_progress_bottom = 2131231906;

  /**
   * Seventeen numbers, 2131231907 through 2131231923, are skipped after icon_talk_progress_bottom.
   * Another thirteen, 2131231925 through 2131231937, are skipped before icon_uq_correct.
   */
  public static final int icon_unread_num = 2131231924;

  public static final int icon_uq_correct = 2131231938;

  public static final int icon_uq_error = 2131231939;

  public static final int icon_validate_code_web_error_title = 2131231940;

  public static final int icon_video_connect = 2131231941;

  public static final int icon_view_k_tv = 2131231947;

  public static final int icon_web_horizontal_back = 2131231949;

  public static final int icon_wq_drop_disable = 2131231951;

  public static final int icon_wq_drop_enable = 2131231952;

  public static final int icon_wq_question_back = 2131231953;

  public static final int icon_wq_radio_bg = 2131231954;

  public static final int icon_wq_radio_item = 2131231955;

  public static final int icon_wq_radio_left = 2131231956;

  public static final int icon_wq_tip_bg = 2131231957;

  public static final int img1_drag = 2131231958;

  public static final int img2_drag = 2131231959;

  public static final int img_back_top = 2131231960;

  public static final int img_go_correct = 2131231961;

  public static final int img_go_wrong = 2131231962;

  public static final int img_type800 = 2131231963;

  public static final int img_video_bg = 2131231964;

  public static final int jpush_btn_blue_bg = 2131231965;

  public static final int jpush_btn_grey_bg = 2131231966;

  public static final int jpush_cancel_btn_bg = 2131231967;

  public static final int jpush_close = 2131231968;

  public static final int jpush_ic_richpush_actionbar_back = 2131231969;

  public static final int jpush_ic_richpush_actionbar_divider = 2131231970;

  public static final int jpush_interstitial_bg = 2131231971;

  public static final int jpush_richpush_btn_selector = 2131231972;

  public static final int jpush_richpush_progressbar = 2131231973;

  public static final int line_radio_button_selector = 2131231974;

  public static final int list_item_pressed_bg = 2131231975;

  public static final int live_drawable_toast_bg = 2131231976;

  public static final int live_end = 2131231977;

  public static final int live_error = 2131231978;

  public static final int live_net_error = 2131231979;

  public static final int live_not_start = 2131231980;

  public static final int live_transcoding = 2131231981;

  public static final int loading_bg = 2131231982;

  public static final int loading_logo = 2131231983;

  public static final int lock_bg = 2131231984;

  public static final int login_bg = 2131231985;

  public static final int login_bg_ctc = 2131231986;

  public static final int login_bg_gray = 2131231987;

  public static final int login_icon_arrow = 2131231988;

  public static final int login_icon_eye_close = 2131231989;

  public static final int login_icon_eye_open = 2131231990;

  public static final int login_icon_set_pwd_tip = 2131231991;

  public static final int login_logo_icon = 2131231992;

  public static final int login_wx_logo = 2131231993;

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

  public static final int mid_note_bg = 2131232017;

  public static final int mine_gudie_relay_shape = 2131232018;

  public static final int mine_gudie_text_shape = 2131232019;

  public static final int mine_guide_circlre = 2131232020;

  public static final int mine_guide_equity_box_main = 2131232021;

  public static final int mine_guide_horn = 2131232022;

  public static final int mine_guide_line = 2131232023;

  /**
   * 2131232024 through 2131232026 have no constant here. The mtrl_ names begin three numbers above
   * mine_guide_line at 2131232023.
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
   * mtrl_switch_thumb and its nine variants take ten consecutive values, 2131232051 to 2131232060,
   * in name order. A variant inserted or removed anywhere in this block would shift the neighbours
   * of every name after it, so only the field names stay stable.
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

  public static final int new_account_list_item_pressed_bg = 2131232066;

  public static final int next_music = 2131232067;

  public static final int normal_dialog_bg = 2131232068;

  public static final int normal_dialog_bg_normal = 2131232069;

  public static final int normal_dialog_bg_press = 2131232070;

  public static final int note_bg = 2131232071;

  public static final int note_btn = 2131232072;

  public static final int note_cancel = 2131232073;

  public static final int note_circle_default = 2131232074;

  public static final int note_circle_select = 2131232075;

  public static final int note_confirm = 2131232076;

  public static final int note_pager_bg_shape = 2131232077;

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

  public static final int oauth_anim_loading_dialog = 2131232090;

  public static final int oauth_cursor = 2131232091;

  public static final int oauth_loading_bg = 2131232092;

  public static final int online_person = 2131232093;

  /**
   * The digit groups in these p_ names are just part of each identifier. Forty constants run from
   * 2131232094 to 2131232133 with no gap, in name order, so no int can be parsed out of a name.
   */
  public static final int p_01_00_12_00_19 = 2131232094;

  public static final int p_01_00_19_00_30 = 2131232095;

  public static final int p_01_00_30_00_37 = 2131232096;

  public static final int p_01_00_37_00_44 = 2131232097;

  public static final int p_01_00_44_00_50 = 2131232098;

  public static final int p_01_00_50_01_01 = 2131232099;

  public static final int p_01_01_01_01_10 = 2131232100;

  public static final int p_01_01_10_01_24 = 2131232101;

  public static final int p_02_00_00_00_39 = 2131232102;

  public static final int p_04_00_00_00_02 = 2131232103;

  public static final int p_04_00_02_00_07 = 2131232104;

  public static final int p_04_00_07_00_41 = 2131232105;

  public static final int p_04_00_41_01_43 = 2131232106;

  public static final int p_06_00_51_01_38 = 2131232107;

  public static final int p_dan_01_19_29 = 2131232108;

  public static final int p_dan_01_30_36 = 2131232109;

  public static final int p_dan_01_37_44 = 2131232110;

  public static final int p_dan_01_50_60 = 2131232111;

  public static final int p_dan_01_61_84 = 2131232112;

  public static final int p_dan_03_142_147 = 2131232113;

  public static final int p_dan_luobinwang_30_49 = 2131232114;

  public static final int p_dan_luzhaolin_00_26 = 2131232115;

  public static final int p_list_01_00_14 = 2131232116;

  public static final int p_list_01_15_84 = 2131232117;

  public static final int p_list_02_00_26 = 2131232118;

  public static final int p_list_02_27_39 = 2131232119;

  public static final int p_list_03_00_03 = 2131232120;

  public static final int p_list_04_00_03 = 2131232121;

  public static final int p_list_04_21_103 = 2131232122;

  public static final int p_list_07_01 = 2131232123;

  public static final int p_list_07_02 = 2131232124;

  public static final int p_list_07_03 = 2131232125;

  public static final int p_list_07_04 = 2131232126;

  public static final int p_list_07_05 = 2131232127;

  public static final int p_list_07_06 = 2131232128;

  public static final int p_list_07_07 = 2131232129;

  public static final int p_list_07_08 = 2131232130;

  public static final int p_list_question_1 = 2131232131;

  public static final int p_list_question_2 = 2131232132;

  public static final int p_list_question_2_pre = 2131232133;

  /**
   * 2131232134 through 2131232136 are skipped between p_list_question_2_pre and
   * permissionx_default_dialog_bg.
   */
  public static final int permissionx_default_dialog_bg = 2131232137;

  public static final int permissionx_ic_alert = 2131232138;

  public static final int permissionx_ic_location = 2131232139;

  public static final int permissionx_ic_setting = 2131232140;

  public static final int permissionx_ic_storage = 2131232141;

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

  public static final int point_black = 2131232157;

  public static final int point_white = 2131232158;

  public static final int positive_button_bg = 2131232159;

  public static final int pre_music = 2131232160;

  public static final int progress_bar_bg = 2131232161;

  public static final int pull_arrow = 2131232165;

  public static final int qrcode_dialog_bg = 2131232166;

  public static final int refresh_success = 2131232167;

  public static final int rich_oauth_root_bg = 2131232168;

  public static final int save_image_dialog_shape = 2131232169;

  public static final int scroll_line_bg = 2131232170;

  public static final int scroll_line_bg_new = 2131232171;

  /**
   * This run shows the same character ordering again. scroll_line_bg_new is 2131232171, new1 is
   * 2131232172, new12 is 2131232173 and new_bottom is 2131232174, because the digit 1 sorts before
   * the underscore.
   */
  public static final int scroll_line_bg_new1 = 2131232172;

  public static final int scroll_line_bg_new12 = 2131232173;

  public static final int scroll_line_bg_new_bottom = 2131232174;

  public static final int scroll_line_close = 2131232175;

  public static final int scroll_line_open = 2131232176;

  public static final int seekbar_bg = 2131232177;

  public static final int seekbar_progress_drawable = 2131232178;

  public static final int select_btn_bg200 = 2131232181;

  public static final int select_picture_book_play_status = 2131232182;

  public static final int select_play_or_pause = 2131232183;

  public static final int select_play_or_pause_u = 2131232184;

  public static final int select_text_c1c1c1_fff = 2131232186;

  public static final int selector_button_ctc = 2131232187;

  public static final int selector_button_cucc = 2131232188;

  public static final int selector_code_text_color = 2131232191;

  public static final int selector_common_button = 2131232192;

  public static final int selector_common_round_button = 2131232193;

  public static final int selector_dialog_agreement = 2131232195;

  public static final int selector_eye = 2131232196;

  public static final int selector_login_button = 2131232197;

  public static final int selector_login_button_no = 2131232198;

  public static final int selector_music = 2131232199;

  public static final int selector_picture_book_auto_play = 2131232203;

  public static final int selector_wq_drop = 2131232205;

  public static final int shape_ai_msg_32d1a8_90 = 2131232207;

  public static final int shape_ai_msg_80ffd8b7_90 = 2131232208;

  public static final int shape_ai_msg_ffe6d4_3 = 2131232209;

  public static final int shape_ai_msg_head_gif_bg = 2131232210;

  public static final int shape_ai_msg_option_select = 2131232211;

  public static final int shape_ai_msg_option_unselect = 2131232212;

  public static final int shape_ai_msg_white_8 = 2131232213;

  public static final int shape_ai_msg_white_8_70 = 2131232214;

  public static final int shape_auth_btn_bg = 2131232216;

  public static final int shape_auth_login_other_mobile = 2131232217;

  public static final int shape_bg_with_corner = 2131232219;

  public static final int shape_border_aiu_person_head = 2131232220;

  public static final int shape_brightness_voice_bg = 2131232221;

  public static final int shape_class_exercise_option_default = 2131232222;

  public static final int shape_class_exercise_option_fault = 2131232223;

  public static final int shape_class_exercise_option_right = 2131232224;

  public static final int shape_common_black_16 = 2131232225;

  public static final int shape_common_blue_8 = 2131232226;

  public static final int shape_common_button_round = 2131232227;

  public static final int shape_common_gray_button_round = 2131232228;

  public static final int shape_common_purple_10 = 2131232229;

  public static final int shape_common_purple_17 = 2131232230;

  public static final int shape_common_round_button_disable = 2131232231;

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

  public static final int shape_dialog_exit_btn = 2131232255;

  public static final int shape_dialog_learning_btn = 2131232256;

  public static final int shape_dialog_resume_btn = 2131232257;

  public static final int shape_gradual_aiu_remind_top = 2131232259;

  public static final int shape_green_btn_round_corner = 2131232260;

  public static final int shape_header_back = 2131232261;

  public static final int shape_login_button_false = 2131232264;

  public static final int shape_login_button_false1 = 2131232265;

  /**
   * Twenty-two numbers, 2131232266 through 2131232287, are skipped between
   * shape_login_button_false1 and shape_picture_book_count_bg.
   */
  public static final int shape_picture_book_count_bg = 2131232288;

  public static final int shape_play_record_progressbar = 2131232289;

  public static final int shape_play_record_progressbar_bg = 2131232290;

  /**
   * Eighteen numbers, 2131232291 through 2131232308, have no constant between
   * shape_play_record_progressbar_bg and shape_reset_pwd_bg.
   */
  public static final int shape_reset_pwd_bg = 2131232309;

  public static final int shape_select_border = 2131232312;

  public static final int shape_select_border_correct_101 = 2131232313;

  public static final int shape_select_border_correct_102 = 2131232314;

  public static final int shape_select_border_error_101 = 2131232315;

  public static final int shape_select_border_error_102 = 2131232316;

  public static final int shape_select_btn_bg200 = 2131232317;

  public static final int shape_select_btn_bg200_false = 2131232318;

  public static final int shape_select_btn_pass = 2131232319;

  public static final int shape_status_bar_bg = 2131232323;

  public static final int shape_study_default_card_text = 2131232331;

  /**
   * Near the end the gaps widen. 2131232324 to 2131232330, then 2131232332 to 2131232341, then
   * 2131232343 to 2131232350 all lack names, spread across these three shape and note constants.
   */
  public static final int shape_unread_num_bg = 2131232342;

  public static final int small_note_bg = 2131232351;

  public static final int study_bg = 2131232356;

  public static final int text_dialog_bg = 2131232358;

  public static final int text_dialog_bg1 = 2131232359;

  public static final int text_dialog_btn_false = 2131232360;

  public static final int text_dialog_btn_true = 2131232361;

  public static final int text_dialog_btn_true_new = 2131232362;

  public static final int text_dialog_gradual_change = 2131232363;

  public static final int throw_btn_left_normal = 2131232364;

  public static final int throw_btn_left_pressed = 2131232365;

  public static final int throw_btn_right_normal = 2131232366;

  public static final int throw_btn_right_pressed = 2131232367;

  public static final int throw_btn_switch_type = 2131232368;

  public static final int toast_background = 2131232370;

  public static final int toast_bg = 2131232371;

  public static final int tooltip_frame_dark = 2131232372;

  public static final int tooltip_frame_light = 2131232373;

  public static final int top_view_bg = 2131232374;

  public static final int training_dialog_btn_bg = 2131232375;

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

  /**
   * Each _u form here is exactly one above its base. video_back is 2131232402 and video_back_u is
   * 2131232403; video_end is 2131232405 and video_end_u is 2131232406; video_start is 2131232407
   * and video_start_u is 2131232408. Only the back pair has a third name after it,
   * video_back_webview at 2131232404.
   */
  public static final int video_back = 2131232402;

  public static final int video_back_u = 2131232403;

  public static final int video_back_webview = 2131232404;

  public static final int video_end = 2131232405;

  public static final int video_end_u = 2131232406;

  public static final int video_start = 2131232407;

  public static final int video_start_u = 2131232408;

  public static final int web_progressbar_bg = 2131232409;

  /**
   * This is the highest value, 2131232410. From 2131230762 up to here the class declares 1155
   * constants across 1649 possible values, so 494 numbers in that range have no name in this
   * class.
   */
  public static final int white_radius = 2131232410;

  /**
   * The constructor is private and empty because the class is only a namespace for the constants
   * above. Nothing in this class calls it, so the code shown here never creates an instance.
   */
  private R$drawable() {
  }
}
