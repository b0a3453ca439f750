package app.ralmeto.model

import kotlinx.serialization.Serializable

@Serializable
data class ZodiacPromoCards(
    val type: String = "",
    val promotions: ZodiacPromotions? = null,
    val visible: Boolean = true
) {
    // A field whose bit is clear in seen was absent from the input and takes its default
    constructor(seen: Int, type: String?, promotions: ZodiacPromotions?, visible: Boolean) : this(
        if ((seen and 0x1) == 0) "" else type.orEmpty(),
        if ((seen and 0x2) == 0) null else promotions,
        if ((seen and 0x4) == 0) true else visible
    )

    companion object
}
