/*
 * Runs one of 30 callback bodies behind a single (Any?) -> Any? function, chosen by the integer
 * branch, with five captured values cast to the types that body needs. Bodies cover drawing a text
 * cursor, filling lazy lists and grids, recording analytics and updating state, registering
 * lifecycle observers and handing back the objects the caller keeps, and handling drag, tap,
 * double-tap and navigation input. Each capture slot holds a different type per branch, so the
 * constructor's argument order must match the casts in the chosen branch. A mismatched capture or
 * argument type throws ClassCastException when the function is invoked, not when it is built.
 */
package app.ui

import android.content.Context
import android.graphics.Paint
import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope

import album.AlbumModel
import app.ui3.AlarmHelpers
import analytics.ActionType
import analytics4.DenialReason
import analytics.PermissionEvents
import analytics4.PermissionType
import analytics.PromptChoice
import analytics.PromptKind
import analytics.PromptSurface
import callbacks.StateUpdateLambda
import cards.ConsultCard
import channels.ChannelEffects

import com.a4b.cam.constants.EventProperty
import com.fennevia.common.navigation.Navigator

import composition.TrackedComposableLambda
import consult.ConsultTracker
import daily.DailyScreenState
import deeplink.LinkTarget
import dialogs.SystemDialogLauncher
import editing.FieldValue
import editing.InputOptions
import editing.OffsetTranslator
import effects.ObserverCleanup
import entrykeys.EntryKeyLambda
import errors.ThrowableUnwrapper
import feedkeys.FeedKeyLambda
import gallery.SelectionTracker
import geometry.Bounds
import geometry.PackedOffset
import gestures.AxisMapper
import gestures.DeltaMath
import gestures.DragDelta
import gestures.DragSession
import godviews.GodsJob
import godviews.GodsViewModel
import godviews.TaskGodsJob
import godviews.TaskGodsViewModel
import mandir.network.response.God
import gods.GodList
import gods.GodSection
import graphics.PaintFactory
import graphics.StrokeBrush
import app.mandir.MandirHomeScreenKt
import home.NotificationResultTask
import home.TaskGodNavKt
import homeanalytics.GodEvents
import io.ImageSet
import keys.ItemKeyLambda
import labels.TextResources
import lazygrid.GridScope
import lazylist.ItemListScope
import lazylist.ListController
import lazylist.VisibleItem
import ledger.LedgerPage
import limits.LimitTracker
import links.LinkOpener
import listcontent.ContentTypeLambda
import listcontent.GridItemLambda
import listcontent.ItemContentLambda
import listcontent.ListSlots
import locals.InputHandle
import locals.LocalKeys
import mathutil.Clamp
import media.PlayerRef
import navigation.BackStackEntry
import navigation.NavigationController
import nodes.ContentDrawer
import nodes.NodeLocals
import nudges.PmNudgePayload
import observable.EffectScope
import observable.FloatValueState
import observable.IntValueState
import observable.MutableValue
import observable.ObservedValue
import observable.ReadableValue
import observers.CallbackObserver
import pagenav.EntryHandler
import pager.PagerController
import pager.PagerHandle
import pagetracking.PageTracker
import permissionui.PermissionDialogState
import permissionui.PermissionPrompt
import permissionui.SettingsPrompt
import playback.PlaybackOptions
import players.PlayerPool
import practice.LifecycleWatcher
import practice.PracticeCard
import prompts.MessagePrompt
import quiz.QuizState
import reader.ReadViewModel
import readerui.ReaderSlots
import readerui.ShelfContentLambda
import scrolling.ScrollRequester
import selection.DateSelection
import selection.ItemActions
import textfield.CursorBlinkState
import textfield.FieldBinding
import textfield.NodeHolder
import tracking.DailyTracker

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// One Function1 implementation shared by many callbacks; [branch] selects which body runs.
class SwitchLambda(val capture1: Any?, val capture2: Any?, val capture3: Any?, val capture4: Any?, val capture5: Any?, val branch: Int) : (Any?) -> Any? {

    /**
     * Maps named arguments onto the capture slots for branch 19, and the order changes on the way:
     * nodeHolder goes to capture1, inputOptions to capture2, fieldValue to capture3, config to
     * capture4 and onValueChange to capture5. Branch 19 casts the slots in that same order, so
     * changing one side without the other breaks the casts.
     */
    constructor(fieldValue: FieldValue, nodeHolder: NodeHolder, inputOptions: InputOptions, config: FieldConfig, onValueChange: (Any?) -> Any?) : this(nodeHolder, inputOptions, fieldValue, config, onValueChange, 19)

    /**
     * The meaning of arg depends on branch: a draw scope, a list or grid scope, a String, a
     * Boolean, a tap offset, a God, a Throwable, a back-stack entry, a property map or a Float.
     * The return value also varies, so callers must not assume Unit.
     */
    override fun invoke(arg: Any?): Any? {
        // Most branches return Unit. Branches 9, 23, 28 and the else branch return an
        // observer-removal object, 18 returns a DisposeAction, 25 returns a Boolean, and 26
        // returns whatever ChannelEffects.register returns.
        return when (branch) {
            0 -> {
                val cursorState = capture1 as CursorBlinkState
                val offsetTranslator = capture2 as OffsetTranslator
                val text = capture3 as FieldValue
                val layoutResult = capture4 as EditorState
                val backgroundInputState = capture5 as StrokeBrush?
                val onDrawWithContent = arg as ContentDrawer
                // Content is drawn before the alpha check, so the text still appears on frames
                // where the cursor is hidden at alpha 0 and only the line is skipped.
                onDrawWithContent.drawContent()
                val canvasScope = onDrawWithContent.canvasScope
                val alpha = cursorState.alpha.getFloatValue()
                if (alpha != 0.0f) {
                    // Takes the high 32 bits of the packed selection as the cursor offset, then
                    // maps it through offsetTranslator because the layout works in transformed
                    // offsets rather than raw text offsets.
                    val offset = (text.selection shr 32).toInt()
                    val transformedOffset = offsetTranslator.toTransformed(offset)
                    val result = layoutResult.layoutResult()
                    // With no layout result yet, the bounds fall back to all zeros, so the line
                    // collapses to top = bottom = 0 and its x is clamped to half the line width.
                    val charBounds = if (result != null) {
                        result.layout.cursorRect(transformedOffset)
                    } else {
                        Bounds(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    val density = onDrawWithContent.toPx(CursorMetrics.thickness)
                    val lineWidth = java.lang.Math.floor(density.toDouble()).toFloat()
                    // The width is floored to whole pixels with a minimum of 1. For example, 2.75
                    // px becomes 2, and 0.6 px floors to 0 and is raised to 1.
                    val lineWidth2 = if (lineWidth < 1.0f) 1.0f else lineWidth
                    // Keep the line fully inside the canvas horizontally
                    val clampedX = (charBounds.left + (lineWidth2 / 2)).coerceAtMost(Float.fromBits((canvasScope.size() shr 32).toInt()) - (lineWidth2 / 2)).coerceAtLeast((lineWidth2 / 2))
                    // Odd widths are centred on a half pixel so the line stays crisp
                    val x = if (lineWidth2.toInt() % 2 == 1) {
                        // Worked example: canvas width 100, line width 3, half width 1.5, left
                        // 99.5. Then 99.5 + 1.5 = 101, capped at 98.5 and kept at or above 1.5.
                        // Because 3 is odd, floor(98.5) + 0.5 = 98.5. An even width such as 2 is
                        // rounded with rint instead.
                        java.lang.Math.floor(clampedX.toDouble()).toFloat() + 0.5f
                    } else {
                        java.lang.Math.rint(clampedX.toDouble()).toFloat()
                    }
                    val top = charBounds.top
                    // Packs the point with x's float bits in the high 32 bits and top's bits in
                    // the low 32. bottomRight uses the same x, so the line is always vertical.
                    val topLeft = (x.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xFFFFFFFFL)
                    val bottom = charBounds.bottom
                    val bottomRight = (x.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xFFFFFFFFL)
                    val canvas = canvasScope.params.canvas
                    var strokePaint = canvasScope.strokePaint
                    // The stroke paint is created once and stored on canvasScope.strokePaint, so
                    // later frames reuse it. Only then is setStyle applied, so a paint already
                    // present keeps its stored style.
                    if (strokePaint == null) {
                        strokePaint = PaintFactory.create()
                        strokePaint.setStyle(1)
                        canvasScope.strokePaint = strokePaint
                    }
                    val paint = strokePaint.nativePaint as Paint
                    // When a brush is captured, it applies alpha itself. Otherwise alpha is set
                    // only if the paint's 0–255 alpha, scaled to 0..1, differs from the cursor
                    // alpha.
                    if (backgroundInputState != null) {
                        backgroundInputState.applyTo(alpha, canvasScope.size(), strokePaint)
                    } else if (paint.getAlpha() / 255.0f != alpha) {
                        strokePaint.setAlpha(alpha)
                    }
                    // Each property below is written only when it differs from the wanted value,
                    // so a reused paint is not touched again on every frame while the line keeps
                    // the same look.
                    if (strokePaint.colorFilter != null) {
                        strokePaint.setColorFilter(null)
                    }
                    if (strokePaint.blendMode != 3) {
                        strokePaint.setBlendMode(3)
                    }
                    if (paint.getStrokeWidth() != lineWidth2) {
                        strokePaint.setStrokeWidth(lineWidth2)
                    }
                    if (paint.getStrokeMiter() != 4.0f) {
                        paint.setStrokeMiter(4.0f)
                    }
                    if (strokePaint.getStrokeCap() != 0) {
                        strokePaint.setStrokeCap(0)
                    }
                    if (strokePaint.getStrokeJoin() != 0) {
                        strokePaint.setStrokeJoin(0)
                    }
                    if (strokePaint.pathEffect != null) {
                        strokePaint.setPathEffect(null)
                    }
                    if (!paint.isFilterBitmap()) {
                        strokePaint.setFilterQuality(1)
                    }
                    canvas.drawLine(topLeft, bottomRight, strokePaint)
                }
                Unit
            }
            1 -> {
                val items = capture1 as List<*>
                val selectedGod = capture2 as MutableValue
                val strings = capture3 as TextResources?
                val onGodSelected = capture4 as ItemActions?
                val radioButtonColors = capture5 as ((Any?) -> Any?)?
                val lazyColumn = arg as ItemListScope
                // The captured value is cast to String, so it must hold a String. The extra slot
                // item is added before the list items only when that string is empty.
                if ((selectedGod.value as String).length == 0) {
                    ItemListScope.addItem(lazyColumn, null, ListSlots.emptyQueryItem, 3)
                }
                val keyFactory = ItemKeyLambda(7)
                val size = items.size
                // Every row gets a key from keyFactory through the indexed key lambda and a
                // content type from the same items. The row count is items.size taken once here,
                // so items added to the list later are not picked up by this call.
                val keyLambda = IndexedKeyLambda(3, keyFactory, items)
                val contentType = ContentTypeLambda(items, 0)
                val itemContent = ItemContentLambda(items, strings, selectedGod, items, onGodSelected, radioButtonColors)
                lazyColumn.addItems(size, keyLambda, contentType, TrackedComposableLambda(itemContent, true, 802480018))
                Unit
            }
            2 -> {
                val state = capture1 as DailyScreenState
                val ev = capture2 as DailyTracker
                val cfg = capture3 as DateSelection
                val onDateSelected = capture4 as (Any?) -> Any?
                val selectedDate = capture5 as MutableValue
                val filter = arg as String
                val details = state.details
                // The position sent is 1-based: with filters ["A", "B"], "B" is sent as 2. A
                // filter missing from the list gives indexOf -1, so it is sent as 0.
                ev.trackFilterClick(state.filters.indexOf(filter) + 1, filter, "Daily", state.source, state.sourceDetail, details.pageId, details.pageTitle, details.pageType, details.pageTag)
                // Runs in order: tracking, local state, the selection object, then the caller's
                // callback. The callback therefore sees the new selection already applied.
                selectedDate.value = filter
                cfg.selectFilter(filter)
                onDateSelected.invoke(filter)
                Unit
            }
            3 -> {
                val ev = capture1 as DailyTracker
                val state = capture2 as DailyScreenState
                val cfg = capture3 as DateSelection
                val isLoading = capture4 as MutableValue
                val hasError = capture5 as MutableValue
                val isoDate = arg as String
                val details = state.details
                ev.trackDateClick(details.pageId, isoDate, details.pageType, details.pageTag, "Daily", state.source, state.sourceDetail)
                // The isLoading value is always set to false, even for a blank date. Only a
                // non-blank date reaches selectDate and sets hasError to true.
                isLoading.value = false
                if (!isoDate.isBlank()) {
                    cfg.selectDate(isoDate)
                    hasError.value = true
                }
                Unit
            }
            4 -> {
                val ev = capture1 as ConsultTracker?
                val sectionTitle = capture2 as String?
                val item = capture3 as String?
                val nav = capture4 as Navigator
                val activePeriod = capture5 as ReadableValue
                val card = arg as ConsultCard?
                val route = card?.action?.route ?: ""
                if (!route.isBlank()) {
                    val v = activePeriod.value as String
                    // An empty active period is reported as "today", so the tracked period is
                    // never empty.
                    val s3 = if (v.length == 0) "today" else v
                    ConsultTracker.track(ev, "Astro_consultation", route, sectionTitle, s3, item, null, "Astro_consultation_card", 416)
                    // Navigation happens after the event is tracked, using the same route value.
                    nav.navigate(route, false)
                }
                Unit
            }
            5 -> {
                val itemsState = capture1 as MutableValue
                val contributorItem = capture2 as SelectionTracker?
                val selectedState = capture3 as MutableValue?
                val albumModel = capture4 as AlbumModel?
                val photoUri = capture5 as MutableValue?
                val lazyColumn = arg as ItemListScope
                // The list is read from itemsState at the moment the lambda runs. The row count,
                // keys and content all come from that snapshot, and itemsState itself is also
                // passed on to each row.
                val value = itemsState.value as List<*>
                val keyFactory = EntryKeyLambda(5)
                val size = value.size
                val keyLambda = IndexedKeyLambda(8, keyFactory, value)
                val contentType = ContentTypeLambda(value, 4)
                val itemContent = ItemContentLambda(value, itemsState, contributorItem, selectedState, albumModel, photoUri)
                lazyColumn.addItems(size, keyLambda, contentType, TrackedComposableLambda(itemContent, true, 2039820996))
                Unit
            }
            6 -> {
                val value = capture1 as List<*>
                val tracker = capture2 as SelectionTracker
                val selectAllState = capture3 as MutableValue
                val selectedSet = capture4 as MutableValue
                val mutableStateOf = capture5 as ReadableValue
                val checked = arg as Boolean
                selectAllState.value = checked
                // Checking selects the whole list as a set, with duplicate items collapsed.
                // Unchecking empties it.
                selectedSet.value = if (checked) value.toSet() else emptySet<Any?>()
                // The tracker reads selectedSet and selectAllState back after the writes above, so
                // it gets the new values. The index is cast from a Number, so a captured value of
                // any other type throws.
                tracker.trackSelectAll(AlarmHelpers.fromIndex((mutableStateOf.value as Number).toInt()), selectedSet.value as Set<*>?, selectAllState.value as Boolean?, "checkbox")
                Unit
            }
            7 -> {
                val unit = capture1 as (() -> Any?)?
                val eventAnalyticsHelper = capture2 as NavigationController?
                val route = capture3 as Navigator?
                val entityType = capture4 as String?
                val linkTarget = capture5 as LinkTarget?
                val url = arg as String?
                if (unit != null) {
                    // The optional callback runs before the link is opened. A null url is still
                    // handed on to LinkOpener.open.
                    unit.invoke()
                }
                LinkOpener.open(eventAnalyticsHelper, url, route, entityType, linkTarget)
                Unit
            }
            8 -> {
                val posthogClient = capture1 as LimitTracker
                val user = capture2 as String?
                val gpTenseTestResultCard = capture3 as PracticeCard
                val pagerState = capture4 as String?
                val quizState = capture5 as QuizState
                val count = arg as Int
                val title = gpTenseTestResultCard.content.title
                // A null title is sent as the empty string.
                val str = title ?: ""
                val referenceId = quizState.referenceId
                // A blank referenceId is sent as null rather than as an empty string.
                posthogClient.trackLimitReached(user, gpTenseTestResultCard.cardId, str, gpTenseTestResultCard.position, count, "limit_reached", gpTenseTestResultCard.category, gpTenseTestResultCard.attemptCount, pagerState, if (!referenceId.isBlank()) referenceId else null, quizState.attributes)
                Unit
            }
            9 -> {
                val activity = capture1 as LifecycleOwner
                val messageBar = capture2 as MessagePrompt?
                val settings = capture3 as MutableValue?
                val subscriptionId = capture4 as MutableValue?
                val contentResolver = capture5 as MutableValue?
                val lifecycleObserver = LifecycleWatcher(0, messageBar, settings, subscriptionId, contentResolver)
                // The watcher is added to the owner's lifecycle at once. The returned
                // ObserverDisposer carries the same owner and watcher, so the caller holds what is
                // needed to detach it.
                activity.lifecycle.addObserver(lifecycleObserver)
                ObserverDisposer(7, activity, lifecycleObserver)
            }
            10 -> {
                val listState = capture1 as ListController
                val scroller = capture2 as ScrollRequester
                val visibleItemIndex = capture3 as IntValueState
                val projectIndex = capture4 as IntValueState
                val panelOffsetPx = capture5 as FloatValueState
                val tapOffset = arg as PackedOffset
                // First visible item whose vertical span contains the tap
                val item = listState.layoutInfo().visibleItems.firstOrNull { entry ->
                    val x = Float.fromBits((tapOffset.packedValue and 0xFFFFFFFFL).toInt())
                    val info = entry as VisibleItem
                    // The match uses the low 32 bits of the tap and a half-open range. With offset
                    // 100 and size 50, 149.9 matches and 150 does not. When spans overlap, the
                    // first visible item wins.
                    x >= info.offset && Float.fromBits((tapOffset.packedValue and 0xFFFFFFFFL).toInt()) < info.offset + info.size
                }
                // A tap outside every visible item changes nothing. A hit sets both indices,
                // resets the panel offset to 0 and asks the scroller for position 0.
                if (item != null) {
                    val index = (item as VisibleItem).index
                    visibleItemIndex.setIntValue(index)
                    projectIndex.setIntValue(index)
                    panelOffsetPx.setFloatValue(0.0f)
                    scroller.requestScroll(0)
                }
                Unit
            }
            11 -> {
                val viewModel = capture1 as TaskGodsViewModel
                val pagerState = capture2 as PagerController
                val gods = capture3 as List<*>
                val analyticsHelper = capture4 as homeanalytics.GodEvents?
                val isSwipeEnabled = capture5 as MutableValue
                val god = arg as God
                // Navigation debug message
                val message = "HEADER_SELECT | from=" + TaskGodNavKt.shortId((viewModel.selectedGod.flow.value as God?)?.id) + " | to=" + TaskGodNavKt.shortId(god.id) + " | pagerCurrent=" + pagerState.position.currentPage.getIntValue() + " | pagerSettled=" + pagerState.settledPage() + " | scrolling=" + pagerState.scroller.isScrolling()
                // Reads the selection before selectGod runs below. This sets the flag to false
                // when the same god is tapped again and to true otherwise.
                isSwipeEnabled.value = (viewModel.selectedGod.flow.value as God?)?.id != god.id
                val iterator = gods.iterator()
                var index = 0
                // Finds the index of the first god with the same id. Example: ids [a, b, c] and
                // tapped b gives 1. An id not in the list ends at -1.
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1
                        break
                    }
                    if ((iterator.next() as God).id == god.id) {
                        break
                    }
                    index++
                }
                // A god not found in the list is reported at position 0, not -1.
                val position = if (index < 0) 0 else index
                val godName = god.name
                val godId = god.id
                val category = god.category
                val categoryText = category ?: ""
                val tag = god.tag
                // The details read category, tag and count, separated by commas. A god with
                // category "X", no tag and 12 entries gives "X,,12".
                val details = categoryText + "," + (tag ?: "") + "," + gods.size
                val displayName = god.name
                val label = if (displayName.isBlank()) "Default" else displayName
                // Tracking happens before selectGod, so the view model still holds the previous
                // god while the event is recorded.
                GodEvents.trackGodSelected(analyticsHelper, godName, godId, position, details, label, god.id)
                viewModel.selectGod(god)
                Unit
            }
            12 -> {
                val posthogQueue = capture1 as PermissionEvents?
                val rnViewShotModule = capture2 as CoroutineScope
                val awaitFlush = capture3 as TaskGodsViewModel
                val infoText = capture4 as ReadableValue
                val systemDialogLauncher = capture5 as SystemDialogLauncher?
                val granted = arg as Boolean
                val str = "[Mandir] system dialog result | granted=" + granted
                val currentWeekInfo = (infoText.value as Number).toInt()
                // The prompt event always records the choice, ALLOW or DENY, with the captured
                // number sent as a string. Then exactly one of the granted or denied events
                // follows, depending on the result.
                PermissionEvents.trackPrompt(posthogQueue, PermissionType.NOTIFICATION.value, "Mandir", PromptSurface.SYSTEM_POPUP.value, PromptKind.NOTIFICATION_PERMISSION.value, currentWeekInfo.toString(), (if (granted) PromptChoice.ALLOW else PromptChoice.DENY).value, 960)
                if (granted) {
                    PermissionEvents.trackGranted(posthogQueue, PermissionType.NOTIFICATION.value, "Mandir", PromptSurface.SYSTEM_POPUP.value, PromptKind.NOTIFICATION_PERMISSION.value, 240)
                } else {
                    PermissionEvents.trackDenied(posthogQueue, PermissionType.NOTIFICATION.value, "Mandir", DenialReason.DENIED_BY_USER.value, PromptSurface.SYSTEM_POPUP.value, PromptKind.NOTIFICATION_PERMISSION.value, 480)
                }
                // Two coroutines are started and neither is awaited. The result task runs in the
                // captured scope, and the view-model job runs on Dispatchers.IO with the view
                // model's exception handler added to the context.
                rnViewShotModule.launch(block = NotificationResultTask(systemDialogLauncher, granted, null, 0) as suspend CoroutineScope.() -> Unit)
                awaitFlush.viewModelScope.launch(Dispatchers.IO + awaitFlush.exceptionHandler, block = TaskGodsJob(awaitFlush, null, 6) as suspend CoroutineScope.() -> Unit)
                Unit
            }
            13 -> {
                val posthogQueue = capture1 as GodsViewModel
                val rnViewShotModule = capture2 as PagerController
                val gods = capture3 as List<*>
                val analyticsHelper = capture4 as homeanalytics.GodEvents?
                val isSwipeEnabled = capture5 as MutableValue
                // Same steps as branch 11, but for GodsViewModel, with ids shortened through
                // MandirHomeScreenKt. The tracking call still comes before selectGod.
                val god = arg as God
                // Navigation debug message
                val message = "HEADER_SELECT | from=" + MandirHomeScreenKt.shortId((posthogQueue.selectedGod.flow.value as God?)?.id) + " | to=" + MandirHomeScreenKt.shortId(god.id) + " | pagerCurrent=" + rnViewShotModule.position.currentPage.getIntValue() + " | pagerSettled=" + rnViewShotModule.settledPage() + " | scrolling=" + rnViewShotModule.scroller.isScrolling()
                isSwipeEnabled.value = (posthogQueue.selectedGod.flow.value as God?)?.id != god.id
                val iterator = gods.iterator()
                var index = 0
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1
                        break
                    }
                    if ((iterator.next() as God).id == god.id) {
                        break
                    }
                    index++
                }
                // As in branch 11, a god missing from the list is reported at position 0.
                val position = if (index < 0) 0 else index
                val godName = god.name
                val godId = god.id
                val category = god.category
                val categoryText = category ?: ""
                val tag = god.tag
                val details = categoryText + "," + (tag ?: "") + "," + gods.size
                val displayName = god.name
                val label = if (displayName.isBlank()) "Default" else displayName
                GodEvents.trackGodSelected(analyticsHelper, godName, godId, position, details, label, god.id)
                posthogQueue.selectGod(god)
                Unit
            }
            14 -> {
                val posthogQueue = capture1 as PermissionEvents?
                val rnViewShotModule = capture2 as CoroutineScope
                val awaitFlush = capture3 as GodsViewModel
                val infoText = capture4 as ReadableValue
                val systemDialogLauncher = capture5 as SystemDialogLauncher?
                val granted = arg as Boolean
                val str = "[Mandir] system dialog result | granted=" + granted
                val currentWeekInfo = (infoText.value as Number).toInt()
                // Same event sequence as branch 12. It differs only in the final
                // NotificationResultTask argument and in launching GodsJob on the GodsViewModel
                // scope.
                PermissionEvents.trackPrompt(posthogQueue, PermissionType.NOTIFICATION.value, "Mandir", PromptSurface.SYSTEM_POPUP.value, PromptKind.NOTIFICATION_PERMISSION.value, currentWeekInfo.toString(), (if (granted) PromptChoice.ALLOW else PromptChoice.DENY).value, 960)
                if (granted) {
                    PermissionEvents.trackGranted(posthogQueue, PermissionType.NOTIFICATION.value, "Mandir", PromptSurface.SYSTEM_POPUP.value, PromptKind.NOTIFICATION_PERMISSION.value, 240)
                } else {
                    PermissionEvents.trackDenied(posthogQueue, PermissionType.NOTIFICATION.value, "Mandir", DenialReason.DENIED_BY_USER.value, PromptSurface.SYSTEM_POPUP.value, PromptKind.NOTIFICATION_PERMISSION.value, 480)
                }
                rnViewShotModule.launch(block = NotificationResultTask(systemDialogLauncher, granted, null, 1) as suspend CoroutineScope.() -> Unit)
                awaitFlush.viewModelScope.launch(Dispatchers.IO + awaitFlush.exceptionHandler, block = GodsJob(awaitFlush, null, 4) as suspend CoroutineScope.() -> Unit)
                Unit
            }
            15 -> {
                val cause = capture1 as io.ktor.utils.io.m_2
                val bodyChannel = capture2 as io.ktor.utils.io.m_2?
                val cliToServerChannel = capture3 as io.ktor.network.sockets.i_2
                val connectionOwner = capture4 as io.ktor.client.engine.cio.k_2
                val connections = connectionOwner.f
                val socket = capture5 as io.ktor.network.sockets.j_2?
                val cause1 = arg as Throwable?
                val byteArrayPacket = if (cause1 != null) ThrowableUnwrapper.unwrap(cause1) else null
                // The connection is released whether or not closing succeeded
                try {
                    // A null Throwable argument passes null on to these steps. A non-null one is
                    // first passed through ThrowableUnwrapper.unwrap.
                    cause.a(byteArrayPacket)
                    io.ktor.utils.io.s0_2.b(bodyChannel, byteArrayPacket)
                    cliToServerChannel.a.close()
                } catch (e: Throwable) {
                    // A failure in any closing step is logged with this message and not rethrown.
                    // The steps after the failing one in the try block are skipped.
                    io.ktor.client.engine.cio.m_2.a.g("An error occurred while closing connection", e)
                } finally {
                    // These steps run after both a normal finish and a caught failure. The
                    // connections object was read before the try, so it is available here either
                    // way.
                    connections.E(socket)
                    io.ktor.client.engine.cio.k_2.l.decrementAndGet(connectionOwner)
                }
                Unit
            }
            16 -> {
                val feedResponse = capture1 as GodList
                val feedCategory = capture2 as GodSection?
                val strings = capture3 as PagerHandle?
                val coroutineScope = capture4 as CoroutineScope?
                val articleItem = capture5 as MutableValue?
                val lazyRow = arg as ItemListScope
                // Rows come from the feed's items: FeedKeyLambda keys, content type 12, and a
                // count of entries.size taken now.
                val entries = feedResponse.items
                val keyFactory = FeedKeyLambda(20)
                val size = entries.size
                val keyLambda = IndexedKeyLambda(18, keyFactory, entries)
                val contentType = ContentTypeLambda(entries, 12)
                val itemContent = ItemContentLambda(entries, feedCategory, feedResponse, strings, coroutineScope, articleItem)
                lazyRow.addItems(size, keyLambda, contentType, TrackedComposableLambda(itemContent, true, 802480018))
                Unit
            }
            17 -> {
                val readViewModel = capture1 as ReadViewModel
                val onListItemTap = capture2 as ((Any?) -> Any?)?
                val contentResolver = capture3 as ((Any?) -> Any?)?
                val resolveContent = capture4 as ((Any?, Any?) -> Any?)?
                val rootContent = capture5 as ((Any?) -> Any?)?
                val lazyColumn = arg as ItemListScope
                val shelface = readViewModel.shelves
                // Sections are added in a fixed order: top, featured, listed header and body,
                // banner, then extra header and body. Each one is skipped when its list is empty.
                if (!shelface.topItems.isEmpty()) {
                    val shelfContent = ShelfContentLambda(readViewModel, onListItemTap, 1)
                    ItemListScope.addItem(lazyColumn, null, TrackedComposableLambda(shelfContent, true, -1807806671), 3)
                }
                if (!shelface.featuredItems.isEmpty()) {
                    // Featured and listed sections both receive contentResolver. onListItemTap
                    // goes only to the top section, and rootContent only to the extra section.
                    val shelfContent = ShelfContentLambda(readViewModel, contentResolver, 2)
                    ItemListScope.addItem(lazyColumn, null, TrackedComposableLambda(shelfContent, true, 1285200424), 3)
                }
                if (!shelface.listedItems.isEmpty()) {
                    ItemListScope.addItem(lazyColumn, null, ReaderSlots.listedHeader, 3)
                    val shelfContent = ShelfContentLambda(readViewModel, contentResolver, 3)
                    ItemListScope.addItem(lazyColumn, null, TrackedComposableLambda(shelfContent, true, 2000383712), 3)
                }
                val bannerData = shelface.banner
                if (bannerData != null) {
                    // The banner is added only when both the banner field and its orNull() result
                    // are non-null.
                    val banner = bannerData.orNull()
                    if (banner != null) {
                        val bannerContent = BannerItemLambda(7, banner, resolveContent)
                        // Only the banner gets an explicit key, "landing_banner". Every other
                        // entry passes a null key.
                        ItemListScope.addItem(lazyColumn, "landing_banner", TrackedComposableLambda(bannerContent, true, -391454807), 2)
                    }
                }
                // With no extra items, the branch returns here with Unit, the same value it
                // returns at the end.
                if (shelface.extraItems.isEmpty()) {
                    return Unit
                }
                ItemListScope.addItem(lazyColumn, null, ReaderSlots.extraHeader, 3)
                val shelfContent = ShelfContentLambda(readViewModel, rootContent, 4)
                ItemListScope.addItem(lazyColumn, null, TrackedComposableLambda(shelfContent, true, 999327841), 3)
                Unit
            }
            18 -> {
                val simpleMpClient = capture1 as PlayerRef
                val player = capture2 as PlayerPool
                val permissionViewModel = capture3 as String?
                val speechBubbleDrawable = capture4 as PlaybackOptions?
                val selectedPlayer = capture5 as MutableValue?
                simpleMpClient.value = player.acquire(permissionViewModel, speechBubbleDrawable, StateUpdateLambda(selectedPlayer, 5))
                DisposeAction(simpleMpClient, 8)
            }
            19 -> {
                val nodeHolder = capture1 as NodeHolder
                val inputOptions = capture2 as InputOptions?
                val text = capture3 as FieldValue?
                val question = capture4 as FieldConfig?
                val onChecked = capture5 as ((Any?) -> Any?)?
                val output = arg as FieldBinding
                // A null node leaves the input service, focus controller and input handle on the
                // binding set to null, while the value, options, config and callback are still
                // copied.
                val animatableList = nodeHolder.node
                output.value = text
                output.options = inputOptions
                output.config = question
                output.onValueChange = onChecked
                output.inputService = animatableList?.inputService
                output.focusController = animatableList?.focusController
                output.inputHandle = animatableList?.let { NodeLocals.read(it, LocalKeys.inputHandle) as InputHandle? }
                Unit
            }
            20 -> {
                val animationComplete = capture1 as Ref.BooleanRef
                val items = capture2 as java.util.ArrayList<*>
                val layoutIndex = capture3 as Ref.IntRef
                val bookPageAdapter = capture4 as EntryHandler
                val cachedBookPageAttachedInfo = capture5 as Bundle?
                val entry = arg as BackStackEntry
                // The flag is set before the lookup, so it is true even when the entry is not in
                // the list.
                animationComplete.element = true
                val index = items.indexOf(entry)
                val subList = if (index != -1) {
                    val start = layoutIndex.element
                    val end = index + 1
                    // Worked example: layoutIndex 2 and the entry at index 4 give entries 2
                    // through 4, and layoutIndex moves to 5. subList needs start ≤ end and returns
                    // a view of items, not a copy.
                    val list = items.subList(start, end)
                    layoutIndex.element = end
                    list
                } else {
                    emptyList<Any?>()
                }
                // An entry not found still reaches the handler, with an empty list.
                bookPageAdapter.handle(entry.destination, cachedBookPageAttachedInfo, entry, subList)
                Unit
            }
            21 -> {
                val eventAnalyticsHelper = capture1 as PageTracker
                val instituteId = capture2 as String?
                val productUrl = capture3 as String?
                val pmNudge = capture4 as PmNudgePayload?
                val loadTiming = capture5 as Long?

                val map = arg as MutableMap<Any?, Any?>

                // Fills the caller's map in place. The page props are always added. Nudge props
                // and the load time are added only when they are non-null.
                eventAnalyticsHelper.addPageProps(map, instituteId, productUrl, pmNudge)
                if (pmNudge != null) PageTracker.addNudgeProps(map, pmNudge)
                // The load time is stored as a Long under the page-load-time key.
                if (loadTiming != null) map[EventProperty.PAGE_LOAD_TIME_MS] = loadTiming.toLong()
                Unit
            }
            22 -> {
                val approvedAvatarIds = capture1 as java.util.ArrayList<*>
                val source = capture2 as String?
                val headerTitle = capture3 as String?
                val currentAvatarIndex = capture4 as Int?
                val avatarSource = capture5 as String?

                val map = arg as MutableMap<Any?, Any?>

                // The action type is always VIEWED and the element type is always "Card".
                map[EventProperty.ACTION_TYPE] = ActionType.VIEWED.value
                map[EventProperty.ELEMENT_TYPE] = "Card"
                // The element name is the ids joined with commas, so [3, 7] becomes "3,7". The
                // card count below is the size of the same list.
                map[EventProperty.ELEMENT_NAME] = approvedAvatarIds.joinToString(",")
                com.bumptech.glide.b_2.R(map, EventProperty.ELEMENT_DETAILS, source)
                map[EventProperty.SECTION_NAME] = headerTitle
                com.bumptech.glide.b_2.R(map, EventProperty.SECTION_POSITION, currentAvatarIndex)
                map[EventProperty.CARD_COUNT] = approvedAvatarIds.size
                com.bumptech.glide.b_2.R(map, EventProperty.FILTER_DETAILS, avatarSource)
                Unit
            }
            23 -> {
                val lifecycleOwner = capture1 as Lifecycle
                val onRenderProcessGone = capture2 as (() -> Any?)?
                val permissionDialogViewModel = capture3 as PermissionPrompt?
                val update = capture4 as ((Any?) -> Any?)?
                val dialogShown = capture5 as MutableValue?
                val lifecycleObserver = CallbackObserver(onRenderProcessGone, 4)
                // The observer is added right away. The returned ObserverCleanup carries the
                // lifecycle and that observer, together with the prompt, callback and shown-state
                // values.
                lifecycleOwner.addObserver(lifecycleObserver)
                ObserverCleanup(lifecycleOwner, lifecycleObserver, permissionDialogViewModel, update, dialogShown)
            }
            24 -> {
                val khata = capture1 as LedgerPage
                val images = capture2 as ImageSet?
                val tag = capture3 as String?
                val streamType = capture4 as String?
                val type = capture5 as Navigator?
                val lazyVerticalGrid = arg as GridScope
                val size = khata.entries.size
                val gridContent = GridItemLambda(khata, images, tag, streamType, type, 3)
                // The grid gets one cell per ledger entry, with the count read from entries.size
                // when this runs.
                GridScope.addItems(lazyVerticalGrid, size, TrackedComposableLambda(gridContent, true, -1977070069))
                Unit
            }
            25 -> {
                val insetX = capture1 as DragSession
                val currentLineRange = capture2 as Ref.ObjectRef<Any?>
                val drawableDescriptor = capture3 as Ref.FloatRef
                val glowAlpha = capture4 as AxisMapper
                val itemIndex = capture5 as Ref.BooleanRef
                val dy = arg as Float
                // Consumes the next delta from the session's events, if there is one. With none,
                // no state changes and the branch returns false.
                val delta = DragSession.nextDelta(insetX.events)
                if (delta != null) {
                    insetX.consume(delta)
                    // The running total must already hold a DragDelta, because the cast fails
                    // otherwise. Each new delta is added to it and stored back.
                    val total = (currentLineRange.element as DragDelta).plus(delta)
                    currentLineRange.element = total
                    drawableDescriptor.element = glowAlpha.orient(glowAlpha.toAxis(total.offset))
                    // The flag becomes true only when the mapped value differs non-negligibly from
                    // the incoming dy.
                    itemIndex.element = !DeltaMath.isNegligible(drawableDescriptor.element - dy)
                }
                // Returns true when a delta was consumed, which the caller can use to decide
                // whether to keep reading.
                delta != null
            }
            26 -> {
                // Hands all five captures and the scope to ChannelEffects.register. Its result is
                // returned as the branch's value.
                val context = capture1 as Context?
                val owner = capture2 as ObservedValue?
                val lifecycle = capture3 as MutableValue?
                val state = capture4 as MutableValue?
                val registry = capture5 as IntValueState?
                val channelsState = arg as EffectScope?
                ChannelEffects.register(context, owner, lifecycle, state, registry, channelsState)
            }
            27 -> {
                val scale = capture1 as FloatValueState
                val offsetX = capture2 as FloatValueState
                val offsetY = capture3 as FloatValueState
                val canvasWidth = capture4 as FloatValueState
                val canvasHeight = capture5 as FloatValueState
                val tap = arg as PackedOffset
                // Works as a double-tap toggle. A scale above 1 resets to 1 with zero offsets, and
                // any scale at or below 1, including exactly 1, zooms to 2.5.
                if (scale.getFloatValue() > 1.0f) {
                    scale.setFloatValue(1.0f)
                    offsetX.setFloatValue(0.0f)
                    offsetY.setFloatValue(0.0f)
                } else {
                    scale.setFloatValue(2.5f)
                    val maxX = (canvasWidth.getFloatValue() * 1.5f) / 2f
                    val maxY = (canvasHeight.getFloatValue() * 1.5f) / 2f
                    // The 1.5 factor equals 2.5 − 1. Example: width 400 and tap x 100 give (200 −
                    // 100) × 1.5 = 150, within ±300. A tap at x 0 reaches the 300 limit. x comes
                    // from the high 32 bits of the tap.
                    offsetX.setFloatValue(Clamp.clamp((canvasWidth.getFloatValue() / 2f - Float.fromBits((tap.packedValue shr 32).toInt())) * 1.5f, -maxX, maxX))
                    // y comes from the low 32 bits of the tap and is clamped to ±height × 0.75 in
                    // the same way.
                    offsetY.setFloatValue(Clamp.clamp((canvasHeight.getFloatValue() / 2f - Float.fromBits((tap.packedValue and 0xFFFFFFFFL).toInt())) * 1.5f, -maxY, maxY))
                }
                Unit
            }
            28 -> {
                val activity = capture1 as LifecycleOwner
                val messageBar = capture2 as SettingsPrompt?
                val realtimeMessageBarContent = capture3 as MutableValue?
                val settings = capture4 as MutableValue?
                val subscriptionId = capture5 as MutableValue?
                val lifecycleObserver = LifecycleWatcher(2, messageBar, realtimeMessageBarContent, settings, subscriptionId)
                activity.lifecycle.addObserver(lifecycleObserver)
                // Same pattern as branch 9, with a different watcher setup. The ObserverDisposer
                // carries the owner and the added watcher.
                ObserverDisposer(28, activity, lifecycleObserver)
            }
            else -> {
                // Handles every branch value not listed above, including negatives, using the
                // four-argument LifecycleWatcher. It returns an ObserverDisposer in the same way
                // as branches 9 and 28.
                val activity = capture1 as LifecycleOwner
                val permissionDialog = capture2 as PermissionDialogState?
                val sendCommandUsecase = capture3 as PermissionPrompt?
                val permissionDialogViewModel = capture4 as MutableValue?
                val webView = capture5 as ReadableValue?
                val lifecycleObserver = LifecycleWatcher(permissionDialog, sendCommandUsecase, permissionDialogViewModel, webView)
                activity.lifecycle.addObserver(lifecycleObserver)
                ObserverDisposer(29, activity, lifecycleObserver)
            }
        }
    }
}
