/*
 * Each route is a serializable value whose fields become navigation arguments: a field with a
 * default may be left out of a link, a field without one must be present, and a nullable field may
 * be passed as null. Structured data such as order bodies or metadata travels as a single JSON
 * string (the fields ending in Json), and lists travel as List<String>. Routes without arguments
 * are data objects, so each has one instance and its route is only its serial name. The section
 * headings group destinations by feature and have no effect on navigation.
 */
package com.fennevia.common.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Type-safe navigation routes. Each destination of the nav graph is registered by its class
 * (`composable<Screen.X>`), and its arguments are read back with `toRoute<Screen.X>()`. A route's
 * serial name is the default one ("com.fennevia.common.navigation.Screen.X"), which
 * ScreenNameResolver cuts down to "X". The graph also opens each destination from its Route deep links
 * (Route.navigationItems), whose query/path arguments are snake_case: a field is serialized under its
 * link argument's name (@SerialName), and a field that one of a destination's links does not carry
 * has a default (MusicSetAlarm.songId: Route.ALARM; WebView.bridgeType: Route.LIBRARY). Navigation rejects a
 * deep link that lacks a required argument when the graph is built.
 */
@Serializable
sealed interface Screen {

    // ── Main tabs ──
    @Serializable
    data class Home(val tabIndex: Int = 0) : Screen

    /**
     * Like Home, TabContent defaults tabIndex to 0, so Screen.TabContent() opens slot 0; the two
     * routes differ only in their serial names.
     */
    @Serializable
    data class TabContent(val tabIndex: Int = 0) : Screen

    /**
     * As a data object, Splash has one instance that equals only itself, and its toString is
     * "Splash".
     */
    @Serializable
    data object Splash : Screen

    @Serializable
    data object Bhakti : Screen

    @Serializable
    data object Mandir : Screen

    @Serializable
    data object Calendar : Screen

    @Serializable
    data object Notifications : Screen

    // ── Login ──
    @Serializable
    data object Login : Screen

    @Serializable
    data object LoginChoice : Screen

    @Serializable
    data object EmailLogin : Screen

    /**
     * mobileNumber has no default, so this route can only be built, or opened from a link, with
     * the number given; the argument keeps its camelCase name.
     */
    @Serializable
    data class OtpVerification(val mobileNumber: String) : Screen

    @Serializable
    data class EmailOtpVerification(val email: String) : Screen

    // ── Profile and settings ──
    @Serializable
    data object Profile : Screen

    @Serializable
    data object EditProfile : Screen

    @Serializable
    data object Settings : Screen

    @Serializable
    data object LanguageSettings : Screen

    @Serializable
    data object DeleteAccount : Screen

    @Serializable
    data object HelpCenter : Screen

    @Serializable
    data object Referral : Screen

    @Serializable
    data object ReferralContacts : Screen

    @Serializable
    data object Wallet : Screen

    @Serializable
    data object Passbook : Screen

    /**
     * source falls back to an empty string rather than null, so a missing source reads as blank,
     * not null.
     */
    @Serializable
    data class Subscription(val source: String = "") : Screen

    /**
     * next keeps its property name as the argument name, while entrySource is read from
     * entry_source; both are optional.
     */
    @Serializable
    data class MembershipGate(val next: String? = null, @SerialName("entry_source") val entrySource: String? = null) : Screen

    /**
     * Every argument is optional, so Screen.Paywall() is a valid route; five of the seven fields
     * come from snake_case link arguments, while service and next keep their property names.
     */
    @Serializable
    data class Paywall(
        val service: String? = null,
        @SerialName("paywall_type") val paywallType: String? = null,
        @SerialName("god_id") val godId: String? = null,
        @SerialName("store_id") val storeId: String? = null,
        @SerialName("sku_id") val skuId: String? = null,
        @SerialName("entry_source") val entrySource: String? = null,
        val next: String? = null,
    ) : Screen

    // ── Generic pages and web views ──
    @Serializable
    data class Generic(@SerialName("page_key") val pageKey: String, @SerialName("page_title") val pageTitle: String? = null) : Screen

    /**
     * The search text is carried under the short argument name q, so a link ending in ?q=x&tab=y
     * fills query with "x" and tab with "y".
     */
    @Serializable
    data class Search(@SerialName("q") val query: String? = null, val tab: String? = null, val source: String? = null) : Screen

    /**
     * The page address is read from the action argument, not url; every field has a default, so a
     * link carrying only action still resolves, with an empty title and custom and webBackStack
     * false.
     */
    @Serializable
    data class WebView(
        @SerialName("action") val url: String = "",
        val title: String = "",
        val custom: Boolean = false,
        @SerialName("bridge_type") val bridgeType: String = "",
        val webBackStack: Boolean = false,
    ) : Screen

    /**
     * Unlike WebView, url is required and keeps its own name, and the toolbar is shown unless
     * showToolbar is passed as false.
     */
    @Serializable
    data class PublicWebView(val url: String, val title: String = "", val showToolbar: Boolean = true) : Screen

    /**
     * pdf_url is required; title and type may be left out.
     */
    @Serializable
    data class Pdf(@SerialName("pdf_url") val pdfUrl: String, val title: String? = null, val type: String? = null) : Screen

    @Serializable
    data class Tags(val id: String = "") : Screen

    @Serializable
    data class Stories(@SerialName("action_id") val actionId: String? = null, val tutorial: Boolean = false, val type: String? = null) : Screen

    /**
     * Both ids are optional and nullable, while entryPoint has no serial name and defaults to an
     * empty string.
     */
    @Serializable
    data class Reels(@SerialName("reel_id") val reelId: String? = null, @SerialName("collection_id") val collectionId: String? = null, val entryPoint: String = "") : Screen

    @Serializable
    data class Live(@SerialName("order_id") val orderId: String? = null, @SerialName("event_id") val eventId: String? = null, @SerialName("store_id") val storeId: String? = null) : Screen

    @Serializable
    data class DarshanImage(@SerialName("image_url") val imageUrl: String, val date: String? = null) : Screen

    /**
     * mediaUrls has no default and is the only required argument; selectedIndex defaults to 0, and
     * nothing here checks it against the list's size.
     */
    @Serializable
    data class FullScreenBannerViewer(
        val mediaUrls: List<String>,
        val selectedIndex: Int = 0,
        val title: String = "",
        val ctaLabel: String = "",
        val sourceScreen: String = "",
    ) : Screen

    // ── Music ──
    @Serializable
    data object Bhajan : Screen

    @Serializable
    data object MusicHome : Screen

    @Serializable
    data object MusicSavedSongs : Screen

    @Serializable
    data object BrowseMusicForAlarm : Screen

    /**
     * song_id is required; start_position_ms is an Int defaulting to 0, so its largest value,
     * 2,147,483,647, is about 24.8 days in milliseconds.
     */
    @Serializable
    data class MusicPlayer(
        @SerialName("song_id") val songId: String,
        val title: String? = null,
        @SerialName("playlist_id") val playlistId: String? = null,
        @SerialName("start_position_ms") val startPositionMs: Int = 0,
    ) : Screen

    /**
     * The property is named id, yet it is read from playlist_id, the same argument name MusicQueue
     * and MusicPlayer use for their playlist fields.
     */
    @Serializable
    data class MusicPlaylist(@SerialName("playlist_id") val id: String, @SerialName("audio_tag") val audioTag: String? = null) : Screen

    /**
     * Both arguments are optional here, unlike MusicPlaylist, where playlist_id is required.
     */
    @Serializable
    data class MusicQueue(@SerialName("playlist_id") val playlistId: String? = null, @SerialName("audio_tag") val audioTag: String? = null) : Screen

    /**
     * thumbnailUrl is read from the thumbnail argument; songId is the only non-null field.
     */
    @Serializable
    data class MusicSetAlarm(
        @SerialName("song_id") val songId: String = "",
        @SerialName("song_title") val songTitle: String? = null,
        @SerialName("thumbnail") val thumbnailUrl: String? = null,
        @SerialName("audio_url") val audioUrl: String? = null,
        val singer: String? = null,
    ) : Screen

    // ── Ringtones ──
    @Serializable
    data object RingtoneListing : Screen

    @Serializable
    data class RingtoneHome(@SerialName("filter_id") val filterId: String? = null, @SerialName("autoplay_song_id") val autoplaySongId: String? = null) : Screen

    /**
     * playlist_id is required and ringtone_id optional.
     */
    @Serializable
    data class Ringtone(@SerialName("playlist_id") val playlistId: String, @SerialName("ringtone_id") val ringtoneId: String? = null) : Screen

    @Serializable
    data class RingtonePlayer(@SerialName("song_id") val songId: String) : Screen

    // ── Wallpapers and status ──
    @Serializable
    data class WallpaperHome(@SerialName("filter_id") val filterId: String? = null) : Screen

    /**
     * view_all is a Boolean defaulting to false; filter_id and title are nullable and optional.
     */
    @Serializable
    data class WallpaperList(@SerialName("filter_id") val filterId: String? = null, val title: String? = null, @SerialName("view_all") val viewAll: Boolean = false) : Screen

    /**
     * Only url is required, and no field has a serial name, so the link arguments are the
     * camelCase property names.
     */
    @Serializable
    data class WallpaperDetails(
        val url: String,
        val pageKey: String? = null,
        val isSingle: Boolean = false,
        val isFromMusicPlayer: Boolean = false,
    ) : Screen

    @Serializable
    data class StatusHome(@SerialName("filter_id") val filterId: String? = null, @SerialName("status_id") val statusId: String? = null) : Screen

    @Serializable
    data class StatusDetails(
        val url: String? = null,
        val pageKey: String? = null,
        @SerialName("filter_id") val filterId: String? = null,
        @SerialName("status_id") val statusId: String? = null,
    ) : Screen

    @Serializable
    data class StatusEditProfile(
        val previousScreen: String? = null,
        val selectedCategory: String? = null,
        val statusId: String? = null,
        val statusDetails: String? = null,
    ) : Screen

    // ── Lanvomex and Ralmeto ──
    /** [scrollToSection]: the section a lanvomex deeplink asks to scroll to (LanvomexSectionResolver), or null. */
    @Serializable
    class Lanvomex(val scrollToSection: String? = null) : Screen

    /**
     * All three arguments default to empty strings rather than null, so an absent date, festival
     * or entry point reads as "".
     */
    @Serializable
    data class LanvomexDay(val date: String = "", val festivalId: String = "", @SerialName("entry_point") val entryPoint: String = "") : Screen

    /**
     * initial_index is an Int defaulting to 0, while auto_open is a String, not a Boolean, and
     * defaults to empty.
     */
    @Serializable
    data class LanvomexStories(
        val date: String = "",
        @SerialName("story_type") val storyType: String = "",
        val priority: String = "",
        @SerialName("initial_index") val initialIndex: Int = 0,
        @SerialName("auto_open") val autoOpen: String = "",
    ) : Screen

    @Serializable
    data class LorsanixDetail(@SerialName("festival_id") val festivalId: String = "", val date: String = "", @SerialName("entry_point") val entryPoint: String = "") : Screen

    @Serializable
    data object Ralmeto : Screen

    /**
     * redirectBodyJson carries a whole JSON document as one string argument; nothing checks its
     * content when the route is built.
     */
    @Serializable
    data class RalmetoDetail(
        val zodiacId: String = "",
        val zodiacName: String = "",
        val redirectBodyJson: String = "",
    ) : Screen

    @Serializable
    data class VratBooks(val id: String? = null) : Screen

    @Serializable
    data class VratChapters(@SerialName("book_id") val bookId: String, @SerialName("book_title") val bookTitle: String? = null) : Screen

    // ── Puja ──
    @Serializable
    data object Puja : Screen

    @Serializable
    data object PujaAstroSuggestions : Screen

    @Serializable
    data object CitySearch : Screen

    /**
     * GodListing is a plain class with no properties rather than a data object, so each instance
     * is a separate object.
     */
    @Serializable
    class GodListing : Screen

    /**
     * page is required; the show_ flags are nullable Strings rather than Booleans, so they hold
     * the link's text as given, and filters is one string.
     */
    @Serializable
    data class PujaCampaign(
        val page: String,
        @SerialName("show_back") val showBack: String? = null,
        @SerialName("show_filters") val showFilters: String? = null,
        @SerialName("show_banner") val showBanner: String? = null,
        @SerialName("show_booking") val showBooking: String? = null,
        @SerialName("show_search") val showSearch: String? = null,
        val filters: String? = null,
    ) : Screen

    @Serializable
    data class PujaL2(val autoOpenBooking: Boolean = false, val metaDataJson: String? = null) : Screen

    @Serializable
    data class CartPage(val metaDataJson: String? = null) : Screen

    @Serializable
    data class DralaRixPage(val metaDataJson: String? = null) : Screen

    /**
     * placeOrderBodyJson is required, unlike the neighbouring page routes whose only argument,
     * metaDataJson, is optional.
     */
    @Serializable
    data class LorviRelPage(val placeOrderBodyJson: String, val metaDataJson: String? = null) : Screen

    @Serializable
    data class PujaFulfilmentForm(val metaDataJson: String? = null) : Screen

    @Serializable
    data class PujaFulfilmentAddOn(val metaDataJson: String? = null) : Screen

    /**
     * All five arguments are required Strings, price included, so the amount travels as text.
     */
    @Serializable
    data class PujaPaymentGateway(
        val metaDataJson: String,
        val price: String,
        val pujaName: String,
        val templeName: String,
        val location: String,
    ) : Screen

    /**
     * Only orderId is required; the other eleven fields are nullable and default to null.
     */
    @Serializable
    data class PujaPaymentSuccess(
        val orderId: String,
        val bookingId: String? = null,
        val price: String? = null,
        val pujaName: String? = null,
        val templeName: String? = null,
        val location: String? = null,
        val ctaDeeplink: String? = null,
        val storeId: String? = null,
        val storeName: String? = null,
        val transactionId: String? = null,
        val paymentGateway: String? = null,
        val paymentMethod: String? = null,
    ) : Screen

    /**
     * placeOrderBodyJson is required; userPhone and source default to empty strings and
     * placeOrderResponseJson to null.
     */
    @Serializable
    data class PaymentGateway(
        val placeOrderBodyJson: String,
        val userPhone: String = "",
        val source: String = "",
        val placeOrderResponseJson: String? = null,
    ) : Screen

    @Serializable
    data class BookingHistoryWebView(val path: String? = null, val title: String? = null) : Screen

    /**
     * aspectRatio is a Float defaulting to 16f / 9f, about 1.778; url is the only required
     * argument.
     */
    @Serializable
    data class PujaVideoPlayer(
        val url: String,
        val title: String? = null,
        val subtitle: String? = null,
        val aspectRatio: Float = 16f / 9f,
        val timeline: String? = null,
    ) : Screen

    @Serializable
    data class PujaYouTubePlayer(@SerialName("video_id") val videoId: String, val title: String? = null, val timeline: String? = null) : Screen

    /**
     * media_urls is required; media_types defaults to an empty list, and nothing here ties its
     * size to media_urls, while selected_index defaults to 0.
     */
    @Serializable
    data class PujaImageViewer(
        @SerialName("media_urls") val mediaUrls: List<String>,
        @SerialName("media_types") val mediaTypes: List<String> = emptyList(),
        @SerialName("selected_index") val selectedIndex: Int = 0,
    ) : Screen

    @Serializable
    data class PujaBillPdf(val url: String) : Screen

    // ── Teltaza ──
    @Serializable
    data object Teltaza : Screen

    @Serializable
    data object TeltazaHome : Screen

    /**
     * store_id is required; moveToDralaRix is read from the move_to_cart_review argument, and both
     * Boolean flags default to false.
     */
    @Serializable
    data class TeltazaStoreDetails(
        @SerialName("store_id") val storeId: String,
        @SerialName("product_id") val productId: String? = null,
        @SerialName("action_type") val actionType: String? = null,
        @SerialName("move_to_cart_review") val moveToDralaRix: Boolean = false,
        @SerialName("collect_username") val collectUsername: Boolean = false,
        @SerialName("service_ff_type") val serviceFfType: String? = null,
        val sourceScreen: String? = null,
        val previousScreen: String? = null,
    ) : Screen

    /**
     * storeId is nullable but has no default, so Kotlin callers must pass it, even if only as
     * null.
     */
    @Serializable
    data class TeltazaCheckout(@SerialName("store_id") val storeId: String?, val name: String? = null, @SerialName("service_ff_type") val serviceFfType: String? = null) : Screen

    @Serializable
    data class TeltazaPitruDetails(
        val storeId: String,
        val previousScreen: String? = null,
        val sourceScreen: String? = null,
    ) : Screen
}
