package com.fennevia.helper

/**
 * Every value here is a string key sent as an event name or screen tag, so renaming a value splits
 * that event's history under two keys; rename the Kotlin constant freely but keep the string
 * unless both keys are meant to be tracked.
 */
object Analytics {

    // profile
    const val PROFILE = "profile"
    const val PROFILE_IMPRESSION = "profile_impression"
    /**
     * The constant spells "ATTENDENCE" but the sent value is "attendance"; only the string reaches
     * analytics.
     */
    const val PROFILE_TOTAL_ATTENDENCE = "profile_total_attendance"
    const val PROFILE_PROFILE_LOGIN_SERVICE_CTA = "profile_loginServicesCTA"
    const val PROFILE_LEVEL_SECTION = "profile_levelSection"
    /**
     * The constant says CHADAVA while the string says "teltaza"; search for the string, not the
     * constant name.
     */
    const val PROFILE_CHADAVA = "profile_teltaza"
    const val PROFILE_REFERRAL = "profile_referral"
    const val PROFILE_API_SUCCESS = "profile_api_success"
    const val PROFILE_API_FAILURE = "profile_api_failure"
    const val PROFILE_PROFILE_PICTURE = "profile_profilePicture"
    const val PROFILE_PROFILE_USER_DETAILS = "profile_userDetails"
    const val PROFILE_SHARE = "profile_share"
    const val PROFILE_EDIT_PROFILE = "profile_editProfile"
    const val PROFILE_LOGIN = "profile_login"
    const val PROFILE_EARN_SECTION = "profile_earnSection"
    /**
     * The constant uses British "FAVOURITE" but the string is "favoriteBhajan"; the playlist popup
     * keys further down use "favourites", so the two spellings both exist in sent data.
     */
    const val PROFILE_FAVOURITE_BHAJAN = "profile_favoriteBhajan"
    const val PROFILE_ALARM = "profile_alarm"
    const val PROFILE_KUNDLIREPORT = "profile_kundliReport"
    /**
     * The constant says SAHIYOGI while the string says "sahyogi".
     */
    const val PROFILE_SAHIYOGI = "profile_sahyogi"
    const val PROFILE_BACK = "profile_back"
    const val PROFILE_EXIT = "profile_exit"
    const val PROFILE_COMMUNITY = "profile_community"
    const val PROFILE_TIMESPENT = "profile_timespent"

    const val RALMETO_IMPRESSION = "ralmeto_impression"
    const val RALMETO_RASHICHOOSER = "ralmeto_rashi_chooser"
    const val RALMETO_RASHICHOOSER_IMPRESSION = "ralmeto_rashi_chooser_impression"
    const val RALMETO_RASHICHOOSER_SELECT = "ralmeto_rashi_chooser_select"
    const val RALMETO_RASHICHOOSER_DISMISS = "ralmeto_rashi_chooser_dismiss"
    const val RALMETO_HELPTEXT = "ralmeto_help_text"
    const val RALMETO_CARDOPEN = "ralmeto_card_open"
    const val RALMETO_SHUBHMANTRA = "ralmeto_shubh_mantra"
    const val RALMETO_SHARE = "ralmeto_share"

    // music v2

    const val MUSIC_V2 = "music_v2"
    const val MONETISATIONTAB = "monetisationTab"
    /**
     * The string is just "monthly", with no calendar word, so it can collide with any other key
     * reusing that bare word.
     */
    const val MONTHLY_CALENDAR = "monthly"
    const val NOTIFICATION= "notification"

    // Notification permission
    const val NOTIFICATION_PERM_ACCESSED = "notification_perm_accessed"
    const val NOTIFICATION_PERM_BS_CTA = "notification_perm_bs_cta"
    /**
     * Named IMG but the value ends in "_imp", matching the impression pattern of the other keys.
     */
    const val NOTIFICATION_PERM_BS_IMG = "notification_perm_bs_imp"

    // Promotions
    const val PROMOTION_CLICK = "promotion_click"
    const val PROMOTION_IMPRESSION = "promotion_impression"

    const val MUSIC = "music"

    const val MUSIC_PLAYER = "musicPlayer"
    

    const val MUSIC_PLAYER_MINIMISE = "musicPlayer_minimise"

    const val MUSIC_PLAYER_IMPRESSION = "musicPlayer_impression"

    const val PLAYLIST = "playlist"
    const val PLAYLIST_IMPRESSION = "playlist_impression"
    const val PLAYLIST_LYRICS = "playlist_lyrics"
    const val PLAYLIST_ALARM = "playlist_alarm"
    const val PLAYLIST_LYRICSTAB_INFOFEEDBACK = "playlist_lyricsTab_infoFeedback"
    const val PLAYLIST_LYRICSTAB_INFOFEEDBACK_POPUP_IMPRESSION = "playlist_lyricsTab_infoFeedback_popUp_impression"
    const val PLAYLIST_LYRICSTAB_INFOFEEDBACK_POPUP_SELECT = "playlist_lyricsTab_infoFeedback_popUp_select"
    const val PLAYLIST_LYRICSTAB_NEEDLYRICS = "playlist_lyricsTab_needLyrics"
    const val PLAYLIST_LYRICSTAB_NEEDLYRICS_TOAST = "playlist_lyricsTab_needLyrics_toast"
    const val PLAYLIST_SONGSHARE = "playlist_songShare"
    const val PLAYLIST_SONG_LIKE_FAVOURITES_POPUP_CTA = "playlist_song_like_favourites_popup_cta"
    const val PLAYLIST_SONG_LIKE_FAVOURITES_POPUP_IMPRESSION = "playlist_song_like_favourites_popup_impression"
    const val PLAYLIST_SWIPE_VERTICAL = "playlist_swipe_vertical"
    const val NPS_IMPRESSION = "nps_impression"
    const val NPS_CLOSE = "nps_close"
    const val NPS_RATING = "nps_rating"

    //Mini Player
    const val MINIPLAYER_PLAYPAUSE = "miniPlayer_playPause"
    /**
     * Plain and revamp timing keys are separate strings, so their counts are reported apart.
     */
    const val PLAYSONG_CRITICALTIME = "playSong_criticalTime"
    const val PLAYSONG_CRITICALTIME_REVAMP = "playSong_criticalTime_revamp"
    const val PLAYSONG_PLAYTIME = "playSong_playTime"
    const val PLAYSONG_COMPLETED = "playSong_completed"

    //Alarm
    const val PLAY_ALARM = "playAlarm"

    const val PLAYLIST_CURRENTSONGPLAY = "playlist_currentSongPlay"
    const val MUSICPLAYER_ALARM = "musicPlayer_alarm"
    const val MUSICPLAYER_REPEAT_TOGGLE_CTA = "musicPlayer_repeat_toggle_cta"
    const val MUSICPLAYER_REPEAT_TOGGLE_IMPRESSION = "musicPlayer_repeat_toggle_impression"
    const val PLAYLIST_FLOATINGCTA_LISTENONTEMPLE = "playlist_floatingCTA_listenOnTemple"
    const val PLAYER_ACTION = "player_action"
    const val PLAYLIST_SONGCATEGORY = "playlist_songCategory"
    const val PLAYLIST_SONGCATEGORY_IMPRESSION = "playlist_songCategory_impression"
// Performance analytics
    const val PERF_MEMORY_CLASS = "perf_memory_class"
    /**
     * Performance keys report device traits; each is a separate name, so they arrive as separate
     * events rather than fields of one.
     */
    const val PERF_CLASS ="perf_class"
    const val PERF_CPU_COUNT ="perf_cpu_count"
    const val PERF_MAX_CPU_FREQUENCY= "perf_max_cpu_frequency"
    const val PERF_TOTAL_MEMORY = "perf_total_memory"
    const val PERF_AVAILABLE_MEMORY = "perf_available_memory"


    //LANVOMEX - RASHIPHAL
    const val RALMETO = "ralmeto"

    // MUSIC_ALARM
     const val MUSICALARM = "musicAlarm"
    /**
     * This value is all lowercase "musicalarm_", while the other alarm keys use "musicAlarm_";
     * string matching is case sensitive, so it groups apart from them.
     */
    const val MUSICALARM_NOTIFICATION = "musicalarm_notification"
    const val MUSICALARM_SETALARMPOPUP_IMPRESSION = "musicAlarm_setAlarmPopup_impression"
    const val MUSICALARM_SETALARMPOPUP_EXISTINGALARMS = "musicAlarm_setAlarmPopup_existingAlarms"
    const val MUSICALARM_SETALARMPOPUP_TIMESPENT = "musicAlarm_setAlarmPopup_timespent"
    const val MUSICALARM_SETALARMPOPUP_DISMISS = "musicAlarm_setAlarmPopup_dismiss"
    const val MUSICALARM_SETALARMPOPUP_SET = "musicAlarm_setAlarmPopup_set"
    const val MUSICALARM_HOME_ALARMKEBAB = "musicAlarm_home_alarmKebab"

    const val MUSICALARM_HOME_ALARMKEBAB_IMPRESSION = "musicAlarm_home_alarmKebab_impression"

    const val MUSICALARM_HOME_ALARMKEBAB_EDIT = "musicAlarm_home_alarmKebab_edit"
    const val MUSICALARM_HOME_ALARMKEBAB_DELETE = "musicAlarm_home_alarmKebab_delete"

    const val MUSICALARM_HOME_ALARMKEBAB_DELETE_POPUP_IMPRESSION = "musicAlarm_home_alarmKebab_delete_popup_impression"
    const val MUSICALARM_HOME_ALARMKEBAB_DELETE_POPUP_YES = "musicAlarm_home_alarmKebab_delete_popup_yes"
    const val MUSICALARM_HOME_ALARMKEBAB_DELETE_POPUP_NO = "musicAlarm_home_alarmKebab_delete_popup_no"
    const val MUSICALARM_HOME_ALARMKEBAB_DELETE_POPUP_TIMESPENT = "musicAlarm_home_alarmKebab_delete_popup_timespent"
    const val MUSICALARM_HOME_ALARMKEBAB_SHARE = "musicAlarm_home_alarmKebab_share"
    const val MUSICALARM_HOME_EDIT = "musicAlarm_home_edit"
    const val MUSICALARM_HOME_TOAST_ALARMREMOVE = "musicAlarm_home_toast_alarmRemove"

    const val MUSICALARM_SETALARM = "musicAlarm_setAlarm"


    const val MUSICALARM_HOME_TOAST_UPCOMINGALARM = "musicAlarm_home_toast_upcomingAlarm"
    const val MUSICALARM_HOME_ALARMENABLE = "musicAlarm_home_alarmEnable"
    const val MUSICALARM_HOME_ALARMDISABLE = "musicAlarm_home_alarmDisable"
    const val MUSICALARM_HOME_ADDALARM = "musicAlarm_home_addAlarm"

    const val MUSICALARM_HOME_IMPRESSION = "musicAlarm_home_impression"
    const val MUSICALARM_HOME_TIMESPENT = "musicAlarm_home_timespent"
    const val MUSICALARM_ALARMSCREEN_IMPRESSION = "musicAlarm_alarmScreen_impression"
    const val MUSICALARM_ALARMSCREEN_TIMESPENT = "musicAlarm_alarmScreen_timespent"
    const val MUSICALARM_ALARMSCREEN_ALARMSTOP = "musicAlarm_alarmScreen_alarmStop"
    const val MUSICALARM_ALARMSCREEN_SHUBHMANTRA = "musicAlarm_alarmScreen_shubhMantra"
    const val MUSICALARM_ALARMSCREEN_LANVOMEX = "musicAlarm_alarmScreen_lanvomex"
    const val MUSICALARM_ALARMSCREEN_RALMETO = "musicAlarm_alarmScreen_ralmeto"
    const val MUSICALARM_ALARMSCREEN_DISMISS = "musicAlarm_alarmScreen_dismiss"
    const val MUSICALARM_ALARMSCREEN_PLAYALARMSONG_PLAY = "musicAlarm_alarmScreen_playAlarmSong_play"
    const val MUSICALARM_ALARMSCREEN_PLAYALARMSONG_IMPRESSION = "musicAlarm_alarmScreen_playAlarmSong_impression"
    const val MUSICALARM_ALARMSCREEN_PLAYALARMSONG_TIMESPENT = "musicAlarm_alarmScreen_playAlarmSong_timespent"


    const val MUSICALARM_HOME_EXIT = "musicAlarm_home_exit"

    //onboarding
    const val ONBOARDING = "onboarding"
    const val ONBOARDING_IMPRESSION = "onboarding_impression"
    const val ONBOARDING_SKIP = "onboarding_skip"
    const val ONBOARDING_CTA = "onboarding_cta"
    const val ONBOARDING_SLIDE_IMPRESSION = "onboarding_slide_impression"

    /*
    tutorial
     */
    const val ONBOARDING_TUTORIAL0 = "onboarding_tutorial0"

    /*
    god selection
     */
    const val ONBOARDING_GODSELECTION_REORDER_DRAGLONGPRESS = "onboarding_godSelection_reOrder_dragLongPress"
    const val ONBOARDING_GODSELECTION_REORDER_DRAG = "onboarding_godSelection_reOrder_drag"
    const val ONBOARDING_GODSELECTION_REORDER_PARTIALDRAGLONGPRESS = "onboarding_godSelection_reOrder_partialDragLongPress"
    const val ONBOARDING_GODSELECTION_REORDER_PARTIALDRAG = "onboarding_godSelection_reOrder_partialDrag"

    const val ONBOARDING_GOD_SELECTION_SELECT_GOD = "onboarding_godSelection_selectGod"
    const val ONBOARDING_GOD_SELECTION_DESELECT_GOD = "onboarding_godSelection_deselectGod"

    // Prayer Tutorial
    const val PRAYER_COMPLETION_TUTORIAL_IMPRESSION = "prayer_completion_tutorial_impression"
    const val PRAYER_COMPLETION_TUTORIAL_VIEW = "prayer_completion_tutorial_view"
    const val PRAYER_COMPLETION_TUTORIAL_BACK = "prayer_completion_tutorial_back"
    const val MUSICPLAYER_LYRICS = "musicPlayer_lyrics"

    const val MUSIC_PLAYER_SHARE = "musicPlayer_share"
    const val MUSIC_PLAYER_PLAYERACTIONS = "musicPlayer_playerActions"

    // Navagraha
    const val NAVAGRAH = "navagraha"
    const val NAVAGRAHA_AUDIO_SPEECH = "navagraha_audio_speech"
    const val NAVAGRAHA_BASIC_ASTROLOGY_IMPRESSION = "navagraha_basic_astrology_impression"
    const val NAVAGRAHA_BASIC_ASTROLOGY_SWIPE = "navagraha_basic_astrology_swipe"
    /**
     * The value adds "_bs" that the constant name leaves out, giving
     * "navagraha_details_confirmation_bs_cta".
     */
    const val NAVAGRAHA_DETAILS_CONFIRMATION_CTA = "navagraha_details_confirmation_bs_cta"
    /**
     * Same "_bs" insertion as the CTA key above.
     */
    const val NAVAGRAHA_DETAILS_CONFIRMATION_IMPRESSION = "navagraha_details_confirmation_bs_impression"
    const val NAVAGRAHA_DETAILS_CTA = "navagraha_details_cta"
    /**
     * The constant has no TAB, but the string is "navagraha_tab_impression".
     */
    const val NAVAGRAHA_IMPRESSION = "navagraha_tab_impression"
    const val NAVAGRAHA_MANAGE_SUBSCRIPTION_ENTRY = "navagraha_manage_subscription_entry"
    const val NAVAGRAHA_MANAGE_SUBSCRIPTION_IMPRESSION = "navagraha_manage_subscription_impression"
    const val NAVAGRAHA_MOMENTS_TIMELINE_IMPRESSION = "navagraha_moments_timeline_impression"
    const val NAVAGRAHA_PAYMENT_BOTTOMSHEET_IMPRESSION = "navagraha_payment_bottomsheet_impression"
    const val NAVAGRAHA_PAYMENT_CTA = "navagraha_payment_cta"
    const val NAVAGRAHA_PROFILE_EDIT = "navagraha_profile_edit"
    const val NAVAGRAHA_RENEW_SUBSCRIPTION_CTA = "navagraha_renew_subscription_cta"
    const val NAVAGRAHA_RENEW_SUBSCRIPTION_IMPRESSION = "navagraha_renew_subscription_impression"
    const val NAVAGRAHA_SUBSCRIPTION_CANCEL_CTA = "navagraha_subscription_cancel_cta"
    const val NAVAGRAHA_SUBSCRIPTION_CANCEL_NO = "navagraha_subscription_cancel_no"
    const val NAVAGRAHA_SUBSCRIPTION_CANCEL_YES = "navagraha_subscription_cancel_yes"
    const val NAVAGRAHA_SUBSCRIPTION_CTA = "navagraha_subscription_cta"
    const val NAVAGRAHA_TAB_CARD_OPEN = "navagraha_tab_card_open"
    /**
     * Spelled NAVAGRAH in the constant but "navagraha" in the string, like the other details keys.
     */
    const val NAVAGRAH_DETAILS_IMPRESSION = "navagraha_details_impression"

    // GOD STORY
    const val MNDR_GD_SLCTN = "mndr_gd_slctn"
    const val MNDR_GOD_RINGS_ADD = "mndr_god_rings_add"
    const val MNDR_STORY = "mndr_story"
    const val MNDR_STORY_VIEWER_BACK = "mndr_story_viewer_back"
    const val MNDR_STORY_VIEWER_IMPRESSION = "mndr_story_viewer_impression"
    const val MNDR_STORY_VIEWER_STORY_CTA = "mndr_story_viewer_story_cta"
    const val MNDR_STORY_VIEWER_STORY_IMPRESSION = "mndr_story_viewer_story_impression"
    const val MNDR_STORY_VIEWER_STORY_LIKE = "mndr_story_viewer_story_like"
    const val MNDR_STORY_VIEWER_STORY_NAMASTE = "mndr_story_viewer_story_namaste"
    const val MNDR_STORY_VIEWER_STORY_OM = "mndr_story_viewer_story_om"
    const val MNDR_STORY_VIEWER_STORY_SHARE = "mndr_story_viewer_story_share"
    const val MNDR_STORY_VIEWER_STORY_TOGGLE = "mndr_story_viewer_story_toggle"
    const val MNDR_STORY_VIEWER_STORY_TOGGLE_AUTO_NEXT = "mndr_story_viewer_story_toggle_auto_next"
    const val MNDR_STORY_VIEWER_STORY_VIEW_SUMMARY = "mndr_story_viewer_story_view_summary"
    const val MNDR_STORY_VIEWER_TIMESPENT = "mndr_story_viewer_timespent"

    /**
     * The constant spells "ACKNOWLEGEMENT" but the string shortens it to "ack".
     */
    const val PM_SINK_ACKNOWLEGEMENT_RECEIVED = "pm_sink_ack_received"
    const val PLAY_SONG_SHUBH_MANTRA_V2 = "play_song_shubh_mantra_v2"
    const val PLAY_SONG_NO_PLAY = "play_song_no_play"
    const val PLAY_SONG_BUFFERING = "play_song_buffering"


    const val NAVAGRAHA_SUBSCRIPTION_PAGE_IMPRESSION = "navagraha_subscription_page_impression"

    // offerings page
    const val OFFERINGS_PANEL_HOWTOEARN = "offerings_panel_howToEarn"
    const val OFFERINGS_REWARDSPOPUP_EXIT = "offerings_rewardsPopup_exit"
    const val POOJA_TEMPLE_ITEM_LIST_IMPRESSION = "pooja_temple_item_list_impression"
    /**
     * The constant says pooja first, but the string puts "pooja" last, so it reads as the generic
     * payment success name with "_pooja" appended.
     */
    const val POOJA_PAYMENT_SUCCESS_IMPRESSION_FACEBOOK = "payment_success_impression_pooja"

    // Payments
    const val PAYMENT_FAILURE_IMPRESSION = "_payment_failure_impression"
    /**
     * Also a suffix with a leading underscore, paired with the failure suffix above; prepend a
     * flow name before sending, or the event arrives with a bare leading underscore.
     */
    const val PAYMENT_SUCCESS_IMPRESSION = "_payment_success_impression"
    /**
     * This is a complete name with no leading underscore, unlike the suffix above; the pooja
     * variant reuses the same words with "_pooja" appended at the end instead of a prefix.
     */
    const val PAYMENT_SUCCESS_IMPRESSION_FACEBOOK = "payment_success_impression"
    // for prasad flow
    const val PRASAD_TRACKING_LOG_BS_CLICK = "prasad_tracking_log_BS_click"
    const val PUJA_CATEGORY_FILTER_APPLIED = "puja_category_filter_applied"

    const val PUJA_CATEGORY_FILTER_REMOVED = "puja_category_filter_removed"
    const val PUJA_CATEGORY_BOTTOM_SHEET_EXPANSION = "puja_category_bottom_sheet_expansion"

    const val MQTT = "mqtt"

    /**
     * Built from MQTT by string templates, which is still a compile-time constant, so it stays
     * legal in const val; this one expands to "mqtt_data_connection_success".
     */
    const val MQTT_DATA_CONNECTION_SUCCESS  = "${MQTT}_data_connection_success"
    const val MQTT_DATA_CONNECTION_FAILURE  = "${MQTT}_data_connection_failure"

    const val MQTT_DATA_RECONNECTION_SUCCESS  = "${MQTT}_data_reconnection_success"

    /**
     * The constant name ends in EVENT but the string does not, giving "mqtt_connect_attempt";
     * search by string value when matching dashboards.
     */
    const val MQTT_CONNECT_ATTEMPT_EVENT  = "${MQTT}_connect_attempt"
    const val MQTT_TOPIC_SUBSCRIPTION_SUCCESS  = "${MQTT}_topic_subscription_success"
    const val MQTT_TOPIC_SUBSCRIPTION_FAILURE  = "${MQTT}_topic_subscription_failure"
    /**
     * The string says "subscribe_attempt", not "topic_subscription_attempt", so it does not share
     * the prefix of the success and failure keys beside it.
     */
    const val MQTT_TOPIC_SUBSCRIPTION_ATTEMPT  = "${MQTT}_subscribe_attempt"
    /**
     * The string is plural, "mqtt_messages_received", even though the constant is singular.
     */
    const val MQTT_MESSAGE_RECEIVED  = "${MQTT}_messages_received"
    const val MQTT_ACTIVE_CONNECTION_DURATION  = "${MQTT}_active_connection_duration"
    const val MQTT_CONNECTION_LOST_EVENT  = "${MQTT}_connection_lost"
    const val MQTT_CONNECT_DISCARDED_EVENT  = "${MQTT}_connect_discarded"

    // PDF View Layer Impression
    const val PDF_VIEW_LAYER_IMPRESSION = "pdf_view_layer_impression"

    const val PLAYING_VIDEO_FORMAT = "playing_video_format"
    const val PLAYING_VIDEO_BUFFER = "playing_video_buffer"
    const val PLAYING_VIDEO_ERROR = "playing_video_error"
}
