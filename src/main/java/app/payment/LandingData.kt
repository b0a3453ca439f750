package app.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serializer is set explicitly, so its descriptor, not the plugin, decides the wire names.
 */
@Serializable(with = LandingDataSerializer::class)
public data class LandingData(
    @SerialName("success_deeplink") public val successDeeplink: String? = null,
    @SerialName("payment_status") public val paymentStatus: String? = null,
) {
    // Used by the serializer; without bit 0 (bit 1) in seen the deeplink (status) stays null
    internal constructor(
        seen: Int,
        successDeeplink: String?,
        paymentStatus: String?,
    ) : this(
        successDeeplink = if ((seen and 1) == 0) null else successDeeplink,
        paymentStatus = if ((seen and 2) == 0) null else paymentStatus,
    )

    public companion object
}
