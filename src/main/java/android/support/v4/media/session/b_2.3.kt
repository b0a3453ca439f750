/*
 * Static helpers for several unrelated jobs, all in the companion of this abstract class. They
 * reflectively call a composable-style method with synthesized trailing arguments, start a
 * connection engine over a socket, and parse a flag spec either whole or token by token. They also
 * fit a polynomial by least squares, look up a view model under a key, set a tooltip by API level,
 * and write exported content to a cache file to build a share chooser. The methods share no state
 * and need no call order.
 */
package android.support.v4.media.session

import app.ui.g3_2
import app.ui.s1_2
import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.j1_2
import io.ktor.network.sockets.l_2
import io.ktor.utils.io.m_2
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.ArrayList
import kotlin.coroutines.CoroutineContext
import kotlin.math.ceil
import kotlin.math.min
import kotlin.math.sqrt
import kotlin.reflect.KClass
import androidx.compose.runtime.Composer as o_2
import t0.n2_2
import t0.p2_2

abstract class b_2 : x90.d_2, x90.b_2 {
    companion object {
        @JvmField
        var b: Method? = null

        @JvmStatic
        @Throws(IllegalAccessException::class, InvocationTargetException::class)
        fun m0(
            method: Method,
            receiver: Any?,
            composer: o_2,
            vararg params: Any?
        ) {
            val caches = params
            // This shadows the vararg, so from here params means the declared parameter types and
            // caches means the supplied values.
            val params = method.parameterTypes
            var mask0 = -1
            // Scans from the last declared parameter backwards, so the last parameter of the
            // composer type wins; its index equals the number of value parameters.
            run {
                var n = params.size - 1
                while (n >= 0) {
                    val k = n--
                    if (params[k] == o_2::class.java) {
                        mask0 = k
                        break
                    }
                }
            }
            val realValueCount = mask0
            // With zero value parameters there is one mask. Otherwise there is one mask per ten
            // values, counting the receiver when it is non-null. For example, 12 values with a
            // receiver give ceil(13 / 10) = 2 masks.
            val maskCount =
                if (realValueCount == 0) 1 else ceil(1.0 * (realValueCount + if (receiver !== null) 1 else 0) / 10.0).toInt()
            val defaultsCount = maskCount + 1 /*handler*/
            val newParamCount = realValueCount + defaultsCount
            val finalParamCount = method.parameterTypes.size
            // Extra declared parameters beyond values, composer and masks mean default masks are
            // present, one per 31 values. For example, 12 values give ceil(12 / 31) = 1, so the
            // method must declare 12 + 3 + 1 = 16 parameters.
            val defaultMaskCount = if (newParamCount == finalParamCount) 0 else ceil(1.0 * realValueCount / BITS_PER_INT).toInt()
            check(newParamCount + defaultMaskCount == finalParamCount) { "params don't add up to total params" }

            val finalParams = arrayOfNulls<Any?>(finalParamCount)
            for (index in 0..<finalParamCount) {
                val value: Any? = when {
                    index in 0..<realValueCount -> { // value parameters
                        // Supplied values fill the first slots in order. Slots past the supplied
                        // count get the zero of their primitive type, because reflection cannot
                        // unbox null into a primitive.
                        if (index in caches.indices) caches[index]
                        else when (method.parameterTypes[index].name) {
                            "int" -> 0
                            "char" -> '\u0000'
                            "long" -> 0L
                            "double" -> 0.0
                            "float" -> 0f
                            "boolean" -> false
                            "byte" -> 0.toByte()
                            "short" -> 0.toShort()
                            else -> null
                        }
                    }
                    index == realValueCount -> { // composer
                        composer
                    }
                    index in (realValueCount + 1)..<newParamCount -> 0 // mask
                    // Every default-mask slot gets the same fixed value.
                    index in newParamCount..<(newParamCount + defaultMaskCount) -> 2097151 // default masks
                    else -> error("Unexpected index")
                }
                finalParams[index] = value
            }

            method.invoke(receiver, *finalParams)
            // ignore result
        }

        /**
         * Divisor that sets how many value parameters one default-mask int covers in m0.
         */
        private const val BITS_PER_INT = 31

        @JvmStatic
        suspend fun n0(
            socket: l_2,
            outgoing: m_2,
            incoming: m_2,
            managed: j1_2,
            context: CoroutineContext
        ): g60.x0_2 {
            val engine = g60.g0_2(outgoing, incoming, managed, context)
            try {
                engine.f()
            } catch (t: Throwable) {
                // Cleanup failures are ignored; the original error is rethrown below
                runCatching {
                    engine.h_2.i(null)
                    engine.j.g(null)
                    engine.c.B()
                    socket.close()
                }
                // A z80.t_2 failure is rethrown wrapped with an end-of-stream message; any other
                // failure is rethrown unchanged.
                if (t is z80.t_2) throw g60.k0_2("Negotiation failed due to EOS", t)
                throw t
            }
            return g60.x0_2(engine, socket, context)
        }

        @JvmStatic
        fun o0(spec: b60.b_2?): a60.h? {
            spec ?: return null
            val list = s1_2.z(a60.h.f, spec, 0, 0, g3_2(2), 6)
            if (list.size == 1) return list[0].second
            val len = spec.length
            var lo = 0
            var hi = 0
            var res: a60.h? = null
            var unparseableNames: MutableList<String>? = null
            // Split on spaces and commas and parse each token on its own
            while (lo < len) {
                // Skips spaces and commas and marks the token start in hi. The loop below then
                // moves lo to the next separator or the end.
                do {
                    val c = spec[lo]
                    if ((c != ' ') && (c != ',')) {
                        hi = lo
                        break
                    }
                } while (++lo < len)
                while (lo < len) {
                    val c = spec[lo]
                    if (c == ' ' || c == ',') break
                    lo++
                }
                // Parses only spec[hi, lo). A token that fails is kept by its text rather than
                // aborting the whole parse.
                when (val flags = a60.h.f.y(spec, hi, lo, true, g3_2(2)).p0()) {
                    null -> {
                        if (unparseableNames == null) unparseableNames = ArrayList()
                        unparseableNames.add(spec.subSequence(hi, lo).toString())
                    }

                    else -> {
                        val parsed = flags.second
                        val current = res
                        // Tokens are merged by OR-ing the three flags, so "x,y" is set wherever
                        // either token sets it. The merged value carries an empty list.
                        res = if (current != null) {
                            a60.h(current.a || parsed.a, current.b || parsed.b, current.c || parsed.c, emptyList())
                        } else {
                            parsed
                        }
                    }
                }
            }
            // If no token parsed, the a60.h.e value is used. The collected unparseable names are
            // attached as the fourth argument.
            val result = res ?: a60.h.e
            return if (unparseableNames == null) result
            else a60.h(result.a, result.b, result.c, unparseableNames)
        }

        @JvmStatic
        fun p0(X: FloatArray, Y: FloatArray, n: Int, outB: FloatArray) {
            if (n == 0) d4.a_2.a("At least one point must be provided")
            val p = min(2, n - 1)
            // Design
            val A = Array(p + 1) { FloatArray(n) }
            for (i in 0..<n) {
                A[0][i] = 1f
                for (j in 1..p) {
                    // Row j holds X[i] raised to the power j, built from the previous row.
                    A[j][i] = A[j - 1][i] * X[i]
                }
            }
            val q = Array(p + 1) { FloatArray(n) }
            val t = Array(p + 1) { FloatArray(p + 1) }

            // 1. Gram-Schmidt on basis vectors A[k]
            for (i in 0..p) {
                // Copy A[i] to q[i]
                System.arraycopy(A[i], 0, q[i], 0, n)

                // Decomposition loop: orthogonalize A[i] against q[0..i-1]
                for (k in 0..<i) {
                    val qk = q[k]
                    val ai = q[i]
                    // Subtracts from the running q[i], not the original A[i], so each step uses
                    // the already-reduced vector.
                    val dot = d0(ai, qk)
                    for (z in 0..<n) {
                        ai[z] -= dot * qk[z]
                    }
                }

                // Normalize
                val ai = q[i]
                val norm = sqrt(d0(ai, ai))
                // Clamps the norm at 1e-6 so that repeated X values, which leave a near-zero
                // vector, do not divide by zero.
                val invNorm = 1f / (if (norm < 1e-6f) 1e-6f else norm)
                for (z in 0..<n) {
                    ai[z] *= invNorm
                }

                // Compute R[i]
                val Ri = t[i]
                for (k in 0..p) {
                    // t is upper triangular: entries left of the diagonal are zero and the rest
                    // come from the normalized q[i] against each A[k].
                    Ri[k] = if (k < i) 0f else d0(ai, A[k])
                }
            }

            // 2. Back-substitution
            for (i in p downTo 0) {
                val qi = q[i]
                val Rii = t[i]

                // b(i) = (y · qi) - sum(R(i,k) * b(k)) for k > i
                var bi = d0(qi, Y)
                // Runs from the highest index down, so each outB[k] with k > i is already solved
                // when it is used.
                for (k in p downTo i + 1) {
                    bi -= Rii[k] * outB[k]
                }
                outB[i] = bi / Rii[i]
            }
        }

        @JvmStatic
        fun q0(
            vmClass: KClass<*>,
            viewModelStore: ViewModelStore,
            name: String?,
            extras: i7.c_2,
            scope: zc0.a_2,
            parameter: (() -> Any?)?,
        ): ViewModel {
            val factory = fd0.b_2(vmClass, scope, parameter)
            val provider =
                fc.n_2(
                    viewModelStore,
                    factory,
                    extras,
                )
            // Read but not used
            vmClass.qualifiedName
            return if (name != null) {
                provider.g(name,vmClass,)
            } else {
                val canonicalName = ri.b_2.C(vmClass)
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // Without a name, the key is a fixed prefix plus the class's canonical name. A
                // local or anonymous class has none, so it throws IllegalArgumentException.
                provider.g("androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName",vmClass,)
            }
        }

        @JvmStatic
        fun r0(view: View, tooltipText: CharSequence?) {
            if (Build.VERSION.SDK_INT >= 26) {
                n2_2.a(view, tooltipText)
            } else {
                val handler = p2_2.k
                // Clears the pending handler only if it belongs to this view.
                if (handler != null && handler.a === view) p2_2.b(null)
                // Null or empty text dismisses any tooltip shown for this view and removes the
                // long-click and hover listeners. Any other text attaches a new p2_2 to the view.
                if (TextUtils.isEmpty(tooltipText)) {
                    val existing = p2_2.l
                    if ((existing != null) && (existing.a === view)) existing.a()
                    view.setOnLongClickListener((null as View.OnLongClickListener?))
                    view.setLongClickable(false)
                    view.setOnHoverListener(null)
                } else p2_2(view, tooltipText)
            }
        }

        @JvmStatic
        @Throws(FileNotFoundException::class)
        fun s0(
            exportable: cf.v_2,
            activity: Activity,
            fileName: String,
            intentTitle: String,
            intentSubject: String,
            clipDataLabel: String,
        ): Intent? {
            val fileUri = activity.cacheDir?.let { cacheDir ->
                val file = cf.g.a(cacheDir, fileName)
                file?.let {
                    val content = exportable.a(activity)
                    // Opens with append false, so an earlier export under the same name is
                    // overwritten. use closes the stream even if writing fails.
                    sa0.b_2.b(sa0.y_2(FileOutputStream(file, false), sa0.k0_2())).use { it.K(content) }

                    // The authority is the package name plus a fixed suffix, so it must match the
                    // provider declared in the manifest.
                    FileProvider.getUriForFile(
                        activity,
                        activity.packageName + ".com.chuckerteam.chucker.provider",
                        file,
                    )
                }
            } ?: return null

            val intent = Intent().setAction("android.intent.action.SEND")
            intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", activity.packageName)
            intent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", activity.packageName)
            intent.addFlags(524288)
            // Find the activity behind the context wrappers
            var context: Context = activity
            var callingActivity: Activity? = null
            // Walks baseContext links until an Activity is found. Because an Activity is itself a
            // ContextWrapper, the passed activity is found on the first pass.
            while (context is ContextWrapper) {
                if (context is Activity) {
                    callingActivity = context
                    break
                }
                context = context.baseContext
            }
            if (callingActivity != null) {
                val componentName = callingActivity.componentName
                intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName)
                intent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName)
            }
            intent.setType(activity.contentResolver.getType(fileUri))
            intent.putExtra("android.intent.extra.SUBJECT", intentSubject)
            val streams = ArrayList<Uri>()
            // streams always holds exactly one URI here, so the single-stream SEND branch with a
            // stream extra is the one taken.
            streams.add(fileUri)
            if (streams.size > 1) {
                intent.setAction("android.intent.action.SEND_MULTIPLE")
                intent.putParcelableArrayListExtra("android.intent.extra.STREAM", streams)
                t5.e_2.d(intent, streams)
            } else {
                intent.setAction("android.intent.action.SEND")
                if (streams.isNotEmpty()) {
                    intent.putExtra("android.intent.extra.STREAM", streams[0])
                    t5.e_2.d(intent, streams)
                } else {
                    intent.removeExtra("android.intent.extra.STREAM")
                    intent.setClipData(null)
                    intent.setFlags(intent.flags and 1.inv())
                }
            }
            // The clip data and flag 1 are set after the branch, so they apply to the final intent
            // that the chooser wraps under intentTitle.
            intent.setClipData(ClipData.newRawUri(clipDataLabel, fileUri))
            intent.addFlags(1)
            return Intent.createChooser(intent, intentTitle)
        }
    }
}
