/*
 * Routes many unrelated callbacks through one class. Each interface method casts target to the
 * type it needs, and the methods that serve several roles (d, invoke, onSuccess, then) branch on
 * kind. A target that does not fit the method or kind throws ClassCastException at the cast. The
 * work bridged here includes scaling a time for a seek map, turning an activity result into a
 * payment outcome, posting a gzipped JSON request and reporting its status, handling deferred app
 * links, and chaining Play Services Tasks.
 */
package app.ui6

import android.util.Log
import checkout.PaymentFailure
import payment.model.Success as PaymentSuccess
import com.facebook.FacebookSdk
import com.facebook.applinks.AppLinkData
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.fennevia.features.payment.PaymentManager
import deeplink.DeferredDeeplinkHandler
import deeplink.DeferredDeeplinkJob
import handlers.ResultHandler
import jobs.SuspendTask
import tasks.CompletionTracker
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.CountDownLatch
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/** Shared callback whose behaviour is selected by [kind]. */
class CallbackBridge(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : OnSuccessListener<Any?>, j5.j_2<Any?>, Continuation<Any?, Any?>, w7.o1_2, r8.f_2,
    AppLinkData.CompletionHandler, q7.s_2<Any?>, r7.t_2, zi.p2_2, m0.b_2<m0.a_2>,
    OnCompleteListener<Any?> {

    /**
     * Keeps only mediaLoadData as target and fixes kind 16, which no branch of invoke names.
     * invoke therefore takes its else path and stores mediaLoadData.a in stats.w. The other
     * parameters are dropped.
     */
    constructor(
        eventTime: y7.a_2,
        loadEventInfo: h8.v_2,
        mediaLoadData: h8.a0_2,
        error: IOException,
        wasCanceled: Boolean
    ) : this(mediaLoadData, 16)

    /**
     * With kind 15, invoke adds counters.g to stats.y and counters.e to stats.z, so repeated calls
     * accumulate rather than overwrite.
     */
    constructor(eventTime: y7.a_2, counters: x7.c_2) : this(counters, 15)

    override fun a(update: n7.e2_2) {
        val player = (target as w7.z0_2).b as w7.b1_2
        // The update is not applied here. It is wrapped with the player in p8.i0_2 (tag 24) and
        // passed to player.f.execute.
        player.f.execute(p8.i0_2(24, player, update))
    }

    override fun b(timeUs: Long): Long {
        val seekMap = target as r8.u_2
        // Multiplies before dividing so integer division does not lose precision early. For
        // example, timeUs 2,500,000 with seekMap.e 44,100 gives 110,250, which q7.q0.k receives
        // with the bounds 0 and seekMap.j - 1.
        return q7.q0.k(timeUs * seekMap.e / 1000000L, 0L, seekMap.j - 1L)
    }

    override fun c(result: m0.a_2) {
        val manager = target as PaymentManager
        val results = manager.results
        val message = "PhonePe result: resultCode=" + result.a
        // A result code of -1 (the platform's RESULT_OK) posts a success carrying only the
        // manager's orderId, with the other fields empty. Any other code, including 0 for a
        // cancelled activity, posts a failure.
        if (result.a == -1) {
            results.j(PaymentSuccess("", manager.orderId, "", ""))
            return
        }
        results.j(PaymentFailure("PhonePe payment cancelled"))
    }

    override fun d(presentationTimeUs: Long, buffer: q7.c0_2) {
        // Kind 17 expects an lr.g target and calls r8.a_2.c. Every other kind expects p50.c_2 and
        // calls r8.a_2.d. Both pass the time, the buffer and the target's c.
        when (kind) {
            17 -> r8.a_2.c(presentationTimeUs, buffer, (target as lr.g).c)
            else -> r8.a_2.d(presentationTimeUs, buffer, (target as p50.c_2).c)
        }
    }

    override fun e(completer: j5.i_2<Any?>): Any {
        val deferred = target as x80.g0_2
        // The completer and the deferred are handed together to deferred.o0. The method itself
        // returns only a fixed label string, never the deferred's value.
        deferred.o0(a4.g0_2(19, completer, deferred))
        return "Deferred.asListenableFuture"
    }

    override fun f(input: Any?, items: Any?): Any? {
        val owner = target as zi.u2_2
        // items must be a List or the cast throws. The owner's f and the input are wrapped in
        // zi.l2_2 and passed with the list to zi.w_2.y.
        val list = items as List<*>
        val executor = owner.f
        return zi.w_2.y(list, zi.l2_2(executor, input))
    }

    @Throws(IOException::class)
    fun sendRequest(request: fc.u_2): d8.g {
        val backend = target as wg.b_2
        val url = request.b as URL

        if (Log.isLoggable(androidx.room.p0_2.D("CctTransportBackend"), 4)) {
            String.format("Making request to: %s", url)
        }

        val httpURLConnection = url.openConnection() as HttpURLConnection
        httpURLConnection.setConnectTimeout(30000)
        httpURLConnection.setReadTimeout(backend.g_2)
        httpURLConnection.setDoOutput(true)
        // Redirects are not followed, so a 301, 302 or 307 comes back to the caller with its
        // Location header instead.
        httpURLConnection.setInstanceFollowRedirects(false)
        httpURLConnection.setRequestMethod("POST")
        httpURLConnection.setRequestProperty(
            "User-Agent",
            "datatransport/3.3.0 android/"
        )
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip")
        httpURLConnection.setRequestProperty("Content-Type", "application/json")
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip")

        val d = request.d as String?
        if (d != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", d)
        }

        try {
            // Streams nest as connection output, then gzip, then writer. context.b is flushed
            // before the use blocks close gzip and then the connection stream, so the encoded text
            // reaches gzip before its trailer is written.
            httpURLConnection.getOutputStream().use { outputStream ->
                GZIPOutputStream(outputStream).use { gZIPOutputStream ->
                    val encoder = backend.a
                    val c = request.c as xg.m_2
                    val writer = BufferedWriter(OutputStreamWriter(gZIPOutputStream))
                    val config = encoder.b as ik.d_2
                    val context = ik.e_2(writer, config.a, config.b, config.c, config.d)
                    context.h(c)
                    context.j()
                    context.b.flush()
                }
            }
        } catch (exception: ConnectException) {
            androidx.room.p0_2.D("CctTransportBackend")
            return d8.g(500, null, 0L)
        } catch (exception: UnknownHostException) {
            androidx.room.p0_2.D("CctTransportBackend")
            return d8.g(500, null, 0L)
        } catch (exception: gk.b_2) {
            androidx.room.p0_2.D("CctTransportBackend")
            return d8.g(400, null, 0L)
        } catch (exception: IOException) {
            androidx.room.p0_2.D("CctTransportBackend")
            return d8.g(400, null, 0L)
        }

        val responseCode = httpURLConnection.getResponseCode()

        if (Log.isLoggable(androidx.room.p0_2.D("CctTransportBackend"), 4)) {
            String.format("Status Code: %d", responseCode)
        }

        androidx.room.p0_2.v(
            httpURLConnection.getHeaderField("Content-Type"),
            "CctTransportBackend",
            "Content-Type: %s"
        )
        androidx.room.p0_2.v(
            httpURLConnection.getHeaderField("Content-Encoding"),
            "CctTransportBackend",
            "Content-Encoding: %s"
        )

        // Any status other than 301, 302, 307 or 200 returns at once, with no body read and 0 as
        // the third value.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return d8.g(responseCode, null, 0L)
            }
            return httpURLConnection.getInputStream().use { inputStream ->
                val inputStream2 =
                    if ("gzip" == httpURLConnection.getHeaderField("Content-Encoding")) {
                        GZIPInputStream(inputStream)
                    } else {
                        inputStream
                    }
                inputStream2.use { stream ->
                    val nextRequestMillis = xg.u_2.a(BufferedReader(InputStreamReader(stream))).a
                    d8.g(responseCode, null, nextRequestMillis)
                }
            }
        }

        // On a redirect with no Location header, URL(null) throws MalformedURLException, an
        // IOException, out of this method.
        val location = httpURLConnection.getHeaderField("Location")
        return d8.g(responseCode, URL(location), 0L)
    }

    /**
     * Kinds 10, 11 and 12 pass the target (for kind 11, source.a.i0) to methods c, B and f of an
     * n7.h1_2 listener. Kind 15 adds counters into the listener. Any other kind, including 16,
     * sets stats.w.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            10 -> {
                val cues = target as p7.c_2
                (listener as n7.h1_2).c(cues)
            }

            11 -> {
                val source = target as x7.r_2
                (listener as n7.h1_2).B(source.a.i0)
            }

            12 -> {
                val parameters = target as n7.x0_2
                (listener as n7.h1_2).f(parameters)
            }

            15 -> {
                val counters = target as x7.c_2
                val stats = listener as y7.h
                stats.y += counters.g
                stats.z += counters.e
            }

            else -> {
                val mediaLoadData = target as h8.a0_2
                val stats = listener as y7.h
                stats.w = mediaLoadData.a
            }
        }
    }

    /**
     * Marks the tracker done whatever the task's outcome. The task itself is never inspected.
     */
    override fun onComplete(task: Task<Any?>) {
        (target as CompletionTracker).markDone()
    }

    override fun onDeferredAppLinkDataFetched(appLinkData: AppLinkData?) {
        val handler = target as DeferredDeeplinkHandler
        val scope = handler.scope
        val uri = appLinkData?.targetUri
        val ref = appLinkData?.ref
        val promotionCode = appLinkData?.promotionCode
        val fetchedMessage =
            "FACEBOOK_DEFERRED | uri=$uri | ref=$ref | promotionCode=$promotionCode"

        // Every non-null appLinkData goes to x80.d0_2.B in the handler's scope as a SuspendTask,
        // before and regardless of the targetUri check.
        if (appLinkData != null) {
            x80.d0_2.B(scope, null, null, SuspendTask(15, handler, appLinkData, null), 3)
        }

        // A non-null targetUri is attributed to facebook_ad (when a sourceTracker exists) and then
        // handled, which ends the callback.
        if (appLinkData?.targetUri != null) {
            handler.sourceTracker?.recordSource("facebook_ad")
            handler.handle(appLinkData.targetUri)
            return
        }

        val navigator = handler.navigator
        val slot = navigator.slot
        val currentSlot = (slot.value as String?)?.take(80)
        val diagnostics = mapOf(
            "has_app_link_data" to (appLinkData != null).toString(),
            "ref" to (appLinkData?.ref ?: ""),
            "fb_sdk_initialized" to FacebookSdk.isInitialized().toString(),
            "fb_app_id" to FacebookSdk.getApplicationId(),
            "slot_occupied" to (slot.value != null).toString(),
            "current_slot" to (currentSlot ?: "")
        )
        val diagnosticsMessage = "FACEBOOK_DEFERRED | null targetUri | diagnostics=$diagnostics"

        // With no targetUri, an empty navigator slot gets a DeferredDeeplinkJob (mode 1) through
        // x80.d0_2.B. An occupied slot is recorded as meta with nothing_received.
        if (slot.value == null) {
            x80.d0_2.B(scope, null, null, DeferredDeeplinkJob(handler, 1, null), 3)
            return
        }
        handler.navigator.trackDeeplinkResult("meta", "nothing_received")
    }

    override fun onSuccess(result: Any?) {
        // Kind 0 expects a TaskSuccessHandler target and any other kind a ResultHandler. In both
        // cases the result is passed through unchanged.
        when (kind) {
            0 -> (target as TaskSuccessHandler).invoke(result)
            else -> (target as ResultHandler).invoke(result)
        }
    }

    override fun then(task: Task<Any?>): Any? {
        // Only kind 2 looks at the incoming task; it returns whether the task succeeded. Kind 3
        // counts down the latch and returns null. Kind 4 returns the Task from tj.j_2.call. Any
        // other kind runs the Runnable and returns an already completed Task, so the chain
        // continues at once.
        when (kind) {
            2 -> {
                val reported: Boolean
                if (task.isSuccessful) {
                    // task.result is read only on success, because Play Services Tasks throw from
                    // getResult when the task failed.
                    val result = task.result as tj.b_2
                    val sessionId = result.b
                    val reportFile = result.c
                    // The report file is removed once the report went through
                    if (reportFile.delete()) {
                        reportFile.path
                    } else {
                        reportFile.path
                    }
                    // Success is reported whether or not the file was deleted.
                    reported = true
                } else {
                    task.exception
                    reported = false
                }
                return reported
            }

            3 -> {
                (target as CountDownLatch).countDown()
                return null
            }

            4 -> return (target as tj.j_2).call() as Task<*>

            else -> {
                (target as Runnable).run()
                return Tasks.forResult<Any?>(null)
            }
        }
    }
}
