/*
 * Implements many interfaces by forwarding each one to the single delegate object that a
 * constructor chose, and kind records which constructor ran. Every method casts delegate to the
 * type it expects, so calling a method that belongs to another kind throws ClassCastException. The
 * kind-specific paths include a fixed thread pool (14), database name checks on an open helper
 * (9), fling decay math on a d7.a_2 (1), swipe dismissal, tearing down a player connection, and
 * response posting. get, get(i) and toString branch on kind. No other state is shared between the
 * methods.
 */
package app.view

import android.content.ClipDescription
import android.content.SharedPreferences
import android.graphics.Region
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.view.View
import com.google.android.material.behavior.SwipeDismissBehavior
import java.io.IOException
import java.io.StringWriter
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.sign
import kotlin.text.StringsKt
import org.json.JSONObject
import player.PlayerConnection
import app.music.player.MusicPlaybackState as PlayerState

// Holds one value whose meaning depends on the kind it was created with
class TaggedHolder(@JvmField var delegate: Any?, @JvmField val kind: Int)
    :
    j1.c0_2,
    j1.r_2,
    h8.b0_2,
    gb.b_2,
    k8.d_2,
    ca.a0_2,
    i6.q_2,
    pl.b_2,
    o1.b_2
{

    constructor(kind: Int, isLast: Boolean) : this(null, kind)

    // 12: SharedPreferences
    constructor(sharedPreferences: SharedPreferences) : this(sharedPreferences, 12)
    // 19: executor bound to the handler
    constructor(handler: Handler?) : this(c6.g(handler, 2), 19)

    // 9: SQLite open helper
    constructor(openHelper: hb.d_2) : this(openHelper, 9)

    // 24: built with a reference to this holder
    constructor(isLast: Boolean)
        : this(null, 24) {
        // delegate is assigned only after this(null, 24) has finished, because q7.a0_2 needs a
        // reference to the finished holder.
        delegate = q7.a0_2(this, isLast)
    }

    // 0: View: SDK >= 30 uses the newer controller, else the legacy one
    constructor(view: View?)
        : this(
            if (Build.VERSION.SDK_INT >= 30)
                ModernViewController(view, 0).also { e0 -> e0.view = view }
            else LegacyViewController(view, 0),
            0
    )

    // 7: Uri + ClipDescription + Uri (SDK >= 25 uses j6.f_2, else fc.u_2)
    constructor(p1: Uri?, p2: ClipDescription?, p3: Uri?)
        : this(
        if (Build.VERSION.SDK_INT >= 25)
            j6.f_2(p1, p2, p3)
        else
            fc.u_2(p1, p2, p3, 11),
        7
    )

    // 11/14/18/23/29: created per kind, others hold nothing
    constructor(kind: Int) : this(null, kind) {
        when (kind) {
            11 -> delegate = zk.b_2(28)
            // Three fixed threads with an unbounded queue, so extra tasks wait in the queue
            // instead of being rejected.
            14 -> delegate = ThreadPoolExecutor(3, 3, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue<Runnable>())
            18 -> delegate = CopyOnWriteArrayList<Any?>()
            23 -> delegate = fc.n_2().apply {
                a = na.u_2()
                b = na.u_2()
                d = p0.s_2(1)
            }
            29 -> delegate = Region()
            else -> delegate = null
        }
    }

    // 4: one animation per dimension of the vector
    constructor(x: Float, y: Float, z: j1.q_2)
        : this(null, 4) {
        // Builds one j1.d0_2 for each index from 0 until z.b(), each from x, y and z.a(i).
        val array = Array(z.b()) { i ->
            j1.d0_2(x, y, z.a(i))
        }
        delegate = array
    }

    // 1: fling decay scaled by the screen density
    constructor(
        density: e5.c_2
    )
        : this(null, 1) {
        val coefficient = i1.i1_2.a
        val decay = d7.a_2()
        decay.a = coefficient
        // With density.b() = 2 this gives 2 * 386.0878 * 160 * 0.84, about 103780.4.
        decay.b = density.b() * 386.0878f * 160.0f * 0.84f
        delegate = decay
    }

    // 14: runs the logic on the thread pool
    fun execute(logic: () -> Unit, onError: ((Throwable) -> Unit)? = null) {
        (delegate as ThreadPoolExecutor).execute(i00.f_2(logic, onError, null))
    }

    override operator fun get(i: Int): j1.b0_2? {
        return when (kind) {
            // Kind 4 indexes the array; every other kind ignores i and returns delegate itself.
            4 -> (delegate as Array<j1.d0_2>)[i]
            else -> delegate as j1.b0_2?
        }
    }

    override fun get(): Any? = when (kind) {
        26 -> nl.m0_2.a((delegate as b00.r_2).a as gj.h)
        else -> nl.s0_2((delegate as pl.c_2).get() as nl.y0_2)
    }

    fun encode(value: Any?): String {
        val writer = StringWriter()
        try {
            val b = delegate as ik.d_2
            // The encoder takes its four settings from the ik.d_2 held in delegate. Whatever was
            // written before an IOException is still returned.
            val encoder = ik.e_2(writer, b.a, b.b, b.c, b.d)
            encoder.h(value)
            encoder.j()
            encoder.b.flush()
        } catch (e: IOException) {
            // A StringWriter does not fail on write
        }
        return writer.toString()
    }

    override fun a(fileName: String): gb.a_2 {
        val b = delegate as hb.d_2
        val databaseName = b.databaseName
        // With no configured name, only ":memory:" is accepted, so a request for "x.db" throws.
        if (databaseName == null) {
            if (fileName != ":memory:") {
                throw IllegalArgumentException(
                    ("This driver is configured to open an in-memory " +
                            "database but a file-based named '$fileName' was " +
                            "requested.")
                )
            }
        } else
            if (databaseName != fileName
                && StringsKt.i0('/', databaseName, databaseName)
                != StringsKt.i0('/', fileName, fileName)) {
            throw IllegalArgumentException(
                "This driver is configured to open a database named '${b.databaseName}' " +
                "but '$fileName' was requested."
            )
        }
        return jb.a_2(b.e0())
    }

    override fun b(driver: h8.i1_2) {
        driver as h8.c0_2
        // The cast on driver throws for anything that is not an h8.c0_2 before t is touched.
        val t = (delegate as j8.k_2)
        t.d.b(t)
    }

    override fun c(
        animationSpec: n1.b3_2,
        initialVelocity: Float,
        initialDelta: Float,
        animate: (Float) -> Unit,
        snapValue: o1.j_2
    ): Any? {
        val decaySpec = j1.e_2.b(28, 0f, initialDelta)
        // The second argument keeps the velocity's magnitude but takes its sign from the delta;
        // delta -10 with velocity 300 gives -300.
        val result = o1.o_2.b(
            animationSpec, sign(initialDelta) * abs(initialVelocity),
            initialVelocity, decaySpec,
            delegate as j1.k_2,
            animate, snapValue
        )
        // COROUTINE_SUSPENDED is passed back as it is, so the caller suspends; any other result
        // must be an o1.a_2.
        if (result === COROUTINE_SUSPENDED) {
            return result
        }
        return result as o1.a_2
    }

    // Slides the view out in the swipe direction and dismisses it
    override fun d(view: View): Boolean {
        val v = delegate as SwipeDismissBehavior<*>
        // If v.s(view) is false, the view is left untouched and false is returned.
        return if (v.s(view)) {
            val isRtl = view.layoutDirection == 1
            val swipeDirection = v.e
            val mSwipeDirection = swipeDirection
            // Direction 0 in RTL or 1 in LTR moves the view left by its width; otherwise it moves
            // right. For example, width 200 with direction 0 in LTR gives +200.
            view.offsetLeftAndRight(if (
                    mSwipeDirection == 0 && isRtl || mSwipeDirection == 1 && !isRtl) -view.width else view.width
            )
            view.alpha = 0f
            // When no callback is set, the view is still moved and made transparent, but no
            // dismiss call is made.
            v.b?.dismiss(view)
            true
        } else false
    }

    override fun e(driver: h8.c0_2) {
        val t = (delegate as j8.k_2)
        // The flag is set before t.d.e(t) runs, so that call already sees t.b as true.
        t.b = true
        t.d.e(t)
    }

    override fun f(): Float = 0.0f
    override fun g(): Boolean = true

    override fun w(initialVelocity: Float, friction: Float): Float {
        val b = delegate as d7.a_2
        val b1 = b.b(friction)
        val d = i1.z0_2.a.toDouble()
        val d1 = (b.a * b.b).toDouble()
        // Computes sign(friction) * a * b * exp(d / (d - 1) * b(friction)), then shifts the result
        // by initialVelocity.
        val f2 = (exp(d / (d - 1.0) * b1) * d1).toFloat()
        return sign(friction) * f2 + initialVelocity
    }

    override fun y(playTimeNanos: Long, velocityPx: Float): Float {
        // Integer division drops partial milliseconds; 1,500,000 ns becomes 1 ms.
        val playTimeMillis = playTimeNanos / 1000000L
        val entering = (delegate as d7.a_2).a(velocityPx)
        val duration = entering.c
        // The played fraction is elapsed ms over duration, e.g. 250 of 1000 gives 0.25, and it
        // falls back to 1.0 when duration is not positive.
        val b = i1.b_2.a(if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f).b
        return sign(entering.a) * b * entering.b / duration * 1000.0f
    }

    override fun l(initialVelocity: Float, velocityPx: Float, playTimeNanos: Long): Float {
        val playTimeMillis = playTimeNanos / 1000000L
        val entering = (delegate as d7.a_2).a(velocityPx)
        val duration = entering.c
        val relativePlayTime = if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f
        val distance = entering.b
        return sign(entering.a) * distance * i1.b_2.a(relativePlayTime).a + initialVelocity
    }

    override fun s(velocityPx: Float): Long {
        // The duration is truncated to whole milliseconds before scaling to nanoseconds, so the
        // result is always a multiple of 1,000,000.
        return (exp((delegate as d7.a_2).b(velocityPx) / (i1.z0_2.a - 1.0)) * 1000.0).toLong() * 1000000L
    }

    override fun N(controller: ca.c0_2) {
        val t = (delegate as PlayerConnection)
        // The connection's controller reference is cleared before the controller is released.
        t.controller = null
        controller.release()
        val c = t.state
        val value = c.value as PlayerState
        val item = value.item
        val position = value.position
        val duration = value.duration
        val shuffleEnabled = value.shuffleEnabled
        val hasNext = value.hasNext
        val repeatMode = value.repeatMode
        val hasPrevious = value.hasPrevious
        // Same state with its two leading flags cleared
        val updated = PlayerState(item, false, false, position, duration, shuffleEnabled, hasNext, repeatMode, hasPrevious)
        c.k(null, updated)
    }

    fun dismiss(content: View) {
        // The view is hidden only while it has a parent; a(0) is called in both cases.
        if (content.parent != null) content.visibility = View.GONE
        (delegate as ki.g).a(0)
    }

    fun postResponse(receiver: md.l_2, result: md.p_2?, getter: com.google.common.util.concurrent.n0_2?) {
        // The receiver is marked on the calling thread before the delivery task is queued on the
        // executor.
        receiver.markDelivered()
        receiver.addMarker("post-response")
        (delegate as c6.g).execute(ak.c_2(receiver, result, getter, false, 3))
    }

    override fun toString(): String = when (kind) {
        // Only kind 17 prints its JSON; other kinds use the default object text.
        17 -> (delegate as JSONObject).toString()
        else -> super.toString()
    }

    suspend fun runAbortable(id: Int, work: (Any?) -> Unit) {
        try {
            val block = b90.o_2(this, id, work, null)
            x80.d0_2.n(
                block
            )
        } catch (e: na.f2_2) {
            // Only an abort raised for this holder ends the work quietly
            if (e.a !== this) throw e
        }
    }
}
