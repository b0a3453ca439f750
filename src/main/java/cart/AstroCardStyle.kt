package cart

/**
 * Every part of the style is optional; null means the value was not given.
 */
@u90.h
data class AstroCardStyle(
    val cardBg: AstroCardBackground? = null,
    val footerBg: AstroGradient? = null,
    val stroke: AstroStroke? = null,
    val titleColor: String? = null,
    val bodyColor: String? = null,
) {
    companion object;
}
