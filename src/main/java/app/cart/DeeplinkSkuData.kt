/*
 * Holds one SKU's ids, amounts, currency, deliverability and title.
 */
package app.cart

data class DeeplinkSkuData(
    val id: String,
    val sId: String?,
    val amount: Double,
    val baseAmount: Double?,
    val currency: String?,
    val deliverable: Boolean,
    val title: String,
)
