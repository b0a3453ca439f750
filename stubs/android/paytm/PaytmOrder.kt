// Stand-in for Paytm's All-in-One SDK order (PaytmOrder; the registry doesn't serve the SDK): it only
// carries the order that the stand-in PaytmTransactionManager is given.
package paytm

class PaytmOrder(
    val orderId: String?,
    val mid: String?,
    val txnToken: String?,
    val amount: String?,
    val callbackUrl: String?
)
