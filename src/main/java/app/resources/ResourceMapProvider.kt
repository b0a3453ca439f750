/*
 * Builds one of several values on demand, chosen by the integer kind fixed when the object is
 * created. The values include empty maps, name-to-resource tables for strings and drawables,
 * single drawable resource descriptors, results of d_2 and g0_2, and the result of a0_2.a for a
 * JSON content-type string. Because the class is a Function0, an instance can go wherever a
 * no-argument producer is expected. Each call to invoke reads kind and runs one branch of a when.
 * Nothing is cached, so every call runs its branch again: maps and resources come back as new
 * objects each time, while kinds 1 and 2 hand back existing values. The string table is filled
 * from four holder objects and then passed to two more calls before it is returned.
 */
package app.resources

import app.components2.TagComponentSerializer
import app.strings.*
import app.util2.DefaultFactory
import app.util2.DefaultProvider
import ca0.a0_2
import ca0.b0_2
import com.moengage.core.internal.push.pushamp.PushAmpManager
import java.util.LinkedHashMap
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource
import y90.d_2
import y90.g0_2
import y90.s1_2

/**
 * Shared factory for lazily created values; [kind] selects which value [invoke] builds.
 */
@OptIn(InternalResourceApi::class)
class ResourceMapProvider(@JvmField val kind: Int) : Function0<Any?> {

    /**
     * Fills a LinkedHashMap<String, StringResource> that maps each plain string name to its
     * generated resource, then returns it typed only as Any, so the caller has to cast it back
     * before use. Its only caller is kind 9 of invoke. Nothing is kept between calls: each call
     * reads every holder property again and builds a new map. Each key is spelled exactly like the
     * property it reads, e.g. "alarm_pm" maps to Strings.alarm_pm, so a lookup by a resource's own
     * name finds it.
     */
    private fun buildStringResourceMap(): Any {
        // LinkedHashMap keeps put order, so iterating the result gives keys in the order of the
        // put calls below, not in sorted or hash order. A second put with an existing key replaces
        // the value but keeps the key's first position, so the map's size equals the number of
        // distinct keys.
        val map: LinkedHashMap<String, StringResource> = LinkedHashMap()
        // Strings is the first of four holder objects read here; it supplies every value from this
        // line down to teltaza_address_make_payment. The key text and the property name must stay
        // identical: with a typo in only the string, a lookup by the real name returns null while
        // the resource sits under the misspelled key.
        map.put("action_open_in_browser", Strings.action_open_in_browser)
        map.put("active_now", Strings.active_now)
        map.put("alarm_already_set", Strings.alarm_already_set)
        map.put("alarm_am", Strings.alarm_am)
        map.put("alarm_autostart_perm_body", Strings.alarm_autostart_perm_body)
        map.put("alarm_autostart_perm_cta", Strings.alarm_autostart_perm_cta)
        map.put("alarm_autostart_perm_skip", Strings.alarm_autostart_perm_skip)
        map.put("alarm_autostart_perm_title", Strings.alarm_autostart_perm_title)
        map.put("alarm_battery_perm_body", Strings.alarm_battery_perm_body)
        map.put("alarm_battery_perm_cta", Strings.alarm_battery_perm_cta)
        map.put("alarm_battery_perm_skip", Strings.alarm_battery_perm_skip)
        map.put("alarm_battery_perm_title", Strings.alarm_battery_perm_title)
        map.put("alarm_cta_add", Strings.alarm_cta_add)
        map.put("alarm_cta_set", Strings.alarm_cta_set)
        // The seven alarm day keys are put in alphabetical order (fri, mon, sat, sun, thu, tue,
        // wed), not week order. Code that walks the map and needs the days Monday-first or
        // Sunday-first has to build that order itself rather than rely on iteration.
        map.put("alarm_day_fri", Strings.alarm_day_fri)
        map.put("alarm_day_mon", Strings.alarm_day_mon)
        map.put("alarm_day_sat", Strings.alarm_day_sat)
        map.put("alarm_day_sun", Strings.alarm_day_sun)
        map.put("alarm_day_thu", Strings.alarm_day_thu)
        map.put("alarm_day_tue", Strings.alarm_day_tue)
        map.put("alarm_day_wed", Strings.alarm_day_wed)
        map.put("alarm_delete_confirm_message", Strings.alarm_delete_confirm_message)
        map.put("alarm_delete_cta", Strings.alarm_delete_cta)
        map.put("alarm_delete_keep_cta", Strings.alarm_delete_keep_cta)
        map.put("alarm_edit_save", Strings.alarm_edit_save)
        map.put("alarm_edit_title", Strings.alarm_edit_title)
        map.put("alarm_exact_perm_body", Strings.alarm_exact_perm_body)
        map.put("alarm_exact_perm_cta", Strings.alarm_exact_perm_cta)
        map.put("alarm_exact_perm_skip", Strings.alarm_exact_perm_skip)
        map.put("alarm_exact_perm_title", Strings.alarm_exact_perm_title)
        map.put("alarm_fullscreen_perm_body", Strings.alarm_fullscreen_perm_body)
        map.put("alarm_fullscreen_perm_cta", Strings.alarm_fullscreen_perm_cta)
        map.put("alarm_fullscreen_perm_skip", Strings.alarm_fullscreen_perm_skip)
        map.put("alarm_fullscreen_perm_title", Strings.alarm_fullscreen_perm_title)
        map.put("alarm_menu_delete", Strings.alarm_menu_delete)
        map.put("alarm_menu_edit", Strings.alarm_menu_edit)
        map.put("alarm_notif_perm_body", Strings.alarm_notif_perm_body)
        map.put("alarm_notif_perm_cta", Strings.alarm_notif_perm_cta)
        map.put("alarm_notif_perm_disclaimer", Strings.alarm_notif_perm_disclaimer)
        map.put("alarm_notif_perm_title", Strings.alarm_notif_perm_title)
        map.put("alarm_one_time", Strings.alarm_one_time)
        map.put("alarm_perm_illustration_autostart", Strings.alarm_perm_illustration_autostart)
        map.put("alarm_perm_illustration_battery", Strings.alarm_perm_illustration_battery)
        map.put("alarm_perm_illustration_exact", Strings.alarm_perm_illustration_exact)
        map.put("alarm_perm_illustration_fullscreen", Strings.alarm_perm_illustration_fullscreen)
        map.put("alarm_perm_illustration_notification", Strings.alarm_perm_illustration_notification)
        map.put("alarm_pick_song_hint", Strings.alarm_pick_song_hint)
        map.put("alarm_pm", Strings.alarm_pm)
        map.put("alarm_repeat_all_days", Strings.alarm_repeat_all_days)
        map.put("alarm_repeat_daily", Strings.alarm_repeat_daily)
        map.put("alarm_saved_success", Strings.alarm_saved_success)
        map.put("alarm_screen_dismiss", Strings.alarm_screen_dismiss)
        map.put("alarm_screen_greeting_afternoon", Strings.alarm_screen_greeting_afternoon)
        map.put("alarm_screen_greeting_evening", Strings.alarm_screen_greeting_evening)
        map.put("alarm_screen_greeting_morning", Strings.alarm_screen_greeting_morning)
        map.put("alarm_screen_listen_full", Strings.alarm_screen_listen_full)
        map.put("alarm_section_repeat", Strings.alarm_section_repeat)
        map.put("alarm_section_song", Strings.alarm_section_song)
        map.put("alarm_section_time", Strings.alarm_section_time)
        map.put("alarm_select_days_first", Strings.alarm_select_days_first)
        map.put("alarm_set_title", Strings.alarm_set_title)
        map.put("alarm_tab_all", Strings.alarm_tab_all)
        map.put("alarm_tab_new", Strings.alarm_tab_new)
        map.put("app_exit_dialog_message", Strings.app_exit_dialog_message)
        map.put("app_exit_dialog_no", Strings.app_exit_dialog_no)
        map.put("app_exit_dialog_title", Strings.app_exit_dialog_title)
        map.put("app_exit_dialog_yes", Strings.app_exit_dialog_yes)
        map.put("app_name", Strings.app_name)
        map.put("apply_wallpaper", Strings.apply_wallpaper)
        map.put("back_button_content_description", Strings.back_button_content_description)
        map.put("bhakti_header_title", Strings.bhakti_header_title)
        map.put("booking_history_cta", Strings.booking_history_cta)
        map.put("booking_history_empty_subtitle", Strings.booking_history_empty_subtitle)
        map.put("booking_history_empty_title", Strings.booking_history_empty_title)
        map.put("booking_history_tab_teltaza", Strings.booking_history_tab_teltaza)
        map.put("booking_history_tab_puja", Strings.booking_history_tab_puja)
        map.put("booking_history_title", Strings.booking_history_title)
        map.put("bottom_nav_bhajan", Strings.bottom_nav_bhajan)
        map.put("bottom_nav_teltaza", Strings.bottom_nav_teltaza)
        map.put("bottom_nav_mandir", Strings.bottom_nav_mandir)
        map.put("bottom_nav_puja", Strings.bottom_nav_puja)
        map.put("bottom_nav_sanatan", Strings.bottom_nav_sanatan)
        map.put("browse_music_for_alarm_empty", Strings.browse_music_for_alarm_empty)
        map.put("browse_music_for_alarm_empty_hint", Strings.browse_music_for_alarm_empty_hint)
        map.put("browse_music_for_alarm_title", Strings.browse_music_for_alarm_title)
        // The calendar_day_* entries are separate keys from alarm_day_*, each with its own
        // property, so a caller must use the prefix of the set it wants. They follow the same
        // alphabetical day order as the alarm set.
        map.put("calendar_day_fri", Strings.calendar_day_fri)
        map.put("calendar_day_mon", Strings.calendar_day_mon)
        map.put("calendar_day_sat", Strings.calendar_day_sat)
        map.put("calendar_day_sun", Strings.calendar_day_sun)
        map.put("calendar_day_thu", Strings.calendar_day_thu)
        map.put("calendar_day_tue", Strings.calendar_day_tue)
        map.put("calendar_day_wed", Strings.calendar_day_wed)
        // The teltaza_address_* keys are split between two holders. Those up to
        // teltaza_address_make_payment read Strings, and those from
        // teltaza_address_name_invalid_chars on read TeltazaLoginStrings, so a key's holder can't
        // be told from its prefix and has to be checked on its own line.
        map.put("teltaza_address_back_dialog_message", Strings.teltaza_address_back_dialog_message)
        map.put("teltaza_address_back_dialog_title", Strings.teltaza_address_back_dialog_title)
        map.put("teltaza_address_confirm_title", Strings.teltaza_address_confirm_title)
        map.put("teltaza_address_field_invalid", Strings.teltaza_address_field_invalid)
        map.put("teltaza_address_field_required", Strings.teltaza_address_field_required)
        map.put("teltaza_address_house_no_digit", Strings.teltaza_address_house_no_digit)
        map.put("teltaza_address_invalid_pincode", Strings.teltaza_address_invalid_pincode)
        map.put("teltaza_address_make_payment", Strings.teltaza_address_make_payment)
        // From here the values come from TeltazaLoginStrings rather than Strings. The key order
        // stays alphabetical across holder boundaries, so a new key goes in by name, not by
        // holder.
        map.put("teltaza_address_name_invalid_chars", TeltazaLoginStrings.teltaza_address_name_invalid_chars)
        map.put("teltaza_address_name_too_short", TeltazaLoginStrings.teltaza_address_name_too_short)
        map.put("teltaza_address_pin_code_label", TeltazaLoginStrings.teltaza_address_pin_code_label)
        map.put("teltaza_address_unserviceable_pincode", TeltazaLoginStrings.teltaza_address_unserviceable_pincode)
        map.put("teltaza_address_verifying", TeltazaLoginStrings.teltaza_address_verifying)
        map.put("teltaza_bookings_cta", TeltazaLoginStrings.teltaza_bookings_cta)
        map.put("teltaza_cancel_dialog_message", TeltazaLoginStrings.teltaza_cancel_dialog_message)
        map.put("teltaza_cancel_dialog_title", TeltazaLoginStrings.teltaza_cancel_dialog_title)
        map.put("teltaza_cart_nudge_urgency", TeltazaLoginStrings.teltaza_cart_nudge_urgency)
        map.put("teltaza_dialog_no", TeltazaLoginStrings.teltaza_dialog_no)
        map.put("teltaza_dialog_yes", TeltazaLoginStrings.teltaza_dialog_yes)
        map.put("teltaza_dialog_yes_remove", TeltazaLoginStrings.teltaza_dialog_yes_remove)
        map.put("teltaza_filter_ftux_tooltip", TeltazaLoginStrings.teltaza_filter_ftux_tooltip)
        map.put("teltaza_name_entry_continue", TeltazaLoginStrings.teltaza_name_entry_continue)
        map.put("teltaza_name_entry_placeholder", TeltazaLoginStrings.teltaza_name_entry_placeholder)
        map.put("teltaza_name_entry_title", TeltazaLoginStrings.teltaza_name_entry_title)
        map.put("teltaza_profile_content_description", TeltazaLoginStrings.teltaza_profile_content_description)
        map.put("teltaza_search_content_description", TeltazaLoginStrings.teltaza_search_content_description)
        map.put("teltaza_services_title", TeltazaLoginStrings.teltaza_services_title)
        map.put("teltaza_view_cart", TeltazaLoginStrings.teltaza_view_cart)
        // change_language and every key after it up to login_choice_title still come from
        // TeltazaLoginStrings although they have no teltaza_ prefix. Which holder a key reads from
        // is set by its position in this list, not by its name.
        map.put("change_language", TeltazaLoginStrings.change_language)
        map.put("close_button_content_description", TeltazaLoginStrings.close_button_content_description)
        map.put("coin_reward_okay", TeltazaLoginStrings.coin_reward_okay)
        map.put("coming_soon", TeltazaLoginStrings.coming_soon)
        map.put("contact_whatsapp", TeltazaLoginStrings.contact_whatsapp)
        map.put("content_desc_app_logo", TeltazaLoginStrings.content_desc_app_logo)
        map.put("content_desc_deity", TeltazaLoginStrings.content_desc_deity)
        map.put("content_desc_menu", TeltazaLoginStrings.content_desc_menu)
        map.put("content_desc_more_options", TeltazaLoginStrings.content_desc_more_options)
        map.put("content_desc_next", TeltazaLoginStrings.content_desc_next)
        map.put("content_desc_prev", TeltazaLoginStrings.content_desc_prev)
        map.put("content_desc_startup_india_logo", TeltazaLoginStrings.content_desc_startup_india_logo)
        map.put("content_desc_user_avatar", TeltazaLoginStrings.content_desc_user_avatar)
        map.put("deeplink_loader_subtitle", TeltazaLoginStrings.deeplink_loader_subtitle)
        map.put("deeplink_loader_title", TeltazaLoginStrings.deeplink_loader_title)
        map.put("default_user_name", TeltazaLoginStrings.default_user_name)
        map.put("delete_account_agree_checkbox", TeltazaLoginStrings.delete_account_agree_checkbox)
        // Numbered keys such as delete_account_bullet_1 and delete_account_bullet_2 are separate
        // entries. A third bullet needs its own put line, because nothing here derives keys from a
        // count.
        map.put("delete_account_bullet_1", TeltazaLoginStrings.delete_account_bullet_1)
        map.put("delete_account_bullet_2", TeltazaLoginStrings.delete_account_bullet_2)
        map.put("delete_account_confirm_button", TeltazaLoginStrings.delete_account_confirm_button)
        map.put("delete_account_keep_button", TeltazaLoginStrings.delete_account_keep_button)
        map.put("delete_account_title", TeltazaLoginStrings.delete_account_title)
        map.put("edit_profile_about_label", TeltazaLoginStrings.edit_profile_about_label)
        map.put("edit_profile_about_placeholder", TeltazaLoginStrings.edit_profile_about_placeholder)
        map.put("edit_profile_add_photo", TeltazaLoginStrings.edit_profile_add_photo)
        map.put("edit_profile_city_town", TeltazaLoginStrings.edit_profile_city_town)
        map.put("edit_profile_full_name", TeltazaLoginStrings.edit_profile_full_name)
        map.put("edit_profile_mobile_number", TeltazaLoginStrings.edit_profile_mobile_number)
        map.put("edit_profile_name_placeholder", TeltazaLoginStrings.edit_profile_name_placeholder)
        map.put("edit_profile_proceed", TeltazaLoginStrings.edit_profile_proceed)
        map.put("edit_profile_save", TeltazaLoginStrings.edit_profile_save)
        map.put("edit_profile_screen_title", TeltazaLoginStrings.edit_profile_screen_title)
        map.put("edit_profile_skip", TeltazaLoginStrings.edit_profile_skip)
        map.put("edit_profile_title", TeltazaLoginStrings.edit_profile_title)
        map.put("edit_profile_top_text", TeltazaLoginStrings.edit_profile_top_text)
        map.put("edit_profile_your_name", TeltazaLoginStrings.edit_profile_your_name)
        map.put("email_otp_not_received", TeltazaLoginStrings.email_otp_not_received)
        map.put("email_otp_resend", TeltazaLoginStrings.email_otp_resend)
        map.put("email_otp_subtitle", TeltazaLoginStrings.email_otp_subtitle)
        map.put("email_otp_verify_button", TeltazaLoginStrings.email_otp_verify_button)
        map.put("email_otp_wrong", TeltazaLoginStrings.email_otp_wrong)
        map.put("english_mode", TeltazaLoginStrings.english_mode)
        map.put("error_api_failure_subtitle", TeltazaLoginStrings.error_api_failure_subtitle)
        map.put("error_api_failure_title", TeltazaLoginStrings.error_api_failure_title)
        map.put("error_no_internet_subtitle", TeltazaLoginStrings.error_no_internet_subtitle)
        map.put("error_no_internet_title", TeltazaLoginStrings.error_no_internet_title)
        map.put("error_something_went_wrong", TeltazaLoginStrings.error_something_went_wrong)
        map.put("error_webview_unavailable_subtitle", TeltazaLoginStrings.error_webview_unavailable_subtitle)
        map.put("error_webview_unavailable_title", TeltazaLoginStrings.error_webview_unavailable_title)
        map.put("follow_instagram", TeltazaLoginStrings.follow_instagram)
        map.put("god_listing_cta", TeltazaLoginStrings.god_listing_cta)
        map.put("god_listing_info_line1", TeltazaLoginStrings.god_listing_info_line1)
        // The line2 text of god_listing_info is registered as four separate keys (highlight1,
        // highlight2, normal, suffix). This method only makes each piece findable by name and does
        // no joining, so their put order says nothing about display order.
        map.put("god_listing_info_line2_highlight1", TeltazaLoginStrings.god_listing_info_line2_highlight1)
        map.put("god_listing_info_line2_highlight2", TeltazaLoginStrings.god_listing_info_line2_highlight2)
        map.put("god_listing_info_line2_normal", TeltazaLoginStrings.god_listing_info_line2_normal)
        map.put("god_listing_info_line2_suffix", TeltazaLoginStrings.god_listing_info_line2_suffix)
        map.put("god_listing_my_mandir", TeltazaLoginStrings.god_listing_my_mandir)
        map.put("god_listing_reorder", TeltazaLoginStrings.god_listing_reorder)
        map.put("god_listing_select_at_least_one", TeltazaLoginStrings.god_listing_select_at_least_one)
        map.put("god_listing_title", TeltazaLoginStrings.god_listing_title)
        map.put("god_sorting_subtitle", TeltazaLoginStrings.god_sorting_subtitle)
        map.put("god_sorting_title", TeltazaLoginStrings.god_sorting_title)
        map.put("help_center_call_button", TeltazaLoginStrings.help_center_call_button)
        map.put("help_center_chat_button", TeltazaLoginStrings.help_center_chat_button)
        map.put("help_center_subtitle", TeltazaLoginStrings.help_center_subtitle)
        map.put("help_center_title", TeltazaLoginStrings.help_center_title)
        map.put("interaction_like", TeltazaLoginStrings.interaction_like)
        map.put("interaction_share", TeltazaLoginStrings.interaction_share)
        map.put("interaction_view", TeltazaLoginStrings.interaction_view)
        map.put("language_english", TeltazaLoginStrings.language_english)
        map.put("language_hindi", TeltazaLoginStrings.language_hindi)
        map.put("live_connecting", TeltazaLoginStrings.live_connecting)
        // login_agree_* and login_choice_* read TeltazaLoginStrings, while login_email_hint and
        // the other login_* keys just below read LoginMusicStrings, so the login_ prefix spans two
        // holders.
        map.put("login_agree_and", TeltazaLoginStrings.login_agree_and)
        map.put("login_agree_prefix", TeltazaLoginStrings.login_agree_prefix)
        map.put("login_agree_suffix", TeltazaLoginStrings.login_agree_suffix)
        map.put("login_choice_email", TeltazaLoginStrings.login_choice_email)
        map.put("login_choice_facebook", TeltazaLoginStrings.login_choice_facebook)
        map.put("login_choice_google", TeltazaLoginStrings.login_choice_google)
        map.put("login_choice_subtitle", TeltazaLoginStrings.login_choice_subtitle)
        map.put("login_choice_title", TeltazaLoginStrings.login_choice_title)
        // LoginMusicStrings is the third holder. It supplies every value from login_email_hint
        // down to music_saved_songs_empty_title.
        map.put("login_email_hint", LoginMusicStrings.login_email_hint)
        map.put("login_email_invalid", LoginMusicStrings.login_email_invalid)
        map.put("login_email_label", LoginMusicStrings.login_email_label)
        map.put("login_email_send_otp", LoginMusicStrings.login_email_send_otp)
        map.put("login_get_otp_button", LoginMusicStrings.login_get_otp_button)
        map.put("login_mobile_number_label", LoginMusicStrings.login_mobile_number_label)
        map.put("login_privacy_link", LoginMusicStrings.login_privacy_link)
        map.put("login_terms_link", LoginMusicStrings.login_terms_link)
        map.put("login_title", LoginMusicStrings.login_title)
        map.put("logo_url", LoginMusicStrings.logo_url)
        map.put("logout", LoginMusicStrings.logout)
        map.put("logout_confirm_button", LoginMusicStrings.logout_confirm_button)
        map.put("logout_confirm_cancel_button", LoginMusicStrings.logout_confirm_cancel_button)
        map.put("logout_confirm_subtitle", LoginMusicStrings.logout_confirm_subtitle)
        map.put("logout_confirm_title", LoginMusicStrings.logout_confirm_title)
        map.put("mandir_loading_establishing", LoginMusicStrings.mandir_loading_establishing)
        map.put("mandir_loading_please_wait", LoginMusicStrings.mandir_loading_please_wait)
        map.put("mandir_loading_setup_text", LoginMusicStrings.mandir_loading_setup_text)
        map.put("mandir_mute", LoginMusicStrings.mandir_mute)
        map.put("mandir_task_all_done_subtitle", LoginMusicStrings.mandir_task_all_done_subtitle)
        map.put("mandir_task_all_done_title", LoginMusicStrings.mandir_task_all_done_title)
        map.put("mandir_task_completed", LoginMusicStrings.mandir_task_completed)
        map.put("mandir_task_date_heading", LoginMusicStrings.mandir_task_date_heading)
        map.put("mandir_task_streak_share_text", LoginMusicStrings.mandir_task_streak_share_text)
        map.put("mandir_task_streak_zero_subtitle", LoginMusicStrings.mandir_task_streak_zero_subtitle)
        map.put("mandir_task_streak_zero_title", LoginMusicStrings.mandir_task_streak_zero_title)
        map.put("mandir_tasks_completed_come_back_cta", LoginMusicStrings.mandir_tasks_completed_come_back_cta)
        map.put("mandir_tasks_completed_share_cta", LoginMusicStrings.mandir_tasks_completed_share_cta)
        map.put("mandir_tasks_completed_share_text", LoginMusicStrings.mandir_tasks_completed_share_text)
        map.put("mandir_tasks_completed_subtitle", LoginMusicStrings.mandir_tasks_completed_subtitle)
        map.put("mandir_tool_earn_coins_cta", LoginMusicStrings.mandir_tool_earn_coins_cta)
        map.put("mandir_tool_offer_item_cta", LoginMusicStrings.mandir_tool_offer_item_cta)
        map.put("mandir_tool_unlock_cta", LoginMusicStrings.mandir_tool_unlock_cta)
        map.put("mandir_unmute", LoginMusicStrings.mandir_unmute)
        map.put("media_permission_blocked", LoginMusicStrings.media_permission_blocked)
        map.put("media_permission_continue", LoginMusicStrings.media_permission_continue)
        map.put("media_permission_not_now", LoginMusicStrings.media_permission_not_now)
        map.put("media_permission_open_settings", LoginMusicStrings.media_permission_open_settings)
        map.put("media_permission_rationale", LoginMusicStrings.media_permission_rationale)
        map.put("media_permission_title", LoginMusicStrings.media_permission_title)
        map.put("membership_cancel_failed", LoginMusicStrings.membership_cancel_failed)
        map.put("membership_screen_title", LoginMusicStrings.membership_screen_title)
        map.put("menu_guest_login_prompt", LoginMusicStrings.menu_guest_login_prompt)
        map.put("menu_guest_login_reward", LoginMusicStrings.menu_guest_login_reward)
        map.put("menu_language_toggle_english", LoginMusicStrings.menu_language_toggle_english)
        map.put("menu_language_toggle_subtitle", LoginMusicStrings.menu_language_toggle_subtitle)
        map.put("menu_stat_bhakti_chakra", LoginMusicStrings.menu_stat_bhakti_chakra)
        map.put("menu_stat_days_active", LoginMusicStrings.menu_stat_days_active)
        map.put("menu_stat_punya_mudra", LoginMusicStrings.menu_stat_punya_mudra)
        // The twelve month keys are in alphabetical order (april, august, december, february,
        // ...), so iterating the map does not give January to December. Code that turns a month
        // number into a resource needs its own number-to-name step, e.g. 2 to "month_february",
        // followed by a lookup here.
        map.put("month_april", LoginMusicStrings.month_april)
        map.put("month_august", LoginMusicStrings.month_august)
        map.put("month_december", LoginMusicStrings.month_december)
        map.put("month_february", LoginMusicStrings.month_february)
        map.put("month_january", LoginMusicStrings.month_january)
        map.put("month_july", LoginMusicStrings.month_july)
        map.put("month_june", LoginMusicStrings.month_june)
        map.put("month_march", LoginMusicStrings.month_march)
        map.put("month_may", LoginMusicStrings.month_may)
        map.put("month_november", LoginMusicStrings.month_november)
        map.put("month_october", LoginMusicStrings.month_october)
        map.put("month_september", LoginMusicStrings.month_september)
        map.put("music_action_next", LoginMusicStrings.music_action_next)
        map.put("music_action_pause", LoginMusicStrings.music_action_pause)
        map.put("music_action_play", LoginMusicStrings.music_action_play)
        map.put("music_all_songs_header", LoginMusicStrings.music_all_songs_header)
        // Seven music_category_* keys are registered, with popular among them in alphabetical
        // position. A screen that lists categories gets no ordering from this map beyond put
        // order, and a new category needs its own put line to be found.
        map.put("music_category_arati", LoginMusicStrings.music_category_arati)
        map.put("music_category_bhajan", LoginMusicStrings.music_category_bhajan)
        map.put("music_category_chalisha", LoginMusicStrings.music_category_chalisha)
        map.put("music_category_katha", LoginMusicStrings.music_category_katha)
        map.put("music_category_mantra", LoginMusicStrings.music_category_mantra)
        map.put("music_category_paath", LoginMusicStrings.music_category_paath)
        map.put("music_category_popular", LoginMusicStrings.music_category_popular)
        map.put("music_close_player", LoginMusicStrings.music_close_player)
        map.put("music_downloading", LoginMusicStrings.music_downloading)
        map.put("music_home_title", LoginMusicStrings.music_home_title)
        map.put("music_listen_in_mandir", LoginMusicStrings.music_listen_in_mandir)
        map.put("music_loading_more", LoginMusicStrings.music_loading_more)
        map.put("music_lyrics_coming_soon", LoginMusicStrings.music_lyrics_coming_soon)
        map.put("music_menu_lyrics", LoginMusicStrings.music_menu_lyrics)
        map.put("music_menu_save", LoginMusicStrings.music_menu_save)
        map.put("music_menu_set_alarm", LoginMusicStrings.music_menu_set_alarm)
        map.put("music_menu_share", LoginMusicStrings.music_menu_share)
        map.put("music_menu_unsave", LoginMusicStrings.music_menu_unsave)
        map.put("music_no_next_song", LoginMusicStrings.music_no_next_song)
        map.put("music_no_previous_song", LoginMusicStrings.music_no_previous_song)
        map.put("music_player_allow_modify_settings", LoginMusicStrings.music_player_allow_modify_settings)
        map.put("music_player_label_alarm", LoginMusicStrings.music_player_label_alarm)
        map.put("music_player_label_lyrics", LoginMusicStrings.music_player_label_lyrics)
        map.put("music_player_label_ringtone", LoginMusicStrings.music_player_label_ringtone)
        map.put("music_player_label_save", LoginMusicStrings.music_player_label_save)
        map.put("music_player_label_status", LoginMusicStrings.music_player_label_status)
        map.put("music_player_label_wallpaper", LoginMusicStrings.music_player_label_wallpaper)
        map.put("music_popular_section_title", LoginMusicStrings.music_popular_section_title)
        map.put("music_ringtone_set_failed", LoginMusicStrings.music_ringtone_set_failed)
        map.put("music_ringtone_set_success", LoginMusicStrings.music_ringtone_set_success)
        map.put("music_save_song", LoginMusicStrings.music_save_song)
        map.put("music_saved_songs_empty", LoginMusicStrings.music_saved_songs_empty)
        // The saved-songs keys are split across holders: these _prefix and _suffix hint entries
        // and music_saved_songs_empty_title read LoginMusicStrings, and the group continues from
        // music_saved_songs_section_header with MusicPujaStrings.
        map.put("music_saved_songs_empty_hint_prefix", LoginMusicStrings.music_saved_songs_empty_hint_prefix)
        map.put("music_saved_songs_empty_hint_suffix", LoginMusicStrings.music_saved_songs_empty_hint_suffix)
        map.put("music_saved_songs_empty_title", LoginMusicStrings.music_saved_songs_empty_title)
        // MusicPujaStrings is the fourth and last holder read. It supplies every value from here
        // to the final put, puja_form_confirm_members_label.
        map.put("music_saved_songs_section_header", MusicPujaStrings.music_saved_songs_section_header)
        map.put("music_saved_songs_title", MusicPujaStrings.music_saved_songs_title)
        map.put("music_saved_songs_tooltip", MusicPujaStrings.music_saved_songs_tooltip)
        map.put("music_set_as_ringtone", MusicPujaStrings.music_set_as_ringtone)
        map.put("music_suggestions_section_header", MusicPujaStrings.music_suggestions_section_header)
        map.put("music_unsave_song", MusicPujaStrings.music_unsave_song)
        map.put("onboarding_swipe_horizontal", MusicPujaStrings.onboarding_swipe_horizontal)
        map.put("onboarding_swipe_vertical", MusicPujaStrings.onboarding_swipe_vertical)
        map.put("otp_verification_resend", MusicPujaStrings.otp_verification_resend)
        map.put("otp_verification_subtitle", MusicPujaStrings.otp_verification_subtitle)
        map.put("otp_verification_title", MusicPujaStrings.otp_verification_title)
        map.put("otp_verification_verify_button", MusicPujaStrings.otp_verification_verify_button)
        map.put("otp_verify_change_number", MusicPujaStrings.otp_verify_change_number)
        map.put("otp_verify_not_received_prefix", MusicPujaStrings.otp_verify_not_received_prefix)
        map.put("otp_verify_resend_link", MusicPujaStrings.otp_verify_resend_link)
        map.put("own_god_cta", MusicPujaStrings.own_god_cta)
        // The lanvomex_* keys, including lanvomex_lorsanix_label and
        // lanvomex_upcoming_lorsanix_holidays, form one block after own_god_cta and before
        // payment_failed. Their place only affects iteration order, not lookups by key.
        map.put("lanvomex_auspicious_inauspicious_timings", MusicPujaStrings.lanvomex_auspicious_inauspicious_timings)
        map.put("lanvomex_auspicious_timings", MusicPujaStrings.lanvomex_auspicious_timings)
        map.put("lanvomex_bank_holiday_today", MusicPujaStrings.lanvomex_bank_holiday_today)
        map.put("lanvomex_city_search_error", MusicPujaStrings.lanvomex_city_search_error)
        map.put("lanvomex_city_search_hint", MusicPujaStrings.lanvomex_city_search_hint)
        map.put("lanvomex_city_search_no_results", MusicPujaStrings.lanvomex_city_search_no_results)
        map.put("lanvomex_city_search_popular", MusicPujaStrings.lanvomex_city_search_popular)
        map.put("lanvomex_city_search_retry", MusicPujaStrings.lanvomex_city_search_retry)
        map.put("lanvomex_coming_soon_snackbar", MusicPujaStrings.lanvomex_coming_soon_snackbar)
        map.put("lanvomex_complete_lanvomex", MusicPujaStrings.lanvomex_complete_lanvomex)
        map.put("lanvomex_dismiss", MusicPujaStrings.lanvomex_dismiss)
        map.put("lanvomex_ends", MusicPujaStrings.lanvomex_ends)
        map.put("lanvomex_festival_and_vratam", MusicPujaStrings.lanvomex_festival_and_vratam)
        map.put("lanvomex_holiday_for", MusicPujaStrings.lanvomex_holiday_for)
        map.put("lanvomex_inauspicious_timings", MusicPujaStrings.lanvomex_inauspicious_timings)
        // Seven lanvomex_language_name_* entries are registered. A language added elsewhere needs
        // a matching put line here, because a lookup for a missing key in a LinkedHashMap returns
        // null rather than failing.
        map.put("lanvomex_language_name_english", MusicPujaStrings.lanvomex_language_name_english)
        map.put("lanvomex_language_name_gujarati", MusicPujaStrings.lanvomex_language_name_gujarati)
        map.put("lanvomex_language_name_hindi", MusicPujaStrings.lanvomex_language_name_hindi)
        map.put("lanvomex_language_name_kannada", MusicPujaStrings.lanvomex_language_name_kannada)
        map.put("lanvomex_language_name_marathi", MusicPujaStrings.lanvomex_language_name_marathi)
        map.put("lanvomex_language_name_rajasthani", MusicPujaStrings.lanvomex_language_name_rajasthani)
        map.put("lanvomex_language_name_telugu", MusicPujaStrings.lanvomex_language_name_telugu)
        map.put("lanvomex_language_sheet_title", MusicPujaStrings.lanvomex_language_sheet_title)
        map.put("lanvomex_location_allow", MusicPujaStrings.lanvomex_location_allow)
        map.put("lanvomex_location_detecting", MusicPujaStrings.lanvomex_location_detecting)
        map.put("lanvomex_location_enter_manually", MusicPujaStrings.lanvomex_location_enter_manually)
        map.put("lanvomex_location_subtitle", MusicPujaStrings.lanvomex_location_subtitle)
        map.put("lanvomex_location_title", MusicPujaStrings.lanvomex_location_title)
        map.put("lanvomex_location_tooltip", MusicPujaStrings.lanvomex_location_tooltip)
        map.put("lanvomex_location_use_my_location", MusicPujaStrings.lanvomex_location_use_my_location)
        map.put("lanvomex_masa", MusicPujaStrings.lanvomex_masa)
        map.put("lanvomex_nakshatra_label", MusicPujaStrings.lanvomex_nakshatra_label)
        map.put("lanvomex_next_month", MusicPujaStrings.lanvomex_next_month)
        map.put("lanvomex_no_results", MusicPujaStrings.lanvomex_no_results)
        map.put("lanvomex_paksha", MusicPujaStrings.lanvomex_paksha)
        map.put("lanvomex_prev_month", MusicPujaStrings.lanvomex_prev_month)
        map.put("lanvomex_retry", MusicPujaStrings.lanvomex_retry)
        map.put("lanvomex_share_card_button", MusicPujaStrings.lanvomex_share_card_button)
        map.put("lanvomex_share_card_subtitle", MusicPujaStrings.lanvomex_share_card_subtitle)
        map.put("lanvomex_share_card_title", MusicPujaStrings.lanvomex_share_card_title)
        map.put("lanvomex_special_for_today", MusicPujaStrings.lanvomex_special_for_today)
        map.put("lanvomex_story_explore_title", MusicPujaStrings.lanvomex_story_explore_title)
        // Each story kind (darshan, holidays, horoscope, image, mantra, timings) has its own
        // share-text key. This method picks no fallback, so a new kind needs its own key and put
        // line.
        map.put("lanvomex_story_share_text_darshan", MusicPujaStrings.lanvomex_story_share_text_darshan)
        map.put("lanvomex_story_share_text_holidays", MusicPujaStrings.lanvomex_story_share_text_holidays)
        map.put("lanvomex_story_share_text_horoscope", MusicPujaStrings.lanvomex_story_share_text_horoscope)
        map.put("lanvomex_story_share_text_image", MusicPujaStrings.lanvomex_story_share_text_image)
        map.put("lanvomex_story_share_text_mantra", MusicPujaStrings.lanvomex_story_share_text_mantra)
        map.put("lanvomex_story_share_text_timings", MusicPujaStrings.lanvomex_story_share_text_timings)
        map.put("lanvomex_story_share_whatsapp", MusicPujaStrings.lanvomex_story_share_whatsapp)
        map.put("lanvomex_story_swipe_hint", MusicPujaStrings.lanvomex_story_swipe_hint)
        map.put("lanvomex_lorsanix_label", MusicPujaStrings.lanvomex_lorsanix_label)
        map.put("lanvomex_title", MusicPujaStrings.lanvomex_title)
        map.put("lanvomex_toast_calendar_updated", MusicPujaStrings.lanvomex_toast_calendar_updated)
        map.put("lanvomex_toast_location_updated", MusicPujaStrings.lanvomex_toast_location_updated)
        map.put("lanvomex_today_label", MusicPujaStrings.lanvomex_today_label)
        map.put("lanvomex_upcoming_lorsanix_holidays", MusicPujaStrings.lanvomex_upcoming_lorsanix_holidays)
        map.put("lanvomex_view_complete_lanvomex", MusicPujaStrings.lanvomex_view_complete_lanvomex)
        map.put("payment_failed", MusicPujaStrings.payment_failed)
        map.put("payment_failed_redirection", MusicPujaStrings.payment_failed_redirection)
        map.put("payment_failed_title", MusicPujaStrings.payment_failed_title)
        map.put("payment_success_congratulations", MusicPujaStrings.payment_success_congratulations)
        map.put("payment_success_title", MusicPujaStrings.payment_success_title)
        map.put("pdf_bill_not_available", MusicPujaStrings.pdf_bill_not_available)
        map.put("pdf_download", MusicPujaStrings.pdf_download)
        map.put("pdf_share_whatsapp_content_desc", MusicPujaStrings.pdf_share_whatsapp_content_desc)
        map.put("puja_astro_suggestions_loading_title", MusicPujaStrings.puja_astro_suggestions_loading_title)
        map.put("puja_filter_apply", MusicPujaStrings.puja_filter_apply)
        map.put("puja_filter_button_content_desc", MusicPujaStrings.puja_filter_button_content_desc)
        map.put("puja_filter_button_label", MusicPujaStrings.puja_filter_button_label)
        map.put("puja_filter_clear", MusicPujaStrings.puja_filter_clear)
        map.put("puja_filter_clear_category_content_desc", MusicPujaStrings.puja_filter_clear_category_content_desc)
        map.put("puja_filter_select_all", MusicPujaStrings.puja_filter_select_all)
        map.put("puja_filter_sheet_title", MusicPujaStrings.puja_filter_sheet_title)
        map.put("puja_form_aashirwaad_free_tag", MusicPujaStrings.puja_form_aashirwaad_free_tag)
        map.put("puja_form_aashirwaad_price", MusicPujaStrings.puja_form_aashirwaad_price)
        map.put("puja_form_aashirwaad_subtitle", MusicPujaStrings.puja_form_aashirwaad_subtitle)
        map.put("puja_form_aashirwaad_title", MusicPujaStrings.puja_form_aashirwaad_title)
        map.put("puja_form_address_title", MusicPujaStrings.puja_form_address_title)
        map.put("puja_form_ancestor_name_prefix", MusicPujaStrings.puja_form_ancestor_name_prefix)
        map.put("puja_form_ancestor_section_title", MusicPujaStrings.puja_form_ancestor_section_title)
        map.put("puja_form_city_label", MusicPujaStrings.puja_form_city_label)
        map.put("puja_form_confirm_address_label", MusicPujaStrings.puja_form_confirm_address_label)
        map.put("puja_form_confirm_gotra_label", MusicPujaStrings.puja_form_confirm_gotra_label)
        map.put("puja_form_confirm_members_label", MusicPujaStrings.puja_form_confirm_members_label)
        // The filled map is handed to StringResources.putAllStrings before it is returned. Because
        // this is the same mutable object, any entry that call adds or replaces becomes part of
        // what kind 9 returns. A replaced key keeps the position it got above.
        StringResources.putAllStrings(map)
        // Runs after putAllStrings on the same map, so wherever both calls set the same key, the
        // value left is the one set here. Swapping these two lines would change which value stays.
        LocalizedStrings.putLocalizedStrings(map)
        // Returns the map itself, not a copy, so the caller gets a mutable LinkedHashMap. Changes
        // the caller makes reach only this one result, because the next call builds a new map.
        return map
    }

    /**
     * Reads kind on every call and returns the value of the matching branch. Kinds 0 to 28 each
     * have their own branch, and any other value, negative ones included, falls to else. The
     * return type is Any?, so callers cast to the type their kind yields, e.g. LinkedHashMap for 0
     * and DrawableResource for 13. Kind 7 returns null when its setup throws.
     */
    override fun invoke(): Any? {
        // Nothing is cached across calls, so asking twice for a map or a resource gives two
        // distinct objects. A caller that wants one shared value has to hold on to its first
        // result.
        when (kind) {
            // Kind 0 returns a new empty LinkedHashMap<Any?, Any?>. It accepts any key and value
            // types, so type checks are left to the code that fills it.
            0 -> return LinkedHashMap<Any?, Any?>()
            // Kinds 1 and 2 return DefaultFactory and DefaultProvider as they are, without
            // building anything, so each call hands back whatever those names refer to.
            1 -> return DefaultFactory
            2 -> return DefaultProvider
            // Kinds 3 and 4 both call d_2 with 0 as the second argument and differ only in the
            // first, TagComponentSerializer versus s1_2.a. Each invoke runs d_2 again.
            3 -> return d_2(TagComponentSerializer, 0)
            4 -> return d_2(s1_2.a, 0)
            5 -> {
                // s1_2.a is read once into a local and passed as both of the first two arguments,
                // so g0_2 receives the same reference twice. The third argument is 1, unlike the 0
                // that kinds 3 and 4 pass to d_2.
                val stringSerializer = s1_2.a
                return g0_2(stringSerializer, stringSerializer, 1)
            }
            // Kind 6 calls PushAmpManager.a() on every invoke and returns its result unchanged;
            // this class neither stores nor checks it.
            6 -> return PushAmpManager.a()
            7 -> {
                // Starts as null, so when either step in the try throws, the empty catch falls
                // through and null is returned. Callers of kind 7 have to treat null as the
                // failure result.
                var mediaType: b0_2? = null
                try {
                    // touches the class first so that a failing class initialisation is caught here too
                    b0_2.c
                    // a0_2.a is given a fixed content-type string for JSON in UTF-8. Its result,
                    // typed b0_2? through mediaType, is returned as is when nothing throws.
                    mediaType = a0_2.a("application/json; charset=utf-8")
                } catch (e: Throwable) {
                }
                // Because the catch takes Throwable, Errors end up there as well as Exceptions. No
                // message or cause is passed on, so the returned null is the only sign of failure.
                return mediaType
            }
            // Kind 8 builds a LinkedHashMap<String, DrawableResource> with 65 entries. Each key
            // equals the Drawables property it reads, e.g. "ic_tick" maps to Drawables.ic_tick,
            // and each call builds a new map.
            8 -> {
                val map: LinkedHashMap<String, DrawableResource> = LinkedHashMap()
                map.put("decorative_border_status", Drawables.decorative_border_status)
                map.put("default_icon", Drawables.default_icon)
                map.put("flower_frame", Drawables.flower_frame)
                map.put("gift_tag", Drawables.gift_tag)
                map.put("ic_api_failure", Drawables.ic_api_failure)
                map.put("ic_booking_history", Drawables.ic_booking_history)
                map.put("ic_circle_star", Drawables.ic_circle_star)
                map.put("ic_delete_account", Drawables.ic_delete_account)
                map.put("ic_dpiit_logo", Drawables.ic_dpiit_logo)
                map.put("ic_fail", Drawables.ic_fail)
                map.put("ic_language", Drawables.ic_language)
                map.put("ic_launcher", Drawables.ic_launcher)
                map.put("ic_launcher_small", Drawables.ic_launcher_small)
                map.put("ic_location_map", Drawables.ic_location_map)
                map.put("ic_logout_warning", Drawables.ic_logout_warning)
                map.put("ic_moonrise", Drawables.ic_moonrise)
                map.put("ic_moonset", Drawables.ic_moonset)
                map.put("ic_no_internet", Drawables.ic_no_internet)
                map.put("ic_offerings", Drawables.ic_offerings)
                // Every ic_reels_* key except ic_reels_swipe_up also has its own DrawableResource
                // branch in invoke (kinds 14 to 28 and else). Those branches spell out the file
                // path themselves, so a renamed file must be renamed in those branches as well as
                // behind the Drawables property.
                map.put("ic_reels_all_reels", Drawables.ic_reels_all_reels)
                map.put("ic_reels_arrow_left", Drawables.ic_reels_arrow_left)
                map.put("ic_reels_chevron_right", Drawables.ic_reels_chevron_right)
                map.put("ic_reels_collapse", Drawables.ic_reels_collapse)
                map.put("ic_reels_expand", Drawables.ic_reels_expand)
                map.put("ic_reels_eye", Drawables.ic_reels_eye)
                map.put("ic_reels_next", Drawables.ic_reels_next)
                map.put("ic_reels_pause", Drawables.ic_reels_pause)
                map.put("ic_reels_play", Drawables.ic_reels_play)
                map.put("ic_reels_play_large", Drawables.ic_reels_play_large)
                map.put("ic_reels_seek_thumb", Drawables.ic_reels_seek_thumb)
                map.put("ic_reels_share_whatsapp", Drawables.ic_reels_share_whatsapp)
                map.put("ic_reels_sound_on", Drawables.ic_reels_sound_on)
                map.put("ic_reels_swipe_up", Drawables.ic_reels_swipe_up)
                map.put("ic_referral_flag", Drawables.ic_referral_flag)
                map.put("ic_startup_india", Drawables.ic_startup_india)
                map.put("ic_stat_calendar", Drawables.ic_stat_calendar)
                map.put("ic_stat_chakra", Drawables.ic_stat_chakra)
                map.put("ic_stat_coins", Drawables.ic_stat_coins)
                map.put("ic_sunrise", Drawables.ic_sunrise)
                map.put("ic_sunset", Drawables.ic_sunset)
                map.put("ic_tick", Drawables.ic_tick)
                map.put("img_ashirwad_box", Drawables.img_ashirwad_box)
                map.put("img_bell", Drawables.img_bell)
                map.put("img_interaction_mandala", Drawables.img_interaction_mandala)
                map.put("img_mandir_praying_glow", Drawables.img_mandir_praying_glow)
                map.put("img_mandir_praying_hands", Drawables.img_mandir_praying_hands)
                map.put("img_mandir_setup_loading", Drawables.img_mandir_setup_loading)
                map.put("img_own_god_bg", Drawables.img_own_god_bg)
                map.put("img_own_god_frames", Drawables.img_own_god_frames)
                map.put("img_ringtone_set_badge", Drawables.img_ringtone_set_badge)
                map.put("img_status_set", Drawables.img_status_set)
                map.put("img_temple_arch", Drawables.img_temple_arch)
                map.put("img_wallpaper_set", Drawables.img_wallpaper_set)
                // info and menu_burger have neither an ic_ nor an img_ prefix. The key is still
                // the exact property name, the one rule every entry here follows.
                map.put("info", Drawables.info)
                map.put("menu_burger", Drawables.menu_burger)
                map.put("lanvomex_story_bg", Drawables.lanvomex_story_bg)
                map.put("lanvomex_story_mantra_bg", Drawables.lanvomex_story_mantra_bg)
                map.put("reels_social_proof_fallback", Drawables.reels_social_proof_fallback)
                map.put("stories_ic_heart", Drawables.stories_ic_heart)
                map.put("stories_ic_namaste", Drawables.stories_ic_namaste)
                map.put("stories_ic_om", Drawables.stories_ic_om)
                map.put("stories_ic_whatsapp", Drawables.stories_ic_whatsapp)
                map.put("streak_bottom_sheet_bg_image", Drawables.streak_bottom_sheet_bg_image)
                map.put("task_bottom_sheet_bg_image", Drawables.task_bottom_sheet_bg_image)
                map.put("yellow_border", Drawables.yellow_border)
                // Returned typed only as Any?, so a caller casts it to a Map of String to
                // DrawableResource. It is a new mutable map on every call.
                return map
            }
            // Kind 9 delegates to buildStringResourceMap, so each invoke with 9 pays the whole
            // cost again: reading every holder property and making the two calls at its end.
            9 -> return buildStringResourceMap()
            // Kinds 10, 11 and 12 behave exactly like kind 0. Each call returns a new empty
            // LinkedHashMap<Any?, Any?>, so no two results, of the same kind or of different
            // kinds, are the same object.
            10 -> return LinkedHashMap<Any?, Any?>()
            11 -> return LinkedHashMap<Any?, Any?>()
            12 -> return LinkedHashMap<Any?, Any?>()
            // Kinds 13 to 28 and else each return a DrawableResource whose id is "drawable:"
            // followed by the file's base name, e.g. "drawable:decorative_border_status" for
            // decorative_border_status.png. Its set holds one ResourceItem with an empty qualifier
            // set, so the same file is chosen whatever the locale, density or theme. Offset and
            // size are both -1L, so no byte range inside the file is given.
            13 -> return DrawableResource(
                "drawable:decorative_border_status",
                setOf(ResourceItem(emptySet(),
                    "composeResources/com.fennevia.common.generated.resources/drawable/decorative_border_status.png",
                    -1L, -1L))
            )
            // The path is composeResources, then the generated package folder, then drawable and
            // the file name. This one ends in .xml, while kinds 13, 15, 24 and 27 end in .png, so
            // the extension has to match the file actually packaged in that folder.
            14 -> return DrawableResource(
                "drawable:ic_reels_all_reels",
                setOf(ResourceItem(emptySet(),
                    "composeResources/com.fennevia.common.generated.resources/drawable/ic_reels_all_reels.xml",
                    -1L, -1L))
            )
            // Kind 15 builds default_icon, the same name as the "default_icon" key in the kind 8
            // map. A kind number has no link to a key's position there: default_icon is the second
            // key in that map but kind 15 here.
            15 -> return DrawableResource(
                "drawable:default_icon",
                setOf(ResourceItem(emptySet(),
                    "composeResources/com.fennevia.common.generated.resources/drawable/default_icon.png",
                    -1L, -1L))
            )
            // Kinds 16 to 23 each build one ic_reels_* xml drawable, in the order arrow_left,
            // chevron_right, collapse, expand, eye, next, pause, play. The kind number is the only
            // selector, so swapping two numbers swaps what their callers get with no type error,
            // since both results are DrawableResource.
            16 -> return DrawableResource(
                "drawable:ic_reels_arrow_left",
                setOf(ResourceItem(emptySet(),
                    "composeResources/com.fennevia.common.generated.resources/drawable/ic_reels_arrow_left.xml",
                    -1L, -1L))
            )
            17 -> return DrawableResource(
                "drawable:ic_reels_chevron_right",
                setOf(ResourceItem(emptySet(),
                    "composeResources/com.fennevia.common.generated.resources/drawable/ic_reels_chevron_right.xml",
                    -1L, -1L))
            )
            18 -> return DrawableResource(
                "drawable:ic_reels_collapse",
                setOf(ResourceItem(emptySet(),
                    "composeResources/com.fennevia.common.generated.resources/drawable/ic_reels_collapse.xml",
                    -1L, -1L))
            )
            19 -> return DrawableResource(
                "drawable:ic_reels_expand",
                setOf(ResourceItem(emptySet(),
                    "composeResources/com.fennevia.common.generated.resources/drawable/ic_reels_expand.xml",
                    -1L, -1L))
            )
            20 -> return DrawableResource(
                "drawable:ic_reels_eye",
                setOf(ResourceItem(emptySet(),
                    "composeResources/com.fennevia.common.generated.resources/drawable/ic_reels_eye.xml",
                    -1L, -1L))
            )
            21 -> return DrawableResource(
                "drawable:ic_reels_next",
                setOf(ResourceItem(emptySet(),
                    "composeResources/com.fennevia.common.generated.resources/drawable/ic_reels_next.xml",
                    -1L, -1L))
            )
            22 -> return DrawableResource(
                "drawable:ic_reels_pause",
                setOf(ResourceItem(emptySet(),
                    "composeResources/com.fennevia.common.generated.resources/drawable/ic_reels_pause.xml",
                    -1L, -1L))
            )
            23 -> return DrawableResource(
                "drawable:ic_reels_play",
                setOf(ResourceItem(emptySet(),
                    "composeResources/com.fennevia.common.generated.resources/drawable/ic_reels_play.xml",
                    -1L, -1L))
            )
            // Kind 24 sits between ic_reels_play (23) and ic_reels_play_large (25) but builds
            // ic_language from a .png. Kinds are not grouped by name, so to map a kind to its
            // drawable, check its id string rather than its neighbours.
            24 -> return DrawableResource(
                "drawable:ic_language",
                setOf(ResourceItem(emptySet(),
                    "composeResources/com.fennevia.common.generated.resources/drawable/ic_language.png",
                    -1L, -1L))
            )
            25 -> return DrawableResource(
                "drawable:ic_reels_play_large",
                setOf(ResourceItem(emptySet(),
                    "composeResources/com.fennevia.common.generated.resources/drawable/ic_reels_play_large.xml",
                    -1L, -1L))
            )
            26 -> return DrawableResource(
                "drawable:ic_reels_seek_thumb",
                setOf(ResourceItem(emptySet(),
                    "composeResources/com.fennevia.common.generated.resources/drawable/ic_reels_seek_thumb.xml",
                    -1L, -1L))
            )
            // Kind 27 builds flower_frame from a .png, the last png branch; the branches after it
            // up to else all point at .xml files.
            27 -> return DrawableResource(
                "drawable:flower_frame",
                setOf(ResourceItem(emptySet(),
                    "composeResources/com.fennevia.common.generated.resources/drawable/flower_frame.png",
                    -1L, -1L))
            )
            // Kind 28 is the last numbered branch. Any kind above 28 or below 0, e.g. 29 or -1,
            // reaches the else below and gets the ic_reels_sound_on drawable, so an out-of-range
            // kind yields a drawable rather than an error.
            28 -> return DrawableResource(
                "drawable:ic_reels_share_whatsapp",
                setOf(ResourceItem(emptySet(),
                    "composeResources/com.fennevia.common.generated.resources/drawable/ic_reels_share_whatsapp.xml",
                    -1L, -1L))
            )
            else -> return DrawableResource(
                "drawable:ic_reels_sound_on",
                setOf(ResourceItem(emptySet(),
                    "composeResources/com.fennevia.common.generated.resources/drawable/ic_reels_sound_on.xml",
                    -1L, -1L))
            )
        }
    }
}
