/*
 * Routes one call through a single function object to one of 29 branches, chosen by the kind fixed
 * at construction, with the captured value and the call argument cast to whatever that branch
 * expects. Most branches are short: they return a new helper object, compare keys, forward pointer
 * deltas, close or cancel something, update semantics or layer properties, record analytics, or
 * rewrite stored preferences. The largest branch builds the border drawing for a cache draw scope
 * from a CanvasState. It keeps a path, bitmap, canvas and drawer in the state's cache so later
 * frames can reuse them. No state is shared between instances beyond what the captured objects
 * themselves hold.
 */
package app.actions4

import analytics4.CamAnalyticsTracker
import androidx.lifecycle.j1_2
import app.batch.MiscLambdas
import app.billing.PlanPrice
import app.builders.EventBuilder
import app.teltaza.CapturedLambda
import app.composable.ComposableLambda
import app.compose3.ButtonResult
import app.compose3.CardTokenizer
import app.compose3.NoFileResult
import app.compose3.SliderHolder
import app.compose3.TagTarget
import androidx.compose.ui.platform.TestTagKt
import androidx.compose.ui.unit.Density
import app.constraints.Dimension
import app.constraints.PixelOffset
import app.coroutine.state.CanvasState
import app.coroutine.state.ClickNode
import androidx.compose.ui.graphics.vector.DrawCache
import app.coroutine.state.PathDraw
import app.coroutine.state.RadiusUtils
import app.coroutine.state.ScrollState
import app.coroutine.state.SelectionState
import androidx.datastore.preferences.core.MutablePreferences
import app.datastore.PreferencesKey
import app.di4.RequestBuilder2
import app.dispatch2.JobHandle
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import app.drawing.CanvasDrawer
import app.drawing.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import app.drawing.FillStyle
import app.drawing.StrokeStyle
import app.events.EventChannel
import app.exception.ActionException
import app.feature.ClickSource
import app.feature.LayoutState
import app.foundation.OffsetMapper
import androidx.compose.foundation.gestures.ScrollableContainerNode
import app.geometry.Offset
import app.geometry.RoundBounds
import app.geometry.SizeUtils
import app.graphics.BitmapConfigs
import app.graphics.BitmapHolder
import androidx.compose.ui.graphics.painter.BitmapPainter
import app.graphics.CanvasHolder
import app.graphics.Color
import app.graphics.ConfigIndex
import androidx.compose.ui.graphics.GraphicsLayerScope
import app.graphics.PathBuilder
import app.graphics.PathProvider
import app.graphics.RectPainter
import app.graphics.ShapeOutline
import app.graphics.SolidBrush
import app.graphics.TintFilter
import androidx.compose.ui.graphics.vector.VectorPainter
import app.hub.ListenerHub
import app.io.ClosableResource
import app.lazy.LazyListScope
import app.listeners.BroadcastListener
import app.listing.ErrorType2
import app.listing.ItemListPayload
import app.live.ComposeLambda
import app.lanvomex.ListItemGetter
import app.paywall.PaywallAnalytics
import app.paywall.PaywallTracker
import app.paywall.PaywallTrackerConfig
import app.pointer.Ids
import app.pointer.Record
import app.prefs.DateKeyFormatter
import app.puja.ui.ListItemContentLambda
import app.ranges.MathUtils
import puja.payload.RatingPayload
import puja.payload.ReviewItemPayload
import app.rounding.FloatRounder
import app.semantics.AttributeCollector
import app.semantics.SemanticsProperties
import app.snapshot.UrlSet
import app.stream.StreamReader
import app.story.StoryViewState
import app.text.AnnotationItem
import app.text.AnnotationSpan
import app.text.LinkAnnotator
import androidx.compose.ui.text.UrlAnnotation
import app.lorsanix.detail.AnimatedValues
import app.lorsanix.detail.PlayerMode
import androidx.compose.ui.graphics.drawscope.DrawTransform
import app.ui.CleanupAction
import app.ui3.CachePainter
import app.ui3.DragDeltaHandler
import app.units.SizeConversions
import app.widgets.DispatchLambda
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import java.util.Collections
import java.util.Objects
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.min
import paywall.model.PlanItem

/**
 * Function object that runs one of several small lambdas, chosen by [kind], on the [captured] value.
 */
class LambdaDispatcher(
    val captured: Any?,
    val kind: Int
) : (Any?) -> Any? {
    /**
     * Each branch casts captured and param1 with unchecked `as`, so a kind paired with the wrong
     * captured or argument type fails with a ClassCastException rather than falling through to
     * another branch.
     */
    override fun invoke(param1: Any?): Any? {
        // Kinds 0 through 28 have their own branches; any other value, including negatives,
        // reaches the final else branch and is treated as a CapturedLambda call.
        when (kind) {
            0 -> {
                val caller = captured as StoryViewState
                return CleanupAction(caller, 9)
            }
            1 -> {
                val obj1 = captured as LambdaFactoryG
                val obj2 = param1 as LambdaFactoryG
                // Two LambdaFactoryG values count as equal here only by key, so any other fields
                // are ignored.
                return obj2.key == obj1.key
            }
            2 -> {
                // Draws the border of the state's outline, caching paths and bitmaps between frames.
                val uiState = captured as CanvasState
                val scope = param1 as CacheDrawScope
                val strokeWidth = uiState.strokeWidth
                val drawResult: DrawResult
                // The border is built only when the stroke in pixels is not negative and the
                // smaller side of the draw area is positive; otherwise content is drawn through
                // the fallback lambda at the end of this branch.
                if (scope.density() * strokeWidth >= 0f && SizeUtils.minDimension(scope.params.size()) > 0f) {
                    // A stroke width equal to zero becomes a one-pixel hairline; other widths are
                    // scaled by density and rounded up, so width 1.5 at density 2 gives 3 px.
                    val strokePx = if (Dimension.valuesEqual(uiState.strokeWidth, 0f)) 1f else ceil(scope.density() * uiState.strokeWidth)
                    // The stroke is capped at half the smaller side, rounded up. For a 100x40 area
                    // the cap is 20, so a 3 px stroke stays 3 and canvasSize is 3.
                    val canvasSize = min(strokePx, ceil(SizeUtils.minDimension(scope.params.size()) / 2f))
                    val halfStroke = canvasSize / 2f
                    // Packs halfStroke into both 32-bit halves of one Long, with x in the high
                    // bits and y in the low bits; with canvasSize 3 this is the offset (1.5, 1.5).
                    val canvasOffset = (halfStroke.toRawBits().toLong() shl 32) or (halfStroke.toRawBits().toLong() and 0xffffffffL)
                    val insetWidth = Float.fromBits((scope.params.size() shr 32).toInt()) - canvasSize
                    val insetHeight = Float.fromBits((scope.params.size() and 0xffffffffL).toInt()) - canvasSize
                    // Packs the area size reduced by one full stroke, so 100x40 with a 3 px stroke
                    // becomes 97x37. Together with the half-stroke offset, a stroke centred on
                    // that rectangle has its outer edge on the bounds.
                    val inverseStrokeOffset = (insetWidth.toRawBits().toLong() shl 32) or (insetHeight.toRawBits().toLong() and 0xffffffffL)
                    val doubleStroke = canvasSize * 2f
                    // When twice the stroke exceeds the smaller side, the stroke would cover the
                    // whole shape. With a 40 px side this happens once canvasSize is above 20, and
                    // the branches below then draw a filled shape instead of a ring.
                    val fitCanvasToPath = doubleStroke > SizeUtils.minDimension(scope.params.size())
                    val result = uiState.shape.createOutline(scope.params.size(), scope.params.layoutDirection, scope)
                    when (result) {
                        is BitmapPainter -> {
                            // Outline built from a path, which cannot be drawn as a simple rect or
                            // rounded rect.
                            val style = uiState.brush

                            val image = result

                            if (fitCanvasToPath) {
                                // A stroke that covers the whole shape needs no cached mask, so
                                // the path and brush are handed straight to the content lambda.
                                drawResult = scope.onDrawWithContent(DispatchLambda(10, image, style))
                            } else {
                                val tintFilter: TintFilter?
                                val configIndex: Int
                                // A solid brush is drawn into the bitmap but coloured through the
                                // tint filter at full alpha. It also asks for bitmap config 1,
                                // while any other brush asks for config 0 and applies no tint.
                                if (style is SolidBrush) {
                                    tintFilter = TintFilter(Color.withAlpha(style.color, 1f), 5)
                                    configIndex = 1
                                } else {
                                    configIndex = 0
                                    tintFilter = null
                                }
                                val strokePath = image.path
                                val pathBounds = strokePath.bounds()
                                val top = pathBounds.top
                                val left = pathBounds.left
                                if (uiState.cache == null) {
                                    uiState.cache = DrawCache()
                                }
                                val cache = uiState.cache!!
                                // The path, bitmap, canvas and drawer are kept in uiState.cache
                                // and created lazily, so repeated frames reuse the same objects
                                // instead of allocating new ones.
                                var pathBuilder = cache.path
                                if (pathBuilder == null) {
                                    pathBuilder = PathProvider.create()
                                    cache.path = pathBuilder
                                }
                                // The cached path is reset before use because it still holds the
                                // previous frame's geometry.
                                pathBuilder.reset()
                                PathBuilder.addRect(pathBuilder, pathBounds)
                                // The bounds rectangle is combined with the outline using
                                // operation 0 into the cached path. That path is the one filled
                                // after the stroke below.
                                pathBuilder.combine(pathBuilder, strokePath, 0)
                                // The bitmap is handed to the content lambda through this holder
                                // once drawing into it has finished.
                                val boundsPath = Ref.ObjectRef<BitmapHolder>()
                                // The bitmap size is the path bounds rounded up on each axis and
                                // packed width-high, height-low; bounds 20.2 wide and 10 high give
                                // 21x10.
                                val bitmapSize = (ceil(pathBounds.right - left).toInt().toLong() shl 32) or
                                        (ceil(pathBounds.bottom - top).toInt().toLong() and 0xffffffffL)
                                val drawCache = uiState.cache!!
                                val cachedBitmap = drawCache.bitmap
                                val cachedCanvas = drawCache.canvas

                                val cachedConfig = if (cachedBitmap != null) {
                                    ConfigIndex(BitmapConfigs.toConfigIndex(cachedBitmap.bitmap.config!!))
                                } else null
                                // When a bitmap is cached and its config index is 0, any requested
                                // config is accepted. Otherwise the requested index must equal the
                                // cached one, and with no cached bitmap the result is false.
                                val configMatches = if (cachedConfig == null || cachedConfig.value != 0) {
                                    val currentConfig = if (cachedBitmap != null) {
                                        ConfigIndex(BitmapConfigs.toConfigIndex(cachedBitmap.bitmap.config!!))
                                    } else null
                                    currentConfig != null && configIndex == currentConfig.value
                                } else true

                                // The cached bitmap is reused only while it is large enough and has a matching config.
                                val reuseCache = cachedBitmap != null && cachedCanvas != null &&
                                        !((bitmapSize shr 32).toInt() > cachedBitmap.bitmap.width) &&
                                        !((bitmapSize and 0xffffffffL).toInt() > cachedBitmap.bitmap.height) &&
                                        configMatches

                                val bitmap: BitmapHolder
                                val bitmapCanvas: CanvasHolder
                                if (reuseCache) {
                                    bitmap = cachedBitmap!!
                                    bitmapCanvas = cachedCanvas!!
                                } else {
                                    // A new bitmap and canvas are created and stored in the cache
                                    // whenever reuse fails, so the cache always holds the bitmap
                                    // drawn last.
                                    bitmap = ShapeOutline.createBitmap((bitmapSize shr 32).toInt(), (bitmapSize and 0xffffffffL).toInt(), configIndex, 24)
                                    drawCache.bitmap = bitmap
                                    bitmapCanvas = ShapeOutline.canvasFor(bitmap)
                                    drawCache.canvas = bitmapCanvas
                                }

                                var drawer = drawCache.drawer
                                if (drawer == null) {
                                    drawer = CanvasDrawer()
                                    drawCache.drawer = drawer
                                }
                                val drawContext = drawer.context
                                val drawParams = drawer.params
                                val drawSize = SizeConversions.toSize(bitmapSize)
                                val layoutDirection = scope.params.layoutDirection
                                // The drawer is shared through the cache, so its density, layout
                                // direction, canvas and size are saved here and put back after
                                // drawing. Without that, the next user of the drawer would still
                                // target this bitmap.
                                val prevDensity = drawParams.density
                                val drawScope: DrawScope = drawer
                                val prevLayoutDirection = drawParams.layoutDirection
                                val prevCanvas = drawParams.canvas
                                val prevSize = drawParams.size
                                drawParams.density = scope
                                drawParams.layoutDirection = layoutDirection
                                drawParams.canvas = bitmapCanvas
                                drawParams.size = drawSize
                                bitmapCanvas.save()
                                // Fills the whole bitmap area with Color.BASE_COLOR first, so a
                                // reused bitmap does not keep pixels from an earlier frame.
                                DrawScope.drawRect(drawScope, Color.BASE_COLOR, 0L, drawSize, 0f, null, 58)
                                // Shifting by the negative bounds origin maps the path's top-left
                                // corner to the bitmap's (0, 0); the finally block below shifts
                                // back even if drawing throws.
                                val dx = -left
                                val dy = -top
                                (drawContext.transform as DrawTransform).translate(dx, dy)
                                try {
                                    // The stroke is drawn twice as wide as canvasSize because a
                                    // stroke is centred on the path, leaving canvasSize on each
                                    // side of the outline.
                                    DrawScope.drawPath(drawScope, image.path, style, 0f, StrokeStyle(doubleStroke, 0f, 0, 0, null, 30), null, 0, 52)
                                    // Scales each axis so the drawing grows by about one pixel
                                    // overall; a 50 px wide area gives scaleX = 51 / 50 = 1.02,
                                    // applied around the centre.
                                    val scaleX = (Float.fromBits((drawScope.size() shr 32).toInt()) + 1f) /
                                            Float.fromBits((drawScope.size() shr 32).toInt())
                                    val scaleY = (Float.fromBits((drawScope.size() and 0xffffffffL).toInt()) + 1f) /
                                            Float.fromBits((drawScope.size() and 0xffffffffL).toInt())
                                    val center = drawScope.center()
                                    val savedSize = drawContext.size()
                                    drawContext.canvas().save()
                                    try {
                                        (drawContext.transform as DrawTransform).scale(scaleX, scaleY, center)
                                        // Fills the combined path built above while the slight
                                        // scale is active; the canvas save and restore around this
                                        // call confine the scale to this one draw.
                                        DrawScope.drawPath(drawScope, pathBuilder, style, 0f, null, null, 0, 28)
                                    } finally {
                                        drawContext.canvas().restore()
                                        drawContext.setSize(savedSize)
                                    }
                                } finally {
                                    (drawContext.transform as DrawTransform).translate(-dx, -dy)
                                }
                                bitmapCanvas.restore()
                                drawParams.density = prevDensity
                                drawParams.layoutDirection = prevLayoutDirection
                                drawParams.canvas = prevCanvas
                                drawParams.size = prevSize
                                // prepareToDraw is called on the finished bitmap before it is
                                // handed to the painter lambda.
                                bitmap.bitmap.prepareToDraw()
                                boundsPath.element = bitmap

                                // The content lambda receives the path bounds, the holder with the
                                // finished bitmap, its packed size and the tint filter, which is
                                // null for brushes that are not solid.
                                drawResult = scope.onDrawWithContent(CachePainter(pathBounds, boundsPath, bitmapSize, tintFilter, 3))
                            }
                        }
                        is RectPainter -> {
                            val style = uiState.brush

                            val path = result
                            // When the check on roundRect passes, the shape is drawn from its
                            // top-left radius and the precomputed stroke, offset and inset size,
                            // without touching the path cache.
                            if (com.bumptech.glide.b_2.K(path.roundRect)) {
                                val topLeftRadius = path.roundRect.topLeftRadius
                                val stroke = StrokeStyle(canvasSize, 0f, 0, 0, null, 30)
                                drawResult = scope.onDrawWithContent(PathDraw(fitCanvasToPath,
                                    style,
                                    topLeftRadius,
                                    halfStroke,
                                    canvasSize,
                                    canvasOffset,
                                    inverseStrokeOffset,
                                    stroke))

                            } else {
                                if (uiState.cache == null) {
                                    uiState.cache = DrawCache()
                                }
                                val cache = uiState.cache!!

                                var pathBuilder = cache.path
                                if (pathBuilder == null) {
                                    pathBuilder = PathProvider.create()
                                    cache.path = pathBuilder
                                }
                                // Otherwise the cached path is rebuilt from the outer rounded
                                // rectangle on every call.
                                pathBuilder.reset()
                                PathBuilder.addRoundRect(pathBuilder, path.roundRect)


                                // When the stroke does not cover the whole shape, an inner rounded
                                // rectangle is added. It is inset by canvasSize, with each corner
                                // radius reduced through RadiusUtils.inset, and combined with the
                                // outer one using operation 0. A full-cover stroke draws the outer
                                // shape alone.
                                if (!fitCanvasToPath) {
                                    // This temporary path is allocated on each call and is not
                                    // stored in the cache.
                                    val tempPath = PathProvider.create()
                                    val shapeWidth = path.roundRect.width() - canvasSize
                                    val shapeHeight = path.roundRect.height() - canvasSize
                                    val shapeRadiusTopLeft = RadiusUtils.inset(path.roundRect.topLeftRadius, canvasSize)
                                    val shapeRadiusTopRight = RadiusUtils.inset(path.roundRect.topRightRadius, canvasSize)
                                    val shapeRadiusBottomLeft = RadiusUtils.inset(path.roundRect.bottomLeftRadius, canvasSize)
                                    val shapeRadiusBottomRight = RadiusUtils.inset(path.roundRect.bottomRightRadius, canvasSize)
                                    val shape = RoundBounds(canvasSize, canvasSize, shapeWidth, shapeHeight, shapeRadiusTopLeft,
                                        shapeRadiusTopRight, shapeRadiusBottomRight, shapeRadiusBottomLeft)
                                    PathBuilder.addRoundRect(tempPath, shape)
                                    pathBuilder.combine(pathBuilder, tempPath, 0)
                                }
                                drawResult = scope.onDrawWithContent(DispatchLambda(9, pathBuilder, style))
                            }
                        }
                        else -> {
                            // Any outline other than the three handled kinds ends the call with
                            // ActionException(0).
                            if (result !is VectorPainter) {
                                throw ActionException(0)
                            }
                            val style = uiState.brush
                            // A full-cover stroke fills the whole area from the origin. Otherwise
                            // the stroke of width canvasSize starts at (halfStroke, halfStroke)
                            // over the inset size, so for 100x40 with a 3 px stroke it runs from
                            // 1.5 to 98.5 and its outer edge touches 0 and 100.
                            val topLeft = if (fitCanvasToPath) 0L else canvasOffset
                            val size = if (fitCanvasToPath) scope.params.size() else inverseStrokeOffset
                            val drawStyle: DrawStyle = if (fitCanvasToPath) FillStyle.DEFAULT else StrokeStyle(canvasSize, 0f, 0, 0, null, 30)

                            drawResult = scope.onDrawWithContent(SelectionState(style, topLeft, size, drawStyle))
                        }
                    }
                } else {
                    drawResult = scope.onDrawWithContent(MiscLambdas(26))
                }
                return drawResult
            }
            3 -> {
                val first = captured as Ref.BooleanRef
                // The flag latches: once any visited node is active it stays true, so every later
                // call returns false whatever that node's state is.
                first.element = first.element || (param1 as ScrollableContainerNode).active
                return !first.element
            }
            4 -> {
                val node = captured as ClickNode
                // A disabled node ignores the click, and the call still returns Unit.
                if (node.enabled) {
                    node.onClick.invoke()
                }
                return Unit
            }
            5 -> {
                val uiState = captured as ScrollState
                val delta = param1 as Float
                val animState = uiState.offsetState
                // The leftover fraction from earlier calls is added back, so sub-pixel deltas
                // accumulate instead of being lost to rounding.
                val targetOffset = animState.floatValue() + delta + uiState.remainder
                // The target is clamped to the range from 0 to the current maximum.
                val consumedOffset = MathUtils.clamp(targetOffset, 0f, uiState.maxState.floatValue())
                // True when clamping changed nothing; the whole delta then counts as consumed.
                val isCancelled = targetOffset == consumedOffset
                val prevBounds = animState.floatValue()
                val newBounds = consumedOffset - prevBounds
                val consumedInt = Math.round(newBounds)
                // Only a whole number of pixels is applied to the offset, and the fraction left
                // over is kept in remainder. Example: offset 10, delta 5.3 and remainder 0.4 give
                // target 15.7, a move of 5.7, rounding to 6, offset 16 and remainder -0.3.
                animState.setFloatValue(animState.floatValue() + consumedInt)
                uiState.remainder = newBounds - consumedInt

                // An unclamped move returns the full delta. A clamped move returns only the
                // distance to the limit: offset 98, delta 5 and maximum 100 return 2.
                return (if (isCancelled) delta else newBounds)
            }
            6 -> {
                val selectionManager = captured as SelectionManager
                val pointerEvent = param1 as Record
                val change = pointerEvent.position
                val state = selectionManager.state as LayoutState
                // Selection starts only when the state is active, its text is not empty and a
                // layout result exists; otherwise the event is left unconsumed for other handlers.
                val canClickImage = state.isActive() && state.textValue().annotated.text.isNotEmpty() &&
                        state.layoutHolder?.layoutResult() != null
                if (canClickImage)
                    // The pointer position becomes the selection anchor, and ClickSource.POINTER
                    // records the input as coming from a pointer.
                    selectionManager.startSelection(state.textValue(), change, false, ClickSource.POINTER)
                if (canClickImage)
                    pointerEvent.consume()
                return Unit
            }
            7 -> {
                val resource = captured as ClosableResource
                resource.close()
                return Unit
            }
            8 -> {
                // Keeps only today's entry in every set-valued preference and stores how many sets still hold it.
                val formatter = captured as DateKeyFormatter
                val prefs = param1 as MutablePreferences
                val key = DateKeyFormatter.TOTAL_KEY
                var count = 0L
                prefs.asMap().forEach { (prefKey, value) ->
                    if (value is Set<*>) {
                        val typedKey = prefKey as PreferencesKey<Any?>
                        // The current date string is rebuilt from the clock for each set. A run
                        // that crosses a date boundary could therefore compare some sets against a
                        // different day.
                        val currentDateStr = formatter.format(System.currentTimeMillis())
                        val isCurrentDateInList = value.contains(currentDateStr)
                        if (isCurrentDateInList) {
                            val single = HashSet<Any>(1)
                            single.add(Objects.requireNonNull(currentDateStr))
                            prefs.set(typedKey, Collections.unmodifiableSet(single))
                            count += 1L
                        } else prefs.remove(typedKey)
                    }
                }
                // Example: with three set entries, two of which contain today's string, those two
                // become single-element sets, the third is removed and the total is stored as 2.
                // With no match the total key is removed instead of being stored as 0.
                if (count == 0L) prefs.remove(key as PreferencesKey<Any?>) else prefs.set(key as PreferencesKey<Any?>, count)
                return null
            }
            9 -> {
                val mode = captured as PlayerMode
                val semantics = param1 as AttributeCollector
                // Any mode other than Play gets the pause description.
                SemanticsProperties.setContentDescription(semantics, if (mode == PlayerMode.Play) "Play audio guide" else "Pause audio guide")
                return Unit
            }
            10 -> {
                val animatedValues = captured as AnimatedValues
                val scope = param1 as GraphicsLayerScope
                // Both axes use the same scale value, so the layer always scales uniformly, while
                // the x and y translations are read separately.
                scope.scaleX((animatedValues.scale.currentValue() as Number).toFloat())
                scope.scaleY((animatedValues.scale.currentValue() as Number).toFloat())
                scope.translateX((animatedValues.translationX.currentValue() as Number).toFloat())
                scope.translateY((animatedValues.translationY.currentValue() as Number).toFloat())
                return Unit
            }
            11 -> {
                val collection = captured as UrlSet
                val item = param1 as String
                // The contains check keeps each string in the set at most once.
                if (!collection.contains(item)) {
                    collection.add(item)
                }
                return Unit
            }
            12 -> {
                val payload = captured as RatingPayload
                val scope = param1 as LazyListScope
                val items = payload.items
                val size = items.size
                // The item count is the list size and the key argument is null; the same list is
                // passed to both the item getter and the content lambda.
                scope.items(
                    size,
                    null,
                    ListItemGetter(items, 23),
                    ComposableLambda(
                        ListItemContentLambda(items, 1),
                        true,
                        802480018
                    )
                )
                return Unit
            }
            13 -> {
                val payload = captured as ReviewItemPayload
                val scope = param1 as LazyListScope
                val media = payload.media
                val size = media.size
                // Same layout as the rating list, but driven by the review's media list with its
                // own getter and content variants.
                scope.items(
                    size,
                    null,
                    ListItemGetter(media, 24),
                    ComposableLambda(
                        ListItemContentLambda(media, 2),
                        true,
                        802480018
                    )
                )
                return Unit
            }
            14 -> {
                val caller = captured as PaywallTracker
                val paymentPlan = param1 as PlanItem
                val analytics = caller.analytics
                val details = paymentPlan.details
                // Both the element name and the price are read from the label of the first price,
                // so each is omitted when the plan has no prices.
                val elementName = (paymentPlan.prices.firstOrNull() as PlanPrice?)?.label
                val chargeType = details["charge_type"] as String?
                val amount = (paymentPlan.prices.firstOrNull() as PlanPrice?)?.label
                // An empty details map is treated like a missing one and is not sent as plan
                // details.
                val planDetails = if (!details.isEmpty()) details else null
                val variantName = caller.variantName
                val tracker = analytics.tracker
                val builder = EventBuilder()
                // Properties are added one by one, and each optional value is put only when it is
                // not null, so absent fields never appear in the event.
                builder.put(EventProperty.ELEMENT_TYPE, "Widget")
                if (elementName != null) {
                    builder.put(EventProperty.ELEMENT_NAME, elementName)
                }
                builder.put(EventProperty.SECTION_NAME, "Plan_selector")
                builder.put(EventProperty.CURRENT_SCREEN, "Paywall")
                if (chargeType != null) {
                    builder.put(EventProperty.PLAN_TYPE, chargeType)
                }
                if (amount != null) {
                    builder.put(EventProperty.PRICE, amount)
                }
                if (planDetails != null) {
                    builder.put(EventProperty.PLAN_DETAILS, PaywallAnalytics.toJsonObject(planDetails))
                }
                if (variantName != null) {
                    builder.put(EventProperty.VARIANT_NAME, variantName)
                }
                (tracker as CamAnalyticsTracker).trackEvent(ScreenName.PAYWALL, Widget.PLAN, Action.CLICK, builder.build())
                return Unit
            }
            15 -> {
                val paywallTracker = captured as PaywallTrackerConfig
                val selectedItem = param1 as PlanItem
                val details = selectedItem.details
                // As with the plan click, an empty details map is sent as null.
                val planDetails = if (!details.isEmpty()) details else null
                paywallTracker.analytics.trackGuiltPopupClick(
                    "Plan",
                    "Widget",
                    if (selectedItem.state == "selected") "default" else "custom",
                    paywallTracker.variantName,
                    planDetails
                )
                return Unit
            }
            16 -> {
                val handler = captured as ComposeLambda
                val pointerEvent = param1 as Record
                // The pointer's position change is passed on as an Offset, and the event is
                // consumed so no other handler acts on the same move.
                val change = Ids.positionChange(pointerEvent, false)
                handler.invoke(pointerEvent, Offset(change))
                pointerEvent.consume()
                return Unit
            }
            17 -> {
                val receiver = captured as DragDeltaHandler
                val event = param1 as Record
                // Only the horizontal part of the change, taken from the high 32 bits, reaches the
                // drag handler; vertical movement is dropped.
                receiver.invoke(event, Float.fromBits((Ids.positionChange(event, false) shr 32).toInt()))
                event.consume()
                return Unit
            }
            18 -> {
                val offsetMapper = captured as OffsetMapper
                val start = param1 as Offset
                // The mapper's resolve works on the mapper's origin, the packed start offset and
                // its scale, and the packed result is wrapped as an Offset.
                return Offset(offsetMapper.resolve(offsetMapper.origin, start.packed, offsetMapper.scale))
            }
            19 -> {
                val container = captured as j1_2
                (container.c as JobHandle).cancel(null)
                return Unit
            }
            20 -> {
                val channel = captured as EventChannel
                // The channel is closed with a null cause.
                channel.close(null)
                return Unit
            }
            21 -> {
                val caller = captured as StreamReader
                // Only the failed flag is set here; nothing else on the reader is touched.
                caller.failed = true
                return Unit
            }
            22 -> {
                val payload = captured as ItemListPayload
                // The error object carries only the provider's result for a null input, and its
                // other two fields are null.
                return ErrorType2(payload.provider.resolve(null), null, null)
            }
            23 -> {
                val holder = captured as SliderHolder
                val delta = param1 as Float
                val layout = holder.controller.layout
                val prev = layout.offset.floatValue()
                val newRaw = prev + delta
                // The offset is clamped between minOffset and 0, so it never becomes positive.
                // Example: prev -10 and delta 15 give 5, which is stored as 0.
                val clamped = MathUtils.clamp(newRaw, layout.minOffset, 0f)
                layout.offset.setFloatValue(clamped)
                return Unit
            }
            24 -> {
                val caller = captured as ButtonResult
                // The result is shown before the cleanup object for it is returned.
                caller.show()
                return CleanupAction(caller, 11)
            }
            25 -> {
                val caller = captured as CardTokenizer
                val density = param1 as Density
                // resolved height in pixels
                val heightPx = caller.sheetState.heightState.floatValue()

                val resolved = when {
                    // A height that has been measured wins. When it is NaN, an expanded sheet uses
                    // 0 and a collapsed sheet uses the negated default height converted to pixels
                    // with this density.
                    !heightPx.isNaN() -> FloatRounder.round(heightPx)
                    caller.isExpanded() -> 0
                    else -> -density.roundToPx(NoFileResult.DEFAULT_HEIGHT)
                }

                // The resolved value becomes the y half of the packed offset, and x is always 0.
                return PixelOffset((0L shl 32) or (resolved.toLong() and 0xffffffffL))
            }
            26 -> {
                val tag = captured as TagTarget
                val delegate = param1 as TestTagKt

                // True only when the delegate's target equals the captured tag.
                return delegate.target == tag
            }
            27 -> {
                val urlValue = captured as LinkAnnotator
                val annotation = param1 as AnnotationSpan

                return when (val ann = annotation.item) {
                    is UrlAnnotation -> {
                        // The captured annotator is attached only to URL annotations that have no
                        // listener yet; an existing listener is kept and the span is returned
                        // unchanged.
                        if (ann.listener == null) {
                            AnnotationSpan.copyWith(
                                annotation,
                                UrlAnnotation(
                                    ann.url,
                                    urlValue,
                                    ann.styles
                                ),
                                0,
                                14
                            )
                        } else annotation
                    }
                    is AnnotationItem -> {
                        // Tagged annotations follow the same rule, keeping their tag and styles
                        // while gaining the captured annotator as listener.
                        if (ann.listener == null) {
                            AnnotationSpan.copyWith(
                                annotation,
                                AnnotationItem(
                                    ann.tag,
                                    urlValue,
                                    ann.styles
                                ),
                                0,
                                14
                            )
                        } else annotation
                    }
                    else -> annotation
                }
            }
            28 -> {
                val listener = captured as BroadcastListener
                val hub = param1 as ListenerHub
                // The add runs under the hub's lock so it does not interleave with other code that
                // locks on the same object around the listener list.
                synchronized(hub.lock) {
                    hub.listeners.add(listener)
                }
                return Unit
            }
            else -> {
                val caller = captured as CapturedLambda
                val receiver = param1 as RequestBuilder2
                // Fallback for every kind without its own branch: the captured lambda is applied
                // to the request builder and Unit is returned.
                caller.invoke(receiver)
                return Unit
            }
        }
    }
}
