/*
 * Stateless helpers in one singleton object: string building, hash scaling, vector path commands
 * and Compose node wiring that forwards to ComposeUtils with ComposeUiNode setters. Helpers that
 * append to a passed-in StringBuilder change it in place, in argument order, so the caller owns
 * the builder. Those that also return a String return the builder's whole contents, including text
 * it held before the call. The concat helpers instead start a new builder from their first
 * argument and leave their inputs unchanged.
 */
package app.inapp.support

import analytics.EventBuilder
import app.compose4.ActionState
import app.compose4.ComposeUtils
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionLocalMap
import kotlinx.coroutines.flow.MutableStateFlow as MutableStateFlow2
import app.work2.LineSource
import com.a4b.cam.constants.EventProperty
import com.moengage.inapp.internal.model.CampaignPayload
import foundation.RowMeasureResult
import foundation.Sizing
import foundation.Spacing
import java.time.Clock
import java.time.Instant
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.Modifier as Modifier2
import androidx.compose.ui.Modifier.Companion as ModifierCompanion
import uinode.ComposeLayoutFunc
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.graphics.vector.PathBuilder

object CommonHelpers {
    /**
     * Values go through StringBuilder.append in order, so a null map appears as "null"; ({a=1},
     * "x", 3, "y") appends "{a=1}x3y".
     */
    fun appendMixed(b: StringBuilder, v0: Map<*, *>?, v1: String, v2: Int, v3: String) {
        b.append(v0)
        b.append(v1)
        b.append(v2)
        b.append(v3)
    }

    fun wireWidgets(c: ComposerImpl, h: Int?, u: ComposerImpl, y: ComposerImpl, m: Modifier2) {
        ComposeUtils.updateKeyHash(c, h, ComposeUiNode.setCompositeKeyHash)
        ComposeUtils.applyInit(u, ComposeUiNode.applyOnDeactivatedNode)
        ComposeUtils.updateNode(m, ComposeUiNode.setModifier, y)
    }

    fun advance(s: ActionState, n: Int) {
        // Read, add and write are separate calls, so n may be negative and a sum past
        // Int.MAX_VALUE wraps.
        s.setIntValue(s.getIntValue() + n)
    }

    fun notifyWithFlag(flag: Boolean, f: MutableStateFlow2, data: Any?) {
        f.update(data, flag)
    }

    /**
     * Uses the list's content hash, so equal lists give equal results; a hash of 31 with item 2
     * and mult 3 gives 99. Overflow wraps silently.
     */
    fun hashListScaled(item: Int, mult: Int, list: List<*>): Int {
        val base = list.hashCode()
        return (base + item) * mult
    }

    fun hashSetScaled(s: Set<*>, a: Int, m: Int): Int {
        // A set's hash is the sum of its elements' hashes, so element order does not matter and an
        // empty set gives a * m.
        val base = s.hashCode()
        return (base + a) * m
    }

    fun newPathAt(x: Float, y: Float): PathBuilder {
        val pb = PathBuilder(6)
        pb.moveTo(x, y)
        return pb
    }

    /**
     * Draws a straight horizontal segment from (x, y) to (c, y); (0, 4, 10) yields a line from (0,
     * 4) to (10, 4).
     */
    fun newPathWithCurve(x: Float, y: Float, c: Float): PathBuilder {
        val pb = PathBuilder(6)
        pb.moveTo(x, y)
        pb.horizontalLineTo(c)
        return pb
    }

    fun measureSpan(m1: ModifierCompanion, p1: Float, c: ComposerImpl, m2: ModifierCompanion, p2: Float): Modifier2 {
        // Only the height modifier is emitted, as a spacer in c; the width modifier is returned
        // for the caller to place.
        val first = Sizing.height(m1, p1)
        Spacing.spacer(first, c)
        val second = Sizing.width(m2, p2)
        return second
    }

    fun castFailure(it: Iterator<*>): ClassCastException {
        // Consumes one element: an exhausted iterator throws NoSuchElementException, and a null
        // element throws NullPointerException at the !! before the exception is returned unthrown.
        val element = it.next()
        element!!::class.java
        return ClassCastException()
    }

    fun bindMeasurePolicy(c: ComposerImpl, m: MeasurePolicy, c2: ComposerImpl, local: CompositionLocalMap, x: Int): Int? {
        // The measure policy goes to c and the composition locals to c2; x comes back unchanged.
        // The next two methods differ only in the policy type.
        ComposeUtils.updateNode(m, ComposeUiNode.setMeasurePolicy, c)
        ComposeUtils.updateNode(local, ComposeUiNode.setResolvedCompositionLocals, c2)
        return x
    }

    fun bindFoundationPolicy(c: ComposerImpl, m: foundation.MeasurePolicy, c2: ComposerImpl, local: CompositionLocalMap, x: Int): Int? {
        ComposeUtils.updateNode(m, ComposeUiNode.setMeasurePolicy, c)
        ComposeUtils.updateNode(local, ComposeUiNode.setResolvedCompositionLocals, c2)
        return x
    }

    fun bindRowMeasureResult(c: ComposerImpl, m: RowMeasureResult, c2: ComposerImpl, local: CompositionLocalMap, x: Int): Int? {
        ComposeUtils.updateNode(m, ComposeUiNode.setMeasurePolicy, c)
        ComposeUtils.updateNode(local, ComposeUiNode.setResolvedCompositionLocals, c2)
        return x
    }

    fun fromEnd(offset: Int, arr: ArrayList<*>): Any? {
        // Offset counts from 1: in a list of 5, offset 2 reads index 3; offset 0 or above the size
        // throws IndexOutOfBoundsException.
        return arr[arr.size - offset]
    }

    fun concatWithInt(n: Int, s: String): String {
        return StringBuilder(s).append(n).toString()
    }

    fun concatMixed(s: String, a: Int, b: String, c: Int, d: String): String {
        return StringBuilder(s)
            .append(a)
            .append(b)
            .append(c)
            .append(d)
            .toString()
    }

    fun concat(v0: String, v1: String): String {
        val sb = StringBuilder(v0)
        sb.append(v1)
        return sb.toString()
    }

    fun concatBuilder(s: String, sb: StringBuilder): String {
        return StringBuilder(s).append(sb).toString()
    }

    fun appendCampaignId(a: StringBuilder, x: String, y: String, campaign: CampaignPayload): String {
        a.append(x)
        a.append(y)
        a.append(campaign.campaignId)
        return a.toString()
    }

    fun joinThree(b: StringBuilder, x: String, y: String, z: String): String {
        b.append(x)
        b.append(y)
        b.append(z)
        return b.toString()
    }

    fun appendListChar(b: StringBuilder, list: List<*>, c: Char): String {
        b.append(list)
        b.append(c)
        return b.toString()
    }

    fun nowUtc(tag: String): Instant {
        return Clock.systemUTC().instant()
    }

    fun bindAndIterate(c: ComposerImpl, m: Modifier2, lf: ComposeLayoutFunc, n: Int, list: List<*>): Iterator<*> {
        ComposeUtils.updateNode(m, lf, c)
        // Opens a replace group keyed by n and leaves it open, so the caller must close it after
        // walking the iterator.
        c.startReplaceGroup(n)
        return list.iterator()
    }

    fun singletonSet(platform: String): Set<LineSource> {
        val src = LineSource(platform)
        return setOf(src)
    }

    fun appendOrdered(i: Int, p: String, q: String, r: String, b: StringBuilder) {
        b.append(p)
        b.append(q)
        // The int goes third: (5, "a", "b", "c") appends "ab5c".
        b.append(i)
        b.append(r)
    }

    fun appendWithBool(i: Int, p: String, q: String, b: StringBuilder, value: Boolean) {
        b.append(i)
        b.append(p)
        b.append(value)
        b.append(q)
    }

    fun applyFloats3(pb: PathBuilder, x: Float, y: Float, z: Float) {
        // Absolute commands from the current point: vertical to y = x, horizontal to x = y, then
        // vertical to y = z.
        pb.verticalLineTo(x)
        pb.horizontalLineTo(y)
        pb.verticalLineTo(z)
    }

    fun applyFloats4(pb: PathBuilder, x: Float, y: Float, z: Float, w: Float) {
        pb.moveTo(x, y)
        pb.horizontalLineTo(z)
        pb.verticalLineTo(w)
    }

    fun putLongProperty(v: Long?, h: EventBuilder, key: EventProperty) {
        // A null value throws NullPointerException here; otherwise the number is stored as decimal
        // text, 42 becoming "42".
        val l: Long = v!!
        val lv = l.toLong()
        h.put(key, lv.toString())
    }

    fun appendMap(b: StringBuilder, p: String, q: String, map: Map<*, *>, s: String) {
        b.append(p)
        b.append(q)
        b.append(map)
        b.append(s)
    }
}
