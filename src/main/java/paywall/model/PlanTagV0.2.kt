package paywall.model

import app.navigation2.TextComponent

/**
 * Every property has a default, so an empty input gives no title, no colours or border, and a
 * corner radius of 0.
 */
@u90.h
class PlanTagV0(
    val title: TextComponent? = null,
    val bgColor: String? = null,
    val border: PlanTagBorder? = null,
    val cornerRadius: Int = 0
) {
    override fun toString(): String {
        return "PlanTagV0(title=$title, bgColor=$bgColor, border=$border, cornerRadius=$cornerRadius)"
    }

    /**
     * Hash built field by field with multiplier 31 and null as 0, matching the fields compared in
     * equals.
     */
    override fun hashCode(): Int {
        var value = title?.hashCode() ?: 0
        value = 31 * value + (bgColor?.hashCode() ?: 0)
        value = 31 * value + (border?.hashCode() ?: 0)
        value = 31 * value + cornerRadius
        return value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlanTagV0) return false
        if (title != other.title) return false
        if (bgColor != other.bgColor) return false
        if (border != other.border) return false
        if (cornerRadius != other.cornerRadius) return false
        return true
    }
}
