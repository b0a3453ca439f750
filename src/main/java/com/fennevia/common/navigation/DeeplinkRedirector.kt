/*
 * Implements three coroutine bodies, selected by kind, that store a pending deeplink through the
 * owner's user preferences. A caller invokes an instance with a scope and a continuation; invoke
 * builds a fresh copy through create with the same owner, url and kind, then starts it with
 * invokeSuspend. Each body is a state machine on label: label is set before every suspending call
 * so that the resume lands in the matching branch, and a resume with an unknown label throws. Kind
 * 0 passes a PendingUrlTask to fc.f_2.E, kind 1 calls setPendingDeeplink and then refreshes the
 * application's property manager, and kind 2 picks its task by whether url is null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.fennevia.common.navigation

import com.fennevia.MainApplication
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/** Inner coroutines that persist a pending deeplink through the owner's user preferences. */
class DeeplinkRedirector : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the state machine. It is 0 before the first step and afterwards holds the
     * value set just before the call that suspended.
     */
    var label = 0
    /**
     * Selects which of the three bodies runs; create and invoke carry it onto every copy.
     */
    val kind: Int
    val owner: DeeplinkHandler
    val url: String?

    constructor(owner: DeeplinkHandler, url: String?, continuation: Continuation<*>?, kind: Int) :
        super(2, continuation as Continuation<Any?>?) {
        this.kind = kind
        this.owner = owner
        this.url = url
    }

    /**
     * Always builds kind 2. Create uses it for every kind other than 0 and 1.
     */
    constructor(url: String?, owner: DeeplinkHandler, continuation: Continuation<*>?) :
        super(2, continuation as Continuation<Any?>?) {
        kind = 2
        this.url = url
        this.owner = owner
    }

    /**
     * Returns a new instance at label 0 bound to completion. The value argument is ignored, so the
     * scope passed in by invoke does not affect the body.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (kind) {
            0 -> {
                val url = this.url
                DeeplinkRedirector(owner, url, completion, 0)
            }
            1 -> {
                val url = this.url
                DeeplinkRedirector(owner, url, completion, 1)
            }
            else -> DeeplinkRedirector(this.url, owner, completion)
        } as Continuation<Unit>

    /**
     * Throws ClassCastException if the arguments are not a CoroutineScope and a Continuation.
     * Every branch does the same thing: it starts the fresh copy with a successful Unit result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        val continuation = p2 as Continuation<*>
        return when (kind) {
            0 -> (create(scope, continuation) as DeeplinkRedirector).invokeSuspend(Result.success(Unit))
            1 -> (create(scope, continuation) as DeeplinkRedirector).invokeSuspend(Result.success(Unit))
            else -> (create(scope, continuation) as DeeplinkRedirector).invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        // Rethrows a failure passed in on the first start; otherwise the value is
                        // unused.
                        result.getOrThrow()
                        val userPreferences = owner.userPreferences
                        // Set before the call so that, if the call suspends, the resume takes the
                        // label 1 branch and returns Unit.
                        label = 1
                        if (fc.f_2.E(userPreferences.dispatcher, wallpaper.PendingUrlTask(url, null, 23), this) == suspended) {
                            return suspended
                        }
                    }
                    // Resumed after the task finished. A failure from the task is rethrown here.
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
                        val userPreferences = owner.userPreferences
                        label = 1
                        // On suspension, the label 1 branch later continues to the refresh below.
                        if (userPreferences.setPendingDeeplink(url, this) == suspended) return suspended
                    }
                    1 -> result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Without an appHolder the refresh is skipped, and the body ends once the link is
                // stored.
                val appHolder = owner.appHolder
                if (appHolder != null) {
                    label = 2
                    // Throws ClassCastException if appHolder.b is not a MainApplication. Label 2
                    // makes the resume return Unit at once.
                    val refreshed = (appHolder.b as MainApplication).getCamGlobalPropertyManager().refresh(this)
                    if (refreshed == suspended) return suspended
                }
                return Unit
            }
            else -> {
                val userPreferences = owner.userPreferences
                val suspended = COROUTINE_SUSPENDED
                val intentUrl = url
                // Labels 1 and 2 both mean the chosen task has finished, so the resume treats them
                // alike before logging.
                if (label != 0) {
                    if (label != 1 && label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        result.getOrThrow()
                    }
                } else {
                    result.getOrThrow()
                    // A null url still triggers a write, using a PreferencesTask instead of a
                    // PendingUrlTask.
                    if (intentUrl != null) {
                        label = 1
                        if (fc.f_2.E(userPreferences.dispatcher, wallpaper.PendingUrlTask(intentUrl, null, 23), this) == suspended) {
                            return suspended
                        }
                    } else {
                        label = 2
                        if (fc.f_2.E(userPreferences.dispatcher, app.preferences.PreferencesTask(2, 4, null), this) == suspended) {
                            return suspended
                        }
                    }
                }
                // Runs whether the task finished at once or after a resume. The url is logged as
                // (campaign-only) when it is null.
                n1.r1_2.A(
                    "PENDING_PERSISTED | login redirect | url=",
                    intentUrl ?: "(campaign-only)",
                    "Deeplink",
                    "tag",
                    "message",
                )
                return Unit
            }
        }
    }
}
