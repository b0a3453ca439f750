/*
 * Routes a one-argument call to one of many bodies picked by [selector], each reading the stored
 * owner and target under its own casts. Most bodies turn the argument into an index into the
 * target list and pass that element, sometimes with the index, to owner. Other bodies filter key
 * events, chain touch handling through an iterator, hand out numbered d3.c_2 values, update a map
 * value in a retry loop, or remove a registration from a lock-guarded list. The iterator in target
 * and the static counter d3.m_2.e persist between calls, so repeated calls advance them rather
 * than starting over.
 */
package app.ui

import android.view.InputDevice
import android.view.MotionEvent
import app.compose3.s4_2
import kotlin.Unit

// One class for many single-argument lambdas; [selector] picks which body runs.
class DispatchLambda(
    val selector: Int,
    val owner: Any?,
    val target: Any?,
) : Function1<Any?, Any?> {

    /**
     * Fixes selector 1 and takes target before owner, the reverse of the primary constructor's
     * order.
     */
    constructor(target: k3.l_2, owner: z1_2) : this(1, owner, target)

    override fun invoke(p1: Any?): Any? {
        val owner = this.owner
        val target = this.target
        when (selector) {
            0 -> {
                val event = (p1 as y3.b_2).a
                var handled = false
                // Acts only on key code 4 while owner reports m1_2.Selection. The result stays
                // true only when y3.c_2.c gives 1 and target.g(null) has run; otherwise the event
                // is left unhandled.
                if ((owner as z1_2).a() == m1_2.Selection && event.keyCode == 4) {
                    val action = y3.c_2.c(event)
                    handled = true
                    if (action == 1) {
                        (target as l2.x0_2).g(null)
                    } else {
                        handled = false
                    }
                }
                return handled
            }
            1 -> {
                val event = (p1 as y3.b_2).a
                val focus = target as k3.l_2
                val device: InputDevice? = event.device
                var handled = false
                // Accepts the event only from a non-null device that supports source 513 and is
                // either not virtual or reports source exactly 33554433. In addition, y3.c_2.c
                // must give 2 and the source must not be 257; every other event returns false.
                if (device != null && (device.supportsSource(513) && ((!device.isVirtual || event.source == 33554433) && (y3.c_2.c(event) == 2 && event.source != 257)))) {
                    // The first matching code from 19 to 22 calls h with 5, 6, 3 and 4
                    // respectively and returns that call's result. Code 23 runs owner.c?.b() and
                    // reports handled even when c is null.
                    handled = when {
                        k0_2.l(19, event) -> (focus as k3.p_2).h(5, true)
                        k0_2.l(20, event) -> (focus as k3.p_2).h(6, true)
                        k0_2.l(21, event) -> (focus as k3.p_2).h(3, true)
                        k0_2.l(22, event) -> (focus as k3.p_2).h(4, true)
                        k0_2.l(23, event) -> {
                            (owner as z1_2).c?.b()
                            true
                        }
                        else -> handled
                    }
                }
                return handled
            }
            2 -> {
                val event = p1 as MotionEvent
                val iterator = target as Iterator<*>
                // Each call takes the next element of the shared iterator and passes it this same
                // lambda, so a later call continues from the following element. Once the iterator
                // is spent, the result of owner's c.dispatchTouchEvent picks between two fixed
                // results.
                return if (iterator.hasNext()) {
                    (iterator.next() as s40.c_2).a(event, this)
                } else if ((owner as b50.e_2).c.dispatchTouchEvent(event)) {
                    a50.c_2.b
                } else {
                    a50.e_2.a
                }
            }
            3 -> {
                // p1 is an index into target, so p1 = 2 passes target[2]. An index outside the
                // list throws IndexOutOfBoundsException; the other List branches behave the same
                // way.
                val id = (p1 as Number).toInt()
                return (owner as b2.a_2).invoke((target as List<*>)[id])
            }
            4 -> {
                val id = (p1 as Number).toInt()
                // This variant also passes the boxed index, giving for example (2, target[2]).
                return (owner as b60.f_2).invoke(Integer.valueOf(id), (target as List<*>)[id])
            }
            5 -> {
                val id = (p1 as Number).toInt()
                return (owner as bs.f0_2).invoke((target as List<*>)[id])
            }
            6 -> {
                val disposable = p1 as d3.k_2
                val id: Long
                // Reading and incrementing the counter under one lock gives each concurrent caller
                // a distinct id. Calls starting at e = 7 get 7, then 8.
                synchronized(d3.m_2.c) {
                    id = d3.m_2.e
                    d3.m_2.e = id + 1
                }
                return d3.c_2(id, disposable, owner as Function1<*, *>, target as Function1<*, *>)
            }
            7 -> {
                val value = p1 as Int?
                val flow = (owner as ex.b_2).m
                val id = target as String
                // Builds the map from a fresh read on each pass and returns only once flow.j,
                // given the previous value and the updated map, returns true. A false result
                // repeats the loop with a new read.
                while (true) {
                    val previous = flow.getValue()
                    if (flow.j(previous, kotlin.collections.w0.m(previous as Map<*, *>, Pair(id, value)))) {
                        return Unit
                    }
                }
            }
            8 -> {
                val id = (p1 as Number).toInt()
                return (owner as ep.a_2).invoke(Integer.valueOf(id), (target as List<*>)[id])
            }
            9 -> {
                val id = (p1 as Number).toInt()
                return (owner as ep.a_2).invoke(Integer.valueOf(id), (target as List<*>)[id])
            }
            10 -> {
                val id = (p1 as Number).toInt()
                return (owner as ep.a_2).invoke(Integer.valueOf(id), (target as List<*>)[id])
            }
            11 -> {
                val id = (p1 as Number).toInt()
                return (owner as fr.j1_2).invoke((target as List<*>)[id])
            }
            12 -> {
                val flag = p1 as Boolean
                (owner as Function2<Any?, Any?, Any?>).invoke(target as kr.x_2, flag)
                return Unit
            }
            13 -> {
                val id = (p1 as Number).toInt()
                return (owner as ep.a_2).invoke(Integer.valueOf(id), (target as List<*>)[id])
            }
            14 -> {
                val id = (p1 as Number).toInt()
                // Works the same as the List branches but requires target to be an ArrayList.
                return (owner as ep.a_2).invoke(Integer.valueOf(id), (target as ArrayList<*>).get(id))
            }
            15 -> {
                val id = (p1 as Number).toInt()
                return (owner as ep.a_2).invoke(Integer.valueOf(id), (target as List<*>)[id])
            }
            16 -> {
                val id = (p1 as Number).toInt()
                return (owner as ep.a_2).invoke(Integer.valueOf(id), (target as List<*>)[id])
            }
            17 -> {
                val id = (p1 as Number).toInt()
                return (owner as ip.l_2).invoke((target as List<*>)[id])
            }
            18 -> {
                val id = (p1 as Number).toInt()
                return (owner as iq.a1_2).invoke((target as List<*>)[id])
            }
            19 -> {
                val id = (p1 as Number).toInt()
                return (owner as iq.a1_2).invoke((target as List<*>)[id])
            }
            20 -> {
                val id = (p1 as Number).toInt()
                return (owner as g2.c_2).invoke((target as List<*>)[id])
            }
            21 -> {
                val id = (p1 as Number).toInt()
                return (owner as jw.d_2).invoke((target as List<*>)[id])
            }
            22 -> {
                val id = (p1 as Number).toInt()
                return (owner as jw.d_2).invoke((target as List<*>)[id])
            }
            23 -> {
                val id = (p1 as Number).toInt()
                return (owner as ls.b0_2).invoke((target as List<*>)[id])
            }
            24 -> {
                val id = (p1 as Number).toInt()
                return (owner as ls.w1_2).invoke(Integer.valueOf(id), (target as List<*>)[id])
            }
            25 -> {
                val id = (p1 as Number).toInt()
                return (owner as ls.b3_2).invoke(Integer.valueOf(id), (target as List<*>)[id])
            }
            26 -> {
                val id = (p1 as Number).toInt()
                return (owner as s4_2).invoke((target as List<*>)[id])
            }
            27 -> {
                val event = (p1 as y3.b_2).a
                val isFocused = target as r2.z0_2
                // Always returns false, so the event is never reported as handled. isFocused is
                // cleared only when owner.b() is false.
                if ((owner as o2.u8).b()) {
                    return false
                }
                isFocused.setValue(false)
                return false
            }
            28 -> {
                val id = (p1 as Number).toInt()
                return (owner as os.c2_2).invoke(Integer.valueOf(id), (target as ArrayList<*>).get(id))
            }
            else -> {
                // Reached for selector 29 and for any value without its own branch; the Throwable
                // argument is only cast.
                val it = p1 as Throwable?
                val lock = (owner as a8.z_2).c
                val registration = target as x80.j_2
                // Removal runs while holding owner's lock c, so it cannot interleave with other
                // code holding that lock. ArrayList.remove simply returns false when the
                // registration is absent.
                synchronized(lock) {
                    ((owner as a8.z_2).d as ArrayList<Any?>).remove(registration)
                    return Unit
                }
            }
        }
    }
}
