/*
 * Wraps one untyped delegate fixed at construction and offers many unrelated operations, each of
 * which casts that delegate to the single type it needs. An instance therefore works only for the
 * methods that match what it was built from; any other method fails with a ClassCastException. The
 * secondary constructors choose the delegate in different ways. Some pass their argument through,
 * one copies a map into an unmodifiable one, one builds a long list, one opens a preferences file
 * and one creates a cached thread pool, while the Int constructor maps a kind code to a fresh
 * object. The companion also holds a shared volatile instance that DispatchAdapter creates lazily.
 */
package app.libversion

import analytics.AnonymousIdentityUpdate
import analytics.PreferencesLoader
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.media.MediaCodec
import android.os.Bundle
import android.os.Message
import android.util.Log
import android.util.SparseArray
import android.util.TypedValue
import barcode.BarcodeFormat
import app.barcode.BarcodeWriter
import bitmatrix.BarcodeMatrix
import bytes.Buffer
import bytesext.BufferWriting
import checks.ArgumentChecks
import codec.BufferEnqueuer
import collectionchecks.IndexChecks
import com.google.firebase.perf.metrics.Trace
import com.fennevia.R
import com.fennevia.v2.main.MainActivity
import com.mixpanel.android.mpmetrics.MixpanelAPI
import common.BufferedSource
import compat.ContextHelper
import configuration.MapSource
import io.ktor.network.sockets.Connection
import connection.ConnectionFinder
import androidx.room.coroutines.ConnectionPool
import connection.DefaultRoutePlanner
import connection.RoutePlanner
import decoder.CryptoData
import descriptors.Descriptor
import exceptions.ExceptionsUtil
import factory.Factory
import http.HttpMethod
import java.io.File
import java.io.IOException
import java.net.Socket
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.EnumMap
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.FutureTask
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import keepalive.OptimalKeepAliveListener
import keepalive.OptimalKeepAliveProvider
import kotlin.collections.v_2
import linearbarcode.Ean13Writer
import longcollections.LongList
import longcollections.MutableLongList
import netutil.SocketUtils
import netutil.WorkerThreadFactory
import org.json.JSONException
import org.json.JSONObject
import packing.FloatPacking
import perfmetrics.Counter
import perfproto.TraceMetricProto
import perfsession.SessionInfo
import pooling.PoolEntry
import provider.Provider
import resourceloader.ResourceLoader
import runtimechecks.RuntimeChecks
import schemacache.CacheKey
import tasks.TaskRunner
import textdata.CharTables
import units.VelocityValue
import valuesstore.ManagedValuesHolder
import valuesstore.ManagedValuesStore
import velocity.PlanarVelocityTracker

/**
 * The delegate is never reassigned, so the type chosen by the constructor decides which of the
 * methods below can be called on this instance.
 */
open class ApiClient(@JvmField val delegate: Any?) :
    BufferEnqueuer,
    BarcodeWriter,
    Factory<Any>,
    ConnectionFinder,
    OptimalKeepAliveListener,
    ManagedValuesHolder {

    constructor(optimalKeepAliveProvider: OptimalKeepAliveProvider) : this(optimalKeepAliveProvider as Any?)

    constructor(routePlanner: DefaultRoutePlanner) : this(routePlanner as Any?)

    /**
     * The source map is copied into a new HashMap before wrapping, so later changes to source.map
     * do not show through, and the wrapper rejects writes to the delegate.
     */
    constructor(source: MapSource) : this(Collections.unmodifiableMap(HashMap(source.map)))

    /**
     * The delegate type depends entirely on the kind code passed to createSwitchValue. For
     * example, kind 2 yields a Buffer for writeHeader, and any unlisted code yields an empty
     * HashSet.
     */
    constructor(kind: Int) : this(createSwitchValue(kind))

    /**
     * The app's preferences file becomes the delegate, and a marker file is then checked in the
     * no-backup directory.
     */
    constructor(context: Context) : this(context.getSharedPreferences("com.google.android.gms.appid", 0)) {
        val noBackupFilesDir = ContextHelper.getNoBackupFilesDir(context)
        val file = File(noBackupFilesDir, "com.google.android.gms.appid-no-backup")
        // Only the call that actually creates the marker can clear the preferences. If the marker
        // already exists or createNewFile returns false, the stored entries are left alone, so the
        // clear happens at most once per marker file.
        if (!file.exists()) {
            // An IOException while creating the marker leaves the preferences untouched.
            try {
                if (file.createNewFile()) {
                    // The emptiness check and the clear each run under this instance's lock, and
                    // commit writes synchronously before the constructor returns.
                    val isEmpty: Boolean = synchronized(this) { (delegate as SharedPreferences).all.isEmpty() }
                    if (!isEmpty) {
                        synchronized(this) { (delegate as SharedPreferences).edit().clear().commit() }
                        return
                    }
                }
            } catch (e: IOException) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    e.message
                }
            }
        }
    }

    /**
     * A null array gives an empty list with capacity 16; otherwise the elements are copied in
     * their original order.
     */
    constructor(elements: LongArray?) : this(buildLongList(elements))

    constructor(activity: MainActivity) : this(activity as Any?)

    /**
     * The pool has no core threads and an unbounded maximum. The SynchronousQueue hands each task
     * straight to a thread, starting a new one when none is idle, and idle threads end after 60
     * seconds.
     */
    constructor(threadFactory: WorkerThreadFactory) : this(
        ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue<Runnable>(), threadFactory)
    )

    companion object {
        // DispatchAdapter.createComponent fills this lazily. It is volatile, so a thread that
        // reads a non-null value also sees the fully constructed object.
        @JvmField
        @Volatile
        var instance: ApiClient? = null

        // Under the identity lock, the stored identities are loaded if they have not been read
        // yet, distinctId is replaced and the identities are written back. An
        // AnonymousIdentityUpdate carrying the new id is then handed to the dispatcher's worker.
        @JvmStatic
        fun setDistinctId(client: ApiClient, distinctId: String) {
            synchronized((client.delegate as MixpanelAPI).g) {
                val identity = (client.delegate as MixpanelAPI).g
                synchronized(identity) {
                    // This uses the same load-if-needed step as buildPayload before distinctId is
                    // touched.
                    if (!identity.identitiesLoaded) {
                        identity.readIdentities()
                    }
                    identity.distinctId = distinctId
                    identity.writeIdentities()
                }
            }
            val api = client.delegate as MixpanelAPI
            val dispatcher = api.b
            val update = AnonymousIdentityUpdate(distinctId, api.e)
            // Message.obtain reuses a pooled Message; it carries code 4 with the update as its
            // object and goes straight to the worker's runMessage.
            val message = Message.obtain()
            message.what = 4
            message.obj = update
            dispatcher.worker.runMessage(message)
        }

        // Picks the delegate object for the given kind.
        private fun createSwitchValue(kind: Int): Any? {
            // Each listed kind returns a new object of one type. For example, 13 gives a
            // ConnectionPool for closeIdleConnections, 7 a single-thread executor for submitTask
            // and 22 an empty AtomicReference. Kind 0 and every other unlisted code fall through
            // to an empty HashSet.
            when (kind) {
                2 -> return Buffer()
                4 -> return ConcurrentHashMap<Any?, Any?>(16)
                7 -> return Executors.newSingleThreadExecutor()
                8 -> return PlanarVelocityTracker()
                11 -> return SparseArray<Any?>()
                13 -> return ConnectionPool(TaskRunner.instance)
                18 -> {
                    val table = CharTables.table
                    return ArrayDeque<Any?>(0)
                }
                21 -> return Ean13Writer(0)
                22 -> return AtomicReference<Any?>(null)
                29 -> {
                    val store = ManagedValuesStore()
                    // A store that is not released is entered before it is returned. If it was
                    // already entered, RuntimeChecks.fail reports it; otherwise prepare runs and
                    // the entered flag is set.
                    if (!store.released) {
                        if (store.entered) {
                            RuntimeChecks.fail("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                        }
                        store.prepare()
                        store.entered = true
                    }
                    return store
                }
                else -> return HashSet<Any?>()
            }
        }

        // The array is copied, and the copy is inserted at the end of a new list whose requested
        // capacity equals the element count. The backing array grows first if it is too small.
        private fun buildLongList(elements: LongArray?): LongList {
            val list: LongList
            if (elements != null) {
                val copy = Arrays.copyOf(elements, elements.size)
                list = MutableLongList(copy.size)
                // The insertion index is the list's current size, which is 0 for a newly built
                // list, so both bounds checks pass here.
                val index = list.size
                if (index < 0) {
                    IndexChecks.throwIndexOutOfBounds("")
                    throw NullPointerException()
                }
                val size = list.size
                if (index > size) {
                    IndexChecks.throwIndexOutOfBounds("")
                    throw NullPointerException()
                }
                // An empty array leaves the list empty. Growth takes the larger of the needed size
                // and 1.5 times the current capacity: capacity 4 needing 6 grows to 6, while
                // capacity 10 needing 11 grows to 15.
                if (copy.size != 0) {
                    val required = size + copy.size
                    val content = list.content
                    if (content.size < required) {
                        list.content = Arrays.copyOf(content, Math.max(required, content.size * 3 / 2))
                    }
                    val target = list.content
                    val currentSize = list.size
                    // This branch is skipped whenever index equals the current size, which holds
                    // for every call from this method.
                    if (index != currentSize) {
                        v_2.h(target, target, copy.size + index, index, currentSize)
                    }
                    v_2.h(copy, target, index, 0, copy.size)
                    // The size is raised only after the elements are in place, so it never counts
                    // unwritten slots.
                    list.size += copy.size
                }
            } else {
                list = MutableLongList(16)
            }
            return list
        }
    }

    /**
     * This is valid only on instances built from a DefaultRoutePlanner.
     */
    override fun asRoutePlanner(): RoutePlanner {
        return this.delegate as DefaultRoutePlanner
    }

    /**
     * start, shutdown, onReleased and flush have no work to do for any delegate.
     */
    override fun start() {
    }

    override fun shutdown() {
    }

    override fun onReleased() {
    }

    /**
     * The Context is read from the delegate Provider and its package name is returned. A null name
     * becomes a NullPointerException with the injection message.
     */
    override fun get(): Any {
        return ((this.delegate as Provider<*>).get() as Context).packageName
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }

    /**
     * UPC-A is encoded as EAN-13 with a leading 0; for example, contents 12345678901 become
     * 012345678901 for the Ean13Writer. Any other format fails the require with
     * IllegalArgumentException.
     */
    override fun encode(contents: String, format: BarcodeFormat, hints: EnumMap<*, *>?): BarcodeMatrix {
        require(format == BarcodeFormat.UPC_A) { "Can only encode UPC-A, but got ".plus(format) }
        return (this.delegate as Ean13Writer).encode("0".plus(contents), BarcodeFormat.EAN_13, hints)
    }

    /**
     * The loop runs until the call is canceled. A ready plan is returned at once; otherwise it is
     * connected over TCP and then TLS. A follow-up plan goes to the front of the deferred plans
     * and is tried next. The first IOException is kept, later ones are attached to it as
     * suppressed, and it is thrown once the planner reports no further route.
     */
    override fun takeConnection(): Connection {
        var failure: IOException? = null
        val planner = this.delegate as DefaultRoutePlanner
        while (!planner.call.canceled) {
            try {
                val plan = planner.plan()
                if (!plan.isReady()) {
                    var result = plan.connectTcp()
                    // TLS runs only when TCP produced neither a follow-up plan nor an error.
                    if (result.nextPlan == null && result.throwable == null) {
                        result = plan.connectTls()
                    }
                    val nextPlan = result.nextPlan
                    val throwable = result.throwable
                    // Throwing here routes an IOException from connecting into the catch below,
                    // where it is counted like any other attempt failure.
                    if (throwable != null) {
                        throw throwable
                    }
                    if (nextPlan != null) {
                        planner.deferredPlans.addFirst(nextPlan)
                        continue
                    }
                }
                return plan.handleSuccess()
            } catch (e: IOException) {
                if (failure == null) {
                    failure = e
                } else {
                    ExceptionsUtil.addSuppressed(failure, e)
                }
                // While the planner still has a route, the loop continues with the earlier failure
                // remembered.
                if (!planner.hasNext(null)) {
                    throw failure!!
                }
            }
        }
        // This is reached only after cancellation, and it is thrown in place of any failures
        // collected so far.
        throw IOException("Canceled")
    }

    /**
     * The failure is forwarded to the listener held by the OptimalKeepAliveProvider delegate.
     */
    override fun onOptimalKeepAliveFailure() {
        (this.delegate as OptimalKeepAliveProvider).listener.onOptimalKeepAliveFailure()
    }

    /**
     * A PreferencesLoader is run on the delegate executor, and the FutureTask is returned so the
     * caller can wait on the load or cancel it.
     */
    fun submitTask(context: Context, name: String, listener: BufferedSource): FutureTask<*> {
        val loader = PreferencesLoader(context, name, listener)
        val task = FutureTask(loader)
        (this.delegate as ExecutorService).execute(task)
        return task
    }

    /**
     * Both references are cleared before the entry goes back into the pool deque, so pooled
     * entries hold no objects. Access is synchronized on this instance because ArrayDeque is not
     * thread-safe.
     */
    @Synchronized
    fun recycle(entry: PoolEntry) {
        entry.first = null
        entry.second = null
        (this.delegate as ArrayDeque<PoolEntry>).offer(entry)
    }

    /**
     * A single $add update is sent for one numeric property. Nothing is sent when api.g() returns
     * true, which is checked both before and after the map is built.
     */
    fun increment(property: String, value: Double) {
        val api = this.delegate as MixpanelAPI
        if (!api.g()) {
            val map = HashMap<String, Any>()
            map[property] = value
            if (!api.g()) {
                val update = JSONObject(map as Map<*, *>)
                try {
                    // If building the payload throws a JSONException, this update is discarded.
                    MixpanelAPI.a(api, buildPayload(update, "\$add"))
                } catch (e: JSONException) {
                    // A payload that cannot be built is dropped.
                }
            }
        }
    }

    @Throws(JSONException::class)
    fun buildPayload(value: Any?, operation: String): JSONObject {
        val payload = JSONObject()
        val identity = (this.delegate as MixpanelAPI).g
        // Identities are loaded under the identity lock on first use, so distinctId and
        // hadPersistedDistinctId reflect the stored state.
        val distinctId: String? = synchronized(identity) {
            if (!identity.identitiesLoaded) {
                identity.readIdentities()
            }
            identity.distinctId
        }
        val api = this.delegate as MixpanelAPI
        val deviceId: String? = api.e()
        payload.put(operation, value)
        payload.put("\$token", api.e)
        payload.put("\$time", System.currentTimeMillis())
        val identityState = api.g
        val hadPersistedDistinctId: Boolean = synchronized(identityState) {
            if (!identityState.identitiesLoaded) {
                identityState.readIdentities()
            }
            identityState.hadPersistedDistinctId
        }
        payload.put("\$had_persisted_distinct_id", hadPersistedDistinctId)
        if (deviceId != null) {
            payload.put("\$device_id", deviceId)
        }
        // A null distinct id leaves out both $distinct_id and $user_id instead of writing null.
        if (distinctId != null) {
            payload.put("\$distinct_id", distinctId)
            payload.put("\$user_id", distinctId)
        }
        payload.put(
            "\$mp_metadata",
            api.j.a(false)
        )
        return payload
    }

    /**
     * The delegate Trace is converted into a TraceMetricProto: its name, start time and duration,
     * one entry per counter, then its custom attributes and its non-null sessions.
     */
    fun toProto(): TraceMetricProto {
        val builder = TraceMetricProto.newBuilder()
        val trace = this.delegate as Trace
        builder.setName(trace.d)
        builder.setStartTime(trace.k.a)
        builder.setDuration(trace.k.c(trace.l))
        for (counter in trace.e.values as Collection<Counter>) {
            val name = counter.name
            builder.putCounter(counter.count.get(), name)
        }
        val subtraces = trace.h
        if (!subtraces.isEmpty()) {
            // Each subtrace is converted recursively by wrapping it in a new ApiClient whose
            // delegate is that Trace.
            for (subtrace in subtraces as ArrayList<Trace>) {
                builder.addSubtrace(ApiClient(subtrace).toProto())
            }
        }
        val attributes: Map<String, String> = trace.attributes
        builder.i()
        TraceMetricProto.mutableCustomAttributes(builder.b as TraceMetricProto).putAll(attributes)
        // The session list is copied under its own lock, which drops null entries and keeps later
        // changes out of the proto.
        val sessions = synchronized(trace.g) {
            val list = ArrayList<SessionInfo>()
            for (session in trace.g as List<SessionInfo?>) {
                if (session != null) {
                    list.add(session)
                }
            }
            Collections.unmodifiableList(list)
        }
        val protos = SessionInfo.toProtoArray(sessions)
        // No perf sessions are added when toProtoArray returns null.
        if (protos != null) {
            val asList = Arrays.asList(*protos)
            builder.i()
            TraceMetricProto.addAllPerfSessions(builder.b as TraceMetricProto, asList)
        }
        return builder.g() as TraceMetricProto
    }

    /**
     * Both components packed into maximumVelocity must be positive; otherwise
     * reportIllegalArgument is called with a readable form of the value. Each axis tracker
     * computes its velocity against its own limit, and the two results are packed back into one
     * Long.
     */
    fun maxVelocity(maximumVelocity: Long): Long {
        val tracker = this.delegate as PlanarVelocityTracker
        if (!(VelocityValue.x(maximumVelocity) > 0.0f) || !(VelocityValue.y(maximumVelocity) > 0.0f)) {
            ArgumentChecks.reportIllegalArgument("maximumVelocity should be a positive value. You specified=" + VelocityValue.describe(maximumVelocity))
        }
        return FloatPacking.packFloats(
            tracker.xTracker.calculateVelocity(VelocityValue.x(maximumVelocity)),
            tracker.yTracker.calculateVelocity(VelocityValue.y(maximumVelocity))
        )
    }

    /**
     * Every pooled connection with no active calls is removed and marked to accept no new
     * exchanges while its lock is held. Once no connections remain, all pending cleanup tasks are
     * cancelled.
     */
    fun closeIdleConnections() {
        val pool = this.delegate as ConnectionPool
        val iterator = pool.connections.iterator()
        while (iterator.hasNext()) {
            val connection = iterator.next() as Connection
            val socket: Socket? = synchronized(connection) {
                if (connection.calls.isEmpty()) {
                    iterator.remove()
                    connection.noNewExchanges = true
                    connection.socket
                } else {
                    null
                }
            }
            // The socket is closed after the connection lock is released, so socket work happens
            // outside the synchronized block.
            if (socket != null) {
                SocketUtils.closeQuietly(socket)
            }
        }
        if (pool.connections.isEmpty()) {
            pool.cleanupQueue.cancelAll()
        }
    }

    /**
     * This is a two-level lookup: the descriptor selects a per-descriptor map and the key selects
     * the value. A missing descriptor or a missing key both give null.
     */
    fun getCached(descriptor: Descriptor, key: CacheKey): Any? {
        val valueMap = (this.delegate as ConcurrentHashMap<Any?, Any?>).get(descriptor) as Map<Any?, Any?>?
        val value: Any? = if (valueMap != null) valueMap.get(key) else null
        if (value == null) {
            return null
        }
        return value
    }

    /**
     * The given properties are merged over a copy of the delegate's h_2 object and sent as a $set
     * update. A null map, or api.g() returning true, sends nothing.
     */
    fun setProperties(properties: Map<*, *>?) {
        val api = this.delegate as MixpanelAPI
        if (!api.g() && properties != null) {
            try {
                val update = JSONObject(properties)
                if (!api.g()) {
                    try {
                        val merged = JSONObject(api.h_2)
                        val keys = update.keys()
                        while (keys.hasNext()) {
                            val name = keys.next()
                            // Keys from the update replace any existing entries with the same name
                            // in the merged copy.
                            merged.put(name, update.get(name))
                        }
                        MixpanelAPI.a(api, buildPayload(merged, "\$set"))
                    } catch (e: JSONException) {
                        // Properties that cannot be merged are dropped.
                    }
                }
            } catch (e: NullPointerException) {
                // Maps with null keys are dropped.
            }
        }
    }

    /**
     * One header line is written as the name, colon and space, the value, then CR and LF (bytes 13
     * and 10); for example, Accept and text/plain give "Accept: text/plain\r\n".
     */
    fun writeHeader(name: String, value: String) {
        val buffer = this.delegate as Buffer
        BufferWriting.writeUtf8(buffer, name)
        BufferWriting.writeUtf8(buffer, ": ")
        BufferWriting.writeUtf8(buffer, value)
        buffer.writeByte(13.toByte())
        buffer.writeByte(10.toByte())
    }

    /**
     * The method, URI and version are written separated by single spaces (byte 32) and ended with
     * CRLF, as in "GET /index HTTP/1.1\r\n".
     */
    fun writeRequestLine(method: HttpMethod, uri: String, version: String) {
        val buffer = this.delegate as Buffer
        BufferWriting.writeUtf8Defaults(buffer, method.value, 0, 14)
        buffer.writeByte(32.toByte())
        BufferWriting.writeUtf8Defaults(buffer, uri, 0, 14)
        buffer.writeByte(32.toByte())
        BufferWriting.writeUtf8Defaults(buffer, version, 0, 14)
        buffer.writeByte(13.toByte())
        buffer.writeByte(10.toByte())
    }

    /**
     * The splash attributes are resolved against the activity theme, and the animated icon
     * resource is loaded only when that attribute resolves. The post-splash theme is applied last.
     * One TypedValue is reused, so each resolve overwrites the previous result.
     */
    fun applySplashTheme() {
        val value = TypedValue()
        val activity: Context = this.delegate as MainActivity
        val theme = activity.theme
        theme.resolveAttribute(R.attr.windowSplashScreenBackground, value, true)
        if (theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, value, true)) {
            ResourceLoader.load(activity, value.resourceId)
        }
        theme.resolveAttribute(R.attr.splashScreenIconSize, value, true)
        applyPostSplashTheme(theme, value)
    }

    /**
     * Nothing changes when postSplashScreenTheme does not resolve or resolves to resource id 0.
     */
    fun applyPostSplashTheme(currentTheme: Resources.Theme, typedValue: TypedValue) {
        if (currentTheme.resolveAttribute(R.attr.postSplashScreenTheme, typedValue, true)) {
            val resourceId = typedValue.resourceId
            if (resourceId != 0) {
                (this.delegate as MainActivity).setTheme(resourceId)
            }
        }
    }

    /**
     * The bundle is passed unchanged to the MediaCodec delegate.
     */
    override fun setParameters2(bundle: Bundle) {
        (this.delegate as MediaCodec).setParameters(bundle)
    }

    override fun flush() {
    }

    /**
     * The offset is always 0, and flags move to the last position to match MediaCodec's argument
     * order.
     */
    override fun queueInputBuffer2(index: Int, size: Int, flags: Int, presentationTimeUs: Long) {
        (this.delegate as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    /**
     * As with plain buffers, the offset is 0; the crypto info is taken from the CryptoData.
     */
    override fun queueSecureInputBuffer2(index: Int, data: CryptoData, presentationTimeUs: Long, flags: Int) {
        (this.delegate as MediaCodec).queueSecureInputBuffer(index, 0, data.cryptoInfo, presentationTimeUs, flags)
    }
}
