/*
 * Applies one preferences edit that takes two strings, primary and secondary, with variant
 * choosing which keys change. invoke makes a fresh instance through create, which holds the
 * MutablePreferences in store, and runs the edit at once. Variant 0 adds secondary to a
 * viewed-stories set tied to primary, and 1 saves a ringtone song id with its JSON. Variant 2
 * replaces a fallback district slug, and any other value stores or clears the pending members.
 */
package app.preferences

import app.puja.common.PujaUiUtils
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import androidx.datastore.preferences.core.MutablePreferences

// Preference edit taking two strings; [variant] selects which keys are written.
class SessionStoreAction(
    val primary: String,
    val secondary: String,
    completion: Continuation<*>?,
    val variant: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Set by create to the MutablePreferences being edited. Every branch casts it without a null
     * check.
     */
    var store: Any? = null
    
    /**
     * Variants 0 to 2 are kept, and any other value becomes 3, which runs the else branch of
     * invokeSuspend.
     */
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> {
        val action = when(variant) {
            0 -> SessionStoreAction(primary, secondary, completion, 0)
            1 -> SessionStoreAction(primary, secondary, completion, 1)
            2 -> SessionStoreAction(primary, secondary, completion, 2)
            else -> SessionStoreAction(primary, secondary, completion, 3)
        }
        action.store = value
        return action
    }
    
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when(variant) {
            0 -> (create(p1 as MutablePreferences?, p2 as Continuation<*>?) as SessionStoreAction).invokeSuspend(Unit)
            1 -> (create(p1 as MutablePreferences?, p2 as Continuation<*>?) as SessionStoreAction).invokeSuspend(Unit)
            2 -> (create(p1 as MutablePreferences?, p2 as Continuation<*>?) as SessionStoreAction).invokeSuspend(Unit)
            else -> (create(p1 as MutablePreferences?, p2 as Continuation<*>?) as SessionStoreAction).invokeSuspend(Unit)
        }
    }
    
    override fun invokeSuspend(result: Any?): Any? {
        val first = primary
        val second = secondary
        when(variant) {
            0 -> {
                val store = this.store as MutablePreferences
                val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED as Any?
                
                PujaUiUtils.throwIfFailed(result)
                
                // Viewed stories are kept only for the date they were stored under.
                val previousDate = store.get(AppPreferences.LANVOMEX_VIEWED_STORIES_DATE_KEY)
                // The old set is kept when the stored date equals first, or treated as empty when
                // the set is absent. Any other stored date, or none at all, starts from an empty
                // set. For example, with stored date d1 and set {a}, first d1 and second b give
                // {a, b}, while first d2 gives {b}.
                val previous = if (previousDate == first) {
                    (store.get(AppPreferences.LANVOMEX_VIEWED_STORIES_KEY) as Set<String>?) ?: emptySet()
                } else {
                    emptySet()
                }
                
                store.setUnchecked(AppPreferences.LANVOMEX_VIEWED_STORIES_DATE_KEY, first)
                // A second that is already in the set leaves it unchanged. The date and the set
                // are written in the same edit, so they match afterwards.
                store.set(AppPreferences.LANVOMEX_VIEWED_STORIES_KEY, previous + second)
                return Unit
            }
            1 -> {
                val store2 = this.store as MutablePreferences
                val coroutineSuspended2 = CoroutineSingletons.COROUTINE_SUSPENDED as Any?
                
                PujaUiUtils.throwIfFailed(result)
                // first goes under the song id key and second under the song JSON key, and both
                // are overwritten on every call.
                store2.set(AppPreferences.LAST_SET_RINGTONE_SONG_ID_KEY, first)
                store2.set(AppPreferences.LAST_SET_RINGTONE_SONG_JSON_KEY, second)
                return Unit
            }
            2 -> {
                val store3 = this.store as MutablePreferences
                val coroutineSuspended3 = CoroutineSingletons.COROUTINE_SUSPENDED as Any?
                
                PujaUiUtils.throwIfFailed(result)
                
                val slugReason = store3.get(AppPreferences.SELECTED_DISTRICT_SLUG_FALLBACK_KEY)
                
                // The slug is replaced with second only when the stored fallback reason is
                // api_failure and the stored district name equals first. The reason is removed
                // afterwards, so a repeat call with the same strings changes nothing.
                if (slugReason == "api_failure" && store3.get(AppPreferences.SELECTED_DISTRICT_NAME_KEY) == first) {
                    store3.set(AppPreferences.SELECTED_DISTRICT_SLUG_KEY, second)
                    store3.remove(AppPreferences.SELECTED_DISTRICT_SLUG_FALLBACK_KEY)
                }
                return Unit
            }
            else -> {
                val store4 = this.store as MutablePreferences
                val coroutineSuspended4 = CoroutineSingletons.COROUTINE_SUSPENDED as Any?
                
                PujaUiUtils.throwIfFailed(result)
                
                // An empty first clears both pending member keys and ignores second. Otherwise
                // first is stored as the members JSON and second as the store id.
                if (first.isEmpty()) {
                    store4.remove(AppPreferences.TELTAZA_PENDING_MEMBERS_JSON_KEY)
                    store4.remove(AppPreferences.TELTAZA_PENDING_MEMBERS_STORE_ID_KEY)
                } else {
                    store4.set(AppPreferences.TELTAZA_PENDING_MEMBERS_JSON_KEY, first)
                    store4.set(AppPreferences.TELTAZA_PENDING_MEMBERS_STORE_ID_KEY, second)
                }
                return Unit
            }
        }
    }
}
