package com.fennevia.helper

/**
 * Event and screen names as they are reported. Since these are const vals, each string is compiled
 * directly into every place that uses it. Changing a value starts a new, separate name in the
 * reported data, so earlier records stop lining up with new ones. Rename the Kotlin identifier
 * freely, but leave the string alone unless a break in the series is intended.
 */
object Analytics {

    const val FIX_TOKEN_SUCCESS = "fix_token_success"

    /**
     * Values mix camelCase and snake_case, and case matters in the string. "flowerShower" and
     * "flowershower" would be two different names, so copy a value exactly instead of retyping it.
     */
    const val FLOWERSHOWER = "flowerShower"
    const val GARLAND = "garland"
    /**
     * The gd_slctn_ values are a shortened form, while the godSelection_ group further down uses
     * the long form. The two prefixes never share a value, so a query on one prefix misses events
     * sent under the other.
     */
    const val GD_SLCTN_BACK = "gd_slctn_back"
    const val GD_SLCTN_CHANGE_ORDER_CLICK = "gd_slctn_change_order_click"
    const val GD_SLCTN_GD_PROFILE_IMP = "gd_slctn_gd_profile_imp"
    const val GD_SLCTN_GD_USER_ACTION = "gd_slctn_gd_user_action"
    const val GD_SLCTN_IMP = "gd_slctn_imp"
    const val GD_SLCTN_MY_MNDR_CLICK = "gd_slctn_my_mndr_click"
    const val GD_SLCTN_MY_MNDR_IMP = "gd_slctn_my_mndr_imp"
    const val GD_SLCTN_MY_MNDR_ONBOARDING_IMP = "gd_slctn_my_mndr_onboarding_imp"
    const val GD_SLCTN_RE_ORDER_DRAG = "gd_slctn_re_order_drag"
    const val GD_SLCTN_RE_ORDER_MOVE_BY_CLICK = "gd_slctn_re_order_move_by_click"
    const val GD_SLCTN_RE_ORDER_SCREEN_IMP = "gd_slctn_re_order_screen_imp"
    const val GD_SLCTN_SETTING_MNDR_LDG_SCREEN_IMP = "gd_slctn_setting_mndr_ldg_screen_imp"
    const val GD_SLCTN_SETUP_MNDR = "gd_slctn_setup_mndr"
    const val GESTURE = "gesture"
    /**
     * The tab, share and impression names are built from GITA_SHLOK's value plus a suffix. If the
     * base value changes, these three must change with it to stay grouped.
     */
    const val GITASHLOK_IMPRESSION = "gitaShlok_impression"
    const val GITASHLOK_SHARE = "gitaShlok_share"
    const val GITASHLOK_TAB = "gitaShlok_tab"
    const val GITA_SHLOK = "gitaShlok"
    const val GODSELECTION_EDIT_MY_MANDIR = "godSelection_edit_my_mandir"
    const val GODSELECTION_REORDER_DRAG = "godSelection_reOrder_drag"
    const val GODSELECTION_REORDER_DRAGLONGPRESS = "godSelection_reOrder_dragLongPress"
    const val GODSELECTION_REORDER_PARTIALDRAG = "godSelection_reOrder_partialDrag"
    const val GODSELECTION_REORDER_PARTIALDRAGLONGPRESS =
        "godSelection_reOrder_partialDragLongPress"
    const val GOD_ADDITION = "god_addition"
    const val GOD_SELECTION = "godSelection"
    const val GOD_SELECTION_DESELECT_GOD = "godSelection_deselectGod"
    const val GOD_SELECTION_SELECT_GOD = "godSelection_selectGod"
    const val HEADER_NAME = "header_name"
    const val HEADER_POSITION_VERTICAL = "header_position_vertical"

    const val HEADER_TOOLBAR = "header_toolbar"

    const val HELPTEXT = "help_text"
    const val HELPTEXT_CTA = "help_text_cta"
    const val HELPTEXT_DISMISS = "help_text_dismiss"
    const val HELPTEXT_IMPRESSION = "help_text_impression"
    /**
     * These values join camelCase parts with underscores, for example "home_cardOpen".
     * "home_card_open" would be a different name.
     */
    const val HOME_CARDGESTURE = "home_cardGesture"
    const val HOME_CARDIMPRESSION = "home_cardImpression"
    const val HOME_CARDOPEN = "home_cardOpen"
    const val HOME_CARDOPEN_CTA = "home_cardOpen_cta"
    const val HOME_FEED = "homeFeed"
    const val HOME_IMPRESSION = "home_impression"

    const val HOME_RALMETO_WIDGET_BOTTOMSHEET_DISMISS = "home_ralmeto_widget_bottomsheet_dismiss"
    const val HOME_RALMETO_WIDGET_BOTTOMSHEET_IMPRESSION = "home_ralmeto_widget_bottomsheet_impression"
    const val HOME_RALMETO_WIDGET_BOTTOMSHEET_RASHI_SELECT = "home_ralmeto_widget_bottomsheet_rashi_select"


    const val HOME_RALMETO_WIDGET_CHANGE_RASHI = "home_ralmeto_widget_change_rashi"
    const val HOME_RALMETO_WIDGET_COLLAPSE_SEE_LESS = "home_ralmeto_widget_collapse_see_less"
    const val HOME_RALMETO_WIDGET_EXPAND_SEE_MORE = "home_ralmeto_widget_expand_see_more"

    const val HOME_RALMETO_WIDGET_SEE_OTHER_RASHI = "home_ralmeto_widget_see_other_rashi"

    const val HOME_RALMETO_WIDGET_SHARE = "home_ralmeto_widget_share"


    const val HOME_SHARE = "home_share"
    const val HORA = "hora"
    /**
     * The identifier has no underscore between CARD and CLOSE, but the value does:
     * "hora_card_close". Search logs by the value, not the constant name.
     */
    const val HORA_CARDCLOSE = "hora_card_close"
    const val HORA_CARDOPEN = "hora_card_open"
    const val HORA_CHOGHADIYA = "hora_choghadiya"
    const val HORA_HELPTEXT = "hora_help_text"
    const val HORA_IMPRESSION = "hora_impression"

    const val HORA_LOCATION_CHOOSER = "hora_location_chooser"
    const val HORA_LOCATION_CHOOSER_BACK = "hora_location_chooser_back"


    const val HORA_LOCATION_CHOOSER_IMPRESSION = "hora_location_chooser_impression"

    const val HORA_LOCATION_CHOOSER_SELECT = "hora_location_chooser_select"

    const val HORA_QUICK_DATE_CHOOSER_TOGGLE = "hora_quick_date_chooser_toggle"
    const val HORA_SHARE = "hora_share"
    const val IMAGE_WIDGET_DISMISS = "image_widget_dismiss"
    const val IMAGE_WIDGET_DOWNLOAD = "image_widget_download"
    const val IMAGE_WIDGET_IMPRESSION = "image_widget_impression"
    const val IMAGE_WIDGET_SHARE = "image_widget_share"
    const val IMAGE_WIDGET_STORY_SWITCH = "image_widget_story_switch"

    const val IMPRESSION = "impression"
    const val INAPPBROWSER = "inAppBrowser"
    const val INAPPBROWSER_IMPRESSION = "inAppBrowser_impression"
    const val INFO = "info"

    const val INSTALLED_APPS = "installed_apps"

    const val INTERNAL = "internal"
    // In-App Update Analytics Events
    const val IN_APP_UPDATE = "in_app_update"
    const val IN_APP_UPDATE_SOFT_POPUP_IMPRESSION = "in_app_update_soft_popup_impression"
    const val IN_APP_UPDATE_SOFT_POPUP_UPDATE = "in_app_update_soft_popup_update"
    const val IN_APP_UPDATE_SOFT_POPUP_DISMISS = "in_app_update_soft_popup_dismiss"
    const val IN_APP_UPDATE_HARD_FULL_PAGE_IMPRESSION =
        "in_app_update_hard_full_page_impression"
    const val IN_APP_UPDATE_HARD_FULL_PAGE_UPDATE = "in_app_update_hard_full_page_update"
    const val IN_APP_UPDATE_HARD_FULL_PAGE_DISMISS =
        "in_app_update_hard_full_page_dismiss"
    const val JOURNEY_BOTTOMSHEET_CTA_CLICK = "journey_bottomsheet_cta_click"
    const val JOURNEY_NOTIFICATION_RECEIVED = "journey_notification_received"
    const val JOURNEY_NUDGE_CLICK = "journey_nudge_click"
    const val JOURNEY_NUDGE_IMPRESSION = "journey_nudge_impression"

    const val JOURNEY_NUDGE_RENDER_FAIL = "journey_nudge_render_fail"
    const val KUNDLI = "kundli"
    const val KUNDLI_BACK = "kundli_back"
    const val KUNDLI_DETAILS = "kundli_details"
    const val KUNDLI_DETAILS_BACK = "kundli_details_back"
    const val KUNDLI_DETAILS_BIRTHPLACE = "kundli_details_birthPlace"
    /**
     * Long values are wrapped onto a second line only for width. The string itself is one unbroken
     * token.
     */
    const val KUNDLI_DETAILS_BIRTHPLACE_BACK =
        "kundli_details_birthPlace_back"
    const val KUNDLI_DETAILS_BIRTHPLACE_CLEARTEXT =
        "kundli_details_birthPlace_clearText"
    const val KUNDLI_DETAILS_BIRTHPLACE_EXIT = "kundli_details_birthPlace_exit"
    const val KUNDLI_DETAILS_BIRTHPLACE_IMPRESSION =
        "kundli_details_birthPlace_impression"
    const val KUNDLI_DETAILS_BIRTHPLACE_SELECT =
        "kundli_details_birthPlace_select"
    const val KUNDLI_DETAILS_BIRTHPLACE_TIMESPENT =
        "kundli_details_birthPlace_timespent"
    const val KUNDLI_DETAILS_CONFIRMATION_BACK =
        "kundli_details_confirmation_back"
    const val KUNDLI_DETAILS_CONFIRMATION_DISMISS =
        "kundli_details_confirmation_dismiss"
    const val KUNDLI_DETAILS_CONFIRMATION_EXIT =
        "kundli_details_confirmation_exit"
    const val KUNDLI_DETAILS_CONFIRMATION_IMPRESSION =
        "kundli_details_confirmation_impression"
    const val KUNDLI_DETAILS_CONFIRMATION_NEXT =
        "kundli_details_confirmation_next"
    const val KUNDLI_DETAILS_CONFIRMATION_TIMESPENT =
        "kundli_details_confirmation_timespent"
    const val KUNDLI_DETAILS_DOB = "kundli_details_dob"
    const val KUNDLI_DETAILS_DOB_DISMISS = "kundli_details_dob_dismiss"
    const val KUNDLI_DETAILS_DOB_IMPRESSION = "kundli_details_dob_impression"
    const val KUNDLI_DETAILS_DOB_SELECT = "kundli_details_dob_select"
    const val KUNDLI_DETAILS_DOB_TIMESPENT = "kundli_details_dob_timespent"
    const val KUNDLI_DETAILS_EXIT = "kundli_details_exit"
    const val KUNDLI_DETAILS_GENDER = "kundli_details_gender"
    const val KUNDLI_DETAILS_IMPRESSION = "kundli_details_impression"
    const val KUNDLI_DETAILS_NAME = "kundli_details_name"
    const val KUNDLI_DETAILS_NEXT = "kundli_details_next"
    const val KUNDLI_DETAILS_OCCUPATION_BACK =
        "kundli_details_occupation_back"
    const val KUNDLI_DETAILS_OCCUPATION_EXIT =
        "kundli_details_occupation_exit"
    const val KUNDLI_DETAILS_OCCUPATION_IMPRESSION =
        "kundli_details_occupation_impression"
    const val KUNDLI_DETAILS_OCCUPATION_SELECT =
        "kundli_details_occupation_select"
    const val KUNDLI_DETAILS_OCCUPATION_TIMESPENT =
        "kundli_details_occupation_timespent"
    /**
     * The reported value reads "csave", not "save". Logs and queries must use
     * "kundli_details_csave_changes_popup_no" exactly as written here.
     */
    const val KUNDLI_DETAILS_SAVE_CHANGES_POPUP_NO =
        "kundli_details_csave_changes_popup_no"
    /**
     * The same "csave" spelling applies to the yes event, so the yes and no values share one
     * prefix.
     */
    const val KUNDLI_DETAILS_SAVE_CHANGES_POPUP_YES =
        "kundli_details_csave_changes_popup_yes"
    const val KUNDLI_DETAILS_TIMESPENT = "kundli_details_timespent"
    const val KUNDLI_DETAILS_TOB = "kundli_details_tob"
    const val KUNDLI_DETAILS_TOB_DISMISS = "kundli_details_tob_dismiss"
    const val KUNDLI_DETAILS_TOB_EXIT = "kundli_details_tob_exit"
    const val KUNDLI_DETAILS_TOB_IMPRESSION = "kundli_details_tob_impression"
    const val KUNDLI_DETAILS_TOB_SELECT = "kundli_details_tob_select"
    const val KUNDLI_DETAILS_TOB_TIMESPENT = "kundli_details_tob_timespent"
    const val KUNDLI_DOCVIEWER = "kundli_docViewer"
    const val KUNDLI_DOCVIEWER_BACK = "kundli_docViewer_back"
    const val KUNDLI_DOCVIEWER_EXIT = "kundli_docViewer_exit"
    const val KUNDLI_DOCVIEWER_IMPRESSION = "kundli_docViewer_impression"
    const val KUNDLI_DOCVIEWER_NOINTERNETTOAST = "kundli_docViewer_noInternetToast"


    const val KUNDLI_DOCVIEWER_NOINTERNETTOAST_RETRY = "kundli_docViewer_noInternetToast_retry"
    const val KUNDLI_DOCVIEWER_SCREENSHOT = "kundli_docViewer_screenshot"
    const val KUNDLI_DOCVIEWER_TIMESPENT = "kundli_docViewer_timespent"
    const val KUNDLI_EXIT = "kundli_exit"
    /**
     * The first to fourth values differ only in the ordinal word, for example
     * "kundli_firstKundli". They are fixed names, not built from a number, so adding a fifth needs
     * its own constant.
     */
    const val KUNDLI_FIRSTKUNDLI = "kundli_firstKundli"
    const val KUNDLI_FOURTHKUNDLI = "kundli_fourthKundli"
    const val KUNDLI_IMPRESSION = "kundli_impression"
    const val KUNDLI_INFOVIDEO = "kundli_infoVideo"
    const val KUNDLI_INFOVIDEO_DISMISS = "kundli_infoVideo_dismiss"
    const val KUNDLI_INFOVIDEO_EXIT = "kundli_infoVideo_exit"
    const val KUNDLI_INFOVIDEO_IMPRESSION = "kundli_infoVideo_impression"
    const val KUNDLI_INFOVIDEO_PAUSE = "kundli_infoVideo_pause"
    const val KUNDLI_INFOVIDEO_PLAY = "kundli_infoVideo_play"
    const val KUNDLI_INFOVIDEO_PLAYTIME = "kundli_infoVideo_playtime"
    const val KUNDLI_INFOVIDEO_TIMESPENT = "kundli_infoVideo_timespent"
    const val KUNDLI_INSUFFICIENTCOINS_DISMISS = "kundli_insufficientCoins_dismiss"
    const val KUNDLI_INSUFFICIENTCOINS_EXIT = "kundli_insufficientCoins_exit"
    const val KUNDLI_INSUFFICIENTCOINS_HOWTOEARN = "kundli_insufficientCoins_howToEarn"
    const val KUNDLI_INSUFFICIENTCOINS_IMPRESSION = "kundli_insufficientCoins_impression"
    const val KUNDLI_INSUFFICIENTCOINS_TIMESPENT = "kundli_insufficientCoins_timespent"
    /**
     * The identifier spells RECCOMM, but the value is "recomm". The value is what gets reported.
     */
    const val KUNDLI_PUJA_RECCOMM_CARD_CTA = "kundli_puja_recomm_card_cta"
    const val KUNDLI_PUJA_RECCOMM_CARD_IMPRESSION = "kundli_puja_recomm_card_impression"
    const val KUNDLI_SECONDKUNDLI = "kundli_secondKundli"
    const val KUNDLI_SHARE = "kundli_share"
    const val KUNDLI_STORAGE_PERMISSIONPOPUP = "kundli_storage_permissionPopUp"
    const val KUNDLI_STORAGE_PERMISSIONPOPUP_ALLOW = "kundli_storage_permissionPopUp_allow"
    const val KUNDLI_STORAGE_PERMISSIONPOPUP_DENY = "kundli_storage_permissionPopUp_deny"
    const val KUNDLI_STORAGE_PERMISSIONPOPUP_IMPRESSION = "kundli_storage_permissionPopUp_impression"
    const val KUNDLI_THIRDKUNDLI = "kundli_thirdKundli"
    const val KUNDLI_TIMESPENT = "kundli_timespent"
    const val KUNDLI_UNLOCKTOAST = "kundli_unlockToast"
    /**
     * The identifier starts with LAGUAGE_SELECT, but the value uses the short "lang_slctn" prefix.
     * It is therefore not grouped with the "language_selection" values below.
     */
    const val LAGUAGE_SELECT_ENGLISH_MODE_TOGGLE = "lang_slctn_english_mode_toggle"
    /**
     * The identifier says dialogue box, but the value names an app exit bottomsheet under
     * "language_selection". Match on the value when tracing this event.
     */
    const val LANGUAGE_EXIT_DIALOGUE_BOX_CTA = "language_selection_app_exit_bottomsheet_cta"

    const val LANGUAGE_EXIT_DIALOGUE_BOX_IMPRESSION =
        "language_selection_app_exit_bottomsheet_impression"
    /**
     * Despite ANDROID_BACK in the identifier, the reported value is just
     * "language_selection_back".
     */
    const val LANGUAGE_PAGE_ANDROID_BACK = "language_selection_back"



    /**
     * The value ends in "_select" even though the identifier is LANGUAGE_SELECTED.
     */
    const val LANGUAGE_SELECTED = "language_selection_select"
    const val LANGUAGE_SELECTION = "language_selection"
    const val LANGUAGE_SELECTION_IMPRESSION = "language_selection_impression"
    const val LEADERBOARD_ICON_CLICK = "leaderboard_icon_click"
    const val LEADERBOARD_ICON_IMPRESSION = "leaderboard_icon_impression"
    const val LEGACYINTERFACE = "legacyInterface"
    const val LEGACYTEMPLETAB = "legacyTempleTab"
    const val LIBRARY = "library"
    const val LIBRARY_APP_EVENT_TAG_CLICKED = "library_app_event_tag_clicked"
    const val LIBRARY_CONTENT_CARD_IMPRESSION = "library_content_card_impression"
    const val LIBRARY_CONTENT_CARD_OPEN = "library_content_card_open"
    /**
     * Doc viewer values come in two spellings: "docViewer" in the exit and timespent values, and
     * "doc_viewer" in the ones below. They do not share a prefix, so queries must match both.
     */
    const val LIBRARY_DOCVIEWER_EXIT = "library_docViewer_exit"
    const val LIBRARY_DOCVIEWER_TIMESPENT = "library_docViewer_timespent"
    const val LIBRARY_DOC_VIEWER_BACK = "library_doc_viewer_back"
    const val LIBRARY_DOC_VIEWER_DISPLAY_SETTINGS = "library_doc_viewer_display_settings"
    const val LIBRARY_DOC_VIEWER_DISPLAY_SETTINGS_DISMISS =
        "library_doc_viewer_display_settings_dismiss"
    const val LIBRARY_DOC_VIEWER_DISPLAY_SETTINGS_FONT_SIZE =
        "library_doc_viewer_display_settings_font_size"
    const val LIBRARY_DOC_VIEWER_DISPLAY_SETTINGS_IMPRESSION =
        "library_doc_viewer_display_settings_impression"


    const val LIBRARY_DOC_VIEWER_IMPRESSION = "library_doc_viewer_impression"
    const val LIBRARY_DOC_VIEWER_PLAY_AUDIO_VERSION = "library_doc_viewer_play_audio_version"

    const val LIBRARY_DOC_VIEWER_PLAY_VIDEO_VERSION = "library_doc_viewer_play_video_version"
    const val LIBRARY_DOC_VIEWER_SHARE = "library_doc_viewer_share"
    const val LIBRARY_HOME_TAG_IMPRESSION = "library_home_tag_impression"
    const val LIBRARY_IMPRESSION = "library_impression"
    const val LIBRARY_POPULAR_TAG = "library_popular_tag"
    const val LIBRARY_SECTION_EXPAND = "library_section_expand"
    const val LIBRARY_TAG_LIST_BACK = "library_tag_list_back"



    const val LIBRARY_TAG_LIST_IMPRESSION = "library_tag_list_impression"

    const val LIBRARY_TAG_LIST_TAG = "library_tag_list_tag"

    const val LIBRARY_TAG_PAGE_BACK = "library_tag_page_back"

    const val LIBRARY_TAG_PAGE_CONTENT_CARD_OPEN = "library_tag_page_content_card_open"
    const val LIBRARY_TAG_PAGE_FILTER = "library_tag_page_filter"



    const val LIBRARY_TAG_PAGE_IMPRESSION = "library_tag_page_impression"

    const val LIVE_TELTAZA_SKU_CLICKED = "live_teltaza_sku_clicked"
    const val LIVE_FEED = "liveFeed"
    const val LOGIN_BOTTOMDRAWER = "login_bottomDrawer"
    const val LOGIN_BOTTOMDRAWER_DISMISS = "login_bottomDrawer_dismiss"
    const val LOGIN_BOTTOMDRAWER_EXIT = "login_bottomDrawer_exit"
    const val LOGIN_BOTTOMDRAWER_IMPRESSION = "login_bottomDrawer_impression"
    const val LOGIN_BOTTOMDRAWER_MISSEDCALL = "login_bottomDrawer_missedCall"
    /**
     * The value keeps "OTP" in upper case, unlike the other lowercase suffixes in this group.
     */
    const val LOGIN_BOTTOMDRAWER_OTP = "login_bottomDrawer_OTP"
    /**
     * "1tap" is part of the value itself and must be kept exactly as written.
     */
    const val LOGIN_BOTTOMDRAWER_TC_1TAP = "login_bottomDrawer_tc_1tap"
    const val LOGIN_BOTTOMDRAWER_TIMESPENT = "login_bottomDrawer_timespent"
    const val LOGIN_FILLOTP = "login_fillOTP"
}
