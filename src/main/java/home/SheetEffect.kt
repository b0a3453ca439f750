/*
 * Packs many unrelated suspend blocks into one class, and caseIndex picks which body runs. The
 * blocks cover calendar month building, carousel and store impression tracking, image or text
 * sharing, attribution loading, stream URL resolution and several flow collections. A caller
 * invokes it with two arguments. invoke asks create for a fresh instance of the same case, which
 * carries over the captured stateC–stateF values and, for some cases, the first argument. invoke
 * then starts that instance with a Unit result. invokeSuspend dispatches on caseIndex, and each
 * body is a resumable state machine: label records the pending suspension point, and the state
 * fields keep the values that must survive it. The private helpers hold the bodies of cases 22 to
 * 28, so those branches only delegate.
 */
package home

import app.analytics9.AppLifecycleAnalytics
import android.graphics.Bitmap
import android.graphics.Rect
import android.view.ScrollCaptureSession
import androidx.core.content.FileProvider
import androidx.work.impl.workers.ConstraintTrackingWorker
import attribution.AttributionData
import background.BackgroundTask
import calendar.BannerUi
import calendar.CalendarCell
import calendar.CalendarUiState
import callbacks.ImpressionCallbacks
import app.membership.CampaignSyncTask
import app.state4.BannerWidget
import app.state4.ImageCarouselWidget
import app.worker.StateEmitter
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import com.google.common.util.concurrent.ListenableFuture
import com.fennevia.MainApplication
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.common.navigation.DeeplinkRouter
import concurrency.CoroutineTask
import app.ui6.ApiStateSuccess
import app.ui6.BackendError
import app.ui6.InAppUpdateController
import app.ui6.LoadingState
import events.WallpaperAnalytics
import festivals.CalendarMapper
import app.calendar2.CalendarViewModel
import app.lastviewed.CartSuspendLambda
import app.cart.MappedFlow
import app.cart.ValueProvider
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.atomic.AtomicInteger
import java.util.function.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import links.LinkValidator
import media.MediaDetails
import app.reaction.type.MediaType
import app.navigation2.BaseWidget
import models.WidgetData
import app.flow6.MusicRemoteSource
import lanvomex.network.MonthlyLanvomexData
import app.analytics8.VideoPlayer
import app.status.BoolSuspendLambda
import app.preferences.AppPreferences
import wallpaper.AttributionTask
import wallpaper.PendingFilterClick
import scroll.ScrollOffsetSupplier
import app.navigation.FestivalSetupTracker
import share.ShareHelper
import sharing.ShareTextTask
import network.pitru.PitruPakshaSheetData
import app.lorsanix.detail.ItemSource
import startup.PagerSnapshot
import startup.StartupConfig
import teltaza.data.FeaturedStoresCardWidgetV0
import stream.StreamUrlResolver
import app.lanvomex.PageStateSupplier
import app.ui.CoroutineTaskLambda
import tasks.ScrollStateCollector
import app.ui.SuspendTask
import tracking.SessionFlags
import app.wallpaper2.WallpaperScreenState
import app.wallpaper2.WallpaperScreenViewModel

/**
 * Suspend block shared by several coroutine call sites; [caseIndex] selects which body runs
 * and the state fields hold that body's captured values and suspension state.
 */
class SheetEffect : a80.h, Function2<Any?, Any?, Any?> {
    /**
     * Chooses both the branch of invokeSuspend and the constructor create uses to copy this
     * instance. It is fixed for the instance's lifetime. Any value other than 0 through 28 falls
     * to the default branch.
     */
    @JvmField
    val caseIndex: Int

    /**
     * A captured value whose meaning depends on caseIndex. Cases 11, 13, 16 and 17 also overwrite
     * it while suspended to keep a value for the resumed path, and case 16 clears it again before
     * emitting.
     */
    @JvmField
    var stateE: Any? = null

    /**
     * The only state field that never changes after construction, so every body can read it on any
     * resume. Each constructor assigns it.
     */
    @JvmField
    val stateF: Any?

    @JvmField
    var stateC: Any? = null

    /**
     * Suspension point to resume at: 0 means not yet started, and each body sets it just before a
     * suspending call. Cases 9, 21 and 22 never suspend and use it to carry a widget index
     * instead. create copies that index into the new instance for those cases.
     */
    @JvmField
    var label: Int = 0

    /**
     * A captured value per case. Cases 4, 17 and 18 receive create's first argument here, and
     * several bodies reassign or clear it across suspensions.
     */
    @JvmField
    var stateD: Any? = null

    /**
     * Used for cases 4 and 18, where create fills stateD afterwards with the value passed to
     * invoke. stateC stays null until the body uses it.
     */
    constructor(
        caseIndex: Int,
        target: Any?,
        key: String?,
        continuation: Continuation<Any?>?,
    ) : super(2, continuation) {
        this.caseIndex = caseIndex
        stateE = target
        stateF = key
    }

    /**
     * Body of case 22, the same logic as case 21 but reading a BannerWidget. It reads h() from the
     * c value of stateD's d and uses it as the index into the widget's items. It then reports that
     * index, the key in stateF, the index held in label and the item's analytics name to the
     * optional callback in stateE. It never suspends.
     */
    private fun collectSettings(
        result: Result<Any?>,
    ): Any? {
        result.getOrThrow()
        val items = (stateC as BannerWidget).items
        val pagerPosition = (stateD as w1.b_2).d
        // getOrNull yields null when h() is outside items, so the event name falls back to an
        // empty string instead of throwing.
        val item = items.getOrNull((pagerPosition.c as r2.f1_2).h())
        val event = item?.analytics?.name ?: ""
        val onImpression = stateE as Function5<Any?, Any?, Any?, Any?, Any?, Any?>?
        if (onImpression != null) {
            // h() is read a second time for the callback, so the reported position is whatever it
            // returns at this moment.
            onImpression.invoke(stateF as String?, (pagerPosition.c as r2.f1_2).h(), label, event, emptyMap<String, Any?>())
        }
        return Unit
    }

    /**
     * Body of case 23. It first awaits f on the pager-typed stateC with h() and 0, then compares
     * the index held in stateF against h(). A value of -1 in the index means nothing is active.
     */
    private fun streamResponse(
        result: Result<Any?>,
    ): Any? {
        val pagerPosition = (stateD as w1.b_2).d
        val activeIndex = stateF as r2.z0_2<Any?>
        // Shared resume check: label 1 means the single awaited call has finished, so execution
        // skips to the code after it. Any other nonzero label is an illegal resume and throws.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val pagerState = stateC as t1.w_2
            val page = (pagerPosition.c as r2.f1_2).h()
            label = 1
            // label is set to 1 before the call, so a later resume lands in the branch above
            // rather than repeating the call.
            if (pagerState.f(page, 0, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        // Example: an active index of 2 while h() returns 3 stops the player in stateE and resets
        // the index to -1. An active index of -1 leaves everything alone, as does one equal to
        // h().
        if ((activeIndex.value as Number).toInt() >= 0 &&
            (pagerPosition.c as r2.f1_2).h() != (activeIndex.value as Number).toInt()
        ) {
            (stateE as VideoPlayer).stop()
            activeIndex.value = -1
        }
        return Unit
    }

    /**
     * Body of case 24. It collects the flow held in stateC into a StateEmitter built from the
     * other three fields and returns Unit once the collection finishes.
     */
    private fun openRingtoneUri(
        result: Result<Any?>,
    ): Any? {
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val flow = stateC as a90.i_2<Any?>
            val collector = StateEmitter(stateD, stateE, stateF, 8)
            label = 1
            if (flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }

    /**
     * Body of case 25. It builds a flow from a PagerSnapshot of the state in stateC, then awaits
     * a90.t_2.j with that flow and a CoroutineTaskLambda over stateD, stateE and stateF.
     */
    private fun updateSongInList(
        result: Result<Any?>,
    ): Any? {
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val pagerState = stateC as t1.w_2
            val items = a90.t_2.n(r2.i_2.K(PagerSnapshot(pagerState, 0)))
            val updateStream = CoroutineTaskLambda(stateD, stateE, stateF, null, 23)
            label = 1
            if (a90.t_2.j(items, updateStream, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }

    /**
     * Body of case 26. It awaits x80.z1_2.d with StartupConfig.campaignTimeoutMs and a
     * CampaignSyncTask over stateF, then routes. Routing happens whenever that call returns
     * normally; its result value is ignored.
     */
    private fun runSearch(
        result: Result<Any?>,
    ): Any? {
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val syncTask = CampaignSyncTask(stateF, null, 1)
            label = 1
            if (x80.z1_2.d(StartupConfig.campaignTimeoutMs, syncTask, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        val raw = stateC as String?
        val path = if (raw != null && LinkValidator.isValid(raw)) raw else null
        when {
            path != null -> (stateD as DeeplinkRouter).open(path, true)
            else -> DeeplinkHandler.navigateHome(stateE as ga.p_2)
        }
        return Unit
    }

    /**
     * Body of case 27. It takes the sheet data from stateD, awaits a90.t_2.s over values from a
     * ValueProvider on stateF with a BoolSuspendLambda, then hands the sheet data to the callback
     * in stateE.
     */
    private fun downloadFile(
        result: Result<Any?>,
    ): Any? {
        val sheetData: PitruPakshaSheetData
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // After a resume, the sheet data comes from stateC, where it was saved before
            // suspending.
            sheetData = stateC as PitruPakshaSheetData
            result.getOrThrow()
        } else {
            result.getOrThrow()
            // With no sheet data the case ends at once, with no suspension and no callback.
            sheetData = stateD as PitruPakshaSheetData? ?: return Unit
            val sheetState = stateF as o2.o5_2
            val values = r2.i_2.K(ValueProvider(sheetState, 3))
            val predicate = BoolSuspendLambda(2, 22, null)
            // Saved so the resumed branch can still pass the same object to the callback.
            stateC = sheetData
            label = 1
            if (a90.t_2.s(values, predicate, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        (stateE as Function1<Any?, Any?>).invoke(sheetData)
        return Unit
    }

    /**
     * Body of case 28. It hands all four state fields to a BackgroundTask and awaits x80.d0_2.J
     * with f90.e_2.c and that task, returning Unit afterwards.
     */
    private fun renderPdfPages(
        result: Result<Any?>,
    ): Any? {
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val task = BackgroundTask(stateC, stateD, stateE, stateF, null, 2)
            label = 1
            if (x80.d0_2.J(f90.e_2.c, task, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }

    /**
     * Makes a fresh instance for the same caseIndex so each invocation gets its own label and
     * state. Cases 4, 17 and 18 store the first argument in stateD; 8 and 14 in stateC; 16 in
     * stateE. Other cases ignore it.
     */
    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val effect = when (caseIndex) {
            // Cases using the four-field constructor copy stateC–stateF position for position.
            0 -> SheetEffect(stateC, stateD, stateE, stateF, continuation, 0)
            // The three-field constructor leaves stateC null, which these bodies use only as
            // scratch while suspended.
            1 -> SheetEffect(stateD, stateE, stateF, continuation, 1)
            2 -> SheetEffect(stateC, stateD, stateE, stateF, continuation, 2)
            3 -> SheetEffect(stateC, stateD, stateE, stateF, continuation, 3)
            4 -> {
                val next = SheetEffect(4, stateE, stateF as String?, continuation)
                next.stateD = value
                next
            }
            // Arguments are reordered to match this constructor's mapping (stateC, stateE, stateD,
            // stateF), so every field keeps its slot.
            5 -> SheetEffect(
                stateC as t1.w_2?,
                stateE as Set<*>?,
                stateD as r2.y0_2?,
                stateF as Function3<*, *, *, *>?,
                continuation,
            )
            6 -> SheetEffect(
                stateD as WidgetData?,
                stateC as t1.w_2?,
                stateE as r2.z0_2<*>?,
                stateF as Function2<*, *, *>?,
                continuation,
            )
            7 -> SheetEffect(stateC, stateD, stateE, stateF, continuation, 7)
            8 -> {
                val next = SheetEffect(stateD, stateE, stateF, continuation, 8)
                next.stateC = value
                next
            }
            // The current label is passed as the item index, because case 9 keeps its index there
            // rather than a resume point.
            9 -> SheetEffect(
                stateC as FeaturedStoresCardWidgetV0?,
                label,
                stateE as Set<*>?,
                stateD as ImpressionCallbacks?,
                stateF as Set<*>?,
                continuation,
            )
            10 -> SheetEffect(stateC, stateD, stateE, stateF, continuation, 10)
            // Cases 11, 13 and 16 carry only stateF; the other fields are scratch for their state
            // machines.
            11 -> SheetEffect(stateF, continuation, 11)
            12 -> SheetEffect(stateD, stateE, stateF, continuation, 12)
            13 -> SheetEffect(stateF, continuation, 13)
            14 -> {
                val next = SheetEffect(stateD, stateE, stateF, continuation, 14)
                next.stateC = value
                next
            }
            15 -> SheetEffect(stateC, stateD, stateE, stateF, continuation, 15)
            16 -> {
                val next = SheetEffect(stateF, continuation, 16)
                next.stateE = value
                next
            }
            17 -> {
                // The dedicated constructor puts the collector in stateE and the block in stateF.
                // The scope for the launch then arrives through stateD.
                val next = SheetEffect(stateE as a90.j_2<Any?>?, stateF as Function2<*, *, *>?, continuation)
                next.stateD = value
                next
            }
            18 -> {
                val next = SheetEffect(18, stateE, stateF as String?, continuation)
                next.stateD = value
                next
            }
            19 -> SheetEffect(stateC, stateD, stateE, stateF, continuation, 19)
            20 -> SheetEffect(stateD, stateE, stateF, continuation, 20)
            // Cases 21 and 22 pass label through as the widget index, like case 9.
            21 -> SheetEffect(
                stateC as ImageCarouselWidget?,
                stateD as w1.b_2?,
                stateE as Function5<*, *, *, *, *, *>?,
                stateF as String?,
                label,
                continuation,
                21,
            )
            22 -> SheetEffect(
                stateC as BannerWidget?,
                stateD as w1.b_2?,
                stateE as Function5<*, *, *, *, *, *>?,
                stateF as String?,
                label,
                continuation,
                22,
            )
            23 -> SheetEffect(stateC, stateD, stateE, stateF, continuation, 23)
            24 -> SheetEffect(stateC, stateD, stateE, stateF, continuation, 24)
            25 -> SheetEffect(stateC, stateD, stateE, stateF, continuation, 25)
            26 -> SheetEffect(stateC, stateD, stateE, stateF, continuation, 26)
            27 -> SheetEffect(stateD, stateE, stateF, continuation, 27)
            28 -> SheetEffect(stateC, stateD, stateE, stateF, continuation, 28)
            else -> SheetEffect(stateC, stateD, stateE, stateF, continuation, 29)
        }
        // Every branch yields a SheetEffect, so this cast holds for all case values.
        return effect as Continuation<Unit>
    }

    /**
     * The second argument must be a Continuation. Starting with a Unit success result makes the
     * new instance begin at label 0.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        return (create(p1, p2 as Continuation<*>) as SheetEffect).invokeSuspend(Result.success(Unit))
    }

    /**
     * Dispatches on caseIndex. Each branch returns Unit, a value, or COROUTINE_SUSPENDED, which
     * tells the caller this instance will be resumed later through this same method.
     */
    public override fun invokeSuspend(
        result: Result<Any?>,
    ): Any? {
        when (caseIndex) {
            // Builds a flow from a PageStateSupplier on the state in stateC, then awaits a90.t_2.j
            // with it and a CoroutineTaskLambda over the other three fields.
            0 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val pagerState = stateC as t1.w_2
                    val items = a90.t_2.n(r2.i_2.K(PageStateSupplier(pagerState, 15)))
                    val playback = CoroutineTaskLambda(stateD, stateE, stateF, null, 16)
                    label = 1
                    if (a90.t_2.j(items, playback, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            // Runs the two-argument block in stateE with the key in stateF and this continuation.
            // It then passes the block's result to the callback in stateD.
            1 -> {
                val onResult: Function1<Any?, Any?>
                val value: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume the block's result arrives as the result parameter, and the
                    // callback is read from stateC, where it was saved before the call.
                    onResult = stateC as Function1<Any?, Any?>
                    value = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    onResult = stateD as Function1<Any?, Any?>
                    val block = stateE as Function2<Any?, Any?, Any?>
                    val key = stateF as String?
                    stateC = onResult
                    label = 1
                    // If the block completes without suspending, its return value is used directly
                    // and execution falls through to the callback.
                    value = block.invoke(key, this)
                    if (value === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                onResult.invoke(value)
                return Unit
            }

            // Awaits ic.g.a with stateC and stateD and stores its numeric result in the
            // AtomicInteger in stateE. It then cancels the ListenableFuture in stateF with
            // interruption allowed.
            2 -> {
                val count: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    count = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    label = 1
                    count = ic.g.a(stateC as bc.m_2, stateD as fc.p_2, this)
                    if (count === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                (stateE as AtomicInteger).set((count as Number).toInt())
                (stateF as ListenableFuture<*>).cancel(true)
                return Unit
            }

            // Unlike most branches, this one returns the awaited call's own result. A suspension
            // is returned as is, and on resume the resumed value becomes the result of this block.
            3 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    return result.getOrThrow()
                }
                result.getOrThrow()
                label = 1
                return ConstraintTrackingWorker.c(
                    stateC as ConstraintTrackingWorker,
                    stateD as wb.v_2,
                    stateE as bc.m_2,
                    stateF as fc.p_2,
                    this,
                )
            }

            // Turns an API state for a calendar month into UI state. LoadingState sets the loading
            // flag and clears any error, and BackendError records its message. ApiStateSuccess
            // builds the month grid, festival list, help card and banner. Any other state throws
            // NoWhenBranchMatchedException.
            4 -> {
                val viewModel = stateE as CalendarViewModel
                val errorMessage = viewModel.errorMessage
                val calendarState = viewModel.calendarState
                val isLoading = viewModel.isLoading
                // The API state came in as create's first argument.
                val state = stateD
                val today: String
                val locationName: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    today = stateC as String
                    locationName = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    if (state is LoadingState) {
                        isLoading.value = true
                        errorMessage.value = null
                        return Unit
                    }
                    if (state !is ApiStateSuccess<*>) {
                        if (state !is BackendError) {
                            throw NoWhenBranchMatchedException()
                        }
                        isLoading.value = false
                        errorMessage.value = state.message
                        return Unit
                    }
                    isLoading.value = false
                    // today is a string; it is stored on the view model and compared to each day's
                    // date to mark the current day.
                    today = vc.g.Y(k90.z_2.a()).toString()
                    viewModel.today = today
                    val cityFlow = viewModel.locationPrefs.cityName
                    // The state and today are saved so the code after the city-name read can run
                    // from either path.
                    stateD = state
                    stateC = today
                    label = 1
                    // The awaited value is used as the location name below. A null result keeps
                    // the location already in calendarState.
                    locationName = a90.t_2.r(cityFlow, this)
                    if (locationName === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val location = locationName as String?
                val data = (state as ApiStateSuccess<*>).data as MonthlyLanvomexData
                val monthKey = stateF as String
                // stateF holds a month key whose first two characters are the month number and
                // whose remaining characters are the year. A key starting "03" picks
                // monthNames[2]; a month outside the array's range throws.
                val month = monthKey.substring(0, 2).toInt()
                val year = monthKey.substring(2).toInt()
                val monthTitle = CalendarMapper.monthNames[month - 1] + " " + year
                val festivalInfo = data.festivalInfo
                // The first day's weekday sets how many empty cells precede day 1. For example, 3
                // gives three blank cells, and with no days the count is 0.
                val leadingBlanks = data.days.firstOrNull()?.weekday ?: 0
                val blanks = ArrayList<CalendarCell>(leadingBlanks)
                for (i in 0 until leadingBlanks) {
                    blanks.add(CalendarCell())
                }
                val cells = data.days.map { day ->
                    val highlighted = if (!day.lorsanix.equals("Purnima", true) &&
                        !day.lorsanix.equals("Amavasya", true)
                    ) {
                        !day.festivals.isNullOrEmpty()
                    } else {
                        true
                    }
                    // The third argument is true only for weekday 0, and the last is true only for
                    // the day whose date equals today.
                    CalendarCell(day.date, day.lorsanix, day.weekday == 0, day.day, highlighted, day.date == today)
                }
                // Rows of seven cells; a short last row is padded with empty cells.
                val weeks = (blanks + cells).chunked(7).map { week ->
                    var row = week
                    // Example: 3 blanks plus 30 days make 33 cells, giving four full rows and a
                    // row of 5. That last row gets 2 empty cells so every row has seven.
                    if (row.size < 7) {
                        val padding = 7 - row.size
                        val filler = ArrayList<CalendarCell>(padding)
                        for (i in 0 until padding) {
                            filler.add(CalendarCell())
                        }
                        row = row + filler
                    }
                    row
                }
                // If today cannot be parsed, the festival mapper receives null instead of the
                // whole update failing.
                val todayDate = try {
                    k90.q_2.a(k90.s_2.Companion, today)
                } catch (e: Exception) {
                    null
                }
                // Entries the mapper turns into null are dropped from the festival list.
                val festivals = festivalInfo.entries.mapNotNull { CalendarMapper.toFestivalItem(it, todayDate) }
                // Only the first card that has help text is used; with none, the title,
                // description and CTA label are all empty strings.
                val helpText = data.cards.firstOrNull { it.helpText != null }?.helpText
                val helpTitle = helpText?.title ?: ""
                val helpDescription = helpText?.description ?: ""
                val ctaLabel = helpText?.cta?.label ?: ""
                // The banner is shown only when it is marked visible and has a non-blank image
                // URL; otherwise banner is null.
                val bannerUi = festivalInfo.banner
                    ?.takeIf { it.isVisible && !it.imageUrl.isBlank() }
                    ?.let { BannerUi(it.title, it.imageUrl, it.deeplink) }
                val loaded = CalendarUiState(
                    monthTitle = monthTitle,
                    weeks = weeks,
                    festivals = festivals,
                    helpTitle = helpTitle,
                    helpDescription = helpDescription,
                    ctaLabel = ctaLabel,
                    banner = bannerUi,
                )
                // The newly built state keeps the user's selected day from the current state
                // rather than resetting it.
                val withLocation = loaded.copy(
                    selectedDay = calendarState.value.selectedDay,
                    locationName = location ?: calendarState.value.locationName,
                )
                viewModel.festivalEntries = data.festivalInfo.entries
                // Every successful load resets the filter to "All" in both calendarState and
                // screenState, so the two stay in step.
                calendarState.value = withLocation.copy(selectedFilter = "All")
                val screenState = viewModel.screenState
                screenState.value = screenState.value.copy(
                    festivals = withLocation.festivals,
                    selectedFilter = "All",
                    banner = withLocation.banner,
                )
                return Unit
            }

            // Collects a flow built from a PageStateSupplier on the state in stateC into a
            // StateEmitter over stateE, stateD and stateF.
            5 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val pagerState = stateC as t1.w_2
                    val items = a90.t_2.n(r2.i_2.K(PageStateSupplier(pagerState, 17)))
                    val collector = StateEmitter(stateE, stateD, stateF, 6)
                    label = 1
                    if (items.collect(collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            // Like case 5, but uses the widget data in stateD. When that is null, the case returns
            // without collecting anything.
            6 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val widgetData = stateD as WidgetData? ?: return Unit
                    val pagerState = stateC as t1.w_2
                    val items = a90.t_2.n(r2.i_2.K(PageStateSupplier(pagerState, 18)))
                    val collector = StateEmitter(stateE, stateF, widgetData, 7)
                    label = 1
                    if (items.collect(collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            // Moves the j1.d_2 value in stateD toward the target in stateC, using the spec
            // currently held in stateE. It then passes d() to the optional callback held in
            // stateF.
            7 -> {
                val animatable = stateD as j1.d_2<Any?, *>
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // If the current value already equals the target, the case returns early and
                    // the finished callback is not called.
                    if (stateC == animatable.e.value) {
                        return Unit
                    }
                    val spec = (stateE as r2.z0_2<*>).value as j1.k_2<Any?>
                    label = 1
                    if (j1.d_2.c(animatable, stateC, spec, null, this, 12) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // The callback is read after the animation, so a callback replaced while it ran is
                // the one invoked.
                val onFinished = (stateF as r2.z0_2<*>).value as Function1<Any?, Any?>?
                onFinished?.invoke(animatable.d())
                return Unit
            }

            // Awaits x80.d0_2.n with a SuspendTask over all four state fields.
            8 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val task = SuspendTask(stateC, stateD, stateE, stateF, null, 16)
                    label = 1
                    if (x80.d0_2.n(task, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Reaching the line after the awaited call throws KotlinNothingValueException.
                throw KotlinNothingValueException()
            }

            // Reports impressions for one store card item and its SKUs, each at most once per
            // shared seen-set. It never suspends, and label holds the item index.
            9 -> {
                val callbacks = stateD as ImpressionCallbacks
                result.getOrThrow()
                val items = (stateC as FeaturedStoresCardWidgetV0).items
                val index = label
                // An index past the end of the items ends the case quietly.
                val item = items.getOrNull(index) ?: return Unit
                val seenStreams = stateE as MutableSet<String>
                // The dedupe key is the item's stream_id metadata, else its id, else the index.
                // For example, an item at index 2 with neither gives "2".
                val streamId = item.metadata?.get("stream_id") as String? ?: item.id ?: index.toString()
                // add returns false for a key already in the set, so a repeated item is not
                // reported again.
                if (seenStreams.add(streamId)) {
                    callbacks.onItemShown.invoke(item, index)
                }
                val skus = item.skuSection?.items ?: emptyList()
                val seenSkus = stateF as MutableSet<String>
                // SKUs are checked even when the item itself was already reported. Each SKU id is
                // reported once across all items that share the set.
                skus.forEachIndexed { position, sku ->
                    if (seenSkus.add(sku.id)) {
                        callbacks.onSkuShown.invoke(item, index, sku, position)
                    }
                }
                return Unit
            }

            // Builds a flow from ScrollOffsetSupplier values on the list state in stateC, passed
            // through MappedFlow, a90.l_2 and a90.t_2.n. It then collects it with a
            // ScrollStateCollector that also gets the list state.
            10 -> {
                val listState = stateC as l1.z1_2
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val offsets = r2.i_2.K(ScrollOffsetSupplier(listState, 0))
                    val mapped = MappedFlow(offsets, 4)
                    val data = a90.t_2.n(a90.l_2(mapped, 6))
                    val collector = ScrollStateCollector(3, stateD, stateE, stateF, listState)
                    label = 1
                    if (data.collect(collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            // Reads the stored city name and then the region name, one after the other. It reports
            // both with the source "gps" through the tracker in stateF.
            11 -> {
                val tracker = stateF as FestivalSetupTracker
                val source: String
                val target: FestivalSetupTracker
                val cityName: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        // Resume after the region read: the tracker, source and city come back
                        // from stateC, stateD and stateE, where they were saved before the second
                        // suspension.
                        val city = stateE as String?
                        source = stateD as String
                        target = stateC as FestivalSetupTracker
                        val region = result.getOrThrow()
                        target.trackLocation(source, city, region as String?)
                        return Unit
                    }
                    source = stateD as String
                    target = stateC as FestivalSetupTracker
                    cityName = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // The tracker and source are saved before suspending so label 1 can rebuild
                    // them.
                    val cityFlow = tracker.locationPrefs.cityName
                    stateC = tracker
                    source = "gps"
                    stateD = "gps"
                    label = 1
                    cityName = a90.t_2.r(cityFlow, this)
                    if (cityName === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    target = tracker
                }
                val city = cityName as String?
                val regionFlow = tracker.locationPrefs.regionName
                stateC = target
                stateD = source
                // The city is saved too, because the label 2 path has no other way to recover it.
                stateE = city
                label = 2
                val region = a90.t_2.r(regionFlow, this)
                if (region === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                target.trackLocation(source, city, region as String?)
                return Unit
            }

            12 -> {
                // For live video with a non-blank URL, it clears the URL state, awaits the
                // resolver and stores the resolved string. Any other media, or missing content,
                // just leaves the URL state null.
                if (label == 0) {
                    val urlState = stateF as r2.z0_2<Any?>
                    result.getOrThrow()
                    val details = stateD as MediaDetails?
                    val content = details?.content
                    if (content != null) {
                        val url = content.url
                        if (content.type == MediaType.LIVE_VIDEO && !url.isBlank()) {
                            // Cleared before resolving, so readers of the URL state see null while
                            // resolution is pending.
                            urlState.value = null
                            val resolver = stateE as StreamUrlResolver
                            // The URL state is saved in stateC because the resume path reads it
                            // from there.
                            stateC = urlState
                            label = 1
                            val resolved = resolver.resolve(url, this)
                            if (resolved === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            urlState.value = resolved as String?
                        } else {
                            urlState.value = null
                        }
                    } else {
                        urlState.value = null
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Resume path: the resolved value arrives as the result and goes into the URL
                    // state saved earlier.
                    val urlState = stateC as r2.z0_2<Any?>
                    val resolved = result.getOrThrow()
                    urlState.value = resolved as String?
                }
                return Unit
            }

            // Loads attribution source, medium and campaign, then a session flag, each with its
            // own suspension (labels 1 to 4). It then logs an app launch event. The nested checks
            // let a resume at any label skip the reads already done, with value holding the latest
            // read.
            13 -> {
                val application = stateF as MainApplication
                val resumedAt = label
                if (resumedAt != 0 && resumedAt != 1 && resumedAt != 2 && resumedAt != 3 && resumedAt != 4) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                var value = result.getOrThrow()
                // Example: resuming with label 3 takes source from stateC and medium from stateD
                // and treats value as the campaign. Label 4 skips straight to the session flag
                // check.
                if (resumedAt != 4) {
                    val source: String
                    if (resumedAt <= 1) {
                        if (resumedAt == 0) {
                            label = 1
                            value = application.getUserPreferencesManager().getSource(this)
                            if (value === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        // A null source becomes an empty string, and blank values below leave the
                        // existing AttributionData fields untouched.
                        source = value as String? ?: ""
                        stateC = source
                        label = 2
                        value = application.getUserPreferencesManager().getMedium(this)
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        source = stateC as String
                    }
                    val medium: String
                    if (resumedAt <= 2) {
                        medium = value as String? ?: ""
                        stateC = source
                        stateD = medium
                        label = 3
                        value = application.getUserPreferencesManager().getCampaign(this)
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        medium = stateD as String
                    }
                    val campaign = value as String? ?: ""
                    if (!source.isBlank()) {
                        AttributionData.source = source
                    }
                    if (!medium.isBlank()) {
                        AttributionData.medium = medium
                    }
                    if (!campaign.isBlank()) {
                        AttributionData.campaign = campaign
                    }
                    stateC = null
                    stateD = null
                    // stateC and stateD are cleared once their values are consumed, and stateE is
                    // set to SessionFlags before the final read.
                    stateE = SessionFlags
                    label = 4
                    value = application.getUserPreferencesManager().getSessionFlag(this)
                    if (value === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // A false flag leaves SessionFlags.enabled unchanged; this code only ever sets it
                // to true.
                if (value as Boolean) {
                    SessionFlags.enabled = true
                }
                val lifecycleAnalytics = application.appLifecycleAnalytics
                // Without lifecycle analytics the launch event is skipped, but the attribution
                // values set above still stay.
                if (lifecycleAnalytics != null) {
                    val appOpenSource = AttributionData.appOpenSource
                    var sourceLocation = AttributionData.sourceLocation
                    // Entry source falls back first to the default source location and then to
                    // "NA" if that is blank as well.
                    if (sourceLocation.isBlank()) {
                        sourceLocation = AttributionData.defaultSourceLocation
                    }
                    val tracker = lifecycleAnalytics.tracker
                    val properties = buildMap<EventProperty, String> {
                        put(EventProperty.ELEMENT_TYPE, "App_Lifecycle")
                        put(EventProperty.SECTION_NAME, "App")
                        put(EventProperty.CURRENT_SCREEN, "Splash_screen")
                        put(EventProperty.PAGE_LOAD_TIME_MS, "NA")
                        put(EventProperty.ENTRY_SOURCE, if (sourceLocation.isBlank()) "NA" else sourceLocation)
                        // putOpenSource receives the map under construction, so it can add the
                        // open-source property alongside the fixed ones.
                        AppLifecycleAnalytics.putOpenSource(appOpenSource, this)
                    }
                    tracker.trackEvent(ScreenName.APP, Widget.LAUNCH, Action.INITIATED, properties)
                }
                return Unit
            }

            // Calls the open callback with ItemSource.Calendar, the date and the current string
            // held in stateF. It then awaits fc.f_2.E on the preferences data store with an
            // AttributionTask for the same date.
            14 -> {
                val date = stateC as String?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val onOpen = stateD as Function3<Any?, Any?, Any?, Any?>
                    onOpen.invoke(ItemSource.Calendar, date, (stateF as r2.z0_2<*>).value as String?)
                    val preferences = stateE as AppPreferences
                    // The date is cleared from stateC before suspending; the resume path does not
                    // need it.
                    stateC = null
                    label = 1
                    if (fc.f_2.E(preferences.dataStore, AttributionTask(date, null, 21), this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            // Converts the Rect in stateE into an e5.k_2 with the same four edges and awaits
            // n4.d_2.a with the session. It then passes m3.g0_2.D of the captured result to the
            // Consumer in stateF.
            15 -> {
                val captured: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    captured = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val captureHandler = stateC as n4.d_2
                    val session = stateD as ScrollCaptureSession
                    val bounds = stateE as Rect
                    val area = e5.k_2(bounds.left, bounds.top, bounds.right, bounds.bottom)
                    label = 1
                    captured = n4.d_2.a(captureHandler, session, area, this)
                    if (captured === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                (stateF as Consumer<Any?>).accept(m3.g0_2.D(captured as e5.k_2))
                return Unit
            }

            // Reads a snapshot from the holder reached through stateF while the value named mutex
            // is held. It then emits that snapshot, wrapped in na.k0_2, to the collector that was
            // in stateE.
            16 -> {
                val collector: a90.j_2<Any?>
                val mutex: i90.b_2
                val holder: na.c1_2
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        result.getOrThrow()
                        return Unit
                    }
                    // After the first suspension, the collector, mutex and holder come back from
                    // the fields they were moved into.
                    collector = stateD as a90.j_2<Any?>
                    mutex = stateC as i90.b_2
                    holder = stateE as na.c1_2
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    collector = stateE as a90.j_2<Any?>
                    holder = (stateF as na.b1_2).h
                    mutex = holder.a
                    stateE = holder
                    stateC = mutex
                    stateD = collector
                    label = 1
                    // d is awaited before the read, and i(null) sits in a finally block. So the
                    // release runs even if reading the snapshot throws.
                    if (mutex.d(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val snapshot: na.d0_2
                try {
                    snapshot = holder.b.j.N()
                } finally {
                    mutex.i(null)
                }
                val event = na.k0_2(snapshot, null)
                // Fields are cleared before emitting so nothing is kept in this instance while the
                // emit is suspended.
                stateE = null
                stateC = null
                stateD = null
                label = 2
                if (collector.emit(event, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }

            // Launches a CoroutineTask that feeds a newly created channel, using the scope in
            // stateD. It then forwards each value read from that channel to the collector in
            // stateE, and cancels the launched job once iteration ends.
            17 -> {
                val iterator: z80.d_2
                val job: Job
                var hasNext: Any?
                if (label != 0 && label != 1 && label != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (label == 1) {
                    iterator = stateC as z80.d_2
                    job = stateD as Job
                    hasNext = result.getOrThrow()
                } else {
                    if (label == 2) {
                        iterator = stateC as z80.d_2
                        job = stateD as Job
                        result.getOrThrow()
                    } else {
                        result.getOrThrow()
                        val coroutineScope = stateD as CoroutineScope
                        // The channel is created fresh for each run, so separate invocations do
                        // not share elements.
                        val channel = yi.q_2.a(0, 6, null)
                        job = x80.d0_2.B(
                            coroutineScope,
                            null,
                            null,
                            CoroutineTask(channel, stateF as Function2<*, *, *>, null),
                            3,
                        )
                        // a(this) is awaited as the loop's continue flag, and c() returns the
                        // element to forward.
                        iterator = z80.d_2(channel)
                    }
                    stateD = job
                    stateC = iterator
                    label = 1
                    hasNext = iterator.a(this)
                    if (hasNext === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Forwards every channel element to the collector until the channel closes.
                while (hasNext as Boolean) {
                    val element = iterator.c()
                    val collector = stateE as a90.j_2<Any?>
                    stateD = job
                    stateC = iterator
                    label = 2
                    if (collector.emit(element, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    stateD = job
                    stateC = iterator
                    label = 1
                    hasNext = iterator.a(this)
                    if (hasNext === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // The job is cancelled only after the loop finishes normally. An exception from
                // emit skips this line.
                job.cancel(null)
                return Unit
            }

            // Emits LoadingState to the collector, awaits details for the id in stateF from the
            // remote source's API, then emits the response. Labels 1, 2 and 3 mark the three
            // suspension points.
            18 -> {
                var collector = stateD as a90.j_2<Any?>?
                val response: Any?
                if (label == 2) {
                    // Before the API call, the collector is moved from stateD to stateC. The label
                    // 2 path reads it back from there.
                    collector = stateC as a90.j_2<Any?>?
                    response = result.getOrThrow()
                } else {
                    if (label == 3) {
                        result.getOrThrow()
                        return Unit
                    }
                    if (label == 1) {
                        result.getOrThrow()
                    } else if (label == 0) {
                        result.getOrThrow()
                        stateD = collector
                        label = 1
                        if (collector!!.emit(LoadingState, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // stateD is cleared here because the collector's saved copy now lives in
                    // stateC.
                    val api = (stateE as MusicRemoteSource).api
                    stateD = null
                    stateC = collector
                    label = 2
                    response = api.getDetails(stateF as String?, this)
                    if (response === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                stateD = null
                stateC = null
                label = 3
                if (collector!!.emit(response, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }

            // Loads the image at the URL in stateD. If it decodes to a bitmap, it shares a PNG
            // copy through FileProvider; otherwise it shares the non-blank text from stateE. With
            // neither, nothing is shared.
            19 -> {
                val text = stateE as String?
                val helper = stateC as ShareHelper
                val context = helper.context
                val response: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2 && label != 3) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        // Labels 2 and 3 mean the share task already finished, so only errors need
                        // to be surfaced.
                        result.getOrThrow()
                        return Unit
                    }
                    response = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val imageLoader = jc.u_2.a(context)
                    val builder = bd.d_2(context)
                    builder.c = stateD as String?
                    val imageRequest = builder.a()
                    label = 1
                    response = imageLoader.b(imageRequest, this)
                    if (response === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val image = (response as bd.j_2).b()
                if (image is jc.a_2) {
                    val bitmap = image.a
                    // The file name includes the current time in milliseconds, so repeated shares
                    // write separate files in the cache directory.
                    val file = File(context.cacheDir, "share_" + System.currentTimeMillis() + ".png")
                    FileOutputStream(file).use { stream ->
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    }
                    // Made world-readable before the content URI is created for the share target.
                    file.setReadable(true, false)
                    // The authority is the package name plus ".provider" and must match the
                    // provider declared for this app.
                    val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
                    val shareTask = CoroutineTaskLambda(stateF, helper, uri, stateE, null, 22)
                    label = 2
                    if (x80.d0_2.J(c90.p_2.a, shareTask, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } else if (text != null && !text.isBlank()) {
                    val task = ShareTextTask(helper, text, stateF, null, 5)
                    label = 3
                    if (x80.d0_2.J(c90.p_2.a, task, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            // Reports a pending wallpaper filter click once a screen state is available, then
            // clears it. With no pending click, the case returns at once.
            20 -> {
                val pendingClick = stateF as r2.z0_2<Any?>
                val click: PendingFilterClick
                val screenState: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    click = stateC as PendingFilterClick
                    // On resume, the awaited screen state arrives as the result and the click
                    // comes back from stateC.
                    screenState = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    click = pendingClick.value as PendingFilterClick? ?: return Unit
                    val states = (stateD as WallpaperScreenViewModel).uiState
                    val predicate = CartSuspendLambda(2, 6, null)
                    stateC = click
                    label = 1
                    // The predicate decides which uiState value is accepted before the click is
                    // reported.
                    screenState = a90.t_2.s(states, predicate, this)
                    if (screenState === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val state = screenState as WallpaperScreenState
                val analytics = stateE as WallpaperAnalytics
                var wallpaperCount = 0
                val iterator = state.sections.iterator()
                // Total wallpapers across all sections; for example, sections of 3 and 5 give 8.
                while (iterator.hasNext()) {
                    wallpaperCount += iterator.next().wallpapers.size
                }
                analytics.trackFilterClick(click.filterName, click.position, wallpaperCount, click.filterId)
                // Clearing the pending click keeps the same click from being reported twice.
                pendingClick.value = null
                return Unit
            }

            // Reports a carousel impression with the same steps as case 22, but for an
            // ImageCarouselWidget. label holds the widget index, not a resume point.
            21 -> {
                result.getOrThrow()
                val items = (stateC as ImageCarouselWidget).items
                val pagerPosition = (stateD as w1.b_2).d
                val item = items.getOrNull((pagerPosition.c as r2.f1_2).h())
                val event = item?.analytics?.name ?: ""
                val onImpression = stateE as Function5<Any?, Any?, Any?, Any?, Any?, Any?>?
                if (onImpression != null) {
                    onImpression.invoke(stateF as String?, (pagerPosition.c as r2.f1_2).h(), label, event, emptyMap<String, Any?>())
                }
                return Unit
            }

            22 -> {
                // Delegates to collectSettings, which runs the banner variant of the impression
                // report.
                return collectSettings(result)
            }

            23 -> {
                // Delegates to streamResponse: awaits the pager call, then stops the player when
                // the active index no longer matches h().
                return streamResponse(result)
            }

            24 -> {
                return openRingtoneUri(result)
            }

            25 -> {
                return updateSongInList(result)
            }

            26 -> {
                // Delegates to runSearch: awaits the campaign sync call, then opens the link in
                // stateC or goes home.
                return runSearch(result)
            }

            27 -> {
                // Delegates to downloadFile: waits on the condition, then passes the sheet data to
                // its callback.
                return downloadFile(result)
            }

            28 -> {
                return renderPdfPages(result)
            }

            else -> {
                // Default body, for case 29 and any other unlisted index: collects the update
                // controller's event flow into a StateEmitter over stateD, stateE and stateF.
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val events = (stateC as InAppUpdateController).events
                    val collector = StateEmitter(stateD, stateE, stateF, 9)
                    label = 1
                    if (events.a.collect(collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // As in case 8, returning past the collection throws KotlinNothingValueException.
                throw KotlinNothingValueException()
            }
        }
    }

    /**
     * Case 17 constructor: the collector goes into stateE and the producing block into stateF. The
     * launch scope is filled in later by create.
     */
    constructor(
        collector: a90.j_2<Any?>?,
        block: Function2<*, *, *>?,
        continuation: Continuation<Any?>?,
    ) : super(2, continuation) {
        caseIndex = 17
        stateE = collector
        stateF = block as a80.h?
    }

    /**
     * Case 9 constructor: the item index is stored in label, and the two seen-sets let repeated
     * runs skip items and SKUs already reported.
     */
    constructor(
        widget: FeaturedStoresCardWidgetV0?,
        index: Int,
        seenStreams: Set<*>?,
        callbacks: ImpressionCallbacks?,
        seenSkus: Set<*>?,
        continuation: Continuation<Any?>?,
    ) : super(2, continuation) {
        caseIndex = 9
        stateC = widget
        label = index
        stateE = seenStreams
        stateD = callbacks
        stateF = seenSkus
    }

    /**
     * General constructor filling all four state fields in order for the given case.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        continuation: Continuation<Any?>?,
        caseIndex: Int,
    ) : super(2, continuation) {
        this.caseIndex = caseIndex
        stateC = first
        stateD = second
        stateE = third
        stateF = fourth
    }

    /**
     * Three-field constructor: stateD, stateE and stateF are set, and stateC stays null for use as
     * scratch.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        continuation: Continuation<Any?>?,
        caseIndex: Int,
    ) : super(2, continuation) {
        this.caseIndex = caseIndex
        stateD = first
        stateE = second
        stateF = third
    }

    /**
     * Single-field constructor for bodies that need only stateF: cases 11, 13 and 16.
     */
    constructor(
        target: Any?,
        continuation: Continuation<Any?>?,
        caseIndex: Int,
    ) : super(2, continuation) {
        this.caseIndex = caseIndex
        stateF = target
    }

    /**
     * Case 5 constructor. The active index goes into stateD and the seen-set into stateE, matching
     * the order case 5 passes to its StateEmitter.
     */
    constructor(
        pagerState: t1.w_2?,
        seen: Set<*>?,
        activeIndex: r2.y0_2?,
        onEvent: Function3<*, *, *, *>?,
        continuation: Continuation<Any?>?,
    ) : super(2, continuation) {
        caseIndex = 5
        stateC = pagerState
        stateE = seen
        stateD = activeIndex
        stateF = onEvent
    }

    /**
     * Case 6 constructor. The widget data in stateD decides whether case 6 collects at all.
     */
    constructor(
        widgetData: WidgetData?,
        pagerState: t1.w_2?,
        state: r2.z0_2<*>?,
        block: Function2<*, *, *>?,
        continuation: Continuation<Any?>?,
    ) : super(2, continuation) {
        caseIndex = 6
        stateD = widgetData
        stateC = pagerState
        stateE = state
        stateF = block
    }

    /**
     * Used for cases 21 and 22. The widget is stored untyped and cast to ImageCarouselWidget or
     * BannerWidget by the body, and label receives the index reported to the callback.
     */
    constructor(
        widget: BaseWidget?,
        pagerState: w1.b_2?,
        onImpression: Function5<*, *, *, *, *, *>?,
        key: String?,
        index: Int,
        continuation: Continuation<Any?>?,
        caseIndex: Int,
    ) : super(2, continuation) {
        this.caseIndex = caseIndex
        stateC = widget
        stateD = pagerState
        stateE = onImpression
        stateF = key
        label = index
    }
}
