/*
 * Packs many unrelated helpers into one class with three untyped slots; each constructor fills the
 * slots in its own way and records which one ran in kind. Every method casts the slots to the
 * types its matching constructor stored, so a method only works on an instance built by that
 * constructor. On any other instance the cast throws, or the method reads an unrelated object.
 * Some methods share slots and must be used together: the Paging load-state accessors, the
 * allocator methods that count allocations per player, connect with closeSocket, and the
 * speed-table constructor with its two interpolation methods. The allocator methods synchronize on
 * the instance, while getLocaleList locks on the object held in tertiary.
 */
package app.messaging

import alloc.Allocation
import alloc.Allocator
import analytics.PlayerId
import android.animation.ValueAnimator
import android.app.ActivityManager
import android.app.KeyguardManager
import android.app.NotificationManager
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.graphics.Bitmap
import android.location.LocationManager
import android.media.metrics.LogSessionId
import android.net.Uri
import android.os.BaseBundle
import android.os.LocaleList
import android.os.PersistableBundle
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.Choreographer
import androidx.core.graphics.drawable.IconCompat
import androidx.room.p0_2
import anim.StateAnimatorTuple
import io.ktor.util.AttributeKey
import binding.ServiceBinding
import buffers.AllocationNode
import checks.Assertions
import choreo.FrameCallbackAdapter
import io.ktor.client.HttpClient
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.e_2
import com.google.firebase.messaging.o_2
import common.DataBundle
import common.OptionsBlock
import concurrent.ConcurrentMapWrapper
import connect.TcpConnector
import containers.IntList
import containers.ScatterSet
import daynight.TwilightState
import entries.Entry
import extractors.ExtractorOutput
import extractors.TrackOutput
import factories.AddressSemaphoreFactory
import formats.Format
import formats.FormatBuilder
import formats.MediaMetadata
import formats.MimeTypes
import frames.FrameTask
import handlers.ResultHandler
import io.ktor.network.sockets.j_2
import io.ktor.network.sockets.l_2
import io.ktor.network.sockets.q_2
import io.ktor.network.sockets.r_2
import java.io.IOException
import java.io.OutputStreamWriter
import java.net.MalformedURLException
import java.net.URL
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.Arrays
import java.util.Collections
import java.util.Objects
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.zip.Adler32
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import listeners.AnimatorEndListener
import loading.LoadControl
import loading.PlayerLoadingState
import locales.LocaleListWrapper
import locales.LocaleWrapper
import mapping.PriorityMapping
import media.CodecInfo
import media.MetadataInfo
import nodes.InvalidationKind
import androidx.compose.ui.node.LayoutNode
import nodes.NodeSet
import nodes.SeiMessageQueue
import notifications.BigPictureStyle
import notifications.NotificationBuilder
import outputs.TrackFormats
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.LoadType
import androidx.paging.LoadState.NotLoading
import persistence.EventStore
import persistence.SQLiteEventStore
import playback.SessionState
import io.ktor.client.plugins.api.ClientPlugin
import events.IndexedCallback
import remote.ConnectionResult
import remote.ConnectionState
import remote.RemoteServiceManager
import remote.ServiceCallback
import remote.ServiceKey
import remote.ServiceRequest
import scheduling.ConfigValue
import scheduling.Flag
import scheduling.SchedulerConfig
import selection.SelectorManager
import sessions.SyncRequest
import sessions.SyncSession
import snapshot.SnapshotValue
import speed.SpeedProvider
import streams.BufferedSink
import streams.BufferedSource
import streams.DuplexStream
import streams.RealBufferedSink
import streams.RealBufferedSource
import streams.Streams
import strings.ValueHolder
import sync.LimitSemaphore
import kotlinx.coroutines.sync.Semaphore
import sync.SemaphoreImpl
import sync.Semaphores
import textnav.TextCursor
import tracking.ServiceTracker
import tracks.TrackFormat
import transform.Codec
import transform.EncoderFactory
import transform.ExportException
import transport.TransportContext
import ts.TrackIdGenerator
import io.ktor.util.reflect.TypeInfo
import util.Logger
import util.MediaUtil
import util.ParsableByteArray
import v4.ValueSource

/**
 * Multi-purpose holder: what the three slots [primary], [secondary] and [tertiary]
 * contain depends on [kind], which is set by the constructor that was used.
 */
class TypedHolder : ClientPlugin<Any?, ClientPluginInstance>, FutureCallback<Any?>, EncoderFactory, DuplexStream,
    Allocator {

    /**
     * Constructor tag that decides what the slots hold. Only toString branches on it (28 gives the
     * brace-list rendering), so changing a constructor's value can change how that instance
     * prints.
     */
    @JvmField
    var kind: Int = 0

    /**
     * First untyped slot. Depending on kind it holds a context, executor, selector, factory,
     * lambda, lookup table or load state, so each reader must cast it to what its constructor
     * stored.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second untyped slot. Its meaning depends on kind like primary's, and several methods
     * (createForVideoEncoding, restoreState, setState, getLocaleList) overwrite it after
     * construction.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Third untyped slot. For many kinds it holds the shared collaborator, such as LoadControl,
     * SessionState, RemoteServiceManager or the AttributeKey. createForAudioEncoding and the
     * load-state setters overwrite it.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * Only sets kind and ignores flag, leaving all three slots null, so every slot-reading method
     * would fail on such an instance until the slots are assigned from outside.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    companion object {
        @JvmField
        var sharedInstance: TypedHolder? = null

        /**
         * Writes each element verbatim between brackets with commas, without quoting or escaping.
         * Items must therefore already be encoded JSON text: ["\"a\"", "1"] produces ["a",1] and
         * an empty list produces []. A non-String element throws ClassCastException.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeJsonArray(writer: OutputStreamWriter, items: ArrayList<*>) {
            writer.write("[")
            val size = items.size
            for (index in 0 until size) {
                writer.write(items[index] as String)
                // The comma goes after every element except the last, so a single item yields [x]
                // with no trailing separator.
                if (index < items.lastIndex) {
                    writer.write(",")
                }
            }
            writer.write("]")
        }
    }

    fun getTimestampUs(): Long = (tertiary as SessionState).info.timestampUs

    /**
     * Returns true once the message is handled here, either deliberately shown with no UI or
     * posted. Returns false only when the app's own process is in the foreground and the device is
     * not locked, leaving display to the caller. Expects kind 5 slots: executor, service and
     * message bundle.
     */
    fun showNotification(): Boolean {
        // Messages flagged with the no-UI key are reported as handled without posting anything.
        if ((tertiary as DataBundle).getBoolean("gcm.n.noui")) {
            return true
        }
        val service = secondary as FirebaseMessagingService
        // The foreground check is skipped entirely while the keyguard restricts input, so a locked
        // device always falls through to posting the notification.
        if (!(service.getSystemService("keyguard") as KeyguardManager).inKeyguardRestrictedInputMode()) {
            // On platforms older than Lollipop the method pauses 10 ms before reading the process
            // list.
            if (!PlatformVersion.isAtLeastLollipop()) {
                SystemClock.sleep(10L)
            }
            val myPid = android.os.Process.myPid()
            val runningAppProcesses = (service.getSystemService("activity") as ActivityManager).runningAppProcesses
            if (runningAppProcesses != null) {
                for (info in runningAppProcesses) {
                    // Only this process's own entry matters; the loop stops at it whether or not
                    // it is foreground.
                    if (info.pid == myPid) {
                        // 100 is the foreground importance: the app shows the message itself
                        if (info.importance == 100) return false
                        break
                    }
                }
            }
        }
        val stringExtra = (tertiary as DataBundle).getString("gcm.n.image")
        var imageDownload: o_2? = null
        // An empty or missing image value, or one that is not a valid URL, leaves imageDownload
        // null, and the notification is posted without a picture.
        if (!TextUtils.isEmpty(stringExtra)) {
            try {
                imageDownload = o_2(URL(stringExtra))
            } catch (unused: MalformedURLException) {
                imageDownload = null
            }
        }
        if (imageDownload != null) {
            val tertiaryExecutor = primary as ExecutorService
            val taskCompletionSource = TaskCompletionSource<Any?>()
            // The download starts on the executor before the notification content is built, so
            // fetching overlaps with building the builder; the task from the completion source is
            // awaited later.
            imageDownload.b = tertiaryExecutor.submit(com.facebook.bolts.f_2(7, imageDownload, taskCompletionSource))
            imageDownload.c = taskCompletionSource.task
        }
        val notificationInfo = e_2.a(secondary as FirebaseMessagingService, tertiary as DataBundle)
        val builder = notificationInfo.a as NotificationBuilder
        if (imageDownload != null) {
            try {
                // Blocks the calling thread for at most 5 seconds. A null bitmap still sets the
                // style, with a null big picture.
                val bitmap = Tasks.await(Preconditions.checkNotNull(imageDownload.c), 5L, TimeUnit.SECONDS) as Bitmap?
                builder.setLargeIcon(bitmap)
                val style = BigPictureStyle()
                val icon: IconCompat?
                if (bitmap == null) {
                    icon = null
                } else {
                    icon = IconCompat(1)
                    icon.b = bitmap
                }
                style.bigPicture = icon
                style.bigLargeIcon = null
                style.showWhenCollapsed = true
                builder.setStyle(style)
            } catch (e: ExecutionException) {
                Objects.toString(e.cause)
            } catch (e: InterruptedException) {
                // On interrupt the download is closed and the thread's interrupt flag is restored
                // so callers further up can still see it.
                imageDownload.close()
                Thread.currentThread().interrupt()
            } catch (e: TimeoutException) {
                imageDownload.close()
            }
        }
        val notificationManager =
            (secondary as FirebaseMessagingService).getSystemService("notification") as NotificationManager
        // Posted with the tag from the notification info and id 0, so a later message with the
        // same tag replaces this one.
        notificationManager.notify(notificationInfo.b as String?, 0, (notificationInfo.a as NotificationBuilder).build())
        return true
    }

    /**
     * True when any of the three node sets of a kind 8 instance is non-empty; all three are
     * checked, not only the first.
     */
    fun hasPendingMessages(): Boolean =
        !((primary as DataBundle).content as NodeSet).isEmpty() ||
            !((secondary as DataBundle).content as NodeSet).isEmpty() ||
            !((tertiary as DataBundle).content as NodeSet).isEmpty()

    /**
     * Walks up the parent chain: true as soon as any level's source no longer holds, by identity,
     * the value captured at construction. A null parent ends the walk with false, so an unchanged
     * root yields false.
     */
    fun isParentDone(): Boolean = (primary as SnapshotValue).value !== tertiary ||
        ((secondary as TypedHolder?)?.isParentDone() ?: false)

    /**
     * Undoes the two semaphore acquisitions connect left held, releasing the per-address one first
     * and then the global limit. It must be called once per successful connect, or permits leak.
     */
    fun closeSocket(socket: j_2) {
        ((tertiary as ConcurrentMapWrapper).map[socket] as SemaphoreImpl?)?.release()
        (secondary as LimitSemaphore).release()
    }

    fun releaseConnection(allocation: Allocation) {
        // Assumes the allocation was handed out by allocate on this holder. A missing entry makes
        // remove return null, and the cast then throws.
        val playerId = (primary as HashMap<Any?, Any?>).remove(allocation) as PlayerId
        val loadingState = (tertiary as LoadControl).loadingStates.get(playerId) as PlayerLoadingState?
        if (loadingState != null) {
            synchronized(loadingState) {
                // Locked on the state object because other holders for different players may
                // update the same LoadControl states concurrently.
                loadingState.allocatedCount--
            }
        }
    }

    /**
     * Schedules a JobScheduler job for a kind 7 instance. The job id is derived deterministically
     * from the context, so repeated calls for the same context target the same job, and a
     * non-forced call leaves an existing job with an equal or higher attempt number alone. The
     * secondary slot must actually be an SQLiteEventStore, not just any EventStore.
     */
    fun scheduleUpload(transportContext: TransportContext, attemptNumber: Int, force: Boolean) {
        val scheduler = tertiary as SchedulerConfig
        val androidContext = primary as Context
        val componentName = ComponentName(androidContext, JobInfoSchedulerService::class.java)
        val jobScheduler = androidContext.getSystemService("jobscheduler") as JobScheduler
        // The checksum covers package name, backend name, the priority as 4 big-endian bytes and,
        // if present, the extras bytes. Contexts differing in any of these get different ids,
        // barring checksum collisions.
        val adler32 = Adler32()
        adler32.update(androidContext.packageName.toByteArray(Charset.forName("UTF-8")))
        adler32.update(transportContext.backendName.toByteArray(Charset.forName("UTF-8")))
        val priority = transportContext.priority
        adler32.update(ByteBuffer.allocate(4).putInt(PriorityMapping.toInt(priority)).array())
        val bArr = transportContext.extras
        if (bArr != null) {
            adler32.update(bArr)
        }
        // Narrowing the unsigned checksum to Int can give a negative job id, which is still a
        // valid JobScheduler id.
        val jobId = adler32.value.toInt()
        if (!force) {
            for (jobInfo in jobScheduler.allPendingJobs) {
                val attempt = (jobInfo.extras as BaseBundle).getInt("attemptNumber")
                if (jobInfo.id == jobId) {
                    // A pending job with the same id and attempt at least as high wins. For
                    // example, pending attempt 2 blocks a new attempt 1 or 2, but attempt 3 falls
                    // through and replaces it, because schedule overwrites jobs with the same id.
                    if (attempt >= attemptNumber) {
                        p0_2.v(
                            transportContext,
                            "JobInfoScheduler",
                            "Upload for context %s is already scheduled. Returning..."
                        )
                        return
                    }
                    break
                }
            }
        }

        val nextRequestMs = (secondary as SQLiteEventStore).getDb().rawQuery(
            "SELECT next_request_ms FROM transport_contexts WHERE backend_name = ? and priority = ?",
            arrayOf<String>(
                transportContext.backendName,
                PriorityMapping.toInt(priority).toString()
            )
        ).use { s ->
            if (s.moveToNext()) {
                // The backend's next allowed request time in ms, or 0 when the table has no row
                // for this backend and priority, which imposes no backend-side wait.
                s.getLong(0)
            } else {
                0L
            }
        }

        val j = nextRequestMs
        val jobInfoBuilder = JobInfo.Builder(jobId, componentName)
        // The delay combines priority, the backend's next request time and the attempt number, so
        // later attempts can back off.
        jobInfoBuilder.setMinimumLatency(scheduler.getScheduleDelay(priority, j, attemptNumber))
        val requirements = (scheduler.configs.get(priority) as ConfigValue).flags
        if (requirements.contains(Flag.NETWORK_UNMETERED)) {
            // JobInfo network type 2 is NETWORK_TYPE_UNMETERED and 1 is NETWORK_TYPE_ANY, so any
            // network suffices unless the priority's flags ask for unmetered.
            jobInfoBuilder.setRequiredNetworkType(2)
        } else {
            jobInfoBuilder.setRequiredNetworkType(1)
        }
        if (requirements.contains(Flag.DEVICE_CHARGING)) {
            jobInfoBuilder.setRequiresCharging(true)
        }
        if (requirements.contains(Flag.DEVICE_IDLE)) {
            jobInfoBuilder.setRequiresDeviceIdle(true)
        }
        // The attempt number stored here is what the duplicate check reads back from pending jobs,
        // so both places must use the same key.
        val extras = PersistableBundle()
        (extras as BaseBundle).putInt("attemptNumber", attemptNumber)
        (extras as BaseBundle).putString("backendName", transportContext.backendName)
        (extras as BaseBundle).putInt("priority", PriorityMapping.toInt(priority))
        if (bArr != null) {
            (extras as BaseBundle).putString("extras", Base64.encodeToString(bArr, 0))
        }
        jobInfoBuilder.setExtras(extras)
        val objArr = arrayOf<Any?>(
            transportContext,
            jobId,
            scheduler.getScheduleDelay(priority, j, attemptNumber),
            nextRequestMs,
            attemptNumber
        )
        // Level 3 is Log.DEBUG; the message is only formatted when debug logging is enabled for
        // the tag.
        if (Log.isLoggable(p0_2.D("JobInfoScheduler"), 3)) {
            String.format(
                "Scheduling upload for context %s with jobId=%d in %dms(Backend next call timestamp %d). Attempt %d",
                *objArr
            )
        }
        jobScheduler.schedule(jobInfoBuilder.build())
    }

    /**
     * Copies all three load states at once, using the slot mapping shared with setState,
     * getStateFor and snapshotState: refresh in primary, prepend in secondary, append in tertiary.
     */
    fun restoreState(states: LoadStates) {
        primary = states.refresh
        tertiary = states.append
        secondary = states.prepend
    }

    /**
     * The when is exhaustive over LoadType, so adding a load type needs a matching slot here and
     * in getStateFor.
     */
    fun setState(type: LoadType, state: LoadState) {
        when (type) {
            LoadType.REFRESH -> primary = state
            LoadType.APPEND -> tertiary = state
            LoadType.PREPEND -> secondary = state
        }
    }

    /**
     * The setters and getters for format, codec, metadata and duration all go through the same
     * SessionState info object from the kind 15 constructor, so they see each other's writes.
     */
    fun setMediaPeriod(mediaPeriodInfo: TrackFormat) {
        (tertiary as SessionState).info.format = mediaPeriodInfo
    }

    fun setAudioTrack(audioTrackInfo: CodecInfo) {
        (tertiary as SessionState).info.codecInfo = audioTrackInfo
    }

    fun setMetadata(metadata: MetadataInfo) {
        (tertiary as SessionState).info.metadata = metadata
    }

    /**
     * Stores the total duration in the same field getTimestampUs reads, so the two always report
     * the same value.
     */
    fun setDurationUs(totalDurationUs: Long) {
        (tertiary as SessionState).info.timestampUs = totalDurationUs
    }

    /**
     * Argument order is refresh, prepend, append, matching the slot mapping used by setState.
     */
    fun snapshotState(): LoadStates = LoadStates(
        primary as LoadState,
        secondary as LoadState,
        tertiary as LoadState,
    )

    /**
     * Releases the whole chain to the underlying allocator first, then walks it to undo the
     * per-player bookkeeping. The walk stops at the first node whose allocation is null, so only
     * the populated prefix of the chain is uncounted.
     */
    @Synchronized
    override fun release(node: AllocationNode?) {
        (tertiary as LoadControl).allocator.release(node)
        var current: AllocationNode? = node
        while (current != null) {
            releaseConnection(current.allocation as Allocation)
            val next = current.next as AllocationNode?
            current = if (next != null && next.allocation != null) next else null
        }
    }

    @Synchronized
    override fun release(allocation: Allocation) {
        (tertiary as LoadControl).allocator.release(allocation)
        releaseConnection(allocation)
    }

    /**
     * Both source and sink are the buffered wrappers made once by the kind 9 constructor, so
     * repeated calls share buffers.
     */
    override fun source(): BufferedSource = secondary as RealBufferedSource

    @Throws(IOException::class)
    override fun cancel() {
        (primary as DuplexStream).cancel()
    }

    override fun audioNeedsEncoding(): Boolean = (primary as EncoderFactory).audioNeedsEncoding()

    /**
     * Delegates to the wrapped factory and records the codec's configuration format in tertiary,
     * overwriting any earlier audio format; the video counterpart records into secondary.
     */
    @Throws(ExportException::class)
    override fun createForAudioEncoding(format: Format, logSessionId: LogSessionId?): Codec {
        val codec = (primary as EncoderFactory).createForAudioEncoding(format, logSessionId)
        tertiary = codec.getConfigurationFormat()
        return codec
    }

    @Throws(ExportException::class)
    override fun createForVideoEncoding(format: Format, logSessionId: LogSessionId?): Codec {
        val codec = (primary as EncoderFactory).createForVideoEncoding(format, logSessionId)
        secondary = codec.getConfigurationFormat()
        return codec
    }

    /**
     * Allocates from the shared LoadControl allocator, maps the allocation to this holder's
     * player, and counts it in that player's loading state. A player with no state entry still
     * gets the allocation, just without counting.
     */
    @Synchronized
    override fun allocate(): Allocation {
        val loadControl = tertiary as LoadControl
        val allocation = loadControl.allocator.allocate()
        (primary as HashMap<Any?, Any?>).put(allocation, secondary as PlayerId)
        val loadingState = loadControl.loadingStates.get(secondary as PlayerId) as PlayerLoadingState?
        if (loadingState != null) {
            synchronized(loadingState) {
                loadingState.allocatedCount++
            }
        }
        return allocation
    }

    override fun getKey(): AttributeKey = tertiary as AttributeKey

    @Synchronized
    override fun trim() {
        (tertiary as LoadControl).allocator.trim()
    }

    override fun videoNeedsEncoding(): Boolean = (primary as EncoderFactory).videoNeedsEncoding()

    /**
     * Runs the plugin body against a fresh builder, copies its close handler onto the plugin, then
     * installs each collected hook in registration order.
     */
    override fun install(plugin: ClientPluginInstance, scope: HttpClient) {
        val builder = ClientPluginBuilder(plugin.key, scope, plugin.config)
        plugin.body.invoke(builder)
        plugin.onClose = builder.onClose
        for (hookHandler in builder.hooks as ArrayList<HookHandler>) {
            hookHandler.hook.install(scope, hookHandler.handler)
        }
    }

    /**
     * Creates a fresh config from the stored factory and lets block mutate it before wrapping it
     * with this holder's key and body. Each call therefore yields an independent config.
     */
    override fun prepare(block: (Any?) -> Unit): ClientPluginInstance {
        val config = (primary as Function0<*>).invoke()
        block.invoke(config)
        return ClientPluginInstance(tertiary as AttributeKey, config, secondary as Function1<*, *>)
    }

    @Synchronized
    override fun getIndividualAllocationLength(): Int =
        (tertiary as LoadControl).allocator.individualAllocationSize

    /**
     * Routes a node into the measure, place and lookahead sets. Lookahead invalidations always go
     * into two sets. Plain measurement or placement goes only into the lookahead set when the node
     * has a lookahead root, otherwise into the measure or place set.
     */
    fun enqueue(node: LayoutNode, invalidation: InvalidationKind) {
        val measureQueue = primary as DataBundle
        val placeQueue = secondary as DataBundle
        val lookaheadQueue = tertiary as DataBundle
        when (invalidation) {
            InvalidationKind.LookaheadMeasurement -> {
                measureQueue.add(node)
                lookaheadQueue.add(node)
            }
            InvalidationKind.LookaheadPlacement -> {
                placeQueue.add(node)
                lookaheadQueue.add(node)
            }
            InvalidationKind.Measurement -> {
                if (node.lookaheadRoot != null) {
                    lookaheadQueue.add(node)
                } else {
                    measureQueue.add(node)
                }
            }
            InvalidationKind.Placement -> {
                if (node.lookaheadRoot != null) {
                    lookaheadQueue.add(node)
                } else {
                    placeQueue.add(node)
                }
            }
        }
    }

    /**
     * The shared end listener is attached to every animator added, and the tuple keeps the state
     * array together with its animator in insertion order.
     */
    fun addStateAnimator(states: IntArray, animator: ValueAnimator) {
        val tuple = StateAnimatorTuple(states, animator)
        animator.addListener(tertiary as AnimatorEndListener)
        (primary as ArrayList<Any?>).add(tuple)
    }

    /**
     * Takes a permit from the global limit, then from the per-address semaphore created on first
     * use for that address. Both stay held after a successful connect until closeSocket releases
     * them. On any failure the permits taken so far are returned in reverse order before
     * rethrowing.
     */
    suspend fun connect(address: j_2, configuration: OptionsBlock): l_2 {
        val limit = secondary as LimitSemaphore
        limit.acquire()
        try {
            val addressLimit =
                (tertiary as ConcurrentMapWrapper).computeIfAbsent(address, AddressSemaphoreFactory(this)) as Semaphore
            (addressLimit as SemaphoreImpl).acquire()
            try {
                val selector = primary as SelectorManager
                val customOptions = HashMap<Any?, Any?>()
                q_2(customOptions, 0)
                val tcpCustomOptions = HashMap<Any?, Any?>(customOptions)
                q_2(tcpCustomOptions)
                val clientOptions = r_2(HashMap<Any?, Any?>(tcpCustomOptions))
                // These defaults are set before the caller's configuration block runs, so the
                // block can override them.
                clientOptions.l = true
                clientOptions.m = -1
                clientOptions.r = Long.MAX_VALUE
                configuration.invoke(clientOptions)
                return TcpConnector.connect(selector, address, clientOptions) as l_2
            } catch (cause: Throwable) {
                (addressLimit as SemaphoreImpl).release()
                throw cause
            }
        } catch (cause: Throwable) {
            limit.release()
            throw cause
        }
    }

    /**
     * On failure the pending future and callbacks for this binding are dropped without notifying
     * the callbacks.
     */
    override fun onFailure(t: Throwable) {
        val manager = tertiary as RemoteServiceManager
        manager.pendingFutures.remove(primary as ServiceBinding)
        manager.pendingCallbacks.remove(primary as ServiceBinding)
    }

    /**
     * Clears the pending entries for the binding first. Only when the manager is not shut down and
     * the result is non-null and successful does it record the service, re-arm the timeout and
     * notify callbacks.
     */
    override fun onSuccess(result: Any?) {
        val connectionResult = result as ConnectionResult?
        val manager = tertiary as RemoteServiceManager
        manager.pendingFutures.remove(primary as ServiceBinding)
        val callbacks = manager.pendingCallbacks.remove(primary as ServiceBinding) as List<*>?
        if (!manager.connectionState.isShutdown() && connectionResult != null && connectionResult.success) {
            val key = secondary as ServiceKey
            manager.tracker.record(key.id, key, connectionResult.data, connectionResult.extras)
            val state: ConnectionState = manager.connectionState
            if (!state.enabled || !ConnectionState.isTracked(secondary as ServiceKey)) {
                // When tracking is disabled or the key is not tracked, a listener must be set, or
                // checkNotNull throws IllegalStateException.
                checkNotNull(state.listener)
            }
            val handler = manager.handler
            val timeoutMs = manager.timeoutMs
            // Removing before re-sending keeps at most one pending timeout message per key, so
            // each success restarts the timeout window.
            handler.removeMessages(1001, secondary as ServiceKey)
            handler.sendMessageDelayed(handler.obtainMessage(1001, secondary as ServiceKey), timeoutMs)
            if (callbacks != null) {
                for (callback in callbacks as List<ServiceCallback>) {
                    // A RemoteException from one callback is logged, and the remaining callbacks
                    // are still notified.
                    try {
                        callback.onConnected(secondary as ServiceKey)
                    } catch (e: RemoteException) {
                        Logger.warn("Exception in " + (secondary as ServiceKey), e)
                    }
                }
            }
        }
    }

    /**
     * Needs at least 9 bytes: two ints of 4 bytes each plus one type byte. Those 9 bytes are
     * consumed even when the values do not match, and the rest of data is then ignored. Only on a
     * full match is the remaining payload queued with its timestamp.
     */
    fun consume(timeUs: Long, data: ParsableByteArray) {
        if (data.bytesLeft() >= 9) {
            val first = data.readInt()
            val second = data.readInt()
            val userDataType = data.readUnsignedByte()
            if (first == 434 && second == 1195456820 && userDataType == 3) {
                (tertiary as SeiMessageQueue).add(timeUs, data)
            }
        }
    }

    /**
     * True only for a node that has a lookahead root and sits in the measure or place set; nodes
     * outside lookahead always give false.
     */
    fun isQueued(node: LayoutNode): Boolean {
        val notInLookahead = node.lookaheadRoot == null
        val queued = ((primary as DataBundle).content as NodeSet).contains(node) ||
            ((secondary as DataBundle).content as NodeSet).contains(node)
        return !notInLookahead && queued
    }

    override fun sink(): BufferedSink = tertiary as RealBufferedSink

    /**
     * Creates one caption track per format, in list order, and stores each output at the same
     * index in secondary, which the kind 27 constructor sized to the format count.
     */
    fun createTracks(extractorOutput: ExtractorOutput, idGenerator: TrackIdGenerator) {
        val outputs = secondary as Array<TrackOutput?>
        for (i in outputs.indices) {
            idGenerator.generateNewId()
            idGenerator.checkInitialized()
            val output = extractorOutput.track(idGenerator.trackId, 3)
            val format = (primary as List<*>)[i] as Format
            val mimeType = format.sampleMimeType
            // Only CEA-608 and CEA-708 caption formats are accepted; any other MIME type fails the
            // check and stops track creation at that index.
            Assertions.checkArgument(
                "application/cea-608" == mimeType || "application/cea-708" == mimeType,
                "Invalid closed caption MIME type provided: %s",
                mimeType
            )
            val builder = FormatBuilder()
            // Checked again because formatId is read after the generator produced the new id for
            // this track.
            idGenerator.checkInitialized()
            builder.id = idGenerator.formatId
            builder.containerMimeType = MimeTypes.normalize("video/mp2t")
            builder.sampleMimeType = MimeTypes.normalize(mimeType)
            builder.selectionFlags = format.selectionFlags
            builder.language = format.language
            builder.accessibilityChannel = format.accessibilityChannel
            builder.initializationData = format.initializationData
            TrackFormats.publish(builder, output)
            outputs[i] = output
        }
    }

    fun getStateFor(loadType: LoadType): LoadState = when (loadType) {
        LoadType.REFRESH -> primary as LoadState
        LoadType.APPEND -> tertiary as LoadState
        LoadType.PREPEND -> secondary as LoadState
    }

    /**
     * Kind 28 renders as name{v1, v2}, walking the chain that starts after the head node. For
     * example, name "Foo" with values 1 and an int array 2, 3 gives Foo{1, [2, 3]}. Other kinds
     * use the default Object rendering.
     */
    override fun toString(): String = when (kind) {
        28 -> buildString {
            append(primary as String?)
            append('{')
            var node = (secondary as ValueHolder).next as ValueHolder?
            var separator = ""

            while (node != null) {
                val value = node.value
                append(separator)
                if (value != null && value.javaClass.isArray) {
                    // deepToString wraps the value in brackets, which are cut off here
                    val text = Arrays.deepToString(arrayOf(value))
                    append(text, 1, text.length - 1)
                } else {
                    append(value)
                }
                node = node.next as ValueHolder?
                separator = ", "
            }

            append('}')
        }
        else -> super.toString()
    }

    /**
     * Maps an input (media) time to an output (playout) time using the tables from the speed
     * constructor. The floor search over input starts picks a segment, and the elapsed time within
     * it is converted at that segment's speed. For example, with input starts 0 and 1,000,000 and
     * speeds 1.0 and 2.0, j = 1,500,000 selects index 1. The result is then output start 1 plus
     * the playout time of 500,000 at speed 2.0.
     */
    fun interpolateTimeUs(j: Long): Long {
        val jArr = secondary as LongArray
        // Both sentinel time values are rejected, and so is any negative time, so the search
        // always starts from a defined non-negative position.
        Assertions.checkArgument(j != -9223372036854775807L && j != Long.MIN_VALUE)
        Assertions.checkArgument(j >= 0L)
        val f = MediaUtil.binarySearchFloor(jArr, j, true)
        val base = (primary as LongArray)[f]
        return MediaUtil.getPlayoutDurationForMediaDuration(j - jArr[f], (tertiary as FloatArray)[f]) + base
    }

    fun getSelectedFormat(): TrackFormat =
        (tertiary as SessionState).info.format

    /**
     * Returns a cached wrapper until the platform's default LocaleList object changes identity,
     * then rebuilds it. Primary and secondary are updated together under the tertiary lock, so
     * readers never see one without the other.
     */
    fun getLocaleList(): LocaleListWrapper {
        val locales = LocaleList.getDefault()
        synchronized(tertiary as org.slf4j.helpers.g) {
            val cached = secondary as LocaleListWrapper?
            if (cached == null || locales !== primary as LocaleList?) {
                val size = locales.size()
                val localeListCompat = ArrayList<Any?>(size)
                for (i in 0 until size) {
                    localeListCompat.add(LocaleWrapper(locales.get(i)))
                }
                val result = LocaleListWrapper(localeListCompat)
                primary = locales
                secondary = result
                return result
            }
            return cached
        }
    }

    fun getCodecAttributes(): CodecInfo = (tertiary as SessionState).info.codecInfo

    fun getAudioMetadata(): MetadataInfo = (tertiary as SessionState).info.metadata

    /**
     * The inverse of interpolateTimeUs: it searches the output starts and converts playout time
     * back to media time. The same segment tables must be used for both, or round trips drift.
     */
    fun interpolateSampleTimeUs(j: Long): Long {
        val jArr = primary as LongArray
        Assertions.checkArgument(j != -9223372036854775807L && j != Long.MIN_VALUE)
        Assertions.checkArgument(j >= 0L)
        val f = MediaUtil.binarySearchFloor(jArr, j, true)
        val base = (secondary as LongArray)[f]
        return MediaUtil.getMediaDurationForPlayoutDuration(j - jArr[f], (tertiary as FloatArray)[f]) + base
    }

    /**
     * Kind 28 makes primary the name and sets secondary and tertiary to the same empty head node,
     * from which toString starts reading. Any other kind requires non-null text, splits it into
     * lines, and creates an advanced cursor only for non-empty text, leaving tertiary null for "".
     */
    constructor(text: String?, kind: Int) {
        this.kind = kind
        when (kind) {
            28 -> {
                val head = ValueHolder()
                secondary = head
                tertiary = head
                primary = text
            }
            else -> {
                primary = text
                secondary = text!!.split('\n')
                tertiary = if (text.length > 0) TextCursor(this, 0, -1, -1).advance(1) else null
            }
        }
    }

    constructor(e: Entry, a: ArrayList<*>, p: ArrayList<*>) {
        kind = 2
        primary = e
        secondary = a
        tertiary = p
    }

    /**
     * The global semaphore caps concurrent connects at limit, and the map holds one semaphore per
     * address, created lazily in connect.
     */
    constructor(selector: SelectorManager, limit: Int) {
        kind = 10
        primary = selector
        secondary = Semaphores.create(limit)
        tertiary = ConcurrentMapWrapper()
    }

    constructor(context: Context) {
        kind = 13
        primary = context
        secondary = ArrayList<Any?>()
    }

    constructor(encoderFactory: EncoderFactory) {
        kind = 6
        primary = encoderFactory
    }

    /**
     * The buffered wrappers are created once here so source and sink always return the same
     * objects.
     */
    constructor(stream: DuplexStream) {
        kind = 9
        primary = stream
        secondary = Streams.bufferSource(stream.source())
        tertiary = Streams.bufferSink(stream.sink())
    }

    /**
     * Kind 8 creates the three node sets used by enqueue, isQueued and hasPendingMessages. Kind 14
     * starts all three load states as NotLoading.INCOMPLETE. Any kind not listed builds the
     * animator list and end listener.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            8 -> {
                primary = DataBundle(26, 0.toByte())
                secondary = DataBundle(26, 0.toByte())
                tertiary = DataBundle(26, 0.toByte())
            }
            12 -> {
                val set = LinkedHashSet<Any?>()
                primary = set
                val set1 = LinkedHashSet<Any?>()
                secondary = set1
                val set2 = LinkedHashSet<Any?>()
                tertiary = set2
                set.add(999973)
                set2.add(999974)
                set1.add(999972)
            }
            14 -> {
                val initial = NotLoading.INCOMPLETE
                primary = initial
                secondary = initial
                tertiary = initial
            }
            18 -> primary = IntList(8)
            21 -> primary = ScatterSet()
            23 -> {
                primary = Collections.EMPTY_LIST
                secondary = primary
            }
            26 -> tertiary = org.slf4j.helpers.g()
            else -> {
                primary = ArrayList<Any?>()
                secondary = null
                tertiary = AnimatorEndListener(this, 0)
            }
        }
    }

    /**
     * Output slots start null and are filled by createTracks. The SEI queue is capped at 3 entries
     * and reports through a callback bound to this holder.
     */
    constructor(formats: List<*>) {
        kind = 27
        primary = formats
        secondary = arrayOfNulls<TrackOutput>(formats.size)
        val queue = SeiMessageQueue(IndexedCallback(this, 18))
        tertiary = queue
        queue.setMaxSize(3)
    }

    constructor(service: FirebaseMessagingService, message: DataBundle, executor: ExecutorService) {
        kind = 5
        primary = executor
        secondary = service
        tertiary = message
    }

    constructor(context: Context, eventStore: EventStore, schedulerConfig: SchedulerConfig) {
        kind = 7
        primary = context
        secondary = eventStore
        tertiary = schedulerConfig
    }

    /**
     * Builds the plugin's attribute key. If reflecting the generic type
     * ClientPluginInstance<PluginConfigT> throws, the key still gets type info carrying only the
     * class and a null KType.
     */
    constructor(name: String, createConfiguration: Function0<*>, body: Function1<*, *>) {
        kind = 0
        primary = createConfiguration
        secondary = body
        val orCreateKotlinClass = Reflection.getOrCreateKotlinClass(ClientPluginInstance::class.java)
        var type: KType? = null
        try {
            val typeParameter = Reflection.typeParameter(
                Reflection.getOrCreateKotlinClass(TypedHolder::class.java),
                "PluginConfigT",
                KVariance.INVARIANT,
                false
            )
            Reflection.setUpperBounds(typeParameter, Reflection.typeOf(Any::class.java))
            val parameterType = Reflection.typeOf(typeParameter)
            type = Reflection.typeOf(ClientPluginInstance::class.java, KTypeProjection.invariant(parameterType))
        } catch (e: Throwable) {
        }
        val typeInfo = TypeInfo(orCreateKotlinClass, type)
        tertiary = AttributeKey(name, typeInfo)
    }

    constructor(sessionState: SessionState) {
        kind = 15
        tertiary = sessionState
        primary = FrameTask(this, 1)
    }

    constructor(context: Context, locationManager: LocationManager) {
        kind = 16
        tertiary = TwilightState()
        primary = context
        secondary = locationManager
    }

    /**
     * The three kind 3 constructors differ only in which of data or uri is set; an absent one
     * stays null.
     */
    constructor(data: ByteArray, future: ListenableFuture<*>) {
        kind = 3
        primary = data
        secondary = null
        tertiary = future
    }

    constructor(uri: Uri, future: ListenableFuture<*>) {
        kind = 3
        primary = null
        secondary = uri
        tertiary = future
    }

    /**
     * Builds parallel tables of segment start times in input and output time, plus each segment's
     * speed, by stepping through every speed change until the provider returns the end sentinel.
     * For example, speed 1.0 from 0 and 2.0 from 1,000,000 gives inputs [0, 1,000,000], outputs
     * [0, playout of 1,000,000 at 1.0] and speeds [1.0, 2.0].
     */
    constructor(speedProvider: SpeedProvider) {
        kind = 17
        var outputTimes = LongArray(32)
        var inputTimes = LongArray(32)
        val speeds = ArrayList<Any?>()
        var speed = speedProvider.getSpeed(0L)
        var outputCount = 0
        var inputCount = 0
        // both arrays grow by doubling when full
        if (outputCount == outputTimes.size) {
            outputTimes = Arrays.copyOf(outputTimes, outputCount * 2)
        }
        outputTimes[outputCount++] = 0L
        if (inputCount == inputTimes.size) {
            inputTimes = Arrays.copyOf(inputTimes, inputCount * 2)
        }
        inputTimes[inputCount++] = 0L
        speeds.add(speed)
        var nextChangeTimeUs = speedProvider.getNextSpeedChangeTimeUs(0L)
        Assertions.checkState(speed > 0.0f)
        var lastInputTimeUs = 0L
        var outputTimeUs = 0L
        while (nextChangeTimeUs != -9223372036854775807L) {
            // Change times must strictly increase, otherwise the tables would not be sorted for
            // the floor search.
            Assertions.checkState(nextChangeTimeUs > lastInputTimeUs)
            Assertions.checkState(speed > 0.0f)
            outputTimeUs += MediaUtil.getPlayoutDurationForMediaDuration(nextChangeTimeUs - lastInputTimeUs, speed)
            speed = speedProvider.getSpeed(nextChangeTimeUs)
            if (outputCount == outputTimes.size) {
                outputTimes = Arrays.copyOf(outputTimes, outputCount * 2)
            }
            outputTimes[outputCount++] = outputTimeUs
            if (inputCount == inputTimes.size) {
                inputTimes = Arrays.copyOf(inputTimes, inputCount * 2)
            }
            inputTimes[inputCount++] = nextChangeTimeUs
            speeds.add(speed)
            lastInputTimeUs = nextChangeTimeUs
            nextChangeTimeUs = speedProvider.getNextSpeedChangeTimeUs(nextChangeTimeUs)
        }
        // Trims the doubled capacity so the array lengths equal the number of segments, which the
        // interpolation methods rely on when indexing.
        primary = Arrays.copyOf(outputTimes, outputCount)
        secondary = Arrays.copyOf(inputTimes, inputCount)
        val values = speeds.toArray()
        val floats = FloatArray(values.size)
        for (i in values.indices) {
            floats[i] = (values[i] as Number).toFloat()
        }
        tertiary = floats
    }

    constructor(metadata: MediaMetadata, future: ListenableFuture<*>) {
        kind = 3
        primary = metadata.artworkData
        secondary = metadata.artworkUri
        tertiary = future
    }

    /**
     * Captures the source's value now; isParentDone later compares the live value against this
     * snapshot by identity.
     */
    constructor(source: ValueSource, parent: TypedHolder?) {
        kind = 29
        primary = source
        secondary = parent
        tertiary = source.value
    }

    constructor(frameTask: FrameTask) {
        kind = 22
        primary = frameTask
        secondary = Choreographer.getInstance()
        tertiary = FrameCallbackAdapter(this)
    }

    constructor(session: SyncSession, handler: ResultHandler, request: SyncRequest) {
        kind = 20
        tertiary = session
        secondary = handler
        primary = request
    }

    constructor(manager: RemoteServiceManager, binding: ServiceBinding, request: ServiceRequest?, key: ServiceKey) {
        kind = 4
        tertiary = manager
        primary = binding
        secondary = key
    }

    /**
     * The map starts empty and fills as allocate hands out allocations, linking each to playerId
     * until it is released.
     */
    constructor(loadControl: LoadControl, playerId: PlayerId) {
        kind = 24
        tertiary = loadControl
        primary = HashMap<Any?, Any?>()
        secondary = playerId
    }
}
