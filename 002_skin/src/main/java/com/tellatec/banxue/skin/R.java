package com.tellatec.banxue.skin;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int ds_bg_answer_choose = 2130837504;
        public static final int ds_bg_answer_un_enable_submit = 2130837505;
        public static final int ds_bg_in_unison = 2130837506;
        public static final int ds_bg_ranking_self = 2130837507;
        public static final int ds_bg_reward_big = 2130837508;
        public static final int ds_bg_reward_middle = 2130837509;
        public static final int ds_bg_reward_small = 2130837510;
        public static final int ds_bg_seat_item = 2130837511;
        public static final int ds_bg_seat_recycleview = 2130837512;
        public static final int ds_bg_seat_select = 2130837513;
        public static final int ds_bg_seat_select_txt = 2130837514;
        public static final int ds_bg_toast_tips = 2130837515;
        public static final int ds_exit_class_room_cancel_bg = 2130837516;
        public static final int ds_exit_class_room_confirm_bg = 2130837517;
        public static final int ds_exit_dialog_bg = 2130837518;
        public static final int ds_ic_exit_class_room = 2130837519;
        public static final int ds_ic_exit_class_room2 = 2130837520;
        public static final int ds_ic_exit_class_room3 = 2130837521;
        public static final int ds_ic_in_unison_desc = 2130837522;
        public static final int ds_ic_in_unison_name = 2130837523;
        public static final int ds_ic_ranking_reward = 2130837524;
        public static final int ds_ic_ranking_reward_name = 2130837525;
        public static final int ds_ic_seat_reward = 2130837526;
        public static final int ds_ic_seat_reward_name = 2130837527;
        public static final int ds_icon_all_member_reward_name = 2130837528;
        public static final int ds_icon_answer_first_person_name = 2130837529;
        public static final int ds_icon_answer_reward_name = 2130837530;
        public static final int ds_icon_answer_right_reward_name = 2130837531;
        public static final int ds_icon_choose_seat_tip = 2130837532;
        public static final int ds_icon_digital_close = 2130837533;
        public static final int ds_icon_im_btn_keyboard = 2130837534;
        public static final int ds_icon_im_btn_voice = 2130837535;
        public static final int ds_icon_im_send_bg = 2130837536;
        public static final int ds_icon_message_im_bg = 2130837537;
        public static final int ds_icon_oral_reward_name = 2130837538;
        public static final int ds_icon_role_confirm = 2130837539;
        public static final int ds_icon_role_confirm_not = 2130837540;
        public static final int ds_icon_seat_reward_choose = 2130837541;
        public static final int ds_icon_seat_reward_un_choose = 2130837542;
        public static final int ds_icon_single_member_reward_name = 2130837543;
        public static final int ds_icon_top_nav_magic = 2130837544;
        public static final int ds_icon_top_nav_rank = 2130837545;
        public static final int ds_icon_top_nav_seat = 2130837546;
        public static final int ds_icon_top_nav_tv = 2130837547;
        public static final int ds_icon_voice_count_down_jiantou = 2130837548;
        public static final int ds_icon_wall_star = 2130837549;
        public static final int ds_live_bg = 2130837550;
        public static final int ds_live_end = 2130837551;
        public static final int ds_live_error = 2130837552;
        public static final int ds_live_net_error = 2130837553;
        public static final int ds_live_not_start = 2130837554;
        public static final int ds_select_dialog_voice_permission_left = 2130837555;
        public static final int ds_select_dialog_voice_permission_right = 2130837556;
        public static final int ds_selector_answer_submit = 2130837557;
        public static final int ds_selector_role_bt_confirm = 2130837558;
        public static final int ds_selector_send_button_bg = 2130837559;
        public static final int ds_shape_bg_class_name = 2130837560;
        public static final int ds_shape_bg_voice_txt_quote = 2130837561;
        public static final int ds_shape_message_voice_send_bg = 2130837562;
        public static final int ds_shape_reward_bg = 2130837563;
        public static final int ds_shape_send_bg = 2130837564;
        public static final int ds_shape_send_et_bg_clickable = 2130837565;
        public static final int ds_shape_send_et_bg_unclickable = 2130837566;
        public static final int ds_shape_voice_send_time_bg = 2130837567;
        public static final int ds_top_nav_back = 2130837568;
        public static final int ds_top_nav_bg = 2130837569;

        private drawable() {
        }
    }

    public static final class color {
        public static final int ds_bg_disable_send_view_color = 2130771968;
        public static final int ds_color_7DA4D4 = 2130771969;
        public static final int ds_color_im_input_bg = 2130771970;
        public static final int ds_color_live_home_title_txt = 2130771971;
        public static final int ds_dialog_exit_room_txt_left_color = 2130771972;
        public static final int ds_dialog_in_unison_content_color = 2130771973;
        public static final int ds_dialog_in_unison_number_color = 2130771974;
        public static final int ds_dialog_ranking_reward_txt_color = 2130771975;
        public static final int ds_dialog_seat_reward_ping_txt_color = 2130771976;
        public static final int ds_dialog_select_back_ground_txt_color = 2130771977;
        public static final int ds_dialog_select_seat_skip_txt_color = 2130771978;
        public static final int ds_im_send_txt_color = 2130771979;
        public static final int ds_monitor_change_line_text = 2130771980;
        public static final int ds_rank_item_choose = 2130771981;
        public static final int ds_rank_item_un_choose = 2130771982;
        public static final int ds_toast_content_txt_color = 2130771983;
        public static final int ds_voice_permission_left_txt_color = 2130771984;

        private color() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2130903040;
        public static final int data_extraction_rules = 2130903041;

        private xml() {
        }
    }
}
