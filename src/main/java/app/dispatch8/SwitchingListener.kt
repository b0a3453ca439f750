/*
 * Adapts one wrapped target object to many callback interfaces by casting target to the type each
 * called method expects and forwarding the call. For handle, onResult, execute and onSuccess, the
 * kind fixed at construction picks the branch, and so the target type that applies. A target of
 * the wrong type for the invoked method and kind fails with ClassCastException at the cast. Most
 * methods are one-line forwards. execute does event-store maintenance inside database
 * transactions, create assembles a crash-reporting core and installs its uncaught-exception
 * handler, and onDeepLinking resolves a deep-link value and an affiliate code. create also builds
 * a SwitchingListener of kind 23, which routes handle to its subscriber branch.
 */
package app.dispatch8

import app.feature.ActionLambda
import analytics.ComponentProxy
import analytics.MetadataSubscriber
import analyticsconnector.AnalyticsConnector
import android.content.ClipData
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import async.SuccessHandler
import attribution.AppsFlyerManager
import attribution.ReferralTask
import captions.CaptionConsumer
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.crashlytics.CrashlyticsRegistrar
import com.fennevia.common.navigation.AttributionSource
import com.fennevia.common.navigation.DeeplinkHandler
import com.moengage.firebase.internal.FcmUtilsKt
import com.moengage.firebase.listener.OnFcmRegistrationCompleteListener
import com.moengage.pushbase.internal.activity.PermissionActivity
import components.ComponentFactory
import kotlinx.coroutines.Deferred
import config.ConfigComponent
import configapi.ConfigInterop
import configfetch.ConfigResult
import configfetch.ConfigSource
import configfetch.ConfigUpdate
import container.ComponentContainer
import continuation.FetchContinuation
import app.talravex.CharMatcher
import app.coroutine2.CoroutineLauncher
import crash.AppData
import crash.BuildIdInfo
import crash.CommonUtils
import crash.CrashCore
import crash.CrashHandler
import crash.CrashSessionId
import crash.CrashTask
import crash.DataCollectionState
import crash.InstallIdProvider
import crash.InstallerSource
import crash.SessionSubscriber
import crashapi.AnalyticsDeferredProxy
import crashapi.CrashReporter
import crashapi.EventLoggerProxy
import crashlisteners.CrashListener
import deeplinks.DeepLinkTask
import events.EventContext
import extractor.CaptionReader
import fallback.FallbackTrimStrategy
import files.CrashFiles
import format.FormatListener
import format.FormatSink
import frames.DepthTrimStrategy
import functional.ValueConsumer
import graphics.Insets
import guard.CriticalSection
import inject.DeferredHandler
import inject.Provider
import input.InputContent
import insets.InsetsCallback
import insets.InsetsDispatcher
import installations.InstallationsApi
import items.ItemListener
import json.SettingsDefaults
import app.coroutines3.SwitchLambda
import app.ui6.CurrentLocationCallback
import app.ui6.LocationCallback
import logging.FailureLogger
import logs.LogFileManager
import media.ClickCallback
import media.MediaCallback
import media.SampleBuffer
import mediacore.TrackFormat
import app.util.FileStore
import playback.PlaybackRequest
import players.PlaybackCommand
import posting.PlayRunnable
import reasons.DropReason
import app.tasks3.TaskRunnable
import scheduler.UploadScheduler
import sessions.SessionSubscriberName
import sessions.SessionsDependencies
import settings.CacheBehavior
import settings.SettingsController
import settings.SettingsRequest
import settings.SettingsTask
import settingsjson.SettingsHelper
import app.compose4.MutableState2
import support.ContextValueProvider
import support.ValuePair
import timing.CurrentTimeProvider
import transport.EventStore
import trim.TrimStrategy
import view.ContentBuilder
import app.view.ContentInfoCompat
import androidx.compose.foundation.layout.InsetsListener
import view.LegacyContentBuilder
import app.view.TaggedHolder
import view.ViewHelper
import view.WindowInsetsData
import viewmodel.ViewState
import viewstate.ViewStateSource
import widgets.ContentView
import widgets.SessionCoordinator
import workers.TaskUtils
import workers.Workers
import java.io.File
import java.net.URLDecoder
import java.util.Collections
import java.util.Locale
import java.util.Objects
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicReference

// kind selects which wrapped target a callback is forwarded to.
class SwitchingListener(@JvmField val target: Any, @JvmField val kind: Int) :
    CriticalSection,
    ValueConsumer,
    MediaCallback,
    FormatListener,
    SuccessContinuation<Any?, Any?>,
    InsetsListener,
    ItemListener,
    DeepLinkListener,
    ClickCallback,
    OnCompleteListener<Any?>,
    ComponentFactory,
    DeferredHandler,
    OnSuccessListener<Any?> {

    /**
     * Forwards the track format unchanged; target must be a FormatSink.
     */
    override fun onFormat(format: TrackFormat) {
        (target as FormatSink).handleFormat(format)
    }

    /**
     * Pushes the value into the target as a ViewState; a value of another type fails the cast, and
     * so does null because the cast is to a non-null type.
     */
    override fun accept(value: Any?) {
        (target as ViewStateSource).update(value as ViewState)
    }

    /**
     * Kind 22 stores the provided ComponentProxy into the target proxy's available holder. Every
     * other kind, including the 23 that create uses, treats target as a MetadataSubscriber: it
     * registers the subscriber with the config component's registry and starts a fetch.
     */
    override fun handle(provider: Provider) {
        when (kind) {
            22 -> (target as ComponentProxy).available.set(provider.get() as ComponentProxy)
            else -> {
                val subscriber = target as MetadataSubscriber
                // The registry comes from the config component stored under the "firebase" key of
                // the provided object.
                val registry = (provider.get() as ConfigComponent).get("firebase").registry
                (registry.subscribers as MutableSet<Any?>).add(subscriber)
                val task = (registry.source as ConfigSource).fetch()
                // SuccessHandler gets the registry, the fetch task and the subscriber, and runs on
                // the registry's own executor once the fetch succeeds; a failed fetch has no
                // listener here.
                task.addOnSuccessListener(registry.executor as Executor, SuccessHandler(registry, task, subscriber, 13))
            }
        }
    }

    /**
     * Kind 5 reads a function out of the MutableState2 value and calls it with the result. Any
     * other kind hands the result, cast to Boolean?, to PermissionActivity.p.
     */
    override fun onResult(value: Any?) {
        when (kind) {
            5 -> ((target as MutableState2).value as (Any?) -> Any?).invoke(value)
            else -> PermissionActivity.p(target as PermissionActivity, value as Boolean?)
        }
    }

    /**
     * Passes the sample time and buffer to CaptionConsumer together with the reader's outputs.
     */
    override fun onData(timeUs: Long, data: SampleBuffer) {
        CaptionConsumer.consume(timeUs, data, (target as CaptionReader).outputs)
    }

    /**
     * Turns input-method content into a ClipData payload and offers it to the target view. Returns
     * false when permission preparation throws, and otherwise true only when
     * ViewHelper.receiveContent returns null.
     */
    fun commitContent(content: TaggedHolder, flags: Int, bundle: Bundle?): Boolean {
        val view = target as ContentView
        var extras = bundle
        val sdk = Build.VERSION.SDK_INT
        // Preparation runs only on SDK 25 or later and when the lowest flag bit is set; flags 3
        // qualifies, flags 2 does not.
        if (sdk >= 25 && (flags and 1) != 0) {
            try {
                (content.impl as InputContent).prepare()
            } catch (e: Exception) {
                // Returns before any payload is built, so the view receives nothing when prepare
                // throws.
                return false
            }
            val parcelable = (content.impl as InputContent).unwrap() as Parcelable
            // Copies the caller's bundle, or starts an empty one, so the extra below never writes
            // into the bundle that was passed in.
            extras = if (extras == null) Bundle() else Bundle(extras)
            // The unwrapped content info is stored under the androidx INPUT_CONTENT_INFO key so
            // the receiver can find it in the extras.
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        val inputContent = content.impl as InputContent
        val data = ClipData(inputContent.description(), ClipData.Item(inputContent.contentUri()))
        val builder: ContentBuilder
        // SDK 31 and later builds through ContentInfoCompat. Older versions fill a
        // LegacyContentBuilder's clip and source fields directly, so both paths carry the same
        // clip and source 2.
        if (sdk >= 31) {
            builder = ContentInfoCompat(data, 2)
        } else {
            val legacyBuilder = LegacyContentBuilder()
            builder = legacyBuilder
            legacyBuilder.clip = data
            legacyBuilder.source = 2
        }
        // Link URI and extras are set through the shared ContentBuilder interface, whichever
        // builder was chosen.
        builder.setLinkUri(inputContent.linkUri())
        builder.setExtras(extras)
        return ViewHelper.receiveContent(view, builder.build()) == null
    }

    /**
     * Kind 0 deletes expired events, kind 1 resets dropped-event metrics, and any other kind
     * schedules uploads.
     */
    override fun execute(): Any? = when (kind) {
        0 -> {
            val store = target as EventStore
            // Worked example: clock time 10,000 with maxAge 3,000 gives cutoff 7,000, so only rows
            // with timestamp_ms below 7,000 are counted and deleted.
            val cutoff = store.clock.getTime() - store.config.maxAge
            val database = store.database()
            // Counting and deleting share one transaction. If anything throws before
            // setTransactionSuccessful, endTransaction in the finally ends it without marking it
            // successful.
            database.beginTransaction()
            try {
                // The same argument array feeds both the count query and the delete, so both use
                // one cutoff.
                val args = arrayOf(cutoff.toString())
                database.rawQuery(
                    "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                    args
                ).use {
                    // Each cursor row holds one transport name and its count of too-old events,
                    // recorded as dropped with MESSAGE_TOO_OLD before the rows are deleted.
                    while (it.moveToNext()) {
                        val count = it.getInt(0)
                        val transportName = it.getString(1)
                        store.recordDropped(count, DropReason.MESSAGE_TOO_OLD, transportName)
                    }
                }
                val deleted = database.delete("events", "timestamp_ms < ?", args)
                database.setTransactionSuccessful()
                // The number of deleted rows becomes execute's result for kind 0.
                deleted
            } finally {
                database.endTransaction()
            }
        }

        1 -> {
            // The event store is read from the SettingsController's pending field.
            val store = (target as SettingsController).pending as EventStore
            val database = store.database()
            database.beginTransaction()
            try {
                // Clearing the drop log and stamping last_metrics_upload_ms with the store clock's
                // current time happen in one transaction. The timestamp is concatenated directly
                // into the SQL text, and this branch returns null.
                database.compileStatement("DELETE FROM log_event_dropped").execute()
                database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime())
                    .execute()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
            null
        }

        else -> {
            val owner = target as com.google.firebase.messaging.t_2
            // Runs a query on the store held in the owner's b field and treats the result as
            // EventContext values.
            val contexts = (owner.b as EventStore).runQuery(com.facebook.appevents.b_2(22)) as Iterable<EventContext>
            // Every returned context is passed to the owner's c scheduler with arguments 1 and
            // false; an empty result schedules nothing.
            for (context in contexts) {
                (owner.c as UploadScheduler).schedule(context, 1, false)
            }
            null
        }
    }

    /**
     * Builds the crash-reporting core and returns a CrashReporter wrapping it. It returns null
     * when AppData.create cannot find the package, and throws IllegalStateException when a build
     * ID is required but missing. Settings loading and startup work are started along the way,
     * each waited on for at most three seconds.
     */
    override fun create(container: ComponentContainer): Any? {
        val registrar = target as CrashlyticsRegistrar
        System.currentTimeMillis()
        val app = container.get(CharMatcher::class.java) as CharMatcher
        val installations = container.get(InstallationsApi::class.java) as InstallationsApi
        val connectorDeferred = container.getDeferred(ComponentProxy::class.java)
        val analyticsDeferred = container.getDeferred(AnalyticsConnector::class.java)
        val configDeferred = container.getDeferred(ConfigInterop::class.java)
        // The three executors are looked up by the qualifiers held in the registrar's a, b and c
        // fields.
        val backgroundExecutor = container.getQualified(registrar.a) as ExecutorService
        val blockingExecutor = container.getQualified(registrar.b) as ExecutorService
        val listenerExecutor = container.getQualified(registrar.c) as ExecutorService
        // ensureActive is called before the app's context is read.
        app.ensureActive()
        val context = app.context
        val packageName = context.packageName
        val workers = Workers(backgroundExecutor, blockingExecutor)
        val files = CrashFiles(context)
        val dataCollection = DataCollectionState(app)
        val idProvider = InstallIdProvider(context, packageName, installations, dataCollection)
        val connector = ComponentProxy(connectorDeferred)
        val analytics = AnalyticsDeferredProxy(analyticsDeferred)
        val sessionSubscriber = SessionSubscriber(dataCollection, files)
        val sessionName = SessionSubscriberName.CRASHLYTICS
        val dependency = SessionsDependencies.dependencyFor(sessionName)
        // An existing subscriber for the CRASHLYTICS name is kept and the new one is dropped.
        // Otherwise the new one is stored and the dependency's mutex is unlocked.
        if (dependency.subscriber != null) {
            Objects.toString(sessionName)
        } else {
            dependency.subscriber = sessionSubscriber
            Objects.toString(sessionName)
            dependency.mutex.unlock(null)
        }
        val configProxy = org.slf4j.helpers.c_2(configDeferred)
        // Breadcrumbs and events get two separate EventLoggerProxy instances over the same
        // analytics proxy.
        val breadcrumbSource = EventLoggerProxy(analytics)
        val eventListener = EventLoggerProxy(analytics)
        val core = CrashCore(
            app, idProvider, connector, dataCollection, breadcrumbSource, eventListener, files,
            sessionSubscriber, configProxy, workers
        )
        val coreWorkers = core.workers
        app.ensureActive()
        val appId = app.options.appId
        // A resource ID of 0 means "not found", so the legacy build_id string is tried next; if
        // both give 0, the mapping file ID is null.
        var mappingResId = CommonUtils.resourceId(context, "com.google.firebase.crashlytics.mapping_file_id", "string")
        if (mappingResId == 0) {
            mappingResId = CommonUtils.resourceId(context, "com.crashlytics.android.build_id", "string")
        }
        val mappingFileId: String? = if (mappingResId != 0) context.resources.getString(mappingResId) else null
        val buildIds = ArrayList<BuildIdInfo>()
        val libsResId = CommonUtils.resourceId(context, "com.google.firebase.crashlytics.build_ids_lib", "array")
        val archsResId = CommonUtils.resourceId(context, "com.google.firebase.crashlytics.build_ids_arch", "array")
        val idsResId = CommonUtils.resourceId(context, "com.google.firebase.crashlytics.build_ids_build_id", "array")
        // Build IDs are filled only when all three array resources exist and have equal lengths.
        // For example, two libs, two archs and two ids yield two BuildIdInfo entries. A missing
        // resource or a length mismatch leaves the list empty, and the formatted messages are
        // built and discarded.
        if (libsResId != 0 && archsResId != 0 && idsResId != 0) {
            val libs = context.resources.getStringArray(libsResId)
            val archs = context.resources.getStringArray(archsResId)
            val ids = context.resources.getStringArray(idsResId)
            if (libs.size == ids.size && archs.size == ids.size) {
                for (i in ids.indices) {
                    buildIds.add(BuildIdInfo(libs[i], archs[i], ids[i]))
                }
            } else {
                String.format("Lengths did not match: %d %d %d", libs.size, archs.size, ids.size)
            }
        } else {
            String.format("Could not find resources: %d %d %d", libsResId, archsResId, idsResId)
        }
        for (info in buildIds) {
            val library = info.library
        }
        val versionProvider = ContextValueProvider(context, 22)
        var reporter: CrashReporter? = null
        val appData: AppData
        // When the package cannot be found, create returns the still-null reporter, so no core is
        // set up or installed.
        try {
            appData = AppData.create(context, idProvider, appId, mappingFileId, buildIds, versionProvider)
        } catch (e: PackageManager.NameNotFoundException) {
            System.currentTimeMillis()
            return reporter
        }
        val version = appData.version
        val displayVersion = appData.displayVersion
        val installerPackage = idProvider.installerPackage()
        val clock = CurrentTimeProvider()
        val parser = SettingsHelper(clock, 14)
        val cache = SettingsHelper(files)
        // The settings endpoint path embeds appId.
        val settingsUrl = "https://firebase-settings.crashlytics.com/spi/v2/platforms/android/gmp/" + appId + "/settings"
        val spiCall = FileStore()
        spiCall.url = settingsUrl
        // INVALID_CHARS are stripped from the manufacturer, model, incremental and release
        // strings; the device model is joined as manufacturer "/" model.
        val invalidChars = Regex(InstallIdProvider.INVALID_CHARS)
        val deviceModel = Build.MANUFACTURER.replace(invalidChars, "") + "/" + Build.MODEL.replace(invalidChars, "")
        val osBuild = Build.VERSION.INCREMENTAL.replace(invalidChars, "")
        val osDisplay = Build.VERSION.RELEASE.replace(invalidChars, "")
        var instanceResId = CommonUtils.resourceId(context, "com.google.firebase.crashlytics.mapping_file_id", "string")
        if (instanceResId == 0) {
            instanceResId = CommonUtils.resourceId(context, "com.crashlytics.android.build_id", "string")
        }
        // The instance ID is built from four parts: the mapping file ID (found by the same
        // resource lookup as above), appId, displayVersion and version.
        val parts = arrayOf(
            if (instanceResId != 0) context.resources.getString(instanceResId) else null,
            appId,
            displayVersion,
            version
        )
        val normalized = ArrayList<String>()
        for (i in 0 until 4) {
            val part = parts[i]
            // Null parts are skipped. Dashes are removed and the rest is lowercased with
            // Locale.US, so "AB-1" becomes "ab1".
            if (part != null) {
                normalized.add(part.replace("-", "").lowercase(Locale.US))
            }
        }
        // Sorting makes the joined string independent of part order: "x" and "ab1" always join as
        // "ab1x".
        Collections.sort(normalized)
        val builder = StringBuilder()
        for (part in normalized) {
            builder.append(part)
        }
        val joined = builder.toString()
        // If every part was null, the joined string is empty and instanceId is null instead of a
        // hash.
        val instanceId = if (joined.length > 0) CommonUtils.hash(joined) else null
        val sourceId = InstallerSource.determineFrom(installerPackage).id
        val request = SettingsRequest(
            appId, deviceModel, osBuild, osDisplay, idProvider, instanceId, displayVersion, version, sourceId
        )
        // The controller's fields are assigned one by one, and current starts with the defaults
        // from SettingsDefaults for this clock.
        val controller = SettingsController()
        val current = AtomicReference<Any?>()
        controller.current = current
        val source = TaskCompletionSource<Any?>()
        controller.pending = AtomicReference(source)
        controller.context = context
        controller.request = request
        controller.clock = clock
        controller.parser = parser
        controller.cache = cache
        controller.spiCall = spiCall
        controller.dataCollection = dataCollection
        current.set(SettingsDefaults.defaults(clock))
        val pendingRef = controller.pending as AtomicReference<*>
        val currentRef = controller.current as AtomicReference<Any?>
        // The cache is read with USE_CACHE only when the instance identifier stored in shared
        // preferences equals this request's instanceId. Any other stored value skips that read.
        val cachedSettings = if ((controller.context as Context).getSharedPreferences("com.google.firebase.crashlytics", 0)
                .getString("existing_instance_identifier", "") == (controller.request as SettingsRequest).instanceId
        ) controller.loadSettings(CacheBehavior.USE_CACHE) else null
        val task: Task<*>
        if (cachedSettings != null) {
            currentRef.set(cachedSettings)
            (pendingRef.get() as TaskCompletionSource<Any?>).trySetResult(cachedSettings)
            // On a cache hit the pending source is completed with the cached settings and the
            // returned task is already finished, so no fetch is started here.
            task = Tasks.forResult(null)
        } else {
            // Without a usable cache, settings loaded while ignoring expiration become a
            // provisional current value and complete the pending source.
            val expiredSettings = controller.loadSettings(CacheBehavior.IGNORE_CACHE_EXPIRATION)
            if (expiredSettings != null) {
                currentRef.set(expiredSettings)
                (pendingRef.get() as TaskCompletionSource<Any?>).trySetResult(expiredSettings)
            }
            val state = controller.dataCollection as DataCollectionState
            val collectionTask = (state.dataCollectionSource as TaskCompletionSource<*>).task
            // The explicit source's task is read while holding the state's lock.
            val explicitTask = synchronized(state.lock) {
                (state.explicitSource as TaskCompletionSource<*>).task
            }
            // The data-collection task and the explicit task go to TaskUtils.race.
            // FetchContinuation runs on workers.common once that combined task succeeds.
            task = TaskUtils.race(collectionTask, explicitTask)
                .onSuccessTask(workers.common, FetchContinuation(controller, workers, false, 3))
        }
        // In both branches a failure of the resulting task is logged by FailureLogger on the
        // listener executor.
        task.addOnFailureListener(listenerExecutor, FailureLogger(22))
        val coreFiles = core.files
        val appContext = core.context
        // requireBuildId comes from a bool resource first, then from a string resource parsed with
        // toBoolean, so only a case-insensitive "true" string gives true and "yes" gives false. It
        // defaults to true when the context, resources or both lookups are absent.
        val requireBuildId: Boolean
        if (appContext != null) {
            val resources = appContext.resources
            if (resources != null) {
                val boolResId = CommonUtils.resourceId(appContext, "com.crashlytics.RequireBuildId", "bool")
                if (boolResId > 0) {
                    requireBuildId = resources.getBoolean(boolResId)
                } else {
                    val stringResId = CommonUtils.resourceId(appContext, "com.crashlytics.RequireBuildId", "string")
                    requireBuildId = if (stringResId > 0) {
                        appContext.getString(stringResId).toBoolean()
                    } else {
                        true
                    }
                }
            } else {
                requireBuildId = true
            }
        } else {
            requireBuildId = true
        }
        val buildId = appData.buildId
        // This exception is thrown outside any try, so it propagates to create's caller and no
        // reporter is returned.
        if (requireBuildId && TextUtils.isEmpty(buildId)) {
            throw IllegalStateException("The Crashlytics build ID is missing. This occurs when the Crashlytics Gradle plugin is missing from your app's build configuration. Please review the Firebase Crashlytics onboarding instructions at https://firebase.google.com/docs/crashlytics/get-started?platform=android#add-plugin")
        }
        // Each create call generates a fresh session ID, shared by the session coordinator and the
        // first posted task.
        val sessionId = CrashSessionId().value
        // Set when the startup work has to be handed to the background worker instead of waited on here.
        var runInBackground = false
        // Any exception thrown from here to the end of the try clears core.controller.
        // runInBackground is then still checked, so work may be posted even after a failure.
        try {
            core.crashMarker = ValuePair("crash_marker", coreFiles)
            core.initMarker = ValuePair("initialization_marker", coreFiles)
            val metadata = SessionCoordinator(sessionId, coreFiles, coreWorkers)
            val logs = LogFileManager(coreFiles)
            // Trimming pairs a depth strategy with limit 6 with a fallback strategy.
            val strategies = arrayOf<TrimStrategy>(DepthTrimStrategy(6))
            val trimming = ValuePair()
            trimming.first = strategies
            trimming.second = FallbackTrimStrategy()
            val nativeProxy = core.nativeProxy
            val metadataSubscriber = MetadataSubscriber(metadata)
            (nativeProxy.a as Deferred).whenAvailable(SwitchingListener(metadataSubscriber, 23))
            val coordinator = SessionCoordinator.create(
                core.context, core.idManager, core.files, appData, logs, metadata, trimming, controller,
                core.connector, core.sessionSubscriber, core.workers
            )
            core.controller = CrashController(
                core.context, core.idManager, core.dataCollection, core.files, core.crashMarker, appData, metadata,
                logs, coordinator, core.breadcrumbSource, core.eventListener, core.sessionSubscriber, core.workers
            )
            val initMarker = core.initMarker
            val markerFiles = initMarker.second as CrashFiles
            val markerName = initMarker.first as String
            val rootDir = markerFiles.rootDir as File
            // Whether the initialization marker file exists is read before any startup task is
            // submitted.
            val markerExists = File(rootDir, markerName).exists()
            // Waits up to three seconds for the SettingsTask. Any exception, a timeout included,
            // is swallowed so setup continues.
            val future = coreWorkers.common.executor.submit(SettingsTask(core, 5))
            try {
                val finished = future.get(3L, TimeUnit.SECONDS) as Boolean?
                true == finished
            } catch (e: Exception) {
            }
            val crashController = core.controller
            // The previous default handler is captured and handed to CrashHandler before the new
            // handler replaces it.
            val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
            crashController.workers.common.post(TaskRunnable(12, crashController, sessionId))
            val crashListener = CrashListener(crashController, 22)
            val crashConnector = crashController.connector
            val crashHandler = CrashHandler(crashListener, controller, previousHandler, crashConnector)
            crashController.crashHandler = crashHandler
            Thread.setDefaultUncaughtExceptionHandler(crashHandler)
            // With no marker file, the startup work is posted to run in the background and not
            // waited on.
            if (!markerExists) {
                runInBackground = true
            } else {
                var connected = true
                // A result of 0 is PackageManager.PERMISSION_GRANTED. Without that permission the
                // network check is skipped and connected stays true.
                if (appContext.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0) {
                    val activeNetworkInfo: NetworkInfo? =
                        (appContext.getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
                    // A missing or not connected-or-connecting active network counts as offline,
                    // and the startup work is deferred to the background.
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting) {
                        connected = false
                    }
                }
                if (!connected) {
                    runInBackground = true
                } else {
                    // When online, CrashTask kind 1 runs on the common executor and is waited on
                    // for at most three seconds; timeouts and execution failures are ignored.
                    val startupFuture = coreWorkers.common.executor.submit(CrashTask(core, controller, 1))
                    try {
                        startupFuture.get(3L, TimeUnit.SECONDS)
                    } catch (e: InterruptedException) {
                        // Restores the interrupt flag that catching InterruptedException cleared,
                        // so code later on the calling thread can still see it.
                        Thread.currentThread().interrupt()
                    } catch (e: ExecutionException) {
                    } catch (e: TimeoutException) {
                    }
                }
            }
        } catch (e: Exception) {
            core.controller = null
        }
        if (runInBackground) {
            // Background startup uses CrashTask kind 0, posted to the common workers queue without
            // waiting.
            coreWorkers.common.post(CrashTask(core, controller, 0))
        }
        // The reporter wraps the core even when core.controller was cleared by a setup failure.
        reporter = CrashReporter(core)
        System.currentTimeMillis()
        return reporter
    }

    /**
     * Posts a PlayRunnable carrying the command's controller and evaluator and the request's media
     * item onto the controller's handler, so playback starts on that handler's thread and not
     * inline.
     */
    override fun invoke(value: Any?) {
        val request = target as PlaybackRequest
        val command = value as PlaybackCommand
        val mediaItem = request.mediaItem
        val controller = command.controller
        val handler = controller.handler
        val evaluator = command.evaluator
        handler.post(PlayRunnable(controller, evaluator, mediaItem, 8))
    }

    override fun onComplete(task: Task<Any?>) {
        // Hands the listener and the completed task to FcmUtilsKt.a.
        FcmUtilsKt.a(target as OnFcmRegistrationCompleteListener, task)
    }

    /**
     * Only FOUND acts on a link, NOT_FOUND does nothing, and every other status records an
     * exception.
     */
    override fun onDeepLinking(result: DeepLinkResult) {
        val manager = target as AppsFlyerManager
        val status = result.status
        val deepLink = result.deepLink
        val deepLinkValue = deepLink?.deepLinkValue
        val statusMessage = "APPSFLYER_UDL | status=" + status + " | deepLinkValue=" + deepLinkValue
        when (result.status) {
            DeepLinkResult.Status.FOUND -> {
                val foundLink = result.deepLink
                if (foundLink != null) {
                    // DeepLinkTask is launched only when the result actually carries a deep link.
                    CoroutineLauncher.launch(manager.scope, null, null, DeepLinkTask(foundLink, manager, null), 3)
                }
                val deeplinkHandler = manager.deeplinkHandler
                val urlOverride = deeplinkHandler.urlOverride
                // The pending URL override is read and cleared at once, so it is used for one deep
                // link at most.
                deeplinkHandler.urlOverride = null
                // The value comes from the deep_link_value parameter, then deeplink_value, each
                // skipped when blank, and finally the link's own deepLinkValue.
                val sdkDeepLinkValue = foundLink?.getStringValue("deep_link_value")?.takeIf { it.isNotBlank() }
                    ?: foundLink?.getStringValue("deeplink_value")?.takeIf { it.isNotBlank() }
                    ?: foundLink?.deepLinkValue
                val finalDeepLinkValue = (urlOverride ?: sdkDeepLinkValue)?.let {
                    if (!it.contains("://") && it.uppercase(Locale.ROOT).contains("%3A%2F%2F")) {
                        try {
                            URLDecoder.decode(it, "UTF-8")
                        } catch (_: Exception) {
                            it
                        }
                    } else it
                }
                val resolvedMessage = "APPSFLYER_UDL | resolved=" + finalDeepLinkValue + " | urlOverride=" +
                    urlOverride + " | sdkValue=" + sdkDeepLinkValue
                // A resolved value logs deeplink_received and tracks the event; no value logs
                // campaign_data_only.
                if (finalDeepLinkValue != null) {
                    DeeplinkHandler.logEvent(manager.deeplinkHandler, "appsflyer", "deeplink_received", finalDeepLinkValue, null, 8)
                    manager.tracker.track("appsflyer_deeplink")
                } else {
                    DeeplinkHandler.logEvent(manager.deeplinkHandler, "appsflyer", "campaign_data_only", null, null, 12)
                }

                // Only a resolved value is passed to the handler, tagged with the APPSFLYER
                // attribution source.
                finalDeepLinkValue?.let { manager.deeplinkHandler.handle(it, AttributionSource.APPSFLYER) }
                val affiliateCode = foundLink?.getStringValue("code")?.takeIf { it.isNotBlank() }
                    ?: foundLink?.getStringValue("deep_link_sub1")?.takeIf { it.isNotBlank() }
                    ?: finalDeepLinkValue?.let { Uri.parse(it)?.getQueryParameter("code") }

                // ReferralTask is launched only for a non-blank code.
                if (affiliateCode != null && affiliateCode.isNotBlank()) {
                    CoroutineLauncher.launch(manager.scope, null, null, ReferralTask(manager, affiliateCode, null, 0), 3)
                }
            }

            DeepLinkResult.Status.NOT_FOUND -> Unit
            else -> {
                // Any status other than FOUND or NOT_FOUND records an exception named after the
                // result's error through CrashReporter's shared instance.
                val error = result.error
                val errorMessage = "APPSFLYER | error=" + error.name
                val exception = Exception(error.name)
                CrashReporter.getInstance().recordException(exception)
            }
        }
    }

    /**
     * Kinds 24 to 28 select the target type. Any other kind is treated like 26 and invokes the
     * target as a CurrentLocationCallback.
     */
    override fun onSuccess(value: Any?) {
        when (kind) {
            24 -> (target as ActionLambda).invoke(value)
            25 -> (target as SwitchLambda).invoke(value)
            26 -> (target as CurrentLocationCallback).invoke(value)
            27 -> (target as LocationCallback).invoke(value)
            28 -> (target as androidx.room.f0_2).invoke(value)
            else -> (target as CurrentLocationCallback).invoke(value)
        }
    }

    /**
     * Combines the insets for type masks 519 and 64, both visible and ignoring visibility.
     * Callbacks are updated only when either combination differs from what the dispatcher last
     * stored, and the insets are returned unchanged.
     */
    override fun applyWindowInsets(view: View, insets: WindowInsetsData): WindowInsetsData {
        val dispatcher = target as InsetsDispatcher
        val callbacks = dispatcher.callbacks
        val impl = insets.impl
        val visibleInsets = Insets.combine(impl.insets(519), impl.insets(64))
        val ignoringInsets = Insets.combine(impl.insetsIgnoringVisibility(519), impl.insetsIgnoringVisibility(64))
        if (visibleInsets != dispatcher.insets || ignoringInsets != dispatcher.ignoringInsets) {
            dispatcher.insets = visibleInsets
            dispatcher.ignoringInsets = ignoringInsets
            // Callbacks are walked from the last index down to 0, so the most recently added one
            // gets the new insets first.
            for (index in callbacks.size - 1 downTo 0) {
                val callback = callbacks[index] as InsetsCallback
                callback.insets = visibleInsets
                callback.ignoringInsets = ignoringInsets
                callback.apply()
            }
        }
        return insets
    }

    /**
     * The config update is cast but not used; the returned task is already complete with the
     * target's ConfigResult.
     */
    override fun then(value: Any?): Task<Any?> {
        val result = target as ConfigResult
        val update = value as ConfigUpdate
        return Tasks.forResult<Any?>(result)
    }
}
