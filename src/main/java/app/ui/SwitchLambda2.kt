/*
 * Packs twenty-nine unrelated behaviours into one two-argument function object, selected by
 * `caseIndex` and operating on the single stored `target`. Most branches cast `p1` to a `Composer`
 * and call a composable with the target. Others report analytics events, merge snapshot change
 * sets, reorder a selection, filter HTTP headers, or check that a flow emission comes from the
 * collecting coroutine. Each branch relies on its callers passing `p1` and `p2` of the expected
 * runtime types, since a mismatch throws `ClassCastException`. The result is `Unit` except in
 * cases 4, 6, 9, 10 and 11, which return a computed value.
 */
package app.ui

import android.app.RemoteAction
import android.view.textclassifier.TextClassification
import app.actions2.TextClassifierKt
import app.analytics4.RalmetoAnalytics
import analytics4.CamAnalyticsTracker
import analytics4.EventAction
import analytics4.EventParamMapper
import app.calendar3.CardLayer
import app.calendar3.OffsetAnimator
import app.callbacks.ImageHeader
import app.teltaza.SnapshotHolder
import app.teltaza.SnapshotStateImpl
import app.collections.EventBuilder
import app.compose4.ComposeStateSlot
import app.compose4.ComposeUtils
import androidx.compose.runtime.Composer
import androidx.compose.runtime.IntState
import app.compose4.MutableState2
import app.content.ContentRendererKt
import app.data.DataSource
import app.deeplink.DeeplinkUtils
import app.dimens.BackgroundColor
import app.dispatch2.JobHandle
import app.dispatch2.JobKeyHolder
import app.dispatch2.ParentTrackingJob
import app.feature.LayoutState
import app.geometry.Offset
import app.callbacks.ImageLoader
import app.layout.ColumnMeasure
import app.layout.PaddingKt
import app.layout.RowMeasureResult
import app.layout.SizeKt
import app.lazy.CardLambda
import app.lazy.LazyHolder
import app.libversion.DelegatingHolder
import mandir.GodFilterViewModel
import live.model.LiveMenuItemData
import app.components.ClickPayload
import app.node.ComposeUiNode
import app.lanvomex.model.KeyValueItem
import app.lanvomex.model.LanvomexDetailRow
import app.payment.PaymentSuccessKt
import app.paywall.PaywallAnalytics
import app.pointer.Record
import app.puja.common.BannerKt
import app.saver.ListItemState
import app.saver.SaverHolder
import app.scale.ScaleMode
import app.scope.ScopedJob
import app.search.SearchScreenKt
import search.SearchUiState
import app.search2.SearchViewModel
import app.sharecard.DetailsShareCard
import app.sharecard.ShareCardsKt
import puja.model.SuggestedText
import puja.model.SuggestedWhyRecommended
import app.suggest.ui.SuggestedCardsKt
import app.theme2.PhotoHolder
import app.theme2.PhotoState
import app.lorsanix.detail.DetailRowWidths
import app.lorsanix.detail.KeyValueComponents
import app.lorsanix.detail.LanvomexSheetsKt
import app.lorsanix.detail.LorsanixDetailPanel
import app.lorsanix.detail.LorsanixScreenKt
import app.navigation2.BaseWidget
import app.navigation2.CtaComponent
import app.ui5.AlignmentCompanion
import androidx.compose.ui.Modifier.Companion as ModifierCompanion
import app.ui5.ModifierKt
import app.ui6.CalendarSystemItem
import app.worker.ContextHolder
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import com.bumptech.glide.ImageViews
import com.bumptech.glide.PaymentViews
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class SwitchLambda2 : Function2<Any?, Any?, Any?> {
    val caseIndex: Int
    val target: Any?
    constructor(target: Any?, caseIndex: Int) { this.caseIndex = caseIndex; this.target = target }
    /**
     * `dummy` is ignored. Both constructors store the same two fields and differ only in
     * signature.
     */
    constructor(target: Any?, dummy: Int, caseIndex: Int) { this.caseIndex = caseIndex; this.target = target }

    /**
     * The `else` branch handles every `caseIndex` other than 0 to 28, including negative values.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val layout = target as LayoutState
                val composer = p1 as Composer
                Brush.renderLayout(layout, composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
            1 -> {
                val sink = target as EventSink
                val offset = p2 as Offset
                // Only `p2` is read here. `p1` is ignored, and the drag is reported with the
                // offset's packed value.
                sink.onDrag(offset.packedValue)
                return Unit
            }
            2 -> {
                val content = target as ScreenContent
                val composer = p1 as Composer
                content.invoke(composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
            3 -> {
                val composer = p1 as Composer
                // `target` is passed through without a cast, so `RenderContent` decides how to
                // handle its type.
                ContentRendererKt.RenderContent(target, composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
            // Acts as a fold step over the elements of a coroutine context, with `p1` the running
            // count. Each element must be identical to the one stored under the same key in
            // `holder.collectContext`.
            4 -> {
                val holder = target as ContextHolder
                val count = p1 as Int
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val expected = holder.collectContext[key]
                // For the job key, the emitting job must descend from the collector's job,
                // possibly through `ScopedJob` layers.
                return if (key == JobKeyHolder.key) {
                    val current = expected as Job?
                    // Walk up through scoped coroutines to find the job that actually emits
                    var root: Job? = element as Job
                    while (root != null) {
                        // The walk stops at the expected job, at the first job that is not a
                        // `ScopedJob`, or when a parent handle is null.
                        if (root === current || root !is ScopedJob) {
                            break
                        }
                        val handle = ParentTrackingJob.parentHandleUpdater.get(root) as JobHandle?
                        root = handle?.parent
                    }
                    // If the walk ended anywhere other than `current`, `error` throws
                    // `IllegalStateException`. This is also the case when `current` is null but
                    // the walk reaches a non-scoped job.
                    if (root !== current) {
                        error("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $root, expected child of $current.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                    }
                    // A matching job adds to the count only when the collector's context actually
                    // had a job.
                    if (current != null) count + 1 else count
                } else {
                    if (element !== expected) {
                        // A mismatching element returns `Integer.MIN_VALUE`. Later +1 steps keep
                        // the total negative (MIN_VALUE + 1 is still negative), so any mismatch is
                        // detectable at the end.
                        Integer.MIN_VALUE
                    } else {
                        count + 1
                    }
                }
            }
            5 -> {
                val menuItem = target as LiveMenuItemData
                val composer = p1 as Composer
                val changed = p2 as Int
                // The two arguments come from the low bits of `changed`. For example, changed = 2
                // gives (0, false) and changed = 1 gives (1, true). When `shouldExecute` returns
                // false, the else branch skips the whole group.
                if (composer.shouldExecute(changed and 0x1, (changed and 0x3) != 0x2)) {
                    val measurePolicy = ColumnMeasure.columnMeasurePolicy(RowMeasureResult.top, AlignmentCompanion.CenterHorizontally, composer, 48)
                    val keyHash = java.lang.Long.hashCode(composer.compositeKeyHash)
                    val localMap = composer.currentCompositionLocalMap()
                    val modifier = ModifierKt.materializeModifier(ModifierCompanion, composer)
                    // Emits a layout node that uses a centred column measure policy. The node is
                    // created on first insertion and reused on recomposition.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // Measure policy, composition locals, key hash and modifier are written into
                    // the node before its children are emitted.
                    ComposeUtils.set(measurePolicy, ComposeUiNode.setMeasurePolicy, composer)
                    ComposeUtils.set(localMap, ComposeUiNode.setCompositionLocalMap, composer)
                    ComposeUtils.applyCompositeKeyHash(composer, keyHash, ComposeUiNode.setCompositeKeyHash)
                    ComposeUtils.reconcile(composer, ComposeUiNode.applyOnDeactivatedNodeAssertion)
                    ComposeUtils.set(modifier, ComposeUiNode.setModifier, composer)
                    if (menuItem.imageUrl.isNotBlank()) {
                        // Each branch opens a replace group with its own key so the composer can
                        // tell which branch ran last time. The empty group in the else branch
                        // keeps the group structure balanced.
                        composer.startReplaceGroup(-535263456)
                        // A blank URL takes the else path, so no image or 8-unit spacer is shown
                        // above the content.
                        ImageHeader.render(
                            menuItem.imageUrl,
                            null,
                            SizeKt.size(ModifierCompanion, BackgroundColor.size),
                            null,
                            null,
                            ScaleMode.fit,
                            null,
                            composer,
                            1573296,
                            1976
                        )
                        PaddingKt.spacer(SizeKt.height(ModifierCompanion, 8), composer)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-534875212)
                        composer.end(false)
                    }
                    BannerKt.renderContent(null, menuItem.content, null, 0, composer, 64, 13)
                    // `end(true)` closes the node opened by `startReusableNode`, after the banner
                    // content has been emitted as its child.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val saver = target as SaverHolder
                val scope = p1 as ListItemState
                val state = p2 as MutableState2
                // Only `SnapshotStateImpl` states can be saved this way. Any other `MutableState2`
                // throws `IllegalArgumentException`.
                if (state !is SnapshotStateImpl) {
                    throw java.lang.IllegalArgumentException("If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()")
                }
                val saved = saver.save(scope, state.getValue())
                // When the saver returns null, null is returned and nothing is saved. Otherwise
                // the saved value is wrapped in an `IntState` with the original state's policy.
                return saved?.let {
                    IntState(it, state.policy())
                }
            }
            7 -> {
                val analytics = target as RalmetoAnalytics
                val payload = p1 as ClickPayload
                val clickType = p2 as String
                // A missing parameter map is treated as empty.
                val eventParams = payload.eventParams ?: emptyMap()
                // Only the exact string "cta" counts as a CTA click. Any other click type is
                // reported as a widget-body click.
                val isCta = clickType == "cta"
                analytics.tracker.trackWidget(
                    ScreenName.RALMETO,
                    Widget.WIDGET,
                    Action.CLICK,
                    EventBuilder().apply {
                        put(EventProperty.ACTION_TYPE, EventAction.CLICKED.getValue())
                        put(EventProperty.ELEMENT_TYPE, if (isCta) "CTA" else "Widget")
                        put(EventProperty.ELEMENT_NAME, if (isCta) "Consult_CTA" else "Widget_body")
                        put(EventProperty.ELEMENT_POSITION, "NA")
                        put(EventProperty.SECTION_NAME, "astro_consult")
                        put(EventProperty.SECTION_POSITION, "NA")
                        put(EventProperty.CURRENT_SCREEN, "Ralmeto_details")
                        put(EventProperty.CLICK_TYPE, clickType)
                        put(EventProperty.ENTRY_POINT, "ralmeto_widget")
                        // Payload parameters are added last, after the fixed properties.
                        putAll(EventParamMapper.toEventProperties(eventParams))
                    }.build()
                )
                return Unit
            }
            8 -> {
                val observer = target as SnapshotHolder
                val changes = p1 as Set<*>
                val pending = observer.pendingChanges
                // Merge the new change set into the pending changes atomically
                while (true) {
                    val current = pending.get()
                    // One pending set is stored as-is, two become a list, and later sets are
                    // prepended. For example, null + A gives A, then + B gives [A, B], then + C
                    // gives [C, A, B].
                    val merged = when (current) {
                        null -> changes
                        is Set<*> -> listOf(current, changes)
                        is List<*> -> listOf(changes) + current
                        else -> ComposeStateSlot.fail("Unexpected notification")
                    }
                    if (pending.compareAndSet(current, merged)) {
                        break
                    }
                }
                // The change callback is scheduled only when there are observers. The merged
                // changes stay in `pending` either way.
                if (observer.hasObservers()) {
                    observer.onChange.invoke(FailureLambda(observer, 26))
                }
                return Unit
            }
            9 -> {
                val source = target as DataSource
                val composer = p1 as Composer
                // Reading `source.text` is wrapped in a replace group with a fixed key, and the
                // text itself is returned instead of `Unit`.
                composer.startReplaceGroup(666084174)
                val text = source.text
                composer.end(false)
                return text
            }
            10 -> {
                val classification = target as TextClassification
                val composer = p1 as Composer
                // Cases 10 and 11 return whatever the composable produces for the classification
                // or remote action.
                return TextClassifierKt.TextClassificationIcon(classification, composer)
            }
            11 -> {
                val action = target as RemoteAction
                val composer = p1 as Composer
                return TextClassifierKt.RemoteActionIcon(action, composer)
            }
            12 -> {
                val analytics = target as PaywallAnalytics
                val exitType = p1 as String
                val name = p2 as String
                analytics.trackBottomsheetDismiss(exitType, name, null)
                return Unit
            }
            13 -> {
                val viewModel = target as GodFilterViewModel
                val from = p1 as Int
                val to = p2 as Int
                val selection = viewModel.selection
                // The selection is copied into a new mutable list, so the stored value is not
                // changed in place before `updateState`.
                val items = (selection.getValue() as Collection<*>).toMutableList()
                // `to` applies after the removal. For example, [a, b, c, d] with from = 0 and to =
                // 2 becomes [b, c, a, d]. Out-of-range indices throw `IndexOutOfBoundsException`.
                items.add(to, items.removeAt(from))
                selection.updateState(null, items)
                return Unit
            }
            14 -> {
                val loader = target as ImageLoader
                val composer = p1 as Composer
                ImageViews.ImageLoaderContent(loader, composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
            15 -> {
                val holder = target as DelegatingHolder
                val key = p1 as String
                val value = p2 as String
                // `Content-Length` and `Expect` are dropped and every other header is forwarded.
                // The comparison is case-sensitive, so "content-length" passes through.
                if (key != "Content-Length" && key != "Expect") {
                    holder.setHeader(key, value)
                }
                return Unit
            }
            16 -> {
                val viewModel = target as SearchViewModel
                val cta = p1 as CtaComponent?
                val widget = p2 as BaseWidget
                val bannerName = SearchScreenKt.bannerName(widget)
                // A null CTA or null deeplink becomes an empty string, which then drives both
                // fallback names below.
                val deeplink = cta?.deeplink ?: ""
                val uiState = viewModel.state.getValue() as SearchUiState
                val helper = viewModel.analyticsHelper
                // A non-blank banner name wins. Otherwise the name is "Pitru_Paksha" or "banner"
                // depending on the deeplink check, which the section name repeats.
                val elementName = bannerName.ifBlank { if (DeeplinkUtils.isPitruPakshaDeeplink(deeplink)) "Pitru_Paksha" else "banner" }
                val elementDetails = SearchViewModel.buildBannerElement(deeplink)
                val sectionName = if (DeeplinkUtils.isPitruPakshaDeeplink(deeplink)) "Pitru_section" else "Banner"
                val keyword = uiState.keyword
                val tracker = helper.tracker as CamAnalyticsTracker

                val properties = EventBuilder()
                    .apply {
                        put(EventProperty.ELEMENT_TYPE, "Widget")
                        put(EventProperty.ELEMENT_NAME, elementName)
                        put(EventProperty.ELEMENT_POSITION, "0")
                        put(EventProperty.ELEMENT_DETAILS, elementDetails)
                        put(EventProperty.SECTION_NAME, sectionName)
                        put(EventProperty.SECTION_POSITION, "0")
                        put(EventProperty.CURRENT_SCREEN, "Search")
                        // The cast throws when the helper's previous screen is null or not a
                        // `String`.
                        put(ScreenProperty.PREVIOUS_SCREEN, helper.previousScreen as String)
                        put(EventProperty.KEYWORD, keyword)
                    }
                    .build()
                // Element and section positions are always reported as "0", and the keyword comes
                // from the current search state.
                tracker.trackWidget(ScreenName.SEARCH, Widget.WIDGET, Action.IMPRESSION, properties)
                return Unit
            }
            17 -> {
                val holder = target as LazyHolder
                val composer = p1 as Composer
                holder.Content(composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
            18 -> {
                val card = target as DetailsShareCard
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 0x1, (changed and 0x3) != 0x2)) {
                    // When composition proceeds, the share card's payload is drawn. Otherwise the
                    // group is skipped.
                    LorsanixDetailPanel.drawLorsanixSection(card.payload, null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            19 -> {
                val animator = target as OffsetAnimator
                val value = p1 as Float
                // Jumps the animatable straight to the value without animating.
                animator.animatable.snapTo(value)
                return Unit
            }
            20 -> {
                val layer = target as CardLayer
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 0x1, (changed and 0x3) != 0x2)) {
                    val imageUrl = layer.card.imageUrl
                    val layerChanged = composer.changed(layer)
                    var onClick = composer.rememberedValue()
                    // The click callback is recreated only when `layer` changed or nothing was
                    // remembered yet, so the same lambda instance is reused across recompositions.
                    if (layerChanged || onClick == Composer.Empty) {
                        onClick = CardLambda(layer, 17)
                        composer.updateRememberedValue(onClick)
                    }
                    ShareCardsKt.loadImage(0, imageUrl, onClick as Function0<Unit>, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            21 -> {
                val photo = target as PhotoHolder
                val composer = p1 as Composer
                PaymentViews.PaymentFailedContent(photo, composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
            22 -> {
                val photo = target as PhotoState
                val composer = p1 as Composer
                PaymentSuccessKt.paymentSuccessBody(photo, composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
            23 -> {
                val text = target as SuggestedText
                val composer = p1 as Composer
                SuggestedCardsKt.renderBanner(text, composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
            24 -> {
                val reason = target as SuggestedWhyRecommended
                val composer = p1 as Composer
                SuggestedCardsKt.renderReason(reason, composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
            25 -> {
                val lastPosition = target as Ref.LongRef
                val change = p1 as Record
                val offset = p2 as Offset
                // The pointer change is cleared first, then its packed position is stored in the
                // shared `LongRef` for the caller to read later.
                change.clear()
                lastPosition.element = offset.packedValue
                return Unit
            }
            26 -> {
                val item = target as CalendarSystemItem
                val composer = p1 as Composer
                LorsanixScreenKt.showItemTitle(item, composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
            27 -> {
                val item = target as KeyValueItem
                val composer = p1 as Composer
                KeyValueComponents.KeyValueRow(item, composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
            28 -> {
                val widths = target as DetailRowWidths
                val composer = p1 as Composer
                LanvomexSheetsKt.InfoRow(widths, composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
            else -> {
                // Reached for every `caseIndex` not handled above, so the target must be a
                // `LanvomexDetailRow`.
                val row = target as LanvomexDetailRow
                val composer = p1 as Composer
                LorsanixDetailPanel.drawLorsanixItem(row, composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
        }
    }
}
