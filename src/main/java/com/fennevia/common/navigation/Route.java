/*
 * Lists the app's navigation destinations, each paired with a route pattern returned by getRoute.
 * A pattern is a path, optionally followed by query parameters, with brace placeholders that are
 * filled in with argument values. Most constants carry arguments only as query placeholders.
 * OTP_VERIFICATION, SEARCH, LORSANIX_DETAIL and RINGTONE also place one in the path, and constants
 * without braces, such as SPLASH, take no arguments.
 */
package com.fennevia.common.navigation;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum Route {
    SPLASH("splash"),
    LOGIN("login"),
    /**
     * The mobile number is the only argument, and it sits in the path rather than in the query.
     */
    OTP_VERIFICATION("otp_verification/{mobileNumber}"),
    HOME("home"),
    /**
     * Uses both forms: q is a path segment and tab is a query parameter.
     */
    SEARCH("search/{q}?tab={tab}"),
    STORIES("stories?action_id={action_id}&tutorial={tutorial}&type={type}"),
    BHAKTI("bhakti"),
    PROFILE("profile"),
    EDIT_PROFILE("edit_profile"),
    GENERIC("page/{page_key}?page_title={page_title}"),
    PUJA("puja"),
    /**
     * Carries nine query placeholders, the most of any route here, so a builder has to supply or
     * skip each one by name.
     */
    PUJA_CAMPAIGN("puja/campaign?page={page}&store_type={store_type}&source_tab={source_tab}&show_back={show_back}&show_filters={show_filters}&show_banner={show_banner}&show_booking={show_booking}&show_search={show_search}&filters={filters}"),
    BHAJAN("bhajan"),
    MUSIC("music?playlist_id={playlist_id}"),
    MANDIR("mandir"),
    STATUS("status?filter_id={filter_id}&status_id={status_id}"),
    TELTAZA("teltaza"),
    STORE("store"),
    ALARM("alarm_list"),
    MUSIC_PLAYER("music/player?song_id={song_id}&title={title}&playlist_id={playlist_id}&start_position_ms={start_position_ms}"),
    MUSIC_PLAYLIST("music/playlist?playlist_id={playlist_id}&audio_tag={audio_tag}"),
    MUSIC_SET_ALARM("music/alarm?song_id={song_id}&song_title={song_title}&thumbnail={thumbnail}&audio_url={audio_url}&singer={singer}"),
    MUSIC_QUEUE("music/queue?playlist_id={playlist_id}&audio_tag={audio_tag}"),
    /**
     * WALLPAPER, WALLPAPER_LIST and WALLPAPER_DETAILS start with different first path segments
     * (wallpaper, wallpaper_list, wallpaper_details), so none of their patterns is a prefix of
     * another.
     */
    WALLPAPER("wallpaper?filter_id={filter_id}"),
    WALLPAPER_LIST("wallpaper_list?filter_id={filter_id}&title={title}&view_all={view_all}"),
    WALLPAPER_DETAILS("wallpaper_details?url={url}"),
    TELTAZA_STORE("teltaza/store?store_id={store_id}&product_id={product_id}&action_type={action_type}&source_v2={source_v2}&move_to_cart_review={move_to_cart_review}&collect_username={collect_username}&service_ff_type={service_ff_type}"),
    TELTAZA_CHECKOUT("teltaza/checkout?store_id={store_id}&service_ff_type={service_ff_type}"),
    PUJA_L2("puja/l2?store_id={store_id}&master_slug={master_slug}&source_v2={source_v2}"),
    PUJA_DETAIL("puja/detail?store_id={store_id}&master_slug={master_slug}&source_v2={source_v2}"),
    PUJA_STORE("puja/store?store_id={store_id}&master_slug={master_slug}&source_v2={source_v2}"),
    PUJA_CHECKOUT("puja/checkout?store_id={store_id}&product_id={product_id}"),
    /**
     * The path is paywallv2 rather than the constant's name, so any code that matches on the path
     * string must use paywallv2.
     */
    PAYWALL("paywallv2?service={service}&paywall_type={paywall_type}&god_id={god_id}&store_id={store_id}&sku_id={sku_id}&entry_source={entry_source}&next={next}"),
    MEMBERSHIP_GATE("membership_gate?next={next}&entry_source={entry_source}"),
    SETTINGS("settings"),
    MEMBERSHIP("membership"),
    HELP_CENTER("help_center"),
    /**
     * LIBRARY and WEB_VIEW share the action, title, custom and webBackStack placeholders.
     * webBackStack and mobileNumber are the only camel-case placeholder names, so their case must
     * match exactly.
     */
    LIBRARY("library?sub_screen={sub_screen}&action={action}&custom={custom}&title={title}&webBackStack={webBackStack}"),
    WEB_VIEW("web_view?action={action}&title={title}&custom={custom}&bridge_type={bridge_type}&webBackStack={webBackStack}"),
    DELETE("delete"),
    BOOKINGS("bookings?store_type={store_type}&action_id={action_id}&action={action}"),
    BOOKING_HISTORY("booking_history"),
    LANGUAGE("language"),
    REFERRAL("referral"),
    GOD_LISTING("god_listing"),
    LANVOMEX("lanvomex?initial_tab={initial_tab}&scroll_to_section={scroll_to_section}"),
    /**
     * LORSANIX_DETAIL, LANVOMEX_DAY and LANVOMEX_STORIES all live under the panchangam path, not
     * under their constant names; only the festival route carries an id in the path.
     */
    LORSANIX_DETAIL("panchangam/festival/{festival_id}?date={date}&entry_point={entry_point}"),
    LANVOMEX_DAY("panchangam/day?date={date}&entry_point={entry_point}"),
    LANVOMEX_STORIES("panchangam/stories?date={date}&priority={priority}&initial_index={initial_index}&story_type={story_type}&auto_open={auto_open}"),
    RALMETO("ralmeto"),
    RALMETO_DETAIL("ralmeto/detail?rashi_code={rashi_code}"),
    RINGTONE_HOME("ringtone?filter_id={filter_id}&autoplay_song_id={autoplay_song_id}"),
    BOOKS("books?id={id}"),
    CHAPTERS("books/chapter?book_id={book_id}&book_title={book_title}"),
    BOOK_PDF("books/chapter/pdf?pdf_url={pdf_url}&title={title}&type={type}"),
    /**
     * RINGTONE puts playlist_id in the path, whereas MUSIC, MUSIC_PLAYER, MUSIC_PLAYLIST and
     * MUSIC_QUEUE carry it as a query parameter.
     */
    RINGTONE("ringtone/playlist/{playlist_id}?ringtone_id={ringtone_id}"),
    RINGTONE_PLAYER("ringtone/player?song_id={song_id}&source={source}"),
    /**
     * The query key is url but its placeholder is named video_id, so the argument name differs
     * from the key. In VIDEO_PLAYER both are url.
     */
    YOUTUBE_PLAYER("video/youtube?url={video_id}&title={title}&timeline={timeline}"),
    VIDEO_PLAYER("video?url={url}&title={title}&subtitle={subtitle}&timeline={timeline}"),
    IMAGE_VIEWER("image_viewer?media_urls={media_urls}&media_types={media_types}&selected_index={selected_index}"),
    TAGS("tags?id={id}"),
    DARSHAN_IMAGE("image?image_url={image_url}&date={date}"),
    FAVOURITES("favourites"),
    LIMECHAT("limechat?url={url}&title={title}"),
    PITRU_PAKSHA("pitru_paksha"),
    LIVE("live?order_id={order_id}&event_id={event_id}&store_id={store_id}"),
    REELS("reels?reel_id={reel_id}&collection_id={collection_id}");
    
    /**
     * Keeps declaration order, so inserting a constant shifts the ordinal of every constant after
     * it.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String route;

    private Route(String str) {
        this.route = str;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getRoute() {
        return this.route;
    }
}
