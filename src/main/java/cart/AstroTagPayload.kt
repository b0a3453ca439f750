package cart

/**
 * All four fields are optional and default to null.
 */
@u90.h
data class AstroTagPayload(
    val text: String? = null,
    val iconUrl: String? = null,
    val bgColor: AstroGradient? = null,
    val textColor: String? = null,
) {
    companion object;
}
