/*
 * Holds fixed string identifiers for screens, tabs, sheets and activities as constants in a
 * companion object, so callers use ScreenName.X without making an instance. Most values are
 * lowercase snake case. A few do not follow the constant's name, and nothing here checks that
 * values are unique, as noted below.
 */
package com.fennevia.v2.common.util

class ScreenName {

    /**
     * const val values are copied into each use site at compile time, so code built separately
     * sees a changed value only after it is rebuilt.
     */
    companion object {

        const val MUSIC = "music"
        const val MANDIR = "mandir"
        const val TV = "tv"
        const val GOD_SCREEN = "god"
        const val SOCIAL = "social"
        const val SHARED_PLAYLIST = "shared_playlist"

        const val MONTHLY_CALENDAR = "monthly_calendar"
        const val TELTAZA = "teltaza"
        const val LEADER_BOARD = "leader_board"
        const val GD_SLCTN = "gd_slctn"
        /**
         * This value begins with the GD_SLCTN value, so a prefix match on "gd_slctn" matches both.
         */
        const val GD_SLCTN_RE_ORDER = "gd_slctn_re_order"

        const val CALENDAR = "calendar"
        const val TODAY = "today"
        const val TOMORROW = "tomorrow"
        const val YOUTUBE = "youtube"

        const val GEETA_SHLOK = "geeta_shlok"
        const val SUVICHAR = "suvichar"
        const val MAHABANDAR = "mahabandar"
        const val DAILY_CALENDAR = "daily_calendar"
        const val TELTAZA_FEED = "teltaza_feed"
        const val CHOGADHIYA = "chogadhiya"
        const val HORA = "hora"
        const val RALMETO = "ralmeto"
        const val NAVAGRAH_PROFILE = "navagrah_profile"

        const val MUSIC_PLAYER_BOTTOM_SHEET = "music_player_bottom_sheet"

        //Library
        const val LIBRARY = "library"
        /**
         * Unlike the rest, this value contains an uppercase V, so case-sensitive comparisons must
         * match it exactly.
         */
        const val LIBRARY_DOCVIEWER = "library_docViewer"
        const val LIBRARY_TAB_LIST = "library_tab_list"
        const val LIBRARY_TAG_LIST = "library_tag_list"
        const val LIBRARY_LANDING = "library_landing"
        const val LIBRARY_READING_EXPERIENCE = "library_reading_experience"
        /**
         * Grouped with the library screens, but its value lacks the library_ prefix its neighbours
         * share.
         */
        const val PDF_VIEW_LAYER = "pdf_view_layer"

        //Tab
        const val ASTRO_SERVICE_TAB = "astro_tab"

        const val TELTAZA_SERVICES_TAB = "teltaza_services_tab"
        const val TELTAZA_CART_VIEW = "teltaza_cart_view"

        const val HEADER = "header"
        const val HOME_FEED = "home_feed"
        const val ORDERS = "orders"
        const val HOME = "home"
        const val TELTAZA_ORDER_HISTORY = "teltaza_order_history"

        const val POOJA_STORE_LIST = "pooja_store_list"
        const val POOJA = "pooja"
        const val TELTAZA_ORDER_DETAILS_POOJA = "teltaza_order_details_pooja"
        const val NAVAGRAH = "navagrah"

        //Teltaza
        const val TELTAZA_TEMPLE_LIST = "teltaza_temple_list"
        const val TELTAZA_TEMPLE_DETAILS = "teltaza_temple_details"
        const val TELTAZA_POOJA_FORM = "teltaza_pooja_form"
        const val TELTAZA_PAYMENT_SUCCESS = "teltaza_payment_success"
        const val TELTAZA_ORDER_DETAILS = "teltaza_order_details"

        /**
         * The value uses mndr instead of mandir, so a prefix match on "mandir" does not include
         * it.
         */
        const val MANDIR_STORY_VIEWER = "mndr_story_viewer"
        const val MANDIR_BOTTOMSHEET = "mandir_bottomsheet"

        const val MANDIR_INFO = "mandir_info"
        const val NAME_AND_LOCATION_BOTTOM_SHEET = "name_and_location_bottom_sheet"

        const val MENU = "menu"
        const val FAVOURITE_PLAYLIST = "favourite_playlist"
        const val SETTING = "setting"
        const val REMINDER_LIST = "reminder_list"
        const val PROFILE = "profile"
        const val TEMPLE_TOOLS_BOTTOM_SHEET = "temple_tools_bottom_sheet"
        const val TEMPLE_TOOLS_BOTTOM_SHEET_VP = "temple_tools_bottom_sheet_vp"
        const val MUSIC_PLAYER = "music_player"
        const val ALARM_LIST = "alarm_list"
        const val ALARM_SONGS = "alarm_songs"
        /**
         * These four SOCIAL_* constants map to community_* values, so searching logged strings for
         * social_ will not find them.
         */
        const val SOCIAL_MESSAGE = "community_chat"
        const val SOCIAL_PROFILE = "community_profile"
        const val SOCIAL_COMMENT = "community_comment"
        const val SOCIAL_ADHIK = "community_adhik"
        const val AVATAR = "avatar"
        const val PLAYLIST = "playlist"
        const val SET_ALARM = "set_alarm"
        const val SET_REMINDER = "set_reminder"
        const val REFERRAL_LANDING = "referral_landing"


        // Activity
        const val MAIN_ACTIVITY = "main_activity"
        const val SPLASH_ACTIVITY = "splash_activity"

        /**
         * Same string as SOCIAL, so a received value of "social" cannot tell these two constants
         * apart.
         */
        const val SOCIAL_LANDING = "social"
        const val GLOBAL_ON_BOARDING = "global_on_boarding"

        const val MONETISATION = "monetisation"

        //Music
        const val MUSIC_LYRICS = "music_lyrics"

        //Alarm
        const val ALARM = "alarm"
    }
}
