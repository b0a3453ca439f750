/*
 * Bundles many small coroutine bodies, mostly Compose side effects such as analytics events, tab
 * and deeplink bookkeeping, writing a stream to a Uri, rendering a cached PDF, share intents,
 * spring animations and choosing a reel entry. The constructor's label fixes which body runs, and
 * the three args, plus an optional receiver, carry that body's captured values, cast inside the
 * branch. A caller runs a body through invoke, which calls create to build a fresh copy bound to
 * the given continuation and then calls invokeSuspend on it directly. For labels 0, 6, 16, 23 and
 * 27 the first invoke argument becomes the receiver; the other labels keep the receiver given at
 * construction. invokeSuspend is a plain function, so each branch runs to its end within one call
 * and returns Unit, a Boolean or a list of bitmaps.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui

import analytics.ActionType
import analytics4.AnalyticsTracker
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hasRoute
import calendar.CalendarAnalytics
import calendardata.TithiItem
import carousel.CarouselImpressions
import carousel.CarouselItem
import carousel.CarouselState
import catalog.CatalogSelectionViewModel
import catalog.CatalogViewModel
import catalogdata.CatalogItem
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.fennevia.common.analytics.CurrentScreenHolder
import com.fennevia.common.navigation.NavigationState
import com.fennevia.common.navigation.Screen
import com.fennevia.common.navigation.TabDeeplink
import deeplink.Deeplinks
import events.EventLogger
import feed.FeedItems
import feed.model.FeedItem
import feed.ui.FeedUiState
import home.TouchpointNames
import home.analytics.HomeAnalytics
import home.widgets.AdWidget
import app.state4.BannerWidget
import app.state4.DharmaGranthWidget
import home.widgets.HeaderWidget
import app.state4.PopularVratWidget
import home.widgets.ReconsultNudgeWidget
import app.state4.SpecialsWidget
import home.widgets.TouchpointsWidget
import app.state4.UpcomingLorsanixWidget
import home.widgets.VratBooksWidget
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import media.PlaybackState
import app.analytics8.VideoPlayer
import app.flow4.AlarmAnalytics
import app.flow4.FavouritesAnalytics
import music.analytics.MusicFilterAnalytics
import music.analytics.SongAnalytics
import music.model.MusicFilter
import music.model.Song
import music.player.PlayerUiState
import music.ui.AlarmTabs
import music.ui.FilterDetails
import music.ui.SongDetails
import alarm.ui.AlarmViewModel
import music.viewmodel.MusicScreenLoaded
import music.viewmodel.SongLoader
import node.TargetNode
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.Source
import okio.buffer
import okio.sink
import promo.PromoWidget
import app.timer.ReelsAnalytics
import reels.model.CategoryEntry
import reels.model.DefaultEntry
import reels.model.LiveEntry
import reels.model.ReelEntry
import reels.model.ReelIdEntry
import reels.ui.ReelSlot
import app.sync2.ReelsViewModel
import screens.StartEntryLambda
import settings.SettingsSheet
import settings.analytics.SettingsAnalytics
import settings.analytics.SettingsEventDetails
import share.ShareHelper
import state.TargetState
import stateutil.IntStates
import stories.model.StoryItem
import stories.ui.StoryTrayItem
import stories.ui.StoryTrayState
import tabs.MainTabs
import tray.TrayAnalytics
import traydata.TrayItemPosition
import app.player2.VideoAnalytics
import video.analytics.VideoContext
import video.analytics.VideoPageTracker
import video.animation.AnimateSpringLambda
import video.overlay.OverlayState

/**
 * Several coroutine bodies sharing one class; [label] selects which one runs.
 */
class ReelTextTheme(
    receiver: Any?,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    continuation: Continuation<*>?,
    val label: Int,
) : SuspendLambda(2, continuation as Continuation<Any?>?), (Any?, Any?) -> Any? {

    /**
     * Mutable so that create can assign the value passed to invoke after construction; for labels
     * that capture it up front it keeps the constructor value.
     */
    var receiver: Any? = receiver

    /**
     * Leaves receiver null; create uses it for the labels whose receiver arrives later through
     * invoke.
     */
    constructor(
        firstArg: Any?,
        secondArg: Any?,
        thirdArg: Any?,
        continuation: Continuation<*>?,
        label: Int,
    ) : this(null, firstArg, secondArg, thirdArg, continuation, label)

    /**
     * The result parameter is never read. Each branch casts the fields to the types it expects, so
     * a label paired with args of other types fails here with a ClassCastException.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                // Label 0: the receiver is the scope handed to invoke, and both children become
                // its children.
                val scope = receiver as CoroutineScope
                val e0 = firstArg as TargetState
                // UNDISPATCHED runs the collector on the current thread up to its first suspension
                // before launch returns, so it is already collecting when the node updater is
                // launched.
                scope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = TargetStateCollector(e0, secondArg as TargetStateListener, null, 0)
                        as suspend CoroutineScope.() -> Unit
                )
                scope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = TargetNodeUpdater(0, e0, thirdArg as TargetNode, null)
                        as suspend CoroutineScope.() -> Unit
                )
                // Returns without waiting; the two children keep running as long as the scope
                // lives.
                return Unit
            }

            1 -> {
                val s2 = firstArg as String
                val d3 = thirdArg as State<TrayItemPosition?>
                // Label 1: both tray events are sent only while the flag is true. Missing
                // positions fall back to 0, so a null position state logs item 0 in section 0.
                if (!(secondArg as MutableState<Boolean>).value) return Unit
                val b = receiver as TrayAnalytics
                val value = d3.value
                val i2 = value?.itemPosition ?: 0
                val value1 = d3.value
                // The first of two events built from the same position state; each position is
                // read from the state again for each event.
                TrayAnalytics.trackClick(b, s2, "Tray_click", i2, value1?.sectionPosition ?: 0, false, null, 100)
                val value2 = d3.value
                val i3 = value2?.itemPosition ?: 0
                val value3 = d3.value
                // Same values again, sent through trackClickEvent instead of trackClick.
                TrayAnalytics.trackClickEvent(b, s2, "Tray_click", i3, value3?.sectionPosition ?: 0, false, null, 100)
                return Unit
            }

            2 -> {
                // Label 2: the receiver holds a pending tab request, and null means there is
                // nothing to apply.
                val b = receiver as MutableState<Int?>
                val value = b.value
                if (value == null) return Unit
                val s = firstArg as ArrayDeque<Int>
                val v = secondArg as NavigationState
                val y0 = thirdArg as MutableIntState
                // A switch pushes the tab being left onto the deque. For example, current tab 0
                // with request 2 adds 0 and selects 2, while a request equal to the current tab
                // pushes nothing.
                if (value != y0.intValue) {
                    s.addLast(y0.intValue)
                    y0.intValue = value
                }
                // The request is cleared in both cases, so the same request is not applied a
                // second time.
                v.requestedTab.value = null
                return Unit
            }

            3 -> {
                // Label 3: secondArg holds the last tab seen and thirdArg the tab now selected.
                val v = firstArg as NavigationState
                val y0 = thirdArg as MutableIntState
                val y01 = secondArg as MutableIntState
                // On a tab change, a deeplink aimed at the tab being left is dropped by clearing
                // both the consumed deeplink and the route.
                if (y01.intValue != y0.intValue) {
                    val navResult = v.tabDeeplink.value as TabDeeplink?
                    if (navResult != null && navResult.tab == y01.intValue) {
                        v.consumedDeeplink = null
                        v.deeplinkRoute.value = null
                    }
                }
                // Recorded after the comparison, so the next run compares against this tab.
                y01.intValue = y0.intValue
                // Keeps the shared current-screen holder in step with the selected tab's name.
                CurrentScreenHolder.updateMainTab(MainTabs.nameFor(y0.intValue))
                return Unit
            }

            4 -> {
                val p = firstArg as NavController
                // Label 4: acts only when the top back stack entry is the Home route, and does
                // nothing when there is no entry.
                val k = p.currentBackStackEntry?.destination ?: return Unit
                if (!k.hasRoute(Screen.Home::class)) return Unit
                val b = receiver as AnalyticsTracker
                val property = ScreenProperty.SCREEN_DEEPLINK
                val value = (secondArg as MutableState<TabDeeplink?>).value
                // The deeplink is reported only if it targets the selected tab. Otherwise an empty
                // string is set, which overwrites any earlier value instead of leaving it in
                // place.
                val s2 = if (value != null && value.tab == (thirdArg as MutableIntState).intValue) value.deeplink else null
                val o4 = s2 ?: ""
                val map = mapOf(kotlin.Pair(property, o4))
                b.setScreenProperties(map)
                return Unit
            }

            // Label 5: one calendar bottom sheet event that takes the title from the string state,
            // the tithi id from secondArg and firstArg as the remaining optional field.
            5 -> {
                (receiver as CalendarAnalytics).trackBottomSheet(
                    "Lorsanix_BS", "", (thirdArg as MutableState<String?>).value,
                    "", "", "Monthly", firstArg as String?, (secondArg as TithiItem).id
                )
                return Unit
            }

            6 -> {
                // Label 6: copies the whole source into the output stream that the resolver opens
                // for the Uri.
                val resolver = firstArg as ContentResolver
                val uri = secondArg as Uri
                val source = thirdArg as Source
                // runCatching turns any exception, whether from opening, writing or closing, into
                // false, so this branch returns a Boolean instead of Unit.
                val result = runCatching {
                    resolver.openOutputStream(uri)?.use { s ->
                        s.sink().buffer().use { bb -> bb.writeAll(source) }
                    }
                }
                return result.isSuccess
            }

            7 -> {
                // Label 7: the receiver flag makes the filter impression fire once. It is set
                // before the event is built, so later runs return early, while an empty list
                // leaves it false so a later non-empty list still logs.
                val list = firstArg as List<*>
                val b = receiver as MutableState<Boolean>
                if (b.value) return Unit
                if (list.isNotEmpty()) {
                    b.value = true
                    val s2 = FilterDetails.describe(list)
                    val f = secondArg as MusicFilterAnalytics
                    // The first element may still be null in a non-empty list, and then "Default"
                    // is used as the element name.
                    val b1 = (list.firstOrNull() as MusicFilter?)?.name ?: "Default"
                    // The selected flag is 1 when thirdArg holds a string and 0 when it is null.
                    val i2 = if (thirdArg as String? == null) 0 else 1
                    val integer = i2
                    val a3 = f.tracker
                    val name = ScreenName.MUSIC_L1
                    val widget = Widget.FILTER
                    val action = Action.IMPRESSION
                    val h2 = buildMap {
                        put(EventProperty.ACTION_TYPE, action.value)
                        put(EventProperty.ELEMENT_TYPE, "Widget")
                        put(EventProperty.ELEMENT_NAME, b1)
                        put(EventProperty.ELEMENT_POSITION, 0.toString())
                        put(EventProperty.SECTION_NAME, "Filters")
                        put(EventProperty.SECTION_POSITION, "2")
                        put(EventProperty.CURRENT_SCREEN, "MusicL1")
                        // The previous screen and the filter details are added only when they are
                        // non-null, so the map never holds null values for them.
                        val b2 = f.previousScreen
                        if (b2 != null) put(ScreenProperty.PREVIOUS_SCREEN, b2)
                        if (s2 != null) put(EventProperty.FILTER_DETAILS, s2)
                        com.google.android.gms.measurement.internal.a_2.x(integer, this, EventProperty.FILTERS_SELECTED)
                    }
                    a3.trackEvent(name, widget, action, h2)
                }
                return Unit
            }

            8 -> {
                // Label 8: acts only while playback is PLAYING. It sets the flag and pauses the
                // player only if the UI state is not already paused.
                if ((receiver as MutableState<PlaybackState>).value != PlaybackState.PLAYING) return Unit
                (secondArg as MutableState<Boolean>).value = true
                if (!(thirdArg as MutableState<PlayerUiState>).value.isPaused) {
                    (firstArg as VideoPlayer).pause()
                }
                return Unit
            }

            9 -> {
                // Label 9: needs the flag and a loaded music screen. A missing song, a null URL or
                // an empty URL skips loading.
                if (!(secondArg as MutableState<Boolean>).value) return Unit
                if ((thirdArg as MutableState<*>).value !is MusicScreenLoaded) return Unit
                val b = receiver as Song?
                val thumbUrl = (if (b != null) b.url else null) ?: return Unit
                if (thumbUrl.length == 0) return Unit
                (firstArg as SongLoader).load(thumbUrl)
                return Unit
            }

            10 -> {
                // Label 10: song details come from the two list sizes, the current song and the
                // position in whole seconds, which truncates so that 2500 ms becomes 2.
                val d3 = firstArg as State<PlayerUiState>
                val a3 = d3.value.song
                val s2 = SongDetails.describe(
                    (secondArg as State<List<*>>).value.size,
                    (thirdArg as State<List<*>>).value.size,
                    a3, d3.value.positionMs / 1000, null, null
                )
                val a5 = (receiver as FavouritesAnalytics).tracker
                val name = ScreenName.MUSIC_L1
                val widget = Widget.FAVOURITES
                val action = Action.ENTRY
                val h2 = buildMap {
                    // The action type is the VIEWED value, not the value of the ENTRY action
                    // passed to trackEvent.
                    put(EventProperty.ACTION_TYPE, ActionType.VIEWED.value)
                    put(EventProperty.ELEMENT_TYPE, "Page_Load")
                    put(EventProperty.SECTION_NAME, "Page")
                    put(EventProperty.CURRENT_SCREEN, "Favourites_playlist")
                    put(ScreenProperty.PREVIOUS_SCREEN, "MusicL1")
                    // Song details are left out when describe returns null.
                    if (s2 != null) put(EventProperty.SONG_DETAILS, s2)
                }
                a5.trackEvent(name, widget, action, h2)
                return Unit
            }

            11 -> {
                // Label 11: the playback position is sent in whole seconds, truncated, so 59999 ms
                // becomes 59.
                val l = (thirdArg as MutableState<PlayerUiState>).value.positionMs / 1000
                val b = receiver as SongAnalytics
                val p0 = firstArg as Song
                SongAnalytics.trackSong(b, "Favourites_playlist", p0.title, p0.id, secondArg as String?, l)
                return Unit
            }

            12 -> {
                // Label 12: runs only when the flag is set. It logs the failed alarm event with
                // the selected tab's name first and then sets isSettingAlarm to false.
                val z = (secondArg as MutableState<Boolean>).value
                if (!z) return Unit
                val alarmAnalytics = receiver as AlarmAnalytics
                val s2 = AlarmTabs.tabName(AlarmTabs.selectedTab(thirdArg as MutableState<*>))
                val a3 = alarmAnalytics.tracker
                val name = ScreenName.ALARM
                val widget = Widget.SET_ALARM
                val action = Action.FAILED
                val h2 = buildMap {
                    put(EventProperty.ACTION_TYPE, action.value)
                    put(EventProperty.ELEMENT_TYPE, "server_callback")
                    put(EventProperty.ELEMENT_NAME, "Set_alarm")
                    put(EventProperty.CURRENT_SCREEN, "Alarm")
                    put(EventProperty.NAVIGATION_TAB, s2)
                    val b1 = alarmAnalytics.previousScreen
                    if (b1 != null) put(ScreenProperty.PREVIOUS_SCREEN, b1)
                }
                a3.trackEvent(name, widget, action, h2)
                val w2 = (firstArg as AlarmViewModel).isSettingAlarm
                w2.value = false
                return Unit
            }

            13 -> {
                // Label 13: getOrNull skips pages outside the item list, so page 5 of 3 items
                // reports nothing. The shared set and callback are passed on to report.
                val k = (receiver as CarouselState).items
                val d0 = firstArg as PagerState
                val s2 = k.getOrNull(d0.currentPage) as CarouselItem?
                if (s2 != null) {
                    CarouselImpressions.report(
                        secondArg as MutableSet<Int>,
                        thirdArg as (CarouselItem, Int) -> Unit,
                        s2,
                        d0.currentPage
                    )
                }
                return Unit
            }

            14 -> {
                // Label 14: applies a pending selection once. It copies the value, bumps the
                // counter by 1 and clears the pending value, so later runs see null and stop.
                val value = (receiver as State<String?>).value
                if (value == null) return Unit
                val k = firstArg as CatalogSelectionViewModel
                (secondArg as MutableState<String>).value = value
                IntStates.increment(thirdArg as MutableIntState, 1)
                k.pendingSelection.value = null
                return Unit
            }

            15 -> {
                // Label 15: fills the map only once, and only when there are items to index.
                if ((secondArg as MutableState<Map<String, CatalogItem>>).value.isNotEmpty()) return Unit
                if ((thirdArg as MutableState<List<CatalogItem>>).value.isEmpty()) return Unit
                val q = receiver as CatalogViewModel
                val its = q.searchState.query.value
                // Proceeds only when the search query is empty or equals firstArg; any other
                // active query leaves the map empty.
                if (its.isNotEmpty() && its != firstArg as String?) return Unit
                (secondArg as MutableState<Map<String, CatalogItem>>).value =
                    (thirdArg as MutableState<List<CatalogItem>>).value.associateBy { it.id }
                return Unit
            }

            16 -> {
                // Label 16: the receiver is the list of visible indices passed to invoke. Indices
                // at or past itemCount are skipped.
                val b0 = firstArg as FeedItems
                val set = secondArg as MutableSet<Int>
                val a1 = thirdArg as HomeAnalytics
                for (number in receiver as List<Number>) {
                    val index = number.toInt()
                    if (index >= b0.itemCount()) continue
                    // A null item is skipped before it is added to the set, so it can log later.
                    // Any other index is added first, which marks header, banner and promo
                    // positions as seen even though they log nothing; set.add returning false
                    // stops repeats.
                    val item = b0.itemAt(index) as FeedItem?
                    if (item == null || !set.add(index) ||
                        item is HeaderWidget || item is BannerWidget || item is PromoWidget
                    ) continue
                    // Each type logs with a 1-based section position, and typed widgets take their
                    // header title or a fixed fallback. Ads log nothing, and unknown types use the
                    // class simple name and the item id, or "unknown".
                    when (item) {
                        is TouchpointsWidget -> {
                            // 1-based: the item at index 3 is reported as section 4.
                            val sectionPosition = index + 1
                            val touchpoints = item.touchpoints
                            // One JSON object per touchpoint with its name, a 1-based position and
                            // an optional tag. The name comes from TouchpointNames when params
                            // exist, otherwise from sf.name or an empty string.
                            val details = buildJsonArray {
                                touchpoints.forEachIndexed { idx, sf ->
                                    add(buildJsonObject {
                                        val params = sf.eventParams
                                        put("name", if (params != null) TouchpointNames.nameFor(sf, params) else sf.name ?: "")
                                        put("position", idx + 1)
                                        sf.tag?.let { tag -> put("tag", tag) }
                                    })
                                }
                            }.toString()
                            a1.trackWidget("Section", sectionPosition, "Touchpoints", "touchpoints", details)
                            // Individual impressions go only to touchpoints that carry
                            // eventParams.
                            touchpoints.forEachIndexed { idx, sf ->
                                sf.eventParams?.let { params ->
                                    a1.trackTouchpoint(
                                        Action.IMPRESSION,
                                        TouchpointNames.nameFor(sf, params),
                                        idx + 1,
                                        sectionPosition,
                                        sf.tag,
                                        params
                                    )
                                }
                            }
                            // One extra icon event is sent when at least one touchpoint's deeplink
                            // is a reels link.
                            if (touchpoints.any { Deeplinks.isReels(it.action?.deeplink) }) a1.trackWidget(
                                "Icon",
                                sectionPosition,
                                "Bhakti_Reels",
                                "touchpoints",
                                ""
                            )
                        }

                        is SpecialsWidget -> a1.trackWidget(
                            "special_card",
                            index + 1,
                            item.header?.title ?: "specials",
                            "specials",
                            ""
                        )

                        is UpcomingLorsanixWidget -> a1.trackWidget(
                            "upcoming_lorsanix_widget",
                            index + 1,
                            item.header?.title ?: "upcoming_lorsanix",
                            "upcoming_lorsanix",
                            ""
                        )

                        is VratBooksWidget -> a1.trackWidget(
                            "vrat_books_widget",
                            index + 1,
                            item.header?.title ?: "books",
                            "books",
                            ""
                        )

                        is PopularVratWidget -> a1.trackWidget(
                            "popular_vrat_widget",
                            index + 1,
                            item.header?.title ?: "fasts",
                            "fasts",
                            ""
                        )

                        is DharmaGranthWidget -> a1.trackWidget(
                            "dharm_granth_widget",
                            index + 1,
                            item.header?.title ?: "dharma_granth",
                            "dharma_granth",
                            ""
                        )

                        is AdWidget -> {}

                        is ReconsultNudgeWidget -> {
                            // The nudge card logs with its params, or an empty map, and its
                            // 1-based position as a string.
                            val g1 = item.eventParams ?: emptyMap()
                            a1.trackCard(Action.IMPRESSION, "Card", "Reconsult_nudge", "reconsult_nudge", (index + 1).toString(), g1, null)
                        }

                        else -> a1.trackWidget(
                            item::class.simpleName ?: "unknown",
                            index + 1,
                            item.id ?: "unknown",
                            item.id ?: "unknown",
                            ""
                        )
                    }
                }
                return Unit
            }

            17 -> {
                // Label 17: the receiver pager is compared with the last page recorded in
                // secondArg, and an unchanged page does nothing.
                val y0 = thirdArg as MutableIntState
                val b = receiver as PagerState
                val lastPage = secondArg as MutableIntState
                val q2 = b.currentPage
                if (q2 == lastPage.intValue) return Unit
                // A higher page is labelled "left" and a lower one "right": moving from 2 to 3
                // gives "left".
                val s2 = if (b.currentPage > lastPage.intValue) "left" else "right"
                // The counter is increased before the callback, so the first swipe reports count
                // 1.
                IntStates.increment(y0, 1)
                val l = firstArg as ((Int, Int, String) -> Unit)?
                if (l != null) {
                    l(b.currentPage, y0.intValue, s2)
                }
                // Recorded last, so the next run with the same page returns early.
                lastPage.intValue = b.currentPage
                return Unit
            }

            18 -> {
                // Label 18: only the Calendar and Language sheets log. Location and None return
                // without an event.
                val b = receiver as SettingsSheet
                val tag = when (b) {
                    SettingsSheet.Calendar -> "Calendar_system_BS"
                    SettingsSheet.Language -> "Language_BS"
                    SettingsSheet.Location, SettingsSheet.None -> return Unit
                }
                val c0 = firstArg as SettingsAnalytics
                // "ftux" when the flag is true, otherwise "header".
                val s2 = (secondArg as MutableState<Boolean>).value.let { if (it) "ftux" else "header" }
                val value = (thirdArg as MutableState<String?>).value
                SettingsAnalytics.track(
                    c0, Widget.BOTTOMSHEET, Action.IMPRESSION, false, null,
                    SettingsEventDetails(1, tag, null, s2, value, null), 24
                )
                return Unit
            }

            19 -> {
                // Label 19: calls back with the tag, the current page and that page's story title,
                // or an empty string when the page has no story.
                val b = receiver as (String?, Int, Any) -> Unit
                val tag = firstArg as String?
                val d0 = secondArg as PagerState
                val b0 = d0.currentPage
                val list = thirdArg as List<StoryItem>
                b.invoke(
                    tag, b0,
                    list.getOrNull(d0.currentPage)?.title ?: ""
                )
                return Unit
            }

            20 -> {
                // Label 20: the title comes from the tray item at the current page. If that item,
                // its story or its title is missing, secondArg is used instead.
                val b = (receiver as StoryTrayState).items
                val pagerState = firstArg as PagerState
                val c2 = b.getOrNull(pagerState.currentPage) as StoryTrayItem?
                val a3 = c2?.story?.title
                    ?: (secondArg as String?)
                val m = thirdArg as (String?, Int, String, String) -> Unit
                val h1 = pagerState.currentPage
                m.invoke(a3, h1, "", "")
                return Unit
            }

            21 -> {
                // Label 21: forwards the three strings to the logger with a null fourth argument.
                val f = receiver as EventLogger
                val tag = firstArg as String?
                val s = secondArg as String?
                val a = thirdArg as String?
                f.log(tag, s, a, null)
                return Unit
            }

            22 -> {
                // Label 22: the receiver is an optional target package, and the image Uri is
                // shared as PNG with read permission granted.
                val shareContext = (firstArg as ShareHelper).context
                val uri = secondArg as Uri
                val text = thirdArg as String?
                val b = receiver as String?
                val intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_STREAM, uri)
                    // Extra text is attached only when it is neither null nor blank.
                    if (text.isNullOrBlank().not()) putExtra(Intent.EXTRA_TEXT, text)
                    type = "image/png"
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    if (b != null) {
                        setPackage(b)
                    }
                }
                // With a package, the intent is started directly; without one it goes through a
                // chooser. NEW_TASK lets startActivity run from a context that is not an Activity.
                val chooser = if (b != null) {
                    intent.apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                } else {
                    Intent.createChooser(intent, null).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                }
                // If starting fails, for example because no activity matches the package, the same
                // intent has its package cleared and is shown in a chooser. An exception from that
                // second start propagates.
                try {
                    shareContext.startActivity(chooser)
                } catch (e: Exception) {
                    val fallback = Intent.createChooser(intent.apply { setPackage(null) }, null)
                    fallback.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    shareContext.startActivity(fallback)
                }
                return Unit
            }

            23 -> {
                // Label 23: the receiver holds visible indices. Each existing item is passed to
                // the callback the first time its index is added to the set, and missing items are
                // not recorded, so they can fire later.
                val j2 = firstArg as FeedUiState
                val set = secondArg as MutableSet<Int>
                val function = thirdArg as (FeedItem) -> Unit
                for (it in receiver as List<Number>) {
                    val c1 = it.toInt()
                    val intValue = j2.items.getOrNull(c1) as FeedItem?
                    if (intValue == null || !set.add(c1))
                        continue
                    function.invoke(intValue)
                }
                return Unit
            }

            // Label 24: returns the rendered pages, not Unit.
            24 -> return renderPdfPages()

            25 -> {
                // Label 25: analytics and context are replaced on every run, but the entry event
                // and the time mark happen only on the first run.
                val b = receiver as VideoPageTracker
                val j = firstArg as VideoAnalytics
                val g1 = secondArg as VideoContext
                b.analytics = j
                b.context = g1
                if (!b.entryTracked) {
                    b.entryTracked = true
                    b.entryMark = TimeSource.Monotonic.markNow()
                    val f = b.analytics
                    if (f != null) {
                        val g2 = b.context
                        val a3 = f.tracker
                        val name = ScreenName.VIDEO
                        val widget = Widget.PAGE
                        val action = Action.ENTRY
                        val h2 = buildMap {
                            putAll(VideoAnalytics.baseProperties(g2, "Page_load", "Page", "Video_page", null, "NA"))
                            put(EventProperty.ACTION_TYPE, ActionType.VIEWED.value)
                        }
                        a3.trackEvent(name, widget, action, h2)
                    }
                }
                // A blank video URL is reported as an error after the entry handling.
                if ((thirdArg as String).isBlank()) {
                    b.trackError("invalid_video_url", "blank_url")
                    return Unit
                }
                return Unit
            }

            26 -> {
                // Label 26: nothing happens without an overlay. It is visible only when the string
                // state is null and either no time remains or the flag is set.
                val d3 = secondArg as State<Long>
                val b = firstArg as State<String?>
                val f = receiver as OverlayState? ?: return Unit
                f.isVisible.value = b.value == null &&
                    (d3.value.toLong() <= 0L || (thirdArg as MutableState<Boolean>).value)
                val remaining = d3.value.toLong()
                // Example: a null string with 5000 remaining and the flag false leaves the overlay
                // hidden with 5000 stored; with 0 remaining it is visible and the time is null.
                f.remainingTime.value = if (b.value == null && remaining > 0L) remaining else null
                return Unit
            }

            // Label 27: launches the three animations in the receiver scope.
            27 -> return launchAnimations()
            // Label 28: picks the reel entry and starts the view model once.
            28 -> return resolveEntry()
            else -> {
                // Any other label: a story sheet impression is sent only when the flag is true and
                // reelFor finds a reel for the slot.
                if ((thirdArg as MutableState<Boolean>).value) {
                    val b = receiver as ReelsAnalytics
                    val slot = firstArg as ReelSlot
                    val list = secondArg as List<*>
                    val d = ReelsAnalytics.reelFor(slot)
                    if (d != null) {
                        val a3 = b.tracker
                        val name = ScreenName.STORY
                        val widget = Widget.BOTTOMSHEET
                        val action = Action.IMPRESSION
                        val i1 = b.storyProperties(slot, d, list)
                        a3.trackEvent(name, widget, action, i1)
                    }
                }
                return Unit
            }
        }
    }

    /**
     * Downloads the bill PDF into the cache when it is missing, empty or a refresh was requested,
     * then renders every page into a bitmap as wide as the screen.
     */
    private fun renderPdfPages(): Any? {
        // The receiver Context is captured at construction, because label 24 is not one of the
        // labels that take it from invoke.
        val ctx = receiver as Context
        val c1 = firstArg as String
        // The cache name comes from the URL's hashCode, so the same URL maps to the same file in
        // later runs.
        val absolutePath = File(ctx.cacheDir, "puja_bill_${c1.hashCode()}.pdf")
        // A positive refresh counter forces a new download by deleting the cached copy.
        if ((thirdArg as MutableIntState).intValue > 0) absolutePath.delete()
        // A zero-length file is treated like a missing one and is downloaded again.
        if (!absolutePath.exists() || absolutePath.length() == 0L) {
            absolutePath.delete()
            val build = Request.Builder()
                .url(c1)
                .header("User-Agent", "Mozilla/5.0")
                .build()
            // A blocking network call made on the calling thread.
            val resp = FirebasePerfOkHttpClient.execute((secondArg as OkHttpClient).newCall(build))
            resp.use {
                // A non-2xx response throws with its code, for example "Server returned HTTP 404".
                // use closes the response on every path.
                if (!resp.isSuccessful) throw Exception("Server returned HTTP ${resp.code}")
                val body = resp.body ?: throw Exception("Empty response from server")
                // The download goes to a temporary file first, so a failed copy never leaves a
                // partial file at the cache path; on failure both files are deleted and the error
                // is rethrown.
                val tmp = File(ctx.cacheDir, "puja_bill_tmp_${c1.hashCode()}.pdf")
                try {
                    FileOutputStream(tmp).use { out -> body.source().inputStream().copyTo(out) }
                    // If the rename fails, the file is copied instead and the temporary file is
                    // removed. The target was deleted earlier, so copyTo has no existing file to
                    // refuse.
                    if (!tmp.renameTo(absolutePath)) {
                        tmp.copyTo(absolutePath)
                        tmp.delete()
                    }
                } catch (e: Exception) {
                    tmp.delete()
                    absolutePath.delete()
                    throw e
                }
            }
        }
        val fd = ParcelFileDescriptor.open(absolutePath, ParcelFileDescriptor.MODE_READ_ONLY)
        // If the renderer cannot be built, the descriptor is closed before the error propagates.
        val uri = try { PdfRenderer(fd) } catch (e: Throwable) { fd.close(); throw e }
        // Every page is scaled to the screen width in pixels.
        val b = ctx.resources.displayMetrics.widthPixels
        // The renderer is closed before its descriptor, also when a page fails to render.
        val list = try { (0 until uri.pageCount).map { i ->
            uri.openPage(i).use { page ->
                val scale = b.toFloat() / page.width
                // The height keeps the page's aspect ratio: a 600×800 page on a 1080 px screen
                // scales by 1.8 to a 1080×1440 bitmap.
                val bmp = Bitmap.createBitmap(b, (page.height * scale).toInt(), Bitmap.Config.ARGB_8888)
                // -1 is opaque white in ARGB, so transparent areas of the page show as white.
                bmp.eraseColor(-1)
                // Mode 1 is the renderer's display mode; passing null for both clip and transform
                // renders the whole page into the whole bitmap.
                page.render(bmp, null, null, 1)
                bmp
            }
        } } finally { uri.close(); fd.close() }
        // Pages come back in document order, one bitmap each.
        return list
    }

    /**
     * Animates the three animatables concurrently, each in its own coroutine, with one shared
     * spring of damping ratio 0.5 and stiffness 1500.
     */
    private fun launchAnimations(): Any? {
        val scope = receiver as CoroutineScope
        val s = spring<Float>(0.5f, 1500.0f)
        scope.launch(
            block = AnimateSpringLambda(firstArg as Animatable<Float, AnimationVector1D>, s, null, 0)
                as suspend CoroutineScope.() -> Unit
        )
        scope.launch(
            block = AnimateSpringLambda(secondArg as Animatable<Float, AnimationVector1D>, s, null, 1)
                as suspend CoroutineScope.() -> Unit
        )
        scope.launch(
            block = AnimateSpringLambda(thirdArg as Animatable<Float, AnimationVector1D>, s, null, 2)
                as suspend CoroutineScope.() -> Unit
        )
        return Unit
    }

    /**
     * The entry is chosen by priority: a URL held in the state, then a non-blank id in firstArg
     * with an optional non-blank category, then "live", then any other non-blank category, and
     * finally the default. For example, a null id with secondArg "live" gives LiveEntry.
     */
    private fun resolveEntry(): Any? {
        val vm = receiver as ReelsViewModel
        val urlFromArgs = (thirdArg as MutableState<String?>).value
        val entry: ReelEntry = when {
            urlFromArgs != null -> ReelIdEntry(urlFromArgs, null)
            (firstArg as String?).isNullOrBlank().not() ->
                ReelIdEntry(firstArg as String, (secondArg as String?).takeIf { !it.isNullOrBlank() })
            (secondArg as String?) == "live" -> LiveEntry
            !(secondArg as String?).isNullOrBlank() -> CategoryEntry(secondArg as String)
            else -> DefaultEntry
        }
        // The guard lets the view model start only once. Later runs compute an entry but discard
        // it, and playback is reset before the start coroutine is launched.
        if (!vm.isStarted) {
            vm.isStarted = true
            vm.startEntry = entry
            vm.playback.reset()
            vm.viewModelScope.launch(
                block = StartEntryLambda(vm, entry, null) as suspend CoroutineScope.() -> Unit
            )
        }
        return Unit
    }

    /**
     * Always builds a new instance with the given completion. Labels 0, 6, 16, 23 and 27 take
     * their receiver from value, and all other labels keep the captured receiver and ignore value.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val result: ReelTextTheme = when (label) {
            0, 6, 16, 23, 27 -> ReelTextTheme(firstArg, secondArg, thirdArg, completion, label).also {
                it.receiver = value
            }
            else -> ReelTextTheme(receiver, firstArg, secondArg, thirdArg, completion, label)
        }
        return result as Continuation<Unit>
    }

    /**
     * p2 must be a Continuation. The fresh copy runs its body right away, and its result is
     * returned directly.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as ReelTextTheme).invokeSuspend(Result.success(Unit))
    }
}
