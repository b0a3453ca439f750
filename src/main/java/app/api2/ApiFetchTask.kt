/*
 * Wraps one untyped dependency plus a few request values, and each method casts that dependency to
 * the single type it needs, so an instance works only with the method that matches what it was
 * built with. The three fetch methods emit Loading, make a GET request through a Ktor client, and
 * emit either a Success for 2xx responses or the shared error helpers' result. registerContacts
 * posts phone batches, caches what comes back, then loads profiles for the returned users.
 * collectSafely merges several flows into arrays of their latest values, and migrateOldAlarms
 * copies rows from an old SQLite file into the alarm store behind a preference flag.
 */
package app.api2

import alarm.AlarmMigrator
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import app.dispatch4.ReferralCache
import app.payload.RingtonePlaylistData
import app.recommendations.TeltazaApi
import app.serial.ReferralContactRequestBody
import teltaza.data.StoreProductsData
import app.ui6.ApiState
import com.fennevia.common.utils.handleErrorResponse
import com.fennevia.common.utils.handleException
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import profile.response.ReferralRegisteredContact
import profile.response.ReferralRegisteredContactsData
import referral.ReferralProfileStore
import status.network.HttpClientHolder
import status.network.StatusListData

// Marks a slot of the combined values that has not received a value yet.
private val ABSENT = Any()

/**
 * input and extra are read as request parameters whose meaning differs per method; page defaults
 * to 0 and is sent unchanged.
 */
class ApiFetchTask(
    private val dependency: Any?,
    private val input: Any? = null,
    private val extra: String? = null,
    private val page: Int = 0
) {

    // input must be a String, or the cast throws ClassCastException after Loading is emitted but
    // before any request is made.
    suspend fun fetchStatus(collector: FlowCollector<Any?>) {
        collector.emit(ApiState.Loading)
        val filterId = this.input as String
        val statusId = this.extra
        val page = this.page
        // statusCode and url stay null and empty when the failure happens before a response
        // arrives; both are passed to handleException.
        var statusCode: Int? = null
        var url = ""
        val result: ApiState<StatusListData> = try {
            val response = (dependency as HttpClientHolder).client.get("gw3/smbff/external/v1/screen/status") {
                parameter("filter_id", filterId)
                if (statusId != null) {
                    parameter("status_id", statusId)
                }
                parameter("page", page)
            }
            statusCode = response.status.value
            url = response.call.request.url.toString()
            if (response.status.value in 200..299) {
                // Only 2xx bodies are decoded as a Success envelope, and the result is rebuilt
                // from its data and success fields.
                val body = response.body<ApiState.Success<StatusListData>>()
                ApiState.Success(body.data, body.success)
            } else {
                handleErrorResponse(response)
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the caller stops and no error state is emitted.
            Log.d("NetworkUtil", "API call cancelled: " + e.message)
            throw e
        } catch (e: Exception) {
            // Some engines report cancellation as another exception; if the coroutine is no longer
            // active, ensureActive throws CancellationException instead of building an error
            // state.
            if (!coroutineContext.isActive) {
                Log.d("NetworkUtil", "API call cancelled (engine-level): " + e.message)
                coroutineContext.ensureActive()
            }
            handleException(e, statusCode, url)
        }
        collector.emit(result)
    }

    // Same flow as fetchStatus, but input is the store id placed in the path and the page goes out
    // as page_no.
    suspend fun fetchProducts(collector: FlowCollector<Any?>) {
        collector.emit(ApiState.Loading)
        val storeId = this.input as String
        val serviceFfType = this.extra
        val page = this.page
        var statusCode: Int? = null
        var url = ""
        val result: ApiState<StoreProductsData> = try {
            val path = "gw3/smbff/external/v1/teltaza/stores/" + storeId + "/products"
            val response = (dependency as TeltazaApi).client.get(path) {
                parameter("page_no", page)
                if (serviceFfType != null) {
                    // A blank service type counts as absent: "" or "  " omits the parameter, while
                    // "x" sends service_ff_type=x.
                    val type = if (serviceFfType.isBlank()) null else serviceFfType
                    if (type != null) {
                        parameter("service_ff_type", type)
                    }
                }
            }
            statusCode = response.status.value
            url = response.call.request.url.toString()
            if (response.status.value in 200..299) {
                val body = response.body<ApiState.Success<StoreProductsData>>()
                ApiState.Success(body.data, body.success)
            } else {
                handleErrorResponse(response)
            }
        } catch (e: CancellationException) {
            Log.d("NetworkUtil", "API call cancelled: " + e.message)
            throw e
        } catch (e: Exception) {
            if (!coroutineContext.isActive) {
                Log.d("NetworkUtil", "API call cancelled (engine-level): " + e.message)
                coroutineContext.ensureActive()
            }
            handleException(e, statusCode, url)
        }
        collector.emit(result)
    }

    suspend fun fetchRingtones(collector: FlowCollector<Any?>) {
        collector.emit(ApiState.Loading)
        // Unlike the other fetches, input may be null here, in which case filter_id is left out.
        val filterId = this.input as String?
        val ringtoneId = this.extra
        val page = this.page
        var statusCode: Int? = null
        var url = ""
        val result: ApiState<RingtonePlaylistData> = try {
            val response = (dependency as RingtoneRepository).client.get("gw3/smbff/external/v1/screen/ringtones") {
                if (filterId != null) {
                    parameter("filter_id", filterId)
                }
                parameter("page", page)
                if (ringtoneId != null) {
                    parameter("ringtone_id", ringtoneId)
                }
            }
            statusCode = response.status.value
            url = response.call.request.url.toString()
            if (response.status.value in 200..299) {
                val body = response.body<ApiState.Success<RingtonePlaylistData>>()
                ApiState.Success(body.data, body.success)
            } else {
                handleErrorResponse(response)
            }
        } catch (e: CancellationException) {
            Log.d("NetworkUtil", "API call cancelled: " + e.message)
            throw e
        } catch (e: Exception) {
            if (!coroutineContext.isActive) {
                Log.d("NetworkUtil", "API call cancelled (engine-level): " + e.message)
                coroutineContext.ensureActive()
            }
            handleException(e, statusCode, url)
        }
        collector.emit(result)
    }

    // phones must be non-empty for anything to happen, and the dependency must be a ReferralCache.
    suspend fun registerContacts(
        phones: List<List<String>>,
        profileStore: ReferralProfileStore,
        collector: FlowCollector<Any?>
    ) {
        // An empty list returns without emitting anything, not even Loading.
        if (phones.isEmpty()) return
        val cache = this.dependency as ReferralCache
        // refreshing is set after a completed run, so later calls emit the cached items once and
        // make no request.
        if (cache.refreshing) {
            collector.emit(ApiState.Success(ReferralRegisteredContactsData(cache.items), true))
            return
        }

        collector.emit(ApiState.Loading)
        val accumulated = ArrayList<ReferralRegisteredContact>()
        // Batches hold at most ten entries each: 23 entries give requests of 10, 10 and 3.
        for (batch in phones.chunked(10)) {
            val response = cache.api.registerContacts(
                ReferralContactRequestBody(
                    contacts = batch,
                )
            )
            // Failed batches are skipped; each successful one emits a fresh copy of the running
            // total.
            if (response is ApiState.Success) {
                accumulated.addAll(response.data.registeredContacts)
                collector.emit(ApiState.Success(ReferralRegisteredContactsData(accumulated.toList()), true))
            }
        }
        cache.refreshing = true
        cache.items = accumulated.toList()
        // With no successful contacts nothing followed Loading, so an empty Success is emitted
        // here.
        if (accumulated.isEmpty()) {
            collector.emit(ApiState.Success(ReferralRegisteredContactsData(emptyList()), true))
        }

        // Blank and repeated user ids are dropped, and each profile emission is written to
        // profileStore.
        val userIds = accumulated.map { it.userId }.filter { !it.isBlank() }.distinct()
        if (userIds.isNotEmpty()) {
            cache.fetchProfiles(userIds).collect { profileStore.update(it) }
        }
    }

    // Emits nothing until every flow has produced a value, then calls transform with the latest
    // value of each flow at that flow's index.
    suspend fun collectSafely(
        scope: CoroutineScope,
        flows: Array<out Flow<Any?>>,
        arrayFactory: () -> Array<Any?>?,
        transform: suspend FlowCollector<Any?>.(Array<Any?>) -> Unit,
        collector: FlowCollector<Any?>
    ) {
        val size = flows.size
        if (size == 0) return
        val latestValues = arrayOfNulls<Any?>(size)
        // Each slot starts as ABSENT so that a real null can be told apart from no value yet.
        latestValues.fill(ABSENT, 0, size)
        val channel = Channel<IndexedValue<Any?>>(size)
        val activeFlows = AtomicInteger(size)
        for (index in 0 until size) {
            scope.launch {
                try {
                    flows[index].collect { value ->
                        channel.send(IndexedValue(index, value))
                    }
                } finally {
                    // The last flow to finish, normally or by failure, closes the channel, which
                    // ends the receive loop.
                    if (activeFlows.decrementAndGet() == 0) {
                        channel.close()
                    }
                }
            }
        }

        // Values already buffered are drained in one round; a flow seen twice in a round ends it.
        val lastRound = ByteArray(size)
        var missing = size
        // round is a Byte, so it wraps from 127 to -128 and its values repeat every 256 rounds.
        var round: Byte = 0
        while (true) {
            round++
            var element = channel.receiveCatching().getOrNull() ?: break
            while (true) {
                val index = element.index
                val previous = latestValues[index]
                latestValues[index] = element.value
                if (previous === ABSENT) {
                    missing--
                }
                // A second value from one index ends the round after replacing the first: with
                // (0,a),(0,b) buffered, transform sees b and never a.
                if (lastRound[index] == round) break
                lastRound[index] = round
                element = channel.tryReceive().getOrNull() ?: break
            }
            // transform runs once per round after all slots are filled, receiving latestValues
            // itself when arrayFactory returns null and a copy otherwise.
            if (missing == 0) {
                val results = arrayFactory()
                if (results == null) {
                    collector.transform(latestValues)
                } else {
                    // The array from arrayFactory must be at least size long, or copyInto throws.
                    latestValues.copyInto(results)
                    collector.transform(results)
                }
            }
        }
    }

    // The copy runs at most once while the old_alarms_migrated flag stays set, and the flag is
    // also set at once when no alarm.db exists.
    suspend fun migrateOldAlarms() {
        val migrator = this.dependency as AlarmMigrator
        val context = migrator.context
        val preferences = context.getSharedPreferences("alarm_migration", Context.MODE_PRIVATE)
        if (preferences.getBoolean("old_alarms_migrated", false)) return
        val databasePath = context.getDatabasePath("alarm.db")
        if (!databasePath.exists()) {
            preferences.edit().putBoolean("old_alarms_migrated", true).apply()
            return
        }
        try {
            // The old file is opened read-only, and use closes both the database and the cursor
            // even when a row throws.
            SQLiteDatabase.openDatabase(databasePath.absolutePath, null, SQLiteDatabase.OPEN_READONLY).use { database ->
                database.rawQuery("SELECT * FROM alarm_list", null).use { cursor ->
                    while (cursor.moveToNext()) {
                        // Rows that parseAlarm rejects are skipped.
                        val alarm = migrator.parseAlarm(cursor) ?: continue
                        val id = migrator.alarmDao.insert(alarm)
                        // The id returned by insert replaces the parsed one, so the scheduler
                        // receives the stored row's id.
                        val saved = alarm.copy(id = id.toInt())
                        if (saved.isEnabled) {
                            migrator.scheduler.schedule(saved)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // A failed migration is not retried; the flag below is set either way.
        }
        // apply writes to disk in the background but updates the in-memory value at once, so a
        // later call in the same process returns early.
        preferences.edit().putBoolean("old_alarms_migrated", true).apply()
    }
}
