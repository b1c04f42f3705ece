/*
 * Declares a fixed table of int constants, each binding a name to a numeric id, inside one final
 * class that cannot be instantiated, so callers only ever read its static fields. No method runs
 * and no state changes. Every field is a compile-time constant, so Java copies its value into each
 * class that reads it when that class is compiled. Down the list the values strictly ascend, in
 * consecutive runs broken by gaps, so no value appears twice. Related ids mostly share a name
 * prefix and sit next to each other.
 */
package com.sydetra.aiclassroom;

/**
 * id 资源类
 */
public final class R$id {

    /**
     * The thirteen action_chat_ ids run without a break from 2131296347 to 2131296359. Inside this
     * run only, an id's offset from action_chat_delete gives its place: action_chat_reply is
     * 2131296355 - 2131296347 = 8. The next constant, blue, jumps to 2131296492, so that
     * arithmetic fails past the run's end.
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
    /**
     * blue, blue_img and blue_percentage_text hold 2131296492 to 2131296494 in a row. red, red_img
     * and red_percentage_text further down use the same layout, 2131298138 to 2131298140, so each
     * trio steps by 1 in the same order.
     */
    public static final int blue = 2131296492;
    public static final int blue_img = 2131296493;
    public static final int blue_percentage_text = 2131296494;
    /**
     * Short unprefixed names such as bold, bottom, center, end, italic, left, none, normal, right,
     * start, top and vertical match many unrelated words in a text search. Since their values are
     * already copied into every compiled reader, renaming or renumbering one needs every reader
     * rebuilt.
     */
    public static final int bold = 2131296496;
    public static final int bottom = 2131296498;
    /**
     * The four bottom_sheet_item_ ids are consecutive, 2131296517 to 2131296520, with nothing else
     * between them.
     */
    public static final int bottom_sheet_item_change_owner = 2131296517;
    public static final int bottom_sheet_item_destroy_group = 2131296518;
    public static final int bottom_sheet_item_leave_group = 2131296519;
    public static final int bottom_sheet_item_remove_contact = 2131296520;
    /**
     * btSubmitAnswer (2131296531) and btnPlayPause (2131296534) use two different prefixes side by
     * side; a search on one prefix will not find the other.
     */
    public static final int btSubmitAnswer = 2131296531;
    public static final int btnPlayPause = 2131296534;
    /**
     * The three btn_definition_ ids take 2131296539 to 2131296541. The four btn_line_ ids take
     * 2131296544 to 2131296547. Between the groups 2131296542 and 2131296543 are unused, so
     * btn_line_1 - btn_definition_auto is 5, not 3.
     */
    public static final int btn_definition_auto = 2131296539;
    public static final int btn_definition_high = 2131296540;
    public static final int btn_definition_low = 2131296541;
    public static final int btn_line_1 = 2131296544;
    public static final int btn_line_2 = 2131296545;
    public static final int btn_line_3 = 2131296546;
    public static final int btn_line_auto = 2131296547;
    /**
     * bubble and bubbleView are adjacent values, 2131296558 and 2131296559, though only one of
     * them ends in View.
     */
    public static final int bubble = 2131296558;
    public static final int bubbleView = 2131296559;
    public static final int cardMyPronunciation = 2131296570;
    public static final int cardView = 2131296571;
    /**
     * center is 2131296616 and center_horizontal is 2131296619, so 2131296617 and 2131296618 are
     * skipped. center_vertical follows at 2131296620.
     */
    public static final int center = 2131296616;
    public static final int center_horizontal = 2131296619;
    public static final int center_vertical = 2131296620;
    /**
     * The nine camel-case cl ids, clContainer through clTime, fill 2131296640 to 2131296648
     * without a gap. The underscored cl_ names after them start at 2131296650, so the two
     * spellings of the prefix are separate runs.
     */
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
    /**
     * diamond_img, diamond_text, digitalCameraContainer and digitalView form one consecutive run,
     * 2131296840 to 2131296843, across two name stems. A run of numbers therefore does not mark a
     * single group of names.
     */
    public static final int diamond_img = 2131296840;
    public static final int diamond_text = 2131296841;
    public static final int digitalCameraContainer = 2131296842;
    public static final int digitalView = 2131296843;
    public static final int divider = 2131296852;
    public static final int dot = 2131296853;
    /**
     * The fourteen ease_ ids run from 2131296876 to 2131296889 in order. easy_alert_dialog_layout,
     * at 2131296891, is not part of that run: 2131296890 lies between them unused.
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
    public static final int easy_alert_dialog_layout = 2131296891;
    public static final int end = 2131296918;
    /**
     * exit_class_room_cancel and exit_class_room_confirm are a consecutive pair, 2131296935 and
     * 2131296936, so they differ by exactly 1.
     */
    public static final int exit_class_room_cancel = 2131296935;
    public static final int exit_class_room_confirm = 2131296936;
    public static final int extLayout = 2131296940;
    /**
     * The twelve extend_item_ ids are consecutive, 2131296941 to 2131296952. For example,
     * extend_item_video_call - extend_item_add_contact = 11, one less than the count.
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
    public static final int fc_courseware_container = 2131296956;
    /**
     * The camel-case fl ids run from 2131296975 to 2131296984, with 2131296978 and 2131296980
     * skipped. The offset from flGameClose is therefore not a simple index across the whole group.
     */
    public static final int flGameClose = 2131296975;
    public static final int flGameContainer = 2131296976;
    public static final int flGoldLayout = 2131296977;
    public static final int flStatusLayout = 2131296979;
    public static final int flTimeBg = 2131296981;
    public static final int flTipContainer = 2131296982;
    public static final int flTipContainerChat = 2131296983;
    public static final int flTipCourseware = 2131296984;
    /**
     * The underscored fl_ ids climb from 2131296992 past the 2131297000 mark to 2131297016. As
     * with all fields here, the value alone says nothing about which screen a name belongs to.
     */
    public static final int fl_classRoom_chat = 2131296992;
    public static final int fl_classroom_container = 2131296993;
    public static final int fl_classroom_rtc = 2131296994;
    public static final int fl_magicCoinRank_stateLayout = 2131297003;
    public static final int fl_magicCoin_stateLayout = 2131297004;
    public static final int fl_videoPlayer_lightAndVoice_container = 2131297012;
    public static final int fl_videoSpeech_noPermission = 2131297013;
    public static final int fl_web_container = 2131297014;
    public static final int fl_web_loadState_container = 2131297016;
    /**
     * guideline through itemBgView are single names with no shared prefix. Their values jump by
     * tens, for example from 2131297077 to 2131297105.
     */
    public static final int guideline = 2131297077;
    public static final int holderView = 2131297105;
    public static final int horizontal = 2131297121;
    public static final int image = 2131297133;
    public static final int italic = 2131297172;
    public static final int itemBgView = 2131297173;
    /**
     * The camel-case iv ids start at 2131297217 and end at 2131297262, leaving small gaps such as
     * 2131297220 and 2131297223. Their order follows the value, not a strict alphabet.
     */
    public static final int ivBgProgress = 2131297217;
    public static final int ivBgProgressHolder = 2131297218;
    public static final int ivBgRecyclerview = 2131297219;
    public static final int ivClose = 2131297221;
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
    public static final int ivLike = 2131297239;
    public static final int ivLikeContent = 2131297240;
    public static final int ivMyPronunciation = 2131297242;
    public static final int ivPlus = 2131297245;
    public static final int ivRole = 2131297246;
    public static final int ivRoleBase = 2131297247;
    public static final int ivSelfCamera = 2131297249;
    public static final int ivSelfMic = 2131297250;
    public static final int ivSelfNameBg = 2131297251;
    public static final int ivStatusIcon = 2131297252;
    public static final int ivTip = 2131297256;
    public static final int ivTopClose = 2131297258;
    public static final int ivTopIcon = 2131297260;
    public static final int ivX = 2131297262;
    /**
     * The underscored iv_ ids follow from 2131297266. iv_liveTopNav_seatBtn (2131297312) comes
     * before iv_liveTopNav_norreVanBtn (2131297313), so the list is ordered by value and not
     * alphabetically by name.
     */
    public static final int iv_arrow = 2131297266;
    public static final int iv_arrow_up = 2131297267;
    public static final int iv_bg = 2131297270;
    public static final int iv_classroom_studentStage_switch = 2131297279;
    public static final int iv_course_load_error = 2131297282;
    public static final int iv_empty_bg = 2131297286;
    public static final int iv_error_image = 2131297287;
    public static final int iv_file_bg = 2131297289;
    public static final int iv_file_icon = 2131297290;
    public static final int iv_liveSetting_backBtn = 2131297307;
    public static final int iv_liveTopNav_backBtn = 2131297308;
    public static final int iv_liveTopNav_backText = 2131297309;
    public static final int iv_liveTopNav_coinRankBtn = 2131297310;
    public static final int iv_liveTopNav_myCoinBtn = 2131297311;
    public static final int iv_liveTopNav_seatBtn = 2131297312;
    public static final int iv_liveTopNav_norreVanBtn = 2131297313;
    /**
     * iv_live_bottomController_ ids through iv_live_stage_studentAvatar sit at 2131297314 to
     * 2131297318, directly after the iv_liveTopNav_ run, forming one unbroken stretch from
     * 2131297307.
     */
    public static final int iv_live_bottomController_definitionOptions = 2131297314;
    public static final int iv_live_bottomController_fullScreenBtn = 2131297315;
    public static final int iv_live_stage_camera = 2131297316;
    public static final int iv_live_stage_microphone = 2131297317;
    public static final int iv_live_stage_studentAvatar = 2131297318;
    public static final int iv_magicCoinRank_title = 2131297321;
    public static final int iv_magicCoin_my_coin = 2131297322;
    public static final int iv_no_data = 2131297337;
    public static final int iv_pk_student_avatar = 2131297343;
    public static final int iv_pk_student_camera = 2131297344;
    public static final int iv_pk_student_microphone = 2131297345;
    public static final int iv_raiseHand_icon = 2131297349;
    public static final int iv_userhead = 2131297374;
    public static final int iv_userhead_cap = 2131297375;
    /**
     * The iv_videoPlayer_, iv_videoSpeech_, iv_voice and iv_webpage_ ids run from 2131297376 to
     * 2131297382 without a gap.
     */
    public static final int iv_videoPlayer_controller_lockBtn = 2131297376;
    public static final int iv_videoSpeech_camera = 2131297377;
    public static final int iv_videoSpeech_closeBtn = 2131297378;
    public static final int iv_videoSpeech_mic = 2131297379;
    public static final int iv_videoSpeech_tips = 2131297380;
    public static final int iv_voice = 2131297381;
    public static final int iv_webpage_backBtn = 2131297382;
    /**
     * layoutChatMessage, layoutToast and left are consecutive (2131297399 to 2131297401), then
     * leftView skips to 2131297403.
     */
    public static final int layoutChatMessage = 2131297399;
    public static final int layoutToast = 2131297400;
    public static final int left = 2131297401;
    public static final int leftView = 2131297403;
    public static final int levelHolder = 2131297411;
    public static final int lightning_img = 2131297413;
    public static final int liveLoading = 2131297426;
    /**
     * The camel-case ll ids lie between 2131297429 and 2131297437, with 2131297430 and 2131297431
     * unused. The underscored ll_ ids resume at 2131297451.
     */
    public static final int llBtnLayout = 2131297429;
    public static final int llGoldContainer = 2131297432;
    public static final int llLeave = 2131297433;
    public static final int llMultipleContainer = 2131297434;
    public static final int llMultipleLayout = 2131297435;
    public static final int llRetry = 2131297436;
    public static final int llScoreContainer = 2131297437;
    public static final int ll_bottom_bubble = 2131297451;
    public static final int ll_classroom_draggable = 2131297458;
    public static final int ll_classroom_monitor = 2131297459;
    public static final int ll_classroom_studentStage_container = 2131297460;
    public static final int ll_liveState_wrapper = 2131297468;
    public static final int ll_liveTopNav_leftContainer = 2131297469;
    public static final int ll_liveTopNav_options = 2131297470;
    public static final int ll_magicCoinRank_myself = 2131297471;
    public static final int ll_menu_bottom = 2131297472;
    public static final int ll_menu_top = 2131297473;
    public static final int ll_pop_item = 2131297478;
    public static final int ll_root = 2131297480;
    public static final int ll_root_empty = 2131297481;
    public static final int ll_toast_bg = 2131297485;
    public static final int ll_top_bubble = 2131297487;
    public static final int ll_videoPlayer_controller_connect = 2131297489;
    public static final int ll_videoPlayer_liveState = 2131297490;
    /**
     * loadingStatusIcon, lottie_anim and the lv_liveState_ trio are scattered between 2131297494
     * and 2131297507. Only the lv_liveState_ trio and ly_content are consecutive.
     */
    public static final int loadingStatusIcon = 2131297494;
    public static final int lottie_anim = 2131297502;
    public static final int lv_liveState_desc = 2131297505;
    public static final int lv_liveState_image = 2131297506;
    public static final int lv_liveState_retryBtn = 2131297507;
    public static final int ly_content = 2131297508;
    /**
     * The m-prefixed ids span 2131297516 to 2131297808, the widest single-prefix stretch in the
     * table, with many gaps. mImUnSelect is 2131297559 and the next, mInputKeyboardView, is
     * 2131297591.
     */
    public static final int mBottomSwitchView = 2131297516;
    public static final int mBottomTextView = 2131297517;
    public static final int mBottomTxtView = 2131297518;
    public static final int mBottomVoiceView = 2131297519;
    public static final int mChatUIKitVoiceRecorderControlView = 2131297530;
    public static final int mConstraintLayout = 2131297533;
    public static final int mConstraintLayoutPop = 2131297534;
    public static final int mDisableSendMsgView = 2131297538;
    public static final int mFragmentContainerView = 2131297541;
    public static final int mImCancelX = 2131297555;
    public static final int mImCard = 2131297556;
    public static final int mImEditText = 2131297557;
    public static final int mImSelect = 2131297558;
    public static final int mImUnSelect = 2131297559;
    public static final int mInputKeyboardView = 2131297591;
    public static final int mIvCloseView = 2131297605;
    public static final int mIvHead = 2131297616;
    public static final int mIvJiantou = 2131297619;
    public static final int mIvLike = 2131297622;
    public static final int mIvRemindContent = 2131297626;
    public static final int mIvRemindHead = 2131297627;
    public static final int mIvWallLike = 2131297636;
    public static final int mIvWallTop = 2131297637;
    public static final int mLottieAnimationView = 2131297658;
    public static final int mMessageView = 2131297662;
    public static final int mParentView = 2131297665;
    /**
     * mPkGroupViewLeft, mPkGroupViewRight and mPkStimulateView are consecutive, 2131297667 to
     * 2131297669.
     */
    public static final int mPkGroupViewLeft = 2131297667;
    public static final int mPkGroupViewRight = 2131297668;
    public static final int mPkStimulateView = 2131297669;
    public static final int mRelativeLayoutInputView = 2131297681;
    public static final int mRvMembers = 2131297690;
    /**
     * The five mShoppingCart ids fill 2131297694 to 2131297698; mSpace then follows at 2131297700.
     */
    public static final int mShoppingCartClose = 2131297694;
    public static final int mShoppingCartFramePic = 2131297695;
    public static final int mShoppingCartFrameView = 2131297696;
    public static final int mShoppingCartPopPic = 2131297697;
    public static final int mShoppingCartTitle = 2131297698;
    public static final int mSpace = 2131297700;
    public static final int mTopView = 2131297731;
    public static final int mTvBottom = 2131297740;
    public static final int mTvCancel = 2131297741;
    public static final int mTvCountDown = 2131297744;
    public static final int mTvGoodsPrice = 2131297746;
    public static final int mTvGrouping = 2131297747;
    public static final int mTvRanking = 2131297760;
    public static final int mTvSend = 2131297764;
    public static final int mTvStudentName = 2131297767;
    public static final int mTvTitleName = 2131297775;
    public static final int mTvTotalPoints = 2131297777;
    public static final int mTvWordNumber = 2131297781;
    public static final int mTvWords = 2131297782;
    public static final int mVIew = 2131297783;
    public static final int mViewBottom = 2131297789;
    public static final int mViewCancel = 2131297790;
    public static final int mViewLike = 2131297799;
    public static final int mViewRemindContent = 2131297802;
    public static final int mViewTotalPoints = 2131297803;
    public static final int mViewWallLike = 2131297807;
    public static final int mVoiceRecorderView = 2131297808;
    /**
     * messageTopBgView, message_list and messages_refresh are 2131297854, 2131297855 and
     * 2131297857, so three similar names hold values that are not all adjacent.
     */
    public static final int messageTopBgView = 2131297854;
    public static final int message_list = 2131297855;
    public static final int messages_refresh = 2131297857;
    public static final int msg_status = 2131297899;
    public static final int nameHolder = 2131297926;
    public static final int none = 2131297966;
    public static final int normal = 2131297967;
    public static final int num = 2131297986;
    /**
     * From pk_breath_img at 2131298047 through placeHolderRoleBase at 2131298054 the values run
     * unbroken across two prefixes. A gap-free run does not mean one naming group.
     */
    public static final int pb_webpage_progressbar = 2131298040;
    public static final int pk_breath_img = 2131298047;
    public static final int pk_group_left = 2131298048;
    public static final int pk_group_right = 2131298049;
    public static final int pk_item_header = 2131298050;
    public static final int pk_progress_anim = 2131298051;
    public static final int pk_progress_bar_view = 2131298052;
    public static final int placeHolderName = 2131298053;
    public static final int placeHolderRoleBase = 2131298054;
    /**
     * The progress names run from 2131298077 to 2131298094 with several gaps. progress,
     * progressBar and progress_bar are three separate constants with distinct values: 2131298077,
     * 2131298078 and 2131298079.
     */
    public static final int progress = 2131298077;
    public static final int progressBar = 2131298078;
    public static final int progress_bar = 2131298079;
    public static final int progress_bg = 2131298083;
    public static final int progress_cl = 2131298085;
    public static final int progress_cur_tv = 2131298086;
    public static final int progress_dur_tv = 2131298087;
    public static final int progress_iv = 2131298089;
    public static final int progress_progressbar = 2131298090;
    public static final int progress_view = 2131298094;
    /**
     * pv_liveState_loading and pv_setting_loading are an adjacent pair, 2131298100 and 2131298101,
     * despite differing middle parts.
     */
    public static final int pv_liveState_loading = 2131298100;
    public static final int pv_setting_loading = 2131298101;
    public static final int ranking_text = 2131298120;
    /**
     * rb_select, rbtn_magicCoinRank_class, rbtn_magicCoinRank_subclass and rc_audio_state_text are
     * consecutive, 2131298126 to 2131298129.
     */
    public static final int rb_select = 2131298126;
    public static final int rbtn_magicCoinRank_class = 2131298127;
    public static final int rbtn_magicCoinRank_subclass = 2131298128;
    public static final int rc_audio_state_text = 2131298129;
    public static final int rectangle = 2131298133;
    public static final int recyclerview = 2131298137;
    public static final int red = 2131298138;
    public static final int red_img = 2131298139;
    public static final int red_percentage_text = 2131298140;
    /**
     * rg_magicCoinRank_group (2131298159) and right (2131298160) are adjacent in value though
     * unrelated by name.
     */
    public static final int rg_magicCoinRank_group = 2131298159;
    public static final int right = 2131298160;
    public static final int rightView = 2131298162;
    public static final int rl_classRoom_topNav = 2131298171;
    public static final int rl_liveSetting_header = 2131298174;
    /**
     * The rl_videoPlayer_, rl_web_ and rl_webpage_ ids run on unbroken into roleConfirm and
     * roleRecycleView, 2131298178 to 2131298184.
     */
    public static final int rl_videoPlayer_controller = 2131298178;
    public static final int rl_videoPlayer_controller_bottom = 2131298179;
    public static final int rl_videoPlayer_playerContainer = 2131298180;
    public static final int rl_web_root = 2131298181;
    public static final int rl_webpage_header = 2131298182;
    public static final int roleConfirm = 2131298183;
    public static final int roleRecycleView = 2131298184;
    public static final int round = 2131298188;
    /**
     * rv_classroom_studentStage and rv_content are consecutive, 2131298195 and 2131298196. The two
     * later rv_ ids sit apart at 2131298204 and 2131298205.
     */
    public static final int rv_classroom_studentStage = 2131298195;
    public static final int rv_content = 2131298196;
    public static final int rv_liveSetting_settings = 2131298204;
    public static final int rv_magicCoinRank_list = 2131298205;
    public static final int sc_msgSettingItem_switch = 2131298217;
    public static final int seatConfirm = 2131298253;
    public static final int selfView = 2131298264;
    /**
     * start jumps to 2131298355, ninety-one past selfView at 2131298264, the largest single gap in
     * this part of the list.
     */
    public static final int start = 2131298355;
    public static final int student_img = 2131298365;
    public static final int student_img_fl = 2131298366;
    public static final int sv_live_stage_screen = 2131298378;
    public static final int sv_pk_student_canvas = 2131298379;
    /**
     * The five thread_ ids fill 2131298430 to 2131298434, directly after
     * texture_videoSpeech_canvas (2131298429) and before throwUi (2131298435).
     */
    public static final int text = 2131298404;
    public static final int texture_videoSpeech_canvas = 2131298429;
    public static final int thread_member_remove = 2131298430;
    public static final int thread_more_destroy = 2131298431;
    public static final int thread_more_edit = 2131298432;
    public static final int thread_more_leave = 2131298433;
    public static final int thread_more_member = 2131298434;
    public static final int throwUi = 2131298435;
    public static final int timestamp = 2131298448;
    public static final int title = 2131298449;
    public static final int top = 2131298457;
    public static final int topLayout = 2131298458;
    /**
     * The camel-case tv ids begin at 2131298510, fifty-two past topLayout. They have many one-step
     * gaps, such as tvClass (2131298513) to tvCoin (2131298515).
     */
    public static final int tvAnswerItem = 2131298510;
    public static final int tvBackGround = 2131298511;
    public static final int tvClass = 2131298513;
    public static final int tvCoin = 2131298515;
    public static final int tvContent = 2131298519;
    public static final int tvDigitalName = 2131298524;
    public static final int tvLevel = 2131298529;
    public static final int tvLevelName = 2131298530;
    public static final int tvLoadTip = 2131298532;
    public static final int tvLoading = 2131298533;
    public static final int tvMessage = 2131298535;
    public static final int tvMyPronunciation = 2131298537;
    public static final int tvMyPronunciationLabel = 2131298538;
    public static final int tvName = 2131298539;
    public static final int tvNumber = 2131298543;
    public static final int tvPlus = 2131298545;
    public static final int tvRandomChoose = 2131298548;
    public static final int tvRandomTip = 2131298549;
    public static final int tvRemainingTime = 2131298551;
    public static final int tvRetryRecord = 2131298553;
    public static final int tvRoleName = 2131298555;
    public static final int tvSelfName = 2131298557;
    public static final int tvStatus = 2131298559;
    public static final int tvTimeDown = 2131298565;
    public static final int tvTimeFormat = 2131298566;
    public static final int tvTip = 2131298567;
    public static final int tvTitleContent = 2131298569;
    public static final int tvToast = 2131298571;
    public static final int tvToastMessage = 2131298572;
    public static final int tvTopicContent = 2131298573;
    public static final int tvTopicContentPic = 2131298574;
    public static final int tvVideoConnect = 2131298575;
    public static final int tvVideoConnectMath = 2131298576;
    /**
     * The underscored tv_ ids start at 2131298579. tv_live_bottomController_definition through
     * tv_live_stage_studentName form one unbroken run, 2131298703 to 2131298709.
     */
    public static final int tv_ack = 2131298579;
    public static final int tv_chatcontent = 2131298605;
    public static final int tv_chatcontent_like = 2131298606;
    public static final int tv_chatcontent_quote = 2131298607;
    public static final int tv_chatcontent_wall_like = 2131298608;
    public static final int tv_classroom_monitor = 2131298609;
    public static final int tv_course_load_error_retryBtn = 2131298619;
    public static final int tv_course_load_error_tip = 2131298620;
    public static final int tv_delivered = 2131298630;
    public static final int tv_empty_name = 2131298638;
    public static final int tv_error_info = 2131298663;
    public static final int tv_file_name = 2131298676;
    public static final int tv_file_size = 2131298677;
    public static final int tv_file_state = 2131298678;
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
    public static final int tv_magicCoinRank_myself_name = 2131298717;
    public static final int tv_magicCoinRank_myself_rank = 2131298718;
    public static final int tv_magicCoinRank_myself_value = 2131298719;
    public static final int tv_magicCoin_exchangeText = 2131298720;
    public static final int tv_magicCoin_obtainInLesson = 2131298721;
    public static final int tv_magicCoin_total = 2131298722;
    public static final int tv_msgSettingItem_name = 2131298724;
    /**
     * The four tv_permissionx_ ids are consecutive, 2131298752 to 2131298755, and run on into the
     * two tv_pk_ ids, 2131298756 and 2131298757.
     */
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
    public static final int tv_setting_loadingText = 2131298782;
    public static final int tv_userid = 2131298821;
    public static final int tv_videoSpeech_studentName = 2131298822;
    public static final int tv_voice_txt_quote = 2131298825;
    public static final int tv_voice_txt_quote_space = 2131298826;
    public static final int tv_webpage_title = 2131298827;
    /**
     * The v_ ids begin at 2131298866 and keep short consecutive runs. For example,
     * v_live_stage_offline_group through v_magicCoin_loading fill 2131298875 to 2131298880.
     */
    public static final int uikit_contact_header_group = 2131298830;
    public static final int v_bottom_divider = 2131298866;
    public static final int v_classroom_player = 2131298867;
    public static final int v_classroom_raiseHand = 2131298868;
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
    /**
     * vertical and videoUi are 2131298895 and 2131298898. The view_ ids after them jump to
     * 2131298931.
     */
    public static final int vertical = 2131298895;
    public static final int videoUi = 2131298898;
    public static final int view_line = 2131298931;
    public static final int view_magicCoin_total_bg = 2131298933;
    public static final int view_webpage_headline = 2131298947;
    /**
     * The wv_ ids close the table; wv_webpage_webview at 2131298969 is the largest value in the
     * table. wv_liveOps_content and wv_shopping_content are adjacent, but 2131298968 is unused.
     */
    public static final int wv_liveOps_content = 2131298966;
    public static final int wv_shopping_content = 2131298967;
    public static final int wv_webpage_webview = 2131298969;

    /**
     * The private constructor keeps the class from being instantiated, so every use goes through
     * the static fields.
     */
    private R$id() {}
}
