package app.navigation3

import app.ralmeto.ui.ContentLambda2
import app.ralmeto.ui.ScreenLambda
import app.ui3.ContentLambda
import com.fennevia.common.navigation.DeepLinkConfigurator
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.common.navigation.Route
import com.fennevia.common.navigation.Screen
import com.fennevia.common.navigation.SerializerProvider
import kotlinx.coroutines.CoroutineScope
import util.navigationItems

/**
 * Builds the navigation graph. With [graphId] 0 it registers the splash screen and the main graph
 * nested under [SerializerProvider]; with 1 it registers the destinations of that main graph.
 */
class NavGraphSetup private constructor(
    val graphId: Int,
    val navController: ga.e0_2,
    val scope: CoroutineScope,
    val languageRepository: o2.q1_2,
    val notificationTapUrl: r2.d3_2,
    val deeplinkDestination: DeeplinkHandler,
    val language: r2.z0_2,
    val landingScreenState: r2.z0_2,
    val signalState: r2.d3_2
) : (ga.c0_2) -> Unit {

    /**
     * Secondary constructor that fixes graphId to 1, so invoking the instance registers the
     * destinations of the main graph (the else branch) and not the splash entry. Its parameters
     * start with navController. The other constructor starts with notificationTapUrl and
     * deeplinkDestination. That difference in leading types is what tells the two overloads apart,
     * so the order of the first parameters must stay distinct in both.
     */
    constructor(
        navController: ga.e0_2,
        scope: CoroutineScope,
        languageRepository: o2.q1_2,
        notificationTapUrl: r2.d3_2,
        deeplinkDestination: DeeplinkHandler,
        language: r2.z0_2,
        landingScreenState: r2.z0_2,
        signalState: r2.d3_2
    ) : this(
        1,
        navController,
        scope,
        languageRepository,
        notificationTapUrl,
        deeplinkDestination,
        language,
        landingScreenState,
        signalState
    )

    /**
     * Secondary constructor that fixes graphId to 0, the top-level setup: splash plus the nested
     * main graph. It takes the same eight values as the graphId-1 constructor, reordered so that
     * notificationTapUrl and deeplinkDestination come first. Swapping them back to match the other
     * constructor would give two overloads with the same signature.
     */
    constructor(
        notificationTapUrl: r2.d3_2,
        deeplinkDestination: DeeplinkHandler,
        navController: ga.e0_2,
        scope: CoroutineScope,
        languageRepository: o2.q1_2,
        language: r2.z0_2,
        landingScreenState: r2.z0_2,
        signalState: r2.d3_2
    ) : this(
        0,
        navController,
        scope,
        languageRepository,
        notificationTapUrl,
        deeplinkDestination,
        language,
        landingScreenState,
        signalState
    )

    /**
     * Called with the builder of the graph being assembled. Every branch only adds entries to that
     * builder and returns nothing, so the caller decides when the builder is turned into a graph.
     */
    override fun invoke(builder: ga.c0_2) {
        // Only 0 is matched explicitly. Every other graphId, including the 1 set by the
        // navController-first constructor, falls to the else branch and registers the main-graph
        // destinations.
        when (this.graphId) {
            // Top-level branch: the splash destination is registered first, then the main graph is
            // built and attached as a nested graph on the same builder.
            0 -> {
                // ── Splash ──
                ec0.x_2.D(
                    builder, Screen.Splash::class, emptyMap(),
                    listOf(
                        com.bumptech.glide.e_2.H(DeepLinkConfigurator(Route.SPLASH, 0)),
                        com.bumptech.glide.e_2.H(DeepLinkConfigurator(Route.SPLASH, 1)),
                        com.bumptech.glide.e_2.H(DeepLinkConfigurator(Route.SPLASH, 2))
                    ),
                    NavTransition(0), NavTransition(1), NavTransition(2), NavTransition(3),
                    z2.d_2(
                        StaticFlags(notificationTapUrl, deeplinkDestination, navController), true, 1650936823
                    )
                )

                // ── Main graph, starting at Home ──
                val home = Screen.Home()
                // The four transitions for the nested graph are created up front and applied after
                // the graph is built. Indices 4 to 7 map in order to enter, exit, pop-enter and
                // pop-exit.
                val enterTransition = NavTransition(4)
                val exitTransition = NavTransition(5)
                val popEnterTransition = NavTransition(6)
                val popExitTransition = NavTransition(7)
                // This instance is made with the navController-first constructor, so its graphId
                // is 1. Invoking it therefore runs the else branch and adds the destinations. That
                // branch never builds another NavGraphSetup, so the nesting stops at one level.
                val mainGraph = NavGraphSetup(navController, scope, languageRepository, notificationTapUrl, deeplinkDestination, language, landingScreenState, signalState)
                // The nested graph shares builder.g with the outer builder, starts at the Home
                // instance created above, and is keyed by the SerializerProvider class with no
                // extra type map.
                val graphBuilder = ga.c0_2(
                    builder.g, home, SerializerProvider::class, emptyMap()
                )
                // Destinations must be registered on graphBuilder before a() is called on the next
                // line. Building first would produce a graph without the Home start destination
                // and the other entries.
                mainGraph.invoke(graphBuilder)
                // a() turns the filled builder into the graph object that is attached below.
                // Entries added to graphBuilder after this point would not be in it.
                val graph = graphBuilder.a()
                // The transitions are stored only when the built graph is an ha.f_2. Any other
                // result is still added to the outer builder, but without these four transitions.
                if (graph is ha.f_2) {
                    graph.h = enterTransition
                    graph.i = exitTransition
                    graph.j = popEnterTransition
                    graph.k = popExitTransition
                }

                // The graph is added to the outer builder's list only after its transitions are
                // set, so it is attached in its final form.
                builder.i.add(graph)
            }

            else -> {
                // ── Home ──
                ec0.x_2.D(
                    builder, Screen.Home::class, emptyMap(),
                    navigationItems(Route.HOME),
                    NavTransition(8), NavTransition(9), NavTransition(10), NavTransition(11),
                    z2.d_2(
                        ContentLambda(
                            9, navController, scope, languageRepository, notificationTapUrl
                        ), true, -220663198
                    )
                )
                // ── Bhakti ──
                ec0.x_2.D(
                    builder, Screen.Bhakti::class, emptyMap(),
                    navigationItems(Route.BHAKTI),
                    null, null, null, null,
                    z2.d_2(
                        ContentLambda2(
                            7, scope, languageRepository
                        ), true, 1472045529
                    )
                )

                // ── Puja ──
                ec0.x_2.D(
                    builder, Screen.Puja::class, emptyMap(),
                    navigationItems(Route.PUJA),
                    null, null, null, null,
                    z2.d_2(
                        ScreenLambda(
                            scope, languageRepository, navController, 12
                        ), true, 994082330
                    )
                )

                //Puja Astro Suggestions Screen
                ec0.x_2.D(
                    builder, Screen.PujaAstroSuggestions::class, emptyMap(),
                    emptyList(),
                    null, null, null, null,
                    z2.d_2(
                        DeeplinkPrefetchJob(navController, 28), true, 516119131
                    )
                )

                // ── Puja Campaign ──
                ec0.x_2.D(
                    builder, Screen.PujaCampaign::class, emptyMap(),
                    navigationItems(Route.PUJA_CAMPAIGN),
                    null, null, null, null,
                    z2.d_2(
                        ElapsedTimeProvider(navController, 0), true, 38155932
                    )
                )

                // ── Bhajan / Music ──
                ec0.x_2.D(
                    builder, Screen.Bhajan::class, emptyMap(),
                    navigationItems(Route.MUSIC) + navigationItems(Route.BHAJAN),
                    null, null, null, null,
                    z2.d_2(
                        ElapsedTimeProvider(navController, 1), true, -439807267
                    )
                )

                // ── Mandir ──
                ec0.x_2.D(
                    builder, Screen.Mandir::class, emptyMap(),
                    navigationItems(Route.MANDIR),
                    null, null, null, null,
                    z2.d_2(
                        LanvomexContent(navController, 1), true, -917770466
                    )
                )

                // ── Tab Content ──
                ec0.x_2.D(
                    builder, Screen.TabContent::class, emptyMap(),
                    emptyList(),
                    null, null, null, null,
                    z2.d_2(
                        ComparatorAdapter(
                            navController, deeplinkDestination, 0
                        ), true, -1395733665
                    )
                )

                // ── Status ──
                ec0.x_2.D(
                    builder, Screen.StatusHome::class, emptyMap(),
                    navigationItems(Route.STATUS),
                    null, null, null, null,
                    z2.d_2(
                        LanvomexContent(navController, 2), true, -1873696864
                    )
                )

                // ── Status Details ──
                ec0.x_2.D(
                    builder, Screen.StatusDetails::class, emptyMap(),
                    navigationItems(Route.STATUS),
                    null, null, null, null,
                    z2.d_2(
                        LanvomexContent(navController, 3), true, 1943307233
                    )
                )

                // ── Status Edit Profile ──
                ec0.x_2.D(
                    builder, Screen.StatusEditProfile::class, emptyMap(),
                    emptyList(),
                    null, null, null, null,
                    z2.d_2(
                        LanvomexContent(navController, 4), true, 177310383
                    )
                )

                // ── Store / Teltaza ──
                ec0.x_2.D(
                    builder, Screen.Teltaza::class, emptyMap(),
                    navigationItems(Route.STORE) + navigationItems(Route.TELTAZA),
                    null, null, null, null,
                    z2.d_2(
                        LanvomexContent(navController, 5), true, -300652816
                    )
                )

                // ── Profile ──
                ec0.x_2.D(
                    builder, Screen.Profile::class, emptyMap(),
                    navigationItems(Route.PROFILE),
                    null, null, null, null,
                    z2.d_2(
                        LanvomexContent(navController, 6), true, -778616015
                    )
                )

                // ── Music Player ──
                ec0.x_2.D(
                    builder, Screen.MusicPlayer::class, emptyMap(),
                    navigationItems(Route.MUSIC_PLAYER),
                    null, null, null, null,
                    z2.d_2(
                        LanvomexContent(navController, 7), true, -1256579214
                    )
                )

                // ── Music Playlist ──
                ec0.x_2.D(
                    builder, Screen.MusicPlaylist::class, emptyMap(),
                    navigationItems(Route.MUSIC_PLAYLIST),
                    null, null, null, null,
                    z2.d_2(
                        LanvomexContent(navController, 8), true, -1734542413
                    )
                )

                // ── Music Saved Songs ──
                ec0.x_2.D(
                    builder, Screen.MusicSavedSongs::class, emptyMap(),
                    navigationItems(Route.FAVOURITES),
                    null, null, null, null,
                    z2.d_2(
                        LanvomexContent(navController, 9), true, 2082461684
                    )
                )

                // ── Music Set Alarm ──
                ec0.x_2.D(
                    builder, Screen.MusicSetAlarm::class, emptyMap(),
                    navigationItems(Route.ALARM) + navigationItems(Route.MUSIC_SET_ALARM),
                    null, null, null, null,
                    z2.d_2(
                        LanvomexContent(navController, 10), true, 1604498485
                    )
                )

                // ── Browse Music for Alarm ──
                ec0.x_2.D(
                    builder, Screen.BrowseMusicForAlarm::class, emptyMap(),
                    emptyList(),
                    null, null, null, null,
                    z2.d_2(
                        LanvomexContent(navController, 11), true, 1126535286
                    )
                )

                // ── Music Queue ──
                ec0.x_2.F(
                    builder, Screen.MusicQueue::class, emptyMap(),
                    navigationItems(Route.MUSIC_QUEUE),
                    i5.v_2(3),
                    z2.d_2(
                        TransitionSerializer(navController, 0), true, 1108544261
                    )
                )

                // ── Wallpaper Home ──
                ec0.x_2.D(
                    builder, Screen.WallpaperHome::class, emptyMap(),
                    navigationItems(Route.WALLPAPER),
                    null, null, null, null,
                    z2.d_2(
                        LanvomexContent(navController, 12), true, 648572087
                    )
                )

                // ── Wallpaper List ──
                ec0.x_2.D(
                    builder, Screen.WallpaperList::class, emptyMap(),
                    navigationItems(Route.WALLPAPER_LIST),
                    null, null, null, null,
                    z2.d_2(
                        LanvomexContent(navController, 13), true, 170608888
                    )
                )

                // ── Wallpaper Details ──
                ec0.x_2.D(
                    builder, Screen.WallpaperDetails::class, emptyMap(),
                    navigationItems(Route.WALLPAPER_DETAILS),
                    null, null, null, null,
                    z2.d_2(
                        ScreenLambda(
                            navController, language, landingScreenState, 11
                        ), true, -1754646898
                    )
                )

                // ── Teltaza Store Details ──
                ec0.x_2.D(
                    builder, Screen.TeltazaStoreDetails::class, emptyMap(),
                    navigationItems(Route.TELTAZA_STORE),
                    null, null, null, null,
                    z2.d_2(
                        LanvomexContent(navController, 14), true, 2062357199
                    )
                )

                // ── Teltaza Checkout ──
                ec0.x_2.D(
                    builder, Screen.TeltazaCheckout::class, emptyMap(),
                    navigationItems(Route.TELTAZA_CHECKOUT),
                    null, null, null, null,
                    z2.d_2(
                        LanvomexContent(navController, 15), true, 1584394000
                    )
                )

                // ── Teltaza Pitru ──
                ec0.x_2.D(
                    builder, Screen.TeltazaPitruDetails::class, emptyMap(),
                    emptyList(),
                    null, null, null, null,
                    z2.d_2(
                        LanvomexContent(navController, 16), true, 1106430801
                    )
                )

                // ── Payment Gateway ──
                ec0.x_2.D(
                    builder, Screen.PaymentGateway::class, emptyMap(),
                    emptyList(),
                    null, null, null, null,
                    z2.d_2(
                        ComparatorAdapter(
                            navController, deeplinkDestination, 1
                        ), true, 628467602
                    )
                )

                // ── Puja L2 Detail ──
                ec0.x_2.D(
                    builder, Screen.PujaL2::class, emptyMap(),
                    navigationItems(Route.PUJA_STORE) + (
                        navigationItems(Route.PUJA_DETAIL) + navigationItems(Route.PUJA_L2)
                    ),
                    null, null, null, null,
                    z2.d_2(
                        LanvomexContent(navController, 17), true, 150504403
                    )
                )

                // ── Puja Fulfilment Form ──
                ec0.x_2.D(
                    builder, Screen.PujaFulfilmentForm::class, emptyMap(),
                    emptyList(),
                    null, null, null, null,
                    z2.d_2(
                        LanvomexContent(navController, 18), true, -327458796
                    )
                )

                // ── Puja Fulfilment Add-On ──
                ec0.x_2.D(
                    builder, Screen.PujaFulfilmentAddOn::class, emptyMap(),
                    emptyList(),
                    null, null, null, null,
                    z2.d_2(
                        LanvomexContent(navController, 19), true, -805421995
                    )
                )

                // ── Cart Page ──
                ec0.x_2.D(
                    builder, Screen.CartPage::class, emptyMap(),
                    emptyList(),
                    null, null, null, null,
                    z2.d_2(
                        LanvomexContent(navController, 20), true, -1283385194
                    )
                )

                // ── Cart Review Page ──
                ec0.x_2.D(
                    builder, Screen.DralaRixPage::class, emptyMap(),
                    navigationItems(Route.PUJA_CHECKOUT),
                    null, null, null, null,
                    z2.d_2(
                        LanvomexContent(navController, 21), true, -1761348393
                    )
                )

                // ── Puja Form Page ──
                ec0.x_2.D(
                    builder, Screen.LorviRelPage::class, emptyMap(),
                    emptyList(),
                    null, null, null, null,
                    z2.d_2(
                        LanvomexContent(navController, 22), true, 608363117
                    )
                )

                // ── Puja Payment Gateway ──
                ec0.x_2.D(
                    builder, Screen.PujaPaymentGateway::class, emptyMap(),
                    emptyList(),
                    null, null, null, null,
                    z2.d_2(
                        LanvomexContent(navController, 23), true, 130399918
                    )
                )

                // ── Puja Payment Success ──
                ec0.x_2.D(
                    builder, Screen.PujaPaymentSuccess::class, emptyMap(),
                    emptyList(),
                    null, null, null, null,
                    z2.d_2(
                        ComparatorAdapter(
                            deeplinkDestination, navController
                        ), true, -347563281
                    )
                )

                // ── Puja Bill PDF ──
                ec0.x_2.D(
                    builder, Screen.PujaBillPdf::class, emptyMap(),
                    emptyList(),
                    null, null, null, null,
                    z2.d_2(
                        LanvomexContent(navController, 24), true, -825526480
                    )
                )

                // ── Puja Video Player ──
                ec0.x_2.D(
                    builder, Screen.PujaVideoPlayer::class, emptyMap(),
                    navigationItems(Route.VIDEO_PLAYER),
                    null, null, null, null,
                    z2.d_2(
                        ComparatorAdapter(
                            navController, deeplinkDestination, 3
                        ), true, -1303489679
                    )
                )

                // ── Puja YouTube Player ──
                ec0.x_2.D(
                    builder, Screen.PujaYouTubePlayer::class, emptyMap(),
                    navigationItems(Route.YOUTUBE_PLAYER),
                    null, null, null, null,
                    z2.d_2(
                        LanvomexContent(navController, 25), true, -1781452878
                    )
                )

                // ── Puja Image Viewer ──
                ec0.x_2.D(
                    builder, Screen.PujaImageViewer::class, emptyMap(),
                    navigationItems(Route.IMAGE_VIEWER),
                    null, null, null, null,
                    z2.d_2(
                        LanvomexContent(navController, 26), true, 2035551219
                    )
                )

                // ── Full-screen Banner Viewer ──
                ec0.x_2.D(
                    builder, Screen.FullScreenBannerViewer::class, emptyMap(),
                    emptyList(),
                    null, null, null, null,
                    z2.d_2(
                        LanvomexContent(navController, 27), true, 1557588020
                    )
                )

                // ── God Listing ──
                ec0.x_2.D(
                    builder, Screen.GodListing::class, emptyMap(),
                    navigationItems(Route.GOD_LISTING),
                    null, null, null, null,
                    z2.d_2(
                        LanvomexContent(navController, 28), true, 1079624821
                    )
                )

                // ── Settings ──
                ec0.x_2.D(
                    builder, Screen.Settings::class, emptyMap(),
                    navigationItems(Route.SETTINGS),
                    null, null, null, null,
                    z2.d_2(
                        LanvomexContent(navController, 29), true, 601661622
                    )
                )

                // ── Web View ──
                ec0.x_2.D(
                    builder, Screen.WebView::class, emptyMap(),
                    navigationItems(Route.LIBRARY) + navigationItems(Route.WEB_VIEW),
                    null, null, null, null,
                    z2.d_2(
                        ComparatorAdapter(
                            navController, deeplinkDestination, 4
                        ), true, -1323594164
                    )
                )

                // ── Public Web View ──
                ec0.x_2.D(
                    builder, Screen.PublicWebView::class, emptyMap(),
                    emptyList(),
                    null, null, null, null,
                    z2.d_2(
                        DeeplinkPrefetchJob(navController, 0), true, -1801557363
                    )
                )

                // ── Delete Account ──
                ec0.x_2.D(
                    builder, Screen.DeleteAccount::class, emptyMap(),
                    navigationItems(Route.DELETE),
                    null, null, null, null,
                    z2.d_2(
                        DeeplinkPrefetchJob(navController, 1), true, 2015446734
                    )
                )

                // ── Help Center ──
                ec0.x_2.F(
                    builder, Screen.HelpCenter::class, emptyMap(),
                    navigationItems(Route.HELP_CENTER),
                    i5.v_2(3),
                    z2.d_2(
                        TransitionSerializer(navController, 1), true, -1059840580
                    )
                )

                // ── Booking History WebView ──
                ec0.x_2.D(
                    builder, Screen.BookingHistoryWebView::class, emptyMap(),
                    navigationItems(Route.BOOKING_HISTORY) + navigationItems(Route.BOOKINGS),
                    null, null, null, null,
                    z2.d_2(
                        StaticFlags(navController, deeplinkDestination, signalState), true, 1537483535
                    )
                )

                // ── Referral ──
                ec0.x_2.D(
                    builder, Screen.Referral::class, emptyMap(),
                    navigationItems(Route.REFERRAL),
                    null, null, null, null,
                    z2.d_2(
                        DeeplinkPrefetchJob(navController, 2), true, 1059520336
                    )
                )

                // ── Referral Contacts ──
                ec0.x_2.D(
                    builder, Screen.ReferralContacts::class, emptyMap(),
                    emptyList(),
                    null, null, null, null,
                    z2.d_2(
                        DeeplinkPrefetchJob(navController, 3), true, 581557137
                    )
                )

                // ── Language Settings ──
                ec0.x_2.D(
                    builder, Screen.LanguageSettings::class, emptyMap(),
                    navigationItems(Route.LANGUAGE),
                    null, null, null, null,
                    z2.d_2(
                        DeeplinkPrefetchJob(navController, 4), true, 103593938
                    )
                )

                // ── Edit Profile ──
                ec0.x_2.D(
                    builder, Screen.EditProfile::class, emptyMap(),
                    navigationItems(Route.EDIT_PROFILE),
                    null, null, null, null,
                    z2.d_2(
                        DeeplinkPrefetchJob(navController, 5), true, -374369261
                    )
                )

                // ── Login ──
                ec0.x_2.D(
                    builder, Screen.Login::class, emptyMap(),
                    navigationItems(Route.LOGIN),
                    null, null, null, null,
                    z2.d_2(
                        DeeplinkPrefetchJob(navController, 6), true, -852332460
                    )
                )

                // ── Login Choice ──
                ec0.x_2.D(
                    builder, Screen.LoginChoice::class, emptyMap(),
                    emptyList(),
                    null, null, null, null,
                    z2.d_2(
                        DeeplinkPrefetchJob(navController, 7), true, -1330295659
                    )
                )

                // ── Email Login ──
                ec0.x_2.D(
                    builder, Screen.EmailLogin::class, emptyMap(),
                    emptyList(),
                    null, null, null, null,
                    z2.d_2(
                        DeeplinkPrefetchJob(navController, 8), true, 1039415851
                    )
                )

                // ── OTP Verification ──
                ec0.x_2.D(
                    builder, Screen.OtpVerification::class, emptyMap(),
                    navigationItems(Route.OTP_VERIFICATION),
                    null, null, null, null,
                    z2.d_2(
                        DeeplinkPrefetchJob(navController, 9), true, 561452652
                    )
                )

                // ── Email OTP Verification ──
                ec0.x_2.D(
                    builder, Screen.EmailOtpVerification::class, emptyMap(),
                    emptyList(),
                    null, null, null, null,
                    z2.d_2(
                        DeeplinkPrefetchJob(navController, 10), true, 83489453
                    )
                )

                // ── Generic ──
                ec0.x_2.D(
                    builder, Screen.Generic::class, emptyMap(),
                    navigationItems(Route.GENERIC),
                    null, null, null, null,
                    z2.d_2(
                        DeeplinkPrefetchJob(navController, 11), true, -394473746
                    )
                )

                // ── Search ──
                ec0.x_2.D(
                    builder, Screen.Search::class, emptyMap(),
                    navigationItems(Route.SEARCH),
                    null, null, null, null,
                    z2.d_2(
                        DeeplinkPrefetchJob(navController, 12), true, -872436945
                    )
                )

                // ── Stories ──
                ec0.x_2.D(
                    builder, Screen.Stories::class, emptyMap(),
                    navigationItems(Route.STORIES),
                    null, null, null, null,
                    z2.d_2(
                        DeeplinkPrefetchJob(navController, 13), true, -1350400144
                    )
                )

                // ── Paywall ──
                ec0.x_2.D(
                    builder, Screen.Paywall::class, emptyMap(),
                    navigationItems(Route.PAYWALL),
                    null, null, null, null,
                    z2.d_2(
                        DeeplinkPrefetchJob(navController, 14), true, -1828363343
                    )
                )

                // ── Membership Gate ──
                ec0.x_2.D(
                    builder, Screen.MembershipGate::class, emptyMap(),
                    navigationItems(Route.MEMBERSHIP_GATE),
                    null, null, null, null,
                    z2.d_2(
                        DeeplinkPrefetchJob(navController, 15), true, 1988640754
                    )
                )

                // ── Subscription ──
                ec0.x_2.D(
                    builder, Screen.Subscription::class, emptyMap(),
                    navigationItems(Route.MEMBERSHIP),
                    null, null, null, null,
                    z2.d_2(
                        DeeplinkPrefetchJob(navController, 16), true, 1510677555
                    )
                )

                // ── Lanvomex ──
                ec0.x_2.D(
                    builder, Screen.Lanvomex::class, emptyMap(),
                    navigationItems(Route.LANVOMEX),
                    null, null, null, null,
                    z2.d_2(
                        ContentLambda(
                            10, navController, scope, languageRepository, deeplinkDestination
                        ), true, 1032714356
                    )
                )

                // ── Lanvomex Day Detail ──
                ec0.x_2.D(
                    builder, Screen.LanvomexDay::class, emptyMap(),
                    navigationItems(Route.LANVOMEX_DAY),
                    null, null, null, null,
                    z2.d_2(
                        ComparatorAdapter(
                            navController, deeplinkDestination, 5
                        ), true, -892541430
                    )
                )

                // ── Lorsanix Detail ──
                ec0.x_2.D(
                    builder, Screen.LorsanixDetail::class, emptyMap(),
                    navigationItems(Route.LORSANIX_DETAIL),
                    null, null, null, null,
                    z2.d_2(
                        ComparatorAdapter(
                            navController, deeplinkDestination, 6
                        ), true, -1370504629
                    )
                )

                // ── Lanvomex Stories ──
                ec0.x_2.D(
                    builder, Screen.LanvomexStories::class, emptyMap(),
                    navigationItems(Route.LANVOMEX_STORIES),
                    null, null, null, null,
                    z2.d_2(
                        ComparatorAdapter(
                            navController, deeplinkDestination, 7
                        ), true, -1848467828
                    )
                )

                // ── Tags ──
                ec0.x_2.D(
                    builder, Screen.Tags::class, emptyMap(),
                    navigationItems(Route.TAGS),
                    null, null, null, null,
                    z2.d_2(
                        DeeplinkPrefetchJob(navController, 17), true, 1968536269
                    )
                )

                // ── City Search ──
                ec0.x_2.D(
                    builder, Screen.CitySearch::class, emptyMap(),
                    emptyList(),
                    null, null, null, null,
                    z2.e_2.b(
                        1490573070, DeeplinkPrefetchJob(navController, 18)
                    )
                )

                // ── Ralmeto ──
                ec0.x_2.D(
                    builder, Screen.Ralmeto::class, emptyMap(),
                    navigationItems(Route.RALMETO),
                    null, null, null, null,
                    z2.e_2.b(
                        1012609871, DeeplinkPrefetchJob(navController, 19)
                    )
                )

                // ── Ralmeto Detail ──
                ec0.x_2.D(
                    builder, Screen.RalmetoDetail::class, emptyMap(),
                    navigationItems(Route.RALMETO_DETAIL),
                    null, null, null, null,
                    z2.e_2.b(
                        534646672, DeeplinkPrefetchJob(navController, 20)
                    )
                )

                // ── Vrat books / chapters / PDF ──
                ec0.x_2.D(
                    builder, Screen.VratBooks::class, emptyMap(),
                    navigationItems(Route.BOOKS),
                    null, null, null, null,
                    z2.e_2.b(
                        56683473, DeeplinkPrefetchJob(navController, 21)
                    )
                )
                // Chapters entry of the Vrat group under the section comment above, opened through
                // the CHAPTERS route and rendered with DeeplinkPrefetchJob index 22.
                ec0.x_2.D(
                    builder, Screen.VratChapters::class, emptyMap(),
                    navigationItems(Route.CHAPTERS),
                    null, null, null, null,
                    z2.e_2.b(
                        -421279726, DeeplinkPrefetchJob(navController, 22)
                    )
                )
                // PDF entry of the Vrat group, opened through the BOOK_PDF route with
                // DeeplinkPrefetchJob index 23.
                ec0.x_2.D(
                    builder, Screen.Pdf::class, emptyMap(),
                    navigationItems(Route.BOOK_PDF),
                    null, null, null, null,
                    z2.e_2.b(
                        -899242925, DeeplinkPrefetchJob(navController, 23)
                    )
                )

                // ── Ringtone Home / Ringtone / Darshan Image ──
                ec0.x_2.D(
                    builder, Screen.RingtoneHome::class, emptyMap(),
                    navigationItems(Route.RINGTONE_HOME),
                    null, null, null, null,
                    z2.e_2.b(
                        1470468585, DeeplinkPrefetchJob(navController, 24)
                    )
                )
                // Ringtone entry of the ringtone and darshan group above, opened through the
                // RINGTONE route with DeeplinkPrefetchJob index 25.
                ec0.x_2.D(
                    builder, Screen.Ringtone::class, emptyMap(),
                    navigationItems(Route.RINGTONE),
                    null, null, null, null,
                    z2.e_2.b(
                        992505386, DeeplinkPrefetchJob(navController, 25)
                    )
                )
                // Darshan image entry of the same group, opened through the DARSHAN_IMAGE route
                // with DeeplinkPrefetchJob index 26.
                ec0.x_2.D(
                    builder, Screen.DarshanImage::class, emptyMap(),
                    navigationItems(Route.DARSHAN_IMAGE),
                    null, null, null, null,
                    z2.e_2.b(
                        514542187, DeeplinkPrefetchJob(navController, 26)
                    )
                )

                // ── Live ──
                ec0.x_2.D(
                    builder, Screen.Live::class, emptyMap(),
                    navigationItems(Route.LIVE),
                    null, null, null, null,
                    z2.e_2.b(
                        36578988, DeeplinkPrefetchJob(navController, 27)
                    )
                )

                // ── Reels ──
                ec0.x_2.D(
                    builder, Screen.Reels::class, emptyMap(),
                    navigationItems(Route.REELS),
                    null, null, null, null,
                    z2.e_2.b(
                        -441384211, ComparatorAdapter(
                            navController, deeplinkDestination, 8
                        )
                    )
                )

                // ── Ringtone Player ──
                ec0.x_2.D(
                    builder, Screen.RingtonePlayer::class, emptyMap(),
                    navigationItems(Route.RINGTONE_PLAYER),
                    null, null, null, null,
                    z2.e_2.b(
                        -919347410, DeeplinkPrefetchJob(navController, 29)
                    )
                )
            }
        }
    }
}
