/*
 * A coroutine body class holding thirty different short tasks, chosen by caseIndex. It covers
 * lifecycle checks, analytics events, UI state writes, paging, preloading of .riv animations, job
 * replacement and query-driven reloads. create builds a fresh instance for the same case, casting
 * the captured receiver and payload to the types that case expects. invoke chains create and
 * invokeSuspend. Each branch of invokeSuspend reads receiver and payload, does its work inline or
 * by launching further coroutines, and returns a value: usually Unit, a transaction wrapper for
 * case 9, a Boolean for case 27 and the block's result for case 5.
 */
package androidx.lifecycle

import app.checkout.AddressFormViewModel
import app.flow4.AlarmAnalytics
import analytics4.CamAnalyticsTracker
import analytics4.EventAction
import android.app.Activity
import app.events.StateHolder
import builders.EventBuilder
import app.calendar.MonthlyCalendarUiState
import app.calendar.LanvomexUiState
import app.calendar2.CalendarViewModel
import calendarui.TagLib
import app.calendar2.TagLibraryUiState
import app.analytics2.TeltazaAnalytics
import teltaza.data.CheckoutCta
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.chuckerteam.chucker.internal.ui.transaction.TransactionActivity
import app.ui6.ApiStateSuccess
import app.ui6.DownloadState
import app.ui6.SupportedLanguage
import app.compose4.MutableState2
import androidx.compose.runtime.State
import app.navigation2.MediaComponent as BannerItem
import app.navigation2.Interaction
import app.mandir2.PhotoDarshanComponent
import design.ThemeTokens
import dispatching.DispatcherType
import alarm.ui.FavouritesViewModel
import mandir.GodFilterViewModel
import mandir.GodViewModel
import mandir.TaskGodViewModel
import app.coroutines2.RalmetoViewModel
import json.JsonObject2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.jvm.internal.SuspendLambda
import launching.CoroutineLauncher
import launching.DefaultDispatchers
import mandir.network.response.MandirTasksResponse as Lesson
import lists.ListState
import lists.PageItem
import lists.PageRecord
import mandir.MandirExperimentScreenKt
import app.mandir.MandirHomeScreenKt
import mandir.MandirTokens
import profile.response.MenuData
import paywall.model.ErrorState
import paywall3.FilterRequestContext
import paywall3.PaywallViewModel2
import app.music.player.MusicPlaybackState
import preload.PreloadTask
import app.profile.AccountViewModel
import app.profile.ProfileViewModel
import app.profile.SettingsViewModel
import app.audio.HomeViewModel
import app.audio.ProgramViewModel
import app.analytics4.RalmetoAnalytics
import androidx.room.PooledConnection
import androidx.room.coroutines.RawConnectionAccessor
import screen.ScreenViewModel
import app.cart.TeltazaScreensKt2
import share.ActivityAction
import share.SharableTransaction
import app.dispatch4.SuspendTaskContinuation

/**
 * caseIndex is fixed per instance and selects both the casts in create and the branch in
 * invokeSuspend. receiver is a var so create can fill it after construction with the value passed
 * at invocation. The arity 2 given to SuspendLambda matches the Function2 invoke below.
 */
class s_2(
    val caseIndex: Int,
    var receiver: Any?,
    val payload: Any?,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Payload-first form with caseIndex last; the receiver starts null and is expected to be set
     * by the caller, as create does for the value-receiving cases.
     */
    constructor(payload: Any?, completion: Continuation<Any?>?, caseIndex: Int) :
        this(caseIndex, null, payload, completion)

    /**
     * Fixed to case 5. The f0_2 block is stored as payload, and the connection arrives later as
     * the receiver.
     */
    constructor(completion: Continuation<Any?>?, f0: androidx.room.f0_2) :
        this(5, null, f0, completion)

    /**
     * Cases 0, 5, 9, 10, 11, 12, 26 and 27 take their receiver from value. All other cases copy
     * this instance's receiver and ignore value. A receiver or payload of the wrong type makes the
     * cast throw ClassCastException here, before any branch runs.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        @Suppress("UNCHECKED_CAST")
        val c = completion as Continuation<Any?>
        // Any caseIndex outside 0 to 28 builds a case 29 instance, so an unknown index ends up
        // running the HomeViewModel branch.
        return when (caseIndex) {
            0 -> s_2(payload as t_2, c, 0).also { it.receiver = value }
            1 -> s_2(1, receiver as StateHolder, payload as MutableState2, c)
            2 -> s_2(2, receiver as LanvomexUiState, payload as MutableState2, c)
            3 -> s_2(3, receiver as MonthlyCalendarUiState, payload as MutableState2, c)
            4 -> s_2(4, receiver as TagLib, payload as String, c)
            5 -> s_2(c, payload as androidx.room.f0_2).also { it.receiver = value }
            6 -> s_2(6, receiver as ActivityAction, payload as Activity, c)
            7 -> s_2(7, receiver as RalmetoAnalytics, payload as String, c)
            8 -> s_2(8, receiver as JsonObject2, payload as RalmetoViewModel, c)
            9 -> s_2(payload as TransactionActivity, c, 9).also { it.receiver = value }
            10 -> s_2(payload as ProfileViewModel, c, 10).also { it.receiver = value }
            11 -> s_2(payload as AccountViewModel, c, 11).also { it.receiver = value }
            12 -> s_2(payload as SettingsViewModel, c, 12).also { it.receiver = value }
            13 -> s_2(13, receiver as MusicPlaybackState, payload as MutableState2, c)
            14 -> s_2(14, receiver as State, payload as MutableState2, c)
            15 -> s_2(15, receiver as ListState, payload as FavouritesViewModel, c)
            16 -> s_2(16, receiver as AlarmAnalytics, payload as List<*>, c)
            17 -> s_2(17, receiver as AddressFormViewModel, payload as CheckoutCta, c)
            18 -> s_2(18, receiver as TeltazaAnalytics, payload as String, c)
            19 -> s_2(19, receiver as PaywallViewModel2, payload as MutableState2, c)
            20 -> s_2(20, receiver as GodFilterViewModel, payload as ArrayList<*>, c)
            21 -> s_2(21, receiver as () -> Unit, payload as MutableState2, c)
            22 -> s_2(22, receiver as List<*>, payload as MutableState2, c)
            23 -> s_2(23, receiver as TaskGodViewModel, payload as State, c)
            24 -> s_2(24, receiver as (String) -> Unit, payload as String, c)
            25 -> s_2(25, receiver as GodViewModel, payload as State, c)
            26 -> s_2(payload as CalendarViewModel, c, 26).also { it.receiver = value }
            27 -> s_2(payload as ScreenViewModel, c, 27).also { it.receiver = value }
            28 -> s_2(28, receiver as Map<*, *>, payload as ProgramViewModel, c)
            else -> s_2(29, receiver as HomeViewModel, payload as Map<*, *>, c)
        }
    }

    /**
     * p2 must be a Continuation or the cast throws. The body always runs on a fresh copy from
     * create, so invoking twice does not share one receiver. Unit is passed as the resume result,
     * which no branch reads.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as s_2).invokeSuspend(Unit)

    /**
     * Each branch returns directly from inside the when, so no code runs after a matched case.
     */
    override fun invokeSuspend(result: Any?): Any? {
        // Serves two cases: in case 15 it is the fallback index 0 when nothing is visible, and in
        // case 27 it becomes 1 once the new job is stored.
        var i = 0
        // Always null. Cases 13 and 14 use it as the song id when there is no current song.
        val s1: String? = null
        val c1 = payload
        when (caseIndex) {

            0 -> { // Registers the observer once the lifecycle is initialized, otherwise cancels the scope
                val b = receiver as CoroutineScope
                val t = c1 as t_2
                val r = t.a
                // The comparison uses >=, so any state ordered at or after INITIALIZED takes the
                // first branch and anything earlier cancels.
                if ((r as a0_2).d >= q_2.INITIALIZED) {
                    r.a(t)
                } else {
                    // Cancels the whole context of the receiving scope, not just this body, so
                    // other work in that scope stops too.
                    CoroutineLauncher.cancel(b.coroutineContext, null)
                }
                return Unit
            }

            1 -> { // Pushes the current flag into the holder's flow
                val b = receiver as StateHolder
                val value = (c1 as MutableState2).value as Boolean
                // The value must actually be a Boolean; a null or other type makes the cast throw.
                b.state.updateState(null, value)
                return Unit
            }

            // Copies the label into the mutable state on every run, even when it is unchanged.
            2 -> { (c1 as MutableState2).value = (receiver as LanvomexUiState).lanvomexLabel; return Unit }

            3 -> { (c1 as MutableState2).value = (receiver as MonthlyCalendarUiState).monthLabel; return Unit }

            4 -> { // reset(tag)
                val b = receiver as TagLib
                val s2 = c1 as String
                // tagId is stored before the state reset and the launch, so anything reading
                // b.tagId after this point sees the new tag.
                b.tagId = s2
                val b1 = b.uiState
                // Reset state with the first flag true and the remaining fields left as given. The
                // 126 is passed straight through to TagLibraryUiState.
                val k = TagLibraryUiState(true, null, null, null, 0, false, 126)
                b1.updateState(null, k)
                // The launch runs concurrently, so this branch returns right after the reset
                // without waiting for the follow-up work.
                CoroutineLauncher.launch(
                    z0_2.i(b),
                    null,
                    null,
                    io.ktor.client.engine.cio.q_2(10, b, s2, null),
                    3,
                )
                return Unit
            }

            5 -> { // Runs the block on the raw connection
                val b = receiver as PooledConnection
                // The pooled connection must also implement RawConnectionAccessor, or the cast
                // throws.
                val a1 = (b as RawConnectionAccessor).getRawConnection()
                // Whatever the block returns, including an exception it throws, becomes the
                // outcome of this coroutine.
                return (c1 as androidx.room.f0_2).invoke(a1)
            }

            // Returns the delegate's result unchanged as the coroutine's result.
            6 -> return android.support.v4.media.session.b_2.z0(receiver as ActivityAction, c1 as Activity)

            7 -> { // Ralmeto details page view event
                val b = receiver as RalmetoAnalytics
                val s2 = c1 as String
                val a2 = b.tracker
                val name = ScreenName.RALMETO
                val widget = Widget.DETAILS_PAGE
                val action = Action.ENTRY
                val pairs = arrayOf(
                    EventProperty.ACTION_TYPE to EventAction.VIEWED.value,
                    EventProperty.ELEMENT_TYPE to "Page",
                    EventProperty.ELEMENT_NAME to "Ralmeto_details_page",
                    EventProperty.CURRENT_SCREEN to "Ralmeto_details",
                    EventProperty.SELECTED_RASHI to s2,
                )
                // All five keys are distinct, so every pair survives; SELECTED_RASHI carries the
                // payload string as given, even if empty.
                val map = mapOf(*pairs)
                (a2 as CamAnalyticsTracker).track(name, widget, action, map)
                return Unit
            }

            8 -> { // Loads the page, passing the body only when it has content
                val j = c1 as RalmetoViewModel
                val b = receiver as JsonObject2
                // A body with no content is treated like no body at all: the view model receives
                // null instead of an empty object.
                if (b.content.isNotEmpty()) {
                    val s2 = "\uD83D\uDCCD [RalmetoDetailScreen] Loading page with metadata: pageName=ralmeto, body=$b"
                    println(s2)
                    // Logging goes to standard output before the load starts.
                    RalmetoViewModel.loadWithDefaults(j, b, null, 6)
                } else {
                    RalmetoViewModel.loadWithDefaults(j, null, null, 7)
                }
                return Unit
            }

            9 -> {
                val b = receiver as HttpTransaction
                val activity = c1 as TransactionActivity
                val e1 = TransactionActivity.e
                val o1 = activity.k().b.d()
                // The double-bang throws NullPointerException when the value is absent, and the
                // cast throws if it is not a Boolean, so the wrapper is only built with a real
                // flag.
                val booleanValue = o1!! as Boolean
                // The returned wrapper is the coroutine's result for this case rather than Unit.
                return SharableTransaction(b, booleanValue)
            }

            10 -> { // Publishes the state and loads the menu on success
                val b = receiver as DownloadState
                val e = c1 as ProfileViewModel
                // The state is published for every download state, including loading and error
                // states, before the success check.
                e.profileState.value = b
                // Only success carries data, and that data must be a MenuData or the cast throws.
                if (b is ApiStateSuccess<*>) {
                    val a2 = b.data as MenuData
                    // The menu work is launched separately, so collectors of profileState can see
                    // success before the menu step finishes.
                    CoroutineLauncher.launch(
                        z0_2.i(e), null, null,
                        SuspendTaskContinuation(6, e, a2, null), 3
                    )
                }
                return Unit
            }

            11 -> { // account set state
                val b = receiver as DownloadState
                (c1 as AccountViewModel).accountState.value = b
                return Unit
            }

            12 -> { // settings set state
                val b = receiver as DownloadState
                (c1 as SettingsViewModel).settingsState.value = b
                return Unit
            }

            13 -> { // current song id
                val a2 = (receiver as MusicPlaybackState).currentSong
                // With no current song, or a song with a null id, the state is set to null.
                val s2 = a2?.id ?: s1
                (c1 as MutableState2).value = s2
                return Unit
            }

            14 -> { // current song id, only when one is set
                val b = receiver as State
                val b1 = ThemeTokens.primary
                val a2 = (b.value as MusicPlaybackState).currentSong
                // Unlike case 13, a missing song leaves the previous id in place instead of
                // clearing it.
                if (a2?.id != null) {
                    val z = c1 as MutableState2
                    val a3 = (b.value as MusicPlaybackState).currentSong
                    z.value = a3?.id ?: s1
                }
                return Unit
            }

            15 -> { // Requests the next page near the end of the list
                val g = c1 as FavouritesViewModel
                val b = receiver as ListState
                // The last visible item is cast to PageRecord to read its index. An empty visible
                // list yields null and falls back to 0.
                val h1 = b.layoutInfo().visibleItems.lastOrNull() as PageItem?
                val i1 = if (h1 != null) (h1 as PageRecord).index else i
                val n = b.layoutInfo().totalCount
                // Triggers when the last visible index is within the last three positions, e.g.
                // with 20 items from index 17 onward; an empty list never loads, and with nothing
                // visible the index is taken as 0.
                if (n > 0 && i1 >= n - 3) {
                    // prepareNextPage is called before loadNextPage each time the threshold is
                    // met; this branch does no de-duplication, so repeated scroll updates near the
                    // end call both again.
                    g.prepareNextPage()
                    g.loadNextPage()
                }
                return Unit
            }

            16 -> { // Alarm page impression event
                val b = receiver as AlarmAnalytics
                // The alarm count is the payload list size, so an empty list reports "0".
                val size = (c1 as List<*>).size
                val a2 = b.tracker
                val name = ScreenName.ALARM
                val widget = Widget.PAGE
                val action = Action.IMPRESSION
                val h1 = EventBuilder()
                h1.put(EventProperty.ACTION_TYPE, action.value)
                h1.put(EventProperty.ELEMENT_TYPE, "Page_load")
                h1.put(EventProperty.SECTION_NAME, "Page")
                h1.put(EventProperty.CURRENT_SCREEN, "Alarm")
                h1.put(EventProperty.NAVIGATION_TAB, "all_alarms")
                h1.put(EventProperty.ALARM_COUNT, size.toString())
                val b1 = b.previousScreen
                // The previous screen is added only when known; a null previousScreen leaves the
                // key out of the event.
                if (b1 != null) h1.put(ScreenProperty.PREVIOUS_SCREEN, b1)
                val h2 = h1.build()
                (a2 as CamAnalyticsTracker).track(name, widget, action, h2)
                return Unit
            }

            17 -> {
                val b = receiver as AddressFormViewModel
                val y1 = c1 as CheckoutCta
                CoroutineLauncher.launch(
                    z0_2.i(b), null, null,
                    io.ktor.client.engine.cio.q_2(2, b, y1, null), 3
                )
                return Unit
            }

            18 -> { // Cart urgency strip impression event
                val b = receiver as TeltazaAnalytics
                val s2 = c1 as String
                // This helper call receives the tracker owner and the element strings before the
                // builder below assembles the event.
                com.google.android.gms.measurement.internal.a_2.v(b, "Nudge", "elementType", "CartUrgencyStrip", "elementName")
                val a2 = b.tracker
                val name = ScreenName.TELTAZA_L1
                val widget = Widget.CART_STRIP
                val action = Action.IMPRESSION
                val h1 = EventBuilder()
                h1.put(EventProperty.ACTION_TYPE, action.value)
                h1.put(EventProperty.ELEMENT_TYPE, "Nudge")
                h1.put(EventProperty.ELEMENT_NAME, "CartUrgencyStrip")
                h1.put(EventProperty.SECTION_NAME, "Bottom_Section")
                h1.put(EventProperty.CURRENT_SCREEN, "Teltaza_L1")
                // A blank previous screen, such as "" or "  ", is reported as "NA"; otherwise the
                // string is sent unchanged.
                h1.put(ScreenProperty.PREVIOUS_SCREEN, if (s2.isBlank()) "NA" else s2)
                // The literal is non-blank, so TYPE is always set. The two checks below test empty
                // literals and so never add AMOUNT or DISCOUNT.
                if (!"hurry_up_text".isBlank()) h1.put(EventProperty.TYPE, "hurry_up_text")
                if (!"".isBlank()) h1.put(EventProperty.AMOUNT, "")
                if (!"".isBlank()) h1.put(EventProperty.DISCOUNT, "")
                val h2 = h1.build()
                (a2 as CamAnalyticsTracker).track(name, widget, action, h2)
                return Unit
            }

            19 -> { // Applies the loaded paywall data
                val b = receiver as PaywallViewModel2
                val d3 = c1 as MutableState2
                val a3 = TeltazaScreensKt2.DefaultPadding
                // The mutable state must hold an ErrorState; its config, when present, supplies
                // the request parameters.
                val value = d3.value as ErrorState
                val a2 = value.config
                val b1: Map<String, String>? = a2?.params
                // Each field falls back to the current request context when the param is missing.
                // For example, params {service=x} with a current paywall type p gives
                // FilterRequestContext(x, p).
                val s2 = b1?.get("service") ?: b.requestContext.service
                val s3 = b1?.get("paywall_type") ?: b.requestContext.paywallType
                // The context is replaced before the UI state update, so anything reacting to the
                // new state already sees the new service and paywall type.
                b.requestContext = FilterRequestContext(s2, s3)
                val f1 = b.uiState
                // The loaded value is wrapped as a success with the flag set to true and pushed to
                // uiState.
                val l = ApiStateSuccess(value, true)
                f1.updateState(null, l)
                val h1 = EventBuilder()
                // Only the four listed keys are copied, each only if present. With null params the
                // built properties are empty.
                if (b1 != null) {
                    b1.get("service")?.let { h1.put("service", it) }
                    b1.get("paywall_type")?.let { h1.put("paywall_type", it) }
                    b1.get("god_id")?.let { h1.put("god_id", it) }
                    b1.get("store_id")?.let { h1.put("store_id", it) }
                }
                // Properties are stored before onDataLoaded runs, so that callback can read them.
                b.eventProperties = h1.build()
                b.onDataLoaded(value)
                return Unit
            }

            20 -> { // emit gods
                val b = receiver as GodFilterViewModel
                val list = c1 as ArrayList<*>
                val b1 = b.gods
                // The list is pushed as-is; an empty list is emitted too.
                b1.updateState(null, list)
                return Unit
            }

            21 -> { // Runs the callback when the flag is set
                val d3 = c1 as MutableState2
                val g2 = MandirTokens.highlight
                // The flag must be a Boolean. When it is false nothing is called, and the callback
                // is not reset here.
                if (d3.value as Boolean) {
                    (receiver as () -> Unit).invoke()
                }
                return Unit
            }

            22 -> { // dorreTroQueue log
                // The message is assembled from the queue size and whether today's task is loaded,
                // and is then left unused.
                val size = (receiver as List<*>).size
                val d3 = c1 as MutableState2
                val c2 = MandirExperimentScreenKt.lazyState
                val s2 = "dorreTroQueue changed | size=" + size +
                    " | todaysTaskLoaded=" + ((d3.value as Lesson?) != null)
                return Unit
            }

            23 -> { // Splits the darshan items and preloads their .riv files (TaskGodViewModel)
                // A null component or an empty primary list leaves both item flows untouched and
                // preloads nothing.
                val d3 = c1 as State
                val c2 = MandirExperimentScreenKt.lazyState
                val value = d3.value as PhotoDarshanComponent?
                if (value != null) {
                    val h1 = value.primaryItems
                    if (h1.isNotEmpty()) {
                        val b = receiver as TaskGodViewModel
                        val k01 = b.secondaryItems
                        val list = ArrayList<Any?>()
                        // Only enabled primary items are kept, so the stored primary list may be
                        // shorter than the component's.
                        for (o1 in h1) if ((o1 as Interaction).enabled) list.add(o1)
                        if (h1.isNotEmpty()) {
                            val i0 = b.primaryItems
                            // A compare-and-set loop that retries until the filtered list replaces
                            // whatever value is current, even if another writer changes it in
                            // between.
                            while (true) { val v = i0.value; if (i0.compareAndSet(v, list)) break }
                        }
                        val list1 = ArrayList<Any?>()
                        for (o1 in value.secondaryItems) if ((o1 as Interaction).enabled) list1.add(o1)
                        // When the component has no secondary items, the stored secondary list is
                        // cleared, not kept from before.
                        if (value.secondaryItems.isNotEmpty()) {
                            while (true) { val v = k01.value; if (k01.compareAndSet(v, list1)) break }
                        } else {
                            while (true) { val v = k01.value; if (k01.compareAndSet(v, emptyList<Any?>())) break }
                        }
                        // Secondary items come first in the combined list, so their URLs are
                        // queued for preloading before the primary ones.
                        val list2 = list1 + list
                        val list3 = ArrayList<String>()
                        for (x in list2) {
                            val d = (x as Interaction).banner as BannerItem?
                            val c3 = d?.url
                            if (c3 != null) list3.add(c3)
                        }
                        val list4 = ArrayList<String>()
                        for (o1 in list3) {
                            // The query and then the fragment are cut off only for the extension
                            // test; the original URL is kept. For example, "anim.RIV?v=2#top"
                            // becomes "anim.RIV", which matches ignoring case, while
                            // "anim.riv.png" does not.
                            val s3 = o1.substringBefore("?", o1)
                            if (s3.substringBefore("#", s3).endsWith(".riv", ignoreCase = true)) list4.add(o1)
                        }
                        val collection = list4.toList()
                        // The preload is launched only when at least one .riv URL exists. It runs
                        // with the view model's exception handler so a failed download is handled
                        // there.
                        if (collection.isNotEmpty()) {
                            val a1 = z0_2.i(b)
                            val a2 = DefaultDispatchers.defaultDispatcher
                            val c3 = DispatcherType.instance
                            val t = b.exceptionHandler
                            CoroutineLauncher.launch(
                                a1, kotlin.coroutines.e_2.c(c3, t), null,
                                PreloadTask(16, b, collection, null), 2
                            )
                        }
                    }
                }
                return Unit
            }

            24 -> { (receiver as (String) -> Unit).invoke(c1 as String); return Unit }

            25 -> { // Splits the darshan items and preloads their .riv files (GodViewModel)
                val d3 = c1 as State
                val c2 = MandirHomeScreenKt.lazyState
                val value = d3.value as PhotoDarshanComponent?
                if (value != null) {
                    val h1 = value.primaryItems
                    if (h1.isNotEmpty()) {
                        val b = receiver as GodViewModel
                        val e = b.secondaryItems
                        // Unlike case 23, items are stored without filtering on enabled, so
                        // disabled items are kept and preloaded.
                        if (h1.isNotEmpty()) {
                            val e1 = b.primaryItems
                            // Same retrying compare-and-set as in case 23: the component's primary
                            // list replaces the stored one unconditionally.
                            while (true) { val v = e1.value; if (e1.compareAndSet(v, h1)) break }
                        }
                        val i1 = value.secondaryItems
                        if (i1.isNotEmpty()) {
                            while (true) { val v = e.value; if (e.compareAndSet(v, i1)) break }
                        } else {
                            while (true) { val v = e.value; if (e.compareAndSet(v, emptyList<Any?>())) break }
                        }
                        // Secondary items again precede primary ones, so the preload order is
                        // secondary URLs first.
                        val list = i1 + h1
                        val list1 = ArrayList<String>()
                        for (x in list) {
                            val d = (x as Interaction).banner as BannerItem?
                            val c3 = d?.url
                            if (c3 != null) list1.add(c3)
                        }
                        val list2 = ArrayList<String>()
                        for (o1 in list1) {
                            val s3 = o1.substringBefore("?", o1)
                            if (s3.substringBefore("#", s3).endsWith(".riv", ignoreCase = true)) list2.add(o1)
                        }
                        val collection = list2.toList()
                        if (collection.isNotEmpty()) {
                            val a1 = z0_2.i(b)
                            val a2 = DefaultDispatchers.defaultDispatcher
                            val c3 = DispatcherType.instance
                            val n = b.exceptionHandler
                            CoroutineLauncher.launch(
                                a1, kotlin.coroutines.e_2.c(c3, n), null,
                                PreloadTask(17, b, collection, null), 2
                            )
                        }
                    }
                }
                return Unit
            }

            26 -> { // Updates the calendar system label for the language
                val b = receiver as String
                val i = c1 as CalendarViewModel
                // Only the KANNADA code picks the first label; any other language code, including
                // an unknown one, gets the Telugu label.
                val s2 = if (b == SupportedLanguage.KANNADA.code)
                    "Kannada \u015aaka Samvat Calendar System"
                else
                    "Telugu \u015aaka Samvat Calendar System"
                val e1 = i.lanvomexState
                // Both states are updated with the same label so the Lanvomex and monthly views
                // stay consistent.
                val p = LanvomexUiState.copyWithDefaults(e1.value as LanvomexUiState, null, s2, null, null, null, null, null, 536_870_907)
                e1.updateState(null, p)
                val m = i.monthlyState
                val l = MonthlyCalendarUiState.copyWithDefaults(m.value as MonthlyCalendarUiState, s2, null, null, null, null, null, 4094)
                m.updateState(null, l)
                return Unit
            }

            27 -> { // Replaces the running job and reports whether the new one was stored
                val b = receiver as CoroutineScope
                val i2 = c1 as ScreenViewModel
                // The old job is taken out and the field is cleared first, then handed to the new
                // coroutine along with the view model.
                val andSet = i2.runningJob.getAndSet(null) as Job?
                val b1 = i2.runningJob
                // The new coroutine is started in the receiving scope before it is stored, so it
                // may already be running when the store is attempted.
                val r1 = CoroutineLauncher.launch(
                    b, null, null, io.ktor.client.engine.cio.q_2(12, andSet, i2, null), 3
                )
                // Stores the new job only if the field is still empty. For example, if another
                // caller stored a job in between, the compare fails, get() is non-null, the loop
                // breaks and false is returned.
                while (true) {
                    if (b1.compareAndSet(null, r1)) { i = 1; break }
                    // A failed compare while the field reads null again is retried, so the loop
                    // does not give up on a transient value.
                    if (b1.get() == null) continue
                    break
                }
                // true means this call's job is now in runningJob; false means another job holds
                // the slot.
                return java.lang.Boolean.valueOf(i != 0)
            }

            28 -> { // Reloads when the query params change
                val b = receiver as Map<String, String>?
                if (b != null) {
                    val g1 = c1 as ProgramViewModel
                    // The first non-null map always loads. Later maps load only when they differ
                    // from the view model's queryParams; a null map does nothing.
                    if (!g1.loaded || b != g1.queryParams) {
                        // loaded is set before loading starts, so a repeated call with equal
                        // params is skipped even while that load is in flight.
                        g1.loaded = true
                        // audioKey must hold a String, or the cast throws.
                        g1.loadAudios(g1.audioKey.value as String, b)
                    }
                }
                return Unit
            }

            else -> { // Resets the calculation when the calendar param changes
                val b = receiver as HomeViewModel
                val map = c1 as Map<String, String>
                // An empty previous map never resets, so the first params only refresh. For
                // example, {calendar=a} followed by {calendar=b} resets, while {calendar=a}
                // followed by {calendar=a, x=1} does not.
                if (b.queryParams.isNotEmpty() && b.queryParams["calendar"] != map["calendar"]) {
                    val r3 = b.calculation
                    // Stopping the run and bumping generation both happen before the job is
                    // cancelled, so the reset is recorded first.
                    r3.running = false
                    r3.generation++
                    val l = r3.job
                    l?.cancel(null)
                    // The displayed value goes back to its initial value and loading is cleared,
                    // so the UI shows no stale result while refresh starts.
                    r3.displayState.value = r3.initialValue
                    val h1 = r3.loading
                    h1.updateState(null, false)
                }
                // The params are replaced and refresh runs on every call, whether or not the
                // calendar changed.
                b.queryParams = map
                b.refresh()
                return Unit
            }
        }
    }
}
