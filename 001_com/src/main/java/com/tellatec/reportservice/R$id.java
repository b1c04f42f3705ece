/*
 * Holds a fixed table of named int identifiers, each a public static final field, that other code
 * reads by name. The class has no state beyond these constants and no behaviour: no code here
 * reads or changes them, and no instance can be made. Values rise strictly in declaration order,
 * so no two names share a value. Each one is a compile-time constant that the Java compiler copies
 * into every class that references it. All values share the upper 16 bits 0x7f09 and differ only
 * in the low 16 bits, which run from 0x0004 to 0x0a9b with gaps.
 */
package com.tellatec.reportservice;

/**
 * Declared final and given only a private constructor, so it can be neither subclassed nor
 * instantiated, and every access is static, as in R$id.title. The dollar sign is a legal
 * identifier character. However, the class file is named R$id.class, which is the same name the
 * compiler gives a nested class id inside a class R of this package, so the two cannot both exist.
 */
public final class R$id {
  /**
   * This is the lowest value in the table, 0x7f090004. Subtracting the shared base 0x7f090000
   * gives the low offset: BOTTOM_END is offset 4 and BOTTOM_START is offset 5. Each field is a
   * constant variable, so a changed value here reaches a class compiled against the old value only
   * after that class is compiled again. Every value is below 0x80000000, so all are positive ints
   * and order the same whether compared signed or unsigned.
   */
  public static final int BOTTOM_END = 0x7f090004;

  public static final int BOTTOM_START = 0x7f090005;

  /**
   * Offsets jump from 5 to 9 between BOTTOM_START and FixedBehind. Values are therefore not
   * contiguous and cannot be produced by adding a loop index to a base; each one must be
   * referenced by its name.
   */
  public static final int FixedBehind = 0x7f090009;

  public static final int FixedFront = 0x7f09000a;

  public static final int MatchLayout = 0x7f09000d;

  public static final int NO_DEBUG = 0x7f090010;

  public static final int SHOW_ALL = 0x7f090015;

  public static final int SHOW_PATH = 0x7f090016;

  public static final int SHOW_PROGRESS = 0x7f090017;

  /**
   * Scale (0x7f090019) and the later scale (0x7f0907ab) differ only in letter case. Java names are
   * case-sensitive, so these are separate constants with separate values, and a reference whose
   * case is changed binds to the other constant without any compile error.
   */
  public static final int Scale = 0x7f090019;

  public static final int TOP_END = 0x7f09001b;

  public static final int TOP_START = 0x7f09001c;

  public static final int Translate = 0x7f09001f;

  /**
   * Names before this line start with an uppercase letter; from here on they start in lowercase.
   * The values keep rising across the switch: Translate ends the first block at offset 0x1f and
   * above starts this one at 0x2a.
   */
  public static final int above = 0x7f09002a;

  public static final int accelerate = 0x7f09002b;

  public static final int accessibility_action_clickable_span = 0x7f09002c;

  /**
   * The numbered run is ordered by the text of its suffix, not by its number. _0 is 0x7f09002d, _1
   * is 0x7f09002e, and _10 comes next at 0x7f09002f. Computing accessibility_custom_action_n as _0
   * plus n therefore gives the wrong constant for every n from 2 to 31. For example, _0 + 2 is
   * 0x7f09002f, which is _10.
   */
  public static final int accessibility_custom_action_0 = 0x7f09002d;

  public static final int accessibility_custom_action_1 = 0x7f09002e;

  public static final int accessibility_custom_action_10 = 0x7f09002f;

  public static final int accessibility_custom_action_11 = 0x7f090030;

  public static final int accessibility_custom_action_12 = 0x7f090031;

  public static final int accessibility_custom_action_13 = 0x7f090032;

  public static final int accessibility_custom_action_14 = 0x7f090033;

  public static final int accessibility_custom_action_15 = 0x7f090034;

  public static final int accessibility_custom_action_16 = 0x7f090035;

  public static final int accessibility_custom_action_17 = 0x7f090036;

  public static final int accessibility_custom_action_18 = 0x7f090037;

  public static final int accessibility_custom_action_19 = 0x7f090038;

  /**
   * _2 is 12 above _0 (0x7f090039 - 0x7f09002d). That is because _0, _1 and the ten names _10 to
   * _19 take the twelve values before it.
   */
  public static final int accessibility_custom_action_2 = 0x7f090039;

  public static final int accessibility_custom_action_20 = 0x7f09003a;

  public static final int accessibility_custom_action_21 = 0x7f09003b;

  public static final int accessibility_custom_action_22 = 0x7f09003c;

  public static final int accessibility_custom_action_23 = 0x7f09003d;

  public static final int accessibility_custom_action_24 = 0x7f09003e;

  public static final int accessibility_custom_action_25 = 0x7f09003f;

  public static final int accessibility_custom_action_26 = 0x7f090040;

  public static final int accessibility_custom_action_27 = 0x7f090041;

  public static final int accessibility_custom_action_28 = 0x7f090042;

  public static final int accessibility_custom_action_29 = 0x7f090043;

  public static final int accessibility_custom_action_3 = 0x7f090044;

  public static final int accessibility_custom_action_30 = 0x7f090045;

  /**
   * _31, at 0x7f090046, is not the top of the run. _4 through _9 follow it, and _9 at 0x7f09004c
   * closes the 32 consecutive values that start at 0x7f09002d.
   */
  public static final int accessibility_custom_action_31 = 0x7f090046;

  public static final int accessibility_custom_action_4 = 0x7f090047;

  public static final int accessibility_custom_action_5 = 0x7f090048;

  public static final int accessibility_custom_action_6 = 0x7f090049;

  public static final int accessibility_custom_action_7 = 0x7f09004a;

  public static final int accessibility_custom_action_8 = 0x7f09004b;

  public static final int accessibility_custom_action_9 = 0x7f09004c;

  /**
   * The run ends at 0x7f09004c and action0 starts at 0x7f090050, leaving three values in between
   * that no name in this table uses.
   */
  public static final int action0 = 0x7f090050;

  public static final int actionDown = 0x7f090051;

  public static final int actionDownUp = 0x7f090052;

  public static final int actionUp = 0x7f090053;

  /**
   * The action_bar_ names take the seven consecutive values 0x7f090054 to 0x7f09005a. The next
   * action_ name, action_container, jumps to 0x7f090068, fourteen higher. Names that look like
   * neighbours need not have neighbouring values.
   */
  public static final int action_bar = 0x7f090054;

  public static final int action_bar_activity_content = 0x7f090055;

  public static final int action_bar_container = 0x7f090056;

  public static final int action_bar_root = 0x7f090057;

  public static final int action_bar_spinner = 0x7f090058;

  public static final int action_bar_subtitle = 0x7f090059;

  public static final int action_bar_title = 0x7f09005a;

  public static final int action_container = 0x7f090068;

  public static final int action_context_bar = 0x7f090069;

  public static final int action_divider = 0x7f09006a;

  public static final int action_image = 0x7f09006b;

  public static final int action_menu_divider = 0x7f09006c;

  public static final int action_menu_presenter = 0x7f09006d;

  public static final int action_mode_bar = 0x7f09006e;

  public static final int action_mode_bar_stub = 0x7f09006f;

  public static final int action_mode_close_button = 0x7f090070;

  public static final int action_text = 0x7f090071;

  public static final int actions = 0x7f090073;

  public static final int activity_chooser_view_content = 0x7f090074;

  public static final int add = 0x7f090075;

  public static final int alertTitle = 0x7f09008f;

  public static final int aligned = 0x7f090090;

  public static final int allStates = 0x7f090092;

  public static final int always = 0x7f090093;

  public static final int animateToEnd = 0x7f090094;

  public static final int animateToStart = 0x7f090095;

  public static final int antiClockwise = 0x7f090096;

  public static final int anticipate = 0x7f090097;

  public static final int arc = 0x7f0900ac;

  public static final int asConfigured = 0x7f0900ad;

  public static final int async = 0x7f0900ae;

  public static final int auto = 0x7f0900d5;

  public static final int autoComplete = 0x7f0900d6;

  public static final int autoCompleteToEnd = 0x7f0900d7;

  public static final int autoCompleteToStart = 0x7f0900d8;

  public static final int backImg = 0x7f0900dc;

  public static final int barrier = 0x7f0900e3;

  public static final int baseline = 0x7f0900e4;

  public static final int beginning = 0x7f0900e6;

  public static final int bestChoice = 0x7f0900e7;

  public static final int blew = 0x7f0900ea;

  public static final int blocking = 0x7f0900eb;

  public static final int bodyItem = 0x7f0900ef;

  public static final int bottom = 0x7f0900f2;

  public static final int bounce = 0x7f09010c;

  public static final int btn_left = 0x7f09011f;

  public static final int btn_right = 0x7f090127;

  public static final int buttonPanel = 0x7f090131;

  public static final int callMeasure = 0x7f090136;

  public static final int cancel_action = 0x7f090137;

  public static final int cancel_button = 0x7f090138;

  public static final int carryVelocity = 0x7f090166;

  public static final int center = 0x7f090168;

  public static final int centerCrop = 0x7f090169;

  public static final int centerInside = 0x7f09016a;

  public static final int chain = 0x7f09016d;

  public static final int chain2 = 0x7f09016e;

  public static final int checkbox = 0x7f090174;

  public static final int checked = 0x7f090175;

  public static final int chronometer = 0x7f090176;

  public static final int chv_title = 0x7f090178;

  public static final int circle_center = 0x7f09017c;

  public static final int clDigital = 0x7f090181;

  public static final int clDigitalInclude = 0x7f090182;

  public static final int clSelf = 0x7f090185;

  public static final int clSelfInclude = 0x7f090186;

  public static final int classic = 0x7f09019c;

  public static final int clear_text = 0x7f09019d;

  public static final int clockwise = 0x7f0901a0;

  public static final int closest = 0x7f0901a3;

  public static final int collapseActionView = 0x7f0901ab;

  public static final int common_round_btn = 0x7f0901ac;

  public static final int compress = 0x7f0901ad;

  public static final int confirm_button = 0x7f0901ae;

  public static final int constraint = 0x7f0901b0;

  public static final int container = 0x7f0901b1;

  public static final int content = 0x7f0901b2;

  public static final int contentPanel = 0x7f0901b3;

  public static final int content_container = 0x7f0901b4;

  public static final int content_frame = 0x7f0901b5;

  public static final int contiguous = 0x7f0901c5;

  public static final int continuousVelocity = 0x7f0901c6;

  public static final int coordinator = 0x7f0901c7;

  public static final int cos = 0x7f0901c9;

  public static final int counterclockwise = 0x7f0901cd;

  public static final int cradle = 0x7f0901d0;

  public static final int currentState = 0x7f0901eb;

  public static final int custom = 0x7f0901ee;

  public static final int customPanel = 0x7f0901ef;

  public static final int custom_loading_view = 0x7f0901f0;

  public static final int cut = 0x7f0901f3;

  public static final int dataBinding = 0x7f0901f4;

  public static final int date_picker_actions = 0x7f0901f5;

  public static final int decelerate = 0x7f0901f7;

  public static final int decelerateAndComplete = 0x7f0901f8;

  public static final int decor_content_parent = 0x7f0901f9;

  public static final int default_activity_button = 0x7f0901fa;

  public static final int deltaRelative = 0x7f090205;

  public static final int design_bottom_sheet = 0x7f090207;

  public static final int design_menu_item_action_area = 0x7f090208;

  public static final int design_menu_item_action_area_stub = 0x7f090209;

  public static final int design_menu_item_text = 0x7f09020a;

  public static final int design_navigation_view = 0x7f09020b;

  /**
   * Order in this table follows value, not spelling. ixnoria_range_setting_bg, at 0x7f090228, sits
   * between design_navigation_view (0x7f09020b) and dialog_agreement (0x7f09022d). Placing a name
   * by its value keeps the strictly rising order that shows at a glance that no value repeats.
   */
  public static final int ixnoria_range_setting_bg = 0x7f090228;

  public static final int dialog_agreement = 0x7f09022d;

  public static final int dialog_agreement_btn = 0x7f09022e;

  public static final int dialog_agreement_left = 0x7f09022f;

  public static final int dialog_bg = 0x7f090230;

  public static final int dialog_bottom_txt = 0x7f090231;

  public static final int dialog_button = 0x7f090232;

  public static final int dialog_iv_pic = 0x7f090235;

  public static final int dialog_ll = 0x7f090237;

  public static final int dialog_normal_tv_cancel = 0x7f090238;

  public static final int dialog_normal_tv_content = 0x7f090239;

  public static final int dialog_normal_tv_sure = 0x7f09023a;

  public static final int dialog_normal_tv_title = 0x7f09023b;

  public static final int dialog_normal_v_divider = 0x7f09023c;

  public static final int dialog_permission_tv_content = 0x7f09023e;

  public static final int dialog_permission_tv_sure = 0x7f09023f;

  public static final int dialog_permission_tv_title = 0x7f090240;

  public static final int dialog_tv_close = 0x7f090243;

  public static final int digitalView = 0x7f09024b;

  public static final int disableHome = 0x7f09024e;

  public static final int disjoint = 0x7f090253;

  public static final int dragAnticlockwise = 0x7f090257;

  public static final int dragClockwise = 0x7f090258;

  public static final int dragDown = 0x7f090259;

  public static final int dragEnd = 0x7f09025a;

  public static final int dragLeft = 0x7f09025b;

  public static final int dragRight = 0x7f09025c;

  public static final int dragStart = 0x7f09025d;

  public static final int dragUp = 0x7f09025e;

  public static final int dropdown_menu = 0x7f090268;

  public static final int easeIn = 0x7f090269;

  public static final int easeInOut = 0x7f09026a;

  public static final int easeOut = 0x7f09026b;

  public static final int east = 0x7f09027a;

  public static final int edit_query = 0x7f09027d;

  public static final int elastic = 0x7f090289;

  public static final int embed = 0x7f090291;

  public static final int end = 0x7f090296;

  public static final int endToStart = 0x7f090297;

  public static final int end_padder = 0x7f090298;

  public static final int equity_box_main_image = 0x7f09029c;

  public static final int expand_activities_button = 0x7f0902aa;

  public static final int expanded_menu = 0x7f0902ab;

  public static final int fade = 0x7f0902b9;

  public static final int fill = 0x7f0902c0;

  public static final int filled = 0x7f0902c3;

  public static final int fit = 0x7f0902c5;

  public static final int fitCenter = 0x7f0902c6;

  public static final int fitEnd = 0x7f0902c7;

  public static final int fitStart = 0x7f0902c8;

  public static final int fitXY = 0x7f0902ca;

  public static final int fixed = 0x7f0902cc;

  public static final int flip = 0x7f0902f9;

  public static final int floating = 0x7f0902fa;

  public static final int forever = 0x7f090301;

  public static final int fragment_container_view_tag = 0x7f090303;

  public static final int frost = 0x7f09030f;

  public static final int fullscreen_header = 0x7f090310;

  public static final int ghost_view = 0x7f090311;

  public static final int ghost_view_holder = 0x7f090312;

  public static final int glide_custom_view_target_tag = 0x7f090314;

  public static final int gone = 0x7f09031c;

  public static final int group_divider = 0x7f090327;

  public static final int guide_circle = 0x7f09032a;

  public static final int guide_fl = 0x7f09032c;

  public static final int guide_horn = 0x7f09032d;

  public static final int guide_iv_bg = 0x7f09032e;

  public static final int guide_iv_button = 0x7f09032f;

  public static final int guide_iv_gesture = 0x7f090330;

  public static final int guide_iv_right_icon = 0x7f090331;

  public static final int guide_line = 0x7f090332;

  public static final int guide_rl_root = 0x7f090333;

  public static final int guide_text = 0x7f090334;

  public static final int guideline = 0x7f090335;

  public static final int header_title = 0x7f090340;

  public static final int home = 0x7f090352;

  public static final int homeAsUp = 0x7f090353;

  public static final int honorRequest = 0x7f090360;

  public static final int horizontal_only = 0x7f090362;

  public static final int horn_relay = 0x7f090363;

  public static final int icon = 0x7f090365;

  public static final int icon_group = 0x7f090366;

  public static final int ifRoom = 0x7f09036a;

  public static final int ignore = 0x7f09036b;

  public static final int ignoreRequest = 0x7f09036c;

  public static final int image = 0x7f09036d;

  public static final int image_relay = 0x7f090371;

  public static final int immediateStop = 0x7f090378;

  public static final int included = 0x7f09037e;

  public static final int indeterminate = 0x7f09037f;

  public static final int info = 0x7f090380;

  public static final int invisible = 0x7f090390;

  public static final int inward = 0x7f090391;

  public static final int italic = 0x7f090394;

  public static final int item_touch_helper_previous_elevation = 0x7f0903b4;

  public static final int item_tv_divider = 0x7f0903b6;

  public static final int item_tv_img = 0x7f0903b7;

  public static final int item_tv_name = 0x7f0903b8;

  public static final int item_tv_root = 0x7f0903b9;

  public static final int ivArrow = 0x7f0903be;

  public static final int ivDigitalHolder = 0x7f0903ca;

  public static final int ivDigitalMic = 0x7f0903cb;

  public static final int ivDigitalNameBg = 0x7f0903cc;

  public static final int ivSelfCamera = 0x7f0903e1;

  public static final int ivSelfMic = 0x7f0903e2;

  public static final int ivSelfNameBg = 0x7f0903e3;

  public static final int ivSuccess = 0x7f0903e5;

  public static final int iv_bg = 0x7f0903f6;

  public static final int iv_empty_bg = 0x7f090406;

  public static final int iv_error_image = 0x7f090407;

  public static final int iv_left = 0x7f09041a;

  public static final int iv_login_guide_image = 0x7f090428;

  public static final int iv_oval_left = 0x7f09043c;

  public static final int iv_right = 0x7f090447;

  public static final int iv_share = 0x7f09044d;

  public static final int iv_top = 0x7f09045b;

  public static final int jumpToEnd = 0x7f09046a;

  public static final int jumpToStart = 0x7f09046b;

  public static final int labeled = 0x7f090470;

  public static final int layout = 0x7f090476;

  public static final int left = 0x7f090479;

  public static final int leftToRight = 0x7f09047a;

  public static final int legacy = 0x7f09047f;

  public static final int line1 = 0x7f090487;

  public static final int line3 = 0x7f090488;

  public static final int linear = 0x7f09048f;

  public static final int listMode = 0x7f090490;

  public static final int list_item = 0x7f090491;

  public static final int ll_center = 0x7f0904b0;

  public static final int ll_permissionx = 0x7f0904c5;

  public static final int ll_root_empty = 0x7f0904c9;

  public static final int loadingGifLayout = 0x7f0904d4;

  public static final int m3_side_sheet = 0x7f0904e5;

  public static final int mBtn = 0x7f0904f0;

  public static final int mFlLoadTip = 0x7f090504;

  public static final int mImageProgressBar = 0x7f090518;

  public static final int mIvClick = 0x7f090544;

  public static final int mLlRetry = 0x7f090577;

  public static final int mRlGuideView = 0x7f090594;

  /**
   * This is another entry placed by value rather than by name: 0x7f0905c0 falls between
   * mRlGuideView (0x7f090594) and mTitleView (0x7f0905c2).
   */
  public static final int mNorreVanTitle = 0x7f0905c0;

  public static final int mTitleView = 0x7f0905c2;

  public static final int mTvLoadTip = 0x7f0905d8;

  public static final int mTvTxt = 0x7f0905f2;

  public static final int marquee = 0x7f090618;

  public static final int mask_bottom_text = 0x7f090619;

  public static final int mask_view = 0x7f090621;

  public static final int masked = 0x7f090622;

  public static final int match_constraint = 0x7f090623;

  public static final int match_parent = 0x7f090624;

  /**
   * The material_ names take twenty consecutive values, from material_clock_display at 0x7f090625
   * to material_value_index at 0x7f090638. The next value, 0x7f090639, belongs to matrix.
   */
  public static final int material_clock_display = 0x7f090625;

  public static final int material_clock_display_and_toggle = 0x7f090626;

  public static final int material_clock_face = 0x7f090627;

  public static final int material_clock_hand = 0x7f090628;

  public static final int material_clock_level = 0x7f090629;

  public static final int material_clock_period_am_button = 0x7f09062a;

  public static final int material_clock_period_pm_button = 0x7f09062b;

  public static final int material_clock_period_toggle = 0x7f09062c;

  public static final int material_hour_text_input = 0x7f09062d;

  public static final int material_hour_tv = 0x7f09062e;

  public static final int material_label = 0x7f09062f;

  public static final int material_minute_text_input = 0x7f090630;

  public static final int material_minute_tv = 0x7f090631;

  public static final int material_textinput_timepicker = 0x7f090632;

  public static final int material_timepicker_cancel_button = 0x7f090633;

  public static final int material_timepicker_container = 0x7f090634;

  public static final int material_timepicker_mode_button = 0x7f090635;

  public static final int material_timepicker_ok_button = 0x7f090636;

  public static final int material_timepicker_view = 0x7f090637;

  public static final int material_value_index = 0x7f090638;

  public static final int matrix = 0x7f090639;

  public static final int media_actions = 0x7f09063a;

  public static final int message = 0x7f09063c;

  public static final int messageText = 0x7f09063d;

  public static final int middle = 0x7f090642;

  public static final int mini = 0x7f09065c;

  public static final int month_grid = 0x7f090662;

  public static final int month_navigation_bar = 0x7f090663;

  public static final int month_navigation_fragment_toggle = 0x7f090664;

  public static final int month_navigation_next = 0x7f090665;

  public static final int month_navigation_previous = 0x7f090666;

  public static final int month_title = 0x7f090667;

  public static final int motion_base = 0x7f090668;

  /**
   * The mtrl_ names take 23 consecutive values, 0x7f09066d to 0x7f090683. This is the longest
   * unbroken same-prefix run in the table, so any code that relies on adjacency can do so only
   * inside a run like this, and only while these values stay unchanged.
   */
  public static final int mtrl_anchor_parent = 0x7f09066d;

  public static final int mtrl_calendar_day_selector_frame = 0x7f09066e;

  public static final int mtrl_calendar_days_of_week = 0x7f09066f;

  public static final int mtrl_calendar_frame = 0x7f090670;

  public static final int mtrl_calendar_main_pane = 0x7f090671;

  public static final int mtrl_calendar_months = 0x7f090672;

  public static final int mtrl_calendar_selection_frame = 0x7f090673;

  public static final int mtrl_calendar_text_input_frame = 0x7f090674;

  public static final int mtrl_calendar_year_selector_frame = 0x7f090675;

  public static final int mtrl_card_checked_layer_id = 0x7f090676;

  public static final int mtrl_child_content_container = 0x7f090677;

  public static final int mtrl_internal_children_alpha_tag = 0x7f090678;

  public static final int mtrl_motion_snapshot_view = 0x7f090679;

  public static final int mtrl_picker_fullscreen = 0x7f09067a;

  public static final int mtrl_picker_header = 0x7f09067b;

  public static final int mtrl_picker_header_selection_text = 0x7f09067c;

  public static final int mtrl_picker_header_title_and_selection = 0x7f09067d;

  public static final int mtrl_picker_header_toggle = 0x7f09067e;

  public static final int mtrl_picker_text_input_date = 0x7f09067f;

  public static final int mtrl_picker_text_input_range_end = 0x7f090680;

  public static final int mtrl_picker_text_input_range_start = 0x7f090681;

  public static final int mtrl_picker_title_text = 0x7f090682;

  public static final int mtrl_view_tag_bottom_padding = 0x7f090683;

  public static final int multiply = 0x7f090685;

  /**
   * The six navigation_bar_item_ names are consecutive, from 0x7f09068f to 0x7f090694.
   * navigation_header_container then follows at 0x7f090698, four higher.
   */
  public static final int navigation_bar_item_active_indicator_view = 0x7f09068f;

  public static final int navigation_bar_item_icon_container = 0x7f090690;

  public static final int navigation_bar_item_icon_view = 0x7f090691;

  public static final int navigation_bar_item_labels_group = 0x7f090692;

  public static final int navigation_bar_item_large_label_view = 0x7f090693;

  public static final int navigation_bar_item_small_label_view = 0x7f090694;

  public static final int navigation_header_container = 0x7f090698;

  public static final int negativeBtn = 0x7f09069d;

  public static final int negativeLayout = 0x7f09069e;

  public static final int never = 0x7f0906a3;

  public static final int neverCompleteToEnd = 0x7f0906a4;

  public static final int neverCompleteToStart = 0x7f0906a5;

  public static final int noState = 0x7f0906a8;

  public static final int none = 0x7f0906ae;

  public static final int normal = 0x7f0906af;

  public static final int north = 0x7f0906b0;

  public static final int notification_background = 0x7f0906bc;

  public static final int notification_main_column = 0x7f0906bd;

  public static final int notification_main_column_container = 0x7f0906be;

  public static final int off = 0x7f0906d1;

  public static final int on = 0x7f0906d2;

  public static final int onAttachStateChangeListener = 0x7f0906d3;

  public static final int onDateChanged = 0x7f0906d4;

  public static final int outline = 0x7f0906e1;

  public static final int outward = 0x7f0906e2;

  public static final int overshoot = 0x7f0906e3;

  public static final int packed = 0x7f0906e4;

  public static final int pageLoadingError = 0x7f0906e5;

  public static final int parallax = 0x7f0906e9;

  public static final int parent = 0x7f0906ea;

  public static final int parentPanel = 0x7f0906eb;

  public static final int parentRelative = 0x7f0906ec;

  public static final int parent_matrix = 0x7f0906ed;

  public static final int password_toggle = 0x7f0906f1;

  public static final int path = 0x7f0906f2;

  public static final int pathRelative = 0x7f0906f3;

  public static final int percent = 0x7f0906fa;

  public static final int permissionIcon = 0x7f0906fb;

  public static final int permissionText = 0x7f0906fc;

  public static final int permissionsLayout = 0x7f0906fd;

  public static final int pin = 0x7f0906fe;

  public static final int position = 0x7f090714;

  public static final int positiveBtn = 0x7f090715;

  public static final int positiveLayout = 0x7f090716;

  public static final int postLayout = 0x7f090717;

  public static final int pressed = 0x7f090719;

  public static final int progress_circular = 0x7f090724;

  public static final int progress_horizontal = 0x7f090728;

  public static final int progressbar = 0x7f09072f;

  public static final int radio = 0x7f090744;

  public static final int reTryText = 0x7f090752;

  public static final int rectangles = 0x7f090756;

  public static final int reverseSawtooth = 0x7f09076e;

  public static final int right = 0x7f090770;

  public static final int rightToLeft = 0x7f090771;

  public static final int right_icon = 0x7f090773;

  public static final int right_side = 0x7f090774;

  public static final int rl_root = 0x7f090780;

  public static final int root_container = 0x7f09078b;

  public static final int rounded = 0x7f09078d;

  public static final int row_index_key = 0x7f09078e;

  public static final int rv_courses = 0x7f090795;

  public static final int save_non_transition_alpha = 0x7f0907a6;

  public static final int save_overlay_view = 0x7f0907a7;

  public static final int sawtooth = 0x7f0907a8;

  /**
   * This lowercase scale is distinct from Scale near the top. The value 0x7f0907ab, not
   * 0x7f090019, is what a reference to this spelling receives.
   */
  public static final int scale = 0x7f0907ab;

  public static final int screen = 0x7f0907ae;

  public static final int scrollIndicatorDown = 0x7f0907b0;

  public static final int scrollIndicatorUp = 0x7f0907b1;

  public static final int scrollView = 0x7f0907b2;

  public static final int scrollable = 0x7f0907b3;

  public static final int search_badge = 0x7f0907b5;

  public static final int search_bar = 0x7f0907b6;

  public static final int search_bar_text_view = 0x7f0907b7;

  public static final int search_button = 0x7f0907b8;

  public static final int search_close_btn = 0x7f0907b9;

  public static final int search_edit_frame = 0x7f0907ba;

  public static final int search_go_btn = 0x7f0907bb;

  public static final int search_mag_icon = 0x7f0907bc;

  public static final int search_plate = 0x7f0907bd;

  public static final int search_src_text = 0x7f0907be;

  /**
   * The thirteen search_view_ names take the consecutive values 0x7f0907bf to 0x7f0907cb. The
   * older search_ names just above them, such as search_badge at 0x7f0907b5, stay below this
   * block.
   */
  public static final int search_view_background = 0x7f0907bf;

  public static final int search_view_clear_button = 0x7f0907c0;

  public static final int search_view_content_container = 0x7f0907c1;

  public static final int search_view_divider = 0x7f0907c2;

  public static final int search_view_dummy_toolbar = 0x7f0907c3;

  public static final int search_view_edit_text = 0x7f0907c4;

  public static final int search_view_header_container = 0x7f0907c5;

  public static final int search_view_root = 0x7f0907c6;

  public static final int search_view_scrim = 0x7f0907c7;

  public static final int search_view_search_prefix = 0x7f0907c8;

  public static final int search_view_status_bar_spacer = 0x7f0907c9;

  public static final int search_view_toolbar = 0x7f0907ca;

  public static final int search_view_toolbar_container = 0x7f0907cb;

  public static final int search_voice_btn = 0x7f0907cc;

  public static final int select_dialog_listview = 0x7f0907d2;

  public static final int selected = 0x7f0907d5;

  public static final int selection_type = 0x7f0907d7;

  public static final int selfView = 0x7f0907d8;

  public static final int sharedValueSet = 0x7f0907e6;

  public static final int sharedValueUnset = 0x7f0907e7;

  public static final int shortcut = 0x7f0907e8;

  public static final int showCustom = 0x7f0907e9;

  public static final int showHome = 0x7f0907ea;

  public static final int showTitle = 0x7f0907eb;

  public static final int sin = 0x7f0907ef;

  public static final int skipped = 0x7f0907f3;

  public static final int slide = 0x7f0907f5;

  public static final int snackbar_action = 0x7f0907f6;

  public static final int snackbar_text = 0x7f0907f7;

  public static final int south = 0x7f0907fb;

  public static final int spacer = 0x7f0907fc;

  public static final int special_effects_controller_view_tag = 0x7f0907ff;

  public static final int spline = 0x7f090814;

  public static final int split_action_bar = 0x7f090815;

  public static final int spread = 0x7f090816;

  public static final int spread_inside = 0x7f090817;

  public static final int spring = 0x7f090818;

  public static final int square = 0x7f090819;

  public static final int src_atop = 0x7f09081a;

  public static final int src_in = 0x7f09081b;

  public static final int src_over = 0x7f09081c;

  public static final int srf_refresh = 0x7f09081d;

  public static final int srl_tag = 0x7f090824;

  public static final int standard = 0x7f090825;

  public static final int start = 0x7f090833;

  public static final int startHorizontal = 0x7f090834;

  public static final int startToEnd = 0x7f090835;

  public static final int startVertical = 0x7f090836;

  public static final int staticLayout = 0x7f090837;

  public static final int staticPostLayout = 0x7f090838;

  public static final int status_bar_latest_event_content = 0x7f090839;

  public static final int stop = 0x7f09083b;

  public static final int stretch = 0x7f09083c;

  public static final int study_fit_view = 0x7f09083f;

  public static final int submenuarrow = 0x7f090843;

  public static final int submit_area = 0x7f090844;

  public static final int swipeToLoadLayout = 0x7f09084c;

  public static final int swipe_load_more_footer = 0x7f09084d;

  public static final int swipe_refresh_header = 0x7f09084e;

  public static final int swipe_target = 0x7f09084f;

  public static final int tabMode = 0x7f090850;

  /**
   * The thirteen tag_ names spread over fourteen values, 0x7f090851 to 0x7f09085e. The value
   * 0x7f090855, between tag_accessibility_pane_title and tag_on_apply_window_listener, is given to
   * no name in this table.
   */
  public static final int tag_accessibility_actions = 0x7f090851;

  public static final int tag_accessibility_clickable_spans = 0x7f090852;

  public static final int tag_accessibility_heading = 0x7f090853;

  public static final int tag_accessibility_pane_title = 0x7f090854;

  public static final int tag_on_apply_window_listener = 0x7f090856;

  public static final int tag_on_receive_content_listener = 0x7f090857;

  public static final int tag_on_receive_content_mime_types = 0x7f090858;

  public static final int tag_screen_reader_focusable = 0x7f090859;

  public static final int tag_state_description = 0x7f09085a;

  public static final int tag_transition_group = 0x7f09085b;

  public static final int tag_unhandled_key_event_manager = 0x7f09085c;

  public static final int tag_unhandled_key_listeners = 0x7f09085d;

  public static final int tag_window_insets_animation_callback = 0x7f09085e;

  public static final int text = 0x7f090864;

  public static final int text2 = 0x7f090865;

  public static final int textSpacerNoButtons = 0x7f090867;

  public static final int textSpacerNoTitle = 0x7f090868;

  public static final int textWatcher = 0x7f09086b;

  public static final int text_input_end_icon = 0x7f09086d;

  public static final int text_input_error_icon = 0x7f09086e;

  public static final int text_input_start_icon = 0x7f09086f;

  public static final int textinput_counter = 0x7f090877;

  public static final int textinput_error = 0x7f090878;

  public static final int textinput_helper_text = 0x7f090879;

  public static final int textinput_placeholder = 0x7f09087a;

  public static final int textinput_prefix_text = 0x7f09087b;

  public static final int textinput_suffix_text = 0x7f09087c;

  /**
   * The eleven throw_screen_ names are consecutive, from throw_screen_close at 0x7f090884 to
   * throw_screen_view_tv at 0x7f09088e. time then follows at 0x7f09088f.
   */
  public static final int throw_screen_close = 0x7f090884;

  public static final int throw_screen_divider = 0x7f090885;

  public static final int throw_screen_help = 0x7f090886;

  public static final int throw_screen_list = 0x7f090887;

  public static final int throw_screen_loading = 0x7f090888;

  public static final int throw_screen_loading_img = 0x7f090889;

  public static final int throw_screen_switch_state = 0x7f09088a;

  public static final int throw_screen_view_back = 0x7f09088b;

  public static final int throw_screen_view_choose = 0x7f09088c;

  public static final int throw_screen_view_exit = 0x7f09088d;

  public static final int throw_screen_view_tv = 0x7f09088e;

  public static final int time = 0x7f09088f;

  /**
   * Each field is a constant variable with a distinct value, so any set of them can serve as case
   * labels in one switch statement without a duplicate-label error. For example, title
   * (0x7f090891) and tv_title (0x7f0909fb) never collide.
   */
  public static final int title = 0x7f090891;

  public static final int titleDividerNoCustom = 0x7f090892;

  public static final int title_template = 0x7f090895;

  public static final int top = 0x7f090899;

  public static final int topPanel = 0x7f09089b;

  public static final int touch_outside = 0x7f0908af;

  public static final int transition_current_scene = 0x7f0908c6;

  public static final int transition_layout_save = 0x7f0908c7;

  public static final int transition_position = 0x7f0908c8;

  public static final int transition_scene_layoutid_cache = 0x7f0908c9;

  public static final int transition_transform = 0x7f0908ca;

  public static final int triangle = 0x7f0908cb;

  public static final int tvDigitalName = 0x7f0908dc;

  public static final int tvLoadMore = 0x7f0908e3;

  public static final int tvLoading = 0x7f0908e5;

  public static final int tvRefresh = 0x7f0908f6;

  public static final int tvSelfName = 0x7f0908fd;

  public static final int tvSubtitle = 0x7f090900;

  public static final int tvTextView = 0x7f090903;

  public static final int tvVideoConnect = 0x7f09090f;

  /**
   * The tv_ values are not consecutive: tv_cancel (0x7f090929) and tv_center_title (0x7f09092c)
   * are three apart. Neighbouring names say nothing about neighbouring values.
   */
  public static final int tv_cancel = 0x7f090929;

  public static final int tv_center_title = 0x7f09092c;

  public static final int tv_confirm = 0x7f090935;

  public static final int tv_content = 0x7f090936;

  public static final int tv_empty_name = 0x7f09094e;

  public static final int tv_error_info = 0x7f090967;

  public static final int tv_left_title = 0x7f090989;

  public static final int tv_login_tip = 0x7f090998;

  public static final int tv_no = 0x7f0909b3;

  public static final int tv_ok = 0x7f0909b9;

  public static final int tv_permissionx_content = 0x7f0909c0;

  public static final int tv_permissionx_negative = 0x7f0909c1;

  public static final int tv_permissionx_positive = 0x7f0909c2;

  public static final int tv_permissionx_txt = 0x7f0909c3;

  public static final int tv_right_title = 0x7f0909db;

  public static final int tv_title = 0x7f0909fb;

  public static final int unchecked = 0x7f090a0f;

  public static final int uniform = 0x7f090a10;

  public static final int unlabeled = 0x7f090a11;

  public static final int up = 0x7f090a12;

  public static final int useLogo = 0x7f090a18;

  public static final int utvBottomIconView = 0x7f090a2d;

  public static final int utvLeftIconView = 0x7f090a2e;

  public static final int utvRightIconView = 0x7f090a2f;

  public static final int utvTopIconView = 0x7f090a30;

  public static final int vertical_only = 0x7f090a50;

  public static final int view_line = 0x7f090a73;

  public static final int view_offset_helper = 0x7f090a77;

  public static final int view_transition = 0x7f090a7e;

  /**
   * The four view_tree_ names take consecutive values, 0x7f090a7f to 0x7f090a82.
   */
  public static final int view_tree_lifecycle_owner = 0x7f090a7f;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f090a80;

  public static final int view_tree_saved_state_registry_owner = 0x7f090a81;

  public static final int view_tree_view_model_store_owner = 0x7f090a82;

  public static final int visible = 0x7f090a84;

  public static final int visible_removing_fragment_view_tag = 0x7f090a85;

  public static final int west = 0x7f090a8c;

  public static final int withText = 0x7f090a8e;

  public static final int with_icon = 0x7f090a8f;

  public static final int withinBounds = 0x7f090a90;

  public static final int wrap = 0x7f090a92;

  public static final int wrap_content = 0x7f090a93;

  public static final int wrap_content_constrained = 0x7f090a94;

  /**
   * x_left and x_right close the table. x_right holds the highest value, 0x7f090a9b, offset 2715
   * above the base. The 606 constants here are spread over offsets 4 to 2715, so most offsets in
   * that range have no name in this class.
   */
  public static final int x_left = 0x7f090a9a;

  public static final int x_right = 0x7f090a9b;

  /**
   * The constructor is private and empty, so no code outside this class can create an instance.
   * None is needed, because every constant is static.
   */
  private R$id() {}
}
