/*
 * Internal value holder for store, service, event and item ids.
 */
package app.payment

internal data class LiveTeltazaOrder(
	val storeId: String,
	val serviceType: String,
	val serviceFfType: String,
	val eventId: String,
	val itemIds: List<String>
)
