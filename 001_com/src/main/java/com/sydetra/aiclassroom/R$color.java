/*
 * Holds a flat table of int constants named after colors, grouped by the prefixes black, ds_,
 * ease_, transparent and uikit_, with no behavior and no instances; other code reads each field
 * directly by name. The values rise with the names in character order, run in steps of exactly one
 * through the ds_ and ease_ groups, and jump before and after them, so every value in the class is
 * distinct. Each field is a static final int set from a literal, which makes it a constant
 * variable: Java copies its value into every class that reads it when that class is compiled, so a
 * changed value reaches those classes only once they are recompiled, and any field can serve as a
 * switch case label.
 */
package com.sydetra.aiclassroom;

/**
 * Declared final and built only from static members, so nothing can extend it and no field depends
 * on an object; a read looks like R$color.black.
 */
public final class R$color {
    /**
     * Sits apart from the rest: its value, 2131099707, is 372 below the 2131100079 of
     * ds_bg_disable_send_view_color, the next field in name order.
     */
    public static final int black = 2131099707;
    /**
     * The ds_ run starts here and climbs by one per field through ds_white_press at 2131100119, so
     * within the run a field's value equals 2131100079 plus its position counted from zero; a new
     * field must keep its value distinct from every other field in the class.
     */
    public static final int ds_bg_disable_send_view_color = 2131100079;
    public static final int ds_colorPrimary = 2131100080;
    /**
     * The characters after ds_color_ are part of the name only; the stored value, 2131100081,
     * comes from the running sequence and is not derived from the name.
     */
    public static final int ds_color_001834 = 2131100081;
    public static final int ds_color_2C72F6 = 2131100082;
    public static final int ds_color_333333 = 2131100083;
    public static final int ds_color_666666 = 2131100084;
    public static final int ds_color_8E8CD6 = 2131100085;
    public static final int ds_color_B0B0B0 = 2131100086;
    public static final int ds_color_E5E4F5 = 2131100087;
    public static final int ds_color_F3F3FA = 2131100088;
    public static final int ds_color_F5A22C = 2131100089;
    public static final int ds_color_F6F6FD = 2131100090;
    public static final int ds_color_FECC67 = 2131100091;
    public static final int ds_color_FED15F = 2131100092;
    /**
     * Character order puts uppercase letters before lowercase, so ds_color_FED15F at 2131100092
     * comes just ahead of this field at 2131100093 rather than after the other lowercase names.
     */
    public static final int ds_color_live_home_title_txt = 2131100093;
    public static final int ds_color_player_progress = 2131100094;
    public static final int ds_dialog_exit_room_txt_left_color = 2131100095;
    public static final int ds_dialog_in_unison_content_color = 2131100096;
    public static final int ds_dialog_in_unison_number_color = 2131100097;
    public static final int ds_dialog_ranking_reward_txt_color = 2131100098;
    public static final int ds_dialog_seat_reward_ping_txt_color = 2131100099;
    public static final int ds_dialog_select_back_ground_txt_color = 2131100100;
    public static final int ds_dialog_select_seat_skip_txt_color = 2131100101;
    public static final int ds_digital_one_by_one_bg = 2131100102;
    public static final int ds_im_send_txt_color = 2131100103;
    public static final int ds_monitor_change_line_text = 2131100104;
    public static final int ds_rank_item_choose = 2131100105;
    public static final int ds_rank_item_choose_math = 2131100106;
    public static final int ds_rank_item_name_black = 2131100107;
    public static final int ds_rank_item_name_blue = 2131100108;
    public static final int ds_rank_item_un_choose = 2131100109;
    public static final int ds_rank_item_un_choose_math = 2131100110;
    public static final int ds_rank_radio_name_unselect = 2131100111;
    public static final int ds_text_level_3 = 2131100112;
    public static final int ds_text_level_4 = 2131100113;
    public static final int ds_text_option_selected = 2131100114;
    public static final int ds_text_option_unselect = 2131100115;
    public static final int ds_toast_content_txt_color = 2131100116;
    public static final int ds_voice_permission_left_txt_color = 2131100117;
    public static final int ds_white = 2131100118;
    public static final int ds_white_press = 2131100119;
    /**
     * The ease_ run carries straight on from ds_white_press: 2131100119 plus one gives 2131100120
     * here, and the values rise by one per field up to ease_widget_title_bar_title_color at
     * 2131100298, 179 fields in all.
     */
    public static final int ease_avatar_border_color = 2131100120;
    public static final int ease_bottom_sheet_cancel_text_color = 2131100121;
    public static final int ease_bottom_sheet_dialog_top_icon_color = 2131100122;
    public static final int ease_bottom_sheet_item_text_color = 2131100123;
    public static final int ease_chang_text_color_select = 2131100124;
    public static final int ease_chang_text_color_unselect = 2131100125;
    public static final int ease_chang_text_select_bg = 2131100126;
    public static final int ease_chang_text_select_remove_bg = 2131100127;
    public static final int ease_chang_text_unselect_bg = 2131100128;
    public static final int ease_chat_attachment_download_video_bg = 2131100129;
    public static final int ease_chat_emoji_item_bg_pressed_color = 2131100130;
    public static final int ease_chat_emoji_tab_normal = 2131100131;
    public static final int ease_chat_emoji_tab_selected = 2131100132;
    public static final int ease_chat_extend_menu_indicator_selected_color = 2131100133;
    public static final int ease_chat_extend_menu_indicator_unselected_color = 2131100134;
    public static final int ease_chat_extend_menu_item_divider_color = 2131100135;
    public static final int ease_chat_extend_menu_item_title_color = 2131100136;
    public static final int ease_chat_input_reply_bg_color = 2131100137;
    public static final int ease_chat_input_reply_content_color = 2131100138;
    public static final int ease_chat_input_reply_divider_color = 2131100139;
    public static final int ease_chat_input_reply_text_name_color = 2131100140;
    public static final int ease_chat_item_bg_dark = 2131100141;
    public static final int ease_chat_layout_bg_color = 2131100142;
    public static final int ease_chat_mention_text_color = 2131100143;
    public static final int ease_chat_message_edit_root_bg_color = 2131100144;
    public static final int ease_chat_message_edit_title_color = 2131100145;
    public static final int ease_chat_message_menu_reaction_item_bg_pressed_color = 2131100146;
    public static final int ease_chat_message_menu_reaction_item_bg_selected_color = 2131100147;
    public static final int ease_chat_message_reaction_item_bg_normal_color = 2131100148;
    public static final int ease_chat_message_reaction_item_bg_selected_color = 2131100149;
    public static final int ease_chat_message_reaction_item_bg_stroke_selected_color = 2131100150;
    public static final int ease_chat_message_reaction_list_tab_layout_bg_color = 2131100151;
    public static final int ease_chat_message_reaction_list_vp_bg_color = 2131100152;
    public static final int ease_chat_message_reaction_tab_item_bg_selected_color = 2131100153;
    public static final int ease_chat_primary_menu_divider_bg = 2131100154;
    public static final int ease_chat_primary_menu_input_bg_color = 2131100155;
    public static final int ease_chat_quote_message_sender_text_color = 2131100156;
    public static final int ease_chat_record_delete_bg_color = 2131100157;
    public static final int ease_chat_record_delete_tint_color = 2131100158;
    public static final int ease_chat_record_voice_length_text_color = 2131100159;
    public static final int ease_chat_row_receive_bubble_bg_color = 2131100160;
    public static final int ease_chat_row_receive_combine_label_color = 2131100161;
    public static final int ease_chat_row_receive_combine_summary_text_color = 2131100162;
    public static final int ease_chat_row_receive_edit_label_color = 2131100163;
    public static final int ease_chat_row_receive_message_reply_bg_color = 2131100164;
    public static final int ease_chat_row_receive_text_content_color = 2131100165;
    public static final int ease_chat_row_receive_voice_length_text_color = 2131100166;
    public static final int ease_chat_row_send_bubble_bg_color = 2131100167;
    public static final int ease_chat_row_send_combine_label_color = 2131100168;
    public static final int ease_chat_row_send_combine_summary_text_color = 2131100169;
    public static final int ease_chat_row_send_edit_label_color = 2131100170;
    public static final int ease_chat_row_send_message_reply_bg_color = 2131100171;
    public static final int ease_chat_row_send_text_content_color = 2131100172;
    public static final int ease_chat_row_send_voice_length_text_color = 2131100173;
    public static final int ease_chat_row_text_content_link_color = 2131100174;
    public static final int ease_chat_row_text_timestamp_color = 2131100175;
    public static final int ease_chat_row_unsent_text_color = 2131100176;
    public static final int ease_chat_row_video_size_color = 2131100177;
    public static final int ease_chat_row_voice_receive_icon_color = 2131100178;
    public static final int ease_chat_row_voice_send_icon_color = 2131100179;
    public static final int ease_chat_row_voice_unread_icon_color = 2131100180;
    public static final int ease_chat_voice_record_wave_bg_color = 2131100181;
    public static final int ease_chat_voice_record_wave_color = 2131100182;
    public static final int ease_color_background = 2131100183;
    public static final int ease_color_background_container = 2131100184;
    public static final int ease_color_background_high = 2131100185;
    public static final int ease_color_background_higher = 2131100186;
    public static final int ease_color_background_low = 2131100187;
    public static final int ease_color_error = 2131100188;
    public static final int ease_color_on_background = 2131100189;
    public static final int ease_color_on_background_container = 2131100190;
    public static final int ease_color_on_background_high = 2131100191;
    public static final int ease_color_on_background_higher = 2131100192;
    public static final int ease_color_on_background_low = 2131100193;
    public static final int ease_color_on_background_special = 2131100194;
    public static final int ease_color_outline = 2131100195;
    public static final int ease_color_outline_variant = 2131100196;
    public static final int ease_color_primary = 2131100197;
    public static final int ease_color_primary_container = 2131100198;
    public static final int ease_color_region_outline = 2131100199;
    public static final int ease_color_region_outline_high = 2131100200;
    public static final int ease_color_secondary = 2131100201;
    public static final int ease_color_spacing_view = 2131100202;
    public static final int ease_color_text_hint = 2131100203;
    public static final int ease_color_text_not_enable = 2131100204;
    public static final int ease_color_text_on_container = 2131100205;
    public static final int ease_color_text_on_primary = 2131100206;
    public static final int ease_color_text_on_special = 2131100207;
    public static final int ease_color_text_primary = 2131100208;
    public static final int ease_color_text_secondary = 2131100209;
    public static final int ease_color_text_secondary_container = 2131100210;
    public static final int ease_color_text_secondary_high = 2131100211;
    public static final int ease_color_text_special = 2131100212;
    public static final int ease_color_text_special_high = 2131100213;
    public static final int ease_color_text_special_higher = 2131100214;
    public static final int ease_color_text_subtitle = 2131100215;
    public static final int ease_color_text_subtitle_high = 2131100216;
    public static final int ease_color_text_title = 2131100217;
    public static final int ease_color_wx_style_extend_menu_text_tint = 2131100218;
    public static final int ease_color_wx_style_extend_menu_tint = 2131100219;
    public static final int ease_contact_arrow_item_content_color = 2131100220;
    public static final int ease_contact_arrow_item_title_color = 2131100221;
    public static final int ease_contact_layout_side_bar_focus_bg_color = 2131100222;
    public static final int ease_contact_list_item_initial_text_color = 2131100223;
    public static final int ease_contact_list_item_subtitle_color = 2131100224;
    public static final int ease_contact_list_item_title_color = 2131100225;
    public static final int ease_contact_list_unread_color = 2131100226;
    public static final int ease_contact_switch_item_title_color = 2131100227;
    public static final int ease_conv_item_content_color = 2131100228;
    public static final int ease_conv_item_date_color = 2131100229;
    public static final int ease_conv_item_divider_color = 2131100230;
    public static final int ease_conv_item_mention_color = 2131100231;
    public static final int ease_conv_item_number_color = 2131100232;
    public static final int ease_conv_item_pinned_color = 2131100233;
    public static final int ease_conv_item_selected_color = 2131100234;
    public static final int ease_conv_item_title_color = 2131100235;
    public static final int ease_conv_menu_item_divider_color = 2131100236;
    public static final int ease_conv_menu_item_title_color = 2131100237;
    public static final int ease_custom_dialog_border_bg = 2131100238;
    public static final int ease_custom_dialog_left_bg = 2131100239;
    public static final int ease_custom_dialog_left_text_color = 2131100240;
    public static final int ease_custom_dialog_right_bg = 2131100241;
    public static final int ease_custom_dialog_right_text_color = 2131100242;
    public static final int ease_custom_dialog_subtitle_color = 2131100243;
    public static final int ease_custom_dialog_title_color = 2131100244;
    public static final int ease_details_subtitle1_color = 2131100245;
    public static final int ease_details_subtitle2_color = 2131100246;
    public static final int ease_details_title_color = 2131100247;
    public static final int ease_dialog_menu_bg_color = 2131100248;
    public static final int ease_dialog_menu_cancel_color = 2131100249;
    public static final int ease_dialog_menu_divider_color = 2131100250;
    public static final int ease_error_50 = 2131100251;
    public static final int ease_error_60 = 2131100252;
    public static final int ease_group_arrow_item_content_color = 2131100253;
    public static final int ease_group_arrow_item_title_color = 2131100254;
    public static final int ease_group_detail_custom_layout_item_title_color = 2131100255;
    public static final int ease_group_detail_edit_bg = 2131100256;
    public static final int ease_group_detail_edit_cursor_color = 2131100257;
    public static final int ease_group_detail_edit_hint_text_color = 2131100258;
    public static final int ease_group_detail_edit_input_count = 2131100259;
    public static final int ease_group_detail_edit_text_color = 2131100260;
    public static final int ease_group_list_title_color = 2131100261;
    public static final int ease_group_switch_item_title_color = 2131100262;
    public static final int ease_invitation_item_bg_color = 2131100263;
    public static final int ease_neutral_0 = 2131100264;
    public static final int ease_neutral_10 = 2131100265;
    /**
     * Names sort by character, not by number: ease_neutral_10 is a prefix of this name and sorts
     * first, and '1' sorts before '2', so this field's 2131100266 falls between ease_neutral_10 at
     * 2131100265 and ease_neutral_20 at 2131100267.
     */
    public static final int ease_neutral_100 = 2131100266;
    public static final int ease_neutral_20 = 2131100267;
    public static final int ease_neutral_30 = 2131100268;
    public static final int ease_neutral_40 = 2131100269;
    public static final int ease_neutral_50 = 2131100270;
    public static final int ease_neutral_60 = 2131100271;
    public static final int ease_neutral_70 = 2131100272;
    public static final int ease_neutral_80 = 2131100273;
    public static final int ease_neutral_90 = 2131100274;
    public static final int ease_neutral_95 = 2131100275;
    public static final int ease_neutral_98 = 2131100276;
    /**
     * The digit '9' sorts before the letter 's', so the ease_neutral_special_ fields follow
     * ease_neutral_98 and continue the same run at 2131100277.
     */
    public static final int ease_neutral_special_30 = 2131100277;
    public static final int ease_neutral_special_50 = 2131100278;
    public static final int ease_neutral_special_60 = 2131100279;
    public static final int ease_neutral_special_70 = 2131100280;
    public static final int ease_neutral_special_80 = 2131100281;
    public static final int ease_neutral_special_90 = 2131100282;
    public static final int ease_neutral_special_98 = 2131100283;
    public static final int ease_primary_20 = 2131100284;
    public static final int ease_primary_50 = 2131100285;
    public static final int ease_primary_60 = 2131100286;
    public static final int ease_primary_80 = 2131100287;
    public static final int ease_primary_90 = 2131100288;
    public static final int ease_primary_95 = 2131100289;
    public static final int ease_secondary_40 = 2131100290;
    public static final int ease_secondary_60 = 2131100291;
    public static final int ease_title_bar_menu_icon_tint_color = 2131100292;
    public static final int ease_title_bar_menu_text_color = 2131100293;
    public static final int ease_title_bar_navigation_icon_tint_color = 2131100294;
    public static final int ease_title_bar_subtitle_text_color = 2131100295;
    public static final int ease_title_bar_title_text_color = 2131100296;
    public static final int ease_widget_search_content_bg = 2131100297;
    public static final int ease_widget_title_bar_title_color = 2131100298;
    /**
     * A second jump: after 2131100298 the value leaps by 655 to 2131100953, and
     * uikit_conv_item_unread_dot_bg then follows at one more, 2131100954.
     */
    public static final int transparent = 2131100953;
    public static final int uikit_conv_item_unread_dot_bg = 2131100954;

    /**
     * Stops code outside the class from creating an instance; there is no instance state to set
     * up, and all access goes through the static fields.
     */
    private R$color() {
    }
}
