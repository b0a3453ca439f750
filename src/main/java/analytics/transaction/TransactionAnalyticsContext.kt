package analytics.transaction

import jsonformat.ApiJsonFormat.createJson

/**
 * Context attached to every transaction page event.
 * Blank values are reported as "NA"; blank or null poweredBy / fulfilmentType are omitted.
 */
data class TransactionAnalyticsContext(
    val orderId: String,
    val bookingId: String,
    val orderType: String,
    val transactionId: String,
    val paymentMethod: String,
    val paymentGateway: String,
    val amountPaid: String,
    val cartValue: String,
    val cartValueDiscounted: String,
    val cartItemCount: String,
    val storeDetailsJson: String,
    val cartDetailsJson: String,
    /** Store id used to look up consultation state for the payment success event. */
    val storeId: String,
    val poweredBy: String? = null,
    val fulfilmentType: String? = null,
) {
    /**
     * This companion object holds the serializer shared by all instances.
     */
    companion object {
        /**
         * This is a shared serializer built with an empty configuration block, so it uses whatever
         * defaults createJson provides.
         */
        val serializer =
            createJson { }
    }
}
