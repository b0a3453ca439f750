/*
 * Packs eight coroutine bodies into one class, selected by kind, each working on the object in
 * target and on flag. Create rebuilds an instance of the same kind with a fresh label, casting
 * target to the type that kind expects, and invoke starts that copy; kind 3 is invoked with a
 * Boolean instead of a scope, and that Boolean becomes flag. Kinds 0 and 1 pass a FlagTask to
 * fc.f_2.E, kind 2 loads and applies a pending ringtone, kind 3 counts ticks in an endless loop,
 * kinds 4 to 6 act on their own target types, and kind 7 fetches a home feed. Every body records
 * in label where to resume after a suspending call and throws on an unexpected label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.fennevia.common.navigation

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/** Inner coroutine shared by several callers; [kind] selects the block that runs on [target]. */
class NavigationWorker : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point. Each body sets it just before a suspending call and reads it on resume.
     */
    var label = 0
    val kind: Int
    /**
     * Cast to the type that the current kind expects, both in create and in invokeSuspend; a
     * mismatch throws ClassCastException.
     */
    val target: Any?
    var flag = false

    /**
     * Used only for kind 3. Flag stays false until create copies the invoked Boolean into it.
     */
    constructor(ticker: app.flow4.UsageTicker, continuation: Continuation<*>?) : super(2, continuation as Continuation<Any?>?) {
        kind = 3
        target = ticker
    }

    /**
     * Holds the same fields as the next constructor, with flag and target swapped in the parameter
     * list; create chooses one per kind.
     */
    constructor(target: Any?, flag: Boolean, continuation: Continuation<*>?, kind: Int) :
        super(2, continuation as Continuation<Any?>?) {
        this.kind = kind
        this.target = target
        this.flag = flag
    }

    constructor(flag: Boolean, target: Any?, continuation: Continuation<*>?, kind: Int) :
        super(2, continuation as Continuation<Any?>?) {
        this.kind = kind
        this.flag = flag
        this.target = target
    }

    /**
     * The value argument is read only for kind 3, where it must be a Boolean. Every other kind
     * copies flag from this instance.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (kind) {
            0 -> NavigationWorker(target as DeeplinkHandler, flag, completion, 0)
            1 -> NavigationWorker(target as teltaza.data.SettingsHandler, flag, completion, 1)
            2 -> NavigationWorker(target as app.player.RingtoneViewModel, flag, completion, 2)
            3 -> {
                val worker = NavigationWorker(target as app.flow4.UsageTicker, completion)
                worker.flag = value as Boolean
                worker
            }
            4 -> NavigationWorker(flag, target as j1.d_2, completion, 4)
            5 -> NavigationWorker(target as l2.x0_2, flag, completion, 5)
            6 -> NavigationWorker(flag, target as r2.z0_2, completion, 6)
            else -> NavigationWorker(flag, target as app.payload.PendingRingtoneSet, completion, 7)
        } as Continuation<Unit>

    /**
     * For kind 3, p1 is the Boolean that becomes flag. For the other kinds, p1 must be a
     * CoroutineScope, which create then ignores.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (kind) {
            3 -> {
                val active = p1 as Boolean
                (create(active, p2 as Continuation<*>) as NavigationWorker).invokeSuspend(Result.success(Unit))
            }
            else -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as NavigationWorker)
                .invokeSuspend(Result.success(Unit))
        }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val preferences = (target as DeeplinkHandler).userPreferences
                        // Flag is copied before label changes. This body differs from kind 1 only
                        // in its owner type and in the last FlagTask argument, 1 here and 2 there.
                        val enabled = flag
                        label = 1
                        if (fc.f_2.E(preferences.dispatcher, app.di4.FlagTask(enabled, null, 1), this) == suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val preferences = (target as teltaza.data.SettingsHandler).userPreferences
                        val enabled = flag
                        label = 1
                        if (fc.f_2.E(preferences.dispatcher, app.di4.FlagTask(enabled, null, 2), this) == suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            2 -> {
                val viewModel = target as app.player.RingtoneViewModel
                val uiState = viewModel.uiState
                val suspended = COROUTINE_SUSPENDED
                val loaded: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        // The result is a PendingRingtone or null. If the call suspends, the value
                        // arrives later as result and the label 1 branch reads it.
                        loaded = viewModel.loadPendingRingtone(this)
                        if (loaded == suspended) return suspended
                    }
                    1 -> loaded = result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A null result moves the step to Idle. A ringtone with flag set is applied, and a
                // ringtone without flag moves the step to Explainer.
                val pending = loaded as app.payload.PendingRingtone?
                if (pending == null) {
                    var value: Any?
                    do {
                        // Rereads uiState.value on each pass until uiState.j returns true. The new
                        // value is a copy with only step changed.
                        value = uiState.value
                    } while (!uiState.j(value, (value as app.player.RingtoneUiState).copy(step = app.player.RingtoneStep.Idle)))
                } else if (flag) {
                    val ringtone = pending.ringtone
                    // Label 2 makes the resume after applyRingtone return Unit directly.
                    label = 2
                    if (viewModel.applyRingtone(ringtone, this) == suspended) return suspended
                } else {
                    var value: Any?
                    do {
                        value = uiState.value
                    } while (!uiState.j(value, (value as app.player.RingtoneUiState).copy(step = app.player.RingtoneStep.Explainer)))
                }
                return Unit
            }
            3 -> {
                val active = flag
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // With flag false the body ends at once and counts no ticks.
                        if (!active) return Unit
                        val interval = q80.i_2.f(1000L, q80.j_2.MILLISECONDS)
                        // Flag is written back before each suspension so that a resumed run reads
                        // the same active value.
                        flag = active
                        label = 1
                        if (x80.d0_2.p(interval, this) == suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                var interval: Long
                // Loops while x80.d0_2.p returns without suspending. Once it suspends the body
                // returns, and on resume the label 1 branch falls through into this loop again.
                do {
                    val ticker = target as app.flow4.UsageTicker
                    // Ticks lives on the UsageTicker, so the count carries over from one run of
                    // this body to the next; for example, a pass that brings it to 1200 also
                    // passes the check below.
                    ticker.ticks += 1L
                    // Every 600 one-second ticks a task is launched on the main dispatcher.
                    if (ticker.ticks % 600L == 0L) {
                        x80.d0_2.B(ticker.scope, c90.p_2.a, null, app.ui2.TickerTask(ticker, null, 10), 2)
                    }
                    interval = q80.i_2.f(1000L, q80.j_2.MILLISECONDS)
                    flag = active
                    label = 1
                } while (x80.d0_2.p(interval, this) != suspended)
                // Reached only when x80.d0_2.p suspends. While flag is true the body has no exit
                // other than suspending or a rethrown failure.
                return suspended
            }
            4 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // When flag is false, the target is 0.0f with spec j1.y_2.b and label 2;
                        // when it is true, the target is 1.0f with j1.y_2.a and label 1. Both
                        // labels resume the same way.
                        if (!flag) {
                            val animatable = target as j1.d_2
                            val spec = j1.e_2.l(1200, 2, j1.y_2.b)
                            label = 2
                            if (j1.d_2.c(animatable, 0.0f, spec, null, this, 12) == suspended) return suspended
                        } else {
                            val animatable = target as j1.d_2
                            val spec = j1.e_2.l(1200, 2, j1.y_2.a)
                            label = 1
                            if (j1.d_2.c(animatable, 1.0f, spec, null, this, 12) == suspended) return suspended
                        }
                    }
                    1, 2 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            5 -> {
                val selectionOwner = target as l2.x0_2
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collapse = flag
                        var selectedText: r4.h? = null
                        // When r4.s0_2.c holds for selectionOwner.n().b, no text is taken and the
                        // body returns Unit below.
                        if (!r4.s0_2.c(selectionOwner.n().b)) {
                            selectedText = qb.a_2.M(selectionOwner.n())
                            // With flag set, the selection is rebuilt with both ends at the value
                            // from r4.s0_2.e and passed to selectionOwner.c, and then q is called
                            // with None.
                            if (collapse) {
                                val end = r4.s0_2.e(selectionOwner.n().b)
                                val collapsed = l2.x0_2.e(selectionOwner.n().a, r4.i0_2.b(end, end))
                                selectionOwner.c.invoke(collapsed)
                                selectionOwner.q(a2.m1_2.None)
                            }
                        }
                        if (selectedText == null) return Unit
                        val clipTarget = selectionOwner.g
                        // If selectionOwner.g is null, the text has still been read and the
                        // selection may have changed, but the body ends without suspending.
                        if (clipTarget != null) {
                            val entry = q1.b_2.a(selectedText)
                            label = 1
                            if (clipTarget.a(entry) == suspended) return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            6 -> {
                val state = target as r2.z0_2
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Resets the flag two seconds after it was set.
                        if (state.value as Boolean && flag) {
                            label = 1
                            if (x80.d0_2.o(2000L, this) == suspended) return suspended
                            // Runs when the wait finished without suspending; after a suspension,
                            // the label 1 branch makes the same write. Throws ClassCastException
                            // if state.value is not a Boolean.
                            state.value = false
                        }
                    }
                    1 -> {
                        result.getOrThrow()
                        state.value = false
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            else -> {
                val keepLoaded = flag
                val pendingSet = target as app.payload.PendingRingtoneSet
                val uiState = pendingSet.uiState
                val suspended = COROUTINE_SUSPENDED
                val fetched: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // With keepLoaded set, an existing Loaded value stays in place during the
                        // fetch; otherwise Loading is shown first.
                        if (!keepLoaded || uiState.value !is app.ui6.Loaded) {
                            uiState.value = app.ui6.Loading
                        }
                        val repository = pendingSet.repository
                        label = 1
                        fetched = repository.fetchFeed(this)
                        if (fetched == suspended) return suspended
                    }
                    1 -> fetched = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The fetchFeed result is cast to UiResult, and a Loaded outcome must carry a
                // HomeFeed.
                val outcome = fetched as app.ui6.UiResult
                if (outcome is app.ui6.Loaded) {
                    val feed = outcome.data as app.membership.HomeFeed
                    val state = feed.state
                    if (state != null) {
                        // A non-null feed state is pushed to stateStore before uiState changes.
                        pendingSet.stateStore.update(state)
                    }
                    // Only the widgets are replaced, by ua0.e0_2.a(feed.widgets); the other
                    // HomeFeed fields are copied unchanged.
                    val widgets = ua0.e0_2.a(feed.widgets)
                    val updated = outcome.copy(
                        data = app.membership.HomeFeed(feed.page, feed.header, widgets, feed.promo, feed.footer, feed.state),
                    )
                    uiState.value = updated
                } else if (!keepLoaded || uiState.value !is app.ui6.Loaded) {
                    uiState.value = outcome
                }
                return Unit
            }
        }
    }
}
