package cart

import kotlinx.serialization.Serializable

/**
 * Decoding goes through the secondary constructor with a seen-bit mask from
 * AstroPresentationPayloadSerializer.
 */
@Serializable
data class AstroPresentationPayload(
    val ribbon: AstroTagPayload? = null,
    val state: AstroStatePayload? = null
){
    // Fields whose bit is not set in seen keep their defaults
    constructor(seen: Int, ribbon: AstroTagPayload?, state: AstroStatePayload?) : this(
        if ((seen and 1) == 0) null else ribbon,
        if ((seen and 2) == 0) null else state
    )

    companion object
}
