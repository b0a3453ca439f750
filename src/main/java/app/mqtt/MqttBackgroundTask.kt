/*
 * Runs one of several suspendable jobs, chosen by kind, and casts input and target to the types
 * that kind expects. delayMillis serves as the numeric argument for every kind: a delay, an
 * animation target, a socket timeout value or an offset. Kind 0 stores a timestamp through
 * MqttTimestampTask inside a DataStore edit. Kind 3 and the else branch first wait, then either
 * cancel a request's job or retry an unconfirmed subscription under the session lock. A kind
 * paired with input or target of the wrong type throws ClassCastException.
 */
package app.mqtt

import androidx.compose.animation.core.AnimationEndReason
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.carousel.EventSource
import app.carousel.MediaCarouselPayload
import app.compose4.ClockState
import io.ktor.client.plugins.HttpTimeoutConfig as RequestTimeoutConfig
import app.di4.RequestTimeoutKey
import app.di4.TimeoutDuration
import app.http.RequestWrapper
import app.mqtt2.MqttSessionManager
import app.mqtt2.SubscribeAttempt
import app.lanvomex.model.AudioGuidePayload
import app.pointer.Membership
import app.sockets.SocketTimeout
import app.state.ProgressState
import androidx.compose.ui.geometry.Offset
import app.unit.PackedOffset
import okhttp3.HttpUrl
import io.ktor.client.engine.cio.k_2
import io.ktor.network.sockets.j_2
import kotlin.concurrent.withLock
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.job

class MqttBackgroundTask(
    val kind: Int,
    val delayMillis: Long,
    val input: Any?,
    val target: Any,
) {
    suspend fun run(): Any? =
        when (kind) {
            0 -> {
                // Kind 0 writes delayMillis as the newest message timestamp; a failed cast or edit
                // is caught, so the branch still yields Unit.
                try {
                    (target as MqttMessageDeduplicator).context.mqttDedupDataStore.edit {
                        MqttTimestampTask(
                            0,
                            it,
                            delayMillis,
                        ).run()
                    }
                }
                catch (t: Throwable) {
                }
                Unit
            }

            1 -> {
                // delayMillis is reinterpreted as a packed offset to animate towards.
                val result = (input as EventSource).animatable.animateTo(
                    PackedOffset(delayMillis),
                    (target as MediaCarouselPayload).animationSpec,
                )
                result.endReason == AnimationEndReason.BoundReached
                Unit
            }

            // The result of connect is returned as is; the timeout is built from delayMillis and
            // 14.
            2 -> (input as k_2).f.connect(
                target as j_2,
                SocketTimeout(delayMillis, 14),
            )

            3 -> {
                // The cancel below runs only if this coroutine is still alive after the full
                // delay.
                delay(delayMillis)
                val job = (input as CoroutineContext).job
                val request = target as RequestWrapper
                job.cancel(
                    "Request is timed out",
                    TimeoutDuration(
                        (request.url as HttpUrl).url,
                        (request.capability(RequestTimeoutKey) as RequestTimeoutConfig?)
                            ?.timeoutDurationOnHttpDispatcher,
                        null,
                    ),
                )
                Unit
            }

            // Kind 4 calls the suspend function held in input with target and delayMillis, and
            // returns its result.
            4 -> (input as suspend (AudioGuidePayload, Long) -> Any?)(target as AudioGuidePayload, delayMillis)

            // Suspends until the owner is destroyed, restarting the Membership block each time the
            // owner reaches STARTED.
            5 -> (input as LifecycleOwner).repeatOnLifecycle(
                Lifecycle.State.STARTED,
                Membership(
                    2,
                    delayMillis,
                    target as ClockState,
                    null,
                ),
            )

            6 -> (target as ProgressState).offsetHandler(input as CoroutineScope, Offset(delayMillis))

            else ->
                delay(delayMillis).also {
                    (input as MqttSessionManager).stateLock.withLock {
                        val attempt = target as SubscribeAttempt
                        // A timer for an outdated attempt, or for a topic the manager no longer
                        // subscribes to, ends here without retrying.
                        if (input.isStale(attempt) ||
                            input.subscribedTopic.get() != attempt.topic
                        ) {
                            return@also
                        }
                        // Three retries is the limit; an attempt whose retries is 3 is handed to
                        // giveUpSubscription instead of being retried.
                        if (attempt.retries >= 3) {
                            input.giveUpSubscription(attempt)
                            return@also
                        }
                        // If nextSubscription returns null nothing is recorded or sent; otherwise
                        // the unconfirmed subscribe is recorded and nextAttempt is subscribed.
                        input.nextSubscription(attempt)?.let { nextAttempt ->
                            "No SUBACK observed for topic=${attempt.topic} within ${delayMillis}ms, retrying (${nextAttempt.retries}/3)".let {
                                input.diagnostics.record(
                                    "subscribe_unconfirmed",
                                    attempt.topic,
                                )
                                input.subscribe2(nextAttempt)
                            }
                        }
                    }
                }
        }
}
