package app.navigation3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import app.profile2.ProfileScreen
import app.account.SupportScreen
import app.banner.BannerViewerScreen
import app.cart.teltazaCartScreen
import app.dralarix.DralaRixScreen
import app.cart.TeltazaL1Screen
import app.cart.TeltazaScreen
import app.cart.showPitruDetailsScreen
import coins.CoinsUrlBuilder
import app.components.MediaComponent
import app.flow2.CheckoutSuccessState
import app.flow2.BaseAction as PujaUiState
import app.flow2.PujaViewModel
import app.navigation.router.ImageViewerScreen
import app.music.MusicHomeScreen
import app.music.MusicLibraryScreen
import app.ui3.MusicPlayerScreen
import app.music.MusicPlaylistScreen
import app.music.MusicSetAlarmScreen
import app.ui2.MiniPlayerBar.renderMiniPlayer
import app.player.MiniPlayerBar
import app.player2.YouTubePlayerScreen
import app.ui6.ScreenNameResolver
import app.ui6.PoojaHistoryUtils
import app.ui6.ShareHelper
import app.ui6.TransactionSource
import app.puja2.PujaPaymentGatewayScreen
import app.puja2.PdfViewerScreen
import app.puja2.PujaScreen
import app.puja2.PujaBottomSheet as PujaPackageSheet
import app.puja2.PujaSection
import lorvirel.PlaceOrderScreen
import gods.GodListingScreen
import app.status.StatusDetailsScreen
import app.status.EditProfileRoute
import app.status.StatusScreen
import app.strings.Res
import mandir.MandirGateScreen
import wallpaper.WallpaperScreen
import com.fennevia.common.analytics.CurrentScreenHolder
import com.fennevia.common.navigation.CtaMetaData
import com.fennevia.common.navigation.CtaMetaDataCodec
import app.music.model.MusicSong
import com.fennevia.common.navigation.Screen
import com.fennevia.common.navigation.navigateBack
import com.fennevia.common.navigation.navigateWithMusicPlayer as openMusicDirect
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject

// Destination content for the navigation graph; routeIndex selects which route is rendered.
class RouteContent(
    private val navController: NavHostController,
    private val routeIndex: Int,
) {
    /**
     * Called once per composition of a destination. backStackEntry must hold the route type that
     * routeIndex decodes, or toRoute fails. The callbacks handed to the screens are remembered
     * with the navController as key, so a new controller rebuilds them.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        when (routeIndex) {
            1 -> {
                val coinsUrlBuilder = koinInject<CoinsUrlBuilder>()
                // The coroutine scope is created once per composition slot and reused
                // afterwards. Recreating it would cancel or orphan work launched from it.
                val coroutineScope = rememberCoroutineScope()
                MandirGateScreen(
                    onItemClick = remember(navController) { NavigationActions(navController, 3) },
                    onItemAction = remember(navController) { NavigationActions(navController, 4) },
                    // The launch action captures three values, so it is rebuilt when any one of
                    // them changes identity.
                    onRetry = remember(coroutineScope, coinsUrlBuilder, navController) {
                        { coroutineScope.launch { CoinsUrlNavigator.navigateToCoinsUrl(coinsUrlBuilder, navController) } }
                    },
                    // The song-navigation callback; the Long start position is narrowed with
                    // toInt(), so values beyond Int range wrap instead of failing.
                    navigation = remember(navController) {
                        { songId: String, title: String?, playlistId: String?, startPositionMs: Long ->
                            navController.navigate(Screen.MusicPlayer(songId, title, playlistId, startPositionMs.toInt()))
                        }
                    },
                )
            }

            2 -> {
                // The typed route is rebuilt from the back stack entry's arguments. If the entry
                // belongs to a different destination, toRoute fails.
                val home = backStackEntry.toRoute<Screen.StatusHome>()
                StatusScreen(
                    navController,
                    deeplinkStatusId = home.statusId,
                    deeplinkCategoryId = home.filterId,
                    deeplinkType = null,
                )
            }

            3 -> {
                val statusDetails = backStackEntry.toRoute<Screen.StatusDetails>()
                StatusDetailsScreen(
                    navController,
                    statusDetails.url,
                    statusDetails.pageKey,
                    statusDetails.filterId,
                    statusDetails.statusId,
                )
            }

            4 -> {
                val profile = backStackEntry.toRoute<Screen.StatusEditProfile>()
                EditProfileRoute(
                    navController,
                    profile.previousScreen ?: "",
                    profile.selectedCategory ?: "",
                    profile.statusId ?: "",
                    profile.statusDetails ?: "",
                )
            }

            5 -> TeltazaL1Screen(navController, remember(navController) { { navController.navigateBack() } }, true)

            6 -> ProfileScreen(navController)

            7 -> {
                val player = backStackEntry.toRoute<Screen.MusicPlayer>()
                MusicPlayerScreen(
                    player.songId,
                    player.title,
                    player.playlistId,
                    player.startPositionMs,
                    navController,
                )
            }

            8 -> {
                val playlist = backStackEntry.toRoute<Screen.MusicPlaylist>()
                // A full-size box that hosts the playlist screen with the mini player and the
                // floating player overlaid on it.
                Box(modifier = Modifier.fillMaxSize()) {
                    MusicPlaylistScreen(navController, playlist)
                    // Falls back to "MusicPlaylist" when the destination has no resolvable screen
                    // name. The players then still receive a non-null route label.
                    MiniPlayerBar(
                        -1,
                        ScreenNameResolver.resolveScreenName(backStackEntry.destination) ?: "MusicPlaylist",
                        Modifier.align(Alignment.BottomCenter),
                    )
                    renderMiniPlayer(
                        -1,
                        ScreenNameResolver.resolveScreenName(backStackEntry.destination) ?: "MusicPlaylist",
                        remember(navController) { { song: MusicSong -> navController.openMusicDirect(Screen.MusicPlayer(song.id)) } },
                        Modifier.align(Alignment.BottomCenter),
                    )
                }
            }

            9 -> MusicHomeScreen(navController)

            10 -> {
                val alarm = backStackEntry.toRoute<Screen.MusicSetAlarm>()
                MusicSetAlarmScreen(
                    navController,
                    alarm.songId,
                    alarm.songTitle,
                    alarm.thumbnailUrl,
                    alarm.audioUrl,
                    alarm.singer,
                )
            }

            11 -> MusicLibraryScreen(navController)

            12 -> {
                val home = backStackEntry.toRoute<Screen.WallpaperHome>()
                // Only the back action is remembered, keyed on navController. Route arguments are
                // read again on every pass.
                WallpaperScreen(
                    navController,
                    remember(navController) { { navController.navigateBack() } },
                    home.filterId,
                )
            }

            13 -> {
                val list = backStackEntry.toRoute<Screen.WallpaperList>()
                WallpaperScreen(
                    navController,
                    remember(navController) { { navController.navigateBack() } },
                    list.filterId,
                    list.title,
                    false,
                    list.viewAll,
                )
            }

            14 -> {
                val details = backStackEntry.toRoute<Screen.TeltazaStoreDetails>()
                // The optional "source_v2" argument is read from raw arguments, because it is not
                // part of the typed route. Missing arguments give null.
                val source = backStackEntry.arguments?.getString("source_v2")
                // The effect is keyed on source, so it restarts only when the value changes, not
                // on every recomposition.
                // A non-blank source is recorded as the newest transaction source.
                LaunchedEffect(source) {
                    if (source != null && !source.isBlank()) PoojaHistoryUtils.addRecentItem(TransactionSource(product = source))
                }
                TeltazaScreen(
                    navController,
                    details.storeId,
                    details.productId,
                    details.actionType,
                    details.moveToDralaRix,
                    details.collectUsername,
                    details.serviceFfType,
                )
            }

            15 -> {
                val checkout = backStackEntry.toRoute<Screen.TeltazaCheckout>()
                teltazaCartScreen(
                    navController,
                    checkout.storeId ?: "",
                    checkout.name,
                    checkout.serviceFfType,
                )
            }

            16 -> {
                val details = backStackEntry.toRoute<Screen.TeltazaPitruDetails>()
                // The route names no title: the form's own page title heads the screen. This
                // version's cart and order carry no pitru names, so the checked payload goes no
                // further than the checkout's opening.
                showPitruDetailsScreen(
                    details.storeId,
                    details.sourceScreen.orEmpty(),
                    "",
                    remember(navController) { { navController.navigateBack() } },
                    // Rebuilt when either the controller or the route instance changes, so the
                    // callback never navigates with stale details.
                    remember(navController, details) { { _: String -> navController.navigate(Screen.TeltazaCheckout(details.storeId)) } },
                )
            }

            17 -> PujaL2Content(backStackEntry)

            18 -> {
                val ctaMetaData = backStackEntry.toRoute<Screen.PujaFulfilmentForm>().metaDataJson
                    ?.let { with(CtaMetaDataCodec) { it.toCtaMetaData() } }
                PujaScreen(
                    "checkout-address-form",
                    onBack = remember(navController) { NavActionCallback(navController, 9) },
                    onCardClick = remember(navController) {
                        { meta: CtaMetaData -> navController.navigate(Screen.PujaFulfilmentAddOn(metaDataJson = CtaMetaDataCodec.toJsonString(meta))) }
                    },
                    navCtaMeta = ctaMetaData,
                )
            }

            19 -> {
                val ctaMetaData = backStackEntry.toRoute<Screen.PujaFulfilmentAddOn>().metaDataJson
                    ?.let { with(CtaMetaDataCodec) { it.toCtaMetaData() } }
                PujaScreen(
                    "checkout-add-on",
                    onBack = remember(navController) { { navController.navigateBack() } },
                    onCardClick = remember(navController) {
                        { meta: CtaMetaData -> navController.navigate(Screen.DralaRixPage(metaDataJson = CtaMetaDataCodec.toJsonString(meta))) }
                    },
                    navCtaMeta = ctaMetaData,
                )
            }

            20 -> {
                val ctaMetaData = backStackEntry.toRoute<Screen.CartPage>().metaDataJson
                    ?.let { with(CtaMetaDataCodec) { it.toCtaMetaData() } }
                PujaScreen(
                    "checkout",
                    onBack = remember(navController) { { navController.navigateBack() } },
                    onCardAction = remember(navController) { PujaPaymentLauncher(navController) },
                    navCtaMeta = ctaMetaData,
                )
            }

            21 -> {
                val page = backStackEntry.toRoute<Screen.DralaRixPage>()
                val storeIdArgument = backStackEntry.arguments?.getString("store_id")
                val productIdArgument = backStackEntry.arguments?.getString("product_id")
                val ctaMetaData = page.metaDataJson?.let { with(CtaMetaDataCodec) { it.toCtaMetaData() } }
                    ?: if (storeIdArgument != null && !storeIdArgument.isBlank()) {
                        CtaMetaData(storeId = storeIdArgument, productId = productIdArgument)
                    } else null
                // service_type defaults to "puja" when it is absent or the metadata is null.
                val serviceType = ctaMetaData?.query?.get("service_type") ?: "puja"
                val storeId = ctaMetaData?.storeId ?: ""
                // productId falls back through the field, then a query entry, then an empty
                // string.
                val productId = ctaMetaData?.productId ?: ctaMetaData?.query?.get("product_id") ?: ""
                DralaRixScreen(
                    serviceType,
                    storeId,
                    productId,
                    remember(navController) { NavActionCallback(navController, 19) },
                    // The place-order body goes to the puja form page with the page's metadata;
                    // missing metadata is passed on as an empty string.
                    remember(navController, page) {
                        { body: JsonObject -> navController.navigate(Screen.LorviRelPage(body.toString(), page.metaDataJson ?: "")) }
                    },
                )
            }

            22 -> {
                val placeOrderJson = backStackEntry.toRoute<Screen.LorviRelPage>().placeOrderBodyJson
                PlaceOrderScreen(
                    placeOrderJson,
                    remember(navController) { NavActionCallback(navController, 10) },
                    remember(navController) { NavigationActions(navController, 20) },
                )
            }

            23 -> PujaPaymentGatewayScreen(backStackEntry.toRoute<Screen.PujaPaymentGateway>(), navController)

            24 -> {
                val pujaBillPdf = backStackEntry.toRoute<Screen.PujaBillPdf>()
                val shareHelper = koinInject<ShareHelper>()
                // The share text is formatted with the package name as its single argument.
                val shareText = stringResource(Res.string.share_app_text, "com.fennevia")
                PdfViewerScreen(
                    pujaBillPdf.url,
                    remember(navController) { { navController.navigateBack() } },
                    "",
                    // The share action captures the result, the route and the text. A change to
                    // any of them rebuilds it.
                    remember(shareHelper, pujaBillPdf, shareText) {
                        { shareHelper.shareDocumentText(pujaBillPdf.url, "puja_bill", shareText) }
                    },
                )
            }

            25 -> {
                val video = backStackEntry.toRoute<Screen.PujaYouTubePlayer>()
                YouTubePlayerScreen(
                    video.videoId,
                    video.title,
                    video.timeline,
                    remember(navController) { { navController.navigateBack() } },
                )
            }

            26 -> {
                val imageViewer = backStackEntry.toRoute<Screen.PujaImageViewer>()
                val mediaComponents = imageViewer.mediaUrls.mapIndexed { index, mediaUrl ->
                    // Media without a matching type entry is shown as an image
                    val mediaType = imageViewer.mediaTypes.getOrElse(index) { "image" }
                    MediaComponent(mediaType, mediaUrl)
                }
                ImageViewerScreen(
                    mediaComponents,
                    imageViewer.selectedIndex,
                    remember(navController) { { navController.navigateBack() } },
                )
            }

            27 -> {
                val bannerViewer = backStackEntry.toRoute<Screen.FullScreenBannerViewer>()
                // A blank CTA label hides the CTA and its action.
                val ctaLabel = bannerViewer.ctaLabel.takeUnless { it.isBlank() }
                val onCta: (() -> Unit)? = if (ctaLabel != null) {
                    remember(navController) { { navController.navigateBack() } }
                } else null
                BannerViewerScreen(
                    bannerViewer.selectedIndex,
                    bannerViewer.title,
                    ctaLabel,
                    bannerViewer.mediaUrls,
                    remember(navController) { { navController.navigateBack() } },
                    onCta,
                )
            }

            // The god listing receives only a back action; its view model and tracker come from Koin.
            28 -> GodListingScreen(remember(navController) { { navController.navigateBack() } })

            else -> SupportScreen(navController)
        }
    }

    /** The puja L2 page, with the package sheet it can open over itself. */
    @Composable
    private fun PujaL2Content(backStackEntry: NavBackStackEntry) {
        val route = backStackEntry.toRoute<Screen.PujaL2>()
        val arguments = backStackEntry.arguments
        // The injected share helper is fetched but never read in this route.
        koinInject<ShareHelper>()
        val dynamicSource = arguments?.getString("source_v2")
        // A non-blank source is recorded as the newest transaction source.
        LaunchedEffect(dynamicSource) {
            if (dynamicSource != null && !dynamicSource.isBlank()) PoojaHistoryUtils.addRecentItem(TransactionSource(product = dynamicSource))
        }
        // Encoded metadata on the route takes precedence. Otherwise it is built from the raw
        // store_id and master_slug arguments, and blank values count as absent. If both are blank,
        // the metadata is null. For example, store_id "s1" with a missing master_slug gives
        // CtaMetaData(storeId = "s1", masterSlug = null).
        val ctaMetaData = route.metaDataJson?.let { with(CtaMetaDataCodec) { it.toCtaMetaData() } } ?: run {
            val storeId = arguments?.getString("store_id") ?: ""
            val masterSlug = arguments?.getString("master_slug") ?: ""
            if (storeId.isBlank() && masterSlug.isBlank()) null else {
                CtaMetaData(
                    storeId = if (storeId.isBlank()) null else storeId,
                    masterSlug = if (masterSlug.isBlank()) null else masterSlug,
                )
            }
        }
        // The initial booking flag is captured only when the slot is first created. Later changes
        // to autoOpenBooking in the route do not reset it.
        val showPackages = remember { mutableStateOf(route.autoOpenBooking) }
        val selectedPackage = remember { mutableStateOf<String?>(null) }
        val packages = remember { mutableStateOf<Map<*, *>>(emptyMap<Any?, Any?>()) }
        val packagesJson = remember { mutableStateOf("") }
        // The previous screen is snapshotted once on entry. Later updates to CurrentScreenHolder
        // do not change what this route reports.
        val previousScreen = remember { CurrentScreenHolder.previousScreen }
        // The fixed key "puja-l2" makes re-entries within the same store owner share one
        // PujaViewModel; its parameters are rebuilt when the metadata instance changes.
        val pujaViewModel = koinViewModel<PujaViewModel>(
            key = "puja-l2",
            parameters = { parametersOf("puja-l2", ctaMetaData) },
        )
        val uiState = pujaViewModel.uiState.collectAsState()
        val currentState = uiState.value as PujaUiState?
        // The merge is recomputed when either the loaded state or the decoded metadata changes.
        val resolvedMetaData = remember(currentState, ctaMetaData) {
            var mergedMetaData = ctaMetaData
            val loadedStoreId = (currentState as? CheckoutSuccessState)?.resolvedStoreId
            // A store id from a successful checkout fills in metadata that has no store id, or a
            // blank one. It never overrides a non-blank id that is already present. If no
            // metadata exists, a new one holding only that store id is created.
            if (loadedStoreId != null && !loadedStoreId.isBlank()) {
                val currentStoreId = mergedMetaData?.storeId
                if (currentStoreId == null || currentStoreId.isBlank()) {
                    mergedMetaData = mergedMetaData?.withStoreId(loadedStoreId) ?: CtaMetaData(storeId = loadedStoreId)
                }
            }
            mergedMetaData
        }
        // The arguments sit where the decompiled call put them in the 34 parameters of PujaScreen.
        PujaScreen(
            "puja-l2",
            onBack = remember(navController) { NavActionCallback(navController, 6) },
            onClose = remember { { showPackages.value = true } },
            // Created once with the four state holders. Because they are remembered too, the
            // lambda keeps referencing the live state.
            onNavigate = remember {
                { packageId: String?, packageMap: Map<*, *>, json: String ->
                    selectedPackage.value = packageId
                    packages.value = packageMap
                    packagesJson.value = json
                    showPackages.value = true
                }
            },
            navCtaMeta = resolvedMetaData,
            // Opens the full-screen banner viewer with an empty fourth argument and the fixed
            // source tag "puja_l2".
            onSectionAction = remember(navController) {
                { imageUrls: List<String>, index: Int, title: String ->
                    navController.navigate(Screen.FullScreenBannerViewer(imageUrls, index, title, "", "puja_l2"))
                }
            },
            storeName = previousScreen,
            // The booking CTA opens the cart review page for the metadata it hands on (the page's, with
            // the chosen package).
            onBannerClick = remember(navController) {
                { metaDataJson: String -> navController.navigate(Screen.DralaRixPage(metaDataJson)) }
            },
            viewModel = pujaViewModel,
        )
        // The package sheet is shown only while the flag is true.
        if (showPackages.value) {
            PujaPackageSheet(
                PujaSection.PUJA_PACKAGE_LIST,
                remember { { showPackages.value = false } },
                Modifier,
                resolvedMetaData,
                selectedPackage.value,
                packages.value,
                packagesJson.value,
                // A chosen package closes the sheet and opens the cart review page. The page's store
                // id fills in a result that has none (or a blank one).
                remember(resolvedMetaData, navController) {
                    { result: CtaMetaData? ->
                        showPackages.value = false
                        val initialStoreId = resolvedMetaData?.storeId
                        val enriched = if (result != null && result.storeId.isNullOrBlank() && !initialStoreId.isNullOrBlank()) {
                            result.withStoreId(initialStoreId)
                        } else result
                        navController.navigate(Screen.DralaRixPage(CtaMetaDataCodec.toJsonString(enriched)))
                    }
                },
            )
        }
    }
}
