/*
 * Declares a flat set of compile-time String constants in one companion object, which callers read
 * as ConstantEventAttributes.NAME without creating an instance. Most strings are lowercase
 * snake_case words that read as attribute keys. Some, such as "yes", "no", "allow", "deny", "up",
 * "down", "mute" and "start", read as values to pair with those keys. There are no methods, no
 * mutable state and no required call order; each member is a fixed literal. Several different
 * names hold the same string, so at runtime they cannot be told apart even though the source
 * treats them as separate names.
 */
package com.fennevia.v2.common

/**
 * The class declares no instance members, so an instance carries nothing. All access goes through
 * the companion. Because these are const val members of a companion object, Java code also sees
 * them as static final fields on this class.
 */
class ConstantEventAttributes {
    /**
     * Every member below is const val, so the compiler copies each literal into every place that
     * reads it. After editing a value, rebuild every module that uses it, or that module keeps the
     * old string.
     */
    companion object {
        /**
         * Comparisons against these literals are exact and case-sensitive. For example, "banner"
         * and "Banner" are different strings to any map lookup or equals check.
         */
        const val BANNER = "banner"
        const val TEMPLE = "temple"
        const val TEMPLE_ID = "temple_id"
        /**
         * Compare TEMPLENAME further down, whose value is "templename" with no underscore. The two
         * constants are distinct strings, so data written under one is not found under the other.
         */
        const val TEMPLE_NAME = "temple_name"
        const val MENU = "menu"
        const val GREETING_TEXT = "greeting_text"
        const val CARD = "card"
        const val SONGS_TAB = "songs_tab"
        const val LANDING = "landing"
        const val PLAYLIST = "playlist"
        const val PLAYLIST_ID = "playlist_id"
        const val PLAYLIST_TYPE = "playlist_type"
        const val FAVORITES_SONGS_TAB = "favorites_songs_tab"
        const val FAVORITES_PLAYLIST = "favorites_playlist"
        const val FAVORITES_FAVORITES_SECTION = "favorites_favorites_section"
        /**
         * The name and the string differ here: the literal is "free_call", so anything that
         * searches for the text "call_type" will not find this key.
         */
        const val CALL_TYPE = "free_call"
        const val MULTI_QUANTITY_SKU = "multi_quantity_sku"
        const val OTHERS = "others"
        const val THEME = "theme"
        const val STATES = "states"
        const val CATEGORY = "category"
        const val CONTENT_TAG_LIST = "content_tag_list"
        const val STATE = "state"
        /**
         * Unlike its neighbours, this value is upper case. An exact comparison with "all" returns
         * false unless the comparison ignores case.
         */
        const val ALL = "ALL"
        const val EMPTY_CACHE = "empty_cache"
        const val COMMUNITY_ID = "community_id"
        const val COMMUNITY_NAME = "community_name"
        /**
         * This key is camelCase ("messageId"), not snake_case like most keys here. It is separate
         * from the snake_case MESSAGE_CODE_INTERNAL, MESSAGE_CODE_SENDBIRD and MESSAGE_TITLE
         * further down.
         */
        const val MESSAGE_ID = "messageId"
        const val POSTING_DATE = "posting_date"
        const val TAG_CONTENT_INFO = "tag_content_info"
        const val CONTENT_ID = "content_id"
        const val CONTENT_TITLE = "content_title"
        const val CONTENT_SUBTITLE = "content_subtitle"
        const val COMMENTS = "comments"
        const val IS_SUFF_PM = "is_pm_sufficient"
        const val SOURCE_ID = "source_id"
        const val LOGIN_MODE = "login_mode"
        const val ACTION_ID = "action_id"
        const val ALARM_ID = "alarm_id"
        /**
         * Language appears under four different strings in this object: "previously_set_language"
         * here, "selected_language" for LANGUAGE_CHOSEN, "Selected Language" for SELECTED_LANGUAGE
         * and "ui_language" for LANGUAGE_MODE. Pick the constant whose literal matches what the
         * reader of the data expects.
         */
        const val LANGUAGE_ALREADY_SELECTED = "previously_set_language"
        const val ENTERED_NAME = "entered_name"
        const val ATTENDANCE_MILSTONE_EXPERIMENT = "attendance_milestone_experiment"
        const val HEADER = "header"
        /**
         * The trailing question mark is part of the literal, so the key is eleven words plus "?"
         * and must be matched with it included.
         */
        const val IS_THE_GARLAND_LOCKED = "is_the_garland_locked?"
        const val GARLAND_ID = "garland_id"
        /**
         * TOOL_CATEGORY_NAME near the end also holds "item_code". Data set through either name
         * ends up under this same key.
         */
        const val ITEM_CODE = "item_code"
        const val JOINED_STATE = "joined_state"
        const val GOD_ID = "god_id"
        const val SELECTED_DOW = "selected_dow"
        const val MUSIC_PLAYER = "music_player"
        const val ORIENTATION_OF_THE_VIDEO = "orientation_of_the_video"
        const val SOURCE_LOCATION_OF_IMPRESSION = "source_location_of_impression"
        const val TYPE_OF_BACK = "type_of_back"
        const val ACTION = "action"
        const val MEDIA_LINK = "media_link"
        const val INTERNAL_VIDEO_PLAYER = "internal_video_player"
        const val SUB_TITLE = "sub_title"
        const val FORMAT_AVAILABLE = "format_available"
        const val SERVER_URI = "server_uri"
        const val KV_PAIR_SCREEN = "kv_pair_screen"
        const val KV_PAIR_SUB_SCREEN = "kv_pair_sub_screen"
        const val FOLLOW_STATE = "follow_state"
        const val VIDEO_COMPLETION_PERCENTAGE = "video_completion_percentage"
        const val TOTAL_COUNT = "total_count"
        const val CATEGORY_FILTER_SELECTED = "category_filter_selected"
        const val SORTING_VIEW_STATE = "sorting_view_state"
        const val SORTING_VIEW_SELECTED = "sorting_view_selected"
        const val TAB_NO = "tab_no"
        const val PAGE_VARIANT = "page_variant"
        const val DEVICE_SEGMENT = "device_segment"
        const val IMAGE_NUMBER = "image_number"
        /**
         * SOURCE holds the same string as SOURCE_LOCATION further down, so both names yield
         * "source_location". Changing the literal of one does not change the other. EVENT_SOURCE
         * and SOURCE_ATTR hold the shorter "source", which is a separate key.
         */
        const val SOURCE = "source_location"
        const val DEEPLINK = "deeplink"
        const val CLICK_COMPLETE = "click_complete"
        const val PAYLOAD = "payload"
        const val ORDER_FLOW_SOURCE = "order_flow_source"
        const val TUTORIAL_OF_FEATURE = "tutorial_of_feature"
        const val COUNT_DISPLAYED_OPTIONS = "count_displayed_options"
        const val REASON_CODE = "reason_code"
        const val CHECKBOX_CLICKED = "checkbox_clicked"
        const val LOGIN_STATUS = "login_status"
        /**
         * The before/after version keys are separate strings: "version_string_before",
         * "version_code_before" and "version_code_after". There is no "version_string_after"
         * constant in this object.
         */
        const val VERSION_STRING_BEFORE = "version_string_before"
        const val VERSION_CODE_BEFORE = "version_code_before"
        const val VERSION_CODE_AFTER = "version_code_after"
        const val UPDATE_NO = "update_no"
        /**
         * PACKAGE_PRICE, PACKAGE_TENURE and FREE_TRIAL_ACTIVE have lowercase-named twins at the
         * end of the object with identical literals. Either spelling of the name produces the same
         * key.
         */
        const val PACKAGE_PRICE = "package_price"
        const val PACKAGE_TENURE = "package_tenure"
        const val FREE_TRIAL_ACTIVE = "free_trial_active"
        const val OFFER_DESCRIPTION = "offer_description"
        const val RULE_ID = "rule_id"
        const val TELTAZA = "teltaza"
        const val PRASAD_DELIVERY_REQUIRED = "prasad_delivery_required"
        const val LANGUAGE_CHOSEN = "selected_language"
        const val FIRED_POST_ACTIVITY_OF = "fired_post_activity_of"
        const val COUNT = "count"

        /**
         * Three distinct strings cover this idea: "discount_nudge" here, and IS_DISCOUNT_NUDGE and
         * NO_DISCOUNT_NUDGE further down. They are not interchangeable.
         */
        const val DISCOUNT_NUDGE = "discount_nudge"

        /**
         * IS_BUFFERED ("is_buffered"), BUFFERED ("buffered") and BUFFERED_AT ("buffered_at") are
         * three separate literals. Equality checks treat them as unrelated.
         */
        const val IS_BUFFERED = "is_buffered"

        const val CODE = "code"

        const val MINI_PLAYER = "mini_player"

        const val API_CALLED = "api_called"

        const val CACHED_LOAD = "cached_load"
        /**
         * This literal uses the "favourite" spelling, while the FAVORITES_* keys above use
         * "favorites". Both spellings occur in this object, so copy the exact literal rather than
         * retyping it.
         */
        const val ADD_TO_FAVOURITE = "add_to_favourite"
        const val MUSIC_EXPERIMENT = "music_experiment"

        const val BUFFERED_AT = "buffered_at"

        const val STATUS = "status"

        const val MOBILE_NUMBER = "mobile_number"

        const val LOAD_TIME = "load_time"

        const val LYRICS = "lyrics"

        const val NAME = "name"

        const val TYPE = "type"

        /**
         * Pairs with MULTI_QUANTITY_SKU ("multi_quantity_sku") and IS_MULTI_QUANTITY_SKU_ADDED
         * further down. Each is its own string, and "no_multi_quantity_sku" shares only a suffix
         * with the first.
         */
        const val NO_MULTI_QUANTITY_SKU = "no_multi_quantity_sku"

        const val UYOG_STATE = "uyog_state"

        const val PROPERTY_SELECTED = "property_selected"

        const val FEATURE_ACCESSED = "feature_accessed"

        const val MONTH = "month"

        const val CALL_DURATION = "call_duration"

        const val LANVOMEX = "lanvomex"

        const val DATE = "date"

        const val SELECTED_DATE = "selected_date"

        const val SELECTED_TIME_SLOT = "selected_time_slot"
        const val KUNDLI_NUMBER = "kundli_number"

        const val FIRST_TIME = "first_time"

        const val CHOGHADIYA_NAME = "choghadiya_name"

        /**
         * Some multi-word literals here drop the underscore: "timespent", "timetaken",
         * "activeduration", "longpress", "mandiricon" and "onboardingexp". Adding an underscore
         * would make a different key.
         */
        const val TIMESPENT = "timespent"

        const val TITLE = "title"

        const val SONG_SIZE = "song_size"

        const val PERCENTAGE_OF_THE_PLAYBACK_OF_THE_SONG = "percentage_of_the_playback_of_the_song"

        const val SONG_ID = "song_id"

        const val ITEM_IS_LOCKED = "item_is_locked"

        const val DURATION_OF_SONG_PLAY = "duration_of_song_play"

        const val TIME_OFFSET = "time_offset"

        const val BUTTON_POSITION = "button_position"

        const val BUTTON_TYPE = "button_type"

        const val FLOW = "flow"

        const val TOPIC = "topic"

        const val SUB_TYPE = "sub_type"

        const val SOURCE_LOCATION = "source_location"

        const val DATE_SELECTED = "date_selected"

        const val TIME_SELECTED = "time_selected"

        const val STORY_BUTTON_STATE = "story_button_state"

        const val IMAGE_POSITION = "image_position"

        const val PROFILE_STATUS = "profile_status"

        /**
         * These names are written with the digit zero after N ("N0_"), while their values use the
         * letter o. Searching the source for "NO_OF" finds NO_OF_STORIES_VIEWED and
         * NO_OF_TOTAL_STORIES but not these.
         */
        const val N0_OF_LOCKED_ITEMS = "no_of_locked_items"

        const val N0_OF_FREE_ITEMS = "no_of_free_items"

        /**
         * The cart keys from here through CART_VALUE are separate literals.
         * CART_ITEMS_SKU_COST_DISCOUNTED, CART_VALUE_NON_DISCOUNTED and
         * CART_ACTIONS_SOURCE_LOCATION further down extend the same "cart_" prefix.
         */
        const val CART_ITEMS_SKU = "cart_items_sku"

        const val CART_ACTION = "cart_action"

        const val IS_DISCOUNTED_SKU_ADDED = "is_discounted_sku_added"

        const val CART_ITEM_COUNT = "cart_item_count"

        const val CART_ITEMS_SKU_COST = "cart_items_sku_cost"

        const val CURRENCY_CODE = "currency_code"

        const val CART_VALUE = "cart_value"

        const val IS_FAVOURITE = "is_favourite"

        const val SKU = "sku"

        const val PREDEFINED_READ_TIME = "predefined_read_time"

        const val TITLE_OF_THE_VIDEO = "title_of_the_video"

        const val SELECTED_LOCATION = "selected_location"

        const val SEARCH_RESULT = "search_result"

        const val ERROR = "error"

        const val GENDER = "gender"

        const val DOC_ID = "doc_id"

        const val DOC_TITLE = "doc_title"

        const val PUJA = "puja"

        const val BUFFERED = "buffered"

        const val ASTROLOGER_ID = "astrologer_id"

        const val ASTROLOGER_NAME = "astrologer_name"

        const val DEFAULT_GOD_ID = "default_god_id"

        const val CTA = "cta"

        const val POSITION = "position"

        const val GET_STARTED = "get_started"

        const val NEXT = "next"

        /**
         * The literal "timetaken" has no underscore, and the object gives no unit for it. Compare
         * TIME_IN_MILLISECONDS and ITEM_TTL_SECONDS, whose unit is part of the key.
         */
        const val TIME_TAKEN = "timetaken"

        const val ONLY_TEXT = "only_text"

        const val MQTT_CLIENT_ID = "mqtt_client_id"

        const val DAYS_ACTIVE = "days_active"

        const val ITEM_NAME = "item_name"

        const val CONTENT_MEDIA_FORMAT = "content_media_format"

        const val SKU_ID = "sku_id"

        const val REWARD_CODE = "reward_code"

        const val IS_ITEM_DEFAULT = "is_item_default"

        const val IS_LOGGED_IN = "is_logged_in"

        const val ITEM_POSITION = "item_position"

        const val FLOWER_ID = "flower_id"

        const val IS_FLOWER_UNLOCKED = "is_flower_unlocked"

        const val FLOWER_NAME = "flower_name"

        const val GARLAND_NAME = "garland_name"

        const val PRAYER_NOTE = "prayer_note"

        const val GOD_AVATAR_POSITION = "god_avatar_position"

        const val LOCK_STATUS = "lock_status"

        const val GOD_AVATAR_CODE = "god_avatar_code"

        const val USER_UPLOAD = "user_upload"

        const val AVATAR_POSITION = "avatar_position"

        const val CALL_ID = "call_id"

        const val ACTIVE_DURATION = "activeduration"

        const val CAUSE = "cause"

        const val VIDEO_ID = "video_id"

        const val POST_ID = "post_id"

        const val ERROR_CODE = "error_code"

        /**
         * DENY and ALLOW hold plain words ("deny", "allow") rather than attribute names, so they
         * read as values to place under some key, not keys themselves.
         */
        const val DENY = "deny"

        const val ALLOW = "allow"

        const val COMMUNITY_CODE = "community_code"

        /**
         * These two literals are title case with a space ("Acquisition Channel", "Acquisition
         * Source"). Any code that lowercases or snake-cases keys would turn them into different
         * strings.
         */
        const val ACQUISITION_CHANNEL = "Acquisition Channel"
        const val ACQUISITION_SOURCE = "Acquisition Source"
        const val INVITE_TAB = "invite_tab"
        const val JOURNEY_ID = "journey_id"
        const val ITEM_TITLE = "item_title"
        /**
         * The value begins with a capital C ("Community_tag_name"), unlike the lowercase
         * COMMUNITY_ID, COMMUNITY_NAME and COMMUNITY_CODE keys.
         */
        const val COMMUNITY_TAG_NAME = "Community_tag_name"
        const val ASTROLOGER_ORIGINAL_PRICE = "astrologer_original_price"
        const val ASTROLOGER_DISCOUNT_PRICE = "astrologer_discount_price"

        const val COMPLETION_TYPE = "completion_type"

        const val COMPRESSED = "compressed"
        const val FILTER_NAME = "filter_name"

        const val COUNT_DISPLAYED_PLATFORMS = "count_displayed_platforms"
        const val PLATFORM_HORIZONTAL_POSITION =  "platform_horizontal_position"

        const val SELECTED_PLATFORM = "selected_platform"
        const val PLATFORM_DEEP_DIVE =  "platform_deep_dive"
        const val STOPPAGE_TYPE = "stoppage_type"
        const val AVATAR_LOCKED_STATE = "avatar_locked_state"

        /**
         * The literal is "mandiricon" with no separator. MANDIR ("mandir"), MANDIR_ID, MANDIR_NAME
         * and MANDIR_HEADER are all distinct strings.
         */
        const val MANDIR_ICON = "mandiricon"

        const val ALARM = "alarm"
        const val GESTURE_TYPE = "gesture_type"
        const val DIYA_STATE = "diya_state"
        const val FAB = "fab"

        const val LONG_PRESS = "longpress"

        const val REMOVE = "remove"

        const val COUNT_IN_SESSION = "count_in_session"

        const val TRIGGER_USER_EVENT = "trigger_user_event"

        const val CURRENT_LEVEL = "current_level"

        const val SERVICE_NAME = "service_name"
        const  val THALI_NAME = "thali_name"

        const val VIEW_TYPE = "view_type"

        /**
         * Only "bottomnavigator" is joined; the "_id" part keeps its underscore. The exact literal
         * is "bottomnavigator_id".
         */
        const val BOTTOM_NAVIGATOR_ID = "bottomnavigator_id"
        const val MANDIR  = "mandir"

        const val BELL_POSITION = "bell_position"
        const val PREVIOUS_TAB_ID = "previous_tab_id"
        const val GOD_NAME = "god_name"
        const val GOD_TYPE = "god_type"
        const val GOD_ID_OF_SELECTED_GOD = "god_id_of_selected_god"
        const val RASHI = "rashi"
        const val EVENT_RATING =  "event_rating"
        /**
         * EVENT_SOURCE and SOURCE_ATTR near the end both hold "source". They give the same key,
         * distinct from "source_location" held by SOURCE and SOURCE_LOCATION.
         */
        const val EVENT_SOURCE = "source"
        const val FESTIVAL = "festival"
        const val USER_NAME = "user_name"
        /**
         * The literal carries an "sm_" prefix that the name leaves out. The same holds for
         * COUNTRY_CODE, INSTALL_VERSION, UTM_SOURCE, UTM_MEDIUM, TIME_ZONE and the referrer
         * timestamp keys.
         */
        const val ANIMATION_ENABLED = "sm_animation_enabled"
        const val MEDIA_TYPE = "media_type"
        const val PRESELECTED = "preselected"
        const val DYNAMIC_ICON_TEXT = "dynamic_icon_text"
        const val FILLED = "filled"
        const val STATIC = "static"
        const val TOPIC_NAME = "topic_name"
        const val CARD_SMALL =  "card_small"
        const val CARD_MEDIUM =  "card_medium"
        const val CARD_LARGE = "card_large"
        const val TIME_SELECTED_BY_USER = "time_selected_by_user"
        /**
         * MENU_CONTACT_PERMISSION further down holds the same "is_contact_permission" string, so
         * the two names cannot be told apart once the key is written.
         */
        const val IS_CONTACT_PERMISSION = "is_contact_permission"
        const val CURRENTLY_SELECTED_LOCATION = "currently_selected_location"
        const val RASHI_CHANGED = "rashi_changed"
        /**
         * The literal is "join_count_of_communities". SOCIAL_JOIN_COMMUNITIES_COUNT further down
         * holds "community_count", a different key despite the similar name.
         */
        const val JOINED_COMMUNITIES_COUNT = "join_count_of_communities"
        /**
         * The three source-location detail keys differ only by the trailing digit 1, 2 or 3. There
         * is no unnumbered "source_location_detail" constant.
         */
        const val SOURCE_LOCATION_DETAIL_1 = "source_location_detail_1"
        const val SOURCE_LOCATION_DETAIL_2 = "source_location_detail_2"
        const val SOURCE_LOCATION_DETAIL_3 = "source_location_detail_3"
        /**
         * This group uses title case with spaces ("Selected Occupation", "Selected Language",
         * "Selected Gender", "Selected DoB", "Selected ToB"). SELECTED_OCCUPATION and
         * LANGUAGE_CHOSEN elsewhere hold the snake_case forms, which are separate strings.
         */
        const val SELECTED_OCCUPATION_MP = "Selected Occupation"
        const val SELECTED_LANGUAGE = "Selected Language"
        const val SELECTED_GENDER = "Selected Gender"
        const val SELECTED_DOB = "Selected DoB"
        const val SELECTED_TOB = "Selected ToB"
        const val FROM_SLIDE = "from_slide"
        const val TOTAL_CARDS =  "total_cards"
        const val AUTO_SWIPE_COUNT = "auto_swipe_count"
        const val GESTURE_NATURE = "gesture_nature"
        const val PUNYA_MUDRA = "punya_mudra"

        const val VOIP_EXPERIMENT = "voip_experiment"

        const val USER_ACTION = "user_action"

        const val PREVIOUS = "previous"

        const val FLOWER_POSITION_HORIZONTAL_SEQUENCE = "flower_position_horizontal_sequence"

        const val DEFAULT_RASHI = "default_rashi"

        const val IS_SHUBHMANTRA = "is_shubhmantra"

        /**
         * NO ("no") pairs with YES ("yes") near the end. Both read as values rather than keys,
         * like OKAY, ADD, REMOVE and STOP.
         */
        const val NO = "no"

        const val ASTROLOGER_EXPERIENCE = "astrologer_experience"

        const val AVAILABILITY_STATUS = "availability_status"

        /**
         * The unit, seconds, is only in the key name. Nothing in this object converts or checks
         * the number stored under it.
         */
        const val ITEM_TTL_SECONDS = "item_ttl_seconds"

        const val MANDIR_NAME = "mandir_name"

        const val ITEM_TYPE = "item_type"
        const val EMPTY = "empty"

        const val IS_WHATSAPP = "is_whatsapp"
        const val CONTACTS_COUNT = "contacts_count"

        const val FEED = "feed"
        const val MANDIR_HEADER = "mandir_header"

        const val KUNDLI = "kundli"

        const val AUTO_COMPLETE = "auto_complete"

        const val STORY_DESCRIPTION = "story_description"
        const val NO_DISCOUNT_NUDGE = "no_discount_nudge"
        const val NO_OF_STORIES_VIEWED = "no_of_stories_viewed"
        const val IS_DISCOUNT_NUDGE = "is_discount_nudge"
        const val PERCENT_OF_STORIES_VIEWED = "percent_of_stories_viewed"

        /**
         * The three alarm keys share the "alarm_" prefix with ALARM ("alarm") and ALARM_ID, but
         * each is an independent literal.
         */
        const val ALARM_SELECTED_TIME =  "alarm_selected_time"
        const val ALARM_SET_STATE =  "alarm_set_state"
        const val ALARM_DAY_OF_WEEK_SELECTED =  "alarm_day_of_week_selected"
        const val KUNDLI_VIEWED = "kundli_viewed"
        const val LOGIN_NOW =  "login_now"
        const val LYRICS_AVAILABLE = "lyrics_available"
        const val STORY_TITLE =  "story_title"
        const val PLATFORM_SUB_FEATURE = "platform_sub_feature"
        const val SWITCH_TOGGLE =  "switch_toggle"

        const val ORDER_DETAILS = "order_details"

        const val STREAK_LENGTH =  "streak_length"

        /**
         * REPEAT_MODE reads as a key. REPEAT_ONE, REPEAT_PLAY_ONCE and REPEAT_PLAY_NEXT read as
         * candidate values for it. REPEAT_TOGGLE ("repeat_toggle") near the end is another
         * separate string.
         */
        const val REPEAT_MODE =  "repeat_mode"

        const val REPEAT_ONE = "repeat_one"

        const val BOTTOMSHEET_TYPE  = "bottomsheet_type"

        const val SERVICE_TYPE = "service_type"

        const val STORY_SERIAL_NO = "story_serial_no"

        const val USED_DYNAMIC_TEXT = "used_dynamic_text"

        const val RESPONSE_TIME = "response_time"

        const val LIBRARY_HOME_PAGE = "library_home_page"
        /**
         * The name and literal differ: POPULAR_TAG yields "library_tag_collection", so a text
         * search for "popular" in the data will not find it.
         */
        const val POPULAR_TAG = "library_tag_collection"

        const val FEATURE_LEVEL_SOURCE_LOCATION  = "feature_level_source_location"

        const val BOOKING_CATEGORY = "booking_category"

        const val SETTING_TYPE  = "setting_type"

        const val CATEGORY_HEADER  = "category_header"

        const val DETAIL_CONFIRMATION = "detail_confirmation"

        const val BOTTOM_SHEET = "bottom_sheet"

        const val UPCOMING_BOOKING = "upcoming_booking"

        const val CTA_SUB_TITLE = "cta_sub_title"

        const val CTA_TITLE =  "cta_title"

        const val BOTTOM_SHEET_OF = "bottom_sheet_of"

        const  val USER_REVIEW = "user_review"

        const val COMPLETED_BOOKING  = "completed_booking"

        const val PUNYA_KARYA_TAB1_CTA1 = "punya_karya_tab1_cta1"

        const val TC_PRESENCE =  "tc_presence"

        const val ASTROLOGER_CALL_MEDIUM ="astrologer_call_medium"

        const val PUNYA_MUDRA_VERSION  =  "punya_mudra_version"

        const val GOD_POSITION = "god_position"

        const val NEW_SELECTED_RASHI =  "new_selected_rashi"

        const val OLD_SELECTED_RASHI = "old_selected_rashi"

        /**
         * The literal has an extra "_to" that the name lacks: "change_wrt_to_existing_info".
         */
        const val CHANGE_WRT_EXISTING_INFO = "change_wrt_to_existing_info"
        const val CHEVRON =  "chevron"

        const val FLOATING = "floating"

        const val SWIPE_NATURE = "swipe_nature"

        const val CARD_TYPE = "card_type"


        const val VIDEO_FORMAT = "video_format"

        const val CARD_TITLE = "card_title"
        const val CARD_SUBTITLE = "card_subtitle"
        const val ASTROLOGER_RATING = "astrologer_rating"

        const val CARD_POSITION = "card_position"

        const val CARD_POSITION_VERTICAL =  "card_position_vertical"

        const val CARD_SIZE = "card_size"

        const val ASTROLOGER_COUNT = "astrologer_count"

        const val CARD_HORIZONTAL_POSITION =  "card_horizontal_position"

        const val IS_STORY_PINNED = "is_story_pinned"

        const val STORY_SWITCH_TYPE =  "story_switch_type"

        const val ANY_ASTRO_ONLINE =  "any_astro_online"

        const val USER_INSTALLED_APPS_LIST = "user_installed_apps_list"

        const val USER_INSTALLED_APPS_PACKAGE_CATEGORY =  "user_installed_apps_package_category"

        const val VIDEO_PLAYTIME = "video_playtime"

        const val FETCHED_TEXT =  "fetched_text"

        const val FALLBACK_TEXT =  "fallback_text"

        const val USER_CACHED_SIZE =  "user_cached_size"

        const val CARD_NUMBER  =  "card_number"

        const val READ_PERCENTAGE  =  "read_percentage"

        const val PLATFORM_AGE  =  "platform_age"

        const val AUDIO_STATUS =  "audio_status"

        /**
         * The name and literal differ: ASTRO_HOME_PAGE yields "homepage_bottom_nav".
         */
        const val ASTRO_HOME_PAGE =  "homepage_bottom_nav"

        /**
         * The internal and sendbird community codes are two keys alongside the plain
         * COMMUNITY_CODE ("community_code"), so all three can coexist on one record.
         */
        const val COMMUNITY_CODE_INTERNAL =  "community_code_internal"

        const val COMMUNITY_CODE_SENDBIRD =  "community_code_sendbird"

        /**
         * TAG further down also holds "tag", so TAG_NAME and TAG produce one and the same key.
         * TAG_ID and TAG_DESCRIPTION are separate.
         */
        const val TAG_NAME =  "tag"

        const val ASTRO_PROFILE_CTA =  "astro_profile_cta"

        const val TAG_ID =  "tag_id"
        const val AUDIO_STATE =  "audio_state"
        const val CTA_TYPE =  "cta_type"

        const val WISH_TEXT =  "wish_text"

        const val WISH_ID =  "wish_id"

        /**
         * The member keys embed the number 1 in each literal ("member_1_..."). Only member 1 has
         * constants in this object.
         */
        const val MEMBER_1_GOTRA =  "member_1_gotra"

        const val MEMBER_1_MOBILE_NUMBER =  "member_1_mobile_number"

        const val MEMBER_1_WHATSAPP_NUMBER =  "member_1_whatsapp_number"

        const val MEMBER_1_NAME =  "member_1_name"

        /**
         * The literal is "ui_language", unrelated in text to the name LANGUAGE_MODE.
         */
        const val LANGUAGE_MODE =  "ui_language"

        const val PLAYER_STATE =  "player_state"

        const val NUDGE_COUNT =  "nudge_count"

        const val MANDIR_STRIP_EXPERIMENT =  "mandir_strip_exp"

        const val TEMPLE_DISPLAY_TITLE =  "temple_display_title"

        const val TEMPLE_DISPLAY_SUBTITLE =  "temple_display_subtitle"

        const val SELECTED_CITY =  "selected_city"

        const val COHORT_ID =  "cohort_id"

        const val CONTENT_MEDIA_TYPE =  "content_media_type"

        const val EXPERIMENT_VARIANT =  "experiment_variant "

        const val TILE_POSITION =  "tile_position"

        const val IS_MULTI_QUANTITY_SKU_ADDED =  "is_multi_quantity_sku_added"

        const val NON_DISCOUNTED_SKU =  "non_discounted_sku"

        const val DISCOUNTED_SKU =  "discounted_sku"

        const val IS_SKU_DISCOUNTED =  "is_sku_discounted"

        const val GOD_CODE =  "god_code"

        const val LOGIN_AUTHENTICATOR =  "login_authenticator"

        const val IMAGE_LINK =  "image_link"

        const val DARSHAN_INFO =  "darshan_info"

        const val REFERRAL_USER_ID =  "referral_user_id"

        const val CURRENT_EARNED_REFERRAL_BONUS =  "current_earned_referral_bonus"

        const val CURRENT_REFERRAL_COUNT =  "current_referral_count"

        /**
         * NEW_FONT_SIZE and OLD_FONT_SIZE hold a before/after pair, and DISPLAY_SETTINGS_FONT_SIZE
         * is a third separate key.
         */
        const val NEW_FONT_SIZE =  "new_font_size"

        const val OLD_FONT_SIZE =  "old_font_size"

        const val DISPLAY_SETTINGS_FONT_SIZE =  "display_settings_font_size"

        const val AVATAR_TYPE =  "avatar_type"

        const val MESSAGE_CODE_INTERNAL =  "message_code_internal"

        const val MESSAGE_CODE_SENDBIRD =  "message_code_sendbird"

        const val SMOOTH_PLAYBACK =  "smooth_playback"

        const val CONTENT_VERTICAL_POSITION =  "content_vertical_position"

        const val LAYOUT_TYPE =  "layout_type"

        const val IS_COMPLETE_VIEW =  "is_complete_view"

        const val STORY_MEDIA_TYPE =  "story_media_type"

        const val IMAGE_ORIENTATION =  "image_orientation"

        const val MESSAGE_TAG =  "message_tag"

        const val MESSAGE_FORMAT =  "message_format"

        const val MESSAGE_POSTING_DATE =  "message_posting_date"

        const val MESSAGE_TITLE =  "message_title"

        const val TAG_VERTICAL_POSITION =  "tag_vertical_position"

        const val TAG_HORIZONTAL_POSITION =  "tag_horizontal_position"

        const val IS_DEFAULT_GOD =  "is_default_god"

        /**
         * The after-dragging and before-dragging ranks are two keys. ORDERING_CHANGE and
         * RE_ORDERING further down are two more distinct strings on the same theme.
         */
        const val CURRENT_ORDER_RANK_AFTER_DRAGGING =  "current_order_rank_after_dragging"

        const val PREVIOUS_ORDER_RANK_BEFORE_DRAGGING =  "previous_order_rank_before_dragging"

        const val ORDERING_CHANGE =  "ordering_change"

        const val TAG_LIST_PAGE =  "tag_list_page"

        const val ITEM_CURRENCY =  "item_currency"

        const val ITEM_PRICE =  "item_price"

        const val SHARE_PLATFORM =  "share_platform"

        const val ITEM_ID =  "item_id"

        const val EXCEPTION =  "exception"

        /**
         * From here through UTM_SOURCE, each literal carries the "sm_" prefix while the name omits
         * it. For example, REFERRER_CLICK_TIMESTAMP_SECONDS yields
         * "sm_referrer_click_timestamp_seconds".
         */
        const val COUNTRY_CODE =  "sm_country_code"

        const val REFERRER_CLICK_TIMESTAMP_SECONDS =  "sm_referrer_click_timestamp_seconds"

        const val INSTALL_VERSION =  "sm_install_version"

        const val INSTALL_BEGIN_TIMESTAMP_SECONDS =  "sm_install_begin_timestamp_seconds"

        const val INSTALL_REFERRER =  "sm_install_referrer"

        const val UTM_SOURCE =  "sm_utm_source"

        const val INSTALLED_DATE =  "installed_date"

        const val CATEGORY_VERTICAL_POSITION =  "category_vertical_position"


        const val CARD_STATE =  "card_state"

        const val REACTION_TYPE =  "reaction_type"

        const val USER_SHARED =  "user_shared"

        const val IS_IDENTIFIER_DATA =  "is_identifier_data"

        /**
         * The name and literal differ: the name reads UNCLOCKABLE but the key sent is
         * "item_is_unlockable".
         */
        const val ITEM_IS_UNCLOCKABLE =  "item_is_unlockable"

        const val SECTION_VERTICAL_POSITION =  "section_vertical_position"

        const val IS_MUSICPLAYER_PRESENT =  "is_musicplayer_present"

        const val FILTER_VALUE =  "filter_value"


        const val SELECT =  "select"

        const val ANSWER =  "answer"

        const val QUESTION =  "question"

        const val SLOT_NUMBER =  "slot_number"

        const val ACTIONS =  "actions"

        const val SELECTED_GOD_SEQUENCE =  "selected_god_sequence"

        /**
         * PREVIOUS_SELECTED_GOD_SEQUENCE and CURRENT_SELECTED_GOD_SEQUENCE form a before/after
         * pair. SELECTED_GOD_SEQUENCE and SELECTED_GOD_IDS_WITH_SEQUENCE are two further distinct
         * keys.
         */
        const val PREVIOUS_SELECTED_GOD_SEQUENCE =  "previous_selected_god_sequence"

        const val CURRENT_SELECTED_GOD_SEQUENCE  =  "current_selected_god_sequence"

        const val TIME_SLOT_OF_THE_DAY =  "time_slot_of_the_day"

        const val TOUCH_POINT =  "touch_point"


        const val NEW_GOD_SELECTION =  "new_god_selection"

        const val CURRENT_SELECTED_DATE =  "current_selected_date"

        const val SELECTED_GOD_IDS_WITH_SEQUENCE =  "selected_god_ids_with_sequence"

        const val ITEM_OF_TAB =  "item_of_tab"

        const val CARD_ID =  "card_id"

        const val SECTION_TYPE =  "section_type"

        const val SECTION_TITLE =  "section_title"

        const val SECTION_POSITION =  "section_position"

        const val SECTION_NAME =  "section_name"

        const val SECTION_ID =  "section_id"

        const val TAG_DESCRIPTION =  "tag_description"

        const val DEEPLINK_ID =  "deeplink_id"

        /**
         * The unit, milliseconds, appears only in the key, as with PLAYTIME_IN_MILLISECONDS.
         * Values stored under it are whatever the writer supplies.
         */
        const val TIME_IN_MILLISECONDS = "time_in_milliseconds"

        const val TRANSACTION_ID =  "transaction_id"

        const val RE_ORDERING =  "re_ordering"

        const val APP_PROPERTY =  "app_property"

        const val OVERLAY_APP_PROPERTY =  "overlay_app_property"

        const val PROFILE_STATE =  "profile_state"

        /**
         * The literal "all_user_v1_navagraha" shares no text with the name, so searching for
         * "experiment" will not locate it.
         */
        const val NAVAGRAHA_EXPERIMENT_VARIANT =  "all_user_v1_navagraha"

        const val GOD_VERTICAL_ROW_POSITION =  "god_vertical_row_position"

        const val STORY_BUTTON_TEXT  =  "story_button_text"

        const val VERTICAL_POSITION = "vertical_position"

        const val CARD_HEADER = "card_header"

        const val STORY_TYPE = "story_type"
        const val ADD = "add"
        /**
         * These server-side timestamp keys sit beside the "sm_install_begin_timestamp_seconds" and
         * "sm_referrer_click_timestamp_seconds" keys above. The two pairs differ only by
         * "_server", so both can be recorded together.
         */
        const val INSTALL_BEGIN_TIMESTAMP_SERVER_SECONDS = "sm_install_begin_timestamp_server_seconds"
        const val REFERRER_CLICK_TIMESTAMP_SERVER_SECONDS = "sm_referrer_click_timestamp_server_seconds"
        const val TIME_ZONE ="sm_time_zone"
        const val PUNYA_MUDRA_COUNT  =  "punya_mudra_count"
        const val RECHARGE_CASHBACK = "recharge_cashback"
        const val PLUS_USER = "plus_user"
        const val ASTROLOGER_EXPERTISE = "astrologer_expertise"

        const val START = "start"

        const val FEED_LOAD = "feed_load"

        /**
         * UNMUTE and MUTE hold plain action words, like START and STOP. They read as values, not
         * keys.
         */
        const val UNMUTE  =  "unmute"

        const val MUTE  =  "mute"

        const val VIDEO_PLAYBACK_POSITION = "video_playback_position"

        const val REPEAT_PLAY_ONCE = "repeat_play_once"

        const val REPEAT_PLAY_NEXT = "repeat_play_next"

        const val RECHARGE_INPUT = "recharge_input"

        const val RECHARGE_VALUE = "recharge_value"

        const val PROFILE = "profile"

        const val SELECTED_BIRTH_PLACE = "selected_birth_place"

        const val TUTORIAL_VARIANT = "tutorial_variant"

        const val PUJA_NAME = "puja_name"

        const val SEE_MORE = "see_more"

        /**
         * The notification and step keys from here through TRIGGER_STEP_NAME are independent
         * literals. NOTIFICATION_ID, STEP_ID and TRIGGER_STEP_ID are three different keys.
         */
        const val NOTIFICATION_ID = "notification_id"
        const val NOTIFICATION_TITLE = "notification_title"
        const val NOTIFICATION_BODY = "notification_body"
        const val NOTIFICATION_SUBTITLE = "notification_subtitle"
        const val STEP_ID = "step_id"
        const val RESPONSE = "response"
        const val NOTIFICATION_CAMPAIGN_NAME = "notification_campaign_name"
        const val NOTIFICATION_CAMPAIGN_ID = "notification_campaign_id"
        const val STEP_NAME = "step_name"
        const val STEP_TYPE = "step_type"
        const val TRIGGER_STEP_ID = "trigger_step_id"
        const val TRIGGER_STEP_NAME = "trigger_step_name"

        // Mandir Tools Bottomsheet
        const val TEMPLE_TOOLS_BOTTOM_SHEET = "temple_tools_bottom_sheet"
        const val CTA_REDIRECTION =  "cta_redirection"

        /**
         * "templename" has no underscore and differs from TEMPLE_NAME ("temple_name") near the
         * top.
         */
        const val TEMPLENAME = "templename"
        const val PURCHASE_AMOUNT = "purchase_amount"
        const val YES = "yes"
        /**
         * Same literal as EVENT_SOURCE, so SOURCE_ATTR and EVENT_SOURCE are interchangeable at
         * runtime.
         */
        const val SOURCE_ATTR = "source"

        const val AARTI_MODE_STATE = "aarti_mode_state"
        const val ACCESS_TYPE = "access_type"
        const val ACTION_CLICKED = "action_clicked"
        const val ACTION_TYPE = "action_type"
        /**
         * The address keys split one address into city, colony, house number, landmark, pincode
         * and state. Each field is a separate literal.
         */
        const val ADDRESS_CITY = "address_city"
        const val ADDRESS_COLONY = "address_colony"
        const val ADDRESS_HOUSE_NO = "address_house_no"
        const val ADDRESS_LANDMARK = "address_landmark"
        const val ADDRESS_PINCODE = "address_pincode"
        const val ADDRESS_STATE = "address_state"
        const val ADD_GOD = "add_god"
        const val AGENT_NAME = "agent_name"
        /**
         * Title case with spaces ("Android App Version", "Android App Version Code"), like the
         * acquisition and "Selected ..." keys.
         */
        const val ANDROID_APP_VERSION = "Android App Version"
        const val ANDROID_APP_VERSION_CODE = "Android App Version Code"
        const val ASTRO = "astro"
        const val ASTRO_CX_DETAILS = "astro_cxdetails"
        const val ASTRO_CX_SKIP = "cx_details_skip"
        const val ASTRO_DEBIT = "astro_debit"
        const val ASTRO_LISTING_CTA = "astro_listing_cta"
        const val BATTERY_PERMISSION_ALLOWED = "battery_permission_allowed"
        /**
         * The parentheses and spaces are part of the key, as in "Punya Mudras (Coins)" below. Any
         * key normalisation would change both.
         */
        const val BHAKTI_CHAKRA_LEVEL = "Bhakti Chakra (Level)"
        const val BUSY = "busy"
        const val CALL_STATUS = "call_status"
        const val CARD_DESCRIPTION = "card_description"
        const val CART_ACTIONS_SOURCE_LOCATION = "cart_actions_source_location"
        const val CART_ITEMS_SKU_COST_DISCOUNTED = "cart_items_sku_cost_discounted"
        const val CART_VALUE_NON_DISCOUNTED = "cart_value_non_discounted"
        const val CATEGORY_SUBTITLE = "category_subtitle"
        const val CATEGORY_TITLE = "category_title"
        /**
         * The literals are mixed case ("teltazaL1", "teltazaL2") and share the "teltaza" prefix
         * with TELTAZA and the TELTAZA_* keys, while the names do not.
         */
        const val CHADHAVAL1 = "teltazaL1"
        const val CHADHAVAL2 = "teltazaL2"
        const val TELTAZA_BOOKING_ID = "teltaza_booking_id"
        const val TELTAZA_COMPLETED_DATE = "teltaza_completed_date"
        const val TELTAZA_NUMBER = "teltaza_number"
        const val TELTAZA_SCREEN = "teltaza_screen"
        const val CHECKBOX_IMPRESSION = "checkbox_impression"
        const val CLICK_AREA = "click_area"
        const val CLICK_LOCATION = "click_location"
        const val CLICK_TYPE = "click_type"
        const val COMMENT = "comment"
        const val COMMUNICATION = "communication"
        const val CONTACT_NUMBER = "contact_number"
        const val COPY_LINK = "copy_link"
        const val CTA_CLICKED = "cta_clicked"
        const val CTA_FLOW = "cta_flow"
        const val CTA_TEXT = "cta_text"
        const val DAYS_SINCE_INSTALL = "days_since_install"
        /**
         * The literal has an underscore inside the word ("de_select"), unlike SELECT ("select").
         */
        const val DESELECT = "de_select"
        const val DOWN = "down"
        const val EMAIL = "email"
        const val FAILURE_CODE = "failure_code"
        const val FAILURE_REASON = "failure_reason"
        const val FAQ_QUESTION = "faq_question"
        const val FAVORITES_TAB = "favorites_tab"
        const val FAVOURITES = "favourites"
        const val FEATURE_CLICKED = "feature_clicked"
        const val GARLAND_POSITION_HORIZONTAL_SEQUENCE = "garland_position_horizontal_sequence"
        const val GOD_DESELECTION = "god_deselection"
        const val INITIATED_FROM_FEATURE = "initiated_from_feature"
        /**
         * TOOL_CATEGORY_CODE further down also holds "item_category", so both names write the same
         * key.
         */
        const val ITEM_CATEGORY_CODE = "item_category"
        const val ITEM_COIN_AMOUNT = "item_coin_amount"
        const val ITEM_IMAGE_PATH = "item_image_path"
        const val ITEM_NUMBER = "item_number"
        const val JOURNEY_NAME = "journey_name"
        const val LANDING_TAB = "landing_tab"
        const val LEFT = "left"
        const val LOCATION = "location"
        const val MANDIR_ID = "mandir_id"
        /**
         * Same literal as IS_CONTACT_PERMISSION above.
         */
        const val MENU_CONTACT_PERMISSION = "is_contact_permission"
        const val MINI = "mini"
        const val MONETISATION_VIDEO_PLAYER = "monetisation_video_player"
        const val MUSIC_PLAYER_BOTTOM_SHEET = "music_player_bottom_sheet"
        const val MY_CONTACTS = "my_contacts"
        /**
         * The literal contains upper case ("no_of_TOTAL_items"), so it only matches with that
         * exact casing.
         */
        const val N0_OF_TOTAL_ITEMS = "no_of_TOTAL_items"
        const val N0_OF_UNLOCKED_ITEMS = "no_of_unlocked_items"
        const val NO_OF_TOTAL_STORIES = "no_of_total_stories"
        const val OFFERINGS_ENABLED = "offerings_enabled"
        const val OKAY = "okay"
        const val ON_BOARDING_EXP = "onboardingexp"
        const val ORDER_NUMBER = "order_number"
        const val ORGANIC = "organic"
        const val PDF_SUBTITLE = "pdf_subtitle"
        const val PDF_TITLE = "pdf_title"
        const val PLANET_NAME = "planet_name"
        const val PLAYTIME_IN_MILLISECONDS = "playtime_in_milliseconds"
        const val PLUS_ICON = "plus_icon"
        const val PM_DEBIT_COUNT = "pm_debit_count"
        const val PROMOTED_FEATURE = "promoted_feature"
        const val PUNYA_MUDRA_COINS = "Punya Mudras (Coins)"
        const val RALMETO = "ralmeto"
        const val RATING = "rating"
        const val REASON = "reason"
        const val RECEVIED_VIDEO_URL = "recevied_video_url"
        const val REMOVE_FROM_FAVOURITES = "remove_from_favourites"
        const val REPEAT_TOGGLE = "repeat_toggle"
        const val REWARD_ID = "reward_id"
        const val RIGHT = "right"
        const val SEE_FAVOURITES = "see_favourites"
        const val SELECTED_OCCUPATION = "selected_occupation"
        const val SERVICES_ASTRO = "services_astro"
        const val SHARE = "share"
        const val SHARE_TEXT_TYPE = "share_text_type"
        const val SHOW_V2 = "show_v2"
        const val SKU_NAME = "sku_name"
        const val SKU_PRICE = "sku_price"
        const val SKU_QUANTITY = "sku_quantity"
        const val SLIDE = "slide"
        const val SM_CONTACT_COUNT = "sm_contact_count"
        /**
         * The literal is "community_count", not "join_count_of_communities" as in
         * JOINED_COMMUNITIES_COUNT.
         */
        const val SOCIAL_JOIN_COMMUNITIES_COUNT = "community_count"
        const val SONG_CATEGORY = "song_category"
        const val STOP = "stop"
        const val SUBTITLE_OF_THE_VIDEO = "subtitle_of_the_video"
        const val SUB_TAB = "sub_tab"
        const val SUGGESTED_PLAYLIST = "suggested_playlist"
        const val SYSTEM_DEFAULT = "system_default"
        const val TAB_CLICKED = "tab_clicked"
        const val TAB_ID = "tab_id"
        const val TAG = "tag"
        /**
         * The name and literal differ: TEMPLATE yields "nudge_template".
         */
        const val TEMPLATE = "nudge_template"
        const val TEMPLE_DESCRIPTION = "temple_description"
        const val TEMPLE_INFO_BOTTOM = "temple_info_bottom"
        const val TEMPLE_INFO_TOP = "temple_info_top"
        const val TEMPLE_POSITION_HORIZONTAL = "temple_position_horizontal"
        const val TEMPLE_POSITION_VERTICAL = "temple_position_vertical"
        const val TOGGLE = "toggle"
        /**
         * TOOL_CATEGORY_CODE repeats "item_category" from ITEM_CATEGORY_CODE. TOOL_CATEGORY_NAME
         * repeats "item_code" from ITEM_CODE. Each pair writes one key.
         */
        const val TOOL_CATEGORY_CODE = "item_category"
        const val TOOL_CATEGORY_NAME = "item_code"
        const val TV_SERIES_ID = "tv_series_id"
        const val TV_SERIES_TITLE = "tv_series_title"
        const val UP = "up"
        const val UTM_MEDIUM = "sm_utm_medium"
        const val VIDEO_ACTION = "video_action"
        const val WALLET_AB = "wallet_ab"
        const val WHATSAPP = "whatsapp"
        const val WIDGET_CODE = "widget_code"
        const val WIDGET_HEADER = "widget_header"
        const val YOUR_CONTACTS_TAB = "your_contacts_tab"
        /**
         * These three lowercase names hold the same literals as FREE_TRIAL_ACTIVE, PACKAGE_PRICE
         * and PACKAGE_TENURE, so either form of the name sends the identical key.
         */
        const val free_trial_active = "free_trial_active"
        const val package_price = "package_price"
        const val package_tenure = "package_tenure"
    }
}
