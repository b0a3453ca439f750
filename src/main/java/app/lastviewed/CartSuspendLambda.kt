/*
 * Bundles many small suspend bodies into one class, with variant choosing which body runs. Most
 * bodies edit a MutablePreferences: they erase groups of keys, set one-time flags to true,
 * increase counters or stamp the current time. Others test a UI, download, lifecycle or store
 * state and return a Boolean. invoke calls create to make a fresh instance with the same variant
 * and the first argument stored in argument. It then runs invokeSuspend on that instance at once
 * with a successful Unit result, so no body suspends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lastviewed

import android.os.Build
import android.util.Log
import androidx.compose.runtime.Recomposer
import androidx.datastore.core.Final
import androidx.datastore.core.State
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.Lifecycle
import app.clock.AppClock
import app.http.AttributeKeys
import app.preferences.AppPreferences
import app.ui6.DownloadState
import app.ui6.LoadingState
import app.wallpaper2.WallpaperScreenState
import io.ktor.client.statement.HttpResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Function2 lets a built instance be called with an input and a continuation; the behaviour
 * depends only on variant.
 */
class CartSuspendLambda(arity: Int, val variant: Int, completion: Continuation<Any?>?) : SuspendLambda(arity, completion), Function2<Any?, Any?, Any?> {
    /**
     * Holds the single input of the body; each case casts it to its own expected type, so pairing
     * a variant with the wrong input fails with ClassCastException.
     */
    var argument: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The copy always gets arity 2 whatever the template was built with; only variant and the
        // new argument carry over.
        return CartSuspendLambda(2, this.variant, completion as Continuation<Any?>).also { it.argument = value }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? { return invokeWithType(p1, p2) }
    private fun invokeWithType(p1: Any?, p2: Any?): Any? {
        val s = this
        // The casts here check the input before create stores it, so a wrong type fails before any
        // body runs; case 2 accepts any value unchecked.
        return when (s.variant) {
            // Preference-editing cases take a MutablePreferences, which matches the block
            // DataStore's edit passes in; predicate cases take the value being tested.
            0 -> (s.create(p1 as MutablePreferences, p2 as Continuation<*>) as CartSuspendLambda).invokeSuspend(Result.success(Unit))
            1 -> (s.create(p1 as IndexedValue<*>?, p2 as Continuation<*>) as CartSuspendLambda).invokeSuspend(Result.success(Unit))
            2 -> (s.create(p1, p2 as Continuation<*>) as CartSuspendLambda).invokeSuspend(Result.success(Unit))
            3 -> (s.create(p1 as DownloadState, p2 as Continuation<*>) as CartSuspendLambda).invokeSuspend(Result.success(Unit))
            4 -> (s.create(p1 as DownloadState, p2 as Continuation<*>) as CartSuspendLambda).invokeSuspend(Result.success(Unit))
            // Case 5 runs its body only for its effect and hands null back to the caller.
            5 -> {
                (s.create(p1 as HttpResponse, p2 as Continuation<*>) as CartSuspendLambda).invokeSuspend(Result.success(Unit))
                null
            }
            6 -> (s.create(p1 as WallpaperScreenState, p2 as Continuation<*>) as CartSuspendLambda).invokeSuspend(Result.success(Unit))
            7 -> (s.create(p1 as String, p2 as Continuation<*>) as CartSuspendLambda).invokeSuspend(Result.success(Unit))
            8 -> (s.create(p1 as Recomposer.State?, p2 as Continuation<*>) as CartSuspendLambda).invokeSuspend(Result.success(Unit))
            9 -> (s.create(p1 as State<*>, p2 as Continuation<*>) as CartSuspendLambda).invokeSuspend(Result.success(Unit))
            10 -> (s.create(p1 as Lifecycle.State, p2 as Continuation<*>) as CartSuspendLambda).invokeSuspend(Result.success(Unit))
            11 -> (s.create(p1 as DownloadState, p2 as Continuation<*>) as CartSuspendLambda).invokeSuspend(Result.success(Unit))
            12 -> (s.create(p1 as DownloadState, p2 as Continuation<*>) as CartSuspendLambda).invokeSuspend(Result.success(Unit))
            13 -> (s.create(p1 as MutablePreferences, p2 as Continuation<*>) as CartSuspendLambda).invokeSuspend(Result.success(Unit))
            14 -> (s.create(p1 as MutablePreferences, p2 as Continuation<*>) as CartSuspendLambda).invokeSuspend(Result.success(Unit))
            15 -> (s.create(p1 as MutablePreferences, p2 as Continuation<*>) as CartSuspendLambda).invokeSuspend(Result.success(Unit))
            16 -> (s.create(p1 as MutablePreferences, p2 as Continuation<*>) as CartSuspendLambda).invokeSuspend(Result.success(Unit))
            17 -> (s.create(p1 as MutablePreferences, p2 as Continuation<*>) as CartSuspendLambda).invokeSuspend(Result.success(Unit))
            18 -> (s.create(p1 as MutablePreferences, p2 as Continuation<*>) as CartSuspendLambda).invokeSuspend(Result.success(Unit))
            19 -> (s.create(p1 as MutablePreferences, p2 as Continuation<*>) as CartSuspendLambda).invokeSuspend(Result.success(Unit))
            20 -> (s.create(p1 as MutablePreferences, p2 as Continuation<*>) as CartSuspendLambda).invokeSuspend(Result.success(Unit))
            21 -> (s.create(p1 as MutablePreferences, p2 as Continuation<*>) as CartSuspendLambda).invokeSuspend(Result.success(Unit))
            22 -> (s.create(p1 as MutablePreferences, p2 as Continuation<*>) as CartSuspendLambda).invokeSuspend(Result.success(Unit))
            23 -> (s.create(p1 as MutablePreferences, p2 as Continuation<*>) as CartSuspendLambda).invokeSuspend(Result.success(Unit))
            24 -> (s.create(p1 as MutablePreferences, p2 as Continuation<*>) as CartSuspendLambda).invokeSuspend(Result.success(Unit))
            25 -> (s.create(p1 as MutablePreferences, p2 as Continuation<*>) as CartSuspendLambda).invokeSuspend(Result.success(Unit))
            26 -> (s.create(p1 as MutablePreferences, p2 as Continuation<*>) as CartSuspendLambda).invokeSuspend(Result.success(Unit))
            27 -> (s.create(p1 as MutablePreferences, p2 as Continuation<*>) as CartSuspendLambda).invokeSuspend(Result.success(Unit))
            28 -> (s.create(p1 as MutablePreferences, p2 as Continuation<*>) as CartSuspendLambda).invokeSuspend(Result.success(Unit))
            else -> (s.create(p1 as MutablePreferences, p2 as Continuation<*>) as CartSuspendLambda).invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Every case calls throwOnFailure on result, so a failed Result passed in is rethrown;
     * otherwise the case returns its body's value, Unit for edits and a Boolean for predicates.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val s = this
        return when (s.variant) {
            0 -> {
                val mp = s.argument as MutablePreferences
                result.throwOnFailure()
                // Erases the same eleven CartStore keys that CartStore.clear removes, so no field
                // of the stored cart item is left behind.
                mp.remove(CartStore.storeIdKey)
                mp.remove(CartStore.productIdKey)
                mp.remove(CartStore.serviceTypeKey)
                mp.remove(CartStore.pujaNameKey)
                mp.remove(CartStore.priceKey)
                mp.remove(CartStore.addonsKey)
                mp.remove(CartStore.promoTypeKey)
                mp.remove(CartStore.promoTextKey)
                mp.remove(CartStore.promoIconUrlKey)
                mp.remove(CartStore.storeCloseEpochKey)
                mp.remove(CartStore.packageNameKey)
                return Unit
            }
            1 -> {
                // True for any non-null IndexedValue, false for null.
                result.throwOnFailure()
                (s.argument as IndexedValue<*>?) != null
            }
            2 -> {
                result.throwOnFailure()
                val message = s.argument
                if (Build.ID != null && Log.isLoggable("Paging", Log.VERBOSE)) {
                    val text = "Sent $message"
                }
                Unit
            }
            3 -> {
                // Cases 3, 4, 11 and 12 share one rule: true once the download state is anything
                // other than LoadingState.
                val ds = s.argument as DownloadState
                result.throwOnFailure()
                (ds !is LoadingState)
            }
            4 -> {
                val ds = s.argument as DownloadState
                result.throwOnFailure()
                (ds !is LoadingState)
            }
            5 -> {
                val response = s.argument as HttpResponse
                result.throwOnFailure()
                if (response.call.request.attributes.getOrNull(AttributeKeys.attributeKey) != null) {
                    throw ClassCastException()
                }
                null
            }
            6 -> {
                // True once the wallpaper screen is no longer loading.
                val st = s.argument as WallpaperScreenState
                result.throwOnFailure()
                (!st.isLoading)
            }
            7 -> {
                result.throwOnFailure()
                val readCheckIds = s.argument as String
                Unit
            }
            8 -> {
                result.throwOnFailure()
                // Only ShutDown gives true; null and every other Recomposer state give false.
                val p = s.argument as Recomposer.State?
                when (p) {
                    Recomposer.State.ShutDown -> true
                    else -> false
                }
            }
            9 -> {
                result.throwOnFailure()
                val value = s.argument
                // True for every value except DataStore's Final state, null included.
                !(value is Final<*>)
            }
            10 -> {
                val instance = s.argument as Lifecycle.State
                result.throwOnFailure()
                // RESUMED is the highest lifecycle state, so this is true only for RESUMED itself;
                // STARTED, for example, gives false.
                instance.isAtLeast(Lifecycle.State.RESUMED)
            }
            11 -> {
                val downloadState = s.argument as DownloadState
                result.throwOnFailure()
                downloadState !is LoadingState
            }
            12 -> {
                val dataState = s.argument as DownloadState
                result.throwOnFailure()
                dataState !is LoadingState
            }
            // Drops the whole teltaza cart together with its pending-member data, so no members
            // outlive the cart they belonged to.
            13 -> {
                val editPrefs = s.argument as MutablePreferences
                result.throwOnFailure()
                var prefs = editPrefs
                prefs.remove(AppPreferences.TELTAZA_CART_ITEMS_JSON_KEY)
                prefs.remove(AppPreferences.TELTAZA_CART_STORE_ID_KEY)
                prefs.remove(AppPreferences.TELTAZA_CART_NUDGE_JSON_KEY)
                prefs.remove(AppPreferences.TELTAZA_CART_CHECKOUT_CTA_JSON_KEY)
                prefs.remove(AppPreferences.TELTAZA_PENDING_MEMBERS_JSON_KEY)
                prefs.remove(AppPreferences.TELTAZA_PENDING_MEMBERS_STORE_ID_KEY)
                Unit
            }
            14 -> {
                val prefs = s.argument as MutablePreferences
                result.throwOnFailure()
                // Removes the params that CartPrefsUpdater writes only while the entry is blank,
                // so a later call there can fill them again.
                prefs.remove(AppPreferences.PAYWALL_DEEPLINK_PARAMS_JSON_KEY)
                Unit
            }
            15 -> {
                val mp = s.argument as MutablePreferences
                result.throwOnFailure()
                // The keys are built from their names here, so these names must match the ones the
                // pending deeplink is stored under, or nothing is removed.
                mp.remove(stringPreferencesKey("pending_deeplink_url"))
                mp.remove(longPreferencesKey("pending_deeplink_stored_at"))
                Unit
            }
            16 -> {
                val editPrefs = s.argument as MutablePreferences
                result.throwOnFailure()
                // Drops the whole saved set of reminder ids in one step.
                editPrefs.remove(app.preferences.AppPreferences.ORDER_NUDGE_REMINDER_SET_IDS_JSON_KEY)
                Unit
            }
            17 -> {
                val editPrefs = s.argument as MutablePreferences
                result.throwOnFailure()
                // Stores the dismissal moment in epoch milliseconds from AppClock, not in seconds
                // as the cart close time is kept.
                editPrefs.set(
                    app.preferences.AppPreferences.CART_NUDGE_DISMISSED_AT_KEY,
                    AppClock.instance.clock().millis()
                )
                Unit
            }
            18 -> {
                val prefs = s.argument as MutablePreferences
                result.throwOnFailure()
                // A missing count reads as 0, so the first call stores 1; Int addition wraps past
                // Int.MAX_VALUE.
                val current = prefs[AppPreferences.RINGTONE_PERMISSION_ATTEMPTS_KEY] ?: 0
                prefs[AppPreferences.RINGTONE_PERMISSION_ATTEMPTS_KEY] = current + 1
                Unit
            }
            19 -> {
                val prefs = s.argument as MutablePreferences
                result.throwOnFailure()
                // Same pattern on a Long: a missing count reads as 0L, so the first call stores 1.
                val current = prefs[AppPreferences.SESSION_COUNT_KEY] ?: 0L
                prefs[AppPreferences.SESSION_COUNT_KEY] = current + 1L
                Unit
            }
            20 -> {
                val prefs = s.argument as MutablePreferences
                result.throwOnFailure()
                // Cases 20 to 28 and the final branch each set one Boolean flag to true and never
                // clear it; repeating a call leaves the stored value unchanged.
                prefs[AppPreferences.APP_INSTALL_EVENT_TRACKED_KEY] = true
                Unit
            }
            21 -> {
                val prefs = s.argument as MutablePreferences
                result.throwOnFailure()
                prefs[AppPreferences.TELTAZA_FILTER_FTUX_SEEN_KEY] = true
                Unit
            }
            22 -> {
                val prefs = s.argument as MutablePreferences
                result.throwOnFailure()
                prefs[AppPreferences.HAS_LOGGED_IN_BEFORE_KEY] = true
                Unit
            }
            23 -> {
                val prefs = s.argument as MutablePreferences
                result.throwOnFailure()
                prefs[AppPreferences.MUSIC_FIRST_SAVE_TOOLTIP_SHOWN_KEY] = true
                Unit
            }
            24 -> {
                val prefs = s.argument as MutablePreferences
                result.throwOnFailure()
                prefs[AppPreferences.MUSIC_PLAYER_PEEK_SHOWN_KEY] = true
                Unit
            }
            25 -> {
                val prefs = s.argument as MutablePreferences
                result.throwOnFailure()
                prefs[AppPreferences.MUSIC_SAVED_TOOLTIP_SHOWN_KEY] = true
                Unit
            }
            26 -> {
                val prefs = s.argument as MutablePreferences
                result.throwOnFailure()
                prefs[AppPreferences.LANVOMEX_LANGUAGE_CHOSEN_KEY] = true
                Unit
            }
            27 -> {
                val prefs = s.argument as MutablePreferences
                result.throwOnFailure()
                prefs[AppPreferences.LANVOMEX_LOCATION_BS_SHOWN_KEY] = true
                Unit
            }
            28 -> {
                val prefs = s.argument as MutablePreferences
                result.throwOnFailure()
                prefs[AppPreferences.REELS_COLLECTION_HINT_SHOWN_KEY] = true
                Unit
            }
            else -> {
                val prefs = s.argument as MutablePreferences
                result.throwOnFailure()
                // Any variant not matched above, including negative values and values past 28,
                // lands here and sets the reels swipe hint flag; a new body needs its own numbered
                // case in both when blocks.
                prefs[AppPreferences.REELS_SWIPE_HINT_SHOWN_KEY] = true
                Unit
            }
        }
    }
}
