/*
 * Writes cart add-ons or paywall deeplink parameters into a preferences edit, with variant
 * choosing the body: 0 stores or removes the add-on map under CartStore.addonsKey, and any other
 * value fills the paywall deeplink params once. An instance built with values and variant serves
 * as a template. invoke calls create, which copies both onto a fresh instance holding the
 * MutablePreferences in argument. It then runs invokeSuspend on that instance at once with a
 * successful Unit result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lastviewed

import androidx.datastore.preferences.core.MutablePreferences
import app.clock.AppClock
import app.preferences.AppPreferences
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class CartPrefsUpdater(val values: LinkedHashMap<String, *>, completion: Continuation<Any?>?, val variant: Int) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var argument: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return CartPrefsUpdater(values, completion as Continuation<Any?>, variant).also { it.argument = value }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? { return invokeWithType(p1, p2) }
    private fun invokeWithType(p1: Any?, p2: Any?): Any? {
        val s = this
        return when (s.variant) {
            0 -> (s.create(p1 as MutablePreferences, p2 as Continuation<*>) as CartPrefsUpdater).invokeSuspend(Result.success(Unit))
            else -> (s.create(p1 as MutablePreferences, p2 as Continuation<*>) as CartPrefsUpdater).invokeSuspend(Result.success(Unit))
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val s = this
        val payload = s.values
        return when (s.variant) {
            0 -> {
                val prefs = s.argument as MutablePreferences
                result.throwOnFailure()
                // An empty map removes the key instead of writing "{}", so readers find no entry
                // at all.
                if (payload.isEmpty()) {
                    prefs.remove(CartStore.addonsKey)
                } else {
                    // Example: values {"lamp": 2} is written as the JSON text {"lamp":2}; the cast
                    // assumes every value in values is an Int.
                    val json = Json.Default.encodeToString(
                        MapSerializer(String.serializer(), Int.serializer()),
                        payload as Map<String, Int>
                    )
                    prefs.set(CartStore.addonsKey, json)
                }
                Unit
            }
            else -> {
                val prefs = s.argument as MutablePreferences
                result.throwOnFailure()
                // Only a missing or blank entry is filled, so an existing value is never
                // overwritten by later calls.
                if (prefs[AppPreferences.PAYWALL_DEEPLINK_PARAMS_JSON_KEY].isNullOrBlank()) {
                    val nowSec: String =
                        (AppClock.instance.clock().millis() / 1_000L).toString()
                    // The right side of + wins, so an install_timeStamp key already in values is
                    // replaced; integer division truncates, e.g. 5_999 ms gives "5".
                    val merged: Map<String, String> = (payload as Map<String, String>) + ("install_timeStamp" to nowSec)
                    prefs[AppPreferences.PAYWALL_DEEPLINK_PARAMS_JSON_KEY] =
                        Json.Default.encodeToString(
                            MapSerializer(String.serializer(), String.serializer()),
                            merged
                        )
                }
                Unit
            }
        }
    }
}
