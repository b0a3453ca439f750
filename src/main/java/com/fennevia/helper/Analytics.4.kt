package com.fennevia.helper

// Event-name constants for the login, lyrics, mahabhandar, mandir, manokamna, menu and mini music player screens.
object Analytics {

    /**
     * Each constant is a const val, so its string is inlined into every caller at compile time.
     * After changing a value, rebuild every module that reads it, or those modules keep sending
     * the old string.
     */
    const val MANDIR = "mandir"
    const val MANDIR_IMPRESSION = "mandir_impression"
    const val MANDIR_ADD = "mandir_add"
    const val MANDIR_SHARE = "mandir_share"
    const val MANDIR_PLAYLIST = "mandir_playlist"
    const val MANDIR_BELL = "mandir_bell"
    const val MANDIR_HAMBURGER = "mandir_hamburger"
    const val MANDIR_AARTI_MODE = "mandir_aartiMode"
    const val MANDIR_DYNAMICICON = "mandir_dynamicIcon"
    const val MANDIR_GOD_IMPRESSION = "mandir_god_impression"
    const val MANDIR_GOD_AVATAR_SWIPE = "mandir_god_avatarSwipe"
    const val MANDIR_TELTAZA = "mandir_teltaza"
    const val MANDIR_EARN_SECTION = "mandir_earnSection"
    const val MANDIR_LONGPRESS_SHARE_TUTORIAL_IMPRESSION = "mandir_longpress_share_tutorial_impression"
    const val MANDIR_LONGPRESS_SHARE = "mandir_longpress_share"
    const val MANDIR_HEADER = "mandir_header"
    const val MANDIR_HORIZONTAL_SWIPE = "mandir_horizontal_swipe"
    const val MANDIR_MY_MANDIR_UPLOAD_IMAGE_IMPRESSION = "mandir_my_mandir_upload_image_impression"
    const val MANDIR_MY_MANDIR_UPLOAD_IMAGE_FROM_GALLERY = "mandir_my_mandir_upload_image_from_gallery"
    const val MANDIR_MY_MANDIR_UPLOAD_CAPTURE_IMAGE = "mandir_my_mandir_upload_capture_image"
    const val MANDIR_MY_MANDIR_UPLOAD_IMAGE_SELECT_FRAME_IMPRESSION = "mandir_my_mandir_upload_image_select_frame_impression"
    const val MANDIR_MY_MANDIR_UPLOAD_IMAGE_SELECT_FRAME_NEXT = "mandir_my_mandir_upload_image_select_frame_next"
    const val MANDIR_MY_MANDIR_UPLOAD_IMAGE_SELECT_FRAME_SELECT = "mandir_my_mandir_upload_image_select_frame_select"
    const val MANDIR_MY_MANDIR_UPLOAD_IMAGE_SELECT_FRAME_BACK = "mandir_my_mandir_upload_image_select_frame_back"
    const val MANDIR_MY_MANDIR_UPLOAD_IMAGE_SELECT_FRAME_BACK_POP_UP_IMPRESSION = "mandir_my_mandir_upload_image_select_frame_back_pop_up_impression"
    const val MANDIR_MY_MANDIR_UPLOAD_IMAGE_SELECT_FRAME_BACK_POP_UP_CTA = "mandir_my_mandir_upload_image_select_frame_back_pop_up_cta"

    const val MANDIR_MY_MANDIR_UPLOAD_IMAGE_ENTER_NAME_IMPRESSION = "mandir_my_mandir_upload_image_enter_name_impression"
    const val MANDIR_MY_MANDIR_UPLOAD_IMAGE_ENTER_NAME_BACK = "mandir_my_mandir_upload_image_enter_name_back"
    const val MANDIR_MY_MANDIR_UPLOAD_IMAGE_ENTER_NAME_BACK_POP_UP_IMPRESSION = "mandir_my_mandir_upload_image_enter_name_back_pop_up_impression"
    const val MANDIR_MY_MANDIR_UPLOAD_IMAGE_ENTER_NAME_BACK_POP_UP_CTA = "mandir_my_mandir_upload_image_enter_name_back_pop_up_cta"
    const val MANDIR_MY_MANDIR_UPLOAD_IMAGE_ENTER_NAME_SETUP_MANDIR = "mandir_my_mandir_upload_image_enter_name_setup_mandir"

    const val MANDIR_MY_MANDIR_UPLOAD_IMAGE_SET_MANDIR_CONFIRMATION_IMPRESSION = "mandir_my_mandir_upload_image_set_mandir_confirmation_impression"
    const val MANDIR_MY_MANDIR_UPLOAD_IMAGE_SET_MANDIR_CONFIRMATION_SEE_TEMPLE = "mandir_my_mandir_upload_image_set_mandir_confirmation_see_temple"

    const val MANDIR_MY_MANDIR_UPLOAD_IMAGE_RESIZE_IMPRESSION = "mandir_my_mandir_upload_image_resize_impression"
    const val MANDIR_MY_MANDIR_UPLOAD_IMAGE_RESIZE_BACK = "mandir_my_mandir_upload_image_resize_back"
    const val MANDIR_MY_MANDIR_UPLOAD_IMAGE_RESIZE_BACK_POP_UP_IMPRESSION = "mandir_my_mandir_upload_image_resize_back_pop_up_impression"
    const val MANDIR_MY_MANDIR_UPLOAD_IMAGE_RESIZE_BACK_POP_UP_CTA = "mandir_my_mandir_upload_image_resize_back_pop_up_cta"
    const val MANDIR_MY_MANDIR_UPLOAD_IMAGE_RESIZE_CTA = "mandir_my_mandir_upload_image_resize_cta"

    const val MANDIR_MY_MANDIR_UPLOAD_IMAGE_SUCCESS = "mandir_my_mandir_upload_image_success"
    const val MANDIR_MY_MANDIR_UPLOAD_IMAGE_FAILED = "mandir_my_mandir_upload_image_failed"


    const val MANDIR_MY_MANDIR_SETUP_SUCCESS = "mandir_my_mandir_setup_success"

    const val MANDIR_MY_MANDIR_EDIT_MANDIR_IMPRESSION = "mandir_my_mandir_edit_mandir_impression"
    const val MANDIR_MY_MANDIR_EDIT_MANDIR_BACK = "mandir_my_mandir_edit_mandir_back"
    const val MANDIR_MY_MANDIR_EDIT_MANDIR_DELETE_MANDIR = "mandir_my_mandir_edit_mandir_delete_mandir"
    const val MANDIR_MY_MANDIR_EDIT_MANDIR_DELETE_MANDIR_POP_UP_IMPRESSION = "mandir_my_mandir_edit_mandir_delete_mandir_pop_up_impression"
    const val MANDIR_MY_MANDIR_EDIT_MANDIR_DELETE_MANDIR_TOAST = "mandir_my_mandir_edit_mandir_delete_mandir_toast"
    const val MANDIR_MY_MANDIR_DELETE_MANDIR_SUCCESS = "mandir_my_mandir_delete_mandir_success"
    const val MANDIR_MY_MANDIR_EDIT_MANDIR_SHARE = "mandir_my_mandir_edit_mandir_share"
    const val MANDIR_MY_MANDIR_ONBOARDING_CTA = "mandir_my_mandir_onboarding_cta"
    const val MANDIR_MY_MANDIR_ONBOARDING_DISMISS = "mandir_my_mandir_onboarding_dismiss"

    /**
     * This value has no underscore after "mandir", so it does not share the "mandir_" prefix with
     * the other values in this block.
     */
    const val MANDIR_TUTORIAL = "mandirTutorial"

    const val MANDIR_STRIP_IMPRESSION = "mandir_strip_impression"
    const val MANDIR_STRIP_CARD_CTA_CLICK = "mandir_strip_card_cta_click"
    /**
     * The constant name and the string differ in spelling. Only the string value is sent, so
     * search by "mandir_strip_card_cross_click".
     */
    const val MANDIR_STRIP_CRAD_CROSS_CLICK = "mandir_strip_card_cross_click"
    /**
     * As with the constant above, search by the string value
     * "mandir_strip_card_double_cross_click", not by the name.
     */
    const val MANDIR_STRIP_CRAD_DOUBLE_CROSS_CLICK = "mandir_strip_card_double_cross_click"

    /**
     * The word order in this value is "card_click_cta", unlike the "card_cta_click" used for the
     * strip card above. Match on the exact string.
     */
    const val MANDIR_STRIP_FEEDBACK_CARD_CTA_CLICK = "mandir_strip_feedback_card_click_cta"
    const val MANDIR_STRIP_FEEDBACK_CARD_IMPRESSION = "mandir_strip_feedback_card_impression"

    const val MANDIR_TELTAZA_IMPRESSION = "mandir_teltaza_impression"


    const val MANDIR_MY_MANDIR_USER_PERMISSION_BOTTOMSHEET_IMPRESSION = "mandir_my_mandir_user_permission_bottomsheet_impression"
    /**
     * The value itself contains "impression_cta", so it is a separate string from the plain
     * impression value above, even though it shares that prefix.
     */
    const val MANDIR_MY_MANDIR_USER_PERMISSION_BOTTOMSHEET_IMPRESSION_CTA = "mandir_my_mandir_user_permission_bottomsheet_impression_cta"

    const val MANDIR_GOD_AVATARLOCK_BS_IMPRESSION = "mandir_god_avatarlock_bottomsheet_impression"
    const val MANDIR_GOD_AVATARLOCK_BS_AUDIO = "mandir_god_avatarlock_bottomsheet_audio"
    const val MANDIR_GOD_AVATARLOCK_CTA = "mandir_god_avatarlock_cta"
    const val MANDIR_GOD_AVATARLOCK_PAYMENT_CTA = "mandir_god_avatarlock_payment_cta"
    const val MANDIR_GOD_AVATARLOCK_PAYMENT_SUCCESS_IMPRESSION = "mandir_god_avatarlock_payment_success_impression"
    const val MANDIR_GOD_AVATARLOCK_PAYMENT_RETRY_CTA = "mandir_god_avatarlock_payment_retry_cta"
    /**
     * The string here is "mandir_god_avatarlock_impression". Look up this event by its value
     * rather than by the constant's name.
     */
    const val MANDIR_GOD_LOCKED_AVATAR_IMPRESSION = "mandir_god_avatarlock_impression"
    const val MANDIR_GOD_AVATARUNLOCK_IMPRESSION = "mandir_god_avatarunlock_impression"


    /**
     * String comparison is case-sensitive. This value uses "popUp", while the dismiss and select
     * values below use "popup", so each must be matched exactly as written.
     */
    const val MANDIR_ADD_POPUP_IMPRESSION = "mandir_add_popUp_impression"
    const val MANDIR_ADD_POPUP_DISMISS = "mandir_add_popup_dismiss"
    const val MANDIR_ADD_POPUP_SELECT = "mandir_add_popup_select"

    const val MANDIR_SHARING_BOTTOMSHEET = "mandir_sharing_bottomsheet"

    /**
     * This name describes a timing measurement. Any duration sent with it lives in the event's
     * parameters, not in this string.
     */
    const val MANDIR_API_RESPONSE_TIME = "mandir_api_response_time"


    const val MANDIR_FLOWER_GENDA = "mandir_flower_genda"
    const val MANDIR_THALI = "mandir_thali"
    const val MANDIR_THALI_CLICK = "mandir_thali_click"

    /* ---------- MANDIR MOVEMENT EVENTS, ANIMATION EVENTS ---------- */
    const val MANDIR_GOD_RINGS = "mndr_god_rings"
    /**
     * This value and the movement, store and aarti PM values below start with "mndr_", not
     * "mandir_". A prefix match on "mandir_" does not include any of them, so search for both
     * prefixes when grouping this screen's events.
     */
    const val MANDIR_GOD_RINGS_SWIPE = "mndr_god_rings_swipe"

    const val MANDIR_CARPET_ITEM_PLACED = "mndr_carpet_item_placed"
    /*-------------MANDIR STORE------------------------------------*/
    const val MANDIR_GOD_ITEMS_ICON_l1 = "mndr_itms_icon_l1"
    const val MANDIR_GOD_ITEMS_ICON_l2 = "mndr_itms_icon_l2"
    const val MANDIR_GOD_ITEMS_BOTTOMSHEET_TAB = "mndr_itms_bs_tab"

    const val MANDIR_GOD_ITEMS_BOTTOMSHEET_IMPRESSION = "mndr_itms_bs_impression"
    const val MANDIR_GOD_ITEMS_BOTTOMSHEET_ITEM = "mndr_itms_bs_item"

    const val MANDIR_GOD_ITEMS_BOTTOMSHEET_ITEM_UNLOCK_CTA = "mndr_itms_bs_item_unlock_cta"
    const val MANDIR_GOD_ITEMS_BOTTOMSHEET_ITEM_UNLOCK_SUCCESS = "mndr_itms_bs_item_unlock_success"
    const val MANDIR_GOD_ITEMS_BOTTOMSHEET_ITEM_EARN_MORE_CTA = "mndr_itms_bs_item_earn_more_cta"
    /**
     * The value ends in an underscore, so any suffix appended to it follows directly, for example
     * "mndr_itms_bs_item_offered_tab_" plus "2" gives "mndr_itms_bs_item_offered_tab_2". Removing
     * the trailing underscore would run the two parts together.
     */
    const val MANDIR_ITEMS_BOTTOMSHEET_OFFERED_TAB_ = "mndr_itms_bs_item_offered_tab_"
    const val MANDIR_GOD_ITEMS_BOTTOMSHEET_TAB_IMPRESSION = "mndr_itms_bs_tab_impression"
    const val MANDIR_GOD_ITEMS_BOTTOMSHEET_ITEM_SAHYOGI_CTA_IMPRESSION = "mndr_itms_bs_item_sahyogi_cta_impression"
    const val MANDIR_GOD_ITEMS_BOTTOMSHEET_ITEM_SAHYOGI_CTA_CLICK = "mndr_itms_bs_item_sahyogi_cta_click"

    /*-------------MANDIR STORE------------------------------------*/
    const val MANOKAMNA_WRITE_IMPRESSION = "manokamna_write_impression"
    /**
     * The string value is spelled exactly as the constant name. Changing either one alone would
     * split this event into two different strings.
     */
    const val MANOKAMNA_WRITE_SUMBIT = "manokamna_write_sumbit"
    const val MANOKAMNA_SUBMIT_ANIMATION_IMPRESSION = "manokamna_submit_animation_impression"

    const val MANOKAMNA_TRACKER_IMPRESSION = "manokamna_tracker_impression"
    const val MANOKAMNA_TRACKER_MARK_AS_COMPLETE = "manokamna_tracker_mark_as_complete"
    const val MANOKAMNA_TRACKER_TELTAZA = "manokamna_tracker_teltaza"
    const val MANOKAMNA_TRACKER_READ_WISH = "manokamna_tracker_read_wish"
    const val MANOKAMNA_TRACKER_READ_WISH_IMPRESSION = "manokamna_tracker_read_wish_impression"

    const val MANOKAMNA_CONCEPT_IMPRESSION = "manokamna_concept_impression"
    const val MANOKAMNA_CONCEPT_PROCEED = "manokamna_concept_proceed"

    // manokamna card
    const val MANOKAMNA_CARD_IMPRESSION = "manokamna_card_impression"
    const val MANOKAMNA_CARD_CLICK = "manokamna_card_click"

    /* AARTI MODE , MANDIR PM */
    const val MANDIR_PM_AARTI_MODE_CLICK = "mndr_aarti_pm_mode_click"
    /**
     * Value segments in this block are spelled out in full ("impression", "insufficient"), while
     * the constant names are shortened ("IMP", "INSUFF").
     */
    const val MANDIR_PM_AARTI_MODE_CONFIRM_BS_IMP = "mndr_aarti_pm_mode_confirm_bs_impression"
    const val MANDIR_PM_AARTI_MODE_CONFIRM_BS_CTA_CLICK = "mndr_aarti_pm_mode_confirm_bs_cta_click"
    const val MANDIR_PM_AARTI_MODE_CONFIRM_BS_DISMISS = "mndr_aarti_pm_mode_confirm_bs_dismiss"

    const val MANDIR_PM_AARTI_MODE_INSUFF_BS_IMP = "mndr_aarti_pm_mode_insufficient_bs_impression"
    const val MANDIR_PM_AARTI_MODE_INSUFF_BS_CTA_CLICK = "mndr_aarti_pm_mode_insufficient_bs_cta_click"
    const val MANDIR_PM_AARTI_MODE_INSUFF_BS_DISMISS = "mndr_aarti_pm_mode_insufficient_bs_dismiss"

    const val MANDIR_PM_AARTI_MODE_DEBIT = "mndr_aarti_pm_mode_debit"
    /**
     * The constant name includes "IPM", but the value does not. The string is
     * "mndr_aarti_pm_mode_debit_pill_impression".
     */
    const val MANDIR_PM_AARTI_MODE_IPM_DEBIT_PILL_IMP = "mndr_aarti_pm_mode_debit_pill_impression"
    const val MANDIR_PM_AARTI_MODE_DEBIT_SUCCESS = "mndr_aarti_pm_mode_debit_success"
    /* AARTI MODE , MANDIR PM */


    /* Menu screen events */
    const val MENU = "menu"
    const val MENU_TOTAL_ATTENDANCE = "menu_total_attendance"
    const val MENU_IMPRESSION = "menu_impression"
    const val MENU_QUICKSHORTCUTS_SWIPE = "menu_quickShortcuts_swipe"
    const val MENU_LEVEL_SECTION = "menu_levelSection"
    const val MENU_FEATURE = "menu_feature"
    const val MENU_SHARE = "menu_share"
    const val MENU_REFERRAL = "menu_referral"
    const val MENU_EARN_SECTION = "menu_earnSection"
    const val MENU_BANNER = "menu_banner"
    const val MENU_ACTIONS = "menu_actions"
    const val MENU_SETTING = "menu_setting"
    const val MENU_PROFILE_SECTION="menu_profile_section"
    const val MENU_ENGLISH_MODE_TOGGLE="menu_english_mode_toggle"

    const val MENU_HELP_CENTRE = "menu_help_centre"

    const val MENU_SETTING_IMPRESSION = "menu_setting_impression"
    const val  MENU_SETTING_LOGOUT="menu_setting_logout"
    const val MENU_SETTING_LOGOUT_CTA = "menu_setting_logout_cta"

    const val MENU_SETTING_ABOUT_SRI_MANDIR="menu_setting_about_sri_mandir"
    const val MENU_SETTING_TNC="menu_setting_tnc"
    const val MENU_SETTING_PRIVACY_POLICY="menu_setting_privacy_policy"

    const val MENU_SETTING_LOGOUT_IMPRESSION = "menu_setting_logout_impression"

    const val MENU_SETTING_ABOUT_SRI_MANDIR_IMPRESSION = "menu_setting_about_sri_mandir_impression"


    /**
     * Mini player values start with "miniPlayer", while the values at the music player below start
     * with "miniMusicPlayer". These are different prefixes.
     */
    const val MINIPLAYER_PLAYER="miniPlayer_player"
    const val MINIPLAYER_DISMISS = "miniPlayer_dismiss"
    const val MINIPLAYER = "miniPlayer"

    const val MAHABHANDAR = "mahabhandar"
    const val MAHABHANDAR_IMPRESSION = "mahabhandar_impression"
    const val MAHABHANDAR_TIMESPENT = "mahabhandar_timespent"
    /**
     * "mahabhandarTab" and "mahabhandarHome" have no underscore after "mahabhandar", so they do
     * not match a "mahabhandar_" prefix.
     */
    const val MAHABHANDARTAB = "mahabhandarTab"
    const val MAHABHANDAR_HOME = "mahabhandarHome"
    const val MAHABHANDARHOME_IMPRESSION = "mahabhandarHome_impression"
    const val MAHABHANDARHOME_BANNER = "mahabhandarHome_banner"
    const val MAHABHANDARHOME_CALENDAR = "mahabhandarHome_calendar"
    const val MAHABHANDARHOME_FEED = "mahabhandarHome_feed"
    const val MAHABHANDARHOME_LIBRARY = "mahabhandarHome_library"
    const val MAHABHANDARHOME_SUVICHAR = "mahabhandarHome_suvichar"
    const val MAHABHANDARHOME_TV = "mahabhandarHome_tv"


    const val LYRICS_IMPRESSION = "lyrics_impression"
    const val LYRICS_BACK = "lyrics_back"

    const val MINIMUSICPLAYER_IMPRESSION = "miniMusicPlayer_impression"
    /**
     * The value is plural, "actions", although the constant name is singular.
     */
    const val MINIMUSICPLAYER_ACTION = "miniMusicPlayer_actions"

    /**
     * Login values keep camelCase segments such as "fillOTP" and "editNumberConfirmation". The OTP
     * part stays uppercase, so case-sensitive matching needs "OTP" exactly.
     */
    const val LOGIN_FILLOTP_EDITNUMBERCONFIRMATION_IMPRESSION = "login_fillOTP_editNumberConfirmation_impression"
    const val LOGIN_FILLOTP_EDITNUMBERCONFIRMATION_NO = "login_fillOTP_editNumberConfirmation_no"
    const val LOGIN_FILLOTP_EDITNUMBERCONFIRMATION_YES = "login_fillOTP_editNumberConfirmation_yes"
    const val LOGIN_FILLOTP_EDITNUMBER = "login_fillOTP_editNumber"
    const val LOGIN_FILLOTP_GETNEWOTP = "login_fillOTP_getNewOTP"
    const val LOGIN_FILLOTP_PROCEED = "login_fillOTP_proceed"
    const val LOGIN_FILLOTP_IMPRESSION = "login_fillOTP_impression"
    const val LOGIN_FILLOTP_BACK = "login_fillOTP_back"
    const val LOGIN_FILLOTP_BACKCONFIRMATION_NO = "login_fillOTP_backConfirmation_no"
    const val LOGIN_FILLOTP_BACKCONFIRMATION_YES = "login_fillOTP_backConfirmation_yes"

    /**
     * These values start with "login_waitForCall_". The bare "login_waitForCall" value is defined
     * further below on its own.
     */
    const val LOGIN_WAITFORCALL_EDITNUMBERCONFIRMATION_IMPRESSION = "login_waitForCall_editNumberConfirmation_impression"
    const val LOGIN_WAITFORCALL_EDITNUMBERCONFIRMATION_NO = "login_waitForCall_editNumberConfirmation_no"
    const val LOGIN_WAITFORCALL_EDITNUMBERCONFIRMATION_YES = "login_waitForCall_editNumberConfirmation_yes"
    const val LOGIN_WAITFORCALL_EDITNUMBER = "login_waitForCall_editNumber"


    /**
     * This value uses "userInfo", while the two below use "userinfo". They are distinct strings,
     * so keep the casing exactly as written when matching or filtering.
     */
    const val LOGIN_OTP_USERINFO_PROCEED = "login_otp_userInfo_proceed"
    const val LOGIN_OTP_USERINFO = "login_otp_userinfo"
    const val LOGIN_OTP_USERINFO_IMPRESSION = "login_otp_userinfo_impression"
    const val LOGIN_USERINFO_IMPRESSION = "login_userInfo_impression"
    const val LOGIN_USERINFO = "login_userInfo"
    const val LOGIN_USERINFO_BACK = "login_userInfo_back"

    const val LOGIN_WAITFORCALL = "login_waitForCall"

}
