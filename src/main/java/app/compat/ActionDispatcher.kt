/*
 * Serves many single-method callback interfaces from one class, where the integer kind is fixed at
 * construction. Only accept, g, j and onCompleted branch on kind; every other override acts the
 * same for all kinds, so each instance stands for one callback.
 */
package app.compat

import android.app.ForegroundServiceStartNotAllowedException
import android.graphics.ColorSpace
import bg.b_2
import ca.b5_2
import ca.d2_2
import ca.f3_2
import ca.g3_2
import ca.m5_2
import ca.o_2
import ca.q1_2
import ca.u2_2
import ca.v2_2
import ca.v5
import ca.z4_2
import com.facebook.FacebookSdk
import com.facebook.appevents.`AppEventsManager$start$1`
import com.facebook.internal.FeatureManager
import com.google.common.util.concurrent.Futures
import e70.c_2
import java.util.Objects
import n7.h1_2
import q7.l_2
import q7.s_2
import app.perf.e_2

// Shared callback implementation; `kind` selects the behaviour.
class ActionDispatcher(val kind: Int) : o_2, s_2, d2_2, f3_2, b5_2, l_2, z4_2, c_2, FeatureManager.Callback {
    /**
     * The first argument is discarded, and only kind is stored.
     */
    constructor(o: Any?, kind: Int) : this(kind)

    companion object {
        @JvmStatic
        fun defaultColorSpace(): ColorSpace.Named {
            return ColorSpace.Named.SRGB
        }

        @JvmStatic
        fun isForegroundServiceStartNotAllowed(o: Any?): Boolean {
            // Returns true only for that exception type; null and any other object give false.
            return o is ForegroundServiceStartNotAllowedException
        }
    }

    override fun a(): Int {
        return 7821
    }

    override fun accept(o: Any) {
        // Throws ClassCastException if the argument is not an m5_2.
        val m = o as m5_2
        // Any kind without a listed case, including unexpected values, falls through to stop().
        when (kind) {
            12 -> m.f0()
            13 -> m.B0()
            15 -> m.I()
            17 -> m.c0()
            18 -> m.D()
            21 -> m.K0()
            22 -> m.I0()
            else -> m.stop()
        }
    }

    override fun apply(o: Any): Any {
        return b_2()
    }

    override fun b(m: m5_2, v: v2_2, list: List<*>) {
        m.x0(list)
    }

    override fun d(u: u2_2, i: Int) {
        // Intentionally does nothing.
    }

    override fun g(q: q1_2) {
        when (kind) {
            // Only kind 7 is handled; every other kind throws ClassCastException.
            7 -> q.i.f(26, e_2(9))
            else -> throw ClassCastException()
        }
    }

    override fun invoke(o: Any) {
        (o as h1_2).u(0.0f)
    }

    override fun j(g: g3_2, v: v2_2, i: Int): Any {
        return when (kind) {
            11 -> throw ClassCastException()
            14 -> throw ClassCastException()
            19 -> throw ClassCastException()
            20 -> throw ClassCastException()
            else -> {
                // e is read before w(v) runs, so the later null check tests the value from before
                // that call.
                val e = g.e
                g.w(v)
                Objects.requireNonNull(e)
                // Returns a future that is already complete, holding a fresh v5 built from -6.
                Futures.immediateFuture(v5(-6))
            }
        }
    }

    override fun onCompleted(z: Boolean) {
        // Kinds 26 to 28 each map to a different FacebookSdk call, and any other kind goes to the
        // AppEventsManager handler.
        when (kind) {
            26 -> FacebookSdk.g(z)
            27 -> FacebookSdk.a(z)
            28 -> FacebookSdk.h(z)
            else -> `AppEventsManager$start$1`.j(z)
        }
    }
}
