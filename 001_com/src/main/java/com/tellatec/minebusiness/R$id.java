/*
 * Declares a fixed table of named int constants in the shape of an Android R id table. It is a
 * final class whose fields are all public static final int, with no methods, no mutable state and
 * a private constructor, so other code can only read the fields by name. Each field is a constant
 * variable initialised with a literal, so the Java compiler copies its value into every class that
 * reads it, and a changed number here reaches a caller only when that caller is recompiled. The
 * values generally climb down the file, mostly in steps of one with occasional jumps. Several
 * names differ only by letter case or underscores while holding different numbers.
 */
package com.tellatec.minebusiness;

/**
 * Declared final so no subclass can add members; together with the private constructor at the end,
 * the class works purely as a namespace for constants. The dollar sign is an ordinary Java
 * identifier character, so R$id is a normal top-level class name, and code in other packages must
 * import or qualify it with exactly that spelling.
 */
public final class R$id {
  /**
   * Smallest value in the file and the first of the names that begin with a capital letter, a run
   * that ends at Translate. That run comes ahead of every lowercase-initial name such as about_app
   * because capital letters have lower character codes ('A' is 65, 'a' is 97).
   */
  public static final int BLOCK = 2131296257;
  
  /**
   * One above BLOCK (2131296258 − 2131296257 = 1). Neighbouring values are often consecutive, but
   * code must still use each field by name and never BLOCK plus an offset, because the runs break
   * at jumps further down.
   */
  public static final int BOTH = 2131296258;
  
  /**
   * Distinct from the lowercase field bottom further down: BOTTOM is 2131296259 while bottom is
   * 2131296498, 239 higher. Java names are case-sensitive, so writing one in place of the other
   * compiles cleanly and yields a different number.
   */
  public static final int BOTTOM = 2131296259;
  
  /**
   * Comes before BOTTOM_START because, after the shared prefix, 'E' (69) precedes 'S' (83). The
   * same rule puts TOP_END before TOP_START, and both pairs hold consecutive values.
   */
  public static final int BOTTOM_END = 2131296260;
  
  /**
   * After this entry the values skip from 2131296261 to FixedBehind's 2131296265, a step of four.
   * This is the first place in the file where neighbouring constants are not one apart.
   */
  public static final int BOTTOM_START = 2131296261;
  
  /**
   * Sits among the all-capital names because only its first character, a capital F, decides its
   * place against them. FixedBehind precedes FixedFront because at the sixth character 'B' (66)
   * comes before 'F' (70).
   */
  public static final int FixedBehind = 2131296265;
  
  public static final int FixedFront = 2131296266;
  
  /**
   * Not interchangeable with the lowercase left, which is 2131297401; this field is 2131296267, so
   * the two differ by 1134.
   */
  public static final int LEFT = 2131296267;
  
  /**
   * Holds 2131296269, unrelated to match_parent (2131297828) and match_constraint (2131297827)
   * despite the shared word, so each of these names must be chosen deliberately.
   */
  public static final int MatchLayout = 2131296269;
  
  /**
   * NONE and NORMAL are consecutive here (2131296270 and 2131296271), and their lowercase twins
   * none and normal are consecutive too (2131297966 and 2131297967). Even so, each uppercase value
   * differs from its twin by 1696.
   */
  public static final int NONE = 2131296270;
  
  public static final int NORMAL = 2131296271;
  
  /**
   * Follows NORMAL rather than preceding it. At the third character NORMAL has 'R' (82) while
   * NO_DEBUG has '_' (95), so NORMAL comes first and takes 2131296271, against this field's
   * 2131296272.
   */
  public static final int NO_DEBUG = 2131296272;
  
  /**
   * Separate from the lowercase right, which is 2131298160; this value is 2131296274.
   */
  public static final int RIGHT = 2131296274;
  
  public static final int SELECT = 2131296275;
  
  /**
   * Two above SELECT (2131296277 − 2131296275 = 2). From here SHOW_ALL, SHOW_PATH and
   * SHOW_PROGRESS run consecutively up to 2131296279.
   */
  public static final int SHOW_ALL = 2131296277;
  
  public static final int SHOW_PATH = 2131296278;
  
  public static final int SHOW_PROGRESS = 2131296279;
  
  /**
   * Placed after SHOW_PROGRESS because at the second character 'H' (72) is below 'c' (99). Its
   * value, 2131296281, is unrelated to the lowercase field scale, which is 2131298219.
   */
  public static final int Scale = 2131296281;
  
  /**
   * Consecutive with TOP_END and TOP_START (2131296282 to 2131296284); the lowercase top is a
   * separate field at 2131298457.
   */
  public static final int TOP = 2131296282;
  
  public static final int TOP_END = 2131296283;
  
  public static final int TOP_START = 2131296284;
  
  /**
   * Separate from the lowercase triangle at 2131298507; this one is 2131296285.
   */
  public static final int TRIANGLE = 2131296285;
  
  /**
   * Last of the capital-initial names. It follows TRIANGLE because at the second character 'R'
   * (82) is below 'r' (114). Its value, 2131296287, is one below about_app's 2131296288, where the
   * lowercase names begin.
   */
  public static final int Translate = 2131296287;
  
  /**
   * Opens a run of ten about_ names holding 2131296288 through 2131296297 without a gap, so the
   * run's length equals its value span (2131296297 − 2131296288 + 1 = 10).
   */
  public static final int about_app = 2131296288;
  
  public static final int about_header = 2131296289;
  
  public static final int about_icon = 2131296290;
  
  public static final int about_protocol_child = 2131296291;
  
  public static final int about_protocol_privacy = 2131296292;
  
  public static final int about_protocol_user = 2131296293;
  
  /**
   * A name that extends another comes right after it. about_protocol_user is 2131296293 and this
   * longer name is 2131296294, because the shorter string ends where the longer one continues.
   */
  public static final int about_protocol_user_parent = 2131296294;
  
  public static final int about_uid = 2131296295;
  
  public static final int about_update = 2131296296;
  
  public static final int about_version = 2131296297;
  
  public static final int above = 2131296298;
  
  public static final int accelerate = 2131296299;
  
  /**
   * Value 2131296300 sits directly before the block of accessibility_custom_action fields that
   * follows.
   */
  public static final int accessibility_action_clickable_span = 2131296300;
  
  /**
   * Starts a block of 32 fields, suffixes 0 through 31, that fill 2131296301 through 2131296332
   * with no gap. The suffixes are ordered as text, not as numbers, so a field's value cannot be
   * found by adding its suffix to this one.
   */
  public static final int accessibility_custom_action_0 = 2131296301;
  
  public static final int accessibility_custom_action_1 = 2131296302;
  
  /**
   * Comes right after action_1 because the strings are compared character by character, and "10"
   * is placed before "2" at its first digit since '1' is below '2'. So action_10 is 2131296303,
   * just two above action_0.
   */
  public static final int accessibility_custom_action_10 = 2131296303;
  
  public static final int accessibility_custom_action_11 = 2131296304;
  
  public static final int accessibility_custom_action_12 = 2131296305;
  
  public static final int accessibility_custom_action_13 = 2131296306;
  
  public static final int accessibility_custom_action_14 = 2131296307;
  
  public static final int accessibility_custom_action_15 = 2131296308;
  
  public static final int accessibility_custom_action_16 = 2131296309;
  
  public static final int accessibility_custom_action_17 = 2131296310;
  
  public static final int accessibility_custom_action_18 = 2131296311;
  
  public static final int accessibility_custom_action_19 = 2131296312;
  
  /**
   * Suffix 2 lands after the whole 10-to-19 run, so its value, 2131296313, is action_0 plus 12,
   * not plus 2. Code that needs action N must map N to these fields explicitly, for example with a
   * 32-entry array built from the named fields.
   */
  public static final int accessibility_custom_action_2 = 2131296313;
  
  public static final int accessibility_custom_action_20 = 2131296314;
  
  public static final int accessibility_custom_action_21 = 2131296315;
  
  public static final int accessibility_custom_action_22 = 2131296316;
  
  public static final int accessibility_custom_action_23 = 2131296317;
  
  public static final int accessibility_custom_action_24 = 2131296318;
  
  public static final int accessibility_custom_action_25 = 2131296319;
  
  public static final int accessibility_custom_action_26 = 2131296320;
  
  public static final int accessibility_custom_action_27 = 2131296321;
  
  public static final int accessibility_custom_action_28 = 2131296322;
  
  public static final int accessibility_custom_action_29 = 2131296323;
  
  public static final int accessibility_custom_action_3 = 2131296324;
  
  /**
   * Suffixes 30 and 31 fall between 3 (2131296324) and 4 (2131296327), taking 2131296325 and
   * 2131296326.
   */
  public static final int accessibility_custom_action_30 = 2131296325;
  
  public static final int accessibility_custom_action_31 = 2131296326;
  
  public static final int accessibility_custom_action_4 = 2131296327;
  
  public static final int accessibility_custom_action_5 = 2131296328;
  
  public static final int accessibility_custom_action_6 = 2131296329;
  
  public static final int accessibility_custom_action_7 = 2131296330;
  
  public static final int accessibility_custom_action_8 = 2131296331;
  
  /**
   * Ends the block at 2131296332, which is 2131296301 + 31, so the 32 fields fill exactly 32
   * consecutive values despite their text order.
   */
  public static final int accessibility_custom_action_9 = 2131296332;
  
  public static final int account_exit = 2131296333;
  
  public static final int account_header = 2131296334;
  
  public static final int account_recycler_view = 2131296335;
  
  /**
   * Comes before actionDown because the digit '0' (48) is below 'D' (68). The next few names show
   * the full order: digits, then capitals, then underscore, then lowercase letters.
   */
  public static final int action0 = 2131296336;
  
  public static final int actionDown = 2131296337;
  
  public static final int actionDownUp = 2131296338;
  
  public static final int actionUp = 2131296339;
  
  /**
   * Follows actionUp because '_' (95) is above every capital letter. actionDown (2131296337),
   * actionDownUp (2131296338) and actionUp (2131296339) therefore come first, and this field is
   * 2131296340.
   */
  public static final int action_bar = 2131296340;
  
  public static final int action_bar_activity_content = 2131296341;
  
  public static final int action_bar_container = 2131296342;
  
  public static final int action_bar_root = 2131296343;
  
  public static final int action_bar_spinner = 2131296344;
  
  public static final int action_bar_subtitle = 2131296345;
  
  public static final int action_bar_title = 2131296346;
  
  /**
   * Opens thirteen action_chat_ fields, from delete through translation, at 2131296347 to
   * 2131296359 without a break.
   */
  public static final int action_chat_delete = 2131296347;
  
  public static final int action_chat_edit = 2131296348;
  
  public static final int action_chat_forward = 2131296349;
  
  public static final int action_chat_long_click = 2131296350;
  
  public static final int action_chat_multi_select = 2131296351;
  
  public static final int action_chat_pin_message = 2131296352;
  
  public static final int action_chat_quote = 2131296353;
  
  public static final int action_chat_recall = 2131296354;
  
  public static final int action_chat_reply = 2131296355;
  
  public static final int action_chat_report = 2131296356;
  
  public static final int action_chat_select = 2131296357;
  
  public static final int action_chat_thread = 2131296358;
  
  public static final int action_chat_translation = 2131296359;
  
  public static final int action_container = 2131296360;
  
  public static final int action_context_bar = 2131296361;
  
  public static final int action_divider = 2131296362;
  
  public static final int action_image = 2131296363;
  
  public static final int action_menu_divider = 2131296364;
  
  public static final int action_menu_presenter = 2131296365;
  
  public static final int action_mode_bar = 2131296366;
  
  public static final int action_mode_bar_stub = 2131296367;
  
  public static final int action_mode_close_button = 2131296368;
  
  public static final int action_text = 2131296369;
  
  /**
   * Falls between action_text (2131296369) and actions (2131296371) because lowercase 'b' (98) is
   * above '_' (95) but below 's' (115).
   */
  public static final int actionbarLayoutId = 2131296370;
  
  public static final int actions = 2131296371;
  
  public static final int activity_chooser_view_content = 2131296372;
  
  public static final int add = 2131296373;
  
  /**
   * Jumps 22 above add (2131296395 − 2131296373), one of the larger steps in the early part of the
   * file.
   */
  public static final int album_cover = 2131296395;
  
  public static final int album_media_count = 2131296396;
  
  public static final int album_media_select = 2131296397;
  
  public static final int album_name = 2131296398;
  
  public static final int alertTitle = 2131296399;
  
  public static final int aligned = 2131296400;
  
  public static final int allStates = 2131296402;
  
  public static final int always = 2131296403;
  
  public static final int animateToEnd = 2131296404;
  
  public static final int animateToStart = 2131296405;
  
  /**
   * antiClockwise (2131296406), clockwise (2131296672), counterclockwise (2131296717),
   * dragAnticlockwise (2131296855) and dragClockwise (2131296856) are five distinct values.
   * Similar meanings in their names do not make any two of them interchangeable.
   */
  public static final int antiClockwise = 2131296406;
  
  public static final int anticipate = 2131296407;
  
  /**
   * First of eighteen anylayer_common_ fields, which fill 2131296408 through 2131296425
   * consecutively. Inside the run the order follows the text after the shared prefix: list,
   * loading, menu, tip.
   */
  public static final int anylayer_common_list_ll_yes_no = 2131296408;
  
  public static final int anylayer_common_list_rv = 2131296409;
  
  public static final int anylayer_common_list_tv_name = 2131296410;
  
  public static final int anylayer_common_list_tv_no = 2131296411;
  
  public static final int anylayer_common_list_tv_title = 2131296412;
  
  public static final int anylayer_common_list_tv_yes = 2131296413;
  
  public static final int anylayer_common_list_v_line = 2131296414;
  
  public static final int anylayer_common_list_v_line_h = 2131296415;
  
  public static final int anylayer_common_loading_pb = 2131296416;
  
  public static final int anylayer_common_loading_tv = 2131296417;
  
  public static final int anylayer_common_menu_iv_icon = 2131296418;
  
  public static final int anylayer_common_menu_rv = 2131296419;
  
  public static final int anylayer_common_menu_tv_name = 2131296420;
  
  public static final int anylayer_common_tip_tv_content = 2131296421;
  
  public static final int anylayer_common_tip_tv_no = 2131296422;
  
  public static final int anylayer_common_tip_tv_title = 2131296423;
  
  public static final int anylayer_common_tip_tv_yes = 2131296424;
  
  public static final int anylayer_common_tip_v_line = 2131296425;
  
  public static final int app_name = 2131296426;
  
  /**
   * Each _ctc name sits immediately after its plain partner and holds the next value: app_name is
   * 2131296426 and this is 2131296427. The same pairing appears for authorize_app, brand,
   * is_agree, login_before_text, navigation_bar and the oauth_ names, and each pair is still two
   * separate ids.
   */
  public static final int app_name_ctc = 2131296427;
  
  public static final int arc = 2131296428;
  
  public static final int asConfigured = 2131296429;
  
  public static final int async = 2131296430;
  
  /**
   * Jumps 35 above async (2131296465 − 2131296430).
   */
  public static final int auth_code_layout = 2131296465;
  
  public static final int auth_code_tips_text = 2131296466;
  
  public static final int authorize_app = 2131296467;
  
  public static final int authorize_app_ctc = 2131296468;
  
  public static final int auto = 2131296469;
  
  public static final int autoComplete = 2131296470;
  
  public static final int autoCompleteToEnd = 2131296471;
  
  public static final int autoCompleteToStart = 2131296472;
  
  /**
   * backImg (2131296476) and back_top_v (2131296478) are separate names. backImg comes first
   * because capital 'I' (73) is below '_' (95).
   */
  public static final int backImg = 2131296476;
  
  public static final int back_top_v = 2131296478;
  
  public static final int background = 2131296479;
  
  public static final int banner = 2131296480;
  
  public static final int banner_content = 2131296481;
  
  public static final int banner_item_image = 2131296482;
  
  public static final int barrier = 2131296483;
  
  public static final int baseline = 2131296484;
  
  public static final int beginning = 2131296486;
  
  public static final int bestChoice = 2131296487;
  
  public static final int bg_view = 2131296488;
  
  public static final int bind_wx_header = 2131296489;
  
  public static final int blew = 2131296490;
  
  public static final int blocking = 2131296491;
  
  public static final int blue = 2131296492;
  
  public static final int blue_img = 2131296493;
  
  public static final int blue_percentage_text = 2131296494;
  
  public static final int bodyItem = 2131296495;
  
  public static final int bold = 2131296496;
  
  /**
   * The lowercase bottom, at 2131296498; the uppercase BOTTOM near the top of the file holds an
   * unrelated value.
   */
  public static final int bottom = 2131296498;
  
  public static final int bottomParentView = 2131296499;
  
  /**
   * Four bottom_sheet_item_ fields occupy 2131296517 through 2131296520.
   */
  public static final int bottom_sheet_item_change_owner = 2131296517;
  
  public static final int bottom_sheet_item_destroy_group = 2131296518;
  
  public static final int bottom_sheet_item_leave_group = 2131296519;
  
  public static final int bottom_sheet_item_remove_contact = 2131296520;
  
  public static final int bottom_toolbar = 2131296523;
  
  public static final int bounce = 2131296524;
  
  public static final int brand = 2131296529;
  
  public static final int brand_ctc = 2131296530;
  
  public static final int btSubmitAnswer = 2131296531;
  
  public static final int btnPlayPause = 2131296534;
  
  public static final int btn_countdown = 2131296538;
  
  public static final int btn_definition_auto = 2131296539;
  
  public static final int btn_definition_high = 2131296540;
  
  public static final int btn_definition_low = 2131296541;
  
  public static final int btn_left = 2131296543;
  
  /**
   * btn_line_1, _2 and _3 take 2131296544 to 2131296546, and btn_line_auto follows at 2131296547
   * because digits come before lowercase letters.
   */
  public static final int btn_line_1 = 2131296544;
  
  public static final int btn_line_2 = 2131296545;
  
  public static final int btn_line_3 = 2131296546;
  
  public static final int btn_line_auto = 2131296547;
  
  public static final int btn_one = 2131296549;
  
  public static final int btn_parent_view = 2131296550;
  
  public static final int btn_right = 2131296551;
  
  /**
   * Three btn_serverSelector_ fields hold 2131296552, 2131296553 and 2131296554. The capital 'S'
   * inside the name does not move it ahead of btn_right, because the comparison is already settled
   * at 'r' (114) versus 's' (115).
   */
  public static final int btn_serverSelector_h5 = 2131296552;
  
  public static final int btn_serverSelector_m = 2131296553;
  
  public static final int btn_serverSelector_student = 2131296554;
  
  public static final int btn_super_read_courseware_jump = 2131296556;
  
  public static final int btn_two = 2131296557;
  
  public static final int bubble = 2131296558;
  
  public static final int bubbleView = 2131296559;
  
  public static final int buttonPanel = 2131296561;
  
  public static final int button_apply = 2131296562;
  
  public static final int button_back = 2131296563;
  
  public static final int button_preview = 2131296564;
  
  public static final int callMeasure = 2131296566;
  
  public static final int cancel_action = 2131296567;
  
  public static final int cancel_button = 2131296568;
  
  public static final int cancel_text = 2131296569;
  
  public static final int cardMyPronunciation = 2131296570;
  
  public static final int cardView = 2131296571;
  
  public static final int card_103_label = 2131296572;
  
  public static final int card_103_more = 2131296573;
  
  public static final int card_104_discount_price = 2131296574;
  
  /**
   * Start of the six card_104_ fields, which run from 2131296574 to 2131296579.
   */
  public static final int card_104_img = 2131296575;
  
  public static final int card_104_price = 2131296576;
  
  public static final int card_104_subtitle = 2131296577;
  
  public static final int card_104_tips = 2131296578;
  
  public static final int card_104_title = 2131296579;
  
  public static final int card_banner_rg = 2131296580;
  
  public static final int card_banner_vp = 2131296581;
  
  /**
   * The card_mode_ fields are grouped by the text after card_mode_, giving the order 1, 5, 6, 7,
   * 8, grade, video, with digits before letters. card_mode_1_img starts the run at 2131296582 and
   * card_mode_video_title ends it at 2131296613.
   */
  public static final int card_mode_1_img = 2131296582;
  
  public static final int card_mode_1_subtitle = 2131296583;
  
  public static final int card_mode_1_text_ll = 2131296584;
  
  public static final int card_mode_1_title = 2131296585;
  
  public static final int card_mode_5_content_divider = 2131296586;
  
  public static final int card_mode_5_content_img = 2131296587;
  
  public static final int card_mode_5_content_ll = 2131296588;
  
  public static final int card_mode_5_content_subtitle = 2131296589;
  
  public static final int card_mode_5_content_title = 2131296590;
  
  public static final int card_mode_5_label_label = 2131296591;
  
  public static final int card_mode_5_label_more = 2131296592;
  
  public static final int card_mode_6_content_divider = 2131296593;
  
  public static final int card_mode_6_content_img = 2131296594;
  
  public static final int card_mode_6_content_ll = 2131296595;
  
  public static final int card_mode_6_content_subtitle = 2131296596;
  
  public static final int card_mode_6_content_tips = 2131296597;
  
  public static final int card_mode_6_content_title = 2131296598;
  
  public static final int card_mode_7_content_des = 2131296599;
  
  public static final int card_mode_7_content_img = 2131296600;
  
  public static final int card_mode_7_content_label = 2131296601;
  
  public static final int card_mode_7_content_ll = 2131296602;
  
  public static final int card_mode_7_content_subtitle = 2131296603;
  
  public static final int card_mode_7_content_tips = 2131296604;
  
  public static final int card_mode_7_content_title = 2131296605;
  
  public static final int card_mode_8_content_divider = 2131296606;
  
  public static final int card_mode_grade_img = 2131296607;
  
  public static final int card_mode_grade_subtitle = 2131296608;
  
  public static final int card_mode_grade_text_ll = 2131296609;
  
  public static final int card_mode_grade_tips = 2131296610;
  
  public static final int card_mode_grade_title = 2131296611;
  
  public static final int card_mode_video_img = 2131296612;
  
  public static final int card_mode_video_title = 2131296613;
  
  public static final int carryVelocity = 2131296614;
  
  public static final int center = 2131296616;
  
  public static final int centerCrop = 2131296617;
  
  public static final int centerInside = 2131296618;
  
  public static final int center_horizontal = 2131296619;
  
  public static final int center_vertical = 2131296620;
  
  public static final int chain = 2131296621;
  
  /**
   * chain (2131296621) and chain2 (2131296622) are adjacent because a name that adds characters
   * comes right after its shorter prefix, when nothing else shares that prefix.
   */
  public static final int chain2 = 2131296622;
  
  public static final int changelog = 2131296624;
  
  /**
   * checkView (2131296626), check_view (2131296627), checkbox (2131296628) and checked
   * (2131296629) are four distinct values. The first two differ only by capitalisation and an
   * underscore, so mistyping one for the other silently picks a different id.
   */
  public static final int checkView = 2131296626;
  
  public static final int check_view = 2131296627;
  
  public static final int checkbox = 2131296628;
  
  /**
   * checked (2131296629) and unchecked (2131298831) are unrelated values; neither can be derived
   * from the other.
   */
  public static final int checked = 2131296629;
  
  public static final int chronometer = 2131296630;
  
  public static final int chv_header = 2131296631;
  
  public static final int chv_title = 2131296632;
  
  public static final int circle = 2131296635;
  
  public static final int circle_center = 2131296636;
  
  public static final int circle_square = 2131296638;
  
  public static final int clContainer = 2131296640;
  
  public static final int clDigital = 2131296641;
  
  public static final int clDigitalInclude = 2131296642;
  
  public static final int clItemLayout = 2131296643;
  
  public static final int clLayout = 2131296644;
  
  public static final int clSelf = 2131296645;
  
  public static final int clSelfInclude = 2131296646;
  
  public static final int clSignLayout = 2131296647;
  
  public static final int clTime = 2131296648;
  
  public static final int cl_bubble_out = 2131296650;
  
  public static final int cl_videoSpeech_controller = 2131296663;
  
  public static final int classic = 2131296668;
  
  public static final int clear_text = 2131296669;
  
  public static final int clockwise = 2131296672;
  
  public static final int closest = 2131296675;
  
  /**
   * Six cmcc_ouath_ fields run consecutively from 2131296676 to 2131296681.
   */
  public static final int cmcc_ouath_image_logo = 2131296676;
  
  public static final int cmcc_ouath_navi_container = 2131296677;
  
  public static final int cmcc_ouath_navi_return = 2131296678;
  
  public static final int cmcc_ouath_navi_title = 2131296679;
  
  public static final int cmcc_ouath_other_way = 2131296680;
  
  public static final int cmcc_ouath_state_text = 2131296681;
  
  public static final int collapseActionView = 2131296683;
  
  public static final int common_round_btn = 2131296684;
  
  public static final int compress = 2131296685;
  
  public static final int confirm_button = 2131296686;
  
  public static final int confirm_text = 2131296687;
  
  public static final int constraint = 2131296688;
  
  public static final int container = 2131296689;
  
  public static final int content = 2131296690;
  
  public static final int contentPanel = 2131296691;
  
  public static final int content_container = 2131296692;
  
  public static final int content_frame = 2131296693;
  
  /**
   * Steps up 15 from content_frame's 2131296693 to 2131296708.
   */
  public static final int content_view = 2131296708;
  
  public static final int contiguous = 2131296709;
  
  public static final int continuousVelocity = 2131296710;
  
  public static final int coordinator = 2131296711;
  
  public static final int copyright_app = 2131296712;
  
  public static final int cos = 2131296713;
  
  public static final int countdown_container = 2131296716;
  
  public static final int counterclockwise = 2131296717;
  
  public static final int cradle = 2131296720;
  
  public static final int cropImageView = 2131296721;
  
  /**
   * First of twenty ct_account_ fields, 2131296722 through 2131296741. The four ct_auth_privacy_
   * fields continue straight on at 2131296742 to 2131296745.
   */
  public static final int ct_account_app_logo = 2131296722;
  
  public static final int ct_account_brand_view = 2131296723;
  
  public static final int ct_account_desensphone = 2131296724;
  
  public static final int ct_account_dialog_cancel = 2131296725;
  
  public static final int ct_account_dialog_confirm = 2131296726;
  
  public static final int ct_account_dialog_layout = 2131296727;
  
  public static final int ct_account_dialog_privacy = 2131296728;
  
  public static final int ct_account_dialog_privacy_dynamic = 2131296729;
  
  public static final int ct_account_login_btn = 2131296730;
  
  public static final int ct_account_login_loading = 2131296731;
  
  public static final int ct_account_login_text = 2131296732;
  
  public static final int ct_account_nav_goback = 2131296733;
  
  public static final int ct_account_nav_layout = 2131296734;
  
  public static final int ct_account_nav_title = 2131296735;
  
  public static final int ct_account_other_login_way = 2131296736;
  
  public static final int ct_account_progressbar_gradient = 2131296737;
  
  public static final int ct_account_webview = 2131296738;
  
  public static final int ct_account_webview_goback = 2131296739;
  
  public static final int ct_account_webview_nav_layout = 2131296740;
  
  public static final int ct_account_webview_nav_title = 2131296741;
  
  public static final int ct_auth_privacy_checkbox = 2131296742;
  
  public static final int ct_auth_privacy_layout = 2131296743;
  
  public static final int ct_auth_privacy_text = 2131296744;
  
  public static final int ct_auth_privacy_text_dynamic = 2131296745;
  
  public static final int cuc_webview = 2131296746;
  
  public static final int currentState = 2131296747;
  
  public static final int custom = 2131296750;
  
  public static final int customPanel = 2131296751;
  
  public static final int custom_loading_view = 2131296752;
  
  public static final int custom_protocol_1 = 2131296754;
  
  public static final int cut = 2131296755;
  
  public static final int dataBinding = 2131296756;
  
  public static final int date_picker_actions = 2131296757;
  
  public static final int decelerate = 2131296759;
  
  public static final int decelerateAndComplete = 2131296760;
  
  public static final int decor_content_parent = 2131296761;
  
  public static final int default_activity_button = 2131296762;
  
  public static final int delete_account = 2131296764;
  
  public static final int delete_account_tips = 2131296765;
  
  public static final int delete_call_phone = 2131296766;
  
  public static final int delete_delete = 2131296767;
  
  public static final int delete_header = 2131296770;
  
  public static final int delete_icon = 2131296771;
  
  public static final int delete_icon_tips = 2131296772;
  
  public static final int deltaRelative = 2131296773;
  
  public static final int design_bottom_sheet = 2131296775;
  
  public static final int design_menu_item_action_area = 2131296776;
  
  public static final int design_menu_item_action_area_stub = 2131296777;
  
  public static final int design_menu_item_text = 2131296778;
  
  public static final int design_navigation_view = 2131296779;
  
  public static final int dev_close = 2131296787;
  
  public static final int dev_confirm = 2131296788;
  
  public static final int dev_edit = 2131296789;
  
  public static final int dev_switch = 2131296790;
  
  public static final int dev_text = 2131296791;
  
  public static final int developer_text = 2131296792;
  
  /**
   * Placed between developer_text and dialog_agreement, although by name it would sort among the i
   * names further down. Its value, 2131296793, is still one above developer_text's 2131296792, so
   * the values keep rising with declaration order while the names do not. A new entry cannot be
   * positioned from its name alone.
   */
  public static final int ixnoria_banner_bg_img = 2131296793;
  
  public static final int ixnoria_banner_img_top = 2131296794;
  
  public static final int ixnoria_banner_right_img = 2131296795;
  
  public static final int ixnoria_banner_txt = 2131296796;
  
  public static final int ixnoria_banner_txt_top = 2131296797;
  
  public static final int ixnoria_banner_view_top = 2131296798;
  
  /**
   * Last of seven ixnoria_ fields. The values jump from 2131296798 to 2131296808 just before it.
   */
  public static final int ixnoria_range_setting_bg = 2131296808;
  
  /**
   * Resumes the alphabetical run at 2131296813, five above ixnoria_range_setting_bg.
   */
  public static final int dialog_agreement = 2131296813;
  
  public static final int dialog_agreement_btn = 2131296814;
  
  public static final int dialog_agreement_left = 2131296815;
  
  public static final int dialog_bg = 2131296816;
  
  public static final int dialog_bottom_txt = 2131296817;
  
  public static final int dialog_button = 2131296818;
  
  public static final int dialog_iv_pic = 2131296821;
  
  public static final int dialog_ll = 2131296823;
  
  public static final int dialog_normal_tv_cancel = 2131296824;
  
  public static final int dialog_normal_tv_content = 2131296825;
  
  public static final int dialog_normal_tv_sure = 2131296826;
  
  public static final int dialog_normal_tv_title = 2131296827;
  
  public static final int dialog_normal_v_divider = 2131296828;
  
  public static final int dialog_permission_tv_content = 2131296830;
  
  public static final int dialog_permission_tv_sure = 2131296831;
  
  public static final int dialog_permission_tv_title = 2131296832;
  
  public static final int dialog_text_content = 2131296833;
  
  public static final int dialog_tv_button = 2131296834;
  
  public static final int dialog_tv_close = 2131296835;
  
  public static final int dialog_tv_no = 2131296837;
  
  public static final int dialog_tv_ok = 2131296838;
  
  public static final int dialog_tv_title = 2131296839;
  
  public static final int diamond_img = 2131296840;
  
  public static final int diamond_text = 2131296841;
  
  public static final int digitalCameraContainer = 2131296842;
  
  public static final int digitalView = 2131296843;
  
  public static final int disableHome = 2131296846;
  
  public static final int disjoint = 2131296851;
  
  public static final int divider = 2131296852;
  
  public static final int dot = 2131296853;
  
  public static final int download_progress_layout = 2131296854;
  
  public static final int dragAnticlockwise = 2131296855;
  
  public static final int dragClockwise = 2131296856;
  
  public static final int dragDown = 2131296857;
  
  public static final int dragEnd = 2131296858;
  
  public static final int dragLeft = 2131296859;
  
  public static final int dragRight = 2131296860;
  
  public static final int dragStart = 2131296861;
  
  public static final int dragUp = 2131296862;
  
  public static final int dropdown_menu = 2131296872;
  
  public static final int easeIn = 2131296873;
  
  public static final int easeInOut = 2131296874;
  
  public static final int easeOut = 2131296875;
  
  /**
   * The ease_action_ fields hold 2131296876 to 2131296884. The conv_menu entries inside them are
   * ordered by the word after conv_menu_: delete, pin, read, silent, unpin, unsilent.
   */
  public static final int ease_action_add_contact = 2131296876;
  
  public static final int ease_action_conv_menu_delete = 2131296877;
  
  public static final int ease_action_conv_menu_pin = 2131296878;
  
  public static final int ease_action_conv_menu_read = 2131296879;
  
  public static final int ease_action_conv_menu_silent = 2131296880;
  
  public static final int ease_action_conv_menu_unpin = 2131296881;
  
  public static final int ease_action_conv_menu_unsilent = 2131296882;
  
  public static final int ease_action_create_group = 2131296883;
  
  public static final int ease_action_new_conversation = 2131296884;
  
  public static final int ease_contact_header_new_request = 2131296885;
  
  public static final int ease_mention_at_all = 2131296886;
  
  public static final int ease_side_bar = 2131296887;
  
  public static final int ease_translation_view = 2131296888;
  
  public static final int ease_url_preview = 2131296889;
  
  /**
   * east (2131296890), north (2131297968), south (2131298299) and west (2131298956) are spread
   * through the file by name, so their values carry no compass order.
   */
  public static final int east = 2131296890;
  
  public static final int easy_alert_dialog_layout = 2131296891;
  
  public static final int edit_query = 2131296893;
  
  public static final int elastic = 2131296905;
  
  public static final int embed = 2131296913;
  
  public static final int empty_view = 2131296914;
  
  public static final int empty_view_content = 2131296915;
  
  /**
   * end (2131296918) and start (2131298355) are far apart, and so are their compounds endToStart
   * (2131296919) and startToEnd (2131298357). Each of the four is a separate id.
   */
  public static final int end = 2131296918;
  
  public static final int endToStart = 2131296919;
  
  public static final int end_padder = 2131296920;
  
  public static final int ensure_button = 2131296921;
  
  public static final int equity_box_main_image = 2131296924;
  
  public static final int etCode = 2131296925;
  
  public static final int etNumber = 2131296926;
  
  public static final int etOnePassword = 2131296927;
  
  public static final int etPassword = 2131296928;
  
  public static final int etTwoPassword = 2131296929;
  
  /**
   * Holds 2131296930, far from tv_env_current_apiHost_title at 2131298645. Names that look related
   * but use different prefixes are not near each other in value.
   */
  public static final int et_env_current_apiHost_value = 2131296930;
  
  public static final int et_identify = 2131296931;
  
  public static final int et_num_input = 2131296932;
  
  public static final int et_super_read_courseware_id = 2131296933;
  
  public static final int exit_class_room_cancel = 2131296935;
  
  public static final int exit_class_room_confirm = 2131296936;
  
  public static final int expand_activities_button = 2131296938;
  
  public static final int expanded_menu = 2131296939;
  
  public static final int extLayout = 2131296940;
  
  /**
   * Twelve extend_item_ fields fill 2131296941 to 2131296952. extend_item_video precedes
   * extend_item_video_call because the shorter name ends first.
   */
  public static final int extend_item_add_contact = 2131296941;
  
  public static final int extend_item_audio_call = 2131296942;
  
  public static final int extend_item_contact_card = 2131296943;
  
  public static final int extend_item_create_group = 2131296944;
  
  public static final int extend_item_file = 2131296945;
  
  public static final int extend_item_location = 2131296946;
  
  public static final int extend_item_message = 2131296947;
  
  public static final int extend_item_picture = 2131296948;
  
  public static final int extend_item_search = 2131296949;
  
  public static final int extend_item_take_picture = 2131296950;
  
  public static final int extend_item_video = 2131296951;
  
  public static final int extend_item_video_call = 2131296952;
  
  public static final int fade = 2131296953;
  
  public static final int fb_dialog_save_image_cancel = 2131296954;
  
  public static final int fb_dialog_save_image_tv = 2131296955;
  
  public static final int fc_courseware_container = 2131296956;
  
  public static final int fill = 2131296960;
  
  public static final int filled = 2131296963;
  
  public static final int fit = 2131296965;
  
  public static final int fitCenter = 2131296966;
  
  public static final int fitEnd = 2131296967;
  
  public static final int fitStart = 2131296968;
  
  public static final int fitXY = 2131296970;
  
  public static final int fit_image = 2131296971;
  
  public static final int fixed = 2131296972;
  
  /**
   * flGameClose (2131296975) and the other names made of fl plus a capital come before the fl_
   * names, because capital letters are below '_'.
   */
  public static final int flGameClose = 2131296975;
  
  public static final int flGameContainer = 2131296976;
  
  public static final int flGoldLayout = 2131296977;
  
  public static final int flStatusLayout = 2131296979;
  
  public static final int flTimeBg = 2131296981;
  
  public static final int flTipContainer = 2131296982;
  
  public static final int flTipContainerChat = 2131296983;
  
  public static final int flTipCourseware = 2131296984;
  
  public static final int flWebContainer = 2131296985;
  
  public static final int flWebLoadStateContainer = 2131296986;
  
  public static final int fl_classRoom_chat = 2131296992;
  
  public static final int fl_classroom_container = 2131296993;
  
  public static final int fl_classroom_rtc = 2131296994;
  
  public static final int fl_container = 2131296995;
  
  public static final int fl_content_container = 2131296996;
  
  public static final int fl_content_wrapper = 2131296997;
  
  public static final int fl_magicCoinRank_stateLayout = 2131297003;
  
  public static final int fl_magicCoin_stateLayout = 2131297004;
  
  public static final int fl_mine_avatar = 2131297006;
  
  public static final int fl_videoPlayer_lightAndVoice_container = 2131297012;
  
  public static final int fl_videoSpeech_noPermission = 2131297013;
  
  /**
   * fl_web_container (2131297014) and flWebContainer (2131296985) are separate ids 29 apart.
   * fl_web_loadState_container (2131297016) is likewise separate from flWebLoadStateContainer
   * (2131296986).
   */
  public static final int fl_web_container = 2131297014;
  
  public static final int fl_web_container_loading = 2131297015;
  
  public static final int fl_web_loadState_container = 2131297016;
  
  public static final int flip = 2131297017;
  
  public static final int floating = 2131297018;
  
  public static final int forever = 2131297025;
  
  public static final int forgetHeaderView = 2131297026;
  
  public static final int fragment_container_view_tag = 2131297027;
  
  public static final int frame = 2131297036;
  
  public static final int free = 2131297038;
  
  public static final int frost = 2131297039;
  
  public static final int fullscreen_header = 2131297040;
  
  public static final int ghost_view = 2131297041;
  
  public static final int ghost_view_holder = 2131297042;
  
  public static final int gif = 2131297043;
  
  public static final int glide_custom_view_target_tag = 2131297044;
  
  public static final int gone = 2131297052;
  
  /**
   * Eight grade_equity_ fields run from 2131297053 to 2131297060. Each _no_vip name follows its
   * shorter partner directly.
   */
  public static final int grade_equity_count = 2131297053;
  
  public static final int grade_equity_end_tips = 2131297054;
  
  public static final int grade_equity_end_tips_no_vip = 2131297055;
  
  public static final int grade_equity_growth = 2131297056;
  
  public static final int grade_equity_progress_bar = 2131297057;
  
  public static final int grade_equity_right = 2131297058;
  
  public static final int grade_equity_start_tips = 2131297059;
  
  public static final int grade_equity_start_tips_no_vip = 2131297060;
  
  public static final int group_divider = 2131297063;
  
  /**
   * Begins the guide_ names, which end with guide_text at 2131297076. guideline, at 2131297077,
   * comes after all of them because '_' (95) is below 'l' (108).
   */
  public static final int guide_circle = 2131297066;
  
  public static final int guide_fl = 2131297068;
  
  public static final int guide_horn = 2131297069;
  
  public static final int guide_iv_bg = 2131297070;
  
  public static final int guide_iv_button = 2131297071;
  
  public static final int guide_iv_gesture = 2131297072;
  
  public static final int guide_iv_right_icon = 2131297073;
  
  public static final int guide_line = 2131297074;
  
  public static final int guide_rl_root = 2131297075;
  
  public static final int guide_text = 2131297076;
  
  public static final int guideline = 2131297077;
  
  public static final int header_title = 2131297088;
  
  public static final int help_item_arrow = 2131297089;
  
  public static final int help_item_click_layout = 2131297090;
  
  public static final int help_item_divider = 2131297091;
  
  public static final int help_item_subtitle = 2131297092;
  
  public static final int help_item_switch = 2131297093;
  
  public static final int help_item_title = 2131297094;
  
  public static final int hint = 2131297096;
  
  public static final int holderView = 2131297105;
  
  public static final int home = 2131297106;
  
  public static final int homeAsUp = 2131297107;
  
  public static final int home_fit_view = 2131297108;
  
  public static final int home_fit_view1 = 2131297109;
  
  public static final int honorRequest = 2131297120;
  
  /**
   * horizontal (2131297121) and horizontal_only (2131297122) are adjacent, as are vertical and
   * vertical_only near the end (2131298895 and 2131298896).
   */
  public static final int horizontal = 2131297121;
  
  public static final int horizontal_only = 2131297122;
  
  public static final int horn_relay = 2131297123;
  
  public static final int icon = 2131297125;
  
  public static final int icon_group = 2131297126;
  
  public static final int icp_filing_number = 2131297128;
  
  public static final int ifRoom = 2131297130;
  
  public static final int ignore = 2131297131;
  
  public static final int ignoreRequest = 2131297132;
  
  public static final int image = 2131297133;
  
  public static final int image_close = 2131297134;
  
  public static final int image_only = 2131297135;
  
  public static final int image_relay = 2131297137;
  
  public static final int image_small = 2131297138;
  
  public static final int image_view = 2131297139;
  
  public static final int imgRichpushBtnBack = 2131297140;
  
  public static final int imgView = 2131297141;
  
  public static final int img_bottom_close = 2131297142;
  
  public static final int img_top_close = 2131297143;
  
  public static final int immediateStop = 2131297144;
  
  public static final int include_equity = 2131297149;
  
  public static final int included = 2131297150;
  
  public static final int indeterminate = 2131297151;
  
  public static final int info = 2131297152;
  
  public static final int input_pwd_view = 2131297162;
  
  /**
   * visible (2131298948), invisible (2131297168) and gone (2131297052) are three unrelated values;
   * none is derived from another.
   */
  public static final int invisible = 2131297168;
  
  public static final int inward = 2131297169;
  
  public static final int is_agree = 2131297170;
  
  public static final int is_agree_ctc = 2131297171;
  
  public static final int italic = 2131297172;
  
  public static final int itemBgView = 2131297173;
  
  public static final int item_card_101_iv = 2131297178;
  
  public static final int item_card_101_tv = 2131297179;
  
  public static final int item_card_102_iv = 2131297180;
  
  public static final int item_message_avatar = 2131297186;
  
  public static final int item_message_edit = 2131297187;
  
  public static final int item_message_send = 2131297188;
  
  public static final int item_message_title = 2131297189;
  
  public static final int item_touch_helper_previous_elevation = 2131297204;
  
  public static final int item_tv_divider = 2131297206;
  
  public static final int item_tv_img = 2131297207;
  
  public static final int item_tv_name = 2131297208;
  
  public static final int item_tv_root = 2131297209;
  
  /**
   * iv1, iv2 and iv3 are consecutive (2131297210 to 2131297212), but ivArrow then steps by two to
   * 2131297214.
   */
  public static final int iv1 = 2131297210;
  
  public static final int iv2 = 2131297211;
  
  public static final int iv3 = 2131297212;
  
  public static final int ivArrow = 2131297214;
  
  public static final int ivBgProgress = 2131297217;
  
  public static final int ivBgProgressHolder = 2131297218;
  
  public static final int ivBgRecyclerview = 2131297219;
  
  /**
   * ivClose (2131297221) is a different id from iv_close (2131297281) and from image_close
   * (2131297134).
   */
  public static final int ivClose = 2131297221;
  
  public static final int ivDelete = 2131297223;
  
  public static final int ivDescBottom = 2131297224;
  
  public static final int ivDescTop = 2131297225;
  
  public static final int ivDigitalHolder = 2131297226;
  
  public static final int ivDigitalMic = 2131297227;
  
  public static final int ivDigitalNameBg = 2131297228;
  
  public static final int ivGold = 2131297230;
  
  public static final int ivGoldCoin = 2131297231;
  
  public static final int ivHat = 2131297232;
  
  public static final int ivHead = 2131297233;
  
  public static final int ivIcon = 2131297234;
  
  public static final int ivIconName = 2131297235;
  
  public static final int ivIpIcon = 2131297236;
  
  public static final int ivItem = 2131297237;
  
  public static final int ivKeepTrying = 2131297238;
  
  /**
   * ivLike (2131297239) and mIvLike (2131297622) are separate ids, 383 apart.
   */
  public static final int ivLike = 2131297239;
  
  public static final int ivLikeContent = 2131297240;
  
  public static final int ivMyPronunciation = 2131297242;
  
  public static final int ivOneEye = 2131297243;
  
  public static final int ivPlus = 2131297245;
  
  public static final int ivRole = 2131297246;
  
  public static final int ivRoleBase = 2131297247;
  
  public static final int ivSelfCamera = 2131297249;
  
  public static final int ivSelfMic = 2131297250;
  
  public static final int ivSelfNameBg = 2131297251;
  
  public static final int ivStatusIcon = 2131297252;
  
  public static final int ivSuccess = 2131297253;
  
  public static final int ivTip = 2131297256;
  
  public static final int ivTopClose = 2131297258;
  
  public static final int ivTopIcon = 2131297260;
  
  public static final int ivTwoEye = 2131297261;
  
  public static final int ivX = 2131297262;
  
  public static final int iv_arrow = 2131297266;
  
  public static final int iv_arrow_up = 2131297267;
  
  public static final int iv_background = 2131297269;
  
  public static final int iv_bg = 2131297270;
  
  public static final int iv_classroom_studentStage_switch = 2131297279;
  
  public static final int iv_close = 2131297281;
  
  public static final int iv_course_load_error = 2131297282;
  
  public static final int iv_delete_num = 2131297285;
  
  public static final int iv_empty_bg = 2131297286;
  
  public static final int iv_error_image = 2131297287;
  
  public static final int iv_eye = 2131297288;
  
  public static final int iv_file_bg = 2131297289;
  
  public static final int iv_file_icon = 2131297290;
  
  public static final int iv_grade = 2131297293;
  
  public static final int iv_icon = 2131297294;
  
  public static final int iv_item_pay_img = 2131297303;
  
  public static final int iv_item_pay_radio = 2131297304;
  
  public static final int iv_left = 2131297306;
  
  public static final int iv_liveSetting_backBtn = 2131297307;
  
  public static final int iv_liveTopNav_backBtn = 2131297308;
  
  public static final int iv_liveTopNav_backText = 2131297309;
  
  public static final int iv_liveTopNav_coinRankBtn = 2131297310;
  
  public static final int iv_liveTopNav_myCoinBtn = 2131297311;
  
  public static final int iv_liveTopNav_seatBtn = 2131297312;
  
  /**
   * Placed after seatBtn rather than at its alphabetical position among the iv_liveTopNav_ names.
   * Its value, 2131297313, is one above seatBtn's 2131297312, so here the values follow
   * declaration order rather than name order.
   */
  public static final int iv_liveTopNav_norreVanBtn = 2131297313;
  
  public static final int iv_live_bottomController_definitionOptions = 2131297314;
  
  public static final int iv_live_bottomController_fullScreenBtn = 2131297315;
  
  public static final int iv_live_stage_camera = 2131297316;
  
  public static final int iv_live_stage_microphone = 2131297317;
  
  public static final int iv_live_stage_studentAvatar = 2131297318;
  
  public static final int iv_login_guide_image = 2131297320;
  
  public static final int iv_magicCoinRank_title = 2131297321;
  
  public static final int iv_magicCoin_my_coin = 2131297322;
  
  public static final int iv_no_data = 2131297337;
  
  public static final int iv_oval_left = 2131297340;
  
  public static final int iv_phone = 2131297341;
  
  /**
   * iv_phone_1 sits right after iv_phone (2131297341 and 2131297342), just as iv_setting_1 follows
   * iv_setting (2131297355 and 2131297356).
   */
  public static final int iv_phone_1 = 2131297342;
  
  public static final int iv_pk_student_avatar = 2131297343;
  
  public static final int iv_pk_student_camera = 2131297344;
  
  public static final int iv_pk_student_microphone = 2131297345;
  
  public static final int iv_raiseHand_icon = 2131297349;
  
  public static final int iv_result_img = 2131297350;
  
  public static final int iv_right = 2131297351;
  
  public static final int iv_setting = 2131297355;
  
  public static final int iv_setting_1 = 2131297356;
  
  public static final int iv_share = 2131297357;
  
  public static final int iv_top = 2131297371;
  
  public static final int iv_userhead = 2131297374;
  
  public static final int iv_userhead_cap = 2131297375;
  
  public static final int iv_videoPlayer_controller_lockBtn = 2131297376;
  
  public static final int iv_videoSpeech_camera = 2131297377;
  
  public static final int iv_videoSpeech_closeBtn = 2131297378;
  
  public static final int iv_videoSpeech_mic = 2131297379;
  
  public static final int iv_videoSpeech_tips = 2131297380;
  
  public static final int iv_voice = 2131297381;
  
  public static final int iv_webpage_backBtn = 2131297382;
  
  public static final int iv_wx_login = 2131297383;
  
  public static final int iv_wx_login_auth = 2131297384;
  
  public static final int jumpToEnd = 2131297386;
  
  public static final int jumpToStart = 2131297387;
  
  public static final int labeled = 2131297392;
  
  public static final int layout = 2131297398;
  
  public static final int layoutChatMessage = 2131297399;
  
  public static final int layoutToast = 2131297400;
  
  public static final int left = 2131297401;
  
  public static final int leftToRight = 2131297402;
  
  public static final int leftView = 2131297403;
  
  public static final int legacy = 2131297407;
  
  public static final int levelHolder = 2131297411;
  
  public static final int lightning_img = 2131297413;
  
  /**
   * line1 is 2131297415 and line3 is 2131297416, only one apart although the digits in the names
   * differ by two. Digits inside a name therefore carry no arithmetic meaning.
   */
  public static final int line1 = 2131297415;
  
  public static final int line3 = 2131297416;
  
  /**
   * line_view0 to line_view5 take six consecutive values, 2131297417 to 2131297422. Only within
   * this run does line_viewN equal line_view0 plus N, and it holds only because no other name
   * sorts between them.
   */
  public static final int line_view0 = 2131297417;
  
  public static final int line_view1 = 2131297418;
  
  public static final int line_view2 = 2131297419;
  
  public static final int line_view3 = 2131297420;
  
  public static final int line_view4 = 2131297421;
  
  public static final int line_view5 = 2131297422;
  
  public static final int linear = 2131297423;
  
  public static final int listMode = 2131297424;
  
  public static final int list_item = 2131297425;
  
  public static final int liveLoading = 2131297426;
  
  public static final int llBottomLayout = 2131297428;
  
  public static final int llBtnLayout = 2131297429;
  
  public static final int llGoldContainer = 2131297432;
  
  public static final int llLeave = 2131297433;
  
  public static final int llMultipleContainer = 2131297434;
  
  public static final int llMultipleLayout = 2131297435;
  
  public static final int llRetry = 2131297436;
  
  public static final int llScoreContainer = 2131297437;
  
  public static final int llSetPwdLayout = 2131297443;
  
  public static final int llVoiceLayout = 2131297444;
  
  public static final int ll_agree = 2131297446;
  
  public static final int ll_bottom_bubble = 2131297451;
  
  public static final int ll_center = 2131297456;
  
  public static final int ll_checkout_view = 2131297457;
  
  public static final int ll_classroom_draggable = 2131297458;
  
  public static final int ll_classroom_monitor = 2131297459;
  
  public static final int ll_classroom_studentStage_container = 2131297460;
  
  public static final int ll_container = 2131297461;
  
  public static final int ll_liveState_wrapper = 2131297468;
  
  public static final int ll_liveTopNav_leftContainer = 2131297469;
  
  public static final int ll_liveTopNav_options = 2131297470;
  
  public static final int ll_magicCoinRank_myself = 2131297471;
  
  public static final int ll_menu_bottom = 2131297472;
  
  public static final int ll_menu_top = 2131297473;
  
  public static final int ll_pay_result = 2131297476;
  
  public static final int ll_permissionx = 2131297477;
  
  public static final int ll_pop_item = 2131297478;
  
  public static final int ll_root = 2131297480;
  
  public static final int ll_root_empty = 2131297481;
  
  public static final int ll_success = 2131297483;
  
  public static final int ll_toast_bg = 2131297485;
  
  public static final int ll_top_bubble = 2131297487;
  
  public static final int ll_top_hover = 2131297488;
  
  public static final int ll_videoPlayer_controller_connect = 2131297489;
  
  public static final int ll_videoPlayer_liveState = 2131297490;
  
  public static final int loadingGifLayout = 2131297492;
  
  public static final int loadingStatusIcon = 2131297494;
  
  public static final int loading_parent = 2131297496;
  
  public static final int login_before_text = 2131297497;
  
  public static final int login_before_text_ctc = 2131297498;
  
  public static final int login_password_rl = 2131297499;
  
  public static final int login_user_header = 2131297500;
  
  public static final int login_voice_ll = 2131297501;
  
  public static final int lottie_anim = 2131297502;
  
  public static final int lv_liveState_desc = 2131297505;
  
  public static final int lv_liveState_image = 2131297506;
  
  public static final int lv_liveState_retryBtn = 2131297507;
  
  public static final int ly_content = 2131297508;
  
  public static final int m3_side_sheet = 2131297509;
  
  /**
   * Begins the names made of m plus a capital at 2131297516, seven above m3_side_sheet. The digit
   * 3 in that field puts it ahead of every name in which m is followed by a letter.
   */
  public static final int mBottomSwitchView = 2131297516;
  
  public static final int mBottomTextView = 2131297517;
  
  public static final int mBottomTxtView = 2131297518;
  
  public static final int mBottomVoiceView = 2131297519;
  
  public static final int mBtn = 2131297520;
  
  public static final int mChatUIKitVoiceRecorderControlView = 2131297530;
  
  public static final int mCommonHeaderView = 2131297531;
  
  public static final int mConstraintLayout = 2131297533;
  
  public static final int mConstraintLayoutPop = 2131297534;
  
  public static final int mDisableSendMsgView = 2131297538;
  
  public static final int mFlLoadTip = 2131297540;
  
  public static final int mFragmentContainerView = 2131297541;
  
  public static final int mImCancelX = 2131297555;
  
  public static final int mImCard = 2131297556;
  
  public static final int mImEditText = 2131297557;
  
  public static final int mImSelect = 2131297558;
  
  public static final int mImUnSelect = 2131297559;
  
  public static final int mImageProgressBar = 2131297560;
  
  public static final int mImageView1 = 2131297562;
  
  public static final int mInputKeyboardView = 2131297591;
  
  public static final int mItemVideoDuration = 2131297592;
  
  public static final int mIvBack = 2131297595;
  
  public static final int mIvClick = 2131297604;
  
  public static final int mIvCloseView = 2131297605;
  
  public static final int mIvDevice = 2131297609;
  
  public static final int mIvDeviceDel = 2131297610;
  
  public static final int mIvDeviceName = 2131297611;
  
  public static final int mIvDeviceTag = 2131297612;
  
  public static final int mIvDeviceTime = 2131297613;
  
  public static final int mIvHead = 2131297616;
  
  public static final int mIvJiantou = 2131297619;
  
  public static final int mIvLike = 2131297622;
  
  public static final int mIvRemindContent = 2131297626;
  
  public static final int mIvRemindHead = 2131297627;
  
  public static final int mIvWallLike = 2131297636;
  
  public static final int mIvWallTop = 2131297637;
  
  public static final int mLinearLayout = 2131297640;
  
  public static final int mLlRetry = 2131297655;
  
  public static final int mLottieAnimationView = 2131297658;
  
  public static final int mMessageView = 2131297662;
  
  public static final int mNestedScrollView = 2131297663;
  
  public static final int mParentView = 2131297665;
  
  public static final int mPkGroupViewLeft = 2131297667;
  
  public static final int mPkGroupViewRight = 2131297668;
  
  public static final int mPkStimulateView = 2131297669;
  
  public static final int mRadioOriginal = 2131297671;
  
  public static final int mRecyclerView = 2131297672;
  
  public static final int mRelativeLayoutInputView = 2131297681;
  
  public static final int mRlBottomView = 2131297683;
  
  public static final int mRlGuideView = 2131297684;
  
  public static final int mRlOriginalPicView = 2131297688;
  
  public static final int mRvMembers = 2131297690;
  
  public static final int mScrollView = 2131297692;
  
  public static final int mShoppingCartClose = 2131297694;
  
  public static final int mShoppingCartFramePic = 2131297695;
  
  public static final int mShoppingCartFrameView = 2131297696;
  
  public static final int mShoppingCartPopPic = 2131297697;
  
  public static final int mShoppingCartTitle = 2131297698;
  
  public static final int mSpace = 2131297700;
  
  /**
   * Appears between mSpace and mTitle, although by name "mN" would sort before "mP". Its value,
   * 2131297728, still lies between mSpace's 2131297700 and mTitle's 2131297729.
   */
  public static final int mNorreVanTitle = 2131297728;
  
  /**
   * mTitle (2131297729), title (2131298449), tvTitle (2131298568), tv_title (2131298811),
   * text_title (2131298422) and header_title (2131297088) are six distinct ids that all contain
   * the word title.
   */
  public static final int mTitle = 2131297729;
  
  public static final int mTitleView = 2131297730;
  
  public static final int mTopView = 2131297731;
  
  public static final int mTvBottom = 2131297740;
  
  public static final int mTvCancel = 2131297741;
  
  public static final int mTvCountDown = 2131297744;
  
  public static final int mTvGoodsPrice = 2131297746;
  
  public static final int mTvGrouping = 2131297747;
  
  public static final int mTvLoadTip = 2131297752;
  
  public static final int mTvPreview = 2131297758;
  
  public static final int mTvRanking = 2131297760;
  
  public static final int mTvSelectPhoto = 2131297762;
  
  public static final int mTvSend = 2131297764;
  
  public static final int mTvStudentName = 2131297767;
  
  public static final int mTvTitleName = 2131297775;
  
  public static final int mTvTotalPoints = 2131297777;
  
  public static final int mTvTxt = 2131297778;
  
  public static final int mTvUsePic = 2131297780;
  
  public static final int mTvWordNumber = 2131297781;
  
  public static final int mTvWords = 2131297782;
  
  public static final int mVIew = 2131297783;
  
  public static final int mViewBottom = 2131297789;
  
  public static final int mViewCancel = 2131297790;
  
  public static final int mViewClose = 2131297792;
  
  public static final int mViewConfirm = 2131297793;
  
  public static final int mViewContent = 2131297794;
  
  public static final int mViewDian = 2131297796;
  
  public static final int mViewLike = 2131297799;
  
  public static final int mViewLine = 2131297800;
  
  public static final int mViewPagerView = 2131297801;
  
  public static final int mViewRemindContent = 2131297802;
  
  public static final int mViewTotalPoints = 2131297803;
  
  public static final int mViewUpdateTitle = 2131297806;
  
  public static final int mViewWallLike = 2131297807;
  
  public static final int mVoiceRecorderView = 2131297808;
  
  public static final int mWebView = 2131297809;
  
  public static final int mWxTextView = 2131297810;
  
  /**
   * main_lay, at 2131297812, comes after every name made of m plus a capital, because lowercase
   * 'a' (97) is above all capital letters.
   */
  public static final int main_lay = 2131297812;
  
  public static final int margeview = 2131297814;
  
  public static final int marquee = 2131297816;
  
  public static final int mask_bottom_text = 2131297817;
  
  public static final int mask_view = 2131297825;
  
  public static final int masked = 2131297826;
  
  public static final int match_constraint = 2131297827;
  
  /**
   * match_parent (2131297828) is one above match_constraint (2131297827) and far from MatchLayout
   * (2131296269) at the top of the file.
   */
  public static final int match_parent = 2131297828;
  
  /**
   * Opens twenty material_ fields, from material_clock_display to material_value_index, filling
   * 2131297829 through 2131297848 consecutively.
   */
  public static final int material_clock_display = 2131297829;
  
  public static final int material_clock_display_and_toggle = 2131297830;
  
  public static final int material_clock_face = 2131297831;
  
  public static final int material_clock_hand = 2131297832;
  
  public static final int material_clock_level = 2131297833;
  
  public static final int material_clock_period_am_button = 2131297834;
  
  public static final int material_clock_period_pm_button = 2131297835;
  
  public static final int material_clock_period_toggle = 2131297836;
  
  public static final int material_hour_text_input = 2131297837;
  
  public static final int material_hour_tv = 2131297838;
  
  public static final int material_label = 2131297839;
  
  public static final int material_minute_text_input = 2131297840;
  
  public static final int material_minute_tv = 2131297841;
  
  public static final int material_textinput_timepicker = 2131297842;
  
  public static final int material_timepicker_cancel_button = 2131297843;
  
  public static final int material_timepicker_container = 2131297844;
  
  public static final int material_timepicker_mode_button = 2131297845;
  
  public static final int material_timepicker_ok_button = 2131297846;
  
  public static final int material_timepicker_view = 2131297847;
  
  public static final int material_value_index = 2131297848;
  
  public static final int matrix = 2131297849;
  
  public static final int media_actions = 2131297850;
  
  public static final int media_thumbnail = 2131297851;
  
  public static final int message = 2131297852;
  
  public static final int messageText = 2131297853;
  
  public static final int messageTopBgView = 2131297854;
  
  public static final int message_list = 2131297855;
  
  public static final int messages_refresh = 2131297857;
  
  public static final int middle = 2131297858;
  
  public static final int mine_avatar = 2131297860;
  
  public static final int mine_avatar1 = 2131297861;
  
  public static final int mine_edit_img = 2131297862;
  
  public static final int mine_edit_tv = 2131297863;
  
  public static final int mine_grade_equity_ll = 2131297864;
  
  public static final int mine_grade_equity_ll_shadow = 2131297865;
  
  public static final int mine_item_click_layout = 2131297866;
  
  public static final int mine_item_img = 2131297867;
  
  public static final int mine_item_ll = 2131297868;
  
  public static final int mine_item_red_corner_marker = 2131297869;
  
  public static final int mine_item_red_dot = 2131297870;
  
  public static final int mine_item_text = 2131297871;
  
  public static final int mine_ll = 2131297872;
  
  public static final int mine_login_layout = 2131297873;
  
  public static final int mine_no_vip = 2131297874;
  
  public static final int mine_no_vip_shadow = 2131297875;
  
  public static final int mine_root = 2131297876;
  
  public static final int mine_top_layout = 2131297877;
  
  public static final int mine_un_login_tv = 2131297878;
  
  public static final int mine_user_age = 2131297879;
  
  public static final int mine_user_king_icon = 2131297880;
  
  public static final int mine_user_level_icon = 2131297881;
  
  public static final int mine_user_name = 2131297882;
  
  public static final int mine_user_name_ll = 2131297883;
  
  public static final int mini = 2131297884;
  
  public static final int month_grid = 2131297890;
  
  public static final int month_navigation_bar = 2131297891;
  
  public static final int month_navigation_fragment_toggle = 2131297892;
  
  public static final int month_navigation_next = 2131297893;
  
  public static final int month_navigation_previous = 2131297894;
  
  public static final int month_title = 2131297895;
  
  public static final int motion_base = 2131297896;
  
  public static final int msg_status = 2131297899;
  
  /**
   * Opens 23 mtrl_ fields, which fill 2131297901 through 2131297923.
   */
  public static final int mtrl_anchor_parent = 2131297901;
  
  public static final int mtrl_calendar_day_selector_frame = 2131297902;
  
  public static final int mtrl_calendar_days_of_week = 2131297903;
  
  public static final int mtrl_calendar_frame = 2131297904;
  
  public static final int mtrl_calendar_main_pane = 2131297905;
  
  public static final int mtrl_calendar_months = 2131297906;
  
  public static final int mtrl_calendar_selection_frame = 2131297907;
  
  public static final int mtrl_calendar_text_input_frame = 2131297908;
  
  public static final int mtrl_calendar_year_selector_frame = 2131297909;
  
  public static final int mtrl_card_checked_layer_id = 2131297910;
  
  public static final int mtrl_child_content_container = 2131297911;
  
  public static final int mtrl_internal_children_alpha_tag = 2131297912;
  
  public static final int mtrl_motion_snapshot_view = 2131297913;
  
  public static final int mtrl_picker_fullscreen = 2131297914;
  
  public static final int mtrl_picker_header = 2131297915;
  
  public static final int mtrl_picker_header_selection_text = 2131297916;
  
  public static final int mtrl_picker_header_title_and_selection = 2131297917;
  
  public static final int mtrl_picker_header_toggle = 2131297918;
  
  public static final int mtrl_picker_text_input_date = 2131297919;
  
  public static final int mtrl_picker_text_input_range_end = 2131297920;
  
  public static final int mtrl_picker_text_input_range_start = 2131297921;
  
  public static final int mtrl_picker_title_text = 2131297922;
  
  public static final int mtrl_view_tag_bottom_padding = 2131297923;
  
  public static final int multiply = 2131297925;
  
  public static final int nameHolder = 2131297926;
  
  public static final int navigation_bar = 2131297933;
  
  public static final int navigation_bar_ctc = 2131297934;
  
  public static final int navigation_bar_item_active_indicator_view = 2131297935;
  
  public static final int navigation_bar_item_icon_container = 2131297936;
  
  /**
   * Six navigation_bar_item_ fields run from 2131297935 to 2131297940, right after
   * navigation_bar_ctc at 2131297934.
   */
  public static final int navigation_bar_item_icon_view = 2131297937;
  
  public static final int navigation_bar_item_labels_group = 2131297938;
  
  public static final int navigation_bar_item_large_label_view = 2131297939;
  
  public static final int navigation_bar_item_small_label_view = 2131297940;
  
  public static final int navigation_bar_line = 2131297941;
  
  public static final int navigation_bar_line_ctc = 2131297942;
  
  public static final int navigation_header_container = 2131297944;
  
  public static final int negativeBtn = 2131297949;
  
  public static final int negativeLayout = 2131297950;
  
  public static final int net_image_index = 2131297952;
  
  public static final int net_image_pager = 2131297953;
  
  public static final int net_image_view = 2131297954;
  
  public static final int never = 2131297955;
  
  public static final int neverCompleteToEnd = 2131297956;
  
  public static final int neverCompleteToStart = 2131297957;
  
  public static final int next_page = 2131297958;
  
  public static final int noState = 2131297960;
  
  public static final int no_vip_level = 2131297961;
  
  public static final int no_vip_look_grade = 2131297962;
  
  public static final int no_vip_progress_bar = 2131297963;
  
  public static final int no_vip_progress_text = 2131297964;
  
  public static final int no_vip_unlock = 2131297965;
  
  /**
   * none and normal (2131297966 and 2131297967) are the lowercase twins of NONE and NORMAL, with a
   * matching one-step gap but different values.
   */
  public static final int none = 2131297966;
  
  public static final int normal = 2131297967;
  
  public static final int north = 2131297968;
  
  public static final int not_show = 2131297969;
  
  public static final int notification_background = 2131297980;
  
  public static final int notification_main_column = 2131297981;
  
  public static final int notification_main_column_container = 2131297982;
  
  public static final int nsv_bg = 2131297984;
  
  public static final int num = 2131297986;
  
  /**
   * Opens fourteen oauth_ fields that alternate plain and _ctc names. The run crosses from
   * 2131297999 (oauth_title) to 2131298000 (oauth_title_ctc).
   */
  public static final int oauth_back = 2131297987;
  
  public static final int oauth_back_ctc = 2131297988;
  
  public static final int oauth_content = 2131297989;
  
  public static final int oauth_content_ctc = 2131297990;
  
  public static final int oauth_loading_dialog_img = 2131297991;
  
  public static final int oauth_loading_dialog_txt = 2131297992;
  
  public static final int oauth_login = 2131297993;
  
  public static final int oauth_login_ctc = 2131297994;
  
  public static final int oauth_logo = 2131297995;
  
  public static final int oauth_logo_ctc = 2131297996;
  
  public static final int oauth_mobile_et = 2131297997;
  
  public static final int oauth_mobile_et_ctc = 2131297998;
  
  public static final int oauth_title = 2131297999;
  
  public static final int oauth_title_ctc = 2131298000;
  
  /**
   * off (2131298001) is one below on (2131298002) because "of" sorts before "on".
   */
  public static final int off = 2131298001;
  
  public static final int on = 2131298002;
  
  public static final int onAttachStateChangeListener = 2131298003;
  
  public static final int onDateChanged = 2131298004;
  
  public static final int original = 2131298011;
  
  public static final int originalLayout = 2131298012;
  
  public static final int other_login = 2131298013;
  
  public static final int other_login_ctc = 2131298014;
  
  public static final int outline = 2131298017;
  
  public static final int outward = 2131298018;
  
  public static final int overshoot = 2131298019;
  
  public static final int packed = 2131298020;
  
  public static final int pageLoadingError = 2131298021;
  
  public static final int pager = 2131298023;
  
  public static final int parallax = 2131298025;
  
  public static final int parent = 2131298026;
  
  public static final int parentPanel = 2131298027;
  
  public static final int parentRelative = 2131298028;
  
  public static final int parent_matrix = 2131298029;
  
  public static final int passCheckBox = 2131298032;
  
  public static final int password_toggle = 2131298033;
  
  public static final int path = 2131298034;
  
  public static final int pathRelative = 2131298035;
  
  public static final int pay_header_view = 2131298036;
  
  public static final int pay_pwd_et = 2131298037;
  
  public static final int pay_pwd_fl = 2131298038;
  
  public static final int pb_webpage_progressbar = 2131298040;
  
  public static final int percent = 2131298042;
  
  public static final int permissionIcon = 2131298043;
  
  public static final int permissionText = 2131298044;
  
  public static final int permissionsLayout = 2131298045;
  
  public static final int pin = 2131298046;
  
  public static final int pk_breath_img = 2131298047;
  
  public static final int pk_group_left = 2131298048;
  
  public static final int pk_group_right = 2131298049;
  
  public static final int pk_item_header = 2131298050;
  
  public static final int pk_progress_anim = 2131298051;
  
  public static final int pk_progress_bar_view = 2131298052;
  
  public static final int placeHolderName = 2131298053;
  
  public static final int placeHolderRoleBase = 2131298054;
  
  public static final int play_edit_text = 2131298059;
  
  public static final int play_recycler_view = 2131298060;
  
  public static final int play_root = 2131298061;
  
  public static final int play_send = 2131298062;
  
  public static final int play_test_player = 2131298063;
  
  public static final int play_test_right_root = 2131298064;
  
  public static final int popLayoutId = 2131298067;
  
  public static final int position = 2131298068;
  
  public static final int positiveBtn = 2131298069;
  
  public static final int positiveLayout = 2131298070;
  
  public static final int postLayout = 2131298071;
  
  public static final int pressed = 2131298073;
  
  public static final int privacy_tv_close = 2131298074;
  
  public static final int privacy_tv_confirm = 2131298075;
  
  public static final int privacy_tv_tips = 2131298076;
  
  public static final int progress = 2131298077;
  
  /**
   * progressBar (2131298078), progress_bar (2131298079) and progressbar (2131298095) are three
   * different ids. The first two are adjacent, while the third sits 16 above progress_bar, after
   * the other progress_ names.
   */
  public static final int progressBar = 2131298078;
  
  public static final int progress_bar = 2131298079;
  
  public static final int progress_bg = 2131298083;
  
  public static final int progress_circular = 2131298084;
  
  public static final int progress_cl = 2131298085;
  
  public static final int progress_cur_tv = 2131298086;
  
  public static final int progress_dur_tv = 2131298087;
  
  public static final int progress_horizontal = 2131298088;
  
  public static final int progress_iv = 2131298089;
  
  public static final int progress_progressbar = 2131298090;
  
  public static final int progress_text_tips = 2131298091;
  
  public static final int progress_text_view = 2131298092;
  
  public static final int progress_title = 2131298093;
  
  public static final int progress_view = 2131298094;
  
  public static final int progressbar = 2131298095;
  
  public static final int protocol = 2131298096;
  
  public static final int protocol_ctc = 2131298097;
  
  public static final int pushPrograssBar = 2131298099;
  
  public static final int pv_liveState_loading = 2131298100;
  
  public static final int pv_setting_loading = 2131298101;
  
  /**
   * pwd0_tv through pwd5_tv take six consecutive values, 2131298102 to 2131298107.
   * qrcode_dialog_close then jumps five, to 2131298112.
   */
  public static final int pwd0_tv = 2131298102;
  
  public static final int pwd1_tv = 2131298103;
  
  public static final int pwd2_tv = 2131298104;
  
  public static final int pwd3_tv = 2131298105;
  
  public static final int pwd4_tv = 2131298106;
  
  public static final int pwd5_tv = 2131298107;
  
  public static final int qrcode_dialog_close = 2131298112;
  
  public static final int qrcode_dialog_fl = 2131298113;
  
  public static final int qrcode_dialog_iv = 2131298114;
  
  public static final int radio = 2131298116;
  
  public static final int ranking_text = 2131298120;
  
  /**
   * The ratio_ fields are ordered as text, 16_9, 3_4, 4_3, 9_16, because '1' is below '3', '4' and
   * '9'. They take 2131298122 to 2131298125 in that order.
   */
  public static final int ratio_16_9 = 2131298122;
  
  public static final int ratio_3_4 = 2131298123;
  
  public static final int ratio_4_3 = 2131298124;
  
  public static final int ratio_9_16 = 2131298125;
  
  public static final int rb_select = 2131298126;
  
  public static final int rbtn_magicCoinRank_class = 2131298127;
  
  public static final int rbtn_magicCoinRank_subclass = 2131298128;
  
  public static final int rc_audio_state_text = 2131298129;
  
  public static final int reTryText = 2131298130;
  
  public static final int rectangle = 2131298133;
  
  public static final int rectangles = 2131298134;
  
  /**
   * recyclerView (2131298135), recyclerViewPop (2131298136) and recyclerview (2131298137) differ
   * only by case or suffix, and each is its own id.
   */
  public static final int recyclerView = 2131298135;
  
  public static final int recyclerViewPop = 2131298136;
  
  public static final int recyclerview = 2131298137;
  
  public static final int red = 2131298138;
  
  public static final int red_img = 2131298139;
  
  public static final int red_percentage_text = 2131298140;
  
  public static final int refresh_container = 2131298141;
  
  public static final int repeat_send_text = 2131298150;
  
  public static final int resetHeaderView = 2131298154;
  
  public static final int returnId = 2131298156;
  
  public static final int reverseSawtooth = 2131298158;
  
  public static final int rg_magicCoinRank_group = 2131298159;
  
  public static final int right = 2131298160;
  
  public static final int rightToLeft = 2131298161;
  
  public static final int rightView = 2131298162;
  
  public static final int right_icon = 2131298163;
  
  public static final int right_side = 2131298164;
  
  public static final int rlRichpushTitleBar = 2131298166;
  
  public static final int rl_classRoom_topNav = 2131298171;
  
  public static final int rl_liveSetting_header = 2131298174;
  
  public static final int rl_root = 2131298176;
  
  public static final int rl_videoPlayer_controller = 2131298178;
  
  public static final int rl_videoPlayer_controller_bottom = 2131298179;
  
  public static final int rl_videoPlayer_playerContainer = 2131298180;
  
  public static final int rl_web_root = 2131298181;
  
  public static final int rl_webpage_header = 2131298182;
  
  public static final int roleConfirm = 2131298183;
  
  public static final int roleRecycleView = 2131298184;
  
  /**
   * root (2131298185) is separate from rl_root (2131298176), ll_root (2131297480) and
   * root_container (2131298187).
   */
  public static final int root = 2131298185;
  
  public static final int root_container = 2131298187;
  
  public static final int round = 2131298188;
  
  public static final int rounded = 2131298189;
  
  public static final int row_index_key = 2131298190;
  
  public static final int rv_classroom_studentStage = 2131298195;
  
  public static final int rv_content = 2131298196;
  
  public static final int rv_courses = 2131298197;
  
  public static final int rv_liveSetting_settings = 2131298204;
  
  public static final int rv_magicCoinRank_list = 2131298205;
  
  public static final int rv_pay_channel = 2131298207;
  
  public static final int saveCheckBox = 2131298213;
  
  public static final int save_non_transition_alpha = 2131298214;
  
  public static final int save_overlay_view = 2131298215;
  
  public static final int sawtooth = 2131298216;
  
  public static final int sc_msgSettingItem_switch = 2131298217;
  
  public static final int scale = 2131298219;
  
  public static final int screen = 2131298222;
  
  public static final int scrollIndicatorDown = 2131298224;
  
  public static final int scrollIndicatorUp = 2131298225;
  
  public static final int scrollView = 2131298226;
  
  public static final int scrollable = 2131298227;
  
  /**
   * The search_ fields from search_badge (2131298229) through search_voice_btn (2131298252) form
   * one unbroken run, including the thirteen search_view_ names in the middle.
   */
  public static final int search_badge = 2131298229;
  
  public static final int search_bar = 2131298230;
  
  public static final int search_bar_text_view = 2131298231;
  
  public static final int search_button = 2131298232;
  
  public static final int search_close_btn = 2131298233;
  
  public static final int search_edit_frame = 2131298234;
  
  public static final int search_go_btn = 2131298235;
  
  public static final int search_mag_icon = 2131298236;
  
  public static final int search_plate = 2131298237;
  
  public static final int search_src_text = 2131298238;
  
  public static final int search_view_background = 2131298239;
  
  public static final int search_view_clear_button = 2131298240;
  
  public static final int search_view_content_container = 2131298241;
  
  public static final int search_view_divider = 2131298242;
  
  public static final int search_view_dummy_toolbar = 2131298243;
  
  public static final int search_view_edit_text = 2131298244;
  
  public static final int search_view_header_container = 2131298245;
  
  public static final int search_view_root = 2131298246;
  
  public static final int search_view_scrim = 2131298247;
  
  public static final int search_view_search_prefix = 2131298248;
  
  public static final int search_view_status_bar_spacer = 2131298249;
  
  public static final int search_view_toolbar = 2131298250;
  
  public static final int search_view_toolbar_container = 2131298251;
  
  public static final int search_voice_btn = 2131298252;
  
  public static final int seatConfirm = 2131298253;
  
  public static final int select_dialog_listview = 2131298258;
  
  public static final int select_item_label = 2131298259;
  
  public static final int select_recycler_view = 2131298260;
  
  public static final int selected = 2131298261;
  
  public static final int selected_album = 2131298262;
  
  public static final int selection_type = 2131298263;
  
  public static final int selfView = 2131298264;
  
  public static final int servicePersonTxt = 2131298265;
  
  public static final int service_and_privacy = 2131298266;
  
  public static final int service_and_privacy_ctc = 2131298267;
  
  /**
   * The settings_ names run from settings_header (2131298268) through settings_recycler_view
   * (2131298276), with the settings_item_ fields filling 2131298270 to 2131298275.
   */
  public static final int settings_header = 2131298268;
  
  public static final int settings_icon = 2131298269;
  
  public static final int settings_item_arrow = 2131298270;
  
  public static final int settings_item_click_layout = 2131298271;
  
  public static final int settings_item_divider = 2131298272;
  
  public static final int settings_item_switch = 2131298273;
  
  public static final int settings_item_text = 2131298274;
  
  public static final int settings_item_tips = 2131298275;
  
  public static final int settings_recycler_view = 2131298276;
  
  public static final int sharedValueSet = 2131298278;
  
  public static final int sharedValueUnset = 2131298279;
  
  public static final int shortcut = 2131298280;
  
  public static final int showCustom = 2131298281;
  
  public static final int showHome = 2131298282;
  
  public static final int showTitle = 2131298283;
  
  public static final int show_always = 2131298284;
  
  public static final int show_on_touch = 2131298285;
  
  public static final int sin = 2131298287;
  
  public static final int size = 2131298289;
  
  public static final int skipped = 2131298291;
  
  public static final int slide = 2131298293;
  
  public static final int snackbar_action = 2131298294;
  
  public static final int snackbar_text = 2131298295;
  
  public static final int south = 2131298299;
  
  public static final int spacer = 2131298300;
  
  public static final int special_effects_controller_view_tag = 2131298303;
  
  /**
   * Jumps 21 above special_effects_controller_view_tag (2131298324 − 2131298303).
   */
  public static final int spline = 2131298324;
  
  public static final int split_action_bar = 2131298325;
  
  public static final int spread = 2131298326;
  
  public static final int spread_inside = 2131298327;
  
  public static final int spring = 2131298328;
  
  public static final int square = 2131298329;
  
  public static final int src_atop = 2131298330;
  
  public static final int src_in = 2131298331;
  
  public static final int src_over = 2131298332;
  
  public static final int srf_refresh = 2131298333;
  
  public static final int srl_tag = 2131298340;
  
  public static final int standard = 2131298341;
  
  /**
   * Jumps 14 above standard (2131298355 − 2131298341).
   */
  public static final int start = 2131298355;
  
  public static final int startHorizontal = 2131298356;
  
  public static final int startToEnd = 2131298357;
  
  public static final int startVertical = 2131298358;
  
  public static final int staticLayout = 2131298359;
  
  public static final int staticPostLayout = 2131298360;
  
  public static final int status_bar_latest_event_content = 2131298361;
  
  public static final int stop = 2131298363;
  
  public static final int stretch = 2131298364;
  
  public static final int student_img = 2131298365;
  
  public static final int student_img_fl = 2131298366;
  
  public static final int study_fit_view = 2131298367;
  
  public static final int submenuarrow = 2131298371;
  
  public static final int submit_area = 2131298372;
  
  /**
   * Placed between submit_area and sv_live_stage_screen, although by name it would sort after the
   * sw, tab and tag names. Its value, 2131298376, lies between theirs (2131298372 and 2131298378),
   * so the values still rise in declaration order.
   */
  public static final int telteRexSwitch = 2131298376;
  
  public static final int sv_live_stage_screen = 2131298378;
  
  public static final int sv_pk_student_canvas = 2131298379;
  
  public static final int swipeToLoadLayout = 2131298380;
  
  public static final int swipe_load_more_footer = 2131298381;
  
  public static final int swipe_refresh_header = 2131298382;
  
  public static final int swipe_target = 2131298383;
  
  public static final int tabMode = 2131298384;
  
  /**
   * Thirteen tag_ fields span 2131298385 to 2131298398. The value steps by two once, from
   * tag_accessibility_pane_title (2131298388) to tag_on_apply_window_listener (2131298390).
   */
  public static final int tag_accessibility_actions = 2131298385;
  
  public static final int tag_accessibility_clickable_spans = 2131298386;
  
  public static final int tag_accessibility_heading = 2131298387;
  
  public static final int tag_accessibility_pane_title = 2131298388;
  
  public static final int tag_on_apply_window_listener = 2131298390;
  
  public static final int tag_on_receive_content_listener = 2131298391;
  
  public static final int tag_on_receive_content_mime_types = 2131298392;
  
  public static final int tag_screen_reader_focusable = 2131298393;
  
  public static final int tag_state_description = 2131298394;
  
  public static final int tag_transition_group = 2131298395;
  
  public static final int tag_unhandled_key_event_manager = 2131298396;
  
  public static final int tag_unhandled_key_listeners = 2131298397;
  
  public static final int tag_window_insets_animation_callback = 2131298398;
  
  /**
   * text (2131298404) and text2 (2131298405) are adjacent, and textSpacerNoButtons skips to
   * 2131298407.
   */
  public static final int text = 2131298404;
  
  public static final int text2 = 2131298405;
  
  public static final int textSpacerNoButtons = 2131298407;
  
  public static final int textSpacerNoTitle = 2131298408;
  
  public static final int textWatcher = 2131298411;
  
  public static final int text_content = 2131298412;
  
  public static final int text_input_end_icon = 2131298413;
  
  public static final int text_input_error_icon = 2131298414;
  
  public static final int text_input_start_icon = 2131298415;
  
  /**
   * text_relay0 to text_relay5 hold 2131298416 to 2131298421, and text_title follows at
   * 2131298422.
   */
  public static final int text_relay0 = 2131298416;
  
  public static final int text_relay1 = 2131298417;
  
  public static final int text_relay2 = 2131298418;
  
  public static final int text_relay3 = 2131298419;
  
  public static final int text_relay4 = 2131298420;
  
  public static final int text_relay5 = 2131298421;
  
  public static final int text_title = 2131298422;
  
  public static final int textinput_counter = 2131298423;
  
  public static final int textinput_error = 2131298424;
  
  public static final int textinput_helper_text = 2131298425;
  
  public static final int textinput_placeholder = 2131298426;
  
  public static final int textinput_prefix_text = 2131298427;
  
  public static final int textinput_suffix_text = 2131298428;
  
  public static final int texture_videoSpeech_canvas = 2131298429;
  
  /**
   * Five thread_ fields hold 2131298430 to 2131298434. thread_member_remove comes before the
   * thread_more_ names because 'e' (101) is below 'o' (111).
   */
  public static final int thread_member_remove = 2131298430;
  
  public static final int thread_more_destroy = 2131298431;
  
  public static final int thread_more_edit = 2131298432;
  
  public static final int thread_more_leave = 2131298433;
  
  public static final int thread_more_member = 2131298434;
  
  /**
   * throwUi (2131298435) comes before the eleven throw_screen_ fields (2131298436 to 2131298446)
   * because capital 'U' (85) is below '_' (95).
   */
  public static final int throwUi = 2131298435;
  
  public static final int throw_screen_close = 2131298436;
  
  public static final int throw_screen_divider = 2131298437;
  
  public static final int throw_screen_help = 2131298438;
  
  public static final int throw_screen_list = 2131298439;
  
  public static final int throw_screen_loading = 2131298440;
  
  public static final int throw_screen_loading_img = 2131298441;
  
  public static final int throw_screen_switch_state = 2131298442;
  
  public static final int throw_screen_view_back = 2131298443;
  
  public static final int throw_screen_view_choose = 2131298444;
  
  public static final int throw_screen_view_exit = 2131298445;
  
  public static final int throw_screen_view_tv = 2131298446;
  
  public static final int time = 2131298447;
  
  public static final int timestamp = 2131298448;
  
  public static final int title = 2131298449;
  
  public static final int titleDividerNoCustom = 2131298450;
  
  public static final int title_bar_layout = 2131298451;
  
  public static final int title_template = 2131298453;
  
  public static final int toolbar = 2131298456;
  
  public static final int top = 2131298457;
  
  public static final int topLayout = 2131298458;
  
  public static final int topPanel = 2131298459;
  
  public static final int top_text = 2131298466;
  
  public static final int top_tips_text = 2131298467;
  
  public static final int top_toolbar = 2131298469;
  
  public static final int touch_outside = 2131298479;
  
  public static final int transition_current_scene = 2131298502;
  
  public static final int transition_layout_save = 2131298503;
  
  public static final int transition_position = 2131298504;
  
  public static final int transition_scene_layoutid_cache = 2131298505;
  
  public static final int transition_transform = 2131298506;
  
  public static final int triangle = 2131298507;
  
  /**
   * tv1 and tv2 are consecutive (2131298508 and 2131298509), and the names made of tv plus a
   * capital follow from tvAnswerItem at 2131298510.
   */
  public static final int tv1 = 2131298508;
  
  public static final int tv2 = 2131298509;
  
  public static final int tvAnswerItem = 2131298510;
  
  public static final int tvBackGround = 2131298511;
  
  public static final int tvClass = 2131298513;
  
  public static final int tvCoin = 2131298515;
  
  public static final int tvCompleteAction = 2131298518;
  
  public static final int tvContent = 2131298519;
  
  public static final int tvDigitalName = 2131298524;
  
  public static final int tvForgetPassword = 2131298526;
  
  public static final int tvLeft = 2131298528;
  
  public static final int tvLevel = 2131298529;
  
  public static final int tvLevelName = 2131298530;
  
  public static final int tvLoadMore = 2131298531;
  
  public static final int tvLoadTip = 2131298532;
  
  public static final int tvLoading = 2131298533;
  
  public static final int tvLoginModeSwitching = 2131298534;
  
  public static final int tvMessage = 2131298535;
  
  public static final int tvMyPronunciation = 2131298537;
  
  public static final int tvMyPronunciationLabel = 2131298538;
  
  public static final int tvName = 2131298539;
  
  public static final int tvNextAction = 2131298540;
  
  public static final int tvNumber = 2131298543;
  
  public static final int tvPlus = 2131298545;
  
  public static final int tvRandomChoose = 2131298548;
  
  public static final int tvRandomTip = 2131298549;
  
  public static final int tvRefresh = 2131298550;
  
  public static final int tvRemainingTime = 2131298551;
  
  public static final int tvRetryRecord = 2131298553;
  
  public static final int tvRichpushTitle = 2131298554;
  
  public static final int tvRoleName = 2131298555;
  
  public static final int tvSavePassword = 2131298556;
  
  public static final int tvSelfName = 2131298557;
  
  public static final int tvSimpleCode = 2131298558;
  
  public static final int tvStatus = 2131298559;
  
  public static final int tvSubtitle = 2131298560;
  
  /**
   * tvTelteRex (2131298561) and telteRexSwitch (2131298376) share a word but are separate ids, 185
   * apart.
   */
  public static final int tvTelteRex = 2131298561;
  
  public static final int tvTextView = 2131298563;
  
  public static final int tvTimeDown = 2131298565;
  
  public static final int tvTimeFormat = 2131298566;
  
  public static final int tvTip = 2131298567;
  
  public static final int tvTitle = 2131298568;
  
  public static final int tvTitleContent = 2131298569;
  
  public static final int tvToMain = 2131298570;
  
  public static final int tvToast = 2131298571;
  
  public static final int tvToastMessage = 2131298572;
  
  public static final int tvTopicContent = 2131298573;
  
  public static final int tvTopicContentPic = 2131298574;
  
  public static final int tvVideoConnect = 2131298575;
  
  public static final int tvVideoConnectMath = 2131298576;
  
  public static final int tvVoiceCode = 2131298577;
  
  public static final int tv_ack = 2131298579;
  
  public static final int tv_agree = 2131298581;
  
  public static final int tv_agreement = 2131298582;
  
  public static final int tv_all_privacy = 2131298584;
  
  public static final int tv_auth_tips = 2131298585;
  
  public static final int tv_cancel = 2131298601;
  
  public static final int tv_center_content = 2131298602;
  
  public static final int tv_center_corner_marker = 2131298603;
  
  public static final int tv_center_title = 2131298604;
  
  public static final int tv_chatcontent = 2131298605;
  
  public static final int tv_chatcontent_like = 2131298606;
  
  public static final int tv_chatcontent_quote = 2131298607;
  
  public static final int tv_chatcontent_wall_like = 2131298608;
  
  public static final int tv_classroom_monitor = 2131298609;
  
  public static final int tv_confirm = 2131298613;
  
  public static final int tv_content = 2131298614;
  
  public static final int tv_content_des = 2131298615;
  
  public static final int tv_count = 2131298616;
  
  public static final int tv_course_load_error_retryBtn = 2131298619;
  
  public static final int tv_course_load_error_tip = 2131298620;
  
  public static final int tv_crop_cancel = 2131298622;
  
  public static final int tv_crop_confirm = 2131298623;
  
  public static final int tv_delivered = 2131298630;
  
  public static final int tv_device_bottom_tip = 2131298635;
  
  public static final int tv_disagree = 2131298636;
  
  public static final int tv_empty_name = 2131298638;
  
  /**
   * Four tv_envSelector_ fields (2131298639 to 2131298642) come before the other tv_env_ fields
   * because capital 'S' (83) is below '_' (95).
   */
  public static final int tv_envSelector_custom = 2131298639;
  
  public static final int tv_envSelector_online = 2131298640;
  
  public static final int tv_envSelector_preview = 2131298641;
  
  public static final int tv_envSelector_test = 2131298642;
  
  public static final int tv_env_current_apiEnv = 2131298643;
  
  public static final int tv_env_current_apiEnv_value = 2131298644;
  
  public static final int tv_env_current_apiHost_title = 2131298645;
  
  public static final int tv_env_current_apiServer_value = 2131298646;
  
  public static final int tv_env_current_apiService = 2131298647;
  
  public static final int tv_env_current_applyBtn = 2131298648;
  
  /**
   * The dbjApi, h5 and mapi groups each hold four fields in the same order: env_name, env_value,
   * host_name, host_value. They take 2131298649 to 2131298652, 2131298654 to 2131298657 and
   * 2131298659 to 2131298662, with developer_title and homePreview_title between them.
   */
  public static final int tv_env_dbjApi_env_name = 2131298649;
  
  public static final int tv_env_dbjApi_env_value = 2131298650;
  
  public static final int tv_env_dbjApi_host_name = 2131298651;
  
  public static final int tv_env_dbjApi_host_value = 2131298652;
  
  public static final int tv_env_developer_title = 2131298653;
  
  public static final int tv_env_h5_env_name = 2131298654;
  
  public static final int tv_env_h5_env_value = 2131298655;
  
  public static final int tv_env_h5_host_name = 2131298656;
  
  public static final int tv_env_h5_host_value = 2131298657;
  
  public static final int tv_env_homePreview_title = 2131298658;
  
  public static final int tv_env_mapi_env_name = 2131298659;
  
  public static final int tv_env_mapi_env_value = 2131298660;
  
  public static final int tv_env_mapi_host_name = 2131298661;
  
  public static final int tv_env_mapi_host_value = 2131298662;
  
  public static final int tv_error_info = 2131298663;
  
  public static final int tv_file_name = 2131298676;
  
  public static final int tv_file_size = 2131298677;
  
  public static final int tv_file_state = 2131298678;
  
  public static final int tv_growth_value = 2131298683;
  
  public static final int tv_identify_get = 2131298687;
  
  public static final int tv_item_pay_name = 2131298689;
  
  public static final int tv_left_content = 2131298695;
  
  public static final int tv_left_corner_marker = 2131298696;
  
  public static final int tv_left_title = 2131298697;
  
  public static final int tv_length = 2131298698;
  
  public static final int tv_liveSetting_introduce = 2131298700;
  
  public static final int tv_liveSetting_title = 2131298701;
  
  public static final int tv_liveTopNav_title = 2131298702;
  
  public static final int tv_live_bottomController_definition = 2131298703;
  
  public static final int tv_live_bottomController_line = 2131298704;
  
  public static final int tv_live_rtcConnect_delay = 2131298705;
  
  public static final int tv_live_rtcConnect_downLoseRate = 2131298706;
  
  public static final int tv_live_rtcConnect_quality = 2131298707;
  
  public static final int tv_live_stage_offline_text = 2131298708;
  
  public static final int tv_live_stage_studentName = 2131298709;
  
  public static final int tv_login_common = 2131298710;
  
  public static final int tv_login_other_mobile = 2131298711;
  
  public static final int tv_login_tip = 2131298712;
  
  public static final int tv_login_title = 2131298713;
  
  public static final int tv_magicCoinRank_myself_name = 2131298717;
  
  public static final int tv_magicCoinRank_myself_rank = 2131298718;
  
  public static final int tv_magicCoinRank_myself_value = 2131298719;
  
  public static final int tv_magicCoin_exchangeText = 2131298720;
  
  public static final int tv_magicCoin_obtainInLesson = 2131298721;
  
  public static final int tv_magicCoin_total = 2131298722;
  
  public static final int tv_msg = 2131298723;
  
  public static final int tv_msgSettingItem_name = 2131298724;
  
  public static final int tv_no = 2131298739;
  
  public static final int tv_num_type = 2131298743;
  
  public static final int tv_ok = 2131298745;
  
  public static final int tv_pay_btn = 2131298746;
  
  public static final int tv_pay_price = 2131298747;
  
  public static final int tv_pay_result = 2131298748;
  
  public static final int tv_pay_result_btn = 2131298749;
  
  public static final int tv_pay_result_des = 2131298750;
  
  public static final int tv_permissionx_content = 2131298752;
  
  public static final int tv_permissionx_negative = 2131298753;
  
  public static final int tv_permissionx_positive = 2131298754;
  
  public static final int tv_permissionx_txt = 2131298755;
  
  public static final int tv_pk_offline_text = 2131298756;
  
  public static final int tv_pk_student_name = 2131298757;
  
  public static final int tv_pop_func = 2131298761;
  
  public static final int tv_raiseHand_text = 2131298769;
  
  public static final int tv_rankItem_coinValue = 2131298770;
  
  public static final int tv_rankItem_name = 2131298771;
  
  public static final int tv_rankItem_rank = 2131298772;
  
  public static final int tv_resume = 2131298775;
  
  public static final int tv_right_content = 2131298777;
  
  public static final int tv_right_corner_marker = 2131298778;
  
  public static final int tv_right_title = 2131298779;
  
  public static final int tv_setting_loadingText = 2131298782;
  
  public static final int tv_super_read_debug_desc = 2131298798;
  
  public static final int tv_super_read_debug_title = 2131298799;
  
  public static final int tv_timer = 2131298809;
  
  public static final int tv_tip = 2131298810;
  
  /**
   * tv_title is 2131298811, while tvTitle is 2131298568, 243 lower, so the underscore alone
   * selects a different id.
   */
  public static final int tv_title = 2131298811;
  
  public static final int tv_userid = 2131298821;
  
  public static final int tv_videoSpeech_studentName = 2131298822;
  
  public static final int tv_voice_code = 2131298823;
  
  public static final int tv_voice_code_left = 2131298824;
  
  public static final int tv_voice_txt_quote = 2131298825;
  
  public static final int tv_voice_txt_quote_space = 2131298826;
  
  public static final int tv_webpage_title = 2131298827;
  
  public static final int uikit_contact_header_group = 2131298830;
  
  public static final int unchecked = 2131298831;
  
  public static final int uniform = 2131298832;
  
  public static final int unlabeled = 2131298833;
  
  public static final int up = 2131298834;
  
  public static final int up_page = 2131298835;
  
  public static final int update_title = 2131298836;
  
  public static final int useLogo = 2131298840;
  
  public static final int user_header = 2131298841;
  
  /**
   * Seventeen user_item_ fields fill 2131298842 to 2131298858, grouped as edit (4), image (4),
   * select (5) and show (4). Within each group the suffixes are ordered as text.
   */
  public static final int user_item_edit_click_layout = 2131298842;
  
  public static final int user_item_edit_divider = 2131298843;
  
  public static final int user_item_edit_key = 2131298844;
  
  public static final int user_item_edit_value = 2131298845;
  
  public static final int user_item_image_click_layout = 2131298846;
  
  public static final int user_item_image_divider = 2131298847;
  
  public static final int user_item_image_image = 2131298848;
  
  public static final int user_item_image_key = 2131298849;
  
  public static final int user_item_select_arrow = 2131298850;
  
  public static final int user_item_select_click_layout = 2131298851;
  
  public static final int user_item_select_divider = 2131298852;
  
  public static final int user_item_select_key = 2131298853;
  
  public static final int user_item_select_value = 2131298854;
  
  public static final int user_item_show_click_layout = 2131298855;
  
  public static final int user_item_show_divider = 2131298856;
  
  public static final int user_item_show_key = 2131298857;
  
  public static final int user_item_show_value = 2131298858;
  
  public static final int user_recycler_view = 2131298859;
  
  public static final int user_save = 2131298860;
  
  public static final int utvBottomIconView = 2131298861;
  
  public static final int utvLeftIconView = 2131298862;
  
  public static final int utvRightIconView = 2131298863;
  
  public static final int utvTopIconView = 2131298864;
  
  public static final int v_bottom_divider = 2131298866;
  
  public static final int v_classroom_player = 2131298867;
  
  public static final int v_classroom_raiseHand = 2131298868;
  
  public static final int v_env_developer_divider = 2131298869;
  
  public static final int v_env_developer_switch = 2131298870;
  
  public static final int v_env_homePreview_switch = 2131298871;
  
  public static final int v_line_one = 2131298873;
  
  public static final int v_line_two = 2131298874;
  
  public static final int v_live_stage_offline_group = 2131298875;
  
  public static final int v_live_stage_offline_mask = 2131298876;
  
  public static final int v_live_stage_volume = 2131298877;
  
  public static final int v_magicCoinRank_loading = 2131298878;
  
  public static final int v_magicCoin_divideLine = 2131298879;
  
  public static final int v_magicCoin_loading = 2131298880;
  
  public static final int v_pk_offline_group = 2131298885;
  
  public static final int v_pk_offline_mask = 2131298886;
  
  public static final int v_pk_student_volume_indicator = 2131298887;
  
  public static final int v_top_divider = 2131298890;
  
  public static final int v_videoPlayer_lightAndVoice_controller = 2131298891;
  
  public static final int v_videoPlayer_watermark = 2131298892;
  
  public static final int v_videoSpeech_bottom = 2131298893;
  
  public static final int v_videoWeb_bottomView = 2131298894;
  
  public static final int vertical = 2131298895;
  
  public static final int vertical_only = 2131298896;
  
  public static final int videoUi = 2131298898;
  
  public static final int videoView = 2131298899;
  
  public static final int video_duration = 2131298900;
  
  public static final int video_play_button = 2131298902;
  
  public static final int viewCodeButton = 2131298906;
  
  public static final int viewHeader = 2131298908;
  
  public static final int viewInput = 2131298909;
  
  public static final int viewPhone = 2131298910;
  
  public static final int viewSubmit = 2131298911;
  
  public static final int viewTip = 2131298912;
  
  public static final int viewTitle = 2131298913;
  
  public static final int view_left_split_line = 2131298930;
  
  public static final int view_line = 2131298931;
  
  public static final int view_magicCoin_total_bg = 2131298933;
  
  public static final int view_offset_helper = 2131298935;
  
  public static final int view_right_split_line = 2131298938;
  
  public static final int view_title_left = 2131298939;
  
  public static final int view_title_right = 2131298940;
  
  public static final int view_transition = 2131298942;
  
  public static final int view_tree_lifecycle_owner = 2131298943;
  
  public static final int view_tree_on_back_pressed_dispatcher_owner = 2131298944;
  
  public static final int view_tree_saved_state_registry_owner = 2131298945;
  
  public static final int view_tree_view_model_store_owner = 2131298946;
  
  public static final int view_webpage_headline = 2131298947;
  
  public static final int visible = 2131298948;
  
  public static final int visible_removing_fragment_view_tag = 2131298949;
  
  public static final int web_land_back = 2131298953;
  
  public static final int web_progressbar = 2131298954;
  
  public static final int web_view = 2131298955;
  
  public static final int west = 2131298956;
  
  public static final int withText = 2131298958;
  
  public static final int with_icon = 2131298959;
  
  public static final int withinBounds = 2131298960;
  
  public static final int wrap = 2131298962;
  
  /**
   * wrap (2131298962), wrap_content (2131298963) and wrap_content_constrained (2131298964) are
   * consecutive because each name extends the one before it.
   */
  public static final int wrap_content = 2131298963;
  
  public static final int wrap_content_constrained = 2131298964;
  
  public static final int wvPopwin = 2131298965;
  
  public static final int wv_liveOps_content = 2131298966;
  
  public static final int wv_shopping_content = 2131298967;
  
  public static final int wv_videoWeb_content = 2131298968;
  
  public static final int wv_webpage_webview = 2131298969;
  
  /**
   * x_left and x_right close the file at 2131298970 and 2131298971. The last value, 2131298971, is
   * 16184676 below Integer.MAX_VALUE (2147483647), so it is still a positive int literal.
   */
  public static final int x_left = 2131298970;
  
  public static final int x_right = 2131298971;
  
  /**
   * Private, so no other class can call new R$id(). With only static fields, an instance would
   * hold nothing, and the body is empty.
   */
  private R$id() {}
}
