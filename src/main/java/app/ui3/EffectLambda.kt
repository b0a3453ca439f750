/*
 * Builds one of four callbacks, chosen by which constructor ran, and keeps that choice in `kind`.
 * Each constructor stores its arguments in the same five fields, which hold different types per
 * kind, and `invoke` casts them back by `kind`. Kinds 0 and 3 return an `EffectDisposer`. Kind 1
 * handles a Boolean mode toggle by updating state, sending a tracking event and launching a
 * view-model task. Kind 2 fills an event property map.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import com.a4b.cam.constants.EventProperty
import events.EventTracker
import items.TrackedItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import review.ReviewType
import screens.ScreenEvents
import screens.ScreenSession
import settings.ModeUpdateTask
import settings.ModeViewModel
import tracking.PageCollector

class EffectLambda : Function1<Any?, Any?>
{

    /**
     * 0 for the collector constructor, 1 for the mode constructor, 2 for the review constructor
     * and 3 for the session constructor; `invoke` treats any value other than 0 to 2 like 3.
     */
    val kind: Int
    /**
     * The field names do not describe the contents for most kinds: for kind 1 this holds a
     * `MutableState<String>`, for kind 3 a `ScreenSession`.
     */
    val screen: Any?
    val store: Any?
    val availability: Any?
    val eventTracking: Any?
    val pageLoadTimeMs: Long

    /**
     * Kind 0: the three states are read back as `State<*>` when the disposer is built.
     */
    constructor(
        pageLoadTimeMs: Long,
        collector: PageCollector,
        misc: MutableState<*>,
        costs: MutableState<*>,
        stats: MutableState<*>
    ) {
        this.kind = 0
        this.pageLoadTimeMs = pageLoadTimeMs
        this.screen = collector
        this.store = misc
        this.availability = costs
        this.eventTracking = stats
    }

    /**
     * Kind 2: `store` and `availability` keep the block and source strings in that order, and
     * `eventTracking` keeps the review type.
     */
    constructor(
        screen: ScreenEvents,
        block: String,
        source: String,
        reviewType: ReviewType,
        pageLoadTimeMs: Long
    ) {
        this.kind = 2
        this.screen = screen
        this.store = block
        this.availability = source
        this.eventTracking = reviewType
        this.pageLoadTimeMs = pageLoadTimeMs
    }

    /**
     * Kind 3: unlike kind 2, `availability` holds the dispose callback and `eventTracking` holds
     * the state.
     */
    constructor(
        session: ScreenSession,
        name: String,
        pageLoadTimeMs: Long,
        onDispose: () -> Unit,
        state: MutableState<*>
    ) {
        this.kind = 3
        this.screen = session
        this.store = name
        this.pageLoadTimeMs = pageLoadTimeMs
        this.availability = onDispose
        this.eventTracking = state
    }

    /**
     * Kind 1: `store` holds the tracker, `availability` the item and `eventTracking` the view
     * model.
     */
    constructor(
        modeState: MutableState<String>,
        tracker: EventTracker,
        item: TrackedItem,
        pageLoadTimeMs: Long,
        viewModel: ModeViewModel
    ) {
        this.kind = 1
        this.screen = modeState
        this.store = tracker
        this.availability = item
        this.pageLoadTimeMs = pageLoadTimeMs
        this.eventTracking = viewModel
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(props: Any?): Any?
    {

        // Every cast below relies on the field layout of the constructor that set `kind`; a
        // mismatch throws `ClassCastException` at call time.
        when (this.kind) {

            0 -> return EffectDisposer(
                this.pageLoadTimeMs,
                this.screen as PageCollector,
                this.store as State<*>,
                this.availability as State<*>,
                this.eventTracking as State<*>,
            )

            1 -> {

                // `props` must be a non-null Boolean. True writes "manual" and false writes
                // "auto", and the same string goes to the state and to the last tracking argument,
                // so the two always agree.
                val manual = props as Boolean
                (this.screen as MutableState<String>).value = if (manual) "manual" else "auto"
                val item = this.availability as TrackedItem
                (this.store as EventTracker).track(
                    item.info.id,
                    item.value.toString(),
                    "",
                    "",
                    0L,
                    q80.f_2.e(q80.u_2.c(this.pageLoadTimeMs)),
                    "",
                    if (manual) "manual" else "auto",
                )

                val viewModel = this.eventTracking as ModeViewModel
                // `launch` returns at once, so this callback returns `Unit` before
                // `ModeUpdateTask` runs on the IO dispatcher. Failures go to the view model's
                // handler, not to the caller.
                viewModel.viewModelScope.launch(
                    Dispatchers.IO + viewModel.exceptionHandler,
                    block = ModeUpdateTask(viewModel, 8),
                )

                return Unit
            }

            2 -> {

                // `props` must be a mutable map. The page load time is written last, so it
                // replaces any `PAGE_LOAD_TIME_MS` entry that the two calls above may have set.
                val event = props as MutableMap<String, Any?>
                val reviewType = this.eventTracking as ReviewType
                (this.screen as ScreenEvents).putProperties(event, this.store as String, this.availability as String, reviewType)
                ScreenEvents.putReviewType(event, reviewType)
                event[EventProperty.PAGE_LOAD_TIME_MS] = this.pageLoadTimeMs
                return Unit
            }

            else -> return EffectDisposer(
                this.screen as ScreenSession,
                this.store as String,
                this.pageLoadTimeMs,
                this.availability as () -> Unit,
                this.eventTracking as MutableState<*>
            )
        }
    }
}
