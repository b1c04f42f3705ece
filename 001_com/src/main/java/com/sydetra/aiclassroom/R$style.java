/*
 * Gives each style or theme name in this package a fixed int id that other code reads by name
 * instead of writing the number. Most fields are compile-time constants, so javac copies their
 * literal values into every class that reads them, and changing one here has no effect on callers
 * until those callers are recompiled. Four fields are blank finals filled by the static
 * initializer, so callers read them from this class at run time, and the first such read triggers
 * class initialization. There is no instance state and no way to create an instance. Every value
 * is distinct, and values rise in declaration order, blank finals included.
 */
package com.sydetra.aiclassroom;

/**
 * Final with only static members, so no subclass can shadow or add entries; callers always reach a
 * value as R$style followed by the field name, and nothing here depends on any other class.
 */
public final class R$style {
    /**
     * Compile-time constant: it is static, final, int and set from a literal, so callers embed
     * 2132017445 directly and may use it as a switch case label or annotation argument. The next
     * value is 2132017449, four higher, so ids here must never be computed by adding offsets to a
     * neighbour.
     */
    public static final int CustomBackgroundStyle = 2132017445;
    /**
     * The fourteen Ease_TextAppearance_ entries from here through Title_Small run gap-free from
     * 2132017449 to 2132017462 (2132017462 − 2132017449 + 1 = 14, one per line). Their order
     * follows the ASCII sort of the suffixes, Body, Headline, Label, Title, so adjacent ids say
     * nothing about how the entries relate.
     */
    public static final int Ease_TextAppearance_Body_ExtraSmall = 2132017449;
    public static final int Ease_TextAppearance_Body_Large = 2132017450;
    public static final int Ease_TextAppearance_Body_Medium = 2132017451;
    public static final int Ease_TextAppearance_Body_Small = 2132017452;
    public static final int Ease_TextAppearance_Headline_Large = 2132017453;
    public static final int Ease_TextAppearance_Headline_Medium = 2132017454;
    public static final int Ease_TextAppearance_Headline_Small = 2132017455;
    public static final int Ease_TextAppearance_Label_ExtraSmall = 2132017456;
    public static final int Ease_TextAppearance_Label_Large = 2132017457;
    public static final int Ease_TextAppearance_Label_Medium = 2132017458;
    public static final int Ease_TextAppearance_Label_Small = 2132017459;
    public static final int Ease_TextAppearance_Title_Large = 2132017460;
    public static final int Ease_TextAppearance_Title_Medium = 2132017461;
    public static final int Ease_TextAppearance_Title_Small = 2132017462;
    /**
     * Jumps from Title_Small's 2132017462 to 2132017586, a step of 124, which is why a loop over a
     * numeric range of ids would visit values that match no field here.
     */
    public static final int SwitchCompatStyle = 2132017586;
    /**
     * Blank final: without an initializer, Java requires exactly one assignment to it in the
     * static block, or compilation fails. It is not a constant expression, so callers load it from
     * this class at run time and cannot use it as a switch case label.
     */
    public static final int Theme_AIClassroom_Dialog;
    /**
     * Also a blank final, set to 2132017713 below: one above Theme_AIClassroom_Dialog's 2132017712
     * and one below SettingPage's 2132017714. This keeps the three Theme_AIClassroom_ entries
     * contiguous and the whole list ascending.
     */
    public static final int Theme_AIClassroom_Dialog_FullScreen;
    /**
     * Unlike its two neighbours, this is a compile-time constant, so code built against it holds
     * the literal 2132017714. Editing this value needs every reader recompiled, while an edit to
     * one of the blank finals reaches readers without recompiling them.
     */
    public static final int Theme_AIClassroom_SettingPage = 2132017714;
    /**
     * Blank final assigned 2132017745 in the static block, 31 above the preceding 2132017714. A
     * read from another class first initializes this class, which runs the static block, so
     * readers never see the default 0.
     */
    public static final int Theme_Dialog_Setting_Loading;
    /**
     * Compile-time constant 2132017932. The lower-case names that follow restart the alphabet
     * because ASCII sorts upper case first, yet values keep rising, so the list is ordered by
     * value as well as by name.
     */
    public static final int Toolbar_PopupTheme = 2132017932;
    /**
     * First lower-case entry, 2132018310, is 378 above Toolbar_PopupTheme's 2132017932. Mapping an
     * id back to its name therefore needs an explicit table, not arithmetic.
     */
    public static final int custom_common_dialog_animation = 2132018310;
    /**
     * Here and on the next line the values are 2132018313 and 2132018314, two apart from the line
     * above, so a single step of one cannot be assumed even within the lower-case block.
     */
    public static final int dialog = 2132018313;
    public static final int dialog_from_bottom_anim = 2132018314;
    /**
     * The three ds-prefixed entries take 2132018316 to 2132018318 in a row, one per line.
     */
    public static final int dsRoundImageBottomStyle = 2132018316;
    public static final int dsRoundImageStyle = 2132018317;
    public static final int ds_classroom_theme = 2132018318;
    /**
     * Every ease_ entry from here through ease_widget_title_bar_title forms one gap-free run from
     * 2132018319 to 2132018597: 2132018597 − 2132018319 + 1 = 279 values on 279 lines. A new ease_
     * name inserted in sorted position would therefore need its own unused number, never one
     * shared with a neighbour.
     */
    public static final int ease_arrow_item_content_style = 2132018319;
    public static final int ease_bottom_sheet_dialog_cancel = 2132018320;
    public static final int ease_bottom_sheet_dialog_item = 2132018321;
    public static final int ease_bottom_sheet_dialog_title = 2132018322;
    public static final int ease_chat_edit_input_text_style = 2132018323;
    /**
     * The ease_chat_emoji_ entries here through ease_chat_emoji_tabbar_root_style hold 2132018324
     * to 2132018336, thirteen consecutive values.
     */
    public static final int ease_chat_emoji_action_delete_style = 2132018324;
    public static final int ease_chat_emoji_action_root_style = 2132018325;
    public static final int ease_chat_emoji_big_item_icon = 2132018326;
    public static final int ease_chat_emoji_big_item_title = 2132018327;
    public static final int ease_chat_emoji_indicator_style = 2132018328;
    public static final int ease_chat_emoji_item_icon = 2132018329;
    public static final int ease_chat_emoji_pager_send_button_style = 2132018330;
    public static final int ease_chat_emoji_pager_style = 2132018331;
    public static final int ease_chat_emoji_scroll_tabbar_style = 2132018332;
    public static final int ease_chat_emoji_tabbar_divider_style = 2132018333;
    public static final int ease_chat_emoji_tabbar_item_active_indicator_style = 2132018334;
    public static final int ease_chat_emoji_tabbar_item_icon_style = 2132018335;
    public static final int ease_chat_emoji_tabbar_root_style = 2132018336;
    /**
     * Five ease_chat_extend_menu_ entries follow, 2132018337 to 2132018341. The horizontal_ names
     * come before the plain item_ names only because "h" sorts before "i".
     */
    public static final int ease_chat_extend_menu_horizontal_item_divider = 2132018337;
    public static final int ease_chat_extend_menu_horizontal_item_icon = 2132018338;
    public static final int ease_chat_extend_menu_horizontal_item_title = 2132018339;
    public static final int ease_chat_extend_menu_item_icon = 2132018340;
    public static final int ease_chat_extend_menu_item_title = 2132018341;
    public static final int ease_chat_message_edit_button_style = 2132018342;
    public static final int ease_chat_message_edit_root_style = 2132018343;
    public static final int ease_chat_message_edit_title_style = 2132018344;
    /**
     * The eight ease_chat_message_ entries with reaction in the name span 2132018345 to
     * 2132018352. The menu_reaction one comes first because "menu" sorts before "reaction".
     */
    public static final int ease_chat_message_menu_reaction_icon_style = 2132018345;
    public static final int ease_chat_message_reaction_flow_style = 2132018346;
    public static final int ease_chat_message_reaction_icon_style = 2132018347;
    public static final int ease_chat_message_reaction_item_count_style = 2132018348;
    public static final int ease_chat_message_reaction_item_style = 2132018349;
    public static final int ease_chat_message_reaction_more_icon_style = 2132018350;
    public static final int ease_chat_message_reaction_tab_item_style = 2132018351;
    public static final int ease_chat_message_reaction_text_style = 2132018352;
    /**
     * Received and sent translation entries are not adjacent: the received ones hold 2132018353 to
     * 2132018355, and the sent ones resume at 2132018365 after the reply entries, because sorting
     * is by full name.
     */
    public static final int ease_chat_message_received_translation_content_style = 2132018353;
    public static final int ease_chat_message_received_translation_divider_style = 2132018354;
    public static final int ease_chat_message_received_translation_status_style = 2132018355;
    /**
     * The nine ease_chat_message_reply_ entries run 2132018356 to 2132018364. A separate
     * ease_chat_row_message_reply_ group later in the list has its own values, so the two groups
     * never share a number.
     */
    public static final int ease_chat_message_reply_cancel_style = 2132018356;
    public static final int ease_chat_message_reply_content_style = 2132018357;
    public static final int ease_chat_message_reply_icon_style = 2132018358;
    public static final int ease_chat_message_reply_image_style = 2132018359;
    public static final int ease_chat_message_reply_name_style = 2132018360;
    public static final int ease_chat_message_reply_reply_to_text_style = 2132018361;
    public static final int ease_chat_message_reply_root_style = 2132018362;
    public static final int ease_chat_message_reply_type_style = 2132018363;
    public static final int ease_chat_message_reply_video_icon_style = 2132018364;
    public static final int ease_chat_message_sent_translation_content_style = 2132018365;
    public static final int ease_chat_message_sent_translation_divider_style = 2132018366;
    public static final int ease_chat_message_sent_translation_status_icon_style = 2132018367;
    public static final int ease_chat_message_sent_translation_status_style = 2132018368;
    public static final int ease_chat_messages_multi_select_menu_style = 2132018369;
    public static final int ease_chat_notification_style = 2132018370;
    public static final int ease_chat_notification_unread_scroll_icon_style = 2132018371;
    public static final int ease_chat_notification_unread_text_style = 2132018372;
    /**
     * Seven ease_chat_pin_ entries take 2132018373 to 2132018379.
     */
    public static final int ease_chat_pin_list_item_delete = 2132018373;
    public static final int ease_chat_pin_list_item_time = 2132018374;
    public static final int ease_chat_pin_list_subtitle = 2132018375;
    public static final int ease_chat_pin_list_title = 2132018376;
    public static final int ease_chat_pin_message_received_divider_style = 2132018377;
    public static final int ease_chat_pin_message_sent_divider_style = 2132018378;
    public static final int ease_chat_pin_view_group_title = 2132018379;
    /**
     * Thirteen ease_chat_primary_menu_ entries run 2132018380 to 2132018392. The extend_ names
     * fall between divider and input because the sort is strictly alphabetic.
     */
    public static final int ease_chat_primary_menu_button_keyboard = 2132018380;
    public static final int ease_chat_primary_menu_button_voice = 2132018381;
    public static final int ease_chat_primary_menu_divider = 2132018382;
    public static final int ease_chat_primary_menu_extend_emoji_switch = 2132018383;
    public static final int ease_chat_primary_menu_extend_input_switch = 2132018384;
    public static final int ease_chat_primary_menu_extend_more_switch = 2132018385;
    public static final int ease_chat_primary_menu_extend_root = 2132018386;
    public static final int ease_chat_primary_menu_input_edit = 2132018387;
    public static final int ease_chat_primary_menu_input_root = 2132018388;
    public static final int ease_chat_primary_menu_root = 2132018389;
    public static final int ease_chat_primary_menu_send_button = 2132018390;
    public static final int ease_chat_primary_menu_voice_trigger_root = 2132018391;
    public static final int ease_chat_primary_menu_voice_trigger_text = 2132018392;
    public static final int ease_chat_reaction_delete_icon_style = 2132018393;
    public static final int ease_chat_reaction_user_avatar_style = 2132018394;
    public static final int ease_chat_reaction_user_name_style = 2132018395;
    /**
     * Seven ease_chat_record_ entries occupy 2132018396 to 2132018402. The last is
     * record_wave_style, directly before the row group.
     */
    public static final int ease_chat_record_delete_button_style = 2132018396;
    public static final int ease_chat_record_send_button_style = 2132018397;
    public static final int ease_chat_record_voice_button_style = 2132018398;
    public static final int ease_chat_record_voice_length_text_style = 2132018399;
    public static final int ease_chat_record_voice_remain_tip_text_style = 2132018400;
    public static final int ease_chat_record_voice_tip_text_style = 2132018401;
    public static final int ease_chat_record_wave_style = 2132018402;
    /**
     * The ease_chat_row_ block runs from here through ease_chat_row_video_size_style, 2132018403
     * to 2132018506: 2132018506 − 2132018403 + 1 = 104 entries on 104 lines. It is the largest
     * single prefix group in the class.
     */
    public static final int ease_chat_row_avatar_style = 2132018403;
    public static final int ease_chat_row_big_expression_image_style = 2132018404;
    public static final int ease_chat_row_bubble_out_style = 2132018405;
    public static final int ease_chat_row_bubble_style = 2132018406;
    public static final int ease_chat_row_combine_summary_text_style = 2132018407;
    public static final int ease_chat_row_combine_title_text_style = 2132018408;
    public static final int ease_chat_row_divider_style = 2132018409;
    public static final int ease_chat_row_edit_label_style = 2132018410;
    public static final int ease_chat_row_file_download_state_style = 2132018411;
    public static final int ease_chat_row_file_icon_root_style = 2132018412;
    public static final int ease_chat_row_file_icon_style = 2132018413;
    public static final int ease_chat_row_history_bubble_style = 2132018414;
    public static final int ease_chat_row_history_file_icon_style = 2132018415;
    public static final int ease_chat_row_history_file_name_style = 2132018416;
    public static final int ease_chat_row_history_file_size_style = 2132018417;
    public static final int ease_chat_row_history_iv_userhead_style = 2132018418;
    public static final int ease_chat_row_history_percentage_text_style = 2132018419;
    public static final int ease_chat_row_history_text_date_style = 2132018420;
    public static final int ease_chat_row_history_text_name_style = 2132018421;
    public static final int ease_chat_row_history_text_text_style = 2132018422;
    public static final int ease_chat_row_history_voice_icon_style = 2132018423;
    public static final int ease_chat_row_history_voice_length_text_style = 2132018424;
    public static final int ease_chat_row_history_voice_progress_style = 2132018425;
    public static final int ease_chat_row_image_style = 2132018426;
    public static final int ease_chat_row_location_bubble_style = 2132018427;
    public static final int ease_chat_row_location_content_style = 2132018428;
    public static final int ease_chat_row_message_reply_content_style = 2132018429;
    public static final int ease_chat_row_message_reply_icon_style = 2132018430;
    public static final int ease_chat_row_message_reply_image_style = 2132018431;
    public static final int ease_chat_row_message_reply_name_style = 2132018432;
    public static final int ease_chat_row_message_reply_root_style = 2132018433;
    public static final int ease_chat_row_message_reply_video_icon_style = 2132018434;
    public static final int ease_chat_row_message_translation_root_style = 2132018435;
    public static final int ease_chat_row_message_type_text_style = 2132018436;
    /**
     * Within the row block, the receive_ names take 26 values, 2132018437 to 2132018462. A
     * matching send_ name is offset by a varying amount, since receive_avatar is 2132018437 and
     * send_avatar is 2132018464, so neither id can be derived from the other.
     */
    public static final int ease_chat_row_receive_avatar_style = 2132018437;
    public static final int ease_chat_row_receive_bottom_bubble_style = 2132018438;
    public static final int ease_chat_row_receive_bubble_bottom_style = 2132018439;
    public static final int ease_chat_row_receive_bubble_style = 2132018440;
    public static final int ease_chat_row_receive_combine_bubble_style = 2132018441;
    public static final int ease_chat_row_receive_combine_label_style = 2132018442;
    public static final int ease_chat_row_receive_combine_title_style = 2132018443;
    public static final int ease_chat_row_receive_edit_label_style = 2132018444;
    public static final int ease_chat_row_receive_fail_icon_style = 2132018445;
    public static final int ease_chat_row_receive_file_bubble_style = 2132018446;
    public static final int ease_chat_row_receive_file_name_style = 2132018447;
    public static final int ease_chat_row_receive_file_size_style = 2132018448;
    public static final int ease_chat_row_receive_location_name_style = 2132018449;
    public static final int ease_chat_row_receive_progress_style = 2132018450;
    public static final int ease_chat_row_receive_text_content_style = 2132018451;
    public static final int ease_chat_row_receive_text_name_style = 2132018452;
    public static final int ease_chat_row_receive_text_summary_style = 2132018453;
    public static final int ease_chat_row_receive_top_bubble_style = 2132018454;
    public static final int ease_chat_row_receive_user_card_bubble_style = 2132018455;
    public static final int ease_chat_row_receive_user_card_contact_avatar_style = 2132018456;
    public static final int ease_chat_row_receive_user_card_contact_id_style = 2132018457;
    public static final int ease_chat_row_receive_user_card_contact_label_style = 2132018458;
    public static final int ease_chat_row_receive_user_card_contact_name_style = 2132018459;
    public static final int ease_chat_row_receive_voice_icon_style = 2132018460;
    public static final int ease_chat_row_receive_voice_length_text_style = 2132018461;
    public static final int ease_chat_row_receive_voice_unread_icon_style = 2132018462;
    public static final int ease_chat_row_root_style = 2132018463;
    /**
     * The 28 send_ entries run 2132018464 to 2132018491. Among them, send_message_reply_root_style
     * at 2132018480 sorts here rather than beside the receive-side reply names, which keeps strict
     * alphabetic order.
     */
    public static final int ease_chat_row_send_avatar_style = 2132018464;
    public static final int ease_chat_row_send_bottom_bubble_style = 2132018465;
    public static final int ease_chat_row_send_bubble_bottom_style = 2132018466;
    public static final int ease_chat_row_send_bubble_style = 2132018467;
    public static final int ease_chat_row_send_combine_bubble_style = 2132018468;
    public static final int ease_chat_row_send_combine_label_style = 2132018469;
    public static final int ease_chat_row_send_combine_title_style = 2132018470;
    public static final int ease_chat_row_send_edit_label_style = 2132018471;
    public static final int ease_chat_row_send_fail_icon_style = 2132018472;
    public static final int ease_chat_row_send_file_bubble_style = 2132018473;
    public static final int ease_chat_row_send_file_icon_root_style = 2132018474;
    public static final int ease_chat_row_send_file_name_style = 2132018475;
    public static final int ease_chat_row_send_file_size_style = 2132018476;
    public static final int ease_chat_row_send_location_bubble_style = 2132018477;
    public static final int ease_chat_row_send_location_content_style = 2132018478;
    public static final int ease_chat_row_send_location_name_style = 2132018479;
    public static final int ease_chat_row_send_message_reply_root_style = 2132018480;
    public static final int ease_chat_row_send_progress_style = 2132018481;
    public static final int ease_chat_row_send_status_ack_style = 2132018482;
    public static final int ease_chat_row_send_status_delivered_style = 2132018483;
    public static final int ease_chat_row_send_status_style = 2132018484;
    public static final int ease_chat_row_send_text_content_style = 2132018485;
    public static final int ease_chat_row_send_text_summary_style = 2132018486;
    public static final int ease_chat_row_send_top_bubble_style = 2132018487;
    public static final int ease_chat_row_send_user_card_bubble_style = 2132018488;
    public static final int ease_chat_row_send_voice_icon_style = 2132018489;
    public static final int ease_chat_row_send_voice_length_text_style = 2132018490;
    public static final int ease_chat_row_send_voice_unread_icon_style = 2132018491;
    /**
     * "sent" sorts after "send", so this entry takes 2132018492 after all send_ names, not among
     * them.
     */
    public static final int ease_chat_row_sent_iv_fail_style = 2132018492;
    public static final int ease_chat_row_text_content_style = 2132018493;
    public static final int ease_chat_row_text_date_style = 2132018494;
    public static final int ease_chat_row_text_name_style = 2132018495;
    public static final int ease_chat_row_text_style = 2132018496;
    public static final int ease_chat_row_unsent_text_style = 2132018497;
    public static final int ease_chat_row_user_card_contact_avatar_style = 2132018498;
    public static final int ease_chat_row_user_card_contact_id_style = 2132018499;
    public static final int ease_chat_row_user_card_contact_label_style = 2132018500;
    public static final int ease_chat_row_user_card_contact_line_style = 2132018501;
    public static final int ease_chat_row_user_card_contact_name_style = 2132018502;
    public static final int ease_chat_row_video_cover_style = 2132018503;
    public static final int ease_chat_row_video_label_style = 2132018504;
    public static final int ease_chat_row_video_length_style = 2132018505;
    public static final int ease_chat_row_video_size_style = 2132018506;
    /**
     * Seven ease_chat_thread_ entries span 2132018507 to 2132018513, followed at once by
     * ease_chat_title_bar_divider at 2132018514.
     */
    public static final int ease_chat_thread_list_count = 2132018507;
    public static final int ease_chat_thread_list_count_icon = 2132018508;
    public static final int ease_chat_thread_list_name = 2132018509;
    public static final int ease_chat_thread_list_title = 2132018510;
    public static final int ease_chat_thread_region_view_content = 2132018511;
    public static final int ease_chat_thread_region_view_count = 2132018512;
    public static final int ease_chat_thread_region_view_title = 2132018513;
    public static final int ease_chat_title_bar_divider = 2132018514;
    public static final int ease_checkbox_style = 2132018515;
    /**
     * Eleven ease_contact_ entries run 2132018516 to 2132018526, just after ease_checkbox_style at
     * 2132018515.
     */
    public static final int ease_contact_add_button = 2132018516;
    public static final int ease_contact_detail_arrow_item = 2132018517;
    public static final int ease_contact_detail_switch_item = 2132018518;
    public static final int ease_contact_header_item = 2132018519;
    public static final int ease_contact_list_header_unread_count = 2132018520;
    public static final int ease_contact_list_item_initial = 2132018521;
    public static final int ease_contact_list_item_tv_subtitle = 2132018522;
    public static final int ease_contact_list_item_tv_title = 2132018523;
    public static final int ease_contact_list_layout_sidebar = 2132018524;
    public static final int ease_contact_list_layout_sidebar_floating = 2132018525;
    public static final int ease_contact_list_new_request_item_button = 2132018526;
    /**
     * Twenty-one ease_conv_ entries, 2132018527 to 2132018547, cover both the item_ and the menu_
     * names. The menu_item names follow the item_ names because "i" sorts before "m".
     */
    public static final int ease_conv_item_avatar = 2132018527;
    public static final int ease_conv_item_divider = 2132018528;
    public static final int ease_conv_item_mentioned = 2132018529;
    public static final int ease_conv_item_menu_cancel = 2132018530;
    public static final int ease_conv_item_menu_divider = 2132018531;
    public static final int ease_conv_item_menu_list = 2132018532;
    public static final int ease_conv_item_message = 2132018533;
    public static final int ease_conv_item_msg_state = 2132018534;
    public static final int ease_conv_item_mute = 2132018535;
    public static final int ease_conv_item_name = 2132018536;
    public static final int ease_conv_item_root = 2132018537;
    public static final int ease_conv_item_time = 2132018538;
    public static final int ease_conv_item_unread_dot = 2132018539;
    public static final int ease_conv_item_unread_number = 2132018540;
    public static final int ease_conv_item_unread_right_dot = 2132018541;
    public static final int ease_conv_item_unread_right_number = 2132018542;
    public static final int ease_conv_item_unread_right_root = 2132018543;
    public static final int ease_conv_menu_item = 2132018544;
    public static final int ease_conv_menu_item_divider = 2132018545;
    public static final int ease_conv_menu_item_icon = 2132018546;
    public static final int ease_conv_menu_item_title = 2132018547;
    /**
     * The three ease_custom_dialog_ entries take 2132018548 to 2132018550. The ease_detail_ and
     * ease_dialog_ entries that follow continue without a break up to 2132018557.
     */
    public static final int ease_custom_dialog_root = 2132018548;
    public static final int ease_custom_dialog_subtitle = 2132018549;
    public static final int ease_custom_dialog_title = 2132018550;
    public static final int ease_detail_layout_subtitle1 = 2132018551;
    public static final int ease_detail_layout_subtitle2 = 2132018552;
    public static final int ease_detail_layout_title = 2132018553;
    public static final int ease_dialog_edit_clear = 2132018554;
    public static final int ease_dialog_edit_view = 2132018555;
    public static final int ease_dialog_left_button = 2132018556;
    public static final int ease_dialog_right_button = 2132018557;
    /**
     * Sixteen ease_group_ entries span 2132018558 to 2132018573, where create, detail, edit, list
     * and member are in alphabetic order.
     */
    public static final int ease_group_create_bottom_sheet = 2132018558;
    public static final int ease_group_create_bottom_sheet_save = 2132018559;
    public static final int ease_group_detail_arrow_item = 2132018560;
    public static final int ease_group_detail_custom_layout_item_icon_style = 2132018561;
    public static final int ease_group_detail_custom_layout_item_root = 2132018562;
    public static final int ease_group_detail_custom_layout_item_title = 2132018563;
    public static final int ease_group_detail_switch_item = 2132018564;
    public static final int ease_group_edit_des = 2132018565;
    public static final int ease_group_edit_name = 2132018566;
    public static final int ease_group_edit_tv_input_count = 2132018567;
    public static final int ease_group_edit_tv_save = 2132018568;
    public static final int ease_group_list_title = 2132018569;
    public static final int ease_group_member_add_action = 2132018570;
    public static final int ease_group_member_add_count = 2132018571;
    public static final int ease_group_member_remove_action = 2132018572;
    public static final int ease_group_member_remove_count = 2132018573;
    public static final int ease_item_menu_top_layout_style = 2132018574;
    public static final int ease_list_item_divider = 2132018575;
    public static final int ease_list_item_root = 2132018576;
    /**
     * The message_forward and message_reaction dialog entries share one run, 2132018577 to
     * 2132018584, ordered only by name.
     */
    public static final int ease_message_forward_contact_item_root_style = 2132018577;
    public static final int ease_message_forward_dialog_tab_layout_style = 2132018578;
    public static final int ease_message_forward_dialog_viewpager_style = 2132018579;
    public static final int ease_message_forward_to_list_item_avatar_style = 2132018580;
    public static final int ease_message_forward_to_list_item_btn_style = 2132018581;
    public static final int ease_message_forward_to_list_item_name_style = 2132018582;
    public static final int ease_message_reaction_dialog_tab_layout_style = 2132018583;
    public static final int ease_message_reaction_dialog_viewpager_style = 2132018584;
    /**
     * Four ease_report_ entries hold 2132018585 to 2132018588. The uikit_report_ entries at the
     * end of the list are a separate set with different values.
     */
    public static final int ease_report_item_checkbox = 2132018585;
    public static final int ease_report_item_tv = 2132018586;
    public static final int ease_report_left_button = 2132018587;
    public static final int ease_report_right_button = 2132018588;
    public static final int ease_row_radio_select_style = 2132018589;
    /**
     * The search and widget entries from here to the last ease_ line fill 2132018590 to 2132018597
     * with no gaps, which closes the 279-value ease_ run.
     */
    public static final int ease_search_tv_right = 2132018590;
    public static final int ease_search_view_drawable = 2132018591;
    public static final int ease_search_view_tv_text = 2132018592;
    public static final int ease_thread_arrow_item = 2132018593;
    public static final int ease_widget_search_view = 2132018594;
    public static final int ease_widget_search_view_root = 2132018595;
    public static final int ease_widget_title_bar_back = 2132018596;
    public static final int ease_widget_title_bar_title = 2132018597;
    /**
     * Blank final set to 2132018601 in the static block, which sits between
     * ease_widget_title_bar_title's 2132018597 and uikit_conv_item_pinned's 2132018604. Because it
     * is read at run time, a switch on this id must use an if chain instead of a case label.
     */
    public static final int magic_dialog_animation;
    /**
     * The three uikit_ entries take the highest values in the class, 2132018604 to 2132018606. A
     * new entry sorting after them would need a number above 2132018606 to keep the list
     * ascending.
     */
    public static final int uikit_conv_item_pinned = 2132018604;
    public static final int uikit_report_reason = 2132018605;
    public static final int uikit_report_title = 2132018606;

    /**
     * Private and empty, so no instance can be created from outside; every field is static, and an
     * instance would carry no state anyway.
     */
    private R$style() {
    }

    static {
        // The assignments are not in declaration order, which is harmless: each is a literal, and
        // none reads another field, so reordering these four lines changes nothing. Deleting any
        // one breaks compilation, because each blank final must be definitely assigned exactly
        // once here.
        Theme_Dialog_Setting_Loading = 2132017745;
        // Gives 2132017712, one below the compile-time constant 2132017713 assigned on the next
        // line. The compiler does not reject duplicate int values, so any new or changed value
        // must be checked by hand against the whole list.
        Theme_AIClassroom_Dialog = 2132017712;
        Theme_AIClassroom_Dialog_FullScreen = 2132017713;
        // Runs last in the static block. Until this line the field holds 0, but no other class can
        // observe that, because it only sees the field after the initializer completes.
        magic_dialog_animation = 2132018601;
    }
}
