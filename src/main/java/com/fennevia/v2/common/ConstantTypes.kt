/*
 * Holds the app's shared string keys, type tags, status values and a few numeric settings in one
 * companion object, with nested enums that list the view and card types of each screen. Callers
 * read everything as ConstantTypes.NAME, and no state is kept apart from the lists. Many names
 * share one string value, so matching on a value cannot tell those names apart. The enums are not
 * tied to the strings: HomeCardTypes.HOME_TYPE_ACTION.name is "HOME_TYPE_ACTION", while the
 * constant HOME_TYPE_ACTION is "ACTION", so any mapping between the two has to be written by hand.
 */
package com.fennevia.v2.common

/**
 * Has no instance members. All values live in the companion object or in the nested enum classes,
 * so nothing needs to construct this class.
 */
class ConstantTypes {
    /**
     * Members here are reached through the class name alone. Because the const vals are
     * compile-time constants, they can be used in annotations and as when branch labels, while the
     * collections below are built once when the companion is first used.
     */
    companion object {
        const val TRUE_CALLER = "TRUECALLER"
        const val HOME_TYPE_HERO_SONG = "HERO_SONG"
        const val HOME_TYPE_ACTION = "ACTION"
        const val HOME_TYPE_LIVE_CARD = "YOUTUBE_LIVE"
        const val HOME_TYPE_YOUTUBE_SCHEDULE = "YOUTUBE_SCHEDULE"
        const val HOME_TYPE_LANVOMEX = "LANVOMEX"
        const val HOME_TYPE_HERO_CONTENT = "HERO_CONTENT"
        const val HOME_TYPE_HERO_ARTICLE = "HERO_ARTICLE"
        /**
         * The name says festivals but the value is "CONTENT_COLLECTION". Code that compares server
         * card types must use this value. validCards does not contain it.
         */
        const val HOME_TYPE_FESTIVALS = "CONTENT_COLLECTION"
        const val HOME_TYPE_APP_SHARE = "APP_SHARE"
        const val HOME_TYPE_SONG_PLAYLIST = "SONG_PLAYLIST"
        const val HOME_HERO_VIDEO = "HERO_VIDEO"
        const val HOME_TYPE_GREETING = "GREETING"
        /**
         * RALMETO further down is a different string, so the home card tag and the RALMETO key are
         * not interchangeable.
         */
        const val HOME_TYPE_RALMETO= "SYSTEM_RALMETO"
        /**
         * HOME_IMAGE, IMAGE, MEDIA_TYPE_IMAGE and MANDIR_SHARE_IMAGE all hold "IMAGE", so a check
         * against any one of them also matches the others.
         */
        const val HOME_IMAGE = "IMAGE"
        const val MR = "mr"
        const val FESTIVAL_CARD_TYPE = "festive_card"
        const val DEFAULT_CHAT_NAME_HINDI = "श्रीमंदिर"
        const val DEFAULT_CHAT_TAG_HINDI = "srimandir_support_default_hn"
        const val MENU_REFERRAL = "MENU_REFERRAL"
        const val REFERRAL_COUNT = "referral_count"
        const val AGENT_ID = "agent_id"
        const val REFERRAL_PM_COUNT = "referral_pm_count"
        const val PM_COUNT = "pm_count"
        /**
         * SHARE, LIKE, DISLIKE and ALARM here, together with LYRICS further down, are the same
         * five strings listed in VALID_SONG_ACTIONS.
         */
        const val SHARE = "SHARE"
        const val ACTION_LIST = "ACTION_LIST"
        const val ACTION_SHORTCUTS = "ACTION_SHORTCUTS"
        const val ACTION_SPECIAL_SHORTCUTS = "ACTION_SPECIAL_SHORTCUTS"
        const val LIKE = "LIKE"
        const val DISLIKE = "DISLIKE"
        const val ALARM = "ALARM"
        const val TELTAZA = "TELTAZA"
        const val RALMETO_SOURCE = "ralmeto"
        const val IN_APP_PLAYER = "in_app_player"
        const val YOUTUBE_PLAYER = "youtube_player"
        const val VIDEO_URL = "video_url"

        /**
         * An ISO 4217 currency code, the three-letter form that payment and price-formatting APIs
         * expect.
         */
        const val CURRENCY_CODE_INR = "INR"

        /**
         * These three values are exactly the entries of VALID_INVITE_CTA_TYPES. A new invite
         * action needs a constant here and an entry in that list.
         */
        const val COPY_CLIPBOARD = "COPY_CLIPBOARD"
        const val WHATSAPP_SHARE = "WHATSAPP_SHARE"
        const val CONTACTS_SHARE = "CONTACTS_SHARE"

        const val USER = "user"
        const val VIDEO = "video"
        const val SUVICHAR = "suvichar"
        const val PAYMENT_FAILURE = "payment_failure"
        const val SONGS_TAB_PLAYLIST = "songs_tab_playlist"
        const val GOD = "god"

        /**
         * Whitelist of home card type strings, kept apart from the HOME_TYPE_* constants. Its
         * entries do not match that set one for one: it has MINI_MANDIR and CONTENT_RALMETO,
         * while HOME_TYPE_RALMETO is "SYSTEM_RALMETO" and CONTENT_COLLECTION, HERO_VIDEO and
         * IMAGE are absent. A new card type has to be added here as well as to the constants.
         */
        val validCards = arrayOf(
            "MINI_MANDIR",
            "ACTION",
            "HERO_SONG",
            "YOUTUBE_LIVE",
            "YOUTUBE_SCHEDULE",
            "LANVOMEX",
            "HERO_CONTENT",
            "HERO_ARTICLE",
            "APP_SHARE",
            "SONG_PLAYLIST",
            "GREETING",
            "CONTENT_RALMETO"
        )

        /**
         * Holds the same strings as the PLAY_NEXT, PLAY_ONCE and REPEAT constants, listed
         * separately. arrayListOf returns a mutable ArrayList, and it lives in the companion, so
         * any add or remove made on it is seen by every caller for the rest of the process.
         */
        val VALID_MODES = arrayListOf("PLAY_NEXT", "PLAY_ONCE", "REPEAT")

        /**
         * Five entries. Each is equal to a song-action constant in this object: LIKE, DISLIKE,
         * ALARM, SHARE and LYRICS. A lookup such as contains("LYRICS") returns true, but a
         * lowercase "lyrics" does not match.
         */
        val VALID_SONG_ACTIONS = arrayListOf("LIKE", "DISLIKE", "ALARM", "SHARE", "LYRICS")

        /**
         * Three entries, in the same order as the COPY_CLIPBOARD, WHATSAPP_SHARE and
         * CONTACTS_SHARE constants apart from the first two being swapped. Like the other
         * arrayListOf values, it can be changed at runtime.
         */
        val VALID_INVITE_CTA_TYPES =
            arrayListOf("WHATSAPP_SHARE", "COPY_CLIPBOARD", "CONTACTS_SHARE")

        /**
         * 90 * 1024 is first computed as an Int, 92,160, and multiplying by 1024L makes the result
         * a Long: 94,371,840. Read as bytes, that is 90 MiB.
         */
        const val MANDIR_LIVE_STORY_VIDEO_CACHE = 90 * 1024 * 1024L

        const val FEED = "feed"
        const val FILTER = "filter"
        const val FEED_HOME = "home_feed"
        const val LIBRARY = "library"
        const val POOJA_FILTER = "pooja_filter"
        /**
         * The two PROPERTY_ values are uppercase, unlike most of the lowercase keys around them.
         */
        const val PROPERTY_HOME_FEED = "ANDROID_HOME_FEED"
        const val PROPERTY_MENU = "ANDROID_MENU"
        const val LANDING = "landing"
        const val SCREEN = "screen"
        const val SUB_SCREEN = "sub_screen"
        const val TITLE = "title"
        const val LOTTIE = "LOTTIE"
        /**
         * SUBTITLE is the camel-case key "subTitle" and SUB_TITLE is the snake-case "sub_title".
         * They are different keys, so reading with the wrong one finds nothing.
         */
        const val SUBTITLE = "subTitle"
        const val SUB_TITLE = "sub_title"
        const val CTA_DEEPLINK = "cta_deeplink"
        const val CALL_ID = "call_id"
        const val CTA_TEXT = "cta_text"
        const val CALENDAR = "calendar"
        const val CALENDAR_MONTHLY = "calendar_monthly"
        const val CALENDAR_MONTHLY_HEADER = "calendar_monthly_header"
        const val IMAGE = "IMAGE"
        const val POOJA_MEMBER_COUNT = "memberCount"
        const val STORY = "story"
        const val STORY_BUTTON_STATE = "story_button_state"
        const val STORY_BUTTON_TEXT = "story_button_text"
        const val DELIVERABLE = "deliverable"
        const val NOT_DELIVERABLE = "not_deliverable"
        const val PATH = "path"
        const val HI = "hi"
        const val EN = "en"
        const val CART_REVIEW_PAGE = "cart_review_page"
        const val PLATFORM = "ANDROID"
        const val MSG_91 = "MSG91"
        const val PAYMENT_FAILED_PAGE = "payment_failed_page"
        const val PAYMENT_SUCCESSFUL_PAGE = "payment_successful_page"
        /**
         * This key is "order_history_l2_page", while BOOKING_HISTORY_L2 further down is just
         * "order_history".
         */
        const val OFFERINGS_ORDER_HISTORY_L2 = "order_history_l2_page"
        const val OFFERINGS_TELTAZA_MANNAT_BANNER = "mannat_banner"
        const val OFFERINGS_TELTAZA_CERTIFICATE_INFO = "certificate_info"
        const val OFFERINGS_TELTAZA_CERTIFICATE_INFO_V2 = "certificate_info_v2"
        const val OFFERINGS_TELTAZA_NO_ORDER_FULFILMENT_MEDIA = "no_order_fulfilment_media"
        const val OFFERINGS_TELTAZA_STORE_INFO_TELTAZA = "store_info"
        const val OFFERINGS_POOJA_STORE_INFO_POOJA = "store_info_pooja"
        const val OFFERINGS_POOJA_MEMBERS_INFO = "members_info"
        const val OFFERINGS_POOJA_ORDER_UPDATE_MEDIA = "order_update_media"
        const val OFFERINGS_POOJA_ORDER_MEDIA = "order_fulfilment_media"
        const val OFFERINGS_POOJA_PRASAD_DISPATCH_STATUS = "prasad_dispatch_status"
        const val OFFERINGS_POOJA_TRACKING_DATA = "tracking_data"
        const val OFFERINGS_POOJA_ORDER_BILL = "order_bill"
        /**
         * The name says store banner but the value is "process_date". The enum entry
         * OFFERINGS_POOJA_STORE_BANNER has the same name but no link to this value.
         */
        const val OFFERINGS_POOJA_STORE_BANNER = "process_date"
        const val OFFERINGS_POOJA_LIST_ITEM_LARGE = "pooja_list_item_large"

        /**
         * display_info is not in offeringsPoojaTypeList, so a membership test on that list is
         * false for it.
         */
        const val OFFERINGS_POOJA_DISPLAY_INFO = "display_info"
        const val ADD_QUANTITY = "add_quantity"
        const val REDUCE_QUANTITY = "reduce_quantity"

        /**
         * Holds the same 13 values as the OfferingsPoojaListTypes entries but in a different
         * order. Index 0 here is "store_info_pooja" while ordinal 0 of the enum is
         * OFFERINGS_TELTAZA_MANNAT_BANNER, so list positions and enum ordinals cannot stand in for
         * each other. The list itself is read-only, but the var can be reassigned for all callers.
         */
        var offeringsPoojaTypeList = listOf(
            OFFERINGS_POOJA_STORE_INFO_POOJA,
            OFFERINGS_TELTAZA_MANNAT_BANNER,
            OFFERINGS_TELTAZA_STORE_INFO_TELTAZA,
            OFFERINGS_TELTAZA_CERTIFICATE_INFO,
            OFFERINGS_TELTAZA_CERTIFICATE_INFO_V2,
            OFFERINGS_TELTAZA_NO_ORDER_FULFILMENT_MEDIA,
            OFFERINGS_POOJA_MEMBERS_INFO,
            OFFERINGS_POOJA_ORDER_UPDATE_MEDIA,
            OFFERINGS_POOJA_ORDER_MEDIA,
            OFFERINGS_POOJA_PRASAD_DISPATCH_STATUS,
            OFFERINGS_POOJA_TRACKING_DATA,
            OFFERINGS_POOJA_ORDER_BILL,
            OFFERINGS_POOJA_STORE_BANNER,
        )

        /**
         * The _POOJA variants are separate keys from CART_REVIEW_PAGE and PAYMENT_FAILED_PAGE
         * above. Code that handles both flows has to check both values.
         */
        const val CART_REVIEW_PAGE_POOJA = "cart_review_page_pooja"
        const val PAYMENT_FAILED_PAGE_POOJA = "payment_failed_page_pooja"
        const val PAYMENT_SUCCESS = "payment_success"
        /**
         * The seven CALENDAR_ section keys have the same names as the DailyCardTypes entries.
         * Their values are the lowercase strings, not the enum names.
         */
        const val CALENDAR_DAY_INFO = "day_info"
        const val CALENDAR_GOOD_TIMES = "good_times"
        const val CALENDAR_SUNRISE_SUNSET = "sunrise_sunset"
        const val CALENDAR_RECOMMENDATION = "recommendation"
        const val CALENDAR_PROMOTIONS = "promotions"
        const val CALENDAR_WHOLE_CALENDAR = "whole_calendar"
        /**
         * "whatsapp_share" is also the value of OFFERINGS_WHATSAPP_SHARE and
         * OFFERINGS_POOJA_STORE_WHATSAPP_SHARE.
         */
        const val CALENDAR_WHATSAPP_SHARE = "whatsapp_share"
        const val ASTRO_MAX_TAG = 2
        const val OFFERINGS_ORDER_MEDIA_ITEMS = "offerings_order_media_items"
        const val OFFERINGS_PRODUCT_PRODUCT_LIST = "inventory_item"
        const val OFFERINGS_PRODUCT_STORE_INFO = "store"
        /**
         * "reviews" is shared with OFFERINGS_POOJA_STORE_REVIEWS. "faqs" on the next line is
         * shared with OFFERINGS_POOJA_STORE_FAQS and OFFERINGS_FAQ, so only the screen in use can
         * tell these sections apart.
         */
        const val OFFERINGS_PRODUCT_REVIEW_LIST = "reviews"
        const val OFFERINGS_PRODCUT_FAQ = "faqs"
        const val OFFERINGS_PRODUCT_SIMPLE_BANNER = "simple_banner"
        const val OFFERINGS_POOJA_STORE_REVIEWS = "reviews"
        const val OFFERINGS_POOJA_STORE_FAQS = "faqs"
        const val OFFERINGS_POOJA_STORE_MEDIA_CARDS = "media_cards"
        const val OFFERINGS_POOJA_STORE_SUPPORT_CARD = "support_card"
        const val OFFERINGS_POOJA_INFO_MEDIA = "info_media"
        const val OFFERINGS_REVIEW = "review"
        const val OFFERINGS_EMPTY_FOOTER = "emptyFooter"

        const val OFFERINGS_INFORMATION_SLIDE = "information_slides"
        const val OFFERINGS_STORES = "store_list_item"
        const val OFFERINGS_FAQ = "faqs"
        const val OFFERINGS_WHATSAPP_SHARE = "whatsapp_share"
        const val OFFERINGS_STORE_CARDS = "store_cards"
        const val OFFERINGS_CATEGORIES = "categories"
        const val OFFERINGS_BANNERS = "banners"
        const val OFFERINGS_TUTORIAL_MINI = "tutorial_mini"
        const val OFFERINGS_TUTORIAL_MINI_Q = "tutorial_mini_q"
        /**
         * Small and medium category cards map to the two OfferingsCategoriesListTypes entries.
         */
        const val OFFERINGS_CATEGORY_SMALL_CARD = "card_small"
        const val OFFERINGS_CATEGORY_MEDIUM_CARD = "card_medium"
        const val OFFERINGS_CARD_CATEGORY = "category"
        const val OFFERINGS_BANNER_LARGE = "banner_large"
        const val OFFERINGS_SERVICES_ASSURANCE_INFO = "assurance_info"
        const val OFFERINGS_SERVICES_INFO_MEDIA_SMALL = "info_media_small"
        const val OFFERINGS_SERVICES_ORDER_INFO = "order_info"
        const val OFFERINGS_SERVICES_PROMOTIONS = "banner_items"
        const val OFFERINGS_SERVICES_TODAY_IMPORTANCE = "today_importance"
        const val OFFERINGS_SERVICES_SRI_MANDIR_SERVICES = "srimandir_services"
        const val OFFERINGS_SERVICES_TODAY_IMPORTANCE_POOJA = "today_importance_pooja"
        const val OFFERINGS_SERVICES_TODAY_IMPORTANCE_OFFERINGS = "today_importance_offerings"
        /**
         * Three media kinds are defined here, but OfferingsStoreInfoListTypes has entries only for
         * image and video.
         */
        const val OFFERINGS_STORE_INFO_IMAGE = "image"
        const val OFFERINGS_STORE_INFO_VIDEO = "video"
        const val OFFERINGS_STORE_INFO_YOUTUBE = "youtube"

        /**
         * ASTRO_CALL_PAYMENT_INITIATED equals ORDER_PAYMENT_INITIATED ("payment_initiated"), and
         * ASTRO_CALL_STATUS_COMPLETED equals ORDER_COMPLETED ("completed").
         */
        const val ASTRO_CALL_INITIATED = "call_initiated"
        const val ASTRO_CALL_STATUS_COMPLETED = "completed"
        const val ASTRO_CALL_PAYMENT_INITIATED = "payment_initiated"
        const val ASTRO_NAME = "astro_name"
        const val ASTRO_TITLE = "astro_title"
        const val ASTRO_AGENT_INFO = "agent_info"
        const val ASTRO_IMAGE = "astro_image"
        const val ASTRO_PROMOTIONAL_BANNERS = "promotional_banners"
        const val ASTRO_AGENT = "agent"
        const val ASTRO_EMPTY_FOOTER = "empty_footer"
        const val ASTRO_AGENT_LIST = "agent_list"
        const val ASTRO_MEDIA_LIST_CONSOLIDATION = "media_list_consolidated"
        const val ASTRO_FOOTER = "astro_footer"
        const val ASTRO_MAX_TAG_DEFAULT_NAME = "..."
        /**
         * The four agent status values. A status outside these four matches none of them.
         */
        const val ASTRO_AGENT_STATUS_ONLINE = "online"
        const val ASTRO_AGENT_STATUS_OFFLINE = "offline"
        const val ASTRO_AGENT_STATUS_ARCHIVED = "archived"
        const val ASTRO_AGENT_STATUS_ENGAGED = "engaged"

        //constants for share screen
        const val MANDIR_SHARE_GIF = "GIF"
        /**
         * Unlike most keys here, the share formats are uppercase. A lowercase format string will
         * not match them.
         */
        const val MANDIR_SHARE_PNG = "PNG"
        const val MANDIR_SHARE_JPG = "JPG"
        const val MANDIR_SHARE_IMAGE = "IMAGE"

        // Stripe related strings
        const val STRIPE_ADDRESS_COLLECTION_TITLE = "Billing Address"
        const val STRIPE_ADDRESS_FAIL_TOAST_TEXT = "Please enter your address to proceed."

        const val LOGIN_VENDOR = "loginVendor"
        const val NON_REGISTERED_USERS_LIST = "NON_REGISTERED_USERS_LIST"
        const val REGISTERED_USERS_LIST = "REGISTERED_USERS_LIST"

        const val MANDIR_GOD = "mandir_god"
        const val USER_GOD = "user_god"
        const val OWN_GOD_DEFAULT_ID = "00000000-0000-0000-0000-000000000000"

        const val MANDIR_FLOATING_VIDEO = "mandir_floating_video"

        const val MANDIR_LIVE_STORY_VIDEO_LIST = "mandir_live_story_video_list"
        const val MANDIR_LIVE_STORY_POSTS_LIST = "mandir_live_story_posts_list"

        const val FLOWERS = "flowers"
        const val MENU_BANNER = "MENU_BANNER"
        const val MENU_BANNER_NAVAGRAH = "MENU_BANNER_NAVAGRAHA"
        const val BELL = "bell"
        const val SHANKH = "shankh"
        const val DIYA = "diya"
        const val NAVAGRAH = "navagraha"
        /**
         * The value does not follow the name. Compare against "gatha", not "tv".
         */
        const val TV = "gatha"
        const val GARLAND = "garland"
        const val SRI_MANDIR_SUPPORT_V2="sri_mandir_support_v2"
        const val SRI_MANDIR_SUPPORT_V2_TITLE ="Sri Mandir"
        const val TRACKING_ID="tracking_id"

        const val BOTTOM_SHEET = "bottom_sheet"
        const val GOD_SELECTION = "god_selection"
        /**
         * "astro" is also the value of TELTAZA_TAB_NAME_ASTRO, TELTAZA_TAB_ACTION_ASTRO,
         * SERVICE_NAME_ASTRO and STORE_TYPE_ASTRO.
         */
        const val ASTRO = "astro"
        const val MUSIC_PLAYER = "Music Player"
        /**
         * These are Float literals (108 and 130). The _PHRC variant moves the mini player 22
         * further. TRANSLATE_Y_TOAST further down is 124.
         */
        const val TRANSLATE_Y_MINI_PLAYER = 108f
        const val TRANSLATE_Y_MINI_PLAYER_PHRC = 130f
        const val BOTTOM_NAV_MONETISATION = "monetisation"
        const val BOTTOM_NAV_SOCIAL = "social"
        const val HOME = "home"
        const val QUICK_ACCESS = "quick_access"
        const val USER_INFO = "user_info"
        const val OWN_GOD_KEY_TUTORIAL_STEPS= "tutorial_steps"
        const val USER_DEFINED = "USER_DEFINED"
        const val DEFAULT = "DEFAULT"

        /**
         * "VIDEO" is also MEDIA_TYPE_VIDEO. The lowercase VIDEO and OFFERINGS_MEDIA_TYPE_VIDEO
         * values are different strings.
         */
        const val LIVE_VIDEO = "VIDEO"

        const val FAB_TYPE_BANNER = "banner"
        const val FAB_TYPE_SHARE = "share"
        /**
         * Order and delivery status values. ORDER_CREATED is "created" while ORDER_CREATED_PRASAD
         * is "order_created", so the two created states are distinct.
         */
        const val INTRANSIT= "intransit"
        const val ORDER_BOOKED = "booked"
        const val ORDER_CREATED = "created"
        const val ORDER_CREATED_PRASAD = "order_created"
        const val PICKUP_INITIATED= "pickup_initiated"
        const val PICKED_UP= "picked_up"
        const val DELIVERY_SUCCESS = "delivery_success"
        const val DELIVERY_FAILED = "delivery_failed"
        const val DELIVERY_INITIATED = "delivery_initiated"
        const val DELIVERY_REATTEMPT = "delivery_reattempt"
        const val STORE_PAGE = "store"
        /**
         * The value is "NIL_FIRST_POSITION", not an empty string, so an isEmpty check does not
         * detect it.
         */
        const val EMPTY_FIRST_POSITION = "NIL_FIRST_POSITION"
        const val EMPTY_PRODUCT_ID = "00000000-0000-0000-0000-000000000000"
        /**
         * Kept as a String, so it is compared as text and not as a number.
         */
        const val DEFUAULT_TRENDIND_PLAYLIST_ID = "99999999"

        const val TELTAZA_SOURCE = "teltaza"
        const val INTERNAL_CUSTOM_VIDEO = "internal_custom"
        const val RELOAD_MANDIR = "reload_mandir"
        const val TRANSLATE_Y_TOAST = 124f
        const val STORE_LIST_PAGE = "store_list_page"
        /**
         * These lowercase media types differ from MEDIA_TYPE_IMAGE and MEDIA_TYPE_VIDEO, which are
         * uppercase.
         */
        const val OFFERINGS_MEDIA_TYPE_VIDEO="video"
        const val OFFERINGS_MEDIA_TYPE_LOTTIE="lottie"
        const val OFFERINGS_MEDIA_TYPE_IMAGE="image"

        const val OFFERINGS_MAIN_FRAGMENT_LABEL = "fragment_offerings_main"

        const val ASTRO_ORDERS="astro_orders"
        const val OFFERINGS_ORDERS="offerings_orders"
        const val OFFERINGS_FEED="offerings_feed"

        const val RIDDLER_SUPPORT = "RIDDLER_SUPPORT"

        const val ACTION_ID = "action_id"

        const val NQT_STAR_RATING = "NQT_STAR_RATING"
        const val NQT_TEXT_COMMENT = "NQT_TEXT_COMMENT"

        const val MANNAT_ID_QUERY_PARAM = "mannat_id"
        const val OFFERINGS_ONBOARDING_INVALIDATION_TIME_INTERVAL = 100L

        const val OFFERINGS_POOJA_ITEM_LIST_SMALL = "list_item_small"
        /**
         * Equal to TELTAZA_TAB_DEEPLINK_SCREEN ("teltazaTab"), but not to TELTAZA_SOURCE or
         * TELTAZA_DEEPLINK_SCREEN, which are "teltaza".
         */
        const val TELTAZA_TAB_SOURCE="teltazaTab"

        /**
         * Different from HOME_TYPE_RALMETO ("SYSTEM_RALMETO") and RALMETO_SOURCE ("ralmeto").
         */
        const val RALMETO = "rashifalv2"

        //lanvomex
        const val LANVOMEX_SOURCE="lanvomex"

        const val TELTAZA_CHAT_TAG="teltaza_order_queries"
        const val TELTAZA_CHAT_NAME="चढ़ावा सेवा से सम्बंधित समस्या"

        /**
         * EMPTY_VIEW holds "ACTION_LIST", the same value as ACTION_LIST and MENU_TYPE_ACTION_LIST,
         * so an equality test for the empty view also matches an action list.
         */
        const val EMPTY_VIEW="ACTION_LIST"
        const val REPLACE_COUNT="REPLACE_COUNT"
        const val MINUTES="minutes"
        const val HOUR="hour"
        const val HR="hr"

        const val SONG_DETAIL= "song_detail"

        const val TRENDING_PLAYLIST="trending_playlist"

        const val DAYS_ACTIVE="days_active"

        const val LEADER_BOARD="leader_board"
        const val LEADER_BOARD_LAST_UPDATED_TIME="leader_board_last_updated_time"

        const val PAYTM_ORDER_ID_BUNDLE ="ORDERID"

        const val PAYMENT_MERCHANT_NAME ="ExampleMerchant"
        /**
         * MENU_TYPE_ACTION_LIST and MENU_TYPE_ACTION_SHORT_CUTS repeat the values of ACTION_LIST
         * and ACTION_SHORTCUTS, and MENU_TYPE_ACTION_V2 has no other match here.
         */
        const val MENU_TYPE_ACTION_LIST ="ACTION_LIST"
        const val MENU_TYPE_ACTION_V2="ACTION_V2"
        const val MENU_TYPE_LOGIN ="MENU_LOGIN"
        const val MENU_TYPE_ACTION_SHORT_CUTS ="ACTION_SHORTCUTS"
        const val MENU_TYPE_APP_VERSION="MENU_APP_VERSION"

        const val ORDER_PAYMENT_INITIATED="payment_initiated"

        //Product ListConsolidation
        const val PRODUCT_TYPE_ITEM="item"
        const val PRODUCT_TYPE_POOJA="pooja"
        const val PRODUCT_TYPE_PRAYER="prayer"

        const val PAYMENT_TYPE_STRIPE = "stripe"

        //Nav Arguments
        const val REVIEW_ITEM = "reviewItem"

        const val FORCE_GOD_ID = "force_god_id"
        const val FORCE_GOD_CODE = "force_god_code"

        const val SOURCE_LOCATION = "source_location"
        const val USER_SELECTED_QUERY = "user_selected"

        // Offerings Crm Teltaza Tab (For Deeplink)
        const val TELTAZA_DEEPLINK_SCREEN = "teltaza"

        const val SHARE_SCREEN = "share_screen"
        const val SCREEN_NAME_GOD_SELECTION = "god_selection"
        const val SCREEN_NAME_QUERY = "screen_name"
        const val OFFERINGS_UPDATE_MEDIA_IMAGE_URLS = "update_media_image_urls"
        const val OFFERINGS_UPDATE_MEDIA_CURRENT_SELECTED_ITEM = "current_selected_item"

        const val OFFERINGS_POOJA_SOURCE = "source"
        
        //Teltaza Tab (For Deeplink)
        const val TELTAZA_TAB_DEEPLINK_SCREEN = "teltazaTab"

        //Teltaza Tab names
        const val TELTAZA_TAB_NAME_POOJA = "pooja"
        const val TELTAZA_TAB_NAME_TELTAZA = "teltaza"
        const val TELTAZA_TAB_NAME_ASTRO = "astro"
        const val TELTAZA_TAB_NAME_SERVICES = "services"
        const val TELTAZA_TAB_NAME_BOOKING_HISTORY = "booking_history"

        //Teltaza Tab ACTIONS
        const val TELTAZA_TAB_ACTION_ADD_TO_CART = "add_to_cart"
        const val TELTAZA_TAB_ACTION_TEMPLE_LIST = "temple_list"
        const val TELTAZA_TAB_ACTION_SERVICES = "services"
        const val TELTAZA_TAB_ACTION_OFFERINGS_FEED = "offerings_feed"
        const val TELTAZA_TAB_ACTION_BOOKING_HISTORY = "booking_history"
        const val TELTAZA_TAB_ACTION_GENERIC = "generic"
        const val TELTAZA_TAB_ACTION_ASTRO="astro"

        //Teltaza Tab positions
        const val TELTAZA_TAB_POSITION_POOJA_LIST = 0
        const val TELTAZA_TAB_POSITION_TELTAZA_TEMPLE_LIST = 1
        const val TELTAZA_TAB_POSITION_BOOKING_HISTORY = 2

        const val ORDER_REFUNDED="refunded"
        const val ORDER_FAILED="failed"
        const val ORDER_COMPLETED="completed"
        /**
         * REPEAT is also an entry of VALID_MODES. It shares that value with the PLAY_NEXT and
         * PLAY_ONCE constants below.
         */
        const val REPEAT = "REPEAT"

        // Source Type
        const val SOURCE_DEEPLINK = "sourceDeeplink"
        const val SOURCE = "source"

        const val ORDER_TYPE="order_type"
        const val ORDER_LIVE="live"

        //CURRENT MUSIC
        const val SELECTED_ACTION_SONG= "selected_action_song"

        const val DEEPLINK_TYPE_DYNAMIC="dynamic"
        const val DEEPLINK_TYPE_STATIC="static"

        const val PRODUCT_LIST_PAGE="product_list_page"
        const val PUNYA_MUDRA_TELTAZA_SOURCE="punya_mudra_teltaza_source"

        //festivals
        const val FESTIVAL_CARD_TYPE_CTA="festive_cta"

        //FAB options
        const val SHARE_V2="SHARE_V2"
        const val RAJ="RAJ"

        // player and notification values
        const val MAIN_PLAYER_PLAYLIST = "main_player_playlist"
        const val PLAY_NEXT= "PLAY_NEXT"
        const val PLAY_ONCE= "PLAY_ONCE"
        const val PLAY_ONCE_INT=99
        /**
         * Android notification ids are ints. Posting a new notification with an id that is already
         * shown replaces that notification rather than adding a second one.
         */
        const val ALARM_NOTIFICATION_ID=34541

        const val POOJA_MEMBER_INFO="pooja_member_info"

        //Bhakti Chakra
        const val BHAKTI_CHAKRA_ID="bhakti_chakra_id"

        /**
         * Order-history versions are the plain strings "v1" and "v2".
         */
        const val ORDER_HISTORY_V1="v1"
        const val ORDER_HISTORY_V2="v2"

        const val PAGE_NO="page_no"

        const val GEETA_SHLOK="geeta_shlok"

        const val AARTI = "aarti"
        const val ALARM_MODEL = "alarm_model"
        const val AM_PM = "am_pm"
        const val AUDIO = "audio"
        const val BHO = "bho"
        const val BOOKING_HISTORY_L2 = "order_history"
        const val TELTAZA_ANCHOR_TAG = "teltaza"
        const val CHOGADHIYA = "choghadiya"
        const val DEEP_LINK_PARAM_KEY = "DEEP_LINK_PARAM_KEY"
        const val FAILURE = "failure"
        const val SUCCESS = "success"
        const val GU = "gu"
        const val HORA = "hora"
        const val ICON_URL = "iconUrl"
        const val LYRICS = "LYRICS"
        const val MEDIA_TYPE_IMAGE = "IMAGE"
        const val MEDIA_TYPE_VIDEO = "VIDEO"
        const val MENU_SHARE_AND_APP_VERSION = "MENU_SHARE_AND_APP_VERSION"
        /**
         * The same indices as the TELTAZA_TAB_POSITION_* values: puja 0, teltaza 1, booking
         * history 2.
         */
        const val MONETISATION_TAB_PUJA = 0
        const val MONETISATION_TAB_TELTAZA = 1
        const val MONETISATION_TAB_BOOKING_HISOTRY = 2
        const val OFFERINGS = "offerings"
        const val OFFERINGS_ALL_FILTERS = "all_filters"
        const val OFFERINGS_POOJA_ATTRIBUTE = "offerings_pooja"
        const val OFFERINGS_POOJA_FILL_INFO = "fill_info"
        const val OFFERINGS_POOJA_ORDER_STATUS_RESPONSE = "offerings_pooja_order_status_response"
        const val OFFERINGS_POOJA_STORE_WHATSAPP_SHARE = "whatsapp_share"
        const val OFFERINGS_POOJA_TAG_FILTER_BOTTOM_SHEET_NAME = "offerings_pooja_tag_filter_bottom_sheet_name"
        const val OFFERINGS_POOJA_TAG_ITEMS = "pooja_tag_items"
        const val OFFERINGS_POOJA_URL = "url"
        const val OFFERINGS_TEMPLE_LIST = "offerings_temple_list"
        const val OFFERINGS_TUTORIAL = "tutorials"
        const val OFFERINGS_TUTORIAL_ONBOARDING = "tutorial_onboarding"
        const val PAYMENT_TYPE_PAYTM = "paytm"
        const val PAYMENT_TYPE_RAZORPAY = "razorpay"
        const val POOJA_ADDRESS = "poojaAddress"
        const val POOJA_IS_PREFORM = "isPreform"
        const val POOJA_MEMBER_DATA = "poojaMemberData"
        const val POOJA_ORDER_ID = "orderId"
        const val POOJA_POST_FORM_META_DATA = "pooja_post_form_meta_data"
        const val POOJA_UPDATE_MEMBER_BODY = "updateMemberDataBody"
        const val SCREEN_NAME_MANDIR_LANDING = "mandir_landing"
        const val SEHYOGI_SHORT_NAME = "LEVEL_1LEVEL_2LEVEL_3"
        const val SERVICE_NAME_ASTRO = "astro"
        const val SERVICE_NAME_OFFERINGS = "offerings"
        const val SERVICE_NAME_POOJA = "pooja"
        const val SHARED_PLAYLIST = "shared_playlist"
        const val STORE_TYPE_ASTRO = "astro"
        const val STORE_TYPE_OFFERINGS = "offerings"
        const val STORE_TYPE_POOJA = "pooja"
        /**
         * The name says SEHYOGI but the value is "promoter". Match on the value.
         */
        const val STORE_TYPE_SEHYOGI = "promoter"
        const val WALLET = "wallet"
    }

    /**
     * Fourteen entries whose names match the HOME_ constant names, not their values.
     * valueOf("ACTION") would throw, while valueOf("HOME_TYPE_ACTION") returns an entry. Entries
     * HOME_TYPE_FESTIVALS, HOME_HERO_VIDEO and HOME_IMAGE have no counterpart in validCards.
     */
    enum class HomeCardTypes {
        HOME_TYPE_ACTION,
        HOME_TYPE_HERO_SONG,
        HOME_TYPE_LIVE_CARD,
        HOME_TYPE_YOUTUBE_SCHEDULE,
        HOME_TYPE_LANVOMEX,
        HOME_TYPE_HERO_CONTENT,
        HOME_TYPE_FESTIVALS,
        HOME_TYPE_HERO_ARTICLE,
        HOME_TYPE_APP_SHARE,
        HOME_TYPE_SONG_PLAYLIST,
        HOME_HERO_VIDEO,
        HOME_TYPE_GREETING,
        HOME_TYPE_RALMETO,
        HOME_IMAGE
    }

    enum class LibraryCardTypes {
        LIBRARY_TAG,
        LIBRARY_ARTICLE
    }

    /**
     * Entry names repeat the CALENDAR_ constant names. PROMOTIONS is the last entry, ordinal 6,
     * though its constant is not last among them.
     */
    enum class DailyCardTypes {
        CALENDAR_DAY_INFO,
        CALENDAR_GOOD_TIMES,
        CALENDAR_SUNRISE_SUNSET,
        CALENDAR_RECOMMENDATION,
        CALENDAR_WHOLE_CALENDAR,
        CALENDAR_WHATSAPP_SHARE,
        CALENDAR_PROMOTIONS
    }

    /**
     * Six entries. If name is used as the channel id, then renaming an entry changes the id string
     * the system sees.
     */
    enum class NotificationChannelId {
        ALARM_NOTIFICATION,
        MUSIC_PLAYER_NOTIFICATION,
        MOENGAGE_NOTIFICATION,
        TRANSACTION_NOTIFICATION, CLEVERTAP_NOTIFICATION, SOCIAL_NOTIFICATION
    }

    /**
     * Twelve entries. OFFERINGS_TUTORIAL matches the constant whose value is "tutorials", and
     * OFFERINGS_TUTORIAL_MINI_Q has no entry here.
     */
    enum class OfferingsStoreListTypes {
        OFFERINGS_BANNER_LARGE,
        OFFERINGS_STORES,
        OFFERINGS_TUTORIAL,
        OFFERINGS_INFORMATION_SLIDE,
        OFFERINGS_FAQ,
        OFFERINGS_WHATSAPP_SHARE,
        OFFERINGS_STORE_CARDS,
        OFFERINGS_TUTORIAL_MINI,
        OFFERINGS_CARD_CATEGORY,
        OFFERINGS_CATEGORIES,
        OFFERINGS_BANNERS,
        OFFERINGS_EMPTY_FOOTER,
    }

    /**
     * Eight entries, one per OFFERINGS_SERVICES_ constant.
     */
    enum class OfferingsServiceTypes {
        OFFERINGS_SERVICES_ASSURANCE_INFO,
        OFFERINGS_SERVICES_INFO_MEDIA_SMALL,
        OFFERINGS_SERVICES_ORDER_INFO,
        OFFERINGS_SERVICES_PROMOTIONS,
        OFFERINGS_SERVICES_SRI_MANDIR_SERVICES,
        OFFERINGS_SERVICES_TODAY_IMPORTANCE_OFFERINGS,
        OFFERINGS_SERVICES_TODAY_IMPORTANCE_POOJA,
        OFFERINGS_SERVICES_TODAY_IMPORTANCE,


    }

    enum class TransactionServiceTypes {
        OFFERINGS_ORDERS,
        ASTRO_ORDERS
    }

    enum class AstroFeedTypes {
        ASTRO_PROMOTIONAL_BANNERS,
        ASTRO_AGENT,
        ASTRO_EMPTY_FOOTER,
    }

    /**
     * REVIEW_ITEM shares its name with the navigation argument key "reviewItem", not with a list
     * type value.
     */
    enum class AstroDetailsTypes {
        ASTRO_AGENT_INFO,
        ASTRO_MEDIA_LIST_CONSOLIDATION,
        REVIEW_ITEM,
        ASTRO_TITLE,
        ASTRO_FOOTER
    }

    enum class OfferingsCategoriesListTypes {
        OFFERINGS_CATEGORY_SMALL_CARD,
        OFFERINGS_CATEGORY_MEDIUM_CARD
    }

    enum class OfferingsProductListTypes {
        OFFERINGS_PRODUCT_STORE_INFO,
        OFFERINGS_PRODUCT_PRODUCT_LIST,
        OFFERINGS_PRODUCT_REVIEW_LIST,
        OFFERINGS_PRODCUT_FAQ,
        OFFERINGS_PRODUCT_SIMPLE_BANNER
    }

    enum class OfferingsPoojaListTypes {
        OFFERINGS_TELTAZA_MANNAT_BANNER,
        OFFERINGS_POOJA_STORE_BANNER,
        OFFERINGS_POOJA_STORE_INFO_POOJA,
        OFFERINGS_TELTAZA_STORE_INFO_TELTAZA,
        OFFERINGS_TELTAZA_CERTIFICATE_INFO,
        OFFERINGS_TELTAZA_CERTIFICATE_INFO_V2,
        OFFERINGS_TELTAZA_NO_ORDER_FULFILMENT_MEDIA,
        OFFERINGS_POOJA_MEMBERS_INFO,
        OFFERINGS_POOJA_ORDER_UPDATE_MEDIA,
        OFFERINGS_POOJA_ORDER_MEDIA,
        OFFERINGS_POOJA_PRASAD_DISPATCH_STATUS,
        OFFERINGS_POOJA_TRACKING_DATA,
        OFFERINGS_POOJA_ORDER_BILL,
    }

    /**
     * Eight entries. LIST_ITEM_SMALL and LIST_ITEM_LARGE map to the "list_item_small" and
     * "pooja_list_item_large" constants.
     */
    enum class OfferingsPoojaStoreListTypes {
        OFFERINGS_POOJA_STORE_REVIEWS,
        OFFERINGS_POOJA_STORE_FAQS,
        OFFERINGS_POOJA_INFO_MEDIA,
        OFFERINGS_POOJA_LIST_ITEM_SMALL,
        OFFERINGS_POOJA_LIST_ITEM_LARGE,
        OFFERINGS_POOJA_STORE_WHATSAPP_SHARE,
        OFFERINGS_POOJA_STORE_MEDIA_CARDS,
        OFFERINGS_POOJA_STORE_SUPPORT_CARD,

    }

    /**
     * Here enum names and constant values match: NQT_STAR_RATING.name equals the constant
     * NQT_STAR_RATING, so valueOf works directly on those strings.
     */
    enum class NpsBottomSheetListTypes {
        NQT_STAR_RATING,
        NQT_TEXT_COMMENT,
    }

    /**
     * Only image and video are listed. The "youtube" store info value has no entry.
     */
    enum class OfferingsStoreInfoListTypes {
        OFFERINGS_STORE_INFO_IMAGE,
        OFFERINGS_STORE_INFO_VIDEO,
    }

    /**
     * LibraryTabListItemTypes and LibraryTabDetailItemTypes have the same two entries but are
     * separate types, so a value of one cannot be passed where the other is expected.
     */
    enum class LibraryTabListItemTypes {
        ITEM, LOADING
    }

    enum class LibraryTabDetailItemTypes {
        ITEM, LOADING
    }

    enum class SocialCardTypes {
        SOCIAL_COMMUNITY,
        SOCIAL_YOUR_COMMUNITY
    }

    /**
     * Eight entries. ACTION_EMPTY has no string constant, and MENU_BANNER_NAVAGRAH.name lacks the
     * final A of the MENU_BANNER_NAVAGRAH value "MENU_BANNER_NAVAGRAHA".
     */
    enum class MenuNewCardTypes {
        MENU_BANNER,
        ACTION_SPECIAL_SHORTCUTS,
        ACTION_SHORTCUTS,
        ACTION_LIST,
        MENU_SHARE_AND_APP_VERSION,
        MENU_REFERRAL,
        ACTION_EMPTY,
        MENU_BANNER_NAVAGRAH
    }

    /**
     * Two entries. The second is spelled DISCRIPTIVE, so valueOf needs that exact spelling.
     */
    enum class NavagrahBioTypes {
        SIGN_IMAGE,
        DISCRIPTIVE

    }
}
