package paywall.model

/*
 * Names the featured stores card (teltaza/data/FeaturedStoresCardItemV0.kt, app/widgets/FeaturedStoresCard.kt)
 * gives the paywall models it holds, as its plugin serializer copy reads them
 * (FeaturedStoresCardItemV0Serializer: HeaderTitleWidgetV0Serializer, SkuSelectionSerializer).
 */

/** A store page's header (HeaderTitleWidgetV0Serializer serializes the Header type). */
typealias Header = HeaderTitleWidgetV0

/** A store page's SKU choice (SkuSelectionSerializer serializes the SkuSelection2 type as sku_selection_v0). */
typealias SkuSelection2 = SkuSelectionWidgetV0

/** The key the card files the selection's chosen SKUs under. */
fun SkuSelection2.groupId(): String = id.orEmpty()

/** The SKUs the server marks chosen at first. */
fun SkuSelection2.selectedSkuIds(): Set<String> =
    items.orEmpty().filter { it.isDefaultSelected }.map { it.id }.toSet()

/** The option chosen at first, if the server marks one. */
fun SkuSelection2.defaultSkuId(): String? = items?.firstOrNull { it.isDefaultSelected }?.id
