package teltaza.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serialization plugin supplies the seen mask: bit 0 checkoutCta, bit 1 refresh, bit 2
 * inactiveMessage, bit 3 isPitru. Unset bits keep the defaults.
 */
@Serializable
data class TeltazaCtaBarData(
    @SerialName("checkout_cta") val checkoutCta: CheckoutCta? = null,
    val refresh: Boolean = false,
    @SerialName("inactive_message") val inactiveMessage: String? = null,
    @SerialName("is_pitru") val isPitru: Boolean = false
) {
    // Elements whose bit is missing from the seen mask keep their defaults
    constructor(
        seen: Int,
        checkoutCta: CheckoutCta?,
        refresh: Boolean,
        inactiveMessage: String?,
        isPitru: Boolean
    ) : this(
        if ((seen and 1) == 0) null else checkoutCta,
        if ((seen and 2) == 0) false else refresh,
        if ((seen and 4) == 0) null else inactiveMessage,
        if ((seen and 8) == 0) false else isPitru
    )
}
