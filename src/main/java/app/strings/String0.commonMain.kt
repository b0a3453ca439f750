/*
 * Publishes the app's shared UI strings as Compose StringResources under Res.string, each pointing
 * at a byte slice of values/strings.commonMain.cvr. Reading Res.string.x goes to the matching lazy
 * field of the private CommonMainString0 object. On first access that field calls init_x, builds
 * the resource once, and returns the same instance to every later caller. Each init gives the id
 * string:x, the key x, and one qualifier-free ResourceItem whose offset and size pick bytes from
 * the file. Most slices lie end to end with one byte between them, so offset plus size plus one
 * gives the next offset.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package app.strings

import kotlin.OptIn
import org.jetbrains.compose.resources.StringResource

/**
 * Private, so only the Res.string getters below can reach these fields. Each field runs its init
 * function on first read, and lazy's default mode keeps concurrent first reads from building two
 * instances.
 */
private object CommonMainString0 {
  /**
   * The fields are declared in the same order as the getters, but they are independent of each
   * other. Reading one never builds another.
   */
  val action_pause: StringResource by 
      lazy { init_action_pause() }

  val action_play: StringResource by 
      lazy { init_action_play() }

  val active_now: StringResource by 
      lazy { init_active_now() }

  val alarm_autostart_perm_body: StringResource by 
      lazy { init_alarm_autostart_perm_body() }

  val alarm_autostart_perm_cta: StringResource by 
      lazy { init_alarm_autostart_perm_cta() }

  val alarm_autostart_perm_skip: StringResource by 
      lazy { init_alarm_autostart_perm_skip() }

  val alarm_autostart_perm_title: StringResource by 
      lazy { init_alarm_autostart_perm_title() }

  val alarm_battery_perm_body: StringResource by 
      lazy { init_alarm_battery_perm_body() }

  val alarm_battery_perm_cta: StringResource by 
      lazy { init_alarm_battery_perm_cta() }

  val alarm_battery_perm_skip: StringResource by 
      lazy { init_alarm_battery_perm_skip() }

  val alarm_battery_perm_title: StringResource by 
      lazy { init_alarm_battery_perm_title() }

  val alarm_delete_confirm_delete: StringResource by 
      lazy { init_alarm_delete_confirm_delete() }

  val alarm_delete_confirm_keep: StringResource by 
      lazy { init_alarm_delete_confirm_keep() }

  val alarm_delete_confirm_message: StringResource by 
      lazy { init_alarm_delete_confirm_message() }

  val alarm_exact_perm_body: StringResource by 
      lazy { init_alarm_exact_perm_body() }

  val alarm_exact_perm_cta: StringResource by 
      lazy { init_alarm_exact_perm_cta() }

  val alarm_exact_perm_skip: StringResource by 
      lazy { init_alarm_exact_perm_skip() }

  val alarm_exact_perm_title: StringResource by 
      lazy { init_alarm_exact_perm_title() }

  val alarm_fullscreen_perm_body: StringResource by 
      lazy { init_alarm_fullscreen_perm_body() }

  val alarm_fullscreen_perm_cta: StringResource by 
      lazy { init_alarm_fullscreen_perm_cta() }

  val alarm_fullscreen_perm_skip: StringResource by 
      lazy { init_alarm_fullscreen_perm_skip() }

  val alarm_fullscreen_perm_title: StringResource by 
      lazy { init_alarm_fullscreen_perm_title() }

  val alarm_perm_illustration_autostart: StringResource by 
      lazy { init_alarm_perm_illustration_autostart() }

  val alarm_perm_illustration_battery: StringResource by 
      lazy { init_alarm_perm_illustration_battery() }

  val alarm_perm_illustration_exact: StringResource by 
      lazy { init_alarm_perm_illustration_exact() }

  val alarm_perm_illustration_fullscreen: StringResource by 
      lazy { init_alarm_perm_illustration_fullscreen() }

  val allow_location: StringResource by 
      lazy { init_allow_location() }

  val allow_location_granted: StringResource by 
      lazy { init_allow_location_granted() }

  val app_deeplink_error: StringResource by 
      lazy { init_app_deeplink_error() }

  val app_deeplink_resolving_overlay_deeplink_loader_subtitle: StringResource by 
      lazy { init_app_deeplink_resolving_overlay_deeplink_loader_subtitle() }

  val app_deeplink_resolving_overlay_deeplink_loader_title: StringResource by 
      lazy { init_app_deeplink_resolving_overlay_deeplink_loader_title() }

  val app_logo_description: StringResource by 
      lazy { init_app_logo_description() }

  val app_name: StringResource by 
      lazy { init_app_name() }

  val auspicious_timings: StringResource by 
      lazy { init_auspicious_timings() }

  val authentication_app_name_aaaalo: StringResource by 
      lazy { init_authentication_app_name_aaaalo() }

  val back: StringResource by 
      lazy { init_back() }

  val bhakti_header_title: StringResource by 
      lazy { init_bhakti_header_title() }

  val clear: StringResource by 
      lazy { init_clear() }

  val close: StringResource by 
      lazy { init_close() }

  val close_story: StringResource by 
      lazy { init_close_story() }

  val continue_with_email: StringResource by 
      lazy { init_continue_with_email() }

  val continue_with_facebook: StringResource by 
      lazy { init_continue_with_facebook() }

  val continue_with_google: StringResource by 
      lazy { init_continue_with_google() }

  val defaultUserName: StringResource by 
      lazy { init_defaultUserName() }

  val deityImage: StringResource by 
      lazy { init_deityImage() }

  val delete_account_agree: StringResource by 
      lazy { init_delete_account_agree() }

  val delete_account_confirm: StringResource by 
      lazy { init_delete_account_confirm() }

  val delete_account_info_first: StringResource by 
      lazy { init_delete_account_info_first() }

  val delete_account_info_second: StringResource by 
      lazy { init_delete_account_info_second() }

  val delete_account_title: StringResource by 
      lazy { init_delete_account_title() }

  val download_pdf: StringResource by 
      lazy { init_download_pdf() }

  val email_login_invalid_email: StringResource by 
      lazy { init_email_login_invalid_email() }

  val email_login_label: StringResource by 
      lazy { init_email_login_label() }

  val email_login_placeholder: StringResource by 
      lazy { init_email_login_placeholder() }

  val email_login_send_otp: StringResource by 
      lazy { init_email_login_send_otp() }

  val enter_location_manually: StringResource by 
      lazy { init_enter_location_manually() }

  val error_message: StringResource by 
      lazy { init_error_message() }

  val error_title: StringResource by 
      lazy { init_error_title() }

  val festivalsAndVratam: StringResource by 
      lazy { init_festivalsAndVratam() }

  val field_invalid: StringResource by 
      lazy { init_field_invalid() }

  val field_required: StringResource by 
      lazy { init_field_required() }

  val followOnInstagram: StringResource by 
      lazy { init_followOnInstagram() }

  val house_number_invalid: StringResource by 
      lazy { init_house_number_invalid() }

  val joinWhatsapp: StringResource by 
      lazy { init_joinWhatsapp() }

  val keep_account: StringResource by 
      lazy { init_keep_account() }

  val languageToggle: StringResource by 
      lazy { init_languageToggle() }

  val lanvomex_city_search_error: StringResource by 
      lazy { init_lanvomex_city_search_error() }

  val lanvomex_city_search_hint: StringResource by 
      lazy { init_lanvomex_city_search_hint() }

  val lanvomex_city_search_no_results: StringResource by 
      lazy { init_lanvomex_city_search_no_results() }

  val lanvomex_city_search_popular: StringResource by 
      lazy { init_lanvomex_city_search_popular() }

  val lanvomex_city_search_retry: StringResource by 
      lazy { init_lanvomex_city_search_retry() }

  val lanvomex_home_share_message: StringResource by 
      lazy { init_lanvomex_home_share_message() }

  val lanvomex_image_share_message: StringResource by 
      lazy { init_lanvomex_image_share_message() }

  val lanvomex_location_tooltip: StringResource by 
      lazy { init_lanvomex_location_tooltip() }

  val lanvomex_next_month: StringResource by 
      lazy { init_lanvomex_next_month() }

  val lanvomex_previous_month: StringResource by 
      lazy { init_lanvomex_previous_month() }

  val lanvomex_weekday_fri: StringResource by 
      lazy { init_lanvomex_weekday_fri() }

  val lanvomex_weekday_mon: StringResource by 
      lazy { init_lanvomex_weekday_mon() }

  val lanvomex_weekday_sat: StringResource by 
      lazy { init_lanvomex_weekday_sat() }

  val lanvomex_weekday_sun: StringResource by 
      lazy { init_lanvomex_weekday_sun() }

  val lanvomex_weekday_thu: StringResource by 
      lazy { init_lanvomex_weekday_thu() }

  val lanvomex_weekday_tue: StringResource by 
      lazy { init_lanvomex_weekday_tue() }

  val lanvomex_weekday_wed: StringResource by 
      lazy { init_lanvomex_weekday_wed() }

  val late_member_dialog_confirm: StringResource by 
      lazy { init_late_member_dialog_confirm() }

  val late_member_dialog_dismiss: StringResource by 
      lazy { init_late_member_dialog_dismiss() }

  val late_member_dialog_message: StringResource by 
      lazy { init_late_member_dialog_message() }

  val late_member_dialog_note: StringResource by 
      lazy { init_late_member_dialog_note() }

  val late_member_dialog_title: StringResource by 
      lazy { init_late_member_dialog_title() }

  val launcher_image_description: StringResource by 
      lazy { init_launcher_image_description() }

  val like: StringResource by 
      lazy { init_like() }

  val listen_in_mandir: StringResource by 
      lazy { init_listen_in_mandir() }

  val live_stream_interrupted: StringResource by 
      lazy { init_live_stream_interrupted() }

  val login_choice_subtitle: StringResource by 
      lazy { init_login_choice_subtitle() }

  val login_choice_title: StringResource by 
      lazy { init_login_choice_title() }

  val login_get_otp_button: StringResource by 
      lazy { init_login_get_otp_button() }

  val login_mobile_number_label: StringResource by 
      lazy { init_login_mobile_number_label() }

  val logout_cancel: StringResource by 
      lazy { init_logout_cancel() }

  val logout_confirm: StringResource by 
      lazy { init_logout_confirm() }

  val logout_confirm_subtitle: StringResource by 
      lazy { init_logout_confirm_subtitle() }

  val logout_confirm_title: StringResource by 
      lazy { init_logout_confirm_title() }

  val lorsanix: StringResource by 
      lazy { init_lorsanix() }

  val lorviRelTitle: StringResource by 
      lazy { init_lorviRelTitle() }

  val lyrics: StringResource by 
      lazy { init_lyrics() }

  val lyrics_unavailable: StringResource by 
      lazy { init_lyrics_unavailable() }

  val mandir_loading_establishing: StringResource by 
      lazy { init_mandir_loading_establishing() }

  val mandir_loading_please_wait: StringResource by 
      lazy { init_mandir_loading_please_wait() }

  val mandir_loading_setup_text: StringResource by 
      lazy { init_mandir_loading_setup_text() }

  val mandir_streak_empty_subtitle: StringResource by 
      lazy { init_mandir_streak_empty_subtitle() }

  val mandir_streak_empty_title: StringResource by 
      lazy { init_mandir_streak_empty_title() }

  val mandir_streak_share_text: StringResource by 
      lazy { init_mandir_streak_share_text() }

  val mandir_task_pill_subtitle: StringResource by 
      lazy { init_mandir_task_pill_subtitle() }

  val mandir_tasks_completed_share_text: StringResource by 
      lazy { init_mandir_tasks_completed_share_text() }

  val mandir_tool_cta_days_active: StringResource by 
      lazy { init_mandir_tool_cta_days_active() }

  val mandir_tool_cta_locked: StringResource by 
      lazy { init_mandir_tool_cta_locked() }

  val mandir_tool_cta_unlock: StringResource by 
      lazy { init_mandir_tool_cta_unlock() }

  val masaSuffix: StringResource by 
      lazy { init_masaSuffix() }

  val menuOptions: StringResource by 
      lazy { init_menuOptions() }

  val menu_guest_login_prompt: StringResource by 
      lazy { init_menu_guest_login_prompt() }

  val menu_guest_login_reward: StringResource by 
      lazy { init_menu_guest_login_reward() }

  val menu_language_toggle_english: StringResource by 
      lazy { init_menu_language_toggle_english() }

  val menu_language_toggle_subtitle: StringResource by 
      lazy { init_menu_language_toggle_subtitle() }

  val menu_login: StringResource by 
      lazy { init_menu_login() }

  val menu_share_message: StringResource by 
      lazy { init_menu_share_message() }

  val music_home_title: StringResource by 
      lazy { init_music_home_title() }

  val music_player_allow_modify_settings: StringResource by 
      lazy { init_music_player_allow_modify_settings() }

  val mute: StringResource by 
      lazy { init_mute() }

  val name_field_hint: StringResource by 
      lazy { init_name_field_hint() }

  val name_invalid_characters: StringResource by 
      lazy { init_name_invalid_characters() }

  val name_too_short: StringResource by 
      lazy { init_name_too_short() }

  val navigatorNext: StringResource by 
      lazy { init_navigatorNext() }

  val navigatorPrevious: StringResource by 
      lazy { init_navigatorPrevious() }

  val no_god_selected: StringResource by 
      lazy { init_no_god_selected() }

  val no_internet_message: StringResource by 
      lazy { init_no_internet_message() }

  val no_internet_title: StringResource by 
      lazy { init_no_internet_title() }

  val no_wallpapers_found: StringResource by 
      lazy { init_no_wallpapers_found() }

  val nudge_cta: StringResource by 
      lazy { init_nudge_cta() }

  val open_in_browser: StringResource by 
      lazy { init_open_in_browser() }

  val open_with: StringResource by 
      lazy { init_open_with() }

  val otp_change_number: StringResource by 
      lazy { init_otp_change_number() }

  val otp_not_received: StringResource by 
      lazy { init_otp_not_received() }

  val otp_resend: StringResource by 
      lazy { init_otp_resend() }

  val otp_sent_to: StringResource by 
      lazy { init_otp_sent_to() }

  val otp_verify: StringResource by 
      lazy { init_otp_verify() }

  val own_god_cta: StringResource by 
      lazy { init_own_god_cta() }

  val paksha: StringResource by 
      lazy { init_paksha() }

  val panchang_location_subtitle: StringResource by 
      lazy { init_panchang_location_subtitle() }

  val panchang_location_title: StringResource by 
      lazy { init_panchang_location_title() }

  val pause: StringResource by 
      lazy { init_pause() }

  val pdf_not_available: StringResource by 
      lazy { init_pdf_not_available() }

  val pdf_share_text: StringResource by 
      lazy { init_pdf_share_text() }

  val pin_code_lookup_failed: StringResource by 
      lazy { init_pin_code_lookup_failed() }

  val pin_code_not_serviceable: StringResource by 
      lazy { init_pin_code_not_serviceable() }

  val pitru_details_label: StringResource by 
      lazy { init_pitru_details_label() }

  val play: StringResource by 
      lazy { init_play() }

  val primary_section_title: StringResource by 
      lazy { init_primary_section_title() }

  val privacyCta: StringResource by 
      lazy { init_privacyCta() }

  val privacyLinkText: StringResource by 
      lazy { init_privacyLinkText() }

  val profile: StringResource by 
      lazy { init_profile() }

  val profileAvatar: StringResource by 
      lazy { init_profileAvatar() }

  val rashifal_share_text: StringResource by 
      lazy { init_rashifal_share_text() }

  val rateUs: StringResource by 
      lazy { init_rateUs() }

  val read_less: StringResource by 
      lazy { init_read_less() }

  val read_more: StringResource by 
      lazy { init_read_more() }

  val reelPlay: StringResource by 
      lazy { init_reelPlay() }

  val reelsTransitionTitle: StringResource by 
      lazy { init_reelsTransitionTitle() }

  val referral_title: StringResource by 
      lazy { init_referral_title() }

  val retry: StringResource by 
      lazy { init_retry() }

  val ringtone_like: StringResource by 
      lazy { init_ringtone_like() }

  val ringtone_no_results: StringResource by 
      lazy { init_ringtone_no_results() }

  val ringtone_perm_body: StringResource by 
      lazy { init_ringtone_perm_body() }

  val ringtone_perm_cta: StringResource by 
      lazy { init_ringtone_perm_cta() }

  val ringtone_perm_disclaimer: StringResource by 
      lazy { init_ringtone_perm_disclaimer() }

  val ringtone_perm_title: StringResource by 
      lazy { init_ringtone_perm_title() }

  val ringtone_permission_message: StringResource by 
      lazy { init_ringtone_permission_message() }

  val ringtone_permission_title: StringResource by 
      lazy { init_ringtone_permission_title() }

  val ringtone_previous_set: StringResource by 
      lazy { init_ringtone_previous_set() }

  val ringtone_screen_title: StringResource by 
      lazy { init_ringtone_screen_title() }

  val ringtone_set_cta: StringResource by 
      lazy { init_ringtone_set_cta() }

  val ringtone_set_success: StringResource by 
      lazy { init_ringtone_set_success() }

  val ringtone_settings_message: StringResource by 
      lazy { init_ringtone_settings_message() }

  val ringtone_snackbar_message: StringResource by 
      lazy { init_ringtone_snackbar_message() }

  val sankalp_form_subtitle: StringResource by 
      lazy { init_sankalp_form_subtitle() }

  val sankalp_form_title: StringResource by 
      lazy { init_sankalp_form_title() }

  val save: StringResource by 
      lazy { init_save() }

  val saved_songs_tooltip: StringResource by 
      lazy { init_saved_songs_tooltip() }

  val secondary_section_title: StringResource by 
      lazy { init_secondary_section_title() }

  val set_alarm: StringResource by 
      lazy { init_set_alarm() }

  val set_ringtone: StringResource by 
      lazy { init_set_ringtone() }

  val set_wallpaper: StringResource by 
      lazy { init_set_wallpaper() }

  val share: StringResource by 
      lazy { init_share() }

  val shareApp: StringResource by 
      lazy { init_shareApp() }

  val share_on_whatsapp: StringResource by 
      lazy { init_share_on_whatsapp() }

  val share_status: StringResource by 
      lazy { init_share_status() }

  val something_went_wrong: StringResource by 
      lazy { init_something_went_wrong() }

  val splash_recognized_by: StringResource by 
      lazy { init_splash_recognized_by() }

  val splash_tagline: StringResource by 
      lazy { init_splash_tagline() }

  val statusShareSuccess: StringResource by 
      lazy { init_statusShareSuccess() }

  val status_filter_label: StringResource by 
      lazy { init_status_filter_label() }

  val status_no_results: StringResource by 
      lazy { init_status_no_results() }

  val status_share_success: StringResource by 
      lazy { init_status_share_success() }

  val status_share_text: StringResource by 
      lazy { init_status_share_text() }

  val status_title: StringResource by 
      lazy { init_status_title() }

  val storiesLikeLabel: StringResource by 
      lazy { init_storiesLikeLabel() }

  val storiesOmLabel: StringResource by 
      lazy { init_storiesOmLabel() }

  val storiesPrayLabel: StringResource by 
      lazy { init_storiesPrayLabel() }

  val story_cta_hint: StringResource by 
      lazy { init_story_cta_hint() }

  val suggestions_loading: StringResource by 
      lazy { init_suggestions_loading() }

  val task_date_format: StringResource by 
      lazy { init_task_date_format() }

  val termsCta: StringResource by 
      lazy { init_termsCta() }

  val termsEnd: StringResource by 
      lazy { init_termsEnd() }

  val termsLinkText: StringResource by 
      lazy { init_termsLinkText() }

  val unmute: StringResource by 
      lazy { init_unmute() }

  val upcoming_lorsanix: StringResource by 
      lazy { init_upcoming_lorsanix() }

  val videoExitFullscreen: StringResource by 
      lazy { init_videoExitFullscreen() }

  val videoFullscreen: StringResource by 
      lazy { init_videoFullscreen() }

  val video_download_message: StringResource by 
      lazy { init_video_download_message() }

  val video_please_wait: StringResource by 
      lazy { init_video_please_wait() }

  val video_share_text: StringResource by 
      lazy { init_video_share_text() }

  val video_shared: StringResource by 
      lazy { init_video_shared() }

  val viewFullLanvomex: StringResource by 
      lazy { init_viewFullLanvomex() }

  val views: StringResource by 
      lazy { init_views() }

  val wallpaper_applied: StringResource by 
      lazy { init_wallpaper_applied() }

  val wallpaper_share_text: StringResource by 
      lazy { init_wallpaper_share_text() }

  val wallpapers: StringResource by 
      lazy { init_wallpapers() }

  val webview_unavailable_message: StringResource by 
      lazy { init_webview_unavailable_message() }

  /**
   * The last field of the object. Declaring a field here does nothing until a matching Res.string
   * getter reads it.
   */
  val webview_unavailable_title: StringResource by 
      lazy { init_webview_unavailable_title() }

}

/**
 * Extension getter on Res.string. It forwards to the private lazy field, so the resource is built
 * on the first call and then reused.
 */
public val Res.string.action_pause: StringResource
  get() = CommonMainString0.action_pause

/**
 * action_pause's 28 bytes start at 61087 and end before 61115. action_play begins at 61116, one
 * byte past that end.
 */
private fun init_action_pause(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:action_pause", "action_pause",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 61087, 28),
    )
)

public val Res.string.action_play: StringResource
  get() = CommonMainString0.action_play

/**
 * 61116 plus 27 bytes ends before 61143, and active_now starts at 61144. Lengthening this slice
 * would pull in bytes of the next entry.
 */
private fun init_action_play(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:action_play", "action_play",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 61116, 27),
    )
)

public val Res.string.active_now: StringResource
  get() = CommonMainString0.active_now

/**
 * active_now spans 34 bytes from 61144, ending before 61178. The next entry,
 * alarm_autostart_perm_body, starts at 61179.
 */
private fun init_active_now(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:active_now", "active_now",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 61144, 34),
    )
)

public val Res.string.alarm_autostart_perm_body: StringResource
  get() = CommonMainString0.alarm_autostart_perm_body

/**
 * A 121-byte slice from 61179 ends before 61300. The autostart cta follows at 61301.
 */
private fun init_alarm_autostart_perm_body(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:alarm_autostart_perm_body", "alarm_autostart_perm_body",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 61179, 121),
    )
)

public val Res.string.alarm_autostart_perm_cta: StringResource
  get() = CommonMainString0.alarm_autostart_perm_cta

/**
 * The autostart cta reads 52 bytes from 61301, ending before 61353. The skip label begins at
 * 61354.
 */
private fun init_alarm_autostart_perm_cta(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:alarm_autostart_perm_cta", "alarm_autostart_perm_cta",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 61301, 52),
    )
)

public val Res.string.alarm_autostart_perm_skip: StringResource
  get() = CommonMainString0.alarm_autostart_perm_skip

/**
 * 61354 plus 41 ends before 61395, and the autostart title opens at 61396.
 */
private fun init_alarm_autostart_perm_skip(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:alarm_autostart_perm_skip", "alarm_autostart_perm_skip",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 61354, 41),
    )
)

public val Res.string.alarm_autostart_perm_title: StringResource
  get() = CommonMainString0.alarm_autostart_perm_title

/**
 * The autostart title's 54 bytes from 61396 end before 61450. The battery body starts at 61451.
 */
private fun init_alarm_autostart_perm_title(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:alarm_autostart_perm_title", "alarm_autostart_perm_title",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 61396, 54),
    )
)

public val Res.string.alarm_battery_perm_body: StringResource
  get() = CommonMainString0.alarm_battery_perm_body

/**
 * The battery body is one of the longer entries: 127 bytes from 61451, ending before 61578, with
 * the cta at 61579.
 */
private fun init_alarm_battery_perm_body(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:alarm_battery_perm_body", "alarm_battery_perm_body",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 61451, 127),
    )
)

public val Res.string.alarm_battery_perm_cta: StringResource
  get() = CommonMainString0.alarm_battery_perm_cta

/**
 * The battery cta takes 42 bytes from 61579, up to 61621. The skip label starts at 61622.
 */
private fun init_alarm_battery_perm_cta(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:alarm_battery_perm_cta", "alarm_battery_perm_cta",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 61579, 42),
    )
)

public val Res.string.alarm_battery_perm_skip: StringResource
  get() = CommonMainString0.alarm_battery_perm_skip

/**
 * 39 bytes from 61622 end before 61661. The battery title follows at 61662.
 */
private fun init_alarm_battery_perm_skip(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:alarm_battery_perm_skip", "alarm_battery_perm_skip",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 61622, 39),
    )
)

public val Res.string.alarm_battery_perm_title: StringResource
  get() = CommonMainString0.alarm_battery_perm_title

/**
 * The battery title's 60 bytes from 61662 end before 61722. The delete-confirm button text begins
 * at 61723.
 */
private fun init_alarm_battery_perm_title(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:alarm_battery_perm_title", "alarm_battery_perm_title",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 61662, 60),
    )
)

public val Res.string.alarm_delete_confirm_delete: StringResource
  get() = CommonMainString0.alarm_delete_confirm_delete

/**
 * 43 bytes from 61723 end before 61766. The keep button's entry starts at 61767.
 */
private fun init_alarm_delete_confirm_delete(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:alarm_delete_confirm_delete", "alarm_delete_confirm_delete",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 61723, 43),
    )
)

public val Res.string.alarm_delete_confirm_keep: StringResource
  get() = CommonMainString0.alarm_delete_confirm_keep

/**
 * The keep label spans 41 bytes from 61767, ending before 61808. The confirm message follows at
 * 61809.
 */
private fun init_alarm_delete_confirm_keep(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:alarm_delete_confirm_keep", "alarm_delete_confirm_keep",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 61767, 41),
    )
)

public val Res.string.alarm_delete_confirm_message: StringResource
  get() = CommonMainString0.alarm_delete_confirm_message

/**
 * The confirm message is 80 bytes from 61809, ending before 61889. The exact-alarm body opens at
 * 61890.
 */
private fun init_alarm_delete_confirm_message(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:alarm_delete_confirm_message", "alarm_delete_confirm_message",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 61809, 80),
    )
)

public val Res.string.alarm_exact_perm_body: StringResource
  get() = CommonMainString0.alarm_exact_perm_body

/**
 * The exact-alarm body reads 117 bytes from 61890, ending before 62007. Its cta is at 62008.
 */
private fun init_alarm_exact_perm_body(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:alarm_exact_perm_body", "alarm_exact_perm_body",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 61890, 117),
    )
)

public val Res.string.alarm_exact_perm_cta: StringResource
  get() = CommonMainString0.alarm_exact_perm_cta

/**
 * 62008 plus 36 ends before 62044. The exact-alarm skip label starts at 62045.
 */
private fun init_alarm_exact_perm_cta(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:alarm_exact_perm_cta", "alarm_exact_perm_cta",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 62008, 36),
    )
)

public val Res.string.alarm_exact_perm_skip: StringResource
  get() = CommonMainString0.alarm_exact_perm_skip

/**
 * The skip label's 37 bytes from 62045 end before 62082, and the exact-alarm title starts at
 * 62083.
 */
private fun init_alarm_exact_perm_skip(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:alarm_exact_perm_skip", "alarm_exact_perm_skip",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 62045, 37),
    )
)

public val Res.string.alarm_exact_perm_title: StringResource
  get() = CommonMainString0.alarm_exact_perm_title

/**
 * 54 bytes from 62083 end before 62137. The fullscreen body starts at 62138.
 */
private fun init_alarm_exact_perm_title(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:alarm_exact_perm_title", "alarm_exact_perm_title",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 62083, 54),
    )
)

public val Res.string.alarm_fullscreen_perm_body: StringResource
  get() = CommonMainString0.alarm_fullscreen_perm_body

/**
 * The fullscreen body is the longest of the alarm texts: 130 bytes from 62138, ending before
 * 62268. The cta follows at 62269.
 */
private fun init_alarm_fullscreen_perm_body(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:alarm_fullscreen_perm_body", "alarm_fullscreen_perm_body",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 62138, 130),
    )
)

public val Res.string.alarm_fullscreen_perm_cta: StringResource
  get() = CommonMainString0.alarm_fullscreen_perm_cta

/**
 * 41 bytes from 62269 end before 62310. The fullscreen skip label is at 62311.
 */
private fun init_alarm_fullscreen_perm_cta(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:alarm_fullscreen_perm_cta", "alarm_fullscreen_perm_cta",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 62269, 41),
    )
)

public val Res.string.alarm_fullscreen_perm_skip: StringResource
  get() = CommonMainString0.alarm_fullscreen_perm_skip

/**
 * The fullscreen skip label takes 42 bytes from 62311, up to 62353. The title begins at 62354.
 */
private fun init_alarm_fullscreen_perm_skip(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:alarm_fullscreen_perm_skip", "alarm_fullscreen_perm_skip",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 62311, 42),
    )
)

public val Res.string.alarm_fullscreen_perm_title: StringResource
  get() = CommonMainString0.alarm_fullscreen_perm_title

/**
 * The fullscreen title's 59 bytes from 62354 end before 62413. The illustration texts start at
 * 62414.
 */
private fun init_alarm_fullscreen_perm_title(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:alarm_fullscreen_perm_title", "alarm_fullscreen_perm_title",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 62354, 59),
    )
)

public val Res.string.alarm_perm_illustration_autostart: StringResource
  get() = CommonMainString0.alarm_perm_illustration_autostart

/**
 * The first illustration text: 53 bytes from 62414, ending before 62467. The battery illustration
 * starts at 62468.
 */
private fun init_alarm_perm_illustration_autostart(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:alarm_perm_illustration_autostart", "alarm_perm_illustration_autostart",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 62414, 53),
    )
)

public val Res.string.alarm_perm_illustration_battery: StringResource
  get() = CommonMainString0.alarm_perm_illustration_battery

/**
 * 62468 plus 51 ends before 62519. The exact illustration follows at 62520.
 */
private fun init_alarm_perm_illustration_battery(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:alarm_perm_illustration_battery", "alarm_perm_illustration_battery",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 62468, 51),
    )
)

public val Res.string.alarm_perm_illustration_exact: StringResource
  get() = CommonMainString0.alarm_perm_illustration_exact

/**
 * 61 bytes from 62520 end before 62581. The fullscreen illustration starts at 62582.
 */
private fun init_alarm_perm_illustration_exact(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:alarm_perm_illustration_exact", "alarm_perm_illustration_exact",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 62520, 61),
    )
)

public val Res.string.alarm_perm_illustration_fullscreen: StringResource
  get() = CommonMainString0.alarm_perm_illustration_fullscreen

/**
 * The fullscreen illustration spans 78 bytes from 62582, ending before 62660. allow_location
 * starts at 62661.
 */
private fun init_alarm_perm_illustration_fullscreen(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:alarm_perm_illustration_fullscreen", "alarm_perm_illustration_fullscreen",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 62582, 78),
    )
)

public val Res.string.allow_location: StringResource
  get() = CommonMainString0.allow_location

/**
 * allow_location's 42 bytes from 62661 end before 62703. Its granted variant begins at 62704.
 */
private fun init_allow_location(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:allow_location", "allow_location",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 62661, 42),
    )
)

public val Res.string.allow_location_granted: StringResource
  get() = CommonMainString0.allow_location_granted

/**
 * The granted variant takes 54 bytes from 62704, up to 62758. The deeplink error begins at 62759.
 */
private fun init_allow_location_granted(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:allow_location_granted", "allow_location_granted",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 62704, 54),
    )
)

public val Res.string.app_deeplink_error: StringResource
  get() = CommonMainString0.app_deeplink_error

/**
 * The deeplink error reads 66 bytes from 62759, ending before 62825. The loader subtitle is at
 * 62826.
 */
private fun init_app_deeplink_error(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:app_deeplink_error", "app_deeplink_error",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 62759, 66),
    )
)

public val Res.string.app_deeplink_resolving_overlay_deeplink_loader_subtitle: StringResource
  get() = CommonMainString0.app_deeplink_resolving_overlay_deeplink_loader_subtitle

/**
 * The loader subtitle's 91 bytes from 62826 end before 62917. The loader title opens at 62918.
 */
private fun init_app_deeplink_resolving_overlay_deeplink_loader_subtitle(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:app_deeplink_resolving_overlay_deeplink_loader_subtitle", "app_deeplink_resolving_overlay_deeplink_loader_subtitle",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 62826, 91),
    )
)

public val Res.string.app_deeplink_resolving_overlay_deeplink_loader_title: StringResource
  get() = CommonMainString0.app_deeplink_resolving_overlay_deeplink_loader_title

/**
 * 84 bytes from 62918 end before 63002. app_logo_description follows at 63003.
 */
private fun init_app_deeplink_resolving_overlay_deeplink_loader_title(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:app_deeplink_resolving_overlay_deeplink_loader_title", "app_deeplink_resolving_overlay_deeplink_loader_title",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 62918, 84),
    )
)

public val Res.string.app_logo_description: StringResource
  get() = CommonMainString0.app_logo_description

/**
 * 40 bytes from 63003 end before 63043. app_name starts at 63044.
 */
private fun init_app_logo_description(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:app_logo_description", "app_logo_description",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 63003, 40),
    )
)

public val Res.string.app_name: StringResource
  get() = CommonMainString0.app_name

/**
 * app_name is short: 28 bytes from 63044, ending before 63072. auspicious_timings starts at 63073.
 */
private fun init_app_name(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:app_name", "app_name",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 63044, 28),
    )
)

public val Res.string.auspicious_timings: StringResource
  get() = CommonMainString0.auspicious_timings

/**
 * 50 bytes from 63073 end before 63123. The next entry starts at 63124.
 */
private fun init_auspicious_timings(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:auspicious_timings", "auspicious_timings",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 63073, 50),
    )
)

public val Res.string.authentication_app_name_aaaalo: StringResource
  get() = CommonMainString0.authentication_app_name_aaaalo

/**
 * This entry's 50 bytes from 63124 end before 63174. back begins at 63175.
 */
private fun init_authentication_app_name_aaaalo(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:authentication_app_name_aaaalo", "authentication_app_name_aaaalo",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 63124, 50),
    )
)

/**
 * LiveHeaderStrings reads this through secondaryDescriptor, so this getter also feeds the live
 * header's back icon description.
 */
public val Res.string.back: StringResource
  get() = CommonMainString0.back

/**
 * One of the smallest slices: 20 bytes from 63175, ending before 63195. bhakti_header_title starts
 * at 63196.
 */
private fun init_back(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:back", "back",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 63175, 20),
    )
)

public val Res.string.bhakti_header_title: StringResource
  get() = CommonMainString0.bhakti_header_title

/**
 * 35 bytes from 63196 end before 63231. clear starts at 63232.
 */
private fun init_bhakti_header_title(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:bhakti_header_title", "bhakti_header_title",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 63196, 35),
    )
)

public val Res.string.clear: StringResource
  get() = CommonMainString0.clear

/**
 * clear takes 21 bytes from 63232, ending before 63253. close starts at 63254.
 */
private fun init_clear(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:clear", "clear",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 63232, 21),
    )
)

public val Res.string.close: StringResource
  get() = CommonMainString0.close

/**
 * close also takes 21 bytes, from 63254 to just before 63275. close_story begins at 63276.
 */
private fun init_close(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:close", "close",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 63254, 21),
    )
)

public val Res.string.close_story: StringResource
  get() = CommonMainString0.close_story

/**
 * close_story's 35 bytes from 63276 end before 63311. The email button text starts at 63312.
 */
private fun init_close_story(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:close_story", "close_story",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 63276, 35),
    )
)

public val Res.string.continue_with_email: StringResource
  get() = CommonMainString0.continue_with_email

/**
 * The email option's 55 bytes from 63312 end before 63367. The facebook option starts at 63368.
 */
private fun init_continue_with_email(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:continue_with_email", "continue_with_email",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 63312, 55),
    )
)

public val Res.string.continue_with_facebook: StringResource
  get() = CommonMainString0.continue_with_facebook

/**
 * 62 bytes from 63368 end before 63430. The google option opens at 63431.
 */
private fun init_continue_with_facebook(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:continue_with_facebook", "continue_with_facebook",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 63368, 62),
    )
)

public val Res.string.continue_with_google: StringResource
  get() = CommonMainString0.continue_with_google

/**
 * 56 bytes from 63431 end before 63487. defaultUserName starts at 63488.
 */
private fun init_continue_with_google(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:continue_with_google", "continue_with_google",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 63431, 56),
    )
)

public val Res.string.defaultUserName: StringResource
  get() = CommonMainString0.defaultUserName

/**
 * defaultUserName spans 35 bytes from 63488, ending before 63523. deityImage begins at 63524.
 */
private fun init_defaultUserName(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:defaultUserName", "defaultUserName",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 63488, 35),
    )
)

/**
 * LocalizedStrings.imageDescription passes this resource to stringResource, so this getter feeds
 * the Lanvomex deity image text.
 */
public val Res.string.deityImage: StringResource
  get() = CommonMainString0.deityImage

/**
 * 34 bytes from 63524 end before 63558. The delete-account texts start at 63559.
 */
private fun init_deityImage(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:deityImage", "deityImage",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 63524, 34),
    )
)

public val Res.string.delete_account_agree: StringResource
  get() = CommonMainString0.delete_account_agree

/**
 * The agree text's 84 bytes from 63559 end before 63643. The confirm text starts at 63644.
 */
private fun init_delete_account_agree(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:delete_account_agree", "delete_account_agree",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 63559, 84),
    )
)

public val Res.string.delete_account_confirm: StringResource
  get() = CommonMainString0.delete_account_confirm

/**
 * 50 bytes from 63644 end before 63694. The first info paragraph opens at 63695.
 */
private fun init_delete_account_confirm(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:delete_account_confirm", "delete_account_confirm",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 63644, 50),
    )
)

public val Res.string.delete_account_info_first: StringResource
  get() = CommonMainString0.delete_account_info_first

/**
 * The first info paragraph reads 89 bytes from 63695, up to 63784. The second starts at 63785.
 */
private fun init_delete_account_info_first(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:delete_account_info_first", "delete_account_info_first",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 63695, 89),
    )
)

public val Res.string.delete_account_info_second: StringResource
  get() = CommonMainString0.delete_account_info_second

/**
 * The second paragraph's 66 bytes from 63785 end before 63851. The delete-account title starts at
 * 63852.
 */
private fun init_delete_account_info_second(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:delete_account_info_second", "delete_account_info_second",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 63785, 66),
    )
)

public val Res.string.delete_account_title: StringResource
  get() = CommonMainString0.delete_account_title

/**
 * 48 bytes from 63852 end before 63900. download_pdf follows at 63901.
 */
private fun init_delete_account_title(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:delete_account_title", "delete_account_title",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 63852, 48),
    )
)

public val Res.string.download_pdf: StringResource
  get() = CommonMainString0.download_pdf

/**
 * download_pdf's 36 bytes from 63901 end before 63937. The email validation message starts at
 * 63938.
 */
private fun init_download_pdf(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:download_pdf", "download_pdf",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 63901, 36),
    )
)

public val Res.string.email_login_invalid_email: StringResource
  get() = CommonMainString0.email_login_invalid_email

/**
 * The invalid-email message takes 69 bytes from 63938, up to 64007. The email label starts at
 * 64008.
 */
private fun init_email_login_invalid_email(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:email_login_invalid_email", "email_login_invalid_email",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 63938, 69),
    )
)

public val Res.string.email_login_label: StringResource
  get() = CommonMainString0.email_login_label

/**
 * 33 bytes from 64008 end before 64041. The placeholder starts at 64042.
 */
private fun init_email_login_label(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:email_login_label", "email_login_label",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 64008, 33),
    )
)

public val Res.string.email_login_placeholder: StringResource
  get() = CommonMainString0.email_login_placeholder

/**
 * The placeholder's 55 bytes from 64042 end before 64097. The send-OTP label begins at 64098.
 */
private fun init_email_login_placeholder(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:email_login_placeholder", "email_login_placeholder",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 64042, 55),
    )
)

public val Res.string.email_login_send_otp: StringResource
  get() = CommonMainString0.email_login_send_otp

/**
 * 40 bytes from 64098 end before 64138. enter_location_manually starts at 64139.
 */
private fun init_email_login_send_otp(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:email_login_send_otp", "email_login_send_otp",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 64098, 40),
    )
)

public val Res.string.enter_location_manually: StringResource
  get() = CommonMainString0.enter_location_manually

/**
 * 63 bytes from 64139 end before 64202. error_message opens at 64203.
 */
private fun init_enter_location_manually(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:enter_location_manually", "enter_location_manually",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 64139, 63),
    )
)

public val Res.string.error_message: StringResource
  get() = CommonMainString0.error_message

/**
 * error_message spans 73 bytes from 64203, ending before 64276. error_title starts at 64277.
 */
private fun init_error_message(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:error_message", "error_message",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 64203, 73),
    )
)

public val Res.string.error_title: StringResource
  get() = CommonMainString0.error_title

/**
 * error_title's 47 bytes from 64277 end before 64324. festivalsAndVratam starts at 64325.
 */
private fun init_error_title(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:error_title", "error_title",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 64277, 47),
    )
)

/**
 * LocalizedStrings.festivalAndVratam reads this getter for the Lanvomex card heading.
 */
public val Res.string.festivalsAndVratam: StringResource
  get() = CommonMainString0.festivalsAndVratam

/**
 * 50 bytes from 64325 end before 64375. field_invalid starts at 64376.
 */
private fun init_festivalsAndVratam(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:festivalsAndVratam", "festivalsAndVratam",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 64325, 50),
    )
)

public val Res.string.field_invalid: StringResource
  get() = CommonMainString0.field_invalid

/**
 * field_invalid's 41 bytes from 64376 end before 64417. field_required begins at 64418.
 */
private fun init_field_invalid(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:field_invalid", "field_invalid",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 64376, 41),
    )
)

public val Res.string.field_required: StringResource
  get() = CommonMainString0.field_required

/**
 * 54 bytes from 64418 end before 64472. followOnInstagram follows at 64473.
 */
private fun init_field_required(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:field_required", "field_required",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 64418, 54),
    )
)

public val Res.string.followOnInstagram: StringResource
  get() = CommonMainString0.followOnInstagram

/**
 * 53 bytes from 64473 end before 64526. house_number_invalid starts at 64527.
 */
private fun init_followOnInstagram(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:followOnInstagram", "followOnInstagram",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 64473, 53),
    )
)

public val Res.string.house_number_invalid: StringResource
  get() = CommonMainString0.house_number_invalid

/**
 * The house-number message takes 72 bytes from 64527, up to 64599. joinWhatsapp opens at 64600.
 */
private fun init_house_number_invalid(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:house_number_invalid", "house_number_invalid",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 64527, 72),
    )
)

public val Res.string.joinWhatsapp: StringResource
  get() = CommonMainString0.joinWhatsapp

/**
 * 44 bytes from 64600 end before 64644. keep_account starts at 64645.
 */
private fun init_joinWhatsapp(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:joinWhatsapp", "joinWhatsapp",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 64600, 44),
    )
)

public val Res.string.keep_account: StringResource
  get() = CommonMainString0.keep_account

/**
 * keep_account's 36 bytes from 64645 end before 64681. languageToggle begins at 64682.
 */
private fun init_keep_account(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:keep_account", "keep_account",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 64645, 36),
    )
)

public val Res.string.languageToggle: StringResource
  get() = CommonMainString0.languageToggle

/**
 * 34 bytes from 64682 end before 64716. The city-search texts start at 64717.
 */
private fun init_languageToggle(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:languageToggle", "languageToggle",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 64682, 34),
    )
)

public val Res.string.lanvomex_city_search_error: StringResource
  get() = CommonMainString0.lanvomex_city_search_error

/**
 * The city-search error is 62 bytes from 64717, ending before 64779. The hint starts at 64780.
 */
private fun init_lanvomex_city_search_error(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:lanvomex_city_search_error", "lanvomex_city_search_error",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 64717, 62),
    )
)

public val Res.string.lanvomex_city_search_hint: StringResource
  get() = CommonMainString0.lanvomex_city_search_hint

/**
 * The hint's 49 bytes from 64780 end before 64829. The no-results text is at 64830.
 */
private fun init_lanvomex_city_search_hint(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:lanvomex_city_search_hint", "lanvomex_city_search_hint",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 64780, 49),
    )
)

public val Res.string.lanvomex_city_search_no_results: StringResource
  get() = CommonMainString0.lanvomex_city_search_no_results

/**
 * 59 bytes from 64830 end before 64889. The popular-cities heading starts at 64890.
 */
private fun init_lanvomex_city_search_no_results(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:lanvomex_city_search_no_results", "lanvomex_city_search_no_results",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 64830, 59),
    )
)

public val Res.string.lanvomex_city_search_popular: StringResource
  get() = CommonMainString0.lanvomex_city_search_popular

/**
 * 56 bytes from 64890 end before 64946. The retry label opens at 64947.
 */
private fun init_lanvomex_city_search_popular(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:lanvomex_city_search_popular", "lanvomex_city_search_popular",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 64890, 56),
    )
)

public val Res.string.lanvomex_city_search_retry: StringResource
  get() = CommonMainString0.lanvomex_city_search_retry

/**
 * The retry label's 42 bytes from 64947 end before 64989. The home share message starts at 64990.
 */
private fun init_lanvomex_city_search_retry(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:lanvomex_city_search_retry", "lanvomex_city_search_retry",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 64947, 42),
    )
)

public val Res.string.lanvomex_home_share_message: StringResource
  get() = CommonMainString0.lanvomex_home_share_message

/**
 * The largest slice in this file: 147 bytes from 64990, ending before 65137. The image share
 * message follows at 65138.
 */
private fun init_lanvomex_home_share_message(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:lanvomex_home_share_message", "lanvomex_home_share_message",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 64990, 147),
    )
)

public val Res.string.lanvomex_image_share_message: StringResource
  get() = CommonMainString0.lanvomex_image_share_message

/**
 * 132 bytes from 65138 end before 65270. The location tooltip starts at 65271.
 */
private fun init_lanvomex_image_share_message(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:lanvomex_image_share_message", "lanvomex_image_share_message",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 65138, 132),
    )
)

public val Res.string.lanvomex_location_tooltip: StringResource
  get() = CommonMainString0.lanvomex_location_tooltip

/**
 * The tooltip reads 69 bytes from 65271, up to 65340. next_month begins at 65341.
 */
private fun init_lanvomex_location_tooltip(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:lanvomex_location_tooltip", "lanvomex_location_tooltip",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 65271, 69),
    )
)

public val Res.string.lanvomex_next_month: StringResource
  get() = CommonMainString0.lanvomex_next_month

/**
 * 43 bytes from 65341 end before 65384. previous_month starts at 65385.
 */
private fun init_lanvomex_next_month(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:lanvomex_next_month", "lanvomex_next_month",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 65341, 43),
    )
)

public val Res.string.lanvomex_previous_month: StringResource
  get() = CommonMainString0.lanvomex_previous_month

/**
 * previous_month's 51 bytes from 65385 end before 65436. The short weekday labels begin at 65437.
 */
private fun init_lanvomex_previous_month(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:lanvomex_previous_month", "lanvomex_previous_month",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 65385, 51),
    )
)

/**
 * The lanvomex_weekday_* keys are separate entries from the weekday_* names in LocalizedStrings;
 * they sit at 65437 to 65667, not at 73356 onward.
 */
public val Res.string.lanvomex_weekday_fri: StringResource
  get() = CommonMainString0.lanvomex_weekday_fri

/**
 * The seven short weekday slices are each 32 bytes and are stored alphabetically by key, not by
 * day. Fri runs from 65437 to just before 65469, and mon starts at 65470.
 */
private fun init_lanvomex_weekday_fri(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:lanvomex_weekday_fri", "lanvomex_weekday_fri",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 65437, 32),
    )
)

public val Res.string.lanvomex_weekday_mon: StringResource
  get() = CommonMainString0.lanvomex_weekday_mon

/**
 * mon spans 65470 plus 32, ending before 65502. sat starts at 65503.
 */
private fun init_lanvomex_weekday_mon(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:lanvomex_weekday_mon", "lanvomex_weekday_mon",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 65470, 32),
    )
)

public val Res.string.lanvomex_weekday_sat: StringResource
  get() = CommonMainString0.lanvomex_weekday_sat

/**
 * sat's 32 bytes from 65503 end before 65535. sun starts at 65536.
 */
private fun init_lanvomex_weekday_sat(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:lanvomex_weekday_sat", "lanvomex_weekday_sat",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 65503, 32),
    )
)

public val Res.string.lanvomex_weekday_sun: StringResource
  get() = CommonMainString0.lanvomex_weekday_sun

/**
 * sun reads 32 bytes from 65536, ending before 65568. thu starts at 65569.
 */
private fun init_lanvomex_weekday_sun(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:lanvomex_weekday_sun", "lanvomex_weekday_sun",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 65536, 32),
    )
)

public val Res.string.lanvomex_weekday_thu: StringResource
  get() = CommonMainString0.lanvomex_weekday_thu

/**
 * thu's 32 bytes from 65569 end before 65601. tue opens at 65602.
 */
private fun init_lanvomex_weekday_thu(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:lanvomex_weekday_thu", "lanvomex_weekday_thu",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 65569, 32),
    )
)

public val Res.string.lanvomex_weekday_tue: StringResource
  get() = CommonMainString0.lanvomex_weekday_tue

/**
 * tue spans 65602 to just before 65634. wed starts at 65635.
 */
private fun init_lanvomex_weekday_tue(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:lanvomex_weekday_tue", "lanvomex_weekday_tue",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 65602, 32),
    )
)

public val Res.string.lanvomex_weekday_wed: StringResource
  get() = CommonMainString0.lanvomex_weekday_wed

/**
 * wed, the last short weekday, ends before 65667. The late-member dialog texts begin at 65668.
 */
private fun init_lanvomex_weekday_wed(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:lanvomex_weekday_wed", "lanvomex_weekday_wed",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 65635, 32),
    )
)

public val Res.string.late_member_dialog_confirm: StringResource
  get() = CommonMainString0.late_member_dialog_confirm

/**
 * The dialog's confirm button takes 38 bytes from 65668, up to 65706. dismiss starts at 65707.
 */
private fun init_late_member_dialog_confirm(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:late_member_dialog_confirm", "late_member_dialog_confirm",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 65668, 38),
    )
)

public val Res.string.late_member_dialog_dismiss: StringResource
  get() = CommonMainString0.late_member_dialog_dismiss

/**
 * 42 bytes from 65707 end before 65749. The dialog message starts at 65750.
 */
private fun init_late_member_dialog_dismiss(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:late_member_dialog_dismiss", "late_member_dialog_dismiss",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 65707, 42),
    )
)

public val Res.string.late_member_dialog_message: StringResource
  get() = CommonMainString0.late_member_dialog_message

/**
 * The message reads 110 bytes from 65750, ending before 65860. The note starts at 65861.
 */
private fun init_late_member_dialog_message(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:late_member_dialog_message", "late_member_dialog_message",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 65750, 110),
    )
)

public val Res.string.late_member_dialog_note: StringResource
  get() = CommonMainString0.late_member_dialog_note

/**
 * The note's 83 bytes from 65861 end before 65944. The title opens at 65945.
 */
private fun init_late_member_dialog_note(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:late_member_dialog_note", "late_member_dialog_note",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 65861, 83),
    )
)

public val Res.string.late_member_dialog_title: StringResource
  get() = CommonMainString0.late_member_dialog_title

/**
 * 64 bytes from 65945 end before 66009. launcher_image_description starts at 66010.
 */
private fun init_late_member_dialog_title(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:late_member_dialog_title", "late_member_dialog_title",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 65945, 64),
    )
)

public val Res.string.launcher_image_description: StringResource
  get() = CommonMainString0.launcher_image_description

/**
 * 46 bytes from 66010 end before 66056. like starts at 66057.
 */
private fun init_launcher_image_description(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:launcher_image_description", "launcher_image_description",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 66010, 46),
    )
)

public val Res.string.like: StringResource
  get() = CommonMainString0.like

/**
 * like is 20 bytes from 66057, ending before 66077. listen_in_mandir begins at 66078.
 */
private fun init_like(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:like", "like",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 66057, 20),
    )
)

public val Res.string.listen_in_mandir: StringResource
  get() = CommonMainString0.listen_in_mandir

/**
 * 48 bytes from 66078 end before 66126. live_stream_interrupted starts at 66127.
 */
private fun init_listen_in_mandir(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:listen_in_mandir", "listen_in_mandir",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 66078, 48),
    )
)

public val Res.string.live_stream_interrupted: StringResource
  get() = CommonMainString0.live_stream_interrupted

/**
 * 75 bytes from 66127 end before 66202. login_choice_subtitle opens at 66203.
 */
private fun init_live_stream_interrupted(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:live_stream_interrupted", "live_stream_interrupted",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 66127, 75),
    )
)

public val Res.string.login_choice_subtitle: StringResource
  get() = CommonMainString0.login_choice_subtitle

/**
 * The login-choice subtitle spans 69 bytes from 66203, up to 66272. Its title starts at 66273.
 */
private fun init_login_choice_subtitle(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:login_choice_subtitle", "login_choice_subtitle",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 66203, 69),
    )
)

public val Res.string.login_choice_title: StringResource
  get() = CommonMainString0.login_choice_title

/**
 * The login-choice title's 34 bytes from 66273 end before 66307. The next slice, at 66308, is
 * logout_cancel rather than the two login entries between them in key order.
 */
private fun init_login_choice_title(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:login_choice_title", "login_choice_title",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 66273, 34),
    )
)

/**
 * This entry and login_mobile_number_label lie near the end of the file, after starts_in, instead
 * of among the other login keys.
 */
public val Res.string.login_get_otp_button: StringResource
  get() = CommonMainString0.login_get_otp_button

/**
 * 40 bytes from 73681 end before 73721. menu_stat_coins in MonthColors starts at 73722.
 */
private fun init_login_get_otp_button(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:login_get_otp_button", "login_get_otp_button",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 73681, 40),
    )
)

/**
 * Stored right after starts_in, whose 29 bytes from 73597 end before 73626.
 */
public val Res.string.login_mobile_number_label: StringResource
  get() = CommonMainString0.login_mobile_number_label

/**
 * 53 bytes from 73627 end before 73680. login_get_otp_button starts at 73681, so the mobile label
 * comes first in the file.
 */
private fun init_login_mobile_number_label(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:login_mobile_number_label", "login_mobile_number_label",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 73627, 53),
    )
)

public val Res.string.logout_cancel: StringResource
  get() = CommonMainString0.logout_cancel

/**
 * logout_cancel's 29 bytes from 66308 end before 66337. logout_confirm starts at 66338.
 */
private fun init_logout_cancel(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:logout_cancel", "logout_cancel",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 66308, 29),
    )
)

public val Res.string.logout_confirm: StringResource
  get() = CommonMainString0.logout_confirm

/**
 * 34 bytes from 66338 end before 66372. The confirm subtitle opens at 66373.
 */
private fun init_logout_confirm(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:logout_confirm", "logout_confirm",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 66338, 34),
    )
)

public val Res.string.logout_confirm_subtitle: StringResource
  get() = CommonMainString0.logout_confirm_subtitle

/**
 * The subtitle reads 75 bytes from 66373, ending before 66448. The confirm title starts at 66449.
 */
private fun init_logout_confirm_subtitle(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:logout_confirm_subtitle", "logout_confirm_subtitle",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 66373, 75),
    )
)

public val Res.string.logout_confirm_title: StringResource
  get() = CommonMainString0.logout_confirm_title

/**
 * 40 bytes from 66449 end before 66489. lorsanix starts at 66490.
 */
private fun init_logout_confirm_title(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:logout_confirm_title", "logout_confirm_title",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 66449, 40),
    )
)

public val Res.string.lorsanix: StringResource
  get() = CommonMainString0.lorsanix

/**
 * lorsanix takes 28 bytes from 66490, up to 66518. lorviRelTitle starts at 66519.
 */
private fun init_lorsanix(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:lorsanix", "lorsanix",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 66490, 28),
    )
)

public val Res.string.lorviRelTitle: StringResource
  get() = CommonMainString0.lorviRelTitle

/**
 * 37 bytes from 66519 end before 66556. lyrics begins at 66557.
 */
private fun init_lorviRelTitle(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:lorviRelTitle", "lorviRelTitle",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 66519, 37),
    )
)

/**
 * This commonMain lyrics entry is distinct from music_menu_lyrics, which MonthColors reads from
 * the music strings file.
 */
public val Res.string.lyrics: StringResource
  get() = CommonMainString0.lyrics

/**
 * 22 bytes from 66557 end before 66579. lyrics_unavailable starts at 66580.
 */
private fun init_lyrics(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:lyrics", "lyrics",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 66557, 22),
    )
)

/**
 * MonthColors.lyricsUnavailable reads music_lyrics_coming_soon from the music file, not this
 * entry.
 */
public val Res.string.lyrics_unavailable: StringResource
  get() = CommonMainString0.lyrics_unavailable

/**
 * 58 bytes from 66580 end before 66638. The mandir loading texts start at 66639.
 */
private fun init_lyrics_unavailable(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:lyrics_unavailable", "lyrics_unavailable",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 66580, 58),
    )
)

public val Res.string.mandir_loading_establishing: StringResource
  get() = CommonMainString0.mandir_loading_establishing

/**
 * The establishing line reads 67 bytes from 66639, up to 66706. please_wait starts at 66707.
 */
private fun init_mandir_loading_establishing(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:mandir_loading_establishing", "mandir_loading_establishing",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 66639, 67),
    )
)

public val Res.string.mandir_loading_please_wait: StringResource
  get() = CommonMainString0.mandir_loading_please_wait

/**
 * 50 bytes from 66707 end before 66757. The setup text opens at 66758.
 */
private fun init_mandir_loading_please_wait(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:mandir_loading_please_wait", "mandir_loading_please_wait",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 66707, 50),
    )
)

public val Res.string.mandir_loading_setup_text: StringResource
  get() = CommonMainString0.mandir_loading_setup_text

/**
 * The setup text's 69 bytes from 66758 end before 66827. The streak empty subtitle starts at
 * 66828.
 */
private fun init_mandir_loading_setup_text(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:mandir_loading_setup_text", "mandir_loading_setup_text",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 66758, 69),
    )
)

public val Res.string.mandir_streak_empty_subtitle: StringResource
  get() = CommonMainString0.mandir_streak_empty_subtitle

/**
 * The empty-streak subtitle is exactly 100 bytes from 66828, ending before 66928. Its title starts
 * at 66929.
 */
private fun init_mandir_streak_empty_subtitle(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:mandir_streak_empty_subtitle", "mandir_streak_empty_subtitle",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 66828, 100),
    )
)

public val Res.string.mandir_streak_empty_title: StringResource
  get() = CommonMainString0.mandir_streak_empty_title

/**
 * 57 bytes from 66929 end before 66986. The streak share text starts at 66987.
 */
private fun init_mandir_streak_empty_title(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:mandir_streak_empty_title", "mandir_streak_empty_title",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 66929, 57),
    )
)

public val Res.string.mandir_streak_share_text: StringResource
  get() = CommonMainString0.mandir_streak_share_text

/**
 * The streak share text's 88 bytes from 66987 end before 67075. The task pill subtitle opens at
 * 67076.
 */
private fun init_mandir_streak_share_text(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:mandir_streak_share_text", "mandir_streak_share_text",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 66987, 88),
    )
)

public val Res.string.mandir_task_pill_subtitle: StringResource
  get() = CommonMainString0.mandir_task_pill_subtitle

/**
 * 65 bytes from 67076 end before 67141. The tasks-completed share text starts at 67142.
 */
private fun init_mandir_task_pill_subtitle(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:mandir_task_pill_subtitle", "mandir_task_pill_subtitle",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 67076, 65),
    )
)

public val Res.string.mandir_tasks_completed_share_text: StringResource
  get() = CommonMainString0.mandir_tasks_completed_share_text

/**
 * 117 bytes from 67142 end before 67259. The days-active label starts at 67260.
 */
private fun init_mandir_tasks_completed_share_text(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:mandir_tasks_completed_share_text", "mandir_tasks_completed_share_text",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 67142, 117),
    )
)

public val Res.string.mandir_tool_cta_days_active: StringResource
  get() = CommonMainString0.mandir_tool_cta_days_active

/**
 * 51 bytes from 67260 end before 67311. The locked label starts at 67312.
 */
private fun init_mandir_tool_cta_days_active(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:mandir_tool_cta_days_active", "mandir_tool_cta_days_active",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 67260, 51),
    )
)

public val Res.string.mandir_tool_cta_locked: StringResource
  get() = CommonMainString0.mandir_tool_cta_locked

/**
 * The locked label takes 38 bytes from 67312, up to 67350. The unlock label starts at 67351.
 */
private fun init_mandir_tool_cta_locked(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:mandir_tool_cta_locked", "mandir_tool_cta_locked",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 67312, 38),
    )
)

public val Res.string.mandir_tool_cta_unlock: StringResource
  get() = CommonMainString0.mandir_tool_cta_unlock

/**
 * The unlock label is also 38 bytes, from 67351 to just before 67389. masaSuffix starts at 67390.
 */
private fun init_mandir_tool_cta_unlock(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:mandir_tool_cta_unlock", "mandir_tool_cta_unlock",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 67351, 38),
    )
)

/**
 * LocalizedStrings.dateSuffix reads this getter, so a change here shows on the Lanvomex date line.
 */
public val Res.string.masaSuffix: StringResource
  get() = CommonMainString0.masaSuffix

/**
 * 26 bytes from 67390 end before 67416. menuOptions starts at 67417.
 */
private fun init_masaSuffix(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:masaSuffix", "masaSuffix",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 67390, 26),
    )
)

/**
 * LiveHeaderStrings exposes this as slotE10 for the live header's menu icon description.
 */
public val Res.string.menuOptions: StringResource
  get() = CommonMainString0.menuOptions

/**
 * 35 bytes from 67417 end before 67452. The guest login prompt starts at 67453.
 */
private fun init_menuOptions(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:menuOptions", "menuOptions",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 67417, 35),
    )
)

public val Res.string.menu_guest_login_prompt: StringResource
  get() = CommonMainString0.menu_guest_login_prompt

/**
 * The guest prompt reads 71 bytes from 67453, ending before 67524. The reward line starts at
 * 67525.
 */
private fun init_menu_guest_login_prompt(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:menu_guest_login_prompt", "menu_guest_login_prompt",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 67453, 71),
    )
)

public val Res.string.menu_guest_login_reward: StringResource
  get() = CommonMainString0.menu_guest_login_reward

/**
 * 63 bytes from 67525 end before 67588. The English toggle label starts at 67589.
 */
private fun init_menu_guest_login_reward(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:menu_guest_login_reward", "menu_guest_login_reward",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 67525, 63),
    )
)

public val Res.string.menu_language_toggle_english: StringResource
  get() = CommonMainString0.menu_language_toggle_english

/**
 * 48 bytes from 67589 end before 67637. The toggle subtitle opens at 67638.
 */
private fun init_menu_language_toggle_english(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:menu_language_toggle_english", "menu_language_toggle_english",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 67589, 48),
    )
)

public val Res.string.menu_language_toggle_subtitle: StringResource
  get() = CommonMainString0.menu_language_toggle_subtitle

/**
 * The toggle subtitle's 65 bytes from 67638 end before 67703. menu_login starts at 67704.
 */
private fun init_menu_language_toggle_subtitle(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:menu_language_toggle_subtitle", "menu_language_toggle_subtitle",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 67638, 65),
    )
)

public val Res.string.menu_login: StringResource
  get() = CommonMainString0.menu_login

/**
 * menu_login is 26 bytes from 67704, ending before 67730. menu_share_message starts at 67731.
 */
private fun init_menu_login(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:menu_login", "menu_login",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 67704, 26),
    )
)

public val Res.string.menu_share_message: StringResource
  get() = CommonMainString0.menu_share_message

/**
 * 114 bytes from 67731 end before 67845. music_home_title starts at 67846.
 */
private fun init_menu_share_message(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:menu_share_message", "menu_share_message",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 67731, 114),
    )
)

public val Res.string.music_home_title: StringResource
  get() = CommonMainString0.music_home_title

/**
 * 32 bytes from 67846 end before 67878. The modify-settings message starts at 67879.
 */
private fun init_music_home_title(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:music_home_title", "music_home_title",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 67846, 32),
    )
)

public val Res.string.music_player_allow_modify_settings: StringResource
  get() = CommonMainString0.music_player_allow_modify_settings

/**
 * The modify-settings message reads 118 bytes from 67879, up to 67997. mute starts at 67998.
 */
private fun init_music_player_allow_modify_settings(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:music_player_allow_modify_settings", "music_player_allow_modify_settings",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 67879, 118),
    )
)

public val Res.string.mute: StringResource
  get() = CommonMainString0.mute

/**
 * mute is 20 bytes from 67998, ending before 68018. name_field_hint starts at 68019.
 */
private fun init_mute(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:mute", "mute",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 67998, 20),
    )
)

public val Res.string.name_field_hint: StringResource
  get() = CommonMainString0.name_field_hint

/**
 * 43 bytes from 68019 end before 68062. name_invalid_characters starts at 68063.
 */
private fun init_name_field_hint(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:name_field_hint", "name_field_hint",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 68019, 43),
    )
)

public val Res.string.name_invalid_characters: StringResource
  get() = CommonMainString0.name_invalid_characters

/**
 * 67 bytes from 68063 end before 68130. name_too_short opens at 68131.
 */
private fun init_name_invalid_characters(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:name_invalid_characters", "name_invalid_characters",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 68063, 67),
    )
)

public val Res.string.name_too_short: StringResource
  get() = CommonMainString0.name_too_short

/**
 * name_too_short's 46 bytes from 68131 end before 68177. navigatorNext starts at 68178.
 */
private fun init_name_too_short(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:name_too_short", "name_too_short",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 68131, 46),
    )
)

public val Res.string.navigatorNext: StringResource
  get() = CommonMainString0.navigatorNext

/**
 * 29 bytes from 68178 end before 68207. navigatorPrevious starts at 68208.
 */
private fun init_navigatorNext(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:navigatorNext", "navigatorNext",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 68178, 29),
    )
)

public val Res.string.navigatorPrevious: StringResource
  get() = CommonMainString0.navigatorPrevious

/**
 * 37 bytes from 68208 end before 68245. no_god_selected starts at 68246.
 */
private fun init_navigatorPrevious(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:navigatorPrevious", "navigatorPrevious",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 68208, 37),
    )
)

public val Res.string.no_god_selected: StringResource
  get() = CommonMainString0.no_god_selected

/**
 * 51 bytes from 68246 end before 68297. The no-internet message starts at 68298.
 */
private fun init_no_god_selected(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:no_god_selected", "no_god_selected",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 68246, 51),
    )
)

public val Res.string.no_internet_message: StringResource
  get() = CommonMainString0.no_internet_message

/**
 * The no-internet message spans 99 bytes from 68298, ending before 68397. Its title starts at
 * 68398.
 */
private fun init_no_internet_message(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:no_internet_message", "no_internet_message",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 68298, 99),
    )
)

public val Res.string.no_internet_title: StringResource
  get() = CommonMainString0.no_internet_title

/**
 * 41 bytes from 68398 end before 68439. no_wallpapers_found starts at 68440.
 */
private fun init_no_internet_title(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:no_internet_title", "no_internet_title",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 68398, 41),
    )
)

public val Res.string.no_wallpapers_found: StringResource
  get() = CommonMainString0.no_wallpapers_found

/**
 * 55 bytes from 68440 end before 68495. nudge_cta starts at 68496.
 */
private fun init_no_wallpapers_found(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:no_wallpapers_found", "no_wallpapers_found",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 68440, 55),
    )
)

public val Res.string.nudge_cta: StringResource
  get() = CommonMainString0.nudge_cta

/**
 * nudge_cta's 29 bytes from 68496 end before 68525. open_in_browser starts at 68526.
 */
private fun init_nudge_cta(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:nudge_cta", "nudge_cta",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 68496, 29),
    )
)

public val Res.string.open_in_browser: StringResource
  get() = CommonMainString0.open_in_browser

/**
 * 43 bytes from 68526 end before 68569. open_with starts at 68570.
 */
private fun init_open_in_browser(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:open_in_browser", "open_in_browser",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 68526, 43),
    )
)

public val Res.string.open_with: StringResource
  get() = CommonMainString0.open_with

/**
 * open_with is 29 bytes from 68570, ending before 68599. The OTP texts begin at 68600.
 */
private fun init_open_with(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:open_with", "open_with",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 68570, 29),
    )
)

public val Res.string.otp_change_number: StringResource
  get() = CommonMainString0.otp_change_number

/**
 * The change-number link reads 45 bytes from 68600, up to 68645. otp_not_received starts at 68646.
 */
private fun init_otp_change_number(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:otp_change_number", "otp_change_number",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 68600, 45),
    )
)

public val Res.string.otp_not_received: StringResource
  get() = CommonMainString0.otp_not_received

/**
 * 56 bytes from 68646 end before 68702. otp_resend starts at 68703.
 */
private fun init_otp_not_received(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:otp_not_received", "otp_not_received",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 68646, 56),
    )
)

public val Res.string.otp_resend: StringResource
  get() = CommonMainString0.otp_resend

/**
 * otp_resend's 34 bytes from 68703 end before 68737. otp_sent_to starts at 68738.
 */
private fun init_otp_resend(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:otp_resend", "otp_resend",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 68703, 34),
    )
)

public val Res.string.otp_sent_to: StringResource
  get() = CommonMainString0.otp_sent_to

/**
 * 43 bytes from 68738 end before 68781. otp_verify starts at 68782.
 */
private fun init_otp_sent_to(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:otp_sent_to", "otp_sent_to",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 68738, 43),
    )
)

public val Res.string.otp_verify: StringResource
  get() = CommonMainString0.otp_verify

/**
 * otp_verify is 26 bytes from 68782, ending before 68808. own_god_cta starts at 68809.
 */
private fun init_otp_verify(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:otp_verify", "otp_verify",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 68782, 26),
    )
)

public val Res.string.own_god_cta: StringResource
  get() = CommonMainString0.own_god_cta

/**
 * 43 bytes from 68809 end before 68852. paksha starts at 68853.
 */
private fun init_own_god_cta(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:own_god_cta", "own_god_cta",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 68809, 43),
    )
)

/**
 * LocalizedStrings.paksha reads this getter for the Lanvomex card label.
 */
public val Res.string.paksha: StringResource
  get() = CommonMainString0.paksha

/**
 * 22 bytes from 68853 end before 68875. The panchang location subtitle starts at 68876.
 */
private fun init_paksha(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:paksha", "paksha",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 68853, 22),
    )
)

public val Res.string.panchang_location_subtitle: StringResource
  get() = CommonMainString0.panchang_location_subtitle

/**
 * The subtitle's 78 bytes from 68876 end before 68954. The panchang location title starts at
 * 68955.
 */
private fun init_panchang_location_subtitle(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:panchang_location_subtitle", "panchang_location_subtitle",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 68876, 78),
    )
)

public val Res.string.panchang_location_title: StringResource
  get() = CommonMainString0.panchang_location_title

/**
 * 51 bytes from 68955 end before 69006. pause starts at 69007.
 */
private fun init_panchang_location_title(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:panchang_location_title", "panchang_location_title",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 68955, 51),
    )
)

/**
 * This is a separate key from action_pause, which reads 28 bytes at 61087. Screens pick one or the
 * other by name.
 */
public val Res.string.pause: StringResource
  get() = CommonMainString0.pause

/**
 * pause's 21 bytes from 69007 end before 69028. pdf_not_available starts at 69029.
 */
private fun init_pause(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:pause", "pause",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 69007, 21),
    )
)

public val Res.string.pdf_not_available: StringResource
  get() = CommonMainString0.pdf_not_available

/**
 * 53 bytes from 69029 end before 69082. pdf_share_text starts at 69083.
 */
private fun init_pdf_not_available(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:pdf_not_available", "pdf_not_available",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 69029, 53),
    )
)

public val Res.string.pdf_share_text: StringResource
  get() = CommonMainString0.pdf_share_text

/**
 * pdf_share_text spans 118 bytes from 69083, ending before 69201. The PIN lookup failure starts at
 * 69202.
 */
private fun init_pdf_share_text(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:pdf_share_text", "pdf_share_text",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 69083, 118),
    )
)

public val Res.string.pin_code_lookup_failed: StringResource
  get() = CommonMainString0.pin_code_lookup_failed

/**
 * 70 bytes from 69202 end before 69272. The not-serviceable text starts at 69273.
 */
private fun init_pin_code_lookup_failed(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:pin_code_lookup_failed", "pin_code_lookup_failed",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 69202, 70),
    )
)

public val Res.string.pin_code_not_serviceable: StringResource
  get() = CommonMainString0.pin_code_not_serviceable

/**
 * 84 bytes from 69273 end before 69357. pitru_details_label starts at 69358.
 */
private fun init_pin_code_not_serviceable(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:pin_code_not_serviceable", "pin_code_not_serviceable",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 69273, 84),
    )
)

public val Res.string.pitru_details_label: StringResource
  get() = CommonMainString0.pitru_details_label

/**
 * 39 bytes from 69358 end before 69397. play starts at 69398.
 */
private fun init_pitru_details_label(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:pitru_details_label", "pitru_details_label",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 69358, 39),
    )
)

/**
 * This is distinct from action_play at 61116. The two keys are separate resources with separate
 * slices.
 */
public val Res.string.play: StringResource
  get() = CommonMainString0.play

/**
 * play is 20 bytes from 69398, ending before 69418. primary_section_title starts at 69419.
 */
private fun init_play(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:play", "play",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 69398, 20),
    )
)

public val Res.string.primary_section_title: StringResource
  get() = CommonMainString0.primary_section_title

/**
 * 41 bytes from 69419 end before 69460. privacyCta starts at 69461.
 */
private fun init_primary_section_title(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:primary_section_title", "primary_section_title",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 69419, 41),
    )
)

public val Res.string.privacyCta: StringResource
  get() = CommonMainString0.privacyCta

/**
 * privacyCta's 26 bytes from 69461 end before 69487. privacyLinkText starts at 69488.
 */
private fun init_privacyCta(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:privacyCta", "privacyCta",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 69461, 26),
    )
)

public val Res.string.privacyLinkText: StringResource
  get() = CommonMainString0.privacyLinkText

/**
 * 43 bytes from 69488 end before 69531. profile starts at 69532.
 */
private fun init_privacyLinkText(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:privacyLinkText", "privacyLinkText",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 69488, 43),
    )
)

public val Res.string.profile: StringResource
  get() = CommonMainString0.profile

/**
 * profile is 27 bytes from 69532, ending before 69559. profileAvatar starts at 69560.
 */
private fun init_profile(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:profile", "profile",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 69532, 27),
    )
)

public val Res.string.profileAvatar: StringResource
  get() = CommonMainString0.profileAvatar

/**
 * 41 bytes from 69560 end before 69601. rashifal_share_text starts at 69602.
 */
private fun init_profileAvatar(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:profileAvatar", "profileAvatar",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 69560, 41),
    )
)

public val Res.string.rashifal_share_text: StringResource
  get() = CommonMainString0.rashifal_share_text

/**
 * The rashifal share text reads 135 bytes from 69602, up to 69737. rateUs starts at 69738.
 */
private fun init_rashifal_share_text(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:rashifal_share_text", "rashifal_share_text",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 69602, 135),
    )
)

public val Res.string.rateUs: StringResource
  get() = CommonMainString0.rateUs

/**
 * rateUs takes 26 bytes from 69738, ending before 69764. read_less starts at 69765.
 */
private fun init_rateUs(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:rateUs", "rateUs",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 69738, 26),
    )
)

public val Res.string.read_less: StringResource
  get() = CommonMainString0.read_less

/**
 * 29 bytes from 69765 end before 69794. read_more starts at 69795.
 */
private fun init_read_less(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:read_less", "read_less",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 69765, 29),
    )
)

public val Res.string.read_more: StringResource
  get() = CommonMainString0.read_more

/**
 * read_more is also 29 bytes, from 69795 to just before 69824. reelPlay starts at 69825.
 */
private fun init_read_more(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:read_more", "read_more",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 69795, 29),
    )
)

public val Res.string.reelPlay: StringResource
  get() = CommonMainString0.reelPlay

/**
 * 24 bytes from 69825 end before 69849. reelsTransitionTitle starts at 69850.
 */
private fun init_reelPlay(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:reelPlay", "reelPlay",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 69825, 24),
    )
)

public val Res.string.reelsTransitionTitle: StringResource
  get() = CommonMainString0.reelsTransitionTitle

/**
 * 40 bytes from 69850 end before 69890. referral_title starts at 69891.
 */
private fun init_reelsTransitionTitle(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:reelsTransitionTitle", "reelsTransitionTitle",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 69850, 40),
    )
)

public val Res.string.referral_title: StringResource
  get() = CommonMainString0.referral_title

/**
 * 42 bytes from 69891 end before 69933. retry starts at 69934.
 */
private fun init_referral_title(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:referral_title", "referral_title",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 69891, 42),
    )
)

public val Res.string.retry: StringResource
  get() = CommonMainString0.retry

/**
 * retry's 21 bytes from 69934 end before 69955. The ringtone texts start at 69956.
 */
private fun init_retry(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:retry", "retry",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 69934, 21),
    )
)

public val Res.string.ringtone_like: StringResource
  get() = CommonMainString0.ringtone_like

/**
 * ringtone_like reads 29 bytes from 69956, ending before 69985. ringtone_no_results starts at
 * 69986.
 */
private fun init_ringtone_like(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:ringtone_like", "ringtone_like",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 69956, 29),
    )
)

public val Res.string.ringtone_no_results: StringResource
  get() = CommonMainString0.ringtone_no_results

/**
 * 51 bytes from 69986 end before 70037. The permission body starts at 70038.
 */
private fun init_ringtone_no_results(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:ringtone_no_results", "ringtone_no_results",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 69986, 51),
    )
)

public val Res.string.ringtone_perm_body: StringResource
  get() = CommonMainString0.ringtone_perm_body

/**
 * 106 bytes from 70038 end before 70144. The permission cta starts at 70145.
 */
private fun init_ringtone_perm_body(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:ringtone_perm_body", "ringtone_perm_body",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 70038, 106),
    )
)

public val Res.string.ringtone_perm_cta: StringResource
  get() = CommonMainString0.ringtone_perm_cta

/**
 * The cta's 33 bytes from 70145 end before 70178. The disclaimer starts at 70179.
 */
private fun init_ringtone_perm_cta(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:ringtone_perm_cta", "ringtone_perm_cta",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 70145, 33),
    )
)

public val Res.string.ringtone_perm_disclaimer: StringResource
  get() = CommonMainString0.ringtone_perm_disclaimer

/**
 * The disclaimer takes 84 bytes from 70179, up to 70263. The permission title starts at 70264.
 */
private fun init_ringtone_perm_disclaimer(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:ringtone_perm_disclaimer", "ringtone_perm_disclaimer",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 70179, 84),
    )
)

public val Res.string.ringtone_perm_title: StringResource
  get() = CommonMainString0.ringtone_perm_title

/**
 * 51 bytes from 70264 end before 70315. ringtone_permission_message starts at 70316.
 */
private fun init_ringtone_perm_title(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:ringtone_perm_title", "ringtone_perm_title",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 70264, 51),
    )
)

public val Res.string.ringtone_permission_message: StringResource
  get() = CommonMainString0.ringtone_permission_message

/**
 * This key differs from ringtone_perm_body above. It reads 115 bytes from 70316, ending before
 * 70431, and the permission title follows at 70432.
 */
private fun init_ringtone_permission_message(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:ringtone_permission_message", "ringtone_permission_message",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 70316, 115),
    )
)

public val Res.string.ringtone_permission_title: StringResource
  get() = CommonMainString0.ringtone_permission_title

/**
 * 57 bytes from 70432 end before 70489. ringtone_previous_set starts at 70490.
 */
private fun init_ringtone_permission_title(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:ringtone_permission_title", "ringtone_permission_title",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 70432, 57),
    )
)

public val Res.string.ringtone_previous_set: StringResource
  get() = CommonMainString0.ringtone_previous_set

/**
 * 49 bytes from 70490 end before 70539. The screen title starts at 70540.
 */
private fun init_ringtone_previous_set(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:ringtone_previous_set", "ringtone_previous_set",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 70490, 49),
    )
)

public val Res.string.ringtone_screen_title: StringResource
  get() = CommonMainString0.ringtone_screen_title

/**
 * The screen title's 41 bytes from 70540 end before 70581. The set cta starts at 70582.
 */
private fun init_ringtone_screen_title(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:ringtone_screen_title", "ringtone_screen_title",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 70540, 41),
    )
)

public val Res.string.ringtone_set_cta: StringResource
  get() = CommonMainString0.ringtone_set_cta

/**
 * 40 bytes from 70582 end before 70622. The success message starts at 70623.
 */
private fun init_ringtone_set_cta(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:ringtone_set_cta", "ringtone_set_cta",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 70582, 40),
    )
)

public val Res.string.ringtone_set_success: StringResource
  get() = CommonMainString0.ringtone_set_success

/**
 * 44 bytes from 70623 end before 70667. The settings message starts at 70668.
 */
private fun init_ringtone_set_success(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:ringtone_set_success", "ringtone_set_success",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 70623, 44),
    )
)

public val Res.string.ringtone_settings_message: StringResource
  get() = CommonMainString0.ringtone_settings_message

/**
 * The settings message and the snackbar message are both 69 bytes long. This one ends before
 * 70737, and the snackbar entry starts at 70738.
 */
private fun init_ringtone_settings_message(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:ringtone_settings_message", "ringtone_settings_message",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 70668, 69),
    )
)

public val Res.string.ringtone_snackbar_message: StringResource
  get() = CommonMainString0.ringtone_snackbar_message

/**
 * The snackbar message's 69 bytes from 70738 end before 70807. The sankalp subtitle starts at
 * 70808.
 */
private fun init_ringtone_snackbar_message(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:ringtone_snackbar_message", "ringtone_snackbar_message",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 70738, 69),
    )
)

public val Res.string.sankalp_form_subtitle: StringResource
  get() = CommonMainString0.sankalp_form_subtitle

/**
 * 73 bytes from 70808 end before 70881. The sankalp title starts at 70882.
 */
private fun init_sankalp_form_subtitle(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:sankalp_form_subtitle", "sankalp_form_subtitle",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 70808, 73),
    )
)

public val Res.string.sankalp_form_title: StringResource
  get() = CommonMainString0.sankalp_form_title

/**
 * 46 bytes from 70882 end before 70928. save starts at 70929.
 */
private fun init_sankalp_form_title(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:sankalp_form_title", "sankalp_form_title",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 70882, 46),
    )
)

/**
 * This commonMain entry is separate from music_menu_save in the music file, which
 * MonthColors.saveLabel reads.
 */
public val Res.string.save: StringResource
  get() = CommonMainString0.save

/**
 * save is 20 bytes from 70929, ending before 70949. saved_songs_tooltip starts at 70950.
 */
private fun init_save(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:save", "save",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 70929, 20),
    )
)

public val Res.string.saved_songs_tooltip: StringResource
  get() = CommonMainString0.saved_songs_tooltip

/**
 * 63 bytes from 70950 end before 71013. secondary_section_title starts at 71014.
 */
private fun init_saved_songs_tooltip(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:saved_songs_tooltip", "saved_songs_tooltip",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 70950, 63),
    )
)

public val Res.string.secondary_section_title: StringResource
  get() = CommonMainString0.secondary_section_title

/**
 * 39 bytes from 71014 end before 71053. set_alarm starts at 71054.
 */
private fun init_secondary_section_title(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:secondary_section_title", "secondary_section_title",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 71014, 39),
    )
)

/**
 * This is not the set-alarm label MonthColors.setAlarmLabel reads. That one lives at offset 0 of
 * strings.music.cvr.
 */
public val Res.string.set_alarm: StringResource
  get() = CommonMainString0.set_alarm

/**
 * set_alarm's 29 bytes from 71054 end before 71083. set_ringtone starts at 71084.
 */
private fun init_set_alarm(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:set_alarm", "set_alarm",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 71054, 29),
    )
)

/**
 * AppStrings.setRingtoneLabel wraps this getter in its own Lazy, so the song options sheet reads
 * this entry through that.
 */
public val Res.string.set_ringtone: StringResource
  get() = CommonMainString0.set_ringtone

/**
 * 36 bytes from 71084 end before 71120. set_wallpaper starts at 71121.
 */
private fun init_set_ringtone(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:set_ringtone", "set_ringtone",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 71084, 36),
    )
)

public val Res.string.set_wallpaper: StringResource
  get() = CommonMainString0.set_wallpaper

/**
 * 41 bytes from 71121 end before 71162. share starts at 71163.
 */
private fun init_set_wallpaper(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:set_wallpaper", "set_wallpaper",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 71121, 41),
    )
)

/**
 * LocalizedStrings.share reads this getter for the Lanvomex cards. MonthColors.shareLabel reads
 * music_menu_share from the music file instead.
 */
public val Res.string.share: StringResource
  get() = CommonMainString0.share

/**
 * share's 21 bytes from 71163 end before 71184. shareApp starts at 71185.
 */
private fun init_share(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:share", "share",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 71163, 21),
    )
)

public val Res.string.shareApp: StringResource
  get() = CommonMainString0.shareApp

/**
 * shareApp takes 28 bytes from 71185, ending before 71213. share_on_whatsapp starts at 71214.
 */
private fun init_shareApp(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:shareApp", "shareApp",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 71185, 28),
    )
)

public val Res.string.share_on_whatsapp: StringResource
  get() = CommonMainString0.share_on_whatsapp

/**
 * 49 bytes from 71214 end before 71263. share_status starts at 71264.
 */
private fun init_share_on_whatsapp(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:share_on_whatsapp", "share_on_whatsapp",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 71214, 49),
    )
)

public val Res.string.share_status: StringResource
  get() = CommonMainString0.share_status

/**
 * 36 bytes from 71264 end before 71300. something_went_wrong starts at 71301.
 */
private fun init_share_status(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:share_status", "share_status",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 71264, 36),
    )
)

public val Res.string.something_went_wrong: StringResource
  get() = CommonMainString0.something_went_wrong

/**
 * 56 bytes from 71301 end before 71357. The next slice in the file, at 71358, is splash_tagline,
 * not splash_recognized_by.
 */
private fun init_something_went_wrong(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:something_went_wrong", "something_went_wrong",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 71301, 56),
    )
)

/**
 * Its slice lies far below the block its neighbours share: from 56640 rather than in the 61087 to
 * 73825 run.
 */
public val Res.string.splash_recognized_by: StringResource
  get() = CommonMainString0.splash_recognized_by

/**
 * 112 bytes from 56640 end before 56752, so this read never overlaps the run that starts at 61087.
 */
private fun init_splash_recognized_by(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:splash_recognized_by", "splash_recognized_by",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 56640, 112),
    )
)

public val Res.string.splash_tagline: StringResource
  get() = CommonMainString0.splash_tagline

/**
 * The tagline's 50 bytes from 71358 end before 71408. statusShareSuccess starts at 71409.
 */
private fun init_splash_tagline(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:splash_tagline", "splash_tagline",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 71358, 50),
    )
)

/**
 * statusShareSuccess and status_share_success are two keys with two slices, at 71409 and 71526.
 * Callers get different texts depending on which one they name.
 */
public val Res.string.statusShareSuccess: StringResource
  get() = CommonMainString0.statusShareSuccess

/**
 * 34 bytes from 71409 end before 71443. status_filter_label starts at 71444.
 */
private fun init_statusShareSuccess(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:statusShareSuccess", "statusShareSuccess",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 71409, 34),
    )
)

public val Res.string.status_filter_label: StringResource
  get() = CommonMainString0.status_filter_label

/**
 * 35 bytes from 71444 end before 71479. status_no_results starts at 71480.
 */
private fun init_status_filter_label(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:status_filter_label", "status_filter_label",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 71444, 35),
    )
)

public val Res.string.status_no_results: StringResource
  get() = CommonMainString0.status_no_results

/**
 * 45 bytes from 71480 end before 71525. status_share_success starts at 71526.
 */
private fun init_status_no_results(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:status_no_results", "status_no_results",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 71480, 45),
    )
)

public val Res.string.status_share_success: StringResource
  get() = CommonMainString0.status_share_success

/**
 * 48 bytes from 71526 end before 71574. status_share_text starts at 71575.
 */
private fun init_status_share_success(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:status_share_success", "status_share_success",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 71526, 48),
    )
)

public val Res.string.status_share_text: StringResource
  get() = CommonMainString0.status_share_text

/**
 * The status share text reads 129 bytes from 71575, up to 71704. status_title starts at 71705.
 */
private fun init_status_share_text(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:status_share_text", "status_share_text",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 71575, 129),
    )
)

public val Res.string.status_title: StringResource
  get() = CommonMainString0.status_title

/**
 * status_title's 28 bytes from 71705 end before 71733. The stories labels start at 71734.
 */
private fun init_status_title(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:status_title", "status_title",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 71705, 28),
    )
)

public val Res.string.storiesLikeLabel: StringResource
  get() = CommonMainString0.storiesLikeLabel

/**
 * The like label takes 32 bytes from 71734, ending before 71766. The om label starts at 71767.
 */
private fun init_storiesLikeLabel(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:storiesLikeLabel", "storiesLikeLabel",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 71734, 32),
    )
)

public val Res.string.storiesOmLabel: StringResource
  get() = CommonMainString0.storiesOmLabel

/**
 * 26 bytes from 71767 end before 71793. The pray label starts at 71794.
 */
private fun init_storiesOmLabel(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:storiesOmLabel", "storiesOmLabel",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 71767, 26),
    )
)

public val Res.string.storiesPrayLabel: StringResource
  get() = CommonMainString0.storiesPrayLabel

/**
 * 32 bytes from 71794 end before 71826. story_cta_hint starts at 71827.
 */
private fun init_storiesPrayLabel(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:storiesPrayLabel", "storiesPrayLabel",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 71794, 32),
    )
)

public val Res.string.story_cta_hint: StringResource
  get() = CommonMainString0.story_cta_hint

/**
 * 46 bytes from 71827 end before 71873. suggestions_loading starts at 71874.
 */
private fun init_story_cta_hint(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:story_cta_hint", "story_cta_hint",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 71827, 46),
    )
)

public val Res.string.suggestions_loading: StringResource
  get() = CommonMainString0.suggestions_loading

/**
 * 55 bytes from 71874 end before 71929. task_date_format starts at 71930.
 */
private fun init_suggestions_loading(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:suggestions_loading", "suggestions_loading",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 71874, 55),
    )
)

public val Res.string.task_date_format: StringResource
  get() = CommonMainString0.task_date_format

/**
 * 44 bytes from 71930 end before 71974. termsCta starts at 71975.
 */
private fun init_task_date_format(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:task_date_format", "task_date_format",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 71930, 44),
    )
)

public val Res.string.termsCta: StringResource
  get() = CommonMainString0.termsCta

/**
 * termsCta's 60 bytes from 71975 end before 72035. termsEnd starts at 72036.
 */
private fun init_termsCta(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:termsCta", "termsCta",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 71975, 60),
    )
)

public val Res.string.termsEnd: StringResource
  get() = CommonMainString0.termsEnd

/**
 * termsEnd is 20 bytes from 72036, ending before 72056. termsLinkText starts at 72057.
 */
private fun init_termsEnd(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:termsEnd", "termsEnd",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 72036, 20),
    )
)

public val Res.string.termsLinkText: StringResource
  get() = CommonMainString0.termsLinkText

/**
 * 45 bytes from 72057 end before 72102. unmute starts at 72103.
 */
private fun init_termsLinkText(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:termsLinkText", "termsLinkText",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 72057, 45),
    )
)

public val Res.string.unmute: StringResource
  get() = CommonMainString0.unmute

/**
 * unmute's 22 bytes from 72103 end before 72125. upcoming_lorsanix starts at 72126.
 */
private fun init_unmute(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:unmute", "unmute",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 72103, 22),
    )
)

public val Res.string.upcoming_lorsanix: StringResource
  get() = CommonMainString0.upcoming_lorsanix

/**
 * 49 bytes from 72126 end before 72175. videoExitFullscreen starts at 72176.
 */
private fun init_upcoming_lorsanix(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:upcoming_lorsanix", "upcoming_lorsanix",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 72126, 49),
    )
)

public val Res.string.videoExitFullscreen: StringResource
  get() = CommonMainString0.videoExitFullscreen

/**
 * 51 bytes from 72176 end before 72227. videoFullscreen starts at 72228.
 */
private fun init_videoExitFullscreen(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:videoExitFullscreen", "videoExitFullscreen",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 72176, 51),
    )
)

public val Res.string.videoFullscreen: StringResource
  get() = CommonMainString0.videoFullscreen

/**
 * 39 bytes from 72228 end before 72267. video_download_message starts at 72268.
 */
private fun init_videoFullscreen(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:videoFullscreen", "videoFullscreen",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 72228, 39),
    )
)

public val Res.string.video_download_message: StringResource
  get() = CommonMainString0.video_download_message

/**
 * 54 bytes from 72268 end before 72322. video_please_wait starts at 72323.
 */
private fun init_video_download_message(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:video_download_message", "video_download_message",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 72268, 54),
    )
)

public val Res.string.video_please_wait: StringResource
  get() = CommonMainString0.video_please_wait

/**
 * 41 bytes from 72323 end before 72364. video_share_text starts at 72365.
 */
private fun init_video_please_wait(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:video_please_wait", "video_please_wait",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 72323, 41),
    )
)

public val Res.string.video_share_text: StringResource
  get() = CommonMainString0.video_share_text

/**
 * The video share text reads 124 bytes from 72365, up to 72489. video_shared starts at 72490.
 */
private fun init_video_share_text(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:video_share_text", "video_share_text",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 72365, 124),
    )
)

public val Res.string.video_shared: StringResource
  get() = CommonMainString0.video_shared

/**
 * 36 bytes from 72490 end before 72526. viewFullLanvomex starts at 72527.
 */
private fun init_video_shared(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:video_shared", "video_shared",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 72490, 36),
    )
)

public val Res.string.viewFullLanvomex: StringResource
  get() = CommonMainString0.viewFullLanvomex

/**
 * 48 bytes from 72527 end before 72575. views starts at 72576.
 */
private fun init_viewFullLanvomex(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:viewFullLanvomex", "viewFullLanvomex",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 72527, 48),
    )
)

public val Res.string.views: StringResource
  get() = CommonMainString0.views

/**
 * views takes 21 bytes from 72576, ending before 72597. wallpaper_applied starts at 72598.
 */
private fun init_views(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:views", "views",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 72576, 21),
    )
)

public val Res.string.wallpaper_applied: StringResource
  get() = CommonMainString0.wallpaper_applied

/**
 * 49 bytes from 72598 end before 72647. wallpaper_share_text starts at 72648.
 */
private fun init_wallpaper_applied(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:wallpaper_applied", "wallpaper_applied",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 72598, 49),
    )
)

public val Res.string.wallpaper_share_text: StringResource
  get() = CommonMainString0.wallpaper_share_text

/**
 * The wallpaper share text spans 140 bytes from 72648, ending before 72788. wallpapers starts at
 * 72789.
 */
private fun init_wallpaper_share_text(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:wallpaper_share_text", "wallpaper_share_text",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 72648, 140),
    )
)

public val Res.string.wallpapers: StringResource
  get() = CommonMainString0.wallpapers

/**
 * 34 bytes from 72789 end before 72823. The webview message starts at 72824.
 */
private fun init_wallpapers(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:wallpapers", "wallpapers",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 72789, 34),
    )
)

public val Res.string.webview_unavailable_message: StringResource
  get() = CommonMainString0.webview_unavailable_message

/**
 * The webview message's 99 bytes from 72824 end before 72923. The webview title starts at 72924.
 */
private fun init_webview_unavailable_message(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:webview_unavailable_message", "webview_unavailable_message",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 72824, 99),
    )
)

public val Res.string.webview_unavailable_title: StringResource
  get() = CommonMainString0.webview_unavailable_title

/**
 * The last entry here: 61 bytes from 72924 end before 72985. month_january in MonthColors picks up
 * the run at 72986.
 */
private fun init_webview_unavailable_title(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:webview_unavailable_title", "webview_unavailable_title",
    setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.fennevia.common.generated.resources/values/strings.commonMain.cvr", 72924, 61),
    )
)
