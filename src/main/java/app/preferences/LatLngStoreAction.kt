/*
 * Fills in the selected district's coordinates inside a preferences edit. It writes only for the
 * district whose stored slug equals name, and only while a coordinate is missing. create copies
 * name, latitude and longitude into a fresh instance that holds the preferences, and invoke runs
 * it at once.
 */
package app.preferences

import app.puja.common.PujaUiUtils
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import androidx.datastore.preferences.core.MutablePreferences

class LatLngStoreAction(
    val name: String,
    val latitude: Double,
    val longitude: Double,
    completion: Continuation<*>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var store: Any? = null
    
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> {
        val action = LatLngStoreAction(name, latitude, longitude, completion)
        action.store = value
        return action
    }
    
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as MutablePreferences?, p2 as Continuation<*>?) as LatLngStoreAction).invokeSuspend(Unit)
    }
    
    override fun invokeSuspend(result: Any?): Any? {
        val preferences = store as MutablePreferences
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED as Any?
        
        PujaUiUtils.throwIfFailed(result)
        
        val currentSlug = preferences.get(AppPreferences.SELECTED_DISTRICT_SLUG_KEY)
        // A missing slug reads as null and never equals name, so nothing is written before a slug
        // is stored.
        val matchesName = currentSlug == name
        
        val hasLat = preferences.get(AppPreferences.SELECTED_DISTRICT_LAT_KEY) != null
        val hasLng = preferences.get(AppPreferences.SELECTED_DISTRICT_LNG_KEY) != null
        
        // Coordinates are only filled in for the current district when not both stored yet.
        if (matchesName && (!hasLat || !hasLng)) {
            // Both values are written together. If only a latitude was stored and the longitude
            // was missing, the old latitude is overwritten as well.
            preferences.set(AppPreferences.SELECTED_DISTRICT_LAT_KEY, latitude)
            preferences.set(AppPreferences.SELECTED_DISTRICT_LNG_KEY, longitude)
        }
        return Unit
    }
}
