/*
 * Bundles many small callbacks into one function object: selector picks a branch, and first and
 * second hold the values that branch captured, each cast to the type the branch expects when
 * invoked. The branches cover text-change guards, drawing overlays and clips, placing laid-out
 * children, style merging, navigation options, payload decoding, seek and slider input, size
 * reporting and writing JSON fields for filter options. The argument p is also cast per branch, so
 * a mismatched selector or argument throws ClassCastException. Most branches return Unit, while a
 * few return a computed value such as a decoded payload, a holder object or a database insert
 * result.
 */
package app.ui

import androidx.lifecycle.j0_2
import app.lanvomex.ActionDispatcher
import app.paywall.PaywallAnalytics
import app.buffer.Buffer
import app.cache.CacheStore
import app.ordertracker.ChatMessage
import app.ordertracker.OrderStatusTrackerItemV0
import app.analytics7.HttpClientConfigurator
import app.clientconfig.ClientConfig
import app.connection.ConnectionScope
import app.connection.TestTagHolder
import app.coroutines.ClosedNotice
import app.coroutines.CoroutineLauncher
import app.navigation2.CtaComponent
import alribex.DatabaseHolder
import alribex.MqttNotificationEntity
import app.decoder.PayloadDecoder
import app.drawing.DrawScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import app.live.ActiveEffect
import app.widgets.FilterOption
import app.widgets.FilterWidget
import androidx.compose.ui.graphics.GraphicsLayerScope
import app.graphics.MusicPlaybackStateHolder
import app.graphics.PathBuilder
import io.ktor.client.request.HttpRequest
import io.ktor.client.statement.HttpResponse
import app.json.JsonObjectBuilder2
import app.text.split.JsonFieldWriter
import app.layout.ComposeEvent
import app.layout.LayoutNode2
import app.nav.AnimOptions
import app.nav.ComposeDestination
import app.nav.DestinationUtils
import app.nav.NavArgument2
import app.nav.Navigator
import app.nav.Navigator2
import app.checkout.PaymentViewModel
import app.music.player.MusicPlaybackState
import app.music.player.PlaybackController
import app.ui3.MusicPlayerScreenKt
import app.ui3.SeekAction
import app.pointer.Record
import app.pointer.Worker2
import app.download.PreferenceStore
import app.ranges.RangeUtils
import app.record.GraphicsRecord
import androidx.compose.runtime.DisposableEffectResult as Disposable
import app.compose4.FloatProvider
import androidx.compose.runtime.IntState
import app.compose4.IntStateHolder
import app.compose4.MutableState2
import app.saveable.ActionState2
import app.sequences.SequenceUtils
import app.snapshot.ObservableList
import app.ui6.SpotlightBannerScrollState
import androidx.sqlite.SQLiteConnection
import app.dispatch4.SuspendTaskContinuation
import app.text.AnnotationItem
import app.text.AnnotationSpan
import app.text.ContentAnnotationsHolder
import app.textinput.AnnotatedText
import app.constraints.Duration
import app.unit.PackedSize
import app.status.StatusWidget
import com.bumptech.glide.b_2
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.common.navigation.NavigationCallbacks
import com.fennevia.common.navigation.Screen
import com.fennevia.common.navigation.StartRoute
import io.ktor.utils.io.p0_2
import java.io.IOException
import kotlin.jvm.internal.Ref

/**
 * Nothing is checked at construction, so a wrong pairing of selector and captured values fails
 * only when invoke casts them.
 */
class DispatchLambda3(
    val selector: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {
    /**
     * Fills case 5, with the span as first and the task as second.
     */
    constructor(p3: ScreenContent, b: AnnotationSpan, c: CoroutineTask) : this(5, b, c)

    /**
     * Passes the text callback through unchanged as second.
     */
    constructor(selector: Int, first: Any?, function: Function1<AnnotatedText, Unit>) : this(
        selector,
        first,
        function as Any?
    )

    override fun invoke(p: Any?): Any? {
        return when (selector) {
            0 -> {
                // The callback is called only when the new value is unequal to the captured one,
                // so sending the same value again, including null after null, does nothing.
                val b = first as AnnotatedText?
                val c = second as Function1<AnnotatedText?, Unit>
                val w = p as AnnotatedText?
                if (b != w) {
                    c.invoke(w)
                }
                Unit
            }

            1 -> {
                val b = first as ActionHandlerOwner
                val c = second as MusicPlaybackStateHolder
                val p0 = p as ContentDrawScope
                // Content is drawn first, so the fill paints over it whenever either the highlight
                // or the preview is shown.
                p0.drawContent()
                if ((b.highlightShown.value as Boolean) || (b.previewShown.value as Boolean)) {
                    DrawScope.fillRect(p0, c, 0L, 0L, 0f, null, null, 0, 126)
                }
                Unit
            }

            2 -> {
                val b = first as List<*>
                val c = second as PlacementCallbacks
                val n1 = p as ComposeEvent
                // Offsets are read lazily: each pair's function is called at placement time, and a
                // pair without one is placed at 0L. A null result from collectPlacements places
                // nothing.
                val list = PlacementUtils.collectPlacements(b, c.offsetProvider as Function0<*>)
                if (list != null) {
                    val size = list.size
                    var i = 0
                    while (i < size) {
                        val pair = list[i] as Pair<*, *>
                        val a1 = pair.first as LayoutNode2
                        val b1 = pair.second as Function0<*>?
                        ComposeEvent.place(
                            n1,
                            a1,
                            if (b1 != null) (b1.invoke() as Duration).packedValue else 0L)
                        i++
                    }
                }
                Unit
            }

            3 -> {
                val b = first as MutableState2
                val c = second as ActionState2
                p as Disposable
                // Returns a new holder built from the two states; p is only cast, so any other
                // argument type throws.
                ElapsedTimeHolder(0, b, c)
            }

            4 -> {
                val b = first as ScreenContent
                val c = second as AnnotationSpan
                val t0 = p as GraphicsLayerScope
                val b1 = b.text
                val a1 = b.layoutResultState
                val q1 = (a1.value as ContentAnnotationsHolder?)?.layoutInput?.text
                // A clip is applied only when the stored layout was made for the current text; a
                // stale or missing layout, or no visible range, leaves the layer unclipped.
                val j: PathBuilder? = if (b1 == q1) {
                    run {
                        val value = a1.value as ContentAnnotationsHolder?
                        if (value != null) {
                            val b2 = value.paragraphs
                            run {
                                val f1 = ScreenContent.visibleRange(c, value)
                                if (f1 != null) {
                                    val c3 = value.pathForRange(f1.start, f1.end)
                                    run {
                                        val cA1 = value.boundingBox(f1.start)
                                        // The end is exclusive, so the last covered character sits
                                        // at end - 1.
                                        val cA = value.boundingBox(f1.end - 1)
                                        run {
                                            // When the range is on one line, the horizontal shift
                                            // is the smaller left edge of its first and last
                                            // characters; across several lines it is 0. Example:
                                            // lefts of 12 and 40 on one line give a shift of 12.
                                            val f2 = if (b2.lineForOffset(f1.start) == b2.lineForOffset(f1.end - 1)) {
                                                Math.min(
                                                    cA.left, cA1.left
                                                )
                                            } else {
                                                0f
                                            }
                                            // Packs (f2, top) and flips the sign of both halves
                                            c3.translate(
                                                ((f2.toRawBits().toLong() shl 32)
                                                        or (cA1.top.toRawBits().toLong() and 0xffffffffL))
                                                        xor (Long.MIN_VALUE or 0x80000000L)
                                            )
                                        }
                                    }
                                    // The path is returned after translating by (-f2, -top of the
                                    // first character), so the point (f2, top) ends up at the
                                    // layer origin.
                                    c3
                                } else {
                                    null
                                }
                            }
                        } else {
                            null
                        }
                    }
                } else {
                    null
                }
                if (j != null) {
                    // The path becomes the layer's shape, and clipping is switched on only in this
                    // case.
                    t0.setShape(PathOutline(j))
                    t0.setClip(true)
                }
                Unit
            }

            5 -> {
                val b = first as AnnotationSpan
                val b1 = (second as CoroutineTask).flagsState
                val h2 = p as BoxScopeImpl
                val a1 = b.item as AnnotationItem
                val q1 = a1.styles()?.baseStyle
                // Bits of flagsState pick optional styles: 1 for primary, 2 for secondary, 4 for
                // tertiary. They fold in order onto the base style, each one merged onto the
                // result so far, and a null step is skipped. Example: flags 5 merges base, then
                // primary, then tertiary.
                var b2 = if ((b1.intValue() and 1) != 0) {
                    a1.styles()?.primaryStyle
                } else {
                    null
                }
                if (q1 != null) {
                    b2 = q1.merge(b2)
                }
                var c = if ((b1.intValue() and 2) != 0) {
                    a1.styles()?.secondaryStyle
                } else {
                    null
                }
                if (b2 != null) {
                    c = b2.merge(c)
                }
                val d = if ((b1.intValue() and 4) != 0) {
                    a1.styles()?.tertiaryStyle
                } else {
                    null
                }
                val o2 = if (c != null) c.merge(d) else d
                // A fresh BooleanRef is made on each call and handed to the callback with the span
                // and the merged style; the result of register is kept on the box scope.
                val ref = Ref.BooleanRef()
                h2.registration =
                    h2.registry.register(SpanStyleCallback(ref, b, o2, 1))
                Unit
            }

            6 -> {
                val b = first as List<*>?
                val c = second as List<*>?
                val n1 = p as ComposeEvent
                // Pairs in the first list carry fixed offsets and are placed before those in the
                // second list, whose offsets come from functions called now, or 0L when a function
                // is absent. A null list is skipped.
                if (b != null) {
                    val size = b.size
                    var i = 0
                    while (i < size) {
                        val pair = b[i] as Pair<*, *>
                        ComposeEvent.place(
                            n1,
                            pair.first as LayoutNode2,
                            (pair.second as Duration).packedValue
                        )
                        i++
                    }
                }
                if (c != null) {
                    val size = c.size
                    var i = 0
                    while (i < size) {
                        val pair = c[i] as Pair<*, *>
                        val a1 = pair.first as LayoutNode2
                        val b1 = pair.second as Function0<*>?
                        ComposeEvent.place(
                            n1,
                            a1,
                            if (b1 != null) (b1.invoke() as Duration).packedValue else 0L)
                        i++
                    }
                }
                Unit
            }

            7 -> {
                val b = first as j0_2<Any?>
                val c = second as Ref.BooleanRef
                val o2 = b.d()
                // p is passed on while the flag is still set, or when it differs from what d()
                // returns now; a change from null to non-null counts. The flag is then cleared, so
                // later equal values are filtered out.
                if (c.element || (o2 == null && p != null) || (o2 != null && o2 != p)) {
                    c.element = false
                    b.k(p)
                }
                Unit
            }

            8 -> {
                (first as j0_2<Any?>).k((second as Function1<Any?, Any?>).invoke(p))
                Unit
            }

            9 -> {
                val b = first as GraphicsRecord
                val c = second as GraphicsRecord
                val d = p as DrawScope
                b_2.t(d, b)
                b_2.t(d, c)
                Unit
            }

            10 -> {
                val b = first as Function2<Any?, Any?, Unit>?
                val c = second as StatusWidget
                p as String
                // The string argument is only checked by the cast: the callback always gets a CTA
                // with id edit_profile plus the widget, and a null callback makes this a no-op.
                b?.invoke(CtaComponent(id = "edit_profile"), c)
                Unit
            }

            11 -> {
                val b = first as PlaybackController
                val c = second as MutableState2
                // Scales the fraction p by the current duration and truncates it toward zero with
                // toLong. Example: 0.25 of 200000 ms seeks to 50000.
                val l = ((p as Float) * (c.value as MusicPlaybackState).durationMs).toLong()
                b.dispatch(SeekAction(l, b))
                Unit
            }

            12 -> {
                val b = first as ObservableList<Any?>
                val c = second as ActiveEffect
                p as Exception
                // Any exception arriving here removes the effect from the observable list, and the
                // exception itself is not rethrown.
                b.remove(c)
                Unit
            }

            13 -> {
                val b = first as IntStateHolder
                val c = second as IntStateHolder
                // The high 32 bits go to the first holder and the low 32 bits to the second.
                // Example: packed 0x00000064000000C8 gives 100 and 200.
                val l = p as PackedSize
                (b as IntState).updateInt((l.packedValue shr 32).toInt())
                (c as IntState).updateInt((l.packedValue and 0xffffffffL).toInt())
                Unit
            }

            14 -> {
                val b = first as HttpRequest
                val c = second as Buffer
                val t = p as PayloadDecoder
                var result: Any? = null
                // An IOException from decode leaves the result null, so a payload that cannot be
                // decoded yields null; other exceptions propagate.
                try {
                    val message = "Decoding with: $t"
                    result = PayloadDecoder.decode(c, b.headers, b.body?.contentType())
                } catch (e: IOException) {
                    val message = "Decoder $t failed to process request payload"
                }
                result
            }

            15 -> {
                val b = first as HttpResponse
                val c = second as Buffer
                val t = p as PayloadDecoder
                var result: Any? = null
                // Behaves like the request case, with an IOException yielding null.
                try {
                    result = PayloadDecoder.decode(c, b.headers, b.body?.contentType())
                } catch (e: IOException) {
                    val message = "Decoder $t failed to process response payload"
                }
                result
            }

            16 -> {
                first as DeeplinkHandler
                val c = second as NavArgument2
                val i0 = p as Navigator
                // Top-level arguments pop up to id 0 and all others to the start route; both paths
                // then set singleTop and restoreState.
                if (DeeplinkHandler.isTopLevel(c)) {
                    i0.popUpToId(0, ActionDispatcher(22))
                } else {
                    i0.popUpToRoute(StartRoute, ActionDispatcher(23))
                }
                i0.singleTop = true
                i0.restoreState = true
                Unit
            }

            17 -> {
                val b = first as Screen.MusicPlayer?
                val c = second as Screen.MusicPlayer?
                val i0 = p as Navigator
                // Pops up to the player class only when b is non-null and unequal to c; singleTop
                // is set either way.
                if (b != null && b != c) {
                    i0.popUpToClass(Screen.MusicPlayer::class, NavigationCallbacks(9))
                }
                i0.singleTop = true
                Unit
            }

            18 -> {
                val b = first as DatabaseHolder
                val c = second as MqttNotificationEntity
                val conn = p as SQLiteConnection
                // Returns whatever the DAO insert returns, using the connection passed in.
                b.dao.insertNotification(conn, c)
            }

            19 -> {
                val b = first as CacheStore
                val c = second as PreferenceStore
                p as IOException
                // The reset runs while holding the cache store's monitor, so it cannot interleave
                // with other code synchronized on the same store.
                synchronized(b) {
                    c.reset()
                }
                Unit
            }

            20 -> {
                val c = second as Function1<Any?, Any?>
                val b = first as Worker2
                val x = p as Record
                // The pointer's x, read as float bits from the high 32 bits of position, is
                // divided by the high half of the node's packedSize and clamped to 0..1. Example:
                // an x of 150 over 300 gives 0.5, and an x of -20 gives 0.
                c.invoke(
                    RangeUtils.clamp(
                        Float.fromBits((x.position shr 32).toInt())
                                / (b.layoutNode.packedSize shr 32).toInt(), 0f, 1f
                    )
                )
                // The record is consumed after the callback runs, whereas case 21 consumes it
                // before computing.
                x.consume()
                Unit
            }

            21 -> {
                val b = first as Worker2
                val c = second as FloatProvider
                val x = p as Record
                x.consume()
                val d1 = RangeUtils.clamp(
                    Float.fromBits((x.position shr 32).toInt())
                            / (b.layoutNode.packedSize shr 32).toInt(), 0f, 1f
                )
                val aList = MusicPlayerScreenKt.defaultItems
                // Pushes the same clamped fraction as case 20 into the float provider.
                c.updateFloat(d1)
                Unit
            }

            22 -> {
                val c = second as Function1<Any?, Any?>
                val b = first as HttpClientConfigurator
                val g1 = p as ClientConfig
                // The captured function runs before the configurator on the same config, so the
                // configurator sees its changes and may overwrite them.
                c.invoke(g1)
                b.invoke(g1)
                Unit
            }

            23 -> {
                val b = first as ConnectionScope
                val c = second as p0_2
                // p may be null and is not used beyond its cast; a task named cio-tls-closer is
                // launched in the connection scope with the captured second value.
                p as Throwable?
                CoroutineLauncher.launch(
                    b,
                    ClosedNotice("cio-tls-closer"),
                    null,
                    SuspendTaskContinuation(17, b, c, null),
                    2
                )
                Unit
            }

            24 -> {
                val b = first as NavArgument2
                val b1 = (second as Navigator2).controller
                val i0 = p as Navigator
                val t = TestTagHolder(2)
                val c = AnimOptions()
                // Both animations start at -1, are then adjusted by TestTagHolder(2), and are
                // copied into the navigator options.
                c.enter = -1
                c.exit = -1
                t.invoke(c)
                val a1 = i0.options
                a1.enterAnim = c.enter
                a1.exitAnim = c.exit
                if (b is ComposeDestination) {
                    // For compose destinations, if no node in b's hierarchy equals the parent of
                    // the current destination, the stack pops up to the id of the last element
                    // generated from the graph.
                    val found = DestinationUtils.hierarchy(b).any { z ->
                        z == b1.currentDestination()?.parent
                    }
                    if (!found) {
                        val last = SequenceUtils.generate(b1.graph(), TestTagHolder(7)).last() as NavArgument2
                        i0.popUpToId(last.info.id, TestTagHolder(3))
                    }
                }
                Unit
            }

            25 -> {
                val b = first as Function2<Any?, Any?, Unit>?
                val c = second as ChatMessage
                val s = p as OrderStatusTrackerItemV0
                // A null or blank action link triggers nothing; otherwise the link is sent as a
                // CTA together with the chat message.
                s.actionLink()?.ifBlank { null }?.let {
                    b?.invoke(CtaComponent(cta = it), c)
                }
                Unit
            }

            26 -> {
                val b = first as PaywallAnalytics
                val c = second as PaymentViewModel
                val s1 = p as String
                // The analytics event is logged before onProceed, with the same string passed to
                // both.
                b.logEvent("Proceed_cta", "CTA", s1, null)
                c.onProceed(s1)
                Unit
            }

            27 -> {
                val b = first as SpotlightBannerScrollState
                val c = second as IntStateHolder
                // Only the low 32 bits are used, both stored in the holder and passed to
                // onHeightChanged. Example: packed 0x00000064000000C8 gives 200.
                val l = p as PackedSize
                (c as IntState).updateInt((l.packedValue and 0xffffffffL).toInt())
                b.onHeightChanged.invoke((l.packedValue and 0xffffffffL).toInt())
                Unit
            }

            28 -> {
                val b = first as FilterOption
                val c = second as FilterWidget
                val c0 = p as JsonObjectBuilder2
                JsonFieldWriter.putString(
                    c0,
                    "id",
                    b.id
                )
                val b1 = b.name
                // A missing name is written as an empty string, so the name field is always
                // present.
                if (b1 == null) {
                    ""
                } else {
                    b1
                }.let {
                    JsonFieldWriter.putString(
                        c0,
                        "name",
                        it
                    )
                }
                // Position is the option's index in the widget's list, and an option that is not
                // found (index -1) is written as 0.
                JsonFieldWriter.putNumber(
                    c0,
                    "position",
                    c.options.indexOf(b).takeIf { pos -> pos >= 0 } ?: 0)
                Unit
            }

            else -> {
                // Writes the same fields as case 28, but position comes from the captured Int and
                // is left out when that is null.
                val b = first as FilterOption
                val c = second as Int?
                val c0 = p as JsonObjectBuilder2
                JsonFieldWriter.putString(
                    c0,
                    "id",
                    b.id
                )
                val b1 = b.name
                if (b1 == null) {
                    ""
                } else {
                    b1
                }.also {
                    JsonFieldWriter.putString(
                        c0,
                        "name",
                        it
                    )
                }
                if (c != null) {
                    JsonFieldWriter.putNumber(c0, "position", c)
                }
                Unit
            }
        }
    }

}
