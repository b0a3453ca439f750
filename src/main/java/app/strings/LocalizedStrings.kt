/*
 * Keeps sixty-nine Compose string resources as lazily built StringResource objects, one per
 * resource key, and publishes them in two ways. putLocalizedStrings copies all of them into a
 * caller-supplied map keyed by the same strings, while seven extension properties on PackageRibbon
 * each return a single entry. Both paths read the same Lazy holders, so each resource is built at
 * most once and the map and the properties hold the identical object. The map call builds every
 * remaining resource on the spot, whereas a property builds only its own. Calls may come in any
 * order and may repeat.
 */
package app.strings

import org.jetbrains.compose.resources.StringResource

/**
 * These use a plain assignment of lazy() rather than a by delegate, so each val is a
 * Lazy<StringResource> holder and readers must go through .value. The initializer passes the
 * resource key as a string, and that same string is the map key in putLocalizedStrings, so
 * renaming a key means changing both places. Under Kotlin's default synchronized mode the
 * initializer runs once even if several threads read it first at the same time.
 */
private val searchServiceWallpaper = lazy { StringResource("search_service_wallpaper") }
private val searchSuggestionSearchFor = lazy { StringResource("search_suggestion_search_for") }
private val settingsLogoutButton = lazy { StringResource("settings_logout_button") }
private val settingsTitle = lazy { StringResource("settings_title") }
private val shareApp = lazy { StringResource("share_app") }
private val shareAppText = lazy { StringResource("share_app_text") }
private val shareLanvomexText = lazy { StringResource("share_lanvomex_text") }
private val sharePdfText = lazy { StringResource("share_pdf_text") }
private val shareRalmetoText = lazy { StringResource("share_ralmeto_text") }
private val shareStatusText = lazy { StringResource("share_status_text") }
private val shareWallpaperText = lazy { StringResource("share_wallpaper_text") }
private val shareWhatToDoText = lazy { StringResource("share_what_to_do_text") }
private val splashDescription = lazy { StringResource("splash_description") }
private val splashRecognizedBy = lazy { StringResource("splash_recognized_by") }
private val splashTagline = lazy { StringResource("splash_tagline") }
private val splashTitle = lazy { StringResource("splash_title") }
private val startsIn = lazy { StringResource("starts_in") }
private val statusActionEdit = lazy { StringResource("status_action_edit") }
private val statusActionSave = lazy { StringResource("status_action_save") }
private val statusActionShare = lazy { StringResource("status_action_share") }
private val statusAvatarAddBadge = lazy { StringResource("status_avatar_add_badge") }
private val statusAvatarPlaceholder = lazy { StringResource("status_avatar_placeholder") }
private val statusFiltersSeeMore = lazy { StringResource("status_filters_see_more") }
private val statusNoResults = lazy { StringResource("status_no_results") }
private val statusProfileBioPlaceholder = lazy { StringResource("status_profile_bio_placeholder") }
private val statusProfileNamePlaceholder = lazy { StringResource("status_profile_name_placeholder") }
private val statusScreenTitle = lazy { StringResource("status_screen_title") }
private val statusShareDefaultAbout = lazy { StringResource("status_share_default_about") }
private val statusShareSuccess = lazy { StringResource("status_share_success") }
private val storiesDefaultSubtitle = lazy { StringResource("stories_default_subtitle") }
private val storiesDefaultTitle = lazy { StringResource("stories_default_title") }
private val storiesLikeLabel = lazy { StringResource("stories_like_label") }
private val storiesOmLabel = lazy { StringResource("stories_om_label") }
private val storiesPrayLabel = lazy { StringResource("stories_pray_label") }
private val storiesShareLabel = lazy { StringResource("stories_share_label") }
private val subscriptionOpenProfile = lazy { StringResource("subscription_open_profile") }
private val templeStoriesCtaText = lazy { StringResource("temple_stories_cta_text") }
private val timingCheckLanvomex = lazy { StringResource("timing_check_lanvomex") }
private val timingEndsIn = lazy { StringResource("timing_ends_in") }
private val timingStartsIn = lazy { StringResource("timing_starts_in") }
private val updateNow = lazy { StringResource("update_now") }
private val videoBack = lazy { StringResource("video_back") }
private val videoDownload = lazy { StringResource("video_download") }
private val videoDownloadSuccess = lazy { StringResource("video_download_success") }
private val videoDownloading = lazy { StringResource("video_downloading") }
private val videoExitFullscreen = lazy { StringResource("video_exit_fullscreen") }
private val videoFullscreen = lazy { StringResource("video_fullscreen") }
private val videoPause = lazy { StringResource("video_pause") }
private val videoPlay = lazy { StringResource("video_play") }
private val videoRetry = lazy { StringResource("video_retry") }
private val videoShare = lazy { StringResource("video_share") }
private val wallpaperLikeCd = lazy { StringResource("wallpaper_like_cd") }
private val wallpaperLiveBadgeLabel = lazy { StringResource("wallpaper_live_badge_label") }
private val wallpaperNoResults = lazy { StringResource("wallpaper_no_results") }
private val wallpaperPickerFailed = lazy { StringResource("wallpaper_picker_failed") }
private val wallpaperSaveFailed = lazy { StringResource("wallpaper_save_failed") }
private val wallpaperSaveSuccess = lazy { StringResource("wallpaper_save_success") }
private val wallpaperScreenTitle = lazy { StringResource("wallpaper_screen_title") }
private val wallpaperSectionDefaultTitle = lazy { StringResource("wallpaper_section_default_title") }
private val wallpaperSetSuccess = lazy { StringResource("wallpaper_set_success") }
private val wallpaperTimesSet = lazy { StringResource("wallpaper_times_set") }
private val wallpaperUnlikeCd = lazy { StringResource("wallpaper_unlike_cd") }
private val weekdayFriday = lazy { StringResource("weekday_friday") }
private val weekdayMonday = lazy { StringResource("weekday_monday") }
private val weekdaySaturday = lazy { StringResource("weekday_saturday") }
private val weekdaySunday = lazy { StringResource("weekday_sunday") }
private val weekdayThursday = lazy { StringResource("weekday_thursday") }
private val weekdayTuesday = lazy { StringResource("weekday_tuesday") }
private val weekdayWednesday = lazy { StringResource("weekday_wednesday") }

/**
 * Writes one entry per resource into the given map, changing it in place and returning nothing.
 * Indexed assignment replaces the value of a key already present, and a LinkedHashMap keeps such a
 * key at its first insertion position, so existing entries are overwritten rather than duplicated.
 * Example: on an empty map the call leaves 69 entries, from search_service_wallpaper first to
 * weekday_wednesday last. If the map already began with video_play mapped to something else,
 * video_play stays first but now maps to videoPlay.value, and the other 68 keys are appended in
 * the order below.
 */
fun PackageRibbon.putLocalizedStrings(map: LinkedHashMap<String, StringResource>) {
    // Reading .value is what builds each resource, so after this method returns every holder has
    // been initialized and later property reads just return the cached object. Calling the method
    // again stores those same instances again.
    map["search_service_wallpaper"] = searchServiceWallpaper.value
    map["search_suggestion_search_for"]= searchSuggestionSearchFor.value
    map["settings_logout_button"]= settingsLogoutButton.value
    map["settings_title"]= settingsTitle.value
    map["share_app"]= shareApp.value
    // Seven keys go through the PackageRibbon extension properties on this method's receiver: this
    // one, share_status_text, splash_recognized_by, splash_tagline, stories_share_label,
    // subscription_open_profile and video_back. Those getters read the same Lazy holders as the
    // .value lines, so both forms store the identical object and either can replace the other
    // without changing the map's contents.
    map["share_app_text"]= shareAppTextResource
    map["share_lanvomex_text"]= shareLanvomexText.value
    map["share_pdf_text"]= sharePdfText.value
    map["share_ralmeto_text"]= shareRalmetoText.value
    map["share_status_text"]= shareStatusTextResource
    map["share_wallpaper_text"]= shareWallpaperText.value
    map["share_what_to_do_text"]= shareWhatToDoText.value
    map["splash_description"]= splashDescription.value
    map["splash_recognized_by"]= splashRecognizedByResource
    map["splash_tagline"]= splashTaglineResource
    map["splash_title"]= splashTitle.value
    map["starts_in"]= startsIn.value
    map["status_action_edit"]= statusActionEdit.value
    map["status_action_save"]= statusActionSave.value
    map["status_action_share"]= statusActionShare.value
    map["status_avatar_add_badge"]= statusAvatarAddBadge.value
    map["status_avatar_placeholder"]= statusAvatarPlaceholder.value
    map["status_filters_see_more"]= statusFiltersSeeMore.value
    map["status_no_results"]= statusNoResults.value
    map["status_profile_bio_placeholder"]= statusProfileBioPlaceholder.value
    map["status_profile_name_placeholder"]= statusProfileNamePlaceholder.value
    map["status_screen_title"]= statusScreenTitle.value
    map["status_share_default_about"]= statusShareDefaultAbout.value
    map["status_share_success"]= statusShareSuccess.value
    map["stories_default_subtitle"]= storiesDefaultSubtitle.value
    map["stories_default_title"]= storiesDefaultTitle.value
    map["stories_like_label"]= storiesLikeLabel.value
    map["stories_om_label"]= storiesOmLabel.value
    map["stories_pray_label"]= storiesPrayLabel.value
    map["stories_share_label"]= storiesShareLabelResource
    map["subscription_open_profile"]= subscriptionOpenProfileResource
    map["temple_stories_cta_text"]= templeStoriesCtaText.value
    map["timing_check_lanvomex"]= timingCheckLanvomex.value
    map["timing_ends_in"]= timingEndsIn.value
    map["timing_starts_in"]= timingStartsIn.value
    map["update_now"]= updateNow.value
    map["video_back"]= videoBackResource
    map["video_download"]= videoDownload.value
    map["video_download_success"]= videoDownloadSuccess.value
    map["video_downloading"]= videoDownloading.value
    map["video_exit_fullscreen"]= videoExitFullscreen.value
    map["video_fullscreen"]= videoFullscreen.value
    map["video_pause"]= videoPause.value
    map["video_play"]= videoPlay.value
    map["video_retry"]= videoRetry.value
    map["video_share"]= videoShare.value
    map["wallpaper_like_cd"]= wallpaperLikeCd.value
    map["wallpaper_live_badge_label"]= wallpaperLiveBadgeLabel.value
    map["wallpaper_no_results"]= wallpaperNoResults.value
    map["wallpaper_picker_failed"]= wallpaperPickerFailed.value
    map["wallpaper_save_failed"]= wallpaperSaveFailed.value
    map["wallpaper_save_success"]= wallpaperSaveSuccess.value
    map["wallpaper_screen_title"]= wallpaperScreenTitle.value
    map["wallpaper_section_default_title"]= wallpaperSectionDefaultTitle.value
    map["wallpaper_set_success"]= wallpaperSetSuccess.value
    map["wallpaper_times_set"]= wallpaperTimesSet.value
    map["wallpaper_unlike_cd"]= wallpaperUnlikeCd.value
    map["weekday_friday"]= weekdayFriday.value
    map["weekday_monday"]= weekdayMonday.value
    map["weekday_saturday"]= weekdaySaturday.value
    map["weekday_sunday"]= weekdaySunday.value
    map["weekday_thursday"]= weekdayThursday.value
    map["weekday_tuesday"]= weekdayTuesday.value
    // This is the last entry written. The order of these assignments is the order in which new
    // keys appear when the map is iterated.
    map["weekday_wednesday"]= weekdayWednesday.value
}

// --- PUBLIC EXTENSION PROPERTIES ---
val PackageRibbon.shareAppTextResource: StringResource get() = shareAppText.value
/**
 * Each getter ignores its PackageRibbon receiver and returns the cached resource of one holder, so
 * every receiver gets the same object. Reading one before putLocalizedStrings only builds that
 * resource early and does not change what the method later stores.
 */
val PackageRibbon.shareStatusTextResource: StringResource get() = shareStatusText.value
val PackageRibbon.splashRecognizedByResource: StringResource get() = splashRecognizedBy.value
val PackageRibbon.splashTaglineResource: StringResource get() = splashTagline.value
val PackageRibbon.storiesShareLabelResource: StringResource get() = storiesShareLabel.value
val PackageRibbon.subscriptionOpenProfileResource: StringResource get() = subscriptionOpenProfile.value
/**
 * This is the same object putLocalizedStrings stores under video_back, built by whichever of the
 * two reads happens first.
 */
val PackageRibbon.videoBackResource: StringResource get() = videoBack.value
