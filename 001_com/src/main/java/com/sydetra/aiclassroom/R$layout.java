/*
 * Maps 96 names, all prefixed ds_, to distinct int constants listed in character order, with
 * values that rise alongside them from 2131493094 to 2131493192. The class carries no logic and no
 * instances, and callers read the fields by name. None of these values overlaps the color or
 * integer constants, so an int from any of the three tables points to one field. Each field is a
 * static final int set from a literal, so Java copies its value into every class that reads it
 * when that class is compiled, and a changed value reaches those classes only after they are
 * recompiled.
 */
package com.sydetra.aiclassroom;

/**
 * Final and built only from static members, so nothing can extend it and each field is read
 * without an object.
 */
public final class R$layout {

    /**
     * The sequence starts at 2131493094 and steps by one through ds_activity_live_player,
     * ds_activity_live_setting and ds_activity_web.
     */
    public static final int ds_activity_live_boot = 2131493094;

    public static final int ds_activity_live_player = 2131493095;

    public static final int ds_activity_live_setting = 2131493096;

    public static final int ds_activity_web = 2131493097;

    /**
     * A step of two: ds_activity_web holds 2131493097 and this field holds 2131493099, so no field
     * here has 2131493098, and a value cannot be worked out by counting fields from the top.
     */
    public static final int ds_dialog_exit_room = 2131493099;

    public static final int ds_dialog_in_unison = 2131493100;

    public static final int ds_dialog_magic_coin = 2131493101;

    public static final int ds_dialog_magic_coin_rank = 2131493102;

    public static final int ds_dialog_no_support_action = 2131493103;

    public static final int ds_dialog_ops_show = 2131493104;

    public static final int ds_dialog_permission_setting = 2131493105;

    public static final int ds_dialog_permission_tips = 2131493106;

    public static final int ds_dialog_ranking_reward = 2131493107;

    public static final int ds_dialog_seat_reward = 2131493108;

    public static final int ds_dialog_select_role = 2131493109;

    public static final int ds_dialog_select_seat = 2131493110;

    public static final int ds_dialog_setting_loading = 2131493111;

    public static final int ds_dialog_shopping_show = 2131493112;

    public static final int ds_dialog_sign_reward = 2131493113;

    public static final int ds_fragment_live_im = 2131493114;

    public static final int ds_fragment_live_im_input_view = 2131493115;

    public static final int ds_fragment_live_video = 2131493116;

    public static final int ds_general_live_loading = 2131493117;

    public static final int ds_item_answer = 2131493118;

    public static final int ds_item_live_setting = 2131493119;

    public static final int ds_item_magic_coin_rank = 2131493120;

    public static final int ds_item_pk_camera = 2131493121;

    public static final int ds_item_pk_top_head = 2131493122;

    public static final int ds_item_ranking_reward = 2131493123;

    public static final int ds_item_role = 2131493124;

    public static final int ds_item_seat = 2131493125;

    public static final int ds_item_seat_reward = 2131493126;

    public static final int ds_item_student_stage = 2131493127;

    public static final int ds_layout_ai_courseware = 2131493128;

    public static final int ds_layout_answer = 2131493129;

    public static final int ds_layout_common_reward = 2131493130;

    public static final int ds_layout_courseware_load_error = 2131493131;

    public static final int ds_layout_digital_camera_container = 2131493132;

    /**
     * A name that is a prefix of another sorts first, so ds_layout_digital_camera_container at
     * 2131493132 comes just ahead of this _math variant at 2131493133.
     */
    public static final int ds_layout_digital_camera_container_math = 2131493133;

    public static final int ds_layout_digital_camera_window_bottom = 2131493134;

    public static final int ds_layout_digital_camera_window_top = 2131493135;

    public static final int ds_layout_digital_one_by_one = 2131493136;

    public static final int ds_layout_game_interaction_view = 2131493137;

    public static final int ds_layout_live_bottom_controller = 2131493138;

    public static final int ds_layout_live_rtc_connect_state = 2131493139;

    public static final int ds_layout_live_state = 2131493140;

    public static final int ds_layout_live_top_nav = 2131493141;

    public static final int ds_layout_load_state_disable_network = 2131493142;

    public static final int ds_layout_load_state_empty = 2131493143;

    public static final int ds_layout_load_state_loading = 2131493144;

    public static final int ds_layout_pk = 2131493145;

    public static final int ds_layout_pk_progress_bar_view = 2131493146;

    public static final int ds_layout_positive_feedback = 2131493147;

    public static final int ds_layout_raise_hand = 2131493148;

    public static final int ds_layout_target_view_toast = 2131493149;

    public static final int ds_layout_toast_center = 2131493150;

    public static final int ds_layout_video_player = 2131493151;

    public static final int ds_layout_video_speech = 2131493152;

    public static final int ds_layout_voice_reading = 2131493153;

    public static final int ds_layout_voice_reading_like = 2131493154;

    public static final int ds_layout_voice_reading_like_pk = 2131493155;

    /**
     * Within the voice_reading group, ds_layout_voice_reading_like_pk sorts before this field
     * because 'l' precedes 'r', giving it 2131493155 and this field 2131493156.
     */
    public static final int ds_layout_voice_reading_result = 2131493156;

    public static final int ds_layout_web_fragment = 2131493157;

    public static final int ds_layout_webview_loading = 2131493158;

    public static final int ds_live_pk_rv_item = 2131493159;

    public static final int ds_live_shopping_cart = 2131493160;

    public static final int ds_pop_definition_selector = 2131493161;

    public static final int ds_pop_line_selector = 2131493162;

    public static final int ds_popup_random_seat = 2131493163;

    /**
     * A step of three: ds_popup_random_seat holds 2131493163 and this field holds 2131493166,
     * leaving 2131493164 and 2131493165 unassigned in this class; from here the values rise by one
     * again to the end.
     */
    public static final int ds_toast_layout = 2131493166;

    public static final int ds_uikit_chat_menu_item_horizontal = 2131493167;

    /**
     * Inside the ds_uikit_ group the same character order holds: "menu" sorts before "message"
     * since 'n' precedes 's', so ds_uikit_chat_menu_item_horizontal at 2131493167 comes first.
     */
    public static final int ds_uikit_chat_message_list = 2131493168;

    public static final int ds_uikit_chat_voice_recorder = 2131493169;

    public static final int ds_uikit_item_select_text_pop = 2131493170;

    public static final int ds_uikit_layout_default_no_data = 2131493171;

    public static final int ds_uikit_layout_no_data_show_nothing = 2131493172;

    public static final int ds_uikit_pop_operate = 2131493173;

    public static final int ds_uikit_row_received_file = 2131493174;

    public static final int ds_uikit_row_received_message = 2131493175;

    public static final int ds_uikit_row_received_message_custom = 2131493176;

    public static final int ds_uikit_row_received_message_txt = 2131493177;

    public static final int ds_uikit_row_received_voice = 2131493178;

    public static final int ds_uikit_row_sent_file = 2131493179;

    public static final int ds_uikit_row_sent_message = 2131493180;

    public static final int ds_uikit_row_sent_message_custom = 2131493181;

    public static final int ds_uikit_row_sent_message_txt = 2131493182;

    public static final int ds_uikit_row_sent_voice = 2131493183;

    public static final int ds_video_brightness_voice_layout = 2131493184;

    public static final int ds_video_progress_layout = 2131493185;

    public static final int ds_view_im_keyboard = 2131493186;

    public static final int ds_view_pk_grouping = 2131493187;

    public static final int ds_view_pk_item_header_left = 2131493188;

    public static final int ds_view_pk_item_header_right = 2131493189;

    public static final int ds_view_pk_stimulate = 2131493190;

    public static final int ds_voice_permission_dialog = 2131493191;

    /**
     * The last field holds 2131493192; the 99 values from 2131493094 up to here, less the three
     * skipped ones, leave exactly the 96 fields of this class.
     */
    public static final int ds_voice_permission_dialog_settting = 2131493192;

    /**
     * Stops code outside the class from creating an instance, so the static fields are the class's
     * only use.
     */
    private R$layout() {
    }
}
