/*
 * Holds a product's display fields; only name and price are required.
 */
package app.dashboard

data class StoryProduct(val name: String, val skuId: String? = null, val imageUrl: String? = null, val price: String, val mrp: String? = null, val discount: String? = null)
