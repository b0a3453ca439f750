/*
 * Runs one of many unrelated coroutine jobs, chosen by the integer kind: snapshot-flow collectors,
 * analytics and permission logging, playback progress reporting, predictive back handling, HTTP
 * response reading, search, checkout, ringtone setting and downloads. Each constructor places its
 * inputs into the label and five argument slots at the positions the matching branch of execute
 * casts them from, so a constructor's slot order must agree with those casts. invoke wraps execute
 * in a suspend lambda that captures the receiver and starts it on the caller's continuation.
 * Larger jobs are split into private helpers that read the same slots.
 */
package app.ui

import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import android.widget.Toast

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.withResumed

import analytics.ActionType
import analytics4.DenialReason
import analytics.EventTracker
import analytics.PermissionCategory
import analytics.PermissionEvents
import analytics.PermissionName
import analytics.PromptType
import authflow.AuthRequestTask
import auth.request.SocialLoginRequest
import callbacks.MainThreadCallback
import catalog.CatalogRepository
import catalogmodel.CatalogResponse
import teltaza.TeltazaEvents
import chapter.ChapterActions
import chapter.ChapterScreenState
import chapter.TrackKeys
import chapter.TrackList
import chapterui.ListStateSelector
import checkout.StoreCheckoutViewModel
import checkoutstate.CheckoutUiState
import core.ApiResult
import core.CounterStore
import core.ErrorMapper
import core.Failure
import core.Loading
import core.Success
import downloads.FileDownloader
import downloads.Mp3Downloader
import feed.FeedState
import feedtracking.FeedAnalytics
import feedui.VisibleItemsSelector
import io.ListTracker
import jobs.DownloadJobRegistry
import app.coroutine.LoginViewModel
import music.Song
import orderrequests.OrderRequests
import playback.PlayerState
import playback.PlaylistController
import playback.SongQueue
import player.PlaybackItem
import player.PlaybackItemType
import player.ProgressState
import playerui.PlayerViewModel
import progress.ProgressTask
import recent.QueryMatcher
import reengage.NotificationPermissionState
import reengage.ReEngageFlow
import reengageui.PromptHost
import ringtone.RingtoneSetter
import app.search2.SearchViewModel
import selectors.StateSelector
import strings.CheckoutStrings
import tracking.SongEvents

import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.fennevia.R
import com.fennevia.common.analytics.CurrentScreenHolder

import java.io.EOFException
import java.nio.charset.Charset
import java.util.concurrent.CancellationException

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.roundToLong

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer

/**
 * Suspendable task taking one receiver; [kind] selects which job runs and the five
 * argument slots carry that job's inputs.
 */
@Suppress("UNCHECKED_CAST")
class SuspendTask private constructor(
    private val kind: Int,
    private val label: Int,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
    private val fourthArg: Any?,
    private val fifthArg: Any?,
) : (Any?, Continuation<Any?>) -> Any? {

    /**
     * Fills only the fourth and fifth slots and leaves the label at 0, which suits kinds that read
     * nothing else, such as the two download helpers and the job-registry removal in the final
     * branch.
     */
    constructor(kind: Int, fourthArg: Any?, fifthArg: Any?) :
        this(kind, 0, null, null, null, fourthArg, fifthArg)

    /**
     * The slot order differs from the parameter order: song goes to the first slot and reported to
     * the second, matching the casts in branch 4. progressPercent becomes the label that branch
     * compares with 95.
     */
    constructor(
        progressPercent: Int,
        reported: MutableState<*>,
        song: Song?,
        songEvents: SongEvents,
        source: String,
        playerState: MutableState<*>,
    ) : this(4, progressPercent, song, reported, songEvents, source, playerState)

    /**
     * Kind 24 also needs the receiver passed to invoke to be a CoroutineScope, because branch 24
     * casts it to one.
     */
    constructor(
        pointerInputScope: a4.e0_2,
        gestureHandler: j80.l_2,
        onGesture: Function1<*, *>,
        gestureState: n1.v2_2,
    ) : this(24, 0, null, pointerInputScope, gestureHandler, onGesture, gestureState)

    /**
     * Branch 9 reads owner from the first slot, screenProperties from the second, events from the
     * third, previousScreen from the fourth and entered from the fifth.
     */
    constructor(
        owner: LifecycleOwner,
        events: TeltazaEvents,
        previousScreen: String,
        screenProperties: MutableState<*>,
        entered: MutableState<*>,
    ) : this(9, 0, owner, screenProperties, events, previousScreen, entered)

    /**
     * For kind 11 the receiver passed to invoke must be the Flow of back events that the branch
     * collects.
     */
    constructor(
        navigator: ha.i_2,
        backStack: MutableState<*>,
        progress: MutableFloatState,
        inPredictiveBack: MutableState<*>,
    ) : this(11, 0, null, backStack, navigator, progress, inPredictiveBack)

    /**
     * General form for kinds that read all five slots. The shorter overloads below leave the
     * leading slots null.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Int) :
        this(kind, 0, first, second, third, fourth, fifth)

    constructor(second: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Int) :
        this(kind, 0, null, second, third, fourth, fifth)

    constructor(third: Any?, fourth: Any?, fifth: Any?, kind: Int) :
        this(kind, 0, null, null, third, fourth, fifth)

    /**
     * The index is stored as the label, and replaceSong bounds-checks it against both the
     * controller's list and the shared queue before using it.
     */
    constructor(
        controller: PlaylistController,
        index: Int,
        current: Song,
        updated: Song,
        player: ca.c0_2,
    ) : this(22, index, null, controller, current, updated, player)

    /**
     * Kind 26 reads only the fifth slot. The receiver supplies the scope that collectPageEvents
     * launches into.
     */
    constructor(fetcher: na.b1_2) : this(26, 0, null, null, null, null, fetcher)

    /**
     * The second slot stays null. Branch 3 reads the visible flag from the third slot and writes
     * the count into the fifth, so the content state in the fourth slot goes unused there.
     */
    constructor(
        events: PermissionEvents,
        visible: MutableState<*>,
        content: MutableState<*>,
        shownCount: MutableState<*>,
    ) : this(3, 0, events, null, visible, content, shownCount)

    /**
     * thresholdPercent is stored as the label and divided by 100 in branch 10. For example, 90
     * requires 90% of the track to have played.
     */
    constructor(
        item: PlaybackItem?,
        thresholdPercent: Int,
        viewModel: PlayerViewModel,
        progress: MutableState<*>,
        trackList: MutableState<*>,
        reportedKeys: MutableState<*>,
    ) : this(10, thresholdPercent, item, progress, viewModel, trackList, reportedKeys)

    /**
     * Branch 14 passes the selection state, taken from the second slot, as the last argument of
     * its collector.
     */
    constructor(
        pagerState: w1.b_2,
        screenState: ChapterScreenState,
        actions: ChapterActions,
        onChange: Function1<*, *>,
        selection: MutableState<*>,
    ) : this(14, 0, pagerState, selection, screenState, actions, onChange)

    /**
     * fieldState goes to the first slot, ahead of requester, because branch 1 reads the delegate
     * through the first slot.
     */
    constructor(
        requester: x1.c_2,
        value: w4.w_2,
        fieldState: a2.z1_2,
        layoutProxy: a2.l3_2,
        offsetMapping: w4.q_2,
    ) : this(1, 0, fieldState, requester, value, layoutProxy, offsetMapping)

    /**
     * Starting without interception runs execute directly in the caller's frame. The return value
     * is either execute's result or the coroutine suspension marker, and the given continuation is
     * resumed later if execution suspends.
     */
    override fun invoke(receiver: Any?, continuation: Continuation<Any?>): Any? {
        val body: suspend () -> Any? = { execute(receiver) }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }

    /**
     * Most branches return Unit. The exceptions are kinds 12, 16 and 17, the two download helpers
     * (which return null on a non-2xx status) and the final branch (which returns the removed
     * Deferred or null).
     */
    private suspend fun execute(receiver: Any?): Any? {
        return when (kind) {
            0 -> {
                val state = firstArg as a2.z1_2
                try {
                    // Collection only ends by cancellation or by an error from the flow. The
                    // finally block ensures the cleanup call on state runs in both cases.
                    snapshotFlow(a2.c0_2(secondArg as MutableState<*>, 1)).collect(
                        a2.z0_2(0, state, thirdArg as w4.x_2, fourthArg as l2.x0_2, fifthArg as w4.k_2)
                    )
                } finally {
                    a2.k0_2.o(state)
                }
                Unit
            }
            1 -> {
                val requester = secondArg as x1.c_2
                val value = thirdArg as w4.w_2
                val delegate = (firstArg as a2.z1_2).a
                val layoutResult = (fourthArg as a2.l3_2).a
                val offsetMapping = fifthArg as w4.q_2
                // Picks the box for the mapped offset. Inside the text it uses that character's
                // box. At or past the end it uses the previous character, so with a length of 5
                // and an offset of 5 it uses the box of character 4.
                val offset = offsetMapping.w(r4.s0_2.e(value.b))
                val bounds = if (offset < layoutResult.a.a.b.length) {
                    layoutResult.b(offset)
                } else if (offset != 0) {
                    layoutResult.b(offset - 1)
                } else {
                    // Empty text: a one pixel wide box as tall as the default text line.
                    val size = a2.r2_2.b(delegate.b, delegate.g, delegate.h)
                    // The low 32 bits of the packed size value become the bottom of a box whose
                    // left, top and right are 0, 0 and 1.
                    l3.c_2(0f, 0f, 1f, (size and 0xffffffffL).toInt().toFloat())
                }
                requester.a(bounds)
                Unit
            }
            2 -> {
                val permissionState = firstArg as NotificationPermissionState
                // The permission result is read once and reused, so the allowed or denied log
                // always agrees with the value passed to onPermissionResult.
                val granted = permissionState.isGranted()
                val events = secondArg as PermissionEvents
                if (granted) {
                    events.logAllowed(
                        PermissionCategory.NOTIFICATION.value, "SampleApp",
                        PromptType.BOTTOMSHEET.value, PermissionName.NOTIFICATION_PERMISSION.value
                    )
                } else {
                    events.logDenied(
                        PermissionCategory.NOTIFICATION.value, "SampleApp",
                        DenialReason.DENIED_BY_USER.value, PromptType.BOTTOMSHEET.value,
                        PermissionName.NOTIFICATION_PERMISSION.value
                    )
                }
                // Runs after logging in both outcomes. This branch never reads the fourth slot.
                ReEngageFlow.onPermissionResult(
                    thirdArg as Context, granted, permissionState, fifthArg as PromptHost, "ReEngageSettings"
                )
                Unit
            }
            3 -> {
                val shownCount = fifthArg as MutableState<Int>
                // Logs nothing while the visible state is false. When it is true, the persisted
                // counter is incremented before logging, so the third showing is reported as "3".
                if ((thirdArg as State<Boolean>).value) {
                    shownCount.value = CounterStore.increment("notification_bottomsheet_shown_count")
                    (firstArg as PermissionEvents).logPromptShown(
                        PermissionCategory.NOTIFICATION.value, "SampleApp",
                        PromptType.BOTTOMSHEET.value, PermissionName.NOTIFICATION_PERMISSION.value,
                        shownCount.value.toString()
                    )
                }
                Unit
            }
            4 -> {
                val reported = secondArg as MutableState<Boolean>
                val song = firstArg as Song?
                if (label >= 95 && !reported.value && song != null) {
                    reported.value = true
                    // Whole seconds by integer division, so a position of 125400 ms is logged as
                    // 125.
                    val seconds = (fifthArg as State<PlayerState>).value.positionMs / 1000
                    // A song without a godId gets "NA" there. The position and category fields are
                    // always "NA".
                    val songJson = "{\"name\":\"${song.name}\",\"id\":\"${song.id}\"," +
                        "\"position\":\"NA\",\"category\":\"NA\",\"god_id\":\"${song.godId ?: "NA"}\"}"
                    (thirdArg as SongEvents).logProgress(
                        fourthArg as String, song.name, song.id, songJson,
                        "{\"name\":\"NA\",\"position\":\"NA\",\"section_name\":\"NA\",\"section_position\":\"NA\"}",
                        seconds
                    )
                }
                Unit
            }
            5 -> {
                // Collects until this coroutine is cancelled, so the Unit after it is reached only
                // if the selector's flow completes.
                snapshotFlow(VisibleItemsSelector(firstArg as t1.w_2, 0)).collect(
                    a2.z0_2(1, secondArg as FeedState, thirdArg as Set<*>, fourthArg as FeedAnalytics, fifthArg as String)
                )
                Unit
            }
            6 -> {
                val context = thirdArg as Context
                val viewModel = fourthArg as ef.t_2
                val transaction = fifthArg as HttpTransaction
                // If building the export content throws, the non-local return ends the whole
                // branch with Unit: nothing is written and no toast appears.
                val source = runCatching { ef.t_2.h(viewModel, viewModel.j(), transaction) }
                    .getOrElse { return Unit }
                val uri = secondArg as Uri
                val contentResolver = context.contentResolver
                // The write runs on the IO dispatcher. Its Boolean result selects which of the two
                // toast messages is shown on return.
                val saved = withContext(Dispatchers.IO, a2.i1_2(contentResolver, uri, source, null, 6)) as Boolean
                Toast.makeText(
                    context,
                    if (saved) R.string.chucker_file_saved else R.string.chucker_file_not_saved,
                    Toast.LENGTH_SHORT
                ).show()
                Unit
            }
            7 -> {
                // repeatOnLifecycle starts the block each time the lifecycle reaches the state in
                // the third slot and cancels it when the lifecycle drops below that state. It
                // suspends until the lifecycle is destroyed.
                val producer = receiver as ProduceStateScope<*>
                (secondArg as Lifecycle).repeatOnLifecycle(
                    thirdArg as Lifecycle.State,
                    a60.r_2(fourthArg as CoroutineContext, fifthArg as Flow<*>, producer, null, 27)
                )
                Unit
            }
            8 -> {
                val provider = secondArg as String
                val viewModel = firstArg as LoginViewModel
                val api = viewModel.repository.api
                val request = SocialLoginRequest(provider, thirdArg as String, fourthArg as String, fifthArg as String)
                a90.t_2.j(flow<Any?>(AuthRequestTask(3, api, request, null)), a90.a1_2(24, provider, viewModel, null))
                Unit
            }
            9 -> {
                (firstArg as LifecycleOwner).lifecycle.withResumed { }
                val screenProperties = secondArg as MutableState<Any?>
                val name = ScreenName.TELTAZA_L1
                // The properties snapshot is stored before the entered flag is set and before the
                // event is tracked.
                screenProperties.value = CurrentScreenHolder.snapshotFor(name.value)
                (fifthArg as MutableState<Boolean>).value = true
                val events = thirdArg as TeltazaEvents
                val previousScreen = fourthArg as String
                events.tracker.trackEvent(name, Widget.PAGE, Action.ENTRY, buildMap<Any, Any?> {
                    put(EventProperty.ACTION_TYPE, ActionType.VIEWED.value)
                    put(EventProperty.ELEMENT_TYPE, "Page")
                    put(EventProperty.ELEMENT_NAME, "Teltaza_L1")
                    put(EventProperty.SECTION_NAME, "Page")
                    put(EventProperty.CURRENT_SCREEN, "Teltaza_L1")
                    // A blank or whitespace-only previous screen is reported as "NA".
                    put(ScreenProperty.PREVIOUS_SCREEN, if (!previousScreen.isBlank()) previousScreen else "NA")
                })
                Unit
            }
            10 -> {
                val progressState = secondArg as State<ProgressState>
                // Each guard below ends the branch with Unit: a null item, a non-track item, a
                // duration of zero or less, a missing track list, or no track matching the
                // position.
                val item = firstArg as PlaybackItem? ?: return Unit
                val trackNumber = item.position
                if (item.type != PlaybackItemType.TRACK) return Unit
                val duration = progressState.value.durationMs
                if (duration <= 0L) return Unit
                val trackList = (fourthArg as State<TrackList?>).value ?: return Unit
                // Tracks without an explicit number count from one in list order.
                val track = trackList.tracks.withIndex()
                    .firstOrNull { (index, track) -> (track.trackNumber ?: index + 1) == trackNumber }
                    ?.value ?: return Unit
                val godId = track.godId
                // The label is a percentage. With a label of 90, a position of 45000 ms in a 50000
                // ms track gives 0.9 played, which meets the threshold. The played fraction is
                // clamped to between 0 and 1.
                val threshold = label / 100f
                val played = (progressState.value.positionMs.toFloat() / duration).coerceIn(0f, 1f)
                val key = TrackKeys.completionKey(trackNumber, godId)
                // Nothing here adds the key to the set. This branch only skips the launch when the
                // key is already present.
                val alreadyReported = (fifthArg as State<Set<String>>).value.contains(key)
                if (played >= threshold && !alreadyReported) {
                    val viewModel = thirdArg as PlayerViewModel
                    // Launched in viewModelScope rather than this coroutine's scope, so cancelling
                    // this task does not cancel the launched work. The exception handler in the
                    // context receives its failures.
                    viewModel.viewModelScope.launch(
                        Dispatchers.IO + viewModel.exceptionHandler,
                        block = ProgressTask(viewModel, godId, trackNumber, null, 9)
                    )
                }
                Unit
            }
            11 -> {
                val progress = fourthArg as MutableFloatState
                val inPredictiveBack = fifthArg as MutableState<Boolean>
                val navigator = thirdArg as ha.i_2
                val backStack = secondArg as State<List<ga.k_2>>
                val backEvents = receiver as Flow<*>
                var entry: ga.k_2? = null
                // Only a back stack with at least two entries can go back. entry holds the top,
                // and the navigator is called for the top and for the entry just below it.
                if (backStack.value.size > 1) {
                    progress.floatValue = 0f
                    entry = backStack.value.lastOrNull()
                    navigator.g(entry!!)
                    navigator.g(backStack.value[backStack.value.size - 2])
                }
                try {
                    // Normal completion of the back-event flow ends with the entry handed to
                    // navigator.e and the predictive flag cleared. Cancellation only clears the
                    // flag, and the exception is swallowed, so the branch still returns Unit.
                    backEvents.collect(b90.a0_2(backStack, inPredictiveBack, progress, 3))
                    if (backStack.value.size > 1) {
                        inPredictiveBack.value = false
                        navigator.e(entry!!, false)
                    }
                } catch (e: CancellationException) {
                    if (backStack.value.size > 1) {
                        inPredictiveBack.value = false
                    }
                }
                Unit
            }
            12 -> readResponse()
            13 -> placeOrder()
            14 -> {
                a90.t_2.n(snapshotFlow(ListStateSelector(firstArg as w1.b_2, 0))).collect(
                    a2.z0_2(
                        2, thirdArg as ChapterScreenState, fourthArg as ChapterActions,
                        fifthArg as Function1<*, *>, secondArg as MutableState<*>
                    )
                )
                Unit
            }
            15 -> snapTo()
            16 -> {
                // The returned value is whatever session.a returns, since try/finally is the
                // branch's last expression.
                val scope = receiver as CoroutineScope
                val holder = fourthArg as j2.b_2
                val session = secondArg as h4.q0
                val events = j2.m_2(session.a)
                val inputSession = j2.t_2(session.a, j2.a_2(fifthArg as j2.o_2), events)
                if (i2.d_2.a) {
                    scope.launch(block = io.ktor.client.engine.cio.q_2(11, holder, events, null))
                }
                (thirdArg as Function1<Any?, Any?>?)?.invoke(inputSession)
                // The holder exposes the input session only while session.a runs. The finally
                // block clears it even when that call throws or is cancelled.
                holder.c = inputSession
                try {
                    session.a(inputSession)
                } finally {
                    holder.c = null
                }
            }
            17 -> {
                // Only whether the fifth slot is non-null matters here, not its value. The result
                // of c() is this branch's return value.
                val image = firstArg as bd.g
                da.j_2(
                    image, (secondArg as jc.r_2).d.a, 0, image, thirdArg as cd.i_2, fourthArg as jc.f_2,
                    (fifthArg as jc.j_2?) != null
                ).c()
            }
            18 -> emitCatalog(receiver as FlowCollector<Any?>)
            19 -> applyRingtone()
            20 -> {
                m60.h.a(
                    secondArg as m60.h, thirdArg as Flow<*>, fourthArg as KSerializer<Any?>,
                    fifthArg as Charset, receiver as io.ktor.utils.io.p0_2
                )
                Unit
            }
            21 -> {
                a90.t_2.n(snapshotFlow(StateSelector(firstArg as u1.w_2, 7))).collect(
                    a2.z0_2(4, secondArg as Set<*>, thirdArg as ListTracker, fourthArg as String, fifthArg as String)
                )
                Unit
            }
            22 -> replaceSong(receiver as CoroutineScope)
            23 -> runSearch()
            24 -> {
                n1.i4_2.d(
                    secondArg as a4.e0_2,
                    n1.b4_2(receiver as CoroutineScope, thirdArg as j80.l_2, fourthArg as Function1<*, *>, fifthArg as n1.v2_2, null)
                )
                Unit
            }
            25 -> splitChannel(receiver as CoroutineScope)
            26 -> collectPageEvents(receiver as na.e2_2)
            27 -> downloadMp3(receiver as w50.c_2)
            28 -> downloadFile(receiver as w50.c_2)
            else -> {
                // Handles every kind not matched above. The entry for the fifth-slot key is
                // removed while holding the registry's mutex, and the removed Deferred is
                // returned, or null if there was none.
                val registry = fourthArg as DownloadJobRegistry
                registry.mutex.withLock {
                    registry.jobs.remove(fifthArg as String) as Deferred<*>?
                }
            }
        }
    }

    /**
     * Jumps a transition state to the target held in the fourth slot. If the current value
     * differs, it is first recorded and replaced. The pending value is then read under the state's
     * lock, and a frame is awaited or P1 is called when it differs. Finally the target is applied.
     * If the state already shows the target, it returns before that last step.
     */
    private suspend fun snapTo(): Any? {
        val transition = fifthArg as j1.u1_2
        val target = fourthArg
        val state = thirdArg as j1.b1_2
        val current = state.b.value
        if (target != current) {
            j1.b1_2.L1(state)
            state.U1(0f)
            transition.p(target)
            transition.n(0L)
            state.E1(current)
            state.b.value = target
        }
        // The lock on state.j is held only while reading state.d, so a concurrent update cannot be
        // seen half-written.
        val lockedTarget = state.j.withLock { state.d }
        if (target != lockedTarget) {
            // When state.l is Long.MIN_VALUE, this waits for the next frame with state.v as the
            // frame callback. Otherwise it calls P1 directly.
            if (state.l == Long.MIN_VALUE) {
                coroutineContext.monotonicFrameClock.withFrameNanos(state.v)
            } else {
                state.P1()
            }
            j1.b1_2.O1(state)
        }
        val fraction = state.h_2
        if (state.c.value == target) {
            return Unit
        }
        // An animation record is rebuilt only while the fraction is below 1, and only when there
        // is no record or the record carries a spec.
        if (fraction.floatValue < 1f) {
            var animation = state.r
            if (animation == null || animation.b != null) {
                val spec = animation?.b
                var velocity = j1.b1_2.y
                if (animation != null && spec != null) {
                    // With a spec, the starting velocity comes from it. Without one, a record that
                    // has started (a not 0) uses a rate of 1/seconds, so a 0.5 s duration gives 2.
                    velocity = spec.i(animation.a, animation.e, j1.b1_2.H, animation.f ?: j1.b1_2.y) as j1.m_2
                } else if (animation != null && animation.a != 0L) {
                    val duration = animation.g
                    // A duration of Long.MIN_VALUE means none was set, and the state's own
                    // duration is used instead. Nanoseconds become seconds by dividing by 1E9.
                    val seconds = (if (duration == Long.MIN_VALUE) state.f else duration).toFloat() / 1E9f
                    // Zero or negative durations keep the default velocity, which avoids dividing
                    // by zero.
                    if (!(seconds <= 0f)) {
                        velocity = j1.m_2(1f / seconds)
                    }
                }
                if (animation == null) {
                    animation = j1.v0_2()
                }
                val initialValue = animation.e
                animation.b = null
                animation.c = false
                animation.d = fraction.floatValue
                initialValue.e(fraction.floatValue, 0)
                animation.g = state.f
                val totalNanos = animation.g
                animation.a = 0L
                animation.f = velocity
                // Only the unplayed part remains. For example, a fraction of 0.25 with 400000000
                // ns in total leaves 300000000 ns.
                animation.h = ((1.0 - fraction.floatValue) * totalNanos).roundToLong()
                state.r = animation
            }
        }
        // These calls run on every path that did not return early above, including when the
        // fraction is already 1.
        j1.b1_2.M1(state)
        state.E1(target)
        j1.b1_2.N1(state)
        state.U1(0f)
        return Unit
    }

    /**
     * Emits Loading and then exactly one result. A Success whose response has no page info is
     * marked as the last page, so paging stops instead of asking again.
     */
    private suspend fun emitCatalog(collector: FlowCollector<Any?>): Any? {
        collector.emit(Loading)
        var result: ApiResult = (secondArg as CatalogRepository).api.fetch(
            thirdArg as String, fourthArg as kotlinx.serialization.json.JsonObject, fifthArg as Map<*, *>
        )
        if (result is Success) {
            val pageInfo = (result.data as CatalogResponse).pageInfo
            result = result.copy(isLastPage = pageInfo?.isLastPage ?: true)
        }
        collector.emit(result)
        return Unit
    }

    /**
     * Reports one of three outcome codes to onResult on the main dispatcher: 2 when the ringtone
     * was set, 3 when no URI could be prepared, and 4 when an exception was thrown (after it is
     * logged).
     */
    private suspend fun applyRingtone(): Any? {
        val setter = firstArg as RingtoneSetter
        val onResult = fifthArg as Function1<*, *>
        try {
            val uri = setter.prepareRingtoneUri(secondArg as String, thirdArg as String, fourthArg as String)
            if (uri != null) {
                RingtoneManager.setActualDefaultRingtoneUri(setter.context, RingtoneManager.TYPE_RINGTONE, uri)
                withContext(Dispatchers.Main, MainThreadCallback(2, null, onResult))
            } else {
                withContext(Dispatchers.Main, MainThreadCallback(3, null, onResult))
            }
        } catch (e: Exception) {
            pj.c_2.a().b(e)
            withContext(Dispatchers.Main, MainThreadCallback(4, null, onResult))
        }
        return Unit
    }

    /**
     * Not a suspend function. ensureActive throws if the scope is already cancelled, so a
     * cancelled task changes nothing.
     */
    private fun replaceSong(scope: CoroutineScope): Any? {
        val updated = fourthArg as Song
        scope.coroutineContext.ensureActive()
        val controller = secondArg as PlaylistController
        val songs = controller.songs
        val index = label
        // Replaces the song only if the label is in range and the song at that index still has the
        // old song's id. A list that changed since the task was created is left alone.
        if (index >= 0 && index < songs.size && songs[index].id == (thirdArg as Song).id) {
            val list = songs.toMutableList()
            list[index] = updated
            controller.songs = list
            val queue = SongQueue.songs
            val queued = queue.value
            // The shared queue is updated only when the same index holds a song with the updated
            // song's id. The player item at that index is replaced in either case.
            if (index >= 0 && index < queued.size && queued[index].id == updated.id) {
                val queuedList = queued.toMutableList()
                queuedList[index] = updated
                queue.value = queuedList
            }
            val mediaItem = androidx.room.p0_2.O(listOf(updated)).first() as n7.s0_2
            (fifthArg as ca.c0_2).G(index, mediaItem)
        }
        return Unit
    }

    /**
     * Puts the state into a loading state for page 1 and clears the suggestions. It records the
     * trimmed query in the recent searches, runs the search with the untrimmed query, logs
     * results, empty results or a failure, and then writes the final state.
     */
    private suspend fun runSearch(): Any? {
        val query = thirdArg as String
        val viewModel = secondArg as SearchViewModel
        val repository = viewModel.repository
        val uiState = viewModel.uiState
        val events = viewModel.events
        events.H("data_field", "search_bar", "0", xn.l0_2.h("query", query).a(), "Search_bar", "0", thirdArg as String)
        val text = thirdArg as String
        uiState.update {
            it.copy(
                query = text,
                inputText = text,
                showSuggestions = false,
                suggestions = emptyList(),
                isLoading = true,
                error = null,
                page = 1,
            )
        }

        // Remember the query at the top of the five most recent searches.
        val recents = repository.recentSearches
        // A blank query is neither stored nor used to reorder the list. Earlier matching entries
        // are removed first, so a repeated query moves to the front instead of appearing twice.
        val trimmed = query.trim()
        if (!trimmed.isBlank()) {
            recents.removeAll(QueryMatcher(trimmed, 13))
            recents.add(0, trimmed)
            // Keeps at most five entries: adding a sixth distinct query drops the oldest one at
            // the end.
            if (recents.size > 5) {
                recents.removeAt(recents.lastIndex)
            }
        }

        // Cancellation is rethrown, so a cancelled search ends the coroutine instead of being
        // reported as a failed search.
        val result = runCatching { repository.search(query, fourthArg as String, 1) }
            .onFailure { if (it is CancellationException) throw it }
        val failed = result.isFailure
        val items = result.getOrNull()?.items ?: emptyList()
        if (items.isNotEmpty()) {
            val itemsPayload = viewModel.buildItemsPayload(items)
            val resultsPayload = SearchViewModel.buildResultsPayload(items)
            j2.m_2.G(viewModel.events, resultsPayload, items.size, itemsPayload, thirdArg as String, 2)
            events.E(resultsPayload, items.size, itemsPayload, query)
        } else if (!failed) {
            j2.m_2.G(viewModel.events, null, 0, null, thirdArg as String, 38)
            j2.m_2.F(events, null, 0, query, 5)
        }
        if (failed) {
            val message = result.exceptionOrNull()?.message ?: "unknown"
            val tracker = events.b as EventTracker
            tracker.trackEvent(ScreenName.SEARCH, Widget.PAGE, Action.FAILED, buildMap<Any, Any?> {
                putAll(events.C(0L))
                put(EventProperty.FAILURE_REASON, message)
            })
        }
        // On failure the error is mapped for the UI, the results are emptied and endReached
        // defaults to true. onResultsUpdated runs only after this final state is written.
        uiState.update {
            val error = result.exceptionOrNull()?.let { cause -> ErrorMapper.toUiError(cause) }
            val related = result.getOrNull()?.related ?: emptyList()
            val endReached = result.getOrNull()?.endReached ?: true
            it.copy(
                isLoading = false,
                error = error,
                results = items,
                relatedResults = related,
                endReached = endReached,
                page = 1,
            )
        }
        viewModel.onResultsUpdated()
        return Unit
    }

    /**
     * Parses a response from the input channel. A null parse means the connection closed early and
     * is raised as an EOF error. The response is closed by use when the block ends. The result
     * bundles the status, request time, headers, version, body and call context.
     */
    private suspend fun readResponse(): Any? {
        val input = firstArg as io.ktor.utils.io.t_2
        val response = a60.p_2.e(input) as a60.y_2?
            ?: throw io.ktor.utils.io.b1_2(
                EOFException("Failed to parse HTTP response: the server prematurely closed the connection")
            )
        val headers = response.a
        val requestData = secondArg as zj.d_2
        val callContext = fourthArg as CoroutineContext
        val requestTime = fifthArg as q60.d_2
        return response.use {
            val statusCode = response.d
            val status = z50.d0_2(statusCode, response.e.toString())
            // A missing or non-numeric Content-Length becomes -1, which is passed on to the body
            // reader.
            val contentLength = headers.a("Content-Length")?.toString()?.toLongOrNull() ?: -1L
            val transferEncoding = headers.a("Transfer-Encoding")?.toString()
            val connectionOptions = android.support.v4.media.session.b_2.o0(headers.a("Connection"))
            val responseHeaders = z50.r_2(vc.g.X(headers))
            val version = z50.a0_2.a(response.c)
            if (status == z50.d0_2.d) {
                (requestData.g_2 as n60.g).c(u50.d_2.a)
                throw ClassCastException()
            }
            // Informational replies and bodiless requests or statuses get an empty body.
            val body: Any = if ((requestData.c as z50.y_2) != z50.y_2.g &&
                !listOf(z50.d0_2.j, z50.d0_2.f).contains(status) &&
                statusCode / 100 != 1
            ) {
                // The body is read by a coroutine in a scope built from the call context under the
                // name "cio-client-body-reader". A 101 reply divides to 1 and therefore gets the
                // empty body instead.
                io.ktor.utils.io.s0_2.i(
                    CoroutineScope(callContext + CoroutineName("cio-client-body-reader")),
                    null,
                    io.ktor.client.engine.cio.o_2(version, contentLength, transferEncoding, connectionOptions, input, null),
                    1
                ).a
            } else {
                io.ktor.utils.io.s_2.b
            }
            if ((requestData.g_2 as n60.g).e(v50.e_2.a) != null) {
                throw ClassCastException()
            }
            v50.g(status, requestTime, responseHeaders, version, body, callContext)
        }
    }

    /**
     * Rejects a short note, marks the state as submitting, checks the target, builds the request
     * body and places the order.
     */
    private suspend fun placeOrder(): Any? {
        val note = fourthArg as String
        val viewModel = fifthArg as StoreCheckoutViewModel
        val uiState = viewModel.uiState
        // A blank note is allowed. A note that trims to one character, such as " a ", is rejected
        // before the state is touched.
        if (!note.isBlank() && note.trim().length < 2) {
            val message = xb.p_2.A(CheckoutStrings.noteTooShort()) as String
            viewModel.showError(message)
            return Unit
        }
        // The submitting flag is set before the target checks, so those checks report through
        // showError after it is set.
        uiState.update { it.copy(isSubmitting = true, isSubmitted = false, errorMessage = null) }
        val target = viewModel.target.value
        val missing = if (target == null) {
            "target"
        } else if (target.storeId.isBlank()) {
            "store_id"
        } else if (target.itemIds.isEmpty()) {
            "item_ids"
        } else {
            null
        }
        // The name of the missing field is computed, but only whether it is null is used.
        // showError receives null in every case.
        if (target == null || missing != null) {
            viewModel.showError(null)
            return Unit
        }
        val customerId = OrderRequests.resolveCustomerId(viewModel.sessionManager, viewModel.userRepository)
        val body = OrderRequests.buildPlaceOrderBody(target, note, customerId)
        // The body is stored before the call, so it is kept even when the order fails.
        viewModel.lastRequestBody = body
        // Success replaces the whole state with a fresh CheckoutUiState and then emits the data. A
        // blank failure message is passed on as null. Loading leaves the state untouched.
        when (val result = viewModel.orderApi.placeOrder(body)) {
            is Success -> {
                uiState.value = CheckoutUiState()
                viewModel.orderEvents.emit(result.data)
            }
            is Failure -> {
                val message = result.message
                viewModel.showError(if (!message.isBlank()) message else null)
            }
            is Loading -> Unit
        }
        return Unit
    }

    /**
     * Copies the source channel into two channels. Any error is passed to all three channels, and
     * both outputs are handled with k() and the pooled buffer is returned on every exit.
     */
    private suspend fun splitChannel(scope: CoroutineScope): Any? {
        val source = thirdArg as io.ktor.utils.io.t_2
        val second = fifthArg as io.ktor.utils.io.m_2
        val first = fourthArg as io.ktor.utils.io.m_2
        val buffer = x60.a_2.a.A() as ByteArray
        try {
            while (!source.i()) {
                val read = io.ktor.utils.io.l0_2.j(source, buffer, buffer.size)
                if (read > 0) {
                    // Both copies receive each chunk before the next one is read.
                    val toFirst = n60.b_2(first, buffer, read, null, 0)
                    // Both writes share the one pooled buffer, so both must finish before the next
                    // read overwrites it.
                    listOf(
                        scope.async(block = toFirst),
                        scope.async(block = n60.b_2(second, buffer, read, null, 1)),
                    ).awaitAll()
                }
            }
            // A source that closed with a cause rethrows it here, so that cause is passed to both
            // outputs by the catch block.
            source.b()?.let { throw it }
        } catch (cause: Throwable) {
            source.a(cause)
            first.a(cause)
            second.a(cause)
        } finally {
            x60.a_2.a.B0(buffer)
            first.k()
            second.k()
        }
        return Unit
    }

    /**
     * A fetcher can be collected only once: the compare-and-set flips its flag, and a second
     * attempt throws. Three jobs are then launched into the receiver's scope, and d is called
     * unless the refresh state is na.y_2.
     */
    private suspend fun collectPageEvents(scope: na.e2_2): Any? {
        val fetcher = fifthArg as na.b1_2
        if (!fetcher.f.compareAndSet(false, true)) {
            throw IllegalStateException("Attempt to collect twice from pageEventFlow, which is an illegal operation. Did you forget to call Flow<PagingData<*>>.cachedIn(coroutineScope)?")
        }
        scope.launch(block = lv.i_2(17, fetcher, scope, null))
        val retries = yi.q_2.a(0, 6, null)
        scope.launch(block = lv.i_2(18, fetcher, retries, null))
        scope.launch(block = lx.e_2(17, retries, fetcher, null))
        fetcher.f()
        val holder = fetcher.h
        // The refresh state is read while holding the holder's lock.
        val refreshState = holder.a.withLock {
            holder.b.j.t(na.e0_2.REFRESH)
        }
        if (refreshState !is na.y_2) {
            na.b1_2.d(fetcher, scope)
        }
        return Unit
    }

    /**
     * A status outside 200..299, such as 304, returns null without reading the body. Otherwise the
     * body channel is saved under the fifth slot's name plus ".mp3", and the store's result is
     * returned.
     */
    private suspend fun downloadMp3(response: w50.c_2): Any? {
        val status = response.f()
        if (status.a < 200 || status.a >= 300) {
            return null
        }
        val store = (fourthArg as Mp3Downloader).fileStore
        val fileName = (fifthArg as String) + ".mp3"
        val channel = ry.b_2.n(response) as io.ktor.utils.io.t_2
        return store.save(fileName, channel)
    }

    /**
     * Same as downloadMp3 except that the file name from the fifth slot is used unchanged.
     */
    private suspend fun downloadFile(response: w50.c_2): Any? {
        val status = response.f()
        if (status.a < 200 || status.a >= 300) {
            return null
        }
        val store = (fourthArg as FileDownloader).fileStore
        val fileName = fifthArg as String
        val channel = ry.b_2.n(response) as io.ktor.utils.io.t_2
        return store.save(fileName, channel)
    }
}
