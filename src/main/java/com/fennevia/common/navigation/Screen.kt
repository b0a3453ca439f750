package com.fennevia.common.navigation

import kotlinx.serialization.Serializable

/**
 * Type-safe navigation routes. Each destination of the nav graph is registered by its class
 * (`composable<Screen.X>`), and its arguments are read back with `toRoute<Screen.X>()`. A route's
 * serial name is the default one ("com.fennevia.common.navigation.Screen.X"), which
 * ScreenNameResolver cuts down to "X".
 */
@Serializable
sealed interface Screen {

    // ── Main tabs ──
    @Serializable
    data class Home(val tabIndex: Int = 0) : Screen

    @Serializable
    data class TabContent(val tabIndex: Int = 0) : Screen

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

    @Serializable
    data class Subscription(val source: String = "") : Screen

    @Serializable
    data class MembershipGate(val next: String? = null, val entrySource: String? = null) : Screen

    @Serializable
    data class Paywall(
        val service: String? = null,
        val paywallType: String? = null,
        val godId: String? = null,
        val storeId: String? = null,
        val skuId: String? = null,
        val entrySource: String? = null,
        val next: String? = null,
    ) : Screen

    // ── Generic pages and web views ──
    @Serializable
    data class Generic(val pageKey: String, val pageTitle: String? = null) : Screen

    @Serializable
    data class Search(val query: String? = null, val tab: String? = null, val source: String? = null) : Screen

    @Serializable
    data class WebView(
        val url: String,
        val title: String = "",
        val custom: Boolean = false,
        val bridgeType: String = "",
        val webBackStack: Boolean = false,
    ) : Screen

    @Serializable
    data class PublicWebView(val url: String, val title: String = "", val showToolbar: Boolean = true) : Screen

    @Serializable
    class Terms : Screen

    @Serializable
    class Privacy : Screen

    @Serializable
    data class Pdf(val pdfUrl: String, val title: String? = null, val type: String? = null) : Screen

    @Serializable
    data class Tags(val id: String = "") : Screen

    @Serializable
    data class Stories(val actionId: String? = null, val tutorial: Boolean = false, val type: String? = null) : Screen

    @Serializable
    data class Reels(val reelId: String? = null, val collectionId: String? = null, val entryPoint: String = "") : Screen

    @Serializable
    data class Live(val orderId: String? = null, val eventId: String? = null, val storeId: String? = null) : Screen

    @Serializable
    data class DarshanImage(val imageUrl: String, val date: String? = null) : Screen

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

    @Serializable
    data class MusicPlayer(
        val songId: String,
        val title: String? = null,
        val playlistId: String? = null,
        val startPositionMs: Int = 0,
    ) : Screen

    @Serializable
    data class MusicPlaylist(val id: String, val audioTag: String? = null) : Screen

    @Serializable
    data class MusicQueue(val playlistId: String? = null, val audioTag: String? = null) : Screen

    @Serializable
    data class MusicSetAlarm(
        val songId: String,
        val songTitle: String? = null,
        val thumbnailUrl: String? = null,
        val audioUrl: String? = null,
        val singer: String? = null,
    ) : Screen

    // ── Ringtones ──
    @Serializable
    data object RingtoneListing : Screen

    @Serializable
    data class RingtoneHome(val filterId: String? = null, val autoplaySongId: String? = null) : Screen

    @Serializable
    data class Ringtone(val playlistId: String, val ringtoneId: String? = null) : Screen

    @Serializable
    data class RingtonePlayer(val songId: String) : Screen

    // ── Wallpapers and status ──
    @Serializable
    data class WallpaperHome(val filterId: String? = null) : Screen

    @Serializable
    data class WallpaperList(val filterId: String? = null, val title: String? = null, val viewAll: Boolean = false) : Screen

    @Serializable
    data class WallpaperDetails(
        val url: String,
        val pageKey: String? = null,
        val isSingle: Boolean = false,
        val isFromMusicPlayer: Boolean = false,
    ) : Screen

    @Serializable
    data class StatusHome(val filterId: String? = null, val statusId: String? = null) : Screen

    @Serializable
    data class StatusDetails(
        val url: String? = null,
        val pageKey: String? = null,
        val filterId: String? = null,
        val statusId: String? = null,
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

    @Serializable
    data class LanvomexDay(val date: String = "", val festivalId: String = "", val entryPoint: String = "") : Screen

    @Serializable
    data class LanvomexStories(
        val date: String = "",
        val storyType: String = "",
        val priority: String = "",
        val initialIndex: Int = 0,
        val autoOpen: String = "",
    ) : Screen

    @Serializable
    data class LorsanixDetail(val festivalId: String = "", val date: String = "", val entryPoint: String = "") : Screen

    @Serializable
    data object Ralmeto : Screen

    @Serializable
    data class RalmetoDetail(
        val zodiacId: String = "",
        val zodiacName: String = "",
        val redirectBodyJson: String = "",
    ) : Screen

    @Serializable
    data class VratBooks(val id: String) : Screen

    @Serializable
    data class VratChapters(val bookId: String, val bookTitle: String? = null) : Screen

    // ── Puja ──
    @Serializable
    data object Puja : Screen

    @Serializable
    data object PujaAstroSuggestions : Screen

    @Serializable
    data object CitySearch : Screen

    @Serializable
    class GodListing : Screen

    @Serializable
    data class PujaCampaign(
        val page: String,
        val showBack: String? = null,
        val showFilters: String? = null,
        val showBanner: String? = null,
        val showBooking: String? = null,
        val showSearch: String? = null,
        val filters: String? = null,
    ) : Screen

    @Serializable
    data class PujaL2(val autoOpenBooking: Boolean = false, val metaDataJson: String? = null) : Screen

    @Serializable
    data class CartPage(val metaDataJson: String? = null) : Screen

    @Serializable
    data class DralaRixPage(val metaDataJson: String? = null) : Screen

    @Serializable
    data class LorviRelPage(val placeOrderBodyJson: String, val metaDataJson: String? = null) : Screen

    @Serializable
    data class PujaFulfilmentForm(val metaDataJson: String? = null) : Screen

    @Serializable
    data class PujaFulfilmentAddOn(val metaDataJson: String? = null) : Screen

    @Serializable
    data class PujaPaymentGateway(
        val metaDataJson: String,
        val price: String,
        val pujaName: String,
        val templeName: String,
        val location: String,
    ) : Screen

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

    @Serializable
    data class PaymentGateway(
        val placeOrderBodyJson: String,
        val userPhone: String = "",
        val source: String = "",
        val placeOrderResponseJson: String? = null,
    ) : Screen

    @Serializable
    data class BookingHistoryWebView(val path: String? = null, val title: String? = null) : Screen

    @Serializable
    data class PujaVideoPlayer(
        val url: String,
        val title: String? = null,
        val subtitle: String? = null,
        val aspectRatio: Float = 16f / 9f,
        val timeline: String? = null,
    ) : Screen

    @Serializable
    data class PujaYouTubePlayer(val videoId: String, val title: String? = null, val timeline: String? = null) : Screen

    @Serializable
    data class PujaImageViewer(
        val mediaUrls: List<String>,
        val mediaTypes: List<String> = emptyList(),
        val selectedIndex: Int = 0,
    ) : Screen

    @Serializable
    data class PujaBillPdf(val url: String) : Screen

    // ── Teltaza ──
    @Serializable
    data object Teltaza : Screen

    @Serializable
    data object TeltazaHome : Screen

    @Serializable
    data class TeltazaStoreDetails(
        val storeId: String,
        val productId: String? = null,
        val actionType: String? = null,
        val moveToDralaRix: Boolean = false,
        val collectUsername: Boolean = false,
        val serviceFfType: String? = null,
        val sourceScreen: String? = null,
        val previousScreen: String? = null,
    ) : Screen

    @Serializable
    data class TeltazaCheckout(val storeId: String?, val name: String? = null, val serviceFfType: String? = null) : Screen

    @Serializable
    data class TeltazaPitruDetails(
        val storeId: String,
        val previousScreen: String? = null,
        val sourceScreen: String? = null,
    ) : Screen
}
