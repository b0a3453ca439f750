package paywall.model

/**
 * width falls back to 1 while height has no fallback.
 */
@u90.h
data class TrustMarkerGridDividerV0(
    val color: String? = null,
    val width: Int = 1,
    val height: Int? = null
) {
  companion object
}
