package com.fennevia.helper

/**
 * Every entry is a compile-time string constant, so Kotlin copies its value into each place that
 * uses it. After changing a value, rebuild everything that refers to it, or old callers keep the
 * previous string. Values are matched as exact, case-sensitive strings, so renaming a constant is
 * safe but editing its text is not.
 */
object Analytics {
	
	const val EDIT_PROFILE_BACK = "editProfile_back"
	const val EDIT_PROFILE_SAVE = "editProfile_save"
	const val EDIT_PROFILE_IMPRESSION = "editProfile_impression"
	const val EXO_PLAYER_IDLE = "exo_player_idle"
	/**
	 * Mixed-case values such as "editProfile_back" sit beside snake_case ones such as
	 * "exo_player_idle". Keep each value exactly as written and don't normalise its casing.
	 */
	const val COMMENT_DELETED = "comment_deleted"
	
	//daily calendar
	const val DAILY_CALENDAR = "daily"
	
	// custom greeting
	const val CUSTOM_GREETING_IMPRESSION = "customGreeting_impression"
	const val CUSTOM_GREETING_CARD_OPEN = "customGreeting_cardOpen"
	const val CUSTOM_GREETING_BACK = "customGreeting_back"
	const val CUSTOM_GREETING_DISCARD_POP_UP_CTA = "customGreeting_discardPopUp_cta"
	const val CUSTOM_GREETING_ENTER_NAME_BACK = "customGreeting_enterName_back"
	const val CUSTOM_GREETING_ENTER_NAME_SHARE = "customGreeting_enterName_share"
	const val CUSTOM_GREETING_ENTER_NAME_PREVIEW = "customGreeting_enterName_preview"
	const val CUSTOM_GREETING_ENTER_NAME_PREVIEW_SHARE = "customGreeting_enterName_preview_share"
	const val CUSTOM_GREETING_ENTER_NAME_PREVIEW_DISMISS = "customGreeting_enterName_preview_dismiss"
	const val CUSTOM_GREETING_ENTER_NAME_PREVIEW_IMPRESSION = "customGreeting_enterName_preview_impression"
	const val CUSTOM_GREETING_ENTER_NAME_IMPRESSION = "customGreeting_enterName_impression"
	const val CUSTOM_GREETING_ENTER_NAME_NO_NAME_CTA = "customGreeting_enterName_noNamePopUp_cta"
	const val CUSTOM_GREETING_ENTER_NAME_NO_NAME_IMPRESSION = "customGreeting_enterName_noNamePopUp_impression"
	/**
	 * This is the bare prefix shared by the customGreeting_* values above, and it is a separate
	 * value from all of them.
	 */
	const val CUSTOM_GREETING = "customGreeting"
	
	//community info
	const val COMMUNITYINFO_PAGE = "communityInfo_page"
	const val COMMUNITYINFO_BACK = "communityInfo_back"
	const val COMMUNITYINFO_IMPRESSION = "communityInfo_impression"
	const val COMMUNITYINFO_COMMUNITYINVITE = "communityInfo_communityInvite"
	const val COMMUNITYINFO_KEBAB = "communityInfo_kebab"
	const val COMMUNITYINFO_KEBAB_LEAVECOMMUNITY = "communityInfo_kebab_leaveCommunity"
	const val COMMUNITYINFO_KEBAB_LEAVECOMMUNITY_CONFIRMATIONPOPUP_CTA = "communityInfo_kebab_leaveCommunity_confirmationPopUp_cta"
	const val COMMUNITYINFO_KEBAB_LEAVECOMMUNITY_CONFIRMATIONPOPUP_IMPRESSION = "communityInfo_kebab_leaveCommunity_confirmationPopUp_impression"
	
	// setting
	const val SETTING_DOWNLOAD_TOGGLE = "setting_download_toggle"
	const val SETTING_IG_TOGGLE = "setting_ig_toggle"
	const val SETTING_LANGUAGE_TOGGLE = "setting_language_toggle"
	const val SETTING_SUBSCRIPTION_TOGGLE = "setting_subscription_toggle"
	const val SETTING_THEME_TOGGLE = "setting_theme_toggle"
	const val WHATSAPP_OPT_IN_CHANGED = "whatsapp_opt_in"
	
	
	// prerna
	const val PRERNA_PAGE = "prerna_page"
	const val D1_FLOW = "D1_flow"
	
	
	// community
	const val COMMUNITY_PAGE = "community_page"
	const val COMMUNITY_CHAT_PAGE = "communityChat"
	const val COMMUNITY_CHAT_CARD_IMPRESSION = "community_chat_card_impression"
	const val COMMUNITY_CHAT_IMPRESSION="communityChat_impression"
	/**
	 * The value is spelled differently from the constant name. Code that compares against this
	 * string must use the value as written here.
	 */
	const val COMMUNITY_CHAT_CARD_CAPTION_CLICK = "commuity_chat_card_caption_click"
	const val COMMUNITY_LEFT = "community_left"
	const val COMMUNITY_JOINED = "community_joined"
	const val COMMUNITY_JOIN = "community_join"
	const val COMMUNITY_INFO = "community_info"
	const val COMMUNITY_POSTPAGE_IMPRESSION="community_postPage_impression"
	const val BULLETINBOARDHOME = "bulletinBoardHome"
	const val MONEYMATTERSHOME = "moneyMattersHome"
	const val KHATAHOME = "khataHome"
	
	const val COMMENT_SCREEN = "commentScreen"
	
	// KHATA
	const val KHATA = "khata"
	const val KHATA_ACTION = "khata_action"
	const val KHATA_NOTE = "khata_note"
	const val KHATA_CATEGORY = "khata_category"
	const val KHATA_PROFILE = "khata_profile"
	const val KHATA_EDIT = "khata_edit"
	const val KHATA_DELETE = "khata_delete"
	const val KHATA_CTA = "khata_cta"
	const val KHATA_SYNC = "khata_sync"
	const val KHATA_REMINDER = "khata_reminder"
	const val KHATA_REMINDER_DETAILS = "khata_reminder_details"
	const val KHATA_REMINDER_MARK_AS_COMPLETE = "khata_reminder_mark_as_complete"
	const val KHATA_REMINDER_COMPLETE = "khata_reminder_complete"
	
	
	// feed tab
	const val FEED_TAB = "feedTab"
	
	// bulletin board
	const val BULLETINBOARD_PAGE = "bulletinBoard_page"
	const val BULLETINBOARD_STORY_LONGPRESS = "bulletinBoard_story_longPress"
	const val BULLETINBOARD_LAST_STORY_ENDED = "bulletinBoard_last_story_ended"
	
	// notifications
	const val NOTIFICATION_PAGE = "notification_page"
	const val NOTIFICATION_VPA = "notification_vpa"
	
	const val VIDEOS = "videos"
	const val USERS_DEVICE_COUNT = "users_device_count"
	const val KALSARPA = "kalSarpaDosha"
	const val FEED_PANCHANGVIDEO = "feed_lanvomexVideo"
	const val PREVIEW_VERSION_CANCEL = "preview_version_cancel"
	const val FEED_CALENDAR = "feed_calendar"
	const val OTH_LANVOMEX = "oth_lanvomex"
	const val FEED_SUVICHAR = "feed_suvichar"
	const val DARSHAN_HEADER = "darshan_header"
	
	// deeplink
	const val DEEPLINK = "deeplink"
	/**
	 * "chogadhiya" is a different string from CHOGHADIYA ("choghadiya") further down. The two
	 * constants are not interchangeable.
	 */
	const val CHOGADHIYA = "chogadhiya"
	const val CRM_NOTIFICATION_RECEIVED = "crm_notification_received"
	const val CRM_NOTIFICATION_OPEN = "crm_notification_open"
	
	// social
	const val SOCIAL = "sm"
	
	//coin earn
	const val COINS = "coins"
	
	const val FIX_TOKEN_FAILURE = "fix_token_failure"
	
	// new edit profile
	
	const val EDIT_PROFILE = "editProfile"
	const val EDIT_PROFILE_PIC_CHANGE = "editProfile_profilePictureChange"
	const val EDIT_PROFILE_NAME = "editProfile_name"
	const val EDIT_PROFILE_GENDER = "editProfile_gender"
	const val EDIT_PROFILE_DOB = "editProfile_dob"
	const val EDIT_PROFILE_TOB = "editProfile_tob"
	const val EDIT_PROFILE_BIRTHPLACE = "editProfile_birthPlace"
	const val EDIT_PROFILE_OCCUPATION = "editProfile_occupation"
	const val EDIT_PROFILE_EXIT = "editProfile_exit"
	const val EDIT_PROFILE_OCCUPATION_EXIT="editProfile_occupation_exit"
	const val EDIT_PROFILE_TIMESPENT="editProfile_timespent"
	const val EDIT_PROFILE_SAVE_CHANGES_POPUP_IMPRESSION="editProfile_saveChangesPopup_impression"
	const val EDIT_PROFILE_SAVE_CHANGES_POPUP_NO="editProfile_saveChangesPopup_no"
	const val EDIT_PROFILE_SAVE_CHANGES_POPUP_YES="editProfile_saveChangesPopup_yes"
	const val EDITPROFILE_DOB_IMPRESSION="editProfile_dob_impression"
	const val EDITPROFILE_DOB_SELECT="editProfile_dob_select"
	const val EDITPROFILE_DOB_DISMISS="editProfile_dob_dismiss"
	const val EDITPROFILE_DOB_TIMESPENT="editProfile_dob_timespent"
	const val EDITPROFILE_DOB_EXIT="editProfile_dob_exit"
	const val EDITPROFILE_TOB_IMPRESSION="editProfile_tob_impression"
	const val EDITPROFILE_TOB_SELECT="editProfile_tob_select"
	const val EDITPROFILE_TOB_DISMISS="editProfile_tob_dismiss"
	const val EDITPROFILE_TOB_TIMESPENT="editProfile_tob_timespent"
	const val EDITPROFILE_TOB_EXIT="editProfile_tob_exit"
	const val EDITPROFILE_BIRTHPLACE_SELECT="editProfile_birthPlace_select"
	const val EDITPROFILE_OCCUPATION_IMPRESSION="editProfile_occupation_impression"
	const val EDITPROFILE_OCCUPATION_SELECT="editProfile_occupation_select"
	const val EDITPROFILE_OCCUPATION_TIME_SPENT="editProfile_occupation_timespent"
	const val EDITPROFILE_OCCUPATION_BACK="editProfile_occupation_back"
	
	/**
	 * PLAYLIST_SHRTTP and PLAYLIST_SHR carry values with a "coreEngagement_library" prefix rather
	 * than one derived from their names.
	 */
	const val PLAYLIST_SHRTTP = "coreEngagement_library_waResp"
	const val PLAYLIST_SHR = "coreEngagement_library_share"
	
	/**
	 * These generic names ("click", "drag", "click_location") have no screen prefix, so they can
	 * be shared across screens.
	 */
	const val CLICK="click"
	const val DRAG="drag"
	const val CLICK_LOCATION="click_location"
	
	// first open back
	const val FIRST_APP_OPEN = "first_app_open"
	const val FIRST_FEED_IMPRESSION = "first_feed_impression"
	const val FIRST_SUVICHAR_IMPRESSION = "first_suvichar_impression"
	const val FIRST_COINEARN_IMPRESSION = "first_coinEarn_impression"
	const val FIRST_COINSECTION_IMPRESSION = "first_coinSection_impression"
	const val FIRST_EARNSECTION_IMPRESSION = "first_earnSection_impression"
	const val FIRST_PROFILE_IMPRESSION = "first_profile_impression"
	const val FIRST_GITASHLOK_IMPRESSION = "first_gitaShlok_impression"
	const val FIRST_TV_IMPRESSION = "first_tv_impression"
	const val FIRST_MANDIR_IMPRESSION = "first_mandir_impression"
	const val FIRST_PASSBOOKSECTION_IMPRESSION = "first_passbookSection_impression"
	const val FIRST_LEVELSECTION_IMPRESSION = "first_levelSection_impression"
	const val FIRST_EDITPROFILE_IMPRESSION = "first_editProfile_impression"
	const val FIRST_MAHABHANDAR_IMPRESSION = "first_mahabhandar_impression"
	
	
	// new feed
	
	const val FEED = "feed"
	const val FEED_IMPRESSION = "feed_impression"
	const val FEED_CARDOPEN = "feed_cardOpen"
	const val FEED_LIBRARY = "feed_library"
	
	// new choghadiya
	
	const val CHOGHADIYA = "choghadiya"
	const val CHOGHADIYA_IMPRESSION = "choghadiya_impression"
	const val CHOGHADIYA_CARDOPEN = "choghadiya_cardOpen"
	const val CHOGHADIYA_CARDCLOSE = "choghadiya_cardClose"
	const val CHOGHADIYA_SHARE = "choghadiya_share"
	const val CHOGHADIYA_HELPTEXT = "choghadiya_help_text"
	const val CHOGHADIYA_LOCATION_CHOOSER = "choghadiya_location_chooser"
	const val CHOGHADIYA_LOCATION_CHOOSER_IMPRESSION = "choghadiya_location_chooser_impression"
	const val CHOGHADIYA_LOCATION_CHOOSER_BACK = "choghadiya_location_chooser_back"
	const val CHOGHADIYA_LOCATION_CHOOSER_SELECT = "choghadiya_location_chooser_select"
	const val CHOGHADIYA_QUICK_DATE_CHOOSER_TOGGLE = "choghadiya_quick_date_chooser_toggle"
	
	
	// coin earn
	
	const val COINEARN = "coinEarn"
	const val COINEARN_EXIT = "coinEarn_exit"
	const val COINEARN_DISMISS = "coinEarn_dismiss"
	const val EMPTY_PLAYLIST_CTA="empty_playlist_cta"
	
	/**
	 * Although these constants are named TELTAZA_*, their values start with "seva_" and have no
	 * "teltaza" prefix.
	 */
	const val TELTAZA_SEVA_IMPRESSION="seva_impression"
	const val TELTAZA_SEVA_OPEN="seva_open"
	
	const val TELTAZA_L1_IMPRESSION = "teltaza_l1_impression"
	const val TELTAZA_IMPRESSION = "teltaza_impression"
	const val TELTAZA_L2_IMPRESSION = "teltaza_l2_impression"
	
	const val TELTAZA_INFO = "teltaza_info"
	
	const val TELTAZA_TEMPLE_LIST_TAB = "teltaza_temple_list_tab"
	const val TELTAZA_TEMPLE_LIST_TAB_EXPLAINER_VIDEO = "teltaza_temple_list_tab_explainer_video"
	const val TELTAZA_TEMPLE_LIST_TAB_IMPRESSION = "teltaza_temple_list_tab_impression"
	const val TELTAZA_TEMPLE_LIST_TAB_MANDIR_CARD_OPEN = "teltaza_temple_list_tab_mandir_card_open"
	const val TELTAZA_TEMPLE_LIST_TAB_SHARE = "teltaza_temple_list_tab_share"
	const val TELTAZA_TEMPLE_LIST_TAB_MANDIR_CARD_IMPRESSION="teltaza_temple_list_tab_mandir_card_impression"
	const val TELTAZA_TEMPLE_LIST_TUTORIAL_OPEN="teltaza_temple_list_tutorial_open"
	const val TELTAZA_FEED_TAB = "teltaza_feed_tab"
	const val TELTAZA_FEED_TAB_CATEGORY_FILTER = "teltaza_feed_tab_category_filter"
	const val TELTAZA_FEED_TAB_CARD_OPEN = "teltaza_feed_tab_card_open"
	const val TELTAZA_FEED_TAB_CARD_OPEN_VIDEO = "teltaza_feed_tab_card_open_video"
	const val TELTAZA_FEED_TAB_SHARE = "teltaza_feed_tab_share"
	const val TELTAZA_FEED_TAB_CARD_IMPRESSION="teltaza_feed_tab_card_impression"
	const val TELTAZA_FEED_TAB_CATEGORY_IMPRESSION="teltaza_feed_tab_category_impression"
	const val TELTAZA_FEED_TAB_IMPRESSION="teltaza_feed_tab_impression"
	const val TELTAZA_FEED_TAB_CATEGORY_GESTURE="teltaza_feed_tab_category_gesture"
	const val TELTAZA_FEED_TAB_CARD_GESTURE="teltaza_feed_tab_card_gesture"
	const val TELTAZA_TEMPLE_LIST_TUTORIAL_IMPRESSION="teltaza_temple_list_tutorial_impression"
	const val TELTAZA_FEED_TAB_TUTORIAL_IMPRESSION="teltaza_feed_tab_tutorial_impression"
	const val TELTAZA_FEED_TAB_TUTORIAL_OPEN="teltaza_feed_tab_tutorial_open"
	const val TELTAZA_L2_PAGE_SCROLL_CARDS_IMPRESSION="teltaza_l2_page_scroll_cards_impression"
	const val TELTAZA_L2_CARDS_MANUAL_SWIPE="teltaza_l2_cards_manual_swipe"
	
	
	const val TELTAZA_TEMPLE_ITEM_LIST_IMPRESSION = "teltaza_temple_item_list_impression"
	const val TELTAZA_TEMPLE_ITEM_LIST_BACK = "teltaza_temple_item_list_back"
	const val TELTAZA_CART_ACTIONS = "teltaza_cart_actions"
	const val TELTAZA_CART_REVIEW_IMPRESSION = "teltaza_cart_review_impression"
	const val TELTAZA_CART_REVIEW_ITEM_INFO_IMPRESSION="teltaza_cart_review_item_info_impression"
	const val TELTAZA_CART_REVIEW_ITEM_INFO_OKAY="teltaza_cart_review_item_info_okay"
	const val TELTAZA_CART_REVIEW_ITEM_INFO_EDIT="teltaza_cart_review_item_info_edit"
	const val TELTAZA_CART_REVIEW_PAYMENT_CTA="teltaza_cart_review_payment_cta"
	const val TELTAZA_PAYMENT_POST_PAYMENT_LOADING_IMPRESSION="teltaza_payment_post_payment_loading_impression"
	const val TELTAZA_CART_REVIEW_ITEM_INFO_DISMISS="teltaza_cart_review_item_info_dismiss"
	const val TELTAZA_CART_REVIEW_RECOMMENDATION_GESTURE="teltaza_cart_review_recommendation_gesture"
	const val TELTAZA_VIEW_CART_CTA="teltaza_view_cart_cta"
	
	//payment
	const val TELTAZA_PRODUCT_LIST_API_SUCCESS = "teltaza_product_list_api_success"
	const val TELTAZA_STORE_LIST_API_SUCCESS = "teltaza_store_list_api_success"
	const val TELTAZA_FEED_API_SUCCESS = "teltaza_feed_api_success"
	const val TELTAZA_FEED_API_FAILURE="teltaza_feed_api_failure"
	
	/**
	 * The name and value differ in word order. The value puts "teltaza" at the end
	 * ("payment_success_impression_teltaza") rather than at the start like its neighbours.
	 */
	const val TELTAZA_PAYMENT_SUCCESS_IMPRESSION_FACEBOOK="payment_success_impression_teltaza"
	const val TELTAZA_PAYMENT_TRANSACTION_FAILURE_IMPRESSION="teltaza_payment_transaction_failure_impression"
	const val TELTAZA_PAYMENT_TRANSACTION_FAILURE_DISMISS="teltaza_payment_transaction_failure_dismiss"
	const val TELTAZA_PRAYER_USERNAME_BOTTOMSHEET_IMPRESSION="teltaza_prayer_username_bottomsheet_impression"
	const val TELTAZA_PRAYER_USERNAME_BOTTOMSHEET_SUBMIT="teltaza_prayer_username_bottomsheet_submit"
	/**
	 * These TELTAZA_PUNYA_KARYA_* values start with "punya_karya_" and leave out "teltaza". Tab
	 * numbers appear only in the value, and there is no tab4 or tab5 entry.
	 */
	const val TELTAZA_PUNYA_KARYA_IMPRESSION="punya_karya_impression"
	const val TELTAZA_PUNYA_KARYA_OPEN="punya_karya_open"
	const val TELTAZA_PUNYA_KARYA_TAB1_CTA1="punya_karya_tab1_cta1"
	const val TELTAZA_PUNYA_KARYA_TAB1_CTA2="punya_karya_tab1_cta2"
	const val TELTAZA_PUNYA_KARYA_TAB2_CTA="punya_karya_tab2_cta"
	const val TELTAZA_PUNYA_KARYA_TAB3_CTA="punya_karya_tab3_cta"
	const val TELTAZA_PUNYA_KARYA_TAB6_CTA="punya_karya_tab6_cta"
	
	
	
	const val TELTAZA_PAYMENT_TRANSACTION_FAILURE_RETRY_CTA="teltaza_payment_transaction_failure_retry_cta"
	const val TELTAZA_PAYMENT_TRANSACTION_SUCCESS_IMPRESSION="teltaza_payment_transaction_success_impression"
	const val TELTAZA_PAYMENT_TRANSACTION_SUCCESS_DISMISS="teltaza_payment_transaction_success_dismiss"
	const val TELTAZA_PAYMENT_TRANSACTION_SUCCESS_CTA="teltaza_payment_transaction_success_cta"
	const val TELTAZA_ITEM_PRAYER_NOTE_IMPRESSION="teltaza_item_prayer_note_impression"
	const val TELTAZA_ITEM_PRAYER_NOTE_BACK="teltaza_item_prayer_note_back"
	const val TELTAZA_ITEM_PRAYER_NOTE_SUBMIT="teltaza_item_prayer_note_submit"
	const val TELTAZA_ITEM_SEE_MORE_IMPRESSION="teltaza_item_see_more_impression"
	const val TELTAZA_ITEM_SEE_MORE="teltaza_item_see_more"
	
	const val TELTAZA_BOOKING_HISTORY_TAB_IMPRESSION="teltaza_booking_history_tab_impression"
	const val TELTAZA_BOOKING_HISTORY_TAB_CTA="teltaza_booking_history_tab_cta"
	const val TELTAZA_BOOKING_HISTORY_TAB_BOOKING_DETAILS_SUPPORT="teltaza_booking_history_tab_booking_details_support"
	
	const val TELTAZA_BOOKING_HISTORY_TAB_SORTING_FILTER = "teltaza_booking_history_tab_sorting_filter"
	const val TELTAZA_BOOKING_HISTORY_TAB_SORTING_FILTER_IMPRESSION = "teltaza_booking_history_tab_sorting_filter_impression"
	const val TELTAZA_BOOKING_HISTORY_TAB_SORTING_FILTER_SELECT = "teltaza_booking_history_tab_sorting_filter_select"
	
	const val TELTAZA_VIDEO_TUTORIAL_IMPRESSION = "teltaza_video_tutorial_impression"
	const val TELTAZA_VIDEO_TUTORIAL_WATCHED = "teltaza_video_tutorial_watched"
	const val TELTAZA_VIDEO_TUTORIAL_FULLSCREEN = "teltaza_video_tutorial_fullscreen"
	const val TELTAZA_VIDEO_TUTORIAL_CLOSED = "teltaza_video_tutorial_closed"
	/**
	 * The value is spelled differently from the constant name. Keep it exactly as written.
	 */
	const val TELTAZA_HORIZONTAL_LOGIN = "chdadhava_horizontal_login"
	const val TELTAZA_WHATSAPP_NUMBER_FILLED = "teltaza_whatsapp_number_filled"
	

	const val TELTAZA_POST_PAYMENT_VIDEOPLAYER_IMP = "teltaza_post_payment_videoplayer_imp"
	const val TELTAZA_POST_PAYMENT_VIDEOPLAYER_ACTION = "teltaza_post_payment_videoplayer_action"
	
	//REORDER
	const val TELTAZA_REORDER_CARD_CTA="teltaza_reorder_card_cta"
	
	// Onboarding flow
	const val TELTAZA_SEVA_ONBOARDING_IMPRESSION = "seva_onboarding_impression"
	const val TELTAZA_SEVA_ONBOARDING_CTA = "seva_onboarding_cta"
	const val TELTAZA_SEVA_ONBOARDING_CTA_IMPRESSION = "seva_onboarding_cta_impression"
	
}
