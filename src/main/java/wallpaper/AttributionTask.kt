/*
 * Runs one of several small jobs, chosen by index, inside a single suspend lambda class that
 * receives a captured string (input) and one argument per call. Index 0 compares its String
 * argument with input. Index 1 grabs a video frame from the source named by input and writes it
 * out as a temporary JPEG. Index 2 reads the video's width and height from that source. Indices 3
 * to 28, and every other index, cast the argument to MutablePreferences and pass input to it under
 * a fixed key. Each call flows from invoke to create, which builds a fresh copy holding the
 * argument, and then to invokeSuspend, which switches on index and returns directly without
 * suspending.
 */
package wallpaper

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.intrinsics.CoroutineSingletons
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import kotlin.collections.g1_2
import kotlin.collections.w0
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import prefkeys.newNamedEntry
import prefkeys.newNamedItem
import results.ResultFactory
import results.ResultFailure
import resultutil.ResultCompanion
import time.AppClock
import androidx.datastore.preferences.core.MutablePreferences
import app.preferences.AppPreferences
import app.preferences.TokenManager

// Suspend lambda shared by several small tasks: [index] selects the task, [input] is the captured string
// and [argument] holds the lambda's own argument.
class AttributionTask(
    @JvmField val input: String?,
    completion: Continuation<Any?>?,
    @JvmField val index: Int,
) : SuspendLambda(2, completion),
    Function2<Any?, Continuation<Any?>?, Any?> {
    /**
     * Set by create before invokeSuspend runs. Its expected type depends on index: String for 0,
     * CoroutineScope for 1 and 2, and MutablePreferences for all others. A value of the wrong type
     * makes the cast at the top of the branch throw ClassCastException.
     */
    @JvmField
    var argument: Any? = null

    /**
     * Builds a new instance with the same input and index rather than changing this one, so each
     * invocation carries its own argument and the receiver can be invoked again.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val task = AttributionTask(input, completion as Continuation<Any?>, index)
        task.argument = value
        return task
    }

    /**
     * Creates the per-call copy and starts it with Unit as the resume value. No branch of
     * invokeSuspend suspends, so the value returned here is the branch's final result: a Boolean,
     * a path, a pair, null or Unit.
     */
    override fun invoke(p1: Any?, p2: Continuation<Any?>?): Any? = (create(p1, p2 as Continuation<*>) as AttributionTask).invokeSuspend(Unit)

    /**
     * Branches 0 to 28 each return from inside the when. Any other index, such as 29 or -1, falls
     * through to the store-id block at the end.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        when (index) {
            0 -> {
                val candidate = argument as String
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                // Every branch hands the resume value to throwIfFailed before doing any work, so
                // anything that call throws stops the branch before a file or preference is
                // touched.
                ResultCompanion.throwIfFailed(result)
                // Plain string equality. A null input gives false, because candidate comes from a
                // non-null cast, which itself throws if argument is null.
                return candidate == input
            }
            1 -> {
                val scope = argument as CoroutineScope
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                ResultCompanion.throwIfFailed(result)
                // Holds the temp file path, null when no frame was found, or whatever
                // wrapThrowable returns for an exception thrown inside the try, including one from
                // setDataSource on a bad source.
                val outcome: Any? =
                    try {
                        ResultFactory.companion
                        val retriever = MediaMetadataRetriever()
                        val frameAtTime =
                            try {
                                retriever.setDataSource(input, w0.d())
                                // The time is in microseconds, so 1000000L asks for the frame at 1
                                // second. Option 2 is MediaMetadataRetriever.OPTION_CLOSEST_SYNC,
                                // the sync frame nearest that time. The call returns null when no
                                // frame can be decoded.
                                retriever.getFrameAtTime(1000000L, 2)
                            } finally {
                                // The retriever is released on every path, including when
                                // setDataSource or getFrameAtTime throws.
                                retriever.release()
                            }
                        // When no frame is available, no file is created and the branch yields
                        // null.
                        if (frameAtTime == null) {
                            null
                        } else {
                            // The random UUID in the prefix keeps names distinct across calls.
                            // createTempFile also adds its own unique part and places the file in
                            // the default temp directory.
                            val file = File.createTempFile("thumb_${UUID.randomUUID()}", ".jpg")
                            // use closes the stream even if compress throws. The 80 is JPEG
                            // quality on the 0 to 100 scale.
                            FileOutputStream(file).use {
                                frameAtTime.compress(Bitmap.CompressFormat.JPEG, 80, it)
                            }
                            file.absolutePath
                        }
                    } catch (th: Throwable) {
                        ResultCompanion.wrapThrowable(th)
                    }
                // A ResultFailure is mapped to null, so this branch hands back only a path string
                // or null.
                return if (outcome is ResultFailure) null else outcome
            }
            2 -> {
                val scope = argument as CoroutineScope
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                ResultCompanion.throwIfFailed(result)
                val pair: Any? =
                    try {
                        ResultFactory.companion
                        val retriever = MediaMetadataRetriever()
                        val (width, height) =
                            try {
                                retriever.setDataSource(input, w0.d())
                                // Both values are read before the finally block releases the
                                // retriever. A missing or non-numeric value becomes null through
                                // toIntOrNull.
                                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                                    ?.toIntOrNull() to
                                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                                        ?.toIntOrNull()
                            } finally {
                                retriever.release()
                            }
                        // Only two positive sizes pass this check. For example, "1920" and "1080"
                        // give the pair (1920, 1080), while a missing height or a width of "0"
                        // gives null.
                        if (width != null && height != null && width > 0 && height > 0) {
                            width to height
                        } else {
                            null
                        }
                    } catch (th: Throwable) {
                        ResultCompanion.wrapThrowable(th)
                    }
                // A ResultFailure from the catch becomes null, so callers see either a width and
                // height pair or null.
                return if (pair is ResultFailure) null else pair
            }
            3 -> {
                val mutablePreferences = argument as MutablePreferences
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                ResultCompanion.throwIfFailed(result)
                // Most preference branches from here on have this same shape: input goes with one
                // fixed key to e or f, and Unit is returned. They differ only in the key and in
                // which method is called.
                mutablePreferences.e(TokenManager.tokenDataKey, input)
                return Unit
            }
            4 -> {
                val mutablePreferences = argument as MutablePreferences
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                ResultCompanion.throwIfFailed(result)
                val key = AppPreferences.MEMBERSHIP_PAYWALL_CAMPAIGNS_KEY
                // A null from c becomes an empty set, so the first call works with nothing saved
                // yet. That set and input then go to g1_2.h, and its result is passed to f under
                // the same key.
                val curr = mutablePreferences.c(key) as Set<String>? ?: emptySet()
                val newSet = g1_2.h(curr, input)
                mutablePreferences.f(key, newSet)
                return Unit
            }
            5 -> {
                val mutablePreferences = argument as MutablePreferences
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                ResultCompanion.throwIfFailed(result)
                val storedDate = mutablePreferences.c(AppPreferences.DAILY_SESSION_DATE_KEY) as String?
                if (storedDate != input) {
                    mutablePreferences.e(AppPreferences.DAILY_SESSION_DATE_KEY, input)
                    mutablePreferences.e(AppPreferences.DAILY_SESSION_COUNT_KEY, 1L)
                } else {
                    // For example, if c returns 3 for the count and the saved date equals input, e
                    // receives 4. A missing count starts from 0, so e receives 1.
                    val count = mutablePreferences.c(AppPreferences.DAILY_SESSION_COUNT_KEY) as Long? ?: 0L
                    mutablePreferences.e(AppPreferences.DAILY_SESSION_COUNT_KEY, count + 1L)
                }
                return Unit
            }
            6 -> {
                val mutablePreferences = argument as MutablePreferences
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                ResultCompanion.throwIfFailed(result)
                mutablePreferences.e(AppPreferences.INSTALLED_APPS_EVENT_SENT_VERSION_KEY, input)
                return Unit
            }
            7 -> {
                val mutablePreferences = argument as MutablePreferences
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                ResultCompanion.throwIfFailed(result)
                mutablePreferences.f(newNamedItem("appsflyer_conversion_data_json"), input)
                return Unit
            }
            8 -> {
                val mutablePreferences = argument as MutablePreferences
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                ResultCompanion.throwIfFailed(result)
                val key = newNamedItem("appsflyer_deeplink_payload_json")
                // f is called only while c yields null or blank text for this key. Once a
                // non-blank value is present, this branch does nothing.
                if ((mutablePreferences.c(key) as CharSequence?).isNullOrBlank()) {
                    mutablePreferences.f(key, input)
                }
                return Unit
            }
            9 -> {
                val mutablePreferences = argument as MutablePreferences
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                ResultCompanion.throwIfFailed(result)
                mutablePreferences.f(newNamedItem("appsflyer_uid"), input)
                return Unit
            }
            10 -> {
                val mutablePreferences = argument as MutablePreferences
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                ResultCompanion.throwIfFailed(result)
                mutablePreferences.e(AppPreferences.MANDIR_TASK_COMPLETED_GOD_IDS_JSON_KEY, input)
                return Unit
            }
            11 -> {
                val mutablePreferences = argument as MutablePreferences
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                ResultCompanion.throwIfFailed(result)
                mutablePreferences.f(newNamedItem("facebook_conversion_data_json"), input)
                return Unit
            }
            12 -> {
                val mutablePreferences = argument as MutablePreferences
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                ResultCompanion.throwIfFailed(result)
                mutablePreferences.f(newNamedItem("facebook_deeplink_payload_json"), input)
                return Unit
            }
            13 -> {
                val mutablePreferences = argument as MutablePreferences
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                ResultCompanion.throwIfFailed(result)
                mutablePreferences.f(newNamedItem("gaid"), input)
                return Unit
            }
            14 -> {
                val mutablePreferences = argument as MutablePreferences
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                ResultCompanion.throwIfFailed(result)
                mutablePreferences.e(AppPreferences.GOD_AVATAR_POSITIONS_JSON_KEY, input)
                return Unit
            }
            15 -> {
                val mutablePreferences = argument as MutablePreferences
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                ResultCompanion.throwIfFailed(result)
                mutablePreferences.f(newNamedItem("install_appsflyer_conversion_data_json"), input)
                return Unit
            }
            16 -> {
                val mutablePreferences = argument as MutablePreferences
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                ResultCompanion.throwIfFailed(result)
                mutablePreferences.f(newNamedItem("install_facebook_conversion_data_json"), input)
                return Unit
            }
            17 -> {
                val mutablePreferences = argument as MutablePreferences
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                ResultCompanion.throwIfFailed(result)
                val key = newNamedItem("install_landing_deeplink_url")
                // Same guard as branch 8: the key is passed to f only while c gives null or blank
                // text for it.
                if ((mutablePreferences.c(key) as CharSequence?).isNullOrBlank()) {
                    mutablePreferences.f(key, input)
                }
                return Unit
            }
            18 -> {
                val mutablePreferences = argument as MutablePreferences
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                ResultCompanion.throwIfFailed(result)
                // Unlike the other branches, a null input skips the call to f entirely.
                if (input != null) {
                    mutablePreferences.f(newNamedItem("install_installer_package_name"), input)
                }
                return Unit
            }
            19 -> {
                val mutablePreferences = argument as MutablePreferences
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                ResultCompanion.throwIfFailed(result)
                mutablePreferences.f(newNamedItem("appsflyer_latest_deeplink_payload_json"), input)
                return Unit
            }
            20 -> {
                val mutablePreferences = argument as MutablePreferences
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                ResultCompanion.throwIfFailed(result)
                mutablePreferences.e(AppPreferences.LANVOMEX_AUDIO_GUIDE_DAY_KEY, input)
                return Unit
            }
            21 -> {
                val mutablePreferences = argument as MutablePreferences
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                ResultCompanion.throwIfFailed(result)
                mutablePreferences.e(AppPreferences.LANVOMEX_CALENDAR_KEY, input)
                return Unit
            }
            22 -> {
                val mutablePreferences = argument as MutablePreferences
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                ResultCompanion.throwIfFailed(result)
                mutablePreferences.e(AppPreferences.LANVOMEX_STORIES_AUTO_OPEN_DAY_KEY, input)
                return Unit
            }
            23 -> {
                val mutablePreferences = argument as MutablePreferences
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                ResultCompanion.throwIfFailed(result)
                mutablePreferences.f(newNamedItem("pending_deeplink_url"), input)
                // The epoch-millisecond time from AppClock.system is passed in the same
                // invocation, right after the URL, under a key built with newNamedEntry rather
                // than newNamedItem.
                mutablePreferences.f(newNamedEntry("pending_deeplink_stored_at"), AppClock.system.now().toEpochMillis())
                return Unit
            }
            24 -> {
                val mutablePreferences = argument as MutablePreferences
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                ResultCompanion.throwIfFailed(result)
                mutablePreferences.e(AppPreferences.SELECTED_RALMETO_KEY, input)
                return Unit
            }
            25 -> {
                val mutablePreferences = argument as MutablePreferences
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                ResultCompanion.throwIfFailed(result)
                // A null input throws NullPointerException here. An empty string sends the key to
                // d instead of passing it to e with the value.
                if (input!!.isEmpty()) {
                    mutablePreferences.d(AppPreferences.TELTAZA_CART_CHECKOUT_CTA_JSON_KEY)
                } else {
                    mutablePreferences.e(AppPreferences.TELTAZA_CART_CHECKOUT_CTA_JSON_KEY, input)
                }
                return Unit
            }
            26 -> {
                val mutablePreferences = argument as MutablePreferences
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                ResultCompanion.throwIfFailed(result)
                mutablePreferences.e(AppPreferences.TELTAZA_CART_ITEMS_JSON_KEY, input)
                return Unit
            }
            27 -> {
                val mutablePreferences = argument as MutablePreferences
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                ResultCompanion.throwIfFailed(result)
                mutablePreferences.e(AppPreferences.TELTAZA_CART_NAME_KEY, input)
                return Unit
            }
            28 -> {
                val mutablePreferences = argument as MutablePreferences
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                ResultCompanion.throwIfFailed(result)
                mutablePreferences.e(AppPreferences.TELTAZA_CART_NUDGE_JSON_KEY, input)
                return Unit
            }
        }
        // Fallback for every index outside 0 to 28. It casts argument to MutablePreferences like
        // the branches above and passes input under the store-id key.
        val prefs = argument as MutablePreferences
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        ResultCompanion.throwIfFailed(result)
        prefs.e(AppPreferences.TELTAZA_CART_STORE_ID_KEY, input)
        return Unit
    }
}
