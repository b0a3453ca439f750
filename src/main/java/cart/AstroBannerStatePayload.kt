package cart

import kotlinx.serialization.Serializable

/**
 * The secondary constructor takes the mask from AstroBannerStatePayloadSerializer; bit 1 is
 * locked, bit 2 unlocked.
 */
@Serializable
data class AstroBannerStatePayload(
    val locked: AstroBannerPayload? = null,
    val unlocked: AstroBannerPayload? = null
){
    // Fields whose bit is not set in seen keep their defaults
    constructor(seen: Int, locked: AstroBannerPayload?, unlocked: AstroBannerPayload?) : this(
        if ((seen and 1) == 0) null else locked,
        if ((seen and 2) == 0) null else unlocked
    )

    companion object
}
