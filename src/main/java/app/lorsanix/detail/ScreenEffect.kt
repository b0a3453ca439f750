/*
 * Runs one of five non-suspending coroutine bodies from a single SuspendLambda class. Each
 * secondary constructor fixes kind to a value from 0 to 4 and stores its arguments in arg0..arg4
 * in its own order, and invokeSpend's branch for that kind casts the slots back in the same order.
 * The slot order of a constructor and its branch must therefore change together. invoke goes
 * through create, which copies kind, flag and the slots into a new instance bound to the given
 * completion, then runs the body once and returns Unit. Kinds 0 and 1 report audio guide events, 2
 * picks a starting song index, 3 requests an OTP when the entered key changes, and the last kind
 * writes a form field's default value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.lorsanix.detail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.navigation.AudioGuideTracker
import audioguide.InitiatedLambda
import audioguide.PlaybackLambda
import app.auth.analytics.AuthAnalytics
import kotlin.jvm.functions.Function4 as AnimatedPaymentContent
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.Widget
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import listitems.ItemWrapper
import app.coroutine.LoginViewModel
import player.ActivePlayerState
import player.AppendState
import puja.form.LorviRelFieldDef
import puja.form.LorviRelSection
import puja.form.ToggleConfig

// Coroutine body shared by several effect call sites; [kind] selects which body runs.
class ScreenEffect private constructor(val kind: Int, val flag: Boolean, val arg0: Any?, val arg1: Any?, val arg2: Any?, val arg3: Any?, val arg4: Any?, completion: Continuation<Any?>?) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Unit>) -> Any? {

    /**
     * Kind 0 keeps parameter order: enabled in arg0, isAdvanced in arg1, tracker in arg2, songId
     * in arg3, audioId in arg4.
     */
    constructor(flag: Boolean, enabled: MutableState<Boolean>, isAdvanced: MutableState<Boolean>, tracker: MutableState<AudioGuideTracker>, songId: MutableState<Long>, audioId: MutableState<Long>, completion: Continuation<Any?>?) : this(0, flag, enabled, isAdvanced, tracker, songId, audioId, completion)

    /**
     * Kind 1 stores onStartMode last in arg4, so the states move to arg0..arg3.
     */
    constructor(flag: Boolean, onStartMode: (StartMode) -> Unit, startMode: MutableState<StartMode?>, tracker: MutableState<AudioGuideTracker>, songId: MutableState<Long>, audioId: MutableState<Long>, completion: Continuation<Any?>?) : this(1, flag, startMode, tracker, songId, audioId, onStartMode, completion)

    /**
     * Kind 2 stores currentIndex in arg0, needsReset in arg1, songItems in arg2, songId in arg3
     * and appendState in arg4.
     */
    constructor(flag: Boolean, songItems: List<ItemWrapper>, songId: String, appendState: AppendState?, currentIndex: MutableState<Int>, needsReset: MutableState<Boolean>, completion: Continuation<Any?>?) : this(2, flag, currentIndex, needsReset, songItems, songId, appendState, completion)

    /**
     * Kind 3 puts the three states first, then analytics in arg3 and viewModel in arg4.
     */
    constructor(flag: Boolean, analytics: AuthAnalytics, viewModel: LoginViewModel, keyToAuthenticate: MutableState<String>, lastSentKey: MutableState<String>, triggerCount: MutableState<Int>, completion: Continuation<Any?>?) : this(3, flag, keyToAuthenticate, lastSentKey, triggerCount, analytics, viewModel, completion)

    /**
     * Kind 4 stores field in arg0, values in arg1, section in arg2, onValueChange in arg3 and
     * config in arg4. It is handled by the else branch.
     */
    constructor(field: LorviRelFieldDef?, flag: Boolean, values: Map<String, String>, section: LorviRelSection, onValueChange: AnimatedPaymentContent, config: ToggleConfig, completion: Continuation<Any?>?) : this(4, flag, field, values, section, onValueChange, config, completion)

    /**
     * The scope passed as value is dropped because no body uses it.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = ScreenEffect(kind, flag, arg0, arg1, arg2, arg3, arg4, completion as Continuation<Any?>)

    /**
     * Each call runs on a fresh copy bound to the new completion, starting with a successful Unit
     * result.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? = (create(scope, completion) as ScreenEffect).invokeSuspend(Result.success<Any?>(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed result is rethrown before any branch runs.
        result.getOrThrow()
        when (kind) {
            0 -> {
                val isAdvanced = arg1 as MutableState<Boolean>
                // The body runs only when flag and enabled are true and isAdvanced is still false.
                // isAdvanced is set before tracking, so the success event is not sent again while
                // it stays true.
                if (flag && (arg0 as MutableState<Boolean>).value && !isAdvanced.value) {
                    isAdvanced.value = true
                    val audioTracker = (arg2 as MutableState<AudioGuideTracker>).value
                    val songId = (arg3 as MutableState<Long>).value
                    val audioId = (arg4 as MutableState<Long>).value
                    val iAudioGuideEventsv3 = audioTracker.analytics
                    val initiateInfo = audioTracker.createInfo(audioId)
                    // The trigger comes from the tracker's stored playMode, unlike kind 1, which
                    // uses the mode just resolved.
                    val playTrigger = audioTracker.playMode.value
                    iAudioGuideEventsv3.trackEvent(Widget.AUDIO_GUIDE, Action.SUCCESS, false, null, PlaybackLambda(playTrigger, iAudioGuideEventsv3, initiateInfo, songId, 0))
                }
            }

            1 -> {
                if (flag) {
                    var startMode = (arg0 as MutableState<StartMode?>).value
                    // A null start mode falls back to RESUME, and the callback receives the
                    // resolved mode.
                    if (startMode == null) {
                        startMode = StartMode.RESUME
                    }

                    (arg4 as (StartMode) -> Unit).invoke(startMode)
                    val audioTracker = (arg1 as MutableState<AudioGuideTracker>).value
                    val songId = (arg2 as MutableState<Long>).value
                    val audioId = (arg3 as MutableState<Long>).value
                    // RESUME leaves tracker.playMode unchanged, so a mode stored earlier still
                    // feeds later kind 0 events.
                    if (startMode != StartMode.RESUME) {
                        audioTracker.playMode = startMode
                    }

                    val iAudioGuideEventsv3 = audioTracker.analytics
                    val initiateInfo = audioTracker.createInfo(audioId)
                    val playTrigger = startMode.value
                    iAudioGuideEventsv3.trackEvent(Widget.AUDIO_GUIDE, Action.INITIATED, false, null, InitiatedLambda(playTrigger, iAudioGuideEventsv3, initiateInfo, 1))
                }
            }

            2 -> {
                val songId = arg3 as String
                val songItems = arg2 as List<ItemWrapper>
                val currentIndex = arg0 as MutableState<Int>
                // The branch runs only when flag is false, no index has been chosen yet (negative)
                // and the list is not empty.
                if (!flag && currentIndex.value < 0 && !songItems.isEmpty()) {
                    var index = 0
                    // A blank songId selects index 0. A matching id selects its position: for ids
                    // a, b, c and songId "b" that is 1. An unmatched id keeps 0 only when
                    // appendState is an active ActivePlayerState, otherwise -1.
                    if (!songId.isBlank()) {
                        val found = songItems.indexOfFirst { it.item.id == songId }
                        if (found >= 0) {
                            index = found
                        } else {
                            val appendState = arg4 as AppendState?
                            if (appendState !is ActivePlayerState || !appendState.isActive) {
                                index = -1
                            }
                        }
                    }

                    currentIndex.value = index
                    // needsReset is cleared only when a valid index was chosen. A result of -1
                    // leaves it as it was.
                    if (currentIndex.value >= 0) {
                        (arg1 as MutableState<Boolean>).value = false
                    }
                }
            }

            3 -> {
                val keyToAuthenticate = arg0 as State<String>
                val lastSentKey = arg1 as MutableState<String>
                val triggerCount = arg2 as MutableState<Int>
                if (flag) {
                    // Comparing with lastSentKey stops a second OTP request for the same key. The
                    // count rises before tracking, so the first submission reports 1.
                    if (keyToAuthenticate.value != lastSentKey.value) {
                        lastSentKey.value = keyToAuthenticate.value
                        triggerCount.value = triggerCount.value + 1
                        (arg3 as AuthAnalytics).trackLoginClick("App_login", "Number_submission_cta", "auto", triggerCount.value)
                        (arg4 as LoginViewModel).requestPhoneOtp(keyToAuthenticate.value)
                    }
                }
            }

            else -> {
                val section = arg2 as LorviRelSection
                val field = arg0 as LorviRelFieldDef?
                if (field != null) {
                    val key = field.key
                    if (flag) {
                        // The value is looked up under a key built from 0, the section id and the
                        // field key.
                        val value = (arg1 as Map<*, *>)[com.bumptech.glide.d_2.M(0, section.id, key)] as CharSequence?
                        if (value == null || value.length == 0) {
                            val onValueChange = arg3 as AnimatedPaymentContent
                            val defaultValue = (arg4 as ToggleConfig).defaultValue
                            onValueChange.invoke(section.id, 0, key, defaultValue ?: "")
                        }
                    }
                }
            }
        }

        // No branch suspends, so the coroutine completes on this first call.
        return Unit
    }
}
