package paywall.model

/**
 * The colors list defaults to empty rather than null, though entries may be null.
 */
@u90.h
public data class ColorComponentV0(
  public val gradientType: String? = null,
  public val colors: List<String?> = emptyList(),
  public val alpha: Float = 1.0F,
)
