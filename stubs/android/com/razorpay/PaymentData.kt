// Stand-in for Razorpay's PaymentData (com.razorpay:checkout 1.6.41 ships an empty classes.jar and
// standard-core is not served): only the members this app reads. No payment ever completes here.
package com.razorpay

import org.json.JSONObject

public class PaymentData {
    public var paymentId: String? = null
    public var orderId: String? = null
    public var signature: String? = null
    public var data: JSONObject? = null
    public var externalWallet: String? = null
}
