/*
 * Holds one int constant per drawable resource name visible to this package, so Java code can name
 * a drawable by field instead of by a bare number. Every field is a public static final int set to
 * a literal, which makes it a compile-time constant that javac copies into each class reading it
 * rather than fetching it from here at run time. There is no mutable state and no call order to
 * keep, because the class is final and has only a private constructor. Values rise strictly from
 * the top field to the bottom one, so no two fields share a number.
 */
package com.tellatec.uicomponent;

/**
 * Because each value is inlined into its readers, editing a number here reaches only classes
 * compiled afterwards; a class already built against abc_ab_share_pack_mtrl_alpha keeps 2131230762
 * until it is recompiled, so the two sides can disagree after a partial rebuild.
 */
public final class R$drawable {
    /**
     * The first run, abc_ab_share_pack_mtrl_alpha through abc_vector_test, takes the consecutive
     * values 2131230762 to 2131230847, which is 86 numbers for 86 fields, so a field inserted
     * inside this run cannot reuse a neighbour's value without two names resolving to the same
     * drawable.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230762;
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
    public static final int abc_vector_test = 2131230847;
    /**
     * The numbering breaks here: abc_vector_test is 2131230847 and avd_hide_password is
     * 2131230875, a gap of 28, so no caller may derive one ID from another by adding an offset or
     * by stepping through a range.
     */
    public static final int avd_hide_password = 2131230875;
    public static final int avd_show_password = 2131230876;
    public static final int base_dialog_close = 2131230881;
    /**
     * bg_common_button_round through bg_common_yellow_10 form another unbroken block, 2131230908
     * to 2131230919, which is twelve fields for twelve numbers.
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
     * bg_header_back is 2131230948 and bg_image_big is 2131230950, so 2131230949 is skipped and no
     * field in this class carries it.
     */
    public static final int bg_header_back = 2131230948;
    public static final int bg_image_big = 2131230950;
    public static final int bg_image_small = 2131230951;
    public static final int bg_red_dot = 2131231001;
    /**
     * The eight btn_ fields hold 2131231045 to 2131231052 without gaps, with each checked or
     * unchecked state and each animation having its own number.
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
     * The five design_ fields run from 2131231119 to 2131231123, which is 67 above the last btn_
     * value of 2131231052.
     */
    public static final int design_fab_background = 2131231119;
    public static final int design_ic_visibility = 2131231120;
    public static final int design_ic_visibility_off = 2131231121;
    public static final int design_password_eye = 2131231122;
    public static final int design_snackbar_background = 2131231123;
    /**
     * dialog_agreement_select and dialog_agreement_unselect are adjacent values, 2131231132 and
     * 2131231133, while selector_dialog_agreement further down is a separate 2131232195, so
     * swapping one name for another picks a different drawable.
     */
    public static final int dialog_agreement_select = 2131231132;
    public static final int dialog_agreement_unselect = 2131231133;
    /**
     * The seven guide_ fields sit at 2131231475 to 2131231481, which is 342 above
     * dialog_agreement_unselect, one of the widest jumps in the list.
     */
    public static final int guide_mine1 = 2131231475;
    public static final int guide_mine2 = 2131231476;
    public static final int guide_mine3 = 2131231477;
    public static final int guide_mine4 = 2131231478;
    public static final int guide_throw_screen_button = 2131231479;
    public static final int guide_throw_screen_gesture = 2131231480;
    public static final int guide_throw_screen_icon = 2131231481;
    public static final int ic_bg_dialog = 2131231507;
    /**
     * The six fields from ic_clock_black_24dp to ic_custom_not_login take 2131231513 to 2131231518
     * consecutively, while ic_bg_dialog just above them stands apart at 2131231507.
     */
    public static final int ic_clock_black_24dp = 2131231513;
    public static final int ic_custom_content_loading = 2131231514;
    public static final int ic_custom_net_error = 2131231515;
    public static final int ic_custom_no_data = 2131231516;
    public static final int ic_custom_no_login_data = 2131231517;
    public static final int ic_custom_not_login = 2131231518;
    public static final int ic_icon_aiu_back = 2131231539;
    public static final int ic_image = 2131231542;
    public static final int ic_image_box_close = 2131231543;
    public static final int ic_image_box_temp_bg = 2131231544;
    public static final int ic_keyboard_black_24dp = 2131231545;
    /**
     * The four ic_mtrl_ fields form a closed block from 2131231571 to 2131231574.
     */
    public static final int ic_mtrl_checked_circle = 2131231571;
    public static final int ic_mtrl_chip_checked_black = 2131231572;
    public static final int ic_mtrl_chip_checked_circle = 2131231573;
    public static final int ic_mtrl_chip_close_circle = 2131231574;
    public static final int ic_training_account_bg = 2131231605;
    public static final int ico_share = 2131231608;
    /**
     * Values keep rising even where the names do not follow alphabetical order: icon_back is
     * 2131231651, the two icon_ixnoria fields are 2131231685 and 2131231686, and icon_go_login
     * comes after them at 2131231722. Sorting the fields by name is therefore not a way to find
     * neighbouring numbers.
     */
    public static final int icon_back = 2131231651;
    public static final int icon_ixnoria_training_guide1_card = 2131231685;
    public static final int icon_ixnoria_training_guide1_gesture = 2131231686;
    public static final int icon_go_login = 2131231722;
    public static final int icon_oval_back = 2131231812;
    /**
     * mask_bottom_text_shape through material_ic_menu_arrow_up_black_24dp fill 2131232005 to
     * 2131232015, which is eleven fields with no gap.
     */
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
    /**
     * The six mine_ fields are consecutive, from 2131232018 to 2131232023, leaving 2131232016 and
     * 2131232017 unnamed here.
     */
    public static final int mine_gudie_relay_shape = 2131232018;
    public static final int mine_gudie_text_shape = 2131232019;
    public static final int mine_guide_circlre = 2131232020;
    public static final int mine_guide_equity_box_main = 2131232021;
    public static final int mine_guide_horn = 2131232022;
    public static final int mine_guide_line = 2131232023;
    /**
     * The mtrl_ fields are not one block: the first five run from 2131232038 to 2131232042, and
     * then mtrl_ic_error is 2131232046, mtrl_popupmenu_background is 2131232049 and
     * mtrl_tabs_default_indicator is 2131232063.
     */
    public static final int mtrl_dialog_background = 2131232038;
    public static final int mtrl_dropdown_arrow = 2131232039;
    public static final int mtrl_ic_arrow_drop_down = 2131232040;
    public static final int mtrl_ic_arrow_drop_up = 2131232041;
    public static final int mtrl_ic_cancel = 2131232042;
    public static final int mtrl_ic_error = 2131232046;
    public static final int mtrl_popupmenu_background = 2131232049;
    public static final int mtrl_tabs_default_indicator = 2131232063;
    public static final int navigation_empty_icon = 2131232064;
    /**
     * The three normal_dialog_bg fields take 2131232068, 2131232069 and 2131232070, so the plain,
     * normal and press variants are distinct IDs.
     */
    public static final int normal_dialog_bg = 2131232068;
    public static final int normal_dialog_bg_normal = 2131232069;
    public static final int normal_dialog_bg_press = 2131232070;
    /**
     * notification_action_background through notify_panel_notification_icon_bg form twelve
     * consecutive values, 2131232078 to 2131232089.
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
    public static final int pull_arrow = 2131232165;
    public static final int refresh_success = 2131232167;
    /**
     * selector_common_round_button at 2131232193 and shape_common_button_round at 2131232227 are
     * different numbers, so replacing one name with the other in a caller changes which drawable
     * is loaded.
     */
    public static final int selector_common_round_button = 2131232193;
    public static final int selector_dialog_agreement = 2131232195;
    /**
     * shape_bg_with_corner at 2131232219 sits six below the shape_common_ block that starts at
     * 2131232225.
     */
    public static final int shape_bg_with_corner = 2131232219;
    /**
     * The twenty-one shape_common_ fields run unbroken from 2131232225 to 2131232245. Names that
     * echo the bg_common_ ones still hold different values; for example, bg_common_white_10 is
     * 2131230912 while shape_common_white_10 is 2131232233.
     */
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
    /**
     * shape_dailog_range_no and shape_dailog_range_ok are adjacent, 2131232250 and 2131232251, and
     * are matched by name alone, since nothing in the numbers ties them together.
     */
    public static final int shape_dailog_range_no = 2131232250;
    public static final int shape_dailog_range_ok = 2131232251;
    public static final int shape_header_back = 2131232261;
    /**
     * The six text_dialog_ fields hold 2131232358 to 2131232363, which is 97 above
     * shape_header_back at 2131232261.
     */
    public static final int text_dialog_bg = 2131232358;
    public static final int text_dialog_bg1 = 2131232359;
    public static final int text_dialog_btn_false = 2131232360;
    public static final int text_dialog_btn_true = 2131232361;
    public static final int text_dialog_btn_true_new = 2131232362;
    public static final int text_dialog_gradual_change = 2131232363;
    /**
     * toast_bg and the two tooltip_frame_ fields take 2131232371 to 2131232373, while
     * training_dialog_btn_bg skips one value to 2131232375.
     */
    public static final int toast_bg = 2131232371;
    public static final int tooltip_frame_dark = 2131232372;
    public static final int tooltip_frame_light = 2131232373;
    public static final int training_dialog_btn_bg = 2131232375;
    /**
     * This field carries the highest value, 2131232397, which is still 16251250 below
     * Integer.MAX_VALUE of 2147483647. Every value in the class is positive and nonzero, so a
     * caller that treats zero as having no drawable will never mistake one of these for it.
     */
    public static final int updata_content_bottom_shape = 2131232397;

    /**
     * A private constructor in a final class means nothing outside can create or extend it, so
     * every read goes through the class name; for example, R$drawable.toast_bg yields 2131232371.
     */
    private R$drawable() {}
}
