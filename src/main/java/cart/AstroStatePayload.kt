package cart

import kotlinx.serialization.Serializable

/**
 * The secondary constructor takes the mask from AstroStatePayloadSerializer; bit 1 is selected,
 * bit 2 unselected.
 */
@Serializable
data class AstroStatePayload(
    val selected: AstroCardStyle? = null,
    val unselected: AstroCardStyle? = null
){
    // Fields whose bit is not set in seen keep their defaults
    constructor(seen: Int, selected: AstroCardStyle?, unselected: AstroCardStyle?) : this(
        if ((seen and 1) == 0) null else selected,
        if ((seen and 2) == 0) null else unselected
    )

    companion object
}
