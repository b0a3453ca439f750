/*
 * Gathers the string keys used by the sharing screen so call sites compare against shared
 * constants rather than literals. Comparisons are case-sensitive: general labels such as IMAGE and
 * TEXT are upper case, while the variable keys below are lower snake_case, so VIDEO and _VIDEO
 * never match each other.
 */
package com.fennevia.v2.intermediatesharingscreen.util

/**
 * Each member is a const val, so its value is inlined at every use and changing one needs
 * dependents recompiled.
 */
object SharingScreenConstants {

    // General
    const val COPY = "COPY"
    /**
     * DEFAULT, EXTERNAL and INTERNAL are lower case, unlike the upper-case labels around them.
     */
    const val DEFAULT = "default"
    const val EXTERNAL = "external"
    const val INTERNAL = "internal"
    const val IMAGE = "IMAGE"
    const val LOTTIE = "LOTTIE"
    const val TEXT = "TEXT"
    const val VIDEO = "VIDEO"
    /**
     * OTHERS is just one more label; nothing here maps unknown kinds to it.
     */
    const val OTHERS = "OTHERS"
    const val TAG = "share_screen"
    /**
     * Versions are strings, so they fit the version argument of SharingScreenUtil.getCode; passing
     * VERSION_2 gives a code ending in __2.
     */
    const val VERSION_1 = "1"
    const val VERSION_2 = "2"

    // Variables
    const val NAME = "name"
    const val PLAYLIST = "playlist"
    const val _VIDEO = "video"
    const val CONTACT_NAME = "contact_name"
    const val CERTIFICATE = "certificate"
    const val TITLE = "title"
    /**
     * TODAYS_HORA and HORA are separate keys, as are TODAYS_CHOGHADIYA and CHOGHADIYA below.
     */
    const val TODAYS_HORA = "todays_hora"
    const val HORA = "hora"
    const val BHATKI_CHAKRA = "bhatki_chakra"
    const val IMAGE_SHARE = "image_share"
    const val MANDIR = "mandir"
    const val TODAYS_CHOGHADIYA = "todays_choghadiya"
    const val CHOGHADIYA = "choghadiya"
    const val CITY = "city"
    const val RASHI = "rashi"
    const val DAILY_RALMETO = "daily_ralmeto"
    const val INVITATION = "invitation"
    const val INVITATION_REMINDER = "invitation_reminder"
    const val SHARE_MESSAGE = "share_message"
    const val GOOD_MORNING = "good_morning"
    const val SHLOK = "shlok"
    const val SHLOK_NUMBER = "shlok_number"
    const val AAJ_KA_SUVICHAR = "aaj_ka_suvichar"
    const val ARTICLE = "article"
    const val AUTHOR_NAME = "author_name"
    const val TEMPLE = "temple"
    const val GOD = "god"
    const val GEETA_SHLOK = "geeta_shlok"
    const val KUNDLI = "kundli"
    const val PUNYA_MUDRA = "punya_mudra"
    const val LIBRARY = "library"
    const val TELTAZA = "teltaza"
    const val ARTICLE_NAME = "article_name"
    const val GOD_NAME = "god_name"
    const val COMMUNITY_NAME = "community_name"
    const val GOD_SHARE = "god_share"
    const val HOME_FEED = "home_feed"
    const val MAIN_FEATURE = "main_feature"
    const val SONG = "song"
    const val SINGER = "singer"
    const val GOOD_EVENING = "good_evening"
    const val GOOD_NIGHT = "good_night"
    const val ADHYAY_NAME = "adhyay_name"
    const val SUVICHAR = "suvichar"
    const val ASTROLOGER_INFO = "astrologer_info"
    const val ASTRO = "astro"
    const val SEHYOGI = "sehyogi"
    const val MENU = "menu"
    const val POST = "post"
    const val FEED = "feed"
    const val DAILY_STREAK = "daily_streak"
    const val APP_SHARE = "app_share"
    const val POOJA_NAME = "pooja_name"
    const val POOJA_DATE = "pooja_date"
    const val POOJA_LOCATION = "pooja_location"
    const val POOJA_SERVICE = "pooja_service"
    const val AUDIO_TYPE = "audio_type"
    /**
     * USER_PUNYA_MUDRA is distinct from PUNYA_MUDRA, so code handling one does not cover the
     * other.
     */
    const val USER_PUNYA_MUDRA = "user_punya_mudra"
    const val VISIT_DAYS = "visit_days"
    const val COMMUNITY_MESSAGE = "community_message"
    const val DAILY_LANVOMEX = "daily_lanvomex"
    const val MANDIR_CONNECT = "mandir_connect"
    const val MONTHLY_LANVOMEX = "monthly_lanvomex"
    const val TEMPLE_LIST = "temple_list"
    const val LANVOMEX = "lanvomex"
    const val RALMETO = "ralmeto"
    const val CUSTOM_GREETING = "custom_greeting"
    const val COMMUNITY_SHARE = "community_share"
    const val TEMPLE_NAME = "temple_name"
    const val POOJA_STORE_LIST = "pooja_store_list"
    const val REFERRED_COUNT = "referred_count"
    const val POOJA_COMMON_SHARE = "pooja_common_share"
    const val REFERRAL_MESSAGE = "referral_message"
    const val UYOG = "uyog"
    const val BHAKTI_YATRA = "bhakti_yatra"
    /**
     * The constant name has a MANDIR prefix but its value does not, so the value is divya_darshan
     * alone.
     */
    const val MANDIR_DIVYA_DARSHAN = "divya_darshan"
    const val STATE = "state"
    const val PROFILE = "profile"
    const val FAVOURITE_PLAYLIST = "favourite_playlist"
    const val USER_CUSTOM_TEXT = "user_custom_text"
    const val ALARM = "alarm"
    const val AGENT_NAME = "agent_name"
    const val SKU_NAME = "sku_name"
    const val REFERRAL = "referral"
    const val LANDING_SCREEN = "landing_screen"
    const val SOCIAL = "social"
    const val OWN_GOD = "own_god"
    const val IMAGE_WIDGET_SHARE = "image_widget_share"
    const val LOCATION = "location"
    const val MESSAGE = "message"
    /**
     * Adding a key means adding another const here; the object offers no list or lookup over its
     * members.
     */
    const val MUSIC = "music"
}
