/*
 * Supplies named int view identifiers for code that needs an id resource, such as
 * View.findViewById or a comparison against View.getId(). Every member is a public static final
 * int with a literal initializer and an androidx @IdRes annotation. Java treats each as a constant
 * variable, so its value is fixed into any referring class when that class is compiled. A changed
 * number here therefore reaches callers only after they are rebuilt. The class holds no mutable
 * state, needs no call order, and its private constructor leaves static reads as the only use.
 */
package com.tellatec.albumbusiness;

import androidx.annotation.IdRes;

/**
 * Being final, the class cannot be subclassed to add or hide identifiers, so every reference has
 * the form R$id.name. The dollar sign is a legal character in a Java identifier, so this top-level
 * class is referred to by exactly this name. Lookups such as findViewById compare only the int
 * value. A value that matches no view in the searched hierarchy makes findViewById return null
 * rather than throw, so a wrong constant compiles and shows up only at run time.
 */
public final class R$id {
  @IdRes
  public static final int BLOCK = 2131296257;

  @IdRes
  public static final int BOTH = 2131296258;

  /**
   * BOTTOM (2131296259) and the lowercase bottom (2131296498) are two separate constants, because
   * Java names are case-sensitive. A view that carries one is not found by a lookup with the
   * other: findViewById(R$id.bottom) on a hierarchy whose view holds BOTTOM returns null. The same
   * split exists for TOP and top, LEFT and left, RIGHT and right, NONE and none, NORMAL and
   * normal, Scale and scale, and TRIANGLE and triangle.
   */
  @IdRes
  public static final int BOTTOM = 2131296259;

  /**
   * BOTTOM, BOTTOM_END and BOTTOM_START hold 2131296259, 2131296260 and 2131296261, so the
   * suffixed ones currently sit one and two above the base. Code that reaches BOTTOM_END as BOTTOM
   * + 1 depends on these exact literals and goes wrong as soon as either field's value changes.
   * Reading each field by name keeps working whatever the numbers are.
   */
  @IdRes
  public static final int BOTTOM_END = 2131296260;

  @IdRes
  public static final int BOTTOM_START = 2131296261;

  @IdRes
  public static final int FixedBehind = 2131296265;

  @IdRes
  public static final int FixedFront = 2131296266;

  /**
   * LEFT (2131296267) and left (2131297401) hold different values, so both may appear as separate
   * case labels in one switch over a view id without a duplicate-label compile error.
   * Constant-variable status is what allows either field as a case label at all. Dropping one of
   * the two labels makes views that carry that id fall through to the default branch.
   */
  @IdRes
  public static final int LEFT = 2131296267;

  @IdRes
  public static final int MatchLayout = 2131296269;

  /**
   * View ids are plain ints, so a test such as view.getId() == R$id.NONE is an exact match on
   * 2131296270. A view whose id is the lowercase none (2131297966) fails that test, even though
   * the names differ only in case.
   */
  @IdRes
  public static final int NONE = 2131296270;

  @IdRes
  public static final int NORMAL = 2131296271;

  @IdRes
  public static final int NO_DEBUG = 2131296272;

  /**
   * Because RIGHT is a constant variable, a class compiled while it held 2131296274 keeps
   * comparing against 2131296274. If the field is edited and that class is not recompiled, the
   * class still looks up the old number, so it can miss the view or hit another one. The lowercase
   * right is a separate value, 2131298160.
   */
  @IdRes
  public static final int RIGHT = 2131296274;

  @IdRes
  public static final int SELECT = 2131296275;

  @IdRes
  public static final int SHOW_ALL = 2131296277;

  @IdRes
  public static final int SHOW_PATH = 2131296278;

  @IdRes
  public static final int SHOW_PROGRESS = 2131296279;

  /**
   * Scale is a field here despite its capital letter, not a type, so R$id.Scale reads the int
   * 2131296281. The lowercase scale reads 2131298219. The same holds for Translate, FixedBehind,
   * FixedFront and MatchLayout, which are all int fields and carry no behaviour of their own.
   */
  @IdRes
  public static final int Scale = 2131296281;

  /**
   * TOP, TOP_END and TOP_START hold 2131296282 to 2131296284 in that order, mirroring the BOTTOM
   * trio 23 values lower. That relation exists only in the literals written here, so no code
   * should rely on it; each id should be read by its own name.
   */
  @IdRes
  public static final int TOP = 2131296282;

  @IdRes
  public static final int TOP_END = 2131296283;

  @IdRes
  public static final int TOP_START = 2131296284;

  /**
   * TRIANGLE (2131296285) and triangle (2131298507) are distinct. A switch that maps shapes to
   * views must list whichever one the target view actually carries; listing the wrong casing
   * compiles and never matches.
   */
  @IdRes
  public static final int TRIANGLE = 2131296285;

  @IdRes
  public static final int Translate = 2131296287;

  @IdRes
  public static final int above = 2131296298;

  @IdRes
  public static final int accelerate = 2131296299;

  @IdRes
  public static final int accessibility_action_clickable_span = 2131296300;

  /**
   * The accessibility_custom_action fields cover suffixes 0 through 31, each exactly once, for 32
   * constants. They are declared in text order of the suffix (0, 1, 10 to 19, 2, 20 to 29, 3, 30,
   * 31, 4 to 9), and their values climb by one in that declaration order, not in numeric suffix
   * order. Code that needs action n should index a table built from these names in suffix order.
   */
  @IdRes
  public static final int accessibility_custom_action_0 = 2131296301;

  @IdRes
  public static final int accessibility_custom_action_1 = 2131296302;

  /**
   * As a worked case, accessibility_custom_action_0 + 2 is 2131296301 + 2 = 2131296303. That is
   * the value of accessibility_custom_action_10, not accessibility_custom_action_2. Offset
   * arithmetic from _0 therefore yields the wrong action for every suffix from 2 upward.
   */
  @IdRes
  public static final int accessibility_custom_action_10 = 2131296303;

  @IdRes
  public static final int accessibility_custom_action_11 = 2131296304;

  @IdRes
  public static final int accessibility_custom_action_12 = 2131296305;

  @IdRes
  public static final int accessibility_custom_action_13 = 2131296306;

  @IdRes
  public static final int accessibility_custom_action_14 = 2131296307;

  @IdRes
  public static final int accessibility_custom_action_15 = 2131296308;

  @IdRes
  public static final int accessibility_custom_action_16 = 2131296309;

  @IdRes
  public static final int accessibility_custom_action_17 = 2131296310;

  @IdRes
  public static final int accessibility_custom_action_18 = 2131296311;

  @IdRes
  public static final int accessibility_custom_action_19 = 2131296312;

  /**
   * accessibility_custom_action_2 is 2131296313, one above _19 (2131296312) and twelve above _0.
   * Its position follows the text order of its suffix, which is why it lands after the whole 10 to
   * 19 run.
   */
  @IdRes
  public static final int accessibility_custom_action_2 = 2131296313;

  @IdRes
  public static final int accessibility_custom_action_20 = 2131296314;

  @IdRes
  public static final int accessibility_custom_action_21 = 2131296315;

  @IdRes
  public static final int accessibility_custom_action_22 = 2131296316;

  @IdRes
  public static final int accessibility_custom_action_23 = 2131296317;

  @IdRes
  public static final int accessibility_custom_action_24 = 2131296318;

  @IdRes
  public static final int accessibility_custom_action_25 = 2131296319;

  @IdRes
  public static final int accessibility_custom_action_26 = 2131296320;

  @IdRes
  public static final int accessibility_custom_action_27 = 2131296321;

  @IdRes
  public static final int accessibility_custom_action_28 = 2131296322;

  @IdRes
  public static final int accessibility_custom_action_29 = 2131296323;

  @IdRes
  public static final int accessibility_custom_action_3 = 2131296324;

  @IdRes
  public static final int accessibility_custom_action_30 = 2131296325;

  /**
   * The largest suffix does not carry the largest value: _31 is 2131296326, while _9 holds
   * 2131296332. The 32 values fill the whole span 2131296301 to 2131296332 with no gap (332 − 301
   * + 1 = 32). A range test from _0 to _9 therefore matches all of them, but only for these exact
   * literals.
   */
  @IdRes
  public static final int accessibility_custom_action_31 = 2131296326;

  @IdRes
  public static final int accessibility_custom_action_4 = 2131296327;

  @IdRes
  public static final int accessibility_custom_action_5 = 2131296328;

  @IdRes
  public static final int accessibility_custom_action_6 = 2131296329;

  @IdRes
  public static final int accessibility_custom_action_7 = 2131296330;

  @IdRes
  public static final int accessibility_custom_action_8 = 2131296331;

  @IdRes
  public static final int accessibility_custom_action_9 = 2131296332;

  /**
   * action0 (2131296336) has no numeric link to accessibility_custom_action_0 (2131296301),
   * despite the similar suffix. actionDown, actionDownUp and actionUp follow at 2131296337 to
   * 2131296339, and the action_bar fields start right after. Mistyping action0 for action_0-style
   * names compiles, so only the exact spelling picks the intended view.
   */
  @IdRes
  public static final int action0 = 2131296336;

  @IdRes
  public static final int actionDown = 2131296337;

  @IdRes
  public static final int actionDownUp = 2131296338;

  @IdRes
  public static final int actionUp = 2131296339;

  @IdRes
  public static final int action_bar = 2131296340;

  @IdRes
  public static final int action_bar_activity_content = 2131296341;

  @IdRes
  public static final int action_bar_container = 2131296342;

  @IdRes
  public static final int action_bar_root = 2131296343;

  @IdRes
  public static final int action_bar_spinner = 2131296344;

  @IdRes
  public static final int action_bar_subtitle = 2131296345;

  @IdRes
  public static final int action_bar_title = 2131296346;

  /**
   * The action_chat fields are thirteen names, delete through translation, holding the consecutive
   * values 2131296347 to 2131296359. A dispatcher over them should compare each exact constant.
   * Consecutive values are not a contract, so a range check such as id >= action_chat_delete && id
   * <= action_chat_translation would silently take in any id later placed in that span.
   */
  @IdRes
  public static final int action_chat_delete = 2131296347;

  @IdRes
  public static final int action_chat_edit = 2131296348;

  @IdRes
  public static final int action_chat_forward = 2131296349;

  @IdRes
  public static final int action_chat_long_click = 2131296350;

  @IdRes
  public static final int action_chat_multi_select = 2131296351;

  @IdRes
  public static final int action_chat_pin_message = 2131296352;

  @IdRes
  public static final int action_chat_quote = 2131296353;

  @IdRes
  public static final int action_chat_recall = 2131296354;

  @IdRes
  public static final int action_chat_reply = 2131296355;

  @IdRes
  public static final int action_chat_report = 2131296356;

  @IdRes
  public static final int action_chat_select = 2131296357;

  @IdRes
  public static final int action_chat_thread = 2131296358;

  @IdRes
  public static final int action_chat_translation = 2131296359;

  @IdRes
  public static final int action_container = 2131296360;

  @IdRes
  public static final int action_context_bar = 2131296361;

  @IdRes
  public static final int action_divider = 2131296362;

  @IdRes
  public static final int action_image = 2131296363;

  @IdRes
  public static final int action_menu_divider = 2131296364;

  @IdRes
  public static final int action_menu_presenter = 2131296365;

  @IdRes
  public static final int action_mode_bar = 2131296366;

  @IdRes
  public static final int action_mode_bar_stub = 2131296367;

  @IdRes
  public static final int action_mode_close_button = 2131296368;

  @IdRes
  public static final int action_text = 2131296369;

  @IdRes
  public static final int actionbarLayoutId = 2131296370;

  @IdRes
  public static final int actions = 2131296371;

  @IdRes
  public static final int activity_chooser_view_content = 2131296372;

  @IdRes
  public static final int add = 2131296373;

  /**
   * The eight albumPlay fields (BtnClose through TotalRoot) hold 2131296385 to 2131296392,
   * followed by albumVideoUi at 2131296393. The snake-case album_container starts at 2131296394.
   * Both naming styles live side by side, so albumPlayName and album_name (2131296398) are
   * different ids, and choosing by meaning rather than exact spelling leads to a null lookup.
   */
  @IdRes
  public static final int albumPlayBtnClose = 2131296385;

  @IdRes
  public static final int albumPlayMore = 2131296386;

  @IdRes
  public static final int albumPlayName = 2131296387;

  @IdRes
  public static final int albumPlayNestedScrollView = 2131296388;

  @IdRes
  public static final int albumPlayRecommendRoot = 2131296389;

  @IdRes
  public static final int albumPlayRecyclerView = 2131296390;

  @IdRes
  public static final int albumPlayTotal = 2131296391;

  @IdRes
  public static final int albumPlayTotalRoot = 2131296392;

  @IdRes
  public static final int albumVideoUi = 2131296393;

  @IdRes
  public static final int album_container = 2131296394;

  @IdRes
  public static final int album_cover = 2131296395;

  @IdRes
  public static final int album_media_count = 2131296396;

  @IdRes
  public static final int album_media_select = 2131296397;

  @IdRes
  public static final int album_name = 2131296398;

  @IdRes
  public static final int alertTitle = 2131296399;

  @IdRes
  public static final int aligned = 2131296400;

  @IdRes
  public static final int allStates = 2131296402;

  @IdRes
  public static final int always = 2131296403;

  @IdRes
  public static final int animateToEnd = 2131296404;

  @IdRes
  public static final int animateToStart = 2131296405;

  @IdRes
  public static final int antiClockwise = 2131296406;

  @IdRes
  public static final int anticipate = 2131296407;

  /**
   * The anylayer_common fields are eighteen names holding the contiguous values 2131296408 to
   * 2131296425, grouped by their list, loading, menu and tip parts. Near-twins such as
   * anylayer_common_list_tv_yes (2131296413) and anylayer_common_tip_tv_yes (2131296424) differ
   * only in the middle word. A swap between them compiles and finds nothing in the other layout.
   */
  @IdRes
  public static final int anylayer_common_list_ll_yes_no = 2131296408;

  @IdRes
  public static final int anylayer_common_list_rv = 2131296409;

  @IdRes
  public static final int anylayer_common_list_tv_name = 2131296410;

  @IdRes
  public static final int anylayer_common_list_tv_no = 2131296411;

  @IdRes
  public static final int anylayer_common_list_tv_title = 2131296412;

  @IdRes
  public static final int anylayer_common_list_tv_yes = 2131296413;

  @IdRes
  public static final int anylayer_common_list_v_line = 2131296414;

  @IdRes
  public static final int anylayer_common_list_v_line_h = 2131296415;

  @IdRes
  public static final int anylayer_common_loading_pb = 2131296416;

  @IdRes
  public static final int anylayer_common_loading_tv = 2131296417;

  @IdRes
  public static final int anylayer_common_menu_iv_icon = 2131296418;

  @IdRes
  public static final int anylayer_common_menu_rv = 2131296419;

  @IdRes
  public static final int anylayer_common_menu_tv_name = 2131296420;

  @IdRes
  public static final int anylayer_common_tip_tv_content = 2131296421;

  @IdRes
  public static final int anylayer_common_tip_tv_no = 2131296422;

  @IdRes
  public static final int anylayer_common_tip_tv_title = 2131296423;

  @IdRes
  public static final int anylayer_common_tip_tv_yes = 2131296424;

  @IdRes
  public static final int anylayer_common_tip_v_line = 2131296425;

  /**
   * app_name is 2131296426 and app_name_ctc is 2131296427. Several names have such a _ctc twin one
   * value above, for example authorize_app (2131296467 and 2131296468), brand, is_agree,
   * login_before_text, navigation_bar, the oauth fields, other_login, protocol and
   * service_and_privacy. Each twin is a separate id, so a view that carries one is never returned
   * by a lookup with the other.
   */
  @IdRes
  public static final int app_name = 2131296426;

  @IdRes
  public static final int app_name_ctc = 2131296427;

  @IdRes
  public static final int arc = 2131296428;

  @IdRes
  public static final int asConfigured = 2131296429;

  @IdRes
  public static final int async = 2131296430;

  @IdRes
  public static final int authorize_app = 2131296467;

  @IdRes
  public static final int authorize_app_ctc = 2131296468;

  @IdRes
  public static final int auto = 2131296469;

  @IdRes
  public static final int autoComplete = 2131296470;

  @IdRes
  public static final int autoCompleteToEnd = 2131296471;

  @IdRes
  public static final int autoCompleteToStart = 2131296472;

  @IdRes
  public static final int backImg = 2131296476;

  @IdRes
  public static final int back_top_v = 2131296478;

  @IdRes
  public static final int background = 2131296479;

  @IdRes
  public static final int banner = 2131296480;

  @IdRes
  public static final int banner_content = 2131296481;

  @IdRes
  public static final int banner_item_image = 2131296482;

  @IdRes
  public static final int barrier = 2131296483;

  @IdRes
  public static final int baseline = 2131296484;

  @IdRes
  public static final int beginning = 2131296486;

  @IdRes
  public static final int bestChoice = 2131296487;

  @IdRes
  public static final int bg_view = 2131296488;

  @IdRes
  public static final int bind_wx_header = 2131296489;

  @IdRes
  public static final int blew = 2131296490;

  @IdRes
  public static final int blocking = 2131296491;

  @IdRes
  public static final int blue = 2131296492;

  @IdRes
  public static final int blue_img = 2131296493;

  @IdRes
  public static final int blue_percentage_text = 2131296494;

  @IdRes
  public static final int bodyItem = 2131296495;

  @IdRes
  public static final int bold = 2131296496;

  @IdRes
  public static final int bottom = 2131296498;

  @IdRes
  public static final int bottomParentView = 2131296499;

  @IdRes
  public static final int bottom_replay_end_tv = 2131296507;

  @IdRes
  public static final int bottom_replay_left_view = 2131296508;

  @IdRes
  public static final int bottom_replay_list_tv = 2131296509;

  @IdRes
  public static final int bottom_replay_play_iv = 2131296510;

  @IdRes
  public static final int bottom_replay_progress = 2131296511;

  @IdRes
  public static final int bottom_replay_right_view = 2131296512;

  @IdRes
  public static final int bottom_replay_speed_tv = 2131296513;

  @IdRes
  public static final int bottom_replay_start_tv = 2131296514;

  @IdRes
  public static final int bottom_replay_whole_screen = 2131296515;

  @IdRes
  public static final int bottom_sheet_item_change_owner = 2131296517;

  @IdRes
  public static final int bottom_sheet_item_destroy_group = 2131296518;

  @IdRes
  public static final int bottom_sheet_item_leave_group = 2131296519;

  @IdRes
  public static final int bottom_sheet_item_remove_contact = 2131296520;

  @IdRes
  public static final int bottom_toolbar = 2131296523;

  @IdRes
  public static final int bounce = 2131296524;

  @IdRes
  public static final int brand = 2131296529;

  @IdRes
  public static final int brand_ctc = 2131296530;

  @IdRes
  public static final int btSubmitAnswer = 2131296531;

  @IdRes
  public static final int btnPlayPause = 2131296534;

  @IdRes
  public static final int btn_countdown = 2131296538;

  /**
   * The three btn_definition fields run auto, high, low over 2131296539 to 2131296541, so auto has
   * the lowest value. Any mapping from a chosen quality to its button should be written out per
   * name, because value order here follows text order rather than a quality scale.
   */
  @IdRes
  public static final int btn_definition_auto = 2131296539;

  @IdRes
  public static final int btn_definition_high = 2131296540;

  @IdRes
  public static final int btn_definition_low = 2131296541;

  @IdRes
  public static final int btn_left = 2131296543;

  /**
   * btn_line_1, _2 and _3 hold 2131296544 to 2131296546, and btn_line_auto comes last at
   * 2131296547. That is the reverse of the definition buttons, where auto comes first. Code that
   * treats the first id of each group as the auto option picks btn_line_1 here.
   */
  @IdRes
  public static final int btn_line_1 = 2131296544;

  @IdRes
  public static final int btn_line_2 = 2131296545;

  @IdRes
  public static final int btn_line_3 = 2131296546;

  @IdRes
  public static final int btn_line_auto = 2131296547;

  @IdRes
  public static final int btn_one = 2131296549;

  @IdRes
  public static final int btn_parent_view = 2131296550;

  @IdRes
  public static final int btn_right = 2131296551;

  @IdRes
  public static final int btn_two = 2131296557;

  @IdRes
  public static final int bubble = 2131296558;

  @IdRes
  public static final int bubbleView = 2131296559;

  @IdRes
  public static final int buttonPanel = 2131296561;

  @IdRes
  public static final int button_apply = 2131296562;

  @IdRes
  public static final int button_back = 2131296563;

  @IdRes
  public static final int button_preview = 2131296564;

  @IdRes
  public static final int callMeasure = 2131296566;

  @IdRes
  public static final int cancel_action = 2131296567;

  @IdRes
  public static final int cancel_button = 2131296568;

  @IdRes
  public static final int cancel_text = 2131296569;

  @IdRes
  public static final int cardMyPronunciation = 2131296570;

  @IdRes
  public static final int cardView = 2131296571;

  @IdRes
  public static final int card_103_label = 2131296572;

  @IdRes
  public static final int card_103_more = 2131296573;

  @IdRes
  public static final int card_104_discount_price = 2131296574;

  @IdRes
  public static final int card_104_img = 2131296575;

  @IdRes
  public static final int card_104_price = 2131296576;

  @IdRes
  public static final int card_104_subtitle = 2131296577;

  @IdRes
  public static final int card_104_tips = 2131296578;

  @IdRes
  public static final int card_104_title = 2131296579;

  @IdRes
  public static final int card_banner_rg = 2131296580;

  @IdRes
  public static final int card_banner_vp = 2131296581;

  @IdRes
  public static final int card_mode_1_img = 2131296582;

  @IdRes
  public static final int card_mode_1_subtitle = 2131296583;

  @IdRes
  public static final int card_mode_1_text_ll = 2131296584;

  @IdRes
  public static final int card_mode_1_title = 2131296585;

  @IdRes
  public static final int card_mode_5_content_divider = 2131296586;

  @IdRes
  public static final int card_mode_5_content_img = 2131296587;

  @IdRes
  public static final int card_mode_5_content_ll = 2131296588;

  @IdRes
  public static final int card_mode_5_content_subtitle = 2131296589;

  @IdRes
  public static final int card_mode_5_content_title = 2131296590;

  @IdRes
  public static final int card_mode_5_label_label = 2131296591;

  @IdRes
  public static final int card_mode_5_label_more = 2131296592;

  @IdRes
  public static final int card_mode_6_content_divider = 2131296593;

  @IdRes
  public static final int card_mode_6_content_img = 2131296594;

  @IdRes
  public static final int card_mode_6_content_ll = 2131296595;

  @IdRes
  public static final int card_mode_6_content_subtitle = 2131296596;

  @IdRes
  public static final int card_mode_6_content_tips = 2131296597;

  @IdRes
  public static final int card_mode_6_content_title = 2131296598;

  @IdRes
  public static final int card_mode_7_content_des = 2131296599;

  @IdRes
  public static final int card_mode_7_content_img = 2131296600;

  @IdRes
  public static final int card_mode_7_content_label = 2131296601;

  @IdRes
  public static final int card_mode_7_content_ll = 2131296602;

  @IdRes
  public static final int card_mode_7_content_subtitle = 2131296603;

  @IdRes
  public static final int card_mode_7_content_tips = 2131296604;

  @IdRes
  public static final int card_mode_7_content_title = 2131296605;

  @IdRes
  public static final int card_mode_8_content_divider = 2131296606;

  @IdRes
  public static final int card_mode_grade_img = 2131296607;

  @IdRes
  public static final int card_mode_grade_subtitle = 2131296608;

  @IdRes
  public static final int card_mode_grade_text_ll = 2131296609;

  @IdRes
  public static final int card_mode_grade_tips = 2131296610;

  @IdRes
  public static final int card_mode_grade_title = 2131296611;

  @IdRes
  public static final int card_mode_video_img = 2131296612;

  @IdRes
  public static final int card_mode_video_title = 2131296613;

  @IdRes
  public static final int carryVelocity = 2131296614;

  @IdRes
  public static final int center = 2131296616;

  @IdRes
  public static final int centerCrop = 2131296617;

  @IdRes
  public static final int centerInside = 2131296618;

  @IdRes
  public static final int center_horizontal = 2131296619;

  @IdRes
  public static final int center_vertical = 2131296620;

  @IdRes
  public static final int chain = 2131296621;

  @IdRes
  public static final int chain2 = 2131296622;

  /**
   * checkView (2131296626), check_view (2131296627), checkbox (2131296628) and checked
   * (2131296629) differ by a case change, an underscore or a suffix, and sit on adjacent values.
   * Any one may be typed in place of another without a compile error. The mistake appears only as
   * a null from findViewById or an unmatched getId() test.
   */
  @IdRes
  public static final int checkView = 2131296626;

  @IdRes
  public static final int check_view = 2131296627;

  @IdRes
  public static final int checkbox = 2131296628;

  @IdRes
  public static final int checked = 2131296629;

  @IdRes
  public static final int chronometer = 2131296630;

  @IdRes
  public static final int chv_header = 2131296631;

  @IdRes
  public static final int chv_title = 2131296632;

  @IdRes
  public static final int circle = 2131296635;

  @IdRes
  public static final int circle_center = 2131296636;

  @IdRes
  public static final int circle_square = 2131296638;

  @IdRes
  public static final int clContainer = 2131296640;

  @IdRes
  public static final int clDigital = 2131296641;

  @IdRes
  public static final int clDigitalInclude = 2131296642;

  @IdRes
  public static final int clItemLayout = 2131296643;

  @IdRes
  public static final int clLayout = 2131296644;

  @IdRes
  public static final int clSelf = 2131296645;

  @IdRes
  public static final int clSelfInclude = 2131296646;

  @IdRes
  public static final int clSignLayout = 2131296647;

  @IdRes
  public static final int clTime = 2131296648;

  @IdRes
  public static final int cl_bubble_out = 2131296650;

  @IdRes
  public static final int cl_videoSpeech_controller = 2131296663;

  @IdRes
  public static final int classic = 2131296668;

  @IdRes
  public static final int clear_text = 2131296669;

  @IdRes
  public static final int clockwise = 2131296672;

  @IdRes
  public static final int closest = 2131296675;

  /**
   * The six cmcc_ouath fields keep the spelling ouath, so a reference spelled with oauth does not
   * compile against them. The oauth fields further down, from oauth_back at 2131297987, are a
   * different set with different values. The two sets are not interchangeable even where the
   * trailing words match.
   */
  @IdRes
  public static final int cmcc_ouath_image_logo = 2131296676;

  @IdRes
  public static final int cmcc_ouath_navi_container = 2131296677;

  @IdRes
  public static final int cmcc_ouath_navi_return = 2131296678;

  @IdRes
  public static final int cmcc_ouath_navi_title = 2131296679;

  @IdRes
  public static final int cmcc_ouath_other_way = 2131296680;

  @IdRes
  public static final int cmcc_ouath_state_text = 2131296681;

  @IdRes
  public static final int collapseActionView = 2131296683;

  @IdRes
  public static final int common_round_btn = 2131296684;

  @IdRes
  public static final int compress = 2131296685;

  @IdRes
  public static final int confirm_button = 2131296686;

  @IdRes
  public static final int confirm_text = 2131296687;

  @IdRes
  public static final int constraint = 2131296688;

  @IdRes
  public static final int container = 2131296689;

  @IdRes
  public static final int content = 2131296690;

  @IdRes
  public static final int contentPanel = 2131296691;

  @IdRes
  public static final int content_container = 2131296692;

  @IdRes
  public static final int content_frame = 2131296693;

  @IdRes
  public static final int content_item_arrow = 2131296694;

  @IdRes
  public static final int content_item_try = 2131296699;

  @IdRes
  public static final int content_item_tv_mask = 2131296700;

  @IdRes
  public static final int content_view = 2131296708;

  @IdRes
  public static final int contiguous = 2131296709;

  @IdRes
  public static final int continuousVelocity = 2131296710;

  @IdRes
  public static final int coordinator = 2131296711;

  @IdRes
  public static final int cos = 2131296713;

  @IdRes
  public static final int countdown_container = 2131296716;

  @IdRes
  public static final int counterclockwise = 2131296717;

  @IdRes
  public static final int cradle = 2131296720;

  @IdRes
  public static final int cropImageView = 2131296721;

  /**
   * The ct_account fields span 2131296722 to 2131296741, and the four ct_auth_privacy fields
   * follow at 2131296742 to 2131296745. Paired names such as ct_account_dialog_privacy and
   * ct_account_dialog_privacy_dynamic, or ct_auth_privacy_text and ct_auth_privacy_text_dynamic,
   * are one value apart and easy to swap by mistake.
   */
  @IdRes
  public static final int ct_account_app_logo = 2131296722;

  @IdRes
  public static final int ct_account_brand_view = 2131296723;

  @IdRes
  public static final int ct_account_desensphone = 2131296724;

  @IdRes
  public static final int ct_account_dialog_cancel = 2131296725;

  @IdRes
  public static final int ct_account_dialog_confirm = 2131296726;

  @IdRes
  public static final int ct_account_dialog_layout = 2131296727;

  @IdRes
  public static final int ct_account_dialog_privacy = 2131296728;

  @IdRes
  public static final int ct_account_dialog_privacy_dynamic = 2131296729;

  @IdRes
  public static final int ct_account_login_btn = 2131296730;

  @IdRes
  public static final int ct_account_login_loading = 2131296731;

  @IdRes
  public static final int ct_account_login_text = 2131296732;

  @IdRes
  public static final int ct_account_nav_goback = 2131296733;

  @IdRes
  public static final int ct_account_nav_layout = 2131296734;

  @IdRes
  public static final int ct_account_nav_title = 2131296735;

  @IdRes
  public static final int ct_account_other_login_way = 2131296736;

  @IdRes
  public static final int ct_account_progressbar_gradient = 2131296737;

  @IdRes
  public static final int ct_account_webview = 2131296738;

  @IdRes
  public static final int ct_account_webview_goback = 2131296739;

  @IdRes
  public static final int ct_account_webview_nav_layout = 2131296740;

  @IdRes
  public static final int ct_account_webview_nav_title = 2131296741;

  @IdRes
  public static final int ct_auth_privacy_checkbox = 2131296742;

  @IdRes
  public static final int ct_auth_privacy_layout = 2131296743;

  @IdRes
  public static final int ct_auth_privacy_text = 2131296744;

  @IdRes
  public static final int ct_auth_privacy_text_dynamic = 2131296745;

  /**
   * Several fields name web views in different ways: cuc_webview (2131296746), ct_account_webview,
   * web_view (2131298955), mWebView (2131297809), wv_webpage_webview (2131298969) and the other
   * wv_ fields. Each is its own id, so code must use the one its view was given. Otherwise
   * findViewById returns null, and a cast or call on that result fails.
   */
  @IdRes
  public static final int cuc_webview = 2131296746;

  @IdRes
  public static final int currentState = 2131296747;

  @IdRes
  public static final int custom = 2131296750;

  @IdRes
  public static final int customPanel = 2131296751;

  @IdRes
  public static final int custom_loading_view = 2131296752;

  @IdRes
  public static final int custom_protocol_1 = 2131296754;

  @IdRes
  public static final int cut = 2131296755;

  @IdRes
  public static final int dataBinding = 2131296756;

  @IdRes
  public static final int date_picker_actions = 2131296757;

  @IdRes
  public static final int decelerate = 2131296759;

  @IdRes
  public static final int decelerateAndComplete = 2131296760;

  @IdRes
  public static final int decor_content_parent = 2131296761;

  @IdRes
  public static final int default_activity_button = 2131296762;

  @IdRes
  public static final int deltaRelative = 2131296773;

  @IdRes
  public static final int design_bottom_sheet = 2131296775;

  @IdRes
  public static final int design_menu_item_action_area = 2131296776;

  @IdRes
  public static final int design_menu_item_action_area_stub = 2131296777;

  @IdRes
  public static final int design_menu_item_text = 2131296778;

  @IdRes
  public static final int design_navigation_view = 2131296779;

  /**
   * The ixnoria fields (2131296793 to 2131296798, and 2131296808) sit between
   * design_navigation_view and dialog_agreement rather than in name order. Values still rise
   * through that stretch, so a field's place in this list follows its value. A reader searching by
   * name must not assume alphabetical placement here.
   */
  @IdRes
  public static final int ixnoria_banner_bg_img = 2131296793;

  @IdRes
  public static final int ixnoria_banner_img_top = 2131296794;

  @IdRes
  public static final int ixnoria_banner_right_img = 2131296795;

  @IdRes
  public static final int ixnoria_banner_txt = 2131296796;

  @IdRes
  public static final int ixnoria_banner_txt_top = 2131296797;

  @IdRes
  public static final int ixnoria_banner_view_top = 2131296798;

  @IdRes
  public static final int ixnoria_range_setting_bg = 2131296808;

  @IdRes
  public static final int dialog_agreement = 2131296813;

  @IdRes
  public static final int dialog_agreement_btn = 2131296814;

  @IdRes
  public static final int dialog_agreement_left = 2131296815;

  @IdRes
  public static final int dialog_bg = 2131296816;

  @IdRes
  public static final int dialog_bottom_txt = 2131296817;

  @IdRes
  public static final int dialog_button = 2131296818;

  @IdRes
  public static final int dialog_iv_pic = 2131296821;

  @IdRes
  public static final int dialog_ll = 2131296823;

  @IdRes
  public static final int dialog_normal_tv_cancel = 2131296824;

  @IdRes
  public static final int dialog_normal_tv_content = 2131296825;

  @IdRes
  public static final int dialog_normal_tv_sure = 2131296826;

  @IdRes
  public static final int dialog_normal_tv_title = 2131296827;

  @IdRes
  public static final int dialog_normal_v_divider = 2131296828;

  @IdRes
  public static final int dialog_permission_tv_content = 2131296830;

  @IdRes
  public static final int dialog_permission_tv_sure = 2131296831;

  @IdRes
  public static final int dialog_permission_tv_title = 2131296832;

  @IdRes
  public static final int dialog_tv_button = 2131296834;

  @IdRes
  public static final int dialog_tv_close = 2131296835;

  @IdRes
  public static final int dialog_tv_title = 2131296839;

  @IdRes
  public static final int diamond_img = 2131296840;

  @IdRes
  public static final int diamond_text = 2131296841;

  @IdRes
  public static final int digitalCameraContainer = 2131296842;

  @IdRes
  public static final int digitalView = 2131296843;

  @IdRes
  public static final int disableHome = 2131296846;

  @IdRes
  public static final int disjoint = 2131296851;

  @IdRes
  public static final int divider = 2131296852;

  @IdRes
  public static final int dot = 2131296853;

  /**
   * The rotation names are all separate ids: antiClockwise (2131296406), clockwise (2131296672),
   * counterclockwise (2131296717), dragAnticlockwise (2131296855) and dragClockwise (2131296856).
   * antiClockwise and counterclockwise do not share a value, so code that accepts either must test
   * both.
   */
  @IdRes
  public static final int dragAnticlockwise = 2131296855;

  @IdRes
  public static final int dragClockwise = 2131296856;

  @IdRes
  public static final int dragDown = 2131296857;

  @IdRes
  public static final int dragEnd = 2131296858;

  @IdRes
  public static final int dragLeft = 2131296859;

  @IdRes
  public static final int dragRight = 2131296860;

  @IdRes
  public static final int dragStart = 2131296861;

  @IdRes
  public static final int dragUp = 2131296862;

  @IdRes
  public static final int dropdown_menu = 2131296872;

  /**
   * easeIn, easeInOut and easeOut (2131296873 to 2131296875) are directly followed by the
   * ease_action and ease_ fields. A check such as a name starting with "ease" would therefore
   * sweep in both groups. Selecting ids by exact constants avoids mixing them.
   */
  @IdRes
  public static final int easeIn = 2131296873;

  @IdRes
  public static final int easeInOut = 2131296874;

  @IdRes
  public static final int easeOut = 2131296875;

  @IdRes
  public static final int ease_action_add_contact = 2131296876;

  @IdRes
  public static final int ease_action_conv_menu_delete = 2131296877;

  /**
   * The ease_action_conv_menu fields have separate ids for pin (2131296878) and unpin
   * (2131296881), and for silent (2131296880) and unsilent (2131296882). Code that toggles between
   * such a pair must handle both constants. A handler that checks only pin misses a click on the
   * unpin item.
   */
  @IdRes
  public static final int ease_action_conv_menu_pin = 2131296878;

  @IdRes
  public static final int ease_action_conv_menu_read = 2131296879;

  @IdRes
  public static final int ease_action_conv_menu_silent = 2131296880;

  @IdRes
  public static final int ease_action_conv_menu_unpin = 2131296881;

  @IdRes
  public static final int ease_action_conv_menu_unsilent = 2131296882;

  @IdRes
  public static final int ease_action_create_group = 2131296883;

  @IdRes
  public static final int ease_action_new_conversation = 2131296884;

  @IdRes
  public static final int ease_contact_header_new_request = 2131296885;

  @IdRes
  public static final int ease_mention_at_all = 2131296886;

  @IdRes
  public static final int ease_side_bar = 2131296887;

  @IdRes
  public static final int ease_translation_view = 2131296888;

  @IdRes
  public static final int ease_url_preview = 2131296889;

  /**
   * The compass names east (2131296890), north (2131297968), south (2131298299) and west
   * (2131298956) have no arithmetic relation to each other. Turning a direction index into one of
   * them needs an explicit table built from these four names.
   */
  @IdRes
  public static final int east = 2131296890;

  @IdRes
  public static final int easy_alert_dialog_layout = 2131296891;

  @IdRes
  public static final int edit_query = 2131296893;

  @IdRes
  public static final int elastic = 2131296905;

  @IdRes
  public static final int embed = 2131296913;

  @IdRes
  public static final int empty_view = 2131296914;

  @IdRes
  public static final int empty_view_content = 2131296915;

  @IdRes
  public static final int end = 2131296918;

  @IdRes
  public static final int endToStart = 2131296919;

  @IdRes
  public static final int end_padder = 2131296920;

  @IdRes
  public static final int equity_box_main_image = 2131296924;

  @IdRes
  public static final int etCode = 2131296925;

  @IdRes
  public static final int etNumber = 2131296926;

  @IdRes
  public static final int etOnePassword = 2131296927;

  @IdRes
  public static final int etPassword = 2131296928;

  @IdRes
  public static final int etTwoPassword = 2131296929;

  @IdRes
  public static final int et_identify = 2131296931;

  @IdRes
  public static final int et_num_input = 2131296932;

  @IdRes
  public static final int exit_class_room_cancel = 2131296935;

  @IdRes
  public static final int exit_class_room_confirm = 2131296936;

  @IdRes
  public static final int expand_activities_button = 2131296938;

  @IdRes
  public static final int expanded_menu = 2131296939;

  @IdRes
  public static final int extLayout = 2131296940;

  /**
   * The twelve extend_item fields, add_contact through video_call, hold 2131296941 to 2131296952.
   * Items with similar wording, such as extend_item_audio_call and extend_item_video_call, or
   * extend_item_picture and extend_item_take_picture, differ by one word. Each must be matched by
   * its exact constant.
   */
  @IdRes
  public static final int extend_item_add_contact = 2131296941;

  @IdRes
  public static final int extend_item_audio_call = 2131296942;

  @IdRes
  public static final int extend_item_contact_card = 2131296943;

  @IdRes
  public static final int extend_item_create_group = 2131296944;

  @IdRes
  public static final int extend_item_file = 2131296945;

  @IdRes
  public static final int extend_item_location = 2131296946;

  @IdRes
  public static final int extend_item_message = 2131296947;

  @IdRes
  public static final int extend_item_picture = 2131296948;

  @IdRes
  public static final int extend_item_search = 2131296949;

  @IdRes
  public static final int extend_item_take_picture = 2131296950;

  @IdRes
  public static final int extend_item_video = 2131296951;

  @IdRes
  public static final int extend_item_video_call = 2131296952;

  @IdRes
  public static final int fade = 2131296953;

  @IdRes
  public static final int fb_dialog_save_image_cancel = 2131296954;

  @IdRes
  public static final int fb_dialog_save_image_tv = 2131296955;

  @IdRes
  public static final int fc_courseware_container = 2131296956;

  @IdRes
  public static final int fill = 2131296960;

  @IdRes
  public static final int filled = 2131296963;

  @IdRes
  public static final int fit = 2131296965;

  @IdRes
  public static final int fitCenter = 2131296966;

  @IdRes
  public static final int fitEnd = 2131296967;

  @IdRes
  public static final int fitStart = 2131296968;

  /**
   * fitXY, like fitCenter, fitStart, fitEnd, centerCrop and centerInside, is an int id, not an
   * ImageView.ScaleType. ScaleType is an enum, so handing R$id.fitXY to setScaleType does not
   * compile. The id can only be used where a view id is expected.
   */
  @IdRes
  public static final int fitXY = 2131296970;

  @IdRes
  public static final int fit_image = 2131296971;

  @IdRes
  public static final int fixed = 2131296972;

  @IdRes
  public static final int flGameClose = 2131296975;

  @IdRes
  public static final int flGameContainer = 2131296976;

  @IdRes
  public static final int flGoldLayout = 2131296977;

  @IdRes
  public static final int flStatusLayout = 2131296979;

  @IdRes
  public static final int flTimeBg = 2131296981;

  @IdRes
  public static final int flTipContainer = 2131296982;

  @IdRes
  public static final int flTipContainerChat = 2131296983;

  @IdRes
  public static final int flTipCourseware = 2131296984;

  @IdRes
  public static final int flWebContainer = 2131296985;

  @IdRes
  public static final int flWebLoadStateContainer = 2131296986;

  @IdRes
  public static final int fl_classRoom_chat = 2131296992;

  @IdRes
  public static final int fl_classroom_container = 2131296993;

  @IdRes
  public static final int fl_classroom_rtc = 2131296994;

  @IdRes
  public static final int fl_container = 2131296995;

  @IdRes
  public static final int fl_content_container = 2131296996;

  @IdRes
  public static final int fl_content_wrapper = 2131296997;

  @IdRes
  public static final int fl_magicCoinRank_stateLayout = 2131297003;

  @IdRes
  public static final int fl_magicCoin_stateLayout = 2131297004;

  @IdRes
  public static final int fl_price_gobuy = 2131297008;

  @IdRes
  public static final int fl_real_player = 2131297009;

  @IdRes
  public static final int fl_top = 2131297011;

  @IdRes
  public static final int fl_videoPlayer_lightAndVoice_container = 2131297012;

  @IdRes
  public static final int fl_videoSpeech_noPermission = 2131297013;

  @IdRes
  public static final int fl_web_container = 2131297014;

  @IdRes
  public static final int fl_web_container_loading = 2131297015;

  @IdRes
  public static final int fl_web_loadState_container = 2131297016;

  @IdRes
  public static final int flip = 2131297017;

  @IdRes
  public static final int floating = 2131297018;

  @IdRes
  public static final int forever = 2131297025;

  @IdRes
  public static final int forgetHeaderView = 2131297026;

  @IdRes
  public static final int fragment_container_view_tag = 2131297027;

  @IdRes
  public static final int frame = 2131297036;

  @IdRes
  public static final int free = 2131297038;

  @IdRes
  public static final int frost = 2131297039;

  @IdRes
  public static final int fullscreen_header = 2131297040;

  @IdRes
  public static final int ghost_view = 2131297041;

  @IdRes
  public static final int ghost_view_holder = 2131297042;

  @IdRes
  public static final int gif = 2131297043;

  @IdRes
  public static final int glide_custom_view_target_tag = 2131297044;

  /**
   * gone, like invisible (2131297168) and visible (2131298948), is a view id and not a View
   * visibility value. setVisibility expects View.VISIBLE, INVISIBLE or GONE, so passing R$id.gone
   * (2131297052) there does not hide a view. Lint can flag that call because the parameter takes a
   * visibility constant, not an id.
   */
  @IdRes
  public static final int gone = 2131297052;

  @IdRes
  public static final int group_divider = 2131297063;

  @IdRes
  public static final int guide_circle = 2131297066;

  @IdRes
  public static final int guide_fl = 2131297068;

  @IdRes
  public static final int guide_horn = 2131297069;

  @IdRes
  public static final int guide_iv_bg = 2131297070;

  @IdRes
  public static final int guide_iv_button = 2131297071;

  @IdRes
  public static final int guide_iv_gesture = 2131297072;

  @IdRes
  public static final int guide_iv_right_icon = 2131297073;

  @IdRes
  public static final int guide_line = 2131297074;

  @IdRes
  public static final int guide_rl_root = 2131297075;

  @IdRes
  public static final int guide_text = 2131297076;

  @IdRes
  public static final int guideline = 2131297077;

  @IdRes
  public static final int header_title = 2131297088;

  @IdRes
  public static final int hint = 2131297096;

  @IdRes
  public static final int holderView = 2131297105;

  @IdRes
  public static final int home = 2131297106;

  @IdRes
  public static final int homeAsUp = 2131297107;

  @IdRes
  public static final int honorRequest = 2131297120;

  @IdRes
  public static final int horizontal = 2131297121;

  @IdRes
  public static final int horizontal_only = 2131297122;

  @IdRes
  public static final int horn_relay = 2131297123;

  @IdRes
  public static final int icon = 2131297125;

  @IdRes
  public static final int icon_group = 2131297126;

  @IdRes
  public static final int ifRoom = 2131297130;

  @IdRes
  public static final int ignore = 2131297131;

  @IdRes
  public static final int ignoreRequest = 2131297132;

  @IdRes
  public static final int image = 2131297133;

  @IdRes
  public static final int image_close = 2131297134;

  @IdRes
  public static final int image_only = 2131297135;

  @IdRes
  public static final int image_relay = 2131297137;

  @IdRes
  public static final int image_small = 2131297138;

  @IdRes
  public static final int image_view = 2131297139;

  @IdRes
  public static final int imgRichpushBtnBack = 2131297140;

  @IdRes
  public static final int imgView = 2131297141;

  @IdRes
  public static final int img_bottom_close = 2131297142;

  @IdRes
  public static final int img_top_close = 2131297143;

  @IdRes
  public static final int immediateStop = 2131297144;

  @IdRes
  public static final int included = 2131297150;

  @IdRes
  public static final int indeterminate = 2131297151;

  @IdRes
  public static final int info = 2131297152;

  @IdRes
  public static final int interactive_bottom_view_layout = 2131297166;

  @IdRes
  public static final int interactive_video_nav_layout = 2131297167;

  @IdRes
  public static final int invisible = 2131297168;

  @IdRes
  public static final int inward = 2131297169;

  @IdRes
  public static final int is_agree = 2131297170;

  @IdRes
  public static final int is_agree_ctc = 2131297171;

  @IdRes
  public static final int italic = 2131297172;

  @IdRes
  public static final int itemBgView = 2131297173;

  @IdRes
  public static final int item_album_video_lock = 2131297174;

  @IdRes
  public static final int item_album_video_mask = 2131297175;

  @IdRes
  public static final int item_album_video_root = 2131297176;

  @IdRes
  public static final int item_album_video_title = 2131297177;

  @IdRes
  public static final int item_card_101_iv = 2131297178;

  @IdRes
  public static final int item_card_101_tv = 2131297179;

  @IdRes
  public static final int item_card_102_iv = 2131297180;

  @IdRes
  public static final int item_touch_helper_previous_elevation = 2131297204;

  @IdRes
  public static final int item_tv_divider = 2131297206;

  @IdRes
  public static final int item_tv_img = 2131297207;

  @IdRes
  public static final int item_tv_name = 2131297208;

  @IdRes
  public static final int item_tv_root = 2131297209;

  /**
   * iv1, iv2 and iv3 hold 2131297210 to 2131297212, while tv1 and tv2 are at 2131298508 and
   * 2131298509. Digits in a name therefore do not line up across prefixes: iv1 and tv1 are
   * unrelated values.
   */
  @IdRes
  public static final int iv1 = 2131297210;

  @IdRes
  public static final int iv2 = 2131297211;

  @IdRes
  public static final int iv3 = 2131297212;

  @IdRes
  public static final int ivArrow = 2131297214;

  @IdRes
  public static final int ivBgProgress = 2131297217;

  @IdRes
  public static final int ivBgProgressHolder = 2131297218;

  @IdRes
  public static final int ivBgRecyclerview = 2131297219;

  /**
   * ivClose (2131297221), iv_close (2131297281), image_close (2131297134), mIvCloseView
   * (2131297605), ivTopClose, img_top_close and img_bottom_close are seven distinct ids for close
   * controls. Code wiring a click handler must use the one its view carries, or the handler is
   * never attached.
   */
  @IdRes
  public static final int ivClose = 2131297221;

  @IdRes
  public static final int ivDelete = 2131297223;

  @IdRes
  public static final int ivDescBottom = 2131297224;

  @IdRes
  public static final int ivDescTop = 2131297225;

  @IdRes
  public static final int ivDigitalHolder = 2131297226;

  @IdRes
  public static final int ivDigitalMic = 2131297227;

  @IdRes
  public static final int ivDigitalNameBg = 2131297228;

  @IdRes
  public static final int ivGold = 2131297230;

  @IdRes
  public static final int ivGoldCoin = 2131297231;

  @IdRes
  public static final int ivHat = 2131297232;

  @IdRes
  public static final int ivHead = 2131297233;

  @IdRes
  public static final int ivIcon = 2131297234;

  @IdRes
  public static final int ivIconName = 2131297235;

  @IdRes
  public static final int ivIpIcon = 2131297236;

  @IdRes
  public static final int ivItem = 2131297237;

  @IdRes
  public static final int ivKeepTrying = 2131297238;

  @IdRes
  public static final int ivLike = 2131297239;

  @IdRes
  public static final int ivLikeContent = 2131297240;

  @IdRes
  public static final int ivMyPronunciation = 2131297242;

  @IdRes
  public static final int ivOneEye = 2131297243;

  @IdRes
  public static final int ivPlus = 2131297245;

  @IdRes
  public static final int ivRole = 2131297246;

  @IdRes
  public static final int ivRoleBase = 2131297247;

  @IdRes
  public static final int ivSelfCamera = 2131297249;

  @IdRes
  public static final int ivSelfMic = 2131297250;

  @IdRes
  public static final int ivSelfNameBg = 2131297251;

  @IdRes
  public static final int ivStatusIcon = 2131297252;

  @IdRes
  public static final int ivSuccess = 2131297253;

  @IdRes
  public static final int ivTip = 2131297256;

  @IdRes
  public static final int ivTopClose = 2131297258;

  @IdRes
  public static final int ivTopIcon = 2131297260;

  @IdRes
  public static final int ivTwoEye = 2131297261;

  @IdRes
  public static final int ivX = 2131297262;

  @IdRes
  public static final int iv_arrow = 2131297266;

  @IdRes
  public static final int iv_arrow_up = 2131297267;

  @IdRes
  public static final int iv_back = 2131297268;

  @IdRes
  public static final int iv_background = 2131297269;

  @IdRes
  public static final int iv_bg = 2131297270;

  @IdRes
  public static final int iv_classroom_studentStage_switch = 2131297279;

  @IdRes
  public static final int iv_close = 2131297281;

  @IdRes
  public static final int iv_course_load_error = 2131297282;

  @IdRes
  public static final int iv_delete_num = 2131297285;

  @IdRes
  public static final int iv_empty_bg = 2131297286;

  @IdRes
  public static final int iv_error_image = 2131297287;

  @IdRes
  public static final int iv_eye = 2131297288;

  @IdRes
  public static final int iv_file_bg = 2131297289;

  @IdRes
  public static final int iv_file_icon = 2131297290;

  @IdRes
  public static final int iv_grade = 2131297293;

  @IdRes
  public static final int iv_icon = 2131297294;

  @IdRes
  public static final int iv_item_pay_img = 2131297303;

  @IdRes
  public static final int iv_item_pay_radio = 2131297304;

  @IdRes
  public static final int iv_left = 2131297306;

  @IdRes
  public static final int iv_liveSetting_backBtn = 2131297307;

  @IdRes
  public static final int iv_liveTopNav_backBtn = 2131297308;

  @IdRes
  public static final int iv_liveTopNav_backText = 2131297309;

  @IdRes
  public static final int iv_liveTopNav_coinRankBtn = 2131297310;

  @IdRes
  public static final int iv_liveTopNav_myCoinBtn = 2131297311;

  @IdRes
  public static final int iv_liveTopNav_seatBtn = 2131297312;

  @IdRes
  public static final int iv_liveTopNav_norreVanBtn = 2131297313;

  @IdRes
  public static final int iv_live_bottomController_definitionOptions = 2131297314;

  @IdRes
  public static final int iv_live_bottomController_fullScreenBtn = 2131297315;

  @IdRes
  public static final int iv_live_stage_camera = 2131297316;

  @IdRes
  public static final int iv_live_stage_microphone = 2131297317;

  @IdRes
  public static final int iv_live_stage_studentAvatar = 2131297318;

  @IdRes
  public static final int iv_login_guide_image = 2131297320;

  @IdRes
  public static final int iv_magicCoinRank_title = 2131297321;

  @IdRes
  public static final int iv_magicCoin_my_coin = 2131297322;

  @IdRes
  public static final int iv_no_data = 2131297337;

  @IdRes
  public static final int iv_oval_left = 2131297340;

  @IdRes
  public static final int iv_pk_student_avatar = 2131297343;

  @IdRes
  public static final int iv_pk_student_camera = 2131297344;

  @IdRes
  public static final int iv_pk_student_microphone = 2131297345;

  @IdRes
  public static final int iv_raiseHand_icon = 2131297349;

  @IdRes
  public static final int iv_result_img = 2131297350;

  @IdRes
  public static final int iv_right = 2131297351;

  @IdRes
  public static final int iv_share = 2131297357;

  @IdRes
  public static final int iv_time_icon = 2131297369;

  @IdRes
  public static final int iv_top = 2131297371;

  @IdRes
  public static final int iv_userhead = 2131297374;

  @IdRes
  public static final int iv_userhead_cap = 2131297375;

  @IdRes
  public static final int iv_videoPlayer_controller_lockBtn = 2131297376;

  @IdRes
  public static final int iv_videoSpeech_camera = 2131297377;

  @IdRes
  public static final int iv_videoSpeech_closeBtn = 2131297378;

  @IdRes
  public static final int iv_videoSpeech_mic = 2131297379;

  @IdRes
  public static final int iv_videoSpeech_tips = 2131297380;

  @IdRes
  public static final int iv_voice = 2131297381;

  @IdRes
  public static final int iv_webpage_backBtn = 2131297382;

  @IdRes
  public static final int iv_wx_login = 2131297383;

  @IdRes
  public static final int iv_wx_login_auth = 2131297384;

  @IdRes
  public static final int jumpToEnd = 2131297386;

  @IdRes
  public static final int jumpToStart = 2131297387;

  @IdRes
  public static final int labeled = 2131297392;

  @IdRes
  public static final int layout = 2131297398;

  @IdRes
  public static final int layoutChatMessage = 2131297399;

  @IdRes
  public static final int layoutToast = 2131297400;

  @IdRes
  public static final int left = 2131297401;

  @IdRes
  public static final int leftToRight = 2131297402;

  @IdRes
  public static final int leftView = 2131297403;

  @IdRes
  public static final int left_view_lock = 2131297405;

  @IdRes
  public static final int left_view_placeholder = 2131297406;

  @IdRes
  public static final int legacy = 2131297407;

  @IdRes
  public static final int lesson_btn = 2131297408;

  @IdRes
  public static final int lesson_img = 2131297409;

  @IdRes
  public static final int lesson_tv = 2131297410;

  @IdRes
  public static final int levelHolder = 2131297411;

  @IdRes
  public static final int lightning_img = 2131297413;

  /**
   * line1 is 2131297415 and line3 is 2131297416, adjacent values with no line2 between them. So
   * line1 + 1 yields line3. Numbering in a name says nothing about the gap between values, and no
   * id should be derived from another by adding.
   */
  @IdRes
  public static final int line1 = 2131297415;

  @IdRes
  public static final int line3 = 2131297416;

  @IdRes
  public static final int linear = 2131297423;

  @IdRes
  public static final int listMode = 2131297424;

  @IdRes
  public static final int list_item = 2131297425;

  @IdRes
  public static final int liveLoading = 2131297426;

  @IdRes
  public static final int live_line = 2131297427;

  @IdRes
  public static final int llBottomLayout = 2131297428;

  @IdRes
  public static final int llBtnLayout = 2131297429;

  @IdRes
  public static final int llGoldContainer = 2131297432;

  @IdRes
  public static final int llLeave = 2131297433;

  @IdRes
  public static final int llMultipleContainer = 2131297434;

  @IdRes
  public static final int llMultipleLayout = 2131297435;

  @IdRes
  public static final int llRetry = 2131297436;

  @IdRes
  public static final int llScoreContainer = 2131297437;

  @IdRes
  public static final int llSetPwdLayout = 2131297443;

  @IdRes
  public static final int llVoiceLayout = 2131297444;

  @IdRes
  public static final int ll_agree = 2131297446;

  @IdRes
  public static final int ll_bottom_bubble = 2131297451;

  @IdRes
  public static final int ll_bottom_container = 2131297452;

  @IdRes
  public static final int ll_center = 2131297456;

  @IdRes
  public static final int ll_checkout_view = 2131297457;

  @IdRes
  public static final int ll_classroom_draggable = 2131297458;

  @IdRes
  public static final int ll_classroom_monitor = 2131297459;

  @IdRes
  public static final int ll_classroom_studentStage_container = 2131297460;

  @IdRes
  public static final int ll_container = 2131297461;

  @IdRes
  public static final int ll_liveState_wrapper = 2131297468;

  @IdRes
  public static final int ll_liveTopNav_leftContainer = 2131297469;

  @IdRes
  public static final int ll_liveTopNav_options = 2131297470;

  @IdRes
  public static final int ll_magicCoinRank_myself = 2131297471;

  @IdRes
  public static final int ll_menu_bottom = 2131297472;

  @IdRes
  public static final int ll_menu_top = 2131297473;

  @IdRes
  public static final int ll_operate_bottom_live = 2131297475;

  @IdRes
  public static final int ll_pay_result = 2131297476;

  @IdRes
  public static final int ll_permissionx = 2131297477;

  @IdRes
  public static final int ll_pop_item = 2131297478;

  @IdRes
  public static final int ll_root = 2131297480;

  @IdRes
  public static final int ll_root_empty = 2131297481;

  @IdRes
  public static final int ll_toast_bg = 2131297485;

  @IdRes
  public static final int ll_top_bubble = 2131297487;

  @IdRes
  public static final int ll_videoPlayer_controller_connect = 2131297489;

  @IdRes
  public static final int ll_videoPlayer_liveState = 2131297490;

  @IdRes
  public static final int loadingGifLayout = 2131297492;

  @IdRes
  public static final int loadingNetSpeed = 2131297493;

  @IdRes
  public static final int loadingStatusIcon = 2131297494;

  @IdRes
  public static final int loading_parent = 2131297496;

  @IdRes
  public static final int login_before_text = 2131297497;

  @IdRes
  public static final int login_before_text_ctc = 2131297498;

  @IdRes
  public static final int login_password_rl = 2131297499;

  @IdRes
  public static final int login_user_header = 2131297500;

  @IdRes
  public static final int login_voice_ll = 2131297501;

  @IdRes
  public static final int lottie_anim = 2131297502;

  @IdRes
  public static final int lv_liveState_desc = 2131297505;

  @IdRes
  public static final int lv_liveState_image = 2131297506;

  @IdRes
  public static final int lv_liveState_retryBtn = 2131297507;

  @IdRes
  public static final int ly_content = 2131297508;

  @IdRes
  public static final int m3_side_sheet = 2131297509;

  /**
   * Fields that start with m, such as mBottomSwitchView or mBtn, read like instance members but
   * are static int constants. R$id.mBtn yields 2131297520, not a view. The view itself must still
   * be obtained with a lookup such as findViewById.
   */
  @IdRes
  public static final int mBottomSwitchView = 2131297516;

  @IdRes
  public static final int mBottomTextView = 2131297517;

  @IdRes
  public static final int mBottomTxtView = 2131297518;

  @IdRes
  public static final int mBottomVoiceView = 2131297519;

  @IdRes
  public static final int mBtn = 2131297520;

  @IdRes
  public static final int mChatUIKitVoiceRecorderControlView = 2131297530;

  @IdRes
  public static final int mConstraintLayout = 2131297533;

  @IdRes
  public static final int mConstraintLayoutPop = 2131297534;

  @IdRes
  public static final int mDisableSendMsgView = 2131297538;

  @IdRes
  public static final int mFlLoadTip = 2131297540;

  @IdRes
  public static final int mFragmentContainerView = 2131297541;

  @IdRes
  public static final int mImCancelX = 2131297555;

  @IdRes
  public static final int mImCard = 2131297556;

  @IdRes
  public static final int mImEditText = 2131297557;

  @IdRes
  public static final int mImSelect = 2131297558;

  @IdRes
  public static final int mImUnSelect = 2131297559;

  @IdRes
  public static final int mImageProgressBar = 2131297560;

  @IdRes
  public static final int mInputKeyboardView = 2131297591;

  @IdRes
  public static final int mItemVideoDuration = 2131297592;

  @IdRes
  public static final int mIvBack = 2131297595;

  @IdRes
  public static final int mIvClick = 2131297604;

  @IdRes
  public static final int mIvCloseView = 2131297605;

  @IdRes
  public static final int mIvHead = 2131297616;

  @IdRes
  public static final int mIvJiantou = 2131297619;

  @IdRes
  public static final int mIvLike = 2131297622;

  @IdRes
  public static final int mIvRemindContent = 2131297626;

  @IdRes
  public static final int mIvRemindHead = 2131297627;

  @IdRes
  public static final int mIvWallLike = 2131297636;

  @IdRes
  public static final int mIvWallTop = 2131297637;

  @IdRes
  public static final int mLinearLayout = 2131297640;

  @IdRes
  public static final int mLlRetry = 2131297655;

  @IdRes
  public static final int mLottieAnimationView = 2131297658;

  @IdRes
  public static final int mMessageView = 2131297662;

  @IdRes
  public static final int mNestedScrollView = 2131297663;

  @IdRes
  public static final int mParentView = 2131297665;

  @IdRes
  public static final int mPkGroupViewLeft = 2131297667;

  @IdRes
  public static final int mPkGroupViewRight = 2131297668;

  @IdRes
  public static final int mPkStimulateView = 2131297669;

  @IdRes
  public static final int mRadioOriginal = 2131297671;

  @IdRes
  public static final int mRelativeLayoutInputView = 2131297681;

  @IdRes
  public static final int mRlBottomView = 2131297683;

  @IdRes
  public static final int mRlGuideView = 2131297684;

  @IdRes
  public static final int mRlOriginalPicView = 2131297688;

  @IdRes
  public static final int mRvMembers = 2131297690;

  @IdRes
  public static final int mShoppingCartClose = 2131297694;

  @IdRes
  public static final int mShoppingCartFramePic = 2131297695;

  @IdRes
  public static final int mShoppingCartFrameView = 2131297696;

  @IdRes
  public static final int mShoppingCartPopPic = 2131297697;

  @IdRes
  public static final int mShoppingCartTitle = 2131297698;

  @IdRes
  public static final int mSpace = 2131297700;

  /**
   * mNorreVanTitle (2131297728) is declared after mSpace (2131297700) and before mTitleView
   * (2131297730), so its place matches its value rather than its name. iv_liveTopNav_norreVanBtn
   * (2131297313), placed after iv_liveTopNav_seatBtn, follows the same rule.
   */
  @IdRes
  public static final int mNorreVanTitle = 2131297728;

  @IdRes
  public static final int mTitleView = 2131297730;

  @IdRes
  public static final int mTopView = 2131297731;

  @IdRes
  public static final int mTvBottom = 2131297740;

  @IdRes
  public static final int mTvCancel = 2131297741;

  @IdRes
  public static final int mTvCountDown = 2131297744;

  @IdRes
  public static final int mTvGoodsPrice = 2131297746;

  @IdRes
  public static final int mTvGrouping = 2131297747;

  @IdRes
  public static final int mTvLoadTip = 2131297752;

  @IdRes
  public static final int mTvPreview = 2131297758;

  @IdRes
  public static final int mTvRanking = 2131297760;

  @IdRes
  public static final int mTvSelectPhoto = 2131297762;

  @IdRes
  public static final int mTvSend = 2131297764;

  @IdRes
  public static final int mTvStudentName = 2131297767;

  @IdRes
  public static final int mTvTitleName = 2131297775;

  @IdRes
  public static final int mTvTotalPoints = 2131297777;

  @IdRes
  public static final int mTvTxt = 2131297778;

  @IdRes
  public static final int mTvUsePic = 2131297780;

  @IdRes
  public static final int mTvWordNumber = 2131297781;

  @IdRes
  public static final int mTvWords = 2131297782;

  @IdRes
  public static final int mVIew = 2131297783;

  @IdRes
  public static final int mViewBottom = 2131297789;

  @IdRes
  public static final int mViewCancel = 2131297790;

  @IdRes
  public static final int mViewLike = 2131297799;

  @IdRes
  public static final int mViewPagerView = 2131297801;

  @IdRes
  public static final int mViewRemindContent = 2131297802;

  @IdRes
  public static final int mViewTotalPoints = 2131297803;

  @IdRes
  public static final int mViewWallLike = 2131297807;

  @IdRes
  public static final int mVoiceRecorderView = 2131297808;

  @IdRes
  public static final int mWebView = 2131297809;

  @IdRes
  public static final int mWxTextView = 2131297810;

  /**
   * margeview keeps this spelling, so a reference has to match it exactly. Any other spelling
   * fails to compile rather than resolving to this value, 2131297814.
   */
  @IdRes
  public static final int margeview = 2131297814;

  @IdRes
  public static final int marquee = 2131297816;

  @IdRes
  public static final int mask_bottom_text = 2131297817;

  @IdRes
  public static final int mask_view = 2131297825;

  @IdRes
  public static final int masked = 2131297826;

  @IdRes
  public static final int match_constraint = 2131297827;

  /**
   * match_parent is a view id (2131297828), not ViewGroup.LayoutParams.MATCH_PARENT, which is -1.
   * The same holds for wrap_content and wrap_content_constrained. Using one of these ids as a
   * width or height would request a huge positive pixel size instead of a layout mode.
   */
  @IdRes
  public static final int match_parent = 2131297828;

  @IdRes
  public static final int material_clock_display = 2131297829;

  @IdRes
  public static final int material_clock_display_and_toggle = 2131297830;

  @IdRes
  public static final int material_clock_face = 2131297831;

  @IdRes
  public static final int material_clock_hand = 2131297832;

  @IdRes
  public static final int material_clock_level = 2131297833;

  @IdRes
  public static final int material_clock_period_am_button = 2131297834;

  @IdRes
  public static final int material_clock_period_pm_button = 2131297835;

  @IdRes
  public static final int material_clock_period_toggle = 2131297836;

  @IdRes
  public static final int material_hour_text_input = 2131297837;

  @IdRes
  public static final int material_hour_tv = 2131297838;

  @IdRes
  public static final int material_label = 2131297839;

  @IdRes
  public static final int material_minute_text_input = 2131297840;

  @IdRes
  public static final int material_minute_tv = 2131297841;

  @IdRes
  public static final int material_textinput_timepicker = 2131297842;

  @IdRes
  public static final int material_timepicker_cancel_button = 2131297843;

  @IdRes
  public static final int material_timepicker_container = 2131297844;

  @IdRes
  public static final int material_timepicker_mode_button = 2131297845;

  @IdRes
  public static final int material_timepicker_ok_button = 2131297846;

  @IdRes
  public static final int material_timepicker_view = 2131297847;

  @IdRes
  public static final int material_value_index = 2131297848;

  @IdRes
  public static final int matrix = 2131297849;

  @IdRes
  public static final int media_actions = 2131297850;

  @IdRes
  public static final int media_thumbnail = 2131297851;

  @IdRes
  public static final int message = 2131297852;

  @IdRes
  public static final int messageText = 2131297853;

  @IdRes
  public static final int messageTopBgView = 2131297854;

  @IdRes
  public static final int message_list = 2131297855;

  @IdRes
  public static final int messages_refresh = 2131297857;

  @IdRes
  public static final int middle = 2131297858;

  @IdRes
  public static final int mini = 2131297884;

  @IdRes
  public static final int month_grid = 2131297890;

  @IdRes
  public static final int month_navigation_bar = 2131297891;

  @IdRes
  public static final int month_navigation_fragment_toggle = 2131297892;

  @IdRes
  public static final int month_navigation_next = 2131297893;

  @IdRes
  public static final int month_navigation_previous = 2131297894;

  @IdRes
  public static final int month_title = 2131297895;

  @IdRes
  public static final int motion_base = 2131297896;

  @IdRes
  public static final int msg_status = 2131297899;

  @IdRes
  public static final int mtrl_anchor_parent = 2131297901;

  @IdRes
  public static final int mtrl_calendar_day_selector_frame = 2131297902;

  @IdRes
  public static final int mtrl_calendar_days_of_week = 2131297903;

  @IdRes
  public static final int mtrl_calendar_frame = 2131297904;

  @IdRes
  public static final int mtrl_calendar_main_pane = 2131297905;

  @IdRes
  public static final int mtrl_calendar_months = 2131297906;

  @IdRes
  public static final int mtrl_calendar_selection_frame = 2131297907;

  @IdRes
  public static final int mtrl_calendar_text_input_frame = 2131297908;

  @IdRes
  public static final int mtrl_calendar_year_selector_frame = 2131297909;

  @IdRes
  public static final int mtrl_card_checked_layer_id = 2131297910;

  @IdRes
  public static final int mtrl_child_content_container = 2131297911;

  @IdRes
  public static final int mtrl_internal_children_alpha_tag = 2131297912;

  @IdRes
  public static final int mtrl_motion_snapshot_view = 2131297913;

  @IdRes
  public static final int mtrl_picker_fullscreen = 2131297914;

  @IdRes
  public static final int mtrl_picker_header = 2131297915;

  @IdRes
  public static final int mtrl_picker_header_selection_text = 2131297916;

  @IdRes
  public static final int mtrl_picker_header_title_and_selection = 2131297917;

  @IdRes
  public static final int mtrl_picker_header_toggle = 2131297918;

  @IdRes
  public static final int mtrl_picker_text_input_date = 2131297919;

  @IdRes
  public static final int mtrl_picker_text_input_range_end = 2131297920;

  @IdRes
  public static final int mtrl_picker_text_input_range_start = 2131297921;

  @IdRes
  public static final int mtrl_picker_title_text = 2131297922;

  @IdRes
  public static final int mtrl_view_tag_bottom_padding = 2131297923;

  /**
   * multiply, like src_atop, src_in and src_over, is an int id and not a PorterDuff.Mode. Those
   * modes are enum values, so these fields cannot be passed where a blend mode is required. They
   * are only usable as view ids.
   */
  @IdRes
  public static final int multiply = 2131297925;

  @IdRes
  public static final int nameHolder = 2131297926;

  @IdRes
  public static final int navigation_bar = 2131297933;

  @IdRes
  public static final int navigation_bar_ctc = 2131297934;

  @IdRes
  public static final int navigation_bar_item_active_indicator_view = 2131297935;

  @IdRes
  public static final int navigation_bar_item_icon_container = 2131297936;

  @IdRes
  public static final int navigation_bar_item_icon_view = 2131297937;

  @IdRes
  public static final int navigation_bar_item_labels_group = 2131297938;

  @IdRes
  public static final int navigation_bar_item_large_label_view = 2131297939;

  @IdRes
  public static final int navigation_bar_item_small_label_view = 2131297940;

  @IdRes
  public static final int navigation_bar_line = 2131297941;

  @IdRes
  public static final int navigation_bar_line_ctc = 2131297942;

  @IdRes
  public static final int navigation_header_container = 2131297944;

  @IdRes
  public static final int negativeBtn = 2131297949;

  @IdRes
  public static final int negativeLayout = 2131297950;

  @IdRes
  public static final int net_image_index = 2131297952;

  @IdRes
  public static final int net_image_pager = 2131297953;

  @IdRes
  public static final int net_image_view = 2131297954;

  @IdRes
  public static final int never = 2131297955;

  @IdRes
  public static final int neverCompleteToEnd = 2131297956;

  @IdRes
  public static final int neverCompleteToStart = 2131297957;

  @IdRes
  public static final int next_page = 2131297958;

  @IdRes
  public static final int noState = 2131297960;

  @IdRes
  public static final int none = 2131297966;

  @IdRes
  public static final int normal = 2131297967;

  @IdRes
  public static final int north = 2131297968;

  @IdRes
  public static final int not_show = 2131297969;

  @IdRes
  public static final int notification_background = 2131297980;

  @IdRes
  public static final int notification_main_column = 2131297981;

  @IdRes
  public static final int notification_main_column_container = 2131297982;

  @IdRes
  public static final int num = 2131297986;

  @IdRes
  public static final int oauth_back = 2131297987;

  @IdRes
  public static final int oauth_back_ctc = 2131297988;

  @IdRes
  public static final int oauth_content = 2131297989;

  @IdRes
  public static final int oauth_content_ctc = 2131297990;

  @IdRes
  public static final int oauth_loading_dialog_img = 2131297991;

  @IdRes
  public static final int oauth_loading_dialog_txt = 2131297992;

  @IdRes
  public static final int oauth_login = 2131297993;

  @IdRes
  public static final int oauth_login_ctc = 2131297994;

  @IdRes
  public static final int oauth_logo = 2131297995;

  @IdRes
  public static final int oauth_logo_ctc = 2131297996;

  @IdRes
  public static final int oauth_mobile_et = 2131297997;

  @IdRes
  public static final int oauth_mobile_et_ctc = 2131297998;

  @IdRes
  public static final int oauth_title = 2131297999;

  @IdRes
  public static final int oauth_title_ctc = 2131298000;

  @IdRes
  public static final int off = 2131298001;

  @IdRes
  public static final int on = 2131298002;

  /**
   * onAttachStateChangeListener, onDateChanged and textWatcher look like listener names but are
   * plain int ids (2131298003, 2131298004 and 2131298411). Reading them yields a number, never a
   * listener object.
   */
  @IdRes
  public static final int onAttachStateChangeListener = 2131298003;

  @IdRes
  public static final int onDateChanged = 2131298004;

  @IdRes
  public static final int original = 2131298011;

  @IdRes
  public static final int originalLayout = 2131298012;

  @IdRes
  public static final int other_login = 2131298013;

  @IdRes
  public static final int other_login_ctc = 2131298014;

  @IdRes
  public static final int outline = 2131298017;

  @IdRes
  public static final int outward = 2131298018;

  @IdRes
  public static final int overshoot = 2131298019;

  @IdRes
  public static final int packed = 2131298020;

  @IdRes
  public static final int pageLoadingError = 2131298021;

  @IdRes
  public static final int pager = 2131298023;

  @IdRes
  public static final int parallax = 2131298025;

  @IdRes
  public static final int parent = 2131298026;

  @IdRes
  public static final int parentPanel = 2131298027;

  @IdRes
  public static final int parentRelative = 2131298028;

  @IdRes
  public static final int parent_matrix = 2131298029;

  @IdRes
  public static final int passCheckBox = 2131298032;

  @IdRes
  public static final int password_toggle = 2131298033;

  @IdRes
  public static final int path = 2131298034;

  @IdRes
  public static final int pathRelative = 2131298035;

  @IdRes
  public static final int pay_header_view = 2131298036;

  @IdRes
  public static final int pb_webpage_progressbar = 2131298040;

  @IdRes
  public static final int percent = 2131298042;

  @IdRes
  public static final int permissionIcon = 2131298043;

  @IdRes
  public static final int permissionText = 2131298044;

  @IdRes
  public static final int permissionsLayout = 2131298045;

  @IdRes
  public static final int pin = 2131298046;

  @IdRes
  public static final int pk_breath_img = 2131298047;

  @IdRes
  public static final int pk_group_left = 2131298048;

  @IdRes
  public static final int pk_group_right = 2131298049;

  @IdRes
  public static final int pk_item_header = 2131298050;

  @IdRes
  public static final int pk_progress_anim = 2131298051;

  @IdRes
  public static final int pk_progress_bar_view = 2131298052;

  @IdRes
  public static final int placeHolderName = 2131298053;

  @IdRes
  public static final int placeHolderRoleBase = 2131298054;

  @IdRes
  public static final int popLayoutId = 2131298067;

  @IdRes
  public static final int position = 2131298068;

  @IdRes
  public static final int positiveBtn = 2131298069;

  @IdRes
  public static final int positiveLayout = 2131298070;

  @IdRes
  public static final int postLayout = 2131298071;

  @IdRes
  public static final int pressed = 2131298073;

  /**
   * progress (2131298077), progressBar (2131298078), progress_bar (2131298079),
   * progress_progressbar (2131298090) and progressbar (2131298095) differ only in case,
   * underscores or repetition. Beside them stand pb_webpage_progressbar and web_progressbar. Any
   * swap among them compiles and fails only at run time.
   */
  @IdRes
  public static final int progress = 2131298077;

  @IdRes
  public static final int progressBar = 2131298078;

  @IdRes
  public static final int progress_bar = 2131298079;

  @IdRes
  public static final int progress_bg = 2131298083;

  @IdRes
  public static final int progress_circular = 2131298084;

  @IdRes
  public static final int progress_cl = 2131298085;

  @IdRes
  public static final int progress_cur_tv = 2131298086;

  @IdRes
  public static final int progress_dur_tv = 2131298087;

  @IdRes
  public static final int progress_horizontal = 2131298088;

  @IdRes
  public static final int progress_iv = 2131298089;

  @IdRes
  public static final int progress_progressbar = 2131298090;

  @IdRes
  public static final int progress_view = 2131298094;

  @IdRes
  public static final int progressbar = 2131298095;

  @IdRes
  public static final int protocol = 2131298096;

  @IdRes
  public static final int protocol_ctc = 2131298097;

  @IdRes
  public static final int pushPrograssBar = 2131298099;

  @IdRes
  public static final int pv_liveState_loading = 2131298100;

  @IdRes
  public static final int pv_setting_loading = 2131298101;

  @IdRes
  public static final int qrcode_dialog_close = 2131298112;

  @IdRes
  public static final int qrcode_dialog_fl = 2131298113;

  @IdRes
  public static final int qrcode_dialog_iv = 2131298114;

  @IdRes
  public static final int radio = 2131298116;

  @IdRes
  public static final int radioGroup = 2131298117;

  @IdRes
  public static final int ranking_text = 2131298120;

  /**
   * The ratio fields hold 2131298122 to 2131298125 in the order 16_9, 3_4, 4_3, 9_16. That is text
   * order, not the order of the ratios' sizes. Mapping a chosen aspect to its view has to be
   * written out per name.
   */
  @IdRes
  public static final int ratio_16_9 = 2131298122;

  @IdRes
  public static final int ratio_3_4 = 2131298123;

  @IdRes
  public static final int ratio_4_3 = 2131298124;

  @IdRes
  public static final int ratio_9_16 = 2131298125;

  @IdRes
  public static final int rb_select = 2131298126;

  @IdRes
  public static final int rbtn_magicCoinRank_class = 2131298127;

  @IdRes
  public static final int rbtn_magicCoinRank_subclass = 2131298128;

  @IdRes
  public static final int rc_audio_state_text = 2131298129;

  @IdRes
  public static final int reTryText = 2131298130;

  @IdRes
  public static final int rectangle = 2131298133;

  @IdRes
  public static final int rectangles = 2131298134;

  /**
   * recyclerView (2131298135) and recyclerview (2131298137) differ only in the case of one letter,
   * and recyclerViewPop (2131298136) sits between them. Each of the three is its own id, so the
   * exact casing used in a lookup decides which view, if any, is found.
   */
  @IdRes
  public static final int recyclerView = 2131298135;

  @IdRes
  public static final int recyclerViewPop = 2131298136;

  @IdRes
  public static final int recyclerview = 2131298137;

  @IdRes
  public static final int red = 2131298138;

  @IdRes
  public static final int red_img = 2131298139;

  @IdRes
  public static final int red_percentage_text = 2131298140;

  @IdRes
  public static final int refresh_container = 2131298141;

  @IdRes
  public static final int replay_bottom_control_view = 2131298151;

  @IdRes
  public static final int replay_center_control_bg = 2131298152;

  @IdRes
  public static final int replay_center_control_view = 2131298153;

  @IdRes
  public static final int resetHeaderView = 2131298154;

  @IdRes
  public static final int returnId = 2131298156;

  @IdRes
  public static final int reverseSawtooth = 2131298158;

  @IdRes
  public static final int rg_magicCoinRank_group = 2131298159;

  @IdRes
  public static final int right = 2131298160;

  @IdRes
  public static final int rightToLeft = 2131298161;

  @IdRes
  public static final int rightView = 2131298162;

  @IdRes
  public static final int right_icon = 2131298163;

  @IdRes
  public static final int right_side = 2131298164;

  @IdRes
  public static final int rlRichpushTitleBar = 2131298166;

  @IdRes
  public static final int rl_classRoom_topNav = 2131298171;

  @IdRes
  public static final int rl_liveSetting_header = 2131298174;

  @IdRes
  public static final int rl_root = 2131298176;

  @IdRes
  public static final int rl_videoPlayer_controller = 2131298178;

  @IdRes
  public static final int rl_videoPlayer_controller_bottom = 2131298179;

  @IdRes
  public static final int rl_videoPlayer_playerContainer = 2131298180;

  @IdRes
  public static final int rl_web_root = 2131298181;

  @IdRes
  public static final int rl_webpage_header = 2131298182;

  @IdRes
  public static final int roleConfirm = 2131298183;

  @IdRes
  public static final int roleRecycleView = 2131298184;

  @IdRes
  public static final int root = 2131298185;

  @IdRes
  public static final int root_container = 2131298187;

  @IdRes
  public static final int round = 2131298188;

  @IdRes
  public static final int rounded = 2131298189;

  @IdRes
  public static final int row_index_key = 2131298190;

  @IdRes
  public static final int rv_classroom_studentStage = 2131298195;

  @IdRes
  public static final int rv_content = 2131298196;

  @IdRes
  public static final int rv_courses = 2131298197;

  @IdRes
  public static final int rv_directory = 2131298199;

  @IdRes
  public static final int rv_liveSetting_settings = 2131298204;

  @IdRes
  public static final int rv_magicCoinRank_list = 2131298205;

  @IdRes
  public static final int rv_pay_channel = 2131298207;

  @IdRes
  public static final int saveCheckBox = 2131298213;

  @IdRes
  public static final int save_non_transition_alpha = 2131298214;

  @IdRes
  public static final int save_overlay_view = 2131298215;

  @IdRes
  public static final int sawtooth = 2131298216;

  @IdRes
  public static final int sc_msgSettingItem_switch = 2131298217;

  @IdRes
  public static final int scale = 2131298219;

  @IdRes
  public static final int screen = 2131298222;

  @IdRes
  public static final int scrollIndicatorDown = 2131298224;

  @IdRes
  public static final int scrollIndicatorUp = 2131298225;

  @IdRes
  public static final int scrollView = 2131298226;

  @IdRes
  public static final int scrollable = 2131298227;

  @IdRes
  public static final int search_badge = 2131298229;

  @IdRes
  public static final int search_bar = 2131298230;

  @IdRes
  public static final int search_bar_text_view = 2131298231;

  @IdRes
  public static final int search_button = 2131298232;

  @IdRes
  public static final int search_close_btn = 2131298233;

  @IdRes
  public static final int search_edit_frame = 2131298234;

  @IdRes
  public static final int search_go_btn = 2131298235;

  @IdRes
  public static final int search_mag_icon = 2131298236;

  @IdRes
  public static final int search_plate = 2131298237;

  @IdRes
  public static final int search_src_text = 2131298238;

  @IdRes
  public static final int search_view_background = 2131298239;

  @IdRes
  public static final int search_view_clear_button = 2131298240;

  @IdRes
  public static final int search_view_content_container = 2131298241;

  @IdRes
  public static final int search_view_divider = 2131298242;

  @IdRes
  public static final int search_view_dummy_toolbar = 2131298243;

  @IdRes
  public static final int search_view_edit_text = 2131298244;

  @IdRes
  public static final int search_view_header_container = 2131298245;

  @IdRes
  public static final int search_view_root = 2131298246;

  @IdRes
  public static final int search_view_scrim = 2131298247;

  @IdRes
  public static final int search_view_search_prefix = 2131298248;

  @IdRes
  public static final int search_view_status_bar_spacer = 2131298249;

  @IdRes
  public static final int search_view_toolbar = 2131298250;

  @IdRes
  public static final int search_view_toolbar_container = 2131298251;

  @IdRes
  public static final int search_voice_btn = 2131298252;

  @IdRes
  public static final int seatConfirm = 2131298253;

  @IdRes
  public static final int select_dialog_listview = 2131298258;

  @IdRes
  public static final int select_item_label = 2131298259;

  @IdRes
  public static final int select_recycler_view = 2131298260;

  @IdRes
  public static final int selected = 2131298261;

  @IdRes
  public static final int selected_album = 2131298262;

  @IdRes
  public static final int selection_type = 2131298263;

  @IdRes
  public static final int selfView = 2131298264;

  @IdRes
  public static final int service_and_privacy = 2131298266;

  @IdRes
  public static final int service_and_privacy_ctc = 2131298267;

  @IdRes
  public static final int sharedValueSet = 2131298278;

  @IdRes
  public static final int sharedValueUnset = 2131298279;

  @IdRes
  public static final int shortcut = 2131298280;

  @IdRes
  public static final int showCustom = 2131298281;

  @IdRes
  public static final int showHome = 2131298282;

  @IdRes
  public static final int showTitle = 2131298283;

  @IdRes
  public static final int show_always = 2131298284;

  @IdRes
  public static final int show_on_touch = 2131298285;

  @IdRes
  public static final int sin = 2131298287;

  @IdRes
  public static final int size = 2131298289;

  @IdRes
  public static final int skipped = 2131298291;

  @IdRes
  public static final int slide = 2131298293;

  @IdRes
  public static final int snackbar_action = 2131298294;

  @IdRes
  public static final int snackbar_text = 2131298295;

  @IdRes
  public static final int south = 2131298299;

  @IdRes
  public static final int spacer = 2131298300;

  @IdRes
  public static final int special_effects_controller_view_tag = 2131298303;

  @IdRes
  public static final int spline = 2131298324;

  @IdRes
  public static final int split_action_bar = 2131298325;

  @IdRes
  public static final int spread = 2131298326;

  @IdRes
  public static final int spread_inside = 2131298327;

  @IdRes
  public static final int spring = 2131298328;

  @IdRes
  public static final int square = 2131298329;

  @IdRes
  public static final int src_atop = 2131298330;

  @IdRes
  public static final int src_in = 2131298331;

  @IdRes
  public static final int src_over = 2131298332;

  @IdRes
  public static final int srf_refresh = 2131298333;

  @IdRes
  public static final int srl_tag = 2131298340;

  @IdRes
  public static final int standard = 2131298341;

  @IdRes
  public static final int start = 2131298355;

  @IdRes
  public static final int startHorizontal = 2131298356;

  @IdRes
  public static final int startToEnd = 2131298357;

  @IdRes
  public static final int startVertical = 2131298358;

  @IdRes
  public static final int staticLayout = 2131298359;

  @IdRes
  public static final int staticPostLayout = 2131298360;

  @IdRes
  public static final int status_bar_latest_event_content = 2131298361;

  @IdRes
  public static final int status_bg = 2131298362;

  @IdRes
  public static final int stop = 2131298363;

  @IdRes
  public static final int stretch = 2131298364;

  @IdRes
  public static final int student_img = 2131298365;

  @IdRes
  public static final int student_img_fl = 2131298366;

  @IdRes
  public static final int study_fit_view = 2131298367;

  @IdRes
  public static final int submenuarrow = 2131298371;

  @IdRes
  public static final int submit_area = 2131298372;

  @IdRes
  public static final int sv_live_stage_screen = 2131298378;

  @IdRes
  public static final int sv_pk_student_canvas = 2131298379;

  @IdRes
  public static final int swipeToLoadLayout = 2131298380;

  @IdRes
  public static final int swipe_load_more_footer = 2131298381;

  @IdRes
  public static final int swipe_refresh_header = 2131298382;

  @IdRes
  public static final int swipe_target = 2131298383;

  @IdRes
  public static final int tabMode = 2131298384;

  @IdRes
  public static final int tag_accessibility_actions = 2131298385;

  @IdRes
  public static final int tag_accessibility_clickable_spans = 2131298386;

  @IdRes
  public static final int tag_accessibility_heading = 2131298387;

  @IdRes
  public static final int tag_accessibility_pane_title = 2131298388;

  @IdRes
  public static final int tag_on_apply_window_listener = 2131298390;

  @IdRes
  public static final int tag_on_receive_content_listener = 2131298391;

  @IdRes
  public static final int tag_on_receive_content_mime_types = 2131298392;

  @IdRes
  public static final int tag_screen_reader_focusable = 2131298393;

  @IdRes
  public static final int tag_state_description = 2131298394;

  @IdRes
  public static final int tag_transition_group = 2131298395;

  @IdRes
  public static final int tag_unhandled_key_event_manager = 2131298396;

  @IdRes
  public static final int tag_unhandled_key_listeners = 2131298397;

  @IdRes
  public static final int tag_window_insets_animation_callback = 2131298398;

  /**
   * text (2131298404) and text2 (2131298405) are adjacent, while text_content, text_title and
   * textinput_counter lie further on. Similar prefixes here do not mark a group in any way code
   * can rely on; only the exact constant identifies the view.
   */
  @IdRes
  public static final int text = 2131298404;

  @IdRes
  public static final int text2 = 2131298405;

  @IdRes
  public static final int textSpacerNoButtons = 2131298407;

  @IdRes
  public static final int textSpacerNoTitle = 2131298408;

  @IdRes
  public static final int textWatcher = 2131298411;

  @IdRes
  public static final int text_content = 2131298412;

  @IdRes
  public static final int text_input_end_icon = 2131298413;

  @IdRes
  public static final int text_input_error_icon = 2131298414;

  @IdRes
  public static final int text_input_start_icon = 2131298415;

  @IdRes
  public static final int text_title = 2131298422;

  @IdRes
  public static final int textinput_counter = 2131298423;

  @IdRes
  public static final int textinput_error = 2131298424;

  @IdRes
  public static final int textinput_helper_text = 2131298425;

  @IdRes
  public static final int textinput_placeholder = 2131298426;

  @IdRes
  public static final int textinput_prefix_text = 2131298427;

  @IdRes
  public static final int textinput_suffix_text = 2131298428;

  @IdRes
  public static final int texture_videoSpeech_canvas = 2131298429;

  @IdRes
  public static final int thread_member_remove = 2131298430;

  @IdRes
  public static final int thread_more_destroy = 2131298431;

  @IdRes
  public static final int thread_more_edit = 2131298432;

  @IdRes
  public static final int thread_more_leave = 2131298433;

  @IdRes
  public static final int thread_more_member = 2131298434;

  @IdRes
  public static final int throwUi = 2131298435;

  @IdRes
  public static final int throw_screen_close = 2131298436;

  @IdRes
  public static final int throw_screen_divider = 2131298437;

  @IdRes
  public static final int throw_screen_help = 2131298438;

  @IdRes
  public static final int throw_screen_list = 2131298439;

  @IdRes
  public static final int throw_screen_loading = 2131298440;

  @IdRes
  public static final int throw_screen_loading_img = 2131298441;

  @IdRes
  public static final int throw_screen_switch_state = 2131298442;

  @IdRes
  public static final int throw_screen_view_back = 2131298443;

  @IdRes
  public static final int throw_screen_view_choose = 2131298444;

  @IdRes
  public static final int throw_screen_view_exit = 2131298445;

  @IdRes
  public static final int throw_screen_view_tv = 2131298446;

  @IdRes
  public static final int time = 2131298447;

  @IdRes
  public static final int timestamp = 2131298448;

  /**
   * Titles have many separate ids: title (2131298449), tvTitle (2131298568), tv_title
   * (2131298811), text_title (2131298422), header_title, top_view_title, dialog_tv_title and
   * mTitleView. Setting text through the wrong one leaves the intended view unchanged, or fails on
   * a null result.
   */
  @IdRes
  public static final int title = 2131298449;

  @IdRes
  public static final int titleDividerNoCustom = 2131298450;

  @IdRes
  public static final int title_bar_layout = 2131298451;

  @IdRes
  public static final int title_template = 2131298453;

  @IdRes
  public static final int toolbar = 2131298456;

  @IdRes
  public static final int top = 2131298457;

  @IdRes
  public static final int topLayout = 2131298458;

  @IdRes
  public static final int topPanel = 2131298459;

  @IdRes
  public static final int top_left_view = 2131298461;

  @IdRes
  public static final int top_right_view = 2131298465;

  @IdRes
  public static final int top_tips_text = 2131298467;

  @IdRes
  public static final int top_toolbar = 2131298469;

  @IdRes
  public static final int top_view_back = 2131298470;

  @IdRes
  public static final int top_view_back_img = 2131298471;

  @IdRes
  public static final int top_view_right = 2131298475;

  @IdRes
  public static final int top_view_title = 2131298476;

  @IdRes
  public static final int touch_outside = 2131298479;

  @IdRes
  public static final int transition_current_scene = 2131298502;

  @IdRes
  public static final int transition_layout_save = 2131298503;

  @IdRes
  public static final int transition_position = 2131298504;

  @IdRes
  public static final int transition_scene_layoutid_cache = 2131298505;

  @IdRes
  public static final int transition_transform = 2131298506;

  @IdRes
  public static final int triangle = 2131298507;

  @IdRes
  public static final int tv1 = 2131298508;

  @IdRes
  public static final int tv2 = 2131298509;

  @IdRes
  public static final int tvAnswerItem = 2131298510;

  @IdRes
  public static final int tvBackGround = 2131298511;

  @IdRes
  public static final int tvClass = 2131298513;

  @IdRes
  public static final int tvCoin = 2131298515;

  @IdRes
  public static final int tvCompleteAction = 2131298518;

  @IdRes
  public static final int tvContent = 2131298519;

  @IdRes
  public static final int tvDigitalName = 2131298524;

  @IdRes
  public static final int tvForgetPassword = 2131298526;

  @IdRes
  public static final int tvLeft = 2131298528;

  @IdRes
  public static final int tvLevel = 2131298529;

  @IdRes
  public static final int tvLevelName = 2131298530;

  @IdRes
  public static final int tvLoadMore = 2131298531;

  @IdRes
  public static final int tvLoadTip = 2131298532;

  @IdRes
  public static final int tvLoading = 2131298533;

  @IdRes
  public static final int tvLoginModeSwitching = 2131298534;

  @IdRes
  public static final int tvMessage = 2131298535;

  @IdRes
  public static final int tvMyPronunciation = 2131298537;

  @IdRes
  public static final int tvMyPronunciationLabel = 2131298538;

  @IdRes
  public static final int tvName = 2131298539;

  @IdRes
  public static final int tvNextAction = 2131298540;

  @IdRes
  public static final int tvNumber = 2131298543;

  @IdRes
  public static final int tvPlus = 2131298545;

  @IdRes
  public static final int tvRandomChoose = 2131298548;

  @IdRes
  public static final int tvRandomTip = 2131298549;

  @IdRes
  public static final int tvRefresh = 2131298550;

  @IdRes
  public static final int tvRemainingTime = 2131298551;

  @IdRes
  public static final int tvRetryRecord = 2131298553;

  @IdRes
  public static final int tvRichpushTitle = 2131298554;

  @IdRes
  public static final int tvRoleName = 2131298555;

  @IdRes
  public static final int tvSavePassword = 2131298556;

  @IdRes
  public static final int tvSelfName = 2131298557;

  @IdRes
  public static final int tvSimpleCode = 2131298558;

  @IdRes
  public static final int tvStatus = 2131298559;

  @IdRes
  public static final int tvSubtitle = 2131298560;

  @IdRes
  public static final int tvTextView = 2131298563;

  @IdRes
  public static final int tvTimeDown = 2131298565;

  @IdRes
  public static final int tvTimeFormat = 2131298566;

  @IdRes
  public static final int tvTip = 2131298567;

  @IdRes
  public static final int tvTitle = 2131298568;

  @IdRes
  public static final int tvTitleContent = 2131298569;

  @IdRes
  public static final int tvToMain = 2131298570;

  @IdRes
  public static final int tvToast = 2131298571;

  @IdRes
  public static final int tvToastMessage = 2131298572;

  @IdRes
  public static final int tvTopicContent = 2131298573;

  @IdRes
  public static final int tvTopicContentPic = 2131298574;

  @IdRes
  public static final int tvVideoConnect = 2131298575;

  @IdRes
  public static final int tvVideoConnectMath = 2131298576;

  @IdRes
  public static final int tvVoiceCode = 2131298577;

  @IdRes
  public static final int tv_ack = 2131298579;

  @IdRes
  public static final int tv_agree = 2131298581;

  @IdRes
  public static final int tv_agreement = 2131298582;

  @IdRes
  public static final int tv_album_name = 2131298583;

  @IdRes
  public static final int tv_all_privacy = 2131298584;

  @IdRes
  public static final int tv_auth_tips = 2131298585;

  @IdRes
  public static final int tv_buy_tips = 2131298591;

  @IdRes
  public static final int tv_cancel = 2131298601;

  @IdRes
  public static final int tv_center_title = 2131298604;

  @IdRes
  public static final int tv_chatcontent = 2131298605;

  @IdRes
  public static final int tv_chatcontent_like = 2131298606;

  @IdRes
  public static final int tv_chatcontent_quote = 2131298607;

  @IdRes
  public static final int tv_chatcontent_wall_like = 2131298608;

  @IdRes
  public static final int tv_classroom_monitor = 2131298609;

  @IdRes
  public static final int tv_confirm = 2131298613;

  @IdRes
  public static final int tv_content = 2131298614;

  @IdRes
  public static final int tv_content_des = 2131298615;

  @IdRes
  public static final int tv_course_load_error_retryBtn = 2131298619;

  @IdRes
  public static final int tv_course_load_error_tip = 2131298620;

  @IdRes
  public static final int tv_crop_cancel = 2131298622;

  @IdRes
  public static final int tv_crop_confirm = 2131298623;

  @IdRes
  public static final int tv_delivered = 2131298630;

  @IdRes
  public static final int tv_disagree = 2131298636;

  @IdRes
  public static final int tv_empty_name = 2131298638;

  @IdRes
  public static final int tv_error_info = 2131298663;

  @IdRes
  public static final int tv_file_name = 2131298676;

  @IdRes
  public static final int tv_file_size = 2131298677;

  @IdRes
  public static final int tv_file_state = 2131298678;

  @IdRes
  public static final int tv_growth_value = 2131298683;

  @IdRes
  public static final int tv_identify_get = 2131298687;

  @IdRes
  public static final int tv_index_left = 2131298688;

  @IdRes
  public static final int tv_item_pay_name = 2131298689;

  @IdRes
  public static final int tv_left = 2131298693;

  @IdRes
  public static final int tv_left_title = 2131298697;

  @IdRes
  public static final int tv_length = 2131298698;

  @IdRes
  public static final int tv_liveSetting_introduce = 2131298700;

  @IdRes
  public static final int tv_liveSetting_title = 2131298701;

  @IdRes
  public static final int tv_liveTopNav_title = 2131298702;

  @IdRes
  public static final int tv_live_bottomController_definition = 2131298703;

  @IdRes
  public static final int tv_live_bottomController_line = 2131298704;

  @IdRes
  public static final int tv_live_rtcConnect_delay = 2131298705;

  @IdRes
  public static final int tv_live_rtcConnect_downLoseRate = 2131298706;

  @IdRes
  public static final int tv_live_rtcConnect_quality = 2131298707;

  @IdRes
  public static final int tv_live_stage_offline_text = 2131298708;

  @IdRes
  public static final int tv_live_stage_studentName = 2131298709;

  @IdRes
  public static final int tv_login_common = 2131298710;

  @IdRes
  public static final int tv_login_other_mobile = 2131298711;

  @IdRes
  public static final int tv_login_tip = 2131298712;

  @IdRes
  public static final int tv_login_title = 2131298713;

  @IdRes
  public static final int tv_look_status = 2131298716;

  @IdRes
  public static final int tv_magicCoinRank_myself_name = 2131298717;

  @IdRes
  public static final int tv_magicCoinRank_myself_rank = 2131298718;

  @IdRes
  public static final int tv_magicCoinRank_myself_value = 2131298719;

  @IdRes
  public static final int tv_magicCoin_exchangeText = 2131298720;

  @IdRes
  public static final int tv_magicCoin_obtainInLesson = 2131298721;

  @IdRes
  public static final int tv_magicCoin_total = 2131298722;

  @IdRes
  public static final int tv_msg = 2131298723;

  @IdRes
  public static final int tv_msgSettingItem_name = 2131298724;

  /**
   * tv_name (2131298735), tvName (2131298539), item_tv_name, album_name and mTvTitleName each name
   * a text view differently. Code must pick the constant that matches the view being changed; the
   * values give no hint of which belongs together.
   */
  @IdRes
  public static final int tv_name = 2131298735;

  @IdRes
  public static final int tv_no = 2131298739;

  @IdRes
  public static final int tv_num_type = 2131298743;

  @IdRes
  public static final int tv_ok = 2131298745;

  @IdRes
  public static final int tv_pay_btn = 2131298746;

  @IdRes
  public static final int tv_pay_price = 2131298747;

  @IdRes
  public static final int tv_pay_result = 2131298748;

  @IdRes
  public static final int tv_pay_result_btn = 2131298749;

  @IdRes
  public static final int tv_pay_result_des = 2131298750;

  @IdRes
  public static final int tv_permissionx_content = 2131298752;

  @IdRes
  public static final int tv_permissionx_negative = 2131298753;

  @IdRes
  public static final int tv_permissionx_positive = 2131298754;

  @IdRes
  public static final int tv_permissionx_txt = 2131298755;

  @IdRes
  public static final int tv_pk_offline_text = 2131298756;

  @IdRes
  public static final int tv_pk_student_name = 2131298757;

  @IdRes
  public static final int tv_pop_func = 2131298761;

  @IdRes
  public static final int tv_price_origin = 2131298763;

  @IdRes
  public static final int tv_price_real = 2131298764;

  @IdRes
  public static final int tv_raiseHand_text = 2131298769;

  @IdRes
  public static final int tv_rankItem_coinValue = 2131298770;

  @IdRes
  public static final int tv_rankItem_name = 2131298771;

  @IdRes
  public static final int tv_rankItem_rank = 2131298772;

  @IdRes
  public static final int tv_resume = 2131298775;

  @IdRes
  public static final int tv_right_title = 2131298779;

  @IdRes
  public static final int tv_setting_loadingText = 2131298782;

  @IdRes
  public static final int tv_time = 2131298807;

  @IdRes
  public static final int tv_timer = 2131298809;

  @IdRes
  public static final int tv_tip = 2131298810;

  @IdRes
  public static final int tv_title = 2131298811;

  @IdRes
  public static final int tv_userid = 2131298821;

  @IdRes
  public static final int tv_videoSpeech_studentName = 2131298822;

  @IdRes
  public static final int tv_voice_code = 2131298823;

  @IdRes
  public static final int tv_voice_code_left = 2131298824;

  @IdRes
  public static final int tv_voice_txt_quote = 2131298825;

  @IdRes
  public static final int tv_voice_txt_quote_space = 2131298826;

  @IdRes
  public static final int tv_webpage_title = 2131298827;

  @IdRes
  public static final int uikit_contact_header_group = 2131298830;

  @IdRes
  public static final int unchecked = 2131298831;

  @IdRes
  public static final int uniform = 2131298832;

  @IdRes
  public static final int unlabeled = 2131298833;

  @IdRes
  public static final int up = 2131298834;

  @IdRes
  public static final int up_page = 2131298835;

  @IdRes
  public static final int useLogo = 2131298840;

  /**
   * The user_item fields form four sets (edit, image, select and show), each with a click_layout,
   * a divider and a key field, plus a value or image field. They span 2131298842 to 2131298858.
   * Matching words such as user_item_edit_key and user_item_show_key still name different ids.
   */
  @IdRes
  public static final int user_header = 2131298841;

  @IdRes
  public static final int user_item_edit_click_layout = 2131298842;

  @IdRes
  public static final int user_item_edit_divider = 2131298843;

  @IdRes
  public static final int user_item_edit_key = 2131298844;

  @IdRes
  public static final int user_item_edit_value = 2131298845;

  @IdRes
  public static final int user_item_image_click_layout = 2131298846;

  @IdRes
  public static final int user_item_image_divider = 2131298847;

  @IdRes
  public static final int user_item_image_image = 2131298848;

  @IdRes
  public static final int user_item_image_key = 2131298849;

  @IdRes
  public static final int user_item_select_arrow = 2131298850;

  @IdRes
  public static final int user_item_select_click_layout = 2131298851;

  @IdRes
  public static final int user_item_select_divider = 2131298852;

  @IdRes
  public static final int user_item_select_key = 2131298853;

  @IdRes
  public static final int user_item_select_value = 2131298854;

  @IdRes
  public static final int user_item_show_click_layout = 2131298855;

  @IdRes
  public static final int user_item_show_divider = 2131298856;

  @IdRes
  public static final int user_item_show_key = 2131298857;

  @IdRes
  public static final int user_item_show_value = 2131298858;

  @IdRes
  public static final int user_recycler_view = 2131298859;

  @IdRes
  public static final int user_save = 2131298860;

  @IdRes
  public static final int utvBottomIconView = 2131298861;

  @IdRes
  public static final int utvLeftIconView = 2131298862;

  @IdRes
  public static final int utvRightIconView = 2131298863;

  @IdRes
  public static final int utvTopIconView = 2131298864;

  @IdRes
  public static final int v_bottom_divider = 2131298866;

  @IdRes
  public static final int v_classroom_player = 2131298867;

  @IdRes
  public static final int v_classroom_raiseHand = 2131298868;

  @IdRes
  public static final int v_line_one = 2131298873;

  @IdRes
  public static final int v_line_two = 2131298874;

  @IdRes
  public static final int v_live_stage_offline_group = 2131298875;

  @IdRes
  public static final int v_live_stage_offline_mask = 2131298876;

  @IdRes
  public static final int v_live_stage_volume = 2131298877;

  @IdRes
  public static final int v_magicCoinRank_loading = 2131298878;

  @IdRes
  public static final int v_magicCoin_divideLine = 2131298879;

  @IdRes
  public static final int v_magicCoin_loading = 2131298880;

  @IdRes
  public static final int v_pk_offline_group = 2131298885;

  @IdRes
  public static final int v_pk_offline_mask = 2131298886;

  @IdRes
  public static final int v_pk_student_volume_indicator = 2131298887;

  @IdRes
  public static final int v_top_divider = 2131298890;

  @IdRes
  public static final int v_videoPlayer_lightAndVoice_controller = 2131298891;

  @IdRes
  public static final int v_videoPlayer_watermark = 2131298892;

  @IdRes
  public static final int v_videoSpeech_bottom = 2131298893;

  @IdRes
  public static final int v_videoWeb_bottomView = 2131298894;

  @IdRes
  public static final int vertical = 2131298895;

  @IdRes
  public static final int vertical_only = 2131298896;

  @IdRes
  public static final int videoUi = 2131298898;

  @IdRes
  public static final int videoView = 2131298899;

  @IdRes
  public static final int video_duration = 2131298900;

  @IdRes
  public static final int video_play_button = 2131298902;

  @IdRes
  public static final int view_divider = 2131298914;

  @IdRes
  public static final int view_line = 2131298931;

  @IdRes
  public static final int view_magicCoin_total_bg = 2131298933;

  @IdRes
  public static final int view_offset_helper = 2131298935;

  @IdRes
  public static final int view_top_placeholder = 2131298941;

  @IdRes
  public static final int view_transition = 2131298942;

  /**
   * view_tree_lifecycle_owner, view_tree_on_back_pressed_dispatcher_owner,
   * view_tree_saved_state_registry_owner and view_tree_view_model_store_owner hold 2131298943 to
   * 2131298946. They are plain ints like every other field here. Their names carry no behaviour;
   * only the value is compared by whatever reads them.
   */
  @IdRes
  public static final int view_tree_lifecycle_owner = 2131298943;

  @IdRes
  public static final int view_tree_on_back_pressed_dispatcher_owner = 2131298944;

  @IdRes
  public static final int view_tree_saved_state_registry_owner = 2131298945;

  @IdRes
  public static final int view_tree_view_model_store_owner = 2131298946;

  @IdRes
  public static final int view_webpage_headline = 2131298947;

  @IdRes
  public static final int visible = 2131298948;

  @IdRes
  public static final int visible_removing_fragment_view_tag = 2131298949;

  @IdRes
  public static final int web_land_back = 2131298953;

  @IdRes
  public static final int web_progressbar = 2131298954;

  @IdRes
  public static final int web_view = 2131298955;

  @IdRes
  public static final int west = 2131298956;

  @IdRes
  public static final int whole_screen = 2131298957;

  @IdRes
  public static final int withText = 2131298958;

  @IdRes
  public static final int with_icon = 2131298959;

  @IdRes
  public static final int withinBounds = 2131298960;

  @IdRes
  public static final int wrap = 2131298962;

  @IdRes
  public static final int wrap_content = 2131298963;

  @IdRes
  public static final int wrap_content_constrained = 2131298964;

  @IdRes
  public static final int wvPopwin = 2131298965;

  @IdRes
  public static final int wv_liveOps_content = 2131298966;

  @IdRes
  public static final int wv_shopping_content = 2131298967;

  @IdRes
  public static final int wv_videoWeb_content = 2131298968;

  @IdRes
  public static final int wv_webpage_webview = 2131298969;

  /**
   * x_left (2131298970) and x_right (2131298971) carry the two highest values in the class. Like
   * the rest, they are fixed constants that need no setup before being read.
   */
  @IdRes
  public static final int x_left = 2131298970;

  @IdRes
  public static final int x_right = 2131298971;

  /**
   * The private constructor keeps any other class from creating an R$id object. That leaves static
   * field reads as the only way to use the identifiers, and R$id has no methods that would need an
   * instance.
   */
  private R$id() {}
}
