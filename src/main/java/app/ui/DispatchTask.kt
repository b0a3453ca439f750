/*
 * Runs one of nine jobs, chosen by kind, on whatever thread executes this Runnable. The jobs are
 * text measurement in a nested snapshot, forwarding or cancelling futures, several static
 * forwarders, edge-to-edge bar setup, remote-config loading, and a traced block that reports its
 * outcome. Every job reads its inputs from the same five untyped fields and casts them back to
 * concrete types inside run. A caller must therefore place each argument in the slot its branch
 * casts. A wrong slot or type is not caught when the task is built; it fails with a
 * ClassCastException only when run executes.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.os.Trace
import android.view.View
import android.view.Window
import app.analytics.RemoteConfigLoader
import app.concurrent.ResultCompleter
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.edgetoedge.BaseComponentActivity
import app.edgetoedge.EdgeToEdgeApplier
import androidx.activity.SystemBarStyle
import app.font.FontFamilyResolver
import app.graphics.FlagsLoadedCallback
import app.paragraph.ParagraphMeasure
import androidx.compose.runtime.snapshots.MutableSnapshot
import app.snapshot.Snapshot
import app.snapshot.Snapshots
import app.text.TextHelpers
import androidx.compose.ui.text.TextStyle
import app.work.OperationFailure
import app.work.OperationLauncher
import com.facebook.internal.security.OidcSecurityUtil
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.g0_2
import com.google.common.util.concurrent.h0_2
import com.google.common.util.concurrent.h1_2
import com.google.common.util.concurrent.j1_2
import com.google.common.util.concurrent.t_2
import com.moengage.core.internal.integrations.segment.SegmentTrackingHandler
import com.moengage.core.internal.model.SdkInstance
import com.moengage.inapp.internal.InAppBuilderKt
import com.moengage.inapp.internal.InAppController
import com.moengage.inapp.internal.model.CampaignPayload
import com.moengage.inapp.internal.model.meta.InAppCampaign
import com.moengage.inapp.listeners.SelfHandledAvailableListener
import com.posthog.internal.PostHogRemoteConfigResponse
import java.net.URL
import java.util.concurrent.Future
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import util.beginTraceSection
import util.isTraceEnabled

/**
 * All six fields are assigned once in a constructor and never reassigned, so run always sees the
 * arguments the task was built with.
 */
class DispatchTask : Runnable {
    /**
     * Kinds 0 to 7 each pick their own branch; any other value, including negatives, falls to the
     * final branch.
     */
    @JvmField
    val kind: Int

    /**
     * This is the first cast slot of every branch; first to fourth follow it in the order the
     * branch casts them.
     */
    @JvmField
    val receiver: Any?

    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @JvmField
    val fourth: Any?

    override fun run() {
        when (kind) {
            // Builds a ParagraphMeasure from the text, its resolved style, empty lists, font
            // resolver and density, and calls measure. The result is never kept.
            0 -> {
                    val textStyle = receiver as TextStyle
                    val layoutDirection = first as LayoutDirection
                    val text = second as String
                    val density = third as Density
                    val fontFamilyResolver = fourth as FontFamilyResolver
                    // The matching endSection sits in the outermost finally, so the trace section
                    // closes even when snapshot creation or measuring throws.
                    Trace.beginSection("BackgroundTextMeasurement")
                    try {
                        val current = Snapshots.current()
                        // A nested mutable snapshot can only be taken from a mutable one. When the
                        // current snapshot is read-only, the safe cast yields null and the
                        // IllegalStateException is thrown before any measuring.
                        val snapshot = (current as? MutableSnapshot)?.takeNestedMutableSnapshot(null, null)
                            ?: throw IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot")
                        try {
                            // enter makes the nested snapshot current on this thread. The previous
                            // one is restored in the finally, so the thread leaves in its outer
                            // snapshot even if measure throws.
                            val previous = snapshot.enter()
                            try {
                                ParagraphMeasure(
                                    text,
                                    TextHelpers.resolveDefaults(textStyle, layoutDirection),
                                    emptyList(),
                                    emptyList(),
                                    fontFamilyResolver,
                                    density
                                ).measure()
                            } finally {
                                Snapshot.restore(previous)
                            }
                        } catch (e: Throwable) {
                            // On any failure the snapshot is disposed without applying and the
                            // error is rethrown, so state touched during a failed measurement
                            // never reaches the parent snapshot.
                            snapshot.dispose()
                            throw e
                        }
                        try {
                            // Changes are applied to the parent only after measuring succeeded.
                            // dispose runs whether applyChanges or check throws or not.
                            snapshot.applyChanges().check()
                        } finally {
                            snapshot.dispose()
                        }
                    } finally {
                        Trace.endSection()
                    }
            }

            // If outputFuture has already finished, settableFuture takes otherFuture via
            // setFuture. Otherwise, a cancelled scheduledFuture cancels outputFuture without
            // interrupting it. If neither holds, nothing happens.
            1 -> {
                    val outputFuture: t_2 = receiver as j1_2
                    val settableFuture: t_2 = first as h1_2
                    val otherFuture = second as ListenableFuture<*>
                    val scheduledFuture: Future<*> = third as ListenableFuture<*>
                    val state = fourth as h0_2
                    if (outputFuture.isDone) {
                        settableFuture.setFuture(otherFuture)
                    } else if (scheduledFuture.isCancelled) {
                        // The cancel happens only when this compareAndSet moves the state from
                        // NOT_RUN to CANCELLED. If the state has already left NOT_RUN,
                        // outputFuture is left alone.
                        if (state.compareAndSet(g0_2.NOT_RUN, g0_2.CANCELLED)) {
                            outputFuture.cancel(false)
                        }
                    }
            }

            2 -> {
                    // The arguments are passed in a different order from the fields: second goes
                    // before first. This matches the constructor that takes the String as its
                    // second parameter.
                    SegmentTrackingHandler.c(
                        receiver as SdkInstance,
                        second as String,
                        first as SegmentTrackingHandler,
                        third as JSONObject,
                        fourth as Context,
                    )
            }

            3 -> {
                // Each bar's dark flag is computed by calling its style's detectDarkMode with the
                // root view's resources. Those flags, the two styles, the activity's window and
                // the view all go to setUp.
                val applier = receiver as EdgeToEdgeApplier
                val statusBarStyle = first as SystemBarStyle
                val navigationBarStyle = second as SystemBarStyle
                // third must be a BaseComponentActivity. Its window is read when the task runs,
                // not when the task is built.
                val activity: Activity = third as BaseComponentActivity
                val rootView = fourth as View
                val window: Window = activity.window
                // The result is cast to Boolean, so a detectDarkMode that returns anything else
                // throws here.
                val statusBarDark = statusBarStyle.detectDarkMode.invoke(rootView.resources) as Boolean
                val navigationBarDark = navigationBarStyle.detectDarkMode.invoke(rootView.resources) as Boolean
                applier.setUp(statusBarStyle, navigationBarStyle, window, rootView, statusBarDark, navigationBarDark)
            }

            4 -> {
                    // Passes the five fields straight through in field order.
                    OidcSecurityUtil.a(
                        receiver as URL,
                        first as Ref.ObjectRef<*>,
                        second as String,
                        third as ReentrantLock,
                        fourth as Condition,
                    )
            }

            5 -> {
                    // Passes the five fields in field order.
                    InAppBuilderKt.d(
                        receiver as Context,
                        first as SdkInstance,
                        second as InAppCampaign,
                        third as CampaignPayload,
                        fourth as SelfHandledAvailableListener
                    )
            }

            6 -> {
                    // Passes the controller itself as the first argument, followed by the other
                    // four fields in order.
                    InAppController.z(
                        receiver as InAppController,
                        first as Context,
                        second as InAppCampaign,
                        third as CampaignPayload,
                        fourth as SelfHandledAvailableListener
                    )
            }

            7 -> {
                    // Loads remote config at most once at a time, applies each section under a
                    // lock, optionally preloads feature flags, and then fires the loaded callback.
                    val loader = receiver as RemoteConfigLoader
                    val onFlagsLoaded = first as FlagsLoadedCallback?
                    val distinctId = second as String
                    val anonymousId = third as String?
                    val groups = fourth as Map<*, *>?

                    // A) NECESSARY CHECKS
                    val networkStatus = loader.config.networkStatus
                    // A null networkStatus counts as connected, so the load goes ahead.
                    // getAndSet(true) on the next check both tests and claims the loading flag in
                    // one step, so a second concurrent run logs and returns without touching the
                    // flag.
                    if (networkStatus != null && !networkStatus.isConnected()) {
                        loader.config.logger.log("Network isn't connected.")
                    } else if (loader.isLoadingRemoteConfig.getAndSet(true)) {
                        loader.config.logger.log("Remote Config is being loaded already.")
                    } else {
                        try {
                            // B) MAKE THE REMOTE CONFIG REQUEST
                            val response: PostHogRemoteConfigResponse? = loader.api.remoteConfig()

                            // For a null response nothing is processed and the loaded callback is
                            // skipped. Only the flag reset in the finally still runs.
                            val success = response != null
                            if (response != null) {
                                // Every section of the response is processed while holding
                                // remoteConfigLock, so these updates cannot interleave with other
                                // code that holds the same lock.
                                synchronized(loader.remoteConfigLock) {
                                    loader.processSessionRecording(response.sessionRecording)
                                    response.surveys
                                    loader.applySurveys()
                                    loader.processErrorTracking(response.errorTracking)
                                    loader.processCapturePerformance(response.capturePerformance)

                                    val isFlagsEnabled = response.hasFeatureFlags
                                    // Only an explicit true loads flags; false and null both take
                                    // the else branch. There, flags are marked loaded and
                                    // onFeatureFlagsLoaded runs under featureFlagsLock, with no
                                    // flag request made.
                                    if (isFlagsEnabled == true) {
                                        if (loader.config.preloadFeatureFlags) {
                                            // Flags are requested only when preloadFeatureFlags is
                                            // on and distinctId has a non-whitespace character. A
                                            // distinctId made only of spaces is logged and
                                            // skipped.
                                            if (!distinctId.isBlank()) {
                                                loader.loadFeatureFlags(distinctId, anonymousId, groups, onFlagsLoaded, null, false)
                                            } else {
                                                loader.config.logger.log("Feature flags not loaded, distinctId is invalid: $distinctId")
                                            }
                                        }
                                    } else {
                                        synchronized(loader.featureFlagsLock) {
                                            loader.isFeatureFlagsLoaded = true
                                            loader.onFeatureFlagsLoaded()
                                        }
                                    }
                                }
                            }

                            // D) CALL THE ON REMOTE CONFIG LOADED CALLBACK IF NOT NULL AND WE HAVE A RESPONSE
                            if (success) {
                                // Callback errors are caught here on their own, so they are logged
                                // as callback failures rather than as a failed load. The loading
                                // flag still resets afterwards.
                                try {
                                    loader.onRemoteConfigLoaded?.onLoaded()
                                } catch (e: Throwable) {
                                    loader.config.logger.log("Executing onRemoteConfigLoaded callback failed: $e")
                                }
                            }
                        } catch (e: Throwable) {
                            // E) CATCH ANY ERROR AND LOG IT
                            loader.config.logger.log("Loading remote config failed: $e")
                        } finally {
                            // F) RESET THE MUTEX SO IT CAN BE CALLED AGAIN
                            loader.isLoadingRemoteConfig.set(false)
                        }
                    }
            }

            else -> {
                    receiver as OperationLauncher
                    val label = second as String
                    val block = first as Function0<*>
                    val liveData: androidx.lifecycle.h0_2 = third as androidx.lifecycle.k0_2
                    val completer = fourth as ResultCompleter
                    // The tracing flag is read once, so beginTraceSection and endSection stay
                    // paired even if tracing changes state while the block runs.
                    val traceEnabled = isTraceEnabled()
                    try {
                        if (traceEnabled) {
                            beginTraceSection(label)
                        }
                        try {
                            // On success, SUCCESS goes both to liveData.i and to the completer. On
                            // any Throwable, liveData.i gets it wrapped in OperationFailure and
                            // the completer gets the raw throwable. The error is not rethrown, so
                            // run returns normally either way.
                            block.invoke()
                            val success = OperationLauncher.SUCCESS
                            liveData.i(success)
                            completer.set(success)
                        } catch (throwable: Throwable) {
                            liveData.i(OperationFailure(throwable))
                            completer.setException(throwable)
                        }
                    } finally {
                        if (traceEnabled) {
                            Trace.endSection()
                        }
                    }
            }
        }
    }

    /**
     * Stores the arguments in the same order as the fields are named.
     */
    constructor(receiver: Any?, first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.receiver = receiver
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Same fields as the other constructor, but the second argument is typed String? and is stored
     * in second, while the third argument goes to first. A call such as (r, "x", a, b, c, k)
     * therefore yields second = "x" and first = a.
     */
    constructor(receiver: Any?, second: String?, first: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.receiver = receiver
        this.second = second
        this.first = first
        this.third = third
        this.fourth = fourth
    }

}
