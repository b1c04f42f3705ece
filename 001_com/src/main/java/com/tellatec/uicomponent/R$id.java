/*
 * Holds a fixed table of named int identifiers that other code reads as R$id.name; nothing here
 * computes, stores or changes anything at run time. Each field is static final with a constant
 * initializer, so Java copies the number into every class that reads it when that class is
 * compiled. Editing a value here therefore reaches a caller only after the caller is compiled
 * again. The numbers only stand for names, so code should compare them with these fields and never
 * do arithmetic on them.
 */
package com.tellatec.uicomponent;

/**
 * Being final, the class cannot be subclassed, so no subclass can add or hide a field under one of
 * these names and every lookup through R$id reaches exactly the values listed here.
 */
public final class R$id {
	/**
	 * Upper-case names such as this one and lower-case names such as above are the same kind of
	 * field, and neither group gets any special treatment. The values leave gaps. BOTTOM_START is
	 * 2131296261 and the next field, NO_DEBUG, is 2131296272, which skips ten integers. So an id
	 * cannot be worked out by counting fields from a known one.
	 */
	public static final int BOTTOM_END = 2131296260;

	public static final int BOTTOM_START = 2131296261;

	/**
	 * The value is fixed, so it can serve as a case label in a Java switch. A caller that switches
	 * over several of these ids gets a compile error if two labels share a value, which is one way
	 * to notice a clash after the numbers change.
	 */
	public static final int NO_DEBUG = 2131296272;

	public static final int SHOW_ALL = 2131296277;

	public static final int SHOW_PATH = 2131296278;

	public static final int SHOW_PROGRESS = 2131296279;

	public static final int TOP_END = 2131296283;

	public static final int TOP_START = 2131296284;

	public static final int above = 2131296298;

	public static final int accelerate = 2131296299;

	public static final int accessibility_action_clickable_span = 2131296300;

	/**
	 * The accessibility_custom_action_N fields are numbered in the text order of their names, not
	 * in the numeric order of their suffixes. Here _0 is 2131296301 and _1 is 2131296302, but the
	 * next value, 2131296303, belongs to _10, not _2. Adding an index to this field's value
	 * therefore does not give the field with that suffix.
	 */
	public static final int accessibility_custom_action_0 = 2131296301;

	public static final int accessibility_custom_action_1 = 2131296302;

	/**
	 * Because _10 sorts right after _1 as text, it takes 2131296303. This is the value a count
	 * from _0 would wrongly expect to be _2.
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
	 * _2 only comes after _10 through _19 have been placed. So it is 2131296313, twelve above _0,
	 * even though its suffix is 2.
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

	public static final int accessibility_custom_action_30 = 2131296325;

	public static final int accessibility_custom_action_31 = 2131296326;

	public static final int accessibility_custom_action_4 = 2131296327;

	public static final int accessibility_custom_action_5 = 2131296328;

	public static final int accessibility_custom_action_6 = 2131296329;

	public static final int accessibility_custom_action_7 = 2131296330;

	public static final int accessibility_custom_action_8 = 2131296331;

	/**
	 * _9 closes the block at 2131296332. The 32 fields _0 through _31 fill every integer from
	 * 2131296301 to 2131296332 with none left over, because 2131296332 minus 2131296301 plus 1 is
	 * 32. So a bounds check can tell whether an id belongs to this block. Mapping it back to a
	 * suffix still needs a table that follows the text order shown above.
	 */
	public static final int accessibility_custom_action_9 = 2131296332;

	/**
	 * action0 is 2131296336, which leaves 2131296333 to 2131296335 unused between this block and
	 * the one before. Code must not assume the block of custom actions is followed directly by
	 * this id.
	 */
	public static final int action0 = 2131296336;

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

	/**
	 * Names here are used exactly as written, mixing camelCase such as alertTitle with snake_case
	 * such as action_text. Any code that builds or looks up an id name as a string must match the
	 * spelling and case character for character.
	 */
	public static final int alertTitle = 2131296399;

	public static final int aligned = 2131296400;

	public static final int always = 2131296403;

	public static final int animateToEnd = 2131296404;

	public static final int animateToStart = 2131296405;

	public static final int asConfigured = 2131296429;

	public static final int async = 2131296430;

	public static final int auto = 2131296469;

	public static final int autoComplete = 2131296470;

	public static final int autoCompleteToEnd = 2131296471;

	public static final int autoCompleteToStart = 2131296472;

	public static final int barrier = 2131296483;

	public static final int baseline = 2131296484;

	public static final int beginning = 2131296486;

	public static final int blew = 2131296490;

	public static final int blocking = 2131296491;

	public static final int bottom = 2131296498;

	public static final int bounce = 2131296524;

	public static final int btn_left = 2131296543;

	public static final int btn_right = 2131296551;

	public static final int buttonPanel = 2131296561;

	public static final int cancel_action = 2131296567;

	public static final int cancel_button = 2131296568;

	public static final int center = 2131296616;

	public static final int chain = 2131296621;

	public static final int checkbox = 2131296628;

	public static final int checked = 2131296629;

	public static final int chronometer = 2131296630;

	public static final int circle_center = 2131296636;

	public static final int classic = 2131296668;

	public static final int clear_text = 2131296669;

	public static final int clockwise = 2131296672;

	public static final int collapseActionView = 2131296683;

	public static final int common_round_btn = 2131296684;

	public static final int confirm_button = 2131296686;

	public static final int container = 2131296689;

	public static final int content = 2131296690;

	public static final int contentPanel = 2131296691;

	public static final int content_container = 2131296692;

	public static final int content_frame = 2131296693;

	public static final int contiguous = 2131296709;

	public static final int coordinator = 2131296711;

	public static final int cos = 2131296713;

	public static final int counterclockwise = 2131296717;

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
	 * This field sits out of alphabetical order between design_navigation_view and
	 * dialog_agreement. Its value, 2131296808, still falls between their values, 2131296779 and
	 * 2131296813. So the field order follows the numbers rather than the spelling of this one
	 * name.
	 */
	public static final int ixnoria_range_setting_bg = 2131296808;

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

	public static final int disableHome = 2131296846;

	public static final int disjoint = 2131296851;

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

	public static final int edit_query = 2131296893;

	public static final int elastic = 2131296905;

	public static final int end = 2131296918;

	public static final int endToStart = 2131296919;

	public static final int end_padder = 2131296920;

	public static final int equity_box_main_image = 2131296924;

	public static final int expand_activities_button = 2131296938;

	public static final int expanded_menu = 2131296939;

	public static final int fade = 2131296953;

	public static final int fill = 2131296960;

	public static final int filled = 2131296963;

	public static final int fixed = 2131296972;

	public static final int flip = 2131297017;

	public static final int floating = 2131297018;

	public static final int forever = 2131297025;

	public static final int fragment_container_view_tag = 2131297027;

	public static final int ghost_view = 2131297041;

	public static final int ghost_view_holder = 2131297042;

	public static final int glide_custom_view_target_tag = 2131297044;

	public static final int gone = 2131297052;

	public static final int group_divider = 2131297063;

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

	public static final int horn_relay = 2131297123;

	public static final int icon = 2131297125;

	public static final int icon_group = 2131297126;

	public static final int ifRoom = 2131297130;

	public static final int ignore = 2131297131;

	public static final int ignoreRequest = 2131297132;

	public static final int image = 2131297133;

	public static final int image_relay = 2131297137;

	public static final int info = 2131297152;

	public static final int invisible = 2131297168;

	public static final int inward = 2131297169;

	public static final int italic = 2131297172;

	public static final int item_touch_helper_previous_elevation = 2131297204;

	public static final int ivArrow = 2131297214;

	public static final int ivSuccess = 2131297253;

	public static final int iv_bg = 2131297270;

	public static final int iv_empty_bg = 2131297286;

	public static final int iv_error_image = 2131297287;

	public static final int iv_left = 2131297306;

	public static final int iv_login_guide_image = 2131297320;

	public static final int iv_oval_left = 2131297340;

	public static final int iv_right = 2131297351;

	public static final int iv_share = 2131297357;

	public static final int jumpToEnd = 2131297386;

	public static final int jumpToStart = 2131297387;

	public static final int labeled = 2131297392;

	public static final int layout = 2131297398;

	public static final int left = 2131297401;

	public static final int leftToRight = 2131297402;

	/**
	 * line1 is 2131297415 and line3 is 2131297416, adjacent integers with no line2 field between
	 * them. A loop that expects a numbered series here would pair the wrong names with the wrong
	 * values.
	 */
	public static final int line1 = 2131297415;

	public static final int line3 = 2131297416;

	public static final int linear = 2131297423;

	public static final int listMode = 2131297424;

	public static final int list_item = 2131297425;

	public static final int ll_root_empty = 2131297481;

	public static final int loadingGifLayout = 2131297492;

	public static final int mBtn = 2131297520;

	public static final int mIvClick = 2131297604;

	public static final int mRlGuideView = 2131297684;

	public static final int mTvTxt = 2131297778;

	public static final int mask_bottom_text = 2131297817;

	public static final int mask_view = 2131297825;

	public static final int masked = 2131297826;

	public static final int material_clock_display = 2131297829;

	public static final int material_clock_face = 2131297831;

	public static final int material_clock_hand = 2131297832;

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

	public static final int media_actions = 2131297850;

	public static final int message = 2131297852;

	public static final int middle = 2131297858;

	public static final int mini = 2131297884;

	public static final int month_grid = 2131297890;

	public static final int month_navigation_bar = 2131297891;

	public static final int month_navigation_fragment_toggle = 2131297892;

	public static final int month_navigation_next = 2131297893;

	public static final int month_navigation_previous = 2131297894;

	public static final int month_title = 2131297895;

	public static final int motion_base = 2131297896;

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

	public static final int navigation_header_container = 2131297944;

	public static final int never = 2131297955;

	public static final int none = 2131297966;

	public static final int normal = 2131297967;

	public static final int notification_background = 2131297980;

	public static final int notification_main_column = 2131297981;

	public static final int notification_main_column_container = 2131297982;

	/**
	 * off is 2131298001 and on is 2131298002. Paired names such as these, checked and unchecked,
	 * or visible and invisible are separate ids. A comparison against one never matches the other,
	 * so code handling both states has to test each one.
	 */
	public static final int off = 2131298001;

	public static final int on = 2131298002;

	public static final int onAttachStateChangeListener = 2131298003;

	public static final int onDateChanged = 2131298004;

	public static final int outline = 2131298017;

	public static final int outward = 2131298018;

	public static final int packed = 2131298020;

	public static final int parallax = 2131298025;

	public static final int parent = 2131298026;

	public static final int parentPanel = 2131298027;

	public static final int parentRelative = 2131298028;

	public static final int parent_matrix = 2131298029;

	public static final int password_toggle = 2131298033;

	public static final int path = 2131298034;

	public static final int pathRelative = 2131298035;

	public static final int percent = 2131298042;

	public static final int pin = 2131298046;

	public static final int position = 2131298068;

	public static final int postLayout = 2131298071;

	public static final int progress_circular = 2131298084;

	public static final int progress_horizontal = 2131298088;

	public static final int progressbar = 2131298095;

	public static final int radio = 2131298116;

	public static final int rectangles = 2131298134;

	public static final int reverseSawtooth = 2131298158;

	public static final int right = 2131298160;

	public static final int rightToLeft = 2131298161;

	public static final int right_icon = 2131298163;

	public static final int right_side = 2131298164;

	public static final int root_container = 2131298187;

	public static final int rounded = 2131298189;

	/**
	 * A value that appears here only as a number carries no type information. Any int-keyed API
	 * accepts it, so choosing the right field for a given call is up to the caller.
	 */
	public static final int row_index_key = 2131298190;

	public static final int save_non_transition_alpha = 2131298214;

	public static final int save_overlay_view = 2131298215;

	public static final int sawtooth = 2131298216;

	public static final int scale = 2131298219;

	public static final int screen = 2131298222;

	public static final int scrollIndicatorDown = 2131298224;

	public static final int scrollIndicatorUp = 2131298225;

	public static final int scrollView = 2131298226;

	public static final int scrollable = 2131298227;

	public static final int search_badge = 2131298229;

	public static final int search_bar = 2131298230;

	public static final int search_button = 2131298232;

	public static final int search_close_btn = 2131298233;

	public static final int search_edit_frame = 2131298234;

	public static final int search_go_btn = 2131298235;

	public static final int search_mag_icon = 2131298236;

	public static final int search_plate = 2131298237;

	public static final int search_src_text = 2131298238;

	public static final int search_voice_btn = 2131298252;

	public static final int select_dialog_listview = 2131298258;

	public static final int selected = 2131298261;

	public static final int selection_type = 2131298263;

	public static final int shortcut = 2131298280;

	public static final int showCustom = 2131298281;

	public static final int showHome = 2131298282;

	public static final int showTitle = 2131298283;

	public static final int sin = 2131298287;

	public static final int slide = 2131298293;

	public static final int snackbar_action = 2131298294;

	public static final int snackbar_text = 2131298295;

	public static final int spacer = 2131298300;

	public static final int special_effects_controller_view_tag = 2131298303;

	public static final int spline = 2131298324;

	public static final int split_action_bar = 2131298325;

	public static final int spread = 2131298326;

	public static final int spread_inside = 2131298327;

	public static final int square = 2131298329;

	public static final int src_atop = 2131298330;

	public static final int src_in = 2131298331;

	public static final int src_over = 2131298332;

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

	public static final int submenuarrow = 2131298371;

	public static final int submit_area = 2131298372;

	public static final int swipeToLoadLayout = 2131298380;

	public static final int swipe_load_more_footer = 2131298381;

	public static final int swipe_refresh_header = 2131298382;

	public static final int swipe_target = 2131298383;

	public static final int tabMode = 2131298384;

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

	public static final int text = 2131298404;

	/**
	 * text is 2131298404 and text2 is 2131298405. They are distinct values, so code that reads one
	 * must name it exactly. The shared prefix gives no fallback from one to the other.
	 */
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

	public static final int time = 2131298447;

	public static final int title = 2131298449;

	public static final int titleDividerNoCustom = 2131298450;

	public static final int title_template = 2131298453;

	public static final int top = 2131298457;

	public static final int topPanel = 2131298459;

	public static final int touch_outside = 2131298479;

	public static final int transition_current_scene = 2131298502;

	public static final int transition_layout_save = 2131298503;

	public static final int transition_position = 2131298504;

	public static final int transition_scene_layoutid_cache = 2131298505;

	public static final int transition_transform = 2131298506;

	public static final int triangle = 2131298507;

	public static final int tvLoadMore = 2131298531;

	public static final int tvLoading = 2131298533;

	public static final int tvRefresh = 2131298550;

	public static final int tvSubtitle = 2131298560;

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

	public static final int tv_right_title = 2131298779;

	public static final int tv_title = 2131298811;

	public static final int unchecked = 2131298831;

	public static final int uniform = 2131298832;

	public static final int unlabeled = 2131298833;

	public static final int up = 2131298834;

	public static final int useLogo = 2131298840;

	public static final int view_line = 2131298931;

	public static final int view_offset_helper = 2131298935;

	public static final int view_tree_lifecycle_owner = 2131298943;

	public static final int view_tree_saved_state_registry_owner = 2131298945;

	public static final int view_tree_view_model_store_owner = 2131298946;

	public static final int visible = 2131298948;

	public static final int visible_removing_fragment_view_tag = 2131298949;

	public static final int withText = 2131298958;

	public static final int withinBounds = 2131298960;

	public static final int wrap = 2131298962;

	/**
	 * wrap_content is the last field declared, with 2131298963. A caller that keeps its own copy
	 * of any of these numbers instead of reading the field must update that copy by hand whenever
	 * the table is regenerated with new values.
	 */
	public static final int wrap_content = 2131298963;

	/**
	 * The private constructor is the only constructor, so code outside the class cannot create an
	 * instance. Every member is static, so an instance would hold nothing, and callers always go
	 * through the class name.
	 */
	private R$id() {}
}
