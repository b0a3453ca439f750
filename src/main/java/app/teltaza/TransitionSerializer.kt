/*
 * A single suspend-lambda class carries several small bodies, and the variant field picks which
 * one runs. invoke casts the first argument to the type that variant expects. It then builds a
 * fresh instance through create with the same variant and the continuation, and runs that
 * instance's invokeSuspend with Unit. Each body first passes its input to throwIfFailed. Some
 * bodies then record a screen name, fetch the Choreographer, or seed the consultation state.
 */
package app.teltaza

import android.view.Choreographer
import analytics4.ConsultationState
import analytics4.ConsultationStateStore
import app.dispatch2.CallbackFlow
import app.dispatch2.ValueCollector
import app.puja.common.PujaUiUtils
import com.fennevia.common.analytics.CurrentScreenHolder
import coroutines.SuspendBlock
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import network.NetworkReply
import runtime.ScopeWrapper

final class TransitionSerializer(
    arity: Int,
    val variant: Int,
    completion: Continuation<Any?>?,
) : SuspendBlock(arity, completion), Function2<Any?, Any?, Any?> {

    /**
     * create ignores value and always builds arity 2 with the current variant, so each invoke call
     * runs on a new instance, not on this one.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> =
        TransitionSerializer(2, variant, completion as Continuation<Any?>)

    /**
     * Any variant outside 0–11 casts p1 to Boolean, so an argument of another type fails at the
     * cast before any body runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (variant) {
        0, 1, 9, 10, 11 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as TransitionSerializer)
            .invokeSuspend(Unit)
        2 -> (create(p1 as CallbackFlow, p2 as Continuation<*>) as TransitionSerializer)
            .invokeSuspend(Unit)
        3 -> (create(p1 as ScopeWrapper, p2 as Continuation<*>) as TransitionSerializer)
            .invokeSuspend(Unit)
        4, 7 -> (create(p1 as ValueCollector, p2 as Continuation<*>) as TransitionSerializer)
            .invokeSuspend(Unit)
        5, 6 -> (create(p1 as List<*>, p2 as Continuation<*>) as TransitionSerializer)
            .invokeSuspend(Unit)
        8 -> (create(p1 as NetworkReply, p2 as Continuation<*>) as TransitionSerializer)
            .invokeSuspend(Unit)
        else -> (create(p1 as Boolean, p2 as Continuation<*>) as TransitionSerializer)
            .invokeSuspend(Unit)
    }

    override fun invokeSuspend(o: Any?): Any? = when (variant) {
        0 -> {
            PujaUiUtils.throwIfFailed(o)
            "[ReEngage] effect composed (Home route)"
            Unit
        }
        1 -> {
            PujaUiUtils.throwIfFailed(o)
            // Variant 1 returns the Choreographer instance as its result instead of Unit.
            Choreographer.getInstance()
        }
        2, 3, 4, 5, 6, 7, 8 -> {
            PujaUiUtils.throwIfFailed(o)
            Unit
        }
        9 -> {
            PujaUiUtils.throwIfFailed(o)
            CurrentScreenHolder.update("Splash_screen")
            Unit
        }
        10 -> {
            PujaUiUtils.throwIfFailed(o)
            CurrentScreenHolder.update("App_login")
            Unit
        }
        11 -> {
            PujaUiUtils.throwIfFailed(o)
            CurrentScreenHolder.update("App_login_otp")
            Unit
        }
        else -> {
            PujaUiUtils.throwIfFailed(o)
            // compareAndSet(null, …) installs a new ConsultationState only while the flow still
            // holds null, so runs after the first leave an existing state untouched.
            ConsultationStateStore.stateFlow.compareAndSet(null, ConsultationState())
            Unit
        }
    }
}
