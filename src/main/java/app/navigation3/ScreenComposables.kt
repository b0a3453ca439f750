/*
 * Renders one of two navigation destinations, picked by kind. Kind 0 reads the PujaCampaign route
 * arguments, turns its flags into CtaMetaData and draws PujaScreen, with callbacks that either use
 * NavActionCallback or navigate to PujaL2 and DralaRixPage with JSON-encoded CtaMetaData. Other
 * kinds draw MandirScaffold, which layers the music home route under two bottom-aligned player
 * bars named after the destination. openMusicPlayer is not composable and only navigates.
 */
package app.navigation3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import app.player.MiniPlayerBar
import app.puja2.PujaScreen
import app.ui2.MiniPlayerBar.renderMiniPlayer
import app.ui3.MusicHomeRoute
import app.ui6.ScreenNameResolver
import com.fennevia.common.analytics.CurrentScreenHolder
import app.lastviewed.PujaCartItem
import com.fennevia.common.navigation.CtaMetaData
import com.fennevia.common.navigation.CtaMetaDataCodec
import app.music.model.MusicSong
import com.fennevia.common.navigation.Screen
import com.fennevia.common.navigation.navigateBack
import com.fennevia.common.navigation.navigateWithMusicPlayer as openMusicDirect

/**
 * Dispatches on kind: 0 renders the puja campaign (landing) screen, any other value the music
 * home scaffold of the Bhajan route.
 */
class ScreenComposables(val navigator: NavHostController, val kind: Int) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStack: NavBackStackEntry) {
        when (kind) {
            // Here onBack and onRefresh (kinds 11 and 12) both call navigateBack, onCheckout (13)
            // opens Screen.Search with source "puja", and onOpenCart (14) opens
            // BookingHistoryWebView with defaults. Each lambda is remembered against navigator, so
            // it is rebuilt only when the controller changes.
            0 -> {
                val campaign = backStack.toRoute<Screen.PujaCampaign>()
                // With no keys, previousScreen is read once on first composition, so later changes
                // in CurrentScreenHolder do not reach storeName for this entry.
                val previousScreen = remember { CurrentScreenHolder.previousScreen }
                // The keys are the seven fields read inside, so the map is rebuilt only when one
                // of them changes.
                val metaData = remember(
                    campaign.page, campaign.showBack, campaign.showFilters, campaign.showBanner,
                    campaign.showBooking, campaign.showSearch, campaign.filters,
                ) {
                    // Only non-blank flags are forwarded as tracker parameters
                    val params = buildMap {
                        // path is put with no blank check, unlike the flags below.
                        put("path", campaign.page)
                        // For example, a showBack of "" or "  " is dropped, while "false" is kept
                        // as show_back=false.
                        campaign.showBack?.takeUnless { it.isBlank() }?.let { s -> put("show_back", s) }
                        campaign.showFilters?.takeUnless { it.isBlank() }?.let { s -> put("show_filters", s) }
                        campaign.showBanner?.takeUnless { it.isBlank() }?.let { s -> put("show_banner", s) }
                        campaign.showBooking?.takeUnless { it.isBlank() }?.let { s -> put("show_booking", s) }
                        campaign.showSearch?.takeUnless { it.isBlank() }?.let { s -> put("show_search", s) }
                        campaign.filters?.takeUnless { it.isBlank() }?.let { s -> put("filters", s) }
                    }
                    // With page "home" and only showSearch "true", query becomes {path=home,
                    // show_search=true}.
                    CtaMetaData(query = params)
                }
                // toBooleanStrictOrNull accepts only exact "true" or "false". So "TRUE", "yes", ""
                // or a null flag all fall back to true.
                val showBackButton = campaign.showBack?.toBooleanStrictOrNull() ?: true

                // The arguments sit where the decompiled call put them in the 34 parameters of
                // PujaScreen.
                PujaScreen(
                    "puja-l1",
                    onBack = remember(navigator) { NavActionCallback(navigator, 11) },
                    onRefresh = remember(navigator) { NavActionCallback(navigator, 12) },
                    isEmbedded = showBackButton,
                    // A package or an add-on opens its puja L2 page.
                    onPackageSelect = remember(navigator) {
                        { meta: CtaMetaData -> navigator.navigate(Screen.PujaL2(metaDataJson = CtaMetaDataCodec.toJsonString(meta))) }
                    },
                    onAddToCart = remember(navigator) {
                        { meta: CtaMetaData -> navigator.navigate(Screen.PujaL2(metaDataJson = CtaMetaDataCodec.toJsonString(meta))) }
                    },
                    // A cart item opens the cart review page, its service type carried under
                    // "service_type".
                    onPurchaseClick = remember(navigator) {
                        { item: PujaCartItem ->
                            navigator.navigate(
                                Screen.DralaRixPage(
                                    metaDataJson = CtaMetaDataCodec.toJsonString(
                                        CtaMetaData(query = mapOf("service_type" to item.serviceType), storeId = item.storeId, productId = item.productId),
                                    ),
                                ),
                            )
                        }
                    },
                    onCheckout = remember(navigator) { NavActionCallback(navigator, 13) },
                    onOpenCart = remember(navigator) { NavActionCallback(navigator, 14) },
                    navCtaMeta = metaData,
                    storeName = previousScreen,
                )
            }

            else -> MandirScaffold(backStack)
        }
    }

    /** The music home route in a full-size box, with the title bar and mini player inside it. */
    @Composable
    private fun MandirScaffold(backStackEntry: NavBackStackEntry) {
        // A missing, null or blank playlist_id becomes null, so MusicHomeRoute never gets an empty
        // id.
        val playlistId = backStackEntry.arguments?.getString("playlist_id")?.takeUnless { it.isBlank() }
        // Box draws its children in order, so the player bars added after MusicHomeRoute sit on
        // top of it.
        Box(modifier = Modifier.fillMaxSize()) {
            MusicHomeRoute(
                navigator,
                remember(navigator) { { navigator.navigateBack() } },
                true,
                playlistId,
            )
            // The name falls back to "Bhajan" when resolveScreenName returns null. The same lookup
            // runs again for renderMiniPlayer.
            MiniPlayerBar(
                -1,
                ScreenNameResolver.resolveScreenName(backStackEntry.destination) ?: "Bhajan",
                Modifier.align(Alignment.BottomCenter),
            )
            // Choosing a song opens Screen.MusicPlayer with only its id, through
            // navigateWithMusicPlayer instead of a plain navigate.
            renderMiniPlayer(
                -1,
                ScreenNameResolver.resolveScreenName(backStackEntry.destination) ?: "Bhajan",
                remember(navigator) { { song: MusicSong -> navigator.openMusicDirect(Screen.MusicPlayer(song.id)) } },
                Modifier.align(Alignment.BottomCenter),
            )
        }
    }

    /** Opens the music player; the index is narrowed to Int, so a Long above Int.MAX_VALUE wraps. */
    fun openMusicPlayer(songId: String, playlistId: String?, audioId: String?, currentIndex: Long) {
        // For example, 2147483648 becomes -2147483648 and 4294967297 becomes 1. A null playlistId
        // or audioId passes through as is.
        navigator.navigate(Screen.MusicPlayer(songId, playlistId, audioId, currentIndex.toInt()))
    }
}
