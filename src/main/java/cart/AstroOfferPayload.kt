/*
 * Carries an offer's experiment, status and amount fields, all optional. Every key defaults to
 * null except celebrate, which defaults to false. AstroOfferPayloadSerializer.deserialize passes
 * the secondary constructor a bitmask of the keys it read, and the constructor keeps only those
 * values. For example, seen = 0x88 keeps thresholdAmount and celebrate and resets everything else.
 */
package cart

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * These defaults must stay in step with two other places: the constructor's fallbacks and the
 * serializer's checks, such as celebrate being written only when true.
 */
@Serializable
data class AstroOfferPayload(
    @SerialName("experiment_id") val experimentId: String? = null,
    val variant: String? = null,
    val status: String? = null,
    @SerialName("threshold_amount") val thresholdAmount: Double? = null,
    @SerialName("eligible_cart_value") val eligibleCartValue: Double? = null,
    @SerialName("remaining_amount") val remainingAmount: Double? = null,
    @SerialName("unlock_token") val unlockToken: String? = null,
    val celebrate: Boolean = false,
    val banner: AstroBannerStatePayload? = null,
) {
    // Used by the serializer; each bit of [seen] marks a decoded element.
    constructor(
        seen: Int,
        experimentId: String?,
        variant: String?,
        status: String?,
        thresholdAmount: Double?,
        eligibleCartValue: Double?,
        remainingAmount: Double?,
        unlockToken: String?,
        celebrate: Boolean,
        banner: AstroBannerStatePayload?
    ) : this(
        if ((seen and 1) == 0) null else experimentId,
        if ((seen and 2) == 0) null else variant,
        if ((seen and 4) == 0) null else status,
        if ((seen and 8) == 0) null else thresholdAmount,
        if ((seen and 0x10) == 0) null else eligibleCartValue,
        if ((seen and 0x20) == 0) null else remainingAmount,
        if ((seen and 0x40) == 0) null else unlockToken,
        if ((seen and 0x80) == 0) false else celebrate,
        if ((seen and 0x100) == 0) null else banner
    )

    companion object ;
}
