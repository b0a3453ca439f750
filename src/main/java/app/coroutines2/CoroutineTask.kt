/*
 * Bundles many unrelated suspend jobs behind one callable object, selected by the integer kind.
 * The constructor captures a receiver and an extra value. invoke casts them, and sometimes its own
 * argument, to the types the chosen branch needs, then runs that branch. The branches write and
 * restore DataStore values, handle scroll and fling input, forward flows and channels to
 * collectors, set up session lifecycle listening, fetch remote data and time out a snackbar. Kinds
 * 5, 7, 23 and 25 return their call's result, and the rest return Unit. A value of the wrong type
 * fails at the cast with ClassCastException.
 */
package app.coroutines2

import alarm.ui.AlarmViewModel
import android.os.Build
import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.edit
import app.accessibility.AccessibilityHolder
import app.accessibility.AccessibilityTimeouts
import app.animation.AnimationHolder
import app.auth2.AuthSession
import app.camera.CoroutineTaskBase
import app.channels.ChannelFillLambda
import app.collectors.InteractionCollector
import kotlinx.coroutines.flow.internal.SendingCollector
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashLogger
import app.deeplink.AppsFlyerDeeplink
import app.flow5.MusicFetchFlow
import app.flow6.DragStopEvent
import app.flow6.FlingSettler
import app.flow6.MusicRemoteSource
import app.flow6.OfflineMusicRepository
import app.flow6.WheelScrollDefaults
import app.flow6.WheelScrollDelta
import app.flow6.WheelScrollDispatcher
import app.flow6.tabs
import app.flowops.ForwardingCollector
import app.flowops.IndexedCollector
import app.flowops.PayloadLambda
import app.flowops.StagedFlow
import app.flowops.TransformedFlow
import app.interaction.InteractionObserver
import app.lambdas.StepLambda
import app.language.LanguageEvents
import app.language.LanguageManager
import app.lastviewed.CartStore
import app.lastviewed.LastViewedPuja
import app.lastviewed.LastViewedPujaRepository
import app.lastviewed.LastViewedPujaViewModel
import app.lastviewed.PujaCartItem
import app.lastviewed.QuantitiesWriter
import app.lifecycle.ValueSink
import app.music.model.MusicSong
import app.music.vm.LyricsViewModel
import app.music.vm.SongListViewModel
import app.options.ControlLambda
import app.prefs.PreferenceWriter
import app.queue.QueueOwner
import app.queue.QueuedLambda
import app.store.StoreWriter
import app.task2.GodsRepository
import app.ui6.ApiStateSuccess
import app.ui6.BackendError
import app.ui6.DownloadState
import app.ui6.LoadingState
import com.google.android.gms.common.internal.Preconditions
import customtabs.LambdaFactoryC
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import org.json.JSONObject
import provider.ButtonPayload
import provider.PayloadFlows
import provider.PayloadScanLambda
import provider.PayloadSink
import provider.PayloadSource
import provider.ScopedBinding
import session.SessionChangeSource
import session.SessionLifecycleStarter
import session.SessionManager
import session.SessionPublisher
import session.SessionState
import session.SessionUpdater
import session.lifecycle.LifecycleCallback
import session.publish.SessionLogLambda
import session.subscribers.SubscriberRegistry

/**
 * Runs one of several suspend blocks selected by [kind]. [receiver] and [extra] are the captured values;
 * the argument passed to [invoke] is the value the block is invoked with (a scope, collector or sink).
 */
class CoroutineTask(private val kind: Int, private val receiver: Any?, private val extra: Any?) {

    /**
     * Leaves receiver null, so it only suits kinds whose branch never reads receiver: 2, 8, 12,
     * 16, 24 and 28. Kind 27 accepts null but then returns at once without doing anything.
     */
    constructor(extra: Any?, kind: Int) : this(kind, null, extra)

    /**
     * Pairs a channel with a fill block as kind 19: the block fills the channel, and the channel
     * is then closed normally or with the block's failure.
     */
    constructor(channel: Channel<*>, block: Function2<*, *, *>) : this(19, channel, block)

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(arg: Any?): Any? {
        // The meaning of arg depends on kind. Kinds 7, 8 and 12 cast it to CoroutineScope, 16 to
        // LambdaFactoryC, 24 to FlowCollector and 28 to PayloadSink. The other kinds ignore it.
        when (kind) {
            // DataStore edit suspends until the transform has been applied and persisted, so this
            // branch finishes only after the write completes.
            0 -> (receiver as SettingsViewModel).preferencesStore.dataStore
                .edit(PreferenceWriter(extra as String, null, 24))
            1 -> (receiver as LastViewedPujaRepository).dataStore
                .edit(StoreWriter(extra as LastViewedPuja, null, 13))
            2 -> {
                val store = extra as CartStore
                // first() takes a single snapshot of the stored preferences, so changes made after
                // this read are not applied to the cart state.
                val prefs = store.dataStore.data.first()
                val pujaId = prefs[CartStore.PUJA_ID] ?: ""
                // The cart item is restored only when a non-blank puja id is stored. Other missing
                // string fields fall back to empty strings and a missing added-at time to 0.
                // Temple name, image URL and puja date stay null.
                if (!pujaId.isBlank()) {
                    store.cartItem.value = PujaCartItem(
                        pujaId,
                        prefs[CartStore.PUJA_NAME] ?: "",
                        prefs[CartStore.PACKAGE_ID] ?: "",
                        prefs[CartStore.PACKAGE_NAME] ?: "",
                        prefs[CartStore.PRICE] ?: "",
                        prefs[CartStore.TEMPLE_NAME],
                        prefs[CartStore.IMAGE_URL],
                        prefs[CartStore.PUJA_DATE],
                        prefs[CartStore.ADDED_AT] ?: 0L,
                        prefs[CartStore.CURRENCY] ?: "",
                    )
                }
                // Quantities are stored as a JSON object mapping String keys to Int counts.
                val quantitiesJson = prefs[CartStore.QUANTITIES]
                if (quantitiesJson != null) {
                    // A malformed stored value is ignored
                    val quantities = runCatching {
                        Json.decodeFromString(MapSerializer(String.serializer(), Int.serializer()), quantitiesJson)
                    }.getOrNull()
                    if (quantities != null) {
                        store.quantities.value = quantities
                    }
                }
                // Reached on every path that gets past the DataStore read, including a store with
                // no cart and no quantities. If first() throws, loaded stays unchanged.
                store.loaded.value = true
            }
            3 -> (receiver as CartStore).dataStore.edit(StoreWriter(extra as PujaCartItem, null, 14))
            4 -> (receiver as CartStore).dataStore.edit(QuantitiesWriter(extra as LinkedHashMap<*, *>, null, 0))
            // Returns whatever the DAO save produces for the list in extra, instead of Unit.
            5 -> return (receiver as GodsRepository).dao.save(extra as ArrayList<*>)
            6 -> {
                val node = receiver as tabs
                val velocity = (extra as DragStopEvent).velocity
                // For example, a velocity of (30, -120) on a reversed vertical node becomes (-30,
                // 120), and the delta passed on is 120.
                val scaled = if (node.isReversed()) velocity * -1f else velocity * 1f
                val delta = if (node.orientation == Orientation.Vertical) scaled.y else scaled.x
                node.onDragStopped(delta)
            }
            7 -> {
                val scope = arg as CoroutineScope
                // A helper coroutine runs in the caller's scope only while this branch waits on
                // the channel.
                val busyLoop = scope.launch(block = StepLambda(2, 2, null))
                try {
                    return (extra as ReceiveChannel<*>).receive() as WheelScrollDelta
                } finally {
                    // Cancelled on every exit: a received value, cancellation of the wait, or a
                    // failure of receive.
                    busyLoop.cancel()
                }
            }
            8 -> {
                val dispatcher = extra as WheelScrollDispatcher
                val scope = arg as CoroutineScope
                try {
                    // Handles deltas one at a time until the scope is cancelled. receive suspends
                    // between deltas.
                    while (scope.coroutineContext.isActive) {
                        val delta = dispatcher.channel.receive()
                        // Threshold and speed are converted from dp to px with the current density
                        // on every delta, so they always use the density in effect at that moment.
                        val threshold = with(dispatcher.density) { WheelScrollDefaults.ANIMATION_THRESHOLD.toPx() }
                        val speed = with(dispatcher.density) { WheelScrollDefaults.ANIMATION_SPEED.toPx() }
                        dispatcher.dispatchScroll(dispatcher.scrollLogic, delta, threshold, speed)
                    }
                } finally {
                    // Clears the job reference on any exit, including cancellation, so the
                    // dispatcher no longer points at a finished receiver.
                    dispatcher.receivingJob = null
                }
            }
            // Runs the block in extra as a scroll with UserInput priority.
            9 -> (receiver as MusicRemoteSource).scroll(MutatePriority.UserInput, extra as suspend (Any?) -> Unit)
            10 -> {
                val event = receiver as DragStopEvent
                // A reversed event flips the velocity's sign before scrollLogic sees it. For
                // example, a velocity of 500 becomes -500.
                val sign = if (event.reversed) -1f else 1f
                val scrollLogic = (extra as OfflineMusicRepository).scrollLogic
                scrollLogic.onScrollStopped(event.velocity * sign, false)
            }
            // Settling starts only after the job has completed, whether it finished normally or
            // was cancelled.
            11 -> {
                (receiver as Job).join()
                (extra as FlingSettler).settle()
            }
            12 -> {
                val scope = arg as CoroutineScope
                val observer = extra as InteractionObserver
                // collect suspends until the event flow ends or the scope is cancelled. Each event
                // goes to an InteractionCollector built with the observer and the scope.
                observer.state.events.collect(InteractionCollector(13, observer, scope))
            }
            // Animates the holder's float value to 0 with the spec passed in extra.
            13 -> ((receiver as AnimationHolder).animatable as Animatable<Float, AnimationVector1D>)
                .animateTo(0f, extra as AnimationSpec<Float>)
            14 -> {
                val control = receiver as ControlLambda
                val offset = control.offset
                // Animates to the negated current value. For example, an offset of 40 ends at -40.
                offset.animateTo(0f - offset.value)
                (control.visibility.state as MutableState<Boolean>).value = false
                (extra as Runnable).run()
            }
            // A fresh IntRef is created on each invocation, so the index kept by IndexedCollector
            // starts again from its initial value for every collection.
            15 -> (receiver as Flow<Any?>)
                .collect(IndexedCollector(ForwardingCollector(extra as ValueSink, 20), Ref.IntRef()))
            16 -> {
                val sink = arg as LambdaFactoryC
                val payload = extra as ButtonPayload
                val source = payload.holder.source as PayloadSource
                // The payload source is transformed, scanned with a payload-bound lambda, staged
                // and wrapped with a payload handler. Every result is then sent to the sink given
                // as arg.
                val transformed = TransformedFlow(source, StepLambda(2, 3, null))
                val scanned = flow(PayloadScanLambda(transformed, PayloadLambda(payload, null, 9), null))
                PayloadFlows.withHandler(StagedFlow(scanned, 0), PayloadLambda(null, payload, 10))
                    .collect(SendingCollector(sink, 1))
            }
            // Turns the events channel into a flow and forwards each received element to the
            // LambdaFactoryC in extra.
            17 -> (receiver as ScopedBinding).events.receiveAsFlow()
                .collect(ForwardingCollector(extra as LambdaFactoryC, 22))
            // Forwards each update from the binding into the channel in extra.
            18 -> (receiver as ScopedBinding).updates.collect(ForwardingCollector(extra as Channel<*>, 23))
            19 -> {
                val channel = receiver as Channel<*>
                try {
                    // coroutineScope returns only after the fill block and every child it launched
                    // have finished, so the channel is closed only once all sends are done.
                    coroutineScope(ChannelFillLambda(channel, extra as Function2<*, *, *>, null))
                    channel.close()
                } catch (t: Throwable) {
                    // Closing with the failure makes receivers see that exception instead of a
                    // normal end of the channel.
                    channel.close(t)
                }
            }
            20 -> {
                val starter = receiver as SessionLifecycleStarter
                val settings = starter.settings
                val subscribers = SubscriberRegistry.registeredSubscribers()
                // Nothing is set up unless at least one registered subscriber is collecting.
                if (subscribers.values.none { it.subscriber.isCollecting() }) {
                    Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
                    return Unit
                }
                // Settings are refreshed before they are read, so the enabled check below uses the
                // updated values.
                settings.updateSettings()
                // Local override first, then remote settings, enabled by default
                val enabled = settings.localOverride.sessionsEnabled()
                    ?: settings.remote.sessionsEnabled()
                    ?: true
                if (!enabled) {
                    Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events.")
                } else {
                    val app = starter.app
                    val listener = LifecycleCallback(12)
                    // The app is checked before the listener is added to its lifecycle listeners.
                    app.ensureAlive()
                    Preconditions.checkNotNull(listener)
                    app.lifecycleListeners.add(listener)
                }
            }
            21 -> {
                val session = extra as SessionState
                val manager = receiver as SessionManager
                try {
                    // Normally the session store's own update handles the session. The fallback
                    // below runs only if that update throws.
                    manager.sessionStore.updateData(SessionUpdater(manager, null, 1))
                } catch (e: Exception) {
                    e.message
                    // On failure, an expired session gets new details generated from its id and
                    // becomes the current session. The log is launched in a new scope on the
                    // publisher's background context and is not awaited. Subscribers are notified
                    // with FALLBACK as the source. If the session is not expired, the exception
                    // has no further effect.
                    if (manager.isExpired(session)) {
                        val details = manager.generator.generate(session.id)
                        manager.currentSession = session.copy(details, null)
                        val publisher = manager.publisher as SessionPublisher
                        CoroutineScope(publisher.backgroundContext)
                            .launch(block = SessionLogLambda(publisher, details, null))
                        manager.notifySubscribers(details.sessionId, SessionChangeSource.FALLBACK)
                    }
                }
            }
            22 -> {
                val json: String = try {
                    // If the map cannot be serialized, the failure is logged to Crashlytics and an
                    // empty JSON object is stored instead, so the preference write always happens.
                    JSONObject(receiver as Map<*, *>).toString()
                } catch (e: Exception) {
                    CrashLogger.log(Exception("AppsFlyer appOpenAttribution JSON serialize failed", e))
                    "{}"
                }
                (extra as AppsFlyerDeeplink).preferencesStore.dataStore.edit(PreferenceWriter(json, null, 7))
            }
            // Returns the result of exchanging the code in extra.
            23 -> return (receiver as AuthSession).exchangeCode(extra as String)
            24 -> {
                val collector = arg as FlowCollector<DownloadState>
                val loading: DownloadState = LoadingState
                // LoadingState is emitted before the fetch starts, so collectors see a loading
                // state while the request is in flight.
                collector.emit(loading)
                val result = (extra as SongListViewModel).api.fetchSongs() as DownloadState
                // A success is re-emitted as a new ApiStateSuccess holding the same data with true
                // as its second argument. A BackendError is passed on unchanged.
                val next = when (result) {
                    is ApiStateSuccess<*> -> ApiStateSuccess(result.data, true)
                    is BackendError -> result
                    LoadingState -> loading
                }
                collector.emit(next)
            }
            // Returns the lyrics fetched for the id of the song in extra.
            25 -> return (receiver as LyricsViewModel).api.getLyrics((extra as MusicSong).id)
            26 -> {
                // This cast only checks the receiver's type. It throws if the receiver is null or
                // not a LanguageManager.
                receiver as LanguageManager
                LanguageEvents.events.collect(ForwardingCollector(extra as LastViewedPujaViewModel, 25))
            }
            27 -> {
                val snackbar = receiver as CoroutineTaskBase? ?: return Unit
                val accessibility = extra as AccessibilityHolder?
                var timeout = when (snackbar.visuals.duration) {
                    SnackbarDuration.Indefinite -> Long.MAX_VALUE
                    SnackbarDuration.Long -> 10000L
                    SnackbarDuration.Short -> 4000L
                }
                if (accessibility != null) {
                    // Recommended accessibility timeout is only available from API 29
                    timeout = if (timeout >= Int.MAX_VALUE || Build.VERSION.SDK_INT < 29) {
                        timeout
                    } else {
                        // For example, a Short snackbar asks for a recommendation based on 4000
                        // ms. A recommendation of Int.MAX_VALUE is treated as indefinite.
                        val recommended =
                            AccessibilityTimeouts.recommendedTimeout(accessibility.manager, timeout.toInt(), 3)
                        if (recommended != Int.MAX_VALUE) recommended.toLong() else Long.MAX_VALUE
                    }
                }
                delay(timeout)
                val continuation = snackbar.continuation
                // The snackbar may already have been resolved during the delay. Resuming a
                // continuation that is no longer active would throw, so it is resumed only while
                // it is still active.
                if (continuation.isActive) {
                    continuation.resume(SnackbarResult.Dismissed)
                }
            }
            28 -> {
                val sink = arg as PayloadSink
                val controller = (extra as QueueOwner).controller
                // Hands a QueuedLambda holding the controller and the sink in arg to the
                // controller's runner.
                controller.runner.run(0, QueuedLambda(5, controller, sink, null))
            }
            else -> {
                val viewModel = receiver as AlarmViewModel
                val repository = viewModel.repository
                val songId = extra as String
                // Every kind not matched above lands here. It fetches by the song id in extra from
                // the view model's repository and forwards each emitted value to the view model.
                flow(MusicFetchFlow(null, repository, songId, 1)).collect(ForwardingCollector(viewModel, 26))
            }
        }
        // Every branch that does not return earlier produces Unit, including the early exits in
        // kinds 20 and 27.
        return Unit
    }
}
