/*
 * One puja cart entry: store and product ids, name, price text, optional promo fields and store
 * close time in epoch seconds.
 */
package app.lastviewed

data class PujaCartItem(
    val storeId: String,
    val productId: String,
    val serviceType: String,
    val pujaName: String,
    val price: String,
    val promoType: String?,
    val promoText: String?,
    val promoIconUrl: String?,
    val storeCloseEpochSeconds: Long,
    val packageName: String,
)
