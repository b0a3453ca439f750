/*
 * A mode-switched callback holds five unrelated handlers that share the enabled flag and three
 * untyped slots. Mode 0 draws the content and then, if isVisible returns true, a path, mirrored
 * when enabled. Mode 1 builds an OptionContent. Mode 2 updates a RiveAnimationView's
 * ViewModelHolder. Mode 3 tracks a category selection. Other modes log a one-time impression with
 * scroll depth. Each branch casts first, second, third and the argument to its own types, so
 * callers must pass values that match the mode.
 */
package app.feature

import analytics.puja.PujaEventTracker
import android.content.Context
import analytics4.CamAnalyticsTracker
import analytics4.EventParamMapper
import androidx.compose.ui.graphics.drawscope.DrawContext
import app.drawing.DrawHelpers
import app.drawsupport.CanvasRestorer
import app.events.EventBuilder
import app.graphics.PaintStyle
import app.graphics.ShapePath
import app.json.JsonObjectBuilder2
import app.jsonutils.putNumber
import app.lazylist.ListState
import app.lazylist.PageRecord
import app.mathutils.MathUtils
import app.components.ViewModelHolder
import app.media.setViewed
import app.media.updateUrl
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import app.options.OptionContent
import app.options.OptionScope
import app.pujalist.CategoryList
import app.pujalist.CategoryScreenState
import app.rive.runtime.kotlin.RiveAnimationView
import app.compose4.MutableState2
import androidx.compose.ui.graphics.drawscope.DrawTransform
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import kotlinx.coroutines.CoroutineScope

class TaskLambda(
    private val enabled: Boolean,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val mode: Int,
) : (Any?) -> Any? {

    /**
     * Puts the draw arguments in order: isVisible, path and style go into first, second and third,
     * with mode 0.
     */
    constructor(
        isVisible: () -> Any?,
        enabled: Boolean,
        path: ShapePath,
        style: PaintStyle,
    ) : this(enabled, isVisible, path, style, 0)

    override fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                val isVisible = first as () -> Any?
                val path = second as ShapePath
                val style = third as PaintStyle
                val contentScope = value as ContentDrawScope
                // Content is drawn before the visibility check, so it still shows when the path is
                // hidden.
                contentScope.drawContent()
                val drawScope = contentScope.drawScope
                if (!(isVisible() as Boolean)) {
                    return Unit
                }

                if (enabled) {
                    // Mirror horizontally around the center before drawing the path
                    val pivot = drawScope.center()
                    val drawContext: DrawContext = drawScope.drawContext
                    val previousSize = drawContext.size()
                    // The save pairs with the finally block, so CanvasRestorer.restore runs with
                    // the saved size even if drawPath throws.
                    drawContext.canvas().save()
                    try {
                        (drawContext.transform as DrawTransform).scale(-1.0f, 1.0f, pivot)
                        DrawHelpers.drawPath(contentScope, path, 0L, 0.0f, style, 0, 46)
                    } finally {
                        CanvasRestorer.restore(drawContext, previousSize)
                    }
                } else {
                    DrawHelpers.drawPath(contentScope, path, 0L, 0.0f, style, 0, 46)
                }
                return Unit
            }
            1 -> {
                val onConfirm = first as () -> Any?
                val onDismiss = second as () -> Any?
                val onSelect = third as (Any?) -> Any?
                val optionScope = value as OptionScope
                return OptionContent(enabled, onConfirm, onDismiss, optionScope, onSelect)
            }
            2 -> {
                val url = first as String
                val scope = second as CoroutineScope
                val context = third as Context
                val view = value as RiveAnimationView
                // A view whose tag is not a ViewModelHolder is left unchanged.
                val holder = view.tag as? ViewModelHolder
                if (holder != null) {
                    setViewed(holder, enabled)
                    updateUrl(scope, context, holder, url)
                }
                return Unit
            }
            3 -> {
                val tracker = first as PujaEventTracker
                val categoryList = second as CategoryList
                val screenState = third as CategoryScreenState
                val categorySlug = value as String
                if (enabled) {
                    // The selected category's position; a slug not in the list gives -1, which is
                    // reported as index 0.
                    val index = categoryList.items.indexOfFirst { it.slug == categorySlug }
                    tracker.trackCategorySelected(if (index >= 0) index else 0, categorySlug, screenState.screenSource())
                }
                return Unit
            }
            else -> {
                val listState = first as ListState
                val tracker = second as PujaEventTracker
                val impressionLogged = third as MutableState2
                val eventParams = value as Map<String, Any?>
                // Log the nudge impression only once, with how far the list was scrolled
                if (enabled && !(impressionLogged.value as Boolean)) {
                    // The flag is set first, so while the state stays true, later calls skip the
                    // whole branch.
                    impressionLogged.value = true
                    val totalItems = listState.layoutInfo().totalItemsCount
                    // An empty list gives a divisor of 1, which avoids division by zero.
                    val divisor = if (totalItems < 1) 1 else totalItems
                    val lastVisible = listState.layoutInfo().visibleItems.lastOrNull()
                    // Depth is the percentage of items up to the last visible one, using integer
                    // division. Last visible index 4 of 20 items gives (4+1)*100/20 = 25. With no
                    // visible item the numerator is 100. The result is clamped to 0..100.
                    val scrollDepth = MathUtils.clamp(
                        ((if (lastVisible != null) (lastVisible as PageRecord).index else 0) + 1) * 100 / divisor,
                        0,
                        100,
                    )
                    val analytics = tracker.analytics
                    val name = ScreenName.PUJA_L1
                    val widget = Widget.WIDGET
                    val action = Action.IMPRESSION
                    val builder = EventBuilder()
                    builder.put(EventProperty.ACTION_TYPE, action.value)
                    builder.put(EventProperty.ELEMENT_TYPE, "Widget")
                    builder.put(EventProperty.ELEMENT_NAME, "Astro_consult_nudge")
                    builder.put(EventProperty.SECTION_NAME, "astro_consult")
                    builder.put(EventProperty.SECTION_POSITION, "NA")
                    builder.put(EventProperty.CURRENT_SCREEN, "Puja_L1")
                    // The mapped caller params are added after the fixed widget properties.
                    builder.putAll(EventParamMapper.mapParams(eventParams))
                    val property = EventProperty.ELEMENT_DETAILS
                    val details = JsonObjectBuilder2()
                    putNumber(details, "trigger_scroll_depth", scrollDepth)
                    // The duration arrives as a string: a non-numeric value is logged as 0, and a
                    // missing key leaves the field out.
                    val duration = eventParams["consult_duration_mins"] as String?
                    if (duration != null) {
                        putNumber(details, "consult_duration_mins", duration.toIntOrNull() ?: 0)
                    }
                    // Element details are stored as the built JSON object's string form.
                    builder.put(property, details.build().toString())
                    (analytics as CamAnalyticsTracker).trackEvent(name, widget, action, builder.build())
                }
                return Unit
            }
        }
    }
}
