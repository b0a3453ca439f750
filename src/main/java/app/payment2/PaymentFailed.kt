package app.payment2

/**
 * @param reason    Reason the payment failed.
 * @param errorCode Error code; empty string when none is given.
 */
data class PaymentFailed(
    val reason: String,
    val errorCode: String,
    val attemptCount: Int
) : PaymentFlowBase() {

    /**
     * For failures with no error code; errorCode becomes the empty string.
     */
    constructor(reason: String, attemptCount: Int) : this(reason, "", attemptCount)
}
