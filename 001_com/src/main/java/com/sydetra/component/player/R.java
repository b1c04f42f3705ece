package com.sydetra.component.player;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int loading_ani = 2130772020;

        private anim() {
        }
    }

    public static final class color {
        public static final int account_bought_text_color_add = 2131099676;
        public static final int account_bought_text_color_added = 2131099677;
        public static final int account_privilege_tips = 2131099678;
        public static final int activity_bg_color = 2131099679;
        public static final int activity_pressed_bg_color = 2131099680;
        public static final int auto_download = 2131099693;
        public static final int background_account_color = 2131099694;
        public static final int background_color = 2131099695;
        public static final int bd_suit_price = 2131099700;
        public static final int bd_yuedubi_black = 2131099701;
        public static final int bd_yuedubi_item_divide = 2131099702;
        public static final int bd_yuedubi_line = 2131099703;
        public static final int bd_yuedubi_recharge = 2131099704;
        public static final int bd_yuedubi_red = 2131099705;
        public static final int black_translucent = 2131099710;
        public static final int bonus_count = 2131099713;
        public static final int bonus_read_time = 2131099714;
        public static final int book_chapter_text_color = 2131099715;
        public static final int book_detail_topic_free_title_color = 2131099716;
        public static final int book_name_color = 2131099717;
        public static final int bookshelf_bg1 = 2131099718;
        public static final int btn_cancle_text = 2131099725;
        public static final int catalogandbookmark_other_textcolor = 2131099734;
        public static final int catalogandbookmark_other_textcolor_night = 2131099735;
        public static final int catalogandbookmark_textcolor = 2131099736;
        public static final int catalogandbookmark_textcolor_night = 2131099737;
        public static final int colorAccent = 2131099738;
        public static final int colorPrimary = 2131099739;
        public static final int colorPrimaryDark = 2131099740;
        public static final int color_000000 = 2131099745;
        public static final int color_00000000 = 2131099746;
        public static final int color_046043 = 2131099749;
        public static final int color_047DFE = 2131099750;
        public static final int color_10000000 = 2131099751;
        public static final int color_101010 = 2131099752;
        public static final int color_1296db = 2131099754;
        public static final int color_14000000 = 2131099755;
        public static final int color_1A000000 = 2131099756;
        public static final int color_1F000000 = 2131099762;
        public static final int color_1d1d1f = 2131099763;
        public static final int color_1e1e20 = 2131099764;
        public static final int color_1f000000 = 2131099765;
        public static final int color_252527 = 2131099766;
        public static final int color_252a34 = 2131099767;
        public static final int color_27373f = 2131099768;
        public static final int color_292929 = 2131099770;
        public static final int color_2CBB72 = 2131099773;
        public static final int color_2a2a2a = 2131099774;
        public static final int color_2a552a = 2131099775;
        public static final int color_2b2b2b = 2131099776;
        public static final int color_30000000 = 2131099777;
        public static final int color_306232 = 2131099779;
        public static final int color_333333 = 2131099781;
        public static final int color_333B51 = 2131099782;
        public static final int color_44000000 = 2131099785;
        public static final int color_46b751 = 2131099787;
        public static final int color_4DFFFFFF = 2131099790;
        public static final int color_4F000000 = 2131099791;
        public static final int color_4a4a4a = 2131099792;
        public static final int color_4e4e4e = 2131099794;
        public static final int color_55000000 = 2131099797;
        public static final int color_555555 = 2131099798;
        public static final int color_601986 = 2131099804;
        public static final int color_666666 = 2131099807;
        public static final int color_666C7D = 2131099808;
        public static final int color_6b6b6b = 2131099811;
        public static final int color_6c6c6c = 2131099812;
        public static final int color_6e6e6e = 2131099813;
        public static final int color_707987 = 2131099815;
        public static final int color_727272 = 2131099816;
        public static final int color_757068 = 2131099817;
        public static final int color_78739A = 2131099819;
        public static final int color_7f7f7f = 2131099822;
        public static final int color_808C5FFF = 2131099824;
        public static final int color_888888 = 2131099825;
        public static final int color_8C5FFF = 2131099827;
        public static final int color_90000000 = 2131099828;
        public static final int color_940A0A0A = 2131099829;
        public static final int color_95000000 = 2131099830;
        public static final int color_959595 = 2131099831;
        public static final int color_979797 = 2131099832;
        public static final int color_9936BB = 2131099833;
        public static final int color_999999 = 2131099835;
        public static final int color_A4A4A4 = 2131099838;
        public static final int color_B3000000 = 2131099843;
        public static final int color_B69EFF = 2131099844;
        public static final int color_C1C1C1 = 2131099847;
        public static final int color_C5C5C5 = 2131099848;
        public static final int color_CCCCCC = 2131099849;
        public static final int color_D8D8D8 = 2131099856;
        public static final int color_DDDDDD = 2131099858;
        public static final int color_E8E8E8 = 2131099863;
        public static final int color_E9C491 = 2131099864;
        public static final int color_E9EAEB = 2131099865;
        public static final int color_EDEDED = 2131099868;
        public static final int color_EE7932 = 2131099869;
        public static final int color_EEEEEE = 2131099870;
        public static final int color_F7F7F7 = 2131099882;
        public static final int color_F9F9F9 = 2131099885;
        public static final int color_FAFAFA = 2131099887;
        public static final int color_FD9150 = 2131099890;
        public static final int color_FDA05E = 2131099891;
        public static final int color_FDF1E9 = 2131099892;
        public static final int color_FF000000 = 2131099894;
        public static final int color_FF4545 = 2131099896;
        public static final int color_FF4E4E4E = 2131099897;
        public static final int color_FF6565 = 2131099900;
        public static final int color_FF6B6B6B = 2131099901;
        public static final int color_FF6E01 = 2131099902;
        public static final int color_FF6E05 = 2131099903;
        public static final int color_FF6E07 = 2131099904;
        public static final int color_FF6E09 = 2131099905;
        public static final int color_FF7110 = 2131099907;
        public static final int color_FF8636 = 2131099909;
        public static final int color_FF8A00 = 2131099910;
        public static final int color_FF8a00 = 2131099912;
        public static final int color_FF9A06 = 2131099914;
        public static final int color_FFCCCCCC = 2131099916;
        public static final int color_FFD5C4 = 2131099918;
        public static final int color_FFEFD5 = 2131099919;
        public static final int color_FFF7E7 = 2131099921;
        public static final int color_FFFFFF = 2131099923;
        public static final int color_FdF1E9 = 2131099924;
        public static final int color_a4a4a4 = 2131099926;
        public static final int color_a8a29b = 2131099927;
        public static final int color_a8a8a8 = 2131099928;
        public static final int color_bfbfbf = 2131099932;
        public static final int color_black_70 = 2131099934;
        public static final int color_d2d2d2 = 2131099936;
        public static final int color_d7e2dc = 2131099937;
        public static final int color_d9d9d9 = 2131099938;
        public static final int color_ded9d3 = 2131099939;
        public static final int color_doc_pressed = 2131099943;
        public static final int color_e4ded7 = 2131099944;
        public static final int color_eeeee7 = 2131099945;
        public static final int color_f1f1f1 = 2131099946;
        public static final int color_f3f3f3 = 2131099947;
        public static final int color_f5f0eb = 2131099948;
        public static final int color_f7f7f2 = 2131099949;
        public static final int color_f7f7f7 = 2131099950;
        public static final int color_fbfbfb = 2131099951;
        public static final int color_fefefc = 2131099952;
        public static final int color_ff333333 = 2131099954;
        public static final int color_ff555555 = 2131099955;
        public static final int color_ff757068 = 2131099956;
        public static final int color_ff9147 = 2131099957;
        public static final int color_ffb600 = 2131099958;
        public static final int color_grey = 2131099959;
        public static final int color_player_progress = 2131099967;
        public static final int color_player_progress_buffered = 2131099968;
        public static final int color_toast_bg = 2131099973;
        public static final int color_white_70 = 2131099974;
        public static final int color_white_80 = 2131099975;
        public static final int comments_rating_bar_background = 2131099978;
        public static final int comments_text_background = 2131099979;
        public static final int comments_text_hint = 2131099980;
        public static final int comments_text_show = 2131099981;
        public static final int common_bg1 = 2131099982;
        public static final int common_error_view_text = 2131099983;
        public static final int detail_bg_color = 2131100042;
        public static final int detail_buy_text_color = 2131100043;
        public static final int detail_catalogandnovel_disable_text_color = 2131100044;
        public static final int detail_catalogandnovel_text_color = 2131100045;
        public static final int detail_com_text_color = 2131100046;
        public static final int detail_com_text_color_selected = 2131100047;
        public static final int detail_tag_text_color = 2131100048;
        public static final int detail_tag_text_color_selected = 2131100049;
        public static final int divide_line = 2131100055;
        public static final int divider_account_line = 2131100056;
        public static final int divider_line = 2131100058;
        public static final int feedback_hint_color = 2131100311;
        public static final int free_text_color = 2131100315;
        public static final int gray = 2131100316;
        public static final int green = 2131100317;
        public static final int half_transparent = 2131100322;
        public static final int item_bg_pressed_color = 2131100326;
        public static final int lastread_bg1 = 2131100334;
        public static final int list_background = 2131100336;
        public static final int listen_text = 2131100337;
        public static final int listen_text_high = 2131100338;
        public static final int listen_text_night_high = 2131100339;
        public static final int my_yuedu_book_name_textcolor = 2131100860;
        public static final int my_yuedu_book_progress_textcolor = 2131100861;
        public static final int my_yuedu_book_sub_textcolor = 2131100862;
        public static final int my_yuedu_book_update_color = 2131100863;
        public static final int newgreen = 2131100866;
        public static final int night_pre = 2131100867;
        public static final int novel_detail_click_count_color = 2131100871;
        public static final int novel_detail_fav_count_color = 2131100872;
        public static final int novel_detail_text_color = 2131100873;
        public static final int novel_divide_line = 2131100874;
        public static final int novel_loading_bg_color = 2131100875;
        public static final int page_background = 2131100876;
        public static final int pdf_background_color = 2131100878;
        public static final int pickerview_bgColor_default = 2131100883;
        public static final int pickerview_bgColor_overlay = 2131100884;
        public static final int pickerview_bg_topbar = 2131100885;
        public static final int pickerview_timebtn_nor = 2131100886;
        public static final int pickerview_timebtn_pre = 2131100887;
        public static final int pickerview_topbar_title = 2131100888;
        public static final int pickerview_topbar_title_line = 2131100889;
        public static final int pickerview_wheelview_textcolor_center = 2131100890;
        public static final int pickerview_wheelview_textcolor_divider = 2131100891;
        public static final int pickerview_wheelview_textcolor_out = 2131100892;
        public static final int reader_title_default_color = 2131100904;
        public static final int reader_title_night_color = 2131100905;
        public static final int red_point_color = 2131100907;
        public static final int refresh_paint_color = 2131100908;
        public static final int search_item_color = 2131100913;
        public static final int search_lable_color = 2131100914;
        public static final int separate_line_color = 2131100921;
        public static final int special = 2131100924;
        public static final int status_bar_color = 2131100926;
        public static final int sub_book_name_color = 2131100927;
        public static final int subtitle = 2131100929;
        public static final int suit_background_color = 2131100930;
        public static final int tab_history = 2131100937;
        public static final int temp_transparent = 2131100938;
        public static final int title_black = 2131100946;
        public static final int topic_item_text_color = 2131100950;
        public static final int transparent = 2131100953;
        public static final int update_default_color = 2131100955;
        public static final int update_new_color = 2131100956;
        public static final int white = 2131100958;
        public static final int white_5_alpha = 2131100959;

        private color() {
        }
    }

    public static final class dimen {
        public static final int width_lock_bg_height = 2131166580;
        public static final int width_lock_bg_width = 2131166581;
        public static final int width_lock_height = 2131166582;
        public static final int width_lock_marginleft = 2131166583;
        public static final int width_lock_width = 2131166584;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int account_coupon_list_item_pressed_bg = 2131230848;
        public static final int bottom_ope_text_bg = 2131231040;
        public static final int bottom_small = 2131231041;
        public static final int bottom_view_bg = 2131231042;
        public static final int bottom_whole = 2131231043;
        public static final int button_checked = 2131231068;
        public static final int button_unchecked = 2131231069;
        public static final int center_control_view_bg = 2131231071;
        public static final int center_control_view_bg3 = 2131231072;
        public static final int center_error_btn_bg = 2131231073;
        public static final int coupon_list_item_pressed_bg = 2131231084;
        public static final int ic_brightness = 2131231508;
        public static final int ic_lock_close = 2131231549;
        public static final int ic_lock_close1 = 2131231550;
        public static final int ic_lock_close_u = 2131231551;
        public static final int ic_lock_open = 2131231552;
        public static final int ic_lock_open1 = 2131231553;
        public static final int ic_lock_open_u = 2131231554;
        public static final int ic_teacher_coming = 2131231596;
        public static final int ic_video_loading_bar = 2131231606;
        public static final int ic_voice = 2131231607;
        public static final int icon_interactive_nav_lock = 2131231729;
        public static final int icon_interactive_nav_playing = 2131231730;
        public static final int icon_interactive_nav_unlock = 2131231731;
        public static final int line_radio_button_selector = 2131231974;
        public static final int list_item_pressed_bg = 2131231975;
        public static final int live_drawable_toast_bg = 2131231976;
        public static final int live_end = 2131231977;
        public static final int live_error = 2131231978;
        public static final int live_net_error = 2131231979;
        public static final int live_not_start = 2131231980;
        public static final int live_transcoding = 2131231981;
        public static final int lock_bg = 2131231984;
        public static final int new_account_list_item_pressed_bg = 2131232066;
        public static final int progress_bar_bg = 2131232161;
        public static final int seekbar_progress_drawable = 2131232178;
        public static final int select_play_or_pause = 2131232183;
        public static final int select_play_or_pause_u = 2131232184;
        public static final int shape_brightness_voice_bg = 2131232221;
        public static final int shape_status_bar_bg = 2131232323;
        public static final int top_view_bg = 2131232374;
        public static final int video_back = 2131232402;
        public static final int video_back_u = 2131232403;
        public static final int video_end = 2131232405;
        public static final int video_end_u = 2131232406;
        public static final int video_start = 2131232407;
        public static final int video_start_u = 2131232408;

        private drawable() {
        }
    }

    public static final class id_2 {
        public static final int bottom_replay_end_tv = 2131296507;
        public static final int bottom_replay_left_view = 2131296508;
        public static final int bottom_replay_list_tv = 2131296509;
        public static final int bottom_replay_play_iv = 2131296510;
        public static final int bottom_replay_progress = 2131296511;
        public static final int bottom_replay_right_view = 2131296512;
        public static final int bottom_replay_speed_tv = 2131296513;
        public static final int bottom_replay_start_tv = 2131296514;
        public static final int bottom_replay_whole_screen = 2131296515;
        public static final int fl_real_player = 2131297009;
        public static final int interactive_bottom_view_layout = 2131297166;
        public static final int interactive_video_nav_layout = 2131297167;
        public static final int left_view_lock = 2131297405;
        public static final int left_view_placeholder = 2131297406;
        public static final int lesson_btn = 2131297408;
        public static final int lesson_img = 2131297409;
        public static final int lesson_tv = 2131297410;
        public static final int loadingNetSpeed = 2131297493;
        public static final int progress = 2131298077;
        public static final int progress_bg = 2131298083;
        public static final int progress_cur_tv = 2131298086;
        public static final int progress_dur_tv = 2131298087;
        public static final int progress_iv = 2131298089;
        public static final int progress_progressbar = 2131298090;
        public static final int progress_view = 2131298094;
        public static final int replay_bottom_control_view = 2131298151;
        public static final int rightView = 2131298162;
        public static final int status_bg = 2131298362;
        public static final int top_left_view = 2131298461;
        public static final int top_right_view = 2131298465;
        public static final int top_view_back = 2131298470;
        public static final int top_view_back_img = 2131298471;
        public static final int top_view_right = 2131298475;
        public static final int top_view_title = 2131298476;

        private id_2() {
        }
    }

    public static final class layout {
        public static final int layout_radio_button_cut_line = 2131493360;
        public static final int layout_video_brightness_voice = 2131493378;
        public static final int layout_view_left = 2131493380;
        public static final int layout_view_lesson = 2131493381;
        public static final int layout_view_loading = 2131493382;
        public static final int layout_view_replay_bottom = 2131493383;
        public static final int layout_view_right = 2131493384;
        public static final int layout_view_surface = 2131493385;
        public static final int layout_view_toast = 2131493386;
        public static final int layout_view_top = 2131493387;
        public static final int layout_view_video_progress = 2131493388;

        private layout() {
        }
    }

    public static final class style {
        public static final int AbsDialog = 2132017152;

        private style() {
        }
    }
}
