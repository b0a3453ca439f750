package com.fennevia.helper

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.fennevia.v2.analytics.helper.MqttAnalytics
import com.fennevia.v2.analytics.util.MqttEventsDataUtil
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.splash.data.model.ExperimentConfig
import app.preferences.AppPreferences
import java.util.regex.Pattern

/**
 * Central analytics helper that sends events to Firebase Analytics. The MQTT helpers and the
 * database provider are nullable, so any code that uses them has to handle their absence.
 */
class Analytics(
    private val context: Context,
    private var prefsInstance: AppPreferences,
    var mqttAnalytics: MqttAnalytics?,
    private val mqttEventsDataUtil: MqttEventsDataUtil?,
    private val appDatabase: AppDatabaseProvider?
) {
    /**
     * lateinit means reading this before it has been assigned throws
     * UninitializedPropertyAccessException, so anything that reads it must run only after the list
     * is set.
     */
    private lateinit var experiments: List<ExperimentConfig>
    /**
     * Declared without an initializer because the init block assigns it. Kotlin requires that
     * assignment before any use, so it cannot be read while still unset.
     */
    private val firebaseAnalytics: FirebaseAnalytics

    // Matches a dotted IPv4 address
    private val PATTERN = Pattern.compile("^(([01]?" + "\\d\\d?|2[0-4]" + "\\d|25[0-5])\\." + ")"
        + "{3}([01]?\\d\\d?|2[0-4]\\d|25[0-5])$")

    init {
        // FirebaseAnalytics.getInstance returns a shared instance for the application, so building
        // several Analytics objects does not create several Firebase clients.
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }

    //*************************** Util Functions ***************************//

    private fun capitalize(s: String?): String? {
        // A null or empty input returns "" rather than null, so callers never get null back even
        // though the return type allows it.
        if (s == null || s.isEmpty()) {
            return ""
        }
        // Only the first character is examined. The rest of the string is kept as it is, so
        // "hELLO" becomes "HELLO" and is not normalized to "Hello".
        val first = s[0]
        // A string that already starts with an upper-case letter is returned unchanged, without
        // building a new string. Digits and symbols are not upper case, so they go to toUpperCase,
        // which leaves them as they are: "1abc" comes back as "1abc".
        return if (Character.isUpperCase(first)) {
            s
        } else {
            (Character.toUpperCase(first)
                .toString() + s.substring(1))
        }
    }

    /**
     * Chooses which value is sent as attribute 6. The teltaza payment success impression uses the
     * additional attribute, and every other event uses attr6. Each default is "", but an explicit
     * null passes straight through to the return value.
     */
    private fun assignAttr6OnClevertap(
        eventName: String? = "", attr6: String? = "", clevertapAdditionalAttr: String? = ""
    ): String? {
        // A null event name cannot match the special event, so it falls back to attr6 exactly as
        // an unmatched name does.
        return if (eventName != null) {
            // The comparison is exact and case-sensitive. Renaming this event string anywhere else
            // stops the substitution silently, with no error.
            if (eventName == "teltaza_payment_transaction_success_impression") {
                clevertapAdditionalAttr
            } else attr6
        } else attr6
    }

    /**
     * Event and screen names sent to analytics. The string values are the identifiers that reach
     * the backend, so changing a value breaks continuity with earlier data even if the constant
     * name stays the same.
     */
    companion object {
        const val RALMETO_SPEAK_OUT_COMPLETE = "ralmeto_speakout_complete"
        const val RALMETO_SPEAK_OUT_START = "ralmeto_speakout_start"
        const val RALMETO_SPEAK_OUT_STOP = "ralmeto_speakout_stop"
        const val RALMETO_WIDGET = "ralmeto_widget"
        const val REACTIONS_COMMENT = "reactions_comment"
        const val REACTIONS_COMMENTPOSTED = "reactions_commentPosted"
        const val REACTIONS_COMMENT_DELETE_CONFIRM = "reactions_comment_delete_confirm"
        const val REACTIONS_COMMENT_DELETE_CONFIRMPOPUP_CTA = "reactions_comment_delete_confirmPopUp_cta"
        const val REACTIONS_COMMENT_DELETE_CONFIRMPOPUP_IMPRESSION = "reactions_comment_delete_confirmPopUp_impression"
        const val REACTIONS_COMMENT_DELETE_POPUP_IMPRESSION = "reactions_comment_delete_PopUp_impression"
        const val REACTIONS_COMMENT_KEBAB = "reactions_comment_kebab"
        const val REACTIONS_COMMENT_SEND = "reactions_comment_send"
        const val REACTIONS_COMMENT_START_TYPING = "reactions_comment_start_typing"
        const val REACTIONS_LOAD_MORE_COMMENTS = "reactions_load_more_comments"
        const val REACTIONS_REACTIONICON = "reactions_reactionIcon"
        /**
         * The value is "reaction_successful", singular, while the other reaction events begin with
         * "reactions_".
         */
        const val REACTIONS_SUCCESSFUL = "reaction_successful"
        const val REDIRECTION_FEATURE = "redirection_feature"
        const val REFERRAL_SECTION = "referral_section"
        /**
         * The referral values use short forms such as "ctc", "perm", "bs", "imp" and "ldg" in
         * place of the full words in the constant names, so the values stay shorter than the
         * names.
         */
        const val REFERRAL_SECTION_CONTACTS_ACCESSED = "referral_ctc_accessed"
        const val REFERRAL_SECTION_CONTACTS_PERMISSION_BOTTOMSHEET_CTA = "referral_ctc_perm_bs_cta"
        const val REFERRAL_SECTION_CONTACTS_PERMISSION_BOTTOMSHEET_IMPRESSION = "referral_ctc_perm_bs_imp"
        const val REFERRAL_SECTION_CONTACTS_PERMISSION_NATIVE_POPUP_IMPRESSION = "referral_ctc_perm_native_popup_imp"
        const val REFERRAL_SECTION_IMPRESSION = "referral_imp"
        const val REFERRAL_SECTION_MY_CONTACTS_GREETING = "referral_my_ctc_greeting"
        const val REFERRAL_SECTION_MY_CONTACTS_IMPRESSION = "referral_my_ctc_imp"
        const val REFERRAL_SECTION_MY_CONTACTS_INVITE = "referral_my_ctc_invite"
        const val REFERRAL_SECTION_MY_CONTACTS_INVITE_TAB_IMPRESSION = "referral_my_ctc_invite_tab_imp"
        const val REFERRAL_SECTION_MY_CONTACTS_INVITE_TAB_INVITE = "referral_my_ctc_invite_tab_invite"
        const val REFERRAL_SECTION_MY_CONTACTS_INVITE_TAB_REMIND = "referral_my_ctc_invite_tab_remind"
        const val REFERRAL_SECTION_MY_CONTACTS_REMIND = "referral_my_ctc_remind"
        const val REFERRAL_SECTION_MY_CONTACTS_SEARCH_PAGE_CONTACT_NOT_FOUND = "referral_my_ctc_search_page_ctc_na"
        const val REFERRAL_SECTION_MY_CONTACTS_SEARCH_PAGE_IMPRESSION = "referral_my_ctc_search_page_imp"
        const val REFERRAL_SECTION_MY_CONTACTS_SEARCH_PAGE_LOADING_IMPRESSION = "referral_my_ctc_search_page_ldg_imp"
        const val REFERRAL_SECTION_MY_CONTACTS_YOUR_CONTACTS_TAB_GREETING = "referral_my_ctc_your_ctc_tab_greeting"
        const val REFERRAL_SECTION_MY_CONTACTS_YOUR_CONTACTS_TAB_IMPRESSION = "referral_my_ctc_your_ctc_tab_imp"
        const val REFERRAL_SECTION_MY_CONTACTS_YOUR_CONTACTS_TAB_LOADING_IMPRESSION = "referral_my_ctc_your_ctc_tab_ldg_imp"
        const val REFERRAL_SECTION_MY_CONTACT_SEARCH_PAGE_START_TYPING = "referral_my_ctc_search_page_start_typing"
        const val REFERRAL_SECTION_NATIVE_CONTACTS_PERMISSION_POPUP_CTA = "referral_native_ctc_perm_popup_cta"
        const val REFERRAL_SECTION_REFERRAL_CARD_CTA = "referral_referral_card_cta"
        const val REMINDER_DELETED = "reminder_deleted"
        const val REMINDER_HOME_ADDREMINDER = "reminder_home_AddReminder"
        const val REMINDER_HOME_IMPRESSION = "reminder_home_impression"
        const val REMINDER_HOME_REMINDERDISABLE = "reminder_home_reminderDisable"
        const val REMINDER_HOME_REMINDERENABLE = "reminder_home_reminderEnable"
        const val REMINDER_HOME_REMINDERKEBAB_DELETE = "reminder_home_reminderKebab_delete"
        const val REMINDER_HOME_REMINDERKEBAB_EDIT = "reminder_home_reminderKebab_edit"
        const val REMINDER_NOTIFICATION_IMPRESSION = "reminder_notification_impression"
        const val REMINDER_NOTIFICATION_OPENED = "reminder_notification_opened"
        const val REMINDER_PERMISSIONBOTTOMSHEET_ALLOW = "reminder_permissionBottomSheet_allow"
        const val REMINDER_PERMISSIONBOTTOMSHEET_DENY = "reminder_permissionBottomSheet_deny"
        const val REMINDER_PERMISSIONBOTTOMSHEET_IMPRESSION = "reminder_permissionBottomSheet_impression"
        const val REMINDER_REASON_SELECTED = "reminder_reason_selected"
        const val REMINDER_SET = "reminder_set"
        const val REMINDER_SETTINGSCREEN_IMPRESSION = "reminder_settingScreen_impression"
        const val REMINDER_SET_CTA = "reminder_set_cta"
        const val REMOTE_CONFIG_RESPONSE_TIME = "remote_config_response_time"
        const val SCROLL = "scroll"
        const val SECTION_TITLE = "section_title"
        const val SESSION_NUMBER = "session_number"
        const val SHANKH = "shankh"
        const val SHARE_COMMUNITYINVITE = "share_communityInvite"
        const val SHARE_CONTENTSHARE = "share_contentShare"
        /**
         * This value contains a space rather than an underscore, unlike the other names. Keep it
         * exactly as written so these events still match earlier records.
         */
        const val SHARE_SCREEN = "share screen"
        const val SHARING_INTERMEDIATE_SCREEN_DISMISS = "sharing_intermediate_screen_dismiss"
        const val SHARING_INTERMEDIATE_SCREEN_IMPRESSION = "sharing_intermediate_screen_impression"
        const val SHARING_INTERMEDIATE_SCREEN_SELECT = "sharing_intermediate_screen_select"
        const val SM_APP_INSTALL_GOOGLE_PLAY = "sm_app_install_google_play"
        const val SOCIAL = "social"
        const val SOCIALTAB = "socialTab"
        /**
         * The value has no "social_" prefix, even though the constant name suggests one.
         */
        const val SOCIAL_COMMUNITY_CLICKED = "community_clicked"
        const val SOCIAL_IMAGE_CLICKED = "social_image_clicked"
        const val SOCIAL_NOTIFICATION_OPEN = "social_notification_open"
        const val SOCIAL_NOTIFICATION_RECEIVED = "social_notification_received"
        const val SOCIAL_TAB_IMPRESSION = "socialTab_impression"
        /**
         * The value is spelled "communties". It is the recorded event name, so correcting it would
         * split the data across two names.
         */
        const val SOCIAL_TAB_MORE_COMMUNITIES = "social_tab_more_communties"
        const val SOCIAL_TAB_MORE_COMMUNITIES_IMPRESSION = "social_tab_more_communties_impression"
        /**
         * The constant is named "clicked" but sends "social_video_played". Any query must use the
         * value, not the constant name.
         */
        const val SOCIAL_VIDEO_CLICKED = "social_video_played"
        const val SONGSTAB = "songsTab"
        const val SONGSTAB_ADD_TO_FAVOURITE_CARD_CTA = "songsTab_add_to_favourite_card_cta"
        const val SONGSTAB_ADD_TO_FAVOURITE_CARD_IMPRESSION = "songsTab_add_to_favourite_card_impression"
        const val SONGSTAB_IMPRESSION = "songsTab_impression"
        const val SONGSTAB_PLAYALL = "songsTab_playAll"
        const val SONGSTAB_PLAYLIST = "songsTab_playlist"
        const val SONGSTAB_PLAYLIST_SWIPE = "songsTab_playlist_swipe"
        const val SONGSTAB_SHARE = "songsTab_share"
        const val SONGSTAB_SONGALARM = "songsTab_songAlarm"
        const val SONGSTAB_SONGCATEGORY = "songsTab_songCategory"
        const val SONGSTAB_SONGCATEGORY_IMPRESSION = "songsTab_songCategory_impression"
        const val SONGSTAB_SONGPLAY = "songsTab_songPlay"
        const val SONGSTAB_SONGSHARE = "songsTab_songShare"
        const val SONGSTAB_SWIPE_HORIZONTAL = "songsTab_swipe_horizontal"
        const val SONGSTAB_TIMESPENT = "songsTab_timespent"
        const val SONG_KEBAB = "song_kebab"
        const val SONG_KEBAB_CTA = "song_kebab_cta"
        const val SONG_KEBAB_IMPRESSION = "song_kebab_impression"
        const val SONG_LIKE = "song_like"
        const val SONG_LIKE_SUCCESS = "song_like_success"
        /**
         * The colon is part of the value. Any consumer that splits on ':' will see two pieces.
         */
        const val SOURCE_MANNAT = "source:mannat"
        const val SPLASH_EXIT = "splashScreen_exit"
        const val SPLASH_IMPRESSION = "splashScreen_impression"
        const val SPLASH_SCREEN = "splashScreen"
        const val SPLASH_TIMESPENT = "splashScreen_timespent"
        const val START_FOREGROUND_EXCEPTION = "start_foreground_exception"
        const val SUGGESTIVE_TOOL_TIP = "suggestive_tool_tip"
        const val SUGGESTIVE_TOOL_TIP_DISMISS = "suggestive_tool_tip_dismiss"
        const val SUGGESTIVE_TOOL_TIP_IMPRESSION = "suggestive_tool_tip_impression"
        const val SUVICHAR = "suvichar"
        const val SUVICHAR_IMPRESSION = "suvichar_impression"
        const val SUVICHAR_SHARE = "suvichar_share"
        const val SUVICHAR_TAB = "suvichar_tab"
        const val SWIPE = "swipe"
        const val SYSTEM = "system"
        const val TC_BOTTOMDRAWER = "tc_bottomDrawer"
        const val TC_BOTTOMDRAWER_ANOTHERNUMBER = "tc_bottomDrawer_anotherNumber"
        const val TC_BOTTOMDRAWER_EXIT = "tc_bottomDrawer_exit"
        const val TC_BOTTOMDRAWER_IMPRESSION = "tc_bottomDrawer_impression"
        const val TEMPLETAB = "templeTab"
        const val TEMPLE_FOLLOWED = "temple_followed"
        const val TEMPLE_FOLLOW_CLICKED = "temple_follow_clicked"
        const val TEMPLE_INFO_TELTAZA = "temple_info_teltaza"
        const val TEMPLE_INFO_IMPRESSION = "temple_info_impression"
        const val TEMPLE_SEE_MORE_CLICKED = "temple_see_more_clicked"
        const val TEMPLE_SHARE = "temple_share"
        const val TIMESPENT = "timespent"
        const val TIMINGS = "timings"
        const val TV = "tv"
        const val TV_CAROUSEL_01 = "tv_carousel_01"
        const val TV_CAROUSEL_02 = "tv_carousel_02"
        const val TV_CAROUSEL_03 = "tv_carousel_03"
        const val TV_IMPRESSION = "tv_impression"
        const val TV_SERIES = "tv_series"
        const val TV_SERIES_BACK = "tv_series_back"
        const val TV_SERIES_EPISODE = "tv_series_episode"
        const val TV_SERIES_EXIT = "tv_series_exit"
        const val TV_SERIES_IMPRESSION = "tv_series_impression"
        const val TV_SERIES_STARTFROMBEGINNING = "tv_series_startFromBeginning"
        const val TV_SERIES_TIMESPENT = "tv_series_timespent"
        const val TV_VIDEOPLAYER = "tv_videoPlayer"
        const val TV_VIDEOPLAYER_BACK = "tv_videoPlayer_back"
        const val TV_VIDEOPLAYER_EXIT = "tv_videoPlayer_exit"
        const val TV_VIDEOPLAYER_FLOWER = "tv_videoPlayer_flower"
        const val TV_VIDEOPLAYER_IMPRESSION = "tv_videoPlayer_impression"
        const val TV_VIDEOPLAYER_OM = "tv_videoPlayer_om"
        const val TV_VIDEOPLAYER_PLAYNEXTEPISODE = "tv_videoPlayer_playNextEpisode"
        const val TV_VIDEOPLAYER_PRANAAM = "tv_videoPlayer_pranaam"
        const val TV_VIDEOPLAYER_SWASTIK = "tv_videoPlayer_swastik"
        const val UNLOCKED = "unlocked"
        /**
         * The constant is named UPCOMING_LANGUAGE_SELECTED but the value starts with
         * "language_selection". Searches for this event need to use the value.
         */
        const val UPCOMING_LANGUAGE_SELECTED = "language_selection_select_upcoming"
        const val USER = "user"
        const val VERTICAL_SWIPE_NUDGE_IMPRESSION = "vertical_swipe_nudge_impression"
        const val VIDEO_PLAYER_AUTOPLAY = "video_player_autoplay"
        const val VIDEO_PLAYER_BACK = "video_player_back"
        const val VIDEO_PLAYER_COMPLETED = "video_player_completed"
        /**
         * Some video player values use "videoPlayer_" and others use "video_player_". Keep each
         * exactly as written, because they are separate event names.
         */
        const val VIDEO_PLAYER_PAUSE_VIDEO = "videoPlayer_pauseVideo"
        const val VIDEO_PLAYER_PLAYERACTIONS = "video_player_playerActions"
        const val VIDEO_PLAYER_PLAYTIME = "video_player_playTime"
        const val VIDEO_PLAYER_PLAY_VIDEO = "videoPlayer_playVideo"
        const val VIDEO_PLAYER_SEEK_BACKWARD = "videoPlayer_seekBackward"
        const val VIDEO_PLAYER_SEEK_FORWARD = "videoPlayer_seekForward"
        const val VIDEO_PLAYER_STOP_VIDEO = "videoPlayer_stopVideo"
        const val WALLET = "wallet"
        const val WALLET_BALANCE = "wallet_balance"
        const val WALLET_IMPRESSION = "wallet_impression"
        const val WALLET_IMPRESSION_LOAD = "wallet_impression_load"
        const val WALLET_PASSBOOK_CLICK = "wallet_passbook_click"
        const val WALLET_PASSBOOK_IMPRESSION = "wallet_passbook_impression"
        const val WALLET_PASSBOOK_INVOICE_DOWNLOAD_CLICK = "wallet_passbook_invoice_download_click"
        const val WALLET_RECHARGE_CTA_CLICK = "wallet_recharge_cta_click"
        const val WALLET_RECHARGE_SUCCESSFUL_IMPRESSION = "wallet_recharge_successful_impression"
        const val WALLET_RECHARGE_TILE = "wallet_recharge_tile"
        const val YOUTUBE_LIVE_IMPRESSION = "youtube_live_impression"
        /**
         * The underscore-prefixed constants duplicate some values declared above, such as
         * _SPLASH_SCREEN and SPLASH_SCREEN, both "splashScreen", and _TV and TV. Both constants
         * send the same identifier, so changing one does not change events sent through the other.
         */
        const val _EDIT_PROFILE = "editProfile"
        const val _EDIT_PROFILE_ERROR = "editProfile_error"
        const val _FEED = "feed"
        const val _GITASHLOK = "gitaShlok"
        const val _LOGIN = "login"
        const val _LOGIN_FAILURE = "login_failure"
        const val _LOGIN_SUCCESS = "login_success"
        const val _MAHABHANDAR = "mahabhandar"
        const val _NEXTSONG = "nextSong"
        const val _ONBOARDING_COMPLETE = "onboarding_complete"
        const val _PAUSESONG = "pauseSong"
        const val _PAUSE_VIDEO = "pauseVideo"
        const val _PLAYLIST = "playlist"
        const val _PLAYSONG = "playSong"
        const val _PLAY_VIDEO = "playVideo"
        const val _PREVIOUSSONG = "previousSong"
        const val _PROFILE = "profile"
        const val _SEEK_BACKWARD = "seekBackward"
        const val _SEEK_FORWARD = "seekForward"
        const val _SHARE = "share"
        const val _SHAREIMAGE = "shareImage"
        const val _SPLASH_SCREEN = "splashScreen"
        const val _STOPSONG = "stopSong"
        const val _STOP_VIDEO = "stopVideo"
        const val _SUVICHAR = "suvichar"
        const val _TV = "tv"
        const val _TV_VIDEOPLAYER = "tv_videoPlayer"
        const val _VIDEO_PLAYER = "videoPlayer"
        /**
         * This is the only lower-case constant in the object. Its value is "notification".
         */
        const val notification = "notification"
    }
}
