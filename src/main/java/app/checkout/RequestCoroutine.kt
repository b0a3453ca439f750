/*
 * Implements four suspend lambdas in one class, chosen by branch: pairing a string with a map,
 * applying the DefaultRequest plugin's defaults to an outgoing Ktor request, building the query
 * map for a saved district, and migrating SharedPreferences values into DataStore preferences.
 * invoke copies its arguments into a fresh instance with the same branch and runs invokeSuspend at
 * once with a successful Unit result. No branch suspends, so every call returns its value
 * directly. The file-level suppressions allow use of library members marked internal, such as
 * ListBuilder and the MutablePreferences constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.checkout

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.LOGGER
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.ParametersBuilder
import io.ktor.http.URLBuilder
import io.ktor.http.takeFrom
import io.ktor.util.AttributeKey
import io.ktor.util.appendAll
import io.ktor.util.pipeline.PipelineContext
import kotlin.collections.builders.ListBuilder
import kotlin.collections.builders.MapBuilder
import kotlin.collections.mapCapacity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import app.preferences.SavedDistrict

class RequestCoroutine(arity: Int, private val branch: Int, completion: Continuation<Any?>?) : SuspendLambda(arity, completion), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Holds the first lambda argument for the instance made by invoke; extra holds the second, or
     * the plugin for branch 1.
     */
    private var input: Any? = null
    private var extra: Any? = null

    constructor(plugin: DefaultRequest, completion: Continuation<Any?>?) : this(3, 1, completion) { extra = plugin }

    /**
     * In every branch p3 is cast to the continuation, and mismatched argument types fail with a
     * ClassCastException; branch 1 ignores p2.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? { return when(branch) {
        0 -> { val s = p1 as String?; val map = p2 as Map<*,*>?; val n = RequestCoroutine(3, 0, p3 as Continuation<Any?>)
            n.input = s; n.extra = map
            n.invokeSuspend(Result.success(Unit)) }
        1 -> { val e = p1 as PipelineContext<*, *>; val n = RequestCoroutine(extra as DefaultRequest, p3 as Continuation<Any?>)
            n.input = e
            n.invokeSuspend(Result.success(Unit)) }
        2 -> { val s = p1 as String?; val g1 = p2 as SavedDistrict
            val n = RequestCoroutine(3, 2, p3 as Continuation<Any?>)
            n.input = s; n.extra = g1; n.invokeSuspend(Result.success(Unit)) }
        else -> { val d = p1 as SharedPreferencesView; val a = p2 as MutablePreferences; val n = RequestCoroutine(3, 3, p3 as Continuation<Any?>)
            n.input = d; n.extra = a
            n.invokeSuspend(Result.success(Unit)) }
    } }

    override fun invokeSuspend(result: Result<Any?>): Any? { var i: Int
        when (branch) {
            0 -> { val b1 = input as String?; val c = extra as Map<*,*>?
                result.throwOnFailure()
                return Pair(b1, c)                }
            1 -> { val b1 = input as PipelineContext<*, *>; result.throwOnFailure()
                // The URL as it was before defaults were applied, used only in the trace message
                // at the end.
                val s = (b1.context as HttpRequestBuilder).url.toString()
                val e = DefaultRequest.DefaultRequestBuilder()
                val c = extra as DefaultRequest
                val a2 = b1.context as HttpRequestBuilder
                val c1 = a2.headers
                val a3 = e.headers
                // The builder's headers start as the request's headers, and r snapshots them
                // before the plugin block can change them.
                a3.appendAll(c1)
                val r = a3.build()
                c.block.invoke(e)
                // For each name, request values win over block values. If the request sent Accept
                // [json] and the block leaves Accept [xml], the result is [json, xml]: request
                // values first, then any block values not already present. Names the block removed
                // get the request values back, while a present Cookie keeps whatever the block
                // produced.
                for ((key1, value0) in r.entries()) { val iterable = a3.getAll(key1)
                    if (iterable == null) { a3.appendAll(key1, value0); continue }
                    if (iterable != value0 && key1 != "Cookie") { a3.remove(key1); a3.appendAll(key1, value0); val set: Set<String> = a3.getAll(key1)?.toSet() ?: setOf()
                        val list1 = ArrayList<String>()
                        for (o2 in iterable) { if (!set.contains(o2)) { list1.add(o2) } }
                        a3.appendAll(key1, list1) } }
                val q1 = e.url.build(); val a4 = a2.url
                if (a4.protocolOrNull == null) { a4.protocolOrNull = q1.protocolOrNull }
                // Only a request without a host is rebased onto the default URL; a request with a
                // host keeps its URL except for a missing protocol.
                if (a4.host.length <= 0) {
                    val l0 = URLBuilder(); l0.takeFrom(q1)
                    l0.protocolOrNull = a4.protocolOrNull
                    val c2 = a4.port; if (c2 != 0) { l0.port = c2 }
                    var h1 = l0.encodedPathSegments; val h2 = a4.encodedPathSegments
                    // If the request path starts with an empty segment, or the default path is
                    // empty, the request path is used as it is. Otherwise the last default segment
                    // is replaced: default [api, v1, x] with request [items] gives [api, v1,
                    // items].
                    if (h2.isNotEmpty()) { if (h1.isEmpty() || h2.first().length == 0) { h1 = h2 } else { val i1 = h1.size; val d = ListBuilder<String>(h2.size + i1 - 1); i = 0; val i2 = h1.size - 1
                        while (i < i2) { d.add(h1[i]); i++ }
                        d.addAll(h2); h1 = d.build() } }
                    l0.encodedPathSegments = h1
                    if (a4.encodedFragment.length > 0) { l0.encodedFragment = a4.encodedFragment }
                    // Request parameters replace the defaults, then each default name the request
                    // lacks is appended, e.g. defaults key=1&lang=en with request lang=fr gives
                    // lang=fr&key=1.
                    val g1 = ParametersBuilder(4); g1.appendAll(l0.encodedParameters); val i1 = a4.encodedParameters; l0.encodedParameters = i1
                    for ((key2, value1) in g1.entries()) { if (!l0.encodedParameters.contains(key2)) { l0.encodedParameters.appendAll(key2, value1) } }
                    a4.takeFrom(l0); }
                val c2 = e.attributes
                // Default attributes fill in only the keys the request lacks, leaving request
                // attributes unchanged.
                for (a1 in c2.allKeys) { if (!a2.attributes.contains(a1)) { a2.attributes.put(a1 as AttributeKey<Any>, c2[a1]) } }
                a2.headers.clear(); a2.headers.appendAll(a3.build())
                LOGGER.trace("Applied DefaultRequest to $s. New url: ${a2.url}")
                return Unit}
            2 -> { val b1 = input as String?; val c = extra as SavedDistrict
                result.throwOnFailure(); val h1 = MapBuilder<String, String>()
                // A null or blank language falls back to hindi for the calendar entry.
                val s = b1?.takeIf { it.isNotBlank() } ?: "hindi"
                h1["calendar"] = s
                // District fields are used only with a non-blank slug and no fallback reason;
                // otherwise fixed New Delhi values fill all four location keys.
                val a2 = c.slug; if (a2 != null && a2.isNotBlank() && c.slugFallbackReason == null) {
                    // Coordinates are written as Double strings, e.g. latLng (18.5, 73) gives lat
                    // 18.5 and lng 73.0; with no latLng both keys are left out.
                    h1["district_slug"] = a2; val c1 = c.latLng; if (c1 != null) { val doubleValue = (c1.first as Number).toDouble()
                        val doubleValue1 = (c1.second as Number).toDouble()
                        val s2 = doubleValue.toString()
                        h1["lat"] = s2
                        val s3 = doubleValue1.toString()
                        h1["lng"] = s3 }
                    // A null or blank name leaves city out.
                    val b2 = c.name; if (b2 != null) { val s4 = b2.takeIf { it.isNotBlank() }; if (s4 != null) { h1["city"] = s4 } } }
                else { h1["district_slug"] = "new-delhi-delhi-india"; h1["lat"] = "28.6139"; h1["lng"] = "77.209"; h1["city"] = "New Delhi" }
                return h1.build()}
            else -> { result.throwOnFailure(); val b1 = input as SharedPreferencesView; val c = extra as MutablePreferences
                val list = ArrayList<String>()
                // Names already present in the DataStore copy, which migrated values never
                // overwrite.
                for (c_ in c.asMap().keys) { list.add(c_.name) }
                val all = b1.prefs.getAll(); val map = LinkedHashMap<String, Any?>()
                for (entry in all.entries) { val key = entry.key
                    // A null keySet migrates every key; otherwise only the listed keys are kept.
                    val b2: Set<String>? = b1.keySet; if (b2?.contains(key) ?: true) { map[entry.key] = entry.value } }
                val map1 = LinkedHashMap<String, Any?>(mapCapacity(map.size))
                for (entry in map.entries) { val key = entry.key; var value = entry.value; if (value is Set<*>) { value = (value as Iterable<*>).toSet() }; map1[key] = value }
                val map2 = LinkedHashMap<Any?, Any?>()
                for (entry in map1.entries) { if (!list.contains(entry.key)) { map2[entry.key] = entry.value } }
                // The working copy is created unfrozen so set can be called on it.
                val a1 = MutablePreferences(c.asMap().toMutableMap(), false)
                for (entry in map2.entries) { val key = entry.key as String; when (val value = entry.value) {
                    is Boolean -> { val c_ = booleanPreferencesKey(key)
                        a1.set(c_, value) }
                    is Float -> { val c_ = Preferences.Key<Float>(key)
                        a1.set(c_, value) }
                    is Int -> { val c_ = intPreferencesKey(key)
                        a1.set(c_, value) }
                    is Long -> { val c_ = longPreferencesKey(key)
                        a1.set(c_, value) }
                    is String -> { val c_ = stringPreferencesKey(key)
                        a1.set(c_, value) }
                    is Set<*> -> { val c_ = stringSetPreferencesKey(key)
                        // Sets are stored as string sets without checking their element types.
                        a1.set(c_, value as Set<String>) } } }
                // Returned as a new frozen copy of the merged map.
                return MutablePreferences(a1.asMap().toMutableMap(), true)}
        }
    }
}
