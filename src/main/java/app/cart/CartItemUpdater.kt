/*
 * Applies a quantity change for one recommended product to a shared cart-state map, then reports
 * it through the analytics reporter. Each invoke first reads the previous quantity. It then looks
 * the product up in the catalog section and the card map, rewrites the product's entry in
 * quantityState, and finally tracks the change using both the old and the new state.
 */
package app.cart

import app.analytics2.TeltazaAnalytics2
import teltaza.data.TeltazaCartItem
import teltaza.data.RecommendedSection
import app.compose4.MutableState2
import app.widgets.SkuCardWidget
import functions.HandlerFunction6
import app.checkout.StoreSelectViewModel

/**
 * Quantity update callback for recommended items.
 * Updates [quantityState] and reports the change.
 */
class CartItemUpdater(
    val maxQuantity: Int,
    val mode: Int,
    val reporter: TeltazaAnalytics2,
    val catalog: RecommendedSection,
    val product: StoreSelectViewModel,
    val listId: String,
    val source: String,
    val currency: String,
    val cartItems: Map<String, SkuCardWidget>,
    val quantityState: MutableState2,
): HandlerFunction6<String, Int, String, Double, Double?, String, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        pId: String,
        newQuantity: Int,
        skuId: String,
        price: Double,
        basePrice: Double?,
        currency: String,
    ) {
        val items = catalog.items
        // Read before the state is rewritten below, so the Add/Remove decision compares against
        // the old value; an absent entry counts as 0.
        val prevQuantity = (quantityState.value as Map<String, TeltazaCartItem>)[pId]?.quantity ?: 0

        val suggestion = items.firstOrNull { it.id == pId }
        // Null rather than -1 when the product is not in the section, so the event gets no shelf
        // position.
        val shownIndex = items.indexOfFirst { it.id == pId }.takeIf { it >= 0 }

        val landingCard = cartItems[pId]
        // Built only when the product is found in the catalog, otherwise null; the currency here
        // is the class field, because the invoke parameter of the same name shadows it.
        val analyticsParams = suggestion?.let { product ->
            buildSkuAnalyticsParams(
                productId = pId,
                productTitle = product.title,
                displayPrice = product.displayPrice,
                actualPrice = product.actualPrice,
                isOutOfStock = landingCard?.deliverable ?: false,
                currency = this@CartItemUpdater.currency,
                mode = mode,
                categoryId = landingCard?.categoryTag?.text,
                categoryTag = null,
            )
        }

        // Quantity 0 drops the entry instead of storing a zero line, so the item count below never
        // includes it.
        if (newQuantity == 0) {
            quantityState.value = (quantityState.value as Map<String, TeltazaCartItem>) - pId
        } else {
            quantityState.value = (quantityState.value as Map<String, TeltazaCartItem>) + (pId to TeltazaCartItem(
                productId = pId,
                skuId = skuId,
                quantity = newQuantity,
                amount = price,
                baseAmount = basePrice,
                currency = currency,
                productTitle = suggestion?.title,
            ))
        }

        // Equal old and new quantities report Remove. Example: old state {a:2, b:1}, a set to 3
        // gives Add, and cartItemCount is 4, summed after the update.
        reporter.trackQuantityChange(
            listId = listId,
            offerId = pId,
            title = suggestion?.title ?: "",
            actionType = if (newQuantity > prevQuantity) "Add" else "Remove",
            cartItemCount = (quantityState.value as Map<String, TeltazaCartItem>).values.sumOf { it.quantity },
            adjustedQty = newQuantity,
            shelfIndex = shownIndex,
            merchant = resolveMerchant(landingCard, suggestion?.tag?.text),
            analyticsParams = analyticsParams,
            maxQty = maxQuantity,
            originRoute = source,
            productId = product.productId.takeIf { it.isNotBlank() },
            storeId = product.cachedStoreId,
        )
    }
}
