package com.fennevia.helper

/**
 * Every value is a const val, so the compiler copies the string into each call site. Renaming a
 * value changes what every caller sends, and modules built against the old value keep sending it
 * until they are rebuilt. Values are compared as exact strings, so their mixed casing (for example
 * "coinGrant", "Birthplace", "rozBheje") has to be kept character for character.
 */
object Analytics {
    const val APP = "app"
    const val APP_BACK = "app_back"
    const val BOTTOM_NAV = "bottom_nav"

    const val APP_OPEN_UNKNOWN = "app_open_unknown"
    const val APP_OPEN = "app_open"
    const val APP_OPEN_NO_PROPERTIES = "app_open_no_properties"
    const val APP_OPEN_OF_THE_DAY = "app_open_of_the_day"
    const val APP_UPDATED = "app_updated"
    const val APP_INSTALL_SM = "app_install_sm"

    /**
     * These three share the "bottomsheet_coinGrant_" prefix and differ only by their last segment.
     * A new coin-grant event should keep that shape.
     */
    const val BOTTOMSHEET_COIN_GRANT_IMPRESSION = "bottomsheet_coinGrant_impression"
    const val BOTTOMSHEET_COIN_GRANT_CTA = "bottomsheet_coinGrant_cta"
    const val BOTTOMSHEET_COIN_GRANT_TIMESPENT = "bottomsheet_coinGrant_timespent"

    const val ANIMATION_SETTING = "animation_setting"
    const val ANIMATION_DIALOGUE_BOX_IMPRESSION = "animation_dialogue_box_impression"
    const val ANIMATION_DIALOGUE_BOX_CTA_CLICKED = "animation_dialogue_box_cta_clicked"

    /**
     * The value is the bare string "bottomsheet", not the constant's name. Any caller that sends
     * it cannot be told apart from another event that uses the same bare string.
     */
    const val BOTTOMSHEET_COIN_EARN = "bottomsheet"

    const val BOTTOM_NAV_TAB = "bottom_nav_tab"

    const val CARD_TITLE = "card_title"


    const val CARD_SUB_TITLE = "card_subtitle"

    const val APP_CLOSE_POPUP_IMPRESSION = "app_close_popup_impression"
    const val APP_CLOSE_POPUP = "app_close_popup"
    const val APP_CLOSE_POPUP_YES = "app_close_popup_yes"
    const val APP_CLOSE_POPUP_NO = "app_close_popup_no"

    /**
     * ASTROTAB and ASTRO_TAB hold the same string "astroTab". An event logged through either one
     * is identical downstream, so changing only one of them splits what used to be a single event
     * name.
     */
    const val ASTROTAB = "astroTab"
    const val ASTRO_TAB = "astroTab"

    /**
     * The astro customer-details values below all start with "astro_cxdetails_", followed by a
     * field segment (Birthplace, dob, tob, gender) and then an action.
     */
    const val ASTRO_CX_DETAILS = "astro_cxdetails_impression"

    const val ASTRO_BIRTH_PLACE_IMPRESSION = "astro_cxdetails_Birthplace_impression"
    const val ASTRO_BIRTH_PLACE_SELECT = "astro_cxdetails_Birthplace_select"
    const val ASTRO_BIRTH_PLACE_CLEAR = "astro_cxdetails_Birthplace_clearText"
    const val ASTRO_BIRTH_PLACE_BACK = "astro_cxdetails_Birthplace_back"
    const val ASTRO_BIRTH_PLACE_EXIT = "astro_cxdetails_Birthplace_exit"

    const val ASTRO_DOB_IMPRESSION = "astro_cxdetails_dob_impression"
    const val ASTRO_DOB_SELECT = "astro_cxdetails_dob_select"
    const val ASTRO_DOB_EXIT = "astro_cxdetails_dob_exit"
    /**
     * The constant is named BACK, but the value ends in "_dismiss". The same pairing appears in
     * ASTRO_TOB_BACK.
     */
    const val ASTRO_DOB_BACK = "astro_cxdetails_dob_dismiss"


    const val ASTRO_TOB_IMPRESSION = "astro_cxdetails_tob_impression"
    const val ASTRO_TOB_SELECT = "astro_cxdetails_tob_select"
    const val ASTRO_TOB_EXIT = "astro_cxdetails_tob_exit"
    const val ASTRO_TOB_BACK = "astro_cxdetails_tob_dismiss"

    const val ASTRO_GENDER_SELECT = "astro_cxdetails_gender_select"

    const val ASTRO_TOB_DONT_KNOW = "astro_cxdetails_tob_dontknow"


    /**
     * The trailing semicolons here are optional in Kotlin and do not change the values.
     */
    const val CARD = "card";


    const val CARD_POSITION_VERTICAL = "card_position_header_vertical";

    const val CARD_POSITION_HORIZONTAL = "card_position_header_horizontal";


    const val TELTAZA = "teltaza"


    const val TELTAZA_BOOKING_DETAILS_RATING_CTA = "teltaza_booking_details_rating_cta"

    const val TELTAZA_BOOKING_DETAILS_ALLUPDATES_CTA = "teltaza_booking_details_allupdates_cta"

    const val TELTAZA_BOOKING_DETAILS_UPDATE_IMP = "teltaza_booking_details_update_imp"

    /**
     * Long names are wrapped onto a second line. The value is still one string literal.
     */
    const val TELTAZA_BOOKING_HISTORY_DETAILS_API_SUCCESS =
        "teltaza_booking_history_details_api_success"
    const val TELTAZA_BOOKING_HISTORY_DETAILS_POOJA_API_SUCCESS =
        "teltaza_booking_history_details_pooja_api_success"

    const val BELL = "bell"

    const val TELTAZA_BOOKING_HISTORY_TAB = "teltaza_booking_history_tab"

    const val TELTAZA_BOOKING_HISTORY_TAB_BOOKING_DETAILS_IMPRESSION =
        "teltaza_booking_history_tab_booking_details_impression"

    const val TELTAZA_BOOKING_HISTORY_TAB_BOOKING_DETAILS_IMAGE_OPEN =
        "teltaza_booking_history_tab_booking_details_image_open"

    const val TELTAZA_BOOKING_HISTORY_TAB_BOOKING_CARD_OPEN =
        "teltaza_booking_history_tab_booking_card_open"
    const val TELTAZA_BOOKING_HISTORY_TAB_BOOKING_DETAILS_DOWNLOAD_CERTIFICATE =
        "teltaza_booking_history_tab_booking_details_download_certificate"

    const val TELTAZA_BOOKING_HISTORY_API_SUCCESS = "teltaza_booking_history_api_success"
    const val TELTAZA_BOOKING_HISTORY_TAB_BOOKING_DETAILS_SHARE_CERTIFICATE =
        "teltaza_booking_history_tab_booking_details_share_certificate"
    const val TELTAZA_BOOKING_HISTORY_TAB_BOOKING_DETAILS_BILL_BREAKUP =
        "teltaza_booking_history_tab_booking_details_bill_breakup"
    const val TELTAZA_BOOKING_HISTORY_TAB_BOOKING_DETAILS_BILL_BREAKUP_DOWNLOAD =
        "teltaza_booking_history_tab_booking_details_bill_breakup_download"
    const val TELTAZA_BOOKING_HISTORY_TAB_BOOKING_DETAILS_FILL_INFO_IMPRESSION =
        "teltaza_booking_history_tab_booking_details_fill_info_impression"
    const val TELTAZA_BOOKING_HISTORY_TAB_BOOKING_DETAILS_FILL_INFO_CTA =
        "teltaza_booking_history_tab_booking_details_fill_info_cta"
    const val TELTAZA_BOOKING_HISTORY_TAB_BOOKING_DETAILS_FILL_INFO_SAVE_CTA =
        "teltaza_booking_history_tab_booking_details_fill_info_save_cta"
    /**
     * This value is a single string of about 90 characters, longer than most here. Any length
     * limit applied to event names where these are sent would hit this one first.
     */
    const val TELTAZA_BOOKING_HISTORY_TAB_BOOKING_DETAILS_FILL_INFO_INCOMPLETE_FORM_POPUP_IMPRESSION =
        "teltaza_booking_history_tab_booking_details_fill_info_incomplete_form_popup_impression"
    const val TELTAZA_BOOKING_HISTORY_TAB_BOOKING_DETAILS_FILL_INFO_INCOMPLETE_FORM_POPUP_CTA =
        "teltaza_booking_history_tab_booking_details_fill_info_incomplete_form_popup_cta"
    const val TELTAZA_BOOKING_HISTORY_TAB_BOOKING_DETAILS_FILL_INFO_CONFIRMATION_IMPRESSION =
        "teltaza_booking_history_tab_booking_details_fill_info_confirmation_impression"
    const val TELTAZA_BOOKING_HISTORY_TAB_BOOKING_DETAILS_FILL_INFO_CONFIRMATION_CTA =
        "teltaza_booking_history_tab_booking_details_fill_info_confirmation_cta"
    const val TELTAZA_BOOKING_HISTORY_TAB_BOOKING_DETAILS_FILL_INFO_CONFIRMATION_DISMISS =
        "teltaza_booking_history_tab_booking_details_fill_info_confirmation_dismiss"
    const val TELTAZA_BOOKING_HISTORY_TAB_BOOKING_DETAILS_DISPLAY_INFO_IMPRESSION =
        "teltaza_booking_history_tab_booking_details_display_info_impression"
    const val TELTAZA_BOOKING_HISTORY_TAB_BOOKING_DETAILS_DISPLAY_INFO_CTA =
        "teltaza_booking_history_tab_booking_details_display_info_cta"
    const val TELTAZA_BOOKING_HISTORY_TAB_BOOKING_DETAILS_DISPLAY_INFO_DISMISS =
        "teltaza_booking_history_tab_booking_details_display_info_dismiss"
    const val TELTAZA_BOOKING_HISTORY_TAB_BOOKING_DETAILS_TELTAZA_VIDEO_PLAY =
        "teltaza_booking_history_tab_booking_details_teltaza_video_play"
    const val TELTAZA_BOOKING_HISTORY_TAB_BOOKING_DETAILS_TELTAZA_VIDEO_DOWNLOAD =
        "teltaza_booking_history_tab_booking_details_teltaza_video_download"
    const val TELTAZA_BOOKING_HISTORY_TAB_BOOKING_DETAILS_TELTAZA_VIDEO_SHARE =
        "teltaza_booking_history_tab_booking_details_teltaza_video_share"
    const val TELTAZA_AUTOPLAY_VIDEO_CARD_AUDIO =
        "teltaza_autoplay_video_card_audio"

    const val AVATAR_COLLECTION_IMPRESSION = "avatar_collection_impression"
    /**
     * The value spells the word as "thumnail". Callers and anything matching on the string must
     * use that exact spelling.
     */
    const val AVATAR_COLLECTION_THUMB_CLICK = "avatar_collection_thumnail_click"
    const val AVATAR_COLLECTION_VIEW_MANDIR = "avatar_collection_view_mandir"
    const val AVATAR_COLLECTION_CTA = "avatar_collection_cta"
    const val AVATAR_COLLECTION_BADGE_CLICK = "avatar_collection_badge_click"
    const val AVATAR_COLLECTION_ENTRY = "avatar_collection_entry"
    const val ALARMKEBAB_EDIT = "alarmKebab_edit"
    /**
     * The BATTERY_OP_* names do not match their values, which all start with
     * "musicAlarm_permissionBottomSheet_". Search by the value, not the name, when tracing these
     * events.
     */
    const val BATTERY_OP_IMPRESSION = "musicAlarm_permissionBottomSheet_impression"
    const val BATTERY_OP_DISMISS = "musicAlarm_permissionBottomSheet_dismiss"
    const val BATTERY_OP_ALLOW = "musicAlarm_permissionBottomSheet_allow"
    const val BATTERY_OP_DENY = "musicAlarm_permissionBottomSheet_deny"
    /**
     * "L2" is uppercase inside an otherwise lowercase value. It must be sent exactly as written.
     */
    const val BOOKING_HISTORY_L2_SECTION_IMPRESSION =
        "booking_history_L2_section_impression"
    const val CALENDAR = "calendar"
    const val CALENDAR_SUB_TAB = "calendar_sub_tab"
    const val CALENDAR_SUB_TAB_IMPRESSION = "calendar_sub_tab_impression"
    const val CALENDAR_DATECHOOSER = "calendar_dateChooser"
    const val CALENDAR_DATECHOOSER_SELECT = "calendar_dateChooser_select"
    const val CALENDAR_DATECHOOSER_IMPRESSION = "calendar_dateChooser_impression"
    const val CALENDAR_IMPRESSION = "calendar_impression"
    const val CALENDAR_LANVOMEX = "calendar_lanvomex"
    const val CALENDAR_CALENDARCARD_LANVOMEX = "calendar_calendarCard_lanvomex"
    const val CALENDAR_SHARE = "calendar_share"
    const val CALENDAR_ROZBHEJE = "calendar_rozBheje"
    /**
     * The rozBheje popup has separate values for dismiss and exit, as does rozNaDikhaye. The two
     * end actions are recorded as different event names.
     */
    const val CALENDAR_ROZBHEJE_POPUP_IMPRESSION = "calendar_rozBheje_popup_impression"
    const val CALENDAR_ROZBHEJE_POPUP_TIMESET = "calendar_rozBheje_popup_timeSet"
    const val CALENDAR_ROZBHEJE_POPUP_TIMESPENT = "calendar_rozBheje_popup_timespent"
    const val CALENDAR_ROZBHEJE_POPUP_DISMISS = "calendar_rozBheje_popup_dismiss"
    const val CALENDAR_ROZBHEJE_POPUP = "calendar_rozBheje_popup"
    const val CALENDAR_ROZBHEJE_POPUP_EXIT = "calendar_rozBheje_popup_exit"
    const val CALENDAR_SHUBHMANTRA = "calendar_shubhMantra"
    const val CALENDAR_SAMAYBADLE = "calendar_samayBadle"
    const val CALENDAR_ROZNADIKHAYE_POPUP = "calendar_rozNaDikhaye_popup"
    const val CALENDAR_ROZNADIKHAYE_POPUP_EXIT = "calendar_rozNaDikhaye_popup_exit"
    const val CALENDAR_ROZNADIKHAYE_POPUP_YES = "calendar_rozNaDikhaye_popup_yes"
    const val CALENDAR_ROZNADIKHAYE_POPUP_IMPRESSION =
        "calendar_rozNaDikhaye_popup_impression"
    const val CALENDAR_ROZNADIKHAYE_POPUP_DISMISS = "calendar_rozNaDikhaye_popup_dismiss"

    const val CALENDAR_SAMAYBADLE_POPUP_TIMESPENT = "calendar_samayBadle_popup_timespent"
    const val CALENDAR_ROZNADIKHAYE_POPUP_TIMESPENT =
        "calendar_rozNaDikhaye_popup_timespent"
    const val CALENDAR_ROZNADIKHAYE_POPUP_NO = "calendar_rozNaDikhaye_popup_no"
    const val CALENDAR_SAMAYBADLE_POPUP = "calendar_samayBadle_popup"
    /**
     * This value repeats "samayBadle" as both the popup and the action taken inside it.
     */
    const val CALENDAR_SAMAYBADLE_POPUP_SAMAYBADLE = "calendar_samayBadle_popup_samayBadle"
    const val CALENDAR_SAMAYBADLE_POPUP_ROZNADIKHAYE =
        "calendar_samayBadle_popup_rozNaDikhaye"
    const val CALENDAR_SAMAYBADLE_POPUP_DISMISS = "calendar_samayBadle_popup_dismiss"
    const val CALENDAR_SAMAYBADLE_POPUP_IMPRESSION = "calendar_samayBadle_popup_impression"

    const val CALENDAR_SHUBHSAMAY_INFO_POPUP_IMPRESSION =
        "calendar_shubhSamay_info_popup_impression"
    const val CALENDAR_SHUBHSAMAY_INFO_POPUP_DISMISS = "calendar_shubhSamay_info_popup_dismiss"

    const val CALENDAR_HORACHOGHADIYA_INFO_POPUP_IMPRESSION =
        "calendar_horaChoghadiya_info_popup_impression"
    const val CALENDAR_HORACHOGHADIYA_INFO_POPUP_DISMISS =
        "calendar_horaChoghadiya_info_popup_dismiss"

    const val CALENDAR_SAMPURNAPANCHANG_INFO_POPUP_IMPRESSION =
        "calendar_sampurnaLanvomex_info_popup_impression"
    const val CALENDAR_SAMPURNAPANCHANG_INFO_POPUP_DISMISS =
        "calendar_sampurnaLanvomex_info_popup_dismiss"


    /**
     * The daily-tab values below use snake_case throughout ("date_chooser"). The older calendar
     * values above use camelCase ("dateChooser"). The two families are different strings, even
     * where they seem to describe the same control.
     */
    const val CALENDAR_DAILY_TAB_HELP_TEXT = "calendar_daily_tab_help_text"
    const val CALENDAR_DAILY_TAB_DATE_CHOOSER = "calendar_daily_tab_date_chooser"

    const val CALENDAR_DAILY_TAB_DATE_CHOOSER_SELECT =
        "calendar_daily_tab_date_chooser_select"
    const val CALENDAR_DAILY_TAB_DATE_CHOOSER_SWITCHER =
        "calendar_daily_tab_date_chooser_switcher"
    const val CALENDAR_DAILY_TAB_LOCATION_CHOOSER = "calendar_daily_tab_location_chooser"
    const val CALENDAR_DAILY_TAB_LOCATION_CHOOSER_IMPRESSION =
        "calendar_daily_tab_location_chooser_impression"

    const val CALENDAR_DAILY_TAB_LOCATION_CHOOSER_BACK =
        "calendar_daily_tab_location_chooser_back"
    const val CALENDAR_DAILY_TAB_LOCATION_CHOOSER_SELECT =
        "calendar_daily_tab_location_chooser_select"
    const val CALENDAR_DAILY_TAB_DATE_CARD_FESTIVAL =
        "calendar_daily_tab_date_card_festival"
    const val CALENDAR_DAILY_TAB_DATE_CHOOSER_IMPRESSION =
        "calendar_daily_tab_date_chooser_impression"
    const val CALENDAR_DAILY_TAB_DATE_CHOOSER_DISMISS =
        "calendar_daily_tab_date_chooser_dismiss"
    const val CALENDAR_DAILY_TAB_QUICK_DATE_CHOOSER_TOGGLE =
        "calendar_daily_tab_quick_date_chooser_toggle"
    const val CALENDAR_DAILY_TAB_SHARE = "calendar_daily_tab_share"
    const val CALENDAR_DAILY_TAB_CARD_OPEN = "calendar_daily_tab_card_open"

    const val CALENDAR_MONTHLY_TAB_FESTIVE_DATE_CARD =
        "calendar_monthly_tab_festive_date_card"
    const val CALENDAR_MONTHLY_TAB_DATE_CELL = "calendar_monthly_tab_date_cell"
    const val CALENDAR_MONTHLY_TAB_DATE_CARD_DISMISS =
        "calendar_monthly_tab_date_card_dismiss"
    const val CALENDAR_MONTHLY_TAB_DATE_CARD_IMPRESSION =
        "calendar_monthly_tab_date_card_impression"
    const val CALENDAR_MONTHLY_TAB_DATE_CARD_CTA =
        "calendar_monthly_tab_date_card_cta"
    /**
     * The value follows the same "calendar_monthly_tab_" prefix as the lines around it. Only the
     * source spacing differs.
     */
    const val CALENDAR_MONTHLY_TAB_MONTH_CHOOSER= "calendar_monthly_tab_month_chooser"
    const val CALENDAR_MONTHLY_TAB_MONTH_CHOOSER_DISMISS =
        "calendar_monthly_tab_month_chooser_dismiss"
    const val CALENDAR_MONTHLY_TAB_MONTH_CHOOSER_IMPRESSION =
        "calendar_monthly_tab_month_chooser_impression"
    const val CALENDAR_MONTHLY_TAB_MONTH_CHOOSER_CTA =
        "calendar_monthly_tab_month_chooser_cta"
    const val CALENDAR_MONTHLY_TAB_MONTH_CHOOSER_SWITCHER =
        "calendar_monthly_tab_month_chooser_switcher"
    const val CALENDAR_MONTHLY_TAB_LOCATION_CHOOSER =
        "calendar_monthly_tab_location_chooser"
    const val CALENDAR_MONTHLY_TAB_LOCATION_CHOOSER_IMPRESSION =
        "calendar_monthly_tab_location_chooser_impression"
    const val CALENDAR_MONTHLY_TAB_LOCATION_CHOOSER_BACK =
        "calendar_monthly_tab_location_chooser_back"
    const val CALENDAR_MONTHLY_TAB_LOCATION_CHOOSER_SELECT =
        "calendar_monthly_tab_location_chooser_select"

    // astro Listing
    const val ASTRO_LISTING_IMPRESSION = "astro_listing_impression"
    /**
     * This value extends ASTRO_LISTING_IMPRESSION with "_load". A prefix match on
     * "astro_listing_impression" picks up both.
     */
    const val ASTRO_LISTING_IMPRESSION_LOAD = "astro_listing_impression_load"
    const val ASTRO_CARD_CLICK = "astro_card_click"
    const val ASTRO_LISTING_INFO_CARD_CLICK = "astro_listing_infocard_click"
    const val ASTRO_LISTING_SWIPE = "astro_listing_swipe"

    // ASTROPROFILE
    const val ASTRO_PROFILE_IMPRESSION = "astro_profile_impression"
    const val ASTRO_PROFILE_GALLERY_SWIPE = "astro_profile_gallery_swipe"

    // REVIEW
    const val ASTRO_REVIEW_IMPRESSION = "astro_review_impression"

    // Call
    const val ASTRO_CALLNOW_CLICK = "astro_callnow_click"
    const val ASTRO_CALLINITIATION_IMPRESSION = "astro_callinitiation_impression"
    const val ASTRO_CALL_INITIATION_CTA_CLICK = "astro_call_initiation_cta_click"
    const val ASTRO_CALL_START = "astro_call_start"

    // In-call actions
    const val ASTRO_CALL_MUTE = "astrocall_mute"
    const val ASTRO_CALL_SPEAKER = "astrocall_speaker"
    const val ASTRO_CALL_END = "astro_call_end"

    // Rating
    const val ASTRO_CALL_REVIEW = "astro_aftercall_review_submitted"

    // bottom nav
    const val ASTRO_BOTTOM_NAV_CLICK = "astro_bottomnav_click"

    const val DEEP_LINK_URL_OPEN = "deep_link_url_open"

    const val ASTRO_INTRO_CLICK = "astro_intro_click"
    const val ASTRO_ENTRY_CLICK = "astro_entry_click"


    // Alarm ===>>>>
    const val ALARMSCREEN = "alarmScreen"

    /**
     * This value is not under the "calendar_" prefix, even though the calendar values above
     * include lanvomex events.
     */
    const val ADVANCE_LANVOMEX = "advance_lanvomex"

}
