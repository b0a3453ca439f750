package paywall.model

/**
 * Unlike the other nullable fields, corner is non-null with a "top-right" default and hasBg
 * defaults to true, so a badge without these keys still draws a background.
 */
@u90.h
class BadgeComponentV0(
    val text: String? = null,
    val corner: String = "top-right",
    val width: Int? = null,
    val height: Int? = null,
    val textSize: Int? = null,
    val textColor: String? = null,
    val hasBg: Boolean = true,
    val bgColor: ColorComponentV0? = null
) {
    override fun toString(): String {
        return "BadgeComponentV0(text=$text, corner=$corner, width=$width, height=$height, textSize=$textSize, textColor=$textColor, hasBg=$hasBg, bgColor=$bgColor)"
    }

    /**
     * Nullable fields contribute 0 when absent; corner and hasBg are always hashed directly since
     * they cannot be null.
     */
    override fun hashCode(): Int {
        var value = text?.hashCode() ?: 0
        value = 31 * value + corner.hashCode()
        value = 31 * value + (width?.hashCode() ?: 0)
        value = 31 * value + (height?.hashCode() ?: 0)
        value = 31 * value + (textSize?.hashCode() ?: 0)
        value = 31 * value + (textColor?.hashCode() ?: 0)
        value = 31 * value + hasBg.hashCode()
        value = 31 * value + (bgColor?.hashCode() ?: 0)
        return value
    }

    /**
     * Field-by-field equality over all eight properties, consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BadgeComponentV0) return false
        if (text != other.text) return false
        if (corner != other.corner) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (textSize != other.textSize) return false
        if (textColor != other.textColor) return false
        if (hasBg != other.hasBg) return false
        if (bgColor != other.bgColor) return false
        return true
    }
}
