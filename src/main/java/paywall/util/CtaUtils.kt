package paywall.util

import app.content.FilterState
import app.navigation2.CtaComponent
import app.navigation2.ScreenElement
import app.navigation2.Section
import app.paywall.PaywallSelectionSnapshot
import app.ui6.ActionType
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import paywall.model.FilterItemV0
import paywall.model.FilterWidgetV0 as TabList
import paywall.model.PlanSelectorWidgetV0 as PlanData
import paywall.model.SkuListItem
import paywall.model.SkuSelection

/**
 * What the paywall's click events read off the page: its nav (deity filter) items, whether a CTA
 * checks out the selected plan/SKU, and the plan and SKU selected at that moment.
 */
object CtaUtils {

    // Sections are opened one level, as the page's widgets are laid out (paywall.catalog.flattenItems).
    private fun flatten(widgets: List<ScreenElement>): List<Any?> =
        widgets.flatMap { element -> if (element is Section) element.items.orEmpty() else listOf(element) }

    /** The items of the page's first nav widget; none when the page has no nav. */
    fun toNavDetails(widgets: List<ScreenElement>): ArrayList<FilterItemV0> =
        ArrayList(flatten(widgets).filterIsInstance<TabList>().firstOrNull()?.items.orEmpty())

    /**
     * A checkout CTA (the name sheet or placing the order) on a page that offers plans or SKUs to
     * choose from.
     */
    fun isSelectedSkuCheckoutCta(widgets: List<ScreenElement>, cta: CtaComponent): Boolean {
        val type = ActionType.findByKey(cta.actionType)
        if (type != ActionType.PLACE_ORDER && type != ActionType.OPEN_USER_NAME_BOTTOM_SHEET) return false
        return flatten(widgets).any { it is PlanData || it is SkuSelection }
    }

    /**
     * The plan and SKU chosen in [selection] (keyed by the widget's id, as the view model keeps
     * them), falling back to the widget's default pick; "default" means the pick is that default.
     */
    fun resolveSelectionSnapshot(widgets: List<ScreenElement>, selection: FilterState): PaywallSelectionSnapshot {
        val elements = flatten(widgets)

        val plans = elements.filterIsInstance<PlanData>().firstOrNull()
        val planKeys = plans?.items.orEmpty().mapIndexed { index, item -> item to item.itemKey(index) }
        val defaultPlan = planKeys.firstOrNull { (item, _) -> item.state == "selected" } ?: planKeys.firstOrNull()
        val chosenKey = plans?.let { selection.selections[it.resolveId()]?.firstOrNull() }
        val plan = planKeys.firstOrNull { (_, key) -> key == chosenKey } ?: defaultPlan

        val skuWidget = elements.filterIsInstance<SkuSelection>().firstOrNull()
        val skus = (skuWidget?.skus() as List<SkuListItem>?).orEmpty()
        val defaultSku = skus.firstOrNull { it.isDefaultSelected } ?: skus.firstOrNull()
        val chosenSkuId = skuWidget?.let { selection.selections[it.cacheKey()]?.firstOrNull() }
        val sku = skus.firstOrNull { it.id == chosenSkuId } ?: defaultSku
        val skuDetails = sku?.eventParams

        return PaywallSelectionSnapshot(
            selectedPlan = plan?.first?.texts?.firstOrNull()?.text,
            planDetails = plan?.first?.metaData,
            planIsDefault = plan == null || plan == defaultPlan,
            selectedSku = sku?.id,
            skuDetails = skuDetails,
            skuDetailsJson = skuDetails?.let { details -> JsonObject(details.mapValues { JsonPrimitive(it.value) }) },
            skuIsDefault = sku == null || sku == defaultSku,
        )
    }
}
