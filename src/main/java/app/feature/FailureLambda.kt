/*
 * Implements one single-argument callback that many UI, scroll, media, analytics and update
 * features share. The constructor captures three values and an integer kind, and invoke casts them
 * to the types its branch expects. The argument it receives is a different thing in each branch,
 * such as a pointer change, a menu scope, a list builder, an animation step or an update result.
 * Most branches return Unit. Kind 2 returns a painter state, kind 22 returns an observer-removal
 * object, and kinds 26 and 27 return an effect disposer. The caller must pair each kind with
 * matching captures, or the casts throw ClassCastException.
 */
package app.feature

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.lifecycle.LifecycleOwner
import app.alignment.HorizontalAligner
import app.analytics5.AnalyticsTracker
import analytics4.EventAction
import app.animation.AnimationProgress
import app.callbacks.ComposeCallbackHolder
import app.canvas.CanvasHelpers
import app.channels.BufferedQueue
import app.channels.QueueResult
import app.checks.Checks
import app.collect.EmptyListHolder
import app.composable.ComposableLambda
import app.compose3.BottomSheetModel
import app.compose3.CardItemPayload
import app.compose3.CardTokenizer
import app.compose3.FocusGuard
import app.compose3.FocusSelection
import app.compose3.IndicatorDefaults
import app.compose3.OffsetLimitState
import app.coroutine.MultiStepCoroutine
import app.coroutines.CoroutineLauncher
import app.di4.DispatchLambda
import app.drawcontext.CanvasContext
import app.drawing.DrawingScope
import app.drm.DrmSettingsBuilder
import app.effects.EffectDisposer
import app.events.SwitchLambda
import app.geometry.PackedSize
import app.gesture.SelectionDragObserver
import app.graphics.ImagePainter
import app.grid.GridActions
import app.grid.GridScreenState
import app.griditems.GridItemLambda
import app.gridtypes.GridContentTypeLambda
import app.image.FailedPainterState
import app.image.LoadingPainterState
import app.image.PainterState
import app.insets.InsetValues
import app.items.ItemContentLambda
import app.items.ItemTypeLambda
import app.language.LanguageManager
import app.banner.AppLanguageOption
import app.launch.ScopedLaunch
import app.launcher.UpdateCallbackHolder
import app.layout.SizeProvider
import app.layoutnode.LookaheadAware
import app.layoutnode.MeasureNode
import app.layoutnode.PlaceableItem
import app.layoutnode.PlacingScope
import app.lazygrid.TileListResult
import app.lazylist.ListBuilderScope
import app.lifecycle.LifecycleCallbacks
import app.listeners.SuccessListener
import app.lists.ContentTypeLambda
import app.localities.di.FlingConfig
import app.localities.di.ScrollAxis
import app.localities.di.ScrollConsumer
import app.localities.di.ScrollMode
import app.localities.di.ScrollPriority
import app.localities.di.StoreCardWidgetSerializer
import app.logging2.UpdateInfo
import app.logging2.UpdateRequest
import app.math.Rounding
import app.media.MediaControllerHolder
import app.mediaitem.ClipSettings
import app.mediaitem.ClipSettingsBuilder
import app.mediaitem.DrmSettings
import app.mediaitem.LiveSettings
import app.mediaitem.LiveSettingsBuilder
import app.mediaitem.LocalSource
import app.mediaitem.MediaEntry
import app.mediaitem.MetadataBuilder
import app.mediaitem.RequestInfo
import app.mediaitem.TrackMetadata
import app.membership.MembershipAnalytics
import app.membership.MembershipCancelStep
import androidx.compose.foundation.contextmenu.ContextMenuScope
import app.menuitems.MenuItem
import app.menuitems.MenuSeparator
import app.music.util.CounterTask
import app.navigation2.BaseWidget
import app.navigation2.CtaComponent
import app.owners.ContextOwner
import app.lorsanix.detail.DispatchTask
import app.lanvomex.IndexKeyLambda
import app.paywall.model.ActionPayload
import paywall.model.PaywallPopup
import paywall.model.SkuSelection
import paywall3.PaywallViewModel
import paywall3.PaywallViewModel2
import app.player2.ExoPlayerWrapper
import app.pointer.Record
import app.popup.PopupActionLambda
import app.ranges.RangeUtils
import app.request.MissingDataException
import app.rows.PopupRowLambda
import app.scope.PagerRowState
import app.scrollnode.ScrollableLayoutNode
import app.selection.SelectionCallback
import app.semantics.AttributeCollector
import app.semantics.ClickKey
import app.semantics.SemanticsAction
import app.semantics.SemanticsHelpers
import app.sheet.SheetStateHolder
import app.compose4.MutableState2
import app.switches.SwitchLambda2
import app.ui6.ActionType
import app.ui6.CtaClickHandler
import app.tabs.CtaParams
import app.tabs.FailureListener
import app.ui6.InAppUpdateController
import app.ui6.RefreshMode
import app.dorretro.StartMode
import app.dorretro.DorreTroClip
import app.dorretro.DorreTroController
import app.dorretro.DorreTroPlaybackState
import app.text.SelectionRange
import app.text.ThrowableInvoker
import app.ui.KeyLambda
import app.ui.LazyInitializer
import app.ui.ObserverRemoval
import app.content.FilterState
import app.widgets.handleCtaAction
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import java.util.Collections
import java.util.UUID

// Merged single-argument callback; kind selects which behaviour runs on the captured values.
class FailureLambda(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : Function1<Any?, Any?> {

    /**
     * Builds a kind 6 instance with the previous-value ref, consumer and velocity ref in the order
     * that the kind 6 branch casts them.
     */
    constructor(previous: Ref.FloatRef, consumer: ScrollConsumer, velocity: Ref.FloatRef, flingConfig: FlingConfig) :
        this(previous, consumer, velocity, 6)

    /**
     * Builds a kind 5 instance that stores the scroll node, job and scroll scope as first, second
     * and third.
     */
    constructor(node: ScrollMode, priority: ScrollPriority, job: Job, scrollScope: StoreCardWidgetSerializer) :
        this(node, job, scrollScope, 5)

    /**
     * Stores the widget as a BaseWidget, and kind 24 casts it back to SkuSelection before reading
     * its selection mode.
     */
    constructor(filterState: FilterState, widgetKey: String, widget: SkuSelection) :
        this(filterState, widgetKey, widget as BaseWidget, 24)

    /**
     * Dispatches on kind. Any kind outside 0 through 28 falls to the final media branch, so an
     * unknown kind is treated as a clip-list request.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                // Handles a pointer change during selection drag. The change is consumed only when
                // the selection was actually updated.
                val observer = first as SelectionDragObserver
                val cancelPopupContent = second as CancelPopupContent
                val consumed = third as Ref.BooleanRef
                val change = p0 as Record
                val position = change.position
                val manager = observer.manager as ComposeHelpers
                var handled = false
                // The selection moves only when the manager is enabled, the text is non-empty and
                // a layout result exists. With empty text or no layout, the event is left
                // unconsumed for other handlers.
                if (manager.isEnabled() && manager.currentValue().content.text.length != 0) {
                    val layout = manager.textLayout
                    if (layout != null && layout.layoutResult() != null) {
                        observer.updateSelection(manager.currentValue(), position, false, cancelPopupContent)
                        handled = true
                    }
                }
                // Consuming the change and setting the shared flag tells the gesture caller that
                // this drag step was used.
                if (handled) {
                    change.consume()
                    consumed.element = true
                }
                return Unit
            }

            1 -> {
                val manager = first as ComposeHelpers
                val scope = second as CoroutineScope
                val context = third as Context
                // Fills a text context menu with a separator, then Cut, Copy, Paste, Select All
                // and, on API 26 and above, Autofill, then a closing separator.
                val menuScope = p0 as ContextMenuScope
                val items = menuScope.items
                val items2 = menuScope.items
                val separator = MenuSeparator.DEFAULT
                items.add(separator)

                val cut = LazyInitializer.Cut
                // Cut needs a non-collapsed selection, an editable field and a clipboard. For
                // example, a selection from 3 to 3 is collapsed, so Cut is hidden.
                val showCut = !SelectionRange.isCollapsed(manager.currentValue().selection) &&
                    manager.isEditable() && manager.clipboard != null
                // The launch and menu action are built whether or not the item is shown. Only the
                // add call depends on the condition.
                val cutLaunch = ScopedLaunch(scope, SelectionActionTask(manager, null, 1))
                val cutResources = context.resources
                val cutAction = MenuActionLambda(cutLaunch, null, 0)
                if (showCut) {
                    items2.add(MenuItem(cut.key, cutResources.getString(cut.stringId), cut.drawableId, cutAction))
                }

                val copy = LazyInitializer.Copy
                // Copy does not require the field to be editable, so read-only text with a
                // selection still offers it.
                val showCopy = !SelectionRange.isCollapsed(manager.currentValue().selection) && manager.clipboard != null
                val copyLaunch = ScopedLaunch(scope, SelectionActionTask(manager, null, 2))
                val copyResources = context.resources
                val copyAction = MenuActionLambda(copyLaunch, null, 0)
                if (showCopy) {
                    items2.add(MenuItem(copy.key, copyResources.getString(copy.stringId), copy.drawableId, copyAction))
                }

                val paste = LazyInitializer.Paste
                // Paste reads the canPaste state as a Boolean. It needs an editable field and a
                // clipboard but does not care about the selection.
                val showPaste = manager.isEditable() && (manager.canPasteState.value as Boolean) && manager.clipboard != null
                val pasteLaunch = ScopedLaunch(scope, SelectionActionTask(manager, null, 3))
                val pasteResources = context.resources
                val pasteAction = MenuActionLambda(pasteLaunch, null, 0)
                if (showPaste) {
                    items2.add(MenuItem(paste.key, pasteResources.getString(paste.stringId), paste.drawableId, pasteAction))
                }

                val selectAll = LazyInitializer.SelectAll
                // Select All is hidden when the selection length already equals the text length.
                // For example, selecting 0 to 5 in "hello" gives length 5, which equals 5, so it
                // is hidden.
                val showSelectAll = SelectionRange.length(manager.currentValue().selection) != manager.currentValue().content.text.length
                val selectAllAfter = SelectionLambda(manager, 0)
                val selectAllRun = SelectionLambda(manager, 1)
                val selectAllResources = context.resources
                // Select All passes a second lambda to the menu action, unlike the other items,
                // which pass null there.
                val selectAllAction = MenuActionLambda(selectAllRun, selectAllAfter, 0)
                if (showSelectAll) {
                    items2.add(MenuItem(selectAll.key, selectAllResources.getString(selectAll.stringId), selectAll.drawableId, selectAllAction))
                }

                // Autofill is offered only on API 26 and above, and only for an editable field
                // with a collapsed selection.
                if (Build.VERSION.SDK_INT >= 26) {
                    val autofill = LazyInitializer.Autofill
                    val showAutofill = manager.isEditable() && SelectionRange.isCollapsed(manager.currentValue().selection)
                    val autofillRun = SelectionLambda(manager, 2)
                    val autofillResources = context.resources
                    val autofillAction = MenuActionLambda(autofillRun, null, 0)
                    if (showAutofill) {
                        items2.add(MenuItem(autofill.key, autofillResources.getString(autofill.stringId), autofill.drawableId, autofillAction))
                    }
                }
                items2.add(separator)
                return Unit
            }

            2 -> {
                // Maps an image painter state, replacing its painter with a placeholder, fallback
                // or error painter. It returns the state unchanged when no replacement applies.
                val placeholder = first as ImagePainter?
                val fallback = second as ImagePainter?
                val error = third as ImagePainter?
                var state = p0 as PainterState
                if (state is LoadingPainterState) {
                    // A loading state is rebuilt around the placeholder only when one was
                    // supplied.
                    state = if (placeholder != null) LoadingPainterState(placeholder) else state
                } else if (state is FailedPainterState) {
                    val result = state.result
                    // A failure caused by MissingDataException uses only the fallback. If the
                    // fallback is null, the state stays as is, even when an error painter exists.
                    if (result.throwable is MissingDataException) {
                        if (fallback != null) {
                            state = FailedPainterState(fallback, result)
                        }
                    } else if (error != null) {
                        // Any other failure cause uses the error painter and keeps the original
                        // result.
                        state = FailedPainterState(error, result)
                    }
                }
                return state
            }

            3 -> {
                // Launches a coroutine in the given scope that receives the submit function, the
                // result callback and the incoming code string.
                val scope = first as CoroutineScope
                val submit = second as Function2<*, *, *>
                val onResult = third as Function1<*, *>
                val code = p0 as String
                CoroutineLauncher.launch(scope, null, null, MultiStepCoroutine(28, submit, onResult, code, null), 3)
                return Unit
            }

            4 -> {
                val list = first as List<*>
                val selected = second as Set<*>
                val onSelect = third as SelectionCallback
                val scope = p0 as ListBuilderScope
                // Declares lazy list items with keys and content types derived from the list. The
                // item content also receives the selected set and the selection callback.
                val keyMapper = IndexKeyLambda(2)
                val size = list.size
                val key = KeyLambda(24, keyMapper, list)
                val contentType = ContentTypeLambda(list, 21)
                val content = ItemContentLambda(list, selected, onSelect, 2)
                scope.items(size, key, contentType, ComposableLambda(content, true, 2039820996))
                return Unit
            }

            5 -> {
                // Consumes one scroll step during an animated scroll and cancels the animation job
                // if the scroll scope used less than the full step.
                val node = first as ScrollMode
                val job = second as Job
                val scrollScope = third as StoreCardWidgetSerializer
                val delta = p0 as Float
                // The sign flips the delta when the direction is not reversed, and the result is
                // multiplied by the same sign to return to the caller's direction.
                val sign: Float = if (node.reverseDirection) 1.0f else -1.0f
                val scaled = sign * delta
                val logic = node.logic
                val offset = logic.reverse(logic.toOffset(scaled))
                val scopeLogic = scrollScope.logic
                val consumed = logic.toFloat(logic.reverse(scopeLogic.dispatch(scopeLogic.source, offset, 1))) * sign
                // Compares magnitudes, so direction does not matter. For example, a delta of 10
                // with only 4 consumed cancels the job with a message that shows both numbers.
                if (Math.abs(consumed) < Math.abs(delta)) {
                    CoroutineLauncher.cancel(
                        job,
                        "Scroll animation cancelled because scroll was not consumed (" + consumed + " < " + delta + ")",
                        null
                    )
                }
                return Unit
            }

            6 -> {
                // Runs on each fling animation frame and feeds the change since the last frame to
                // the consumer.
                val previous = first as Ref.FloatRef
                val consumer = second as ScrollConsumer
                val velocity = third as Ref.FloatRef
                val progress = p0 as AnimationProgress
                // The delta is the current animated value minus the last seen value. For example,
                // 30 minus 20 gives 10.
                val delta = (progress.valueState.value as Number).toFloat() - previous.element
                val consumed = consumer.consume(delta)
                // The last value and velocity are stored after consuming, so the next frame
                // measures from here and the caller can read the final velocity.
                previous.element = (progress.valueState.value as Number).toFloat()
                velocity.element = (progress.velocity() as Number).toFloat()
                // If the consumer falls short by more than 0.5 pixels, the fling stops. For
                // example, a delta of 10 with 9.2 consumed leaves 0.8, which cancels the
                // animation.
                if (Math.abs(delta - consumed) > 0.5f) {
                    progress.cancel()
                }
                return Unit
            }

            7 -> {
                // Runs on each animation frame and applies the frame delta to an offset held
                // between minOffset and 0.
                val previous = first as Ref.FloatRef
                val state = second as OffsetLimitState
                val velocity = third as Ref.FloatRef
                val progress = p0 as AnimationProgress
                val delta = (progress.valueState.value as Number).toFloat() - previous.element
                val before = state.offset.readValue()
                val offset = state.offset
                // Clamping keeps the offset in the range from minOffset to 0. For example, a value
                // of -3 plus 5 becomes 0, not 2.
                offset.writeValue(RangeUtils.clampFloat(before + delta, state.minOffset, 0.0f))
                // Consumption is how far the stored offset actually moved. In the example above,
                // it moved 3 out of the 5 requested.
                val consumed = Math.abs(before - offset.readValue())
                previous.element = (progress.valueState.value as Number).toFloat()
                velocity.element = (progress.velocity() as Number).toFloat()
                // In that example, 5 minus 3 leaves 2, which is more than 0.5, so the animation is
                // cancelled at the bound.
                if (Math.abs(delta - consumed) > 0.5f) {
                    progress.cancel()
                }
                return Unit
            }

            8 -> {
                // Animates the sheet toward the target value in a new coroutine. The completion
                // handler receives the sheet and the onSettled callback.
                val scope = first as CoroutineScope
                val sheet = second as BottomSheetModel
                val onSettled = third as Function0<*>
                val target = p0 as Float
                CoroutineLauncher.launch(scope, null, null, SheetStateHolder(sheet, target, null), 3)
                    .invokeOnCompletion(FocusSelection(sheet, onSettled, 1))
                return Unit
            }

            9 -> {
                val description = first as String
                val tokenizer = second as CardTokenizer
                val scope = third as CoroutineScope
                val receiver = p0 as AttributeCollector
                // Sets the content description for accessibility, and adds a dismiss action only
                // when the tokenizer reports that dismissal is possible.
                SemanticsHelpers.setDescription(receiver, description)
                if (tokenizer.canDismiss()) {
                    val dismiss = CardItemPayload(tokenizer, scope)
                    receiver.set(ClickKey.dismissAction, SemanticsAction(null, dismiss))
                }
                return Unit
            }

            10 -> {
                // Draws content clipped horizontally around an indicator whose size comes from the
                // size provider, extended by a horizontal padding.
                val sizeProvider: Function0<*> = first as SizeProvider
                val insets = second as InsetValues
                val aligner = third as HorizontalAligner
                val scope = p0 as DrawingScope
                // The packed size holds the width in the high 32 bits and the height in the low 32
                // bits, each stored as float bits.
                val size = (sizeProvider.invoke() as PackedSize).packedValue
                val width = Float.fromBits((size shr 32).toInt())
                // A zero or negative width skips clipping and draws the content unchanged.
                if (width > 0.0f) {
                    val padding = scope.toPx(IndicatorDefaults.horizontalPadding)
                    val drawScope = scope.drawScope
                    val start = scope.toPx(insets.start(scope.layoutDirection))
                    val end = scope.toPx(insets.end(scope.layoutDirection))
                    // The aligner places the rounded indicator width within the draw width minus
                    // the start and end insets, and the start inset is added back. For example,
                    // with a width of 100, a draw width of 400, insets of 16 and 16, and an
                    // aligner that returns 0, left is 16.
                    val left = aligner.align(
                        Rounding.round(width),
                        Rounding.round(Float.fromBits((drawScope.size() shr 32).toInt()) - start - end),
                        scope.layoutDirection
                    ) + start
                    val two = 2f
                    val half = width / two
                    val center = left + half
                    // Continuing the example with padding 8, center is 66, the clip runs from 8 to
                    // 124, and each edge is clamped to the range from 0 to the draw width.
                    val clipLeftRaw = center - half - padding
                    val clipLeft = if (clipLeftRaw < 0.0f) 0.0f else clipLeftRaw
                    val clipRightRaw = center + half + padding
                    val maxWidth = Float.fromBits((drawScope.size() shr 32).toInt())
                    val clipRight = if (clipRightRaw > maxWidth) maxWidth else clipRightRaw
                    val height = Float.fromBits((size and 0xffffffffL).toInt())
                    // The vertical clip is centred on 0. A height of 40 gives a clip from -20 to
                    // 20.
                    val clipTop = -height / two
                    val clipBottom = height / two
                    val drawContext = drawScope.drawContext
                    val savedSize = drawContext.currentSize()
                    // The canvas is saved before clipping, and the finally block restores it with
                    // the saved size, so the clip does not leak even if drawing throws.
                    drawContext.canvas().save()
                    try {
                        ((drawContext.owner as ContextOwner).context as CanvasContext).canvas()
                            .clipRect(clipLeft, clipTop, clipRight, clipBottom, 0)
                        scope.drawContent()
                    } finally {
                        CanvasHelpers.restore(drawContext, savedSize)
                    }
                } else {
                    scope.drawContent()
                }
                return Unit
            }

            11 -> {
                val label = first as String
                val scope = second as CoroutineScope
                val focusGuard = third as FocusGuard
                val receiver = p0 as AttributeCollector
                // Sets a labelled click action on the semantics receiver, whose handler gets the
                // scope and the focus guard.
                val onClick = DispatchTask(14, scope, focusGuard)
                val properties = SemanticsHelpers.properties
                receiver.set(ClickKey.clickAction, SemanticsAction(label, onClick))
                return Unit
            }

            12 -> {
                // Places the child shifted by the scroll offset along the node's axis.
                val node: LookaheadAware = first as MeasureNode
                val layoutNode = second as ScrollableLayoutNode
                val placeable = third as PlaceableItem
                val placement = p0 as PlacingScope
                // During lookahead the offset comes from the animation at its target state, so
                // lookahead sees the settled position. Otherwise it uses the current offset.
                val offset: Float = if (node.isLookingAhead()) {
                    layoutNode.scrollState.animation().valueAt(layoutNode.scrollState.targetState.value)
                } else {
                    layoutNode.scrollState.currentOffset()
                }
                val axis = layoutNode.orientation
                // A horizontal axis shifts only x and a vertical axis shifts only y. Any other
                // axis value places the child at 0, 0.
                val x = if (axis == ScrollAxis.Horizontal) offset else 0.0f
                val y = if (axis != ScrollAxis.Vertical) 0.0f else offset
                // The placing flag is raised only for the place call and lowered right after it.
                placement.isPlacing = true
                placement.place(placeable, Rounding.round(x), Rounding.round(y), 0.0f)
                val result = Unit
                placement.isPlacing = false
                return result
            }

            13 -> {
                // Fills the event property map for a click on the Back icon in the Header section,
                // adds the screen context, then records the click type.
                val tracker = first as AnalyticsTracker
                val screen = second as String
                val clickType = third as String
                val properties = p0 as MutableMap<Any?, Any?>
                properties[EventProperty.ACTION_TYPE] = EventAction.CLICKED.value
                properties[EventProperty.ELEMENT_TYPE] = "Icon"
                properties[EventProperty.ELEMENT_NAME] = "Back"
                properties[EventProperty.ELEMENT_POSITION] = "NA"
                properties[EventProperty.SECTION_NAME] = "Header"
                properties[EventProperty.SECTION_POSITION] = 0
                tracker.putScreenContext(screen, properties)
                // This is written after putScreenContext, so this value wins over any click type
                // that call may have put in the map.
                properties[EventProperty.CLICK_TYPE] = clickType
                return Unit
            }

            14 -> {
                // Applies the language at the chosen index. An index outside the list throws
                // IndexOutOfBoundsException before any state changes.
                val languages = first as List<*>
                val languageManager = second as LanguageManager
                val selectedLanguage = third as MutableState2
                val option = languages[p0 as Int] as AppLanguageOption
                // The UI state is updated before the language manager is told, using the same code
                // for both.
                selectedLanguage.value = option.code
                languageManager.setLanguage(option.code)
                return Unit
            }

            15 -> {
                // Declares pager row items with content types but no keys, so items are identified
                // by position.
                val list = first as List<*>
                val rowState = second as PagerRowState
                val scope = third as CoroutineScope
                val listScope = p0 as ListBuilderScope
                val size = list.size
                val contentType = ContentTypeLambda(list, 26)
                val content = ItemContentLambda(list, rowState, scope, 4)
                listScope.items(size, null, contentType, ComposableLambda(content, true, 2039820996))
                return Unit
            }

            16 -> {
                // Same as kind 15, but it requires an ArrayList and uses a different content-type
                // lambda and a different content variant.
                val list = first as ArrayList<*>
                val rowState = second as PagerRowState
                val scope = third as CoroutineScope
                val listScope = p0 as ListBuilderScope
                val size = list.size
                val contentType = ItemTypeLambda(1, list)
                val content = ItemContentLambda(list, rowState, scope, 5)
                listScope.items(size, null, contentType, ComposableLambda(content, true, 2039820996))
                return Unit
            }

            17 -> {
                // Maps the CTA's action value to an ActionType and handles it with the view model.
                // The completion lambda receives the click handler, the CTA and onHandled.
                val viewModel = first as PaywallViewModel2
                val clickHandler = second as CtaClickHandler
                val onHandled = third as Function0<*>
                val cta = p0 as CtaComponent
                handleCtaAction(
                    ActionType.fromValue(cta.action),
                    viewModel,
                    onComplete = PopupActionLambda(clickHandler, cta, onHandled, 6)
                )
                return Unit
            }

            18 -> {
                // Declares one row per popup item, and each row receives the popup and the header
                // and footer composables.
                val popup = first as PaywallPopup
                val header = second as Function2<*, *, *>
                val footer = third as Function2<*, *, *>
                val listScope = p0 as ListBuilderScope
                val size = popup.items.size
                val content = PopupRowLambda(popup, header, footer, 7)
                listScope.items(size, content = ComposableLambda(content, true, 504183845))
                return Unit
            }

            19 -> {
                // Same as kind 18, but the rows come from the action payload, with a different row
                // variant.
                val payload = first as ActionPayload
                val header = second as Function2<*, *, *>
                val footer = third as Function2<*, *, *>
                val listScope = p0 as ListBuilderScope
                val size = payload.items.size
                val content = PopupRowLambda(payload, header, footer, 8)
                listScope.items(size, content = ComposableLambda(content, true, 486619861))
                return Unit
            }

            20 -> {
                // Handles a failure: reports it first, then closes the task's channel with the
                // cause, and then drains what remains.
                val onError = first as DispatchLambda
                val task = second as CounterTask
                val onUndelivered = third as ThrowableInvoker
                val cause = p0 as Throwable
                onError.invoke(cause)
                val queue = task.channel as BufferedQueue
                // The queue is closed before draining, and the loop stops once poll yields no
                // value.
                queue.closeWith(cause, false)
                // Hand every element still queued to the undelivered handler.
                var element = QueueResult.valueOrNull(queue.poll())
                while (element != null) {
                    onUndelivered.invoke(element, cause)
                    element = QueueResult.valueOrNull(queue.poll())
                }
                return Unit
            }

            21 -> {
                // Handles an update-info result. The info is always stored on the controller, even
                // when no update follows.
                val controller = first as InAppUpdateController
                val mode = second as RefreshMode
                val launcher = third as UpdateCallbackHolder
                val info = p0 as UpdateInfo
                controller.updateInfo = info
                val manager = controller.updateManager
                // Availability 2 means an update is available on Play.
                if (info.availability != 2) {
                    return Unit
                }
                val immediate = mode == RefreshMode.IMMEDIATE
                // Immediate mode with type 1 allowed only raises the force-update dialog flag, and
                // no update is started here.
                if (immediate && info.isUpdateTypeAllowed(1)) {
                    controller.forceUpdateDialog.value = true
                    return Unit
                }
                // A non-immediate mode starts a type 0 update when it is allowed. If it is not
                // allowed, neither branch runs and nothing happens.
                if (!immediate && info.isUpdateTypeAllowed(0)) {
                    val request = UpdateRequest.newBuilder(0).build()
                    manager.startUpdate(info, launcher, request)
                } else if (info.isUpdateTypeAllowed(0)) {
                    // Immediate update not allowed, fall back to a flexible one.
                    val request = UpdateRequest.newBuilder(0).build()
                    manager.startUpdate(info, launcher, request)
                }
                return Unit
            }

            22 -> {
                // Registers a lifecycle observer built from the controller and the callbacks. It
                // returns an object holding the owner and observer so the caller can undo the
                // registration.
                val owner = first as LifecycleOwner
                val controller = second as InAppUpdateController
                val callbacks = third as ComposeCallbackHolder
                val observer = LifecycleCallbacks(3, controller, callbacks)
                owner.lifecycle.a(observer)
                return ObserverRemoval(25, owner, observer)
            }

            23 -> {
                // Treats the argument as a permission result. If it is granted, the code asks the
                // fused location client for the last known location. If it is denied,
                // onUnavailable runs at once.
                val context = first as Context
                val onUnavailable = second as Function0<*>
                val onLocation = third as Function2<*, *, *>
                if (p0 as Boolean) {
                    val fusedLocationProviderClient: FusedLocationProviderClient =
                        LocationServices.getFusedLocationProviderClient(context)
                    val lastLocation = fusedLocationProviderClient.lastLocation
                    // The success handler gets the location callback, the client and
                    // onUnavailable. A failed lookup calls onUnavailable through the failure
                    // listener.
                    val onSuccess = CtaParams(onLocation, fusedLocationProviderClient, onUnavailable, 0)
                    lastLocation.addOnSuccessListener(SuccessListener(onSuccess, 26))
                        .addOnFailureListener(FailureListener(0, onUnavailable))
                } else {
                    onUnavailable.invoke()
                }
                return Unit
            }

            24 -> {
                val filterState = first as FilterState
                val widgetKey = second as String
                val widget = third as BaseWidget
                val itemId = p0 as String
                // Multiple selection is enabled when the selection mode equals "MULTIPLE",
                // ignoring case, so "multiple" also counts.
                val multiple = (widget as SkuSelection).selectionMode().equals("MULTIPLE", ignoreCase = true)
                filterState.onItemSelected.invoke(widgetKey, itemId, multiple)
                return Unit
            }

            25 -> {
                // Declares one grid item per content item. Each item gets the screen state, the
                // actions and the dismiss callback.
                val screenState = first as GridScreenState
                val actions = second as GridActions
                val onDismiss = third as Function0<*>
                val grid = p0 as TileListResult
                val items = screenState.content.items
                val size = items.size
                val contentType = GridContentTypeLambda(items, 0)
                val content = GridItemLambda(items, screenState, actions, onDismiss)
                grid.items(size, null, contentType, ComposableLambda(content, true, -1117249557))
                return Unit
            }

            26 -> {
                // Ignores the argument and returns a disposer built from the player and the two
                // state holders.
                val player = first as ExoPlayerWrapper
                val audioFocusState = second as MutableState2
                val currentPlayer = third as MutableState2
                return EffectDisposer(player, audioFocusState, currentPlayer, 6)
            }

            27 -> {
                // Registers a lifecycle observer for membership analytics and returns a disposer
                // that holds the owner, the observer and the event lambda.
                val lifecycleOwner = first as LifecycleOwner
                val analytics = second as MembershipAnalytics
                val state = third as MutableState2
                // The released flag is a fresh ref shared only by the event lambda created here.
                val released = Ref.BooleanRef()
                val onEvent = SwitchLambda2(released, analytics, state, 5)
                val observer = LifecycleCallbacks(4, analytics, onEvent)
                lifecycleOwner.lifecycle.a(observer)
                return EffectDisposer(lifecycleOwner, observer, onEvent, 7)
            }

            28 -> {
                val analytics = first as MembershipAnalytics
                val viewModel = second as PaywallViewModel
                val step = third as MembershipCancelStep
                // Tracks a dismiss action with the current state and step, then clears the popup
                // state. Tracking happens first, while the popup is still set.
                val accepted = p0 as Boolean
                val state = viewModel.currentState()
                analytics.trackAction(Action.DISMISS, state, step, SwitchLambda(accepted, 4))
                viewModel.popupState.value = null
                return Unit
            }

            else -> {
                // Loads the clip list into the player and starts playback, or stops playback when
                // the list is empty.
                val clips = first as List<*>
                val controller = second as DorreTroController
                val startMode = third as StartMode
                val player = p0 as MediaControllerHolder
                // An empty list stops the player and publishes a new default playback state. The
                // start mode and progress updates are left untouched.
                if (clips.isEmpty()) {
                    player.stop()
                    val playbackState = controller.playbackState
                    val idleState = DorreTroPlaybackState()
                    playbackState.updateState(null, idleState)
                } else {
                    controller.startMode = startMode
                    // The start index is 0 clamped to the range from 0 to the last index, so
                    // playback always starts at the first clip.
                    val startIndex = RangeUtils.clampInt(0, 0, clips.lastIndex)
                    val entries = ArrayList<MediaEntry>(clips.size)
                    for (clip in clips as List<DorreTroClip>) {
                        val clipBuilder = ClipSettingsBuilder()
                        val drmBuilder = DrmSettingsBuilder()
                        val streamKeys = Collections.EMPTY_LIST
                        val subtitles = EmptyListHolder.EMPTY
                        val liveBuilder = LiveSettingsBuilder()
                        val requestInfo = RequestInfo.EMPTY
                        val mediaId = clip.id
                        // A clip with a null id throws here, which aborts the whole load before
                        // any items reach the player.
                        checkNotNull(mediaId)
                        val url = clip.url
                        val uri: Uri? = if (url == null) null else Uri.parse(url)
                        val metadataBuilder = MetadataBuilder()
                        metadataBuilder.title = clip.title
                        metadataBuilder.artist = clip.artist
                        val artworkUrl = clip.artworkUrl
                        metadataBuilder.artworkUri = if (artworkUrl != null) Uri.parse(artworkUrl) else null
                        val metadata = TrackMetadata(metadataBuilder)
                        // The check requires that a license URI comes with a scheme UUID.
                        Checks.checkState((drmBuilder.licenseUri as Uri?) == null || (drmBuilder.schemeUuid as UUID?) != null)
                        // A clip without a URL gets no local source and is still added, with its
                        // id and metadata.
                        val localSource = if (uri != null) {
                            LocalSource(
                                uri,
                                null,
                                if ((drmBuilder.schemeUuid as UUID?) != null) DrmSettings(drmBuilder) else null,
                                null,
                                streamKeys,
                                null,
                                subtitles,
                                -9223372036854775807L
                            )
                        } else {
                            null
                        }
                        val entry = MediaEntry(mediaId, ClipSettings(clipBuilder), localSource, LiveSettings(liveBuilder), metadata, requestInfo)
                        entries.add(entry)
                    }
                    // The items are set at the start index with position 0, then the player is
                    // configured, prepared and told to play when ready.
                    player.setItems(startIndex, 0L, entries)
                    player.setRepeatMode(0)
                    player.prepare()
                    player.setPlayWhenReady(true)
                    // Progress updates start and the player is observed only after playback has
                    // been requested.
                    controller.startProgressUpdates()
                    controller.observe(player)
                }
                return Unit
            }
        }
    }
}
