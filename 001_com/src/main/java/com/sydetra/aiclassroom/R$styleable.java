/*
 * Maps custom XML view attributes for the app's views to positions, so a view can read the values
 * a layout set on it. Each view has an int[] of attribute resource IDs, passed to
 * Context.obtainStyledAttributes to get a TypedArray, plus int constants named View_attr. Each
 * constant is the position of that attribute in the matching array and goes to TypedArray getters
 * such as getColor or getDimension. Every array here lists its IDs in ascending order, and its
 * constants run from 0 with no gaps, so an array's length equals its constant count.
 */
package com.sydetra.aiclassroom;

/**
 * Only static members, so nothing here holds per-view state; constants and arrays are read
 * directly by views and layouts.
 */
public final class R$styleable {
	/**
	 * Constant names follow alphabetical order of the attribute names, which matches the ascending
	 * IDs in the array below, so arrowItemArrowSrc is index 0 and arrowItemTitleStyle is index 18.
	 */
	public static final int ChatUIKitArrowItemView_arrowItemArrowSrc = 0;
	public static final int ChatUIKitArrowItemView_arrowItemAvatarHeight = 1;
	public static final int ChatUIKitArrowItemView_arrowItemAvatarSrc = 2;
	public static final int ChatUIKitArrowItemView_arrowItemAvatarWidth = 3;
	public static final int ChatUIKitArrowItemView_arrowItemContent = 4;
	public static final int ChatUIKitArrowItemView_arrowItemContentColor = 5;
	public static final int ChatUIKitArrowItemView_arrowItemContentSize = 6;
	public static final int ChatUIKitArrowItemView_arrowItemShowArrow = 7;
	public static final int ChatUIKitArrowItemView_arrowItemShowAvatar = 8;
	public static final int ChatUIKitArrowItemView_arrowItemShowDivider = 9;
	public static final int ChatUIKitArrowItemView_arrowItemShowSubTitle = 10;
	public static final int ChatUIKitArrowItemView_arrowItemSubTitle = 11;
	public static final int ChatUIKitArrowItemView_arrowItemSubTitleColor = 12;
	public static final int ChatUIKitArrowItemView_arrowItemSubTitleSize = 13;
	public static final int ChatUIKitArrowItemView_arrowItemSubTitleStyle = 14;
	public static final int ChatUIKitArrowItemView_arrowItemTitle = 15;
	public static final int ChatUIKitArrowItemView_arrowItemTitleColor = 16;
	public static final int ChatUIKitArrowItemView_arrowItemTitleSize = 17;
	public static final int ChatUIKitArrowItemView_arrowItemTitleStyle = 18;
	/**
	 * Nineteen contiguous IDs, 2130968648 through 2130968666, so the entry at index i is
	 * 2130968648 + i; for example arrowItemShowArrow at 7 reads 2130968655.
	 */
	public static final int[] ChatUIKitArrowItemView = new int[]{2130968648, 2130968649, 2130968650, 2130968651,
			2130968652, 2130968653, 2130968654, 2130968655, 2130968656, 2130968657, 2130968658, 2130968659,
			2130968660, 2130968661, 2130968662, 2130968663, 2130968664, 2130968665, 2130968666};

	/**
	 * Seventeen attributes, indexes 0 to 16, used to style each conversation row.
	 */
	public static final int ChatUIKitConversationListLayout_ease_con_item_avatar_border_color = 0;
	public static final int ChatUIKitConversationListLayout_ease_con_item_avatar_border_width = 1;
	public static final int ChatUIKitConversationListLayout_ease_con_item_avatar_radius = 2;
	public static final int ChatUIKitConversationListLayout_ease_con_item_avatar_shape_type = 3;
	public static final int ChatUIKitConversationListLayout_ease_con_item_avatar_size = 4;
	public static final int ChatUIKitConversationListLayout_ease_con_item_background = 5;
	public static final int ChatUIKitConversationListLayout_ease_con_item_content_text_color = 6;
	public static final int ChatUIKitConversationListLayout_ease_con_item_content_text_size = 7;
	public static final int ChatUIKitConversationListLayout_ease_con_item_date_text_color = 8;
	public static final int ChatUIKitConversationListLayout_ease_con_item_date_text_size = 9;
	public static final int ChatUIKitConversationListLayout_ease_con_item_height = 10;
	public static final int ChatUIKitConversationListLayout_ease_con_item_mention_text_color = 11;
	public static final int ChatUIKitConversationListLayout_ease_con_item_mention_text_size = 12;
	public static final int ChatUIKitConversationListLayout_ease_con_item_title_text_color = 13;
	public static final int ChatUIKitConversationListLayout_ease_con_item_title_text_size = 14;
	public static final int ChatUIKitConversationListLayout_ease_con_item_unread_dot_position = 15;
	public static final int ChatUIKitConversationListLayout_ease_con_item_unread_style = 16;
	/**
	 * Contiguous from 2130969051 to 2130969067; index 16 (ease_con_item_unread_style) is the last
	 * value.
	 */
	public static final int[] ChatUIKitConversationListLayout = new int[]{2130969051, 2130969052, 2130969053,
			2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061,
			2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067};

	/**
	 * Two indexes only; reading index 2 or above from a TypedArray built with this array would
	 * fall outside it.
	 */
	public static final int ChatUIKitEmojiconMenu_bigEmojiconRows = 0;
	public static final int ChatUIKitEmojiconMenu_emojiconColumns = 1;
	/**
	 * IDs are not adjacent (2130968713 then 2130969109), but the array still holds them in
	 * ascending order, matching the constant order.
	 */
	public static final int[] ChatUIKitEmojiconMenu = new int[]{2130968713, 2130969109};

	public static final int ChatUIKitExtendMenu_numColumns = 0;
	public static final int ChatUIKitExtendMenu_numRows = 1;
	public static final int[] ChatUIKitExtendMenu = new int[]{2130969647, 2130969648};

	/**
	 * alignRight reads position 0 (2130968626) and horizontalMargin position 1 (2130969250).
	 */
	public static final int ChatUIKitFlowLayout_alignRight = 0;
	public static final int ChatUIKitFlowLayout_horizontalMargin = 1;
	public static final int[] ChatUIKitFlowLayout = new int[]{2130968626, 2130969250};

	/**
	 * Six attributes covering border, press feedback and shape for the image view.
	 */
	public static final int ChatUIKitImageView_ease_border_color = 0;
	public static final int ChatUIKitImageView_ease_border_width = 1;
	public static final int ChatUIKitImageView_ease_press_alpha = 2;
	public static final int ChatUIKitImageView_ease_press_color = 3;
	public static final int ChatUIKitImageView_ease_radius = 4;
	public static final int ChatUIKitImageView_image_shape_type = 5;
	/**
	 * The first two IDs sit right below 2130969030, the first MessageListLayout entry, and the
	 * next three follow 2130969067, the last ConversationListLayout entry; image_shape_type at
	 * index 5 is 2130969273.
	 */
	public static final int[] ChatUIKitImageView = new int[]{2130969028, 2130969029, 2130969068, 2130969069,
			2130969070, 2130969273};

	/**
	 * contentGravity is index 0 and menuOrientation index 1, paired with the array below.
	 */
	public static final int ChatUIKitMenuItemView_contentGravity = 0;
	public static final int ChatUIKitMenuItemView_menuOrientation = 1;
	public static final int[] ChatUIKitMenuItemView = new int[]{2130968916, 2130969559};

	/**
	 * Fifteen attributes, indexes 0 to 14, for message rows in the chat list.
	 */
	public static final int ChatUIKitMessageListLayout_ease_chat_item_avatar_default_src = 0;
	public static final int ChatUIKitMessageListLayout_ease_chat_item_avatar_shape_type = 1;
	public static final int ChatUIKitMessageListLayout_ease_chat_item_hide_receiver_avatar = 2;
	public static final int ChatUIKitMessageListLayout_ease_chat_item_hide_sender_avatar = 3;
	public static final int ChatUIKitMessageListLayout_ease_chat_item_min_height = 4;
	public static final int ChatUIKitMessageListLayout_ease_chat_item_receiver_background = 5;
	public static final int ChatUIKitMessageListLayout_ease_chat_item_sender_background = 6;
	public static final int ChatUIKitMessageListLayout_ease_chat_item_show_avatar = 7;
	public static final int ChatUIKitMessageListLayout_ease_chat_item_show_nickname = 8;
	public static final int ChatUIKitMessageListLayout_ease_chat_item_show_type = 9;
	public static final int ChatUIKitMessageListLayout_ease_chat_item_text_color = 10;
	public static final int ChatUIKitMessageListLayout_ease_chat_item_text_size = 11;
	public static final int ChatUIKitMessageListLayout_ease_chat_item_time_background = 12;
	public static final int ChatUIKitMessageListLayout_ease_chat_item_time_text_color = 13;
	public static final int ChatUIKitMessageListLayout_ease_chat_item_time_text_size = 14;
	/**
	 * Values rise by one except between index 5 (2130969035) and index 6 (2130969037); the skipped
	 * 2130969036 is the single entry of EaseChatReactionView. So ease_chat_item_sender_background
	 * at 6 reads 2130969037, and the time_text_size at 14 reads 2130969045.
	 */
	public static final int[] ChatUIKitMessageListLayout = new int[]{2130969030, 2130969031, 2130969032,
			2130969033, 2130969034, 2130969035, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041,
			2130969042, 2130969043, 2130969044, 2130969045};

	/**
	 * is_history and is_sender are at 0 and 1, and the array holds 2130969047 and 2130969048, just
	 * after MessageUrlPreview's 2130969046.
	 */
	public static final int ChatUIKitMessageReplyView_ease_chat_message_reply_is_history = 0;
	public static final int ChatUIKitMessageReplyView_ease_chat_message_reply_is_sender = 1;
	public static final int[] ChatUIKitMessageReplyView = new int[]{2130969047, 2130969048};

	/**
	 * Same two-flag layout as the reply view, on the next two IDs, 2130969049 and 2130969050.
	 */
	public static final int ChatUIKitMessageTranslationView_ease_chat_message_translation_is_history = 0;
	public static final int ChatUIKitMessageTranslationView_ease_chat_message_translation_is_sender = 1;
	public static final int[] ChatUIKitMessageTranslationView = new int[]{2130969049, 2130969050};

	/**
	 * Single-entry array; its only valid index is 0.
	 */
	public static final int ChatUIKitMessageUrlPreview_ease_chat_message_preview_is_sender = 0;
	public static final int[] ChatUIKitMessageUrlPreview = new int[]{2130969046};

	/**
	 * Four size attributes for the left and right drawables, indexes 0 to 3 on 2130969796 through
	 * 2130969799.
	 */
	public static final int ChatUIKitSearchEditText_search_edit_drawable_left_height = 0;
	public static final int ChatUIKitSearchEditText_search_edit_drawable_left_width = 1;
	public static final int ChatUIKitSearchEditText_search_edit_drawable_right_height = 2;
	public static final int ChatUIKitSearchEditText_search_edit_drawable_right_width = 3;
	public static final int[] ChatUIKitSearchEditText = new int[]{2130969796, 2130969797, 2130969798, 2130969799};

	/**
	 * Eight attributes, indexes 0 to 7.
	 */
	public static final int ChatUIKitSearchView_search_drawable_icon = 0;
	public static final int ChatUIKitSearchView_search_drawable_icon_tint = 1;
	public static final int ChatUIKitSearchView_search_drawable_padding = 2;
	public static final int ChatUIKitSearchView_search_gravity = 3;
	public static final int ChatUIKitSearchView_search_text = 4;
	public static final int ChatUIKitSearchView_search_text_color = 5;
	public static final int ChatUIKitSearchView_search_text_hint = 6;
	public static final int ChatUIKitSearchView_search_text_size = 7;
	/**
	 * IDs jump from 2130969795 at index 2 to 2130969800 at index 3; the four values in between
	 * belong to ChatUIKitSearchEditText. Index 7 (search_text_size) reads 2130969804.
	 */
	public static final int[] ChatUIKitSearchView = new int[]{2130969793, 2130969794, 2130969795, 2130969800,
			2130969801, 2130969802, 2130969803, 2130969804};

	/**
	 * Seven attributes for the index sidebar, indexes 0 to 6.
	 */
	public static final int ChatUIKitSidebar_ease_side_bar_background = 0;
	public static final int ChatUIKitSidebar_ease_side_bar_delay_disappear_time = 1;
	public static final int ChatUIKitSidebar_ease_side_bar_focus_bg_color = 2;
	public static final int ChatUIKitSidebar_ease_side_bar_head_arrays = 3;
	public static final int ChatUIKitSidebar_ease_side_bar_text_color = 4;
	public static final int ChatUIKitSidebar_ease_side_bar_text_size = 5;
	public static final int ChatUIKitSidebar_ease_side_bar_top_text = 6;
	/**
	 * Contiguous from 2130969071 to 2130969077, directly after ChatUIKitImageView's 2130969070, so
	 * ease_side_bar_top_text at 6 reads 2130969077.
	 */
	public static final int[] ChatUIKitSidebar = new int[]{2130969071, 2130969072, 2130969073, 2130969074,
			2130969075, 2130969076, 2130969077};

	/**
	 * Nineteen attributes, indexes 0 to 18, covering logo, menu, navigation icon, subtitle and
	 * title.
	 */
	public static final int ChatUIKitTitleBar_titleBarDisplayHomeAsUpEnabled = 0;
	public static final int ChatUIKitTitleBar_titleBarLogo = 1;
	public static final int ChatUIKitTitleBar_titleBarLogoDescription = 2;
	public static final int ChatUIKitTitleBar_titleBarLogoSize = 3;
	public static final int ChatUIKitTitleBar_titleBarMenu = 4;
	public static final int ChatUIKitTitleBar_titleBarMenuIconTint = 5;
	public static final int ChatUIKitTitleBar_titleBarMenuTitleColor = 6;
	public static final int ChatUIKitTitleBar_titleBarNavigationContentDescription = 7;
	public static final int ChatUIKitTitleBar_titleBarNavigationIcon = 8;
	public static final int ChatUIKitTitleBar_titleBarNavigationIconTint = 9;
	public static final int ChatUIKitTitleBar_titleBarPopupTheme = 10;
	public static final int ChatUIKitTitleBar_titleBarReplaceActionBar = 11;
	public static final int ChatUIKitTitleBar_titleBarSubtitle = 12;
	public static final int ChatUIKitTitleBar_titleBarSubtitleTextAppearance = 13;
	public static final int ChatUIKitTitleBar_titleBarSubtitleTextColor = 14;
	public static final int ChatUIKitTitleBar_titleBarTitle = 15;
	public static final int ChatUIKitTitleBar_titleBarTitleCenter = 16;
	public static final int ChatUIKitTitleBar_titleBarTitleTextAppearance = 17;
	public static final int ChatUIKitTitleBar_titleBarTitleTextColor = 18;
	/**
	 * Contiguous from 2130970148 to 2130970166; titleBarTitleCenter at index 16 reads 2130970164.
	 */
	public static final int[] ChatUIKitTitleBar = new int[]{2130970148, 2130970149, 2130970150, 2130970151,
			2130970152, 2130970153, 2130970154, 2130970155, 2130970156, 2130970157, 2130970158, 2130970159,
			2130970160, 2130970161, 2130970162, 2130970163, 2130970164, 2130970165, 2130970166};

	/**
	 * Fifteen attributes, indexes 0 to 14, for wave and background size, colour, alpha and timing.
	 */
	public static final int ChatUIKitWaveView_ease_wave_bg_color = 0;
	public static final int ChatUIKitWaveView_ease_wave_bg_height = 1;
	public static final int ChatUIKitWaveView_ease_wave_bg_radius = 2;
	public static final int ChatUIKitWaveView_ease_wave_bg_stroke_width = 3;
	public static final int ChatUIKitWaveView_ease_wave_bg_width = 4;
	public static final int ChatUIKitWaveView_ease_wave_color = 5;
	public static final int ChatUIKitWaveView_ease_wave_duration = 6;
	public static final int ChatUIKitWaveView_ease_wave_end_alpha = 7;
	public static final int ChatUIKitWaveView_ease_wave_height = 8;
	public static final int ChatUIKitWaveView_ease_wave_move_distance = 9;
	public static final int ChatUIKitWaveView_ease_wave_radius = 10;
	public static final int ChatUIKitWaveView_ease_wave_show_bg_wave = 11;
	public static final int ChatUIKitWaveView_ease_wave_start_alpha = 12;
	public static final int ChatUIKitWaveView_ease_wave_stroke_width = 13;
	public static final int ChatUIKitWaveView_ease_wave_width = 14;
	/**
	 * Contiguous from 2130969078 to 2130969092, so ease_wave_width at 14 reads 2130969092.
	 */
	public static final int[] ChatUIKitWaveView = new int[]{2130969078, 2130969079, 2130969080, 2130969081,
			2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089,
			2130969090, 2130969091, 2130969092};

	/**
	 * A one-attribute set; fontName is index 0 against 2130969206.
	 */
	public static final int DsCustomTextView_fontName = 0;
	public static final int[] DsCustomTextView = new int[]{2130969206};

	/**
	 * This single ID, 2130969036, is the value skipped in the ChatUIKitMessageListLayout array.
	 */
	public static final int EaseChatReactionView_ease_chat_item_sender = 0;
	public static final int[] EaseChatReactionView = new int[]{2130969036};

	/**
	 * pkSide is index 0, paired with the single ID 2130969696.
	 */
	public static final int LivePKStudentView_pkSide = 0;
	public static final int[] LivePKStudentView = new int[]{2130969696};

	/**
	 * Three attributes, alphabetical order disableRes, offRes, onRes, matching ascending IDs.
	 */
	public static final int MediaImageView_disableRes = 0;
	public static final int MediaImageView_offRes = 1;
	public static final int MediaImageView_onRes = 2;
	/**
	 * disableRes at 0 reads 2130968995, offRes at 1 reads 2130969651, onRes at 2 reads 2130969656.
	 */
	public static final int[] MediaImageView = new int[]{2130968995, 2130969651, 2130969656};

	/**
	 * Twelve attributes, indexes 0 to 11.
	 */
	public static final int SwitchItemView_switchItemAvatarHeight = 0;
	public static final int SwitchItemView_switchItemAvatarSrc = 1;
	public static final int SwitchItemView_switchItemAvatarWidth = 2;
	public static final int SwitchItemView_switchItemCheckEnable = 3;
	public static final int SwitchItemView_switchItemClickable = 4;
	public static final int SwitchItemView_switchItemHint = 5;
	public static final int SwitchItemView_switchItemShowAvatar = 6;
	public static final int SwitchItemView_switchItemShowDivider = 7;
	public static final int SwitchItemView_switchItemTitle = 8;
	public static final int SwitchItemView_switchItemTitleColor = 9;
	public static final int SwitchItemView_switchItemTitleSize = 10;
	public static final int SwitchItemView_switchItemTitleStyle = 11;
	/**
	 * Contiguous from 2130970003 to 2130970014; switchItemTitleStyle at 11 reads 2130970014.
	 */
	public static final int[] SwitchItemView = new int[]{2130970003, 2130970004, 2130970005, 2130970006,
			2130970007, 2130970008, 2130970009, 2130970010, 2130970011, 2130970012, 2130970013, 2130970014};

	/**
	 * Nine attributes, indexes 0 to 8.
	 */
	public static final int UIKitVideoPlayer_easy_autoFullscreen = 0;
	public static final int UIKitVideoPlayer_easy_autoPlay = 1;
	public static final int UIKitVideoPlayer_easy_disableControls = 2;
	public static final int UIKitVideoPlayer_easy_hideControlsOnPlay = 3;
	public static final int UIKitVideoPlayer_easy_loop = 4;
	public static final int UIKitVideoPlayer_easy_pauseDrawable = 5;
	public static final int UIKitVideoPlayer_easy_playDrawable = 6;
	public static final int UIKitVideoPlayer_easy_source = 7;
	public static final int UIKitVideoPlayer_easy_themeColor = 8;
	/**
	 * Contiguous from 2130969093 to 2130969101, continuing straight after ChatUIKitWaveView's last
	 * entry 2130969092; easy_themeColor at 8 reads 2130969101.
	 */
	public static final int[] UIKitVideoPlayer = new int[]{2130969093, 2130969094, 2130969095, 2130969096,
			2130969097, 2130969098, 2130969099, 2130969100, 2130969101};

	/**
	 * Private and empty, so the class cannot be instantiated from outside; all access goes through
	 * the static members.
	 */
	private R$styleable() {}
}
