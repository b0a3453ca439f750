/*
 * Sends paywall analytics events for CTA clicks and widget impressions. trackCta picks one click
 * event from the first matching case, and trackImpressions walks a screen element, recursing into
 * sections, and reports per widget type. Events go straight to analytics.tracker.trackWidget or
 * through PaywallAnalytics helpers. The paymentType, variantName and widgets given at construction
 * are shared by every event. A checkout click also writes bottomsheetStartTime on the shared
 * analytics object.
 */
package app.paywall

import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import kotlin.time.TimeSource
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import paywall.model.HeaderBarWidgetV0
import paywall.model.MembershipCard
import paywall.model.PlanSelectorWidgetV0 as PlanData
import paywall.model.SkuListItem
import paywall.model.SkuSelection
import paywall.model.FilterWidgetV0 as TabList
import paywall.model.TimelineWidgetV0
import paywall.util.CtaUtils
import app.content.FilterState
import app.navigation2.BaseWidget
import app.navigation2.CtaComponent
import app.navigation2.ScreenElement
import app.navigation2.Section

/**
 * extraProperties is read only for its "charge_type" entry, when a membership card impression is
 * built.
 */
class PaywallTracker(
    val analytics: PaywallAnalytics,
    val paymentType: String?,
    val widgets: List<ScreenElement>,
    val variantName: String?,
    val extraProperties: Map<String, String>?
) {
    /**
     * The cases are checked in order and the first match sends one event; a CTA matching none of
     * them sends nothing. The header checks compare the CTA by equality with the header's own pill
     * and leading icon CTAs.
     */
    fun trackCta(selection: FilterState, cta: CtaComponent, widget: BaseWidget) {
        if (widget is HeaderBarWidgetV0 && cta == widget.pill?.cta) {
            // Nav details come from the whole widget list, not from the clicked header.
            val navDetails = CtaUtils.toNavDetails(widgets)
            analytics.tracker.trackWidget(
                screen = ScreenName.PAYWALL,
                widget = Widget.BOOKING,
                action = Action.CLICK,
                properties = buildMap<EventProperty, Any> {
                    put(EventProperty.ELEMENT_TYPE, "Icon")
                    put(EventProperty.ELEMENT_NAME, "Booking")
                    put(EventProperty.SECTION_NAME, "Header")
                    put(EventProperty.CURRENT_SCREEN, "Paywall")
                    put(EventProperty.NAV_DETAILS, analytics.navDetailsToJson(navDetails))
                    // Nullable values are added only when present, because the map's values are
                    // non-null Any; the same pattern recurs below.
                    variantName?.let { put(EventProperty.VARIANT_NAME, it) }
                }
            )
            // Returning here stops a header CTA from also being checked as a checkout CTA.
            return
        }
        if (widget is HeaderBarWidgetV0 && cta == widget.leadingIcon?.cta) {
            val navDetails = CtaUtils.toNavDetails(widgets)
            // A header back tap is sent through the dedicated back-click helper, not as a widget
            // event.
            analytics.trackBackClick("nav_cta", paymentType, navDetails, "direct_home", variantName)
            return
        }
        if (CtaUtils.isSelectedSkuCheckoutCta(widgets, cta)) {
            // The snapshot resolves the plan and SKU from the current filter selection at tap
            // time.
            val snapshot = CtaUtils.resolveSelectionSnapshot(widgets, selection)
            val ctaName = cta.text
            val selectedPlan = snapshot.selectedPlan
            val planDetails = snapshot.planDetails
            val selectedSku = snapshot.selectedSku
            // Only the JSON form of the SKU details is sent; the string map in the snapshot is not
            // used here.
            val skuDetails = snapshot.skuDetailsJson
            // A monotonic mark is stored on the shared analytics object; only a checkout click
            // sets it in this class.
            analytics.bottomsheetStartTime = TimeSource.Monotonic.markNow()
            analytics.tracker.trackWidget(
                screen = ScreenName.PAYWALL,
                widget = Widget.CTA,
                action = Action.CLICK,
                properties = buildMap<EventProperty, Any> {
                    put(EventProperty.ELEMENT_TYPE, "CTA")
                    ctaName?.let { put(EventProperty.ELEMENT_NAME, it) }
                    put(EventProperty.SECTION_NAME, "CTA")
                    put(EventProperty.CURRENT_SCREEN, "Paywall")
                    put(EventProperty.TAP_SOURCE, "CTA")
                    paymentType?.let { put(EventProperty.PAYMENT_TYPE, it) }
                    selectedPlan?.let { put(EventProperty.SELECTED_PLAN, it) }
                    // The plan details map becomes JSON through a toJsonObject extension that
                    // resolves inside PaywallAnalytics's scope.
                    planDetails?.let { put(EventProperty.PLAN_DETAILS, with(PaywallAnalytics) { it.toJsonObject() }) }
                    selectedSku?.let { put(EventProperty.SELECTED_SKU, it) }
                    skuDetails?.let { put(EventProperty.SKU_DETAILS, it) }
                    analytics.contentSource?.let { put(EventProperty.CONTENT_SOURCE, it) }
                    variantName?.let { put(EventProperty.VARIANT_NAME, it) }
                }
            )
        }
    }

    /**
     * Sections recurse into their items, and each child passes the same copyElement check. Types
     * without a case send nothing.
     */
    fun trackImpressions(element: ScreenElement) {
        // Widgets that resolve to nothing are not tracked
        if (element is BaseWidget && element.copyElement() == null) return
        when (element) {
            is Section -> {
                element.items.orEmpty().forEach { trackImpressions(it as ScreenElement) }
            }
            is TabList -> {
                // The whole tab list sends one impression, with its items as nav details.
                analytics.tracker.trackWidget(
                    screen = ScreenName.PAYWALL,
                    widget = Widget.NESTED_NAV,
                    action = Action.IMPRESSION,
                    properties = buildMap<EventProperty, Any> {
                        put(EventProperty.ELEMENT_TYPE, "Tab")
                        put(EventProperty.SECTION_NAME, "Nested_nav_diety")
                        put(EventProperty.CURRENT_SCREEN, "Paywall")
                        put(EventProperty.NAV_DETAILS, analytics.navDetailsToJson(element.items))
                        variantName?.let { put(EventProperty.VARIANT_NAME, it) }
                    }
                )
            }
            is MembershipCard -> {
                // A card whose price is hidden sends no event.
                if (element.isPriceVisible()) {
                    // The charge type comes from extraProperties first, then paymentType, then "".
                    // For example, with no extraProperties and paymentType "upi", it is "upi".
                    val chargeType = extraProperties?.get("charge_type") ?: paymentType.orEmpty()
                    // Each price is written as currency followed by amount, and prices are joined
                    // by spaces. For example, prices ($, 9) and ($, 4) give "$9 $4"; no prices
                    // give "".
                    val totalPrice = element.priceInfo?.prices.orEmpty().joinToString(" ") { "${it.currency}${it.amount}" }
                    analytics.trackPlansWidgetImpression(
                        "Membership_card",
                        buildJsonArray {
                            add(buildJsonObject {
                                put("plan_type", chargeType)
                                put("price", totalPrice)
                            })
                        },
                        totalPrice,
                        variantName
                    )
                }
            }
            is PlanData -> {
                val items = element.items
                // The label's text before ":" is read as an item index, or the whole label if it
                // has no ":". For example, "2:yearly" gives the first text of item 2. A
                // non-numeric prefix or an out-of-range index gives a null price.
                val totalPrice = element.selectedLabel().substringBefore(":").toIntOrNull()
                    ?.let { items.getOrNull(it)?.texts?.firstOrNull()?.text }
                analytics.trackPlansWidgetImpression(
                    "Plan_selector",
                    buildJsonArray {
                        // Every plan is listed, selected or not, and a missing charge type or text
                        // becomes "".
                        items.forEach { plan ->
                            add(buildJsonObject {
                                put("plan_type", plan.metaData?.get("charge_type").orEmpty())
                                put("price", plan.texts?.firstOrNull()?.text.orEmpty())
                            })
                        }
                    },
                    totalPrice,
                    variantName
                )
            }
            is SkuSelection -> {
                // Only "MULTIPLE", in any case, gives "multiple"; any other value gives "single".
                val selectionType = if (element.selectionMode().equals("MULTIPLE", ignoreCase = true)) {
                    "multiple"
                } else {
                    "single"
                }
                // A null SKU list counts as empty, so no SKU or timeline events follow.
                val skus = (element.skus() as List<SkuListItem>?).orEmpty()
                // Each SKU sends its own impression, with its zero-based index as a string
                // position.
                skus.forEachIndexed { index, sku ->
                    val skuId = sku.id
                    val skuName = sku.content?.title?.text
                    val skuSelected = if (sku.isDefaultSelected) "default" else "custom"
                    analytics.tracker.trackWidget(
                        screen = ScreenName.PAYWALL,
                        widget = Widget.SKU_CARD,
                        action = Action.IMPRESSION,
                        properties = buildMap<EventProperty, Any> {
                            put(EventProperty.ELEMENT_TYPE, "Widget")
                            put(EventProperty.ELEMENT_POSITION, index.toString())
                            put(EventProperty.ELEMENT_ID, skuId)
                            skuName?.let { put(EventProperty.ELEMENT_NAME, it) }
                            put(EventProperty.SECTION_NAME, "Sku_listing")
                            put(EventProperty.CURRENT_SCREEN, "Paywall")
                            put(EventProperty.SELECTION_TYPE, selectionType)
                            put(EventProperty.SKU_SELECTED, skuSelected)
                            variantName?.let { put(EventProperty.VARIANT_NAME, it) }
                        }
                    )
                }
                // One timeline impression per shown SKU that carries a timeline
                val timelineImpressions = when {
                    // When enabled, only the primary SKU is considered: 1 if its timeline is
                    // non-empty, otherwise null, which becomes 0. When not enabled, three SKUs
                    // with two non-empty timelines give 2.
                    element.isEnabled() ->
                        skus.firstOrNull { it.id == element.primarySku() }?.timeline
                            ?.takeIf { it.isNotEmpty() }
                            ?.let { 1 }
                    skus.isNotEmpty() ->
                        skus.count { !it.timeline.isNullOrEmpty() }
                    else -> null
                } ?: 0
                // Every repeat sends the same "fulfillment_process" event.
                repeat(timelineImpressions) {
                    analytics.trackTimelineImpression("fulfillment_process", variantName)
                }
            }
            is TimelineWidgetV0 -> {
                // A missing key or a JSON null falls back to "fulfillment_process", the type the
                // SKU timelines also use.
                val timelineType = element.eventParams?.get("timeline_type")?.jsonPrimitive?.contentOrNull ?: "fulfillment_process"
                analytics.trackTimelineImpression(timelineType, variantName)
            }
            else -> Unit
        }
    }
}
