/*
 * Runs one small preferences edit or state test, chosen by variant, as a two-argument suspend
 * lambda. Calling invoke builds a fresh instance through create, which puts the first argument in
 * store, and then runs invokeSuspend at once. Variants 0 to 5 treat store as MutablePreferences:
 * four of them set a Boolean flag to true, 3 removes the cart nudge dismissal time and 4 writes
 * the current time. Variants 6 and 8 report whether a DownloadState is no longer LoadingState, and
 * 7 reports whether a Boolean was present; these three return a Boolean instead of Unit.
 */
package app.preferences

import app.puja.common.PujaUiUtils
import kotlin.coroutines.jvm.internal.SuspendLambda
import ed.PreferenceKeyFactory
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import app.ui6.DownloadState
import app.ui6.LoadingState
import time.AppClock
import androidx.datastore.preferences.core.MutablePreferences

// Single-step flag edits and state checks; [variant] selects the step.
class FlagUpdateAction(
    arity: Int,
    val variant: Int,
    completion: Continuation<*>?
) : SuspendLambda(arity, completion), Function2<Any?, Any?, Any?> {
    /**
     * Holds the argument given to create: MutablePreferences for variants 0 to 5, DownloadState
     * for 6 and 8, and a nullable Boolean for 7. It stays null until create sets it, so
     * invokeSuspend must only run on an instance made by create.
     */
    var store: Any? = null
    
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> {
        // Copies variant into the new instance. Values 0 to 7 are kept, and any other value, such
        // as 9 or -1, becomes 8, which invokeSuspend handles in its else branch.
        val action = when(variant) {
            0 -> FlagUpdateAction(2, 0, completion)
            1 -> FlagUpdateAction(2, 1, completion)
            2 -> FlagUpdateAction(2, 2, completion)
            3 -> FlagUpdateAction(2, 3, completion)
            4 -> FlagUpdateAction(2, 4, completion)
            5 -> FlagUpdateAction(2, 5, completion)
            6 -> FlagUpdateAction(2, 6, completion)
            7 -> FlagUpdateAction(2, 7, completion)
            else -> FlagUpdateAction(2, 8, completion)
        }
        action.store = value
        return action
    }
    
    /**
     * Each call works on a new instance from create, so the store field of this instance is never
     * written here. The body then runs right away with Unit as the prior result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when(variant) {
            0 -> (create(p1 as MutablePreferences?, p2 as Continuation<*>?) as FlagUpdateAction).invokeSuspend(Unit)
            1 -> (create(p1 as MutablePreferences?, p2 as Continuation<*>?) as FlagUpdateAction).invokeSuspend(Unit)
            2 -> (create(p1 as MutablePreferences?, p2 as Continuation<*>?) as FlagUpdateAction).invokeSuspend(Unit)
            3 -> (create(p1 as MutablePreferences?, p2 as Continuation<*>?) as FlagUpdateAction).invokeSuspend(Unit)
            4 -> (create(p1 as MutablePreferences?, p2 as Continuation<*>?) as FlagUpdateAction).invokeSuspend(Unit)
            5 -> (create(p1 as MutablePreferences?, p2 as Continuation<*>?) as FlagUpdateAction).invokeSuspend(Unit)
            // The casts here match the type that invokeSuspend later expects for each variant, so
            // an argument of the wrong type fails at this cast.
            6 -> (create(p1 as DownloadState?, p2 as Continuation<*>?) as FlagUpdateAction).invokeSuspend(Unit)
            7 -> (create(p1 as Boolean?, p2 as Continuation<*>?) as FlagUpdateAction).invokeSuspend(Unit)
            else -> (create(p1 as DownloadState?, p2 as Continuation<*>?) as FlagUpdateAction).invokeSuspend(Unit)
        }
    }
    
    override fun invokeSuspend(result: Any?): Any? {
        when(variant) {
            0 -> {
                val store = this.store as MutablePreferences
                val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED as Any?
                
                PujaUiUtils.throwIfFailed(result)
                store.set(AppPreferences.STATUS_EDIT_PROFILE_SHOWN_KEY, true)
                return Unit
            }
            1 -> {
                val store2 = this.store as MutablePreferences
                val coroutineSuspended2 = CoroutineSingletons.COROUTINE_SUSPENDED as Any?
                
                PujaUiUtils.throwIfFailed(result)
                store2.set(AppPreferences.MANDIR_TASK_STREAK_SHEET_SHOWN_TODAY_KEY, true)
                return Unit
            }
            2 -> {
                val store3 = this.store as MutablePreferences
                val coroutineSuspended3 = CoroutineSingletons.COROUTINE_SUSPENDED as Any?
                
                PujaUiUtils.throwIfFailed(result)
                store3.set(AppPreferences.MANDIR_TASKS_COMPLETED_SHEET_SHOWN_TODAY_KEY, true)
                return Unit
            }
            3 -> {
                val store4 = this.store as MutablePreferences
                val coroutineSuspended4 = CoroutineSingletons.COROUTINE_SUSPENDED as Any?
                
                PujaUiUtils.throwIfFailed(result)
                // This removes the key instead of setting it, so later reads of
                // CART_NUDGE_DISMISSED_AT_KEY find no value.
                store4.remove(AppPreferences.CART_NUDGE_DISMISSED_AT_KEY)
                return Unit
            }
            4 -> {
                val store5 = this.store as MutablePreferences
                val coroutineSuspended5 = CoroutineSingletons.COROUTINE_SUSPENDED as Any?
                
                PujaUiUtils.throwIfFailed(result)
                // Stores the current time from AppClock.SYSTEM, in epoch milliseconds, under a
                // long key built from its name. Any earlier value is overwritten.
                store5.setUnchecked(PreferenceKeyFactory.longKey("pending_deeplink_stored_at"), AppClock.SYSTEM.now().toEpochMilliseconds())
                return Unit
            }
            5 -> {
                val store6 = this.store as MutablePreferences
                val coroutineSuspended6 = CoroutineSingletons.COROUTINE_SUSPENDED as Any?
                
                PujaUiUtils.throwIfFailed(result)
                store6.set(AppPreferences.IS_THALI_LIT_KEY, true)
                return Unit
            }
            6 -> {
                val downloadState = this.store as DownloadState
                val coroutineSuspended7 = CoroutineSingletons.COROUTINE_SUSPENDED as Any?
                
                PujaUiUtils.throwIfFailed(result)
                // Any state other than LoadingState gives true, and a LoadingState gives false.
                return downloadState !is LoadingState
            }
            7 -> {
                val bool = this.store as Boolean?
                val coroutineSuspended8 = CoroutineSingletons.COROUTINE_SUSPENDED as Any?
                
                PujaUiUtils.throwIfFailed(result)
                // Any emitted value counts, whether true or false.
                return bool != null
            }
            else -> {
                val downloadState2 = this.store as DownloadState
                val coroutineSuspended9 = CoroutineSingletons.COROUTINE_SUSPENDED as Any?
                
                PujaUiUtils.throwIfFailed(result)
                // Applies the same test as variant 6 and is reached for variant 8.
                return downloadState2 !is LoadingState
            }
        }
    }
}
