package app.navigation3

import app.account.MenuScreenKt
import app.account.ShareBillAction
import app.account.SupportScreenKt
import app.banner.BannerViewerScreenKt
import app.cartaction.DralaRixAction
import app.dralarix.DralaRixScreensKt
import app.teltaza.TeltazaCheckoutScreenKt
import app.teltaza.TeltazaHomeScreenKt
import app.teltaza.TeltazaPitruDetailsScreenKt
import app.teltaza.TeltazaStoreDetailsScreenKt
import coins.CoinsUrlBuilder
import app.components.MediaComponent
import app.ui.ContentLambda2
import app.flow2.CheckoutSuccessState
import app.flow2.PujaUiState
import app.flow2.PujaViewModel
import app.imageviewer.ImageViewerScreenKt
import app.music.MusicHomeScreenKt
import app.music.MusicLibraryScreenKt
import app.ui3.MusicPlayerScreenKt
import app.music.MusicPlaylistScreenKt
import app.music.MusicSetAlarmScreenKt
import paywall.LambdaDispatcher
import app.player.FloatingPlayerKt
import app.player.MiniPlayerBarKt
import app.player2.VideoPlayerKt
import app.ui6.ScreenNameResolver
import app.puja.TextBlockResult
import app.puja2.PaymentGatewayScreenKt
import app.puja2.PujaScreensKt
import app.puja2.PujaSection
import app.lorvirel.LorviRelScreenKt
import app.reels.ui.FlagActionLambda
import app.settings.SettingsScreenKt
import app.status.StatusDetailsScreenKt
import app.status.StatusEditProfileScreenKt
import app.status.StatusHomeScreenKt
import app.strings.LocalizedStrings
import app.ui7.MediaUtils
import app.ui9.MultiLambda
import wallpaper.WallpaperScreenKt
import com.fennevia.common.analytics.CurrentScreenHolder
import com.fennevia.common.navigation.CtaMetaData
import com.fennevia.common.navigation.CtaMetaDataCodec
import androidx.navigation.NavController as Navigator
import com.fennevia.common.navigation.Screen
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.EmptyCoroutineContext

// Destination content for the navigation graph; routeIndex selects which route is rendered.
class RouteContent(
    private val navController: ga.e0_2,
    private val routeIndex: Int,
) : j80.m_2<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Dispatches on routeIndex, fixed at construction, so one class serves many routes. The four
     * arguments are cast to each route's expected types, and a mismatch throws ClassCastException.
     * Index 0 is a navigation callback taking song arguments. The other indices render a
     * destination and receive a scope, a back stack entry, a composer and an Int.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val navController = navController
        // Sentinel that the composer returns from R() when no remembered slot value exists yet.
        // Every lazy remember below compares against it by identity.
        val empty = r2.n_2.a
        when (routeIndex) {
            0 -> {
                val songId = p1 as String
                val title = p2 as String?
                val playlistId = p3 as String?
                val startPositionMs = p4 as Long
                // The Long start position is narrowed with toInt(), so values beyond Int range
                // wrap instead of failing. For example, 3_000_000_000L becomes a negative Int.
                navController.navigate(Screen.MusicPlayer(songId, title, playlistId, startPositionMs.toInt()))
                return Unit
            }

            1 -> {
                p1 as i1.l_2
                p2 as ga.k_2
                val composer = p3 as r2.s_2
                p4 as Int
                val koinScope = lc0.c_2.a(composer)
                // Passing null to g() alongside the scope keeps the change check in step with the
                // slot layout. The injected instance is looked up again whenever the scope
                // changes.
                val changed = composer.g(null) or composer.g(koinScope)
                var rememberedValue = composer.R()
                // Nothing here writes the fetched instance back with o0(). Every pass where the
                // check is true performs a fresh lookup.
                val coinsUrlBuilder = (if (changed || rememberedValue === empty) {
                    i1.x0_2.h(CoinsUrlBuilder::class.java, koinScope, null, composer)
                } else rememberedValue) as CoinsUrlBuilder
                rememberedValue = composer.R()
                if (rememberedValue === empty) {
                    // The coroutine scope is created once per composition slot and reused
                    // afterwards. Recreating it would cancel or orphan work launched from it.
                    rememberedValue = r2.i_2.p(EmptyCoroutineContext, composer)
                    composer.o0(rememberedValue)
                }
                val coroutineScope = rememberedValue as CoroutineScope
                val navChanged = composer.i(navController)
                rememberedValue = composer.R()
                if (navChanged || rememberedValue === empty) {
                    rememberedValue = NavigationActions(navController, 3)
                    composer.o0(rememberedValue)
                }
                val navigateAction = rememberedValue as (Any?) -> Unit
                val navChanged2 = composer.i(navController)
                rememberedValue = composer.R()
                if (navChanged2 || rememberedValue === empty) {
                    rememberedValue = NavigationActions(navController, 4)
                    composer.o0(rememberedValue)
                }
                val navigateAction2 = rememberedValue as (Any?) -> Unit
                // The launch action captures three values, so it is rebuilt when any one of them
                // changes identity. It would otherwise hold a stale scope, builder or controller.
                val launchChanged = composer.i(coroutineScope) or composer.i(coinsUrlBuilder) or composer.i(navController)
                rememberedValue = composer.R()
                if (launchChanged || rememberedValue === empty) {
                    rememberedValue = LaunchAction(coroutineScope, coinsUrlBuilder, navController, 0)
                    composer.o0(rememberedValue)
                }
                val launchAction = rememberedValue as () -> Unit
                val navChanged3 = composer.i(navController)
                rememberedValue = composer.R()
                if (navChanged3 || rememberedValue === empty) {
                    // A new RouteContent with index 0 acts as the song-navigation callback passed
                    // into the content. It is keyed on navController only.
                    rememberedValue = RouteContent(navController, 0)
                    composer.o0(rememberedValue)
                }
                MediaUtils.content(
                    null,
                    null,
                    navigateAction,
                    navigateAction2,
                    null,
                    launchAction,
                    false,
                    null,
                    rememberedValue as j80.m_2<*, *, *, *, *>,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    1747
                )
                return Unit
            }

            2 -> {
                p1 as i1.l_2
                val backStackEntry = p2 as ga.k_2
                val composer = p3 as r2.o_2
                p4 as Int
                // The typed route is rebuilt from the back stack entry's arguments. If the entry
                // belongs to a different destination, the cast to StatusHome fails.
                val home = com.bumptech.glide.c_2.P(backStackEntry, Screen.StatusHome::class) as Screen.StatusHome
                val filterId = home.filterId
                val statusId = home.statusId
                StatusHomeScreenKt.StatusHomeScreen(navController, filterId, statusId, null, composer, 0)
                return Unit
            }

            3 -> {
                p1 as i1.l_2
                val backStackEntry = p2 as ga.k_2
                val composer = p3 as r2.o_2
                p4 as Int
                val statusDetails = com.bumptech.glide.c_2.P(
                    backStackEntry,
                    Screen.StatusDetails::class
                ) as Screen.StatusDetails
                StatusDetailsScreenKt.StatusDetailsScreen(
                    navController,
                    statusDetails.url,
                    statusDetails.pageKey,
                    statusDetails.filterId,
                    statusDetails.statusId, null, null, null, composer, 0, 224
                )
                return Unit
            }

            4 -> {
                p1 as i1.l_2
                val backStackEntry = p2 as ga.k_2
                val composer = p3 as r2.o_2
                p4 as Int
                val profile = com.bumptech.glide.c_2.P(
                    backStackEntry,
                    Screen.StatusEditProfile::class
                ) as Screen.StatusEditProfile
                StatusEditProfileScreenKt.StatusEditProfileScreen(
                    navController,
                    profile.previousScreen,
                    profile.selectedCategory,
                    profile.statusId,
                    profile.statusDetails,
                    null,
                    null,
                    composer,
                    0
                )
                return Unit
            }

            5 -> {
                p1 as i1.l_2
                p2 as ga.k_2
                val composer = p3 as r2.o_2
                p4 as Int
                TeltazaHomeScreenKt.TeltazaHomeScreen(
                    navController, null, false, null, null, null, null, null, null, null, null, null, null, null, null,
                    composer, 0, 32766
                )
                return Unit
            }

            6 -> {
                p1 as i1.l_2
                p2 as ga.k_2
                val composer = p3 as r2.o_2
                p4 as Int
                MenuScreenKt.MenuScreen(navController, null, null, composer, 0)
                return Unit
            }

            7 -> {
                p1 as i1.l_2
                val backStackEntry = p2 as ga.k_2
                val composer = p3 as r2.o_2
                p4 as Int
                val backStackEntry2 = com.bumptech.glide.c_2.P(
                    backStackEntry,
                    Screen.MusicPlayer::class
                ) as Screen.MusicPlayer
                MusicPlayerScreenKt.MusicPlayerScreen(
                    backStackEntry2.songId,
                    backStackEntry2.title,
                    backStackEntry2.playlistId,
                    backStackEntry2.startPositionMs,
                    navController,
                    null,
                    composer,
                    0
                )
                return Unit
            }

            8 -> {
                p1 as i1.l_2
                val backStackEntry = p2 as ga.k_2
                val composer = p3 as r2.s_2
                p4 as Int
                val playlist = com.bumptech.glide.c_2.P(
                    backStackEntry,
                    Screen.MusicPlaylist::class
                ) as Screen.MusicPlaylist
                // Manually emitted layout node: a full-size box that hosts the playlist screen
                // with the mini player and floating player overlaid on it. Every call between h0()
                // and q(true) must stay balanced, or the composer's group stack breaks.
                val modifier = f3.o_2.b
                val fillModifier = r1.m2.d(modifier, 1.0f)
                val measurePolicy = r1.q_2.d(f3.c_2.a, false)
                val compositeKeyHash = composer.T.hashCode()
                val localMap = composer.m()
                val materializedModifier = f3.a_2.c(fillModifier, composer)
                val nodeFactory = g4.i_2.b
                composer.h0()
                // S is true while inserting for the first time, so the node is created then. Later
                // passes reuse the existing node with r0().
                if (composer.S) {
                    composer.l(nodeFactory)
                } else {
                    composer.r0()
                }
                // These setters run in a fixed order: measure policy, locals, composite key hash,
                // then modifier. Reordering them changes which slots are written.
                r2.i_2.J(measurePolicy, g4.i_2.f, composer)
                r2.i_2.J(localMap, g4.i_2.e, composer)
                r2.i_2.w(composer, compositeKeyHash, g4.i_2.g_2)
                r2.i_2.F(composer, g4.i_2.h_2)
                r2.i_2.J(materializedModifier, g4.i_2.d, composer)
                MusicPlaylistScreenKt.MusicPlaylistScreen(
                    navController,
                    playlist,
                    null,
                    null,
                    null,
                    composer,
                    0 // Screen.MusicPlaylist is stable: its $stable flag is 0
                )
                // Falls back to "MusicPlaylist" when the destination has no resolvable screen
                // name. The players then still receive a non-null route label.
                val routeName = ScreenNameResolver.resolve(backStackEntry.b) ?: "MusicPlaylist"
                val alignment = f3.c_2.h
                val boxScope = r1.t_2.a
                MiniPlayerBarKt.MiniPlayerBar(
                    -1,
                    routeName,
                    r1.e_2.r(boxScope.b(modifier, alignment)),
                    null,
                    null,
                    null,
                    null,
                    null,
                    composer,
                    6
                )
                val routeName2 = ScreenNameResolver.resolve(backStackEntry.b) ?: "MusicPlaylist"
                val navChanged = composer.i(navController)
                var rememberedValue = composer.R()
                if (navChanged || rememberedValue === empty) {
                    rememberedValue = NavigationActions(navController, 9)
                    composer.o0(rememberedValue)
                }
                FloatingPlayerKt.FloatingPlayer(
                    -1,
                    routeName2,
                    rememberedValue as (Any?) -> Unit,
                    r1.e_2.r(boxScope.b(modifier, alignment)),
                    null,
                    null,
                    null,
                    composer,
                    6
                )
                // Closes the node group opened by h0() above. Without it, later emitted content
                // would nest inside this box.
                composer.q(true)
                return Unit
            }

            9 -> {
                p1 as i1.l_2
                p2 as ga.k_2
                val composer = p3 as r2.o_2
                p4 as Int
                MusicHomeScreenKt.MusicHomeScreen(navController, null, null, null, null, null, composer, 0)
                return Unit
            }

            10 -> {
                p1 as i1.l_2
                val backStackEntry = p2 as ga.k_2
                val composer = p3 as r2.o_2
                p4 as Int
                val backStackEntry2 = com.bumptech.glide.c_2.P(
                    backStackEntry,
                    Screen.MusicSetAlarm::class
                ) as Screen.MusicSetAlarm
                MusicSetAlarmScreenKt.MusicSetAlarmScreen(
                    navController,
                    backStackEntry2.songId,
                    backStackEntry2.songTitle,
                    backStackEntry2.thumbnailUrl,
                    backStackEntry2.audioUrl,
                    backStackEntry2.singer,
                    null,
                    null,
                    composer,
                    0
                )
                return Unit
            }

            11 -> {
                p1 as i1.l_2
                p2 as ga.k_2
                val composer = p3 as r2.o_2
                p4 as Int
                MusicLibraryScreenKt.MusicLibraryScreen(navController, null, null, null, composer, 0)
                return Unit
            }

            12 -> {
                p1 as i1.l_2
                val backStackEntry = p2 as ga.k_2
                val composer = p3 as r2.s_2
                p4 as Int
                val home = com.bumptech.glide.c_2.P(backStackEntry, Screen.WallpaperHome::class) as Screen.WallpaperHome
                val navChanged = composer.i(navController)
                var rememberedValue = composer.R()
                if (navChanged || rememberedValue === empty) {
                    // Only the navigation action is remembered, keyed on navController. Route
                    // arguments are read again on every pass.
                    rememberedValue = NavigationAction2(navController, 11)
                    composer.o0(rememberedValue)
                }
                WallpaperScreenKt.WallpaperScreen(
                    navController, rememberedValue as () -> Unit, home.filterId, null, false, false, null, null, null,
                    null, null, composer, 0, 2040
                )
                return Unit
            }

            13 -> {
                p1 as i1.l_2
                val backStackEntry = p2 as ga.k_2
                val composer = p3 as r2.s_2
                p4 as Int
                val list = com.bumptech.glide.c_2.P(backStackEntry, Screen.WallpaperList::class) as Screen.WallpaperList
                val navChanged = composer.i(navController)
                var rememberedValue = composer.R()
                if (navChanged || rememberedValue === empty) {
                    rememberedValue = NavigationAction2(navController, 12)
                    composer.o0(rememberedValue)
                }
                WallpaperScreenKt.WallpaperScreen(
                    navController, rememberedValue as () -> Unit, list.filterId, list.title, false, list.viewAll, null,
                    null, null, null, null, composer, 24576, 1984
                )
                return Unit
            }

            14 -> {
                p1 as i1.l_2
                val backStackEntry = p2 as ga.k_2
                val composer = p3 as r2.s_2
                p4 as Int
                val details = com.bumptech.glide.c_2.P(
                    backStackEntry,
                    Screen.TeltazaStoreDetails::class
                ) as Screen.TeltazaStoreDetails
                // The optional "source_v2" argument is read from raw arguments, because it is not
                // part of the typed route. Missing arguments give null.
                val source = backStackEntry.h.b()?.getString("source_v2")
                val sourceChanged = composer.g(source)
                var rememberedValue = composer.R()
                if (sourceChanged || rememberedValue === empty) {
                    rememberedValue = SourceV2Effect(source, null, 0)
                    composer.o0(rememberedValue)
                }
                // The effect is keyed on source, so it restarts only when the value changes, not
                // on every recomposition.
                r2.i_2.h(source, rememberedValue as suspend CoroutineScope.() -> Unit, composer)
                TeltazaStoreDetailsScreenKt.TeltazaStoreDetailsScreen(
                    navController,
                    details.storeId,
                    details.productId,
                    details.actionType,
                    details.moveToDralaRix,
                    details.collectUsername,
                    details.serviceFfType,
                    null, null, null, null, composer, 0
                )
                return Unit
            }

            15 -> {
                p1 as i1.l_2
                val backStackEntry = p2 as ga.k_2
                val composer = p3 as r2.o_2
                p4 as Int
                val backStackEntry2 = com.bumptech.glide.c_2.P(
                    backStackEntry,
                    Screen.TeltazaCheckout::class
                ) as Screen.TeltazaCheckout
                TeltazaCheckoutScreenKt.TeltazaCheckoutScreen(
                    navController,
                    backStackEntry2.storeId ?: "",
                    backStackEntry2.name,
                    backStackEntry2.serviceFfType,
                    null, null, null, null, null, composer, 0
                )
                return Unit
            }

            16 -> {
                p1 as i1.l_2
                val backStackEntry = p2 as ga.k_2
                val composer = p3 as r2.s_2
                p4 as Int
                val details = com.bumptech.glide.c_2.P(
                    backStackEntry,
                    Screen.TeltazaPitruDetails::class
                ) as Screen.TeltazaPitruDetails
                val storeId = details.storeId
                val sourceScreen = details.sourceScreen
                val previousScreen = details.previousScreen
                val navChanged = composer.i(navController)
                var rememberedValue = composer.R()
                if (navChanged || rememberedValue === empty) {
                    rememberedValue = NavigationAction2(navController, 14)
                    composer.o0(rememberedValue)
                }
                val onBack = rememberedValue as () -> Unit
                // Rebuilt when either the controller or the route instance changes, so the
                // callback never navigates with stale details.
                val detailsChanged = composer.i(navController) or composer.i(details)
                rememberedValue = composer.R()
                if (detailsChanged || rememberedValue === empty) {
                    rememberedValue = NavigationCallbackLambda(1, navController, details)
                    composer.o0(rememberedValue)
                }
                TeltazaPitruDetailsScreenKt.TeltazaPitruDetailsScreen(
                    storeId,
                    sourceScreen,
                    previousScreen,
                    onBack,
                    rememberedValue as (Any?) -> Unit,
                    null,
                    null,
                    composer,
                    0
                )
                return Unit
            }

            17 -> {
                p1 as i1.l_2
                val backStackEntry = p2 as ga.k_2
                val composer = p3 as r2.s_2
                p4 as Int
                val route = com.bumptech.glide.c_2.P(backStackEntry, Screen.PujaL2::class)
                val arguments = backStackEntry.h
                val backStackEntry2 = route as Screen.PujaL2
                val koinScope = lc0.c_2.a(composer)
                val changed = composer.g(null) or composer.g(koinScope)
                var rememberedValue = composer.R()
                // The injected result is fetched but never read in this route. It is kept for its
                // slot position in the composition.
                val textBlockResult = (if (changed || rememberedValue === empty) {
                    i1.x0_2.h(TextBlockResult::class.java, koinScope, null, composer)
                } else rememberedValue) as TextBlockResult

                val dynamicSource = arguments.b()?.getString("source_v2")
                val changedSource = composer.g(dynamicSource)
                rememberedValue = composer.R()
                if (changedSource || rememberedValue === empty) {
                    rememberedValue = SourceV2Effect(dynamicSource, null, 1)
                    composer.o0(rememberedValue)
                }
                r2.i_2.h(dynamicSource, rememberedValue as suspend CoroutineScope.() -> Unit, composer)
                // Encoded metadata on the route takes precedence. Otherwise it is built from the
                // raw store_id and master_slug arguments, and blank values count as absent. If
                // both are blank, the metadata is null. For example, store_id "s1" with a missing
                // master_slug gives CtaMetaData(storeId = "s1", masterSlug = null).
                val ctaMetaData = backStackEntry2.metaDataJson?.let {
                    CtaMetaDataCodec.decode(it)
                } ?: run {
                    val storeId = arguments.b()?.getString("store_id") ?: ""
                    val masterSlug = arguments.b()?.getString("master_slug") ?: ""
                    if (storeId.isBlank() && masterSlug.isBlank()) null else {
                        CtaMetaData(
                            null,
                            if (storeId.isBlank()) null else storeId,
                            if (masterSlug.isBlank()) null else masterSlug,
                            null,
                            null,
                            463
                        )
                    }
                }
                rememberedValue = composer.R()
                if (rememberedValue === empty) {
                    // The initial booking flag is captured only when the slot is first created.
                    // Later changes to autoOpenBooking in the route do not reset it.
                    rememberedValue = r2.i_2.y(backStackEntry2.autoOpenBooking)
                    composer.o0(rememberedValue)
                }
                val showPackages = rememberedValue as r2.z0_2<*>
                rememberedValue = composer.R()
                if (rememberedValue === empty) {
                    rememberedValue = r2.i_2.y(null)
                    composer.o0(rememberedValue)
                }
                val selectedPackage = rememberedValue as r2.z0_2<*>
                rememberedValue = composer.R()
                if (rememberedValue === empty) {
                    rememberedValue = r2.i_2.y(emptyMap<Any?, Any?>())
                    composer.o0(rememberedValue)
                }
                val packages = rememberedValue as r2.z0_2<*>
                rememberedValue = composer.R()
                if (rememberedValue === empty) {
                    rememberedValue = r2.i_2.y("")
                    composer.o0(rememberedValue)
                }
                val packagesJson = rememberedValue as r2.z0_2<*>
                rememberedValue = composer.R()
                if (rememberedValue === empty) {
                    // The previous screen is snapshotted once on entry. Later updates to
                    // CurrentScreenHolder do not change what this route reports.
                    rememberedValue = CurrentScreenHolder.previousScreen
                    composer.o0(rememberedValue)
                }
                val previousScreen = rememberedValue as String?
                val metaDataInstanceChanged = composer.i(ctaMetaData)
                rememberedValue = composer.R()
                if (metaDataInstanceChanged || rememberedValue === empty) {
                    // The view model parameters lambda is rebuilt when the metadata instance
                    // changes. A view model that already exists under the same key keeps its
                    // original parameters.
                    rememberedValue = LambdaDispatcher(ctaMetaData, 21)
                    composer.o0(rememberedValue)
                }
                val viewModelParameters = rememberedValue as () -> Any?
                val viewModelStoreOwner = j7.a_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val creationExtras = a.a_2.a0(viewModelStoreOwner)
                val viewModelScope = lc0.c_2.a(composer)
                // The fixed key "puja-l2" makes re-entries within the same store owner share one
                // PujaViewModel.
                val pujaViewModel = android.support.v4.media.session.b_2.q0(
                    PujaViewModel::class,
                    viewModelStoreOwner.viewModelStore,
                    "puja-l2",
                    creationExtras,
                    viewModelScope,
                    viewModelParameters
                ) as PujaViewModel
                val uiState = r2.i_2.n(pujaViewModel.uiState, composer, 0)
                val currentState = uiState.value as PujaUiState?
                val metaDataChanged = composer.g(ctaMetaData)
                // The merge is recomputed when either the loaded state or the decoded metadata
                // changes.
                val stateChanged = composer.g(currentState) or metaDataChanged
                rememberedValue = composer.R()
                if (stateChanged || rememberedValue === empty) {
                    var mergedMetaData = ctaMetaData
                    val latestState = uiState.value as PujaUiState?
                    val successState = if (latestState is CheckoutSuccessState) latestState else null
                    val loadedStoreId = successState?.storeId
                    // A store id from a successful checkout fills in metadata that has no store
                    // id, or a blank one. It never overrides a non-blank id that is already
                    // present. If no metadata exists, a new one holding only that store id is
                    // created.
                    if (loadedStoreId != null && !loadedStoreId.isBlank()) {
                        val currentStoreId = mergedMetaData?.storeId
                        if (currentStoreId == null || currentStoreId.isBlank()) {
                            mergedMetaData = if (mergedMetaData != null) {
                                CtaMetaData.withStoreId(mergedMetaData, loadedStoreId)
                            } else {
                                CtaMetaData(null, loadedStoreId, null, null, null, 495)
                            }
                        }
                    }
                    // The merged value is written back so that later passes reuse it until state
                    // or metadata change.
                    composer.o0(mergedMetaData)
                    rememberedValue = mergedMetaData
                }
                val resolvedMetaData = rememberedValue as CtaMetaData?
                val navChanged = composer.i(navController)
                rememberedValue = composer.R()
                if (navChanged || rememberedValue === empty) {
                    rememberedValue = NavActionCallback(navController, 6)
                    composer.o0(rememberedValue)
                }
                val onBack = rememberedValue as () -> Unit
                rememberedValue = composer.R()
                if (rememberedValue === empty) {
                    // The two flag lambdas share showPackages but differ in mode (26 and 27).
                    // Their exact effects are not shown here.
                    rememberedValue = FlagActionLambda(showPackages, 26)
                    composer.o0(rememberedValue)
                }
                val onOpenPackages = rememberedValue as () -> Unit
                rememberedValue = composer.R()
                if (rememberedValue === empty) {
                    // Created once with the four state holders. Because they are remembered too,
                    // the lambda keeps referencing the live state.
                    rememberedValue = ContentLambda2(18, selectedPackage, packages, packagesJson, showPackages)
                    composer.o0(rememberedValue)
                }
                val onShowPackages = rememberedValue as j80.l_2<*, *, *, *>
                val navChanged2 = composer.i(navController)
                rememberedValue = composer.R()
                if (navChanged2 || rememberedValue === empty) {
                    rememberedValue = PujaNavLambda(navController, 2)
                    composer.o0(rememberedValue)
                }
                val onNavigate = rememberedValue as j80.l_2<*, *, *, *>
                val callbackChanged = composer.i(resolvedMetaData) or composer.i(navController)
                rememberedValue = composer.R()
                if (callbackChanged || rememberedValue === empty) {
                    rememberedValue = NavigationCallbackLambda(2, resolvedMetaData, navController)
                    composer.o0(rememberedValue)
                }
                val onCheckout = rememberedValue as (Any?) -> Unit
                PujaScreensKt.PujaFlowScreen(
                    "puja-l2", onBack, onOpenPackages, onShowPackages, null, null, null, false, null, null, null, null,
                    null, null, 0, null, null, null, null, null, null, null, null, null, null, null, resolvedMetaData, null,
                    onNavigate, previousScreen, onCheckout, null, null, pujaViewModel, composer, 3462, 0, 16780296,
                    1073741808, 49
                )
                // The package sheet is shown only while the flag is true. Both branches open and
                // close a group with distinct keys, so the slot tables stay aligned when the sheet
                // toggles.
                if (showPackages.value as Boolean) {
                    composer.d0(-263269070)
                    val pujaSection = PujaSection.PUJA_PACKAGE_LIST
                    val selectedPackageValue = selectedPackage.value as String?
                    val packagesValue = packages.value as Map<*, *>?
                    val packagesJsonValue = packagesJson.value as String?
                    rememberedValue = composer.R()
                    if (rememberedValue === empty) {
                        rememberedValue = FlagActionLambda(showPackages, 27)
                        composer.o0(rememberedValue)
                    }
                    val onDismiss = rememberedValue as () -> Unit
                    val proceedChanged = composer.i(resolvedMetaData) or composer.i(navController)
                    rememberedValue = composer.R()
                    if (proceedChanged || rememberedValue === empty) {
                        rememberedValue = MultiLambda(resolvedMetaData, navController, showPackages, 10)
                        composer.o0(rememberedValue)
                    }
                    PujaScreensKt.PujaPackageSheet(
                        pujaSection, onDismiss, null, resolvedMetaData, selectedPackageValue, packagesValue,
                        packagesJsonValue, rememberedValue as (Any?) -> Unit, null, null, null, null, null, composer,
                        4150, 15892
                    )
                    composer.q(false)
                } else {
                    composer.d0(-261919857)
                    composer.q(false)
                }
                return Unit
            }

            18 -> {
                p1 as i1.l_2
                val backStackEntry = p2 as ga.k_2
                val composer = p3 as r2.s_2
                p4 as Int
                val ctaMetaDataJson = (com.bumptech.glide.c_2.P(
                    backStackEntry,
                    Screen.PujaFulfilmentForm::class
                ) as Screen.PujaFulfilmentForm).metaDataJson
                val ctaMetaData =
                    if (ctaMetaDataJson != null) CtaMetaDataCodec.decode(ctaMetaDataJson) else null
                val navChanged = composer.i(navController)
                var rememberedValue = composer.R()
                if (navChanged || rememberedValue === empty) {
                    rememberedValue = NavActionCallback(navController, 9)
                    composer.o0(rememberedValue)
                }
                val onBack = rememberedValue as () -> Unit
                val navChanged2 = composer.i(navController)
                rememberedValue = composer.R()
                if (navChanged2 || rememberedValue === empty) {
                    rememberedValue = NavigationActions(navController, 24)
                    composer.o0(rememberedValue)
                }
                val onNavigate = rememberedValue as (Any?) -> Unit
                PujaScreensKt.PujaFlowScreen(
                    "checkout-address-form", onBack, null, null, onNavigate, null, null, false, null, null,
                    null, null, null, null, 0, null, null, null, null, null, null, null, null, null, null, null,
                    ctaMetaData, null, null, null, null, null, null, null, composer, 6, 0, 8, 1073741804, 127
                )
                return Unit
            }

            19 -> {
                p1 as i1.l_2
                val backStackEntry = p2 as ga.k_2
                val composer = p3 as r2.s_2
                p4 as Int
                val ctaMetaDataJson = (com.bumptech.glide.c_2.P(
                    backStackEntry,
                    Screen.PujaFulfilmentAddOn::class
                ) as Screen.PujaFulfilmentAddOn).metaDataJson
                val ctaMetaData =
                    if (ctaMetaDataJson != null) CtaMetaDataCodec.decode(ctaMetaDataJson) else null
                val navChanged = composer.i(navController)
                var rememberedValue = composer.R()
                if (navChanged || rememberedValue === empty) {
                    rememberedValue = NavigationAction2(navController, 4)
                    composer.o0(rememberedValue)
                }
                val onBack = rememberedValue as () -> Unit
                val navChanged2 = composer.i(navController)
                rememberedValue = composer.R()
                if (navChanged2 || rememberedValue === empty) {
                    rememberedValue = NavigationActions(navController, 2)
                    composer.o0(rememberedValue)
                }
                val onNavigate = rememberedValue as (Any?) -> Unit
                PujaScreensKt.PujaFlowScreen(
                    "checkout-add-on", onBack, null, null, onNavigate, null, null, false, null, null, null,
                    null, null, null, 0, null, null, null, null, null, null, null, null, null, null, null, ctaMetaData,
                    null, null, null, null, null, null, null, composer, 6, 0, 8, 1073741804, 127
                )
                return Unit
            }

            20 -> {
                p1 as i1.l_2
                val backStackEntry = p2 as ga.k_2
                val composer = p3 as r2.s_2
                p4 as Int
                val ctaMetaDataJson = (com.bumptech.glide.c_2.P(
                    backStackEntry,
                    Screen.CartPage::class
                ) as Screen.CartPage).metaDataJson
                val ctaMetaData =
                    if (ctaMetaDataJson != null) CtaMetaDataCodec.decode(ctaMetaDataJson) else null
                val navChanged = composer.i(navController)
                var rememberedValue = composer.R()
                if (navChanged || rememberedValue === empty) {
                    rememberedValue = NavigationAction2(navController, 26)
                    composer.o0(rememberedValue)
                }
                val onBack = rememberedValue as () -> Unit
                val navChanged2 = composer.i(navController)
                rememberedValue = composer.R()
                if (navChanged2 || rememberedValue === empty) {
                    rememberedValue = PujaPaymentLauncher(navController)
                    composer.o0(rememberedValue)
                }
                val paymentLauncher = rememberedValue as j80.n_2<*, *, *, *, *, *>
                PujaScreensKt.PujaFlowScreen(
                    "checkout", onBack, null, null, null, paymentLauncher, null, false, null, null, null, null, null,
                    null, 0, null, null, null, null, null, null, null, null, null, null, null, ctaMetaData, null, null,
                    null, null, null, null, null, composer, 6, 0, 8, 1073741788, 127
                )
                return Unit
            }

            21 -> {
                p1 as i1.l_2
                val backStackEntry = p2 as ga.k_2
                val composer = p3 as r2.s_2
                p4 as Int
                val backStackEntry2 = com.bumptech.glide.c_2.P(
                    backStackEntry,
                    Screen.DralaRixPage::class
                ) as Screen.DralaRixPage
                val arguments = backStackEntry.h
                val storeIdArgument = arguments.b()?.getString("store_id")
                val productIdArgument = arguments.b()?.getString("product_id")
                val ctaMetaData = backStackEntry2.metaDataJson?.let {
                    CtaMetaDataCodec.decode(it)
                } ?: if (storeIdArgument != null && !storeIdArgument.isBlank()) {
                    CtaMetaData(null, storeIdArgument, null, productIdArgument, null, 431)
                } else null
                // service_type defaults to "puja" when it is absent or the metadata is null.
                val serviceType = (ctaMetaData?.extras?.get("service_type") as String?) ?: "puja"
                val storeId = ctaMetaData?.storeId ?: ""
                // productId falls back through the field, then an extras entry, then an empty
                // string.
                val productId = ctaMetaData?.productId
                    ?: (ctaMetaData?.extras?.get("product_id") as String?)
                    ?: ""
                val navChanged = composer.i(navController)
                var rememberedValue = composer.R()
                if (navChanged || rememberedValue === empty) {
                    rememberedValue = NavActionCallback(navController, 19)
                    composer.o0(rememberedValue)
                }
                val onBack = rememberedValue as () -> Unit
                val pageChanged = composer.i(navController) or composer.i(backStackEntry2)
                rememberedValue = composer.R()
                if (pageChanged || rememberedValue === empty) {
                    rememberedValue = DralaRixAction(29, navController, backStackEntry2)
                    composer.o0(rememberedValue)
                }
                DralaRixScreensKt.DralaRixScreen(
                    serviceType,
                    storeId,
                    productId,
                    onBack,
                    rememberedValue as (Any?) -> Unit,
                    null,
                    composer,
                    0
                )
                return Unit
            }

            22 -> {
                p1 as i1.l_2
                val backStackEntry = p2 as ga.k_2
                val composer = p3 as r2.s_2
                p4 as Int
                val placeOrderJson = (com.bumptech.glide.c_2.P(
                    backStackEntry,
                    Screen.LorviRelPage::class
                ) as Screen.LorviRelPage).placeOrderBodyJson
                val navChanged = composer.i(navController)
                var rememberedValue = composer.R()
                if (navChanged || rememberedValue === empty) {
                    rememberedValue = NavActionCallback(navController, 10)
                    composer.o0(rememberedValue)
                }
                val onBack = rememberedValue as () -> Unit
                val navChanged2 = composer.i(navController)
                rememberedValue = composer.R()
                if (navChanged2 || rememberedValue === empty) {
                    rememberedValue = NavigationActions(navController, 20)
                    composer.o0(rememberedValue)
                }
                LorviRelScreenKt.LorviRelScreen(placeOrderJson, onBack, rememberedValue as (Any?) -> Unit, composer, 0)
                return Unit
            }

            23 -> {
                p1 as i1.l_2
                val backStackEntry = p2 as ga.k_2
                val composer = p3 as r2.o_2
                p4 as Int
                val backStackEntry2 = com.bumptech.glide.c_2.P(
                    backStackEntry,
                    Screen.PujaPaymentGateway::class
                ) as Screen.PujaPaymentGateway
                PaymentGatewayScreenKt.PaymentGatewayScreen(
                    backStackEntry2,
                    navController,
                    null,
                    null,
                    null,
                    null,
                    composer,
                    0 // Screen.PujaPaymentGateway is stable: its $stable flag is 0
                )
                return Unit
            }

            24 -> {
                // Routes 24 and 26–28 are split into helpers. Each helper reads and casts its
                // arguments the same way as the inline cases.
                return pujaBillPdfScreen(p1, p2, p3, p4)
            }

            25 -> {
                p1 as i1.l_2
                val backStackEntry = p2 as ga.k_2
                val composer = p3 as r2.s_2
                p4 as Int
                val backStackEntry2 = com.bumptech.glide.c_2.P(
                    backStackEntry,
                    Screen.PujaYouTubePlayer::class
                ) as Screen.PujaYouTubePlayer
                val videoId = backStackEntry2.videoId
                val title = backStackEntry2.title
                val timeline = backStackEntry2.timeline
                val navChanged = composer.i(navController)
                var rememberedValue = composer.R()
                if (navChanged || rememberedValue === empty) {
                    rememberedValue = NavigationAction2(navController, 10)
                    composer.o0(rememberedValue)
                }
                VideoPlayerKt.YouTubePlayerScreen(videoId, title, timeline, rememberedValue as () -> Unit, composer, 0)
                return Unit
            }

            26 -> {
                return pujaImageViewerScreen(p1, p2, p3, p4)
            }

            27 -> {
                return fullScreenBannerScreen(p1, p2, p3, p4)
            }

            28 -> {
                return backActionScreen(p1, p2, p3, p4)
            }

            else -> {
                p1 as i1.l_2
                p2 as ga.k_2
                val composer = p3 as r2.o_2
                p4 as Int
                SupportScreenKt.SupportScreen(navController, null, null, null, composer, 0)
                return Unit
            }
        }
    }

    private fun pujaBillPdfScreen(
        p1: Any?, p2: Any?, p3: Any?, p4: Any?,
    ): Any? {
        p1 as i1.l_2
        val backStackEntry = p2 as ga.k_2
        val composer = p3 as r2.s_2
        p4 as Int
        val pujaBillPdf = com.bumptech.glide.c_2.P(
            backStackEntry,
            Screen.PujaBillPdf::class
        ) as Screen.PujaBillPdf
        val koinScope = lc0.c_2.a(composer)
        val changed = composer.g(null) or composer.g(koinScope)
        var rememberedValue = composer.R()
        val empty = r2.n_2.a

        val textBlockResult = (if (changed || rememberedValue === empty) {
            i1.x0_2.h(TextBlockResult::class.java, koinScope, null, composer)
        } else rememberedValue) as TextBlockResult

        // The share text is formatted with the package name as its single argument.
        val shareText = xb.p_2.M(
            LocalizedStrings.getShareAppText(),
            arrayOf<Any?>("com.fennevia"),
            composer
        )

        val url = pujaBillPdf.url

        val navChanged = composer.i(navController)
        rememberedValue = composer.R()
        if (navChanged || rememberedValue === empty) {
            rememberedValue = NavigationAction2(navController, 29)
            composer.o0(rememberedValue)
        }

        val onBack = rememberedValue as () -> Unit

        // The share action captures the result, the route and the text. A change to any of them
        // rebuilds it.
        val shareChanged = composer.i(textBlockResult) or
                composer.i(pujaBillPdf) or
                composer.g(shareText)
        rememberedValue = composer.R()
        if (shareChanged || rememberedValue === empty) {
            rememberedValue = ShareBillAction(textBlockResult, pujaBillPdf, shareText, 10)
            composer.o0(rememberedValue)
        }

        val onShare = rememberedValue as () -> Unit

        PujaScreensKt.PdfViewerScreen(
            url,
            onBack,
            "",
            onShare,
            null,
            composer,
            384,
            16
        )
        return Unit
    }

    private fun pujaImageViewerScreen(
        p1: Any?, p2: Any?,
        p3: Any?, p4: Any?,
    ): Any? {
        p1 as i1.l_2
        val backStackEntry = p2 as ga.k_2
        val composer = p3 as r2.s_2
        p4 as Int
        val imageViewer = com.bumptech.glide.c_2.P(
            backStackEntry,
            Screen.PujaImageViewer::class
        ) as Screen.PujaImageViewer

        val mediaUrls = imageViewer.mediaUrls
        val mediaComponents = mediaUrls.mapIndexed { index, mediaUrl ->
            val mediaTypes = imageViewer.mediaTypes
            // Media without a matching type entry is shown as an image
            val mediaType = if (index >= 0 && index < mediaTypes.size) mediaTypes[index] else "image"
            // Each URL is cast to String, so a non-string entry throws.
            MediaComponent(mediaType, mediaUrl as String)
        }

        val selectedIndex = imageViewer.selectedIndex

        val navChanged = composer.i(navController)
        var rememberedValue = composer.R()
        if (navChanged || rememberedValue === r2.n_2.a) {
            rememberedValue = NavigationAction2(navController, 5)
            composer.o0(rememberedValue)
        }

        ImageViewerScreenKt.ImageViewerScreen(
            mediaComponents,
            selectedIndex,
            rememberedValue as () -> Unit,
            composer,
            0
        )
        return Unit
    }

    private fun fullScreenBannerScreen(
        p1: Any?, p2: Any?, p3: Any?, p4: Any?,
    ): Any? {
        p1 as i1.l_2
        val backStackEntry = p2 as ga.k_2
        val composer = p3 as r2.s_2
        p4 as Int

        val bannerViewer = com.bumptech.glide.c_2.P(
            backStackEntry,
            Screen.FullScreenBannerViewer::class
        ) as Screen.FullScreenBannerViewer

        val mediaUrls = bannerViewer.mediaUrls
        val selectedIndex = bannerViewer.selectedIndex
        val title = bannerViewer.title
        val empty = r2.n_2.a

        val navChanged = composer.i(navController)
        var rememberedValue = composer.R()
        if (navChanged || rememberedValue === empty) {
            rememberedValue = NavigationAction2(navController, 16)
            composer.o0(rememberedValue)
        }
        val onBack = rememberedValue as () -> Unit

        // A blank CTA label hides the CTA and its action
        var ctaLabel: String? = bannerViewer.ctaLabel
        var onCta: (() -> Unit)? = null
        // ctaLabel is non-null at this point, so the assertion does not fire. A blank label is
        // converted to null, which hides the call-to-action.
        if (ctaLabel!!.isBlank()) {
            ctaLabel = null
        }
        // The CTA action is created only for a non-blank label, inside its own keyed group, so
        // toggling the label keeps slots aligned.
        if (!bannerViewer.ctaLabel.isBlank()) {
            composer.d0(-721380478)
            val ctaChanged = composer.i(navController)
            rememberedValue = composer.R()
            if (ctaChanged || rememberedValue === empty) {
                rememberedValue = NavigationAction2(navController, 20)
                composer.o0(rememberedValue)
            }
            onCta = rememberedValue as () -> Unit
            composer.q(false)
        } else {
            composer.d0(-721270615)
            composer.q(false)
        }

        BannerViewerScreenKt.BannerViewerScreen(
            selectedIndex,
            0,
            title,
            ctaLabel,
            mediaUrls,
            onBack,
            onCta,
            composer
        )
        return Unit
    }

    private fun backActionScreen(
        p1: Any?, p2: Any?,
        p3: Any?, p4: Any?,
    ): Any? {
        p1 as i1.l_2
        p2 as ga.k_2
        val composer = p3 as r2.s_2
        p4 as Int
        val navChanged = composer.i(navController)
        var rememberedValue = composer.R()
        if (navChanged || rememberedValue === r2.n_2.a) {
            // The settings screen receives only a back action.
            rememberedValue = NavigationAction2(navController, 3)
            composer.o0(rememberedValue)
        }
        SettingsScreenKt.SettingsScreen(
            rememberedValue as () -> Unit,
            null,
            null,
            composer,
            0
        )
        return Unit
    }
}
