/*
 * Provides the body of a Compose DisposableEffect for one of three setups chosen by type. Types 0
 * and 2 pass their casted arguments on to DisposableEffectCleanup and return that value. Type 1
 * registers a lifecycle observer wrapping a LifecycleEventHandler and returns the onDispose result
 * that unregisters it. Each constructor fixes the type and maps its own arguments onto owner,
 * tracker, state and extra.
 */
package app.ui3

import alarm.ui.SongPlaybackViewModel
import analytics.mandir.OnboardingAnalytics
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner
import app.analytics2.TeltazaAnalytics
import app.flow4.MusicPlayerTracker
import app.gesture.MandirTooltipState
import kotlinx.coroutines.DisposableHandle
import observers.ObserverAdapter
import kotlin.jvm.internal.Ref

/**
 * What owner, tracker and extra hold depends on type, and invoke casts them back accordingly. Type
 * 1 needs extra to be a MutableState, type 2 a String and type 0 a State.
 */
internal class DisposableEffectHandler private constructor(
    private val type: Int,
    private val owner: Any?,
    private val timestamp: Long,
    private val tracker: Any?,
    private val name: String,
    private val state: MutableState<*>,
    private val extra: Any?,
) : (DisposableEffectScope) -> Any? {

    constructor(
        lifecycleOwner: LifecycleOwner,
        timestamp: Long,
        analytics: TeltazaAnalytics,
        name: String,
        state: MutableState<*>,
        extra: MutableState<*>,
    ) : this(1, lifecycleOwner, timestamp, analytics, name, state, extra)

    constructor(
        onboardingAnalytics: OnboardingAnalytics,
        tooltipState: MandirTooltipState,
        name: String,
        extra: String,
        timestamp: Long,
        state: MutableState<*>,
    ) : this(2, onboardingAnalytics, timestamp, tooltipState, name, state, extra)

    constructor(
        viewModel: SongPlaybackViewModel,
        playerTracker: MusicPlayerTracker,
        name: String,
        timestamp: Long,
        extra: MutableState<*>,
        state: MutableState<*>,
    ) : this(0, viewModel, timestamp, playerTracker, name, state, extra)

    override fun invoke(
        disposableEffectScope: DisposableEffectScope,
    ): Any? {
        when (type) {
            // The scope is not used in this branch.
            0 -> return DisposableEffectCleanup(
                owner as SongPlaybackViewModel,
                tracker as MusicPlayerTracker,
                name,
                timestamp,
                extra as State<*>,
                state
            )
            1 -> {
                val lifecycleOwner = owner as LifecycleOwner
                // A new flag is made each time the effect starts and is shared only with this
                // handler.
                val flag = Ref.BooleanRef()
                val handler = LifecycleEventHandler(
                    flag,
                    timestamp,
                    tracker as TeltazaAnalytics,
                    name,
                    state,
                    extra as MutableState<*>
                )
                val observer = ObserverAdapter(handler, 1)
                // The observer is registered when the effect starts; the returned result takes
                // it off the owner again on dispose.
                lifecycleOwner.lifecycle.addObserver(observer)
                // Removing the observer on dispose keeps it from outliving the effect when its
                // keys change or it leaves composition.
                return disposableEffectScope.onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
            }
            else -> return DisposableEffectCleanup(
                owner as OnboardingAnalytics,
                tracker as MandirTooltipState,
                name,
                extra as String,
                timestamp,
                state
            )
        }
    }
}
