/*
 * Packs several suspend bodies into one SuspendLambda. One checks whether a number is positive,
 * one syncs SDK config and then clears stored events that exceed the tracker's size limit, one
 * syncs events, one loads a bundled resource file as bytes, and one receives a value from a
 * channel. The bodies for kinds 1 and above treat step as their resume point. They advance it
 * before the suspending call, so the resumed invocation lands in their second branch.
 */
package app.dispatch2

import app.payment3.PrefsAlphaStore
import app.sdk.EventTracker
import app.sdk.PhonePeHelper
import kotlin.coroutines.jvm.internal.SuspendLambda
import app.logging2.Logger2
import app.puja.common.PujaUiUtils
import app.work2.CloseableUtils
import app.work2.ResourceReader
import app.work2.ResourceEnvironment
import app.channels.ChannelHolder
import com.bumptech.glide.readAllBytes
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// kind selects which of the suspend bodies below invokeSuspend runs
class ImageDecodeLambda(
    arity: Int,
    val kind: Int,
    completion: Continuation<Any?>?
) : SuspendLambda(arity, completion), Function2<Any?, Any?, Any?> {
    /**
     * Resume label: 0 before the first run and 1 after a suspension point. For kind 0 it instead
     * holds the number passed to create.
     */
    var step: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Each call builds a fresh instance with the same kind, so repeated invocations never
        // share step. Only kind 0 reads the argument; for example, value 3 gives step 3.
        val lambda = ImageDecodeLambda(2, kind, completion as Continuation<Any?>)
        if (kind == 0) lambda.step = (value as Number).toInt()
        return lambda as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Starts the body at once with Unit as the initial result, returning either the body's
        // result or COROUTINE_SUSPENDED.
        return (create(p1, p2 as Continuation<*>) as ImageDecodeLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(value: Any?): Any? {
        return when (kind) {
            // Returns whether the number given to create is positive: 3 gives true, while 0 or -2
            // gives false.
            0 -> { PujaUiUtils.throwIfFailed(value); step > 0 }
            1 -> initEventSize(value)
            2 -> syncEvents(value)
            3, 4 -> loadGlowBytes(value)
            else -> receiveSignal(value)
        }
    }

    private fun initEventSize(value: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (this.step) {
            0 -> {
                PujaUiUtils.throwIfFailed(value)
                // The value read here is discarded.
                PhonePeHelper.sdkInstance
                // Set before the call, so that if syncSdkConfig suspends, the resumed call enters
                // branch 1 and only checks the result.
                this.step = 1
                if (PhonePeHelper.syncSdkConfig(this) === suspended) return suspended
            }
            1 -> PujaUiUtils.throwIfFailed(value)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Any Exception in the size check is logged and swallowed, so the body still returns Unit.
        try {
            val prefs = PhonePeHelper.getSdk().get(PrefsAlphaStore::class.java) as PrefsAlphaStore
            val stored = prefs.prefs().getString("1bca992e", null)
            // A missing or blank stored value skips the size check entirely.
            if (stored != null && !stored.isBlank()) {
                val eventTracker = PhonePeHelper.getSdk().get(EventTracker::class.java) as EventTracker
                if (eventTracker.exceedsEventSizeLimit(stored)) {
                    Logger2.log("PpeInternal", "flushing all events", null)
                    (PhonePeHelper.getSdk().get(PrefsAlphaStore::class.java) as PrefsAlphaStore).prefs().edit().clear().commit()
                    try {
                        val flushTracker = PhonePeHelper.getSdk().get(EventTracker::class.java) as EventTracker
                        val createEvent = flushTracker.createEvent("SDK_EVENTS_FLUSHED")
                        flushTracker.saveEvent(createEvent)
                    } catch (ignored: Exception) {
                        // A failure to record the flush event only logs a warning, because the
                        // prefs are already cleared.
                        Logger2.logWarning("EventDebug", "error in send event")
                    }
                }
            }
        } catch (e: Exception) {
            Logger2.log("PpeInternal", "failure while checking local event size limit", e)
        }
        return Unit
    }

    private fun syncEvents(value: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (this.step) {
            0 -> {
                PujaUiUtils.throwIfFailed(value)
                try {
                    Logger2.log("PpeInternal", "syncing events", null)
                    val eventTracker = PhonePeHelper.getSdk().get(EventTracker::class.java) as EventTracker
                    // Set before the call so that a suspended sync resumes in branch 1.
                    this.step = 1
                    if (eventTracker.syncEvents(this) === suspended) return suspended
                } catch (e: Exception) {
                    // Errors thrown while starting the sync are logged, and the body falls through
                    // to return Unit.
                    Logger2.log("PpeInternal", "failure in event api", e)
                }
            }
            1 -> {
                try {
                    PujaUiUtils.throwIfFailed(value)
                } catch (e: Exception) {
                    // A failed resumed result is logged, not rethrown.
                    Logger2.log("PpeInternal", "failure in event api", e)
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    private fun loadGlowBytes(value: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        var current = value
        when (this.step) {
            0 -> {
                PujaUiUtils.throwIfFailed(current)
                // Advanced before any reading, so a resumed call goes to branch 1.
                this.step = 1
                val stream = try {
                    ResourceEnvironment.instance
                    ResourceReader.open("composeResources/com.fennevia.common.generated.resources/files/interaction_glow.riv")
                } catch (e: Exception) {
                    // If the resource cannot be opened, the result is null instead of an
                    // exception.
                    return null
                }
                val data = try {
                    readAllBytes(stream)
                } catch (e: Throwable) {
                    // On a read error, the stream and the error go to closeFinally and the error
                    // is rethrown. An Exception from this ends in null, while other Throwables
                    // propagate.
                    try { CloseableUtils.closeFinally(stream, e); throw e } catch (ex: Exception) { return null }
                }
                try {
                    // The stream is closed here on success, since the read path above closes it
                    // only on failure.
                    stream.close()
                    if (data === suspended) return suspended
                    current = data
                } catch (e: Exception) {
                    return null
                }
            }
            1 -> try { PujaUiUtils.throwIfFailed(current) } catch (e: Exception) { return null }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Any result that is not a ByteArray gives null.
        return try { current as ByteArray } catch (e: Exception) { null }
    }

    private fun receiveSignal(value: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (this.step) {
            0 -> {
                PujaUiUtils.throwIfFailed(value)
                val channel = ChannelHolder.sender
                // Set before receive so that a suspended receive resumes in branch 1, which
                // returns the delivered value.
                this.step = 1
                val res = channel.receive(this)
                if (res === suspended) return suspended
                return res
            }
            1 -> { PujaUiUtils.throwIfFailed(value); return value }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
