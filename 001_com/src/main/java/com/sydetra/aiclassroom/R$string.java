/*
 * Maps 247 string resource names to fixed int identifiers, which Android calls such as
 * Context.getString and Resources.getText take in place of the text itself. Every field is a
 * static final int with a literal value, so Java inlines each one at compile time into any class
 * that reads it, and the class is never instantiated. The values rise in the same order as the
 * names sort, and no two are equal, so each id stands for exactly one named string.
 */
package com.sydetra.aiclassroom;

/**
 * Final, with only static members. Renaming a field breaks every reference to it at compile time.
 * Changing a value only reaches classes that are recompiled, because the old number is inlined
 * into them.
 */
public final class R$string {
  /**
   * Worked value: 0x7f13005b is 0x7f130000 plus 91, which is 2131951707 in decimal. It stays below
   * 0x80000000, so like every id in this class it is a positive int.
   */
  public static final int alert_during_typing=0x7f13005b;
  public static final int contact_listener_onFriendRequestAccepted=0x7f1300b1;
  public static final int contact_listener_onFriendRequestDeclined=0x7f1300b2;
  /**
   * The eleven ds_ ids run without a gap from 0x7f1300cb to 0x7f1300d5, one per line, in the same
   * order as their names sort.
   */
  public static final int ds_click_try_again=0x7f1300cb;
  public static final int ds_loading=0x7f1300cc;
  public static final int ds_message_setting_description=0x7f1300cd;
  public static final int ds_network_error=0x7f1300ce;
  public static final int ds_network_error_tips=0x7f1300cf;
  public static final int ds_no_data=0x7f1300d0;
  public static final int ds_pk_offline_text=0x7f1300d1;
  public static final int ds_record_evaluation=0x7f1300d2;
  public static final int ds_seat_grabbing_tips=0x7f1300d3;
  public static final int ds_start_record=0x7f1300d4;
  public static final int ds_stop_record=0x7f1300d5;
  /**
   * Between neighbouring names the values can jump, here from 0x7f1300d5 to 0x7f13013e, so look up
   * each field by name rather than stepping from one id to the next.
   */
  public static final int menu_thread_topic=0x7f13013e;
  public static final int pin_info_view_text=0x7f1301ab;
  public static final int system_decline_invite=0x7f1301fd;
  public static final int system_msg_expired=0x7f1301ff;
  /**
   * The four thread_ ids run from 0x7f130205 to 0x7f130208. They are separate fields from the
   * uikit_thread ids further down, so each has its own value and neither refers to the other.
   */
  public static final int thread_destroy=0x7f130205;
  public static final int thread_edit=0x7f130206;
  public static final int thread_leave=0x7f130207;
  public static final int thread_member=0x7f130208;
  /**
   * From here to the end, 225 uikit_ ids fill 0x7f130232 through 0x7f130312 with no gap: 0x312
   * minus 0x232 is 0xe0, or 224, plus one for the first.
   */
  public static final int uikit_action_copy=0x7f130232;
  public static final int uikit_action_delete=0x7f130233;
  public static final int uikit_action_edit=0x7f130234;
  public static final int uikit_action_forward=0x7f130235;
  /**
   * Each field is final with a constant initializer, so it is valid as a case label in a switch
   * statement. The compiler rejects duplicate labels, and the distinct values here keep that from
   * happening.
   */
  public static final int uikit_action_hide_translation=0x7f130236;
  public static final int uikit_action_multi_select=0x7f130237;
  public static final int uikit_action_pin=0x7f130238;
  public static final int uikit_action_recall=0x7f130239;
  public static final int uikit_action_reply=0x7f13023a;
  public static final int uikit_action_report=0x7f13023b;
  public static final int uikit_action_thread=0x7f13023c;
  public static final int uikit_action_translation=0x7f13023d;
  public static final int uikit_add_group_member_select_count=0x7f13023e;
  public static final int uikit_add_group_member_title=0x7f13023f;
  public static final int uikit_agreed_to=0x7f130240;
  public static final int uikit_all_members=0x7f130241;
  public static final int uikit_attach_contact_card=0x7f130242;
  public static final int uikit_attach_file=0x7f130243;
  public static final int uikit_attach_location=0x7f130244;
  public static final int uikit_attach_picture=0x7f130245;
  public static final int uikit_attach_take_pic=0x7f130246;
  public static final int uikit_attach_video=0x7f130247;
  public static final int uikit_block_title=0x7f130248;
  public static final int uikit_cancel=0x7f130249;
  /**
   * An int like 0x7f13024d selects TextView.setText(int), which resolves the id to its text.
   * String.valueOf on the same field would show the number 2131952205 instead.
   */
  public static final int uikit_chat_copy_success=0x7f13024a;
  public static final int uikit_chat_dialog_delete_content=0x7f13024b;
  public static final int uikit_chat_dialog_delete_multi_message_title=0x7f13024c;
  public static final int uikit_chat_dialog_delete_one_message_title=0x7f13024d;
  public static final int uikit_chat_dialog_delete_title=0x7f13024e;
  public static final int uikit_chat_dialog_recall_title=0x7f13024f;
  public static final int uikit_chat_dialog_resend_title=0x7f130250;
  public static final int uikit_chat_inputmenu_quote_reply_to=0x7f130251;
  public static final int uikit_chat_message_edit_edited=0x7f130252;
  public static final int uikit_chat_message_user_card_label=0x7f130253;
  public static final int uikit_chat_message_user_card_select_title=0x7f130254;
  public static final int uikit_chat_message_user_card_share_content=0x7f130255;
  public static final int uikit_chat_new_conversation=0x7f130256;
  public static final int uikit_chat_new_group_welcome=0x7f130257;
  public static final int uikit_chat_primary_menu_button_pushtotalk=0x7f130258;
  public static final int uikit_chat_primary_menu_button_send=0x7f130259;
  public static final int uikit_chat_primary_menu_input_hint=0x7f13025a;
  public static final int uikit_chat_reaction_reach_limit=0x7f13025b;
  public static final int uikit_chat_record_voice_play=0x7f13025c;
  public static final int uikit_chat_record_voice_playing=0x7f13025d;
  public static final int uikit_chat_record_voice_record=0x7f13025e;
  public static final int uikit_chat_record_voice_recording=0x7f13025f;
  public static final int uikit_chat_record_voice_remain=0x7f130260;
  public static final int uikit_chat_record_voice_time=0x7f130261;
  public static final int uikit_chat_reply_forwarded=0x7f130262;
  public static final int uikit_chat_search_message=0x7f130263;
  public static final int uikit_chat_unknown_type=0x7f130264;
  public static final int uikit_chat_were_mentioned=0x7f130265;
  public static final int uikit_chat_were_mentioned_all=0x7f130266;
  public static final int uikit_chat_were_not_send_msg=0x7f130267;
  public static final int uikit_clear_history=0x7f130268;
  /**
   * Names that share a prefix, such as uikit_combine and uikit_combine_default, are still
   * unrelated ints (0x7f130269 and 0x7f13026b). Nothing here links a longer name to its shorter
   * one.
   */
  public static final int uikit_combine=0x7f130269;
  public static final int uikit_combine_compatible_default=0x7f13026a;
  public static final int uikit_combine_default=0x7f13026b;
  public static final int uikit_contact_add=0x7f13026c;
  public static final int uikit_contact_add_dialog_title=0x7f13026d;
  public static final int uikit_contact_header_group=0x7f13026e;
  public static final int uikit_contact_header_request=0x7f13026f;
  public static final int uikit_contact_number=0x7f130270;
  public static final int uikit_contact_search=0x7f130271;
  public static final int uikit_contact_title=0x7f130272;
  public static final int uikit_conv_action_add_contact=0x7f130273;
  public static final int uikit_conv_action_create_group=0x7f130274;
  public static final int uikit_conv_action_new_conversation=0x7f130275;
  public static final int uikit_conv_dialog_add_contact=0x7f130276;
  public static final int uikit_conv_menu_item_delete=0x7f130277;
  /**
   * uikit_conv_menu_item_pin and uikit_conv_menu_item_unpin are two separate ids, 0x7f130278 and
   * 0x7f13027b, not one id with a flag. Code that toggles between them must pick the field itself.
   */
  public static final int uikit_conv_menu_item_pin=0x7f130278;
  public static final int uikit_conv_menu_item_read=0x7f130279;
  public static final int uikit_conv_menu_item_silent=0x7f13027a;
  public static final int uikit_conv_menu_item_unpin=0x7f13027b;
  public static final int uikit_conv_menu_item_unsilent=0x7f13027c;
  public static final int uikit_conversation_menu_action_more=0x7f13027d;
  public static final int uikit_conversation_title=0x7f13027e;
  public static final int uikit_custom=0x7f13027f;
  public static final int uikit_custom_message=0x7f130280;
  /**
   * Each of these fields holds only an int. Any text or pattern the named resource holds is
   * fetched at run time through the resource API, so changing that text needs no change here.
   */
  public static final int uikit_data_format_hour=0x7f130281;
  public static final int uikit_data_format_today=0x7f130282;
  public static final int uikit_date_just=0x7f130283;
  public static final int uikit_date_language_zh=0x7f130284;
  public static final int uikit_delete_contact=0x7f130285;
  public static final int uikit_detail_item_audio=0x7f130286;
  public static final int uikit_detail_item_message=0x7f130287;
  public static final int uikit_detail_item_search_msg=0x7f130288;
  public static final int uikit_detail_item_video=0x7f130289;
  public static final int uikit_dialog_black=0x7f13028a;
  public static final int uikit_dialog_black_title=0x7f13028b;
  public static final int uikit_dialog_cancel=0x7f13028c;
  public static final int uikit_dialog_clear=0x7f13028d;
  public static final int uikit_dialog_confirm=0x7f13028e;
  public static final int uikit_dialog_delete_contact_subtitle=0x7f13028f;
  public static final int uikit_dialog_delete_contact_title=0x7f130290;
  public static final int uikit_dialog_edit_input_id_hint=0x7f130291;
  public static final int uikit_dialog_right_text=0x7f130292;
  public static final int uikit_download_the_pictures=0x7f130293;
  public static final int uikit_download_the_pictures_new=0x7f130294;
  public static final int uikit_downwaiting=0x7f130295;
  public static final int uikit_dynamic_expression=0x7f130296;
  public static final int uikit_emoji=0x7f130297;
  public static final int uikit_error_message_not_exist=0x7f130298;
  public static final int uikit_fail_to_edit=0x7f130299;
  public static final int uikit_failed_to_download_file=0x7f13029a;
  public static final int uikit_file=0x7f13029b;
  public static final int uikit_file_expired=0x7f13029c;
  /**
   * uikit_group_ack_read_count through uikit_group_count fill 0x7f13029d to 0x7f1302a5: nine ids
   * in name order, matching the nine lines.
   */
  public static final int uikit_group_ack_read_count=0x7f13029d;
  public static final int uikit_group_change_describe=0x7f13029e;
  public static final int uikit_group_change_describe_count=0x7f13029f;
  public static final int uikit_group_change_name=0x7f1302a0;
  public static final int uikit_group_change_name_count=0x7f1302a1;
  public static final int uikit_group_change_owner=0x7f1302a2;
  public static final int uikit_group_change_owner_title=0x7f1302a3;
  public static final int uikit_group_change_save=0x7f1302a4;
  public static final int uikit_group_count=0x7f1302a5;
  public static final int uikit_group_detail_change_owner=0x7f1302a6;
  public static final int uikit_group_detail_destroy=0x7f1302a7;
  public static final int uikit_group_detail_group_describe=0x7f1302a8;
  public static final int uikit_group_detail_group_id=0x7f1302a9;
  public static final int uikit_group_detail_group_name=0x7f1302aa;
  public static final int uikit_group_detail_leave=0x7f1302ab;
  public static final int uikit_group_detail_leave_dialog=0x7f1302ac;
  public static final int uikit_group_detail_leave_dialog_des=0x7f1302ad;
  public static final int uikit_group_detail_leave_dialog_destroy=0x7f1302ae;
  public static final int uikit_group_detail_leave_dialog_owner_des=0x7f1302af;
  public static final int uikit_group_detail_member_count=0x7f1302b0;
  public static final int uikit_group_detail_member_list=0x7f1302b1;
  public static final int uikit_group_detail_my_notes=0x7f1302b2;
  public static final int uikit_group_member_count=0x7f1302b3;
  public static final int uikit_group_mention_all=0x7f1302b4;
  public static final int uikit_group_mention_title=0x7f1302b5;
  /**
   * uikit_group_remove_members, uikit_group_remove_members_2 and
   * uikit_group_remove_members_more_than_3 are three separate ids, 0x7f1302b6 to 0x7f1302b8. This
   * class holds no logic for choosing among them.
   */
  public static final int uikit_group_remove_members=0x7f1302b6;
  public static final int uikit_group_remove_members_2=0x7f1302b7;
  public static final int uikit_group_remove_members_more_than_3=0x7f1302b8;
  public static final int uikit_have_uploaded=0x7f1302b9;
  public static final int uikit_header_group=0x7f1302ba;
  public static final int uikit_header_request=0x7f1302bb;
  public static final int uikit_image_expired=0x7f1302bc;
  public static final int uikit_invitation_action_add=0x7f1302bd;
  public static final int uikit_invitation_action_added=0x7f1302be;
  public static final int uikit_invitation_detail_action=0x7f1302bf;
  public static final int uikit_invitation_reason=0x7f1302c0;
  public static final int uikit_is_down_please_wait=0x7f1302c1;
  public static final int uikit_is_download_voice_click_later=0x7f1302c2;
  public static final int uikit_loading=0x7f1302c3;
  public static final int uikit_location=0x7f1302c4;
  public static final int uikit_location_prefix=0x7f1302c5;
  public static final int uikit_location_recv=0x7f1302c6;
  public static final int uikit_message_edit=0x7f1302c7;
  public static final int uikit_message_edited=0x7f1302c8;
  public static final int uikit_message_forward=0x7f1302c9;
  public static final int uikit_message_forward_to_contact=0x7f1302ca;
  public static final int uikit_message_forward_to_group=0x7f1302cb;
  public static final int uikit_message_no_disturbance=0x7f1302cc;
  /**
   * The twelve uikit_message_reply_ ids run from 0x7f1302cd to 0x7f1302d8 in name order.
   * uikit_message_reply_combine_type is the lowest and uikit_message_reply_voice_type the highest.
   */
  public static final int uikit_message_reply_combine_type=0x7f1302cd;
  public static final int uikit_message_reply_custom_type=0x7f1302ce;
  public static final int uikit_message_reply_emoji_type=0x7f1302cf;
  public static final int uikit_message_reply_file_content=0x7f1302d0;
  public static final int uikit_message_reply_file_type=0x7f1302d1;
  public static final int uikit_message_reply_image_type=0x7f1302d2;
  public static final int uikit_message_reply_location_content=0x7f1302d3;
  public static final int uikit_message_reply_location_type=0x7f1302d4;
  public static final int uikit_message_reply_unknown_type=0x7f1302d5;
  public static final int uikit_message_reply_video_type=0x7f1302d6;
  public static final int uikit_message_reply_voice_content=0x7f1302d7;
  public static final int uikit_message_reply_voice_type=0x7f1302d8;
  /**
   * uikit_message_unread_count and uikit_message_unread_count_max are adjacent ids, 0x7f1302d9 and
   * 0x7f1302da. Neither holds a count; the stored value is only the resource's identifier.
   */
  public static final int uikit_message_unread_count=0x7f1302d9;
  public static final int uikit_message_unread_count_max=0x7f1302da;
  /**
   * The two uikit_msg_recall_ ids differ by one, 0x7f1302db and 0x7f1302dc. Mixing them up still
   * compiles, because both are plain ints of the same type.
   */
  public static final int uikit_msg_recall_by_self=0x7f1302db;
  public static final int uikit_msg_recall_by_user=0x7f1302dc;
  public static final int uikit_new_group_count=0x7f1302dd;
  public static final int uikit_new_group_title=0x7f1302de;
  public static final int uikit_new_invitation=0x7f1302df;
  public static final int uikit_new_invitation_title=0x7f1302e0;
  public static final int uikit_notifier_channel_name=0x7f1302e1;
  public static final int uikit_notifier_default_content=0x7f1302e2;
  public static final int uikit_ok=0x7f1302e3;
  /**
   * The ten uikit_permission_ ids pair a _content and a _title name for each prefix. Because
   * _content sorts first, each content id sits one below its title id, for example 0x7f1302e4 and
   * 0x7f1302e5. That is an ordering fact only; code should name each field rather than add one.
   */
  public static final int uikit_permission_camera_content=0x7f1302e4;
  public static final int uikit_permission_camera_title=0x7f1302e5;
  public static final int uikit_permission_local_notification_content=0x7f1302e6;
  public static final int uikit_permission_local_notification_title=0x7f1302e7;
  public static final int uikit_permission_media_content=0x7f1302e8;
  public static final int uikit_permission_media_title=0x7f1302e9;
  public static final int uikit_permission_mic_content=0x7f1302ea;
  public static final int uikit_permission_mic_title=0x7f1302eb;
  public static final int uikit_permission_sdcard_content=0x7f1302ec;
  public static final int uikit_permission_sdcard_title=0x7f1302ed;
  public static final int uikit_picture=0x7f1302ee;
  public static final int uikit_pin_list_item_confirm_delete=0x7f1302ef;
  public static final int uikit_pin_list_item_delete=0x7f1302f0;
  public static final int uikit_prompt=0x7f1302f1;
  public static final int uikit_quote_message_not_exist=0x7f1302f2;
  public static final int uikit_remove_group_member_select_count=0x7f1302f3;
  public static final int uikit_remove_group_member_title=0x7f1302f4;
  /**
   * The five uikit_report_ ids take 0x7f1302f5 to 0x7f1302f9, in name order from
   * uikit_report_bottom_left to uikit_report_title.
   */
  public static final int uikit_report_bottom_left=0x7f1302f5;
  public static final int uikit_report_bottom_right=0x7f1302f6;
  public static final int uikit_report_reason=0x7f1302f7;
  public static final int uikit_report_success=0x7f1302f8;
  public static final int uikit_report_title=0x7f1302f9;
  public static final int uikit_search_block_user=0x7f1302fa;
  public static final int uikit_search_conversation_hint=0x7f1302fb;
  public static final int uikit_search_text_hint=0x7f1302fc;
  public static final int uikit_sheet_cancel=0x7f1302fd;
  public static final int uikit_switch_block_title=0x7f1302fe;
  /**
   * uikit_thread through uikit_thread_unknown_message take 0x7f1302ff to 0x7f13030c: fourteen ids,
   * since 0x30c minus 0x2ff is 13, plus one.
   */
  public static final int uikit_thread=0x7f1302ff;
  public static final int uikit_thread_affiliation_group=0x7f130300;
  public static final int uikit_thread_delete_topic_subtitle=0x7f130301;
  public static final int uikit_thread_delete_topic_title=0x7f130302;
  public static final int uikit_thread_edit_name_count=0x7f130303;
  public static final int uikit_thread_edit_title=0x7f130304;
  public static final int uikit_thread_list_title=0x7f130305;
  public static final int uikit_thread_member_title=0x7f130306;
  public static final int uikit_thread_notify_content=0x7f130307;
  public static final int uikit_thread_notify_detail=0x7f130308;
  public static final int uikit_thread_region_count=0x7f130309;
  public static final int uikit_thread_region_no_msg=0x7f13030a;
  public static final int uikit_thread_remove_from_topic=0x7f13030b;
  public static final int uikit_thread_unknown_message=0x7f13030c;
  public static final int uikit_translation_status=0x7f13030d;
  public static final int uikit_url_preview_parsing=0x7f13030e;
  public static final int uikit_user_card=0x7f13030f;
  public static final int uikit_video=0x7f130310;
  public static final int uikit_video_expired=0x7f130311;
  /**
   * The last and highest id here, 0x7f130312, is 2131952402 in decimal. That is 786 above the
   * 0x7f130000 base that every value in this class shares.
   */
  public static final int uikit_voice=0x7f130312;

  /**
   * Private, so no instance can be made. All members are static, and nothing here creates one.
   */
  private R$string() {
  }
}
