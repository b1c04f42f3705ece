/*
 * Declares, as public static final int fields of one class that is never instantiated, the integer
 * ids the Android resource build assigns to names declared as ids in resources, so Java code can
 * use a name instead of a raw number. Every field is a compile-time constant, so any class that
 * reads one copies the number into its own compiled code rather than looking it up here at run
 * time. The values rise strictly in declaration order, which also proves that no two fields hold
 * the same number.
 */
package com.tellatec.archservice;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated and serves purely as a holder of static constants. Each field is a constant
 * variable in the Java sense: reading R$id.x from another class does not trigger initialization of
 * R$id, and the value can be used as a case label in a switch on an int. Because callers inline
 * the numbers, changing a value here without recompiling the code that reads it leaves that code
 * holding the old number.
 */
public final class R$id {
    /**
     * Values climb strictly from this first field, 2131296260, to x_right at 2131298971, but not
     * in steps of one: BOTTOM_START is 2131296261 and FixedBehind jumps to 2131296265. A
     * neighbour's id therefore can't be derived by adding one. Every value fits in an int with
     * room to spare, since 2147483647 minus 2131298971 leaves 16184676. The leading block of
     * capitalised names sits before the lower-case ones, as capital letters sort before lower-case
     * letters in character order.
     */
    public static final int BOTTOM_END = 2131296260;
    public static final int BOTTOM_START = 2131296261;
    public static final int FixedBehind = 2131296265;
    public static final int FixedFront = 2131296266;
    public static final int MatchLayout = 2131296269;
    public static final int NO_DEBUG = 2131296272;
    /**
     * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS hold three consecutive numbers, 2131296277 to
     * 2131296279, yet each is an independent constant and should be referenced by name rather than
     * by offset from another.
     */
    public static final int SHOW_ALL = 2131296277;
    public static final int SHOW_PATH = 2131296278;
    public static final int SHOW_PROGRESS = 2131296279;
    /**
     * Scale here and scale further down are two separate fields, because Java names are
     * case-sensitive, and they hold different ids, 2131296281 and 2131298219. Picking the wrong
     * spelling still compiles but refers to the other id.
     */
    public static final int Scale = 2131296281;
    public static final int TOP_END = 2131296283;
    public static final int TOP_START = 2131296284;
    public static final int Translate = 2131296287;
    public static final int above = 2131296298;
    public static final int accelerate = 2131296299;
    public static final int accessibility_action_clickable_span = 2131296300;
    /**
     * The 32 accessibility_custom_action fields fill the gap-free run 2131296301 to 2131296332,
     * but in the text order of their names rather than by numeric suffix: _1 is 2131296302, _10 is
     * 2131296303 and _2 only appears at 2131296313. The id for action N can't be computed as the
     * _0 value plus N, since 2131296301 plus 2 gives 2131296303, which is _10's id, not _2's.
     */
    public static final int accessibility_custom_action_0 = 2131296301;
    public static final int accessibility_custom_action_1 = 2131296302;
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
    public static final int accessibility_custom_action_30 = 2131296325;
    public static final int accessibility_custom_action_31 = 2131296326;
    public static final int accessibility_custom_action_4 = 2131296327;
    public static final int accessibility_custom_action_5 = 2131296328;
    public static final int accessibility_custom_action_6 = 2131296329;
    public static final int accessibility_custom_action_7 = 2131296330;
    public static final int accessibility_custom_action_8 = 2131296331;
    public static final int accessibility_custom_action_9 = 2131296332;
    /**
     * action0 at 2131296336 stands apart from the action_bar fields, which run without gaps from
     * 2131296340 to 2131296346 before the jump to action_container at 2131296360. Nothing here
     * holds the numbers in between, so no arithmetic over this group yields a valid field.
     */
    public static final int action0 = 2131296336;
    public static final int actionDown = 2131296337;
    public static final int actionDownUp = 2131296338;
    public static final int actionUp = 2131296339;
    public static final int action_bar = 2131296340;
    public static final int action_bar_activity_content = 2131296341;
    public static final int action_bar_container = 2131296342;
    public static final int action_bar_root = 2131296343;
    public static final int action_bar_spinner = 2131296344;
    public static final int action_bar_subtitle = 2131296345;
    public static final int action_bar_title = 2131296346;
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
    public static final int actions = 2131296371;
    public static final int activity_chooser_view_content = 2131296372;
    public static final int add = 2131296373;
    public static final int alertTitle = 2131296399;
    public static final int aligned = 2131296400;
    public static final int allStates = 2131296402;
    public static final int always = 2131296403;
    public static final int animateToEnd = 2131296404;
    public static final int animateToStart = 2131296405;
    public static final int antiClockwise = 2131296406;
    public static final int anticipate = 2131296407;
    public static final int arc = 2131296428;
    public static final int asConfigured = 2131296429;
    public static final int async = 2131296430;
    public static final int auto = 2131296469;
    public static final int autoComplete = 2131296470;
    public static final int autoCompleteToEnd = 2131296471;
    public static final int autoCompleteToStart = 2131296472;
    public static final int backImg = 2131296476;
    public static final int barrier = 2131296483;
    public static final int baseline = 2131296484;
    public static final int beginning = 2131296486;
    public static final int bestChoice = 2131296487;
    public static final int blew = 2131296490;
    public static final int blocking = 2131296491;
    public static final int bodyItem = 2131296495;
    public static final int bottom = 2131296498;
    public static final int bounce = 2131296524;
    /**
     * btn_left is 2131296543 and btn_right is 2131296551, eight apart with no field in this class
     * holding any value between them. A pair of related names gives no fixed numeric distance.
     */
    public static final int btn_left = 2131296543;
    public static final int btn_right = 2131296551;
    public static final int buttonPanel = 2131296561;
    public static final int callMeasure = 2131296566;
    public static final int cancel_action = 2131296567;
    public static final int cancel_button = 2131296568;
    public static final int carryVelocity = 2131296614;
    public static final int center = 2131296616;
    public static final int centerCrop = 2131296617;
    public static final int centerInside = 2131296618;
    public static final int chain = 2131296621;
    public static final int chain2 = 2131296622;
    public static final int checkbox = 2131296628;
    public static final int checked = 2131296629;
    public static final int chronometer = 2131296630;
    public static final int chv_title = 2131296632;
    public static final int circle_center = 2131296636;
    /**
     * clDigital and clDigitalInclude (2131296641, 2131296642) and clSelf and clSelfInclude
     * (2131296645, 2131296646) are four distinct ids, not one id per pair. Code that must match
     * either member of a pair has to compare against both constants.
     */
    public static final int clDigital = 2131296641;
    public static final int clDigitalInclude = 2131296642;
    public static final int clSelf = 2131296645;
    public static final int clSelfInclude = 2131296646;
    public static final int classic = 2131296668;
    public static final int clear_text = 2131296669;
    public static final int clockwise = 2131296672;
    public static final int closest = 2131296675;
    public static final int collapseActionView = 2131296683;
    public static final int common_round_btn = 2131296684;
    public static final int compress = 2131296685;
    public static final int confirm_button = 2131296686;
    public static final int constraint = 2131296688;
    public static final int container = 2131296689;
    public static final int content = 2131296690;
    public static final int contentPanel = 2131296691;
    public static final int content_container = 2131296692;
    public static final int content_frame = 2131296693;
    public static final int contiguous = 2131296709;
    public static final int continuousVelocity = 2131296710;
    public static final int coordinator = 2131296711;
    public static final int cos = 2131296713;
    public static final int counterclockwise = 2131296717;
    public static final int cradle = 2131296720;
    public static final int currentState = 2131296747;
    public static final int custom = 2131296750;
    public static final int customPanel = 2131296751;
    public static final int custom_loading_view = 2131296752;
    public static final int cut = 2131296755;
    public static final int dataBinding = 2131296756;
    public static final int date_picker_actions = 2131296757;
    public static final int decelerate = 2131296759;
    public static final int decelerateAndComplete = 2131296760;
    public static final int decor_content_parent = 2131296761;
    public static final int default_activity_button = 2131296762;
    public static final int deltaRelative = 2131296773;
    public static final int design_bottom_sheet = 2131296775;
    public static final int design_menu_item_action_area = 2131296776;
    public static final int design_menu_item_action_area_stub = 2131296777;
    public static final int design_menu_item_text = 2131296778;
    public static final int design_navigation_view = 2131296779;
    /**
     * Its value, 2131296808, falls between design_navigation_view at 2131296779 and
     * dialog_agreement at 2131296813, so the class is ordered by value, not strictly by name. A
     * field's position in the file has no effect on its number; callers receive only the value
     * written on its line.
     */
    public static final int ixnoria_range_setting_bg = 2131296808;
    /**
     * The dialog_ fields run from 2131296813 to 2131296835 with several gaps, for example
     * dialog_iv_pic at 2131296821 is followed by dialog_ll at 2131296823. The prefix groups them
     * by name only, not by any numeric range a caller could test.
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
    public static final int dialog_tv_close = 2131296835;
    public static final int digitalView = 2131296843;
    public static final int disableHome = 2131296846;
    public static final int disjoint = 2131296851;
    /**
     * The eight drag fields occupy the gap-free run 2131296855 to 2131296862, one number per
     * field, from dragAnticlockwise through dragUp.
     */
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
    public static final int east = 2131296890;
    public static final int edit_query = 2131296893;
    public static final int elastic = 2131296905;
    public static final int embed = 2131296913;
    public static final int end = 2131296918;
    public static final int endToStart = 2131296919;
    public static final int end_padder = 2131296920;
    public static final int equity_box_main_image = 2131296924;
    public static final int expand_activities_button = 2131296938;
    public static final int expanded_menu = 2131296939;
    public static final int fade = 2131296953;
    public static final int fill = 2131296960;
    public static final int filled = 2131296963;
    public static final int fitCenter = 2131296966;
    public static final int fitEnd = 2131296967;
    public static final int fitStart = 2131296968;
    public static final int fitXY = 2131296970;
    public static final int fixed = 2131296972;
    public static final int flip = 2131297017;
    public static final int floating = 2131297018;
    public static final int forever = 2131297025;
    public static final int fragment_container_view_tag = 2131297027;
    public static final int frost = 2131297039;
    public static final int fullscreen_header = 2131297040;
    public static final int ghost_view = 2131297041;
    public static final int ghost_view_holder = 2131297042;
    public static final int glide_custom_view_target_tag = 2131297044;
    public static final int gone = 2131297052;
    public static final int group_divider = 2131297063;
    /**
     * The guide_ fields from guide_fl at 2131297068 to guide_text at 2131297076, followed directly
     * by guideline at 2131297077, are consecutive. guide_circle at 2131297066 is two below
     * guide_fl, with 2131297067 held by no field here.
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
    public static final int home = 2131297106;
    public static final int homeAsUp = 2131297107;
    public static final int honorRequest = 2131297120;
    public static final int horizontal_only = 2131297122;
    public static final int horn_relay = 2131297123;
    public static final int icon = 2131297125;
    public static final int icon_group = 2131297126;
    public static final int ifRoom = 2131297130;
    public static final int ignore = 2131297131;
    public static final int ignoreRequest = 2131297132;
    public static final int image = 2131297133;
    public static final int image_relay = 2131297137;
    public static final int immediateStop = 2131297144;
    public static final int included = 2131297150;
    public static final int indeterminate = 2131297151;
    public static final int info = 2131297152;
    public static final int invisible = 2131297168;
    public static final int inward = 2131297169;
    public static final int italic = 2131297172;
    public static final int item_touch_helper_previous_elevation = 2131297204;
    public static final int item_tv_divider = 2131297206;
    public static final int item_tv_img = 2131297207;
    public static final int item_tv_name = 2131297208;
    public static final int item_tv_root = 2131297209;
    /**
     * The ivDigital fields take 2131297226 to 2131297228 and the ivSelf fields 2131297249 to
     * 2131297251. Each trio is consecutive but the trios are 23 apart, so the Digital and Self ids
     * can't be mapped onto each other by a fixed offset.
     */
    public static final int ivArrow = 2131297214;
    public static final int ivDigitalHolder = 2131297226;
    public static final int ivDigitalMic = 2131297227;
    public static final int ivDigitalNameBg = 2131297228;
    public static final int ivSelfCamera = 2131297249;
    public static final int ivSelfMic = 2131297250;
    public static final int ivSelfNameBg = 2131297251;
    public static final int ivSuccess = 2131297253;
    public static final int iv_bg = 2131297270;
    public static final int iv_empty_bg = 2131297286;
    public static final int iv_error_image = 2131297287;
    public static final int iv_left = 2131297306;
    public static final int iv_login_guide_image = 2131297320;
    public static final int iv_oval_left = 2131297340;
    public static final int iv_right = 2131297351;
    public static final int iv_share = 2131297357;
    public static final int iv_top = 2131297371;
    public static final int jumpToEnd = 2131297386;
    public static final int jumpToStart = 2131297387;
    public static final int labeled = 2131297392;
    public static final int layout = 2131297398;
    public static final int left = 2131297401;
    public static final int leftToRight = 2131297402;
    public static final int legacy = 2131297407;
    public static final int line1 = 2131297415;
    public static final int line3 = 2131297416;
    public static final int linear = 2131297423;
    public static final int listMode = 2131297424;
    public static final int list_item = 2131297425;
    public static final int ll_center = 2131297456;
    public static final int ll_permissionx = 2131297477;
    public static final int ll_root_empty = 2131297481;
    public static final int loadingGifLayout = 2131297492;
    public static final int m3_side_sheet = 2131297509;
    /**
     * The m-prefixed fields are ordered by value, not by name: mNorreVanTitle at 2131297728 sits
     * between mRlGuideView at 2131297684 and mTitleView at 2131297730, which is why it appears
     * after mRlGuideView even though its name would sort earlier.
     */
    public static final int mBtn = 2131297520;
    public static final int mFlLoadTip = 2131297540;
    public static final int mImageProgressBar = 2131297560;
    public static final int mIvClick = 2131297604;
    public static final int mLlRetry = 2131297655;
    public static final int mRlGuideView = 2131297684;
    public static final int mNorreVanTitle = 2131297728;
    public static final int mTitleView = 2131297730;
    public static final int mTvLoadTip = 2131297752;
    public static final int mTvTxt = 2131297778;
    public static final int marquee = 2131297816;
    public static final int mask_bottom_text = 2131297817;
    public static final int mask_view = 2131297825;
    public static final int masked = 2131297826;
    public static final int match_constraint = 2131297827;
    public static final int match_parent = 2131297828;
    /**
     * From material_clock_display at 2131297829 down to matrix at 2131297849, the values are
     * consecutive across 21 fields, so 2131297849 minus 2131297829 plus 1 equals the field count.
     * The run ends there, with media_actions at 2131297850 followed by message at 2131297852.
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
    public static final int message = 2131297852;
    public static final int messageText = 2131297853;
    public static final int middle = 2131297858;
    public static final int mini = 2131297884;
    public static final int month_grid = 2131297890;
    public static final int month_navigation_bar = 2131297891;
    public static final int month_navigation_fragment_toggle = 2131297892;
    public static final int month_navigation_next = 2131297893;
    public static final int month_navigation_previous = 2131297894;
    public static final int month_title = 2131297895;
    public static final int motion_base = 2131297896;
    /**
     * The 23 mtrl_ fields fill the gap-free run 2131297901 to 2131297923. multiply at 2131297925
     * skips one number after it.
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
    /**
     * The six navigation_bar_item fields take 2131297935 to 2131297940 in a row, and
     * navigation_header_container then jumps to 2131297944.
     */
    public static final int navigation_bar_item_active_indicator_view = 2131297935;
    public static final int navigation_bar_item_icon_container = 2131297936;
    public static final int navigation_bar_item_icon_view = 2131297937;
    public static final int navigation_bar_item_labels_group = 2131297938;
    public static final int navigation_bar_item_large_label_view = 2131297939;
    public static final int navigation_bar_item_small_label_view = 2131297940;
    public static final int navigation_header_container = 2131297944;
    public static final int negativeBtn = 2131297949;
    public static final int negativeLayout = 2131297950;
    public static final int never = 2131297955;
    public static final int neverCompleteToEnd = 2131297956;
    public static final int neverCompleteToStart = 2131297957;
    public static final int noState = 2131297960;
    public static final int none = 2131297966;
    public static final int normal = 2131297967;
    public static final int north = 2131297968;
    public static final int notification_background = 2131297980;
    public static final int notification_main_column = 2131297981;
    public static final int notification_main_column_container = 2131297982;
    /**
     * off at 2131298001 and on at 2131298002 are adjacent but unrelated constants. A check for one
     * must name that exact field, as the pair carries no boolean meaning in its numbers.
     */
    public static final int off = 2131298001;
    public static final int on = 2131298002;
    public static final int onAttachStateChangeListener = 2131298003;
    public static final int onDateChanged = 2131298004;
    public static final int outline = 2131298017;
    public static final int outward = 2131298018;
    public static final int overshoot = 2131298019;
    public static final int packed = 2131298020;
    public static final int pageLoadingError = 2131298021;
    public static final int parallax = 2131298025;
    public static final int parent = 2131298026;
    public static final int parentPanel = 2131298027;
    public static final int parentRelative = 2131298028;
    public static final int parent_matrix = 2131298029;
    public static final int password_toggle = 2131298033;
    public static final int path = 2131298034;
    public static final int pathRelative = 2131298035;
    public static final int percent = 2131298042;
    public static final int permissionIcon = 2131298043;
    public static final int permissionText = 2131298044;
    public static final int permissionsLayout = 2131298045;
    public static final int pin = 2131298046;
    /**
     * positiveBtn at 2131298069 and positiveLayout at 2131298070 mirror negativeBtn at 2131297949
     * and negativeLayout at 2131297950, but the two pairs are 120 apart. Button and layout ids are
     * separate values that a caller must keep apart.
     */
    public static final int position = 2131298068;
    public static final int positiveBtn = 2131298069;
    public static final int positiveLayout = 2131298070;
    public static final int postLayout = 2131298071;
    public static final int pressed = 2131298073;
    public static final int progress_circular = 2131298084;
    public static final int progress_horizontal = 2131298088;
    public static final int progressbar = 2131298095;
    public static final int radio = 2131298116;
    public static final int reTryText = 2131298130;
    public static final int rectangles = 2131298134;
    public static final int reverseSawtooth = 2131298158;
    public static final int right = 2131298160;
    public static final int rightToLeft = 2131298161;
    public static final int right_icon = 2131298163;
    public static final int right_side = 2131298164;
    public static final int rl_root = 2131298176;
    public static final int root_container = 2131298187;
    public static final int rounded = 2131298189;
    public static final int row_index_key = 2131298190;
    public static final int rv_courses = 2131298197;
    public static final int save_non_transition_alpha = 2131298214;
    public static final int save_overlay_view = 2131298215;
    public static final int sawtooth = 2131298216;
    public static final int scale = 2131298219;
    public static final int screen = 2131298222;
    public static final int scrollIndicatorDown = 2131298224;
    public static final int scrollIndicatorUp = 2131298225;
    public static final int scrollView = 2131298226;
    public static final int scrollable = 2131298227;
    /**
     * The 24 search_ fields from search_badge to search_voice_btn fill 2131298229 to 2131298252
     * without a gap, while select_dialog_listview resumes at 2131298258.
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
    public static final int select_dialog_listview = 2131298258;
    public static final int selected = 2131298261;
    public static final int selection_type = 2131298263;
    public static final int selfView = 2131298264;
    /**
     * sharedValueSet at 2131298278 and sharedValueUnset at 2131298279 are two distinct ids. Code
     * that needs to tell the states apart compares against the specific constant, not a range.
     */
    public static final int sharedValueSet = 2131298278;
    public static final int sharedValueUnset = 2131298279;
    public static final int shortcut = 2131298280;
    public static final int showCustom = 2131298281;
    public static final int showHome = 2131298282;
    public static final int showTitle = 2131298283;
    public static final int sin = 2131298287;
    public static final int skipped = 2131298291;
    public static final int slide = 2131298293;
    public static final int snackbar_action = 2131298294;
    public static final int snackbar_text = 2131298295;
    public static final int south = 2131298299;
    public static final int spacer = 2131298300;
    public static final int special_effects_controller_view_tag = 2131298303;
    public static final int spline = 2131298324;
    public static final int split_action_bar = 2131298325;
    public static final int spread = 2131298326;
    public static final int spread_inside = 2131298327;
    public static final int spring = 2131298328;
    public static final int square = 2131298329;
    public static final int src_atop = 2131298330;
    public static final int src_in = 2131298331;
    public static final int src_over = 2131298332;
    /**
     * srf_refresh at 2131298333 and srl_tag at 2131298340 are seven apart with no field between
     * them, so similar prefixes again imply nothing about numeric closeness.
     */
    public static final int srf_refresh = 2131298333;
    public static final int srl_tag = 2131298340;
    public static final int standard = 2131298341;
    public static final int start = 2131298355;
    public static final int startHorizontal = 2131298356;
    public static final int startToEnd = 2131298357;
    public static final int startVertical = 2131298358;
    public static final int staticLayout = 2131298359;
    public static final int staticPostLayout = 2131298360;
    public static final int status_bar_latest_event_content = 2131298361;
    public static final int stop = 2131298363;
    public static final int stretch = 2131298364;
    public static final int study_fit_view = 2131298367;
    public static final int submenuarrow = 2131298371;
    public static final int submit_area = 2131298372;
    public static final int swipeToLoadLayout = 2131298380;
    public static final int swipe_load_more_footer = 2131298381;
    public static final int swipe_refresh_header = 2131298382;
    public static final int swipe_target = 2131298383;
    public static final int tabMode = 2131298384;
    /**
     * The tag_ fields span 2131298385 to 2131298398, but only thirteen fields cover those fourteen
     * numbers: 2131298389 is held by no field here. A loop over the range would hit a value with
     * no matching name.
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
     * text at 2131298404 and text2 at 2131298405 are consecutive, then textSpacerNoButtons resumes
     * at 2131298407 after a one-number gap.
     */
    public static final int text = 2131298404;
    public static final int text2 = 2131298405;
    public static final int textSpacerNoButtons = 2131298407;
    public static final int textSpacerNoTitle = 2131298408;
    public static final int textWatcher = 2131298411;
    public static final int text_input_end_icon = 2131298413;
    public static final int text_input_error_icon = 2131298414;
    public static final int text_input_start_icon = 2131298415;
    public static final int textinput_counter = 2131298423;
    public static final int textinput_error = 2131298424;
    public static final int textinput_helper_text = 2131298425;
    public static final int textinput_placeholder = 2131298426;
    public static final int textinput_prefix_text = 2131298427;
    public static final int textinput_suffix_text = 2131298428;
    /**
     * The eleven throw_screen fields fill 2131298436 to 2131298446 with no gap, and time follows
     * directly at 2131298447.
     */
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
    public static final int title = 2131298449;
    public static final int titleDividerNoCustom = 2131298450;
    public static final int title_template = 2131298453;
    public static final int top = 2131298457;
    public static final int topPanel = 2131298459;
    public static final int touch_outside = 2131298479;
    /**
     * The five transition_ fields run from 2131298502 to 2131298506 and triangle continues the
     * sequence at 2131298507.
     */
    public static final int transition_current_scene = 2131298502;
    public static final int transition_layout_save = 2131298503;
    public static final int transition_position = 2131298504;
    public static final int transition_scene_layoutid_cache = 2131298505;
    public static final int transition_transform = 2131298506;
    public static final int triangle = 2131298507;
    public static final int tvDigitalName = 2131298524;
    public static final int tvLoadMore = 2131298531;
    public static final int tvLoading = 2131298533;
    public static final int tvRefresh = 2131298550;
    public static final int tvSelfName = 2131298557;
    public static final int tvSubtitle = 2131298560;
    public static final int tvTextView = 2131298563;
    public static final int tvVideoConnect = 2131298575;
    /**
     * tv_cancel at 2131298601 and tv_confirm at 2131298613 are twelve apart, unlike the
     * neighbouring tv_ok at 2131298745. Each confirm or cancel id must be referenced by its own
     * field.
     */
    public static final int tv_cancel = 2131298601;
    public static final int tv_center_title = 2131298604;
    public static final int tv_confirm = 2131298613;
    public static final int tv_content = 2131298614;
    public static final int tv_empty_name = 2131298638;
    public static final int tv_error_info = 2131298663;
    public static final int tv_left_title = 2131298697;
    public static final int tv_login_tip = 2131298712;
    public static final int tv_no = 2131298739;
    public static final int tv_ok = 2131298745;
    /**
     * The four tv_permissionx fields take 2131298752 to 2131298755 in a row, while ll_permissionx
     * sits far lower at 2131297477. The shared word in their names gives no numeric link.
     */
    public static final int tv_permissionx_content = 2131298752;
    public static final int tv_permissionx_negative = 2131298753;
    public static final int tv_permissionx_positive = 2131298754;
    public static final int tv_permissionx_txt = 2131298755;
    public static final int tv_right_title = 2131298779;
    public static final int tv_title = 2131298811;
    public static final int unchecked = 2131298831;
    public static final int uniform = 2131298832;
    public static final int unlabeled = 2131298833;
    public static final int up = 2131298834;
    public static final int useLogo = 2131298840;
    /**
     * The four utv icon view fields hold 2131298861 to 2131298864 consecutively, in the text order
     * Bottom, Left, Right, Top rather than any spatial order.
     */
    public static final int utvBottomIconView = 2131298861;
    public static final int utvLeftIconView = 2131298862;
    public static final int utvRightIconView = 2131298863;
    public static final int utvTopIconView = 2131298864;
    public static final int vertical_only = 2131298896;
    public static final int view_line = 2131298931;
    public static final int view_offset_helper = 2131298935;
    public static final int view_transition = 2131298942;
    /**
     * The view_tree fields from view_tree_lifecycle_owner to view_tree_view_model_store_owner take
     * 2131298943 to 2131298946 in sequence, and visible follows at 2131298948 after a one-number
     * gap.
     */
    public static final int view_tree_lifecycle_owner = 2131298943;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131298944;
    public static final int view_tree_saved_state_registry_owner = 2131298945;
    public static final int view_tree_view_model_store_owner = 2131298946;
    public static final int visible = 2131298948;
    public static final int visible_removing_fragment_view_tag = 2131298949;
    public static final int west = 2131298956;
    public static final int withText = 2131298958;
    public static final int with_icon = 2131298959;
    public static final int withinBounds = 2131298960;
    public static final int wrap = 2131298962;
    public static final int wrap_content = 2131298963;
    public static final int wrap_content_constrained = 2131298964;
    /**
     * x_left at 2131298970 and x_right at 2131298971 are the two highest values in the class,
     * confirming the strictly ascending order ends here.
     */
    public static final int x_left = 2131298970;
    public static final int x_right = 2131298971;

    /**
     * This empty private constructor is the only one declared. No code outside the class can call
     * it, and nothing inside does, so no instance of R$id is ever created.
     */
    private R$id() {
    }
}
