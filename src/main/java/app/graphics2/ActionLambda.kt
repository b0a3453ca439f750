/*
 * Implements several unrelated one-argument callbacks in a single class, choosing the behaviour by
 * `id`. `spec` is the captured object, and `p1` is the call argument. Each branch casts both to
 * the types it expects. Most branches return Unit. Branch 4 returns true, branch 6 returns the
 * comparison result, branch 11 returns a new `ContextFactory`, and the final branch returns a
 * Boolean match result. Any id other than 0 to 11 goes to the final branch.
 */
package app.graphics2

import android.content.Context
import android.os.CancellationSignal
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.flow.Subject
import app.holder.HolderStates
import app.messaging.TypedHolder
import app.notification.Resource
import app.semantics.AttributeCollector
import app.semantics.SemanticsConfig
import androidx.compose.ui.semantics.SemanticsProperties
import app.sort2.KeyOrder
import app.state.EventRecord
import app.consumer.Consumer2
import app.painting.Frame
import app.painting.FrameListener
import app.scan.Position
import app.task.PendingTask
import app.text.MatchNode
import app.text.MatchUtils
import app.text.Matcher2
import base.ContextFactory
import java.io.OutputStream
import lazy.layout.FloatProvider
import snap.LogConfig2

/**
 * `spec` must match what the branch for `id` casts it to; a wrong pairing fails with
 * ClassCastException at that cast.
 */
class ActionLambda(val spec: Any?, val id: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (this.id) {
            0 -> {
                // Copies every layer property from the spec onto the scope, so the scope ends up
                // mirroring the spec.
                val scope = p1 as GraphicsLayerScope
                val spec = spec as PaintSpec
                scope.setScaleX(spec.scaleX)
                scope.setScaleY(spec.scaleY)
                scope.setAlpha(spec.alpha)
                scope.setTranslationX(spec.translationX)
                scope.setTranslationY(spec.translationY)
                scope.setShadowElevation(spec.shadowElevation)
                scope.setRotationZ(spec.rotationZ)
                val cameraDistance = spec.cameraDistance
                // The flag bit is set and the field written only when the value differs, so an
                // unchanged distance leaves `mutatedFields` as it was.
                if(scope.cameraDistance != cameraDistance) {
                    scope.mutatedFields = scope.mutatedFields or 0x800
                    scope.cameraDistance = cameraDistance
                }
                scope.setTransformOrigin(spec.transformOrigin)
                scope.setShape(spec.shape)
                scope.setClip(spec.clip)
                // The render effect is always reset to null, whatever the spec holds.
                scope.setRenderEffect(null)
                scope.setAmbientShadowColor(spec.ambientShadowColor)
                scope.setSpotShadowColor(spec.spotShadowColor)
                val compositingStrategy = spec.compositingStrategy
                // Same change-only rule as the camera distance, with its own bit.
                if(scope.compositingStrategy != compositingStrategy) {
                    scope.mutatedFields = scope.mutatedFields or 0x8000
                    scope.compositingStrategy = compositingStrategy
                }
                val blendMode = spec.blendMode
                if(scope.blendMode != blendMode) {
                    scope.mutatedFields = scope.mutatedFields or 0x80000
                    scope.blendMode = blendMode
                }
                // The color filter is always null, so it never counts as changed
                val colorFilter: Any? = null
                if(colorFilter != null) {
                    scope.mutatedFields = scope.mutatedFields or 0x40000
                }
                Unit
            }
            1 -> {
                // A null throwable means the work ended without error, so the signal is cancelled
                // only on failure.
                if(p1 as Throwable? != null) {
                    (this.spec as CancellationSignal).cancel()
                }
                Unit
            }
            2 -> {
                // Subscribers are called in iteration order, each with its own key alongside the
                // shared value.
                for(subscriber in (spec as Subject).subscribers) {
                    subscriber.handler.handle(p1, subscriber.key)
                }
                Unit
            }
            3 -> {
                SemanticsProperties.write(p1 as AttributeCollector, (spec as SemanticsConfig).value)
                Unit
            }
            4 -> {
                val floats = p1 as MutableList<Any?>
                floats.add((spec as FloatProvider).invoke() as Float)
                true
            }
            5 -> {
                val canvas = p1 as DrawScope
                val task = spec as PendingTask
                val config = task.payload
                // Clipping needs both flags set and a non-null payload; if any of these fails, the
                // task draws unclipped.
                if(task.clipEnabled && task.payloadClipEnabled && config != null) {
                    val holder = canvas.holder()
                    val size = holder.size()
                    // Saving before clipping lets the finally block restore the prior state, so
                    // the clip does not leak past this draw even if `draw` throws.
                    holder.canvas().save()
                    try {
                        (holder.target as LogConfig2).clip(config, 1)
                        task.draw(canvas)
                    }
                    finally {
                     HolderStates.restore(holder, size)
                    }
                } else {
                    task.draw(canvas)
                }
                Unit
            }
            6 -> {
                // Compares the pair's first element against `spec` as the key, and returns the
                // result directly.
                return KeyOrder.compare((p1 as Pair<String, *>).first, spec as Comparable<Any?>)
            }
            7 -> {
                (spec as Resource).writeTo(p1 as OutputStream)
                Unit
            }
            8 -> {
                val out = p1 as OutputStream
                val event = spec as TypedHolder
                // `use` closes the writer, and closing an OutputStreamWriter also closes the
                // stream passed in.
                out.writer(Charsets.UTF_8).use { writer ->
                    writer.write("""{"e":""")
                    writer.write((event.target as EventRecord).toRecordString())
                    writer.write(""","a":""")
                    TypedHolder.writeJsonArray(writer, event.entries as ArrayList<*>)
                    writer.write(""","p":""")
                    TypedHolder.writeJsonArray(writer, event.extras as ArrayList<*>)
                    writer.write("""}""")
                }
                Unit
            }
            9 -> {
                val scope = p1 as DrawScope
                (spec as Consumer2).accept(scope)
                Unit
            }
            10 -> {
                val frame = p1 as Frame
                val listener = spec as FrameListener
                listener.handle(frame)
                // `handle` always runs first, and the optional `onFrame` callback runs only when
                // it is set.
                listener.onFrame?.invoke(frame)
                Unit
            }
            11 -> {
                ContextFactory(spec as Context, 0)
            }
            else -> {
                // The fallback for any other id: tests whether the matcher's match at this
                // position covers the rest of the text.
                val position = p1 as Position
                val matcher = spec as Matcher2
                val text = position.text
                val matchEnd = (matcher as MatchNode).match(position)
                val lastNotMatchedIndex = MatchUtils.endIndex(matchEnd, text)
                (MatchUtils.accepts(matchEnd, (matcher)) && (lastNotMatchedIndex >= text.length || (position.advance(lastNotMatchedIndex + 1)?.current()) == null))
            }
        }
    }
}
