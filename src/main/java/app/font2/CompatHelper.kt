/*
 * Gathers unrelated helpers in one singleton that serves many interfaces: payment API URL building
 * and a per-user mapping id, bitmap allocation, typeface lookup by family, style and weight,
 * ByteBuffer-backed media sources, a loader factory, random UUIDs, component wrapping and a
 * timeout queue. Only the timeout queue keeps shared state. scheduleNode computes a node's
 * absolute timeoutAt, inserts it into the heap held by TimeoutNode.head and signals
 * TimeoutNode.condition when the earliest node changes. awaitNode waits on that condition and
 * removes the head once it expires. getOrCreateMappingId relies on fetchMappingId, which suspends
 * until the SDK callback answers.
 */
package app.font2

import android.graphics.Bitmap
import android.graphics.Typeface
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import app.bitmap.BitmapSource
import app.bridge.GetUserMappingIdMethod
import app.cache.FileCache
import app.components.RegistrarComponent
import app.config.Environment
import app.feature.Provider
import app.lambda.DispatchLambda
import app.loader.CancelPopupContent
import app.loader.DelegatingLoader
import app.loader.LoaderFactory
import app.loader.RemoteUrl
import provider.ScopedBinding
import app.media.MediaDataSource
import app.model.BaseModel
import app.model.SimpleJsonModelA
import app.notification.NotificationMessage
import app.payment3.PrefsBetaStore
import app.pool.BitmapRecycler
import app.prefs2.MappingPrefsStore
import app.payment3.PrefsStore
import app.sdk.InitRequest
import app.sdk.PaymentSdk
import app.security.ssl.SslEndpoint
import app.text.font.FaqPujaPayload
import app.text.font.FontFamilyKey
import app.text.font.TypefaceFactory
import app.text.marked.MarkedText
import app.timeout.TimeoutNode
import app.timeout.TimeoutWatchdog
import app.uuid.RandomSource
import app.uuid.UuidValue
import app.video.MediaSourceInitializer
import app.writer.EntryWriter
import com.google.firebase.components.ComponentRegistrar
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * One instance serves every listed interface, so callers reaching it through any of them share the
 * same object.
 */
object CompatHelper : BitmapSource, BitmapRecycler, TypefaceFactory, MediaSourceInitializer, LoaderFactory,
    Provider<PrefsBetaStore>, kotlin.coroutines.f_2, FileCache {

    @JvmStatic
    fun getApiUrl(objectFactory: InitRequest, apiPath: String, endpoint: String): String {
        // The when has no else branch, so it must name every Environment value to compile. SANDBOX
        // and STAGE_SIMULATOR ignore apiPath and use a fixed sandbox path. For example, STAGE with
        // apiPath "/v1" and endpoint "/pay" yields the stage URL followed by "/v1/pay".
        val baseUrl = when (PaymentSdk.getEnvironment(objectFactory)) {
            Environment.RELEASE -> SslEndpoint.API_PRODUCTION.url + apiPath
            Environment.SANDBOX -> SslEndpoint.SIMULATOR_UAT.url + "/apis/pg-sandbox"
            Environment.STAGE -> SslEndpoint.API_STAGE.url + apiPath
            Environment.STAGE_SIMULATOR -> SslEndpoint.SIMULATOR_STAGE.url + "/apis/pg-sandbox"
        }
        return baseUrl + endpoint
    }

    // Returns the locally stored id for the SDK's mapping id, creating and storing one on first use.
    suspend fun getOrCreateMappingId(objectFactory: InitRequest): Any? {
        // Sandbox returns the shared default id before any SDK call is made.
        if (PaymentSdk.isSandbox(objectFactory)) {
            return InitRequest.defaultMappingId
        }
        val sdkMappingId = fetchMappingId(objectFactory)
        // A null or blank SDK id skips storage and is returned unchanged.
        if (sdkMappingId != null && !sdkMappingId.isBlank()) {
            val store: PrefsStore = objectFactory.getInstance(MappingPrefsStore::class.java)
            // The key joins the prefix and the SDK id, so each SDK id keeps its own value, and a
            // stored entry is returned instead of generating a new one.
            if (store.getPreferences().contains("mappingId" + sdkMappingId)) {
                return store.getPreferences().getString("mappingId" + sdkMappingId, "")
            }
            // Removing the dashes from a random UUID leaves 32 hex digits, so the stored id is
            // "SIMP" followed by 32 uppercase hex characters, 36 characters in all.
            val uuid = UUID.randomUUID().toString().replace("-", "")
            val mappingId = "SIMP" + uuid.uppercase(Locale.getDefault())
            // Storing before returning makes later calls for the same SDK id return this value.
            store.putString("mappingId" + sdkMappingId, mappingId)
            return mappingId
        }
        return sdkMappingId
    }

    suspend fun fetchMappingId(objectFactory: InitRequest): String? {
        // Turns the callback-based SDK call into a suspension that lasts until the callback
        // delivers the raw response. A continuation may be resumed only once, so a second callback
        // would throw.
        val response = suspendCoroutine<String?> { continuation ->
            PaymentSdk.startAppComm(
                objectFactory,
                GetUserMappingIdMethod(objectFactory)
            ) { result -> continuation.resume(result) }
        }
        // A null parsed model yields null, and a non-String mappingId value would fail the cast
        // with ClassCastException.
        return (BaseModel.parse(
            response,
            objectFactory,
            SimpleJsonModelA::class.java
        ) as SimpleJsonModelA?)?.get("mappingId") as String?
    }

    override fun getCacheFile(key: NotificationMessage): File? {
        return null
    }

    override fun get(): PrefsBetaStore {
        val store = PrefsBetaStore.getInstance()
        android.support.v4.media.session.b_2.Z(store)
        return store
    }

    override fun onEvent(key: NotificationMessage, writer: EntryWriter) {

    }

    /**
     * The extra argument must be a ByteBuffer, or the cast throws ClassCastException.
     */
    override fun setRetrieverSource(retriever: MediaMetadataRetriever, o: Any) {
        retriever.setDataSource(
            MediaDataSource((o as ByteBuffer)))
    }

    /**
     * After recycle the bitmap must not be drawn or read.
     */
    override fun recycleBitmap(bitmap: Bitmap) {
        bitmap.recycle()
    }

    override fun onLoadFailed(i: Int) {

    }

    /**
     * Each call allocates a new bitmap rather than reusing one. Non-positive sizes make
     * Bitmap.createBitmap throw IllegalArgumentException.
     */
    override fun allocateBitmap(i: Int, i1: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(i, i1, config)
    }

    override fun onLoadFinished() {

    }

    override fun createBitmap(i: Int, i1: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(i, i1, config)
    }

    @JvmStatic
    @Throws(InterruptedException::class)
    fun awaitNode(): TimeoutNode? {
        val heap = TimeoutNode.head
        // Slot 1 holds the earliest node, because scheduleNode fills the heap from index 1.
        val node = (heap.slots as Array<TimeoutNode?>)[1]
        // On an empty queue it waits up to idleMillis. It returns TimeoutNode.instance only if the
        // queue is still empty and at least threshold nanoseconds have passed. Otherwise it
        // returns null.
        if (node == null) {
            val startNanos = System.nanoTime()
            TimeoutNode.condition.await(TimeoutNode.idleMillis, TimeUnit.MILLISECONDS)
            return if ((heap.slots as Array<TimeoutNode?>)[1] == null &&
                System.nanoTime() - startNanos >= TimeoutNode.threshold
            ) TimeoutNode.instance else null
        }

        // A relative difference keeps the check valid across nanoTime wraparound. For example,
        // timeoutAt 5_000 and now 3_000 give a 2_000 ns wait.
        val waitNanos = node.timeoutAt - System.nanoTime()

        // The head of the queue hasn't timed out yet. Await that.
        if (waitNanos > 0) {
            TimeoutNode.condition.await(waitNanos, TimeUnit.NANOSECONDS)
            // Returns null even after a full wait, so the caller checks the head again, since it
            // may have changed meanwhile.
            return null
        }

        // The head of the queue has timed out. Remove it.
        heap.removeAt(node)
        // The node has already left the heap, so a later call cannot return it again unless it is
        // rescheduled.
        node.state = 2
        return node
    }

    @JvmStatic
    fun createTypeface(name: String?, style: FontFamilyKey, weight: Int): Typeface {
        // With no weight, normal style and no name, the platform default is returned without
        // computing a style.
        if (weight == 0 && style == FontFamilyKey.normal && (name == null || name.isEmpty())) {
            return Typeface.DEFAULT
        }

        val typefaceStyle = com.bumptech.glide.b_2.x(style, weight)
        // An empty name is treated like null and resolves by style alone.
        return if (name == null || name.isEmpty()) {
            Typeface.defaultFromStyle(typefaceStyle)
        } else Typeface.create(name, typefaceStyle)
    }

    /**
     * Passing null forces the style-only path of createTypeface.
     */
    override fun createFallbackTypeface(style: FontFamilyKey, i: Int): Typeface {
        return createTypeface(null, style, i)
    }

    override fun createWeightedTypeface(family: FaqPujaPayload, style: FontFamilyKey, i: Int): Typeface {
        var name: String = family.name
        // Integer division buckets the weight. For example, 350 gives 3 and the "-light" suffix,
        // and 500 gives 5 and "-medium". Weights of 400, 600 to 799, or beyond 1099 keep the bare
        // family name.
        val fontWeight = style.weight / 100
        when (fontWeight) {
            in 0..1 -> name += "-thin"
            in 2..3 -> name += "-light"
            // regular is the same as default
            4 -> {
            }
            5 -> name += "-medium"
            in 6..7 -> {
            }
            in 8..10 -> name += "-black"
        }
        // The empty case arises only when family.name is empty and no suffix was added.
        val asSourceCodeProFont: Typeface? =
            if (name.isNotEmpty()) {
                createTypeface(name, style, i).let {
                    // Filter out default fonts and alias fonts.
                    if (it == Typeface.create(
                            Typeface.DEFAULT,
                            com.bumptech.glide.b_2.x(style, i)
                        ) || it == createTypeface(null, style, i)
                    ) {
                        return@let null
                    } else {
                        return@let it
                    }
                }
            } else {
                null
            }
        // When the suffixed name resolves to a default or alias typeface, the plain family name is
        // used with the same style and weight.
        return asSourceCodeProFont ?: createTypeface(family.name, style, i)
    }

    @JvmStatic
    fun scheduleNode(node: TimeoutNode) {
        val heap = TimeoutNode.head
        // The first call creates TimeoutNode.instance and starts one daemon thread, which cannot
        // keep the process alive. Later calls skip this while instance is non-null.
        if (TimeoutNode.instance == null) {
            TimeoutNode.instance = TimeoutNode()
            val thread: Thread = TimeoutWatchdog("Okio Watchdog")
            thread.isDaemon = true
            thread.start()
        }

        val nowNanos = System.nanoTime()
        val timeoutNanos: Long = node.timeout
        val hasDeadline = node.exclusive

        // For example, with now 1_000, timeout 500 and deadline 1_300, minOf(500, 300) gives
        // timeoutAt 1_300.
        if (timeoutNanos != 0L && hasDeadline) {
            // Compute the earliest event; either timeout or deadline. Because nanoTime can wrap around,
            // minOf() is undefined for absolute values, but meaningful for relative ones.
            node.timeoutAt = nowNanos + minOf(timeoutNanos, node.deadlineNanoTime() - nowNanos)
        } else if (timeoutNanos != 0L) {
            node.timeoutAt = nowNanos + timeoutNanos
        } else if (hasDeadline) {
            node.timeoutAt = node.deadlineNanoTime()
        } else {
            // A node with neither a timeout nor a deadline fails here, before the heap is touched.
            throw AssertionError()
        }

        // Add the node to the heap, growing the backing array when it is full.
        val index = heap.size + 1
        // Size grows before the capacity check. When the new index equals the array length, the
        // array doubles, so length 8 with index 8 gives 16 slots, since slot 0 is unused.
        heap.size = index
        val slots = heap.slots as Array<TimeoutNode?>
        if (index == slots.size) {
            val grown = arrayOfNulls<TimeoutNode>(index * 2)
            slots.copyInto(grown)
            heap.slots = grown
        }
        heap.insert(index, node)

        // Signalling wakes a waiter in awaitNode so that it recomputes its wait for the new head.
        if (node.index == 1) {
            TimeoutNode.condition.signal() // The head of the timeout queue changed.
        }
    }

    @JvmStatic
    fun randomUuid(): UuidValue {
        // Sixteen random bytes form the UUID before the version bits are forced.
        val bytes = ByteArray(16)
        RandomSource.instance.nextBytes(bytes)
        // Set version 4 and the IETF variant.
        bytes[6] = (bytes[6].toInt() and 0x0f or 0x40).toByte()
        // For example, 0xFF in byte 6 becomes 0x4F, and 0xFF in byte 8 becomes 0xBF.
        bytes[8] = (bytes[8].toInt() and 0x3f or 0x80).toByte()
        // The two 64-bit halves are taken at offsets 0 and 8.
        val mostSignificantBits = com.bumptech.glide.b_2.C(0, bytes)
        val leastSignificantBits = com.bumptech.glide.b_2.C(8, bytes)
        // An all-zero pair maps to the shared NIL constant rather than a new value.
        if (mostSignificantBits == 0L && leastSignificantBits == 0L) {
            return UuidValue.NIL
        }
        return UuidValue(mostSignificantBits, leastSignificantBits)
    }

    @Throws(IOException::class)
    override fun onTrackUpdate(extractor: MediaExtractor, o: Any) {
        // Same ByteBuffer cast rule as setRetrieverSource. An IOException from setDataSource
        // propagates to the caller.
        extractor.setDataSource(
            MediaDataSource(
                (o as ByteBuffer)))
    }

    override fun createComponent(x: CancelPopupContent): ScopedBinding<InputStream> {
        // The content must be able to build a RemoteUrl-to-InputStream loader, which is then
        // wrapped in a DelegatingLoader.
        return DelegatingLoader(x.build(RemoteUrl::class.java, InputStream::class.java), 1)
    }

    fun isMarkedText(sequence: CharSequence): Boolean {
        // Only MarkedText instances count, so plain strings return false.
        return sequence is MarkedText
    }

    // Rebuilds every named component with a factory that wraps the original one.
    fun wrapComponents(registrar: ComponentRegistrar): List<RegistrarComponent> {
        val list = ArrayList<RegistrarComponent>()
        // The unchecked cast requires every component to be a RegistrarComponent. Order is kept,
        // and nameless components pass through unchanged.
        for (component in registrar.components as List<RegistrarComponent>) {
            var current = component
            val name = current.name
            if (name != null) {
                // Every other field is copied, so only the factory differs from the original
                // component.
                val factory = DispatchLambda(8, name, current)
                current = RegistrarComponent(
                    name,
                    current.types,
                    current.dependencies,
                    current.instantiation,
                    current.kind,
                    factory,
                    current.events
                )
            }
            list.add(current)
        }
        return list
    }
}
