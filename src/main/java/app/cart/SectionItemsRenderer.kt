/*
 * Renders one row of a lazily composed list of screen elements. invoke looks the element up by
 * index in itemLookup, builds a row modifier from the element's layout fields, and passes it to
 * one of seven render paths chosen by the element's type. Each path keeps its click, impression,
 * scroll and size callbacks in remembered composer slots, rebuilding a callback only when the
 * controller, the index or the specific states it captures change, and then calls the matching
 * composable. The constructor's shared states are read during composition and captured by those
 * callbacks, so every row sees the same selection, filter and refresh values.
 */
package app.cart

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.actions.DeeplinkAction
import app.analytics2.TeltazaAnalytics
import app.banner.BannerListSection
import app.banners.BannerListClickHandler
import app.banners.HorizontalListItemHandler
import app.callbacks.ActionCallback
import app.callbacks.AnimatedPaymentContent
import app.callbacks.WidgetClickCallback
import app.callbacks.WidgetEventCallback
import app.cards.FeaturedCardCallbacks
import app.checkout.ProductViewModel
import app.chips.FilterChipEventHandler
import app.compose.createRememberedIntState
import app.ui.customwidget.CustomWidgetHolder
import app.darshan.DarshanList
import teltaza.data.FeaturedStoresCardWidgetV0
import app.widgets.BannerList
import app.widgets.FeaturedStoresCard
import app.widgets.FilterWidget
import app.widgets.StoreCardWidget
import app.filterbar.FilterChipRow
import app.filters.FilterLoadEffect
import app.home.BannerImpressionHandler
import app.home.HeroLayoutMeasure
import app.json.putNumber
import app.json.putString
import app.locals.LocalSectionClickTracker
import app.locals.LocalSectionEventHandler
import app.locals.LocalSectionEventListener
import app.locals.LocalSectionEventTracker
import app.locals.LocalSectionImpressionTracker
import app.sections.FilterSelectHandler
import app.sections.HorizontalListImpressionEffect
import app.ui6.SpotlightBannerScrollState
import app.state.IntStateUpdater
import app.tracking.FilterImpressionEffect
import app.ui.StateSetter
import app.navigation2.BaseWidget
import app.navigation2.HorizontalListComponent
import app.navigation2.ScreenElement
import app.navigation2.Section
import com.fennevia.common.navigation.DeeplinkHandler
import kotlinx.coroutines.CoroutineScope

/**
 * Implements AnimatedPaymentContent so the composer can call it once per row with the row index.
 * Every constructor value is shared by all rows this instance renders.
 */
class SectionItemsRenderer(
    val itemLookup: DarshanList,
    val repository: ProductViewModel,
    val controller: TeltazaAnalytics,
    val listState: r2.y0_2,
    val selectedId: r2.z0_2,
    val navigator: DeeplinkHandler,
    val visibleKeys: Set<String>,
    val selectedKeys: Set<String>,
    val onAction: ActionCallback,
    val pagerState: SpotlightBannerScrollState,
    val currentSection: r2.d3_2,
    val sourceId: String,
    val query: r2.z0_2,
    val filterState: r2.d3_2,
    val scope: CoroutineScope,
    val scrollState: t1.w_2,
    val titleState: r2.z0_2,
    val subtitleState: r2.z0_2,
    val sortState: r2.y0_2,
    val filterText: r2.z0_2,
    val isCached: r2.z0_2,
    val errorState: r2.d3_2,
    val isRefreshing: r2.d3_2,
    val showPromo: r2.d3_2,
    val applyHeroLayout: r2.d3_2,
) : AnimatedPaymentContent {

    /**
     * Composes the row at index and always returns Unit. It emits either an empty group when no
     * element exists at that index, or one replace group that wraps the type-specific renderer.
     */
    override fun invoke(
        scope: t1.c_2,
        index: Int,
        composer: Composer,
        changed: Int
    ): Any {
        var dirty = changed
        // 0x30 bits: whether the index argument changed since the last composition
        if ((dirty and 0x30) == 0) {
            // When the caller gave no information about the index, the composer is asked directly:
            // 32 marks the index as changed and 16 as unchanged. Each render helper later tests
            // (dirty and 0x70) == 32 to decide whether callbacks keyed on the index must be
            // rebuilt.
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // Example: changed = 0x80 with an unchanged index gives dirty = 0x90, and 0x90 and 0x91 =
        // 144, so the first argument is false and the composer may skip the row. A changed index
        // gives 0xA0, which masks to 0x80 ≠ 144, so the row runs.
        if (composer.shouldExecute((dirty and 0x91) != 144, dirty and 1)) {
            // A null result falls through to the empty group below. A non-null value that is not a
            // ScreenElement makes this cast throw.
            val element = itemLookup.get(index) as ScreenElement?
            if (element == null) {
                // An empty replace group is still opened and closed, so the slot table keeps a
                // group at this position whether or not the element exists.
                composer.startReplaceGroup(-1448717636)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1448717635)

                // BaseWidget rows use their own widthFraction and topMargin, and get an extra 16f
                // modifier only when hasHorizontalPadding is true. Section rows use full width
                // with style as the top value, and every other element uses full width alone.
                val rowModifier: Modifier = when (element) {
                    is BaseWidget -> r1.e_2.B(r1.m2.f(Modifier, element.widthFraction), 0.0f, element.topMargin, 0.0f, 0.0f, 13)
                        .then(if (element.hasHorizontalPadding) r1.e_2.z(Modifier, 16f, 0.0f, 2) else Modifier)

                    is Section -> r1.e_2.B(r1.m2.f(Modifier, 1.0f), 0.0f, element.style, 0.0f, 0.0f, 13)

                    else -> r1.m2.f(Modifier, 1.0f)
                }
                // Computed once per row and passed to the horizontal-list, store-card and banner
                // paths. Example: current items with ids [a, b, c] and selectedId "b" give 1;
                // selectedId "z" gives -1, which becomes null. The result is also null when
                // currentSection holds no FilterWidget.
                val current = currentSection.value as FilterWidget?
                val selectedIndex: Int? = current?.items?.let { items ->
                    val position = items.indexOfFirst { it.id == selectedId.value as String? }
                    if (position < 0) null else position
                }

                // Branches are tested in order and the first matching type wins. The rowModifier
                // built above is handed only to the first five branches.
                when (element) {
                    is FilterWidget -> renderFilter(
                        element,
                        index,
                        rowModifier,
                        dirty,
                        composer
                    )

                    is HorizontalListComponent -> renderHorizontal(
                        element,
                        index,
                        rowModifier,
                        dirty,
                        selectedIndex,
                        composer
                    )

                    is StoreCardWidget -> renderStoreCard(
                        element,
                        index,
                        rowModifier,
                        dirty,
                        selectedIndex,
                        composer
                    )

                    is BannerList -> renderBannerList(
                        element,
                        index,
                        rowModifier,
                        dirty,
                        selectedIndex,
                        composer
                    )

                    is FeaturedStoresCardWidgetV0 -> renderFeatured(
                        element,
                        index,
                        rowModifier,
                        dirty,
                        composer
                    )

                    else -> if (index == 0 && element is CustomWidgetHolder) {
                        // A CustomWidgetHolder gets its custom layout only as the first row. At
                        // any other index it falls to renderDefault.
                        renderCustom(element, index, dirty, composer)
                    } else {
                        // Catches every element that matched no earlier type, including
                        // CustomWidgetHolder rows after index 0.
                        renderDefault(element, index, dirty, composer)
                    }
                }
                // Closes the non-null group opened above, after whichever renderer ran.
                composer.endReplaceGroup()
            }
        } else {
            // When skipping is allowed, everything emitted for this row in the previous
            // composition is reused unchanged.
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Draws a filter chip row inside a box node. It first registers a load effect and an
     * impression effect for the widget, then wires chip selection and chip events to the shared
     * filter, sort, query and selection states.
     */
    private fun renderFilter(
        widget: FilterWidget,
        index: Int,
        modifier: Modifier,
        dirty: Int,
        composer: Composer
    ) {
        composer.startReplaceGroup(482596170)
        // True only when invoke marked the index as changed (bit pattern 32 within 0x70). An
        // unchanged index (16) leaves index-keyed callbacks in place.
        val indexChanged = (dirty and 0x70) == 32
        val loadChanged = composer.changedInstance(repository) or indexChanged or composer.changedInstance(widget)
        // Remembered slots are read by position, so the order of rememberedValue calls in this
        // method must stay fixed. Reordering them would hand one callback's stored value to
        // another.
        var loadEffect = composer.rememberedValue()
        if (loadChanged || loadEffect === Composer.Empty) {
            loadEffect = FilterLoadEffect(repository, index, widget, null)
            composer.updateRememberedValue(loadEffect)
        }
        // The load effect is rebuilt when the repository or widget instance changes, or when the
        // index changes.
        r2.i_2.g(index, widget, loadEffect as Function2<*, *, *>, composer)

        // Rebuilt when the widget or controller instance changes, or when the index changes. The
        // effect itself is registered with Unit as its key.
        val impressionChanged = composer.changedInstance(widget) or composer.changedInstance(controller) or indexChanged
        var impressionEffect = composer.rememberedValue()
        if (impressionChanged || impressionEffect === Composer.Empty) {
            impressionEffect = FilterImpressionEffect(controller, index, sourceId, widget, null)
            composer.updateRememberedValue(impressionEffect)
        }
        r2.i_2.h(Unit, impressionEffect as Function2<*, *, *>, composer)

        // Remembered with no keys, so the setter keeps the query state it captured on first
        // composition, even if a later instance holds a different query.
        var positionCallback = composer.rememberedValue()
        if (positionCallback === Composer.Empty) {
            positionCallback = StateSetter(query, 19)
            composer.updateRememberedValue(positionCallback)
        }
        val positionedModifier = e4.d0_2.l(modifier, positionCallback as Function1<*, *>)
        // listState is compared by equality here, not identity, unlike the changedInstance checks
        // used for the widget and controller.
        val listStateChanged = composer.changed(listState)
        var sizeCallback = composer.rememberedValue()
        if (listStateChanged || sizeCallback === Composer.Empty) {
            sizeCallback = IntStateUpdater(listState, 1)
            composer.updateRememberedValue(sizeCallback)
        }
        val boxModifier = e4.d0_2.n(positionedModifier, sizeCallback as Function1<*, *>)

        // Box layout node aligned to the top start
        val measurePolicy = r1.q_2.d(f3.c_2.a, false)
        // The key hash, the local map and the materialized modifier are gathered before the node
        // starts, because they are written into the node right after it is created or reused.
        val keyHash = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materializedModifier = f3.a_2.c(boxModifier, composer)
        val nodeFactory = g4.i_2.b
        composer.startReusableNode()
        // A new node is created only on first insertion. Later passes reuse the existing node and
        // only update its properties.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        r2.i_2.J(measurePolicy, g4.i_2.f, composer)
        r2.i_2.J(localMap, g4.i_2.e, composer)
        r2.i_2.w(composer, keyHash, g4.i_2.g_2)
        r2.i_2.F(composer, g4.i_2.h_2)
        r2.i_2.J(materializedModifier, g4.i_2.d, composer)

        // Label resolution, for example: selectedId "x" matching an item yields that item's name.
        // An unmatched or null selection falls back to defaultSelectedId, then to the first item's
        // name, and gives null when items is empty and no default is set.
        val items = widget.items
        val selection = selectedId.value as String?
        val label = selection?.let { id -> items.firstOrNull { it.id == id }?.name }
            ?: (widget.defaultSelectedId ?: items.firstOrNull()?.name)

        // Rebuilt when any of these widget, controller, repository, scope, navigator or state
        // references change. titleState, subtitleState, sortState, filterText and isCached are
        // captured but are not among these keys.
        val selectChanged = composer.changedInstance(widget) or composer.changedInstance(controller) or
            composer.changed(filterState) or composer.changedInstance(repository) or composer.changed(selectedId) or
            composer.changedInstance(this.scope) or composer.changed(scrollState) or composer.changedInstance(navigator)
        var onSelect = composer.rememberedValue()
        if (selectChanged || onSelect === Composer.Empty) {
            onSelect = FilterSelectHandler(
                widget, controller, sourceId, titleState, subtitleState, repository, this.scope, navigator,
                filterState, sortState, filterText, isCached, selectedId, scrollState, 2
            )
            composer.updateRememberedValue(onSelect)
        }
        // The chip event handler captures the sort, text and cache states, but is rebuilt only
        // when the widget, selectedId, controller or filterState changes.
        val chipEventChanged = composer.changedInstance(widget) or composer.changed(selectedId) or
            composer.changedInstance(controller) or composer.changed(filterState)
        var onChipEvent = composer.rememberedValue()
        if (chipEventChanged || onChipEvent === Composer.Empty) {
            onChipEvent = FilterChipEventHandler(
                widget, controller, sourceId, selectedId, sortState, filterText, isCached, filterState, 1
            )
            composer.updateRememberedValue(onChipEvent)
        }
        FilterChipRow(items, label, null, onSelect as Function1<*, *>, onChipEvent as ActionCallback, composer, 8, 4)
        // Closes the box node opened by startReusableNode. The chip row above is composed as its
        // child.
        composer.endNode()
        composer.endReplaceGroup()
    }

    /**
     * Draws a horizontally scrolling list. Its first and last visible positions live in two
     * remembered int states, which the impression effect, the scroll connection and the item click
     * handler all share.
     */
    private fun renderHorizontal(
        widget: HorizontalListComponent,
        index: Int,
        modifier: Modifier,
        dirty: Int,
        selectedIndex: Int?,
        composer: Composer
    ) {
        composer.startReplaceGroup(490566673)
        // A missing eventParams map or missing banner_name entry gives an empty string, and that
        // string is used as an analytics and key value below.
        val string = widget.eventParams
            ?.get("banner_name") as String? ?: ""
        // A null widget list is treated as empty, so the handlers below never receive null.
        val widgets = widget.widgets ?: emptyList()

        val rememberedFirst = composer.rememberedValue()
        // Both position states start at 0 on first composition and are reused afterwards. The two
        // reads must keep this order, because each takes the next slot.
        val firstVisible = (if (rememberedFirst === Composer.Empty) createRememberedIntState(0, composer) else rememberedFirst) as r2.y0_2
        val rememberedLast = composer.rememberedValue()
        val lastVisible = (if (rememberedLast === Composer.Empty) createRememberedIntState(0, composer) else rememberedLast) as r2.y0_2
        // Reading the current first visible position here makes it the key passed with the
        // impression effect below.
        val firstVisibleValue = (firstVisible as r2.f1_2).h()

        val indexChanged = (dirty and 0x70) == 32
        // widgets is compared by instance, so a new list with equal contents still rebuilds the
        // effect.
        val impressionChanged = composer.changedInstance(controller) or indexChanged or composer.changed(selectedIndex) or
            composer.changed(selectedId) or composer.changed(string) or composer.changedInstance(widgets)
        var impressionEffect = composer.rememberedValue()
        if (impressionChanged || impressionEffect === Composer.Empty) {
            impressionEffect = HorizontalListImpressionEffect(
                controller, index, sourceId, selectedIndex, string, widgets, selectedId, firstVisible, null
            )
            composer.updateRememberedValue(impressionEffect)
        }
        r2.i_2.h(firstVisibleValue, impressionEffect as Function2<*, *, *>, composer)

        // The scroll connection is remembered with no keys, so it keeps the widgets, selectedIndex
        // and banner name from first composition for as long as this slot lives.
        var connection = composer.rememberedValue()
        if (connection === Composer.Empty) {
            connection = HorizontalListScrollConnection(
                firstVisible, widgets, controller, index, sourceId, selectedIndex, string, lastVisible, selectedId
            )
            composer.updateRememberedValue(connection)
        }
        // Attaching the connection to the row modifier lets it observe nested scroll events from
        // the list, which can update the shared visible-position states.
        val scrollModifier = z3.e_2.a(modifier, connection as HorizontalListScrollConnection, null)

        // The click handler shares the firstVisible state with the impression effect, so both work
        // from the same visible position.
        val clickChanged = composer.changedInstance(widgets) or composer.changed(string) or
            composer.changedInstance(controller) or indexChanged or composer.changed(selectedIndex) or
            composer.changed(selectedId) or composer.changedInstance(navigator)
        var onItemClick = composer.rememberedValue()
        if (clickChanged || onItemClick === Composer.Empty) {
            onItemClick = HorizontalListItemHandler(
                widgets, controller, index, sourceId, selectedIndex, navigator, string, firstVisible, selectedId
            )
            composer.updateRememberedValue(onItemClick)
        }
        // Rebuilt only when the navigator instance changes. The 2 selects which navigation variant
        // NavigateAction performs.
        val navigatorChanged = composer.changedInstance(navigator)
        var onNavigate = composer.rememberedValue()
        if (navigatorChanged || onNavigate === Composer.Empty) {
            onNavigate = NavigateAction(navigator, 2)
            composer.updateRememberedValue(onNavigate)
        }
        com.bumptech.glide.e_2.b(
            scrollModifier, null, null, onItemClick as Function2<*, *, *>, onNavigate as Function2<*, *, *>,
            widget, composer, 432
        )
        composer.endReplaceGroup()
    }

    /**
     * Draws a store card with a main click, a CTA click and a secondary click. All three analytics
     * callbacks share one JSON payload describing the card and its position.
     */
    private fun renderStoreCard(
        widget: StoreCardWidget,
        index: Int,
        modifier: Modifier,
        dirty: Int,
        selectedIndex: Int?,
        composer: Composer
    ) {
        composer.startReplaceGroup(497869591)
        val cta = widget.cta
        // Like the horizontal list's banner_name, a missing section_name becomes an empty string.
        val string = widget.eventParams
            ?.get("section_name") as String? ?: ""
        // The CTA text is used as the link for openLink. A missing CTA or text gives an empty
        // string.
        val string2 = cta
            ?.text ?: ""

        // The payload is rebuilt on every composition of this card. Only its JSON text, compared
        // by value, decides whether the click callbacks are rebuilt.
        val payload = z90.c0_2()
        putString(payload, "name", widget.title)
        putString(payload, "store_id", widget.storeId)
        putNumber(payload, "position", index)
        // Null or blank optional fields are recorded as "NA". For example, a location of "  "
        // gives "NA", and "Pune" is kept as written.
        putString(
            payload,
            "location",
            if (widget.location?.isNotBlank() == true) widget.location.toString() else "NA"
        )
        putString(
            payload,
            "date",
            if (widget.date?.isNotBlank() == true) widget.date.toString() else "NA",
        )
        putString(
            payload,
            "description",
            if (widget.description?.isNotBlank() == true) widget.description.toString() else "NA",
        )
        putString(
            payload,
            "cta_label",
            if (cta?.label?.isNotBlank() == true) cta.label.toString() else "NA",
        )
        // Turning the payload into a string lets composer.changed compare it by content. Equal
        // JSON on a later pass keeps the existing callbacks.
        val payloadJson = payload.a().toString()
        // The label of the filter currently selected in the section header, derived from
        // currentSection and selectedId, is sent with each click event.
        val filterLabel = selectedFilterName(currentSection.value as FilterWidget?, selectedId.value as String?)

        // Rebuilt when the CTA text or the navigator instance changes, so the link always opens
        // the current text.
        val linkChanged = composer.changed(string2) or composer.changedInstance(navigator)
        var openLink = composer.rememberedValue()
        if (linkChanged || openLink === Composer.Empty) {
            openLink = DeeplinkAction(18, string2, navigator)
            composer.updateRememberedValue(openLink)
        }

        val indexChanged = (dirty and 0x70) == 32
        val clickChanged = composer.changedInstance(controller) or composer.changedInstance(widget) or indexChanged or
            composer.changed(payloadJson) or composer.changed(string) or composer.changed(selectedId) or
            composer.changed(selectedIndex) or composer.changed(filterLabel)
        var onClick = composer.rememberedValue()
        if (clickChanged || onClick === Composer.Empty) {
            onClick = StoreCardClickAction(
                controller, widget, index, payloadJson, string, selectedIndex, filterLabel, sourceId, selectedId
            )
            composer.updateRememberedValue(onClick)
        }

        // The CTA and secondary callbacks share one key set, which includes openLink. A new link
        // action therefore rebuilds both.
        val ctaChanged = composer.changedInstance(controller) or composer.changedInstance(widget) or indexChanged or
            composer.changed(payloadJson) or composer.changed(string) or composer.changed(selectedId) or
            composer.changed(selectedIndex) or composer.changed(filterLabel) or composer.changed(openLink)
        var onCtaClick = composer.rememberedValue()
        if (ctaChanged || onCtaClick === Composer.Empty) {
            onCtaClick = StoreCardCtaAction(
                controller, widget, index, payloadJson, string, selectedIndex, filterLabel, sourceId,
                openLink as Function0<*>, selectedId, 0
            )
            composer.updateRememberedValue(onCtaClick)
        }

        val secondaryChanged = composer.changedInstance(controller) or composer.changedInstance(widget) or indexChanged or
            composer.changed(payloadJson) or composer.changed(string) or composer.changed(selectedId) or
            composer.changed(selectedIndex) or composer.changed(filterLabel) or composer.changed(openLink)
        var onSecondaryClick = composer.rememberedValue()
        if (secondaryChanged || onSecondaryClick === Composer.Empty) {
            // Identical to the CTA callback except for the trailing 1, which selects the secondary
            // variant in StoreCardCtaAction.
            onSecondaryClick = StoreCardCtaAction(
                controller, widget, index, payloadJson, string, selectedIndex, filterLabel, sourceId,
                openLink as Function0<*>, selectedId, 1
            )
            composer.updateRememberedValue(onSecondaryClick)
        }
        com.bumptech.glide.c_2.a(
            widget, modifier, onClick as Function0<*>, onCtaClick as Function0<*>, onSecondaryClick as Function0<*>,
            composer, 0
        )
        composer.endReplaceGroup()
    }

    /**
     * Draws a banner list with impression and click handlers, or nothing, depending on the shared
     * error, refresh and promo states.
     */
    private fun renderBannerList(
        widget: BannerList,
        index: Int,
        modifier: Modifier,
        dirty: Int,
        selectedIndex: Int?,
        composer: Composer
    ) {
        composer.startReplaceGroup(502992093)
        // Parsed as (no error and isRefreshing null) or showPromo. Example: errorState true with
        // showPromo true still renders, while errorState false with isRefreshing non-null and
        // showPromo false renders nothing. errorState and showPromo must hold non-null Booleans or
        // the casts throw.
        if (!(errorState.value as Boolean) && isRefreshing.value == null || showPromo.value as Boolean) {
            composer.startReplaceGroup(503369797)
            val indexChanged = (dirty and 0x70) == 32
            val impressionChanged = composer.changedInstance(controller) or composer.changedInstance(widget) or
                indexChanged or composer.changed(selectedIndex) or composer.changed(selectedId)
            var onImpression = composer.rememberedValue()
            if (impressionChanged || onImpression === Composer.Empty) {
                onImpression = BannerImpressionHandler(controller, widget, index, selectedIndex, sourceId, selectedId)
                composer.updateRememberedValue(onImpression)
            }
            val clickChanged = composer.changedInstance(widget) or composer.changedInstance(controller) or
                indexChanged or composer.changed(selectedIndex) or composer.changed(selectedId) or
                composer.changedInstance(navigator)
            var onClick = composer.rememberedValue()
            if (clickChanged || onClick === Composer.Empty) {
                onClick = BannerListClickHandler(widget, controller, index, selectedIndex, sourceId, navigator, selectedId)
                composer.updateRememberedValue(onClick)
            }
            BannerListSection(widget, modifier, onImpression as Function1<*, *>, onClick as Function2<*, *, *>, composer, 0)
            composer.endReplaceGroup()
        } else {
            // The hidden case still emits its own empty group, so switching between the two cases
            // replaces one group instead of misreading the other's slots.
            composer.startReplaceGroup(506180722)
            composer.endReplaceGroup()
        }
        composer.endReplaceGroup()
    }

    /**
     * Draws the featured stores card. It builds six analytics callbacks, each keyed only on the
     * controller and the index, and bundles them into FeaturedCardCallbacks.
     */
    private fun renderFeatured(
        widget: FeaturedStoresCardWidgetV0,
        index: Int,
        modifier: Modifier,
        dirty: Int,
        composer: Composer
    ) {
        composer.startReplaceGroup(506570795)
        val indexChanged = (dirty and 0x70) == 32

        // The trailing integers passed to the handler, listener and tracker constructors select
        // which event variant each one reports. Handler variants 0–2 are used here and variant 3
        // in renderDefault.
        val firstHandlerChanged = composer.changedInstance(controller) or indexChanged
        var firstHandler = composer.rememberedValue()
        if (firstHandlerChanged || firstHandler === Composer.Empty) {
            firstHandler = SectionEventHandler(controller, index, sourceId, 0)
            composer.updateRememberedValue(firstHandler)
        }
        val firstListenerChanged = composer.changedInstance(controller) or indexChanged
        var firstListener = composer.rememberedValue()
        if (firstListenerChanged || firstListener === Composer.Empty) {
            firstListener = SectionEventListener(controller, index, sourceId, 0)
            composer.updateRememberedValue(firstListener)
        }
        val secondHandlerChanged = composer.changedInstance(controller) or indexChanged
        var secondHandler = composer.rememberedValue()
        if (secondHandlerChanged || secondHandler === Composer.Empty) {
            secondHandler = SectionEventHandler(controller, index, sourceId, 1)
            composer.updateRememberedValue(secondHandler)
        }
        val thirdHandlerChanged = composer.changedInstance(controller) or indexChanged
        var thirdHandler = composer.rememberedValue()
        if (thirdHandlerChanged || thirdHandler === Composer.Empty) {
            thirdHandler = SectionEventHandler(controller, index, sourceId, 2)
            composer.updateRememberedValue(thirdHandler)
        }
        val trackerChanged = composer.changedInstance(controller) or indexChanged
        var tracker = composer.rememberedValue()
        if (trackerChanged || tracker === Composer.Empty) {
            tracker = SectionEventTracker(controller, index, sourceId, 1)
            composer.updateRememberedValue(tracker)
        }
        val secondListenerChanged = composer.changedInstance(controller) or indexChanged
        var secondListener = composer.rememberedValue()
        if (secondListenerChanged || secondListener === Composer.Empty) {
            secondListener = SectionEventListener(controller, index, sourceId, 1)
            composer.updateRememberedValue(secondListener)
        }
        // The bundle is created on every pass, but the callbacks inside it are the remembered
        // instances, so their identity stays stable across recompositions.
        val callbacks = FeaturedCardCallbacks(
            firstHandler as Function2<*, *, *>,
            firstListener as WidgetEventCallback,
            secondHandler as Function2<*, *, *>,
            thirdHandler as Function2<*, *, *>,
            tracker as AnimatedPaymentContent,
            secondListener as WidgetEventCallback
        )
        // Same pattern as the horizontal list, but using navigation variant 7.
        val navigatorChanged = composer.changedInstance(navigator)
        var onNavigate = composer.rememberedValue()
        if (navigatorChanged || onNavigate === Composer.Empty) {
            onNavigate = NavigateAction(navigator, 7)
            composer.updateRememberedValue(onNavigate)
        }
        // visibleKeys, selectedKeys and onAction are passed through from the constructor
        // unchanged.
        FeaturedStoresCard(
            widget, modifier, onNavigate as Function2<*, *, *>, callbacks, visibleKeys, selectedKeys, onAction, null,
            composer, 221184, 128
        )
        composer.endReplaceGroup()
    }

    /**
     * Lays out the first-row custom widget inside a box node. It provides section event callbacks
     * as composition locals so the widget content can report events without receiving them as
     * parameters.
     */
    private fun renderCustom(
        widget: CustomWidgetHolder,
        index: Int,
        dirty: Int,
        composer: Composer
    ) {
        composer.startReplaceGroup(516445008)
        val layoutModifier: Modifier
        // The two layouts sit in separate replace groups, so toggling applyHeroLayout never lets
        // one branch read the other branch's remembered size callback.
        if (applyHeroLayout.value as Boolean) {
            composer.startReplaceGroup(516414628)
            val filled = r1.m2.f(Modifier, 1.0f)
            // The pager's scroll offset is truncated to an Int, for example 37.9 becomes 37, and
            // passed to the hero measurement. The offset must be a Number or the cast throws.
            val heroOffset = (pagerState.scrollOffset.value as Number).toInt()
            val measured = e4.d0_2.j(filled, HeroLayoutMeasure(heroOffset, 1))
            val pagerChanged = composer.changedInstance(pagerState)
            var sizeCallback = composer.rememberedValue()
            if (pagerChanged || sizeCallback === Composer.Empty) {
                sizeCallback = SpotlightMeasureHandler(pagerState, 0)
                composer.updateRememberedValue(sizeCallback)
            }
            layoutModifier = e4.d0_2.n(measured, sizeCallback as Function1<*, *>)
            composer.endReplaceGroup()
        } else {
            // Without the hero layout, only full width and a size callback with variant 1 are
            // applied.
            composer.startReplaceGroup(516747041)
            val filled = r1.m2.f(Modifier, 1.0f)
            val pagerChanged = composer.changedInstance(pagerState)
            var sizeCallback = composer.rememberedValue()
            if (pagerChanged || sizeCallback === Composer.Empty) {
                sizeCallback = SpotlightMeasureHandler(pagerState, 1)
                composer.updateRememberedValue(sizeCallback)
            }
            layoutModifier = e4.d0_2.n(filled, sizeCallback as Function1<*, *>)
            composer.endReplaceGroup()
        }

        // Box layout node aligned to the top start
        val measurePolicy = r1.q_2.d(f3.c_2.a, false)
        val keyHash = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materializedModifier = f3.a_2.c(layoutModifier, composer)
        val nodeFactory = g4.i_2.b
        // Same node setup as in renderFilter, here using the hero or plain layout modifier chosen
        // above.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        r2.i_2.J(measurePolicy, g4.i_2.f, composer)
        r2.i_2.J(localMap, g4.i_2.e, composer)
        r2.i_2.w(composer, keyHash, g4.i_2.g_2)
        r2.i_2.F(composer, g4.i_2.h_2)
        r2.i_2.J(materializedModifier, g4.i_2.d, composer)

        // All three providers below are keyed on the controller and the index. They use listener
        // and tracker variant 2, unlike the variants used in renderFeatured and renderDefault.
        val indexChanged = (dirty and 0x70) == 32
        val listenerChanged = composer.changedInstance(controller) or indexChanged
        var listener = composer.rememberedValue()
        if (listenerChanged || listener === Composer.Empty) {
            listener = SectionEventListener(controller, index, sourceId, 2)
            composer.updateRememberedValue(listener)
        }
        // Providing this value makes it readable through LocalSectionEventListener by any
        // composable inside the content below.
        val providedListener = LocalSectionEventListener.a(listener as WidgetEventCallback)
        val trackerChanged = composer.changedInstance(controller) or indexChanged
        var tracker = composer.rememberedValue()
        if (trackerChanged || tracker === Composer.Empty) {
            tracker = SectionEventTracker(controller, index, sourceId, 2)
            composer.updateRememberedValue(tracker)
        }
        val providedTracker = LocalSectionEventTracker.a(tracker as AnimatedPaymentContent)
        val clickTrackerChanged = indexChanged or composer.changedInstance(controller)
        var clickTracker = composer.rememberedValue()
        if (clickTrackerChanged || clickTracker === Composer.Empty) {
            clickTracker = SectionClickTracker(controller, index, sourceId)
            composer.updateRememberedValue(clickTracker)
        }
        // The content lambda is remembered under its own key, and WidgetContent's variant 1 marks
        // the custom-widget rendering as distinct from the default path.
        r2.i_2.b(
            arrayOf(providedListener, providedTracker, LocalSectionClickTracker.a(clickTracker as WidgetClickCallback)),
            z2.e_2.d(-1075797622, WidgetContent(widget, navigator, 1), composer),
            composer,
            56
        )
        // Closes the box node, then the method's group. The node must close before the group.
        composer.endNode()
        composer.endReplaceGroup()
    }

    /**
     * Fallback for elements with no dedicated path. Unlike the other paths it adds no row modifier
     * and no layout node, and it provides only an event handler and an impression tracker as
     * composition locals around WidgetContent variant 0.
     */
    private fun renderDefault(
        widget: ScreenElement,
        index: Int,
        dirty: Int,
        composer: Composer
    ) {
        composer.startReplaceGroup(521407519)
        val indexChanged = (dirty and 0x70) == 32
        val handlerChanged = composer.changedInstance(controller) or indexChanged
        var handler = composer.rememberedValue()
        if (handlerChanged || handler === Composer.Empty) {
            handler = SectionEventHandler(controller, index, sourceId, 3)
            composer.updateRememberedValue(handler)
        }
        // Handler variant 3 and tracker variant 0 are specific to this path, so events from
        // default-rendered widgets can be told apart from custom ones.
        val providedHandler = LocalSectionEventHandler.a(handler as Function2<*, *, *>)
        val trackerChanged = indexChanged or composer.changedInstance(controller)
        var tracker = composer.rememberedValue()
        if (trackerChanged || tracker === Composer.Empty) {
            tracker = SectionEventTracker(controller, index, sourceId, 0)
            composer.updateRememberedValue(tracker)
        }
        // The composable lambda is keyed separately from the one in renderCustom, so the two
        // content paths do not share remembered state.
        r2.i_2.b(
            arrayOf(providedHandler, LocalSectionImpressionTracker.a(tracker as AnimatedPaymentContent)),
            z2.e_2.d(1533725996, WidgetContent(widget, navigator, 0), composer),
            composer,
            56
        )
        // Closes the group opened at the start of this method. No node closes here because this
        // path opens none.
        composer.endReplaceGroup()
    }
}
