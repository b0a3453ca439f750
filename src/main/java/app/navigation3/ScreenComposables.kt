package app.navigation3

import app.puja2.PujaLandingScreen
import app.ui2.MandirContent
import app.ui2.MiniPlayerBar
import app.ui3.MusicHomeRoute
import app.ui6.ScreenNameResolver
import com.fennevia.common.analytics.CurrentScreenHolder
import com.fennevia.common.navigation.CtaMetaData
import com.fennevia.common.navigation.NavHelpers
import com.fennevia.common.navigation.Screen

/**
 * Dispatches on kind: 0 renders the puja landing screen, 1 the music home scaffold, any other
 * value navigates to the music player.
 */
class ScreenComposables(val navigator: ga.e0_2, val kind: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val empty = r2.n_2.a
        val navigator = this.navigator
        return when (kind) {
            0 -> {
                val backStack = p2 as ga.k_2
                val composer = p3 as r2.o_2
                val campaign = com.bumptech.glide.c_2.P(backStack, Screen.PujaCampaign::class) as Screen.PujaCampaign
                val c = composer as r2.s_2
                var rememberedScreen = c.R()
                // The previous screen is read once and remembered, so later changes to the holder
                // do not reach this screen.
                if (rememberedScreen === empty) {
                    rememberedScreen = CurrentScreenHolder.previousScreen
                    c.o0(rememberedScreen)
                }
                val previousScreen = rememberedScreen as String?
                val f = campaign.page; val g = campaign.showBack; val h = campaign.showFilters
                val i = campaign.showBanner; val j = campaign.showBooking; val k = campaign.showSearch; val l = campaign.filters
                // The tracker metadata is rebuilt whenever any campaign field changes, not only on
                // first composition.
                val invalid_cond = c.g(f) or c.g(g) or c.g(h) or c.g(i) or c.g(j) or c.g(k) or c.g(l)
                var rememberedMetaData = c.R()
                if (invalid_cond || rememberedMetaData === empty) {
                    // Only non-blank flags are forwarded as tracker parameters
                    val params = buildMap {
                        // The path is always present; a blank or null flag is left out rather than
                        // sent empty.
                        put("path", campaign.page)
                        campaign.showBack?.takeUnless { it.isBlank() }?.let { s -> put("show_back", s) }
                        campaign.showFilters?.takeUnless { it.isBlank() }?.let { s -> put("show_filters", s) }
                        campaign.showBanner?.takeUnless { it.isBlank() }?.let { s -> put("show_banner", s) }
                        campaign.showBooking?.takeUnless { it.isBlank() }?.let { s -> put("show_booking", s) }
                        campaign.showSearch?.takeUnless { it.isBlank() }?.let { s -> put("show_search", s) }
                        campaign.filters?.takeUnless { it.isBlank() }?.let { s -> put("filters", s) }
                    }
                    val metaData = CtaMetaData(params)
                    c.o0(metaData)
                    rememberedMetaData = metaData
                }
                val m = rememberedMetaData as CtaMetaData
                // The back button shows unless showBack is exactly "true" or "false"; only "false"
                // hides it, and null or any other text keeps it visible.
                val showBackButton = campaign.showBack?.toBooleanStrictOrNull() ?: true

                // Each callback owns a remembered slot, read in this fixed order; reordering these
                // blocks would hand a slot the wrong callback.
                val changedBack = c.i(navigator)
                var onBack = c.R()
                if (changedBack || onBack === empty) {
                    onBack = NavActionCallback(navigator, 11)
                    c.o0(onBack)
                }
                val changedClose = c.i(navigator)
                var onClose = c.R()
                if (changedClose || onClose === empty) {
                    onClose = NavActionCallback(navigator, 12)
                    c.o0(onClose)
                }
                val changedDetail = c.i(navigator)
                var onOpenDetail = c.R()
                if (changedDetail || onOpenDetail === empty) {
                    onOpenDetail = NavControllerValueAction(navigator, 21)
                    c.o0(onOpenDetail)
                }
                val changedItem = c.i(navigator)
                var onOpenItem = c.R()
                if (changedItem || onOpenItem === empty) {
                    onOpenItem = NavControllerValueAction(navigator, 22)
                    c.o0(onOpenItem)
                }
                val changedSection = c.i(navigator)
                var onOpenSection = c.R()
                if (changedSection || onOpenSection === empty) {
                    onOpenSection = NavControllerValueAction(navigator, 23)
                    c.o0(onOpenSection)
                }
                val changedSearch = c.i(navigator)
                var onSearch = c.R()
                if (changedSearch || onSearch === empty) {
                    onSearch = NavActionCallback(navigator, 13)
                    c.o0(onSearch)
                }
                val changedBookings = c.i(navigator)
                var onOpenBookings = c.R()
                if (changedBookings || onOpenBookings === empty) {
                    onOpenBookings = NavActionCallback(navigator, 14)
                    c.o0(onOpenBookings)
                }

                // The trailing integers are bit masks passed through to the screen's generated
                // parameters and must match its signature.
                PujaLandingScreen(
                    "puja-l1", onBack as Function0<Unit>, null, null, null, null,
                    onClose as Function0<Unit>, showBackButton,
                    onOpenDetail as Function1<Any?, Unit>, onOpenItem as Function1<Any?, Unit>,
                    onOpenSection as Function1<Any?, Unit>,
                    onSearch as Function0<Unit>, onOpenBookings as Function0<Unit>,
                    null, 0, null, null, null, null, null, null, null, null, null, null, null,
                    m, null, null, previousScreen, null, null, null, null,
                    c, 6, 0, 3080, 1073725564, 123
                )
                Unit
            }
            1 -> {
                MandirScaffold(
                    backStackEntry = p2 as ga.k_2,
                    composer = p3 as r2.o_2
                )
                Unit
            }
            else -> {
                val songId = p1 as String
                val playlistId = p2 as String?
                val audioId = p3 as String?
                val currentIndex = p4 as Long
                // The index is narrowed to Int; a Long above Int.MAX_VALUE wraps instead of
                // failing.
                NavHelpers.navigateTo(navigator, Screen.MusicPlayer(songId, playlistId, audioId, currentIndex.toInt()))
                Unit
            }
        }
    }

    // Full-size box holding the music home route with the title bar and mini player aligned inside it
    private fun MandirScaffold(
        backStackEntry: ga.k_2,
        composer: r2.o_2
    ) {
        val empty = r2.n_2.a
        val arguments = backStackEntry.h.b()
        val playlistId = arguments?.getString("playlist_id")?.takeUnless { it.isBlank() }

        val modifier = f3.o_2.b
        val containerScope = r1.m2.d(modifier, 1.0f)
        val boxAligned = r1.q_2.d(f3.c_2.a, false)
        val composerImpl = composer as r2.s_2
        val compositeKeyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.m()
        val finalBoxSpecs = f3.a_2.c(containerScope, composer)
        val nodeFactory = g4.i_2.b
        composerImpl.h0()
        // On first insertion the node is created from the factory; otherwise the existing node is
        // reused.
        if (composerImpl.S) composerImpl.l(nodeFactory) else composerImpl.r0()
        // These setters write the measure policy, locals, key hash, modifier and box specs into
        // the node in this order.
        r2.i_2.J(boxAligned, g4.i_2.f, composer)
        r2.i_2.J(localMap, g4.i_2.e, composer)
        r2.i_2.w(composer, compositeKeyHash, g4.i_2.g_2)
        r2.i_2.F(composer, g4.i_2.h_2)
        r2.i_2.J(finalBoxSpecs, g4.i_2.d, composer)

        val navigator = this.navigator
        val changedProfile = composerImpl.i(navigator)
        var onProfileClick = composerImpl.R()
        if (changedProfile || onProfileClick === empty) {
            onProfileClick = NavControllerAction(navigator, 27)
            composerImpl.o0(onProfileClick)
        }
        MusicHomeRoute(
            navigator, onProfileClick as Function0<Unit>, true, playlistId, null, null, null,
            composer, 384, 112
        )

        // The resolved screen name falls back to "Bhajan" when no name is found.
        val title = ScreenNameResolver.resolveScreenName(backStackEntry.b) ?: "Bhajan"
        val alignment = f3.c_2.h
        val boxScope = r1.t_2.a
        MandirContent(
            -1, title, r1.e_2.r(boxScope.b(modifier, alignment)), null, null, null, null, null,
            composer, 6
        )

        val playerTitle = ScreenNameResolver.resolveScreenName(backStackEntry.b) ?: "Bhajan"
        val changedClose = composerImpl.i(navigator)
        var onClose = composerImpl.R()
        if (changedClose || onClose === empty) {
            onClose = NavControllerValueAction(navigator, 10)
            composerImpl.o0(onClose)
        }
        MiniPlayerBar(
            -1, playerTitle, onClose as Function1<Any?, Unit>, r1.e_2.r(boxScope.b(modifier, alignment)), null, null, null,
            composer, 6
        )

        // Closes the node opened above; every path through this function must reach it.
        composerImpl.q(true)
    }
}
