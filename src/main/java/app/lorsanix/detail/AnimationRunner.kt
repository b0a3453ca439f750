/*
 * Holds a two-argument callback whose behaviour is chosen by kind, which the public constructor
 * used fixes: 0 turns animation progress into list scroll deltas, 1 renders a title through
 * TransitionScreens, and any other kind renders a PromptList. Fields are stored untyped and cast
 * back in invoke. The primary constructor is private and each public constructor supplies matching
 * types, so these casts line up with kind.
 */
package app.lorsanix.detail

import app.compose4.ComposeUtils
import app.lists.ListState
import androidx.compose.ui.Modifier as Modifier2
import app.reel.ReelComposables
import app.reels.ReelContinueCtaLabel
import app.reels.ui.TransitionScreens
import app.scrolling.ScopeWrapper
import app.ui6.WebViewerUtils
import kotlin.jvm.internal.Ref

class AnimationRunner private constructor(
    val kind: Int,
    val source: Any,
    val callback: Any,
    val offset: Float,
    val state: Any,
    val index: Int,
) : kotlin.jvm.functions.Function2<Any?, Any?, Any?> {

    /**
     * Kind 0, built by AnimationCollector; it takes index before offset, unlike the stored field
     * order.
     */
    constructor(
        source: ListState,
        index: Int,
        offset: Float,
        callback: ScopeWrapper,
        state: Ref.FloatRef,
    ) : this(0, source, callback, offset, state, index)

    constructor(
        source: ReelContinueCtaLabel,
        offset: Float,
        callback: kotlin.jvm.functions.Function0<*>,
        state: Modifier2,
        index: Int,
    ) : this(1, source, callback, offset, state, index)

    constructor(
        source: ArrayList<*>,
        callback: kotlin.jvm.functions.Function1<*, *>,
        offset: Float,
        state: Modifier2,
        index: Int,
    ) : this(2, source, callback, offset, state, index)

    override fun invoke(o: Any?, o1: Any?): Any? {
        val offset = this.offset
        val state = this.state
        val callback = this.callback
        val source = this.source
        when (kind) {
            0 -> {
                source as ListState
                callback as ScopeWrapper
                state as Ref.FloatRef
                o as Float
                (o1 as Float)
                val scale = WebViewerUtils.distanceToItem(source, index, offset)
                // Example: with 400 left at progress 0.25 from 0, the delta is 0.25*400/1 = 100;
                // if the next frame reports 300 left at 0.5, (0.5-0.25)*300/0.75 is again 100. A
                // null distance skips the frame and leaves state unchanged, so the next frame
                // covers both steps.
                if (scale != null) {
                    // Share of the remaining distance covered since the previous animation frame
                    val fraction = (o - state.element) * scale / (1f - state.element)
                    callback.applyDelta(fraction)
                    state.element = o
                }
            }
            1 -> {
                source as ReelContinueCtaLabel
                callback as kotlin.jvm.functions.Function0<*>
                state as Modifier2
                o as r2.o_2
                o1 as Int
                // index, with its lowest bit forced on, is passed through changedFlags; kinds 1
                // and 2 differ only in the composable called and the argument order.
                TransitionScreens.renderTitle(
                    source, offset, callback, state, o, ComposeUtils.changedFlags(index or 1)
                )
            }
            else -> {
                source as ArrayList<*>
                callback as kotlin.jvm.functions.Function1<*, *>
                state as Modifier2
                o as r2.o_2
                o1 as Int
                ReelComposables.PromptList(
                    source, callback, offset, state, o, ComposeUtils.changedFlags(index or 1)
                )
            }
        }
        return kotlin.Unit
    }
}
