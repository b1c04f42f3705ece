/*
 * Holds a fixed table of int constants, one per drawable name, for other code to pass to Android
 * resource lookups in place of the names. The class has no methods and no state that can change:
 * every field is a public static final int set from a literal, and the only constructor is
 * private. Callers just read a field by name. No call order matters, because nothing here runs at
 * lookup time.
 */
package com.sydetra.aiclassroom;

/**
 * The class is final and has only a private constructor, so it cannot be subclassed or
 * instantiated, and callers can only read its static fields. Each field is a static final int set
 * from a literal, which makes it a constant variable in the Java language sense. javac copies such
 * a value straight into every class that refers to it instead of reading this class at run time. A
 * changed value here therefore reaches already-compiled callers only after they are rebuilt.
 */
public final class R$drawable {
    /**
     * These first three fields, 2131231835, 2131231836 and 2131231837, sit above every other value
     * in the table, although the next field starts at 2131231141. Declaration order and value
     * order differ, so no code may assume the fields ascend from top to bottom. The three step by
     * one among themselves, and their names lack the ds_ prefix that all later fields share.
     */
    public static final int icon_shopping_card = 2131231835;
    public static final int icon_shopping_card_goods_close = 2131231836;
    public static final int icon_shopping_pic_close = 2131231837;
    /**
     * From here to the last field, names ascend in character-code order, so an underscore or digit
     * sorts before any letter. For example, ds_bg_answer_un_enable_submit comes before
     * ds_bg_answer_unchoose, since the underscore (0x5F) is below the letter c (0x63). Values rise
     * by exactly one per field, with a single step of two further down. This field holds
     * 2131231141, ds_bg_answer_choose holds 2131231142, and the pattern runs on to 2131231466 for
     * ds_web_progressbar_bg.
     */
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
     * The trailing digit 2 sorts before the underscore, so ds_bg_ono_by_digital2 (2131231174) lies
     * between ds_bg_ono_by_digital (2131231173) and ds_bg_ono_by_digital_preview (2131231175).
     * Code that looks fields up by name must use the exact spelling, including the ono spelling
     * used here.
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
    /**
     * This field holds 2131231206. The next one, ds_bg_throw_screen_icon, holds 2131231208, and
     * that is the only step of two in the ds_ run. No field in this class has the value
     * 2131231207. An index computed by subtracting 2131231141 from a value is off by one for every
     * field from ds_bg_throw_screen_icon onward. For example, 2131231208 - 2131231141 = 67, while
     * the field is only the 66th after ds_animation_voice_play.
     */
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
    /**
     * The ds_ic_ group sorts entirely before the ds_icon_ group, because after "ic" the underscore
     * is below the letter o. The two prefixes are separate name families, and a lookup that swaps
     * one for the other finds no field.
     */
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
     * ds_ic_voice_play_1 through _3 hold consecutive values 2131231235, 2131231236 and 2131231237.
     * Frame n in the range 1..3 therefore equals 2131231234 + n, and that value is also the one
     * held by ds_ic_voice directly above. The relation holds only for the values written in this
     * class.
     */
    public static final int ds_ic_voice_play_1 = 2131231235;
    public static final int ds_ic_voice_play_2 = 2131231236;
    public static final int ds_ic_voice_play_3 = 2131231237;
    /**
     * The ranked names 1st, 2nd and 3rd start with digits, so they sort ahead of every lettered
     * ds_icon_ name. They hold 2131231238, 2131231239 and 2131231240, one apart in rank order.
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
     * ds_icon_magic_icon_rank_1 to _3 hold 2131231276 to 2131231278, so rank r maps to 2131231275
     * + r. 2131231275 itself belongs to ds_icon_magic_coin. A rank of 0 or below, or above 3, does
     * not land on one of these three fields.
     */
    public static final int ds_icon_magic_icon_rank_1 = 2131231276;
    public static final int ds_icon_magic_icon_rank_2 = 2131231277;
    public static final int ds_icon_magic_icon_rank_3 = 2131231278;
    public static final int ds_icon_math_video_connect = 2131231279;
    public static final int ds_icon_message_bubble_jiantou = 2131231280;
    public static final int ds_icon_message_im_bg = 2131231281;
    /**
     * ds_icon_mic_digital_0 through _4 run 2131231282 to 2131231286, so level k from 0 to 4 is
     * 2131231282 + k. The next value, 2131231287, is ds_icon_mic_digital_off rather than a level
     * 5, so k = 5 reaches the off entry.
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
     * ds_icon_mic_voice_1 to _3 are 2131231291 to 2131231293 and have no _0 entry. Index n from 1
     * to 3 maps to 2131231290 + n, and 2131231290 is ds_icon_mic_on.
     */
    public static final int ds_icon_mic_voice_1 = 2131231291;
    public static final int ds_icon_mic_voice_2 = 2131231292;
    public static final int ds_icon_mic_voice_3 = 2131231293;
    /**
     * The ten digit fields hold 2131231294 through 2131231303, so digit d from 0 to 9 maps to
     * 2131231294 + d. For example, 7 gives 2131231301, which is ds_icon_number_7.
     * ds_icon_number_dian follows at 2131231294 + 10 = 2131231304, so an input of 10 resolves to
     * it rather than to a digit.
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
    /**
     * ds_icon_stage_mic_on_1 to _3 take 2131231341 to 2131231343, straight after
     * ds_icon_stage_mic_on at 2131231340. Offset n from 1 to 3 added to 2131231340 selects the
     * numbered field, and offset 0 gives the unnumbered one.
     */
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
     * Character-code order puts ds_icon_voice_like_10 (2131231357) between _1 (2131231356) and _2
     * (2131231358), so values do not follow the numeric suffix. For n from 2 to 9, the field _n
     * equals 2131231356 + n; _9 is 2131231365, for instance. Adding one to _1 gives 2131231357,
     * which is _10 and not _2. Code that steps through these frames by arithmetic from _1 must
     * handle _1 and _10 on their own.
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
    public static final int ds_mic_anim = 2131231389;
    public static final int ds_mic_video_speech_anim = 2131231390;
    public static final int ds_progress_bar_bg = 2131231391;
    public static final int ds_progress_voice_reading = 2131231392;
    public static final int ds_right_dialog_bottom_bg = 2131231393;
    public static final int ds_select_dialog_voice_permission_left = 2131231394;
    public static final int ds_select_dialog_voice_permission_right = 2131231395;
    /**
     * The four ds_selector_ names sort after the two ds_select_dialog_ names, because the
     * underscore after "select" is below the letter o. They hold 2131231396 through 2131231399 and
     * then the range continues at 2131231400.
     */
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
    /**
     * The name ds_shape_radio3_eeeef7 is kept exactly as spelled. It holds 2131231425 between the
     * pk courseware pair (2131231423, 2131231424) and ds_shape_reading_evaluation_loading
     * (2131231426), in line with character-code order.
     */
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
     * The two animation families each put the base name first and then frames f1 to f3: chatfrom
     * runs 2131231452 to 2131231455 and chatto runs 2131231456 to 2131231459. Frame k from 1 to 3
     * is base + k in both. For example, chatto frame 2 is 2131231456 + 2 = 2131231458.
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
    /**
     * ds_vicon_back (2131231462) sorts before ds_video_speech_tip_text (2131231463), since c is
     * below d. The name is used here exactly as spelled.
     */
    public static final int ds_vicon_back = 2131231462;
    public static final int ds_video_speech_tip_text = 2131231463;
    public static final int ds_voice_from_icon = 2131231464;
    public static final int ds_voice_to_icon = 2131231465;
    /**
     * This is the highest value in the ds_ run, 2131231466. The run therefore covers 2131231141 to
     * 2131231466, which is 326 values, with the single unused 2131231207 inside it. The three
     * icon_shopping fields at the top lie outside the range.
     */
    public static final int ds_web_progressbar_bg = 2131231466;

    /**
     * The private, empty constructor stops any code outside this class from creating an instance.
     * Since the class is also final, the static constants are its only usable members.
     */
    private R$drawable() {
    }
}
