/*
 * Maps a fixed caseId to the Compose content of one navigation destination. Each instance serves
 * one case, and its invoke is called with the back-stack entry being shown. Most cases decode
 * their typed Screen route from that entry with toRoute, then pass its fields, the shared
 * NavHostController and remembered back callbacks to a screen composable. Playback, share and
 * analytics objects are obtained through koinInject. The listing case sends a grid item's CTA
 * metadata to the detail case as a JSON string inside the route, and the detail case decodes it
 * again. The else case redirects to ringtone home.
 */
package app.navigation3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import analytics4.AnalyticsTracker
import app.auth.otp.EmailLoginScreen
import auth.EmailOtpVerificationScreen
import app.auth.otp.LoginScreen
import app.auth.otp.LoginOtpScreen as OtpVerificationScreen
import app.auth.otp.PhoneLoginScreen
import bhakti.chapter.ui.BhaktiChapterScreen
import com.fennevia.common.analytics.CurrentScreenHolder
import com.fennevia.common.navigation.CtaMetaData
import com.fennevia.common.navigation.CtaMetaDataCodec
import app.music.model.MusicSong
import com.fennevia.common.navigation.Screen
import com.fennevia.common.navigation.navigateWithMusicPlayer as openMusicDirect
import app.ralmeto.model.HoroscopeGridItem
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import app.banner.LanguageScreen
import live.LiveStreamScreen
import app.player.MiniPlayerBar
import app.ui2.MiniPlayerBar.renderMiniPlayer
import app.music.player.PlaybackController
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import app.pages.PublicWebViewRoute
import web.canOpenInWebView
import web.rememberWebViewState
import app.pages.ScreenContent
import app.lanvomex.backButtonRipple
import app.lanvomex.citySearchScreen
import app.lanvomex.tagLibraryScreen
import app.localities.di.Locality
import app.content.CheckoutScreen
import analytics.puja.PdfScreenTracker
import profile.AccountScreen
import profile.EditProfileScreen
import profile.ReferralContactsScreen
import app.profile2.ReferralScreen
import app.puja2.PdfViewerScreen
import app.puja2.PujaContent
import app.analytics3.RalmetoListingScreen
import com.fennevia.common.navigation.navigateBack
import app.ralmeto.ui.RalmetoDetailScreen
import app.strings.Res
import app.strings.pdf_share_text
import app.strings.rashifal_share_text
import app.ringtone2.RingtoneListScreen
import app.search.SearchRoute
import shared.StoriesScreenRoute
import subscription.MembershipGateScreen
import paywall2.MembershipManageScreen
import app.dorretro.DorreTroController
import app.ui6.ShareHelper
import app.widgets.showNextSlotDialog

// Content of each composable destination, selected by caseId.
class ScreenRouteBuilder(val navController: NavHostController, val caseId: Int) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Cases 0 to 28 each decode their own Screen type. Any other caseId lands in else, which
        // decodes Screen.RingtonePlayer, so the caseId has to match the route type of the entry it
        // is given.
        when (caseId) {
            0 -> {
                val view = backStackEntry.toRoute<Screen.PublicWebView>()
                val url = view.url
                // The page opens only when canOpenInWebView accepts the url. Otherwise nothing is
                // composed here, and the callback passed in is left to handle the url.
                // A url the web view cannot show (tel:, mailto:, an app scheme...) leaves this page.
                if (canOpenInWebView(url, remember(navController) { { _: String -> navController.navigateBack() } })) {
                    // The web view state is created only on the accepted branch, so a rejected url
                    // never allocates one.
                    val webViewState = rememberWebViewState()
                    // Extra request headers are an empty map and no share content is given, so the
                    // page loads the plain url with the route's own title and toolbar flag.
                    PublicWebViewRoute(
                        view.url,
                        view.title,
                        view.showToolbar,
                        onBack = remember(navController) { { navController.navigateBack() } },
                        headers = emptyMap(),
                        webViewState = webViewState,
                        shareContent = null,
                    )
                }
            }
            // Each remember(navController) lambda in this builder keeps the same instance across
            // recompositions and is rebuilt only when the controller changes.
            1 -> {
                AccountScreen(
                    remember(navController) { { navController.navigateBack() } },
                    // Once the account is deleted, sign-in opens with the back stack cleared.
                    remember(navController) {
                        { navController.navigate(Screen.Login) { popUpTo(0) { inclusive = true } } }
                    },
                )
            }
            2 -> {
                ReferralScreen(navController)
            }
            3 -> {
                ReferralContactsScreen(navController, null)
            }
            4 -> {
                LanguageScreen(navController)
            }
            5 -> {
                EditProfileScreen(navController, null, null)
            }
            6 -> {
                PhoneLoginScreen(navController)
            }
            7 -> {
                LoginScreen(navController)
            }
            8 -> {
                EmailLoginScreen(navController)
            }
            9 -> {
                // The mobile number travels in the route and is handed unchanged to the OTP
                // screen.
                val mobileNumber = backStackEntry.toRoute<Screen.OtpVerification>().mobileNumber
                OtpVerificationScreen(navController, mobileNumber)
            }
            10 -> {
                val email = backStackEntry.toRoute<Screen.EmailOtpVerification>().email
                // Like the phone OTP case, but keyed by the email the code was sent to.
                EmailOtpVerificationScreen(navController, email)
            }
            11 -> {
                val generic = backStackEntry.toRoute<Screen.Generic>()
                // The whole decoded Generic route is passed through, so its fields are read by
                // ScreenContent rather than here.
                ScreenContent(generic, navController)
            }
            12 -> {
                val search = backStackEntry.toRoute<Screen.Search>()
                // Null query, tab or source become empty strings, so SearchRoute always receives
                // non-null text.
                SearchRoute(navController, search.query ?: "", search.tab ?: "", search.source ?: "")
            }
            13 -> {
                val stories = backStackEntry.toRoute<Screen.Stories>()
                StoriesScreenRoute(
                    navController,
                    stories.actionId,
                    stories.tutorial,
                    stories.type,
                )
            }
            14 -> {
                val paywall = backStackEntry.toRoute<Screen.Paywall>()
                // Every Paywall route field is forwarded in order. Only the back handling is
                // supplied here.
                CheckoutScreen(
                    navController,
                    paywall.service,
                    paywall.paywallType,
                    paywall.godId,
                    paywall.storeId,
                    paywall.skuId,
                    paywall.entrySource,
                    paywall.next,
                    onBack = { state, onNextSlotClick, onDismiss -> showNextSlotDialog(state, onNextSlotClick, onDismiss) },
                )
            }
            15 -> {
                val gate = backStackEntry.toRoute<Screen.MembershipGate>()
                // The last three arguments are passed as null.
                MembershipGateScreen(navController, gate.next, gate.entrySource, null, null, null)
            }
            16 -> {
                val source = backStackEntry.toRoute<Screen.Subscription>().source
                MembershipManageScreen(navController, source, null, null)
            }
            17 -> {
                // If the typed route yields a blank id, the raw "id" argument is tried next. When
                // both are missing the screen gets "", so the tag screen never sees null.
                var tagId = backStackEntry.toRoute<Screen.Tags>().id
                if (tagId.isBlank()) {
                    tagId = backStackEntry.arguments?.getString("id") ?: ""
                }
                tagLibraryScreen(
                    tagId,
                    remember(navController) { { navController.navigateBack() } },
                )
            }
            18 -> {
                // Choosing a locality only navigates back. The Locality value is ignored here.
                citySearchScreen(
                    remember(navController) { { navController.navigateBack() } },
                    remember(navController) { { _: Locality -> navController.navigateBack() } },
                )
            }
            19 -> {
                // Remembered with no keys, so the previous screen is read once when this
                // destination first composes, and later changes to the holder do not reach it.
                val previousTabRoute = remember { CurrentScreenHolder.previousScreen }
                val playbackController = koinInject<PlaybackController>()
                // collectAsState recomposes this case whenever either controller emits a new
                // state, which keeps hasAudioActive current.
                val musicPlayerState by playbackController.state.collectAsState()
                val dorreTroController = koinInject<DorreTroController>()
                val dorreTroState by dorreTroController.state.collectAsState()
                // Audio counts as active when either a song or a clip is loaded. For example,
                // currentSong null with a non-null currentClip still gives true.
                val hasAudioActive = musicPlayerState.currentSong != null || dorreTroState.currentClip != null

                Box(
                    modifier = Modifier.fillMaxSize()
                ) {
                    // onAction builds a RalmetoDetail route with the item's title text, or "" if
                    // absent, and its CTA metadata encoded to a JSON string. Case 20 decodes that
                    // string back into the body it shows.
                    RalmetoListingScreen(
                        previousScreen = previousTabRoute,
                        onBack = remember(navController) { { navController.navigateBack() } },
                        // A grid item opens its sign's detail page.
                        onAction = remember(navController) {
                            { item: HoroscopeGridItem, zodiacId: String ->
                                navController.navigate(
                                    Screen.RalmetoDetail(
                                        zodiacId = zodiacId,
                                        zodiacName = item.title?.text ?: "",
                                        redirectBodyJson = Json.encodeToString(
                                            JsonObject.serializer(),
                                            CtaMetaDataCodec.toJsonObject(item.cta?.metaData),
                                        ),
                                    ),
                                )
                            }
                        },
                        modifier = Modifier.padding(bottom = if (hasAudioActive) 72.dp else 0.dp),
                    )

                    // Both bars sit at bottom centre of the Box, above the navigation-bar inset,
                    // with -1 and the screen label as their first arguments.
                    MiniPlayerBar(
                        -1,
                        "Ralmeto",
                        Modifier.align(Alignment.BottomCenter).navigationBarsPadding(),
                    )
                    // Tapping the rendered player opens Screen.MusicPlayer for the tapped song's
                    // id through openMusicDirect.
                    renderMiniPlayer(
                        -1,
                        "Ralmeto",
                        remember(navController) { { song: MusicSong -> navController.openMusicDirect(Screen.MusicPlayer(song.id)) } },
                        Modifier.align(Alignment.BottomCenter).navigationBarsPadding(),
                    )
                }
            }
            20 -> {
                val previousTabRoute = remember { CurrentScreenHolder.previousScreen }
                // The lenient parser accepts a redirect body that strict JSON would reject. It is
                // created on each composition of this case.
                val ralmetoDetailJson = Json { ignoreUnknownKeys = true; isLenient = true }
                val detail = backStackEntry.toRoute<Screen.RalmetoDetail>()

                // Raw arguments are read under both "zodiac_id" and "zodiacId", and the first
                // non-blank one is kept.
                var argZodiacId = backStackEntry.arguments?.getString("zodiac_id") ?: ""
                if (argZodiacId.isBlank()) {
                    argZodiacId = backStackEntry.arguments?.getString("zodiacId") ?: ""
                }
                val argSign = backStackEntry.arguments?.getString("sign") ?: ""
                val argZodiacName = backStackEntry.arguments?.getString("zodiacName") ?: ""

                // Route fields win; blank ones fall back to the raw arguments.
                var zodiacId = detail.zodiacId
                if (zodiacId.isBlank()) {
                    // A blank route id falls back to the raw id and then to "sign". For example,
                    // route "", both id arguments "", sign "leo" gives zodiacId "leo".
                    zodiacId = if (argZodiacId.isBlank()) argSign else argZodiacId
                }
                // When the route and argument names are both blank, the name is derived from the
                // id. Underscores become spaces and only the first character is title-cased, so
                // "two_words" becomes "Two words", and a blank id gives "".
                val zodiacName = detail.zodiacName.ifBlank {
                    argZodiacName.ifBlank {
                        if (zodiacId.isBlank()) {
                            ""
                        } else {
                            zodiacId.replace("_", " ")
                                .replaceFirstChar { ch -> if (ch.isLowerCase()) ch.titlecase() else ch.toString() }
                        }
                    }
                }

                // A blank string and JSON that fails to parse both end as an empty JsonObject, so
                // bad route data never throws here.
                var initialBody = runCatching {
                    if (detail.redirectBodyJson.isBlank()) {
                        JsonObject(emptyMap())
                    } else {
                        ralmetoDetailJson.decodeFromString(
                            JsonObject.serializer(),
                            detail.redirectBodyJson,
                        )
                    }
                }.getOrElse { JsonObject(emptyMap()) }
                // An empty body, whether decoded as {} or produced by the fallback, is replaced by
                // {"sign": zodiacId} when an id is known. For example, zodiacId "leo" gives
                // {"sign":"leo"}.
                if (initialBody.isEmpty()) {
                    initialBody = if (zodiacId.isNotBlank()) {
                        JsonObject(mapOf("sign" to JsonPrimitive(zodiacId)))
                    } else {
                        JsonObject(emptyMap())
                    }
                }

                val shareHelper = koinInject<ShareHelper>()
                // "com.fennevia" fills the string's format argument in the share text.
                val shareMessage = stringResource(Res.string.rashifal_share_text, "com.fennevia")
                val playbackController = koinInject<PlaybackController>()
                val musicPlayerState by playbackController.state.collectAsState()
                val dorreTroController = koinInject<DorreTroController>()
                val dorreTroState by dorreTroController.state.collectAsState()
                val hasAudioActive = musicPlayerState.currentSong != null || dorreTroState.currentClip != null

                Box(
                    modifier = Modifier.fillMaxSize(),
                ) {
                    // The share lambda is keyed on helper and message, so a changed share text
                    // produces a new callback. The ninth argument is a remembered no-op.
                    RalmetoDetailScreen(
                        previousTabRoute,
                        null,
                        zodiacName,
                        initialBody,
                        remember(navController) { { navController.navigateBack() } },
                        remember(shareHelper, shareMessage) { { shareHelper.shareText(shareMessage) } },
                        null,
                        null,
                        remember { {} },
                        Modifier.padding(bottom = if (hasAudioActive) 72.dp else 0.dp),
                    )

                    // Same bottom overlay as the listing case, labelled "RalmetoDetail".
                    MiniPlayerBar(
                        -1,
                        "RalmetoDetail",
                        Modifier.align(Alignment.BottomCenter).navigationBarsPadding(),
                    )
                    renderMiniPlayer(
                        -1,
                        "RalmetoDetail",
                        remember(navController) { { song: MusicSong -> navController.openMusicDirect(Screen.MusicPlayer(song.id)) } },
                        Modifier.align(Alignment.BottomCenter).navigationBarsPadding(),
                    )
                }
            }
            21 -> {
                // Only the route's id is passed on, followed by four nulls.
                val id = backStackEntry.toRoute<Screen.VratBooks>().id
                android.support.v4.media.session.J(navController, id, null, null, null, null)
            }
            22 -> {
                val chapters = backStackEntry.toRoute<Screen.VratChapters>()
                // The book id and title from the route go to the chapter screen, and the other
                // three arguments are null.
                BhaktiChapterScreen(navController, chapters.bookId, chapters.bookTitle, null, null, null)
            }
            23 -> {
                val pdf = backStackEntry.toRoute<Screen.Pdf>()
                val pdfShareHelper = koinInject<ShareHelper>()
                // The share text gets the same format argument as the detail case.
                val pdfShareMessage = stringResource(Res.string.pdf_share_text, "com.fennevia")
                val pdfTracker = koinInject<AnalyticsTracker>()
                // Read once, as in the listing case, so the tracker is tied to the screen that was
                // current when the PDF opened.
                val pdfScreenName = remember { CurrentScreenHolder.previousScreen }
                // Built once with no keys. A null route type becomes "", and later recompositions
                // keep the same tracker.
                val pdfAnalyticsTracker = remember {
                    PdfScreenTracker(pdfTracker, pdf.type ?: "", pdfScreenName)
                }

                // A null title is shown as "" but shared as "document". The share lambda is
                // rebuilt whenever the helper, the route or the message changes.
                PdfViewerScreen(
                    pdf.pdfUrl,
                    remember(navController) { { navController.navigateBack() } },
                    pdf.title ?: "",
                    remember(pdfShareHelper, pdf, pdfShareMessage) {
                        { pdfShareHelper.shareDocumentText(pdf.pdfUrl, pdf.title ?: "document", pdfShareMessage) }
                    },
                    pdfAnalyticsTracker,
                )
            }
            24 -> {
                val home = backStackEntry.toRoute<Screen.RingtoneHome>()
                // Opened with the literal "ringtone" playlist. autoplaySongId becomes the selected
                // id, which is how the else case's redirect starts a song.
                RingtoneListScreen(
                    navController,
                    "ringtone",
                    selectedId = home.autoplaySongId,
                    categoryId = home.filterId,
                )
            }
            25 -> {
                val ringtone = backStackEntry.toRoute<Screen.Ringtone>()
                // A single ringtone route opens the same list screen on its own playlist, with the
                // ringtone preselected.
                RingtoneListScreen(navController, ringtone.playlistId, selectedId = ringtone.ringtoneId)
            }
            26 -> {
                val image = backStackEntry.toRoute<Screen.DarshanImage>()
                // The image url, its date and the controller are passed straight through.
                backButtonRipple(image.imageUrl, image.date, navController)
            }
            27 -> {
                val live = backStackEntry.toRoute<Screen.Live>()
                // Order, event and store ids come from the route. The remaining two arguments are
                // null.
                LiveStreamScreen(navController, live.orderId, live.eventId, live.storeId, null, null)
            }
            28 -> {
                // A tapped puja's CTA metadata is encoded to a JSON string inside Screen.PujaL2.
                // The back lambda ends in Unit, so it returns Unit instead of popBackStack's
                // Boolean.
                PujaContent(
                    onPujaClick = remember(navController) {
                        { meta: CtaMetaData -> navController.navigate(Screen.PujaL2(metaDataJson = CtaMetaDataCodec.toJsonString(meta))) }
                    },
                    onBack = remember(navController) { { navController.popBackStack(); Unit } },
                )
            }
            else -> {
                // The song id is read during composition, before the effect runs.
                val songId = backStackEntry.toRoute<Screen.RingtonePlayer>().songId
                // Keyed on Unit, so the redirect runs once while this entry stays composed.
                // Popping first means RingtoneHome replaces the player entry instead of stacking
                // on top of it.
                LaunchedEffect(Unit) {
                    navController.popBackStack()
                    navController.navigate(Screen.RingtoneHome(autoplaySongId = songId))
                }
            }
        }
    }
}
