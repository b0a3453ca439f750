/*
 * Dispatches one two-argument callback to one of four bodies, chosen by a variant number that each
 * constructor fixes. The playlist widget-CTA body and the calendar CTA body first log analytics.
 * They then rewrite or tag the CTA and hand it on to the player, a coroutine job, a share path or
 * a caller-supplied callback. The playlist-screen body emits a column holding a header row and a
 * weighted list box, and it keeps its back action, text-layout listener and list-content lambda
 * between calls. Every constructor writes into the same eleven untyped fields, and invoke casts
 * them back to that constructor's parameter types.
 */
package app.ui3

import actions.Cta
import actions.withClickAction
import calendar.CalendarPage
import calendar.CtaButton
import calendar.GroupItemPayload
import calendar.HeroCardSection
import calendar.MonthNavigationSection
import calendar.UpcomingFestivalsSection
import calendaranalytics.CalendarAnalytics
import calendarui.MonthChangeAction
import calendarvm.CalendarViewModel
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.common.navigation.Screen
import cta.CtaAction
import cta.CtaHandler
import ctautil.buildShareText
import ctautil.ctaDeeplink
import ctautil.ctaItemId
import ctautil.withSource
import text.AppText
import detailcallbacks.DetailCallbacks
import detailconfig.DetailConfig
import detailscreen.DetailsScreen
import detailstate.DetailState
import kotlinx.coroutines.CoroutineScope
import musicanalytics.MusicAnalytics
import musicdata.MusicRepository
import navactions.NavControllerAction
import player.MusicPlayerController
import player.PlayerUiState
import player.onTrackSelected
import playlistvm.MusicPlaylistViewModel
import share.ShareSheetState
import sharejobs.ShareCaptureJob
import sharing.ShareLauncher
import shareutil.share
import shareutil.toShareContent
import app.theme.AppTheme as DefaultThemeTokens
import theme.ThemeTokens
import app.theme.LocalAppTheme
import tracks.MusicTrack
import urlutil.toQueryParam
import widgetmodel.Widget
import widgetmodel.WidgetCta
import widgets.CategoryFilterWidget
import widgets.MusicTrackWidget

/**
 * Callback shared by the music playlist and calendar screens; [variant] selects the body:
 * 0 handles a widget CTA on the playlist, 1 draws the playlist screen, 2 draws the details
 * screen and 3 handles a CTA on the calendar page.
 */
class CtaActionHandler : Function2<Any?, Any?, Any?> {
    /**
     * Set only by the four constructors, to 0, 1, 2 or 3; invoke's when sends every value other
     * than 0, 1 and 2 to the calendar branch.
     */
    val variant: Int
    /**
     * Every field is typed Any? so all variants can share it, and its meaning depends on the
     * variant. For example, navigator is a ga.p_2 in variants 0 to 2 but a two-argument date
     * callback in variant 3. Reordering a constructor's parameters therefore needs matching
     * changes to the casts in invoke.
     */
    val navigator: Any?
    val content: Any?
    val analytics: Any?
    val player: Any?
    val scope: Any?
    val playlist: Any?
    val ctaHandler: Any?
    val primaryState: Any?
    val secondaryState: Any?
    val selectionState: Any?
    val repository: Any?

    constructor(
        navigator: ga.p_2,
        content: String,
        analytics: String,
        player: String,
        scope: String,
        playlist: String,
        ctaHandler: String,
        primaryState: DetailState,
        secondaryState: DetailConfig,
        selectionState: DeeplinkHandler,
        repository: DetailCallbacks,
        unused: Int,
    ) {
        // The trailing Int parameter is never read; this constructor only fixes variant 2 and
        // copies the eleven values that DetailsScreen receives back in the same order.
        variant = 2
        this.navigator = navigator
        this.content = content
        this.analytics = analytics
        this.player = player
        this.scope = scope
        this.playlist = playlist
        this.ctaHandler = ctaHandler
        this.primaryState = primaryState
        this.secondaryState = secondaryState
        this.selectionState = selectionState
        this.repository = repository
    }

    /**
     * Casts to generic types such as ArrayList<MusicTrack> are not checked at runtime, so a list
     * holding other element types fails only when an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                // In this variant content is the full track list, used both to find the tapped
                // track's index and as the queue passed to player.play.
                val tracks = content as ArrayList<MusicTrack>
                val analytics = analytics as MusicAnalytics
                val player = player as MusicPlayerController
                val scope = scope as CoroutineScope
                val playlist = playlist as Screen.MusicPlaylist
                val ctaHandler = ctaHandler as CtaHandler
                // primaryState supplies the screen name logged with every event, and
                // selectionState receives the id of a track started by a PLAY CTA.
                val screenName = primaryState as r2.d3_2<*>
                val selectedTrackId = selectionState as r2.z0_2<String?>
                val playerState = secondaryState as r2.d3_2<*>
                val repository = repository as MusicRepository
                val navigator = navigator as ga.p_2
                // cta is a var because a music/player deeplink on a track widget may be replaced
                // by an enriched copy before dispatch.
                var cta = p1 as WidgetCta
                val widget = p2 as Widget
                val isTrack = widget is MusicTrackWidget
                if (isTrack) {
                    // Tracks are matched by id, so index is -1 when the tapped track is not in the
                    // list. onTrackSelected runs for every found track before the action is even
                    // parsed.
                    val index = tracks.indexOfFirst { it.id == (widget as MusicTrackWidget).track.id }
                    if (index >= 0) {
                        onTrackSelected(index, tracks)
                    }
                    // Only PLAY and PAUSE return early; every other action falls through to the
                    // generic "Play" log, the deeplink handling and ctaHandler.
                    when (CtaAction.fromValue(cta.action)) {
                        CtaAction.PLAY -> {
                            // A PLAY for a track missing from the list does nothing at all: no
                            // log, no player call and no ctaHandler dispatch.
                            if (index < 0) {
                                return Unit
                            }
                            val track = (widget as MusicTrackWidget).track
                            val title = track.title
                            val trackId = track.id
                            analytics.logEvent(title, "CTA", index, "Music_track", screenName.value as String, "Play")
                            // The selected id is written before the player call, whichever of
                            // resume or play follows.
                            selectedTrackId.value = trackId
                            val currentTrack = (playerState.value as PlayerUiState).currentTrack
                            // If the tapped track is already current, the player resumes and keeps
                            // its position. Otherwise playback restarts at offset 0 from the found
                            // index; for example, index 2 while another track is current gives
                            // player.play(2, 0L, tracks).
                            if (currentTrack?.id == trackId) {
                                player.resume()
                            } else {
                                player.play(index, 0L, tracks)
                            }
                            return Unit
                        }
                        CtaAction.PAUSE -> {
                            // Pause events carry a null position, unlike Play events.
                            analytics.logEvent(
                                (widget as MusicTrackWidget).track.title, "CTA", null, "Music_track",
                                screenName.value as String, "Pause",
                            )
                            player.pause()
                            return Unit
                        }
                        else -> {}
                    }
                    // A track missing from the list is logged at position tracks.size; with 5
                    // tracks that is position 5, one past the last index. The event name is "Play"
                    // for every action except PLAY and PAUSE.
                    val position = if (index < 0) tracks.size else index
                    analytics.logEvent(
                        (widget as MusicTrackWidget).track.title, "CTA", position, "Music_track",
                        screenName.value as String, "Play",
                    )
                }
                // Filter widgets log with no position, whether or not a track branch ran before.
                if (widget is CategoryFilterWidget) {
                    // The "element" meta value wins. Without it, the text after "audio_tag=" up to
                    // the next "&" is used, so "x?audio_tag=rock&y=1" gives "rock".
                    var element: String? = cta.meta?.get("element")
                    if (element == null) {
                        val filterDeeplink = cta.deeplink
                        element = if (filterDeeplink != null) {
                            // With no default argument, substringAfter returns the whole deeplink
                            // when "audio_tag=" is absent, so element becomes the deeplink up to
                            // its first "&". A null deeplink gives "".
                            val afterTag = filterDeeplink.substringAfter("audio_tag=")
                            afterTag.substringBefore("&", afterTag)
                        } else {
                            ""
                        }
                    }
                    analytics.logEvent(element, "Filter", null, "Category_filters", screenName.value as String, null)
                }
                var deeplink = cta.deeplink
                if (deeplink != null && !deeplink.isBlank()) {
                    // The contains check is case-sensitive. Queue deeplinks always return here, so
                    // they never reach ctaHandler, and one without a playlist_id does nothing.
                    if (deeplink.contains("music/queue", false)) {
                        // The empty default makes a missing key yield null after takeUnless.
                        // "music/queue?playlist_id=42&audio_tag=jazz" gives playlistId "42" and
                        // audioTag "jazz"; without audio_tag, audioTag is null.
                        val afterId = deeplink.substringAfter("playlist_id=", "")
                        val playlistId = afterId.substringBefore("&", afterId).takeUnless { it.isBlank() }
                        val afterTag = deeplink.substringAfter("audio_tag=", "")
                        val audioTag = afterTag.substringBefore("&", afterTag).takeUnless { it.isBlank() }
                        if (playlistId != null) {
                            // Passes scope and a PlaylistQueueLoader to x80.d0_2.B. The loader is
                            // built from the repository, playlist id, optional tag, player and
                            // navigator.
                            x80.d0_2.B(
                                scope, null, null,
                                PlaylistQueueLoader(repository, playlistId, audioTag, player, navigator, null), 3,
                            )
                        }
                        return Unit
                    }
                }
                // Only track widgets with non-blank music/player deeplinks are enriched with the
                // current playlist's context.
                if (isTrack && deeplink != null && !deeplink.isBlank()) {
                    if (deeplink.contains("music/player", false)) {
                        // This is a plain substring check, so any "playlist_id" text already in
                        // the deeplink skips the append. It is also skipped when the playlist has
                        // no id.
                        if (!deeplink.contains("playlist_id", false) && playlist.id != null) {
                            deeplink = com.google.android.gms.measurement.internal.a_2.f(
                                deeplink, "&playlist_id=", playlist.id,
                            )
                        }
                        // A title is appended only when none is present and the playlist's
                        // audioTag is non-blank; toQueryParam converts the tag before it joins the
                        // deeplink.
                        if (!deeplink.contains("title=", false)) {
                            val audioTag = playlist.audioTag
                            if (audioTag != null && !audioTag.isBlank()) {
                                deeplink = com.google.android.gms.measurement.internal.a_2.f(
                                    deeplink, "&title=", toQueryParam(playlist.audioTag!!),
                                )
                            }
                        }
                        // Only the deeplink is changed in the copy; every other CTA field is kept.
                        cta = cta.copy(deeplink = deeplink)
                    }
                }
                // Reached for filters, other widget types, non-queue deeplinks and CTAs without a
                // deeplink, all with a null second argument.
                ctaHandler.handle(cta, null)
                return Unit
            }
            1 -> {
                val navigator = navigator as ga.p_2
                // Field roles differ from variant 0: selectionState here is read as the header
                // title, and primaryState holds the player state whose currentTrack sets the
                // list's bottom padding.
                val title = selectionState as r2.z0_2<*>
                val viewModel = content as MusicPlaylistViewModel
                val playerState = primaryState as r2.d3_2<*>
                val analytics = analytics as MusicAnalytics
                val screenState = secondaryState as r2.d3_2<*>
                val player = player as MusicPlayerController
                val scope = scope as CoroutineScope
                val repository = repository as MusicRepository
                val playlist = playlist as Screen.MusicPlaylist
                val ctaHandler = ctaHandler as CtaHandler
                val composer = p1 as r2.o_2
                val changed = p2 as Int
                // shouldCompose is false only when the low two bits of changed equal 2; changed =
                // 2 gives false, while 0, 1 and 3 give true. When composerImpl.U returns false,
                // the else branch calls composerImpl.X() and nothing below is built.
                val shouldCompose = (changed and 3) != 2
                val composerImpl = composer as r2.s_2
                if (composerImpl.U(changed and 1, shouldCompose)) {
                    val modifier = f3.o_2.b
                    // Fills the available width at fraction 1.0 and attaches the label
                    // "music_playlist_screen"; the header, back button and list get their own
                    // label strings the same way.
                    val screenModifier = h4.t1_2.k(r1.m2.d(r1.e_2.C(modifier), 1.0f), "music_playlist_screen")
                    val columnPolicy = r1.v_2.a(r1.k_2.c, f3.c_2.m, composerImpl, 0)
                    val columnKeyHash = composerImpl.T.hashCode()
                    val columnLocals = composerImpl.m()
                    val columnModifier = f3.a_2.c(screenModifier, composerImpl)
                    val nodeFactory = g4.i_2.b
                    // Column node
                    composerImpl.h0()
                    // composerImpl.S picks between l(nodeFactory) and r0(). Every node here then
                    // sets measure policy, locals, key hash, node check and modifier in this
                    // order, and the row and box repeat the same sequence.
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.r0()
                    }
                    val setMeasurePolicy = g4.i_2.f
                    r2.i_2.J(columnPolicy, setMeasurePolicy, composerImpl)
                    val setLocals = g4.i_2.e
                    r2.i_2.J(columnLocals, setLocals, composerImpl)
                    val setKeyHash = g4.i_2.g_2
                    r2.i_2.w(composerImpl, columnKeyHash, setKeyHash)
                    val nodeCheck = g4.i_2.h_2
                    r2.i_2.F(composerImpl, nodeCheck)
                    val setModifier = g4.i_2.d
                    r2.i_2.J(columnModifier, setModifier, composerImpl)
                    val fillWidth = r1.m2.f(modifier, 1.0f)
                    // The same 16 is used for the row padding, the row's spacing arrangement and
                    // the list's bottom padding when nothing is playing.
                    val spacing = 16f
                    val rowModifier = r1.e_2.y(fillWidth, spacing, 6)
                    val centerVertically = f3.c_2.k
                    val rowPolicy = r1.f2_2.a(r1.k_2.i(spacing), centerVertically, composerImpl, 54)
                    val rowKeyHash = composerImpl.T.hashCode()
                    val rowLocals = composerImpl.m()
                    val rowMaterialized = f3.a_2.c(rowModifier, composerImpl)
                    // Header row node
                    composerImpl.h0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.r0()
                    }
                    r2.i_2.J(rowPolicy, setMeasurePolicy, composerImpl)
                    r2.i_2.J(rowLocals, setLocals, composerImpl)
                    i1.x0_2.v(rowKeyHash, composerImpl, setKeyHash, composerImpl, nodeCheck)
                    r2.i_2.J(rowMaterialized, setModifier, composerImpl)
                    val backIcon = wj.t1_2.p()
                    val localTheme = LocalAppTheme
                    composerImpl.k(localTheme) as ThemeTokens as DefaultThemeTokens
                    val colors = DefaultThemeTokens.colors
                    val iconTint = colors.contentColor
                    val backModifier = h4.t1_2.k(r1.m2.p(modifier, 32f), "music_playlist_back_button")
                    // The back action is rebuilt only when navigator changed or the slot still
                    // holds r2.n_2.a; otherwise the stored NavControllerAction is reused.
                    val navigatorChanged = composerImpl.i(navigator)
                    var onBack = composerImpl.R()
                    val empty = r2.n_2.a
                    if (navigatorChanged || onBack === empty) {
                        onBack = NavControllerAction(navigator, 9)
                        composerImpl.o0(onBack)
                    }
                    o2.y1_2.b(
                        backIcon, "Back",
                        withClickAction(backModifier, null, false, onBack as () -> Unit, composerImpl, 6, 15),
                        iconTint, composerImpl, 48, 0,
                    )
                    // A null title is shown as an empty string rather than skipped.
                    val titleValue = title.value as String?
                    val titleText = titleValue ?: ""
                    composerImpl.k(localTheme) as ThemeTokens as DefaultThemeTokens
                    val headerColor = colors.contentColor
                    val headerModifier = h4.t1_2.k(modifier, "music_playlist_screen_header")
                    // The listener is created once, when the slot holds r2.n_2.a, because nothing
                    // it depends on is checked.
                    var onTextLayout = composerImpl.R()
                    if (onTextLayout === empty) {
                        onTextLayout = TextLayoutListener(11)
                        composerImpl.o0(onTextLayout)
                    }
                    AppText(
                        titleText, null, onTextLayout as (Any?) -> Unit, headerModifier, headerColor, null, 0, false,
                        0, 0, null, composerImpl, 3456, 0, 2018,
                    )
                    // Closes the header row opened above.
                    composerImpl.q(true)
                    // The weight is the constant 1.0, so this check never fires. The weighted box
                    // takes the column's remaining height below the header.
                    if (!(1.0f > 0.0)) {
                        s1.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weight = r1.n1_2(1.0f, true)
                    val boxPolicy = r1.q_2.d(f3.c_2.a, false)
                    val boxKeyHash = composerImpl.T.hashCode()
                    val boxLocals = composerImpl.m()
                    val boxModifier = f3.a_2.c(weight, composerImpl)
                    // List container node
                    composerImpl.h0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.r0()
                    }
                    r2.i_2.J(boxPolicy, setMeasurePolicy, composerImpl)
                    r2.i_2.J(boxLocals, setLocals, composerImpl)
                    i1.x0_2.v(boxKeyHash, composerImpl, setKeyHash, composerImpl, nodeCheck)
                    r2.i_2.J(boxModifier, setModifier, composerImpl)
                    // Only MusicTrackWidget entries of the current page feed the list's track
                    // list; other widget types are dropped here.
                    val widgets = viewModel.currentPage().widgets
                    val trackWidgets = widgets.filterIsInstance<MusicTrackWidget>()
                    val tracks = trackWidgets.map { it.track }
                    // The value from r2.i_2.y(null) is stored once and passed on to the list
                    // content, so it survives rebuilds of that content.
                    var selectedTrack = composerImpl.R()
                    if (selectedTrack === empty) {
                        selectedTrack = r2.i_2.y(null)
                        composerImpl.o0(selectedTrack)
                    }
                    val selectedTrackState = selectedTrack as r2.z0_2<*>
                    // Gives 90 of bottom padding while the player has a current track, otherwise
                    // 16.
                    val bottomPadding = if ((playerState.value as PlayerUiState).currentTrack != null) 90f else spacing
                    val listModifier = h4.t1_2.k(r1.m2.d(modifier, 1.0f), "music_playlist_list")
                    val contentPadding = r1.e_2.d(0.0f, 0.0f, 0.0f, bottomPadding, 7)
                    // Any changed input forces a new MusicPlaylistListContent. The two state
                    // holders are checked with g, the rest with i, and selectedTrackState is left
                    // out because it lives in its own stored slot.
                    val invalid = composerImpl.i(viewModel) or composerImpl.g(playerState) or
                        composerImpl.i(tracks) or composerImpl.i(analytics) or composerImpl.g(screenState) or
                        composerImpl.i(player) or composerImpl.i(scope) or composerImpl.i(repository) or
                        composerImpl.i(navigator) or composerImpl.i(playlist) or composerImpl.i(ctaHandler)
                    var listContent = composerImpl.R()
                    if (invalid || listContent === empty) {
                        val listBuilder = MusicPlaylistListContent(
                            viewModel, tracks, analytics, screenState, playerState, player, scope, repository,
                            navigator, playlist, ctaHandler, selectedTrackState,
                        )
                        composerImpl.o0(listBuilder)
                        listContent = listBuilder
                    }
                    androidx.room.p0_2.c(
                        listModifier, null, contentPadding, null, null, null, false, null,
                        listContent as (Any?) -> Unit, composerImpl, 6, 506,
                    )
                    // The two closing calls end the list box and then the outer column, matching
                    // the openings above.
                    composerImpl.q(true)
                    composerImpl.q(true)
                } else {
                    composerImpl.X()
                }
                return Unit
            }
            2 -> {
                // p2 is only cast and then ignored. The eleven fields go back to DetailsScreen in
                // the constructor's order, followed by the composer and r2.i_2.N(1).
                val composer = p1 as r2.o_2
                p2 as Int
                DetailsScreen(
                    navigator as ga.p_2,
                    content as String,
                    analytics as String,
                    player as String,
                    scope as String,
                    playlist as String,
                    ctaHandler as String,
                    primaryState as DetailState,
                    secondaryState as DetailConfig,
                    selectionState as DeeplinkHandler,
                    repository as DetailCallbacks,
                    composer,
                    r2.i_2.N(1),
                )
                return Unit
            }
            else -> {
                // A null page skips the analytics and the source tagging, but the CTA is still
                // dispatched below.
                val page = content as CalendarPage?
                val analytics = analytics as CalendarAnalytics
                val shareButton = player as CtaButton?
                val shareState = playlist as ShareSheetState?
                val scope = scope as CoroutineScope
                val shareLauncher = ctaHandler as ShareLauncher
                val calendarViewModel = primaryState as CalendarViewModel
                // onCta is the fallback for CTAs that are not shares, dates or months;
                // onDateSelected arrives through the navigator field.
                val onCta = secondaryState as (Cta) -> Unit
                val ctaClickState = selectionState as r2.y0_2
                val graphicsLayer = repository as p3.c_2
                val onDateSelected = navigator as (String, String) -> Any?
                val cta = p1 as Cta?
                val isUpcoming = p2 as Boolean
                // Called with ctaClickState and 1 on every invocation, before any null check.
                r20.e_2.C(ctaClickState as r2.f1_2, 1)
                if (page != null) {
                    val sections = page.sections
                    if (cta != null) {
                        if (isUpcoming) {
                            val upcoming = sections.firstNotNullOfOrNull { it as? UpcomingFestivalsSection }
                            val groups = upcoming?.content?.groups ?: emptyList()
                            val items = ArrayList<GroupItemPayload>()
                            for (group in groups) {
                                items.addAll(group.items)
                            }
                            // Groups are flattened in order, so positions count across groups.
                            // With groups of 3 and 2 items, the second item of the second group is
                            // found at index 4 and logged as position 5.
                            val foundIndex = items.indexOfFirst { it.cta == cta }.takeIf { it >= 0 }
                            if (foundIndex != null) {
                                // The element falls back from the CTA's item id to the item's
                                // title text and then to "". A blank item name is replaced by the
                                // CTA's deeplink.
                                val element = ctaItemId(cta) ?: items[foundIndex].title?.text ?: ""
                                val itemId = ctaItemId(cta)
                                val position = foundIndex + 1
                                val name = items[foundIndex].name.takeUnless { it.isBlank() }
                                analytics.logClick(
                                    position, "Upcoming_festivals", "Card", element, itemId, name ?: ctaDeeplink(cta),
                                )
                            }
                        } else {
                            val hero = sections.firstNotNullOfOrNull { it as? HeroCardSection }
                            // Each match returns from the labelled run, so at most one event is
                            // logged. The checks run in order: the lanvomex button, the icon
                            // button, the carousel cards, then month navigation.
                            run logged@{
                                if (hero != null) {
                                    val card = hero.card
                                    val carousel = card.carousel
                                    val lanvomexButton = card.lanvomexButton
                                    if (cta == lanvomexButton?.cta) {
                                        analytics.logClick(null, "Hero_card", "CTA", "View_todays_lanvomex", null, null)
                                        return@logged
                                    }
                                    val iconButton = card.iconButton
                                    if (cta == iconButton?.cta) {
                                        val pageLabel = androidx.room.p0_2.V()
                                        val detailLabel = androidx.room.p0_2.V()
                                        // Blank and missing titles are dropped before joining, so
                                        // titles "A", "" and "B" give "A, B".
                                        val names = card.titles.mapNotNull { it.text?.takeUnless { text -> text.isBlank() } }
                                        val joinedNames = names.joinToString(", ")
                                        val cards = carousel?.cards
                                        analytics.logIconAction(
                                            "Hero_card", "full_page", pageLabel,
                                            buildShareText(detailLabel, joinedNames, cards ?: emptyList()),
                                            "Icon",
                                        )
                                        return@logged
                                    }
                                    val cards = carousel?.cards ?: emptyList()
                                    // Carousel positions are 1-based like the upcoming list, and
                                    // the element uses the same fallback chain.
                                    val cardIndex = cards.indexOfFirst { it.cta == cta }.takeIf { it >= 0 }
                                    if (cardIndex != null) {
                                        val element = ctaItemId(cta) ?: cards[cardIndex].title?.text ?: ""
                                        val itemId = ctaItemId(cta)
                                        analytics.logClick(
                                            cardIndex + 1, "Festival_carousel", "Card", element, itemId, ctaDeeplink(cta),
                                        )
                                        return@logged
                                    }
                                }
                                val monthNavigation = sections.firstNotNullOfOrNull { it as? MonthNavigationSection }
                                if (monthNavigation != null) {
                                    val switcher = monthNavigation.switcher
                                    // A CTA equal to neither switcher CTA logs nothing.
                                    if (cta == switcher.previousCta) {
                                        analytics.logMonthChange("Previous_month")
                                    } else if (cta == switcher.nextCta) {
                                        analytics.logMonthChange("Next_month")
                                    }
                                }
                            }
                        }
                    }
                }
                // Tag the CTA with the list it was tapped in, when it can be found
                val taggedCta: Cta? = if (cta != null) {
                    // A source is tagged only when the page exists and the CTA has an item id. In
                    // upcoming mode it is always "upcoming_list" without a membership check.
                    // Otherwise the hero carousel is tried first, then the flattened upcoming
                    // items, and with no match the untagged CTA is kept.
                    val sourceTagged = if (page != null) {
                        val sections = page.sections
                        val source: String? = if (ctaItemId(cta) != null) {
                            if (isUpcoming) {
                                "upcoming_list"
                            } else {
                                val hero = sections.firstNotNullOfOrNull { it as? HeroCardSection }
                                val cards = hero?.card?.carousel?.cards ?: emptyList()
                                if (cards.any { it.cta == cta }) {
                                    "carousel"
                                } else {
                                    val upcoming = sections.firstNotNullOfOrNull { it as? UpcomingFestivalsSection }
                                    val groups = upcoming?.content?.groups ?: emptyList()
                                    val items = ArrayList<GroupItemPayload>()
                                    for (group in groups) {
                                        items.addAll(group.items)
                                    }
                                    if (items.any { it.cta == cta }) "upcoming_list" else null
                                }
                            }
                        } else {
                            null
                        }
                        if (source != null) withSource(cta, source) else null
                    } else {
                        null
                    }
                    sourceTagged ?: cta
                } else {
                    cta
                }
                // Only the share button's own CTA, with a share sheet state present, starts a
                // ShareCaptureJob. That job gets the graphics layer and the untagged CTA; any
                // other share CTA goes through toShareContent.
                if (cta?.type == "share" && cta == shareButton?.cta && shareState != null) {
                    x80.d0_2.B(scope, null, null, ShareCaptureJob(shareLauncher, graphicsLayer, cta, null, 1), 3)
                } else {
                    // Built on every non-capture dispatch, though it is used only for month CTAs.
                    val onMonthSelected = MonthChangeAction(calendarViewModel, 14)
                    val params = taggedCta?.payload?.params
                    // Blank values count as absent, so a "date" or "month" CTA with a blank or
                    // missing value falls through to onCta.
                    val date: String? = params?.get("date")?.takeUnless { it.isBlank() }
                    val month: String? = params?.get("month")?.takeUnless { it.isBlank() }
                    if (taggedCta?.type == "share") {
                        val shareContent = toShareContent(taggedCta)
                        if (shareContent != null) {
                            share(shareLauncher, shareContent)
                        }
                    } else if (taggedCta?.type == "date" && date != null) {
                        // Selecting a date always reports "view_todays_lanvomex" as the origin,
                        // whichever CTA carried the date.
                        onDateSelected(date, "view_todays_lanvomex")
                    } else if (taggedCta?.type == "month" && month != null) {
                        // Passes the raw month string to the calendar view model's month-change
                        // action.
                        onMonthSelected.invoke(month)
                    } else if (taggedCta != null) {
                        // Every remaining non-null CTA, including unknown types, goes to the
                        // caller's handler; a null CTA is dropped.
                        onCta(taggedCta)
                    }
                }
                return Unit
            }
        }
    }

    /**
     * Playlist-screen variant: selectionState holds the title, primaryState the player state,
     * secondaryState the screen state and content the view model.
     */
    constructor(
        navigator: ga.p_2,
        selectionState: r2.z0_2<*>,
        content: MusicPlaylistViewModel,
        primaryState: r2.z0_2<*>,
        analytics: MusicAnalytics,
        secondaryState: r2.d3_2<*>,
        player: MusicPlayerController,
        scope: CoroutineScope,
        repository: MusicRepository,
        playlist: Screen.MusicPlaylist,
        ctaHandler: CtaHandler,
    ) {
        variant = 1
        this.navigator = navigator
        this.selectionState = selectionState
        this.content = content
        this.primaryState = primaryState
        this.analytics = analytics
        this.secondaryState = secondaryState
        this.player = player
        this.scope = scope
        this.repository = repository
        this.playlist = playlist
        this.ctaHandler = ctaHandler
    }

    /**
     * Widget-CTA variant: content is the track list, primaryState the screen name, selectionState
     * the selected-track id holder and secondaryState the player state.
     */
    constructor(
        content: ArrayList<*>,
        analytics: MusicAnalytics,
        player: MusicPlayerController,
        scope: CoroutineScope,
        playlist: Screen.MusicPlaylist,
        ctaHandler: CtaHandler,
        primaryState: r2.d3_2<*>,
        selectionState: r2.z0_2<*>,
        secondaryState: r2.d3_2<*>,
        repository: MusicRepository,
        navigator: ga.p_2,
    ) {
        variant = 0
        this.content = content
        this.analytics = analytics
        this.player = player
        this.scope = scope
        this.playlist = playlist
        this.ctaHandler = ctaHandler
        this.primaryState = primaryState
        this.selectionState = selectionState
        this.secondaryState = secondaryState
        this.repository = repository
        this.navigator = navigator
    }

    /**
     * Calendar variant: player holds the share button and playlist the share sheet state, while
     * ctaHandler is the share launcher and repository the graphics layer. navigator holds the date
     * callback and secondaryState the fallback CTA callback.
     */
    constructor(
        content: CalendarPage?,
        analytics: CalendarAnalytics,
        player: CtaButton?,
        playlist: ShareSheetState?,
        scope: CoroutineScope,
        ctaHandler: ShareLauncher,
        primaryState: CalendarViewModel,
        secondaryState: Function1<*, *>,
        selectionState: r2.y0_2,
        repository: p3.c_2,
        navigator: Function2<*, *, *>,
    ) {
        variant = 3
        this.content = content
        this.analytics = analytics
        this.player = player
        this.playlist = playlist
        this.scope = scope
        this.ctaHandler = ctaHandler
        this.primaryState = primaryState
        this.secondaryState = secondaryState
        this.selectionState = selectionState
        this.repository = repository
        this.navigator = navigator
    }
}
