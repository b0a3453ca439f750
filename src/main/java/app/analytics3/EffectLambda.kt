/*
 * Provides one (Any?) -> Any? function whose kind selects the work. Kinds 0, 1, 2 and 5 build an
 * EffectDisposable from a tracker and threshold. Kind 3 writes a ByteBuffer to a channel without
 * going past a byte cap, kind 4 draws a dashed vertical line from a point map, and any other kind
 * fills part of a shape. payload and extra are untyped and cast per kind, and threshold is the cap
 * in kind 3 and the drawn color in kind 4 and the fill kinds.
 */
package app.analytics3

import android.graphics.DashPathEffect
import app.analytics4.RalmetoAnalytics
import app.di2.PujaProcessCardComposables
import app.flow4.MusicL2Tracker
import app.tracking.ScreenTimeTracker
import io.HomeTracker
import i1.x0_2
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.channels.WritableByteChannel
import java.util.TreeMap
import kotlin.collections.CollectionsKt
import kotlin.jvm.internal.Ref
import m3.j_2
import m3.k_2
import m3.m0_2
import m3.n0_2
import m3.n_2
import m3.o0_2
import m3.w_2
import app.compose4.d3_2
import androidx.compose.runtime.MutableState as z0_2
import v70.p_2

class EffectLambda(
    private val threshold: Long,
    private val payload: Any,
    private val extra: Any,
    private val kind: Int,
) : (Any?) -> Any? {

    /**
     * Puts the color into threshold and fixes kind 4, which reads points from payload and density
     * from extra.
     */
    constructor(points: d3.x_2, density: e5.c_2, color: Long) : this(color, points, density, 4)

    /**
     * Same fields as the primary constructor, with the first two arguments swapped.
     */
    constructor(payload: Any, threshold: Long, extra: Any, kind: Int) : this(threshold, payload, extra, kind)

    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                val tracker = (payload) as RalmetoAnalytics
                EffectDisposable(threshold, tracker, (extra) as String, 0)
            }
            1 -> {
                val tracker = (payload) as MusicL2Tracker
                EffectDisposable(threshold, tracker, (extra) as d3_2, 1)
            }
            2 -> {
                val tracker = (payload) as HomeTracker
                EffectDisposable(threshold, tracker, (extra) as z0_2, 2)
            }
            3 -> {
                val ref = (payload) as Ref.LongRef
                val channel = (extra) as WritableByteChannel
                val buffer = (o) as ByteBuffer
                // Writes at most the bytes still allowed by the limit
                val value = threshold - ref.element
                if (value < buffer.remaining()) {
                    val limit = buffer.limit()
                    (buffer as Buffer).limit(buffer.position() + value.toInt())
                    // write may consume fewer bytes than remain, so each path loops until its
                    // window is drained.
                    while (buffer.hasRemaining()) {
                        channel.write(buffer)
                    }
                    (buffer as Buffer).limit(limit)
                    ref.element += value
                } else {
                    var written = 0L
                    while (buffer.hasRemaining()) {
                        written += channel.write(buffer)
                    }
                    ref.element += written
                }
                Unit
            }
            4 -> {
                val points = (payload) as d3.x_2
                val density = (extra) as e5.c_2
                val drawScope = (o) as o3.d_2
                // Fewer than two points draw nothing.
                if (points.size < 2) return Unit
                // Copying into a TreeMap orders the entries by key, so both lookups below see the
                // values in key order.
                val treeMap = TreeMap(points)
                val first = CollectionsKt.V(treeMap.values) as Float
                val last = CollectionsKt.d0(treeMap.values) as Float?
                val strokePx = density.j0(PujaProcessCardComposables.iconSize)
                // Both ends share x, half the computed stroke size, so the line is vertical; the
                // start is offset by one stroke size from the first value.
                val x = strokePx / 2
                val top = first + strokePx
                // Offsets are packed as x in the high and y in the low 32 bits
                val start = (x.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
                val bottom = last!!
                val end = (x.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL)
                val pathEffect = k_2(DashPathEffect(floatArrayOf(6.0f, 4.0f), 0.0f))
                o3.d_2.p(drawScope, threshold, start, end, 3.0f, 0, pathEffect, 464)
                Unit
            }
            5 -> {
                val tracker = (payload) as ScreenTimeTracker
                EffectDisposable(tracker, threshold, (extra) as z0_2)
            }
            else -> {
                val progress = (payload) as j1.d_2
                val shape = (extra) as z1.g
                val drawScope = (o) as o3.d_2
                val fraction = (progress.d() as Number).toFloat()
                val unspecified = w_2.g
                val color = threshold
                // Nothing is drawn when the color equals w_2.g or the fraction is zero or
                // negative.
                if (!w_2.d(color, unspecified) && !(fraction <= 0.0f)) {
                    val outline = shape.a(drawScope.d(), drawScope.layoutDirection, drawScope)
                    val path = n_2.a()
                    if (outline is n0_2) {
                        j_2.b(path, outline.f)
                    } else if (outline is o0_2) {
                        j_2.c(path, outline.f)
                    } else {
                        if (outline !is m0_2) {
                            // Any outline other than the three handled types throws.
                            throw p_2(0)
                        }
                        j_2.a(path, outline.f)
                    }
                    // The size read here is restored in finally, so the draw context is put back
                    // even when clipping or filling throws.
                    val drawContext = drawScope.p0()
                    val previousSize = drawContext.A()
                    drawContext.v().i()
                    try {
                        // Clip to the shape, then fill the given fraction of the width
                        (drawContext.b as o1.c_2).d(path, 1)
                        val size = drawScope.d()
                        // Example: a 200 by 40 size with fraction 0.25 fills a 50 by 40 rectangle
                        // at offset 0, clipped to the outline.
                        val width = Float.fromBits((drawScope.d() shr 32).toInt()) * fraction
                        val height = Float.fromBits((size and 0xffffffffL).toInt())
                        o3.d_2.H0(
                            drawScope,
                            color,
                            0L,
                            (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL),
                            0.0f,
                            null,
                            122,
                        )
                    } finally {
                        x0_2.B(drawContext, previousSize)
                    }
                    Unit
                } else {
                    Unit
                }
            }
        }
    }
}
