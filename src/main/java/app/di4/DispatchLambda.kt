/*
 * Routes one callback through a switch on caseIndex. Each index fixes the expected types of
 * captured and value, casts both, and runs one body that returns Unit or that body's result. The
 * cases cover job-completion handlers, a database row reader, analytics and event forwarding,
 * drawing and styling helpers, and two handlers that build up a pending float delta. Case 26
 * creates further instances with index 27, so one object can feed another. The cases share nothing
 * except the captured object.
 */
package app.di4

import analytics4.AnalyticsTracker
import analytics4.CamAnalyticsTracker
import analytics4.EventAction
import app.components.AstroConsultationHighlight
import app.components.StyleUtils
import app.compose3.DispatchingLambda
import app.coroutines3.MultiStateCoroutine
import app.coroutines3.SwitchLambda
import app.dashboard.Teltaza
import app.dashboard.ContentItem
import app.dashboard.StoryProduct
import app.dispatch6.MusicSongWidget
import app.story.chrome.StoriesVisit
import app.ui.CleanupAction
import app.ui.ConfigLambda
import app.widgets.TextWidget
import cache.RoomCardStore
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import com.moengage.core.internal.collection.Data
import com.moengage.core.internal.notifier.action.ActionNotifier
import java.io.File
import mandir.network.response.God
import app.di4.k0_2
import paywall.SeekDirection
import paywall.drawSkipArrows
import app.compose4.a2_2
import app.compose4.d2_2
import app.text.split.f0_2

/**
 * Merged lambda; [caseIndex] selects which body runs for the [captured] object.
 */
class DispatchLambda(
    val captured: Any?,
    val caseIndex: Int,
) : Function1<Any?, Any?> {
    /**
     * Each branch casts with plain as, so an index paired with the wrong argument types throws
     * ClassCastException. The else branch takes index 29 and any index outside 0..28.
     */
    override fun invoke(value: Any?): Any? =
        when (caseIndex) {
            0 -> {
                // The Throwable is cast but unused, so n0 runs whether the completion was normal
                // or failed.
                val target = captured as x80.e1_2
                val cause = value as Throwable?
                target.n0()
                Unit
            }

            1 -> {
                val job = captured as x80.s1_2
                val cause = value as Throwable?
                val logger = k0_2.a
                // A null cause means normal completion and the job gets n0. A non-null cause goes
                // to x80.d0_2.l together with the job and the message "Engine failed".
                if (cause == null) {
                    logger.j("Cancelling request because engine Job completed")
                    job.n0()
                } else {
                    logger.j("Cancelling request because engine Job failed with error: $cause")
                    x80.d0_2.l(
                        job,
                        "Engine failed",
                        cause,
                    )
                }
                Unit
            }

            2 -> {
                val target =
                    captured as x80.p0_2
                val cause = value as Throwable?
                target.dispose()
                Unit
            }

            3 -> {
                val target =
                    captured as v50.d_2
                val cause = value as Throwable?
                val target2 = target.e
                // This is the same split on the cause as case 1, applied to target.e. A null cause
                // calls n0. Otherwise the cause is wrapped in x80.s_2 with false and handed to U.
                if (cause == null) {
                    target2.n0()
                } else {
                    target2.U(x80.s_2(cause, false))
                }
                Unit
            }

            4 -> {
                val target =
                    captured as alarm.ui.PagedViewModel
                // Writes the incoming string straight into the query state; a non-String value
                // throws.
                target.query.value = value as String
                Unit
            }

            5 -> {
                val target = captured as o2.u8
                val it = value as r2.j0_2
                // Returns a new CleanupAction with 12 for the captured object; the incoming value
                // is only cast.
                CleanupAction(
                    target,
                    12,
                )
            }

            6 -> (captured as lc0.b_2).invoke()
            7 -> {
                val widget = captured as MusicSongWidget
                val it = value as bb0.a_2
                // Returns the result of o or p, chosen by whether the widget's song is active at
                // call time.
                if (widget.song.isActive) it.o() else it.p()
            }

            8 -> {
                val target = captured as RoomCardStore
                val it = value as gb.a_2
                // Reads all rows of mandir_gods. Column positions are looked up by name once, so
                // the column order of the table does not matter.
                val query = it.O0("SELECT * FROM mandir_gods")
                try {
                    val idIndex = na0.g.u(query, "id")
                    val nameIndex = na0.g.u(query, "name")
                    val codeIndex = na0.g.u(query, "code")
                    val navMediaIndex = na0.g.u(query, "navMedia")
                    val thumbMediaIndex = na0.g.u(query, "thumbMedia")
                    val userSelected = na0.g.u(query, "userSelected")
                    val typeIndex = na0.g.u(query, "godType")
                    // Each row becomes one God. code, navMedia, thumbMedia and godType become null
                    // for SQL NULL, and both media columns go through target.buffer.toMedia.
                    // userSelected is true for any non-zero integer, e.g. 2 gives true and 0 gives
                    // false.
                    val list = ArrayList<God>()
                    while (query.G0()) {
                        list.add(
                            God(
                                query.k0(idIndex),
                                query.k0(nameIndex),
                                if (query.isNull(codeIndex)) null else query.k0(codeIndex),
                                run {
                                    val converter = target.buffer
                                    val navMedia = if (query.isNull(navMediaIndex)) null else query.k0(navMediaIndex)
                                    converter.toMedia(navMedia)
                                },
                                run {
                                    val converter = target.buffer
                                    val thumbMedia = if (query.isNull(thumbMediaIndex)) null else query.k0(thumbMediaIndex)
                                    converter.toMedia(thumbMedia)
                                },
                                query.getLong(userSelected).toInt() != 0,
                                if (query.isNull(typeIndex)) null else query.k0(typeIndex),
                            ),
                        )
                    }
                    list
                } finally {
                    // Closing in finally releases the query even when reading a row or converting
                    // media throws.
                    query.close()
                }
            }

            9 -> {
                val target = captured as t2.b_2
                val list = target.a
                // The loop stops at target.c, not the list size, so only the first c entries get
                // b().
                val count = target.c
                var idx = 0
                while (idx < count) {
                    (list[idx] as e4.y0_2).b()
                    idx++
                }
                Unit
            }

            10 -> {
                val target =
                    captured as z2.d_2
                // Wraps value and target in a DispatchingLambda with index 8. Returns a new z2.d_2
                // built from it with true and a fixed integer.
                z2.d_2(
                    DispatchingLambda(
                        8,
                        value as r1.r0,
                        target,
                    ),
                    true,
                    -982932461,
                )
            }

            11 -> {
                val target =
                    captured as r2.e0_2

                (target as r2.z_2).c(value)
                Unit
            }

            12 -> {
                val target = captured as d2_2
                val cause = value as Throwable?
                val cancellation = x80.d0_2.a("Recomposer effect job completed", cause)
                // Holding target.c makes the state change and the update of r or e a single step
                // for any code that also locks it.
                synchronized(target.c) {
                    val engine = target.d
                    // With an engine present, the state only moves to ShuttingDown, and
                    // SwitchLambda 17 gets target and cause to run when the engine completes.
                    // Without an engine, shutdown is immediate: the cancellation is stored in e
                    // and the state becomes ShutDown.
                    if (engine != null) {
                        target.u.value = a2_2.ShuttingDown
                        engine.cancel(cancellation)
                        target.r = null
                        engine.invokeOnCompletion(
                            SwitchLambda(
                                17,
                                target,
                                cause,
                            ),
                        )
                    } else {
                        target.e = cancellation
                        target.u.value = a2_2.ShutDown
                        Unit
                    }
                }
                Unit
            }

            13 -> {
                val holder = captured as g1.v0_2
                // Values of type d3.h0_2 get g(4) before reaching holder.d. Any other value, null
                // included, passes unchanged.
                if (value is d3.h0_2) value.g(4)
                holder.d(value)
                Unit
            }

            14 -> {
                val target = captured as r50.k_2
                val c = value as s50.c_2
                val m0 = ConfigLambda(29)
                // Fills both slots of the incoming object: b with ConfigLambda 29, and a with a
                // MultiStateCoroutine over target with 10.
                c.b = m0
                val a = MultiStateCoroutine(target, null, 10)
                c.a = a
                Unit
            }

            15 -> {
                val target = captured as r6.a0_2
                val lock = target.j
                val cause = value as Throwable?
                if (cause != null) {
                    target.h.z(r6.k0_2(cause))
                }
                if (lock.e()) (lock.value as r6.h0_2).close()
                Unit
            }

            // Builds an r6.t0_2 from the captured object's b and the given File.
            16 -> r6.t0_2((captured as a60.a_2).b, (value as File))
            17 -> {
                val target = captured as AstroConsultationHighlight
                val it = value as bb0.a_2
                StyleUtils.resolveStyle(it.b(), target.title)
            }

            18 -> {
                val target = captured as TextWidget
                val it = value as bb0.a_2
                // Only the font size comes from the widget, falling back to 10 when
                // config.fontSize is null. The other arguments are zeros, nulls and a fixed
                // trailing integer.
                r4.t0_2.b(
                    it.b(),
                    0L,
                    gb0.k_2.D(target.config.fontSize ?: 10),
                    null,
                    null,
                    0L,
                    0L,
                    0L,
                    null,
                    null,
                    16777213,
                )
            }

            19 -> {
                val dir = captured as SeekDirection
                val it = value as o3.d_2
                val color = m3.w_2.b
                // Forward draws with true and Rewind with false, both in the color m3.w_2.b.
                when (dir) {
                    SeekDirection.Forward -> drawSkipArrows(it, color, true)
                    SeekDirection.Rewind -> drawSkipArrows(it, color, false)
                }
                Unit
            }

            20 -> {
                val target =
                    captured as com.moengage.core.internal.model.Event

                // Cases 20 and 21 forward an event or an attribute with its Data to ActionNotifier
                // and return what f or j returns.
                ActionNotifier.f(target, (value as Data))
            }

            21 -> {
                val target =
                    captured as com.moengage.core.internal.model.Attribute

                ActionNotifier.j(target, (value as Data))
            }

            22 -> {
                val visit = captured as StoriesVisit
                val it = value as r2.j0_2
                val analytics = visit.analytics
                val tracker = analytics.b as AnalyticsTracker
                // Properties from analytics.e(null, null) are merged with the action type. Map
                // plus lets the VIEWED value replace any ACTION_TYPE already present.
                val properties = analytics.e(null, null)
                (tracker as CamAnalyticsTracker).trackWidget(
                    ScreenName.STORY,
                    Widget.PAGE,
                    Action.ENTRY,
                    properties + mapOf(EventProperty.ACTION_TYPE to EventAction.VIEWED.value),
                )
                // Tracking happens on every call, and then a CleanupAction with 15 is returned for
                // the visit.
                CleanupAction(
                    visit,
                    15,
                )
            }

            23 -> {
                val target =
                    captured as r2.g1_2

                // value must be a non-null Long; a null throws NullPointerException.
                target.i((value as Long))
                Unit
            }

            24 -> {
                val target =
                    captured as t1.j_2
                target.L1((value as Int?), target.d)
            }

            25 -> {
                val target = captured as t1.w_2
                // The delta is negated on entry and the result is negated on exit, so the body
                // works in the sign opposite to the caller's.
                var floatValue = -(value as Float)
                var currentValue:
                        t1.m_2? =
                    null
                var newDelta = 0.0f
                // The step runs only if its direction is allowed: a negative step needs c(), a
                // positive one needs b(), and zero always passes. Otherwise newDelta stays 0 and
                // the result is -0.0.
                if ((!(floatValue < 0.0f) || target.c()) &&
                    (!(floatValue > 0.0f) || target.b())
                ) {
                    // h holds the pending amount and is expected within 0.5 of zero here. A larger
                    // value is only reported through q1.a_2.c, not cleared.
                    if (!(Math.abs(target.h) <= 0.5f)) {
                        q1.a_2.c("entered drag with non-zero pending scroll")
                    }
                    target.d = true
                    target.h += floatValue
                    // Once the pending amount exceeds 0.5 in size, it is rounded and used to look
                    // up a page through f.value.d. For example, 1.6 becomes 2 and -0.7 becomes -1.
                    if (Math.abs(target.h) > 0.5f) {
                        val pending = target.h
                        val round = Math.round(pending)
                        val page =
                            ((target.f.value) as t1.m_2).d(round, !target.b)
                        // A page counts only if there is no current c, or if c also yields a
                        // destination for the same step; in that case c moves to that destination.
                        if (page != null) {
                            val current = target.c
                            if (current != null) {
                                val destination = current.d(round, true)
                                if (destination != null) {
                                    target.c = destination
                                    currentValue = page
                                }
                            } else {
                                currentValue = page
                            }
                        } else {
                            currentValue = page
                        }
                        // With a page, g applies it and v is signalled with Unit. Without one, the
                        // node's k runs if a node exists. Either way, i gets pending minus the h
                        // left afterwards, which is the part the step consumed.
                        if (currentValue != null) {
                            target.g(currentValue, target.b, true)
                            target.v.value = Unit
                            target.i(pending - target.h, currentValue)
                        } else {
                            val node = target.k
                            if (node != null) {
                                (node as g4.m0_2).k()
                            }
                            target.i(pending - target.h, target.h())
                        }
                    }
                    // Any leftover above 0.5 is taken out of the reported delta and h is reset.
                    // For example, a step of -10 that still leaves h at -10 reports 0.
                    if (!(Math.abs(target.h) <= 0.5f)) {
                        floatValue -= target.h
                        target.h = 0.0f
                    }
                    newDelta = floatValue
                }
                -(newDelta)
            }

            // Each product of the item, which must be a Teltaza, goes through f0_2.b with a new
            // DispatchLambda of index 27. Case 27 therefore fills one entry per product.
            26 -> {
                val target =
                    captured as ContentItem
                val it = value as z90.g

                ((target as Teltaza).products).forEach { product ->
                    f0_2.b(it, DispatchLambda(product, 27))
                }

                Unit
            }

            27 -> {
                val target =
                    captured as StoryProduct
                val it = value as z90.c0_2
                // sku_id and image_url are written only when present, sku_name and price always,
                // and quantity is fixed at 1.
                val sku_id = target.skuId
                if (sku_id != null) f0_2.f(it, "sku_id", sku_id)
                f0_2.f(it, "sku_name", target.skuName)
                f0_2.e(it, "quantity", 1)
                f0_2.f(it, "price", target.price)
                val imageURL = target.imageUrl
                if (imageURL != null) f0_2.f(it, "image_url", imageURL)
                Unit
            }

            28 -> {
                val m =
                    captured as u1.t_2

                m.c((value as Int?))
            }

            else -> {
                // Index 29 and any unknown index run the algorithm of case 25 on u1 types. Here g
                // is the pending amount, k80.c_2.b does the rounding, and r is the signal. No flag
                // is set before accumulating.
                val target =
                    captured as u1.w_2
                var floatValue = -(value as Float)
                var currentValue:
                        u1.m_2? =
                    null
                var newDelta = 0.0f
                if ((!(floatValue < 0.0f) || target.c()) &&
                    (!(floatValue > 0.0f) || target.b())
                ) {
                    if (!(Math.abs(target.g) <= 0.5f)) {
                        q1.a_2.c("entered drag with non-zero pending scroll")
                    }
                    target.g += floatValue
                    if (Math.abs(target.g) > 0.5f) {
                        val pending = target.g
                        val round =
                            k80.c_2.b(pending)
                        val page =
                            ((target.e.value) as u1.m_2).d(round, !target.b)
                        if (page != null) {
                            val current = target.c
                            if (current != null) {
                                val destination = current.d(round, true)
                                if (destination != null) {
                                    target.c = destination
                                    currentValue = page
                                }
                            } else {
                                currentValue = page
                            }
                        } else {
                            currentValue = page
                        }
                        if (currentValue != null) {
                            target.f(currentValue, target.b, true)
                            target.r.value = Unit
                            target.h(pending - target.g, currentValue)
                        } else {
                            val j = target.j
                            if (j != null) {
                                (j as g4.m0_2).k()
                            }
                            target.h(pending - target.g, target.g())
                        }
                    }
                    if (!(Math.abs(target.g) <= 0.5f)) {
                        floatValue -= target.g
                        target.g = 0.0f
                    }
                    newDelta = floatValue
                }
                -(newDelta)
            }
        }
}
