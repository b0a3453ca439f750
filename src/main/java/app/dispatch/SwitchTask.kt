/*
 * Wraps several unrelated actions as a no-argument function that selects its work by kind. Each
 * action reads owner, argument and payload as the types it expects. The private primary
 * constructor takes every field, and three public constructors reorder their parameters into it,
 * with one of them fixing kind 1. startTime means different things per kind: a start time for
 * elapsed-time reporting in kinds 1 and else, a minimum gap in milliseconds in kind 2, and a scale
 * factor in kinds 3 and 4. Kind 0 returns the handler's result, and every other kind returns Unit.
 */
package app.dispatch

import analytics.events.SankalpFormEventTracker
import analytics.mandir.OnboardingAnalytics
import analytics4.CamAnalyticsTracker
import androidx.lifecycle.viewModelScope
import app.compose4.FloatProvider
import androidx.compose.runtime.MutableState as MutableState2
import app.gesture.SwipeTutorialState
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import com.moengage.trigger.evaluator.internal.CampaignHandler
import coroutines.CoroutineLauncher
import lambdas.LambdaBase
import mandir.GodViewModel
import mandir.MandirSuspendTask
import org.json.JSONObject
import lorvirel.FormSuccess
import scheduling.DispatcherType
import timing.ClockUtils
import timing.DurationUtils
import timing.SystemClock2
import kotlin.Pair
import kotlin.collections.w0
import kotlin.time.TimeMark

class SwitchTask private constructor(val kind: Int, val startTime: Long, val owner: Any?, val argument: Any?, val payload: Any?) : () -> Any? {

    constructor(startTime: Long, owner: LambdaBase?, argument: Any?, payload: MutableState2<*>?, kind: Int) : this(kind, startTime, owner, argument, payload)

    constructor(owner: OnboardingAnalytics?, argument: SwipeTutorialState?, startTime: Long, payload: GodViewModel?) : this(1, startTime, owner, argument, payload)

    /**
     * Takes a String argument, as kind 0 and the final branch cast it. Its kind parameter is
     * passed through unchanged.
     */
    constructor(owner: Any?, argument: String?, payload: Any?, startTime: Long, kind: Int) : this(kind, startTime, owner, argument, payload)

    override fun invoke(): Any? {
        when (kind) {
            // Only this branch returns the delegated call's result. All other branches fall
            // through to the final return of Unit.
            0 -> return CampaignHandler.T(owner as CampaignHandler, argument as String, payload as JSONObject, startTime)
            1 -> {
                val analytics = owner as OnboardingAnalytics
                val tutorialState = argument as SwipeTutorialState
                val godVm = payload as GodViewModel
                // The type's name is sent twice, and its ordinal as text: an ordinal of 2 is sent
                // as "2". The duration is the time since startTime, converted to whole
                // milliseconds.
                val tutorialType = tutorialState.type
                analytics.logSuccess(
                    tutorialType.name,
                    tutorialType.ordinal.toString(),
                    tutorialType.name,
                    DurationUtils.inWholeMilliseconds(ClockUtils.elapsedSince(startTime)),
                )
                // The coroutine is started on the view model's scope with the dispatcher combined
                // with the model's exception handler. This happens only after the success has been
                // logged.
                CoroutineLauncher.launch(godVm.viewModelScope, DispatcherType.instance + godVm.exceptionHandler, null, MandirSuspendTask(godVm, null, 5), 2)
            }
            2 -> {
                // Runs only when nothing has run yet or at least [startTime] has passed
                // since the last run; the new run's time mark is recorded first.
                val onFire = owner as () -> Unit
                val onAfterFire = argument as () -> Unit
                val freezeState = payload as MutableState2<TimeMark?>
                val last = freezeState.value
                // Example: with startTime 500, a last mark 320 ms old skips the run, while one 500
                // ms old fires. The new mark is stored before either callback runs, so a callback
                // that triggers this task again is held back by the gap.
                if (last == null || DurationUtils.inWholeMilliseconds(last.elapsedNow()) >= startTime) {
                    freezeState.value = ClockUtils(SystemClock2.read())
                    onFire()
                    onAfterFire()
                }
            }
            3 -> {
                // Reports the slider fraction scaled by [startTime], then clears the dragging flag.
                val updateSlider = owner as (Long) -> Unit
                val sliderState = argument as MutableState2<Float>
                val isDraggingState = payload as MutableState2<Boolean>
                // Example: a startTime of 240000 with a slider value of 0.25 reports 60000, with
                // the fraction truncated toward zero. A startTime of 0 or less reports nothing,
                // but the dragging flag is still cleared.
                if (startTime > 0L) {
                    updateSlider((sliderState.value * startTime).toLong())
                }
                isDraggingState.value = false
            }
            4 -> {
                // Reports the slider fraction scaled by [startTime], then clears the dragging flag.
                val updateSlider = owner as (Long) -> Unit
                val morphProvider = argument as FloatProvider
                val isDraggingState = payload as MutableState2<Boolean>
                if (startTime > 0L) {
                    // The provider's value is read when the task runs, so the report reflects the
                    // morph position at release time.
                    updateSlider((morphProvider.floatValue() * startTime).toLong())
                }
                isDraggingState.value = false
            }
            else -> {
                // Logs the address form impression on the puja cart screen together with
                // the time passed since [startTime].
                val tracker = owner as SankalpFormEventTracker
                val storeId = argument as String
                val variation = (payload as FormSuccess).data.variation
                // The load time is clamped at 0 when startTime is later than the current clock, so
                // it is never reported as negative.
                val loadTimeMs = (System.currentTimeMillis() - startTime).coerceAtLeast(0L)

                (tracker.analyticsTracker as CamAnalyticsTracker).trackEvent(
                    ScreenName.PUJA_CART, Widget.FORM, Action.IMPRESSION,
                    w0.g(
                        arrayOf(
                            Pair(EventProperty.ACTION_TYPE, Action.IMPRESSION.value),
                            Pair(EventProperty.ELEMENT_TYPE, "Section"),
                            Pair(EventProperty.ELEMENT_NAME, "Address_form"),
                            Pair(EventProperty.ELEMENT_POSITION, "2"),
                            Pair(EventProperty.SECTION_NAME, "delivery_address"),
                            Pair(EventProperty.SECTION_POSITION, "2"),
                            Pair(EventProperty.CURRENT_SCREEN, "Puja_cart_sankalp_from"),
                            Pair(EventProperty.STORE_ID, storeId),
                            Pair(EventProperty.IS_PREFILLED, false.toString()),
                            Pair(EventProperty.VARIATION, variation.ifBlank { "NA" }),
                            Pair(EventProperty.PAGE_LOAD_TIME_MS, loadTimeMs.toString()),
                        ),
                    ),
                )
            }
        }
        // Every kind other than 0 reaches this line and returns Unit.
        return Unit
    }
}
