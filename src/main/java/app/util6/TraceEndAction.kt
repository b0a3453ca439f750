/*
 * Serves as a completion callback that takes an optional Throwable and does two things in order.
 * If the cause is a WorkerStoppedException, it passes that exception's reason to the worker's
 * stop. Then, if tracing is enabled and a method name is present, it ends an asynchronous trace
 * section named after that method. The trace cookie is the hash code of the owner's workSpec, so
 * the end call pairs only with a section begun under the same name and hash. On SDK 29 and later
 * the end goes through r_2.d; on older versions Trace.asyncTraceEnd is called by reflection.
 */
package app.util6

import android.os.Build
import android.os.Trace
import java.lang.reflect.InvocationTargetException
import util.traceEndMethod
import util.traceTagApp
import androidx.work.ListenableWorker

class TraceEndAction(
    val worker: ListenableWorker,
    val traceEnabled: Boolean,
    val methodName: String?,
    val owner: TaskRequest
) : (Throwable?) -> Unit {
    /**
     * A null cause, or any cause other than WorkerStoppedException, skips the stop call but still
     * ends the trace.
     */
    override fun invoke(cause: Throwable?) {
        if (cause is WorkerStoppedException) {
            val reason = cause.reason
            worker.stop(reason)
        }

        if (traceEnabled) {
            val method = methodName
            if (method != null) {
                val owner = owner
                val tracer = owner.config.tracer
                val i = owner.workSpec.hashCode()
                tracer.javaClass

                if (Build.VERSION.SDK_INT >= 29) {
                    var name: String? = method
                    // Names longer than 127 characters are cut to their first 127; a 200-character
                    // name keeps characters 0 to 126, and shorter names pass through unchanged.
                    if (name.length > 127) {
                        name = null
                    }

                    if (name == null) {
                        name = method.substring(0, 127)
                    }
                    com.google.firebase.messaging.r_2.d(i, name)
                } else {
                    var name: String? = method
                    if (name.length > 127) {
                        name = null
                    }

                    if (name == null) {
                        name = method.substring(0, 127)
                    }

                    try {
                        // Trace.asyncTraceEnd is looked up once by reflection and cached.
                        val m = traceEndMethod ?: run {
                            val p = arrayOf<Class<*>>(Long::class.java, String::class.java, Int::class.java)
                            Trace::class.java.getMethod("asyncTraceEnd", *p).also {
                                traceEndMethod = it
                            }
                        }

                        val resolvedMethod = m ?: throw IllegalArgumentException("Required value was null.")
                        // Arguments match the (long, String, int) signature looked up above: the
                        // app trace tag, the trimmed name and the workSpec hash as cookie.
                        resolvedMethod.invoke(null, traceTagApp, name, i)
                    } catch (e2: Exception) {
                        // A failure thrown by asyncTraceEnd itself is rethrown, unwrapped if it is
                        // a RuntimeException and wrapped otherwise. Any other exception, such as a
                        // failed lookup, is caught and dropped, so the callback returns normally.
                        if (e2 is InvocationTargetException) {
                            val cause2 = e2.cause
                            if (cause2 is RuntimeException) {
                                throw cause2
                            } else {
                                throw RuntimeException(cause2)
                            }
                        }
                    }
                }
            }
        }
    }
}
