package payment

import java.io.Serializable

/** Payment token with its payment mode, as a JSON string and as a type. */
class PaymentToken(
    val token: String,
    val paymentModeJsonString: String,
    val paymentModeType: String,
) : Serializable
