/*
 * Implements one Function1 whose behavior depends on an integer kind fixed at construction, so
 * many small callbacks share a class that holds two captured values. Each invoke call casts
 * captured1, captured2 and its argument to the types that kind expects, then runs that branch. A
 * kind paired with the wrong captures fails at a cast or a member access. Most branches return
 * Unit, but kinds 7, 26 and 28 return a computed value and kind 13 returns null; any kind without
 * its own branch runs the last one.
 */
package app.widgets

import app.anim.AnimatedValue
import app.builder.ConfigStep
import app.cache.IndexedCache
import app.cache.LookupResult
import app.collections.RequestList
import app.common.DisposeLambda
import app.common.PairedLambda
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.MutableState as MutableState2
import androidx.compose.runtime.State
import app.config.ClientConfig
import app.convert.PayloadMapper
import app.darshan.DarshanEmpty
import app.darshan.DarshanItem
import app.details.DetailsModel
import app.details.FocusChangeBlock
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.events.EventChannel
import app.events.SelectionHolder
import app.feed.FeedListItems
import app.flow.FlowStep
import app.focus.FocusState
import app.forms.FocusScrollBlock
import androidx.compose.ui.geometry.Offset
import app.gesture.RequestQueue
import androidx.compose.ui.graphics.Brush
import app.graphics.FillBrush
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Path
import app.graphics.PathShape
import app.graphics.TransformOrigins
import app.grid.ValueMapper
import app.input.NumericField
import app.keys.ItemKeyLambda
import androidx.compose.foundation.lazy.LazyListScope
import app.media.MediaControl
import app.music.player.PlaybackController
import app.music.player.RepeatMode
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import app.payload.Payload
import androidx.datastore.preferences.core.MutablePreferences
import app.relocation.ActiveRequest
import app.relocation.PendingRequest
import app.relocation.RequestRegistry
import app.render.RenderModel
import app.rows.RowContentLambda
import app.rows.RowContentTypeLambda
import app.scroll.AxisConstants
import app.scroll.DeltaAccumulator
import app.scroll.DispatchHolder
import app.scroll.DragRequest
import app.scroll.DragState
import app.scroll.Orientation
import app.scroll.PointerValue
import app.scroll.ScrollBridge
import app.scroll.ScrollDefaults
import app.scroll.ScrollDispatcher
import app.scroll.ScrollHolder
import app.scroll.ScrollState
import app.scroll.ScrollTarget
import app.scroll.ValueListener
import app.scrollinto.ScrollRequester
import app.section.SectionState
import app.sheet.SheetModel
import app.steps.StepController
import app.surface.LayerMath
import app.surface.SurfaceDragState
import app.surface.SurfaceOffsetState
import app.surface.SurfaceState
import app.text.AnchorPair
import app.text.TextAnchor
import app.tiles.TileContext
import app.token.TokenStore
import app.navigation2.CtaComponent
import com.a4b.cam.constants.EventProperty
import io.ktor.utils.io.m_2
import io.ktor.utils.io.p0_2
import io.ktor.utils.io.s0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shared single-argument callback; [kind] selects which body runs on the two captured values.
 */
class NavigationCallback(
    @JvmField val kind: Int,
    @JvmField val captured1: Any?,
    @JvmField val captured2: Any?,
) : Function1<Any?, Any?> {
    /**
     * p1 is the single runtime argument. Kinds 8, 11, 16, 19 and 28 never read it and act only on
     * their captures.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // Passes the tapped CTA, together with the captured alarm item, to a handler that
                // may be null; when the handler is null, the tap does nothing.
                val onCtaClick = captured1 as ((CtaComponent, AlarmItemContent?) -> Any?)?
                val item = captured2 as AlarmItemContent?
                val cta = p1 as CtaComponent
                onCtaClick?.invoke(cta, item)
                Unit
            }
            1 -> {
                // Drops DarshanEmpty placeholders before adding items, so [a, empty, b] becomes
                // [a, b]. Null entries pass the check and stay in the list, while a non-null entry
                // that is not a DarshanItem fails the cast.
                val items = captured1 as Iterable<*>
                val onItemClick = captured2 as Function1<*, *>?
                val scope = p1 as LazyListScope
                val visibleItems = ArrayList<Any?>()
                for (item in items) {
                    if ((item as DarshanItem?) !is DarshanEmpty) {
                        visibleItems.add(item)
                    }
                }
                FeedListItems.addItems(scope, visibleItems, onItemClick)
                Unit
            }
            2 -> {
                // The sheet is dismissed before the chosen id is forwarded, so onSelect runs after
                // the dismiss handler.
                val sheet = captured1 as SheetModel
                val onSelect = captured2 as (String) -> Any?
                val id = p1 as String
                (sheet.onDismiss as () -> Any?).invoke()
                onSelect(id)
                Unit
            }
            3 -> {
                val controller = captured1 as StepController
                val currentStep = captured2 as MutableState2<FlowStep?>
                val step = p1 as FlowStep
                // Choosing FlowStep.None also clears the session's pending target before the new
                // step is published to the state.
                if (step == FlowStep.None) {
                    controller.session.pendingTarget = null
                }
                currentStep.value = step
                Unit
            }
            4 -> {
                val section = captured1 as SectionState
                val onItemClick = captured2 as Function1<*, *>?
                val scope = p1 as LazyListScope
                // Unlike kind 1, section items go to the list unfiltered.
                FeedListItems.addItems(scope, section.content.items, onItemClick)
                Unit
            }
            5 -> {
                val failureReason = captured1 as String?
                val loadTimeMs = captured2 as Long?
                val properties = p1 as MutableMap<Any?, Any?>
                // Fills the event map for a page load: the cache flag is set to false, the failure
                // reason is stored even when null, and the load time is added through the call
                // below.
                properties[EventProperty.ELEMENT_TYPE] = "Page_load"
                properties[EventProperty.FAILURE_REASON] = failureReason
                properties[EventProperty.IS_CACHED_SHOWN] = false
                com.bumptech.glide.b_2.R(properties, EventProperty.PAGE_LOAD_TIME_MS, loadTimeMs)
                Unit
            }
            6 -> {
                val items = captured1 as List<*>
                val selected = captured2 as MutableState2<*>?
                val scope = p1 as LazyListScope
                // The key, content-type and row lambdas all capture the same items list whose size
                // is passed as the count, so everything built for index i reads the same element.
                // The row content also sees the selected state.
                val keyFactory = ItemKeyLambda(20)
                val size = items.size
                val keyProvider = PairedLambda(21, keyFactory, items)
                val contentType = RowContentTypeLambda(items, 18)
                val rowContent = RowContentLambda(2, items, selected)
                scope.items(size, keyProvider, contentType, ComposableLambda(rowContent, true, 802480018))
                Unit
            }
            7 -> {
                val onMapped = captured1 as (Any?) -> Any?
                val context = captured2 as TileContext?
                val payload = p1 as Payload
                // The mapped model is handed to onMapped, and its result, cast to RenderModel?, is
                // returned as this callback's value.
                onMapped(PayloadMapper.map(context, payload)) as RenderModel?
            }
            8 -> {
                val registry = captured1 as RequestRegistry
                val request = captured2 as PendingRequest?
                registry.remove(request)
                Unit
            }
            9 -> {
                val path = captured1 as Path?
                val brush = captured2 as Brush?
                val scope = p1 as ContentDrawScope
                // Content is drawn first and the path after, so the path appears on top of the
                // content.
                scope.drawContent()
                scope.drawPath(path, brush)
                Unit
            }
            10 -> {
                val shape = captured1 as PathShape
                val brush = captured2 as Brush?
                val scope = p1 as ContentDrawScope
                scope.drawContent()
                scope.drawPath(shape.path, brush)
                Unit
            }
            11 -> {
                val registry = captured1 as RequestRegistry
                val request = captured2 as ActiveRequest?
                registry.remove(request)
                Unit
            }
            12 -> {
                val configure = captured1 as (Any?) -> Any?
                val extraStep = captured2 as ConfigStep
                val config = p1 as ClientConfig
                // The captured configure lambda runs before the extra step, so the extra step sees
                // what configure set and can override it.
                configure(config)
                extraStep.invoke(config)
                Unit
            }
            13 -> {
                val store = captured1 as TokenStore
                val value = captured2 as String?
                val preferences = p1 as MutablePreferences
                // The value is written under TokenStore.KEY before the store is given the same
                // preferences and value.
                preferences.set(TokenStore.KEY, value)
                store.update(preferences, value)
                null
            }
            14 -> {
                val repeatMode = captured1 as RepeatMode
                val playbackController = captured2 as PlaybackController
                val mediaController = p1 as MediaControl
                // The when over RepeatMode has no else branch, so adding a RepeatMode constant
                // stops compilation until that constant is mapped here.
                mediaController.setRepeatMode(
                    when (repeatMode) {
                        RepeatMode.OFF -> 0
                        RepeatMode.ONE -> 1
                        RepeatMode.ALL -> 2
                    },
                )
                // Sync runs after the repeat mode is set, so the playback controller is handed the
                // updated media controller.
                playbackController.sync(mediaController)
                Unit
            }
            15 -> {
                val state = captured1 as DragState
                val bridge = captured2 as ScrollBridge?
                val velocity = (p1 as PointerValue).velocity
                // Velocity is negated when the drag is reversed, then one axis is taken: y for
                // vertical, x otherwise. For example, velocity (3, -5) on a reversed vertical drag
                // becomes (-3, 5) and yields an axis value of 5, which deltaMapper maps before
                // dispatch.
                val scaled = if (state.isReversed()) {
                    Offset.times(velocity, -1.0F)
                } else {
                    Offset.times(velocity, 1.0F)
                }
                // The packed value keeps x in the high and y in the low 32 bits.
                val axisValue = Float.fromBits(
                    (if (state.orientation == Orientation.Vertical) scaled and 0xffffffffL else scaled shr 32).toInt(),
                )
                ScrollBridge.dispatchDelta(bridge, state.deltaMapper.map(axisValue))
                Unit
            }
            16 -> {
                val queue = captured1 as RequestQueue
                val request = captured2 as DragRequest?
                (queue.requests as RequestList).remove(request)
                Unit
            }
            17 -> {
                val holder = captured1 as DispatchHolder
                val scrollHolder = captured2 as ScrollHolder
                // Uses the same sign and axis extraction as kind 15, but takes direction and
                // orientation from the scroll holder.
                val velocity = (p1 as PointerValue).velocity
                val scaled = if (scrollHolder.reverseDirection) {
                    Offset.times(velocity, -1.0F)
                } else {
                    Offset.times(velocity, 1.0F)
                }
                val orientation = scrollHolder.orientation
                val defaults: ScrollDefaults = AxisConstants.defaults
                // The packed value keeps x in the high and y in the low 32 bits.
                val axisValue = Float.fromBits(
                    (if (orientation == Orientation.Vertical) scaled and 0xffffffffL else scaled shr 32).toInt(),
                )
                // holder.kind picks the receiver: 0 goes to a value listener, 1 to a surface drag,
                // and any other value becomes an event offered to the dispatcher's channel.
                when (holder.kind) {
                    0 -> {
                        (holder.target as ValueListener).onValue.invoke(axisValue)
                    }
                    1 -> (holder.target as SurfaceDragState).dragBy(axisValue)
                    else -> {
                        val dispatcher = holder.target as ScrollDispatcher
                        EventChannel.offer(dispatcher.channel as EventChannel, dispatcher.toEvent(axisValue))
                    }
                }
                Unit
            }
            18 -> {
                val target = captured1 as ScrollTarget
                val state = captured2 as ScrollState
                val value = p1 as PointerValue
                // The reversed flag on the pointer value gives the sign. The velocity goes through
                // Offset.copyAxis with a selector chosen by orientation, is scaled by that sign
                // and is dispatched with 1.
                val sign = if (value.reversed) -1.0F else 1.0F
                val velocity = value.velocity
                target.dispatch(
                    1,
                    Offset.times(
                        if (state.orientation == Orientation.Horizontal) {
                            Offset.copyAxis(0.0F, 1, velocity)
                        } else {
                            Offset.copyAxis(0.0F, 2, velocity)
                        },
                        sign,
                    ),
                )
                Unit
            }
            19 -> {
                val accumulator = captured1 as DeltaAccumulator
                val onDelta = captured2 as (Float) -> Any?
                val pending = accumulator.pending
                accumulator.pending = 0.0F
                onDelta(pending)
                Unit
            }
            20 -> {
                val first = captured1 as m_2?
                val second = captured2 as m_2?
                val cause = p1 as Throwable?
                if (cause != null) {
                    first!!.a(cause)
                    second!!.a(cause)
                }
                Unit
            }
            21 -> {
                val writeChannel = captured1 as p0_2?
                val channel = captured2 as m_2?
                val cause = p1 as Throwable?
                if (cause != null) {
                    // Both captured channels receive the same cause, writeChannel first and then
                    // channel.
                    s0_2.b(writeChannel, cause)
                    s0_2.b(channel, cause)
                }
                Unit
            }
            22 -> {
                val field = captured1 as NumericField
                val onValueChange = captured2 as (String) -> Any?
                val text = p1 as String
                val maxLength = field.maxLength
                // Text is forwarded only if its length is within maxLength (or 10 when no limit is
                // set) and every character is a digit; otherwise the change is dropped. "123"
                // passes, "12a" stops at index 2, and an 11-digit string is rejected when
                // maxLength is null. Empty text passes.
                if (text.length <= (maxLength ?: 10)) {
                    var index = 0
                    while (true) {
                        if (index >= text.length) {
                            onValueChange(text)
                            break
                        }
                        if (!Character.isDigit(text[index])) {
                            break
                        }
                        index++
                    }
                }
                Unit
            }
            23 -> {
                val scope = captured1 as CoroutineScope
                val requester = captured2 as ScrollRequester?
                val focusState = p1 as FocusState
                // Only gaining focus starts the scroll coroutine; losing focus does nothing.
                if (focusState.isFocused) {
                    scope.launch(block = FocusScrollBlock(requester, null, 2))
                }
                Unit
            }
            24 -> {
                val surface = captured1 as SurfaceOffsetState
                val progress = captured2 as AnimatedValue
                val layer = p1 as GraphicsLayerScope
                val offset = surface.layout.dragState.currentOffset()
                // Height is the low 32 bits of the packed size.
                val height = Float.fromBits((layer.size and 0xffffffffL).toInt())
                // A NaN or zero height skips the update, which also keeps the division below from
                // running with a height of 0.
                if (!offset.isNaN() && !height.isNaN() && height != 0.0F) {
                    // The animated progress is read each time the layer block runs and drives both
                    // scale factors.
                    val scale = (progress.currentValue() as Number).toFloat()
                    layer.scaleX = LayerMath.scaleX(layer, scale)
                    layer.scaleY = LayerMath.scaleY(layer, scale)
                    // The pivot y is (offset + height) / height, that is 1 + offset / height, so
                    // an offset of 50 and a height of 200 give 1.25.
                    layer.transformOrigin = TransformOrigins.of(0.5F, (offset + height) / height)
                }
                Unit
            }
            25 -> {
                val selection = captured1 as SelectionHolder
                val start = captured2 as TextAnchor?
                val end = p1 as TextAnchor?
                val range = AnchorPair(start, end)
                selection.range.value = range
                Unit
            }
            26 -> {
                val mapper = captured1 as ValueMapper
                // A cache miss for the given index yields LookupResult.NONE without calling the
                // mapper.
                val found = (captured2 as IndexedCache).find(p1 as Int?)
                if (found == null) LookupResult.NONE else mapper.invoke(found)
            }
            27 -> {
                val fill = captured1 as FillBrush?
                val alpha = captured2 as State<*>
                val drawScope = p1 as DrawScope
                // Alpha is read from the state inside the draw call, so each draw uses the current
                // value.
                drawScope.drawRect(fill, alpha = (alpha.value as Number).toFloat())
                Unit
            }
            28 -> {
                val details = captured1 as DetailsModel?
                val key = captured2 as String?
                DisposeLambda(19, details, key)
            }
            else -> {
                // Handles any other kind. It launches the focus-change block on every call, even
                // for a null focus state, unlike kind 23, which first checks isFocused.
                val scope = captured1 as CoroutineScope
                val surface = captured2 as SurfaceState?
                val focusState = p1 as FocusState?
                scope.launch(block = FocusChangeBlock(2, focusState, surface, null))
                Unit
            }
        }
    }
}
