/*
 * Two three-argument suspend lambdas share one class, selected by kind. Kind 0 launches one
 * coroutine, waits for a checker's release, then launches a second with the released flag. Any
 * other kind asks a view model whether an audio guide may autoplay, logs the reason, and returns
 * whether it was allowed. invoke builds a fresh instance with the same captured owner, config and
 * tracker, stores the first two arguments in input and timeMillis, and starts invokeSuspend on it.
 */
package app.ui

import app.sync3.AlarmItemContent
import app.gesture2.AutoplayChecker
import app.audio.AudioBlockReason
import app.navigation.AudioGuideTracker
import app.navigation.PlayerEventTracker
import app.lanvomex.model.AudioGuidePayload
import app.calendar3.BooleanPair
import app.compose4.MutableState2
import app.coroutine2.CoroutineLauncher
import app.puja.common.PujaUiUtils
import kotlin.coroutines.jvm.internal.SuspendLambda
import functions.ActionCallback
import app.geometry.Offset
import app.interaction.SplashAction
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.Widget
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

/**
 * The expected types of owner, config and tracker depend on kind. For kind 0 they are a
 * CoroutineScope, a MutableState2 and a SplashAction; otherwise an AlarmItemContent, a BooleanPair
 * and an AudioGuideTracker.
 */
class AutoplayCheckLambda(
    private val owner: Any,
    private val config: Any,
    private val tracker: Any,
    completion: Continuation<Unit>?,
    private val kind: Int
) : SuspendLambda(3, completion), ActionCallback {
    private var label = 0
    private var input: Any? = null
    /**
     * For kind 0 this holds the Offset's packed value rather than a time; for other kinds it holds
     * the numeric argument converted to Long.
     */
    private var timeMillis = 0L

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        // A new instance is made per call because label, input and timeMillis are per-run state
        // that reusing this object would mix between runs.
        0 -> AutoplayCheckLambda(owner, config, tracker, p3 as Continuation<Unit>?, 0).apply {
            input = p1 as AutoplayChecker
            timeMillis = (p2 as Offset).packedValue
        }.invokeSuspend(Unit)

        else -> AutoplayCheckLambda(owner, config, tracker, p3 as Continuation<Unit>?, 1).apply {
            input = p1 as AudioGuidePayload
            timeMillis = (p2 as Number).toLong()
        }.invokeSuspend(Unit)
    }

    // label 0 is the first run, label 1 resumes with the result of the suspended call
    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = owner as CoroutineScope
                val suspendResult = COROUTINE_SUSPENDED
                val startOffset = timeMillis
                val released: Any?
                when (label) {
                    0 -> {
                        PujaUiUtils.throwOnFailure(result)
                        val checker = input as AutoplayChecker
                        // This launch starts before the release wait, so OptionListResult runs
                        // alongside awaitRelease and receives the start offset.
                        CoroutineLauncher.launch(
                            scope,
                            null,
                            null,
                            OptionListResult(
                                config as MutableState2,
                                startOffset,
                                tracker as SplashAction,
                                null,
                                0
                            ),
                            3
                        )
                        // Set before calling awaitRelease because that call may suspend and later
                        // resume this same instance.
                        label = 1
                        released = checker.awaitRelease(this)
                        if (released === suspendResult) return suspendResult
                    }

                    1 -> {
                        PujaUiUtils.throwOnFailure(result)
                        released = result
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Both label paths arrive here with the Boolean from awaitRelease; the lambda
                // returns Unit without waiting for either launched coroutine.
                val canAutoplay = released as Boolean
                CoroutineLauncher.launch(
                    scope,
                    null,
                    null,
                    OptionGroupResult(config as MutableState2, canAutoplay, tracker as SplashAction, null, 0),
                    3
                )
                return Unit
            }

            else -> {
                val payload = input as AudioGuidePayload
                val startOffset = timeMillis
                val suspendResult = COROUTINE_SUSPENDED
                val outcome: Any?
                when (label) {
                    0 -> {
                        PujaUiUtils.throwOnFailure(result)
                        val lanvomexViewModel = owner as AlarmItemContent
                        val itemId = payload.id
                        val booleanPair = config as BooleanPair
                        // Set before the call so a suspension resumes at branch 1; the view model
                        // receives the item id plus the pair's animated and expanded flags.
                        label = 1
                        outcome =
                            lanvomexViewModel.checkAutoplay(itemId, booleanPair.animated, booleanPair.expanded, this)
                        if (outcome === suspendResult) return suspendResult
                    }

                    1 -> {
                        PujaUiUtils.throwOnFailure(result)
                        outcome = result
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val blockReason = outcome as AudioBlockReason

                val audioGuideTracker = tracker as AudioGuideTracker
                val analytics = audioGuideTracker.analytics
                val eventTracker = audioGuideTracker.createInfo(startOffset)
                // Each of the four AudioBlockReason constants maps to one analytics reason string;
                // the when has no else branch.
                val reason = when (blockReason) {
                    AudioBlockReason.ALLOWED -> "will_autoplay"
                    AudioBlockReason.TASK_AUDIO -> "blocked_task_audio"
                    AudioBlockReason.OTHER_AUDIO -> "blocked_other_audio"
                    AudioBlockReason.ALREADY_PLAYED -> "already_played_today"
                }
                analytics.logEvent(
                    Widget.AUDIO_GUIDE,
                    Action.IMPRESSION,
                    info = PlayerEventTracker(reason, analytics, eventTracker, 2)
                )
                // The result is true only for ALLOWED; every other reason is still logged but
                // returns false.
                return blockReason === AudioBlockReason.ALLOWED
            }
        }
    }
}
