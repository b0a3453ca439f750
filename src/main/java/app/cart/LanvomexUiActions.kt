/*
 * Bundles three UI callbacks into one single-argument function object, picked by the constructor
 * used. Each constructor spreads its arguments over the same shared slots in a different
 * arrangement, and invoke casts them back per kind, so a constructor's slot order and its branch's
 * casts must be edited together. Kind 0 takes a submitted name: it logs a click, clears the form
 * flags, stores the name in the view model's repository, moves the step to checkout and navigates.
 * Kind 1 maps a tapped CTA to the page element it belongs to, logs it, and then shares, selects a
 * date or forwards the CTA. Kind 2 renders the lanvomex list into the list scope it is given.
 */
package app.cart

import com.a4b.cam.constants.ScreenName
import com.fennevia.common.navigation.Screen
import kotlinx.coroutines.CoroutineScope
import app.lanvomex.model.DateNavSection
import app.lanvomex.model.LanvomexDay
import app.lanvomex.model.WidgetSection

/**
 * Shared handler for three UI callbacks; [kind] picks which one runs:
 * 0 submits the name field of the teltaza flow, 1 handles a lanvomex CTA,
 * 2 fills the lanvomex LazyColumn.
 */
class LanvomexUiActions : (Any?) -> Any? {
    /**
     * 0 and 1 select their branches; any other value runs the list branch.
     */
    private val kind: Int
    /**
     * Each slot name lists its uses per kind, joined by "Or". Every constructor assigns every
     * slot.
     */
    private val trackerOrContent: Any?
    private val categoryOrTracker: Any?
    private val sourceOrCapture: Any?
    private val viewModelOrCapture: Any?
    private val navigatorOrScope: Any?
    private val prefilledOrDateSelector: Any?
    private val nameInputOrCallback: Any?
    private val errorFlagOrDayShare: Any?
    private val editFlagOrDetailShare: Any?
    private val stepOrShareHelper: Any?
    private val fillTypeOrTab: Any?

    // LazyColumn content of the lanvomex list
    constructor(
        content: app.flow2.LanvomexListState,
        onItemClick: Function1<*, *>,
        onBack: Function0<*>,
        onToggle: Function1<*, *>,
        intState: r2.y0_2,
        screenModel: app.puja2.LanvomexScreenModel,
        config: analytics.puja.AppConfig,
        label: String,
        navigation: com.fennevia.common.navigation.NavigationHandler,
        callbacks: app.flow2.LanvomexListCallbacks,
        onTabAction: Function2<*, *, *>
    ) {
        // The slot order does not follow the parameter order; for example, label goes into
        // categoryOrTracker.
        kind = 2
        trackerOrContent = content
        sourceOrCapture = onItemClick
        viewModelOrCapture = onBack
        navigatorOrScope = onToggle
        prefilledOrDateSelector = intState
        nameInputOrCallback = screenModel
        errorFlagOrDayShare = config
        categoryOrTracker = label
        editFlagOrDetailShare = navigation
        stepOrShareHelper = callbacks
        fillTypeOrTab = onTabAction
    }

    // Submit of the name field in the teltaza flow
    constructor(
        tracker: app.analytics2.TeltazaTracker,
        category: String,
        entrySource: String,
        viewModel: app.checkout.TeltazaViewModel,
        navigator: navigation.AppNavigator,
        prefilledState: r2.z0_2<Any?>,
        fillTypeState: r2.d3_2<Any?>,
        nameInputState: r2.z0_2<Any?>,
        errorFlagState: r2.z0_2<Any?>,
        editFlagState: r2.z0_2<Any?>,
        stepState: r2.z0_2<Any?>
    ) {
        kind = 0
        trackerOrContent = tracker
        categoryOrTracker = category
        sourceOrCapture = entrySource
        viewModelOrCapture = viewModel
        navigatorOrScope = navigator
        prefilledOrDateSelector = prefilledState
        fillTypeOrTab = fillTypeState
        nameInputOrCallback = nameInputState
        errorFlagOrDayShare = errorFlagState
        editFlagOrDetailShare = editFlagState
        stepOrShareHelper = stepState
    }

    // CTA click on the lanvomex page
    constructor(
        day: LanvomexDay?,
        tracker: app.navigation.LanvomexTracker,
        dayCardCapture: p3.c_2?,
        detailCapture: p3.c_2?,
        scope: CoroutineScope,
        dateSelector: app.audio.DateSelector,
        onCta: Function1<*, *>,
        tabState: r2.z0_2<Any?>,
        dayShare: app.sharecard.DayShareCard?,
        detailShare: app.sharecard.DetailShareCard?,
        shareHelper: sharing.ShareHelper
    ) {
        // day may be null; the branch then skips target lookup and tracking but still dispatches
        // the CTA.
        kind = 1
        trackerOrContent = day
        categoryOrTracker = tracker
        sourceOrCapture = dayCardCapture
        viewModelOrCapture = detailCapture
        navigatorOrScope = scope
        prefilledOrDateSelector = dateSelector
        nameInputOrCallback = onCta
        fillTypeOrTab = tabState
        errorFlagOrDayShare = dayShare
        editFlagOrDetailShare = detailShare
        stepOrShareHelper = shareHelper
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val tracker = trackerOrContent as app.analytics2.TeltazaTracker
                val category = categoryOrTracker as String
                val entrySource = sourceOrCapture as String
                val viewModel = viewModelOrCapture as app.checkout.TeltazaViewModel
                val navigator = navigatorOrScope as navigation.AppNavigator
                val prefilledState = prefilledOrDateSelector as r2.z0_2<Any?>
                val fillTypeState = fillTypeOrTab as r2.d3_2<Any?>
                val nameInputState = nameInputOrCallback as r2.z0_2<Any?>
                val errorFlagState = errorFlagOrDayShare as r2.z0_2<Any?>
                val editFlagState = editFlagOrDetailShare as r2.z0_2<Any?>
                val stepState = stepOrShareHelper as r2.z0_2<Any?>
                val name = arg as String
                val screen = ScreenName.TELTAZA_L2
                // A blank entry is logged with a null label, while the meta still holds the raw
                // text. For example, "  " gives a null label and a name of "  ".
                val enteredName = if (!name.isBlank()) name else null
                val meta = app.auth.otp.TrackingJson.builderOf("name", name)
                val prefilled = prefilledState.value as Boolean
                // The fill_type value depends on the prefilled flag, which is read here before it
                // is cleared below.
                yi.f0_2.f(meta, "fill_type", wj.NameFormTracking.fillType(fillTypeState.value as String, prefilled))
                val metaJson = meta.a().toString()
                // Tracking happens before the reset, so the logged meta reflects the form as
                // submitted.
                tracker.trackClick(category, screen, entrySource, "name_field", "CTA", enteredName, metaJson)
                // Clears the input and the three flags so the form starts clean on return.
                nameInputState.value = ""
                prefilledState.value = false
                errorFlagState.value = false
                editFlagState.value = false
                val repository = viewModel.repository
                // Stores the untrimmed name, even when it is blank.
                repository.nameState.value = name
                x80.d0_2.B(repository.scope, null, null, a2.h1_2(26, repository, name, null), 3)
                // The step changes to checkout before navigation.
                stepState.value = "checkout"
                val checkoutRef = viewModel.checkoutRef
                // A blank checkoutRef is sent as null rather than as an empty string.
                val extra = if (checkoutRef.isBlank()) null else checkoutRef
                navigator.navigate(Screen.TeltazaCheckout(category, name, extra))
                return Unit
            }
            1 -> {
                val day = trackerOrContent as LanvomexDay?
                val tracker = categoryOrTracker as app.navigation.LanvomexTracker
                val dayCardCapture = sourceOrCapture as p3.c_2?
                val detailCapture = viewModelOrCapture as p3.c_2?
                val scope = navigatorOrScope as CoroutineScope
                val dateSelector = prefilledOrDateSelector as app.audio.DateSelector
                val onCta = nameInputOrCallback as (Any?) -> Any?
                val tabState = fillTypeOrTab as r2.d3_2<Any?>
                val dayShare = errorFlagOrDayShare as app.sharecard.DayShareCard?
                val detailShare = editFlagOrDetailShare as app.sharecard.DetailShareCard?
                val shareHelper = stepOrShareHelper as sharing.ShareHelper
                val cta = arg as app.components.CtaAction?
                val dayDetails = app.navigation.DayDetailsTarget
                val detailedLanvomex = app.navigation.DetailedLanvomexTarget
                val importantTimings = app.navigation.ImportantTimingsTarget
                // Works out which part of the page the tapped CTA belongs to
                val target: Any? = run findTarget@{
                    // With no CTA or no day there is no target, so nothing is logged.
                    if (cta == null || day == null) return@findTarget null
                    // Sections are scanned in order and the first match wins, so a CTA shared by
                    // two elements resolves to the earlier one.
                    for (section in day.sections) {
                        if (section is DateNavSection) {
                            val nav = section.nav
                            // Next is checked before previous, so a CTA equal to both counts as
                            // next.
                            if (cta == nav.nextCta) return@findTarget app.navigation.DateNavTarget(true)
                            if (cta == nav.previousCta) return@findTarget app.navigation.DateNavTarget(false)
                        } else if (section is WidgetSection) {
                            val items = section.items
                            // A header CTA counts only when its widget holds an important-timings
                            // or detailed-lanvomex item. Otherwise the search goes on into the
                            // items.
                            if (section.header?.action?.cta == cta) {
                                // If a widget holds both item types, important timings wins.
                                val linked: Any? = when {
                                    items.any { it is app.lanvomex.model.ImportantTimingsItem } -> importantTimings
                                    items.any { it is app.lanvomex.model.DetailedLanvomexItem } -> detailedLanvomex
                                    else -> null
                                }
                                if (linked != null) return@findTarget linked
                            }
                            for (item in items) {
                                val match: Any? = when (item) {
                                    is app.lanvomex.model.GuideListItem -> {
                                        val rows = item.content.rows
                                        // Positions are 1-based: a match at index 0 is logged as
                                        // position 1. A missing title becomes "".
                                        val index = rows.indexOfFirst { it.cta == cta }
                                        if (index >= 0) {
                                            app.navigation.GuideRowTarget(rows[index].title?.text ?: "", index + 1)
                                        } else {
                                            null
                                        }
                                    }
                                    is app.lanvomex.model.FestivalListItem -> {
                                        val festivals = item.content.festivals
                                        val index = festivals.indexOfFirst { it.cta == cta }
                                        if (index >= 0) {
                                            app.navigation.FestivalTarget(festivals[index].title?.text ?: "", index + 1)
                                        } else {
                                            null
                                        }
                                    }
                                    is app.lanvomex.model.DayDetailsItem -> if (item.card.action?.cta == cta) dayDetails else null
                                    else -> null
                                }
                                if (match != null) return@findTarget match
                            }
                        }
                    }
                    null
                }
                if (day != null && cta != null) {
                    val tab = tabState.value as String
                    val date = android.support.v4.media.session.b_2.u0(day)
                    // Rows and festivals are logged with their position; arrows are logged with a
                    // null position and labelled by direction.
                    when (target) {
                        is app.navigation.GuideRowTarget ->
                            tracker.trackClick(target.position, "Row", target.title, "Spiritual_guide", tab, date)
                        is app.navigation.FestivalTarget ->
                            tracker.trackClick(target.position, "Widget", "Todays_festival", "Todays_festival", tab, date)
                        is app.navigation.DateNavTarget ->
                            tracker.trackClick(null, "Arrow", if (target.isNext) "Next_date" else "Previous_date", "Date_nav", tab, date)
                        // The three card targets all go through trackCta with the same meta built
                        // from tab, date and day; they differ only in their labels.
                        dayDetails ->
                            tracker.trackCta("Date_details_card", "day_lanvomex", tab,
                                b1.LanvomexMeta.build(tab, date, android.support.v4.media.session.b_2.h0(day)), "CTA")
                        importantTimings ->
                            tracker.trackCta("Important_timings", "image_with_link", tab,
                                b1.LanvomexMeta.build(tab, date, android.support.v4.media.session.b_2.h0(day)), "CTA")
                        detailedLanvomex ->
                            tracker.trackCta("Detailed_panchangam", "image_with_link", tab,
                                b1.LanvomexMeta.build(tab, date, android.support.v4.media.session.b_2.h0(day)), "CTA")
                        // A CTA that matches nothing is not logged but is still dispatched below.
                        null -> {}
                        else -> throw v70.p_2(0)
                    }
                }
                // A blank date counts as absent, so a date CTA with a blank date falls through to
                // onCta.
                var dateParam = cta?.payload?.params?.get("date") as String?
                if (dateParam != null && dateParam.isBlank()) {
                    dateParam = null
                }
                // Only cards with share data ready can be captured as an image
                val capture = if (target != dayDetails && target != importantTimings) {
                    if (target == detailedLanvomex && detailShare != null) detailCapture else null
                } else if (dayShare != null) {
                    dayCardCapture
                } else {
                    null
                }
                // Type decides the path: share with a capture, share without one, a date with a
                // usable parameter, otherwise onCta. A null CTA does nothing.
                if (cta != null && cta.type == "share" && capture != null) {
                    x80.d0_2.B(scope, null, null, js.h(shareHelper, capture, cta, null, 0), 3)
                } else if (cta != null && cta.type == "share") {
                    val content = app.common.ShareActions.contentFor(cta)
                    // If no share content can be built from the CTA, the tap has no effect.
                    if (content != null) {
                        app.common.ShareActions.share(shareHelper, content)
                    }
                } else if (cta != null && cta.type == "date" && dateParam != null) {
                    // A date CTA with a non-blank date only changes the selected date; onCta is
                    // not called.
                    dateSelector.selectDate(dateParam)
                } else if (cta != null) {
                    onCta.invoke(cta)
                }
                return Unit
            }
            else -> {
                val content = trackerOrContent as app.flow2.LanvomexListState
                val onItemClick = sourceOrCapture as Function1<*, *>
                val onBack = viewModelOrCapture as Function0<*>
                val onToggle = navigatorOrScope as Function1<*, *>
                val intState = prefilledOrDateSelector as r2.y0_2
                val screenModel = nameInputOrCallback as app.puja2.LanvomexScreenModel
                val config = errorFlagOrDayShare as analytics.puja.AppConfig
                val label = categoryOrTracker as String
                val navigation = editFlagOrDetailShare as com.fennevia.common.navigation.NavigationHandler
                val callbacks = stepOrShareHelper as app.flow2.LanvomexListCallbacks
                val onTabAction = fillTypeOrTab as Function2<*, *, *>
                // The list scope is passed as the first argument to lanvomexItems.
                val listScope = arg as t1.g
                // Each field of the content is read once here and passed at its fixed position
                // below.
                val page = content.page
                val primaryText = content.primaryText
                val secondaryText = content.secondaryText
                val selectedIndex = content.selectedIndex
                val selectedKeys = content.selectedKeys
                val extraText = content.extraText
                val isEnabled = content.isEnabled
                val toggleHandler = bs.p0_2(22, onToggle)
                val intHandler = vo.t_2(intState, 4)
                // callbacks is used several times: it goes into this handler, into three zu.e_2
                // wrappers with indexes 0 to 2, and, together with onTabAction, into the w1.e0_2
                // wrapper.
                val itemHandler = ay.q_2(screenModel, config, label, navigation, callbacks, 19)
                // Arguments are positional. Adding or removing a parameter of lanvomexItems shifts
                // every later slot, so this call must be edited together with that signature.
                app.product.LanvomexListItems.lanvomexItems(listScope, page, null, null, null, null, null, null, null, null, null, false, false, false, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, toggleHandler, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, false, null, null, null, null, null, null, null, null,
                        null, null, 0, null, null, null, null, intHandler, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, primaryText, secondaryText, itemHandler, onItemClick, selectedIndex, selectedKeys, extraText, isEnabled, zu.e_2(callbacks, 0),
                        zu.e_2(callbacks, 1), zu.e_2(callbacks, 2), w1.e0_2(19, callbacks, onTabAction), onBack, null,
                        null, null, -2, -5, -1073610761, 3)
                // The list branch builds its content through the call above and returns Unit like
                // the other branches.
                return Unit
            }
        }
    }
}
