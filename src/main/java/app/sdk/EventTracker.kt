/*
 * Keeps analytics events in one preference string joined by "@%#" and uploads them in batches.
 * saveEvent stamps each event through addSessionMetadata and appends it to that string. syncEvents
 * loops until a configured timeout and calls submitBatch whenever a network is connected.
 * submitBatch takes up to the batch size from the front, writes the rest back and hands the batch
 * to LogSink. The companion flag and counter are shared by every instance, and d must run first
 * because most methods read the lateinit objectFactory.
 */
package app.sdk

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.coroutine2.CoroutineLauncher
import app.logging2.Logger2
import app.logging3.LogSink
import app.model.BaseModel
import app.model.EventModel
import app.model.SdkInitStrategy
import app.payment3.PrefsAlphaStore
import com.valdano.intent.sdk.core.ObjectFactoryInitializationStrategy
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import org.json.JSONObject

class EventTracker : ObjectFactoryInitializationStrategy {

    /**
     * Set only in d; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var objectFactory: PackageRibbon

    companion object {
        /**
         * A plain flag in the companion, so a second syncEvents call on any instance returns at
         * once while one loop is active.
         */
        private var isSyncRunning = false
        private const val TAG = "EventIng"

        /**
         * Bumped once per addSessionMetadata call, so events within one process get increasing
         * sdkEventCounter values starting at 0.
         */
        val eventCounter = AtomicLong()
            get() {
                return field
            }
    }

    suspend fun syncEvents() {
        if (isSyncRunning) {
            Logger2.log(TAG, "event job is already running, ignoring", null)
            return
        }
        // The flag goes up before any setting is read. The early return for disabled batching and
        // the finally block below lower it again.
        isSyncRunning = true
        val storage = objectFactory.get(PrefsAlphaStore::class.java)
        // Used only to schedule the timeout that ends the loop below.
        val executor = Executors.newSingleThreadScheduledExecutor()
        val initStrategy = objectFactory.get(SdkInitStrategy::class.java)

        val isBatchingEnabled = initStrategy.paymentConfig.prefs().getBoolean(
            "event_batching_enabled",
            true
        )

        if (!isBatchingEnabled) {
            Logger2.log(TAG, "event batching not enabled", null)
            isSyncRunning = false
            return
        }

        val defaultDelay = initStrategy.paymentConfig.prefs().getLong(
            "event_batching_delay_ms",
            15000L
        )
        val defaultTimeout = initStrategy.paymentConfig.prefs().getLong(
           "event_batching_timeout_ms",
            600000L
        )
        val defaultBatchSize = initStrategy.paymentConfig.prefs().getInt(
            "event_batching_batch_size_int",
            6
        )
        // Captured by the scheduled Runnable. Once it turns false, the loop exits after its
        // current delay ends. With the defaults of 600000 ms timeout and 15000 ms delay, that is
        // about 40 passes.
        var isJobRunning = true
        // Ends the submit loop once the timeout has elapsed
        executor.schedule(Runnable {
            isJobRunning = false
            executor.shutdown()
        }, defaultTimeout, TimeUnit.MILLISECONDS)

        try {
            while (isJobRunning) {
                val connectivityManager =
                    PackageRibbon.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
                if (activeNetwork?.isConnectedOrConnecting == true) {
                        Logger2.log(TAG, "submitting event batch", null)
                        submitBatch(storage, defaultBatchSize)
                } else {
                    Logger2.log(TAG, "network not available for event ingestion", null)
                }
                // The delay runs whether or not a batch was sent, so an offline device is polled
                // at the same pace.
                CoroutineLauncher.delay(defaultDelay)
            }
        } catch (e: Exception) {
            Logger2.log(TAG, "caught error in event ingestion", e)
        } finally {
            Logger2.log(TAG, "event sync can now happen again", null)
            // Runs on normal timeout exit and after an exception, so a later syncEvents call can
            // start a new loop.
            isSyncRunning = false
        }
    }

    override fun b(): Boolean {
        return true
    }

    /**
     * Each call sends at most batchSize events, even if more are stored.
     */
    suspend fun submitBatch(
        storage: PrefsAlphaStore,
        batchSize: Int
    ) {

        val currentEventsList =
            storage.prefs()
                .getString("1bca992e", null)

        if (!currentEventsList.isNullOrBlank()) {
            // Clears every entry in this store, not only the event key. From here until the
            // write-back, the events exist only in memory.
            storage.prefs().edit().clear().commit()

            // A non-blank string always splits into at least one element, so allEvents is never
            // empty here.
            val allEvents = currentEventsList.split("@%#")
            var total = 0
            // Sized to the smaller count, so a short list gives a full array with no unused slots.
            val batch: Array<String> = Array(Math.min(batchSize, allEvents.size)) { "" }

            if (allEvents.size >= batchSize) {
                for (i in 0 until batchSize) {
                    batch[i] = allEvents[i]
                }

                total = 0
                // Events beyond the batch are written back for a later run
                val leftoverEvents = StringBuilder()
                for (i in batchSize until allEvents.size - 1) {
                    leftoverEvents.append(allEvents[i]).append("@%#")
                    total++
                }

                // When the count equals batchSize exactly, nothing is left over and nothing is
                // written back.
                if (allEvents.size > batchSize) {
                    leftoverEvents.append(allEvents[allEvents.size - 1])
                    total++
                }

                Logger2.logMessage(
                    TAG,
                    "total events = ${allEvents.size}, batch made of size = ${batch.size}, " +
                            "events getting saved back into pref = $total")

                if (leftoverEvents.isNotEmpty()) {
                    val leftEvents = leftoverEvents.toString()
                    // Anything saveEvent stored since the clear is kept first, and the leftovers
                    // are joined after it.
                    val exisitingLeftoverEvents =
                        storage.prefs().getString("1bca992e", null)

                    val finalLeftoverEvents = if (exisitingLeftoverEvents != null) {
                        (exisitingLeftoverEvents + "@%#" + leftEvents)
                    } else {
                        leftEvents
                    }
                    storage.putStringPref("1bca992e", finalLeftoverEvents)
                }
            } else {
                if (allEvents.isNotEmpty()) {
                    Logger2.log(TAG, "submitting smaller batch of size ${allEvents.size}", null)

                    for (event in allEvents) {
                        // Fills the whole array, since its length equals allEvents.size in this
                        // branch.
                        batch[total++] = event
                    }
                }
            }
            // The token falls back to an empty string when the key holds no value.
            LogSink.instance.sendEvents(objectFactory, PackageRibbon.getValue("KEY_PRIMER_TOKEN") as String? ?: "", batch)
        } else {
            Logger2.log(TAG, "no event to sync", null)
        }
    }

    /**
     * Only stores the factory. apiClient is not kept.
     */
    override fun d(objectFactory: PackageRibbon, apiClient: ApiClient) {
        this.objectFactory = objectFactory
    }

    fun createEvent(eventName: String): EventModel {
        // The model comes from the factory, and only eventName is set here.
        return this.objectFactory.get(EventModel::class.java)
            .also { it.putField(eventName, "eventName") }
    }

    /**
     * Each of the four ids is added only when PackageRibbon holds a value for it. sessionId drops
     * its hyphens, so "ab-cd" becomes "abcd".
     */
    fun addSessionMetadata(it: EventModel) {
        PackageRibbon.getValue("transactionId")?.let { transactionId -> BaseModel.putData(it.getField("eventData") as JSONObject, it.root, "transactionId", transactionId) }
        PackageRibbon.getValue("merchantOrderId")?.let { merchantOrderId -> BaseModel.putData(it.getField("eventData") as JSONObject, it.root, "merchantOrderId", merchantOrderId) }
        PackageRibbon.getValue("merchantUserId")?.let { merchantUserId -> BaseModel.putData(it.getField("eventData") as JSONObject, it.root, "merchantUserId", merchantUserId) }
        PackageRibbon.getValue("flowId")?.let { flowId -> BaseModel.putData(it.getField("eventData") as JSONObject, it.root, "flowId", flowId) }
        val sessionId = PackageRibbon.sessionId?.replace("-", "") ?: ""
        it.addEventData(sessionId, "sessionId")
        it.addEventData(eventCounter.getAndIncrement(), "sdkEventCounter")
    }

    fun saveEvent(it: EventModel) {
        try {
            // The store comes from this controller's factory, while the settings come from
            // objectFactory.
            val devLib = DorreTroController.getObjectFactory()
            val initStrategy = objectFactory.get(SdkInitStrategy::class.java)

            if (initStrategy != null) {
                val isBatchingEnabled = initStrategy.paymentConfig.prefs().getBoolean(
                    "event_batching_enabled",
                    true
                )
                // Both settings default to true, so an event is saved unless either one is
                // explicitly false.
                if (isBatchingEnabled) {
                    val isEventIngestEnabled =
                        initStrategy.paymentConfig.prefs().getBoolean(
                            "event_batching_event_ingestion_enabled",
                            true
                        )
                    if (isEventIngestEnabled) {
                        addSessionMetadata(it)
                        val stringifiedEvent = it.toJsonString()
                        Logger2.log(TAG, "new event to save= $stringifiedEvent", null)
                        val storage = devLib.get(PrefsAlphaStore::class.java)
                        val allEvents =
                            storage.prefs().getString(
                                "1bca992e",
                                null
                            )
                        // The first event is stored on its own. Each later one is added after
                        // "@%#", giving the format that submitBatch splits.
                        storage.putStringPref(
                            "1bca992e",
                            allEvents?.plus("@%#")
                                ?.plus(stringifiedEvent) ?: stringifiedEvent
                        )
                    }
                }
            }
        } catch (e: Exception) {
            Logger2.log(TAG, "exception while saving event", e)
        }
    }

    /**
     * Counts events as separators plus one. For example, "a@%#b@%#c" counts 3 and is compared with
     * the limit, which defaults to 100.
     */
    fun exceedsEventSizeLimit(events: String?): Boolean {
        val initStrategy = objectFactory.get(SdkInitStrategy::class.java)
        val maxEventCount =
            initStrategy.paymentConfig.prefs().getLong("event_local_event_size_limit", 100L)

        var count = 0
        // Null or blank input keeps count at 0, so the result is whether 0 exceeds the limit.
        if (events.isNullOrBlank()) {
            return count > maxEventCount
        } else {
            count = 1
        }
        var startIndex = 0
        while (startIndex != -1) {
            val endIndex = events.indexOf("@%#", startIndex)
            if (endIndex != -1) {
                count++
                startIndex = endIndex + 3
            } else {
                // Setting -1 ends the scan once no further separator is found.
                startIndex = endIndex
            }
        }
        if (count > maxEventCount) {
            return true
        } else {
            return false
        }
    }
}
